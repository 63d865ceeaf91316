/*
 * Aliases the menu resource inflated into PhotoPickerActivity's options menu.
 */
package com.telrenor.splash;

public final class MenuRes {
	
	public static final int main = R.menu.main;
	
}
