/*
 * Tap handler for the 100-point bonus. It pauses the snake game's timer when the game view exists,
 * then asks RetoActivity to show a rewarded ad tied to this bonus's layout.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;

class RetoPoints100ClickListener implements View.OnClickListener {
    final RetoActivity retoActivity;

    RetoPoints100ClickListener(RetoActivity retoActivity) {
        this.retoActivity = retoActivity;
    }

    @Override
    public void onClick(View view) {
        if (retoActivity.snakeView != null) {
            retoActivity.snakeView.stopTimer();
        }
        retoActivity.showRewardedAd(retoActivity.points100Layout);
    }
}
