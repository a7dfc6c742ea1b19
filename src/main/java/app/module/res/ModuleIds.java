package app.module.res;

import com.chatinsite.qro.R;

/**
 * View ids of the sample module, aliased from the generated R.
 */
public final class ModuleIds {
    public static final int tv_test = R.id.tv_test;

    private ModuleIds() {
    }
}
