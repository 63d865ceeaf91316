/*
 * Tests ColorActivity, the painting screen opened from the edit screen's colour button. A drag
 * must paint in the current colour, and save must return RESULT_OK so that the edit screen then
 * shows the painted image. The picker dialog must change that colour only when its yes button is
 * pressed. The helpers open the screen and the picker, send touches at fractions of the canvas
 * size, and read a picker swatch's colour. Points such as (90, 45) refer to the 120x90
 * four-quarter image that ImageEditActivityTest.open builds.
 */
package com.telrenor.editor.picedit.paint;

import static com.telrenor.editor.picedit.ImageEditActivityTest.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.telrenor.colorpicker.ColorPickerDialog;
import com.telrenor.colorpicker.ColorPickerIds;
import com.telrenor.editor.picedit.BitmapUtils;
import com.telrenor.editor.picedit.Effect;
import com.telrenor.editor.picedit.IdResources;
import com.telrenor.editor.picedit.ImageEditActivity;
import com.telrenor.painterimage.ImageViewColorTouch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ColorActivityTest {

	/** The colour screen as the edit screen's colour button starts it. */
	public static ActivityController<ColorActivity> openColorScreen(ImageEditActivity edit) {
		// The click starts ColorActivity for a result, and its intent is used to build the screen.
		edit.findViewById(IdResources.color).performClick();
		ActivityController<ColorActivity> c = Robolectric.buildActivity(ColorActivity.class,
				shadowOf(edit).getNextStartedActivityForResult().intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return c;
	}

	public static void touch(View v, int action, float x, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** A drag on the canvas from (x0, y0) to (x1, y1), given as fractions of its size. */
	public static Bitmap drag(Activity a, float x0, float y0, float x1, float y1) {
		ImageViewColorTouch v = a.findViewById(IdResources.drawing);
		float w = v.getWidth(), h = v.getHeight();
		touch(v, MotionEvent.ACTION_DOWN, x0 * w, y0 * h);
		touch(v, MotionEvent.ACTION_MOVE, (x0 + x1) / 2 * w, (y0 + y1) / 2 * h);
		touch(v, MotionEvent.ACTION_UP, x1 * w, y1 * h);
		return v.getBitmap();
	}

	/** Opens the picker through the choose-colour button. */
	public static ColorPickerDialog openPicker(Activity a) {
		a.findViewById(IdResources.btnChooseColor).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The picker is the only fragment, so it sits at index 0.
		ColorPickerDialog d = (ColorPickerDialog) a.getFragmentManager().getFragments().get(0);
		assertTrue(d.getDialog().isShowing());
		return d;
	}

	public static int swatch(ColorPickerDialog d, int id) {
		// Each swatch shows its colour as a ColorDrawable background.
		return ((ColorDrawable) d.getView().findViewById(id).getBackground()).getColor();
	}

	@Test
	public void dragPaintsAndSaveShowsThePaintingOnTheEditScreen() throws Exception {
		ImageEditActivity edit = open(Effect.effect_NONE);
		// Kept to show that painting leaves the edited bitmap alone until save: (90, 45) stays
		// yellow in it while the canvas turns red.
		Bitmap before = BitmapUtils.editedBitmap;
		ColorActivity color = openColorScreen(edit).get();
		// across the middle row, through the yellow quarter, in the starting colour
		Bitmap painted = drag(color, 0.1f, 0.5f, 0.9f, 0.5f);
		// For (90, 45), x / 60 = 1 and y / 45 = 1, which is the yellow quarter; the starting paint
		// colour is red.
		assertEquals(Color.RED, painted.getPixel(90, 45));
		assertEquals(Color.YELLOW, before.getPixel(90, 45));

		color.findViewById(IdResources.btnSave).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(color).getResultCode());
		assertTrue(color.isFinishing());
		// Delivers the colour screen's OK to the edit screen with no result intent.
		shadowOf(edit).receiveResult(color.getIntent(), Activity.RESULT_OK, null);
		View shown = edit.findViewById(IdResources.selectedImage);
		Bitmap b = ((BitmapDrawable) ((ImageViewColorTouch) shown).getDrawable()).getBitmap();
		// The edit screen shows BitmapUtils.editedBitmap itself, which now holds the paint.
		assertSame(BitmapUtils.editedBitmap, b);
		assertEquals(Color.RED, b.getPixel(90, 45));
	}

	@Test
	public void pickedColourPaintsOnYesAndNoKeepsIt() throws Exception {
		ColorActivity color = openColorScreen(open(Effect.effect_NONE)).get();
		ColorPickerDialog d = openPicker(color);
		View hue = d.getView().findViewById(ColorPickerIds.colorpicker_viewHue);
		View square = d.getView().findViewById(ColorPickerIds.colorpicker_viewSatBri);
		// half way down the strip is hue 180; a quarter across and up the square is 0.25 and 0.25
		touch(hue, MotionEvent.ACTION_DOWN, 5, hue.getHeight() / 2f);
		touch(square, MotionEvent.ACTION_MOVE, square.getWidth() / 4f, square.getHeight() * 3 / 4f);
		int picked = Color.HSVToColor(new float[] { 180f, 0.25f, 0.25f });
		// colorpicker_warnaBaru shows the colour being picked, and colorpicker_warnaLama shows the
		// one in use, which starts as red.
		assertEquals(picked, swatch(d, ColorPickerIds.colorpicker_warnaBaru));
		assertEquals(Color.RED, swatch(d, ColorPickerIds.colorpicker_warnaLama));
		d.getView().findViewById(ColorPickerIds.colorpicker_btn_yes).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isAdded());
		// After yes, the canvas paints in the picked colour.
		assertEquals(picked, drag(color, 0.1f, 0.5f, 0.9f, 0.5f).getPixel(90, 45));

		d = openPicker(color);
		assertEquals(picked, swatch(d, ColorPickerIds.colorpicker_warnaLama));
		hue = d.getView().findViewById(ColorPickerIds.colorpicker_viewHue);
		// Touching the top of the hue strip changes the new colour, but no then discards the
		// change.
		touch(hue, MotionEvent.ACTION_DOWN, 5, 0);
		d.getView().findViewById(ColorPickerIds.colorpicker_btn_no).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isAdded());
		// down the middle column, through the green quarter
		assertEquals(picked, drag(color, 0.5f, 0f, 0.5f, 1f).getPixel(60, 20));
	}
}
