/*
 * Lists layout resource ids as compile-time int constants passed to setContentView. Most screens
 * have a plain and an _img variant, and FiltersActivity and ImageEditActivity choose between the
 * pair with Flags.enabled.
 */
package com.telrenor.editor.picedit;

public final class LayoutResources {

	public static final int colorpicker_dialog = 2130968588;
	public static final int colorpicker_dialog_img = 2130968589;
	public static final int layout_edit_screen_bottom = 2130968598;
	public static final int layout_edit_screen_bottom_img = 2130968599;
	public static final int crop_view = 2130968590;
	public static final int crop_view_img = 2130968591;
	public static final int layout_crop_screen_bottom = 2130968592;
	public static final int layout_crop_screen_bottom_img = 2130968593;
	public static final int layout_draw_text_top = 2130968596;
	public static final int layout_draw_text_top_img = 2130968597;
	public static final int layout_draw_text_bottom = 2130968594;
	public static final int layout_draw_text_bottom_img = 2130968595;
	/**
	 * Both layouts of a pair must hold the same view ids, since the activity looks them up the
	 * same way whichever one is chosen; for example, activity_edit and activity_edit_img both need
	 * selectedImage and rotate.
	 */
	public static final int activity_edit = 2130968581;
	public static final int activity_edit_img = 2130968582;
	public static final int activity_crop = 2130968579;
	public static final int activity_crop_img = 2130968580;
	public static final int activity_filter = 2130968583;
	public static final int activity_filter_img = 2130968584;
	public static final int activity_color = 2130968577;
	public static final int activity_color_img = 2130968578;
	public static final int activity_mirror = 2130968585;
	public static final int activity_mirror_img = 2130968586;
	
	public static final int mirror_screen = 2130968600;
	public static final int mirror_screen_img = 2130968601;
	public static final int mysplash = 2130968602;
	public static final int mysplash_img = 2130968603;
	/**
	 * AboutActivity sets this layout as its whole content.
	 */
	public static final int about_main = 2130968576;
	public static final int activity_more_apps = 2130968587;
}
