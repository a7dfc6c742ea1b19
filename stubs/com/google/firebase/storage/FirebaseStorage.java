// Stand-in for Firebase Storage: the bucket is a folder in the app's files dir.
package com.google.firebase.storage;

import android.app.ActivityThread;

import java.io.File;

public class FirebaseStorage {
    private final File bucket;

    private FirebaseStorage(File bucket) {
        this.bucket = bucket;
    }

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage(new File(ActivityThread.currentApplication().getFilesDir(), "storage"));
    }

    public StorageReference getReference() {
        return new StorageReference(bucket);
    }
}
