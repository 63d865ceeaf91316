package com.a.a.a;

/**
 * Stand-in for the image-filter library's contrast filter at its default strength (shrunk names):
 * a(int[], int, int) spreads every channel away from mid grey by CONTRAST, clamped to 0..255.
 * Alpha is kept.
 */
public final class d {

	private static final float CONTRAST = 1.2f;

	public int[] a( int[] pixels, int width, int height ) {
		int[] table = new int[ 256 ];
		for ( int v = 0; v < 256; v++ ) {
			int out = Math.round( ( v - 127.5f ) * CONTRAST + 127.5f );
			table[ v ] = out < 0 ? 0 : ( out > 255 ? 255 : out );
		}
		return c.map( pixels, width * height, table, table, table );
	}
}
