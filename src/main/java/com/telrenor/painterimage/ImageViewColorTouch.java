/*
 * Shares one image matrix between fitting, zooming and painting. fitImage sets the matrix whenever
 * the bitmap or the view size changes. Pinch and drag change it further when zoom is enabled. The
 * painting path inverts it to turn touch points into bitmap pixels. Painting always goes to a
 * private mutable copy, made on the first stroke after each setImageBitmap.
 */
package com.telrenor.painterimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView showing a bitmap fitted to the view through its image matrix. With zoom enabled a
 * pinch scales and a drag moves the image; with zoom off a touch paints strokes on a mutable copy
 * of the bitmap in the chosen colour.
 */
public class ImageViewColorTouch extends ImageView {
	/**
	 * The brush width is given in dp and turned into bitmap pixels on each stroke, so it looks the
	 * same on screen at any zoom.
	 */
	private static final float	BRUSH_DP	= 6.f;

	private final Matrix		imageMatrix	= new Matrix();
	private final ScaleGestureDetector	scaleDetector;
	private final Paint		paint		= new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean			zoomEnabled;
	private Bitmap			bitmap;
	/**
	 * Null means no copy has been made yet, and the next stroke makes one.
	 */
	private Canvas			bitmapCanvas;
	/**
	 * In zoom mode these hold view coordinates for the drag. In paint mode they hold bitmap
	 * coordinates for the stroke.
	 */
	private float			lastX, lastY;

	public ImageViewColorTouch(Context context) {
		this(context, null);
	}

	public ImageViewColorTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		// setImageMatrix only takes effect with the MATRIX scale type.
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
	}

	public void setZoomEnabled(boolean zoomEnabled) {
		this.zoomEnabled = zoomEnabled;
	}

	public void setColor(int color) {
		paint.setColor(color);
	}

	/**
	 * The shown bitmap with the strokes painted so far (the bitmap given when nothing was painted).
	 */
	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		bitmap = bm;
		// Dropping the canvas makes the next stroke copy this new bitmap instead of drawing on the
		// old copy.
		bitmapCanvas = null;
		super.setImageBitmap(bm);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		fitImage();
	}

	private void fitImage() {
		// Before layout the size is 0, so the call does nothing; onSizeChanged fits the image once
		// the size is known.
		if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		RectF source = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
		RectF view = new RectF(0, 0, getWidth(), getHeight());
		// CENTER keeps the aspect ratio: a 400x300 image in an 800x800 view is scaled by 2 to
		// 800x600 and moved down by 100.
		imageMatrix.setRectToRect(source, view, Matrix.ScaleToFit.CENTER);
		setImageMatrix(imageMatrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns false so the touch is not consumed when there is nothing to show.
		if (bitmap == null) {
			return false;
		}
		if (zoomEnabled) {
			// The detector sees every event so it can track pinches across the whole gesture.
			scaleDetector.onTouchEvent(event);
			int action = event.getActionMasked();
			// the pointer that stays drives the drag
			int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
			float x = event.getX(index);
			float y = event.getY(index);
			// Only one-finger moves outside a pinch pan the image, so a pinch is never also read
			// as a drag.
			if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
				imageMatrix.postTranslate(x - lastX, y - lastY);
				setImageMatrix(imageMatrix);
			}
			// This is updated on every event, including down, so each drag starts from where the
			// finger landed.
			lastX = x;
			lastY = y;
			return true;
		}
		paint(event);
		return true;
	}

	private void paint(MotionEvent event) {
		if (bitmapCanvas == null) {
			// strokes go on a copy, so the bitmap handed in stays as it was
			bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
			bitmapCanvas = new Canvas(bitmap);
			// Calls super so the new canvas is not dropped and the current matrix is not refitted.
			super.setImageBitmap(bitmap);
		}
		// view -> drawable through the inverse image matrix, drawable -> bitmap pixels
		Matrix toBitmap = new Matrix();
		imageMatrix.invert(toBitmap);
		// The drawable's intrinsic size can differ from the bitmap's pixel size because of density
		// scaling, so a 400-pixel bitmap shown as a 200-wide drawable needs a factor of 2.
		toBitmap.postScale((float) bitmap.getWidth() / getDrawable().getIntrinsicWidth(), (float) bitmap.getHeight() / getDrawable().getIntrinsicHeight());
		// mapRadius turns a view length into bitmap pixels: 6 dp at density 2 is 12 view pixels,
		// and with the image shown at half size that is 24 bitmap pixels.
		paint.setStrokeWidth(toBitmap.mapRadius(BRUSH_DP * getResources().getDisplayMetrics().density));
		// Covers the batched historical points first, then the current point at i == historySize,
		// so fast moves are drawn as joined segments.
		for (int i = 0; i <= event.getHistorySize(); i++) {
			float[] point = i < event.getHistorySize() ? new float[] { event.getHistoricalX(i), event.getHistoricalY(i) } : new float[] { event.getX(), event.getY() };
			toBitmap.mapPoints(point);
			// On down the segment starts at the touch point itself, so a new stroke never joins
			// the end of the previous one.
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				lastX = point[0];
				lastY = point[1];
			}
			bitmapCanvas.drawLine(lastX, lastY, point[0], point[1], paint);
			lastX = point[0];
			lastY = point[1];
		}
		invalidate();
	}

	private final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// Scaling about the pinch focus keeps the point between the fingers fixed on screen.
			imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
			setImageMatrix(imageMatrix);
			return true;
		}
	}
}
