package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for the ads SDK's banner view. No ad service is reached and no ad is ever served: each
 * load is answered on the main thread with onAdFailedToLoad(3), as a service with no ad to fill it
 * answers.
 */
public class AdView extends FrameLayout {

	/** The error code of a request that the service could not fill. */
	public static final int ERROR_CODE_NO_FILL = 3;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdSize adSize;
	private String adUnitId;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		handler.post(new Runnable() {
			// The SDK's AdView throws IllegalStateException if the ad size or ad unit ID is unset
			// at load; this stub checks neither.
			@Override
			public void run() {
				if (adListener != null) adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
			}
		});
	}

	public void destroy() {
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Empty here, while the SDK's AdView pauses and resumes the ad's refresh.
	 */
	public void pause() {
	}

	public void resume() {
	}
}
