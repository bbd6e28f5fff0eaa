/*
 * Backs an expandable list of SO orders from a list given at construction. Each order is a group
 * row with its pickup and finish date-time, SO number and status, plus exactly one child row with
 * order number, item number, type, notes and the same times. Both rows read
 * orders.get(groupPosition). Each date-time is joined from a separate date string and hour string,
 * not parsed.
 */
package app.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.res.ViewIds;
import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.OrderSo;

import java.util.List;

public final class OrderSoAdapter extends BaseExpandableListAdapter {
    /**
     * Kept as given, without a copy. The adapter reads it on each call, so changes to it appear
     * the next time rows are bound.
     */
    public final List<OrderSo> orders;

    public int getGroupCount() {
        return this.orders.size();
    }

    public int getChildrenCount(int groupPosition) {
        // Each order gets one detail child.
        return 1;
    }

    public Object getGroup(int groupPosition) {
        return this.orders.get(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return this.orders.get(groupPosition);
    }

    public long getGroupId(int groupPosition) {
        return (long)groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Always 0, because every group has one child.
        return (long)childPosition;
    }

    public boolean hasStableIds() {
        return false;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_so, parent, false);
        }

        OrderSo so = (OrderSo)this.orders.get(groupPosition);
        if (so != null && view != null) {
            StringBuilder sb = new StringBuilder();
            // Pickup text is the date, a space, then the hour. A null part appears as "null",
            // because StringBuilder.append writes that word for null.
            sb.append(so.getTanggalJemput());
            sb.append(" ");
            sb.append(so.getJamJemput());
            String pickupText = sb.toString();
            TextView textView = (TextView)view.findViewById(ViewIds.tvHeader);
            // The same pickup text fills both the header and the pickup-time field.
            textView.setText((CharSequence)pickupText);
            textView = (TextView)view.findViewById(ViewIds.tvNoSo);
            textView.setText((CharSequence)so.getSoNo());
            textView = (TextView)view.findViewById(ViewIds.tvStatus);
            textView.setText((CharSequence)so.getSoStatus());
            textView = (TextView)view.findViewById(ViewIds.tvPickupTime);
            textView.setText((CharSequence)pickupText);
            textView = (TextView)view.findViewById(ViewIds.tvFinishTime);
            // Finish text is built the same way from getTanggalSelesai and getJamSelesai.
            StringBuilder finishText = new StringBuilder();
            finishText.append(so.getTanggalSelesai());
            finishText.append(" ");
            finishText.append(so.getJamSelesai());
            textView.setText((CharSequence)finishText.toString());
        }

        return view;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_so_child, parent, false);
        }

        // The child of group i shows the same order as the group, matching getChild.
        OrderSo so = (OrderSo)this.orders.get(groupPosition);
        if (so != null && view != null) {
            // The child layout uses its own ids with a C suffix, separate from the group row's
            // ids.
            TextView textView = (TextView)view.findViewById(ViewIds.tvNoOrderC);
            textView.setText((CharSequence)so.getOrderNo());
            textView = (TextView)view.findViewById(ViewIds.tvNoItemC);
            textView.setText((CharSequence)String.valueOf(so.getItemNo()));
            textView = (TextView)view.findViewById(ViewIds.tvOrderTypeC);
            textView.setText((CharSequence)so.getOrderType());
            textView = (TextView)view.findViewById(ViewIds.tvNoteC);
            textView.setText((CharSequence)so.getNotes());
            // Pickup and finish text are rebuilt here in the same date, space, hour form as the
            // group row.
            textView = (TextView)view.findViewById(ViewIds.tvPickupTimeC);
            StringBuilder pickupText = new StringBuilder();
            pickupText.append(so.getTanggalJemput());
            pickupText.append(" ");
            pickupText.append(so.getJamJemput());
            textView.setText((CharSequence)pickupText.toString());
            textView = (TextView)view.findViewById(ViewIds.tvFinishTimeC);
            StringBuilder finishText = new StringBuilder();
            finishText.append(so.getTanggalSelesai());
            finishText.append(" ");
            finishText.append(so.getJamSelesai());
            textView.setText((CharSequence)finishText.toString());
        }

        return view;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected.
        return false;
    }

    public OrderSoAdapter(List<OrderSo> orders) {
        this.orders = orders;
    }
}
