// Stand-in for a Firebase Storage task: its outcome is a served gms Task, whose listeners run on
// the main thread.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Not a Task, unlike Firebase's: only success and failure listeners exist.
 */
public class StorageTask<S> {
    private final Task<S> task;

    StorageTask(Task<S> task) {
        this.task = task;
    }

    public StorageTask<S> addOnSuccessListener(OnSuccessListener<? super S> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    public StorageTask<S> addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }
}
