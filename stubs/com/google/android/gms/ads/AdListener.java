package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener under its shrunk names: c() is called when an ad closes.
 */
public abstract class AdListener {

	public void c() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
