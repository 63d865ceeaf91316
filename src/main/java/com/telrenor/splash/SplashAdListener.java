/*
 * Retries a failed banner load on the activity. Error codes 0 and 1 reload at once, 2 and 3 reload
 * after 5000 ms via AdLoadRunnable, and any other code stops retrying.
 */
package com.telrenor.splash;

import com.google.android.gms.ads.AdListener;

final class SplashAdListener extends AdListener {
	
	final BaseSplashActivity activity;
	
	SplashAdListener(final BaseSplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAdFailedToLoad(final int errorCode) {
		switch (errorCode) {
			case 0:
			case 1:
				// Retry right away.
				activity.loadAd();
				break;
			case 2:
			case 3:
				// Retry after five seconds.
				activity.handler.postDelayed(new AdLoadRunnable(this), 5000);
				break;
			default:
				break;
		}
	}
	
}
