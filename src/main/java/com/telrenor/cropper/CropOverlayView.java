/*
 * Holds the crop window in the overlay's coordinates and lets touches reshape it within imageRect.
 * setImageRect sets or resets both rectangles. onTouchEvent picks what a press holds with
 * findPart, then sends each move to move or resize and redraws. onDraw paints from the two
 * rectangles and from held, so in touch mode the guidelines show only while something is held.
 * move and resize clamp against imageRect, so it must be set before touches make sense.
 */
package com.telrenor.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop window drawn over the image: the outside is dimmed, the window has a border, corner
 * handles and (by mode) guidelines at the thirds. Its edges, corners and middle are dragged to
 * resize or move it; it never leaves the displayed image and, when the aspect ratio is fixed,
 * keeps aspectRatioX:aspectRatioY.
 */
public class CropOverlayView extends View {
	/** Parts of the window a touch can hold; corners are two edges together. */
	private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MIDDLE = 16;

	/** Where the image is displayed, in this view's coordinates. */
	final RectF imageRect = new RectF();
	/** The crop window, in this view's coordinates. */
	final RectF window = new RectF();

	private int guidelines = CropImageView.GUIDELINES_ON_TOUCH;
	private boolean fixAspectRatio;
	private int aspectRatioX = 1, aspectRatioY = 1;

	/**
	 * Bit set for the current press, for example LEFT | TOP for the top-left corner; 0 when
	 * nothing is held.
	 */
	private int held;
	/** Distance from the touch point to the held edges, or the last point while moving. */
	private float touchX, touchY;

