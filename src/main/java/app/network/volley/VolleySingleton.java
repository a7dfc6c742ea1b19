package app.network.volley;

import android.content.Context;

import e.c.a.a.n;
import e.c.a.q;

public class VolleySingleton {

    private static VolleySingleton instance;
    private q requestQueue;

    private VolleySingleton(Context context) {

        // REQUEST QUEUE INICIALIZATION
        requestQueue = n.a(context);
    }

    /**
     * Creates one shared instance on first call; the Context from that call is kept and later
     * contexts are ignored.
     */
    public static VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }


    public q getRequestQueue() {

        return requestQueue;
    }

}
