// Stand-in for Firebase Storage: the bucket is a folder in the app's files dir.
package com.google.firebase.storage;

import android.app.ActivityThread;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private final File bucket;

    private FirebaseStorage(File bucket) {
        this.bucket = bucket;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(new File(ActivityThread.currentApplication().getFilesDir(), "storage"));
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(bucket);
    }
}
