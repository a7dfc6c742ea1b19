// Stand-in for FABToolbarLayout (a floating-button toolbar library): a plain layout.
package com.github.fafaldo.fabtoolbar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FABToolbarLayout extends RelativeLayout {
    /**
     * Custom attributes are ignored here.
     */
    public FABToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
