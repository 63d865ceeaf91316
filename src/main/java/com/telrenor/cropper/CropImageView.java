/*
 * Wraps an ImageView and a CropOverlayView inflated from a layout, and keeps the overlay told
 * where the image appears. The constructor reads the guideline and aspect-ratio attributes and
 * hands them to the overlay. setImageBitmap and onLayout both pass getImageRect's rectangle on;
 * the first always puts the window back over the image, the second only when the rectangle
 * changed. getCroppedImage scales the overlay's window from screen to bitmap pixels.
 */
package com.telrenor.cropper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telrenor.settings.Flags;

/**
 * Shows a bitmap with a crop window over it. The bitmap is fitted into the view, so the window is
 * mapped back to bitmap pixels through the rectangle the image is displayed in.
 */
public class CropImageView extends FrameLayout {
	/** Guideline modes, the enum values of the guidelines attribute. */
	static final int GUIDELINES_OFF = 0;
	static final int GUIDELINES_ON = 1;
	static final int GUIDELINES_ON_TOUCH = 2;

	private final ImageView imageView;
	private final CropOverlayView cropOverlayView;
	final Context context;
	/** The bitmap being cropped; RotateImageTask replaces it with its rotated copy. */
	Bitmap bitmap;
	/** Total rotation, kept within -359..359 by RotateImageTask. */
	int degreesRotated = 0;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		// Defaults when the XML leaves an attribute out: guidelines on touch, free aspect ratio,
		// 1:1.
		TypedArray ta = context.obtainStyledAttributes(attrs, CropStyleable.CropImageView, 0, 0);
		int guidelines = ta.getInteger(CropStyleable.CropImageView_guidelines, GUIDELINES_ON_TOUCH);
		boolean fixAspectRatio = ta.getBoolean(CropStyleable.CropImageView_fixAspectRatio, false);
		int aspectRatioX = ta.getInteger(CropStyleable.CropImageView_aspectRatioX, 1);
		int aspectRatioY = ta.getInteger(CropStyleable.CropImageView_aspectRatioY, 1);
		int imageResource = ta.getResourceId(CropStyleable.CropImageView_imageResource, 0);
		ta.recycle();

		// Both layouts must hold an ImageView and a CropOverlayView under these ids, or the casts
		// or the setOptions call below fail.
		LayoutInflater.from(context).inflate(Flags.enabled ? CropLayouts.crop_view : CropLayouts.crop_view_img, this, true);
		imageView = (ImageView) findViewById(CropIds.ImageView_image);
		cropOverlayView = (CropOverlayView) findViewById(CropIds.CropOverlayView);
		cropOverlayView.setOptions(guidelines, fixAspectRatio, aspectRatioX, aspectRatioY);

		if (imageResource != 0) {
			setImageBitmap(BitmapFactory.decodeResource(getResources(), imageResource));
		}
	}

	/**
	 * Shows the bitmap and puts the crop window back over the whole image (or the largest part of
	 * it with the fixed aspect ratio).
	 */
	public void setImageBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		imageView.setImageBitmap(bitmap);
		// reset is true so the window starts over even when the new bitmap is displayed in the
		// same rectangle as the old one.
		cropOverlayView.setImageRect(getImageRect(), true);
	}

	/** Turns the image by the given degrees in the background. */
	public void rotateImage(int degrees) {
		new RotateImageTask(this, degrees).execute();
	}

	/** Returns the part of the bitmap under the crop window, in the bitmap's own pixels. */
	public Bitmap getCroppedImage() {
		RectF image = getImageRect();
		RectF window = cropOverlayView.window;
		// Example: a 2000x1000 bitmap shown in (0,100)-(400,300) gives scale 5 on both axes; a
		// window (40,120)-(240,220) then yields x 200, y 100, width 1000, height 500.
		float scaleX = bitmap.getWidth() / image.width();
		float scaleY = bitmap.getHeight() / image.height();
		int x = Math.max(0, Math.round((window.left - image.left) * scaleX));
		int y = Math.max(0, Math.round((window.top - image.top) * scaleY));
		// Width and height are cut to what remains of the bitmap past x and y, and kept at least
		// 1, since createBitmap needs a positive size.
		int width = Math.min(bitmap.getWidth() - x, Math.round(window.width() * scaleX));
		int height = Math.min(bitmap.getHeight() - y, Math.round(window.height() * scaleY));
		return Bitmap.createBitmap(bitmap, x, y, Math.max(1, width), Math.max(1, height));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// reset false keeps the user's window across layout passes that leave the image where it
		// was.
		cropOverlayView.setImageRect(getImageRect(), false);
	}

	/** The rectangle the image is drawn in, in the overlay's coordinates. */
	private RectF getImageRect() {
		RectF rect = new RectF();
		Drawable drawable = imageView.getDrawable();
		if (drawable != null) {
			// The drawable's intrinsic size mapped through the image matrix gives where it is
			// drawn inside the ImageView; the offset moves that into the overlay's coordinates.
			// With no drawable the rectangle stays empty, and the overlay then draws nothing.
			rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			imageView.getImageMatrix().mapRect(rect);
			rect.offset(imageView.getLeft() + imageView.getPaddingLeft() - cropOverlayView.getLeft(),
					imageView.getTop() + imageView.getPaddingTop() - cropOverlayView.getTop());
		}
		return rect;
	}
}
