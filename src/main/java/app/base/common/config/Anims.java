package app.base.common.config;

import com.chatinsite.qro.R;

/**
 * Animation resource ids of the base library, aliased from the generated R.
 */
public final class Anims {
    public static final int screen_enter_back = R.anim.screen_enter_back;
    public static final int screen_leave_back = R.anim.screen_leave_back;

    private Anims() {
    }
}
