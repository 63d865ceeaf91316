/*
 * Checks ConvolutionFilter.applyConvolution with a sharpening kernel on a 5x5 grey image that has
 * one white pixel in the middle. The test expects the one-pixel border to be copied unchanged and
 * every inner result to be clamped to 0..255.
 */
package com.telrenor.editor.picedit;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvolutionFilterTest {

	@Test
	public void leavesTheBorderAndClampsFromTheOriginalPixels() {
		Bitmap src = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
		src.eraseColor(Color.rgb(100, 100, 100));
		src.setPixel(2, 2, Color.WHITE);
		ConvolutionFilter sharpen = new ConvolutionFilter();
		sharpen.fillKernel(-1);
		// A centre weight of 9 against eight neighbours of -1 gives weights that sum to 1.
		sharpen.kernel[1][1] = 9;
		sharpen.offset = 0;
		Bitmap out = ConvolutionFilter.applyConvolution(src, sharpen);
		for (int x = 0; x < 5; x++) {
			for (int y = 0; y < 5; y++) {
				boolean border = x == 0 || y == 0 || x == 4 || y == 4;
				// 9 * 255 - 8 * 100 clamps to 255; each neighbour's 900 - 955 clamps to 0
				int expected = border ? 100 : (x == 2 && y == 2 ? 255 : 0);
				assertEquals(x + "," + y, Color.rgb(expected, expected, expected), out.getPixel(x, y));
			}
		}
		// The source keeps its white centre, so the results went to a separate bitmap and each one
		// was read from the original values.
		assertEquals(Color.WHITE, src.getPixel(2, 2));
	}
}
