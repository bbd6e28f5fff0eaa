/*
 * Holds the state behind the commission list screen: the driver code, read from preferences once
 * at construction, and commissionsLiveData, which the fragment renders. loadCommissions starts
 * GetCommissionContinuation with that code in the view model scope, so the coroutine is cancelled
 * when the view model is cleared.
 */
package app.administration.commission;

import com.belnolin.bigbirdaccess.model.Commission;

import app.data.AdministrationRepository;
import app.location.PreferenceStore;
import app.view.ObservableViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ListCommissionViewModel extends ObservableViewModel {
    public final AdministrationRepository repository;
    public final PreferenceStore prefHelper;
    public final MutableLiveData<String> driverCodeLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Commission>> commissionsLiveData = new MutableLiveData<>();
    /**
     * Read once in the constructor, so later changes to the stored preference are not seen by this
     * instance.
     */
    public String driverCode;

    public ListCommissionViewModel(AdministrationRepository administrationRepository, PreferenceStore preferenceStore) {
        if (administrationRepository == null) {
            Intrinsics.checkNotNullParameter(administrationRepository, "administrationRepository");
            throw null;
        }
        if (preferenceStore == null) {
            Intrinsics.checkNotNullParameter(preferenceStore, "prefHelper");
            throw null;
        }
        this.repository = administrationRepository;
        this.prefHelper = preferenceStore;
        // If this stored flag is false, the constructor calls singleEventObject.setValue(null). The
        // commission list fragment observes singleEventObject to show its login prompt.
        if (!this.prefHelper.getBoolean("?")) {
            // LiveData.setValue must run on the main thread, so this constructor must be called
            // there too.
            this.singleEventObject.setValue(null);
        }
        this.driverCode = this.prefHelper.getString("DriverCode");
    }

    public final void loadCommissions() {
        String str = this.driverCode;
        // With no stored driver code nothing is started, and commissionsLiveData keeps its current
        // value.
        if (str != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetCommissionContinuation(this, str));
        }
    }
}
