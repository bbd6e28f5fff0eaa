package app.zalvotix;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.view.ConfirmDialogFragment;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Qlue;

import p.Unit;
import p.q.b.Function2;
import p.q.c.Lambda;

/**
 * Adapter's ratingOpener. Opens the satisfaction dialog for the tapped row.
 */
public final class RatingDialogOpener extends Lambda implements Function2<Integer, Integer, Unit> {
    public final ListQlueViewModel viewModel;
    public final QlueExpandableAdapter adapter;
    public final ListQlueFragment fragment;

    public RatingDialogOpener(ListQlueViewModel viewModel, QlueExpandableAdapter adapter, ListQlueFragment fragment) {
        super(2);
        this.viewModel = viewModel;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer groupPosition, Integer childPosition) {
        int position = groupPosition.intValue();
        // As with replies, the group index alone selects the entry from adapter.qlues.
        Qlue qlue = adapter.qlues.get(position);
        LayoutInflater inflater = fragment.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_rating, null);
        TextView tvLine1 = dialogView != null ? (TextView) dialogView.findViewById(R.id.tvLine1) : null;
        if (tvLine1 != null) {
            tvLine1.setText("Anda Puas ?");
        }
        // The listener later reads etLine2 from this same view when the button is pressed.
        RatingClickListener listener = new RatingClickListener(
                this, dialogView, qlue,
                position
        );
        ConfirmDialogFragment.newInstanceChecked(dialogView, listener)
                .show(fragment.getChildFragmentManager(), fragment.tag);

        return Unit.INSTANCE;
    }
}
