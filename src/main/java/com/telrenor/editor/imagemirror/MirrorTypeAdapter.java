package com.telrenor.editor.imagemirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid adapter showing one mirrored preview per MirrorType.
 */
public final class MirrorTypeAdapter extends BaseAdapter {

    Context context;

    public MirrorTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return MirrorType.values().length;
    }

    @Override
    public final Object getItem(int i) {
        return MirrorType.values()[i];
    }

    @Override
    public final long getItemId(int i) {
        // Every item reports id 0.
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        Object obj;
        // A new cell is made only when none is passed in; either way it gets this position's
        // preview and click.
        if(view == null) {
            obj = new ImageView(context);
        } else {
            obj = (ImageView)view;
        }
        ((ImageView) (obj)).setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        Bitmap bitmap = MirrorType.createMirroredBitmap(MirrorBitmaps.currentBitmap, MirrorType.values()[i]);
        // Cell width is half the screen less 20, and its height keeps the preview's aspect.
        // Example: screen 1080 and preview 2000x750 give 520x195.
        AbsListView.LayoutParams layoutparams = new android.widget.AbsListView.LayoutParams(((MirrorBitmaps.screenWidth / 2) - 20), ((MirrorBitmaps.screenWidth / 2) - 20) * bitmap.getHeight() / bitmap.getWidth());
        ((ImageView) (obj)).setLayoutParams(layoutparams);
        ((ImageView) (obj)).setHapticFeedbackEnabled(true);
        ((ImageView) (obj)).setOnClickListener(new MirrorItemClickListener(this, i));
        ((ImageView) (obj)).setImageBitmap(bitmap);

        return ((View) (obj));
    }
}
