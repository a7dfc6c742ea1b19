/*
 * Holds one Volley RequestQueue for the process, created lazily the first time getInstance is
 * called. RequestHelper adds every non-test request to this queue.
 */
package app.network.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleySingleton {

    private static VolleySingleton instance;
    private RequestQueue requestQueue;

    private VolleySingleton(Context context) {

        // REQUEST QUEUE INICIALIZATION
        requestQueue = Volley.newRequestQueue(context);
    }

    public static VolleySingleton getInstance(Context context) {
        // Only the first caller's context builds the queue; contexts passed in later calls are
        // ignored.
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }


    public RequestQueue getRequestQueue() {

        return requestQueue;
    }

}
