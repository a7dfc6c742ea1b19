// Stand-in for an AdMob ad request (ads are not rebuilt here).
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /**
         * The device id is ignored here.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
