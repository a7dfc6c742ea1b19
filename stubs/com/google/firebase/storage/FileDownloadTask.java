// Stand-in for a Firebase Storage download into a local file.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    FileDownloadTask(Task<TaskSnapshot> task) {
        super(task);
    }

    /**
     * Carries no byte counts, unlike Firebase's snapshot.
     */
    public static class TaskSnapshot {
    }
}
