/*
 * Calls loadAd on the listener's activity when run, for delayed ad retries.
 */
package com.telrenor.splash;

final class AdLoadRunnable implements Runnable {
	
	final SplashAdListener listener;
	
	AdLoadRunnable(final SplashAdListener sal) {
		listener = sal;
	}

	@Override
	public final void run() {
		listener.activity.loadAd();
	}

}
