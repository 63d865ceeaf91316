package com.telrenor.splash;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.telrenor.display.DisplayMetricsHelper;

/**
 * Base class for the Splash screens.
 *
 * Performs housekeeping tasks like loading the advertisement banner on the
 * bottom.
 */
public abstract class BaseSplashActivity extends Activity {

	/**
	 * Stays null until onCreate builds it; onPause, onResume and onDestroy dereference it, so they
	 * rely on onCreate having finished.
	 */
	protected AdView adView;
	protected String appId, adUnitId;
	protected int containerId;
	/**
	 * Created when the activity is constructed, so it uses that thread's looper; delayed ad
	 * retries run on it.
	 */
	protected Handler handler = new Handler();

	/**
	 * Loads the ad.
	 */
	void loadAd() {
		// Builds a fresh request on every call; SplashAdListener and AdLoadRunnable retry through
		// this method.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	}

	/**
	 * Configure the container id.
	 */
	public abstract void setupContainer();
	
	/**
	 * Configure the app ids.
	 */
	public abstract void configureAdIds();
	
	/**
	 * Configure stuff that the current app wants.
	 * The views are not yet drawn at this point.
	 */
	public abstract void configureOptions();
	
	/**
	 * Inflate the layout of the current app.
	 */
	protected abstract void inflateLayout();
	
	/**
	 * The hooks run before super.onCreate and before the layout is inflated, so they must not
	 * touch views. containerId, appId and adUnitId must be set by then because the code below
	 * reads them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setupContainer();
		configureAdIds();
		// Configure the options for the current app.
		configureOptions();
		super.onCreate(savedInstanceState);
		// Inflate the layout of the current app.
		inflateLayout();
		// AdManager keeps one static interstitial, so only the first splash created in the process
		// sets its ad unit.
		AdManager.initAds(this, appId);

		int newWidth = DisplayMetricsHelper.getDisplayMetrics(this).widthPixels;
		int newHeight = DisplayMetricsHelper.getDisplayMetrics(this).heightPixels;
		float density = DisplayMetricsHelper.getDisplayMetrics(this).density;
		// Converts pixels to dp, for example 1080 x 1920 px at density 3.0 gives 360 x 640 dp.
		float widthDpi = newWidth / density;
		float heightDpi = newHeight / density;
		// Takes the shorter side so rotation does not change the choice; 360 dp falls in the 320
		// tier.
		float screenWidth = widthDpi < heightDpi ? widthDpi : heightDpi;
		// Pick the widest banner that fits the shorter side of the screen.
		AdSize adSize = screenWidth >= 728.0F ? AdSize.LEADERBOARD
				: screenWidth >= 468.0F ? AdSize.FULL_BANNER
						: screenWidth >= 320.0F ? AdSize.BANNER
								: screenWidth >= 300.0F ? AdSize.MEDIUM_RECTANGLE
										: AdSize.SMART_BANNER;
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
	            RelativeLayout.LayoutParams.MATCH_PARENT,
	            RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pins the banner to the bottom of the container, centred.
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

		adView = new AdView(this);
		adView.setLayoutParams(lp);
		adView.setAdSize(adSize);
		adView.setAdUnitId(adUnitId);

		// Adds the ad view to the container from the layout.
		RelativeLayout layout = (RelativeLayout) findViewById(containerId);
		// The cast requires containerId to name a RelativeLayout in the inflated layout.
		layout.addView(adView, lp);

		// Start loading the ad in the background.	
		adView.setAdListener(new SplashAdListener(this));
		// The listener is attached before the first request, so its failure also triggers retries.
		loadAd();
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The ad view is notified before the activity pauses.
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The ad view is notified after the activity resumes.
		adView.resume();
	}
}
