/*
 * Sends the rating chosen in the satisfaction dialog, together with the row's id, once its confirm
 * button is pressed.
 */
package app.zalvotix;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Qlue;

public final class RatingClickListener implements DialogInterface.OnClickListener {
    public final RatingDialogOpener parent;
    public final View view;
    public final Qlue qlue;
    public final int rating;

    public RatingClickListener(RatingDialogOpener parent, View view, Qlue qlue, int rating) {
        this.parent = parent;
        this.view = view;
        this.qlue = qlue;
        this.rating = rating;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditText etReply = view != null ? (EditText) view.findViewById(R.id.etLine2) : null;
        // The typed text is stored on the row's Qlue, which is the same object the adapter holds.
        // If the view or the etLine2 field is missing, the message becomes the string "null".
        qlue.setMessage(String.valueOf(etReply != null ? etReply.getText() : null));
        // The rating is the one of the button that opened the dialog: "1" PUAS, "2" KURANG PUAS.
        parent.viewModel.sendRating(String.valueOf(qlue.getId()), String.valueOf(rating));
    }
}
