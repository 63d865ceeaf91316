/*
 * One-shot layout listener that places the hue cursor and saturation/brightness target once the
 * dialog's views have measured sizes, then unregisters itself.
 */
package com.telrenor.colorpicker;

import android.view.ViewTreeObserver;

final class ColorPickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
final ColorPickerDialog dialog;
	ColorPickerLayoutListener(ColorPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onGlobalLayout() {
		dialog.updateHueCursor();
		dialog.updateSatBriTarget();
			dialog.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
