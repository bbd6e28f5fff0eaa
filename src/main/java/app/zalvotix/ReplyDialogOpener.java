/*
 * Opens the reply dialog for a tapped row. It picks the row's Qlue, inflates the reply layout, and
 * shows the current message in the first field. It then hands the dialog view to a
 * ReplyClickListener, which reads the second field and posts the reply when the dialog is
 * confirmed.
 */
package app.zalvotix;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.view.ConfirmDialogFragment;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Qlue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Adapter's replyCallback. Opens the reply dialog for the tapped row.
 */
public final class ReplyDialogOpener extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {
    public final ListQlueViewModel viewModel;
    public final QlueExpandableAdapter adapter;
    public final ListQlueFragment fragment;

    public ReplyDialogOpener(ListQlueViewModel viewModel, QlueExpandableAdapter adapter, ListQlueFragment fragment) {
        // Arity 2 matches Function2, which takes a group index and a child index.
        super(2);
        this.viewModel = viewModel;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer groupPosition, Integer childPosition) {
        int position = groupPosition.intValue();
        // The entry is picked by group index only. The call throws if adapter.items has changed
        // and no longer holds that index.
        Qlue qlue = adapter.items.get(position);
        LayoutInflater inflater = fragment.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_reply_qlue, null);
        EditText etLine1 = dialogView != null ? (EditText) dialogView.findViewById(R.id.etLine1) : null;
        if (etLine1 != null) {
            // The first field only displays the existing message; ReplyClickListener reads the
            // reply itself from etLine2.
            etLine1.setText(qlue.getMessage());
        }
        ReplyClickListener listener = new ReplyClickListener(
                this,
                dialogView,
                position,
                qlue
        );
        // The fragment's child fragment manager owns the dialog, and the fragment's class name
        // serves as its tag.
        ConfirmDialogFragment.newInstanceChecked(dialogView, listener)
                .show(fragment.getChildFragmentManager(), fragment.tag);

        return Unit.INSTANCE;
    }
}
