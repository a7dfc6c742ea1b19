/*
 * Makes a smaller JPEG copy of an image file. It reads only the bounds, then halves the size while
 * both halves stay at least 75 pixels, which gives a power-of-two sample size. It decodes at that
 * size and writes the result at quality 50 to a fixed temp.jpg in a hidden folder under Pictures,
 * overwriting the previous result. Any failure returns null.
 */
package app.ui.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ImageCompressor {
    public static File compressFile(File file, Context context){
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            final int REQUIRED_SIZE = 75;
            int width_tmp = options.outWidth, height_tmp = options.outHeight;
            int scale = 1;
            // 1000×800 halves to 500×400, 250×200 and 125×100, then stops because 62 is below 75,
            // so scale is 8.
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;

            inputStream = new FileInputStream(file);
            Bitmap bitmap;
            bitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();

            // Store to tmp file

            String extr = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            File mFolder = new File(extr + "/.hp");
            if(!mFolder.exists()){
                mFolder.mkdir();
            }

            File f = new File(mFolder.getAbsolutePath(), "temp.jpg");
            f.createNewFile();

            FileOutputStream fos = new FileOutputStream(f);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.close();
            return f;

        } catch (Exception e) {
            // A file that is not an image has bounds of -1, which leaves scale at 1 and the bitmap
            // null, so compress throws and this path returns null.
            AppUtils.logMessage("compressFile" + e.getMessage(), "ImageCompression", Log.ERROR, context);
            return null;
        }




    }
}
