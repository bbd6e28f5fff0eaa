package app.sign;

import com.belnolin.bigbirdaccess.model.OrderSo;

import app.res.AppState;
import app.data.OrderRepository;
import app.location.PreferenceStore;
import app.view.ObservableViewModel;

import android.content.DialogInterface;

import java.util.HashMap;

import androidx.lifecycle.MutableLiveData;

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
    * loading, statusText and dialogs are the inherited isLoading, stateData and clickListeners under
    * the names callers use.
    */
   public final MutableLiveData<Boolean> loading = isLoading;
   public final MutableLiveData<OrderSo> order = new MutableLiveData<>();
   public final MutableLiveData<String> titleText = new MutableLiveData<>();
   public final MutableLiveData<String> descriptionText = new MutableLiveData<>();
   public final MutableLiveData<String> hintText = new MutableLiveData<>();
   public final MutableLiveData<String> errorText = new MutableLiveData<>();
   public final MutableLiveData<String> orderNumber = new MutableLiveData<>();
   public final MutableLiveData<Object> statusText = stateData;
   public final MutableLiveData<HashMap<Integer, DialogInterface.OnClickListener>> dialogs = clickListeners;
   public final MutableLiveData<String> tollChargesText = new MutableLiveData<>();
   public final MutableLiveData<String> signatureText = new MutableLiveData<>();
   public final MutableLiveData<Integer> count = new MutableLiveData<>();

   public SignViewModel(
      OrderRepository orderRepository, PreferenceStore prefHelper
   ) {
      this.orderRepository = orderRepository;
      this.prefHelper = prefHelper;
      loading.setValue(false);

      // count is set only when the stored flag is false; otherwise it keeps no initial value.
      if (!prefHelper.getBoolean2("?")) {
         count.postValue(1);
      }

      // The stored driver code is read but not used here
      prefHelper.getString2("DriverCode");
      // AppState.currentOrder is read once, here, so a later reassignment of it is not picked up
      // here.
      order.setValue(AppState.currentOrder);
   }
}
