/*
 * Holds one public static switch that starts out true and can be changed at run time.
 */
package com.telrenor.settings;

public final class Flags {

	public static boolean enabled = true;
}
