/*
 * Turns a list of Saving objects into RecyclerView rows built from item_saving. onBindViewHolder
 * writes the document date and text as given. It formats the amount and the balance with the
 * default-locale NumberFormat.
 */
package app.administration.saving;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Saving;

import java.text.NumberFormat;
import java.util.List;

/**
 * Lists the driver's savings transactions, one row each with the document date, the text, the
 * amount and the balance after it.
 */
public final class SavingAdapter extends RecyclerView.Adapter<SavingAdapter.SavingViewHolder> {
    /**
     * Must be non-null, since getItemCount calls size on it.
     */
    public final List<Saving> savings;

    public SavingAdapter(List<Saving> savings) {
        this.savings = savings;
    }

    @Override
    public int getItemCount() {
        return this.savings.size();
    }

    /**
     * Holds nothing beyond itemView, so the views are found by id on every bind.
     */
    public static final class SavingViewHolder extends RecyclerView.ViewHolder {
        public SavingViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public SavingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row itself.
        return new SavingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saving, parent, false));
    }

    @Override
    public void onBindViewHolder(SavingViewHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1.
        Saving saving = this.savings.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvDocDate)).setText(saving.getDocDate());
        ((TextView) view.findViewById(R.id.tvHeadText)).setText(saving.getHeadText());
        ((TextView) view.findViewById(R.id.tvTxnAmt)).setText(NumberFormat.getInstance().format(saving.getTxnAmt()));
        ((TextView) view.findViewById(R.id.tvSldTab)).setText(NumberFormat.getInstance().format(saving.getSldTab()));
    }
}
