/*
 * Click listener that makes the tapped view ask the activity to apply its selected filter.
 */
package com.telrenor.editor.picedit;

import android.view.View;

final class EditClickListener implements View.OnClickListener {
    final ImageEditActivity activity;

    EditClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.applyFilter();
    }
}
