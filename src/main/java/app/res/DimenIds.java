/*
 * Holds int identifiers for dimension values as static fields of a final class; callers read the
 * fields directly, and the class has no methods.
 */
package app.res;

/**
 * dimen的ID信息
 */
public final class DimenIds {
    /**
     * Blank final field: it must be assigned exactly once, in the static block below, or
     * compilation fails. Because it is not a constant expression, it cannot be used as a switch
     * case label.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    /**
     * Set with a constant expression, so javac copies this value into every class that reads it.
     * Changing it means recompiling those callers, unlike the three fields set in the static
     * block.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165398;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165399;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165400;
    public static final int notification_action_icon_size = 2131165460;
    public static final int notification_action_text_size = 2131165461;
    public static final int notification_big_circle_margin = 2131165462;
    public static final int notification_content_margin_start = 2131165463;
    public static final int notification_large_icon_height = 2131165464;
    public static final int notification_large_icon_width = 2131165465;
    public static final int notification_main_column_padding_top = 2131165466;
    public static final int notification_media_narrow_margin = 2131165467;
    public static final int notification_right_icon_size = 2131165468;
    public static final int notification_right_side_padding_top = 2131165469;
    public static final int notification_small_icon_background_padding = 2131165470;
    public static final int notification_small_icon_size_as_large = 2131165471;
    public static final int notification_subtext_size = 2131165472;
    public static final int notification_top_pad = 2131165473;
    public static final int notification_top_pad_large_text = 2131165474;
    /**
     * Declaration order does not follow numeric order: these values are lower than the
     * notification values above. Nothing in this class depends on either ordering.
     */
    public static final int compat_button_inset_horizontal_material = 2131165324;
    public static final int compat_button_inset_vertical_material = 2131165325;
    public static final int compat_button_padding_horizontal_material = 2131165326;
    public static final int compat_button_padding_vertical_material = 2131165327;
    public static final int compat_control_corner_material = 2131165328;
    public static final int compat_notification_large_icon_max_height = 2131165329;
    public static final int compat_notification_large_icon_max_width = 2131165330;

    // Assigned at class init, so these are not compile-time constants
    static {
        // Reading any of these three fields triggers class initialization, which runs this block
        // before the value is returned.
        fastscroll_default_thickness = 2131165384;
        fastscroll_margin = 2131165385;
        fastscroll_minimum_range = 2131165386;
    }
}
