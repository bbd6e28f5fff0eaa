/*
 * Reads the driver code from PreferenceStore when the view model is built. loadLoans launches
 * GetLoanContinuation in viewModelScope with this view model and that code. loans and errorMessage
 * are the LiveData that the fragment and LoanBinding observe.
 */
package app.administration.loan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.belnolin.bigbirdaccess.model.Loan;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.data.AdministrationRepository;
import app.location.PreferenceStore;
import app.view.ObservableViewModel;

/**
 * Loads the logged-in driver's loans (the "Hutang" tab). errorMessage carries the refresh time
 * that LoanBinding shows.
 */
public final class LoanViewModel extends ObservableViewModel {
    public final AdministrationRepository repository;
    public final PreferenceStore prefHelper;
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<List<Loan>> loans = new MutableLiveData<>();
    public String driverCode;

    public LoanViewModel(AdministrationRepository administrationRepository, PreferenceStore preferenceStore) {
        this.repository = administrationRepository;
        this.prefHelper = preferenceStore;
        // Read once, so a code stored later is not picked up by this instance.
        this.driverCode = this.prefHelper.getString("DriverCode");
    }

    public final void loadLoans() {
        // Copied to a local so the null check and the launch see the same value.
        String driverCode = this.driverCode;
        // Without a driver code nothing is launched, and both LiveData keep their previous values.
        if (driverCode != null) {
            // viewModelScope cancels the coroutine when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetLoanContinuation(this, driverCode));
        }
    }
}
