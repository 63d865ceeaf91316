/*
 * Two layout resource ids for the cropper view.
 */
package com.telrenor.cropper;

public final class CropLayouts {

		public final static int crop_view=0x7f04000e;
		public final static int crop_view_img=0x7f04000f;
}
