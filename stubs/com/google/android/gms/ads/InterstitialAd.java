package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's full-screen ad. No ad service is reached, so no ad is ever loaded:
 * isLoaded() always answers false, show() has nothing to show, and each load is answered with
 * onAdFailedToLoad(3).
 */
public final class InterstitialAd {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		handler.post(new Runnable() {
			// The SDK throws IllegalStateException when no ad unit ID was set before the load;
			// this stub never checks it.
			@Override
			public void run() {
				if (adListener != null) adListener.onAdFailedToLoad(AdView.ERROR_CODE_NO_FILL);
			}
		});
	}

	/** Tells whether an ad is loaded. */
	public boolean isLoaded() {
		return false;
	}

	/** Shows the loaded ad; with none loaded there is nothing to show. */
	public void show() {
	}
}
