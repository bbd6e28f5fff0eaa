/*
 * Holds the info screen's observable state and starts loading it as soon as it is constructed. The
 * constructor rejects null dependencies, creates one empty LiveData per text field, launches
 * loadData in the view model's coroutine scope and then sets the mobile version label from
 * AppInfo.
 */
package app.ui.info;

import app.data.InfoRepository;
import app.location.AppInfo;
import app.view.ObservableViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InfoViewModel extends ObservableViewModel {

    public final InfoRepository infoRepository;
    public final AppInfo deviceHelper;
    /**
     * title, status, details and footer are created empty here; none of the code in this class
     * writes them.
     */
    public final MutableLiveData<String> title;
    public final MutableLiveData<String> status;
    public final MutableLiveData<String> details;
    public final MutableLiveData<String> footer;
    public final MutableLiveData<String> mobileVersion;

    public final void loadData() {
        // Runs InfoVersionCoroutine with the argument "1" in viewModelScope, so the work is
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InfoVersionCoroutine(this, "1"));
    }

    public InfoViewModel(InfoRepository infoRepository, AppInfo deviceHelper) {
        // Each null dependency throws the Kotlin null-parameter exception before any field is
        // assigned.
        if (infoRepository == null) {
            Intrinsics.checkNotNullParameter(infoRepository, "infoRepository");
            throw null;
        } else {
            if (deviceHelper == null) {
                Intrinsics.checkNotNullParameter(deviceHelper, "deviceHelper");
                throw null;
            } else {
                this.infoRepository = infoRepository;
                this.deviceHelper = deviceHelper;
                this.title = new MutableLiveData<>();
                this.status = new MutableLiveData<>();
                this.details = new MutableLiveData<>();
                this.footer = new MutableLiveData<>();
                this.mobileVersion = new MutableLiveData<>();
                // The LiveData fields must exist before loadData launches, since the coroutine
                // receives this instance; mobileVersion is set afterwards, with setValue, so
                // construction has to happen on the main thread.
                this.loadData();
                // For example, a version name of 2.1 yields the label Mobile Version : 2.1.
                mobileVersion.setValue("Mobile Version : "+deviceHelper.getVersionName());
            }
        }
    }
}
