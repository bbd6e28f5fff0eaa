package app.sign;

import com.belnolin.bigbirdaccess.model.OrderSo;

import app.res.AppState;
import app.data.OrderRepository;
import app.location.PreferenceStore;
import app.view.ObservableViewModel;

import k.o.n_2;

/**
 * View model for the sign screen.
 */
public final class SignViewModel extends ObservableViewModel {

   /**
    * The constructor reads its flag and the driver code from this store.
    */
   public final OrderRepository orderRepository;
   public final PreferenceStore prefHelper;
   public final String tag = SignViewModel.class.getSimpleName();

   /**
    * Only loading starts with a value; the other holders start with none.
    */
   public final n_2<Boolean> loading = new n_2<>(false);
   public final n_2<OrderSo> order = new n_2<>();
   public final n_2<String> titleText = new n_2<>();
   public final n_2<String> descriptionText = new n_2<>();
   public final n_2<String> hintText = new n_2<>();
   public final n_2<String> errorText = new n_2<>();
   public final n_2<String> orderNumber = new n_2<>();
   public final n_2<String> statusText = new n_2<>();
   public final n_2<String> signatureText = new n_2<>();
   public final n_2<Integer> count = new n_2<>();

   public SignViewModel(
      OrderRepository orderRepository, PreferenceStore prefHelper
   ) {
      this.orderRepository = orderRepository;
      this.prefHelper = prefHelper;

      // count is set only when the stored flag is false; otherwise it keeps no initial value.
      if (!prefHelper.getBoolean2("?")) {
         count.j(1);
      }

      // The stored driver code is read but not used here
      prefHelper.getString2("DriverCode");
      // AppState.currentOrder is read once, here, so a later reassignment of it is not picked up
      // here.
      order.i(AppState.currentOrder);
   }
}
