/*
 * Copies string resource ids from the generated R.string class into public int constants under the
 * same names, so callers in this package pass StringRes fields to getString or
 * getResources().getString. Each constant holds exactly its R.string value and is set when the
 * class initialises. PhotoPickerActivity, PickPhotoClickListener and ShareAppClickListener read
 * their strings through this class.
 */
package com.telrenor.splash;

public final class StringRes {
	
	public static final int store_picture_title = R.string.store_picture_title;
	public static final int store_picture_message = R.string.store_picture_message;
	public static final int accept = R.string.accept;
	public static final int decline = R.string.decline;
	/**
	 * Names the Intent action that PickPhotoClickListener builds its picker Intent with. The
	 * string must name an action that some installed activity handles for the external images Uri,
	 * or startActivityForResult throws ActivityNotFoundException.
	 */
	public static final int pic_image = R.string.pic_image;
	public static final int activity_crop_request = R.string.activity_crop_request;
	/**
	 * Must hold a decimal integer. PhotoPickerActivity.onCreate parses it with Integer.parseInt
	 * into its request code, and a non-numeric value throws NumberFormatException during onCreate.
	 * The same number tags the picker launch and is compared again in onActivityResult, so it
	 * should differ from any other request code that activity uses.
	 */
	public static final int activity_request = R.string.activity_request;
	/**
	 * Names the single column that PhotoPickerActivity asks the content resolver for when a picked
	 * image Uri returns. If the provider lacks that column, getColumnIndex gives -1 and no row
	 * value is read.
	 */
	public static final int data_column = R.string.data_column;
	public static final int url = R.string.url;
	public static final int start = R.string.start;
	/**
	 * Title of the chooser that ShareAppClickListener opens for its plain-text share Intent.
	 */
	public static final int share_using = R.string.share_using;
	
	/**
	 * The names on the right must match the declared resource names exactly, summury spelling
	 * included, because R.string otherwise has no such field and this class does not compile.
	 */
	public static final int help_title = R.string.help_title;
	public static final int help_summury = R.string.help_summury;
	public static final int action_about = R.string.action_about;
	public static final int action_about_summury = R.string.action_about_summury;
	public static final int action_more_apps = R.string.action_more_apps;
	public static final int action_more_apps_summury = R.string.action_more_apps_summury;
	public static final int action_settings = R.string.action_settings;
	public static final int rate_us_title = R.string.rate_us_title;
	public static final int rate_us_summury = R.string.rate_us_summury;
	public static final int share_app_link_title = R.string.share_app_link_title;
	public static final int share_app_link_summury = R.string.share_app_link_summury;
	public static final int vyomy_gallery_app_name = R.string.vyomy_gallery_app_name;
	public static final int app_name = R.string.app_name;
	public static final int app_intro_title = R.string.app_intro_title;
	public static final int app_intro_summury = R.string.app_intro_summury;
	public static final int select_photo = R.string.select_photo;
	
	/**
	 * The constants from here on copy the common_google_play_services and related string ids by
	 * the same pattern. Each line only aliases an id, so removing a string resource from the
	 * project means removing its line here too, or this class stops compiling.
	 */
	public static final int common_android_wear_notification_needs_update_text = R.string.common_android_wear_notification_needs_update_text;
	public static final int create_calendar_title = R.string.create_calendar_title;
	public static final int create_calendar_message = R.string.create_calendar_message;
	public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
	public static final int common_google_play_services_notification_needs_installation_title = R.string.common_google_play_services_notification_needs_installation_title;
	public static final int common_google_play_services_notification_needs_update_title = R.string.common_google_play_services_notification_needs_update_title;
	public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
	public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
	public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
	public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
	public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
	public static final int common_android_wear_update_text = R.string.common_android_wear_update_text;
	public static final int common_android_wear_update_title = R.string.common_android_wear_update_title;
	public static final int common_google_play_services_network_error_title = R.string.common_google_play_services_network_error_title;
	public static final int common_google_play_services_network_error_text = R.string.common_google_play_services_network_error_text;
	public static final int common_google_play_services_invalid_account_title = R.string.common_google_play_services_invalid_account_title;
	public static final int common_google_play_services_invalid_account_text = R.string.common_google_play_services_invalid_account_text;
	public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
	public static final int common_google_play_services_unsupported_title = R.string.common_google_play_services_unsupported_title;
	public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
	public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
	public static final int common_signin_button_text = R.string.common_signin_button_text;
	public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
	public static final int common_google_play_services_install_text_phone = R.string.common_google_play_services_install_text_phone;
	public static final int common_google_play_services_install_text_tablet = R.string.common_google_play_services_install_text_tablet;
	public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
	public static final int common_google_play_services_error_notification_requested_by_msg = R.string.common_google_play_services_error_notification_requested_by_msg;
	public static final int common_google_play_services_needs_enabling_title = R.string.common_google_play_services_needs_enabling_title;
	public static final int activity_color_request = R.string.activity_color_request;
	public static final int activity_mirror_request = R.string.activity_mirror_request;
	public static final int activity_mirror_screen_request = R.string.activity_mirror_screen_request;
	public static final int commono_google_play_services_api_unavailable_text = R.string.commono_google_play_services_api_unavailable_text;
	public static final int common_google_play_services_sign_in_failed_title = R.string.common_google_play_services_sign_in_failed_title;
	public static final int common_google_play_services_sign_in_failed_text = R.string.common_google_play_services_sign_in_failed_text;
	public static final int wallet_buy_button_place_holder = R.string.wallet_buy_button_place_holder;
	
	public static final int common_open_on_phone = R.string.common_open_on_phone;
	public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
	
}
