/*
 * Keeps one process-wide interstitial ad in a static field. initAds creates and loads it only on
 * the first call, and later calls keep the first ad unit id. showAd shows the ad only once it has
 * loaded. Each method catches and drops any exception.
 */
package com.telrenor.splash;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class AdManager {
	
	public static InterstitialAd interstitial;
	public static Handler handler = new Handler();
	
	public static void showAd() {
		try {
			if (interstitial != null && interstitial.isLoaded()) interstitial.show();
		} catch (Exception ex) {}
	}
	
	public static void initAds(Context context, final String adId) {
		try {
			if (interstitial == null) {
				interstitial = new InterstitialAd(context);
				interstitial.setAdUnitId(adId);
				
				requestAd();
				interstitial.setAdListener(new InterstitialAdListener(context));
			}
		} catch (Exception ex) {}
	}
	
	static void requestAd() {
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		} catch (Exception ex) {}
	}
	
}
