package com.a.a.a.b;

import android.graphics.Bitmap;

/**
 * Stand-in for the image-filter library's bitmap helper (shrunk names): a(Bitmap) reads a bitmap's
 * pixels as ARGB ints, row by row, width times height of them.
 */
public final class a {

	public static int[] a( Bitmap bitmap ) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[ width * height ];
		bitmap.getPixels( pixels, 0, width, 0, 0, width, height );
		return pixels;
	}
}
