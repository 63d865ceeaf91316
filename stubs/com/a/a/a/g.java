package com.a.a.a;

/**
 * Stand-in for the image-filter library's film-grain filter (shrunk names). b_3 is the brightness
 * kept at the corners (1 at the centre, falling smoothly to b_3 at the corners) and a the grain
 * strength (each pixel moves up or down by at most a * 255 / 2, the same for its three channels,
 * from a fixed hash of its position, so a run is repeatable). a(int[], int, int) returns the new
 * pixels, clamped to 0..255; alpha is kept.
 */
public final class g {

	public float b_3;
	public float a;

	public int[] a( int[] pixels, int width, int height ) {
		int[] out = new int[ width * height ];
		float cx = ( width - 1 ) / 2f;
		float cy = ( height - 1 ) / 2f;
		float maxDistance = (float) Math.sqrt( cx * cx + cy * cy );
		for ( int y = 0; y < height; y++ ) {
			for ( int x = 0; x < width; x++ ) {
				int i = y * width + x;
				float dx = x - cx;
				float dy = y - cy;
				float r = maxDistance == 0 ? 0 : (float) Math.sqrt( dx * dx + dy * dy ) / maxDistance;
				float smooth = r * r * ( 3 - 2 * r );
				float scale = 1 - ( 1 - b_3 ) * smooth;
				float grain = a * 255 * ( noise( x, y ) - 0.5f );
				int p = pixels[ i ];
				out[ i ] = ( p & 0xff000000 ) | ( clamp( ( ( p >> 16 ) & 0xff ) * scale + grain ) << 16 )
						| ( clamp( ( ( p >> 8 ) & 0xff ) * scale + grain ) << 8 )
						| clamp( ( p & 0xff ) * scale + grain );
			}
		}
		return out;
	}

	/** A value in 0..1 from a hash of the position. */
	private static float noise( int x, int y ) {
		int h = x * 374761393 + y * 668265263;
		h = ( h ^ ( h >>> 13 ) ) * 1274126177;
		h = h ^ ( h >>> 16 );
		return ( h & 0xffff ) / 65535f;
	}

	private static int clamp( float value ) {
		int v = Math.round( value );
		return v < 0 ? 0 : ( v > 255 ? 255 : v );
	}
}
