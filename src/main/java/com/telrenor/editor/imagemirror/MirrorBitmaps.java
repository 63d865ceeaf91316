package com.telrenor.editor.imagemirror;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.telrenor.display.DisplayMetricsHelper;

/**
 * Static bitmaps shared across the mirror screens. originalBitmap keeps the full-size image,
 * currentBitmap the screen-sized working copy, mirroredBitmap the flipped or final result.
 */
public final class MirrorBitmaps {

    public static Bitmap originalBitmap;
    public static int screenHeight = 0;
    public static int screenWidth = 0;
    public static Bitmap currentBitmap;
    public static Bitmap mirroredBitmap;
    private static int memoryLimitBytes;
    private static int memoryLimitMb;

    /**
     * Looked up by reflection. Returns -1 when the method is missing or the call fails.
     */
    private static int queryLargeMemoryClass(ActivityManager activitymanager)
    {
        int i;
        try
        {
            i = ((Integer)ActivityManager.class
                    .getMethod("getLargeMemoryClass", new Class[0]).invoke(activitymanager, new Object[0]))
                    .intValue();
        }
        catch (Exception exception)
        {
            i = -1;
        }
        return i;
    }

    /**
     * Needs currentBitmap set and the screen size loaded first. Example: screen 1080x1920 and
     * image 4000x3000. l doubles to 4 (1000x750), the pixel count becomes 750,000, which is
     * below 4,147,200, so the result is 1000x750.
     */
    public static void scaleToScreen() {
        int width = currentBitmap.getWidth();
        int height = currentBitmap.getHeight();
        int i1 = currentBitmap.getWidth() * currentBitmap.getHeight();
        int l = 1;
        // Full-size image kept so saving can work at original resolution.
        originalBitmap = currentBitmap;
        if (width > screenHeight || height > screenWidth) {
            for (; width / l > screenHeight || height / l > screenWidth; l *= 2) { }
            i1 /= l * l;
            long maxPixelCount = screenWidth * screenHeight * 2;
            for (; i1 > maxPixelCount; i1 /= 2) {
                l *= 2;
            }
        }
        currentBitmap = Bitmap.createScaledBitmap(
                currentBitmap, currentBitmap.getWidth() / l,
                currentBitmap.getHeight() / l, false);
    }

    /**
     * Limit in MB, clamped to 16–48 with a large class and to 16–24 otherwise. Bytes are MB ×
     * 262144, so 32 gives 8,388,608.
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
     * Can be called when already null or recycled, and always leaves the field null.
     */
    public static void recycleCurrent() {
        if (currentBitmap != null) {
            if (!currentBitmap.isRecycled())
                currentBitmap.recycle();
            currentBitmap = null;
        }
    }

    /**
     * LEFT and RIGHT ignore i and flag, and TOP and BOTTOM pass them on.
     */
    public static void applyMirror(MirrorType mirrorType, int i, boolean flag) {
        if (mirrorType == MirrorType.LEFT) {
            MirrorTransform.flipHorizontal();
        } else if (mirrorType == MirrorType.RIGHT) {
            MirrorTransform.flipHorizontal();
        } else if (mirrorType == MirrorType.TOP) {
            MirrorTransform.scaleAndFlipVertical(i, flag);
        } else if (mirrorType == MirrorType.BOTTOM) {
            MirrorTransform.scaleAndFlipVertical(i, flag);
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
