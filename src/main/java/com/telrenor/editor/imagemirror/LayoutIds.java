/*
 * Holds int constants only; in each pair, the _img name's value is one above its partner's.
 */
package com.telrenor.editor.imagemirror;

public final class LayoutIds {
    public final static int activity_mirror = 2130968585;
    public final static int activity_mirror_img = 2130968586;

    public final static int mysplash = 2130968602, mysplash_img = 2130968603;
    public final static int mirror_screen = 2130968600, mirror_screen_img = 2130968601;
}
