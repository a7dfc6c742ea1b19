package app.network.volley;

import com.android.volley.VolleyError;

/**
 * Interface for callbacks to be invoked after an API request finishes.
 */
public interface ApiCallback {

    /**
     * Both success paths in RequestHelper pass a JSONObject here.
     */
    void onSuccess(Object object);

    void onError(VolleyError error);
}
