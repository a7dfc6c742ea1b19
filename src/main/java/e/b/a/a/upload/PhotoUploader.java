package e.b.a.a.upload;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.ui.helper.ImageCompressor;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;

public class PhotoUploader {
    /**
     * Compresses the image before handing it to filepath. An exception here is logged and ends in
     * onFailure. Later outcomes arrive through the two listeners.
     */
    public static void uploadPhoto(String imageFile, StorageReference filepath, Context context, CallbackSubirFoto callback) {
        try {
            File file = ImageCompressor.compressFile(new File(imageFile), context);
            UploadTask uploadTask = filepath.putFile(Uri.fromFile(file));
            uploadTask.addOnFailureListener(new UploadFailureListener(context, callback));
                uploadTask.addOnSuccessListener(new UploadSuccessListener(callback));
        }catch(Exception ex){
            Log.e("subirFoto", "ERROR AL CARGAR");
            callback.onFailure();
        }
    }
    public interface CallbackSubirFoto{
        void onFailure();
        void onSuccess();
    }
}
