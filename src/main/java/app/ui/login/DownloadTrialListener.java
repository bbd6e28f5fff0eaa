/*
 * Dialog button handler that downloads a trial APK from Firebase Storage and then opens it. A
 * click shows the activity's progress dialog and starts a download into the shared Download
 * folder. Two callbacks are attached to the download task: on success, the first dismisses the
 * dialog and sends an ACTION_VIEW intent for the saved file; on failure, the second dismisses the
 * dialog and shows a toast. The only shared state is the activity's progressDialog, which any of
 * the three steps may find null.
 */
package app.ui.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.belnolin.bigbirdaccess.ui.login.LoginActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadTrialListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int id) {

        // progressDialog is a field of the activity that may be null, so each use is guarded and
        // the download still goes ahead without it.
        if(activity.progressDialog!=null){
            activity.progressDialog.setMessage("Downloading...");
        }
        if(activity.progressDialog!=null){
            activity.progressDialog.show();
        }

        // init instance
        FirebaseStorage storage = FirebaseStorage.getInstance();
        Intrinsics.checkNotNullExpressionValue(storage, "FirebaseStorage.getInstance()");
        FirebaseStorage inst = storage;

        String location = "gs://storage-bucket.example";
        String childName = "GB_Access_Trial.apk";
        // Resolves the bucket URL and then the named child object, which is the file downloaded
        // below.
        StorageReference ref = inst.getReferenceFromUrl(location).child(childName);
        Intrinsics.checkNotNullExpressionValue(ref, "storage.getReferenceFrom\u2026ld(\"GB_Access_Trial.apk\")");

        // File name
        File rootPath = new File(Environment.getExternalStorageDirectory().toString() + "/Download/GB_Access_Trial.apk");
        // The target is a fixed file in the external storage Download directory, so each download
        // writes over any earlier copy with the same name.
        Uri localFile = Uri.fromFile(rootPath);

        // Download file from Uri dan simpan ke File
        FileDownloadTask task = ref.getFile(localFile);

        // Listener on success opens the downloaded file
        OnSuccessListener successListener = new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                FileDownloadTask.TaskSnapshot taskSnapshot = (FileDownloadTask.TaskSnapshot) o;

                if (activity.progressDialog!=null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }

                // The MIME type comes from the local file name's extension; if the platform does
                // not recognise the extension, the wildcard type is used so the intent still
                // carries a type.
                String extension = MimeTypeMap.getFileExtensionFromUrl(rootPath.getName());
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                if (type == null) {
                    type = "*/*";

                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(rootPath), type);
                // NEW_TASK starts the viewer in its own task rather than on top of the login
                // activity's task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);

            }
        };

        task.addOnSuccessListener(successListener);

        // Handling error
        OnFailureListener failureListener = new OnFailureListener() {
            @Override
            public final void onFailure(Exception e) {
                if (e == null) {
                    Intrinsics.checkNotNullParameter(null, "e");
                    throw null;
                } else {

                    // The dialog is only dismissed when it exists and is showing, so the call
                    // never acts on a dialog that is absent or already hidden.
                    if(activity.progressDialog!=null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }

                    Toast.makeText(activity.getApplicationContext(), "Download Trial Gagal ..!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        };
        // A failure only hides the progress dialog, shows a toast and prints the stack trace;
        // nothing is retried.
        task.addOnFailureListener(failureListener);

    }

    public DownloadTrialListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }
}
