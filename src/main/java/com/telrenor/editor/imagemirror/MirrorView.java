package com.telrenor.editor.imagemirror;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * Base for views that draw MirrorBitmaps.currentBitmap beside MirrorBitmaps.mirroredBitmap.
 * Subclasses override setup to size their buffers and onDraw to paint.
 */
public abstract class MirrorView extends View {
    private final String className = getClass().getName();
    protected Context context;
    protected int width;
    protected int seekValue;

    public MirrorView(Context context) {
        super(context);

        this.context = context;
    }

    public void release() {
    }

    protected void setup(Context context) {
        // width keeps its old value, 0 at first, until both shared bitmaps exist.
        if ((MirrorBitmaps.currentBitmap != null) && (MirrorBitmaps.mirroredBitmap != null)) {
            width = getWidth();
        }
    }

    public final void refresh(Context ctx) {
        setup(ctx);

        //This call tells the system that the view needs to be re-drawn.
        //Once the view invalidated, it calls onDraw() to redraw it.
        invalidate();
    }

    public abstract void setOffset(int offset);

    /**
     * Returns 0 until setup has run with both bitmaps present.
     */
    public int getSeekBarValue() {
        return seekValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subclasses do the drawing.
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Layout can report a zero size before measuring. Skipping it keeps setup from sizing
        // buffers to nothing.
        if ((width > 0) && (height > 0)) {
            if (context instanceof MirrorCallbacks) {
                // Notify the host before setting up for the new size.
                final MirrorCallbacks mirrorCallbacks = (MirrorCallbacks) context;
                mirrorCallbacks.onSaveRequested();
            }

            setup(context);
        }

        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch, so views underneath never receive them.
        return true;
    }
}
