/*
 * Scales the shared sampled bitmap down to the item view's size on a worker thread and applies one
 * effect to the result. The bitmap goes back to the main thread, where onPostResult wraps it for
 * the item's image view.
 */
package com.telrenor.editor.picedit;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Builds one effect's thumbnail in the background: the sampled image scaled to fit the thumbnail
 * size, with the effect applied, then shown on the image view through a RecyclingBitmapDrawable.
 */
final class ThumbnailTask extends BackgroundTask {
	final FilterItemView itemView;
	private final Effect effect;
	private final ImageView imageView;

	ThumbnailTask(FilterItemView itemView, Effect effect, ImageView imageView) {
		this.itemView = itemView;
		this.effect = effect;
		this.imageView = imageView;
	}

	@Override
	protected final Object runInBackground() {
		Bitmap sampled = BitmapUtils.sampledBitmap;
		// The screen frees the sample when it closes, possibly before this task gets to run.
		if (sampled == null || sampled.isRecycled()) {
			return null;
		}
		// The smaller ratio fits the whole image inside the item: a 400x200 sample in a 100x100
		// item gives min(0.25, 0.5) = 0.25, so the thumbnail is 100x50.
		float scale = Math.min((float) itemView.layoutParams.width / sampled.getWidth(),
				(float) itemView.layoutParams.height / sampled.getHeight());
		// The floor of 1 keeps a very thin image from rounding to a zero size, which
		// createScaledBitmap rejects.
		int width = Math.max(1, Math.round(sampled.getWidth() * scale));
		int height = Math.max(1, Math.round(sampled.getHeight() * scale));
		Bitmap thumbnail = Bitmap.createScaledBitmap(sampled, width, height, true);
		Bitmap result = Effect.applyEffect(thumbnail, effect);
		// The intermediate is freed only when it is neither the shared sample (same size, no copy)
		// nor the bitmap that applyEffect handed back.
		if (thumbnail != sampled && thumbnail != result) {
			thumbnail.recycle();
		}
		return result;
	}

	@Override
	protected final void onPostResult(Object result) {
		// Null means the sample was already gone, so the view keeps whatever it showed before.
		if (result != null) {
			imageView.setImageDrawable(new RecyclingBitmapDrawable(itemView.context.getResources(), (Bitmap) result));
		}
	}
}
