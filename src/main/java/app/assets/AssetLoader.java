/*
 * Reads a properties file from the app's bundled assets through the stored context, and logs any
 * I/O failure instead of throwing it.
 */
package app.assets;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import app.ui.helper.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

//Carga archivos de tipo properties
public class AssetLoader {
    Context context;

    public AssetLoader(Context context) {
        this.context = context;
    }

    public Properties loadProperties(String file) {

        Properties p = new Properties();
        try {
            AssetManager assetManager = context.getAssets();
            // Try-with-resources closes the stream even if load fails; a missing file yields an
            // empty Properties rather than null.
            try (InputStream inputStream = assetManager.open(file)) {
                p.load(inputStream);
            }
        } catch (IOException ex) {
            AppUtils.logMessage(getClass().getName(), ex.toString(),  Log.ERROR, context);
        }

        return p;
    }

}
