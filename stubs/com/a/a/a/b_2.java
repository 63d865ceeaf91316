package com.a.a.a;

/**
 * Stand-in for the image-filter library's curve of one colour channel (shrunk names): knots with
 * inputs a_3 and outputs b, both ascending in 0..1, that tone curve c interpolates between.
 */
public final class b_2 {

	public float[] a_3;
	public float[] b;
}
