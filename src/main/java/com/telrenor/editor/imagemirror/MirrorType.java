package com.telrenor.editor.imagemirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;

public enum MirrorType {

    LEFT, RIGHT, TOP, BOTTOM;

    /**
     * Builds a preview twice the size along one axis, holding the image and its flip, which
     * overlap by 4 pixels at the seam. A null type throws at the switch.
     */
    public static Bitmap createMirroredBitmap(Bitmap bitmap, MirrorType mirrortype)
    {
        Bitmap bitmap1 = null;
        Bitmap flipped;
        Matrix matrix;
        Canvas canvas;
        Paint paint;
        switch (mirrortype)
        {
            case LEFT:
                int leftWidth = bitmap.getWidth();
                int leftHeight = bitmap.getHeight();
                matrix = new Matrix();
                matrix.preScale(-1F, 1.0F);
                flipped = Bitmap.createBitmap(bitmap, 0, 0, leftWidth, leftHeight, matrix, false);
                bitmap1 = Bitmap.createBitmap(leftWidth * 2, leftHeight, android.graphics.Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap1);
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
                // Example: width 300 gives a 600-wide canvas with the flip at 296–596, leaving the
                // last 4 columns transparent.
                canvas.drawBitmap(flipped, leftWidth - 4, 0.0F, null);
                paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_IN));
                canvas.drawRect(0.0F, leftHeight, leftWidth, bitmap1.getHeight() - 4, paint);

                if (flipped != null && !flipped.isRecycled()) flipped.recycle();
                if (bitmap != null && bitmap.isRecycled()) bitmap.recycle();

                break;
            case RIGHT:
                int rightWidth = bitmap.getWidth();
                int rightHeight = bitmap.getHeight();
                matrix = new Matrix();
                matrix.preScale(-1.0F, 1.0F);
                flipped = Bitmap.createBitmap(bitmap, 0, 0, rightWidth, rightHeight, matrix, false);
                bitmap1 = Bitmap.createBitmap(rightWidth * 2, rightHeight, android.graphics.Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap1);
                // RIGHT reverses LEFT: the flip goes first and the original starts 4 pixels before
                // the midpoint.
                canvas.drawBitmap(bitmap, rightWidth - 4, 0.0F, null);
                canvas.drawBitmap(flipped, 0.0F, 0.0F, null);
                paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_IN));
                canvas.drawRect(0.0F, rightHeight, rightWidth, bitmap1.getHeight() - 4, paint);

                if (flipped != null && !flipped.isRecycled()) flipped.recycle();
                if (bitmap != null && bitmap.isRecycled()) bitmap.recycle();

                break;
            case BOTTOM:
                int bottomWidth = bitmap.getWidth();
                int bottomHeight = bitmap.getHeight();
                matrix = new Matrix();
                matrix.preScale(1.0F, -1.0F);
                flipped = Bitmap.createBitmap(bitmap, 0, 0, bottomWidth, bottomHeight, matrix, false);
                bitmap1 = Bitmap.createBitmap(bottomWidth, bottomHeight * 2, android.graphics.Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap1);
                // Flip on top and original from height − 4 down, so the seam rows overlap.
                canvas.drawBitmap(bitmap, 0.0F, bottomHeight - 4, null);
                canvas.drawBitmap(flipped, 0.0F, 0.0F, null);
                paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_IN));
                canvas.drawRect(0.0F, bottomHeight, bottomWidth, bitmap1.getHeight() - 4, paint);

                if (flipped != null && !flipped.isRecycled()) flipped.recycle();
                if (bitmap != null && bitmap.isRecycled()) bitmap.recycle();
                break;
            case TOP:
                int topWidth = bitmap.getWidth();
                int topHeight = bitmap.getHeight();
                matrix = new Matrix();
                matrix.preScale(1.0F, -1.0F);
                flipped = Bitmap.createBitmap(bitmap, 0, 0, topWidth, topHeight, matrix, false);
                bitmap1 = Bitmap.createBitmap(topWidth, topHeight * 2, android.graphics.Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap1);
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
                // Original on top and flip from height − 4 down, so the seam rows overlap.
                canvas.drawBitmap(flipped, 0.0F, topHeight - 4, null);
                paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_IN));
                canvas.drawRect(0.0F, topHeight, topWidth, bitmap1.getHeight() - 4, paint);

                if (flipped != null && !flipped.isRecycled()) flipped.recycle();
                if (bitmap != null && bitmap.isRecycled()) bitmap.recycle();

                break;
        }
        return bitmap1;
    }

    /**
     * TOP and RIGHT use MirrorVerticalView and MirrorHorizontalView, while BOTTOM and LEFT use the
     * classes in this package.
     */
    public static MirrorView createMirrorView(MirrorType mirrortype, Context context)
    {
        MirrorView mirrorview = null;

        switch (mirrortype)
        {
            case TOP:
                mirrorview = new MirrorVerticalView(context);
                break;
            case BOTTOM:
                mirrorview = new VerticalMirrorView(context);
                break;
            case LEFT:
                mirrorview = new HorizontalMirrorView(context);
                break;
            case RIGHT:
                mirrorview = new MirrorHorizontalView(context);
                break;
        }

        return mirrorview;
    }
}
