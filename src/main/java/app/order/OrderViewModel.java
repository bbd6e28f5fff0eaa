/*
 * Holds the state for the order screens and loads the order list for the current tab. The
 * constructor reads the driver code and photo from the preference store. If no photo is stored, it
 * starts a coroutine to get one. loadOrders reads selectedTab and starts the one coroutine task
 * that matches that label, passing the driver code along. The results reach the UI through the
 * LiveData fields. Every task runs in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package app.order;

import android.widget.BaseExpandableListAdapter;

import app.data.OrderRepository;
import app.data.UserRepository;
import app.location.PreferenceStore;
import app.view.ObservableViewModel;
import app.view.SingleLiveEvent;

import com.belnolin.bigbirdaccess.model.OrderPlan;
import com.belnolin.bigbirdaccess.model.OrderSo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.squareup.picasso.Picasso;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OrderViewModel extends ObservableViewModel {
    public final UserRepository userRepository;
    public final OrderRepository orderRepository;
    public final PreferenceStore prefHelper;
    public final Picasso picasso;
    /**
     * Its value must be one of the four tab labels that OrderFragment uses, or loadOrders does
     * nothing.
     */
    public MutableLiveData<String> selectedTab = new MutableLiveData<>();
    public final MutableLiveData<String> tabLabels = new MutableLiveData<>();
    public final MutableLiveData<BaseExpandableListAdapter> adapterData = new MutableLiveData<>();
    /**
     * Starts as true, so observers see a loading state before the first load reports anything.
     */
    public final MutableLiveData<Boolean> isLoadingData = new MutableLiveData<>(Boolean.TRUE);
    public final MutableLiveData<OrderSo> orderCurrent = new MutableLiveData<>();
    public final MutableLiveData<OrderSo> orderRequest = new MutableLiveData<>();
    public final MutableLiveData<OrderSo> orderPlanning = new MutableLiveData<>();
    public final MutableLiveData<OrderPlan> orderPlan = new MutableLiveData<>();
    public final MutableLiveData<Integer> countData = new MutableLiveData<>();
    public final MutableLiveData<String> messageData = new MutableLiveData<>();
    public final SingleLiveEvent<Object> singleEvent = new SingleLiveEvent<>();
    public String driverCode;
    public String driverPhoto;

    /**
     * Does nothing while no driver code is stored, or when selectedTab is null or holds an unknown
     * label. Each call starts a new coroutine, so repeated calls can run at the same time.
     */
    public final void loadOrders() {
        String driverCode = this.driverCode;
        if (driverCode != null) {
            String tab = this.selectedTab.getValue();
            if (Intrinsics.areEqual(tab, "Hari Ini"))
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CurrentActiveOrderTask(this, driverCode));
            else if (Intrinsics.areEqual(tab, "Planning"))
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NextOrderTask(this, driverCode));
            else if (Intrinsics.areEqual(tab, "Penawaran"))
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetPlanOrderCoroutine(this, driverCode));
            else if (Intrinsics.areEqual(tab, "Riwayat"))
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HistoryOrderTask(this, driverCode));
        }

    }

    /**
     * Same as loadOrders. It re-reads selectedTab, so it reloads whichever tab is selected now.
     */
    public final void reload() {
        loadOrders();
    }

    public OrderViewModel(UserRepository userRepository, OrderRepository orderRepository, PreferenceStore prefHelper, Picasso picasso) {
        // Each dependency is checked before any field is set. A null one throws, and no coroutine
        // is started.
        if (userRepository == null) {
            Intrinsics.checkNotNullParameter(null, "userRepository");
            throw null;
        }
        if (orderRepository == null) {
            Intrinsics.checkNotNullParameter(null, "orderRepository");
            throw null;
        }
        if (prefHelper == null) {
            Intrinsics.checkNotNullParameter(null, "prefHelper");
            throw null;
        }
        if (picasso == null) {
            Intrinsics.checkNotNullParameter(null, "picasso");
            throw null;
        }
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
        this.prefHelper = prefHelper;
        this.picasso = picasso;
        // The event is fired with null when the stored flag is false or absent. SingleLiveEvent
        // still delivers it once, because setValue marks it pending whatever the value.
        if (!prefHelper.getBoolean2("?"))
            this.singleEventObject.setValue(null);

        // Both values are read only here, so a driver code stored later is not seen until a new
        // view model is created.
        this.driverCode = prefHelper.getString2("DriverCode");
        this.driverPhoto = prefHelper.getString2("DriverPhoto");
        if (this.driverPhoto == null)
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DriverPhotoTask(this));

    }
}
