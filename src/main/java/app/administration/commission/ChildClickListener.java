/*
 * Handles taps on the upper part of a commission child row. It flips that row's detail table
 * between hidden and shown and stores the new state on the item, so getChildView can restore it
 * when the row is bound again.
 */
package app.administration.commission;

import android.view.View;
import android.widget.TableLayout;

import com.belnolin.bigbirdaccess.model.Commission;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.res.ViewIds;

public final class ChildClickListener implements View.OnClickListener {
    /**
     * This is the row view captured when the listener is attached; because rows are reused,
     * getChildView sets a fresh listener each time it binds a row.
     */
    public final View childView;
    public final Commission.Item item;

    public ChildClickListener(View view, Commission.Item item, Ref.ObjectRef childViewRef, int groupPosition, int childPosition) {
        this.childView = view;
        this.item = item;
    }

    // Toggles the detail table of the child row and remembers its state on the item.
    @Override
    public final void onClick(View view) {
        TableLayout tableLayout = (TableLayout) this.childView.findViewById(ViewIds.tlay2);
        Intrinsics.checkNotNullExpressionValue(tableLayout, "tlay2");
        // 8 is the value of View.GONE and 0 of View.VISIBLE; any visibility other than GONE,
        // INVISIBLE included, takes the hiding branch.
        if (tableLayout.getVisibility() == 8) {
            TableLayout tableLayout2 = (TableLayout) this.childView.findViewById(ViewIds.tlay2);
            Intrinsics.checkNotNullExpressionValue(tableLayout2, "tlay2");
            tableLayout2.setVisibility(0);
            this.item.setOpenDetail(true);
            return;
        }
        TableLayout tableLayout3 = (TableLayout) this.childView.findViewById(ViewIds.tlay2);
        Intrinsics.checkNotNullExpressionValue(tableLayout3, "tlay2");
        tableLayout3.setVisibility(8);
        this.item.setOpenDetail(false);
    }
}
