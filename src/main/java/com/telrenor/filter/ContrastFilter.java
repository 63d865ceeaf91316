/*
 * Runs the source's pixels through three per-channel tone curves, separately runs an unmodified
 * copy of the source through a contrast pass, then overlays the contrast image onto the curved
 * image. The shared pixels field is overwritten at each stage, so width and height must be read
 * from the source before any conversion. The source bitmap is only read; a new mutable bitmap is
 * returned.
 */
package com.telrenor.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import com.a.a.a.b_2;

public final class ContrastFilter extends BaseFilter {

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

		// Four knots per channel with both lists pinned at 0 and 255, so the curve's ends stay
		// fixed.
		red.b = new float[] {
				0,47,206,255
		};
		
		red.a_3 = new float[] {
				0,62,189,255
		};
		
		// scale the 0..255 knot values down to 0..1
		for ( int i = 0; i < red.a_3.length; i++ ) {

			// Multiplying by 100/255 and then dividing by 100 equals dividing by 255, e.g. 47
			// becomes 18.43 and then 0.1843.
			red.a_3[ i ] = red.a_3[ i ] * 100 / 255;
			red.a_3[ i ] = red.a_3[ i ] / 100;
			red.b[ i ] = red.b[ i ] * 100 / 255;
			red.b[ i ] = red.b[ i ] / 100;
		}

		green.b = new float[] {
			0,61,199,255
		};
		
		green.a_3 = new float[] {
			0,75,187,255
		};
		
		for ( int i = 0; i < green.a_3.length; i++ ) {

			green.a_3[ i ] = green.a_3[ i ] * 100 / 255;
			green.a_3[ i ] = green.a_3[ i ] / 100;
			green.b[ i ] = green.b[ i ] * 100 / 255;
			green.b[ i ] = green.b[ i ] / 100;
		}

		blue.b = new float[] {
			0,66,191,255
		};
		
		blue.a_3 = new float[] {
			0,58,200,255
		};

		for ( int i = 0; i < blue.a_3.length; i++ ) {

			blue.a_3[ i ] = blue.a_3[ i ] * 100 / 255;
			blue.a_3[ i ] = blue.a_3[ i ] / 100;
			blue.b[ i ] = blue.b[ i ] * 100 / 255;
			blue.b[ i ] = blue.b[ i ] / 100;
		}

		// The curve is built from the knots first and only then applied, so every channel's knots
		// must already be normalized.
		toneCurve.a( rgbKnots );
		this.pixels = toneCurve.a( this.pixels, this.width, this.height );

		Bitmap bitmap = Bitmap.createBitmap( 
			this.pixels, 0, this.width, this.width, this.height, Bitmap.Config.ARGB_8888 );
	
		// The contrast pass starts from the original source, not from the curved pixels.
		Bitmap backgroundTobeFiltered = source.copy( Bitmap.Config.ARGB_8888, true );
		
		com.a.a.a.d contrast = new com.a.a.a.d();
		this.pixels = com.a.a.a.b.a.a( backgroundTobeFiltered );
		this.pixels = contrast.a( this.pixels, this.width, this.height );
	
		Bitmap contrastBitmap = Bitmap.createBitmap( 
			this.pixels, 0, this.width, this.width, this.height, Bitmap.Config.ARGB_8888 );

		// A Bitmap made from an int array is immutable, so the curved image is copied to get a
		// surface the Canvas can draw on.
		Bitmap tintedBitmap = bitmap.copy( Bitmap.Config.ARGB_8888, true );

		Paint xfermodePaint = new Paint();
		xfermodePaint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.OVERLAY ) );
		xfermodePaint.setShader( new BitmapShader( contrastBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP ) );

		Canvas canvas = new Canvas();
		canvas.setBitmap( tintedBitmap );
		canvas.drawBitmap( bitmap, 0, 0, null );
		// The rectangle spans the whole curved image, so every pixel is overlaid with the matching
		// contrast pixel.
		canvas.drawRect( 0, 
			0, 
			bitmap.getWidth(), 
			bitmap.getHeight(),
			xfermodePaint );
		
		return tintedBitmap;
	}

}
