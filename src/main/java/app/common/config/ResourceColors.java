package app.common.config;

import com.chatinsite.qro.R;

/**
 * Color resource ids, aliased from the generated R.
 */
public final class ResourceColors {
    public static final int color_fondos_transparente = R.color.color_fondos_transparente;
    public static final int green4 = R.color.green4;
    public static final int purplea2 = R.color.purplea2;
    public static final int white = R.color.white;

    private ResourceColors() {
    }
}
