/*
 * Volley success listener that logs the parsed JSON reply at debug level and then hands the same
 * object to the ApiCallback given at construction.
 */
package app.network.volley;

import android.content.Context;
import android.util.Log;

import app.ui.helper.AppUtils;
import com.android.volley.Response;

import org.json.JSONObject;

final class SuccessListener implements Response.Listener<JSONObject> {
    final ApiCallback callback;
    final Context context;

    SuccessListener(Context context, ApiCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject Respuesta) {
        AppUtils.logMessage("respuesta exitosa " + Respuesta.toString(), "PeticionesVoley", Log.DEBUG, context);
        // The callback receives the JSONObject typed as Object, so receivers must cast it.
        callback.onSuccess(Respuesta);
    }
}
