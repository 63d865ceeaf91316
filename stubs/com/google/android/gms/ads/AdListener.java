package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener: onAdClosed() is called when an ad closes.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}

	/**
	 * The SDK's listener also has onAdLoaded and onAdOpened; this stub lacks them.
	 */
	public void onAdFailedToLoad(int errorCode) {
	}
}
