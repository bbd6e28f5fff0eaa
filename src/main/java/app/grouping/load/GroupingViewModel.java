/*
 * Loads the driver's groupings in a coroutine and exposes them, with text messages, as LiveData
 * for the grouping screen. The driver code is read once from PreferenceStore in the constructor,
 * so every later loadGroupings() call uses that snapshot even if the stored value changes.
 */
package app.grouping.load;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.belnolin.bigbirdaccess.model.Grouping;

import app.data.GroupingRepository;
import app.location.PreferenceStore;
import app.view.ObservableViewModel;

import java.util.List;

public final class GroupingViewModel extends ObservableViewModel {
    public String driverCode;
    public final MutableLiveData<String> messages;
    public final MutableLiveData<List<Grouping>> groupings;
    public final GroupingRepository operationalRepository;
    public final PreferenceStore prefHelper;

    public GroupingViewModel(GroupingRepository operationalRepository, PreferenceStore prefHelper) {
        this.operationalRepository = operationalRepository;
        this.prefHelper = prefHelper;

        messages = new MutableLiveData<>();
        groupings = new MutableLiveData<>();

        // When the flag is not set, singleEventObject fires straight away and observers decide what to
        // show.
        if (!prefHelper.getBoolean("?")) {
            singleEventObject.setValue(null);
        }

        this.driverCode = prefHelper.getString("DriverCode");
    }

    /**
     * Does nothing when no driver code was stored; otherwise starts GroupingLoadContinuation in
     * viewModelScope, so the work is cancelled when this view model is cleared. The code is copied
     * to a local first so the launched job sees one fixed value even if the field is reassigned.
     */
    public final void loadGroupings() {
        String localDriverCode = this.driverCode;
        if (localDriverCode != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupingLoadContinuation(this, localDriverCode));
        }

    }

}
