/*
 * Stand-in for Firebase Storage, whose client is not served and whose buckets can't be had here:
 * objects are downloaded over HTTPS from the stand-in server of stubs/server on this machine,
 * which serves /storage/<bucket>/<path>.
 * Only the members the app calls.
 */
package com.google.firebase.storage;

import android.net.Uri;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    final String host = "https://localhost:8443/storage/";

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** A gs:// address: its bucket and path. */
    public StorageReference getReferenceFromUrl(String url) {
        Uri uri = Uri.parse(url);
        if (!"gs".equals(uri.getScheme())) throw new IllegalArgumentException("The storage Uri could not be parsed.");
        return new StorageReference(this, uri.getAuthority() + uri.getPath());
    }
}
