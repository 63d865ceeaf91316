/*
 * Draws a square of every saturation and brightness for one hue as two stacked gradients. setHue
 * and onSizeChanged both rebuild the gradients, since they depend on the hue and the view's size,
 * and onDraw paints the horizontal one first and then the vertical one over it.
 */
package com.telrenor.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The saturation/brightness square for one hue: saturation grows from left (white) to right (the
 * pure hue), brightness falls from top to bottom (black), as ColorPickerDialog maps its touches.
 */
public class ColorPickerView extends View {
	private final Paint	saturationPaint	= new Paint();
	private final Paint	brightnessPaint	= new Paint();
	/**
	 * HSV with saturation and value at 1, so HSVToColor gives the pure hue; only the hue entry
	 * ever changes.
	 */
	private final float[]	hueColor		= { 0.f, 1.f, 1.f };

	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void setHue(float hue) {
		hueColor[0] = hue;
		updateShaders();
		invalidate();
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		updateShaders();
	}

	private void updateShaders() {
		// white -> hue across, then transparent -> black down over it
		saturationPaint.setShader(new LinearGradient(0.f, 0.f, getWidth(), 0.f, Color.WHITE, Color.HSVToColor(hueColor), Shader.TileMode.CLAMP));
		// This overlay's alpha rises to opaque at the bottom, so the lowest row is black whatever
		// the hue.
		brightnessPaint.setShader(new LinearGradient(0.f, 0.f, 0.f, getHeight(), Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRect(0.f, 0.f, getWidth(), getHeight(), saturationPaint);
		canvas.drawRect(0.f, 0.f, getWidth(), getHeight(), brightnessPaint);
	}
}
