/*
 * Backs an expandable list of order plans. Each plan is a group row showing pickup time, pickup
 * and drop points, vehicle and confirmation status, and it has exactly one child row holding order
 * details and a confirm button. Both rows look up the same element of plans by group position.
 * Taps on the points and on the confirm button go to the callback fields, which are read only when
 * the tap happens, so they can be set or replaced at any time. Views passed back in convertView
 * are reused, so each bind overwrites what the row shows.
 */
package app.order;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.res.ViewIds;
import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.OrderPlan;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class OrderPlanAdapter extends BaseExpandableListAdapter {
    // Order number whose group row shows the "new" badge.
    public String highlightOrderNo;
    /**
     * Called with the plan whose confirm button was tapped. While null, confirm taps are ignored.
     */
    public Function1<? super OrderPlan, Unit> onConfirmListener;
    /**
     * Receives the tapping view's context and the pickup or drop point as text, from
     * PickupPointClickListener and DropPointClickListener.
     */
    public Function2<? super Context, ? super String, Unit> onPointClickListener;
    public List<OrderPlan> plans = new ArrayList<>();

    @Override
    public int getGroupCount() {
        return plans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every plan has exactly one child, the detail row built by getChildView.
        return 1;
    }

    public Object getGroup(int groupPosition) {
        return plans.get(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return plans.get(groupPosition);
    }

    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Always 0, since each group has one child. hasStableIds is false, so positions are all
        // these ids promise.
        return (long) childPosition;
    }

    public boolean hasStableIds() {
        return false;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Integer resolvedColor = null;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_plan, parent, false);
        }

        OrderPlan plan = plans.get(groupPosition);
        if (plan == null || view == null) {
            return view;
        }

        // Hidden first because a recycled view may still show the badge from another plan. Only a
        // plan whose order number equals highlightOrderNo shows it again.
        view.findViewById(ViewIds.imgNew).setVisibility(View.GONE);
        if (this.highlightOrderNo != null && this.highlightOrderNo.equals(plan.getOrderNo())) {
            ImageView newBadge = (ImageView)view.findViewById(ViewIds.imgNew);
            newBadge.setVisibility(View.VISIBLE);
        }

        TextView textView = (TextView)view.findViewById(ViewIds.tvHeader);
        if (textView != null) {
            Date pickupTime = plan.getPickupTime();
            String headerText = "";
            if (pickupTime != null) {
                // Formats as day-month-year, then 24-hour hour and minute. A plan with no pickup
                // time gets an empty header rather than text left from a recycled view.
                headerText = (new SimpleDateFormat("dd-MM-yyyy HH:mm")).format(pickupTime);
            }

            textView.setText((CharSequence)headerText);
        }

        textView = (TextView)view.findViewById(ViewIds.tvPickupPoint);
        if (textView != null) {
            textView.setText((CharSequence)plan.getPickupPoint());
        }

        // A new listener on each bind ties the tap to the plan now at this position and replaces
        // the one from the view's previous use.
        view.findViewById(ViewIds.tvPickupPoint).setOnClickListener(new PickupPointClickListener(view, this, plan));
        textView = (TextView)view.findViewById(ViewIds.tvDestination);
        if (textView != null) {
            textView.setText((CharSequence)plan.getDropPoint());
        }

        view.findViewById(ViewIds.tvDestination).setOnClickListener(new DropPointClickListener(view, this, plan));
        textView = (TextView)view.findViewById(ViewIds.tvVehicleCode);
        textView.setText((CharSequence)plan.getVehicleCode());
        textView = (TextView)view.findViewById(ViewIds.tvVehicleType);
        textView.setText((CharSequence)plan.getVehicleType());

        int color = 0;
        // Green500 is used for confirmed plans and Red500 otherwise. ContextCompat.getColor is
        // used from API 23, and Resources.getColor below it.
        if (plan.getConfirmed()) {
            Context context = view.getContext();
            if (Build.VERSION.SDK_INT >= 23) {
                if (context != null) {
                    color = ContextCompat.getColor(context, R.color.Green500);
                    resolvedColor = color;
                }
            } else if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    color = resources.getColor(R.color.Green500);
                    resolvedColor = color;
                }
            }
        } else {
            Context context = view.getContext();
            if (Build.VERSION.SDK_INT >= 23) {
                if (context != null) {
                    color = ContextCompat.getColor(context, R.color.Red500);
                    resolvedColor = color;
                }
            } else if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    color = resources.getColor(R.color.Red500);
                    resolvedColor = color;
                }
            }
        }

        // resolvedColor stays null only when the context or its resources were null. In that case
        // the status label keeps whatever text and color the view already had.
        if (resolvedColor != null) {
            color = resolvedColor;

            if (plan.getConfirmed()) {
                textView = (TextView)view.findViewById(ViewIds.tvConfirmed);
                textView.setText((CharSequence)"SUDAH DIKONFIRMASI");
                ((TextView)view.findViewById(ViewIds.tvConfirmed)).setTextColor(color);
            } else {
                textView = (TextView)view.findViewById(ViewIds.tvConfirmed);
                textView.setText((CharSequence)"BELUM DIKONFIRMASI");
                ((TextView)view.findViewById(ViewIds.tvConfirmed)).setTextColor(color);
            }
        }
        return view;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_plan_child, parent, false);
        }

        // The child of group i shows the same plan as the group, matching getChild, which also
        // returns plans.get(i).
        final OrderPlan plan = this.plans.get(groupPosition);
        if (plan != null && view != null) {
            TextView textView = (TextView)view.findViewById(ViewIds.tvNoOrder);
            textView.setText((CharSequence)plan.getOrderNo());
            textView = (TextView)view.findViewById(ViewIds.tvNoItem);
            textView.setText((CharSequence)String.valueOf(plan.getItemNo()));
            textView = (TextView)view.findViewById(ViewIds.tvPickupTime);
            Date date = plan.getPickupTime();
            String text = "";
            if (date != null) {
                text = (new SimpleDateFormat("dd-MM-yyyy HH:mm")).format(date);
            }

            textView.setText((CharSequence)text);
            textView = (TextView)view.findViewById(ViewIds.tvFinishTime);
            // Finish time uses the same format and the same empty-string fallback as pickup time.
            date = plan.getFinishTime();
            text = "";
            if (date != null) {
                text = (new SimpleDateFormat("dd-MM-yyyy HH:mm")).format(date);
            }

            textView.setText((CharSequence)text);
            textView = (TextView)view.findViewById(ViewIds.tvOrderType);
            textView.setText((CharSequence)plan.getOrderType());
            textView = (TextView)view.findViewById(ViewIds.tvNote);
            textView.setText((CharSequence)plan.getNotes());
            TextView tvDriverCode2 = (TextView)view.findViewById(ViewIds.tvDriverCode2);
            tvDriverCode2.setText((CharSequence)plan.getDriverCode2());
            tvDriverCode2 = (TextView)view.findViewById(ViewIds.tvDriverName2);
            tvDriverCode2.setText((CharSequence)plan.getDriverName2());
            Button confirmButton = (Button)view.findViewById(ViewIds.btnConfirm);
            // The button is shown only for unconfirmed plans, so a confirmed plan offers no
            // confirm tap.
            confirmButton.setVisibility(plan.getConfirmed() ? View.GONE : View.VISIBLE);
            ((Button)view.findViewById(ViewIds.btnConfirm)).setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    // plan is captured as final, so the callback gets the plan bound when this
                    // listener was set. It is not affected by whatever a later bind puts into the
                    // view.
                    Function1<? super OrderPlan, Unit> listener = OrderPlanAdapter.this.onConfirmListener;
                    if (listener != null) {
                        listener.invoke(plan);
                    }
                }
            });
        }

        return view;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable; their only action is the confirm button.
        return false;
    }
}
