/*
 * Starts the activity named by the pic_image action string on the external images collection,
 * tagging the request with the activity's requestCode so that its onActivityResult recognises the
 * returned pick.
 */
package com.telrenor.splash;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class PickPhotoClickListener implements View.OnClickListener {
	
	final PhotoPickerActivity activity;
	
	PickPhotoClickListener(final PhotoPickerActivity ppa) {
		activity = ppa;
	}

	@Override
	public final void onClick(final View view) {
		final Intent intent = new Intent(activity.getString(StringRes.pic_image), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, activity.requestCode);
	}
	
}
