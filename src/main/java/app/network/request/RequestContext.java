package app.network.request;

/**
 * The screen a request works for: told when it starts, when its result is there, and of errors.
 */
public interface RequestContext {
    void onRequestStart(Object initData, int requestId);

    void onRequestResult(Object result, int requestId);

    void handleError(Exception exception, int code);
}
