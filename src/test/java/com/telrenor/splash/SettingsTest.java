/*
 * Opens EditorSetting from MyActivity's settings menu item and checks its title, its three
 * preferences and what each one starts. Rate is at position 0, share at 1 and about at 2. click
 * reaches a preference through the settings list view, as a user's tap would.
 */
package com.telrenor.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telrenor.editor.MyActivity;
import com.telrenor.editor.picedit.AboutActivity;
import com.telrenor.editor.picedit.EditorSetting;
import com.telrenor.editor.picedit.IdResources;
import com.telrenor.editor.picedit.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Opens the settings from MyActivity's menu item. */
	static EditorSetting openSettings() {
		MyActivity activity = SplashTest.launch();
		assertTrue(SplashTest.optionsMenu(activity).performIdentifierAction(IdResources.action_settings, 0));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(EditorSetting.class.getName(), intent.getComponent().getClassName());
		EditorSetting settings = Robolectric.buildActivity(EditorSetting.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return settings;
	}

	/** Clicks the preference at the position as the user would, through the settings list. */
	static Intent click(EditorSetting settings, int position) {
		ListView list = settings.getListView();
		// getView builds the row for the position; passing that row with the same position and id
		// sends the click through the list's item-click handling.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(settings).getNextStartedActivity();
	}

	@Test
	public void settingsOpenTitledWithPreferences() {
		EditorSetting settings = openSettings();
		assertEquals("Photo Editor", settings.getTitle().toString());
		assertEquals(3, settings.getListView().getAdapter().getCount());
	}

	@Test
	public void rateOpensStoreOrWebListing() {
		EditorSetting settings = openSettings();
		// With activity checks on, startActivity throws for an intent that no installed activity
		// handles, so the viewers added below decide which link form resolves.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		SplashTest.addViewer("http");
		// With only an http viewer installed, rate opens the web listing.
		assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.telrenor.editor"), click(settings, 0).getData());

		SplashTest.addViewer("market");
		// Once a market viewer exists as well, rate opens the market link instead.
		assertEquals(Uri.parse("market://details?id=com.telrenor.editor"), click(settings, 0).getData());
	}

	@Test
	public void shareSendsAppNameAndListingThroughChooser() {
		Intent chooser = click(openSettings(), 1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// The text must quote the app name and contain the https listing.
		assertTrue(text, text.contains("\"Photo Editor\"")
				&& text.contains("https://play.google.com/store/apps/details?id=com.telrenor.editor"));
	}

	@Test
	public void aboutOpensAboutText() {
		Intent about = click(openSettings(), 2);
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		// AboutActivity's text view is the first child of the content view.
		TextView text = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(activity.getString(StringResources.about_text), text.getText().toString());
	}
}
