/*
 * Holds the preference resource id that EditorSetting returns for its screen.
 */
package com.telrenor.editor.picedit;

public final class PreferenceResources {

	public static final int pref = 2131034112;
}
