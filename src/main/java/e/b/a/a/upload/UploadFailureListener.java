/*
 * Handles a failed storage upload: it logs the exception message through the app logger and a
 * fixed line to logcat, then calls onFailure on the upload callback.
 */
package e.b.a.a.upload;

import android.content.Context;
import android.util.Log;

import app.ui.helper.AppUtils;

import com.google.android.gms.tasks.OnFailureListener;

final class UploadFailureListener implements OnFailureListener {
    final Context context;
    final PhotoUploader.CallbackSubirFoto callback;

    UploadFailureListener(Context context, PhotoUploader.CallbackSubirFoto callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils.logMessage("fallo la carga del archivo" + e.getMessage(), "subirFoto", Log.ERROR, context);
        Log.e("subirFoto", "pets ERROR");
        callback.onFailure();
    }
}
