package com.telrenor.colorpicker;

/**
 * Receives the confirmed color, which is opaque since it is built from HSV. Cancelling never calls
 * it.
 */
public interface OnColorSelectedListener {

	/**
	 * Call when click yesButton of ColorPickerDialog
	 * 
	 * @param warna
	 *            The select warna
	 */
	void onColorSelected(int warna);
}
