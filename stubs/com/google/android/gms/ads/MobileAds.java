// Stand-in for MobileAds, the AdMob entry point (ads are not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static RewardedVideoAd rewardedAd;

    /**
     * Empty here; the real call starts the SDK.
     */
    public static void initialize(Context context, String appId) {
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedAd == null) {
            rewardedAd = new RewardedVideoAd();
        }
        return rewardedAd;
    }
}
