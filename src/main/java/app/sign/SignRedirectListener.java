package app.sign;

import android.content.DialogInterface;
import android.content.Intent;

import com.belnolin.bigbirdaccess.ui.login.LoginActivity;
import com.belnolin.bigbirdaccess.ui.sign.SignActivity;

/**
 * Redirect to LoginActivity.
 */
public final class SignRedirectListener implements DialogInterface.OnClickListener {

   /**
    * The dialog never uses this activity, so the new intent is started from it.
    */
   public final SignActivity activity;

   public SignRedirectListener(SignActivity activity) {
      this.activity = activity;
   }

   @Override public void onClick(DialogInterface dialog, int which) {
      // Open the login screen as a new task, clearing the current one
      Intent intent = new Intent(activity, LoginActivity.class);
      // CLEAR_TASK only takes effect together with NEW_TASK; with both, Back from login cannot
      // return to the sign screen.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      activity.startActivity(intent);
   }
}
