/*
 * Click handler for a 50-point bonus. It stops the snake timer if present, adds 50 to the round
 * score, refreshes the extra-points text, plays the score effect, shows a StartAppAd ad and then
 * disables its own layout.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;

import com.chatinsite.qro.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import app.ui.helper.AppUtils;

class RetoPoints50ClickListener implements View.OnClickListener {
    final RetoActivity activity;

    RetoPoints50ClickListener(RetoActivity retoActivity) {

        this.activity=retoActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.snakeView != null)
            this.activity.snakeView.stopTimer();

        this.activity.roundScore = this.activity.roundScore + 50;
        AppUtils.setLinkifiedText(this.activity.extraPointText, this.activity.getString(R.string.extras, this.activity.roundScore), null);
        this.activity.playScoreEffect();
        StartAppAd.showAd(this.activity);
        // Disabling and greying the layout limits the bonus to one use: roundScore 120 becomes
        // 170, and later clicks are not delivered.
        this.activity.points50Layout.setEnabled(false);
        this.activity.points50Layout.setBackgroundColor(this.activity.getResources().getColor(R.color.grey4));
    }
}
