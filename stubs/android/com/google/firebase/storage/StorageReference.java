/*
 * Stand-in for Firebase Storage's StorageReference (see FirebaseStorage): a path in a bucket.
 */
package com.google.firebase.storage;

import android.net.Uri;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(storage, path.replaceAll("/+$", "") + "/" + name);
    }

    /** Starts downloading the object to the file. */
    public FileDownloadTask getFile(Uri destination) {
        return new FileDownloadTask(storage.host + path, destination);
    }
}
