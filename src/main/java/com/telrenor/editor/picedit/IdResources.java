/*
 * Lists view ids as compile-time int constants for findViewById and similar lookups. Every value
 * here is distinct. Because static final int constants are inlined into the classes that use them,
 * a changed value takes effect there only after those classes are recompiled.
 */
package com.telrenor.editor.picedit;

public final class IdResources {

	public static final int strict_sandbox = 2131492885;
	public static final int sandbox = 2131492884;
	public static final int production = 2131492883;
	public static final int holo_light = 2131492882;
	public static final int holo_dark = 2131492881;
	public static final int terrain = 2131492880;
	public static final int satellite = 2131492879;
	public static final int normal = 2131492878;
	public static final int hybrid = 2131492877;
	public static final int none = 2131492876;
	public static final int adjust_width = 2131492875;
	public static final int adjust_height = 2131492874;
	public static final int onTouch = 2131492873;
	public static final int on = 2131492872;
	public static final int off = 2131492871;
	/**
	 * Several names here also appear in LayoutResources with different values; these are view ids,
	 * not layouts, so constants from the two classes cannot be swapped.
	 */
	public static final int layout_draw_text_top = 2131492869;
	public static final int layout_draw_text_bottom = 2131492870;
	public static final int layout_edit_screen_bottom = 2131492867;
	public static final int layout_crop_screen_bottom = 2131492868;
	public static final int text = 2131492866;
	public static final int select_photo = 2131492865;
	public static final int start_button = 2131492864;
	public static final int Button_crop = 2131492922;
	public static final int Button_rotate = 2131492921;
	public static final int CropOverlayView = 2131492919;
	public static final int ImageView_image = 2131492918;
	public static final int view = 2131492917;
	public static final int buyButton = 2131492886;
	public static final int eraserView = 2131492920;
	public static final int colorpicker_viewContainer = 2131492906;
	public static final int colorpicker_viewHue = 2131492908;
	public static final int colorpicker_viewSatBri = 2131492907;
	public static final int colorpicker_cursor = 2131492909;
	public static final int colorpicker_target = 2131492910;
	public static final int colorpicker_state = 2131492911;
	public static final int colorpicker_warnaLama = 2131492912;
	public static final int colorpicker_warnaBaru = 2131492913;
	public static final int btn_content = 2131492914;
	public static final int colorpicker_btn_no = 2131492915;
	public static final int colorpicker_btn_yes = 2131492916;
	public static final int gridview = 2131492903;
	/**
	 * AdActivity hands this id to BaseSplashActivity as the ad container, so layouts of AdActivity
	 * subclasses need a view carrying it.
	 */
	public static final int parent = 2131492902;
	public static final int textLabel = 2131492904;
	public static final int textLabel5 = 2131492905;
	public static final int btnUndo = 2131492924;
	public static final int btnRedo = 2131492925;
	public static final int btnSave = 2131492926;
	public static final int seekBar_brush_size = 2131492927;
	public static final int classic = 2131492894;
	public static final int grayscale = 2131492895;
	public static final int monochrome = 2131492896;
	public static final int slide = 2131492897;
	public static final int drawing = 2131492898;
	public static final int CropImageView = 2131492899;
	/**
	 * ImageEditActivity casts this view to ImageViewColorTouch and enables zoom on it, so both
	 * edit layouts must use that class here.
	 */
	public static final int selectedImage = 2131492900;
	/**
	 * FiltersActivity casts the view with this id to TableLayout and adds thumbnail rows to it, so
	 * in both filter layouts it must be a TableLayout whatever its name suggests, or the cast
	 * throws ClassCastException.
	 */
	public static final int horizontalScrollView = 2131492901;
	public static final int color = 2131492930;
	public static final int btnChooseColor = 2131492923;
	public static final int crop = 2131492929;
	/**
	 * ImageEditActivity casts this view to Button and attaches an EditClickListener to it.
	 */
	public static final int rotate = 2131492928;
	public static final int mirrorImage = 2131492931;
	public static final int saveImage = 2131492932;
	public static final int mirror_layout = 2131492933;
	public static final int seekBar = 2131492934;
	public static final int action_settings = 2131492935;
	public static final int selectionDetails = 2131492887;
	public static final int match_parent = 2131492888;
	public static final int wrap_content = 2131492889;
	public static final int book_now = 2131492890;
	public static final int buy_now = 2131492891;
	public static final int buy_with_google = 2131492892;
	public static final int donate_with_google = 2131492893;
}
