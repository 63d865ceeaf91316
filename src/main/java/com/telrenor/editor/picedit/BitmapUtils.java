package com.telrenor.editor.picedit;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.telrenor.display.DisplayMetricsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/**
 * Static holder for the bitmaps shared by the edit screen and its background tasks. Both fields
 * get replaced, so callers should read them fresh each time.
 */
public final class BitmapUtils {
	 public static Bitmap sampledBitmap;
	 public static Bitmap editedBitmap;

	    public static int screenWidth = 0;
	    public static int screenHeight = 0;

	    // Pixel budget derived from OS memory class (used by fallback sampling)
	    private static int memoryClassMb;
	    /**
	     * Zero until initMemoryLimits runs. While it is zero, the fallback path in
	     * loadSampledBitmap decodes at full size.
	     */
	    private static int memoryBudget;

	    private static float scaleFactor = 0.0f;

	    // Calls getLargeMemoryClass() reflectively; returns -1 if the call fails.
	    private static int readLargeMemoryClass(ActivityManager am) {
	        int value = -1;
	        try {
	            Method m =
	                    ActivityManager.class.getMethod("getLargeMemoryClass");
	            value = (Integer) m.invoke(am);
	        } catch (Exception ignored) {
	            // Keep -1 so the regular memory class is used.
	        }
	        return value;
	    }

	    /**
	     * Returns powers of two only. Example: a 4000x3000 image against 540x960 first reaches 8
	     * (500x375). The pixel check (12,000,000 / 64 = 187,500 under a cap of 1,036,800) keeps
	     * it at 8.
	     */
	    private static int calculateInSampleSize(BitmapFactory.Options opts, int reqWidth, int reqHeight) {
	            final int height = opts.outHeight;
	            final int width = opts.outWidth;
	            int inSampleSize = 1;
	            if (height > reqHeight || width > reqWidth) {
	                while ((height / inSampleSize) > reqHeight ||
	                       (width / inSampleSize) > reqWidth) {
	                    inSampleSize *= 2;
	                }
	                // Sampling divides both sides, so the pixel count falls by the square.
	                long totalPixels = width * height / (inSampleSize * inSampleSize);
	                long totalReqPixelsCap = reqWidth * reqHeight * 2;
	                while (totalPixels > totalReqPixelsCap) {
	                    inSampleSize *= 2;
	                    totalPixels /= 2;
	                }
	            }
	        return inSampleSize;
	    }

	    /**
	     * Clears the reference after recycling, so later null checks treat the bitmap as gone.
	     */
	    public static void recycleEditedBitmap() {
	        if(editedBitmap != null) {
	            if (!editedBitmap.isRecycled()) {
	                editedBitmap.recycle();
	            }
	            editedBitmap = null;
	        }
	    }

	    /**
	     * Clamps the memory class to 16..48 MB when the large class is readable, and to 16..24 MB
	     * otherwise. Example: 24 MB gives a budget of 24 * 262144 = 6,291,456 pixels.
	     */
	    public static void initMemoryLimits(Context context) {
	        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	        int max = manager.getMemoryClass();
	        int highMax = readLargeMemoryClass(manager);
	        if (highMax > 0) {
	            highMax = Math.max(highMax, 16);
	            max = highMax > 48 ? 48 : highMax;
	        } else {
	            max = Math.max(max, 16);
	            max = max > 24 ? 24 : max;
	        }
	        memoryClassMb = max;
	        memoryBudget = max * 262144;
	    }

	    public static void loadSampledBitmap(String filePath, int reqWidth, int reqHeight, boolean calculateSampleSize) {
	        BitmapFactory.Options options = new BitmapFactory.Options();
	        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
	        options.inJustDecodeBounds = true;
	        BitmapFactory.decodeFile(filePath, options);

	        int sampleSize = 1;
	        if (calculateSampleSize) {
	            // Halves the target size before sampling, so the decoded image is smaller than the
	            // screen.
	            sampleSize = calculateInSampleSize(options, reqWidth / 2, reqHeight / 2);
	        } else if (memoryBudget > 0) {
	            // Fallback: double sample size until decoded pixel count fits budget; the decoder may
	            // round any other size down to a power of two
	        		 while ((options.outWidth / sampleSize) * (options.outHeight / sampleSize) > memoryBudget) {
	                     sampleSize *= 2;
	                 }
	        }
	        // Must be reset before the real decode, or this decode also returns no pixels.
	        options.inJustDecodeBounds = false;
	        options.inDither = true;
	        options.inSampleSize = sampleSize;
	        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
	        sampledBitmap = BitmapFactory.decodeFile(filePath, options);
	        
	    }

	    /**
	     * Clears the reference after recycling, so later null checks treat the bitmap as gone.
	     */
	    public static void recycleSampledBitmap() {
	        if(sampledBitmap != null) {
	            if (!sampledBitmap.isRecycled()) {
	                sampledBitmap.recycle();
	            }
	            sampledBitmap = null;
	        }
	    }

	    public static void updateScreenWidth(Context context) {
	        screenWidth = DisplayMetricsHelper.getDisplayMetrics(context).widthPixels;
	    }

	    public static void updateScreenHeight(Context context) {
	        screenHeight = DisplayMetricsHelper.getDisplayMetrics(context).heightPixels;
	    }

	    /**
	     * Writes a full-quality JPEG named by the current millisecond time. Returns its absolute
	     * path, or null, with the partial file removed, if any step throws.
	     */
	    public static String saveImage(Bitmap bitmapToSave, Context context) {
	        String path = null;
	        File imageDir = new File(Environment.getExternalStorageDirectory() +
	                File.separator + "SampleStudio" + File.separator + "Photo Editor Images");
	        if(!imageDir.exists()) imageDir.mkdirs();
	        File imageFile = new File(imageDir, System.currentTimeMillis() + ".jpg");
	        try {
	            if (!imageFile.exists()) imageFile.createNewFile();
	            try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
	                bitmapToSave.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
	                fileOutputStream.flush();
	            }
	            path = imageFile.getAbsolutePath();
	        } catch (Exception exception) {
	            exception.printStackTrace();
	            imageFile.delete();
	        }
	        return path;
	    }

}
