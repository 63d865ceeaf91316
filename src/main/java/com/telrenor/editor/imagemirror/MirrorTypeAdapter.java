/*
 * Feeds the picker grid one preview per MirrorType, in declaration order. Each preview is built on
 * the fly from the shared currentBitmap and sized to half the screen width. A click on a cell goes
 * to a MirrorItemClickListener made with this adapter and the cell's position.
 */
package com.telrenor.editor.imagemirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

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
    public final Object getItem(int position) {
        return MirrorType.values()[position];
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ImageView imageView;
        // A new cell is made only when none is passed in; either way it gets this position's
        // preview and click.
        if(view == null) {
            imageView = new ImageView(context);
        } else {
            imageView = (ImageView)view;
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A new preview bitmap is made on every call, including when a recycled cell is bound
        // again.
        Bitmap bitmap = MirrorType.createMirroredBitmap(MirrorBitmaps.currentBitmap, MirrorType.values()[position]);
        // The width is half the screen minus 20, and the height keeps the preview's ratio: a 1080
        // screen gives a width of 520, and a 2000x750 LEFT preview then gets a height of 195.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(((MirrorBitmaps.screenWidth / 2) - 20), ((MirrorBitmaps.screenWidth / 2) - 20) * bitmap.getHeight() / bitmap.getWidth());
        imageView.setLayoutParams(layoutParams);
        imageView.setHapticFeedbackEnabled(true);
        imageView.setOnClickListener(new MirrorItemClickListener(this, position));
        imageView.setImageBitmap(bitmap);

        return imageView;
    }
}
