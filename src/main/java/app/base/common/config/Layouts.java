package app.base.common.config;

import com.chatinsite.qro.R;

/**
 * Layout resource ids of the base library, aliased from the generated R.
 */
public final class Layouts {
    public static final int activity_splash = R.layout.activity_splash;

    private Layouts() {
    }
}
