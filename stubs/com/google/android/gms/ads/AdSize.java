package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's banner sizes under their shrunk names.
 */
public final class AdSize {

	/** 320 x 50 dp banner. */
	public static final AdSize a_3 = new AdSize();
	/** 468 x 60 dp full banner. */
	public static final AdSize b = new AdSize();
	/** 728 x 90 dp leaderboard. */
	public static final AdSize d = new AdSize();
	/** 300 x 250 dp rectangle. */
	public static final AdSize e = new AdSize();
	/** Screen-wide smart banner. */
	public static final AdSize g = new AdSize();
}
