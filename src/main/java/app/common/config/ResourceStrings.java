package app.common.config;

import com.chatinsite.qro.R;

/**
 * String resource ids, aliased from the generated R.
 */
public final class ResourceStrings {
    public static final int app_name = R.string.app_name;

    private ResourceStrings() {
    }
}
