/*
 * String resource ids; ColorPickerDialog resolves the key_* entries in onCreate to name its
 * saved-state values, and color_key in newInstance to name the color argument.
 */
package com.telrenor.colorpicker;

public final class ColorPickerStrings {

		public final static int app_name=0x7f070000;
		public final static int hue_view_content_desc=0x7f070006;
		public final static int hue_cursor_content_desc=0x7f070007;
		public final static int color_picker_content_desc=0x7f070008;
		public final static int arrow_content_desc=0x7f070009;
		public final static int key_color_original=0x7f07000a;
		public final static int key_color=0x7f07000b;
		public final static int key_theme=0x7f07000c;
		public final static int color_key=0x7f07000d;
		public final static int theme_key=0x7f07000e;
}
