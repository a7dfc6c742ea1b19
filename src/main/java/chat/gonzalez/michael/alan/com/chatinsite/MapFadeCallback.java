/*
 * Ends MapActivity's scale animation: the markers are rebuilt first, which also restarts the retry
 * timer, and then the animation view is hidden.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;

import e.b.a.a.anim.AnimationCallback;

class MapFadeCallback implements AnimationCallback {
    final MapActivity activity;

    MapFadeCallback(MapActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {
        activity.refreshMarkers();
        activity.animationView.setVisibility(View.GONE);
    }
}
