/*
 * Follows the mirror feature from the edit screen through the picker and the mirror screen back to
 * the editor. Each result is handed back with receiveResult, because Robolectric does not deliver
 * it. Other tests call MirrorBitmaps' scaling and its memory limit, and MirrorScreen's combine
 * helpers, directly.
 */
package com.telrenor.editor.imagemirror;

import static com.telrenor.editor.picedit.ImageEditActivityTest.open;
import static com.telrenor.editor.picedit.ImageEditActivityTest.shown;
import static com.telrenor.editor.picedit.ImageEditActivityTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.telrenor.editor.picedit.Effect;
import com.telrenor.editor.picedit.IdResources;
import com.telrenor.editor.picedit.ImageEditActivity;
import com.telrenor.editor.picedit.mirrorimage.MirrorImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class MirrorTest {
	/**
	 * The intents are kept so each result can be handed back for the request that started it.
	 */
	Intent toPicker, toScreen;

	/** Clicks mirror on the edit screen and opens the picker it starts. */
	MirrorImageActivity picker(ImageEditActivity edit) {
		edit.findViewById(IdResources.mirrorImage).performClick();
		toPicker = shadowOf(edit).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(MirrorImageActivity.class, toPicker).setup().get();
	}

	@Test
	public void gridShowsFourPreviewsAndOpensTheClickedType() throws Exception {
		MirrorImageActivity picker = picker(open(Effect.effect_NONE));
		GridView grid = picker.findViewById(IdIds.gridview);
		assertEquals(4, grid.getChildCount());
		for (int i = 0; i < 4; i++) {
			ImageView cell = (ImageView) grid.getChildAt(i);
			Bitmap preview = ((BitmapDrawable) cell.getDrawable()).getBitmap();
			// The first two types put their previews side by side (240x90), and the last two stack
			// them (120x180).
			assertEquals(i < 2 ? 240 : 120, preview.getWidth());
			assertEquals(i < 2 ? 90 : 180, preview.getHeight());
			cell.performClick();
			Intent intent = shadowOf(picker).getNextStartedActivityForResult().intent;
			assertEquals(MirrorScreen.class.getName(), intent.getComponent().getClassName());
			// The type is passed by name under a key read from string resources.
			assertEquals(MirrorType.values()[i].name(), intent.getStringExtra(picker.getString(StringIds.mirrorImageType)));
		}
		// a cell recycled for another position shows and opens that position's type
		ImageView cell = (ImageView) grid.getAdapter().getView(2, grid.getChildAt(0), grid);
		assertEquals(120, ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());
		cell.performClick();
		// Position 2 is TOP in MirrorType's order.
		assertEquals(MirrorType.TOP.name(), shadowOf(picker).getNextStartedActivityForResult().intent.getStringExtra(picker.getString(StringIds.mirrorImageType)));
	}

	static Bitmap draw(View v) {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	@Test
	public void eachTypeSlidesSavesAndTheEditorShowsTheMirror() throws Exception {
		ImageEditActivity edit = open(Effect.effect_NONE);
		for (MirrorType type : MirrorType.values()) {
			// The editor keeps each saved mirror, so each type starts from the previous result;
			// the copy fixes the source pixels before it changes.
			Bitmap src = shown(edit).copy(Bitmap.Config.ARGB_8888, false);
			int w = src.getWidth(), h = src.getHeight();
			MirrorImageActivity picker = picker(edit);
			((GridView) picker.findViewById(IdIds.gridview)).getChildAt(type.ordinal()).performClick();
			toScreen = shadowOf(picker).getNextStartedActivityForResult().intent;
			MirrorScreen screen = Robolectric.buildActivity(MirrorScreen.class, toScreen).setup().get();
			SeekBar seek = screen.findViewById(IdIds.seekBar);
			// The seek bar's range is set only once the screen has its bitmaps ready.
			waitFor(() -> seek.getMax() > 0);
			Bitmap still = draw(screen.mirrorView);
			seek.setProgress(20);
			assertFalse(still.sameAs(draw(screen.mirrorView)));
			// Progress 0 is set before saving so the saved image is the plain mirror the pixel
			// checks expect.
			seek.setProgress(0);
			screen.findViewById(IdIds.saveImage).performClick();
			waitFor(screen::isFinishing);
			// The picker passes the screen's result on and finishes.
			shadowOf(picker).receiveResult(toScreen, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
			assertTrue(picker.isFinishing());
			shadowOf(edit).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
			Bitmap b = shown(edit);
			boolean across = type == MirrorType.LEFT || type == MirrorType.RIGHT;
			// LEFT and RIGHT double the width, and TOP and BOTTOM double the height.
			assertEquals(across ? 2 * w : w, b.getWidth());
			assertEquals(across ? h : 2 * h, b.getHeight());
			for (int i = 0; i < w * h; i += 97) { // the image, and its flip beside or under it
				// RIGHT puts the source in the right half and BOTTOM in the lower half; the step
				// of 97 samples spread-out pixels instead of all of them.
				int x = i % w, y = i / w, X = x + (type == MirrorType.RIGHT ? w : 0), Y = y + (type == MirrorType.BOTTOM ? h : 0);
				assertEquals(src.getPixel(x, y), b.getPixel(X, Y));
				// The flip is read at the mirrored column or row: in a 2w-wide image, column X
				// pairs with 2w-1-X.
				assertEquals(src.getPixel(x, y), across ? b.getPixel(2 * w - 1 - X, Y) : b.getPixel(X, 2 * h - 1 - Y));
			}
		}
	}

	@Test
	public void scaleToScreenAndMemoryLimit() throws Exception {
		// image w, h, screen w, h, expected w, h: small stays, large halves to fit and no further under the pixel cap
		for (int[] c : new int[][] {{50, 40, 100, 150, 50, 40}, {400, 300, 100, 150, 100, 75}, {400, 300, 100, 100, 100, 75}}) {
			Bitmap in = Bitmap.createBitmap(c[0], c[1], Bitmap.Config.ARGB_8888);
			MirrorBitmaps.currentBitmap = in;
			MirrorBitmaps.screenWidth = c[2];
			MirrorBitmaps.screenHeight = c[3];
			MirrorBitmaps.scaleToScreen();
			// The unscaled input is kept as the original.
			assertSame(in, MirrorBitmaps.originalBitmap);
			assertEquals(c[4], MirrorBitmaps.currentBitmap.getWidth());
			assertEquals(c[5], MirrorBitmaps.currentBitmap.getHeight());
		}
		// The limit is private, so it is read by reflection.
		java.lang.reflect.Field limit = MirrorBitmaps.class.getDeclaredField("memoryLimitBytes");
		limit.setAccessible(true);
		// The heap size is clamped to between 16 and 48, and each unit is 262144, so "20m" gives
		// 5242880 and "8m" is raised to 16.
		for (String[] m : new String[][] {{"512m", "48"}, {"20m", "20"}, {"8m", "16"}}) {
			ShadowSystemProperties.override("dalvik.vm.heapsize", m[0]);
			MirrorBitmaps.loadMemoryLimit(RuntimeEnvironment.getApplication());
			assertEquals(Integer.parseInt(m[1]) * 262144, limit.getInt(null));
		}
	}

	@Test
	public void combineAtAnOffset() {
		// The pixels encode their own position, with blue 0 in first and 9 in second, so each
		// output pixel shows where it came from.
		Bitmap first = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), second = first.copy(first.getConfig(), true);
		for (int i = 0; i < 16; i++) {
			first.setPixel(i % 4, i / 4, Color.rgb(i % 4, i / 4, 0));
			second.setPixel(i % 4, i / 4, Color.rgb(i % 4, i / 4, 9));
		}
		// offset 1: first's first 3 lines, then second's lines 1..3
		Bitmap across = MirrorScreen.combineHorizontal(first, second, 1), down = MirrorScreen.combineVertical(first, second, 1);
		assertEquals(6, across.getWidth());
		assertEquals(4, across.getHeight());
		assertEquals(4, down.getWidth());
		assertEquals(6, down.getHeight());
		for (int k = 0; k < 6; k++) {
			// Along row 2, k = 0..2 read first's columns 0..2, and k = 3..5 read second's columns
			// 1..3, so k = 3 gives second.getPixel(1, 2).
			assertEquals(k < 3 ? first.getPixel(k, 2) : second.getPixel(k - 2, 2), across.getPixel(k, 2));
			assertEquals(k < 3 ? first.getPixel(2, k) : second.getPixel(2, k - 2), down.getPixel(2, k));
		}
	}
}
