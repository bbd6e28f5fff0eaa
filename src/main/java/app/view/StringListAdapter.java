/*
 * Adapter for lists and spinners that shows one label per row while reporting a separate value as
 * the item. A row is a label from items, and getItem returns the entry at the same index in
 * values. The count comes from items alone, so values must be at least as long as items. Both
 * views build a fresh TextView on every call.
 */
package app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.text.StringHelper;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows each label with a leading dash; the item at a position is the matching value.
 */

public final class StringListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> items;
    public final ArrayList<String> values;

    public int getCount() {
        return this.items.size();
    }

    /**
     * Throws if the value at this index is null, and throws IndexOutOfBoundsException if values is
     * shorter than items.
     */
    public Object getItem(int position) {
        Object value = this.values.get(position);
        Intrinsics.checkNotNullExpressionValue(value, "value[position]");
        return value;
    }

    public long getItemId(int position) {
        return (long)position;
    }

    /**
     * convertView is ignored, so no row is reused. The padding is 10 pixels on every side.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = new TextView(this.context);
        tv.setText((CharSequence)(StringHelper.newBuilder("- ").append((String)this.items.get(position)).toString()));
        tv.setPadding(10, 10, 10, 10);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        return (View)tv;
    }


    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView tv = new TextView(this.context);
        tv.setText((CharSequence)(StringHelper.newBuilder("- ").append(this.items.get(position)).toString()));
        tv.setPadding(10, 10, 10, 10);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Underline the drop-down entries.
        tv.setPaintFlags(8);
        return (View)tv;
    }

    public StringListAdapter(Context context, ArrayList<String> items, ArrayList<String> values) {
        this.context = context;
        this.items = items;
        this.values = values;
    }
}
