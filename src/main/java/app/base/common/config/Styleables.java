package app.base.common.config;

import com.chatinsite.qro.R;

/**
 * Styleable arrays of the base library, aliased from the generated R.
 */
public final class Styleables {
    public static final int[] TextViewLink = R.styleable.TextViewLink;

    private Styleables() {
    }
}
