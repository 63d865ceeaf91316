/*
 * Declares an empty final class with no members or behavior.
 */
package com.telrenor.editor.imagemirror;

public final class Placeholder {
}
