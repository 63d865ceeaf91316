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
		int count = width * height;
		int[] out = new int[ count ];
		for ( int i = 0; i < count; i++ ) {
			int p = pixels[ i ];
			out[ i ] = ( p & 0xff000000 ) | ( table[ ( p >> 16 ) & 0xff ] << 16 )
					| ( table[ ( p >> 8 ) & 0xff ] << 8 ) | table[ p & 0xff ];
		}
		return out;
	}
}
