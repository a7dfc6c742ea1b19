/*
 * Volley error listener that logs the failure's message through AppUtils at error level and then
 * passes the same VolleyError to the ApiCallback given at construction.
 */
package app.network.volley;

import android.content.Context;
import android.util.Log;

import app.ui.helper.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorResponseListener implements Response.ErrorListener {
    final ApiCallback callback;
    final Context context;

    ErrorResponseListener(Context context, ApiCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppUtils.logMessage("Error Respuesta en JSON: " + error.getMessage(), "PeticionesVoley", Log.ERROR, context);
        // Runs after the log line, so the message is recorded even if the callback throws.
        callback.onError(error);
    }
}
