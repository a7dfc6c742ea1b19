/*
 * Adapts the platform animation listener to AnimationCallback, forwarding start and end and
 * ignoring repeats; a null callback turns every event into a no-op.
 */
package e.b.a.a.anim;

import android.view.animation.Animation;

final class AnimationListenerAdapter implements Animation.AnimationListener {
    final AnimationCallback callback;

    AnimationListenerAdapter(AnimationCallback callback) {
        this.callback = callback;
    }

    public void onAnimationStart(Animation animation) {
        if (callback != null)
            callback.onAnimationStart();
    }

    public void onAnimationEnd(Animation animation) {
        if (callback != null)
            callback.onAnimationEnd();
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
