// Stand-in for the StartApp ad SDK (ads are not rebuilt here).
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /**
     * Does nothing: appId and returnAds are ignored.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
