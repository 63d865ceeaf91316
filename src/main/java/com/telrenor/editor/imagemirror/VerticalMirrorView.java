/*
 * Shows a live top/bottom mirror preview. The upper half of the view holds
 * MirrorBitmaps.mirroredBitmap with its bottom edge on the center line, and the lower half holds
 * currentBitmap starting there. setup makes two offscreen bitmaps, each as wide as the image and
 * half the view tall. setOffset moves both images toward the center by the same amount, and onDraw
 * repaints each half through its own canvas, so rows pushed past the center are clipped. release
 * recycles the two buffers before the inherited release.
 */
package com.telrenor.editor.imagemirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class VerticalMirrorView extends MirrorView {

    private int viewTop;
    private int viewHeight;
    private int halfHeight;
    private int topOffset;
    private int bottomOffset;
    private int initialTopOffset;
    private int initialBottomOffset;
    private int savedOffset;
    private int savedPadding;
    /**
     * topBitmap buffers currentBitmap for the lower half, and bottomBitmap buffers the flip for
     * the upper half.
     */
    private Bitmap topBitmap;
    private Bitmap bottomBitmap;
    private Canvas topCanvas;
    private Canvas bottomCanvas;
    private Paint bitmapPaint;
    private Paint fillPaint;
    private Paint cutPaint;
    private int unusedGap;

    public VerticalMirrorView(Context context) {
        super(context);
        unusedGap = -1;
        savedPadding = -1;
        savedOffset = -1;
    }

    @Override
    public final void release()
    {
        if(bottomBitmap != null)
        {
            bottomBitmap.recycle();
            bottomBitmap = null;
        }
        if(topBitmap != null)
        {
            topBitmap.recycle();
            topBitmap = null;
        }

        super.release();
    }

    @Override
    public final void setOffset(int offset)
    {
        topOffset = initialTopOffset + offset;
        bottomOffset = initialBottomOffset - offset;
        invalidate();
    }

    @Override
    protected final void setup(Context context)
    {
        super.setup(context);
        viewTop = getTop();
        if(MirrorBitmaps.currentBitmap != null && MirrorBitmaps.mirroredBitmap != null)
        {
            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(Color.WHITE);
            cutPaint = new Paint();
            cutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            cutPaint.setColor(Color.TRANSPARENT);
            cutPaint.setStyle(Paint.Style.FILL);
            bitmapPaint = new Paint();
            viewHeight = getHeight();
            // Example: a 1600-tall view and a 405-tall image give halfHeight 800, bottomOffset 800
            // and topOffset 395, so the flip ends exactly at row 800.
            halfHeight = viewHeight / 2;
            bottomOffset = viewHeight / 2;
            topOffset = (viewHeight / 2) - MirrorBitmaps.currentBitmap.getHeight();
            initialTopOffset = topOffset;
            initialBottomOffset = bottomOffset;
            // At offset 355, this image's seekValue, the flip starts at row 750 and the current
            // image at -355, so each keeps 50 rows beside the seam.
            seekValue = MirrorBitmaps.currentBitmap.getHeight() - 50;
            bottomBitmap = Bitmap.createBitmap(MirrorBitmaps.currentBitmap.getWidth(), viewHeight / 2, Bitmap.Config.ARGB_8888);
            topBitmap = Bitmap.createBitmap(MirrorBitmaps.currentBitmap.getWidth(), viewHeight / 2, Bitmap.Config.ARGB_8888);
            bottomCanvas = new Canvas(bottomBitmap);
            topCanvas = new Canvas(topBitmap);
        }
    }

    @Override
    protected final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if(MirrorBitmaps.currentBitmap != null && MirrorBitmaps.mirroredBitmap != null && bottomCanvas != null && topCanvas != null)
        {
            // Buffers keep their pixels between frames, so each one is cleared before its image is
            // redrawn at the new offset.
            topCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            topCanvas.drawBitmap(MirrorBitmaps.currentBitmap, 0.0F, bottomOffset - halfHeight, bitmapPaint);
            canvas.drawBitmap(topBitmap, 0.0F, halfHeight, bitmapPaint);
            bottomCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            bottomCanvas.drawBitmap(MirrorBitmaps.mirroredBitmap, 0.0F, topOffset, bitmapPaint);
            canvas.drawBitmap(bottomBitmap, 0.0F, 0.0F, bitmapPaint);
        }
    }
}
