package com.telrenor.editor.imagemirror;

import android.widget.SeekBar;

final class MirrorSeekListener implements SeekBar.OnSeekBarChangeListener {

    final MirrorScreen screen;

    MirrorSeekListener(MirrorScreen screen1) {
        screen = screen1;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        // Progress is kept on the screen so saving can rescale it to full-size pixels.
        screen.mirrorView.setOffset(i);
        screen.progress = i;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {

    }
}
