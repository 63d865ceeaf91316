/*
 * Reports whether the running platform's SDK_INT is at least 11.
 */
package com.telrenor.editor.picedit;

import android.os.Build;

public final class SdkVersion {

	public static boolean isHoneycombOrLater() {
		return Build.VERSION.SDK_INT >= 11;
	}
}
