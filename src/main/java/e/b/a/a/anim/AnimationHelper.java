/*
 * Loads an animation resource, overrides its duration and starts it on a view, forwarding start
 * and end events to an optional callback.
 */
package e.b.a.a.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationHelper {
    public static void runAnimation(Context context, int idAnim, View view, long duration, AnimationCallback animationCallback) {
        // A null view is ignored, and the callback then never fires.
        if (view == null) return;
        Animation animation = AnimationUtils.loadAnimation(context, idAnim);
        animation.setDuration(duration);
        animation.setAnimationListener(new AnimationListenerAdapter(animationCallback));
        view.startAnimation(animation);
    }
}
