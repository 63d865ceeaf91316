/*
 * Holds the single menu resource id as a compile-time constant.
 */
package com.telrenor.editor.picedit;

public final class MenuResources {
	public static final int main = 2131558400;
}
