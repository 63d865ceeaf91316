package com.telrenor.editor.picedit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

/**
 * ImageView that tells a RecyclingBitmapDrawable when it starts and stops showing it, so the
 * bitmap is recycled once no such view holds it.
 */
public final class RecyclingImageView extends ImageView {
	public RecyclingImageView(Context context) {
		super(context);
	}

	/**
	 * When the view is detached from the window, clear its drawable so that
	 * the previous RecyclingBitmapDrawable is released.
	 */
	@Override
	protected final void onDetachedFromWindow() {
		setImageDrawable(null);
		super.onDetachedFromWindow();
	}

	@Override
	public final void setImageDrawable(Drawable drawable) {
		Drawable previousDrawable = getDrawable();
		super.setImageDrawable(drawable);

		// Mark the new drawable as used and release the previous one
		updateDrawableUsage(drawable, true);
		// The new drawable is counted before the old one is released. Setting the same drawable
		// again therefore never lets its count drop to zero.
		updateDrawableUsage(previousDrawable, false);
	}

	/**
	 * LayerDrawable layers are walked recursively so wrapped RecyclingBitmapDrawables are counted
	 * too; other drawables and null are ignored.
	 */
	private static void updateDrawableUsage(Drawable drawable, boolean inUse) {
		if (drawable instanceof RecyclingBitmapDrawable) {
			((RecyclingBitmapDrawable) drawable).setInUse(inUse);
		} else if (drawable instanceof LayerDrawable) {
			LayerDrawable ld = (LayerDrawable) drawable;
			int numberOfLayers = ld.getNumberOfLayers();
			for (int i = 0; i < numberOfLayers; i++) {
				updateDrawableUsage(ld.getDrawable(i), inUse);
			}
		}
	}
}
