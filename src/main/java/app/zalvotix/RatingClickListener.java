package app.zalvotix;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Qlue;

/**
 * Button handler of the rating dialog.
 */
public final class RatingClickListener implements DialogInterface.OnClickListener {
    public final RatingDialogOpener parent;
    public final View view;
    public final Qlue qlue;
    public final int position;

    public RatingClickListener(RatingDialogOpener parent, View view, Qlue qlue, int position) {
        this.parent = parent;
        this.view = view;
        this.qlue = qlue;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditText etReply = view != null ? (EditText) view.findViewById(R.id.etLine2) : null;
        // The typed text only updates the in-memory entry and is not passed to sendRating.
        qlue.setMessage(String.valueOf(etReply != null ? etReply.getText() : null));
        // The rating value sent is always "1".
        parent.viewModel.sendRating(String.valueOf(qlue.getId()), "1");
    }
}
