/*
 * Last link of the home-screen zoom chain: the map panel becomes visible as its zoom starts, and
 * nothing is chained after its end.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;

import e.b.a.a.anim.AnimationCallback;

class MapShowCallback implements AnimationCallback {
    final MapAnimCallback parent;

    MapShowCallback(MapAnimCallback targetCallback) {
        parent = targetCallback;
    }

    @Override
    public void onAnimationStart() {
        parent.parent.activity.mapLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd() {
    }
}
