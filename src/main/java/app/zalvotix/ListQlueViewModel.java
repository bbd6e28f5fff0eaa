/*
 * Holds the complaint-list state for ListQlueFragment and starts network work as coroutines in the
 * view model's scope, so each task is cancelled when the view model is cleared. The driver code
 * comes from preferences and gates list loading. Status holds the selected tab, and codes holds
 * the complaint codes that the create dialog's spinners read.
 */
package app.zalvotix;

import app.data.QlueRepository;
import app.location.PreferenceStore;
import app.view.ObservableViewModel;

import com.belnolin.bigbirdaccess.model.Qlue;
import com.belnolin.bigbirdaccess.model.QlueCode;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

public final class ListQlueViewModel extends ObservableViewModel {
    public final QlueRepository qlueRepository;
    public final PreferenceStore prefHelper;
    public MutableLiveData<String> status;
    public final MutableLiveData<String> filter;
    public final MutableLiveData<List<Qlue>> qlueList;
    public ArrayList<QlueCode> codes;
    public String driverCode;

    public ListQlueViewModel(QlueRepository qlueRepository, PreferenceStore prefHelper) {
        super();
        this.qlueRepository = qlueRepository;
        this.prefHelper = prefHelper;
        status = new MutableLiveData<>();
        filter = new MutableLiveData<>();
        qlueList = new MutableLiveData<>();
        codes = new ArrayList<>();
        // When the preference flag stored under "?" is false, an event is emitted during
        // construction. The fragment's observer on singleEventObject answers it with the
        // login-required dialog.
        if (!this.prefHelper.getBoolean("?")) {
            singleEventObject.setValue(null);
        }
        // Read only once, here; if it is null, loadQlueList never fetches anything.
        driverCode = this.prefHelper.getString("DriverCode");
    }

    public final void sendRating(String id, String rating) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendRatingTask(this, id, rating));
    }

    // The list screen's button: the codes, once loaded, open the new-complaint dialog
    public final void loadQlueCodes() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadQlueCodesTask(this));
    }

    // "Aktif" loads open entries, "Rekap" the closed ones
    public final void loadQlueList() {
        String code = this.driverCode;
        if (code != null) {
            String tab = status.getValue();
            CoroutineScope scope;
            LoadQlueListTask task;
            // The tab picks the flag passed to the task: "Aktif" sends "1" and "Rekap" sends "0".
            // Any other value, null included, returns without launching.
            if ("Aktif".equals(tab)) {
                scope = ViewModelKt.getViewModelScope(this);
                task = new LoadQlueListTask(this, code, "1", null);
            } else {
                if (!"Rekap".equals(tab)) {
                    return;
                }
                scope = ViewModelKt.getViewModelScope(this);
                task = new LoadQlueListTask(this, code, "0", null);
            }
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        }
    }
}
