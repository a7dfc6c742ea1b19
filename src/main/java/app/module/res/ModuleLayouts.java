package app.module.res;

import com.chatinsite.qro.R;

/**
 * Layout resource ids of the sample module, aliased from the generated R.
 */
public final class ModuleLayouts {
    public static final int activity_sample_request = R.layout.activity_sample_request;

    private ModuleLayouts() {
    }
}
