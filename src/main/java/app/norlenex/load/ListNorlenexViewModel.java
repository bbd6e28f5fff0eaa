package app.norlenex.load;

import androidx.lifecycle.MutableLiveData;

import com.belnolin.bigbirdaccess.model.Norlenex;

import app.data.GroupingRepository;
import app.location.PreferenceStore;
import app.view.ObservableViewModel;

import java.util.List;

/**
 * Loads the driver's norlenex records; driverCode is read from preferences only once, at
 * construction.
 */
public final class ListNorlenexViewModel extends ObservableViewModel {
    public final MutableLiveData<String> messages;
    public final MutableLiveData<List<Norlenex>> kondites;
    public final GroupingRepository operationalRepository;
    public final PreferenceStore prefHelper;
    public String driverCode;

    public ListNorlenexViewModel(GroupingRepository operationalRepository, PreferenceStore prefHelper) {
        this.operationalRepository = operationalRepository;
        this.prefHelper = prefHelper;

        messages = new MutableLiveData<>();
        kondites = new MutableLiveData<>();

        if (!prefHelper.getBoolean("?")) {
            loginRequired.i(null);
        }

        this.driverCode = prefHelper.getString("DriverCode");
    }

    public final void loadKondites() {
        String localDriverCode = this.driverCode;
        // Without a stored driver code the request is skipped and kondites never gets a value, so
        // the list stays unfilled.
        if (localDriverCode != null) {
            p.m.n_2.D(j.a.a.a.a.M(this), null, null, new NorlenexLoadContinuation(this, localDriverCode, null), 3, null);
        }

    }
}
