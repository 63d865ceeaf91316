/*
 * Holds per-call image state (width, height, pixel array, result bitmap) that subclasses fill in
 * before using two canvas helpers. blend copies the foreground into a mutable bitmap and paints a
 * full-size rectangle whose shader samples the background through a Porter-Duff mode.
 * createGradientBitmap builds a gray-to-black radial gradient sized from the width and height
 * fields, so those must be set first.
 */
package com.telrenor.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

public class BaseFilter {

	protected int width;
	protected int height;
	protected int[] pixels;
	protected Bitmap result;

	protected static Bitmap blend( Bitmap background, Bitmap foreground, PorterDuff.Mode mode ) {

		// The result always has the foreground's size; the background shader is clamped, so a
		// smaller background repeats its edge pixels outward.
		Bitmap result = foreground.copy( Bitmap.Config.ARGB_8888, true );
		
		Paint xfermodePaint = new Paint();
		xfermodePaint.setXfermode( new PorterDuffXfermode( mode ) );
		xfermodePaint.setShader( new BitmapShader( background, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP ) );

		Canvas canvas = new Canvas();
		canvas.setBitmap( result );
		canvas.drawBitmap( foreground, 0, 0, null );
		canvas.drawRect( 0,
			0,
			foreground.getWidth(),
			foreground.getHeight(),
			xfermodePaint );
	
		return result;
	}

	protected final Bitmap createGradientBitmap() {

		// Integer division sets center and radius, e.g. 640x480 gives center (320,240) and radius
		// 320; past the radius the clamp keeps the outer color, black.
		final RadialGradient radialGradient = new RadialGradient( 
			this.width / 2, this.height / 2, this.width / 2, Color.GRAY, Color.BLACK, Shader.TileMode.CLAMP );

		Paint gradientPaint = new Paint();
		gradientPaint.setDither( true );
		gradientPaint.setShader( radialGradient );
		
		Bitmap output = Bitmap.createBitmap( this.width, this.height, 
			Bitmap.Config.ARGB_8888 );
	
		Canvas canvas = new Canvas( output );
		canvas.drawColor( 255 );
		canvas.drawRect( new Rect( 0, 0, width, height ), gradientPaint );
		
		return output;
	}
	
}
