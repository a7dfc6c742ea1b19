package app.base.ui;

import app.network.request.RequestContext;
import app.network.request.RequestHandler;
import app.network.response.ResponseHandlers.HandlerResponseCallback;

import java.util.HashMap;

/**
 * Runs a handler on its own thread and passes the result or the error to the request context on
 * the activity's main thread.
 */
final class RequestRunner implements Runnable, HandlerResponseCallback {
    final BaseRequestActivity activity;
    final RequestHandler handler;
    final RequestContext requestContext;
    final HashMap<String, String> params;
    final int requestId;

    RequestRunner(BaseRequestActivity activity, RequestHandler handler, RequestContext requestContext, HashMap<String, String> params, int requestId) {
        this.activity = activity;
        this.handler = handler;
        this.requestContext = requestContext;
        this.params = params;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        handler.execute(this, requestContext, activity, params);
    }

    @Override
    public void onSuccess(Object result, RequestContext context) {
        activity.runOnUiThread(() -> context.onRequestResult(result, requestId));
    }

    @Override
    public void onError(Exception exception, RequestContext context) {
        activity.runOnUiThread(() -> context.handleError(exception, requestId));
    }
}
