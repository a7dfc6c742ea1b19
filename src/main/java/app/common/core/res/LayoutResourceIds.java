package app.common.core.res;

import com.chatinsite.qro.R;

/**
 * Layout resource ids, aliased from the generated R.
 */
public final class LayoutResourceIds {
    public static final int header_drawer = R.layout.header_drawer;
    public static final int list_row_base_ham = R.layout.list_row_base_ham;

    private LayoutResourceIds() {
    }
}
