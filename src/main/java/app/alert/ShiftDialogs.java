/*
 * Shows three alert dialogs for shift events that close themselves, and cancels the matching
 * scheduled alarms. The alarm manager and the four pending intents are static fields that other
 * code must assign first; if any is null, its cancel is skipped. Each method builds the dialog,
 * renders its message as HTML, shows it, posts a delayed dismiss, then cancels its alarm.
 */
package app.alert;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Html;

import com.belnolin.bigbirdaccess.R;

import androidx.appcompat.app.AlertDialog;

public final class ShiftDialogs {

    /**
     * Shared with the code that schedules the alarms. AlarmManager.cancel removes only alarms
     * whose intent matches these PendingIntents.
     */
    public static AlarmManager alarmManager;
    public static PendingIntent startSoIntent;
    public static PendingIntent finishSoIntent;
    public static PendingIntent loginIntent;
    public static PendingIntent expiryIntent;

    public static void showStartSoDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle(context.getResources().getString(R.string.dialog_start_so_title));

        String message = context.getResources().getString(R.string.dialog_start_so_msg);
        // The fromHtml overload with a mode flag exists only from API 24 (N). Older devices fall
        // back to the one-argument form, so the same markup renders on both.
        CharSequence styledMessage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(message);
        builder.setMessage(styledMessage);

        final AlertDialog dialog = builder.create();

        // show can throw, for example when the context is an activity that is finishing. The
        // exception is only logged, and the method still schedules the dismiss and cancels the
        // alarm.
        try { dialog.show(); } catch (Exception ex) { ex.printStackTrace(); }

        // Dismiss the dialog automatically after a delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guarded because the dialog's window may already be gone when the delay ends.
                try { dialog.dismiss(); }
                catch (Exception ex) { ex.printStackTrace(); } } }, 10000L);

        // Cancelled only after the dialog has been shown, and only when both the intent and
        // alarmManager are set; otherwise the start alarm stays scheduled.
        if (startSoIntent != null && alarmManager != null) alarmManager.cancel(startSoIntent);
    }

    /**
     * Follows the same steps as showStartSoDialog, with the finish title and message, and cancels
     * finishSoIntent.
     */
    public static void showFinishSoDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle(context.getResources().getString(R.string.dialog_finish_so_title));

        String message = context.getResources().getString(R.string.dialog_finish_so_msg);
        CharSequence styledMessage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(message);
        builder.setMessage(styledMessage);

        final AlertDialog dialog = builder.create();

        try { dialog.show(); } catch (Exception ex) { ex.printStackTrace(); }

        // Dismiss the dialog automatically after a delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try { dialog.dismiss(); }
                catch (Exception ex) { ex.printStackTrace(); } } }, 10000L);

        if (finishSoIntent != null && alarmManager != null) alarmManager.cancel(finishSoIntent);
    }

    /**
     * Unlike the other two, this dialog cannot be cancelled by back press or an outside touch. Its
     * title and message are fixed strings rather than resources. It closes after 5 s and cancels
     * both loginIntent and expiryIntent.
     */
    public static void showLoginExpiredDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("Anda sudah melebihi maksimal login 14 hari");

        String message = "<br>Silahkan melakukan login kembali.<br><br>";
        CharSequence styledMessage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(message);
        builder.setMessage(styledMessage);

        final AlertDialog dialog = builder.create();

        try { dialog.show(); } catch (Exception ex) { ex.printStackTrace(); }

        // Dismiss the dialog automatically after a delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try { dialog.dismiss(); }
                catch (Exception ex) { ex.printStackTrace(); } } }, 5000L);

        if (loginIntent != null && alarmManager != null) alarmManager.cancel(loginIntent);
        if (expiryIntent != null && alarmManager != null) alarmManager.cancel(expiryIntent);
    }
}
