/*
 * One-shot countdown for MapActivity. When it ends with places loaded, it runs the map animation
 * and marker rebuild; otherwise it restarts itself and keeps waiting.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.os.CountDownTimer;

class MapRetryTimer extends CountDownTimer {
    final MapActivity activity;

    MapRetryTimer(MapActivity targetActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = targetActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // places is assigned only by PlacesLoadCallback, so null means the query has not answered
        // yet.
        if (activity.places != null) {
            activity.showMapAnimation();
        } else {
            activity.retryTimer.start();
        }
    }
}
