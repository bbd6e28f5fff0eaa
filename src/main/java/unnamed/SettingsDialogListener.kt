/*
 * Handles a dialog button by casting host to PermissionRequester: kind 0 cancels the dialog and
 * opens the system application details settings screen for the package, kind 1 cancels it and
 * finishes the requester's context as an Activity.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.location.PermissionRequester

// kind 0 opens the app's system settings page, kind 1 closes the host activity
class SettingsDialogListener(val kind: Int, val host: Any) : DialogInterface.OnClickListener {
    /**
     * Any other kind throws NullPointerException.
     */
    override fun onClick(dialogInterface: DialogInterface, which: Int) { when (kind) {
        0 -> {
            dialogInterface.cancel()
            (host as PermissionRequester).context.startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", "com.belnolin.bigbirdaccess", null)
            })
        }
        1 -> {
            // The requester's context must be an Activity, or the cast throws ClassCastException.
            dialogInterface.cancel()
            (host as PermissionRequester).context.let { it as Activity }.finish()
        }
        else -> throw NullPointerException()
    } }
}
