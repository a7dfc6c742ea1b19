/*
 * Holds a flat table of named int constants for drawable images, with no methods and no state that
 * changes. Every initializer is a literal, so each field is a compile-time constant that javac
 * copies into any class that reads it. Editing a value here therefore leaves already-compiled
 * callers holding the old number until they are rebuilt. The values rise strictly from top to
 * bottom and all share the high half 0x7f08, so no two constants here are equal.
 */
package c.o;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so Java supplies a default one,
 * but an instance would carry nothing because every field is static. Because each field is a
 * constant expression, any of them can serve as a case label in a switch statement.
 */
public final class DrawableIds {
    /**
     * Starts an unbroken run that climbs by one per line up to abc_vector_test at 0x7f08005a. That
     * run holds 0x5a - 0x07 + 1 = 90 - 7 + 1 = 84 constants, one per declaration.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    /**
     * The suffixes 000 and 015 here differ by fifteen, but the two values are adjacent: 0x7f08000b
     * and 0x7f08000c. The number in a name therefore cannot be used to compute its value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
    public static final int abc_btn_colored_material = 0x7f08000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000e;
    public static final int abc_btn_radio_material = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;
    /**
     * The suffixes jump from 00001 to 00012 while the values step only from 0x7f080012 to
     * 0x7f080013, so again the name's digits and the value's offset are unrelated.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;
    public static final int abc_cab_background_internal_bg = 0x7f080014;
    public static final int abc_cab_background_top_material = 0x7f080015;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;
    public static final int abc_control_background_material = 0x7f080017;
    public static final int abc_dialog_material_background = 0x7f080018;
    public static final int abc_edit_text_material = 0x7f080019;
    public static final int abc_ic_ab_back_material = 0x7f08001a;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;
    public static final int abc_ic_clear_material = 0x7f08001c;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;
    public static final int abc_ic_go_search_api_material = 0x7f08001e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;
    public static final int abc_ic_menu_overflow_material = 0x7f080021;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;
    public static final int abc_ic_search_api_material = 0x7f080025;
    /**
     * The six star constants take 0x7f080026 through 0x7f08002b: the three whole-star sizes come
     * first, then the three half-star sizes. The dp figure exists only in the name and is not
     * encoded in the value.
     */
    public static final int abc_ic_star_black_16dp = 0x7f080026;
    public static final int abc_ic_star_black_36dp = 0x7f080027;
    public static final int abc_ic_star_black_48dp = 0x7f080028;
    public static final int abc_ic_star_half_black_16dp = 0x7f080029;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002b;
    public static final int abc_ic_voice_search_api_material = 0x7f08002c;
    /**
     * Dark comes one below light in this pair (0x7f08002d, 0x7f08002e), matching the order in
     * which the names sort. Most dark/light pairs further down follow the same one-apart pattern.
     */
    public static final int abc_item_background_holo_dark = 0x7f08002d;
    public static final int abc_item_background_holo_light = 0x7f08002e;
    public static final int abc_list_divider_material = 0x7f08002f;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080030;
    public static final int abc_list_focused_holo = 0x7f080031;
    public static final int abc_list_longpressed_holo = 0x7f080032;
    public static final int abc_list_pressed_holo_dark = 0x7f080033;
    public static final int abc_list_pressed_holo_light = 0x7f080034;
    /**
     * Even in these long names the values follow name order: transition_holo_dark is 0x35 and
     * transition_holo_light is 0x36, and the disabled pair follows at 0x37 and 0x38.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080038;
    public static final int abc_list_selector_holo_dark = 0x7f080039;
    public static final int abc_list_selector_holo_light = 0x7f08003a;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003c;
    public static final int abc_ratingbar_indicator_material = 0x7f08003d;
    public static final int abc_ratingbar_material = 0x7f08003e;
    public static final int abc_ratingbar_small_material = 0x7f08003f;
    /**
     * The _000 and _005 frames on the next two lines sit on consecutive values, 0x41 and 0x42,
     * between the off state at 0x40 and the primary and track entries at 0x43 and 0x44.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;
    public static final int abc_seekbar_thumb_material = 0x7f080045;
    public static final int abc_seekbar_tick_mark_material = 0x7f080046;
    public static final int abc_seekbar_track_material = 0x7f080047;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;
    public static final int abc_spinner_textfield_background_material = 0x7f080049;
    public static final int abc_switch_thumb_material = 0x7f08004a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
    public static final int abc_tab_indicator_material = 0x7f08004c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
    public static final int abc_text_cursor_material = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_material = 0x7f080059;
    /**
     * Last entry of the opening run. The next declared value jumps from 0x7f08005a to 0x7f080115,
     * so nothing in this class names the numbers in between. Adding an offset to a constant across
     * this gap yields a value this class does not declare.
     */
    public static final int abc_vector_test = 0x7f08005a;
    /**
     * A dark/light pair on adjacent values, 0x7f080115 and 0x7f080116, followed by a gap: 0x117
     * through 0x11f are not declared here.
     */
    public static final int ic_audiotrack_dark = 0x7f080115;
    public static final int ic_audiotrack_light = 0x7f080116;
    /**
     * The close pair takes 0x7f080120 and 0x7f080121, and the values then skip to 0x128, where the
     * collapse frames begin.
     */
    public static final int ic_dialog_close_dark = 0x7f080120;
    public static final int ic_dialog_close_light = 0x7f080121;
    /**
     * The sixteen collapse frames, 00 to 15, occupy consecutive values, so frame n equals
     * 0x7f080128 + n. For example, frame 05 is 0x7f080128 + 5 = 0x7f08012d, and frame 15 ends the
     * run at 0x7f080137.
     */
    public static final int ic_group_collapse_00 = 0x7f080128;
    public static final int ic_group_collapse_01 = 0x7f080129;
    public static final int ic_group_collapse_02 = 0x7f08012a;
    public static final int ic_group_collapse_03 = 0x7f08012b;
    public static final int ic_group_collapse_04 = 0x7f08012c;
    public static final int ic_group_collapse_05 = 0x7f08012d;
    public static final int ic_group_collapse_06 = 0x7f08012e;
    public static final int ic_group_collapse_07 = 0x7f08012f;
    public static final int ic_group_collapse_08 = 0x7f080130;
    public static final int ic_group_collapse_09 = 0x7f080131;
    public static final int ic_group_collapse_10 = 0x7f080132;
    public static final int ic_group_collapse_11 = 0x7f080133;
    public static final int ic_group_collapse_12 = 0x7f080134;
    public static final int ic_group_collapse_13 = 0x7f080135;
    public static final int ic_group_collapse_14 = 0x7f080136;
    public static final int ic_group_collapse_15 = 0x7f080137;
    /**
     * The expand frames start directly after the last collapse frame (0x7f080137 + 1 =
     * 0x7f080138), so frame n equals 0x7f080138 + n. For example, frame 15 is 0x7f080138 + 15 =
     * 0x7f080147.
     */
    public static final int ic_group_expand_00 = 0x7f080138;
    public static final int ic_group_expand_01 = 0x7f080139;
    public static final int ic_group_expand_02 = 0x7f08013a;
    public static final int ic_group_expand_03 = 0x7f08013b;
    public static final int ic_group_expand_04 = 0x7f08013c;
    public static final int ic_group_expand_05 = 0x7f08013d;
    public static final int ic_group_expand_06 = 0x7f08013e;
    public static final int ic_group_expand_07 = 0x7f08013f;
    public static final int ic_group_expand_08 = 0x7f080140;
    public static final int ic_group_expand_09 = 0x7f080141;
    public static final int ic_group_expand_10 = 0x7f080142;
    public static final int ic_group_expand_11 = 0x7f080143;
    public static final int ic_group_expand_12 = 0x7f080144;
    public static final int ic_group_expand_13 = 0x7f080145;
    public static final int ic_group_expand_14 = 0x7f080146;
    public static final int ic_group_expand_15 = 0x7f080147;
    /**
     * Pause, play and stop each have a dark and a light entry, taking six consecutive values from
     * 0x7f080151 to 0x7f080156 with dark one below light each time.
     */
    public static final int ic_media_pause_dark = 0x7f080151;
    public static final int ic_media_pause_light = 0x7f080152;
    public static final int ic_media_play_dark = 0x7f080153;
    public static final int ic_media_play_light = 0x7f080154;
    public static final int ic_media_stop_dark = 0x7f080155;
    public static final int ic_media_stop_light = 0x7f080156;
    /**
     * The connected frames 00 to 30 interleave dark and light: dark for frame NN is 0x7f08015c +
     * 2·NN and light is that value plus one. For example, frame 10 gives 0x15c + 20 = 0x170 for
     * dark and 0x171 for light. The 31 frames use 62 values, ending at 0x7f080199.
     */
    public static final int ic_mr_button_connected_00_dark = 0x7f08015c;
    public static final int ic_mr_button_connected_00_light = 0x7f08015d;
    public static final int ic_mr_button_connected_01_dark = 0x7f08015e;
    public static final int ic_mr_button_connected_01_light = 0x7f08015f;
    public static final int ic_mr_button_connected_02_dark = 0x7f080160;
    public static final int ic_mr_button_connected_02_light = 0x7f080161;
    public static final int ic_mr_button_connected_03_dark = 0x7f080162;
    public static final int ic_mr_button_connected_03_light = 0x7f080163;
    public static final int ic_mr_button_connected_04_dark = 0x7f080164;
    public static final int ic_mr_button_connected_04_light = 0x7f080165;
    public static final int ic_mr_button_connected_05_dark = 0x7f080166;
    public static final int ic_mr_button_connected_05_light = 0x7f080167;
    public static final int ic_mr_button_connected_06_dark = 0x7f080168;
    public static final int ic_mr_button_connected_06_light = 0x7f080169;
    public static final int ic_mr_button_connected_07_dark = 0x7f08016a;
    public static final int ic_mr_button_connected_07_light = 0x7f08016b;
    public static final int ic_mr_button_connected_08_dark = 0x7f08016c;
    public static final int ic_mr_button_connected_08_light = 0x7f08016d;
    public static final int ic_mr_button_connected_09_dark = 0x7f08016e;
    public static final int ic_mr_button_connected_09_light = 0x7f08016f;
    public static final int ic_mr_button_connected_10_dark = 0x7f080170;
    public static final int ic_mr_button_connected_10_light = 0x7f080171;
    public static final int ic_mr_button_connected_11_dark = 0x7f080172;
    public static final int ic_mr_button_connected_11_light = 0x7f080173;
    public static final int ic_mr_button_connected_12_dark = 0x7f080174;
    public static final int ic_mr_button_connected_12_light = 0x7f080175;
    public static final int ic_mr_button_connected_13_dark = 0x7f080176;
    public static final int ic_mr_button_connected_13_light = 0x7f080177;
    public static final int ic_mr_button_connected_14_dark = 0x7f080178;
    public static final int ic_mr_button_connected_14_light = 0x7f080179;
    public static final int ic_mr_button_connected_15_dark = 0x7f08017a;
    public static final int ic_mr_button_connected_15_light = 0x7f08017b;
    public static final int ic_mr_button_connected_16_dark = 0x7f08017c;
    public static final int ic_mr_button_connected_16_light = 0x7f08017d;
    public static final int ic_mr_button_connected_17_dark = 0x7f08017e;
    public static final int ic_mr_button_connected_17_light = 0x7f08017f;
    public static final int ic_mr_button_connected_18_dark = 0x7f080180;
    public static final int ic_mr_button_connected_18_light = 0x7f080181;
    public static final int ic_mr_button_connected_19_dark = 0x7f080182;
    public static final int ic_mr_button_connected_19_light = 0x7f080183;
    public static final int ic_mr_button_connected_20_dark = 0x7f080184;
    public static final int ic_mr_button_connected_20_light = 0x7f080185;
    public static final int ic_mr_button_connected_21_dark = 0x7f080186;
    public static final int ic_mr_button_connected_21_light = 0x7f080187;
    public static final int ic_mr_button_connected_22_dark = 0x7f080188;
    public static final int ic_mr_button_connected_22_light = 0x7f080189;
    public static final int ic_mr_button_connected_23_dark = 0x7f08018a;
    public static final int ic_mr_button_connected_23_light = 0x7f08018b;
    public static final int ic_mr_button_connected_24_dark = 0x7f08018c;
    public static final int ic_mr_button_connected_24_light = 0x7f08018d;
    public static final int ic_mr_button_connected_25_dark = 0x7f08018e;
    public static final int ic_mr_button_connected_25_light = 0x7f08018f;
    public static final int ic_mr_button_connected_26_dark = 0x7f080190;
    public static final int ic_mr_button_connected_26_light = 0x7f080191;
    public static final int ic_mr_button_connected_27_dark = 0x7f080192;
    public static final int ic_mr_button_connected_27_light = 0x7f080193;
    public static final int ic_mr_button_connected_28_dark = 0x7f080194;
    public static final int ic_mr_button_connected_28_light = 0x7f080195;
    public static final int ic_mr_button_connected_29_dark = 0x7f080196;
    public static final int ic_mr_button_connected_29_light = 0x7f080197;
    public static final int ic_mr_button_connected_30_dark = 0x7f080198;
    public static final int ic_mr_button_connected_30_light = 0x7f080199;
    /**
     * The connecting frames continue straight on from 0x7f080199 with the same interleaving, so
     * dark for frame NN is 0x7f08019a + 2·NN. For example, frame 30 gives 0x19a + 60 = 0x7f0801d6,
     * and light 30 follows at 0x7f0801d7.
     */
    public static final int ic_mr_button_connecting_00_dark = 0x7f08019a;
    public static final int ic_mr_button_connecting_00_light = 0x7f08019b;
    public static final int ic_mr_button_connecting_01_dark = 0x7f08019c;
    public static final int ic_mr_button_connecting_01_light = 0x7f08019d;
    public static final int ic_mr_button_connecting_02_dark = 0x7f08019e;
    public static final int ic_mr_button_connecting_02_light = 0x7f08019f;
    public static final int ic_mr_button_connecting_03_dark = 0x7f0801a0;
    public static final int ic_mr_button_connecting_03_light = 0x7f0801a1;
    public static final int ic_mr_button_connecting_04_dark = 0x7f0801a2;
    public static final int ic_mr_button_connecting_04_light = 0x7f0801a3;
    public static final int ic_mr_button_connecting_05_dark = 0x7f0801a4;
    public static final int ic_mr_button_connecting_05_light = 0x7f0801a5;
    public static final int ic_mr_button_connecting_06_dark = 0x7f0801a6;
    public static final int ic_mr_button_connecting_06_light = 0x7f0801a7;
    public static final int ic_mr_button_connecting_07_dark = 0x7f0801a8;
    public static final int ic_mr_button_connecting_07_light = 0x7f0801a9;
    public static final int ic_mr_button_connecting_08_dark = 0x7f0801aa;
    public static final int ic_mr_button_connecting_08_light = 0x7f0801ab;
    public static final int ic_mr_button_connecting_09_dark = 0x7f0801ac;
    public static final int ic_mr_button_connecting_09_light = 0x7f0801ad;
    public static final int ic_mr_button_connecting_10_dark = 0x7f0801ae;
    public static final int ic_mr_button_connecting_10_light = 0x7f0801af;
    public static final int ic_mr_button_connecting_11_dark = 0x7f0801b0;
    public static final int ic_mr_button_connecting_11_light = 0x7f0801b1;
    public static final int ic_mr_button_connecting_12_dark = 0x7f0801b2;
    public static final int ic_mr_button_connecting_12_light = 0x7f0801b3;
    public static final int ic_mr_button_connecting_13_dark = 0x7f0801b4;
    public static final int ic_mr_button_connecting_13_light = 0x7f0801b5;
    public static final int ic_mr_button_connecting_14_dark = 0x7f0801b6;
    public static final int ic_mr_button_connecting_14_light = 0x7f0801b7;
    public static final int ic_mr_button_connecting_15_dark = 0x7f0801b8;
    public static final int ic_mr_button_connecting_15_light = 0x7f0801b9;
    public static final int ic_mr_button_connecting_16_dark = 0x7f0801ba;
    public static final int ic_mr_button_connecting_16_light = 0x7f0801bb;
    public static final int ic_mr_button_connecting_17_dark = 0x7f0801bc;
    public static final int ic_mr_button_connecting_17_light = 0x7f0801bd;
    public static final int ic_mr_button_connecting_18_dark = 0x7f0801be;
    public static final int ic_mr_button_connecting_18_light = 0x7f0801bf;
    public static final int ic_mr_button_connecting_19_dark = 0x7f0801c0;
    public static final int ic_mr_button_connecting_19_light = 0x7f0801c1;
    public static final int ic_mr_button_connecting_20_dark = 0x7f0801c2;
    public static final int ic_mr_button_connecting_20_light = 0x7f0801c3;
    public static final int ic_mr_button_connecting_21_dark = 0x7f0801c4;
    public static final int ic_mr_button_connecting_21_light = 0x7f0801c5;
    public static final int ic_mr_button_connecting_22_dark = 0x7f0801c6;
    public static final int ic_mr_button_connecting_22_light = 0x7f0801c7;
    public static final int ic_mr_button_connecting_23_dark = 0x7f0801c8;
    public static final int ic_mr_button_connecting_23_light = 0x7f0801c9;
    public static final int ic_mr_button_connecting_24_dark = 0x7f0801ca;
    public static final int ic_mr_button_connecting_24_light = 0x7f0801cb;
    public static final int ic_mr_button_connecting_25_dark = 0x7f0801cc;
    public static final int ic_mr_button_connecting_25_light = 0x7f0801cd;
    public static final int ic_mr_button_connecting_26_dark = 0x7f0801ce;
    public static final int ic_mr_button_connecting_26_light = 0x7f0801cf;
    public static final int ic_mr_button_connecting_27_dark = 0x7f0801d0;
    public static final int ic_mr_button_connecting_27_light = 0x7f0801d1;
    public static final int ic_mr_button_connecting_28_dark = 0x7f0801d2;
    public static final int ic_mr_button_connecting_28_light = 0x7f0801d3;
    public static final int ic_mr_button_connecting_29_dark = 0x7f0801d4;
    public static final int ic_mr_button_connecting_29_light = 0x7f0801d5;
    public static final int ic_mr_button_connecting_30_dark = 0x7f0801d6;
    public static final int ic_mr_button_connecting_30_light = 0x7f0801d7;
    /**
     * The disabled and disconnected pairs keep the dark-then-light adjacency on 0x7f0801d8 through
     * 0x7f0801db.
     */
    public static final int ic_mr_button_disabled_dark = 0x7f0801d8;
    public static final int ic_mr_button_disabled_light = 0x7f0801d9;
    public static final int ic_mr_button_disconnected_dark = 0x7f0801da;
    public static final int ic_mr_button_disconnected_light = 0x7f0801db;
    /**
     * Has no dark or light twin. Its value, 0x7f0801dc, closes the unbroken stretch that began at
     * 0x7f08015c with the first connected frame.
     */
    public static final int ic_mr_button_grey = 0x7f0801dc;
    /**
     * Here light is not dark + 1: speaker_dark is 0x7f0801ef and speaker_light is 0x7f0801f2. The
     * two speaker_group entries sit between them because their names sort between speaker_dark and
     * speaker_light. The tv pair that follows is adjacent again.
     */
    public static final int ic_vol_type_speaker_dark = 0x7f0801ef;
    public static final int ic_vol_type_speaker_group_dark = 0x7f0801f0;
    public static final int ic_vol_type_speaker_group_light = 0x7f0801f1;
    public static final int ic_vol_type_speaker_light = 0x7f0801f2;
    public static final int ic_vol_type_tv_dark = 0x7f0801f3;
    public static final int ic_vol_type_tv_light = 0x7f0801f4;
    /**
     * Starts a run of 20 consecutive values, 0x7f08020f through 0x7f080222 (0x222 - 0x20f + 1 =
     * 20), one per line down to the audiotrack pair.
     */
    public static final int mr_button_connected_dark = 0x7f08020f;
    public static final int mr_button_connected_light = 0x7f080210;
    public static final int mr_button_connecting_dark = 0x7f080211;
    public static final int mr_button_connecting_light = 0x7f080212;
    public static final int mr_button_dark = 0x7f080213;
    public static final int mr_button_light = 0x7f080214;
    public static final int mr_dialog_close_dark = 0x7f080215;
    public static final int mr_dialog_close_light = 0x7f080216;
    public static final int mr_dialog_material_background_dark = 0x7f080217;
    public static final int mr_dialog_material_background_light = 0x7f080218;
    /**
     * These single collapse and expand entries, at 0x219 and 0x21a, are separate constants from
     * the sixteen-frame ic_group runs above, and they carry no frame number.
     */
    public static final int mr_group_collapse = 0x7f080219;
    public static final int mr_group_expand = 0x7f08021a;
    public static final int mr_media_pause_dark = 0x7f08021b;
    public static final int mr_media_pause_light = 0x7f08021c;
    public static final int mr_media_play_dark = 0x7f08021d;
    public static final int mr_media_play_light = 0x7f08021e;
    public static final int mr_media_stop_dark = 0x7f08021f;
    public static final int mr_media_stop_light = 0x7f080220;
    public static final int mr_vol_type_audiotrack_dark = 0x7f080221;
    public static final int mr_vol_type_audiotrack_light = 0x7f080222;
    /**
     * Twelve notification entries follow on consecutive values from 0x7f080228 to 0x7f080233.
     * Inside the group, bg_low and its variants come before bg_normal, as their names sort.
     */
    public static final int notification_action_background = 0x7f080228;
    public static final int notification_bg = 0x7f080229;
    public static final int notification_bg_low = 0x7f08022a;
    public static final int notification_bg_low_normal = 0x7f08022b;
    public static final int notification_bg_low_pressed = 0x7f08022c;
    public static final int notification_bg_normal = 0x7f08022d;
    public static final int notification_bg_normal_pressed = 0x7f08022e;
    public static final int notification_icon_background = 0x7f08022f;
    public static final int notification_template_icon_bg = 0x7f080230;
    public static final int notification_template_icon_low_bg = 0x7f080231;
    public static final int notification_tile_bg = 0x7f080232;
    public static final int notify_panel_notification_icon_bg = 0x7f080233;
    /**
     * The tooltip pair closes the table. Its light entry, 0x7f080280, is the largest value in the
     * class, and dark sits one below it.
     */
    public static final int tooltip_frame_dark = 0x7f08027f;
    public static final int tooltip_frame_light = 0x7f080280;
}
