package app.network.request;

import android.content.Context;

import app.network.response.ResponseHandlers.HandlerResponseCallback;

import java.util.HashMap;

/**
 * Runs one request with the given parameters and reports its outcome to the callback.
 */
public interface RequestHandler {
    void execute(HandlerResponseCallback handlerResponseCallback, RequestContext requestContext, Context context, HashMap<String, String> params);
}
