package chat.gonzalez.michael.alan.com.chatinsite;

import com.chatinsite.qro.R;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import e.b.a.a.ads.AdRequestFactory;
import app.ui.helper.AppUtils;

class RetoAdListener implements RewardedVideoAdListener {
    final RetoActivity activity;

    RetoAdListener(RetoActivity retoActivity) {
        this.activity = retoActivity;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The reward flag is cleared here and set true only by onRewarded below;
        // onRewardedVideoAdClosed reads it.
        this.activity.rewardEarned = false;
    }

    @Override
    public void onRewarded(RewardItem event) {
        this.activity.rewardEarned = true;
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Points are collected only when onRewarded set the flag after the last reset;
        // otherwise a warning is shown.
        if (activity.rewardEarned) {
            activity.collectPoints();
        } else {
            AppUtils.showWarningDialog(activity, activity.getString(R.string.aviso), activity.getString(R.string.obtener), activity.getString(R.string.entendido), null);
        }
        // Load the next video ad
        activity.rewardedAd.loadAd(activity.getString(R.string.video_banner_ads_key_release), AdRequestFactory.buildAdRequest(false));
        // Resume the music that was paused when the ad opened
        if (activity.soundService != null && activity.musicPausedForAd) {
            activity.soundService.play();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // musicPausedForAd records whether music was playing, so onRewardedVideoAdClosed resumes only what this method
        // paused. It is false when soundService is null.
        if (activity.soundService != null && activity.soundService.isPlaying()) {
            activity.musicPausedForAd = true;
            activity.soundService.pause();
        } else {
            activity.musicPausedForAd = false;
        }
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
}
