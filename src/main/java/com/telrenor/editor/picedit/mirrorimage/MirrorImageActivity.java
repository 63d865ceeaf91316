/*
 * Gives MirrorPickerActivity this app's ad ids, read from string resources into inherited fields.
 */
package com.telrenor.editor.picedit.mirrorimage;

import com.telrenor.editor.imagemirror.MirrorPickerActivity;
import com.telrenor.editor.picedit.StringResources;

/**
 * The photo editor's mirror picker: MirrorPickerActivity with this app's ad unit ids.
 */
public class MirrorImageActivity extends MirrorPickerActivity {

	@Override
	public final void configureAdIds() {
		// Uses the same banner string resource as the splash screen.
		adUnitId = getString(StringResources.banner_ad_unit_id);
	}

	@Override
	public final void configureOptions() {
		// appId receives the interstitial ad unit string, as in AdActivity.
		appId = getString(StringResources.intestitial_ad_unit_id);
	}
}
