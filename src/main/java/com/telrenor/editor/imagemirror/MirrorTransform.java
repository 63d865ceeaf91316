/*
 * Builds MirrorBitmaps.mirroredBitmap from currentBitmap, flipped left to right, or top to bottom
 * after an optional resize to a given width. Both methods replace the shared fields instead of
 * returning a value.
 */
package com.telrenor.editor.imagemirror;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class MirrorTransform {

    public static void flipHorizontal() {
        // Rescale the current bitmap at its own size
        MirrorBitmaps.currentBitmap = Bitmap.createScaledBitmap(
                MirrorBitmaps.currentBitmap,
                MirrorBitmaps.currentBitmap.getWidth(),
                MirrorBitmaps.currentBitmap.getHeight(), false);
        int w = MirrorBitmaps.currentBitmap.getWidth();
        int h = MirrorBitmaps.currentBitmap.getHeight();
        Matrix matrix = new Matrix();
        // A -1 x scale flips the image about x = 0; createBitmap shifts the result back, so it
        // keeps size w by h.
        matrix.preScale(-1.0F, 1.0F);
        // Flip horizontal and store as mirrored bitmap
        MirrorBitmaps.mirroredBitmap = Bitmap.createBitmap(
                MirrorBitmaps.currentBitmap, 0, 0, w, h, matrix, false);
    }

    public static void scaleAndFlipVertical(int targetWidth, boolean doScale) {
        // With doScale false the image keeps its size, which is what SaveMirrorTask asks for. With
        // true, 1000x750 and a target of 540 give 540x405, and the integer division truncates.
        if (doScale) {
            // Scale to target width maintaining aspect ratio
            MirrorBitmaps.currentBitmap = Bitmap.createScaledBitmap(
                    MirrorBitmaps.currentBitmap, targetWidth,
                    (MirrorBitmaps.currentBitmap.getHeight() * targetWidth)
                            / MirrorBitmaps.currentBitmap.getWidth(), false);
        }
        int w = MirrorBitmaps.currentBitmap.getWidth();
        int h = MirrorBitmaps.currentBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(1.0F, -1.0F);
        // Flip vertical and store as mirrored bitmap
        MirrorBitmaps.mirroredBitmap = Bitmap.createBitmap(
                MirrorBitmaps.currentBitmap, 0, 0, w, h, matrix, false);
    }
}
