/*
 * Declares a final class with no fields or methods.
 */
package com.telrenor.splash;

public final class ResAttr {
}
