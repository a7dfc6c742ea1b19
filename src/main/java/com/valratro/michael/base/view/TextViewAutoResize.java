/*
 * Keeps the text at the largest pixel size that passes sizeTester for the current content box. The
 * search runs between 12sp and the last size set through setTextSize. Text changes, size changes
 * and setTextSize all run fitText. fitText applies its result through the superclass setter, so
 * maxTextSize keeps the requested size rather than the fitted one.
 */
package com.valratro.michael.base.view;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shrinks its text to the largest size, between a minimum and the size it was given,
 * that fits its width, height and line limit.
 */
public class TextViewAutoResize extends AppCompatTextView {
    interface SizeTester {
        /**
         * Returns a negative number when text of textSize px fits availableSpace, else a positive one.
         */
        int measure(int textSize, RectF availableSpace);
    }

    private static final float MIN_TEXT_SIZE_SP = 12;

    final RectF textRect = new RectF();
    TextPaint textPaint;
    int layoutWidth;
    float lineSpacingMultiplier = 1f;
    float lineSpacingExtra = 0f;
    private float maxTextSize;
    private final SizeTester sizeTester = new TextSizeTester(this);
    /**
     * Final fields are still at their defaults while the superclass constructor runs. So this
     * stays false, and fitText returns early if the superclass triggers a text or size change
     * before sizeTester, textPaint and maxTextSize exist.
     */
    private final boolean ready;

    public TextViewAutoResize(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        textPaint = new TextPaint(getPaint());
        ready = true;
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // The size just set becomes the upper bound of the search.
        maxTextSize = getTextSize();
        fitText();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText();
    }

    /**
     * Binary search for the largest size that fits; nothing happens before the view has a size.
     */
    private void fitText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (!ready || width <= 0 || height <= 0) {
            return;
        }
        layoutWidth = width;
        RectF available = new RectF(0, 0, width, height);
        // For example, at a display density of 3 the lower bound is 36 px; if maxTextSize is
        // already below it, the loop does not run and best stays at the lower bound.
        int low = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        int high = (int) maxTextSize;
        int best = low;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            // Each fitting middle raises the lower end, so best ends at the largest tested size
            // that fits. With bounds 36 and 60, if 48 fits and 54 does not, the search goes on
            // between 49 and 53.
            if (sizeTester.measure(middle, available) < 0) {
                best = middle;
                low = middle + 1;
            } else {
                high = middle - 1;
            }
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, best);
    }
}
