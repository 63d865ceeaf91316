package com.a.a.a;

/**
 * Stand-in for the image-filter library's white-balance tint (shrunk names). a is the temperature
 * (above 0 warmer: red up and blue down by that fraction; below 0 cooler) and b the tint (above 0
 * green down by that fraction, towards magenta; below 0 green up). a(int[], int, int) returns the
 * tinted pixels, clamped to 0..255; alpha is kept.
 */
public final class e {

	public float a;
	public float b;

	public int[] a( int[] pixels, int width, int height ) {
		int count = width * height;
		int[] out = new int[ count ];
		for ( int i = 0; i < count; i++ ) {
			int p = pixels[ i ];
			int red = clamp( ( ( p >> 16 ) & 0xff ) * ( 1 + a ) );
			int green = clamp( ( ( p >> 8 ) & 0xff ) * ( 1 - b ) );
			int blue = clamp( ( p & 0xff ) * ( 1 - a ) );
			out[ i ] = ( p & 0xff000000 ) | ( red << 16 ) | ( green << 8 ) | blue;
		}
		return out;
	}

	private static int clamp( float value ) {
		int v = Math.round( value );
		return v < 0 ? 0 : ( v > 255 ? 255 : v );
	}
}
