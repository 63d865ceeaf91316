/*
 * Builds on BaseSplashActivity by filling in its container and layout hooks, and turns the splash
 * screen into a launcher for a photo picker. onCreate lets the base class inflate the layout and
 * attach the ad banner. It then wires the start button to PickPhotoClickListener and reads the
 * request code that the listener sends. The picked image's Uri returns through onActivityResult
 * and is forwarded to the subclass's photo activity.
 */
package com.telrenor.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.telrenor.settings.Flags;

public abstract class PhotoPickerActivity extends BaseSplashActivity {
	
	protected int startButtonId;
	/**
	 * Set in onCreate and read by PickPhotoClickListener to tag the picker launch;
	 * onActivityResult compares it to recognise that launch's result.
	 */
	int requestCode;

	@Override
	public final void setupContainer() {
		containerId = ViewIds.parent;
	}
	
	@Override
	protected final void inflateLayout() {
		// Either layout must contain the parent container and the start button, because onCreate
		// in both classes looks them up by id.
		if (Flags.enabled) {
			setContentView(LayoutRes.mysplash);
		} else {
			setContentView(LayoutRes.mysplash_img);
		}
	}
	
	protected abstract Class getPhotoActivity();
	protected abstract Class getSettingsActivity();
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Results with another request code, cancelled picks that return no Intent, and Intents
		// without a data Uri are all ignored.
		if (requestCode == this.requestCode && data != null && data.getData() != null) {
			final Uri uri = data.getData();

	        final String[] filePathColumn = { getString(StringRes.data_column) };

	        // Get the cursor
	        final Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
	        // A provider may answer no cursor, no row or no path column; the image is forwarded anyway.
	        if (cursor != null) {
	            try {
	                final int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
	                // Move to first row
	                if (cursor.moveToFirst() && columnIndex >= 0) {
	                    cursor.getString(columnIndex);
	                }
	            } finally {
	                cursor.close();
	            }
	        }
			
			final Intent photoModIntent = new Intent();
			photoModIntent.setClass(this, getPhotoActivity());
			// setDataAndType sets both values at once; calling setData and then setType would
			// clear the Uri again.
			photoModIntent.setDataAndType(uri, "image/*");
			startActivity(photoModIntent);
		}
	}
	
	public void onClickVyomyGallery(final View view) {
      Uri uri = Uri.parse("market://details?id=com.telrenor.gallery");
      Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
      // Opens the store app's listing; if no activity handles the market scheme, the same listing
      // opens by web URL instead.
      try {
          startActivity(goToMarket);
       } catch (ActivityNotFoundException e) {
          startActivity(new Intent(Intent.ACTION_VIEW, 
                Uri.parse("http://play.google.com/store/apps/details?id=com.telrenor.gallery")));
        }
	}
	
	@Override 
	protected void onCreate (final Bundle savedInstanceState) {
		// super.onCreate runs setupContainer and inflateLayout, so the start button can only be
		// found after this call.
		super.onCreate(savedInstanceState);
		startButtonId = ViewIds.start_button;
		
		// attach a click listener to the start button.
		final Button start = (Button) findViewById(startButtonId);
		start.setOnClickListener(new PickPhotoClickListener(this));
		
		requestCode = Integer.parseInt(getString(StringRes.activity_request));
	}
	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
      // Inflate the menu; this adds items to the action bar if it is present.
      getMenuInflater().inflate(MenuRes.main, menu);
      return true;
    }
	
	public void onSettingItemClick(final MenuItem item) {
		final Intent intent = new Intent(this, getSettingsActivity());
		// REORDER_TO_FRONT brings an existing settings activity in this task forward instead of
		// stacking a second one.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
	}
	
}
