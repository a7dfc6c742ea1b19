/*
 * Callback notified when an animation started through AnimationHelper begins and ends.
 */
package e.b.a.a.anim;

public interface AnimationCallback {
    public void onAnimationStart();
    public void onAnimationEnd();
}
