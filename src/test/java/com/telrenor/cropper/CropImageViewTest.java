/*
 * Checks the crop view on its own and inside CropActivity. Repeated rotation keeps the angle under
 * a full turn and changes the shown pixels. The crop window is clamped to the image and keeps a
 * fixed aspect ratio. Guidelines appear according to their mode. overlay() builds a laid-out view
 * from attributes, so the window's coordinates are known in advance.
 */
package com.telrenor.cropper;

import static com.telrenor.editor.picedit.ImageEditActivityTest.waitFor;
import static com.telrenor.editor.picedit.cropper.CropActivityTest.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.telrenor.editor.picedit.IdResources;
import com.telrenor.editor.picedit.cropper.CropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

	@Test
	public void rotateTurnsTheImageAndDegreesStayUnderATurn() throws Exception {
		CropActivity crop = openCropScreen();
		CropImageView view = crop.findViewById(IdResources.CropImageView);
		// Five quarter turns are 450 degrees, which must come back as 90.
		for (int i = 0; i < 5; i++) {
			crop.findViewById(IdResources.Button_rotate).performClick();
			// Each rotation shows a dialog while it runs, and the next click waits until that
			// dialog is gone.
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		}
		assertEquals(90, view.degreesRotated);
		Bitmap b = shown((ImageView) crop.findViewById(CropIds.ImageView_image));
		// The view shows its own bitmap field, not a copy.
		assertSame(view.bitmap, b);
		assertEquals(100, b.getWidth());
		assertEquals(200, b.getHeight());
		// A quarter turn clockwise: the left column, bottom up, is now the top row.
		assertEquals(Color.rgb(0, 99, 0), b.getPixel(0, 0));
		assertEquals(Color.rgb(0, 0, 0), b.getPixel(99, 0));
		assertEquals(Color.rgb(199, 99, 0), b.getPixel(0, 199));
	}

	/** A 400x300 crop view on a 300x300 image, which is shown at (50, 0)-(350, 300). */
	static CropOverlayView overlay(String guidelines, boolean fixed) {
		// The aspect ratio of 2:1 applies only when fixAspectRatio is true.
		CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
				.addAttribute(CropStyleable.CropImageView[CropStyleable.CropImageView_guidelines], guidelines)
				.addAttribute(CropStyleable.CropImageView[CropStyleable.CropImageView_fixAspectRatio], "" + fixed)
				.addAttribute(CropStyleable.CropImageView[CropStyleable.CropImageView_aspectRatioX], "2")
				.addAttribute(CropStyleable.CropImageView[CropStyleable.CropImageView_aspectRatioY], "1")
				.build());
		view.setImageBitmap(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
		view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 400, 300);
		return view.findViewById(CropIds.CropOverlayView);
	}

	@Test
	public void windowStaysInsideTheImage() {
		CropOverlayView o = overlay("on", false);
		// An unfixed window starts on the whole shown image.
		assertEquals(new RectF(50, 0, 350, 300), o.window);
		// Pulling the bottom right corner from (350, 300) to (250, 200) resizes the window.
		drag(o, 350, 300, 250, 200);
		assertEquals(new RectF(50, 0, 250, 200), o.window);
		// (150, 100) lies inside the window, away from its edges, so this moves it. The far move
		// is stopped at the image's top and right: the 200x200 window ends at (150, 0)-(350, 200).
		drag(o, 150, 100, 900, -900);
		assertEquals(new RectF(150, 0, 350, 200), o.window);
		// (150, 200) is now the bottom left corner, and pulling it far out stops at the image's
		// edges, giving the whole image again.
		drag(o, 150, 200, -900, 900);
		assertEquals(new RectF(50, 0, 350, 300), o.window);
	}

	@Test
	public void fixedWindowKeepsItsAspectRatio() {
		CropOverlayView o = overlay("on", true);
		// The largest 2:1 window in the 300x300 image is 300x150, centred at top 75.
		assertEquals(new RectF(50, 75, 350, 225), o.window);
		// A lopsided pull on a corner, a move, an edge pulled far out and an edge pushed past the
		// opposite one.
		float[][] drags = {{50, 75, 200, 80}, {205, 152, 150, 152}, {340, 152, 900, 152}, {200, 227.5f, 200, 0}};
		for (float[] d : drags) {
			RectF before = new RectF(o.window);
			drag(o, d[0], d[1], d[2], d[3]);
			assertNotEquals(before, o.window);
			assertEquals(2, o.window.width() / o.window.height(), 0.01);
			assertTrue(o.imageRect.contains(o.window));
		}
	}

	/** Whether a guideline is drawn through the window's left third. */
	static boolean guideline(CropOverlayView o) {
		Bitmap shot = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		o.draw(new Canvas(shot));
		// Away from the guidelines the overlay leaves the window transparent, so any alpha at the
		// left third means a line is drawn there.
		return Color.alpha(shot.getPixel((int) (o.window.left + o.window.width() / 3), (int) o.window.centerY())) != 0;
	}

	@Test
	public void guidelinesFollowTheirMode() {
		String[] modes = {"on", "off", "onTouch"};
		// The rows give on, off and onTouch, and the columns give at rest, while dragging and
		// after release; onTouch shows lines only during the drag.
		boolean[][] expected = {{true, true, true}, {false, false, false}, {false, true, false}};
		for (int m = 0; m < 3; m++) {
			CropOverlayView o = overlay(modes[m], false);
			boolean atRest = guideline(o);
			// The touch starts inside the window, so the move drags the window instead of an edge.
			o.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 150, 0));
			o.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 210, 150, 0));
			boolean dragged = guideline(o);
			o.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 210, 150, 0));
			assertArrayEquals(modes[m], expected[m], new boolean[] {atRest, dragged, guideline(o)});
		}
	}
}
