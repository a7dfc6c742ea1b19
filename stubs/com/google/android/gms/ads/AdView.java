// Stand-in for the AdMob banner view (ads are not rebuilt here): an empty frame in the layout,
// since no ad comes to fill it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the real view fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
