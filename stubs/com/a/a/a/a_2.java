package com.a.a.a;

/**
 * Stand-in for the image-filter library's exposure filter (shrunk names). c_() sets the default
 * exposure (DEFAULT_EXPOSURE stops), b() builds the channel table for it (value * 2^exposure,
 * clamped to 255), and a(int[], int, int) maps every pixel's channels through the table. Alpha is
 * kept.
 */
public final class a_2 {

	private static final float DEFAULT_EXPOSURE = 0.2f;

	private float exposure;
	private int[] table;

	public void c_() {
		this.exposure = DEFAULT_EXPOSURE;
	}

	public void b() {
		this.table = new int[ 256 ];
		double scale = Math.pow( 2, exposure );
		for ( int v = 0; v < 256; v++ ) {
			long out = Math.round( v * scale );
			table[ v ] = out > 255 ? 255 : (int) out;
		}
	}

	public int[] a( int[] pixels, int width, int height ) {
		if ( table == null ) {
			b();
		}
		return c.map( pixels, width * height, table, table, table );
	}
}
