package com.a.a.a;

/**
 * Stand-in for the image-filter library's tone curve (shrunk names). a(b_2[]) takes the red, green
 * and blue curves; a(int[], int, int) maps every pixel's channels through them. Between knots the
 * curve is a monotone cubic (Fritsch-Carlson), so it never overshoots its knots; before the first
 * and after the last knot it stays at that knot's output. Alpha is kept.
 */
public final class c {

	private b_2[] curves;

	public void a( b_2[] rgb ) {
		this.curves = rgb;
	}

	public int[] a( int[] pixels, int width, int height ) {
		int[] red = table( curves[ 0 ] );
		int[] green = table( curves[ 1 ] );
		int[] blue = table( curves[ 2 ] );
		return map( pixels, width * height, red, green, blue );
	}

	/** Maps the channels of the first count pixels through the tables; alpha is kept. */
	static int[] map( int[] pixels, int count, int[] red, int[] green, int[] blue ) {
		int[] out = new int[ count ];
		for ( int i = 0; i < count; i++ ) {
			int p = pixels[ i ];
			out[ i ] = ( p & 0xff000000 ) | ( red[ ( p >> 16 ) & 0xff ] << 16 )
					| ( green[ ( p >> 8 ) & 0xff ] << 8 ) | blue[ p & 0xff ];
		}
		return out;
	}

	/** The curve sampled at the 256 channel values, as 0..255 outputs. */
	private static int[] table( b_2 curve ) {
		float[] x = curve.a_3;
		float[] y = curve.b;
		int n = x.length;
		float[] m = tangents( x, y );
		int[] table = new int[ 256 ];
		int k = 0;
		for ( int v = 0; v < 256; v++ ) {
			float t = v / 255f;
			float value;
			if ( n == 1 || t <= x[ 0 ] ) {
				value = y[ 0 ];
			} else if ( t >= x[ n - 1 ] ) {
				value = y[ n - 1 ];
			} else {
				while ( t >= x[ k + 1 ] ) {
					k++;
				}
				float h = x[ k + 1 ] - x[ k ];
				float s = ( t - x[ k ] ) / h;
				float s2 = s * s;
				float s3 = s2 * s;
				value = ( 2 * s3 - 3 * s2 + 1 ) * y[ k ] + ( s3 - 2 * s2 + s ) * h * m[ k ]
						+ ( -2 * s3 + 3 * s2 ) * y[ k + 1 ] + ( s3 - s2 ) * h * m[ k + 1 ];
			}
			int out = Math.round( value * 255f );
			table[ v ] = out < 0 ? 0 : ( out > 255 ? 255 : out );
		}
		return table;
	}

	private static float[] tangents( float[] x, float[] y ) {
		int n = x.length;
		float[] m = new float[ n ];
		if ( n < 2 ) {
			return m;
		}
		float[] d = new float[ n - 1 ];
		for ( int i = 0; i < n - 1; i++ ) {
			d[ i ] = ( y[ i + 1 ] - y[ i ] ) / ( x[ i + 1 ] - x[ i ] );
		}
		m[ 0 ] = d[ 0 ];
		m[ n - 1 ] = d[ n - 2 ];
		for ( int i = 1; i < n - 1; i++ ) {
			m[ i ] = d[ i - 1 ] * d[ i ] <= 0 ? 0 : ( d[ i - 1 ] + d[ i ] ) / 2;
		}
		for ( int i = 0; i < n - 1; i++ ) {
			if ( d[ i ] == 0 ) {
				m[ i ] = 0;
				m[ i + 1 ] = 0;
				continue;
			}
			float alpha = m[ i ] / d[ i ];
			float beta = m[ i + 1 ] / d[ i ];
			float sum = alpha * alpha + beta * beta;
			if ( sum > 9 ) {
				float tau = (float) ( 3 / Math.sqrt( sum ) );
				m[ i ] = tau * alpha * d[ i ];
				m[ i + 1 ] = tau * beta * d[ i ];
			}
		}
		return m;
	}
}
