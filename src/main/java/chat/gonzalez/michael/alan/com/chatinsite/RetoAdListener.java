package chat.gonzalez.michael.alan.com.chatinsite;

import com.chatinsite.qro.R;

import e.b.a.a.ads.AdRequestFactory;
import app.ui.helper.AppUtils;

class RetoAdListener implements com.google.android.gms.ads.c.c_2 {
    final RetoActivity activity;

    RetoAdListener(RetoActivity retoActivity) {
        this.activity = retoActivity;
    }

    @Override
    public void a() {
        // The reward flag is cleared here and set true only by the event callback below; d() reads
        // it.
        this.activity.pendingFlag = false;
    }

    @Override
    public void a(com.google.android.gms.ads.c.a_2 event) {
        this.activity.pendingFlag = true;
    }

    @Override
    public void b() {
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        // Points are collected only when the event callback set the flag after the last reset;
        // otherwise a warning is shown.
        if (activity.pendingFlag) {
            activity.collectPoints();
        } else {
            AppUtils.showWarningDialog(activity, activity.getString(R.string.aviso), activity.getString(R.string.obtener), activity.getString(R.string.entendido), null);
        }
        // Load the next video ad
        activity.rewardedAd.a(activity.getString(R.string.video_banner_ads_key_release), AdRequestFactory.buildAdRequest(false));
        // Resume the music that was paused when the ad opened
        if (activity.soundService != null && activity.pendingFlagTwo) {
            activity.soundService.play();
        }
    }

    @Override
    public void e() {
        // pendingFlagTwo records whether music was playing, so d() resumes only what this method
        // paused. It is false when soundService is null.
        if (activity.soundService != null && activity.soundService.isPlaying()) {
            activity.pendingFlagTwo = true;
            activity.soundService.pause();
        } else {
            activity.pendingFlagTwo = false;
        }
    }

    @Override
    public void f() {
    }
}
