package app.common.config;

import com.chatinsite.qro.R;

/**
 * View ids of the shared layouts, aliased from the generated R.
 */
public final class ResourceIds {
    public static final int IbCloseTb = R.id.IbCloseTb;
    public static final int IbMenuTb = R.id.IbMenuTb;
    public static final int TvSubTitleTb = R.id.TvSubTitleTb;
    public static final int TvTitleTb = R.id.TvTitleTb;
    public static final int app_var_layout = R.id.app_var_layout;
    public static final int bgdrawerheader = R.id.bgdrawerheader;
    public static final int drawer_layoutParen = R.id.drawer_layoutParen;
    public static final int fab = R.id.fab;
    public static final int fabNativo = R.id.fabNativo;
    public static final int fabtoolbar = R.id.fabtoolbar;
    public static final int iconlist = R.id.iconlist;
    public static final int imagePin = R.id.imagePin;
    public static final int listDrawer = R.id.listDrawer;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_name = R.id.toolbar_name;
    public static final int tutorial = R.id.tutorial;
    public static final int tv_item = R.id.tv_item;
    public static final int tv_subItem = R.id.tv_subItem;
    public static final int txtExplicacion = R.id.txtExplicacion;
    public static final int txtInstuccion = R.id.txtInstuccion;
    public static final int webViewid = R.id.webViewid;

    private ResourceIds() {
    }
}
