package app.order;

import android.widget.BaseExpandableListAdapter;

import app.data.OrderRepository;
import app.data.UserRepository;
import app.location.PreferenceStore;
import app.view.ObservableViewModel;
import app.view.SingleLiveEvent;

import com.belnolin.bigbirdaccess.model.OrderPlan;
import com.belnolin.bigbirdaccess.model.OrderSo;

import d.l.a.s_2;

import k.o.n_2;

import p.q.c.Intrinsics;

public final class OrderViewModel extends ObservableViewModel {
    public final UserRepository userRepository;
    public final OrderRepository orderRepository;
    public final PreferenceStore prefHelper;
    public final s_2 picasso;
    public n_2<String> selectedTab = new n_2<>();
    public final n_2<String> tabLabels = new n_2<>();
    public final n_2<BaseExpandableListAdapter> adapterData = new n_2<>();
    /**
     * Starts TRUE so observers see a loading state before the first load.
     */
    public final n_2<Boolean> isLoadingData = new n_2<>(Boolean.TRUE);
    public final n_2<OrderSo> orderCurrent = new n_2<>();
    public final n_2<OrderSo> orderRequest = new n_2<>();
    public final n_2<OrderSo> orderPlanning = new n_2<>();
    public final n_2<OrderPlan> orderPlan = new n_2<>();
    public final n_2<Integer> countData = new n_2<>();
    public final n_2<String> messageData = new n_2<>();
    public final SingleLiveEvent<Object> singleEvent = new SingleLiveEvent<>();
    public String driverCode;
    public String driverPhoto;

    /**
     * Does nothing without a driverCode. The selected tab must exactly match one of the four
     * labels that OrderFragment passes to its pages; any other value, including null, starts no
     * task.
     */
    public final void loadOrders() {
        String driverCode = this.driverCode;
        if (driverCode != null) {
            String tab = (String)this.selectedTab.d();
            if (Intrinsics.a(tab, "Hari Ini"))
                p.m.n_2.D(j.a.a.a.a.M(this), null, null, new CurrentActiveOrderTask(this, driverCode, null), 3, null);
            else if (Intrinsics.a(tab, "Planning"))
                p.m.n_2.D(j.a.a.a.a.M(this), null, null, new NextOrderTask(this, driverCode, null), 3, null);
            else if (Intrinsics.a(tab, "Penawaran"))
                p.m.n_2.D(j.a.a.a.a.M(this), null, null, new GetPlanOrderCoroutine(this, driverCode, null), 3, null);
            else if (Intrinsics.a(tab, "Riwayat"))
                p.m.n_2.D(j.a.a.a.a.M(this), null, null, new HistoryOrderTask(this, driverCode, null), 3, null);
        }

    }

    public OrderViewModel(UserRepository userRepository, OrderRepository orderRepository, PreferenceStore prefHelper, s_2 picasso) {
        // All four dependencies are required. Each null check throws before any field is assigned.
        if (userRepository == null) {
            Intrinsics.f("userRepository");
            throw null;
        }
        if (orderRepository == null) {
            Intrinsics.f("orderRepository");
            throw null;
        }
        if (prefHelper == null) {
            Intrinsics.f("prefHelper");
            throw null;
        }
        if (picasso == null) {
            Intrinsics.f("picasso");
            throw null;
        }
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
        this.prefHelper = prefHelper;
        this.picasso = picasso;
        // A false stored flag fires singleEventObject with a null value before the driver data is
        // read.
        if (!prefHelper.getBoolean2("?"))
            this.singleEventObject.i(null);

        // Either value may be null. A null driverCode makes loadOrders a no-op.
        this.driverCode = prefHelper.getString2("DriverCode");
        this.driverPhoto = prefHelper.getString2("DriverPhoto");
        // The photo is fetched only when none is stored.
        if (this.driverPhoto == null)
            p.m.n_2.D(j.a.a.a.a.M(this), null, null, new DriverPhotoTask(this, null), 3, null);

    }
}
