/*
 * Presents commissions as an expandable list: each commission is a group showing its date, and its
 * items are the children. Child rows show the item fields and hold a nested RecyclerView of the
 * item's details through CommissionDetailAdapter. A ChildClickListener on each child row shows or
 * hides those details. Groups are expanded as they are drawn, and ids are plain positions.
 */
package app.administration.commission;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Commission;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.res.ViewIds;

public final class CommissionListAdapter extends BaseExpandableListAdapter {
    public final List<Commission> commissions;

    @Override
    public int getChildrenCount(int i) {
        List<Commission.Item> komisiItem = this.commissions.get(i).getKomisiItem();
        // A commission without an item list still reports one child; getChild then returns null,
        // and getChildView returns that row with nothing filled in.
        return komisiItem != null ? komisiItem.size() : 1;
    }

    @Override
    public long getChildId(int i, int i2) {
        // Ids are positions, so they change when the data changes, which is why hasStableIds
        // returns false.
        return (long) i2;
    }

    @Override
    public int getGroupCount() {
        return this.commissions.size();
    }

    @Override
    public long getGroupId(int i) {
        return (long) i;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        // Rows are not selectable as list items; taps are handled by the click listener on each
        // child's upper layout instead.
        return false;
    }

    public CommissionListAdapter(List<Commission> list) {
        this.commissions = list;
    }

    @Override
    public Object getGroup(int i) {
        return this.commissions.get(i);
    }

    @Override
    public Commission.Item getChild(int i, int i2) {
        List<Commission.Item> komisiItem = this.commissions.get(i).getKomisiItem();
        if (komisiItem != null) {
            // An index past the end of the list throws; the list view asks only for positions
            // below getChildrenCount.
            return komisiItem.get(i2);
        }
        return null;
    }

    @Override
    public View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        }
        if (view == null) {
            // A recycled convertView is reused as is, and its fields are overwritten below.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_commission, viewGroup, false);
        }
        Commission commission = this.commissions.get(i);
        // The parent is cast to ExpandableListView, so this adapter only works inside one; every
        // group is expanded each time it is drawn, so a collapsed group opens again when it is
        // redrawn.
        if (!(commission == null || view == null)) {
            TextView textView = (TextView) view.findViewById(ViewIds.tvTanggal);
            Intrinsics.checkNotNullExpressionValue(textView, "tvTanggal");
            Date tanggal = commission.getTanggal();
            String str;
            if (tanggal != null) {
                // The text is day, month and four-digit year, then 24-hour time, in the default
                // time zone; a missing date leaves the field empty.
                str = new SimpleDateFormat("dd-MM-yyyy HH:mm").format(tanggal);
                Intrinsics.checkNotNullExpressionValue(str, "SimpleDateFormat(\"dd-MM-yyyy HH:mm\").format(date)");
            } else {
                str = "";
            }
            textView.setText(str);
            ((ExpandableListView) viewGroup).expandGroup(i);
        }
        return view;
    }

    @Override
    public View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        }
        // The row view is kept in childViewRef.element to be passed to the click listener along
        // with the positions.
        Ref.ObjectRef childViewRef = new Ref.ObjectRef();
        childViewRef.element = view;
        if (childViewRef.element == null) {
            childViewRef.element = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_commission_child, viewGroup, false);
        }
        Commission.Item child = getChild(i, i2);
        // When getChild returns null (see getChildrenCount), the inflated or recycled row is
        // returned with none of its fields set.
        if (!(child == null || ((View) childViewRef.element) == null)) {
            View view2 = (View) childViewRef.element;
            // The row number is the group and child positions, both one-based: group 0, child 2
            // gives "1.3".
            String str = String.valueOf(i + 1) + "." + (i2 + 1);
            TextView textView = (TextView) view2.findViewById(ViewIds.tvNoItem);
            Intrinsics.checkNotNullExpressionValue(textView, "tvNoItem");
            textView.setText(str);
            TextView textView2 = (TextView) view2.findViewById(ViewIds.tvGroup);
            Intrinsics.checkNotNullExpressionValue(textView2, "tvGroup");
            textView2.setText(child.getGroup());
            TextView textView3 = (TextView) view2.findViewById(ViewIds.tvNoSoAdj);
            Intrinsics.checkNotNullExpressionValue(textView3, "tvNoSoAdj");
            textView3.setText(child.getNoSOAdj());
            TextView textView4 = (TextView) view2.findViewById(ViewIds.tvNoBlanko);
            Intrinsics.checkNotNullExpressionValue(textView4, "tvNoBlanko");
            textView4.setText(child.getNoBlanko());
            TextView textView5 = (TextView) view2.findViewById(ViewIds.tvNoDocument);
            Intrinsics.checkNotNullExpressionValue(textView5, "tvNoDocument");
            textView5.setText(child.getNoDocument());
            TextView textView6 = (TextView) view2.findViewById(ViewIds.tvKodeHarga);
            Intrinsics.checkNotNullExpressionValue(textView6, "tvKodeHarga");
            textView6.setText(child.getKodeHarga());
            TextView textView7 = (TextView) view2.findViewById(ViewIds.tvMataUang);
            Intrinsics.checkNotNullExpressionValue(textView7, "tvMataUang");
            textView7.setText(child.getMataUang());
            ((LinearLayout) view2.findViewById(ViewIds.layUpper)).setOnClickListener(new ChildClickListener(view2, child, childViewRef, i, i2));
            // The listener and the detail visibility are reset on every bind, so a recycled row
            // toggles the item it now shows and does not keep the open or closed state of the item
            // it showed before.
            view2.findViewById(ViewIds.tlay2).setVisibility(child.getOpenDetail() ? View.VISIBLE : View.GONE);
            List<Commission.Item.Detail> komisiDetail = child.getKomisiDetail();
            // With no details the adapter is cleared so a reused row shows none of the previous
            // item's details; otherwise a new layout manager and adapter are attached on every
            // bind.
            if (komisiDetail != null) {
                RecyclerView recyclerView = (RecyclerView) view2.findViewById(ViewIds.recyclerDetails);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(new CommissionDetailAdapter(komisiDetail));
            } else {
                ((RecyclerView) view2.findViewById(ViewIds.recyclerDetails)).setAdapter(null);
            }
        }
        return (View) childViewRef.element;
    }
}
