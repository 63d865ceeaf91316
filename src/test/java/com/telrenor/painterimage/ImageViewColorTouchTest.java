/*
 * Checks that a two-finger spread on the edit screen's image view enlarges the image, measured as
 * the x scale of the view's image matrix. fingers builds touch-screen events with one finger
 * pointer per given x, all on one shared y.
 */
package com.telrenor.painterimage;

import static org.junit.Assert.*;

import android.graphics.Matrix;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.telrenor.editor.picedit.Effect;
import com.telrenor.editor.picedit.IdResources;
import com.telrenor.editor.picedit.ImageEditActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewColorTouchTest {

	/** A touch-screen event of fingers at the given x, all on the line y. */
	private static MotionEvent fingers(int action, float y, float... xs) {
		MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			p[i] = new MotionEvent.PointerProperties();
			// Pointer ids 0, 1 and so on stay the same across events, so the view can follow each
			// finger.
			p[i].id = i;
			p[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			c[i] = new MotionEvent.PointerCoords();
			c[i].x = xs[i];
			c[i].y = y;
		}
		return MotionEvent.obtain(0, 0, action, xs.length, p, c, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	private static float scale(ImageViewColorTouch v) {
		float[] values = new float[9];
		v.getImageMatrix().getValues(values);
		return values[Matrix.MSCALE_X];
	}

	@Test
	public void pinchOnTheEditScreenScalesTheImage() throws Exception {
		ImageViewColorTouch v = ImageEditActivityTest.open(Effect.effect_NONE).findViewById(IdResources.selectedImage);
		float before = scale(v), x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		v.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, y, x - 90));
		// The second finger's down carries its pointer index 1 in the action's pointer-index bits.
		v.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, y, x - 90, x + 90));
		// Six moves spread the fingers from 200 to 300 pixels apart, centred on the view.
		for (int d = 100; d <= 150; d += 10)
			v.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, y, x - d, x + d));
		// Lifting the second finger and then the first ends the gesture.
		v.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, y, x - 150, x + 150));
		v.dispatchTouchEvent(fingers(MotionEvent.ACTION_UP, y, x - 150));
		// spread from 180 to 300: the part past the detector's slop scales the image up
		assertTrue(scale(v) > before * 1.3f);
	}
}
