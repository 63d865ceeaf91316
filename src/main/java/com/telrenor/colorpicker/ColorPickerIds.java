/*
 * Integer view ids that ColorPickerDialog passes to findViewById and compares in onClick, so each
 * must equal the id its inflated layouts give the matching view.
 */
package com.telrenor.colorpicker;

public final class ColorPickerIds {

		public final static int colorpicker_viewSatBri=0x7f0c002b;
		public final static int colorpicker_viewHue=0x7f0c002c;
		public final static int colorpicker_warnaBaru=0x7f0c0031;
		public final static int colorpicker_warnaLama=0x7f0c0030;
		public final static int colorpicker_viewContainer=0x7f0c002a;
		public final static int colorpicker_cursor=0x7f0c002d;
		public final static int colorpicker_target=0x7f0c002e;
		public final static int colorpicker_state=0x7f0c002f;
		public final static int btn_content=0x7f0c0032;
		public final static int view=0x7f0c0035;
		/**
		 * onClick compares the clicked view's id with these two to tell cancel from confirm.
		 */
		public final static int colorpicker_btn_no=0x7f0c0033;
		public final static int colorpicker_btn_yes=0x7f0c0034;
}
