package app.network.volley;

import e.c.a.w;

/**
 * Interface for callbacks to be invoked after an API request finishes.
 */
public interface ApiCallback {

    /**
     * Both success paths in RequestHelper pass a JSONObject here.
     */
    void onSuccess(Object object);

    void onError(w error);
}
