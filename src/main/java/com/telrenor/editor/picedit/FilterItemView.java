/*
 * Built once per filters screen and shared by its thumbnail listeners, which read the activity and
 * the path from it.
 */
package com.telrenor.editor.picedit;

import android.view.View;
import android.widget.TableRow;

import java.util.HashMap;
import java.util.Map;

/**
 * State of the filters screen for one picked image: the image path, the thumbnail view made for
 * each effect position, and the thumbnail size, half the screen width square so two fit in a row.
 */
final class FilterItemView {
	final FiltersActivity context;
	final String path;
	final Map<Integer, View> options = new HashMap<Integer, View>();
	final TableRow.LayoutParams layoutParams;

	FilterItemView(FiltersActivity context, String path) {
		this.context = context;
		this.path = path;
		// Integer division: a 1081 px wide screen gives 540 px square thumbnails.
		int size = BitmapUtils.screenWidth / 2;
		this.layoutParams = new TableRow.LayoutParams(size, size);
	}
}
