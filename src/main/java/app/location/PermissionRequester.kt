/*
 * Requests a fixed batch of permissions through Dexter and, if any are denied, offers a dialog
 * that opens this app's system settings page. The constructor context must be an Activity, because
 * the request is started from it. Rationale prompts are skipped so the request simply continues.
 * Request errors show a short toast, and the listener callbacks run on the thread that called
 * check.
 */
package app.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PermissionRequester (val context:Context) {
    fun requestPermissions(){
        // Throws ClassCastException if the context is not an Activity.
        Dexter.withActivity(context as Activity)
            .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECEIVE_BOOT_COMPLETED,
                Manifest.permission.VIBRATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : MultiplePermissionsListener{
                override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
                    // Continuing without showing any explanation makes the system dialog appear
                    // again right away.
                    token.continuePermissionRequest()
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    report.areAllPermissionsGranted()
                    // The dialog appears when any permission was denied in this round, whether or
                    // not the user chose never to be asked again.
                    if (report.isAnyPermissionPermanentlyDenied || report.deniedPermissionResponses.size > 0) {
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle("Izin diperlukan")
                                .setMessage("Aplikasi membutuhkan izin untuk beberapa fitur. Berikan izin akses pada halaman settings")
                                .setPositiveButton("BUKA SETTINGS", DialogInterface.OnClickListener { dialogInterface, i ->
                                    //open app settings
                                    val intent = Intent().apply {
                                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        // Produces a package: URI with this app's package name,
                                        // which points the details screen at this app.
                                        data = Uri.fromParts("package", context.getPackageName(), null)
                                    }
                                    context?.startActivity(intent)
                                })
                                .setNegativeButton("Cancel", DialogInterface.OnClickListener { dialogInterface, i -> })
                                .create()
                                .show()
                    }
                }
            })
            .withErrorListener(object : PermissionRequestErrorListener{
                override fun onError(error: DexterError?) {
                    Toast.makeText(context, "App Permission Error!", Toast.LENGTH_SHORT).show()
                }
            })
            .onSameThread()
            .check()
    }
}
