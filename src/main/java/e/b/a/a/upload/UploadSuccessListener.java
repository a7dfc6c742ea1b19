package e.b.a.a.upload;

import com.google.firebase.d.k;

/**
 * Calls callback.onSuccess without the snapshot. The callback must be non-null.
 */
final class UploadSuccessListener implements e.g.b.a.d.c_2<k.TaskSnapshot> {
    final PhotoUploader.CallbackSubirFoto callback;

    UploadSuccessListener(PhotoUploader.CallbackSubirFoto callback) {
        this.callback = callback;
    }

    @Override
    public void a(k.TaskSnapshot taskSnapshot) {
        callback.onSuccess();
    }
}
