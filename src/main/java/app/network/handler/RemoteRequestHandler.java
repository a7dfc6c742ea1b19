/*
 * Sends the same user lookup through Volley's RequestHelper and relays the asynchronous reply.
 * execute stores the callback, params and request context in fields, maps the method name to a
 * numeric code and passes itself as the ApiCallback. onSuccess and onError later read those
 * fields, so a second execute on the same instance before the first reply replaces the context
 * that reply is reported with.
 */
package app.network.handler;

import android.content.Context;

import app.network.model.UserInfo;
import app.network.volley.ApiCallback;
import app.network.volley.RequestHelper;
import app.network.response.ResponseHandlers.HandlerResponseCallback;
import app.network.request.RequestContext;
import app.network.request.RequestHandler;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteRequestHandler implements RequestHandler, ApiCallback {


    private HandlerResponseCallback callback;

    private HashMap<String, String> params;

    private RequestContext requestContext;

    private static final String GET_REQUEST = "GET";
    private static final String POST_REQUEST = "POST";

    @Override
    public void execute(HandlerResponseCallback handlerResponseCallback, RequestContext requestContext, Context context, HashMap<String, String> params) {

        try {
            this.callback = handlerResponseCallback;
            this.params = params;
            this.requestContext = requestContext;

            // request method code: 0 for GET, 1 for POST
            int methodRequest = 0;
            // Only GET and POST are matched; any other method name leaves the code at 0.
            switch (getMethod()){
                case GET_REQUEST:
                    methodRequest = 0;
                    break;
                case POST_REQUEST:
                    methodRequest = 1;
                    break;
            }
            RequestHelper.sendRequest(context, methodRequest, getUrl(), getHeaders(), this);

        } catch (Exception e) {
            // Failures while starting the request go to requestContext.handleError, not to the
            // callback.
            requestContext.handleError(e, 0);
        }
    }

    public String getUrl() {
        return System.getProperty("chatinsite.usersApi", "https://reqres.in/api") + "/users/" + params.get("algo");
    }

    public String getMethod() {
        return GET_REQUEST;
    }

    public Map<String, String> getHeaders() {
        // Returns null, which is the header map sendRequest receives.
        return null;
    }


    public Object parseResponse(Object response) {
        // The cast expects the JSONObject Volley delivers; without a "data" object the whole
        // object is used, e.g. {"id":3,"email":"a"} gives id 3.
        JSONObject json = (JSONObject) response;
        try {
            // this is used for reqres.in api
            return new UserInfo(json.getJSONObject("data"));
        } catch (JSONException e) {
            // this is used for everything else (for a well formed JSON)
            return new UserInfo(json);
        }
    }

    @Override
    public void onSuccess(Object response) {
        callback.onSuccess(parseResponse(response), requestContext);
    }

    @Override
    public void onError(VolleyError volleyError) {
        callback.onError(volleyError, requestContext);
    }
}
