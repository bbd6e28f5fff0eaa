/*
 * Opens the satisfaction dialog for a tapped row. It looks the row up by group index, inflates the
 * rating layout, and sets its question text. It then shows the dialog through
 * ConfirmDialogFragment with a RatingClickListener that sends the rating.
 */
package app.zalvotix;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.view.ConfirmDialogFragment;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Qlue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Adapter's ratingCallback. Opens the satisfaction dialog for the tapped row.
 */
public final class RatingDialogOpener extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {
    public final ListQlueViewModel viewModel;
    public final QlueExpandableAdapter adapter;
    public final ListQlueFragment fragment;

    public RatingDialogOpener(ListQlueViewModel viewModel, QlueExpandableAdapter adapter, ListQlueFragment fragment) {
        // Arity 2 matches Function2, which takes a group index and a rating value.
        super(2);
        this.viewModel = viewModel;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer groupPosition, Integer rating) {
        int position = groupPosition.intValue();
        // Throws if the index is outside adapter.items, for example after a refresh has shrunk the
        // list.
        Qlue qlue = adapter.items.get(position);
        LayoutInflater inflater = fragment.getLayoutInflater();
        // Inflated without a parent because the dialog supplies the container.
        View dialogView = inflater.inflate(R.layout.dialog_rating, null);
        TextView tvLine1 = dialogView != null ? (TextView) dialogView.findViewById(R.id.tvLine1) : null;
        if (tvLine1 != null) {
            tvLine1.setText("Anda Puas ?");
        }
        RatingClickListener listener = new RatingClickListener(
                this, dialogView, qlue,
                rating.intValue()
        );
        ConfirmDialogFragment.newInstanceChecked(dialogView, listener)
                .show(fragment.getChildFragmentManager(), fragment.tag);

        return Unit.INSTANCE;
    }
}
