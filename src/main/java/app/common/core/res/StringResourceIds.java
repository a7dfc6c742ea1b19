package app.common.core.res;

import com.chatinsite.qro.R;

/**
 * String resource ids, aliased from the generated R.
 */
public final class StringResourceIds {
    public static final int label_error = R.string.label_error;
    public static final int label_ok = R.string.label_ok;

    private StringResourceIds() {
    }
}
