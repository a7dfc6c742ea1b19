// Stand-in for the Answers analytics kit, under the obfuscated name its callers use: custom
// events go to the log.
package com.crashlytics.android.a;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class b_2 extends Kit<Boolean> {
    private static b_2 instance;

    /** getInstance */
    public static synchronized b_2 v() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** logCustom */
    public void a(t event) {
        Log.i("Answers", event.toString());
    }
}
