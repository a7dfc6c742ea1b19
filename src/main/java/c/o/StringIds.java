/*
 * Holds a flat table of named int constants for text strings, built the same way as the drawable
 * table: literal initializers that javac inlines into callers, with values rising strictly down
 * the file. Every value shares the high half 0x7f10, while the drawable constants use 0x7f08, so
 * no number here equals one in DrawableIds. Because both are plain int, though, the compiler
 * accepts a string constant where a drawable one is meant, and the reverse.
 */
package c.o;

public final class StringIds {
    /**
     * Begins an unbroken run from 0x7f100001 to 0x7f100027, which is 39 values for the 39
     * declarations ending at abc_toolbar_collapse_description.
     */
    public static final int abc_action_bar_home_description = 0x7f100001;
    public static final int abc_action_bar_up_description = 0x7f100002;
    public static final int abc_action_menu_overflow_description = 0x7f100003;
    public static final int abc_action_mode_done = 0x7f100004;
    public static final int abc_activity_chooser_view_see_all = 0x7f100005;
    public static final int abc_activitychooserview_choose_application = 0x7f100006;
    public static final int abc_capital_off = 0x7f100007;
    public static final int abc_capital_on = 0x7f100008;
    /**
     * The twelve font-family names take consecutive values from 0x7f100009 to 0x7f100014 (0x14 -
     * 0x09 + 1 = 12), with body_1 first and title last.
     */
    public static final int abc_font_family_body_1_material = 0x7f100009;
    public static final int abc_font_family_body_2_material = 0x7f10000a;
    public static final int abc_font_family_button_material = 0x7f10000b;
    public static final int abc_font_family_caption_material = 0x7f10000c;
    public static final int abc_font_family_display_1_material = 0x7f10000d;
    public static final int abc_font_family_display_2_material = 0x7f10000e;
    public static final int abc_font_family_display_3_material = 0x7f10000f;
    public static final int abc_font_family_display_4_material = 0x7f100010;
    public static final int abc_font_family_headline_material = 0x7f100011;
    public static final int abc_font_family_menu_material = 0x7f100012;
    public static final int abc_font_family_subhead_material = 0x7f100013;
    public static final int abc_font_family_title_material = 0x7f100014;
    /**
     * Nine menu shortcut labels run from 0x7f100015 to 0x7f10001d. The prepend label comes after
     * them at 0x7f10001e because its name sorts after every menu_ entry.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f100015;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f100016;
    public static final int abc_menu_delete_shortcut_label = 0x7f100017;
    public static final int abc_menu_enter_shortcut_label = 0x7f100018;
    public static final int abc_menu_function_shortcut_label = 0x7f100019;
    public static final int abc_menu_meta_shortcut_label = 0x7f10001a;
    public static final int abc_menu_shift_shortcut_label = 0x7f10001b;
    public static final int abc_menu_space_shortcut_label = 0x7f10001c;
    public static final int abc_menu_sym_shortcut_label = 0x7f10001d;
    public static final int abc_prepend_shortcut_label = 0x7f10001e;
    public static final int abc_search_hint = 0x7f10001f;
    public static final int abc_searchview_description_clear = 0x7f100020;
    public static final int abc_searchview_description_query = 0x7f100021;
    public static final int abc_searchview_description_search = 0x7f100022;
    public static final int abc_searchview_description_submit = 0x7f100023;
    public static final int abc_searchview_description_voice = 0x7f100024;
    public static final int abc_shareactionprovider_share_with = 0x7f100025;
    public static final int abc_shareactionprovider_share_with_application = 0x7f100026;
    public static final int abc_toolbar_collapse_description = 0x7f100027;
    /**
     * After 0x7f100027 the values jump to 0x7f10012b. This second run is unbroken through
     * 0x7f100142, giving 0x142 - 0x12b + 1 = 24 entries.
     */
    public static final int mr_button_content_description = 0x7f10012b;
    public static final int mr_cast_button_connected = 0x7f10012c;
    public static final int mr_cast_button_connecting = 0x7f10012d;
    public static final int mr_cast_button_disconnected = 0x7f10012e;
    public static final int mr_cast_dialog_title_view_placeholder = 0x7f10012f;
    public static final int mr_chooser_searching = 0x7f100130;
    public static final int mr_chooser_title = 0x7f100131;
    public static final int mr_controller_album_art = 0x7f100132;
    public static final int mr_controller_casting_screen = 0x7f100133;
    public static final int mr_controller_close_description = 0x7f100134;
    public static final int mr_controller_collapse_group = 0x7f100135;
    public static final int mr_controller_disconnect = 0x7f100136;
    public static final int mr_controller_expand_group = 0x7f100137;
    public static final int mr_controller_no_info_available = 0x7f100138;
    public static final int mr_controller_no_media_selected = 0x7f100139;
    public static final int mr_controller_pause = 0x7f10013a;
    public static final int mr_controller_play = 0x7f10013b;
    public static final int mr_controller_stop = 0x7f10013c;
    public static final int mr_controller_stop_casting = 0x7f10013d;
    public static final int mr_controller_volume_slider = 0x7f10013e;
    public static final int mr_dialog_device_header = 0x7f10013f;
    public static final int mr_dialog_route_header = 0x7f100140;
    public static final int mr_system_route_name = 0x7f100141;
    public static final int mr_user_route_category_name = 0x7f100142;
    /**
     * The last two entries stand apart from each other: 0x7f1001a7 and 0x7f1001b2, eleven apart.
     * The second is the largest value in the class.
     */
    public static final int search_menu_title = 0x7f1001a7;
    public static final int status_bar_notification_info_overflow = 0x7f1001b2;
}
