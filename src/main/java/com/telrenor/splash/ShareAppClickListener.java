/*
 * Builds a share message from the owner's app name and a Play Store link for this package, then
 * offers it to any plain-text ACTION_SEND handler through a chooser titled with the share_using
 * string. Returning true reports the preference click as handled.
 */
package com.telrenor.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

final class ShareAppClickListener implements Preference.OnPreferenceClickListener {
	
	final SettingsActivity owner;
	
	ShareAppClickListener(final SettingsActivity owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		Context context = owner;
		String dialogMsg = "Take a look at \"" + owner.getAppName() + "\" -\n" + Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()).toString() + " \nTry out just once and you will love it.\nForward to your friends & loved ones.";
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		intent.putExtra(Intent.EXTRA_TEXT, dialogMsg);
		context.startActivity(Intent.createChooser(intent, context.getResources().getString(StringRes.share_using)));
		return true;
	}

}
