/*
 * The two events a mirror screen handles: the image has loaded, and a save is requested.
 */
package com.telrenor.editor.imagemirror;

public interface MirrorCallbacks
{
    void onImageLoaded();
    void onSaveRequested();
}
