/*
 * Copies view ids from R.id into public constants under the same names. PhotoPickerActivity reads
 * parent as its ad container and start_button as the button it wires to the photo picker.
 */
package com.telrenor.splash;

public final class ViewIds {
	
	/**
	 * PhotoPickerActivity.onCreate casts the view with this id to Button. If the inflated layout
	 * lacks it, findViewById returns null and setOnClickListener throws.
	 */
	public static final int start_button = R.id.start_button;
	/**
	 * BaseSplashActivity.onCreate casts the view with this id to RelativeLayout, so it must be a
	 * RelativeLayout in both splash layouts or the cast throws ClassCastException.
	 */
	public static final int parent = R.id.parent;
	
	public static final int holo_dark = R.id.holo_dark;

	public static final int holo_light = R.id.holo_light;

	public static final int production = R.id.production;

	public static final int sandbox = R.id.sandbox;

	public static final int strict_sandbox = R.id.strict_sandbox;

	public static final int buyButton = R.id.buyButton;
	public static final int selectionDetails = R.id.selectionDetails;

	public static final int match_parent = R.id.match_parent;

	public static final int wrap_content = R.id.wrap_content;

	public static final int book_now = R.id.book_now;

	public static final int buy_now = R.id.buy_now;

	public static final int buy_with_google = R.id.buy_with_google;

	public static final int donate_with_google = R.id.donate_with_google;

	public static final int adjust_height = R.id.adjust_height;

	public static final int adjust_width = R.id.adjust_width;

	public static final int none = R.id.none;

	public static final int hybrid = R.id.hybrid;

	public static final int normal = R.id.normal;

	public static final int satellite = R.id.satellite;

	public static final int terrain = R.id.terrain;

	public static final int classic = R.id.classic;

	public static final int grayscale = R.id.grayscale;

	public static final int monochrome = R.id.monochrome;

	public static final int slide = R.id.slide;
	
	public static final int action_settings = R.id.action_settings;

}
