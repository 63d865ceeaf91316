/*
 * Drives ImageEditActivity the way FiltersActivity starts it, with a PNG path and an Effect name
 * as intent extras. open, shown and waitFor are also used by the crop, colour and touch tests.
 * open clears BitmapUtils.editedBitmap, then pumps the main looper until the image view holds a
 * bitmap. The tests check the effect on the shown image, that rotation swaps the sides and that
 * four turns return the image. They also check that save writes a JPEG and that the dialog that
 * follows then ends the screen.
 */
package com.telrenor.editor.picedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.telrenor.painterimage.ImageViewColorTouch;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class ImageEditActivityTest {
	/**
	 * These are the colours of the top left, top right, bottom left and bottom right quarters,
	 * indexed x / 60 + 2 * (y / 45); for example, (90, 45) gives 1 + 2 = 3, which is yellow.
	 */
	static final int[] QUARTERS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

	/** The edit screen as FiltersActivity opens it, on a 120x90 PNG of four coloured quarters. */
	public static ImageEditActivity open(Effect effect) throws Exception {
		Bitmap image = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 90; y++)
			for (int x = 0; x < 120; x++)
				image.setPixel(x, y, QUARTERS[x / 60 + 2 * (y / 45)]);
		return open(image, effect);
	}

	/** The edit screen as FiltersActivity opens it, on the image saved as a PNG file. */
	public static ImageEditActivity open(Bitmap image, Effect effect) throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		File file = new File(c.getCacheDir(), "in.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent intent = new Intent(c, ImageEditActivity.class)
				.putExtra(c.getString(StringResources.url), file.getPath())
				.putExtra(c.getString(StringResources.filterType), effect.name());
		BitmapUtils.editedBitmap = null; // else the effect reuses an earlier test's image
		ImageEditActivity a = Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
		// open only returns once the image view shows a bitmap; if none arrives, it fails inside
		// waitFor.
		waitFor(() -> shown(a) != null);
		return a;
	}

	public static Bitmap shown(ImageEditActivity a) {
		return ((ImageViewColorTouch) a.findViewById(IdResources.selectedImage)).getBitmap();
	}

	/**
	 * Pumps the main looper and sleeps 10 ms per try, for up to 1000 tries (about 10 s), then
	 * asserts the condition so that a timeout fails the test.
	 */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void opensOnTheFileAndShowsTheEffect() throws Exception {
		Bitmap b = shown(open(Effect.effect_invert));
		assertEquals(120, b.getWidth());
		assertEquals(90, b.getHeight());
		for (int q = 0; q < 4; q++)
			assertEquals(QUARTERS[q] ^ 0xFFFFFF, b.getPixel(30 + 60 * (q % 2), 20 + 45 * (q / 2)));
	}

	@Test
	public void rotateSwapsSidesAndFourTurnsGiveTheImageBack() throws Exception {
		ImageEditActivity a = open(Effect.effect_NONE);
		Bitmap first = shown(a);
		for (int turn = 1; turn <= 4; turn++) {
			Bitmap before = shown(a);
			a.findViewById(IdResources.rotate).performClick();
			// Each rotation shows a new bitmap object, so the wait compares identity, not content.
			waitFor(() -> shown(a) != before);
			// Odd turns change 120x90 to 90x120, and even turns restore it.
			assertEquals(turn % 2 == 1 ? 90 : 120, shown(a).getWidth());
			assertEquals(turn % 2 == 1 ? 120 : 90, shown(a).getHeight());
		}
		assertTrue(first.sameAs(shown(a)));
	}

	@Test
	public void saveWritesJpegAndTheDialogOpensItOrGoesBack() throws Exception {
		for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
			// Clearing the scanner's saved paths makes iterator().next() return this round's file.
			ShadowMediaScannerConnection.reset();
			ImageEditActivity a = open(Effect.effect_NONE);
			a.findViewById(IdResources.saveImage).performClick();
			// Saving first shows a ProgressDialog, and the result dialog replaces it once the
			// write is done.
			waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			File saved = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
			assertEquals(new File(Environment.getExternalStorageDirectory(), "SampleStudio/Photo Editor Images"), saved.getParentFile());
			BitmapFactory.Options o = new BitmapFactory.Options();
			Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath(), o);
			assertEquals("image/jpeg", o.outMimeType);
			for (int q = 0; q < 4; q++) {
				int x = 30 + 60 * (q % 2), y = 20 + 45 * (q / 2), want = shown(a).getPixel(x, y), got = jpeg.getPixel(x, y);
				// Compares blue, green and red separately (shifts 0, 8 and 16), each within 6,
				// because JPEG is lossy.
				for (int shift = 0; shift < 24; shift += 8)
					assertEquals(want >> shift & 255, got >> shift & 255, 6);
			}
			dialog.getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Only the positive button starts anything: a chooser wrapping an ACTION_VIEW of the
			// saved file.
			if (button == AlertDialog.BUTTON_POSITIVE) {
				Intent chooser = shadowOf(a).getNextStartedActivity();
				assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
				Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
				assertEquals(Intent.ACTION_VIEW, view.getAction());
				assertEquals(Uri.fromFile(saved), view.getData());
			}
			// Either button closes the dialog and finishes the edit screen.
			assertFalse(dialog.isShowing());
			assertTrue(a.isFinishing());
		}
	}
}
