/*
 * Maps drawable names to fixed int identifiers for the com.syribex.xoadsdk package, so other code
 * can refer to a drawable by a named constant instead of a bare number. The class has only static
 * final int fields and no methods, so there is nothing to set up and no call order to keep. Every
 * value shares the upper 16 bits 0x7f06 and differs only in the lower 16 bits. Under Android's
 * resource identifier layout, that places each entry in one package and one resource type. Values
 * rise strictly from the first field to the last, so no two names share an identifier.
 */
package com.syribex.xoadsdk;

/**
 * Declared final, so it cannot be subclassed. Java supplies a default public constructor because
 * none is written, but an instance would hold nothing, since every member is static. The dollar
 * sign is part of the class name as declared, so references must use exactly this spelling.
 */
public final class R$drawable {
    /**
     * Each field is a constant variable, meaning static final with a constant initializer, so the
     * Java compiler copies its value into every class that reads it. Editing a number here
     * therefore changes nothing in callers that were already compiled until they are rebuilt
     * against this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f060001;
    public static final int abc_action_bar_item_background_material = 0x7f060002;
    public static final int abc_btn_borderless_material = 0x7f060003;
    public static final int abc_btn_check_material = 0x7f060004;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f060005;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f060006;
    public static final int abc_btn_colored_material = 0x7f060007;
    public static final int abc_btn_default_mtrl_shape = 0x7f060008;
    public static final int abc_btn_radio_material = 0x7f060009;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f06000a;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f06000b;
    /**
     * The suffixes 00001 and 00012 exist only in the names. The identifiers are still consecutive,
     * 0x7f06000c then 0x7f06000d, so the digits in a name say nothing about its value.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f06000c;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f06000d;
    public static final int abc_cab_background_internal_bg = 0x7f06000e;
    public static final int abc_cab_background_top_material = 0x7f06000f;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f060010;
    public static final int abc_control_background_material = 0x7f060011;
    public static final int abc_dialog_material_background = 0x7f060012;
    public static final int abc_edit_text_material = 0x7f060013;
    public static final int abc_ic_ab_back_material = 0x7f060014;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f060015;
    public static final int abc_ic_clear_material = 0x7f060016;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f060017;
    public static final int abc_ic_go_search_api_material = 0x7f060018;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f060019;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f06001a;
    public static final int abc_ic_menu_overflow_material = 0x7f06001b;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f06001c;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f06001d;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f06001e;
    public static final int abc_ic_search_api_material = 0x7f06001f;
    public static final int abc_ic_star_black_16dp = 0x7f060020;
    public static final int abc_ic_star_black_36dp = 0x7f060021;
    public static final int abc_ic_star_black_48dp = 0x7f060022;
    public static final int abc_ic_star_half_black_16dp = 0x7f060023;
    public static final int abc_ic_star_half_black_36dp = 0x7f060024;
    public static final int abc_ic_star_half_black_48dp = 0x7f060025;
    public static final int abc_ic_voice_search_api_material = 0x7f060026;
    public static final int abc_item_background_holo_dark = 0x7f060027;
    public static final int abc_item_background_holo_light = 0x7f060028;
    public static final int abc_list_divider_material = 0x7f060029;
    public static final int abc_list_divider_mtrl_alpha = 0x7f06002a;
    public static final int abc_list_focused_holo = 0x7f06002b;
    public static final int abc_list_longpressed_holo = 0x7f06002c;
    public static final int abc_list_pressed_holo_dark = 0x7f06002d;
    public static final int abc_list_pressed_holo_light = 0x7f06002e;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f06002f;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f060030;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f060031;
    public static final int abc_list_selector_disabled_holo_light = 0x7f060032;
    public static final int abc_list_selector_holo_dark = 0x7f060033;
    public static final int abc_list_selector_holo_light = 0x7f060034;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f060035;
    public static final int abc_popup_background_mtrl_mult = 0x7f060036;
    public static final int abc_ratingbar_indicator_material = 0x7f060037;
    public static final int abc_ratingbar_material = 0x7f060038;
    public static final int abc_ratingbar_small_material = 0x7f060039;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f06003a;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f06003b;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f06003c;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f06003d;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f06003e;
    public static final int abc_seekbar_thumb_material = 0x7f06003f;
    public static final int abc_seekbar_tick_mark_material = 0x7f060040;
    public static final int abc_seekbar_track_material = 0x7f060041;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f060042;
    public static final int abc_spinner_textfield_background_material = 0x7f060043;
    public static final int abc_switch_thumb_material = 0x7f060044;
    public static final int abc_switch_track_mtrl_alpha = 0x7f060045;
    public static final int abc_tab_indicator_material = 0x7f060046;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f060047;
    public static final int abc_text_cursor_material = 0x7f060048;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f060049;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f06004a;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f06004b;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f06004c;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f06004d;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f06004e;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f06004f;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f060050;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f060051;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f060052;
    public static final int abc_textfield_search_material = 0x7f060053;
    /**
     * From the first field through this one, the identifiers run without a break from 0x7f060001
     * to 0x7f060054, one per line. In this stretch, names that are neighbours by line differ by
     * exactly 1.
     */
    public static final int abc_vector_test = 0x7f060054;
    public static final int ad_boder = 0x7f060055;
    /**
     * The step from ad_boder at 0x7f060055 to back at 0x7f060066 is 0x11, which is 17, not 1.
     * Identifiers are not contiguous across the class, so code must never compute one drawable's
     * identifier by adding an offset to another's.
     */
    public static final int back = 0x7f060066;
    public static final int bg_button_normal = 0x7f06006b;
    public static final int bg_button_pressed = 0x7f06006c;
    public static final int bg_comm = 0x7f06006d;
    public static final int bg_down = 0x7f06006e;
    public static final int bg_round_corner = 0x7f06006f;
    public static final int bg_up = 0x7f060070;
    /**
     * black, blue, gray and red are drawable identifiers like every other field here, not ARGB
     * colour values. Passing one where a colour int is expected would draw whatever colour these
     * bits happen to encode.
     */
    public static final int black = 0x7f060071;
    public static final int blue = 0x7f060072;
    /**
     * button_selector sits at 0x7f06007a, right after blue at 0x7f060072, a jump of 8. This is
     * another place where names that are neighbours are not numeric neighbours.
     */
    public static final int button_selector = 0x7f06007a;
    public static final int checkbox_normal = 0x7f06007d;
    public static final int checkbox_pressed = 0x7f06007e;
    public static final int checkbox_selector = 0x7f06007f;
    public static final int close = 0x7f060082;
    public static final int exitdialog_pressedbtn_left = 0x7f0600a5;
    public static final int exitdialog_pressedbtn_pressed = 0x7f0600a6;
    public static final int exitdialog_pressedbtn_right = 0x7f0600a7;
    /**
     * The gdt_ group fills 26 consecutive values, from 0x7f0600b3 through 0x7f0600cc. Within this
     * group, order by name and order by number agree entry for entry.
     */
    public static final int gdt_background_button = 0x7f0600b3;
    public static final int gdt_background_circle = 0x7f0600b4;
    public static final int gdt_ic_back = 0x7f0600b5;
    public static final int gdt_ic_browse = 0x7f0600b6;
    public static final int gdt_ic_download = 0x7f0600b7;
    public static final int gdt_ic_enter_fullscreen = 0x7f0600b8;
    public static final int gdt_ic_exit_fullscreen = 0x7f0600b9;
    public static final int gdt_ic_express_back_to_port = 0x7f0600ba;
    public static final int gdt_ic_express_close = 0x7f0600bb;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f0600bc;
    public static final int gdt_ic_express_pause = 0x7f0600bd;
    public static final int gdt_ic_express_play = 0x7f0600be;
    public static final int gdt_ic_express_volume_off = 0x7f0600bf;
    public static final int gdt_ic_express_volume_on = 0x7f0600c0;
    public static final int gdt_ic_native_back = 0x7f0600c1;
    public static final int gdt_ic_native_download = 0x7f0600c2;
    public static final int gdt_ic_native_volume_off = 0x7f0600c3;
    public static final int gdt_ic_native_volume_on = 0x7f0600c4;
    public static final int gdt_ic_pause = 0x7f0600c5;
    public static final int gdt_ic_play = 0x7f0600c6;
    public static final int gdt_ic_progress_thumb_normal = 0x7f0600c7;
    public static final int gdt_ic_replay = 0x7f0600c8;
    public static final int gdt_ic_seekbar_background = 0x7f0600c9;
    public static final int gdt_ic_seekbar_progress = 0x7f0600ca;
    public static final int gdt_ic_volume_off = 0x7f0600cb;
    public static final int gdt_ic_volume_on = 0x7f0600cc;
    public static final int gray = 0x7f0600d0;
    /**
     * ic_launcher_background and ic_launcher_foreground take adjacent values, 0x7f0600f0 and
     * 0x7f0600f1. They are still separate identifiers, and each must be looked up by its own name.
     */
    public static final int ic_launcher_background = 0x7f0600f0;
    public static final int ic_launcher_foreground = 0x7f0600f1;
    public static final int icon_down = 0x7f0600f5;
    public static final int icon_key = 0x7f0600f6;
    public static final int icon_user = 0x7f0600fb;
    public static final int logo = 0x7f060110;
    public static final int msp_demo_title = 0x7f06017b;
    public static final int msp_demo_title_bg = 0x7f06017c;
    /**
     * The notification_ and notify_ names take 12 unbroken values, 0x7f06017d to 0x7f060188. This
     * follows a jump of 0x6b, which is 107, after msp_demo_title_bg at 0x7f06017c.
     */
    public static final int notification_action_background = 0x7f06017d;
    public static final int notification_bg = 0x7f06017e;
    public static final int notification_bg_low = 0x7f06017f;
    public static final int notification_bg_low_normal = 0x7f060180;
    public static final int notification_bg_low_pressed = 0x7f060181;
    public static final int notification_bg_normal = 0x7f060182;
    public static final int notification_bg_normal_pressed = 0x7f060183;
    public static final int notification_icon_background = 0x7f060184;
    public static final int notification_template_icon_bg = 0x7f060185;
    public static final int notification_template_icon_low_bg = 0x7f060186;
    public static final int notification_tile_bg = 0x7f060187;
    public static final int notify_panel_notification_icon_bg = 0x7f060188;
    /**
     * The names skip from pay_bk_0 to pay_bk_2, yet their values, 0x7f06018e and 0x7f06018f, are
     * adjacent. The digit in a name therefore does not predict the identifier, and no value
     * between these two is free for a pay_bk_1 field.
     */
    public static final int pay_bk_0 = 0x7f06018e;
    public static final int pay_bk_2 = 0x7f06018f;
    public static final int pay_bk_3 = 0x7f060190;
    public static final int pay_bk_4 = 0x7f060191;
    public static final int pay_close = 0x7f060192;
    public static final int pay_exitdialog_selector_left = 0x7f060193;
    public static final int pay_exitdialog_selector_right = 0x7f060194;
    public static final int pay_selector_click_color = 0x7f060195;
    public static final int pay_wx = 0x7f060196;
    public static final int pay_zfb = 0x7f060197;
    public static final int red = 0x7f0601a6;
    /**
     * The six step entries run from 0x7f0601b6 to 0x7f0601bb, each as a noselected value followed
     * by a selected value. For step2, for example, 0x7f0601b8 plus 1 gives 0x7f0601b9. Even so,
     * callers should fetch both by name rather than depend on that arithmetic holding.
     */
    public static final int step1_noselected = 0x7f0601b6;
    public static final int step1_selected = 0x7f0601b7;
    public static final int step2_noselected = 0x7f0601b8;
    public static final int step2_selected = 0x7f0601b9;
    public static final int step3_noselected = 0x7f0601ba;
    public static final int step3_selected = 0x7f0601bb;
    /**
     * The two tooltip frames, dark and light, are separate identifiers, 0x7f0601c1 and 0x7f0601c2.
     * Choosing between them is left to whatever code reads them.
     */
    public static final int tooltip_frame_dark = 0x7f0601c1;
    public static final int tooltip_frame_light = 0x7f0601c2;
    /**
     * From here to the end of the class, the xo_ and ys_ names take 37 consecutive values,
     * 0x7f06024a through 0x7f06026e. The run begins after a jump of 0x88, which is 136, from
     * tooltip_frame_light at 0x7f0601c2.
     */
    public static final int xo_center_background_gradient = 0x7f06024a;
    public static final int xo_center_code_blue = 0x7f06024b;
    public static final int xo_center_code_hui = 0x7f06024c;
    public static final int xo_center_dialog_bg = 0x7f06024d;
    public static final int xo_center_input_btn = 0x7f06024e;
    public static final int xo_center_invit_btn = 0x7f06024f;
    public static final int xo_center_invit_green_btn = 0x7f060250;
    public static final int xo_center_invit_yellow_btn = 0x7f060251;
    public static final int xo_center_invitation_btn = 0x7f060252;
    public static final int xo_center_open_rpg_bg = 0x7f060253;
    public static final int xo_center_open_rpg_btn = 0x7f060254;
    /**
     * Among the xo_center_ entries, ordering by name and by number agree. For example,
     * open_rpg_bg, open_rpg_btn and open_rpg_c hold 0x7f060253, 0x7f060254 and 0x7f060255.
     */
    public static final int xo_center_open_rpg_c = 0x7f060255;
    public static final int xo_center_red_close = 0x7f060256;
    public static final int xo_center_red_icon = 0x7f060257;
    public static final int xo_center_red_invi_bg = 0x7f060258;
    public static final int xo_center_red_line = 0x7f060259;
    public static final int xo_center_red_tixian_back = 0x7f06025a;
    public static final int xo_center_red_tixian_bg = 0x7f06025b;
    public static final int xo_center_red_tixian_btn = 0x7f06025c;
    public static final int xo_center_red_tixian_lg_icon = 0x7f06025d;
    public static final int xo_center_red_tixian_lg_point = 0x7f06025e;
    public static final int xo_center_red_tixian_select = 0x7f06025f;
    public static final int xo_center_red_tixian_top = 0x7f060260;
    /**
     * xo_center_redbg follows the xo_center_red_ entries at 0x7f060261, even though its name
     * shares the red prefix. In this file, underscore names such as red_tixian_top sort and number
     * before redbg.
     */
    public static final int xo_center_redbg = 0x7f060261;
    public static final int xo_center_sub_btn = 0x7f060262;
    public static final int xo_pay = 0x7f060263;
    /**
     * The double underscores in xo_red_p_close__btn and xo_red_p_ok__btn are part of the
     * identifiers. A reference spelled with a single underscore names a field that does not exist
     * in this class and will not compile.
     */
    public static final int xo_red_p_close__btn = 0x7f060264;
    public static final int xo_red_p_ok__btn = 0x7f060265;
    public static final int ys_back = 0x7f060266;
    public static final int ys_bg_button_normal = 0x7f060267;
    public static final int ys_bg_button_pressed = 0x7f060268;
    public static final int ys_bg_comm = 0x7f060269;
    public static final int ys_bg_sdk_button_normal = 0x7f06026a;
    public static final int ys_btn_phone = 0x7f06026b;
    public static final int ys_btn_phone_code = 0x7f06026c;
    public static final int ys_button_selector = 0x7f06026d;
    /**
     * ys_exit_bg holds 0x7f06026e, the largest value in the class. Any new entry must not reuse an
     * existing value, because two names with one identifier could not be told apart by any lookup
     * that goes by number.
     */
    public static final int ys_exit_bg = 0x7f06026e;
}
