package com.telrenor.editor.picedit;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Recycles its bitmap once no view shows it any more, and only after it has been shown at least
 * once.
 */
public final class RecyclingBitmapDrawable extends BitmapDrawable {

	// refcount for manual recycle mode
	private boolean recyclable;
	private int refCount = 0;
	private int staticRefs = 0;

	public RecyclingBitmapDrawable(Resources res, Bitmap bitmap) {
		super(res, bitmap);
	}

	/**
	 * Recycles the Bitmap once it is no longer referenced, has been displayed
	 * at least once and is still valid.
	 */
	private synchronized void recycleIfUnused() {
		// recyclable is set only by setInUse(true), so a drawable that was never displayed is
		// never recycled here.
		if (staticRefs <= 0 && refCount <= 0 && recyclable && isBitmapValid()) {
			getBitmap().recycle();
		}
	}

	private synchronized boolean isBitmapValid() {
		Bitmap bitmap = getBitmap();

		if (bitmap != null && !bitmap.isRecycled()) {
			return true;
		} else {
			return false;
		}
	}

	public final void setInUse(boolean use) {
		synchronized (this) {
			// synchronized set as well as get refCount.
			if (use) {
				refCount += 1;
				recyclable = true;
			} else {
				// refCount can go below zero; any value of zero or less counts as unused.
				refCount -= 1;
			}
		}
		// Called outside the block, but recycleIfUnused is itself synchronized, so the counts are
		// re-read under the lock.
		recycleIfUnused();
	}
}
