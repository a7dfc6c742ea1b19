/*
 * Holds the display data for one list row: texts, enabled and visible flags, icon resource and
 * size, text colour and a touch listener. Values are set only through the constructor and are read
 * through getters.
 */
package e.b.a.a.list.item;

import android.view.View;

public class ListItem {
    private String title;
    private String subtitle;
    private String caption;
    /**
     * Boxed flags: a null passed for enabled or visible is stored as is, and throws when a caller
     * such as ListAdapter unboxes it.
     */
    private Boolean enabled = true;
    private Boolean visible = true;
    private int iconRes = 0;
    private int textColor = 0;
    private int tintColor = 0;
    /**
     * Zero or less makes the adapter use its default icon size.
     */
    private int iconSize = 0;
    private View.OnTouchListener touchListener;

    public ListItem(String title, String subtitle, String caption, Boolean enabled, Boolean visible, int iconRed, int textColor, View.OnTouchListener touchListener, int iconSize) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.enabled = enabled;
        this.visible = visible;
        this.iconRes = iconRed;
        this.textColor = textColor;
        this.touchListener=touchListener;
        this.iconSize = iconSize;
    }
    public int getTintColor() {
        return tintColor;
    }
    public int getTextColor() {
        return textColor;
    }
    public Boolean getEnabled() {
        return enabled;
    }
    public int getIconRes() {
        return iconRes;
    }
    public int getIconSize() {
        return iconSize;
    }
    public View.OnTouchListener getTouchListener(){
        return touchListener;
    }
    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Boolean getVisible() {
        return visible;
    }

}
