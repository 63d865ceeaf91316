/*
 * Holds 33 named int constants and nothing else; each is a static final int set from a literal, so
 * the compiler copies the number into every caller and a changed value reaches only callers that
 * are recompiled.
 */
package com.telrenor.editor.imagemirror;

public final class IdIds {
	public static final int action_settings = 2131492935;
    public static final int adjust_height = 2131492874;
    public static final int adjust_width = 2131492875;
    public final static int gridview = 2131492903;
    /**
     * One declaration can name several constants, each with its own value; here the listing order
     * does not follow the numbers.
     */
    public final static int book_now = 2131492890, buyButton = 2131492886, buy_now = 2131492891, buy_with_google = 2131492892, donate_with_google = 2131492893;
    public static final int holo_dark = 2131492881;
    public static final int holo_light = 2131492882;
    public final static int mirror_layout = 2131492933;
    public static final int parent = 2131492902;
    public static final int production = 2131492883;
    public static final int sandbox = 2131492884;
    public static final int saveImage = 2131492932;
    public final static int seekBar = 2131492934;
    public final static int start_button = 2131492864;
    public final static int select_photo = 2131492865;
    public final static int text = 2131492866;
    public static final int strict_sandbox = 2131492885;
    public final static int selectionDetails = 2131492887;
    public final static int match_parent = 2131492888;
    public final static int wrap_content = 2131492889;

    /**
     * No value repeats; all 33 sit in four unbroken runs: 2131492864–866, 2131492874–897,
     * 2131492902–903 and 2131492932–935.
     */
    public final static int none = 2131492876, hybrid = 2131492877, normal = 2131492878, satellite = 2131492879, terrain = 2131492880;
    public final static int classic = 2131492894, grayscale = 2131492895, monochrome = 2131492896, slide = 2131492897;
}
