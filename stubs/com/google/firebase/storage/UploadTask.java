// Stand-in for a Firebase Storage upload.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(Task<TaskSnapshot> task) {
        super(task);
    }

    /**
     * Carries no metadata, unlike Firebase's snapshot.
     */
    public static class TaskSnapshot {
    }
}
