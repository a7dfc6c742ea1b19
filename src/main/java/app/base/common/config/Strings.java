package app.base.common.config;

import com.chatinsite.qro.R;

/**
 * String resource ids of the base library, aliased from the generated R.
 */
public final class Strings {
    public static final int activity_start_from_splash = R.string.activity_start_from_splash;
    public static final int activities_from_splash = R.array.activities_from_splash;

    private Strings() {
    }
}
