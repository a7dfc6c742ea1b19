package app.common.config;

import com.chatinsite.qro.R;

/**
 * Layout resource ids, aliased from the generated R.
 */
public final class ResourceLayouts {
    public static final int activity_web_view = R.layout.activity_web_view;
    public static final int tutorial = R.layout.tutorial;

    private ResourceLayouts() {
    }
}
