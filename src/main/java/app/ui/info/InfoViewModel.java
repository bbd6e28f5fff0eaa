package app.ui.info;

import app.data.InfoRepository;
import app.location.AppInfo;
import app.view.ObservableViewModel;

import k.o.n_2;

import p.q.c.Intrinsics;

public final class InfoViewModel extends ObservableViewModel {

    public final InfoRepository infoRepository;
    public final AppInfo deviceHelper;
    public final n_2<String> title;
    public final n_2<String> status;
    public final n_2<String> details;
    public final n_2<String> footer;
    public final n_2<String> mobileVersion;

    public final void loadData() {
        p.m.n_2.D(j.a.a.a.a.M(this), null, null, new InfoVersionCoroutine(this, "1", null), 3, null);
    }

    public InfoViewModel(InfoRepository infoRepository, AppInfo deviceHelper) {
        if (infoRepository == null) {
            Intrinsics.f("infoRepository");
            throw null;
        } else {
            if (deviceHelper == null) {
                Intrinsics.f("deviceHelper");
                throw null;
            } else {
                this.infoRepository = infoRepository;
                this.deviceHelper = deviceHelper;
                this.title = new n_2<>();
                this.status = new n_2<>();
                this.details = new n_2<>();
                this.footer = new n_2<>();
                this.mobileVersion = new n_2<>();
                this.loadData();
                mobileVersion.i("Mobile Version : "+deviceHelper.getVersionName());
            }
        }
    }
}
