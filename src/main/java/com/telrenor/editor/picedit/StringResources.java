/*
 * Lists string resource ids as compile-time int constants read through getString, which throws
 * Resources.NotFoundException when no string matches an id. Besides display text, some entries
 * serve as intent extra keys, a cursor column name, ad identifiers and request codes that the
 * activities parse, so their string values carry behavior. Being static final ints, the values are
 * inlined wherever they are used.
 */
package com.telrenor.editor.picedit;

public final class StringResources {

	/**
	 * EditorSetting uses this text as the settings screen title.
	 */
	public static final int app_name = 2131165184;
	public static final int activity_request = 2131165238;
	/**
	 * ImageEditActivity parses this and the next two with Integer.parseInt, so each string must be
	 * a decimal integer or onCreate throws NumberFormatException. The three must differ:
	 * onActivityResult tests crop, then color, then mirror. With equal codes, for example both 5,
	 * a mirror result would take the crop branch and never adopt the mirrored bitmap.
	 */
	public static final int activity_crop_request = 2131165239;
	public static final int activity_color_request = 2131165240;
	public static final int activity_mirror_request = 2131165241;
	public static final int activity_mirror_screen_request = 2131165242;
	/**
	 * FiltersActivity projects a content URI query onto this column name and reads the file path
	 * from it. If the provider lacks the column, getColumnIndex returns -1, path stays null and
	 * the screen finishes.
	 */
	public static final int data_column = 2131165243;
	/**
	 * Intent extra key under which ImageEditActivity reads the image location string.
	 */
	public static final int url = 2131165244;
	public static final int rotating = 2131165187;
	public static final int instanceState = 2131165188;
	public static final int degree_rotated = 2131165189;
	public static final int hue_view_content_desc = 2131165190;
	public static final int hue_cursor_content_desc = 2131165191;
	public static final int color_picker_content_desc = 2131165192;
	public static final int arrow_content_desc = 2131165193;
	public static final int key_color_original = 2131165194;
	public static final int key_color = 2131165195;
	public static final int key_theme = 2131165196;
	public static final int theme_key = 2131165198;
	public static final int color_key = 2131165197;
	public static final int rotate = 2131165186;
	public static final int crop = 2131165185;
	public static final int authors = 2131165305;
	public static final int about = 2131165300;
	public static final int store_picture_title = 2131165199;
	public static final int store_picture_message = 2131165200;
	public static final int accept = 2131165201;
	public static final int decline = 2131165202;
	public static final int create_calendar_title = 2131165203;
	public static final int create_calendar_message = 2131165204;
	public static final int common_android_wear_notification_needs_update_text = 2131165208;
	public static final int common_google_play_services_notification_ticker = 2131165205;
	public static final int common_google_play_services_notification_needs_installation_title = 2131165206;
	public static final int common_google_play_services_notification_needs_update_title = 2131165207;
	public static final int common_google_play_services_error_notification_requested_by_msg = 2131165210;
	public static final int common_google_play_services_needs_enabling_title = 2131165209;
	public static final int common_google_play_services_install_title = 2131165211;
	public static final int common_google_play_services_install_text_phone = 2131165212;
	public static final int common_google_play_services_install_text_tablet = 2131165213;
	public static final int common_google_play_services_install_button = 2131165214;
	public static final int common_google_play_services_enable_title = 2131165215;
	public static final int common_google_play_services_enable_text = 2131165216;
	public static final int common_google_play_services_enable_button = 2131165217;
	public static final int common_google_play_services_update_title = 2131165218;
	public static final int common_google_play_services_update_text = 2131165220;
	public static final int common_android_wear_update_title = 2131165219;
	public static final int common_android_wear_update_text = 2131165221;
	public static final int common_google_play_services_network_error_title = 2131165222;
	public static final int common_google_play_services_network_error_text = 2131165223;
	public static final int common_google_play_services_invalid_account_title = 2131165224;
	public static final int common_google_play_services_invalid_account_text = 2131165225;
	public static final int common_google_play_services_unknown_issue = 2131165226;
	public static final int common_google_play_services_unsupported_title = 2131165227;
	public static final int common_google_play_services_unsupported_text = 2131165228;
	public static final int common_google_play_services_update_button = 2131165229;
	public static final int common_signin_button_text = 2131165230;
	public static final int common_signin_button_text_long = 2131165231;
	public static final int common_open_on_phone = 2131165232;
	public static final int wallet_buy_button_place_holder = 2131165236;
	public static final int common_google_play_services_sign_in_failed_title = 2131165234;
	public static final int common_google_play_services_sign_in_failed_text = 2131165235;
	public static final int commono_google_play_services_api_unavailable_text = 2131165233;
	public static final int action_settings = 2131165245;
	public static final int share_using = 2131165246;
	public static final int start = 2131165247;
	public static final int action_about = 2131165256;
	public static final int action_about_summury = 2131165257;
	public static final int action_more_apps = 2131165258;
	public static final int action_more_apps_summury = 2131165259;
	public static final int rate_us_title = 2131165250;
	public static final int rate_us_summury = 2131165251;
	public static final int share_app_link_title = 2131165248;
	public static final int share_app_link_summury = 2131165249;
	public static final int app_intro_title = 2131165252;
	public static final int app_intro_summury = 2131165253;
	public static final int help_title = 2131165254;
	public static final int help_summury = 2131165255;
	public static final int select_photo = 2131165260;
	public static final int pic_image = 2131165237;
	