	private final float touchRadius, minSize, handleLength;
	private final Paint dimPaint = new Paint();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CropOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// Sizes in density-independent pixels scaled to device pixels: at density 2 the touch
		// radius is 48 px and the smallest window side 64 px.
		touchRadius = 24 * density;
		minSize = 32 * density;
		handleLength = 16 * density;
		dimPaint.setColor(0xAA000000);
		borderPaint.setColor(0xAAFFFFFF);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2 * density);
		guidelinePaint.setColor(0x88FFFFFF);
		guidelinePaint.setStyle(Paint.Style.STROKE);
		guidelinePaint.setStrokeWidth(density);
		handlePaint.setColor(0xFFFFFFFF);
		handlePaint.setStyle(Paint.Style.STROKE);
		handlePaint.setStrokeWidth(4 * density);
	}

	void setOptions(int guidelines, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY) {
		this.guidelines = guidelines;
		this.fixAspectRatio = fixAspectRatio;
		this.aspectRatioX = aspectRatioX;
		this.aspectRatioY = aspectRatioY;
	}

	/**
	 * Takes the image's displayed rectangle. A new rectangle (or reset) puts the window back over
	 * the whole image, or over the largest centred part of it with the fixed aspect ratio.
	 */
	void setImageRect(RectF rect, boolean reset) {
		// Without this check every layout pass would throw away the user's window.
		if (!reset && rect.equals(imageRect)) {
			return;
		}
		imageRect.set(rect);
		window.set(rect);
		if (fixAspectRatio) {
			// Example, ratio 4:3 in a 400x600 image rectangle: width is min(400, 800) = 400,
			// height 300, centred vertically.
			float ratio = (float) aspectRatioX / aspectRatioY;
			float width = Math.min(rect.width(), rect.height() * ratio);
			float height = width / ratio;
			window.set(rect.centerX() - width / 2, rect.centerY() - height / 2, rect.centerX() + width / 2, rect.centerY() + height / 2);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (imageRect.isEmpty()) {
			return;
		}
		RectF w = window;
		// The four dim bands tile the image around the window without overlapping: top and bottom
		// span the full width, the sides only the window's height.
		canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, w.top, dimPaint);
		canvas.drawRect(imageRect.left, w.bottom, imageRect.right, imageRect.bottom, dimPaint);
		canvas.drawRect(imageRect.left, w.top, w.left, w.bottom, dimPaint);
		canvas.drawRect(w.right, w.top, imageRect.right, w.bottom, dimPaint);

		if (guidelines == CropImageView.GUIDELINES_ON || (guidelines == CropImageView.GUIDELINES_ON_TOUCH && held != 0)) {
			for (int i = 1; i < 3; i++) {
				// Lines at one and two thirds: a window from x 0 to 300 gets vertical lines at 100
				// and 200.
				float x = w.left + w.width() * i / 3;
				float y = w.top + w.height() * i / 3;
				canvas.drawLine(x, w.top, x, w.bottom, guidelinePaint);
				canvas.drawLine(w.left, y, w.right, y, guidelinePaint);
			}
		}

		canvas.drawRect(w, borderPaint);
		// Handles are inset by half their stroke so the thick lines stay inside the window; each
		// corner's two strokes point toward the centre.
		float inset = handlePaint.getStrokeWidth() / 2;
		float[] xs = {w.left + inset, w.right - inset};
		float[] ys = {w.top + inset, w.bottom - inset};
		for (float x : xs) {
			for (float y : ys) {
				float dx = x < w.centerX() ? handleLength : -handleLength;
				float dy = y < w.centerY() ? handleLength : -handleLength;
				canvas.drawLine(x, y, x + dx, y, handlePaint);
				canvas.drawLine(x, y, x, y + dy, handlePaint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			held = findPart(x, y);
			if (held == 0) {
				// Returning false for a press away from the window and its edges leaves the
				// gesture to other views, and this view gets none of its later events.
				return false;
			}
			if (held == MIDDLE) {
				touchX = x;
				touchY = y;
			} else {
				// For edges the offset from the finger to the held edges is kept, so an edge keeps
				// its distance from the finger instead of jumping to it.
				touchX = ((held & LEFT) != 0 ? window.left : window.right) - x;
				touchY = ((held & TOP) != 0 ? window.top : window.bottom) - y;
			}
			// Stops the parent from taking over the drag, for example to scroll.
			getParent().requestDisallowInterceptTouchEvent(true);
			invalidate();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (held == MIDDLE) {
				// The middle moves by the step since the last event, so touchX and touchY advance
				// each time.
				move(x - touchX, y - touchY);
				touchX = x;
				touchY = y;
			} else if (held != 0) {
				resize(x + touchX, y + touchY);
			}
			invalidate();
			return held != 0;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			held = 0;
			invalidate();
			return true;
		}
		return false;
	}

	/** The edges near the point (a corner when two are), the middle inside the window, else 0. */
	private int findPart(float x, float y) {
		// A side is caught within touchRadius only if the point also lies in the band along it, so
		// a press far beyond a corner grabs nothing; the nearer of left/right and of top/bottom
		// wins. Example: window x 100..300, radius 48, x 120 holds LEFT when y is within 48 px of
		// the window's vertical span.
		int part = 0;
		float left = Math.abs(x - window.left), right = Math.abs(x - window.right);
		float top = Math.abs(y - window.top), bottom = Math.abs(y - window.bottom);
		boolean alongX = x > window.left - touchRadius && x < window.right + touchRadius;
		boolean alongY = y > window.top - touchRadius && y < window.bottom + touchRadius;
		if (alongY && Math.min(left, right) <= touchRadius) {
			part |= left <= right ? LEFT : RIGHT;
		}
		if (alongX && Math.min(top, bottom) <= touchRadius) {
			part |= top <= bottom ? TOP : BOTTOM;
		}
		if (part == 0 && window.contains(x, y)) {
			part = MIDDLE;
		}
		return part;
	}

	/** Moves the window, stopping at the image's edges. */
	private void move(float dx, float dy) {
		window.offset(dx, dy);
		// Any overshoot is pushed back after the move: a window whose left ended at -10 against an
		// image left of 0 is shifted right by 10. This relies on the window being no larger than
		// the image.
		window.offset(Math.max(0, imageRect.left - window.left) - Math.max(0, window.right - imageRect.right),
				Math.max(0, imageRect.top - window.top) - Math.max(0, window.bottom - imageRect.bottom));
	}

	/**
	 * Moves the held edges to the point. The opposite edge stays put; a side left free stays put
	 * too, or (fixed ratio) grows about its centre. The window is kept within the image.
	 */
	private void resize(float x, float y) {
		RectF w = window, b = imageRect;
		// The anchor is the edge opposite a held one, or the centre on an axis not held. Room is
		// how far the window may extend from the anchor inside the image; on a free axis it is
		// twice the smaller distance from the centre, so growth on both sides stays inside.
		float anchorX = (held & LEFT) != 0 ? w.right : (held & RIGHT) != 0 ? w.left : w.centerX();
		float anchorY = (held & TOP) != 0 ? w.bottom : (held & BOTTOM) != 0 ? w.top : w.centerY();
		float roomX = (held & LEFT) != 0 ? anchorX - b.left : (held & RIGHT) != 0 ? b.right - anchorX
				: 2 * Math.min(anchorX - b.left, b.right - anchorX);
		float roomY = (held & TOP) != 0 ? anchorY - b.top : (held & BOTTOM) != 0 ? b.bottom - anchorY
				: 2 * Math.min(anchorY - b.top, b.bottom - anchorY);
		// A pointer dragged past the anchor gives a negative size, which the minimum below lifts,
		// so the window never turns inside out.
		float width = (held & LEFT) != 0 ? anchorX - x : (held & RIGHT) != 0 ? x - anchorX : w.width();
		float height = (held & TOP) != 0 ? anchorY - y : (held & BOTTOM) != 0 ? y - anchorY : w.height();
		// With a fixed ratio width decides: taken from the height when only top or bottom is held,
		// the larger of the two for a corner. The lower limit keeps both sides at least minSize;
		// the upper keeps width within roomX and height within roomY.
		if (fixAspectRatio) {
			float ratio = (float) aspectRatioX / aspectRatioY;
			if ((held & (LEFT | RIGHT)) == 0) {
				width = height * ratio;
			} else if ((held & (TOP | BOTTOM)) != 0) {
				width = Math.max(width, height * ratio);
			}
			width = Math.min(Math.max(width, Math.max(minSize, minSize * ratio)), Math.min(roomX, roomY * ratio));
			height = width / ratio;
		} else {
			// Example, RIGHT held with the left edge at 100 and the image's right at 500: a
			// pointer at 600 gives width 500, cut to the room of 400, so the window ends at 500.
			width = Math.min(Math.max(width, minSize), roomX);
			height = Math.min(Math.max(height, minSize), roomY);
		}
		float left = (held & LEFT) != 0 ? anchorX - width : (held & RIGHT) != 0 ? anchorX : anchorX - width / 2;
		float top = (held & TOP) != 0 ? anchorY - height : (held & BOTTOM) != 0 ? anchorY : anchorY - height / 2;
		w.set(left, top, left + width, top + height);
	}
}
