/*
 * Text view that, when inflated with attributes, turns its text into links through
 * AppUtils.setLinkifiedText, using a LinkClickHandler tied to this view and its context.
 */
package com.valratro.michael.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.base.common.config.Styleables;
import app.ui.helper.AppUtils;

public class TextViewLink extends androidx.appcompat.widget.AppCompatTextView {

    public TextViewLink(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.TextViewLink);
            try {
                linkifyText(context, ta);
            } finally {
                // Recycling in finally frees the TypedArray even if linkifying throws.
                ta.recycle();
            }
        }

    }

    /**
     * Uses only the view's current text; the TypedArray is passed in but not read here.
     */
    public void linkifyText(Context context, TypedArray ta) {

        AppUtils.setLinkifiedText(
                this, getText().toString(),
                new LinkClickHandler(this,context));
    }


}
