package app.common.core.res;

import com.chatinsite.qro.R;

/**
 * Drawable resource ids, aliased from the generated R.
 */
public final class DrawableResourceIds {
    public static final int an_ic_check_off = R.drawable.an_ic_check_off;
    public static final int ic_error_white_36dp = R.drawable.ic_error_white_36dp;

    private DrawableResourceIds() {
    }
}
