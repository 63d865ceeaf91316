/*
 * Holds the mirror feature's bitmaps as static fields, so the picker, the preview views and the
 * save task all read and replace the same currentBitmap, mirroredBitmap and originalBitmap. The
 * screen size and memory limit are loaded from a Context first. scaleToScreen then shrinks
 * currentBitmap while keeping the full-size image in originalBitmap, and applyMirror fills
 * mirroredBitmap from currentBitmap. The recycle helpers free each image and clear its field.
 */
package com.telrenor.editor.imagemirror;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.telrenor.display.DisplayMetricsHelper;

public final class MirrorBitmaps {

    public static Bitmap originalBitmap;
    /**
     * These stay 0 until loadScreenWidth and loadScreenHeight run, and scaleToScreen reads both.
     */
    public static int screenHeight = 0;
    public static int screenWidth = 0;
    public static Bitmap currentBitmap;
    public static Bitmap mirroredBitmap;
    private static int memoryLimitBytes;
    private static int memoryLimitMb;

    /**
     * The method is looked up by reflection, so any failure, its absence included, yields -1,
     * which loadMemoryLimit treats as having no large class.
     */
    private static int queryLargeMemoryClass(ActivityManager activityManager)
    {
        int largeMemoryClass;
        try
        {
            largeMemoryClass = (Integer) ActivityManager.class
                    .getMethod("getLargeMemoryClass").invoke(activityManager);
        }
        catch (Exception exception)
        {
            largeMemoryClass = -1;
        }
        return largeMemoryClass;
    }

    /**
     * Needs currentBitmap set and the screen size loaded first. Example: screen 1080x1920 and
     * image 4000x3000. sampleSize doubles to 4 (1000x750), the pixel count becomes 750,000,
     * which is below 4,147,200, so the result is 1000x750.
     */
    public static void scaleToScreen() {
        int width = currentBitmap.getWidth();
        int height = currentBitmap.getHeight();
        int pixelCount = currentBitmap.getWidth() * currentBitmap.getHeight();
        int sampleSize = 1;
        // The unscaled image is kept so a save can rebuild the mirror at full size; for that
        // reason the old bitmap is not recycled when currentBitmap is replaced below.
        originalBitmap = currentBitmap;
        if (width > screenHeight || height > screenWidth) {
            while (width / sampleSize > screenHeight || height / sampleSize > screenWidth) {
                sampleSize *= 2;
            }
            pixelCount /= sampleSize * sampleSize;
            long maxPixelCount = screenWidth * screenHeight * 2;
            while (pixelCount > maxPixelCount) {
                sampleSize *= 2;
                pixelCount /= 2;
            }
        }
        currentBitmap = Bitmap.createScaledBitmap(
                currentBitmap, currentBitmap.getWidth() / sampleSize,
                currentBitmap.getHeight() / sampleSize, false);
    }

    /**
     * A reported large class is clamped to 16 to 48 MB; without one, the normal class is clamped
     * to 16 to 24. The byte limit is 262144 bytes per MB, so a large class of 64 becomes 48 and
     * 12,582,912 bytes.
     */
    public static void loadMemoryLimit(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = activityManager.getMemoryClass();
        int largeMemoryClass = queryLargeMemoryClass(activityManager);
        if (largeMemoryClass > 0) {
            largeMemoryClass = Math.min(Math.max(largeMemoryClass, 16), 48);
        } else {
            largeMemoryClass = Math.min(Math.max(memoryClass, 16), 24);
        }
        memoryLimitMb = largeMemoryClass;
        memoryLimitBytes = 262144 * largeMemoryClass;
    }

    public static void loadScreenWidth(Context context) {
        screenWidth = DisplayMetricsHelper.getDisplayMetrics(context).widthPixels;
    }

    public static void loadScreenHeight(Context context) {
        screenHeight = DisplayMetricsHelper.getDisplayMetrics(context).heightPixels;
    }

    /**
     * Each recycle helper skips a bitmap that is already recycled but always nulls the field, so a
     * second call only clears the field.
     */
    public static void recycleCurrent() {
        if (currentBitmap != null) {
            if (!currentBitmap.isRecycled())
                currentBitmap.recycle();
            currentBitmap = null;
        }
    }

    /**
     * LEFT and RIGHT ignore targetWidth and doScale, and TOP and BOTTOM pass them on.
     */
    public static void applyMirror(MirrorType mirrorType, int targetWidth, boolean doScale) {
        if (mirrorType == MirrorType.LEFT) {
            MirrorTransform.flipHorizontal();
        } else if (mirrorType == MirrorType.RIGHT) {
            MirrorTransform.flipHorizontal();
        } else if (mirrorType == MirrorType.TOP) {
            MirrorTransform.scaleAndFlipVertical(targetWidth, doScale);
        } else if (mirrorType == MirrorType.BOTTOM) {
            MirrorTransform.scaleAndFlipVertical(targetWidth, doScale);
        }
    }

    public static void recycleOriginal() {
        if (originalBitmap != null) {
            if (!originalBitmap.isRecycled()) originalBitmap.recycle();
            originalBitmap = null;
        }
    }

    public static void recycleMirrored() {
        if (mirroredBitmap != null) {
            if (!mirroredBitmap.isRecycled()) mirroredBitmap.recycle();
            mirroredBitmap = null;
        }
    }
}