	/**
	 * AdActivity reads this string into adUnitId and the next one into appId, so both hold ad
	 * identifiers rather than display text.
	 */
	public static final int banner_ad_unit_id = 2131165298;
	public static final int intestitial_ad_unit_id = 2131165299;
	public static final int build_host = 2131165306;
	public static final int build_revision = 2131165307;
	public static final int build_time = 2131165308;
	
	public static final int vyomy_gallery_app_name = 2131165261;
	public static final int failed = 2131165263;
	public static final int saving = 2131165264;
	public static final int applying_effect = 2131165262;
	public static final int msg_sel_photo = 2131165265;
	public static final int about_label = 2131165284;
	public static final int about_text = 2131165301;
	public static final int about_copyright = 2131165302;
	public static final int about_license = 2131165303;
	public static final int about_link = 2131165304;
	
	public static final int brush_width = 2131165292;
	public static final int brush_start_value = 2131165293;
	public static final int brush_end_value = 2131165294;
	public static final int vyomy_mirror_app_name = 2131165295;
	
	public static final int color = 2131165296;
	public static final int mirror = 2131165297;
	public static final int draw_color = 2131165281;
	public static final int cancle = 2131165280;
	public static final int chooseColor = 2131165286;
	public static final int save = 2131165285;
	public static final int undo = 2131165287;
	public static final int redo = 2131165288;
	public static final int aspect_ratio_x = 2131165289;
	public static final int aspect_ratio_y = 2131165290;
	public static final int color_picker_dialog = 2131165291;
	/**
	 * Intent extra key for the effect name. ImageEditActivity passes its value to Effect.valueOf,
	 * so the sender must supply a name that call accepts.
	 */
	public static final int filterType = 2131165283;
	public static final int mirror_photo = 2131165282;
	/**
	 * This message, open_saved_image and go_back make up ImageEditActivity's non-cancelable result
	 * dialog, whose two buttons open the saved file or dismiss and restart.
	 */
	public static final int result_dialog_message = 2131165276;
	public static final int open_saved_image = 2131165277;
	public static final int go_back = 2131165279;
	public static final int select_another_image = 2131165278;
	public static final int result_dialog_title = 2131165275;
	public static final int done = 2131165273;
	public static final int crop_mirror_type = 2131165274;
	public static final int select_mirror_type = 2131165271;
	public static final int mirrorImageType = 2131165272;
	public static final int title_activity_right_mirror_screen = 2131165268;
	public static final int title_activity_left_mirror_screen = 2131165267;
	public static final int mirror_screen = 2131165266;
	public static final int title_activity_top_mirror_screen = 2131165270;
	public static final int title_activity_bottom_mirror_screen = 2131165269;
}
