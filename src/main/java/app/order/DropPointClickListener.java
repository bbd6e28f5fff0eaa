/*
 * Forwards a tap on an order plan's drop-point text to the adapter's point-click callback, passing
 * the row view's context and the plan's drop point as text.
 */
package app.order;

import android.content.Context;
import android.view.View;

import com.belnolin.bigbirdaccess.model.OrderPlan;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropPointClickListener implements View.OnClickListener {
    public final void onClick(View v) {
        // The callback is read at click time, so one assigned after the row was bound is still
        // used. With none set, the tap does nothing.
        Function2<? super Context, ? super String, Unit> callback = this.adapter.onPointClickListener;
        if (callback != null) {
            Context context = this.view.getContext();
            callback.invoke(context, String.valueOf(this.plan.getDropPoint()));
        }

    }

    public DropPointClickListener(View view, OrderPlanAdapter adapter, OrderPlan plan) {
        this.view = view;
        this.adapter = adapter;
        this.plan = plan;
    }

    public final View view;
    public final OrderPlanAdapter adapter;
    public final OrderPlan plan;
}
