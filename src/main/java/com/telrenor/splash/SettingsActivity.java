/*
 * Builds a preferences screen from the resource and title that a subclass returns. The keys "rate"
 * and "share" must exist in that resource; findPreference would otherwise return null and onCreate
 * would fail. rateApp opens the store listing for this package.
 */
package com.telrenor.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen: shows the preferences of getPreferenceResource() under getSettingsTitle() and
 * hands the rate and share preferences their listeners. The about preference opens the about
 * screen through its own intent.
 */
public abstract class SettingsActivity extends PreferenceActivity {

	/**
	 * Must return an XML preference resource that contains the "rate" and "share" keys.
	 */
	protected abstract int getPreferenceResource();
	protected abstract String getSettingsTitle();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getSettingsTitle());
		addPreferencesFromResource(getPreferenceResource());
		findPreference("rate").setOnPreferenceClickListener(new RateClickListener(this));
		findPreference("share").setOnPreferenceClickListener(new ShareAppClickListener(this));
	}

	String getAppName() {
		return getString(StringRes.app_name);
	}

	void rateApp() {
		// The package name identifies the app's listing, so subclasses need no store id of their
		// own.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (ActivityNotFoundException e) {
			// Falls back to the web listing when nothing handles market links.
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
		}
	}
}
