/*
 * Holds the norlenex list state: messages and kondites are public LiveData fields. loadKondites
 * launches a NorlenexLoadContinuation in the view model's coroutine scope and gives it this
 * instance and the stored driver code. The scope's jobs are cancelled when the view model is
 * cleared.
 */
package app.norlenex.load;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.belnolin.bigbirdaccess.model.Norlenex;

import app.data.GroupingRepository;
import app.location.PreferenceStore;
import app.view.ObservableViewModel;

import java.util.List;

/**
 * Loads the driver's norlenex records; driverCode is read from preferences only once, at
 * construction.
 */
public final class NorlenexViewModel extends ObservableViewModel {
    public final MutableLiveData<String> messages;
    public final MutableLiveData<List<Norlenex>> kondites;
    public final GroupingRepository operationalRepository;
    public final PreferenceStore prefHelper;
    public String driverCode;

    public NorlenexViewModel(GroupingRepository operationalRepository, PreferenceStore prefHelper) {
        this.operationalRepository = operationalRepository;
        this.prefHelper = prefHelper;

        messages = new MutableLiveData<>();
        kondites = new MutableLiveData<>();

        // When the "?" flag is false or unset, null is set on the inherited singleEventObject.
        // setValue requires the main thread, so construction must happen there.
        if (!prefHelper.getBoolean("?")) {
            singleEventObject.setValue(null);
        }

        this.driverCode = prefHelper.getString("DriverCode");
    }

    public final void loadKondites() {
        // Copied to a local, so the launched job keeps the code it started with. A null code
        // launches nothing and leaves kondites unset.
        String localDriverCode = this.driverCode;
        if (localDriverCode != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NorlenexLoadContinuation(this, localDriverCode));
        }

    }
}
