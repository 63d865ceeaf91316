/*
 * Tests MyActivity, the launch screen: its layout, banner and settings menu, and picking a photo
 * that is forwarded to FiltersActivity. It also tests the gallery link, the banner size for each
 * screen size and the ad listener's retries. launch builds the activity and runs the main looper
 * once; SettingsTest shares addViewer and optionsMenu. MediaStoreProvider is registered under the
 * media store authority, so a picked content URI resolves to a file in the cache.
 */
package com.telrenor.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.android.internal.view.menu.MenuBuilder;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.telrenor.editor.MyActivity;
import com.telrenor.editor.picedit.FiltersActivity;
import com.telrenor.editor.picedit.IdResources;
import com.telrenor.stubs.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/**
	 * setup() runs create, start and resume, and idling then runs anything the activity posted to
	 * the main looper.
	 */
	static MyActivity launch() {
		MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void launchShowsSplashWithBannerAndSettingsMenu() {
		MyActivity activity = launch();
		assertNotNull(activity.findViewById(IdResources.start_button));
		RelativeLayout parent = (RelativeLayout) activity.findViewById(IdResources.parent);
		// The banner sits directly in the parent layout.
		assertSame(parent, activity.adView.getParent());
		assertNotNull(optionsMenu(activity).findItem(IdResources.action_settings));
		// The interstitial is set up, and with no ad loaded showing it starts nothing.
		assertNotNull(AdManager.interstitial);
		AdManager.showAd();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void pickedPhotoOpensFiltersScreen() throws Exception {
		// Queries for MediaStore.AUTHORITY go to this provider, so the content URIs it returns can
		// be resolved like media store rows.
		MediaStoreProvider store = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// add returns the content URI of a new row for the file.
		Uri picked = store.add(file);

		MyActivity activity = launch();
		activity.findViewById(IdResources.start_button).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		assertEquals(1, pick.requestCode);

		// A RESULT_OK carrying the picked URI makes the activity start FiltersActivity with that
		// URI as its data.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		Intent filters = shadowOf(activity).getNextStartedActivity();
		assertEquals(FiltersActivity.class.getName(), filters.getComponent().getClassName());
		assertEquals(picked, filters.getData());
		// The filters screen resolves the content URI to the file through the store.
		FiltersActivity screen = Robolectric.buildActivity(FiltersActivity.class, filters).setup().get();
		TableLayout table = (TableLayout) screen.findViewById(IdResources.horizontalScrollView);
		assertEquals(7, table.getChildCount());

		// a pick the store has no row for is still forwarded, and the filters screen closes
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 9)));
		filters = shadowOf(activity).getNextStartedActivity();
		// Id 9 has no row in the store; FiltersActivity still receives the URI and finishes during
		// setup.
		assertTrue(Robolectric.buildActivity(FiltersActivity.class, filters).setup().get().isFinishing());
	}

	@Test
	public void galleryLinkOpensStoreOrWebListing() {
		MyActivity activity = launch();
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		addViewer("http");
		// The handler is called directly with a null view.
		activity.onClickVyomyGallery(null);
		assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.telrenor.gallery"),
				shadowOf(activity).getNextStartedActivity().getData());

		addViewer("market");
		activity.onClickVyomyGallery(null);
		assertEquals(Uri.parse("market://details?id=com.telrenor.gallery"),
				shadowOf(activity).getNextStartedActivity().getData());
	}

	/** Lets an app on the device view links of the scheme. */
	static void addViewer(String scheme) {
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme(scheme);
		// An invented component gets a filter for ACTION_VIEW with the default category and the
		// scheme, so intents with that scheme resolve to it.
		ComponentName viewer = new ComponentName("com.viewer", "com.viewer." + scheme);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
	}

	/** The options menu as the activity builds it. */
	static Menu optionsMenu(Activity activity) {
		// MenuBuilder is the platform's internal Menu type; here it collects the items that
		// onCreateOptionsMenu adds.
		Menu menu = new MenuBuilder(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		return menu;
	}

	@Test
	public void bannerSizeFollowsShorterScreenSide() {
		// The pairs match in order by shorter side: 800 dp gives LEADERBOARD, 500 gives
		// FULL_BANNER, 360 gives BANNER, 310 gives MEDIUM_RECTANGLE and 280 gives SMART_BANNER.
		String[] qualifiers = { "w800dp-h1280dp", "w1280dp-h500dp", "w360dp-h640dp", "w310dp-h640dp", "w280dp-h640dp" };
		AdSize[] sizes = { AdSize.LEADERBOARD, AdSize.FULL_BANNER, AdSize.BANNER, AdSize.MEDIUM_RECTANGLE,
				AdSize.SMART_BANNER };
		for (int i = 0; i < qualifiers.length; i++) {
			RuntimeEnvironment.setQualifiers(qualifiers[i]);
			// The qualifier string also serves as the failure message.
			assertSame(qualifiers[i], sizes[i], launch().adView.getAdSize());
		}
	}

	/**
	 * Counts loadAd calls instead of requesting ads, so that retries can be counted.
	 */
	static final class CountingAdView extends AdView {
		int loads;

		CountingAdView(Activity activity) {
			super(activity);
		}

		@Override
		public void loadAd(com.google.android.gms.ads.AdRequest request) {
			loads++;
		}
	}

	@Test
	public void failedLoadsAreRetriedByCode() {
		MyActivity activity = launch();
		// Drops anything MyActivity already posted, so that only the listener's posts run when
		// time advances.
		activity.handler.removeCallbacksAndMessages(null);
		CountingAdView view = new CountingAdView(activity);
		// The listener's reloads land on this view, which is how the counts below see them.
		activity.adView = view;
		SplashAdListener listener = new SplashAdListener(activity);
		listener.onAdFailedToLoad(0);
		listener.onAdFailedToLoad(1);
		assertEquals("codes 0 and 1 retry at once", 2, view.loads);
		// Codes 2 and 3 post a reload 5000 ms later, and code 4 schedules nothing; at 4999 ms
		// neither retry has run, and at 5000 ms both have.
		listener.onAdFailedToLoad(2);
		listener.onAdFailedToLoad(3);
		listener.onAdFailedToLoad(4);
		assertEquals(2, view.loads);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(4999));
		assertEquals(2, view.loads);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1));
		assertEquals("codes 2 and 3 retry after five seconds, others never", 4, view.loads);
	}
}
