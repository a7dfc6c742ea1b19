/*
 * Builds a Volley request from a method, URL and string map, then either queues it or, in test
 * mode, answers it from the mock properties. For GET the params are appended to the URL as a query
 * string. For other methods they become a form-encoded body, or a JSON body wrapped under "data"
 * when the map has an "isjson" key. Real replies reach the ApiCallback through SuccessListener and
 * ErrorResponseListener. Mock replies call the callback directly on the calling thread.
 */
package app.network.volley;

import android.content.Context;
import android.util.Log;

import app.common.config.FeatureFlags;
import app.ui.helper.AppUtils;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestHelper {

    /**
     * Same as sendRequestWithContentType with a null content type, which gives the form-urlencoded
     * default.
     */
    public static void sendRequest(final Context context, final int METHOD, final String
            URL, final Map<String, String> params, final ApiCallback callback) {
        sendRequestWithContentType(context, METHOD, URL, params, null, callback);
    }

    public static void sendRequestWithContentType(final Context context, final int METHOD,
                                                 final String URL, final Map<String,
                                                 String> params, final String
                                                 contentType,
                                                 final ApiCallback
                                                 callback) {

        // Used only for the log line; null params are shown as the text "null".
        String bodyMessage = params != null ? new Gson().toJson(params).toString() : "null";
        AppUtils.logMessage("entra a requestJsonObject contexto:" + context.getClass().getName() +
                " method:" + METHOD + " url inical: " + URL + " params: " + bodyMessage,
                "PeticionesVoley", Log.DEBUG, context);


        StringBuilder urlToRequest = new StringBuilder(URL);
        StringBuilder bodyParams = new StringBuilder("");
        // method 0 is GET: parameters go into the URL
        if (METHOD == 0) {
            urlToRequest = new StringBuilder(buildGetUrl(params, URL, context));
        } else {
            // The "isjson" entry stays in the map. For example, {isjson=1, a=2} is sent as
            // {"data":{"isjson":"1","a":"2"}}.
            if (params != null && params.containsKey("isjson")) {//si buscas peticiones que se mandan como json
                JSONObject gsonObject = new JSONObject();
                try {
                    gsonObject.put("data", new JSONObject(params));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                bodyParams.append(gsonObject.toString());
            } else {
                bodyParams.append(buildBodyParams(params, context));
            }

        }
        AppUtils.logMessage(" url final: " + urlToRequest.toString(), "PeticionesVoley",
                Log.DEBUG, context);

        // In test mode nothing goes on the network. For non-GET methods the mock key comes from
        // the bare URL, because the params went into the body, not the URL.
        if (FeatureFlags.TEST_MODE) {

            AppUtils.logMessage("entra a simulacion con url " + urlToRequest.toString(), "PeticionesVoley", Log.DEBUG, context);
            String Respuesta = RequestHelper.loadMockResponse(context, urlToRequest.toString());
            try {

                AppUtils.logMessage("respuest simulaicion: " + Respuesta, "PeticionesVoley", Log.DEBUG, context);
                JSONObject RespuestaSimulacion = new JSONObject(Respuesta);
                callback.onSuccess(RespuestaSimulacion);

            } catch (JSONException e) {

                // Mock text that is not JSON, including the "not found" message, is handed back
                // inside the error.
                callback.onError(new VolleyError("repuesta: " + Respuesta));
            }


        } else {

            // For GET the body builder is empty, so an empty body is sent.
            FormBodyRequest request = new FormBodyRequest(METHOD, urlToRequest.toString(),
                    bodyParams.toString(), new SuccessListener(context, callback),
                    new ErrorResponseListener(context, callback), bodyParams, contentType);
            // The queue is shared through VolleySingleton; delivery happens later through the two
            // listeners.
            VolleySingleton.getInstance(context).getRequestQueue().add(request);
        }
    }

    /**
     * Example: "h/x" with {a=1, b=2} gives "h/x/?a=1&b=2", in the map's iteration order, names and
     * values URL-encoded. Null or empty params return the URL unchanged.
     */
    private static String buildGetUrl(Map<String, String> params, String url, Context context) {

        StringBuilder urlToRequest = new StringBuilder(url);
        try {
            if (params != null && params.size() > 0) {
                urlToRequest.append("/?");
                for (String name : params.keySet()) {
                    urlToRequest.append(URLEncoder.encode(name, "UTF-8"));
                    urlToRequest.append("=");
                    urlToRequest.append(URLEncoder.encode(params.get(name).toString(), "UTF-8"));
                    urlToRequest.append("&");
                }
                // Drops the trailing "&" left by the loop.
                urlToRequest = urlToRequest.deleteCharAt(urlToRequest.length() - 1);
            }
            AppUtils.logMessage(urlToRequest.toString(), "SecurityCar: ", Log.DEBUG, context);
        } catch (Exception e) {
            AppUtils.logMessage(e.getMessage(), "SecurityCar: ", Log.ERROR, context);
        }
        return urlToRequest.toString();

    }

    /**
     * Same encoding as buildGetUrl without the URL and "/?" prefix. For example, {a=1, b=2} gives
     * "a=1&b=2". Null or empty params give "".
     */
    private static String buildBodyParams(Map<String, String> params, Context context) {

        StringBuilder urlToRequest = new StringBuilder();
        try {
            if (params != null && params.size() > 0) {
                for (String name : params.keySet()) {
                    urlToRequest.append(URLEncoder.encode(name, "UTF-8"));
                    urlToRequest.append("=");
                    urlToRequest.append(URLEncoder.encode(params.get(name).toString(), "UTF-8"));
                    urlToRequest.append("&");
                }
                urlToRequest = urlToRequest.deleteCharAt(urlToRequest.length() - 1);
            }
            AppUtils.logMessage(urlToRequest.toString(), "SecurityCar: ", Log.DEBUG, context);
        } catch (Exception e) {
            AppUtils.logMessage(e.getMessage(), "SecurityCar: ", Log.ERROR, context);
        }
        return urlToRequest.toString();
    }

    private static String loadMockResponse(Context context, String url) {
        // Lookup goes through the mock provider's key rule, so query values after the first "="
        // are ignored.
        return MockRequestProvider.getInstance(context).getMockResponse(url);
    }


}
