/*
 * Integer id constants for the cropper package, each matching a resource id of the same name.
 */
package com.telrenor.cropper;

public final class CropIds {

		public static final int on=0x7f0c0008;
		public static final int off=0x7f0c0007;
		public static final int onTouch=0x7f0c0009;
		public final static int ImageView_image=0x7f0c0036;
		public final static int CropOverlayView=0x7f0c0037;
}
