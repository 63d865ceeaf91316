/*
 * Reshapes each color channel with a thirteen-knot tone curve, rebuilds a bitmap from the curved
 * pixels, then overlays a radial gradient onto it. Width and height are stored before the curve
 * runs because createGradientBitmap sizes itself from them. The curved bitmap is kept in the
 * result field and handed to blend as the foreground.
 */
package com.telrenor.filter;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;

import com.a.a.a.b_2;

public final class CurveOverlayFilter extends BaseFilter {

	public final Bitmap apply( Bitmap source ) {

		this.width = source.getWidth();
		this.height = source.getHeight();
		this.pixels = com.a.a.a.b.a.a( source );
		
		com.a.a.a.c toneCurve = new com.a.a.a.c();

		b_2 red = new b_2();
		b_2 green = new b_2();
		b_2 blue = new b_2();

		final b_2[] rgbKnots = new b_2[ 3 ];
		rgbKnots[ 0 ] = red;
		rgbKnots[ 1 ] = green;
		rgbKnots[ 2 ] = blue;

		red.b = new float[] {
			26,43,64,114,148,177,193,202,208,218,229,241,251
		};
		
		// Unlike the green lists, the red and blue lists do not start at 0 and 255 on both sides.
		red.a_3 = new float[] {
			0,15,32,65,83,109,127,146,170,195,215,234,255
		};
		
		// scale the 0..255 knot values down to 0..1
		for ( int i = 0; i < red.a_3.length; i++ ) {

			// Same 0..1 scaling as the other channels, e.g. 26 becomes 26/255, about 0.102.
			red.a_3[ i ] = red.a_3[ i ] * 100 / 255;
			red.a_3[ i ] = red.a_3[ i ] / 100;
			red.b[ i ] = red.b[ i ] * 100 / 255;
			red.b[ i ] = red.b[ i ] / 100;
		}
		
		green.b = new float[] {
				0,32,72,123,147,188,205,210,222,224,235,246,255
			};
		
		green.a_3 = new float[] {
				0,26,49,72,89,115,147,160,177,189,215,234,255
			};
		
		for ( int i = 0; i < green.a_3.length; i++ ) {

			green.a_3[ i ] = green.a_3[ i ] * 100 / 255;
			green.a_3[ i ] = green.a_3[ i ] / 100;
			green.b[ i ] = green.b[ i ] * 100 / 255;
			green.b[ i ] = green.b[ i ] / 100;
		}
		
		blue.b = new float[] {
				29,72,124,147,162,175,184,189,195,203,216,237,247
			};
		
		blue.a_3 = new float[] {
				1,30,57,74,87,108,130,152,172,187,215,239,255
			};
		
		for ( int i = 0; i < blue.a_3.length; i++ ) {

			blue.a_3[ i ] = blue.a_3[ i ] * 100 / 255;
			blue.a_3[ i ] = blue.a_3[ i ] / 100;
			blue.b[ i ] = blue.b[ i ] * 100 / 255;
			blue.b[ i ] = blue.b[ i ] / 100;
		}

		toneCurve.a( rgbKnots );
		this.pixels = toneCurve.a( this.pixels, this.width, this.height );

		this.result = Bitmap.createBitmap( 
			this.pixels, 0, this.width, this.width, this.height, Bitmap.Config.ARGB_8888 );
	
		// The gradient is the background and the curved image the foreground, so the output keeps
		// the curved image's size.
		return blend( createGradientBitmap(), result, PorterDuff.Mode.OVERLAY );
	}
	
}
