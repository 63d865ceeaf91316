/*
 * Drives the colour picker through ColorActivity with synthetic touches. One test checks that the
 * hue strip and the saturation and brightness square clamp touches, move their marks and update
 * the new colour. It also checks that the dialog's state survives a recreation and that choosing a
 * colour changes what is painted. The other test checks a dialog opened on colour 0.
 */
package com.telrenor.colorpicker;

import static com.telrenor.editor.picedit.paint.ColorActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.telrenor.editor.picedit.BitmapUtils;
import com.telrenor.editor.picedit.paint.ColorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest {

	/** The centre of a cursor or target, relative to the top left of the strip or square. */
	private static void assertCentredAt(View mark, View on, float x, float y) {
		// Runs pending layout passes so the marks' positions are current before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		// A tolerance of one pixel covers rounding from centring the mark on half its size.
		assertEquals(on.getLeft() + x, mark.getLeft() + mark.getWidth() / 2f, 1f);
		assertEquals(on.getTop() + y, mark.getTop() + mark.getHeight() / 2f, 1f);
	}

	@Test
	public void touchesAreClampedTheMarksFollowAndTheStateSurvivesRecreation() {
		// ColorActivity shows this bitmap, so it must be set before the activity is built.
		BitmapUtils.editedBitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		ActivityController<ColorActivity> c = Robolectric.buildActivity(ColorActivity.class).setup();
		ColorPickerDialog d = openPicker(c.get());
		View hue = d.getView().findViewById(ColorPickerIds.colorpicker_viewHue);
		View square = d.getView().findViewById(ColorPickerIds.colorpicker_viewSatBri);
		View cursor = d.getView().findViewById(ColorPickerIds.colorpicker_cursor);
		View target = d.getView().findViewById(ColorPickerIds.colorpicker_target);
		int w = square.getWidth(), h = square.getHeight(), strip = hue.getHeight();
		assertTrue(w > 0 && strip > 0);
		// the marks start on the colour the dialog opened with: red, top of the strip, top right
		assertCentredAt(cursor, hue, 0, 0);
		assertCentredAt(target, square, w, 0);

		touch(hue, MotionEvent.ACTION_MOVE, 5, strip / 4f);
		assertCentredAt(cursor, hue, 0, strip / 4f);
		// A touch 50 below the strip is clamped to its bottom edge.
		touch(hue, MotionEvent.ACTION_MOVE, 5, strip + 50);
		assertCentredAt(cursor, hue, 0, strip);
		// Up is handled like move, and a touch above the strip is clamped to the top.
		touch(hue, MotionEvent.ACTION_UP, 5, -50);
		assertCentredAt(cursor, hue, 0, 0);

		// Below and left of the square is clamped to the bottom left, which is brightness 0 and
		// gives black.
		touch(square, MotionEvent.ACTION_DOWN, -50, h + 50);
		assertCentredAt(target, square, 0, h);
		assertEquals(Color.BLACK, swatch(d, ColorPickerIds.colorpicker_warnaBaru));
		// Halfway down the strip is hue 180, cyan, and the top right of the square gives it in
		// full.
		touch(hue, MotionEvent.ACTION_DOWN, 5, strip / 2f);
		touch(square, MotionEvent.ACTION_MOVE, w + 50, -50);
		assertCentredAt(target, square, w, 0);
		assertEquals(Color.CYAN, swatch(d, ColorPickerIds.colorpicker_warnaBaru));
		// other actions are not handled
		touch(square, MotionEvent.ACTION_CANCEL, 0, 0);
		assertEquals(Color.CYAN, swatch(d, ColorPickerIds.colorpicker_warnaBaru));

		// The fragment manager restores the dialog, so it is taken from there instead of from d.
		c.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		d = (ColorPickerDialog) c.get().getFragmentManager().getFragments().get(0);
		assertEquals(Color.CYAN, swatch(d, ColorPickerIds.colorpicker_warnaBaru));
		// The old swatch still shows the colour the dialog first opened with.
		assertEquals(Color.RED, swatch(d, ColorPickerIds.colorpicker_warnaLama));
		// Yes reports the colour to the activity, and the horizontal drag across the middle then
		// paints the image's centre pixel (200, 150) in cyan.
		d.getView().findViewById(ColorPickerIds.colorpicker_btn_yes).performClick();
		assertEquals(Color.CYAN, drag(c.get(), 0.1f, 0.5f, 0.9f, 0.5f).getPixel(200, 150));
	}

	@Test
	public void opensOnColourZero() {
		BitmapUtils.editedBitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		ColorActivity a = Robolectric.buildActivity(ColorActivity.class).setup().get();
		// The dialog is opened by hand so it can start on 0 instead of the activity's red.
		ColorPickerDialog d = ColorPickerDialog.newInstance(0, a);
		d.setOnColorSelectedListener(a);
		d.show(a.getFragmentManager(), "colorpicker");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, swatch(d, ColorPickerIds.colorpicker_warnaLama));
		d.getView().findViewById(ColorPickerIds.colorpicker_btn_yes).performClick();
		// Colour 0 leaves an opaque black once chosen, because the painted pixel is Color.BLACK.
		assertEquals(Color.BLACK, drag(a, 0.1f, 0.5f, 0.9f, 0.5f).getPixel(200, 150));
	}
}
