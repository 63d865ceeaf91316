package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request: the ad service is not part of this program, so a request
 * carries nothing.
 */
public final class AdRequest {

	/**
	 * Unlike the SDK's builder, this one has no setters, only build().
	 */
	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
