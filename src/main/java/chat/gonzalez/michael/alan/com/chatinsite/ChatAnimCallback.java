/*
 * Second link of the home-screen zoom chain: when the game panel's zoom ends, the chat panel zooms
 * in over 500 ms, and MapAnimCallback handles what follows.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import com.chatinsite.qro.R;

import e.b.a.a.anim.AnimationCallback;
import e.b.a.a.anim.AnimationHelper;

class ChatAnimCallback implements AnimationCallback {
    final MainActivity activity;

    ChatAnimCallback(MainActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
        AnimationHelper.runAnimation(activity, R.anim.zoom_enter, activity.chatLayout, 500, new MapAnimCallback(this));
    }
}
