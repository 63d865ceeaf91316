/*
 * String resource ids for the cropper; RotateImageTask shows rotating as its progress dialog
 * message.
 */
package com.telrenor.cropper;

public final class CropStrings {

	   public final static int app_name=0x7f070000;
	   public final static int crop=0x7f070001;
	   public final static int rotate=0x7f070002;
	   public final static int rotating=0x7f070003;
	   public final static int instanceState=0x7f070004;
	   public final static int degree_rotated=0x7f070005;
}
