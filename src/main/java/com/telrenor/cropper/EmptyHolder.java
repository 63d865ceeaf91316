/*
 * Declares a final class with no fields or methods.
 */
package com.telrenor.cropper;

public final class EmptyHolder
{
}
