/*
 * Opens the crop screen from the edit screen's crop button and moves the crop window by touches on
 * the overlay. It then crops and hands the result back to the edit screen, which must show the
 * bottom right quarter of the source. Source pixel (x, y) is rgb(x, y, 0), so each output pixel's
 * colour tells where it came from. openCropScreen leaves the edit screen and the crop intent in
 * static fields, which the test uses afterwards.
 */
package com.telrenor.editor.picedit.cropper;

import static org.junit.Assert.*;
import static com.telrenor.editor.picedit.ImageEditActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.telrenor.cropper.CropIds;
import com.telrenor.editor.picedit.BitmapUtils;
import com.telrenor.editor.picedit.Effect;
import com.telrenor.editor.picedit.IdResources;
import com.telrenor.editor.picedit.ImageEditActivity;
import com.telrenor.editor.picedit.ImageEditActivityTest;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
	/**
	 * Both are set by openCropScreen; the crop result is later delivered to edit, with started as
	 * the request.
	 */
	static ImageEditActivity edit;
	static Intent started;

	/**
	 * Opens the edit screen as FiltersActivity does, on a 200x100 PNG whose pixel (x, y) is
	 * rgb(x, y, 0), then the crop screen through the edit screen's crop button.
	 */
	public static CropActivity openCropScreen() throws Exception {
		Bitmap image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 100; y++)
			for (int x = 0; x < 200; x++)
				image.setPixel(x, y, Color.rgb(x, y, 0));
		edit = ImageEditActivityTest.open(image, Effect.effect_NONE);
		edit.findViewById(IdResources.crop).performClick();
		// The crop screen is started for a result, and its intent is reused both to build
		// CropActivity and to deliver the result.
		started = shadowOf(edit).getNextStartedActivityForResult().intent;
		assertEquals(CropActivity.class.getName(), started.getComponent().getClassName());
		CropActivity crop = Robolectric.buildActivity(CropActivity.class, started).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return crop;
	}

	public static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/**
	 * A down, one move straight to the target, and an up at the target, 10 ms apart.
	 */
	public static void drag(View view, float fromX, float fromY, float toX, float toY) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	@Test
	public void cropCutsTheWindowMovedByTouchAndEditScreenShowsIt() throws Exception {
		CropActivity crop = openCropScreen();
		ImageView image = crop.findViewById(CropIds.ImageView_image);
		// The drawable's bounds, mapped through the image matrix, give where the picture lies on
		// screen, in the same coordinates as the overlay's touches.
		RectF r = new RectF(image.getDrawable().getBounds());
		image.getImageMatrix().mapRect(r);
		float w = r.width(), h = r.height();
		View overlay = crop.findViewById(CropIds.CropOverlayView);
		// The window starts over the whole image: pull both corners in to the middle half, then
		// drag it past the bottom right corner, where it stops: the bottom right quarter.
		drag(overlay, r.right, r.bottom, r.right - w / 4, r.bottom - h / 4);
		drag(overlay, r.left, r.top, r.left + w / 4, r.top + h / 4);
		drag(overlay, r.centerX(), r.centerY(), r.centerX() + w, r.centerY() + h);
		crop.findViewById(IdResources.Button_crop).performClick();
		assertTrue(crop.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());

		// Runs the edit screen's result handling with the crop's result code and intent.
		shadowOf(edit).receiveResult(started, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
		Bitmap b = shown((ImageView) edit.findViewById(IdResources.selectedImage));
		assertSame(BitmapUtils.editedBitmap, b);
		// Half of 200x100, within 2 pixels.
		assertEquals(100, b.getWidth(), 2);
		assertEquals(50, b.getHeight(), 2);
		for (int y = 0; y < b.getHeight(); y += 7)
			for (int x = 0; x < b.getWidth(); x += 7)
				assertEquals(Color.rgb(200 - b.getWidth() + x, 100 - b.getHeight() + y, 0), b.getPixel(x, y));
	}
}
