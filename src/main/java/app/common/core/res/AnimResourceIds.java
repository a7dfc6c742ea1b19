package app.common.core.res;

import com.chatinsite.qro.R;

/**
 * Animation resource ids, aliased from the generated R.
 */
public final class AnimResourceIds {
    public static final int screen_enter_back = R.anim.screen_enter_back;
    public static final int screen_leave_back = R.anim.screen_leave_back;

    private AnimResourceIds() {
    }
}
