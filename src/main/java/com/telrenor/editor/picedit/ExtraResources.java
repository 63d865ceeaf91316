/*
 * Declares an empty final class with no fields or methods.
 */
package com.telrenor.editor.picedit;

public final class ExtraResources {
}
