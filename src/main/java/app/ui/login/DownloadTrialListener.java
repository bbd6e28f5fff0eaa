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

import d.f.a.b.l.OnFailureListener;
import d.f.a.b.l.OnSuccessListener;

import d.f.b.t.FileDownloadTask;
import d.f.b.t.FirebaseStorage;
import d.f.b.t.StorageReference;
import d.f.b.t.x;
import d.f.b.t.z;

import java.io.File;
import java.io.UnsupportedEncodingException;

import k.w.u;

import p.q.c.Intrinsics;

public final class DownloadTrialListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int id) {

        if(activity.progressDialog!=null){
            activity.progressDialog.setMessage("Downloading...");
        }
        if(activity.progressDialog!=null){
            activity.progressDialog.show();
        }

        // init instance
        FirebaseStorage storage = FirebaseStorage.getInstance();
        Intrinsics.b(storage, "FirebaseStorage.getInstance()");
        FirebaseStorage inst = storage;

        String location = "gs://storage-bucket.example";
        u.l(!TextUtils.isEmpty((CharSequence)location), (Object)"location must not be null or empty");
        String url = location.toLowerCase();
        if (!url.startsWith("gs://") && !url.startsWith("https://") && !url.startsWith("http://"))
            throw new IllegalArgumentException("The storage Uri could not be parsed.");

        Uri uri;
        try {
            uri = u.U0(inst.a, location);
            if(uri==null)
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            u.t(uri, "uri must not be null");
            String bucketName = inst.b;
            u.l(TextUtils.isEmpty((CharSequence)bucketName) || uri.getAuthority().equalsIgnoreCase(bucketName), (Object)"The supplied bucketname does not match the storage bucket of the current instance.");
            u.l(true, (Object)"storageUri cannot be null");
            u.l(true, (Object)"FirebaseApp cannot be null");
        } catch (UnsupportedEncodingException exception) {
            Log.e("FirebaseStorage", "Unable to parse location:".concat(String.valueOf(location)), (Throwable)exception);
            throw new IllegalArgumentException("The storage Uri could not be parsed.");
        }

        String childName = "GB_Access_Trial.apk";
        u.l(!TextUtils.isEmpty((CharSequence)childName), (Object)"childName cannot be null or empty");
        String pathName = u.V0(childName);
        Uri childUri;
        try {
            Uri.Builder builder = uri.buildUpon();
            String s = u.a1(pathName);
            childUri = builder.appendEncodedPath(s).build();
        }
        catch (UnsupportedEncodingException exception) {
            Log.e("StorageReference", "Unable to create a valid default Uri. " + pathName, (Throwable)exception);
            throw new IllegalArgumentException("childName");
        }
        StorageReference ref = new StorageReference(childUri, inst);
        Intrinsics.b(ref, "storage.getReferenceFrom\u2026ld(\"GB_Access_Trial.apk\")");

        // File name
        File rootPath = new File(Environment.getExternalStorageDirectory().toString() + "/Download/GB_Access_Trial.apk");
        Uri localFile = Uri.fromFile(rootPath);

        // Download file from Uri dan simpan ke File
        x task = new FileDownloadTask(ref, localFile);
        if (task.E(2, false)) {
            z scheduler = z.a_5;
            Runnable runnable = () -> x.v(task);
            z.g.execute(runnable);
        }

        // Listener on success opens the downloaded file
        OnSuccessListener successListener = new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                FileDownloadTask.TaskSnapshot taskSnapshot = (FileDownloadTask.TaskSnapshot) o;

                if (activity.progressDialog!=null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }

                String extension = MimeTypeMap.getFileExtensionFromUrl(rootPath.getName());
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                if (type == null) {
                    type = "*//*";

                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(rootPath), type);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);

            }
        };

        u.s(successListener);
        task.b_3.a(null, null, successListener);

        // Handling error
        OnFailureListener failureListener = new OnFailureListener() {
            @Override
            public final void onFailure(Exception e) {
                if (e == null) {
                    Intrinsics.f("e");
                    throw null;
                } else {

                    if(activity.progressDialog!=null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }

                    Toast.makeText(activity.getApplicationContext(), "Download Trial Gagal ..!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        };
        u.s(failureListener);
        task.c.a(null, null, failureListener);

    }

    public DownloadTrialListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }
}
