/*
 * Forwards every seek bar change to the screen's mirror view as a seam offset and stores it in the
 * screen's progress for saving, whether or not the user made it.
 */
package com.telrenor.editor.imagemirror;

import android.widget.SeekBar;

final class MirrorSeekListener implements SeekBar.OnSeekBarChangeListener {

    final MirrorScreen screen;

    MirrorSeekListener(MirrorScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        screen.mirrorView.setOffset(progress);
        screen.progress = progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
