package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;

import com.chatinsite.qro.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import app.ui.helper.AppUtils;

/**
 * Gives 200 bonus points at once on tap and then shows a StartAppAd. The 100 and 300 bonuses
 * instead go through showRewardedAd.
 */
class RetoPoints200ClickListener implements View.OnClickListener {
    final RetoActivity retoActivity;

    RetoPoints200ClickListener(RetoActivity retoActivity) {
        this.retoActivity = retoActivity;
    }

    @Override
    public void onClick(View view) {
        // The timer is stopped first so the game does not keep running behind the ad.
        if (retoActivity.snakeView != null) {
            retoActivity.snakeView.stopTimer();
        }
        // For example, a roundScore of 50 becomes 250, and the extras text shows the new total.
        retoActivity.roundScore += 200;

        AppUtils.setLinkifiedText(retoActivity.extraPointText, retoActivity.getString(R.string.extras, retoActivity.roundScore), null);
        retoActivity.playScoreEffect();

        StartAppAd.showAd(retoActivity);

        // Disabling and greying the layout stops a second tap from adding another 200 while it
        // stays disabled.
        retoActivity.points200Layout.setEnabled(false);
        retoActivity.points200Layout.setBackgroundColor(retoActivity.getResources().getColor(R.color.grey4));

    }
}
