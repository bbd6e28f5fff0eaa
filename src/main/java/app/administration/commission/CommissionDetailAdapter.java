/*
 * Feeds a RecyclerView with the detail lines of one commission item, one row per entry of the list
 * given to the constructor. Each row shows the commission code, the group and the amount, with the
 * amount formatted for the device locale.
 */
package app.administration.commission;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Commission;

import java.text.NumberFormat;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.res.ViewIds;

public final class CommissionDetailAdapter extends RecyclerView.Adapter<CommissionDetailAdapter.DetailViewHolder> {
    /**
     * The list is used as given, without a copy; its size is the item count and positions index
     * straight into it.
     */
    public final List<Commission.Item.Detail> details;

    @Override
    public int getItemCount() {
        return this.details.size();
    }

    public CommissionDetailAdapter(List<Commission.Item.Detail> list) {
        this.details = list;
    }

    public final class DetailViewHolder extends RecyclerView.ViewHolder {
        public DetailViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        }
        // The row is inflated without a parent, so the layout parameters declared in the row
        // layout are dropped and are replaced on the next line.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_commission_detail, (ViewGroup) null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutView");
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and wrapped height.
        inflate.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new DetailViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder detailViewHolder, int i) {
        if (detailViewHolder == null) {
            Intrinsics.checkNotNullParameter(detailViewHolder, "holder");
            throw null;
        }
        Commission.Item.Detail detail = this.details.get(i);
        // A null entry in the list fails here with an exception instead of binding an empty row.
        if (detail == null) {
            Intrinsics.checkNotNullParameter(detail, "item");
            throw null;
        }
        View view = detailViewHolder.itemView;
        TextView textView = (TextView) view.findViewById(ViewIds.tvKodeKomisi);
        Intrinsics.checkNotNullExpressionValue(textView, "tvKodeKomisi");
        textView.setText(detail.getKodeKomisi());
        TextView textView2 = (TextView) view.findViewById(ViewIds.tvKelompokKomisi);
        Intrinsics.checkNotNullExpressionValue(textView2, "tvKelompokKomisi");
        textView2.setText(detail.getKelompokKomisi());
        TextView textView3 = (TextView) view.findViewById(ViewIds.tvAmount);
        Intrinsics.checkNotNullExpressionValue(textView3, "tvAmount");
        double amount = detail.getAmount();
        // The default-locale formatter adds grouping and shows at most three decimals; for example
        // 1234.5678 shows as 1,234.568 in an English locale.
        String format = NumberFormat.getInstance().format((double) amount);
        Intrinsics.checkNotNullExpressionValue(format, "NumberFormat.getInstance\u2026.format(value.toDouble())");
        textView3.setText(format);
    }
}
