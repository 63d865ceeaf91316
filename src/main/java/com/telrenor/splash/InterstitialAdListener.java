/*
 * Requests a fresh interstitial through AdManager whenever one is closed, so a later showAd can
 * find one loaded.
 */
package com.telrenor.splash;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
	
	private final Context context;
	
	InterstitialAdListener(final Context context) {
		this.context = context;
	}
	
	@Override
	public final void onAdClosed() {
		//reload a ad
		AdManager.requestAd();
	}
	
}
