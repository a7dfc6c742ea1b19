// Stand-in for MobileAds, the AdMob entry point, under the obfuscated name its callers use (ads
// are not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.c.b_2;

public class h_2 {
    private static b_2 rewardedAd;

    /** initialize */
    public static void a(Context context, String appId) {
    }

    /** getRewardedVideoAdInstance */
    public static synchronized b_2 a(Context context) {
        if (rewardedAd == null) {
            rewardedAd = new b_2();
        }
        return rewardedAd;
    }
}
