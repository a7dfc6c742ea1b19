package e.b.a.a.upload;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.ui.helper.ImageCompressor;
import com.google.firebase.d.i_2;
import com.google.firebase.d.j;

import java.io.File;

public class PhotoUploader {
    /**
     * Compresses the image before handing it to filepath. An exception here is only logged and
     * neither callback runs. Later outcomes arrive through the two listeners.
     */
    public static void uploadPhoto(String imageFile, i_2 filepath, Context context, CallbackSubirFoto callback) {
        try {
            File file = ImageCompressor.compressImage(new File(imageFile), context);
            j uploadTask = filepath.b(Uri.fromFile(file));
            uploadTask.a_9(new UploadFailureListener(context, callback));
                uploadTask.a_10(new UploadSuccessListener(callback));
        }catch(Exception ex){
            Log.e("subirFoto", "ERROR AL CARGAR");
        }
    }
    public interface CallbackSubirFoto{
        void onFailure();
        void onSuccess();
    }
}
