/*
 * Turns a list of Loan objects into RecyclerView rows. onCreateViewHolder inflates item_loan for
 * each new row. onBindViewHolder fills that row's four text views from the loan at the bound
 * position, and formats both balances with the default-locale NumberFormat.
 */
package app.administration.loan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Loan;

import java.text.NumberFormat;
import java.util.List;

/**
 * Lists the driver's loans, one row each with the loan code, description and the opening and
 * closing balances.
 */
public final class LoanAdapter extends RecyclerView.Adapter<LoanAdapter.LoanViewHolder> {
    /**
     * Must be non-null, since getItemCount calls size on it.
     */
    public final List<Loan> loans;

    public LoanAdapter(List<Loan> loans) {
        this.loans = loans;
    }

    @Override
    public int getItemCount() {
        return this.loans.size();
    }

    /**
     * The holder keeps no view references, so each bind looks its text views up by id on itemView.
     */
    public static final class LoanViewHolder extends RecyclerView.ViewHolder {
        public LoanViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public LoanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        return new LoanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loan, parent, false));
    }

    @Override
    public void onBindViewHolder(LoanViewHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1.
        Loan loan = this.loans.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvKodeHutang)).setText(loan.getKodeHutang());
        ((TextView) view.findViewById(R.id.tvDeskripsi)).setText(loan.getDeskripsi());
        ((TextView) view.findViewById(R.id.tvSaldoAwal)).setText(NumberFormat.getInstance().format(loan.getSaldoAwal()));
        ((TextView) view.findViewById(R.id.tvSaldoAkhir)).setText(NumberFormat.getInstance().format(loan.getSaldoAkhir()));
    }
}
