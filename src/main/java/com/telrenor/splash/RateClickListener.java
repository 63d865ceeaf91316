/*
 * Forwards a preference click to the owning SettingsActivity's rateApp and returns true to mark it
 * handled.
 */
package com.telrenor.splash;

import android.preference.Preference;

final class RateClickListener implements Preference.OnPreferenceClickListener {
	
	final SettingsActivity owner;
	
	RateClickListener(final SettingsActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		owner.rateApp();

		return true;
	}
	
}
