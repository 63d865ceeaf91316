/*
 * Shows a live left/right mirror preview. The left half of the view holds
 * MirrorBitmaps.currentBitmap with its right edge on the center line, and the right half holds
 * MirrorBitmaps.mirroredBitmap starting there. setup sizes two half-width offscreen bitmaps from
 * the shared images. setOffset shifts both images toward the center by the same amount, and onDraw
 * repaints each half through its own canvas, so anything pushed past the center is clipped off.
 * release recycles the two buffers before the inherited release.
 */
package com.telrenor.editor.imagemirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class HorizontalMirrorView extends MirrorView {

    private int halfWidth;
    /**
     * These are the offsets for a zero seek position; setOffset always works from them, so
     * repeated calls do not add up.
     */
    private int initialLeftOffset;
    private int initialRightOffset;
    private int rightOffset;
    private int leftOffset;
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    private Canvas leftCanvas;
    private Canvas rightCanvas;
    private Paint bitmapPaint;
    private Paint fillPaint;
    private Paint cutPaint;
    private final String tag = getClass().getName();
    private int lastLeft;
    private int lastRight;
    private int lastHalf;

    public HorizontalMirrorView(Context context) {
        super(context);
        lastLeft = -1;
        lastRight = -1;
        lastHalf = -1;
    }

    @Override
    public final void release() {
        if(leftBitmap != null)
        {
            leftBitmap.recycle();
            leftBitmap = null;
        }
        if(rightBitmap != null)
        {
            rightBitmap.recycle();
            rightBitmap = null;
        }
        super.release();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(MirrorBitmaps.currentBitmap == null || MirrorBitmaps.mirroredBitmap == null || leftCanvas == null || rightCanvas == null)
            return;

        // Each buffer keeps its pixels between frames, so it is cleared first; otherwise a shifted
        // image would leave its old position behind.
        rightCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        rightCanvas.drawBitmap(MirrorBitmaps.mirroredBitmap, rightOffset - halfWidth, 0.0F, bitmapPaint);
        canvas.drawBitmap(rightBitmap, halfWidth, 0.0F, bitmapPaint);
        leftCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Example: with a 1080-wide view, a 500-wide image and offset 100, leftOffset is 40 + 100
        // = 140. The image spans 140 to 640, so its columns 400 to 499 fall past the 540-wide
        // buffer.
        leftCanvas.drawBitmap(MirrorBitmaps.currentBitmap, leftOffset, 0.0F, bitmapPaint);
        canvas.drawBitmap(leftBitmap, 0.0F, 0.0F, bitmapPaint);
    }

    @Override
    public final void setOffset(int offset)
    {
        leftOffset = initialLeftOffset + offset;
        rightOffset = initialRightOffset - offset;
        invalidate();
    }

    @Override
    protected final void setup(Context context)
    {
        super.setup(context);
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
            halfWidth = width / 2;
            rightOffset = width / 2;
            leftOffset = (width / 2) - MirrorBitmaps.currentBitmap.getWidth();
            initialLeftOffset = leftOffset;
            initialRightOffset = rightOffset;
            // When the offset equals seekValue, 50 columns of each image remain by the seam; a
            // 500-wide image gives 450 and leftOffset 490, leaving columns 490 to 540 of the
            // buffer.
            seekValue = MirrorBitmaps.currentBitmap.getWidth() - 50;
            leftBitmap = Bitmap.createBitmap(width / 2, MirrorBitmaps.currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            rightBitmap = Bitmap.createBitmap(width / 2, MirrorBitmaps.currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            leftCanvas = new Canvas(leftBitmap);
            rightCanvas = new Canvas(rightBitmap);
        }
    }
}
