/*
 * Layout ids; ColorPickerDialog inflates the first when Flags.enabled is set, otherwise the
 * second.
 */
package com.telrenor.colorpicker;

public final class ColorPickerLayouts {

		public final static int colorpicker_dialog=0x7f04000c;
		public final static int colorpicker_dialog_img=0x7f04000d;
}
