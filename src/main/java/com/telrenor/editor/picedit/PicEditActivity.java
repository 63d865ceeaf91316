/*
 * Fills PhotoPickerActivity's four hooks for this app: two return the screens to start, and two
 * copy ad unit ids from string resources into inherited fields.
 */
package com.telrenor.editor.picedit;

import com.telrenor.splash.PhotoPickerActivity;

/**
 * The photo editor's splash: the picked photo goes to the filters screen, the menu to the settings.
 */
public class PicEditActivity extends PhotoPickerActivity {

	@Override
	protected Class getPhotoActivity() {
		return FiltersActivity.class;
	}

	@Override
	protected Class getSettingsActivity() {
		return EditorSetting.class;
	}

	@Override
	public final void configureAdIds() {
		// The banner ad unit id is read from this app's own string resources, so the shared base
		// class needs no app-specific ids.
		adUnitId = getString(StringResources.banner_ad_unit_id);
	}

	@Override
	public final void configureOptions() {
		// appId receives the interstitial ad unit string, as in AdActivity.
		appId = getString(StringResources.intestitial_ad_unit_id);
	}
}
