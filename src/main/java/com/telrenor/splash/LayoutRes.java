/*
 * Aliases the two splash layout ids that PhotoPickerActivity chooses between.
 */
package com.telrenor.splash;

public final class LayoutRes {
	
	public static final int mysplash = R.layout.mysplash;
	public static final int mysplash_img = R.layout.mysplash_img;
	
}
