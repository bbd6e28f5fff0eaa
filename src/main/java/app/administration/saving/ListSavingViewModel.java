/*
 * Reads the driver code once from PreferenceStore in the constructor. loadSavings starts
 * SavingFetchCoroutine in viewModelScope with the view model and that code. SavingListFragment and
 * FragmentListSavingBinding watch savings and errorMessage, and the binding also reads isLoading,
 * which this class inherits from ObservableViewModel.
 */
package app.administration.saving;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.belnolin.bigbirdaccess.model.Saving;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.data.AdministrationRepository;
import app.location.PreferenceStore;
import app.view.ObservableViewModel;

/**
 * Loads the logged-in driver's savings (the "Tabungan" tab). errorMessage carries the refresh
 * time that FragmentListSavingBinding shows.
 */
public final class ListSavingViewModel extends ObservableViewModel {
    public final AdministrationRepository repository;
    public final PreferenceStore prefHelper;
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<List<Saving>> savings = new MutableLiveData<>();
    public String driverCode;

    public ListSavingViewModel(AdministrationRepository administrationRepository, PreferenceStore preferenceStore) {
        this.repository = administrationRepository;
        this.prefHelper = preferenceStore;
        // Fixed for the life of this instance; a later login does not change it here.
        this.driverCode = this.prefHelper.getString("DriverCode");
    }

    public final void loadSavings() {
        String driverCode = this.driverCode;
        // The fragment's delayed load, the button and pull-to-refresh all come through here. Each
        // call with a driver code starts another coroutine, and a null code makes all of them do
        // nothing.
        if (driverCode != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavingFetchCoroutine(this, driverCode));
        }
    }
}
