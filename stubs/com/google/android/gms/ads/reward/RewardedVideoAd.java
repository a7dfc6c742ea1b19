// Stand-in for the AdMob rewarded video ad (ads are not rebuilt here): a load is ready at once,
// and a show plays through and rewards.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    /** The ad is ready, and the listener hears so on the main thread. */
    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Opened, rewarded, closed; then another load is needed. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Started and completed are never called here, and these calls run synchronously inside
        // show.
        if (listener != null) {
            listener.onRewardedVideoAdOpened();
            listener.onRewarded(new RewardItem());
            listener.onRewardedVideoAdClosed();
        }
    }

    /**
     * Does nothing here.
     */
    public void pause(Context context) {
    }
}
