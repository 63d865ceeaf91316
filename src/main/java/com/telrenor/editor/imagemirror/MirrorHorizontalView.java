/*
 * Draws the shared MirrorBitmaps images side by side: the mirrored copy in the left half and the
 * current image in the right, sliding in opposite directions as setOffset changes. setup runs from
 * MirrorView.refresh or a size change. It fixes the start positions and allocates two half-width
 * ARGB_8888 scratch bitmaps. onDraw clears each scratch bitmap, draws its image at the current x
 * and copies it onto its half of the view, so neither image crosses the midline. release recycles
 * both scratch bitmaps.
 */
package com.telrenor.editor.imagemirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class MirrorHorizontalView extends MirrorView {
    private int halfWidth, leftStart, rightStart, leftX, rightX, top, lastLeftX = -1, savedTop = -1;
    private Paint bitmapPaint, fillPaint, clearPaint;
    private Bitmap leftBitmap, rightBitmap;
    private  Canvas leftCanvas, rightCanvas;
    private int savedHalfWidth = -1, savedRightX = -1;
    
    public MirrorHorizontalView(Context context) {
        super(context);
    }

    @Override
    public final void release() {
        if (leftBitmap != null) {
            leftBitmap.recycle();
            leftBitmap = null;
        }
        
        if (rightBitmap != null) {
            rightBitmap.recycle();
            rightBitmap = null;
        }
        
        super.release();
    }

    @Override
    public final void setOffset(int offset) {
        // Positions are always recomputed from the start values, so offsets are absolute, not
        // cumulative. For a width of 800 and a 600-pixel image, leftStart is -200 and rightStart
        // is 400; offset 50 gives leftX -150 and rightX 350.
        leftX = leftStart + offset;
        rightX = rightStart - offset;
        invalidate();
    }

    @Override
    protected final void setup(Context context) {
        super.setup(context);
        top = getTop();
        
        // Allocation happens only when both shared bitmaps exist, and onDraw also checks the
        // canvases, so a view set up before the images load draws nothing from them.
        if ((MirrorBitmaps.currentBitmap != null) && (MirrorBitmaps.mirroredBitmap != null)) {
            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(Color.WHITE);
            clearPaint = new Paint();
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            clearPaint.setColor(Color.TRANSPARENT);
            clearPaint.setStyle(Paint.Style.FILL);
            bitmapPaint = new Paint();
            halfWidth = width / 2;
            rightX = width / 2;
            leftX = (width / 2) - MirrorBitmaps.currentBitmap.getWidth();
            leftStart = leftX;
            rightStart = rightX;
            // Read back through getSeekBarValue; it is 50 below the image width, e.g. 550 for a
            // 600-pixel image.
            seekValue = MirrorBitmaps.currentBitmap.getWidth() - 50;

            leftBitmap = Bitmap.createBitmap(width / 2, MirrorBitmaps.currentBitmap.getHeight(),
                                             Bitmap.Config.ARGB_8888);
            rightBitmap = Bitmap.createBitmap(width / 2, MirrorBitmaps.currentBitmap.getHeight(),
                                              Bitmap.Config.ARGB_8888);
            leftCanvas = new Canvas(leftBitmap);
            rightCanvas = new Canvas(rightBitmap);
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        if ((MirrorBitmaps.currentBitmap != null) && (MirrorBitmaps.mirroredBitmap != null) && (leftCanvas != null) &&
                (rightCanvas != null)) {
            // The scratch bitmap is reused every frame, so without this clear, earlier positions
            // would remain visible.
            rightCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // Subtracting halfWidth converts to the scratch bitmap's own coordinates: at rightX
            // 400 with halfWidth 400, the image starts at its left edge, and positive offsets
            // shift it left, clipped at the bitmap edge.
            rightCanvas.drawBitmap(MirrorBitmaps.currentBitmap, rightX - halfWidth, 0f, bitmapPaint);
            canvas.drawBitmap(rightBitmap, halfWidth, 0f, bitmapPaint);
            
            leftCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            leftCanvas.drawBitmap(MirrorBitmaps.mirroredBitmap, leftX, 0f, bitmapPaint);
            canvas.drawBitmap(leftBitmap, 0f, 0f, bitmapPaint);
        }
    }
}
