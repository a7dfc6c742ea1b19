/*
 * Handles a successful storage upload by calling the callback's onSuccess; the task snapshot is
 * ignored, so the callback learns nothing about the stored file.
 */
package e.b.a.a.upload;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

final class UploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    final PhotoUploader.CallbackSubirFoto callback;

    UploadSuccessListener(PhotoUploader.CallbackSubirFoto callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        callback.onSuccess();
    }
}
