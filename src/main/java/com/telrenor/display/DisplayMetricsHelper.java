/*
 * Returns the display metrics of the context's resources, one place to read screen size and
 * density.
 */
package com.telrenor.display;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size and density of the screen the context shows on.
 */
public final class DisplayMetricsHelper {

	public static DisplayMetrics getDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}
}
