package com.telrenor.editor.picedit;

import com.telrenor.splash.BaseSettingsActivity;

/**
 * Supplies the preference resource and the title for the base settings screen.
 */
public class EditorSetting extends BaseSettingsActivity {

	@Override
	protected final int getPreferenceResource() {
		return PreferenceResources.pref;
	}

	@Override
	protected final String getSettingsTitle() {
		return getString(StringResources.app_name);
	}
}
