// Stand-in for a Firebase Storage reference: one file (object) under the local bucket folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    /** Uploads a local file (file: uri) to this object. */
    public UploadTask putFile(Uri uri) {
        // The copy finishes before the task is returned. Only the uri's path is read, so content
        // uris, which Firebase accepts, fail here.
        TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        try {
            copy(new File(uri.getPath()), file);
            source.setResult(new UploadTask.TaskSnapshot());
        } catch (IOException e) {
            source.setException(e);
        }
        return new UploadTask(source.getTask());
    }

    /** Downloads this object into a local file; a missing object fails the task. */
    public FileDownloadTask getFile(File destination) {
        TaskCompletionSource<FileDownloadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        try {
            copy(file, destination);
            source.setResult(new FileDownloadTask.TaskSnapshot());
        } catch (IOException e) {
            source.setException(e);
        }
        return new FileDownloadTask(source.getTask());
    }

    /** The http address of this object; a missing object fails the task. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        try {
            if (!file.isFile()) {
                // Firebase fails with a StorageException here; this stub fails with
                // FileNotFoundException, as putFile and getFile also do.
                throw new FileNotFoundException(file.getPath());
            }
            source.setResult(Uri.parse(FirebaseStorage.downloadUrl(file)));
        } catch (IOException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    private static void copy(File from, File to) throws IOException {
        if (!from.isFile()) {
            throw new FileNotFoundException(from.getPath());
        }
        to.getParentFile().mkdirs();
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
