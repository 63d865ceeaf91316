/*
 * Stacks the shared MirrorBitmaps images vertically: the current image in the upper half and the
 * mirrored copy in the lower half, sliding apart as setOffset changes. setup runs from
 * MirrorView.refresh or a size change. It takes the view height itself, fixes the start positions
 * and allocates two scratch bitmaps, each as wide as the image and half the view tall. onDraw
 * clears each one, draws its image at the current y and copies it to its half, so neither image
 * crosses the midline. release recycles both scratch bitmaps.
 */
package com.telrenor.editor.imagemirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class MirrorVerticalView extends MirrorView {
    private int bottomY, halfHeight, bottomStart, topStart, top, lastTopY = -1, height, savedHalfHeight = -1,
            savedBottomY = -1, topY;
    private Paint bitmapPaint, fillPaint, clearPaint;
    private Bitmap upperBitmap, lowerBitmap;
    private Canvas upperCanvas, lowerCanvas;
    
    public MirrorVerticalView(Context context) {
        super(context);
    }

    @Override
    public final void release() {
        if (upperBitmap != null) {
            upperBitmap.recycle();
            upperBitmap = null;
        }
        
        if (lowerBitmap != null) {
            lowerBitmap.recycle();
            lowerBitmap = null;
        }
        
        super.release();
    }

    @Override
    public final void setOffset(int offset) {
        // Both positions are recomputed from the start values, so offsets are absolute. For a
        // height of 1000 and a 700-pixel image, topStart is -200 and bottomStart is 500; offset 50
        // gives topY -150 and bottomY 450.
        topY = topStart + offset;
        bottomY = bottomStart - offset;
        invalidate();
    }

    @Override
    protected final void setup(Context context) {
        super.setup(context);
        top = getTop();
        
        // Nothing is allocated unless both shared bitmaps exist; onDraw also checks the canvases,
        // so drawing is skipped until setup has succeeded.
        if ((MirrorBitmaps.currentBitmap != null) && (MirrorBitmaps.mirroredBitmap != null)) {
            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(Color.WHITE);
            clearPaint = new Paint();
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            clearPaint.setColor(Color.TRANSPARENT);
            clearPaint.setStyle(Paint.Style.FILL);
            bitmapPaint = new Paint();
            height = getHeight();
            halfHeight = height / 2;
            bottomY = height / 2;
            topY = (height / 2) - MirrorBitmaps.currentBitmap.getHeight();
            topStart = topY;
            bottomStart = bottomY;
            // Exposed through getSeekBarValue as 50 below the image height, e.g. 650 for a
            // 700-pixel image.
            seekValue = MirrorBitmaps.currentBitmap.getHeight() - 50;

            upperBitmap = Bitmap.createBitmap(MirrorBitmaps.currentBitmap.getWidth(), height / 2,
                                              Bitmap.Config.ARGB_8888);
            lowerBitmap = Bitmap.createBitmap(MirrorBitmaps.currentBitmap.getWidth(), height / 2,
                                              Bitmap.Config.ARGB_8888);
            upperCanvas = new Canvas(upperBitmap);
            lowerCanvas = new Canvas(lowerBitmap);
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        if ((MirrorBitmaps.currentBitmap != null) && (MirrorBitmaps.mirroredBitmap != null) &&
                (upperCanvas != null) && (lowerCanvas != null)) {
            // The scratch bitmap persists between frames, so it is cleared first to drop the
            // previous position.
            lowerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // Subtracting halfHeight maps into the lower scratch bitmap's coordinates: bottomY 500
            // with halfHeight 500 draws at its top edge, and positive offsets move the image up,
            // clipped at the edge.
            lowerCanvas.drawBitmap(MirrorBitmaps.mirroredBitmap, 0f, bottomY - halfHeight, bitmapPaint);
            canvas.drawBitmap(lowerBitmap, 0f, halfHeight, bitmapPaint);
            
            upperCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            upperCanvas.drawBitmap(MirrorBitmaps.currentBitmap, 0f, topY, bitmapPaint);
            canvas.drawBitmap(upperBitmap, 0f, 0f, bitmapPaint);
        }
    }
}
