package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's banner sizes.
 */
public final class AdSize {

	/** 320 x 50 dp banner. */
	public static final AdSize BANNER = new AdSize();
	/** 468 x 60 dp full banner. */
	public static final AdSize FULL_BANNER = new AdSize();
	/** 728 x 90 dp leaderboard. */
	public static final AdSize LEADERBOARD = new AdSize();
	/** 300 x 250 dp rectangle. */
	public static final AdSize MEDIUM_RECTANGLE = new AdSize();
	/** Screen-wide smart banner. */
	public static final AdSize SMART_BANNER = new AdSize();
}
