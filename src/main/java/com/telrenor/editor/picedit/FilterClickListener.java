/*
 * Each thumbnail's listener pairs the shared FilterItemView with one Effect; on click it reads the
 * activity and path from that shared state, so every thumbnail opens the same image.
 */
package com.telrenor.editor.picedit;

import android.content.Intent;
import android.view.View;

/**
 * Opens the edit screen for the picked image with this thumbnail's effect, named by its constant
 * so ImageEditActivity can read it back with Effect.valueOf.
 */
final class FilterClickListener implements View.OnClickListener {
	final FilterItemView itemView;
	private final Effect effect;

	FilterClickListener(FilterItemView itemView, Effect effect) {
		this.itemView = itemView;
		this.effect = effect;
	}

	@Override
	public final void onClick(View view) {
		FiltersActivity activity = itemView.context;
		Intent intent = new Intent(activity, ImageEditActivity.class);
		// Extra keys come from string resources, so the reading activity must look them up the
		// same way.
		intent.putExtra(activity.getString(StringResources.url), itemView.path);
		intent.putExtra(activity.getString(StringResources.filterType), effect.name());
		activity.startActivity(intent);
	}
}
