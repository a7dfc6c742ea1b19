/*
 * Third link of the home-screen zoom chain: the chat panel becomes visible as its zoom starts, and
 * when it ends the map panel zooms in over 500 ms.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import android.view.View;

import com.chatinsite.qro.R;

import e.b.a.a.anim.AnimationCallback;
import e.b.a.a.anim.AnimationHelper;

class MapAnimCallback implements AnimationCallback {
    final ChatAnimCallback parent;

    MapAnimCallback(ChatAnimCallback targetCallback) {
        parent = targetCallback;
    }

    @Override
    public void onAnimationStart() {
        // Each panel is revealed at its own animation start, so it stays hidden until its turn
        // comes.
        parent.activity.chatLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd() {
        AnimationHelper.runAnimation(parent.activity, R.anim.zoom_enter, parent.activity.mapLayout, 500, new MapShowCallback(this));
    }
}
