/*
 * Passes the tapped order SIO item to the owning list adapter's item-click callback. The callback
 * is looked up at click time, and if the adapter has none the tap is ignored.
 */
package app.order;

import android.view.View;

import com.belnolin.bigbirdaccess.model.OrderSio;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderSioClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        Function1<Object, Unit> listener = this.owner.getOnItemClickListener();
        if (listener != null) {
            listener.invoke(this.sio);
        }

    }

    public OrderSioClickListener(OrderListAdapter owner, View view, OrderSio sio) {
        this.owner = owner;
        this.sio = sio;
    }

    public final OrderListAdapter owner;
    public final OrderSio sio;
}
