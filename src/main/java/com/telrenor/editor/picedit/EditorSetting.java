/*
 * Settings screen that SettingsActivity builds from PreferenceResources.pref, titled with the
 * app_name string.
 */
package com.telrenor.editor.picedit;

import com.telrenor.splash.SettingsActivity;

public class EditorSetting extends SettingsActivity {

	@Override
	protected final int getPreferenceResource() {
		return PreferenceResources.pref;
	}

	@Override
	protected final String getSettingsTitle() {
		return getString(StringResources.app_name);
	}
}
