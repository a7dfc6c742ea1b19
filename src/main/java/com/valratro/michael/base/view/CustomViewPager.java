/*
 * Pager that, while setLocked is true, neither intercepts nor handles touches, so a swipe cannot
 * change the page. Children still receive touches because nothing is intercepted.
 */
package com.valratro.michael.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager that ignores touch events while its lock flag is set.
 */

public class CustomViewPager extends androidx.viewpager.widget.ViewPager {
    private Boolean locked;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        locked = false;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false while locked also keeps the pager from taking over gestures that start
        // on its children.
        return locked ? false : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return locked ? false : super.onTouchEvent(event);
    }
}
