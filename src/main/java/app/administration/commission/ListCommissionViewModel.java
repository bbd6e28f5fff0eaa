package app.administration.commission;

import com.belnolin.bigbirdaccess.model.Commission;

import app.data.AdministrationRepository;
import app.location.PreferenceStore;
import app.view.ObservableViewModel;

import k.o.n_2;

import java.util.List;

import p.q.c.Intrinsics;

public final class ListCommissionViewModel extends ObservableViewModel {
    public final AdministrationRepository repository;
    public final PreferenceStore prefHelper;
    public final n_2<String> driverCodeLiveData = new n_2<>();
    public final n_2<List<Commission>> commissionsLiveData = new n_2<>();
    public String driverCode;

    public ListCommissionViewModel(AdministrationRepository administrationRepository, PreferenceStore preferenceStore) {
        if (administrationRepository == null) {
            Intrinsics.f("administrationRepository");
            throw null;
        }
        if (preferenceStore == null) {
            Intrinsics.f("prefHelper");
            throw null;
        }
        this.repository = administrationRepository;
        this.prefHelper = preferenceStore;
        // When this stored flag is false, singleEventObject.i(null) runs during construction. The
        // commission list fragment observes singleEventObject to show its login prompt.
        if (!this.prefHelper.getBoolean("?")) {
            this.singleEventObject.i(null);
        }
        // Read only once, here. A DriverCode stored later is not seen, and while this is null,
        // loadCommissions does nothing.
        this.driverCode = this.prefHelper.getString("DriverCode");
    }

    public final void loadCommissions() {
        String str = this.driverCode;
        if (str != null) {
            p.m.n_2.D(j.a.a.a.a.M(this), null, null, new GetCommissionContinuation(this, str, null), 3, null);
        }
    }
}
