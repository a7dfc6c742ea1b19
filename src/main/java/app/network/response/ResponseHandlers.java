package app.network.response;

import app.network.request.RequestContext;

/**
 * Callbacks through which request handlers hand back their outcome.
 */
public final class ResponseHandlers {

    private ResponseHandlers() {
    }

    public interface HandlerResponseCallback {
        void onSuccess(Object result, RequestContext requestContext);

        void onError(Exception exception, RequestContext requestContext);
    }
}
