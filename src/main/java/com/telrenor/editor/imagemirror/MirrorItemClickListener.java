/*
 * Each grid cell gets its own listener holding its position, which indexes MirrorType's declared
 * constants on click; a position past the last constant throws.
 */
package com.telrenor.editor.imagemirror;

import android.view.View;

/**
 * Opens MirrorScreen for the MirrorType of the clicked grid cell.
 */
final class MirrorItemClickListener implements View.OnClickListener {

    final MirrorTypeAdapter adapter;
    private final int position;

    MirrorItemClickListener(MirrorTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The adapter is built with the picker activity as its context.
        ((MirrorPickerActivity) adapter.context).startMirrorScreen(MirrorType.values()[position]);
    }
}
