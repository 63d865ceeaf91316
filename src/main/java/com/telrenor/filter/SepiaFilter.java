/*
 * Builds a sepia look through a chain of stages: multiply the source by a uniform fill, then a
 * tint pass, an exposure pass and a grain pass, then a color matrix, and finally a darken blend
 * with a faded radial gradient. Each pixel stage goes through a bitmap and back into the shared
 * pixels field, and each intermediate bitmap is recycled once its pixels are read out. Width and
 * height are set first because every stage and the gradient use them.
 */
package com.telrenor.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import com.a.a.a.a_2;
import com.a.a.a.e;
import com.a.a.a.g;

public final class SepiaFilter extends BaseFilter {

	public final Bitmap apply( Bitmap source ) {

		this.width = source.getWidth();
		this.height = source.getHeight();
		this.pixels = com.a.a.a.b.a.a( source );

		Bitmap sepiaBackground = Bitmap.createBitmap( this.width, this.height, Bitmap.Config.ARGB_8888 );
		sepiaBackground.eraseColor( 0xfffcf3d6 );
		
		Bitmap tintedBitmap = source.copy( Bitmap.Config.ARGB_8888, true );

		Paint xfermodePaint = new Paint();
		// Multiplying by one constant color scales each channel of every pixel by that color's
		// matching component.
		xfermodePaint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.MULTIPLY ) );
		xfermodePaint.setShader( new BitmapShader( sepiaBackground, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP ) );

		Canvas canvas = new Canvas();
		canvas.setBitmap( tintedBitmap );
		canvas.drawBitmap( source, 0, 0, null );
		canvas.drawRect( 0, 0, source.getWidth(), source.getHeight(), xfermodePaint );
		
		this.pixels = com.a.a.a.b.a.a( tintedBitmap );
		// Pixels were copied out above, so the bitmap can be recycled; it must not be used after
		// this.
		tintedBitmap.recycle();
		
		e tint = new e();
		tint.a = -0.03f;
		tint.b = 0.01f;
		// Both tint fields are set before the call that reads them.
		this.pixels = tint.a( this.pixels,  this.width, this.height );
		
		Bitmap tintedBitmap2 = Bitmap.createBitmap( 
			this.pixels, 0, this.width, this.width, this.height, Bitmap.Config.ARGB_8888 );
		this.pixels = com.a.a.a.b.a.a( tintedBitmap2 );
	
		tintedBitmap2.recycle();
		
		a_2 exposure = new a_2();
		// Both setup calls run before the exposure pass is applied to the pixels.
		exposure.c_();
		exposure.b();
		this.pixels = exposure.a( this.pixels, this.width, this.height );
		
		Bitmap exposureBitmap = Bitmap.createBitmap( 
			this.pixels, 0, this.width, this.width, this.height, Bitmap.Config.ARGB_8888 );
		this.pixels = com.a.a.a.b.a.a( exposureBitmap );
		exposureBitmap.recycle();

		g grain = new g();
		grain.b_3 = 0.92f;
		grain.a = 0.086f;
		this.pixels = grain.a( this.pixels, this.width, this.height );
		
		Bitmap grainBitmap = Bitmap.createBitmap( 
			this.pixels, 0, this.width, this.width, this.height, Bitmap.Config.ARGB_8888 );
		
		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.set( 
			new float[] { 
				0.393f, 0.769f, 0.189f, 0, 0, 
				0.349f, 0.686f, 0.168f, 0, 0,
				0.272f, 0.534f, 0.131f, 0, 0,
				0f, 0f, 0f, 0.5f, 0f,
				0f, 0f, 0f, 0f, 0.5f 
			});

		ColorFilter colorFilter = 
			new ColorMatrixColorFilter( colorMatrix );
		Bitmap resultBitmap = grainBitmap.copy( Bitmap.Config.ARGB_8888, true );
		grainBitmap.recycle();
		
		Paint paint = new Paint();
		paint.setColorFilter( colorFilter );
		
		Canvas myCanvas = new Canvas( resultBitmap );
		// The bitmap is drawn over itself through the color matrix, so each pixel is replaced by
		// its filtered value.
		myCanvas.drawBitmap( resultBitmap, 0, 0, paint );

		Bitmap rgb = createGradientBitmap();
		int alpha = 100;
		
		Bitmap premultipliedAlphaBitmap = rgb.copy( Bitmap.Config.ARGB_8888, true );
		Canvas fadeCanvas = new Canvas( premultipliedAlphaBitmap );
		// Shifting 100 into the top byte gives a pure alpha mask; DST_IN scales the gradient's
		// alpha by 100/255, about 39%.
		fadeCanvas.drawColor( alpha << 24, PorterDuff.Mode.DST_IN );
		
		// DARKEN keeps the darker value per channel, so the faded gradient can only darken the
		// result.
		return blend( premultipliedAlphaBitmap, resultBitmap, PorterDuff.Mode.DARKEN );
	}
}
