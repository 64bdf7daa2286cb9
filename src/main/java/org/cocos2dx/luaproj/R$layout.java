/*
 * Maps each layout resource name to the int ID that Android's resource table gives it, so code can
 * pass a name such as activity_main where an API expects a layout ID. The constants hold no state
 * and call nothing; their one contract is that each value matches the entry for that name in the
 * packaged resources. IDs follow the platform's 0xPPTTEEEE form: package byte 0x7f, type byte 0x09
 * for every layout here, and a 16-bit entry index that runs without gaps from 0x0000 to 0x00e6,
 * one per constant.
 */
package org.cocos2dx.luaproj;

/**
 * Holds only static final int fields set from literals, so they are compile-time constants: javac
 * copies each value into every class that reads it, and a class compiled against an older value
 * keeps the old number until it is rebuilt. No constructor is declared, so the default public one
 * exists, but an instance carries nothing.
 */
public final class R$layout {
    /**
     * Entry index 0: 0x7f090000 splits into package 0x7f, type 0x09 and entry 0x0000. Each
     * following constant is exactly one greater, in the order the names sort. A value edited by
     * hand would no longer match the table entry for its name, so a lookup with it would load
     * another layout or fail.
     */
    public static final int abc_action_bar_title_item=0x7f090000;
    public static final int abc_action_bar_up_container=0x7f090001;
    public static final int abc_action_menu_item_layout=0x7f090002;
    public static final int abc_action_menu_layout=0x7f090003;
    public static final int abc_action_mode_bar=0x7f090004;
    public static final int abc_action_mode_close_item_material=0x7f090005;
    public static final int abc_activity_chooser_view=0x7f090006;
    public static final int abc_activity_chooser_view_list_item=0x7f090007;
    public static final int abc_alert_dialog_button_bar_material=0x7f090008;
    public static final int abc_alert_dialog_material=0x7f090009;
    public static final int abc_alert_dialog_title_material=0x7f09000a;
    public static final int abc_cascading_menu_item_layout=0x7f09000b;
    public static final int abc_dialog_title_material=0x7f09000c;
    public static final int abc_expanded_menu_layout=0x7f09000d;
    public static final int abc_list_menu_item_checkbox=0x7f09000e;
    public static final int abc_list_menu_item_icon=0x7f09000f;
    public static final int abc_list_menu_item_layout=0x7f090010;
    public static final int abc_list_menu_item_radio=0x7f090011;
    public static final int abc_popup_menu_header_item_layout=0x7f090012;
    public static final int abc_popup_menu_item_layout=0x7f090013;
    public static final int abc_screen_content_include=0x7f090014;
    public static final int abc_screen_simple=0x7f090015;
    public static final int abc_screen_simple_overlay_action_mode=0x7f090016;
    public static final int abc_screen_toolbar=0x7f090017;
    public static final int abc_search_dropdown_item_icons_2line=0x7f090018;
    public static final int abc_search_view=0x7f090019;
    public static final int abc_select_dialog_material=0x7f09001a;
    public static final int abc_tooltip=0x7f09001b;
    /**
     * 0x1c is 28, so 28 names sort ahead of activity_login; activity_login_auto follows at 0x1d
     * because a name that is a prefix of another sorts first.
     */
    public static final int activity_login=0x7f09001c;
    public static final int activity_login_auto=0x7f09001d;
    public static final int activity_main=0x7f09001e;
    public static final int activity_p_splash=0x7f09001f;
    public static final int activity_pay=0x7f090020;
    public static final int activity_realname=0x7f090021;
    public static final int activity_realname_desc=0x7f090022;
    public static final int activity_regist=0x7f090023;
    public static final int activity_webview=0x7f090024;
    public static final int activity_with_draw_history=0x7f090025;
    /**
     * Entries keep rising by one across the change of prefix: activity_with_draw_history is 0x25
     * and appdownloader_notification_layout is 0x26, because at the second character 'c' sorts
     * before 'p'.
     */
    public static final int appdownloader_notification_layout=0x7f090026;
    public static final int autologin=0x7f090027;
    public static final int buttonmoney=0x7f090028;
    public static final int channel_auto_login=0x7f090029;
    public static final int dialog_waiting=0x7f09002a;
    public static final int dlg_dislike_custom=0x7f09002b;
    public static final int fragment_template=0x7f09002c;
    public static final int g_inviation_input_code=0x7f09002d;
    public static final int g_invitation_list=0x7f09002e;
    public static final int g_invitation_page=0x7f09002f;
    public static final int g_txrule_page=0x7f090030;
    public static final int gameover=0x7f090031;
    public static final int gamerevive=0x7f090032;
    public static final int gamermbrevive=0x7f090033;
    /**
     * The five gdtad_sdk_ names take 0x34 through 0x38; every entry index in this class is
     * distinct, so a caller choosing among these layouts by constant always gets a different int
     * for each.
     */
    public static final int gdtad_sdk_express_banner=0x7f090034;
    public static final int gdtad_sdk_express_intersitial=0x7f090035;
    public static final int gdtad_sdk_express_rewardvideo=0x7f090036;
    public static final int gdtad_sdk_native_unified_ad_premovie=0x7f090037;
    public static final int gdtad_sdk_splash=0x7f090038;
    public static final int get_level_rpg_page=0x7f090039;
    public static final int getreward=0x7f09003a;
    public static final int logingame=0x7f09003b;
    public static final int logingamenew=0x7f09003c;
    public static final int logingamenewwx=0x7f09003d;
    /**
     * The mimo_ names take entries 0x3e to 0x4d, which is sixteen IDs (0x4d minus 0x3e is 15, plus
     * one).
     */
    public static final int mimo_banner_item_image=0x7f09003e;
    public static final int mimo_banner_view_layout=0x7f09003f;
    public static final int mimo_banner_view_layout_bata=0x7f090040;
    public static final int mimo_interstitial_view_horizontal=0x7f090041;
    public static final int mimo_interstitial_view_horizontal_no_title=0x7f090042;
    public static final int mimo_interstitial_view_vertical=0x7f090043;
    public static final int mimo_interstitial_view_vertical_no_title=0x7f090044;
    public static final int mimo_reward_activity=0x7f090045;
    public static final int mimo_reward_item_icon=0x7f090046;
    public static final int mimo_reward_view_end_page_landscape=0x7f090047;
    public static final int mimo_reward_view_end_page_portrait=0x7f090048;
    public static final int mimo_reward_view_end_page_portrait_video=0x7f090049;
    public static final int mimo_reward_view_media_controller=0x7f09004a;
    public static final int mimo_reward_view_video_ad=0x7f09004b;
    public static final int mimo_splash_view_ad=0x7f09004c;
    public static final int mimo_view_webview=0x7f09004d;
    /**
     * The mio_ names come after every mimo_ name because at the third character 'm' sorts before
     * 'o'; they take 0x4e to 0x6d, thirty-two entries.
     */
    public static final int mio_activity_paylist=0x7f09004e;
    public static final int mio_ad_splash=0x7f09004f;
    public static final int mio_auto_login=0x7f090050;
    public static final int mio_base_webview=0x7f090051;
    public static final int mio_dialog_cancel_login=0x7f090052;
    public static final int mio_dialog_download_failure=0x7f090053;
    public static final int mio_dialog_download_service=0x7f090054;
    public static final int mio_dialog_install=0x7f090055;
    public static final int mio_dialog_login_error=0x7f090056;
    public static final int mio_dialog_login_failure=0x7f090057;
    public static final int mio_dialog_login_time_out=0x7f090058;
    public static final int mio_dialog_pay_fail=0x7f090059;
    public static final int mio_dialog_verify_tip=0x7f09005a;
    public static final int mio_dialog_verify_visitor=0x7f09005b;
    public static final int mio_download_progress=0x7f09005c;
    public static final int mio_fault_notice_view=0x7f09005d;
    public static final int mio_float_image=0x7f09005e;
    public static final int mio_float_new_msg_layout=0x7f09005f;
    public static final int mio_float_window=0x7f090060;
    public static final int mio_float_window_close=0x7f090061;
    public static final int mio_float_window_hide=0x7f090062;
    public static final int mio_item_pay=0x7f090063;
    public static final int mio_layout_anti_alert=0x7f090064;
    public static final int mio_layout_float_view=0x7f090065;
    public static final int mio_layout_splash=0x7f090066;
    public static final int mio_login=0x7f090067;
    public static final int mio_login_gride_view_item=0x7f090068;
    public static final int mio_mifloat_menu_layout=0x7f090069;
    public static final int mio_mifloat_meun_icon_item=0x7f09006a;
    public static final int mio_notice_image_dialog=0x7f09006b;
    public static final int mio_notice_text_dialog=0x7f09006c;
    public static final int mio_payment_result_fail_layout=0x7f09006d;
    /**
     * The notification_ names take fifteen entries, 0x6e to 0x7c.
     */
    public static final int notification_action=0x7f09006e;
    public static final int notification_action_tombstone=0x7f09006f;
    public static final int notification_media_action=0x7f090070;
    public static final int notification_media_cancel_action=0x7f090071;
    public static final int notification_template_big_media=0x7f090072;
    public static final int notification_template_big_media_custom=0x7f090073;
    public static final int notification_template_big_media_narrow=0x7f090074;
    public static final int notification_template_big_media_narrow_custom=0x7f090075;
    public static final int notification_template_custom_big=0x7f090076;
    public static final int notification_template_icon_group=0x7f090077;
    public static final int notification_template_lines_media=0x7f090078;
    public static final int notification_template_media=0x7f090079;
    public static final int notification_template_media_custom=0x7f09007a;
    public static final int notification_template_part_chronometer=0x7f09007b;
    public static final int notification_template_part_time=0x7f09007c;
    /**
     * The seven pangolin_sdk_ names take 0x7d to 0x83, just after the last notification_ entry.
     */
    public static final int pangolin_sdk_draw_native_video=0x7f09007d;
    public static final int pangolin_sdk_express_banner=0x7f09007e;
    public static final int pangolin_sdk_express_intersitial=0x7f09007f;
    public static final int pangolin_sdk_express_video=0x7f090080;
    public static final int pangolin_sdk_quit_dialog=0x7f090081;
    public static final int pangolin_sdk_splash=0x7f090082;
    public static final int pangolin_sdk_unified_view=0x7f090083;
    /**
     * The suffixes l and p are used as they stand; each names its own layout, 0x84 and 0x85, so
     * code must pick the constant itself rather than derive one from the other.
     */
    public static final int pay_choose_dialog_l=0x7f090084;
    public static final int pay_choose_dialog_p=0x7f090085;
    public static final int pay_choose_exitdialog=0x7f090086;
    public static final int pay_ts_dialog=0x7f090087;
    public static final int popup=0x7f090088;
    public static final int resourcebar=0x7f090089;
    public static final int reward_fly=0x7f09008a;
    public static final int select_dialog_item_material=0x7f09008b;
    public static final int select_dialog_multichoice_material=0x7f09008c;
    public static final int select_dialog_singlechoice_material=0x7f09008d;
    public static final int support_simple_spinner_dropdown_item=0x7f09008e;
    /**
     * Sort order is by character code: tt_activity_full_video (0x8f) comes first as a prefix, then
     * tt_activity_full_video_new_bar_3_style (0x90) before tt_activity_full_video_newstyle (0x91),
     * because after "_new" the '_' (0x5F) sorts before 's' (0x73).
     */
    public static final int tt_activity_full_video=0x7f09008f;
    public static final int tt_activity_full_video_new_bar_3_style=0x7f090090;
    public static final int tt_activity_full_video_newstyle=0x7f090091;
    public static final int tt_activity_reward_and_full_video_bar=0x7f090092;
    public static final int tt_activity_reward_and_full_video_new_bar=0x7f090093;
    public static final int tt_activity_reward_video_newstyle=0x7f090094;
    public static final int tt_activity_rewardvideo=0x7f090095;
    public static final int tt_activity_rewardvideo_new_bar_3_style=0x7f090096;
    public static final int tt_activity_ttlandingpage=0x7f090097;
    public static final int tt_activity_ttlandingpage_playable=0x7f090098;
    public static final int tt_activity_videolandingpage=0x7f090099;
    public static final int tt_app_detail_dialog=0x7f09009a;
    public static final int tt_app_detail_full_dialog=0x7f09009b;
    public static final int tt_app_detail_full_dialog_list_head=0x7f09009c;
    public static final int tt_app_detail_listview_item=0x7f09009d;
    public static final int tt_app_privacy_dialog=0x7f09009e;
    public static final int tt_backup_ad=0x7f09009f;
    /**
     * tt_backup_ad is 0x9f, tt_backup_ad1 is 0xa0 and tt_backup_ad2 is 0xa1: the bare name sorts
     * first as a prefix, then the digits in order; the carry from 0x9f to 0xa0 is just the next
     * entry.
     */
    public static final int tt_backup_ad1=0x7f0900a0;
    public static final int tt_backup_ad2=0x7f0900a1;
    public static final int tt_backup_banner_layout1=0x7f0900a2;
    public static final int tt_backup_banner_layout2=0x7f0900a3;
    public static final int tt_backup_banner_layout3=0x7f0900a4;
    public static final int tt_backup_draw=0x7f0900a5;
    public static final int tt_backup_feed_horizontal=0x7f0900a6;
    public static final int tt_backup_feed_img_group=0x7f0900a7;
    public static final int tt_backup_feed_img_small=0x7f0900a8;
    public static final int tt_backup_feed_vertical=0x7f0900a9;
    public static final int tt_backup_feed_video=0x7f0900aa;
    public static final int tt_backup_full_reward=0x7f0900ab;
    public static final int tt_backup_insert_layout1=0x7f0900ac;
    public static final int tt_backup_insert_layout2=0x7f0900ad;
    public static final int tt_backup_insert_layout3=0x7f0900ae;
    public static final int tt_browser_download_layout=0x7f0900af;
    public static final int tt_browser_titlebar=0x7f0900b0;
    public static final int tt_browser_titlebar_for_dark=0x7f0900b1;
    public static final int tt_common_download_dialog=0x7f0900b2;
    public static final int tt_custom_dailog_layout=0x7f0900b3;
    public static final int tt_dialog_listview_item=0x7f0900b4;
    public static final int tt_dislike_comment_layout=0x7f0900b5;
    public static final int tt_dislike_dialog_layout=0x7f0900b6;
    public static final int tt_dislike_dialog_layout1=0x7f0900b7;
    public static final int tt_dislike_dialog_layout2=0x7f0900b8;
    public static final int tt_dislike_flowlayout_tv=0x7f0900b9;
    public static final int tt_insert_ad_layout=0x7f0900ba;
    public static final int tt_install_dialog_layout=0x7f0900bb;
    public static final int tt_native_video_ad_view=0x7f0900bc;
    public static final int tt_native_video_img_cover_layout=0x7f0900bd;
    public static final int tt_playable_loading_layout=0x7f0900be;
    public static final int tt_splash_view=0x7f0900bf;
    public static final int tt_top_full_1=0x7f0900c0;
    public static final int tt_top_reward_1=0x7f0900c1;
    public static final int tt_top_reward_dislike_2=0x7f0900c2;
    public static final int tt_video_ad_cover_layout=0x7f0900c3;
    public static final int tt_video_detail_layout=0x7f0900c4;
    public static final int tt_video_draw_btn_layout=0x7f0900c5;
    public static final int tt_video_play_layout_for_live=0x7f0900c6;
    public static final int tt_video_traffic_tip=0x7f0900c7;
    public static final int tt_video_traffic_tips_layout=0x7f0900c8;
    /**
     * The ttdownloader_ names come after all tt_ names because at the third character '_' (0x5F)
     * sorts before 'd' (0x64), so they start at 0xc9, right after tt_video_traffic_tips_layout at
     * 0xc8.
     */
    public static final int ttdownloader_dialog_apk_install_guide=0x7f0900c9;
    public static final int ttdownloader_dialog_reserve_wifi=0x7f0900ca;
    public static final int ttdownloader_layout_install_hijack_huawei=0x7f0900cb;
    public static final int ttdownloader_layout_install_hijack_kllk=0x7f0900cc;
    public static final int ttdownloader_layout_install_hijack_vivo=0x7f0900cd;
    public static final int ttdownloader_layout_install_hijack_xiaomi=0x7f0900ce;
    /**
     * The three user_ names, 0xcf to 0xd1, precede usercenter at 0xd2 because '_' sorts before
     * 'c'.
     */
    public static final int user_about_activity=0x7f0900cf;
    public static final int user_about_dialog=0x7f0900d0;
    public static final int user_webview_dialog=0x7f0900d1;
    public static final int usercenter=0x7f0900d2;
    public static final int with_draw_history_item=0x7f0900d3;
    public static final int withdraw=0x7f0900d4;
    /**
     * The xo_ names run from 0xd5 to 0xe2, fourteen entries.
     */
    public static final int xo_login_loading_view=0x7f0900d5;
    public static final int xo_red_bangding_view=0x7f0900d6;
    public static final int xo_red_center=0x7f0900d7;
    public static final int xo_red_def_list=0x7f0900d8;
    public static final int xo_red_getmoney=0x7f0900d9;
    public static final int xo_red_getpackage_page=0x7f0900da;
    public static final int xo_red_input_code=0x7f0900db;
    public static final int xo_red_invitation_page=0x7f0900dc;
    public static final int xo_red_loading=0x7f0900dd;
    public static final int xo_red_money_list=0x7f0900de;
    public static final int xo_red_openpackage_page=0x7f0900df;
    public static final int xo_red_permission=0x7f0900e0;
    public static final int xo_red_sdk_express_infoflow=0x7f0900e1;
    public static final int xo_red_soft_update=0x7f0900e2;
    /**
     * ys_activity_realname (0xe3) matches activity_realname (0x21) apart from the prefix, but they
     * are two separate layouts with separate IDs, so swapping one constant for the other loads a
     * different layout.
     */
    public static final int ys_activity_realname=0x7f0900e3;
    public static final int ys_activity_realname_desc=0x7f0900e4;
    public static final int ys_dialog_waiting=0x7f0900e5;
    /**
     * This is the last entry, 0x7f0900e6, index 230, so the class holds 231 IDs numbered 0 to 230
     * with no gaps; an entry index can go no higher than 0xffff within its 16-bit field.
     */
    public static final int ys_permission_dialog=0x7f0900e6;
}
