/*
 * Opens FiltersActivity on a 200x150 PNG passed as a file URI, then waits for its grid of effect
 * thumbnails to load. The tests check each thumbnail's type, size and colours, and what a click
 * starts. openFilters stores the activity and the photo in fields, which the tests read after it
 * returns.
 */
package com.telrenor.editor.picedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FiltersActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private FiltersActivity activity;
	private File photo;

	/** Opens the screen on a picked image file and waits for the thumbnails (at most 10 s). */
	private ImageView[] openFilters() throws Exception {
		// TemporaryFolder deletes the file after each test.
		photo = folder.newFile("photo.png");
		Bitmap image = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.rgb(48, 96, 192));
		try (FileOutputStream out = new FileOutputStream(photo)) {
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// setup() takes the activity through create, start and resume, so the grid exists when it
		// returns.
		activity = Robolectric.buildActivity(FiltersActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.fromFile(photo))).setup().get();
		TableLayout table = activity.findViewById(IdResources.horizontalScrollView);
		assertEquals(7, table.getChildCount());
		ImageView[] views = new ImageView[13];
		for (int i = 0; i < 13; i++) {
			// The thirteen thumbnails fill rows of two, so index i sits in row i / 2 at column i %
			// 2; the seventh row holds only the thirteenth.
			TableRow row = (TableRow) table.getChildAt(i / 2);
			assertEquals(i < 12 ? 2 : 1, row.getChildCount());
			views[i] = (ImageView) row.getChildAt(i % 2);
		}
		// Each pass sleeps and then runs the tasks queued on the main looper, where the thumbnails
		// get set; a thumbnail that never appears fails later, on its null drawable.
		for (int wait = 0; wait < 500 && !allShown(views); wait++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return views;
	}

	private static boolean allShown(ImageView[] views) {
		for (ImageView view : views) {
			if (view.getDrawable() == null) return false;
		}
		return true;
	}

	@Test
	public void showsAThumbnailOfEachEffect() throws Exception {
		ImageView[] views = openFilters();
		for (ImageView view : views) {
			assertTrue(view instanceof RecyclingImageView);
			int width = bitmapOf(view).getWidth();
			// Each thumbnail is at most half the screen width, with two to a row, and wider than
			// 50 pixels.
			assertTrue(width <= BitmapUtils.screenWidth / 2 && width > 50);
		}
		// positions follow EffectList: effect_NONE keeps the colour, effect_BW is grey
		assertEquals(Color.rgb(48, 96, 192), bitmapOf(views[0]).getPixel(5, 5));
		assertEquals(Color.rgb(112, 112, 112), bitmapOf(views[1]).getPixel(5, 5));
	}

	@Test
	public void aThumbnailClickOpensTheEditorWithItsEffect() throws Exception {
		ImageView[] views = openFilters();
		// Index 4 is effect_amaro, the name the extra must carry.
		assertTrue(views[4].performClick());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageEditActivity.class.getName(), started.getComponent().getClassName());
		// Both extra keys are string resources, read through the activity.
		assertEquals(photo.getPath(), started.getStringExtra(activity.getString(StringResources.url)));
		assertEquals("effect_amaro", started.getStringExtra(activity.getString(StringResources.filterType)));
	}

	private static Bitmap bitmapOf(ImageView view) {
		return ((RecyclingBitmapDrawable) view.getDrawable()).getBitmap();
	}
}
