/*
 * Posts the text typed in the reply dialog as a reply to the row's complaint once the confirm
 * button is pressed.
 */
package app.zalvotix;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Qlue;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReplyClickListener implements DialogInterface.OnClickListener {
    public final ReplyDialogOpener parent;
    public final View view;
    public final int position;
    public final Qlue qlue;

    public ReplyClickListener(ReplyDialogOpener parent, View view, int position, Qlue qlue) {
        this.parent = parent;
        this.view = view;
        this.position = position;
        this.qlue = qlue;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The reply is read from etLine2, while etLine1 shows the original message. If the view or
        // the field is missing, the reply sent is the string "null".
        EditText etReply = view != null ? (EditText) view.findViewById(R.id.etLine2) : null;

        ListQlueViewModel viewModel = parent.viewModel;
        // The id is sent in its String.valueOf form.
        String id = String.valueOf(qlue.getId());
        String reply = String.valueOf(etReply != null ? etReply.getText() : null);
        // Sends the reply in the view model's coroutine scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostReplyTask(viewModel, id, reply));
    }
}
