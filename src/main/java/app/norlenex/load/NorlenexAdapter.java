/*
 * Binds a list of norlenex records to RecyclerView rows built from the item_norlenex layout, each
 * showing a numbered year-and-month header, the working-day count and the Rp income formatted for
 * the default locale.
 */
package app.norlenex.load;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Norlenex;

import app.res.ViewIds;

import java.text.NumberFormat;
import java.util.List;

/**
 * One row per norlenex, in list order. It keeps the given list itself, so later changes to that
 * list show only after a notify call.
 */
public final class NorlenexAdapter extends RecyclerView.Adapter {
    public final List<Norlenex> kondites;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Norlenex norlenex = this.kondites.get(position);
        View itemView = holder.itemView;
        TextView tvHeader = itemView.findViewById(ViewIds.tvHeader);

        StringBuilder sb = new StringBuilder();
        // The row number is holder.getAdapterPosition() plus one, so a value of 2 gives "3. " followed by year and
        // month.
        sb.append(String.valueOf(holder.getAdapterPosition() + 1));
        sb.append(". ");
        sb.append(norlenex.getYear());
        sb.append(" ");
        sb.append(norlenex.getMonth());

        tvHeader.setText( sb.toString());
        TextView tvNorlenex = itemView.findViewById(ViewIds.tvNorlenex);
        tvNorlenex.setText(String.valueOf(norlenex.getWorkingDays()));
        TextView tvRp = itemView.findViewById(ViewIds.tvRp);
        // The income is widened to double and formatted with the default locale's digit grouping,
        // so 1500000 shows as 1,500,000 in an English locale.
        double value = (double)norlenex.getIncomeRp();
        String formatStyle = NumberFormat.getInstance().format(value);
        tvRp.setText(formatStyle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_norlenex, (ViewGroup)null, false);
        // The row is inflated with a null parent, so it gets no layout params from the list;
        // match-parent width and wrap-content height are set here explicitly so the row fills the
        // list's width.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(-1, -2);
        layoutView.setLayoutParams((android.view.ViewGroup.LayoutParams)lp);
        return new NorlenexViewHolder(layoutView);
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so it must agree with what the RecyclerView
        // was last notified of.
        return this.kondites.size();
    }

    public NorlenexAdapter(List<Norlenex> kondites) {
        this.kondites = kondites;
    }

    public final class NorlenexViewHolder extends RecyclerView.ViewHolder {
        public NorlenexViewHolder(View layoutView) {
            super(layoutView);
        }
    }
}
