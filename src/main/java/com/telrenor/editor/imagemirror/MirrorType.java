/*
 * Names the four mirror styles and maps each one to a grid preview bitmap and to the view that
 * edits it. createMirroredBitmap joins an image with its flip at double width for LEFT and RIGHT
 * and at double height for TOP and BOTTOM, overlapping the two by 4 pixels at the seam.
 * createMirrorView picks the preview view for each style. MirrorTypeAdapter uses the first method
 * and MirrorScreen the second, and the declaration order sets the grid order.
 */
package com.telrenor.editor.imagemirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public enum MirrorType {

    LEFT, RIGHT, TOP, BOTTOM;

    /**
     * Returns a new bitmap and writes no MirrorBitmaps field.
     */
    public static Bitmap createMirroredBitmap(Bitmap bitmap, MirrorType mirrorType)
    {
        Bitmap result = null;
        Bitmap flipped;
        Matrix matrix;
        Canvas canvas;
        Paint paint;
        // A null mirrorType makes the switch throw a NullPointerException before any bitmap is
        // created.
        switch (mirrorType)
        {
            case LEFT:
                int leftWidth = bitmap.getWidth();
                int leftHeight = bitmap.getHeight();
                matrix = new Matrix();
                matrix.preScale(-1F, 1.0F);
                flipped = Bitmap.createBitmap(bitmap, 0, 0, leftWidth, leftHeight, matrix, false);
                // LEFT puts the original on the left and draws the flip at width minus 4 over the
                // original's last 4 columns. For width 300 the result is 600 wide, the flip spans
                // 296 to 595, and columns 596 to 599 stay transparent.
                result = Bitmap.createBitmap(leftWidth * 2, leftHeight, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(result);
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
                canvas.drawBitmap(flipped, leftWidth - 4, 0.0F, null);
                paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawRect(0.0F, leftHeight, leftWidth, result.getHeight() - 4, paint);

                if (flipped != null && !flipped.isRecycled()) flipped.recycle();
                if (bitmap != null && bitmap.isRecycled()) bitmap.recycle();

                break;
            case RIGHT:
                int rightWidth = bitmap.getWidth();
                int rightHeight = bitmap.getHeight();
                matrix = new Matrix();
                matrix.preScale(-1.0F, 1.0F);
                flipped = Bitmap.createBitmap(bitmap, 0, 0, rightWidth, rightHeight, matrix, false);
                result = Bitmap.createBitmap(rightWidth * 2, rightHeight, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(result);
                // RIGHT draws the original first at width minus 4, then the flip at 0 over the
                // original's first 4 columns, so the flip shows on the left.
                canvas.drawBitmap(bitmap, rightWidth - 4, 0.0F, null);
                canvas.drawBitmap(flipped, 0.0F, 0.0F, null);
                paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawRect(0.0F, rightHeight, rightWidth, result.getHeight() - 4, paint);

                if (flipped != null && !flipped.isRecycled()) flipped.recycle();
                if (bitmap != null && bitmap.isRecycled()) bitmap.recycle();

                break;
            case BOTTOM:
                int bottomWidth = bitmap.getWidth();
                int bottomHeight = bitmap.getHeight();
                matrix = new Matrix();
                matrix.preScale(1.0F, -1.0F);
                flipped = Bitmap.createBitmap(bitmap, 0, 0, bottomWidth, bottomHeight, matrix, false);
                result = Bitmap.createBitmap(bottomWidth, bottomHeight * 2, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(result);
                // BOTTOM draws the original 4 rows above the halfway line, then the flip over the
                // top half, covering the original's first 4 rows; the last 4 rows stay
                // transparent.
                canvas.drawBitmap(bitmap, 0.0F, bottomHeight - 4, null);
                canvas.drawBitmap(flipped, 0.0F, 0.0F, null);
                paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawRect(0.0F, bottomHeight, bottomWidth, result.getHeight() - 4, paint);

                if (flipped != null && !flipped.isRecycled()) flipped.recycle();
                if (bitmap != null && bitmap.isRecycled()) bitmap.recycle();
                break;
            case TOP:
                int topWidth = bitmap.getWidth();
                int topHeight = bitmap.getHeight();
                matrix = new Matrix();
                matrix.preScale(1.0F, -1.0F);
                flipped = Bitmap.createBitmap(bitmap, 0, 0, topWidth, topHeight, matrix, false);
                result = Bitmap.createBitmap(topWidth, topHeight * 2, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(result);
                // TOP puts the original on top and draws the flip from height minus 4, over the
                // original's last 4 rows.
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
                canvas.drawBitmap(flipped, 0.0F, topHeight - 4, null);
                paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawRect(0.0F, topHeight, topWidth, result.getHeight() - 4, paint);

                if (flipped != null && !flipped.isRecycled()) flipped.recycle();
                if (bitmap != null && bitmap.isRecycled()) bitmap.recycle();

                break;
        }
        return result;
    }

    /**
     * Each view matches its preview layout: BOTTOM's VerticalMirrorView shows the flip in the
     * upper half, and LEFT's HorizontalMirrorView shows the current image on the left. A null type
     * makes the switch throw.
     */
    public static MirrorView createMirrorView(MirrorType mirrorType, Context context)
    {
        MirrorView mirrorView = null;

        switch (mirrorType)
        {
            case TOP:
                mirrorView = new MirrorVerticalView(context);
                break;
            case BOTTOM:
                mirrorView = new VerticalMirrorView(context);
                break;
            case LEFT:
                mirrorView = new HorizontalMirrorView(context);
                break;
            case RIGHT:
                mirrorView = new MirrorHorizontalView(context);
                break;
        }

        return mirrorView;
    }
}
