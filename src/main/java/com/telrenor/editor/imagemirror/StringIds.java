/*
 * Holds int constants that name string entries. The shown code passes applying_effect to
 * Context.getString to fetch its text. Each field is a static final int set from a literal, so
 * every use is compiled in as the bare number, and a changed value takes effect only in callers
 * that are recompiled. There is no state or code, and nothing needs calling first.
 */
package com.telrenor.editor.imagemirror;

/**
 * The class is final but keeps the default public constructor; an instance carries nothing, so the
 * constants are read through the class name.
 */
public final class StringIds {
    /**
     * These single-name declarations are not sorted by value, so their order carries no meaning;
     * callers refer to each field by name.
     */
    public static final int accept = 2131165201;
    public static final int action_about_summury = 2131165257;
    public static final int action_settings = 2131165245;
    public static final int action_about = 2131165256;
    public static final int action_more_apps = 2131165258;
    public static final int action_more_apps_summury = 2131165259;
    public static final int activity_color_request = 2131165240;
    public static final int activity_crop_request = 2131165239;
    public static final int activity_mirror_request = 2131165241;
    public static final int activity_mirror_screen_request = 2131165242;
    public static final int activity_request = 2131165238;
    public static final int app_intro_summury = 2131165253;
    public static final int app_intro_title = 2131165252;
    /**
     * app_name holds 2131165184, the only value below 2131165199.
     */
    public static final int app_name = 2131165184;
    public static final int common_android_wear_notification_needs_update_text = 2131165208;
    public static final int common_android_wear_update_text = 2131165221;
    public static final int common_android_wear_update_title = 2131165219;
    public static final int common_google_play_services_enable_button = 2131165217;
    public static final int common_google_play_services_enable_text = 2131165216;
    public static final int common_google_play_services_enable_title = 2131165215;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131165210;
    public static final int common_google_play_services_install_button = 2131165214;
    public static final int common_google_play_services_install_text_phone = 2131165212;
    public static final int common_google_play_services_install_text_tablet = 2131165213;
    public static final int common_google_play_services_install_title = 2131165211;
    public static final int common_google_play_services_invalid_account_text = 2131165225;
    public static final int common_google_play_services_invalid_account_title = 2131165224;
    public static final int common_google_play_services_needs_enabling_title = 2131165209;
    public static final int common_google_play_services_network_error_text = 2131165223;
    public static final int common_google_play_services_network_error_title = 2131165222;
    public static final int common_google_play_services_notification_needs_installation_title = 2131165206;
    public static final int common_google_play_services_notification_needs_update_title = 2131165207;
    public static final int common_google_play_services_notification_ticker = 2131165205;
    public static final int common_google_play_services_sign_in_failed_text = 2131165235;
    public static final int common_google_play_services_sign_in_failed_title = 2131165234;
    public static final int common_google_play_services_unknown_issue = 2131165226;
    public static final int common_google_play_services_unsupported_text = 2131165228;
    public static final int common_google_play_services_unsupported_title = 2131165227;
    public static final int common_google_play_services_update_button = 2131165229;
    public static final int common_google_play_services_update_text = 2131165220;
    public static final int common_google_play_services_update_title = 2131165218;
    public static final int common_open_on_phone = 2131165232;
    public static final int common_signin_button_text = 2131165230;
    public static final int common_signin_button_text_long = 2131165231;
    public static final int commono_google_play_services_api_unavailable_text = 2131165233;
    public static final int create_calendar_message = 2131165204;
    public static final int create_calendar_title = 2131165203;
    public static final int data_column = 2131165243;
    public static final int decline = 2131165202;
    public static final int done = 2131165273;
    public static final int help_summury = 2131165255;
    public static final int help_title = 2131165254;
    public static final int pic_image = 2131165237;
    public static final int rate_us_summury = 2131165251;
    public static final int rate_us_title = 2131165250;
    public static final int share_app_link_summury = 2131165249;
    public static final int share_app_link_title = 2131165248;
    public static final int share_using = 2131165246;
    public static final int start = 2131165247;
    public static final int store_picture_message = 2131165200;
    public static final int store_picture_title = 2131165199;
    /**
     * Four constants share this declaration out of value order: 2131165268, 2131165270, 2131165269
     * and 2131165267.
     */
    public final static int title_activity_right_mirror_screen = 2131165268, title_activity_top_mirror_screen = 2131165270, title_activity_bottom_mirror_screen = 2131165269, title_activity_left_mirror_screen = 2131165267;
    public final static int url = 2131165244;
    public final static int wallet_buy_button_place_holder = 2131165236;
    /**
     * Each name in a shared declaration still gets its own value; these run from select_photo at
     * 2131165260 to msg_sel_photo at 2131165265, not in listed order.
     */
    public final static int failed = 2131165263, vyomy_gallery_app_name = 2131165261, msg_sel_photo = 2131165265, select_photo = 2131165260;
    /**
     * MirrorEffectTask.onPreExecute resolves applying_effect with context.getString for its
     * progress dialog message, so renaming or removing it breaks that call.
     */
    public final static int mirror_screen = 2131165266, applying_effect = 2131165262, saving = 2131165264;
    /**
     * Every value here is distinct: apart from app_name, the 75 others fill 2131165199 through
     * 2131165273 with no gaps. Two constants sharing a value would resolve to the same string
     * through getString.
     */
    public final static int mirrorImageType = 2131165272, select_mirror_type = 2131165271;
}
