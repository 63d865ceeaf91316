/*
 * Loads a screen-sized sampled copy of the image named by the intent's data URI into BitmapUtils,
 * then builds a two-column table of filter thumbnails, one per EffectList.effects entry. Each new
 * thumbnail view is cached in the FilterItemView's options map, rendered by a ThumbnailTask on
 * BackgroundTask.fixedThreadExecutor and given a FilterClickListener for its effect.
 */
package com.telrenor.editor.picedit;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.telrenor.settings.Flags;

public class FiltersActivity extends AdActivity {	

	@Override
	protected final void inflateLayout() {
		setContentView(Flags.enabled ? LayoutResources.activity_filter : LayoutResources.activity_filter_img);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android rejects requestWindowFeature once content has been set, so the window setup runs
		// before super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		FilterItemView uiController;
        int imagePos;
        Uri uri = getIntent().getData();
        String path = null;
        // Content URIs are resolved to a file path through the data_column projection; path stays
        // null when there is no cursor, no row or no such column.
        if (uri != null && "content".equals(uri.getScheme())) {
            String[] projections = {getString(StringResources.data_column)};
            Cursor cursor = getContentResolver().query(uri, projections, null, null, null);
            if (cursor != null) {
                try {
                    int column_index = cursor.getColumnIndex(projections[0]);
                    if (cursor.moveToFirst() && column_index >= 0) {
                        path = cursor.getString(column_index);
                    }
                } finally {
                    cursor.close();
                }
            }
        } else {
            path = uri.getPath();
        }
        // With no file to read, the screen closes and the picker is shown again.
        if (path == null) {
            finish();
            return;
        }
        
		// Screen size and memory limits are refreshed first because loadSampledBitmap below is
		// sized by BitmapUtils.screenWidth and screenHeight.
		BitmapUtils.updateScreenWidth(this);
        BitmapUtils.updateScreenHeight(this);
        BitmapUtils.initMemoryLimits(this);
        
        // Bitmaps left over from an earlier image are recycled before the new load.
        BitmapUtils.recycleSampledBitmap();
        BitmapUtils.recycleEditedBitmap();

        BitmapUtils.loadSampledBitmap(path, BitmapUtils.screenWidth, BitmapUtils.screenHeight, true);
		uiController = new FilterItemView(this, path);

		TableLayout layout = (TableLayout) findViewById(IdResources.horizontalScrollView);
		
		int count = EffectList.effects.size();
		// two thumbnails per row
		int rows = (count/2)+(count%2);
		// rows rounds up: for example, 7 effects give 3 + 1 = 4 rows, positions 0 to 6 are filled,
		// and the last row holds one view; with 0 effects no rows are added.
		for (int i = 0; i<rows; i++) {
			TableRow row = new TableRow(this);
			row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));			
			for (int j = 0; j<2; j++) {
				imagePos = i*2 + j;
				if (imagePos < count) {
					View imageview;
					// Views already in options are reused unchanged, so each position gets its
					// thumbnail task and click listener only once.
					if (uiController.options.containsKey(imagePos))
						imageview = uiController.options.get(imagePos);
					else {
						imageview = new RecyclingImageView(uiController.context);
						((ImageView) imageview).setScaleType(ImageView.ScaleType.FIT_CENTER);
						imageview.setLayoutParams(uiController.layoutParams);
						imageview.setPadding(2, 2, 2, 2);
						uiController.options.put(imagePos, imageview);
						Effect filter_onclick = EffectList.effects.get(imagePos);
						
						ThumbnailTask task = new ThumbnailTask(uiController, filter_onclick, (ImageView) imageview);
						task.executeOnExecutor(BackgroundTask.fixedThreadExecutor);

						imageview.setHapticFeedbackEnabled(true);
						
						imageview.setOnClickListener(new FilterClickListener(uiController, filter_onclick));
					}
					row.addView(imageview);
				}				
			}
			layout.addView(row);
		}
	}

	@Override
	public void onDestroy() {
		// Only the sampled bitmap is released here; ImageEditActivity.onDestroy recycles the
		// edited one.
		BitmapUtils.recycleSampledBitmap();
		super.onDestroy();
	}
}
