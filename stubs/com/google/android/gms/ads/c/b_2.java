// Stand-in for the AdMob rewarded video ad, under the obfuscated name its callers use (ads are not
// rebuilt here): a load is ready at once, and a show plays through and rewards.
package com.google.android.gms.ads.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class b_2 {
    private c_2 listener;
    private boolean loaded;

    /** loadAd: the ad is ready, and the listener hears so on the main thread. */
    public void a(String adUnitId, AdRequest request) {
        loaded = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a();
            }
        });
    }

    /** setRewardedVideoAdListener */
    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** isLoaded */
    public boolean a() {
        return loaded;
    }

    /** show: opened, rewarded, closed; then another load is needed. */
    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.e();
            listener.a(new a_2());
            listener.d();
        }
    }

    /** pause */
    public void a(Context context) {
    }
}
