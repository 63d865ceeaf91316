/*
 * Applies a 3x3 convolution to a bitmap's RGB channels. Each inner pixel becomes the
 * kernel-weighted sum of its neighborhood, divided by divisor, plus offset, clamped to 0..255, and
 * it keeps the center pixel's alpha. Reads come from an untouched copy, so earlier writes never
 * feed later sums.
 */
package com.telrenor.editor.picedit;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class ConvolutionFilter {
	public double[][] kernel;
	public double divisor;
	public double offset;
	private static final int KERNEL_SIZE = 3;

	public ConvolutionFilter() {
		divisor = 1.0;
		// The default offset adds 1 to every channel: a sum of 100 becomes 101.
		offset = 1.0;
		kernel = new double[KERNEL_SIZE][KERNEL_SIZE];
	}

	public static Bitmap applyConvolution(Bitmap bitmap,
			ConvolutionFilter convolutionFilter) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] colPixels = new int[width * height];
		bitmap.getPixels(colPixels, 0, width, 0, 0, width, height);
		int[] srcPixels = colPixels.clone();

		// Only pixels with a full neighborhood are written, so the one-pixel border keeps its
		// source values. A bitmap narrower or shorter than 3 comes back with every pixel
		// unchanged.
		int kwidth = width - (KERNEL_SIZE - 1);
		int kheight = height - (KERNEL_SIZE - 1);
		int[][] tempPixels = new int[KERNEL_SIZE][KERNEL_SIZE];
		for (int y = 0; y < kheight; y++) {
			for (int x = 0; x < kwidth; x++) {
				// This is the index of the window's top-left pixel, and its center is offset +
				// width + 1. For example, width 5 with x=y=0 gives 0, and the center is 6, pixel
				// (1,1).
				int offset = y * width + x;
				for (int kR = 0; kR < KERNEL_SIZE; kR++) {
					for (int kC = 0; kC < KERNEL_SIZE; kC++) {
						tempPixels[kR][kC] = srcPixels[offset + (kR * width)
								+ kC];
					}
				}
				int alpha = Color.alpha(tempPixels[1][1]);
				int redSum = 0;
				int greenSum = 0;
				int blueSum = 0;
				for (int kR = 0; kR < KERNEL_SIZE; kR++) {
					for (int kC = 0; kC < KERNEL_SIZE; kC++) {
						// The compound assignment truncates the running sum to int after each
						// term.
						redSum += Color.red(tempPixels[kR][kC])
								* convolutionFilter.kernel[kR][kC];
						greenSum += Color.green(tempPixels[kR][kC])
								* convolutionFilter.kernel[kR][kC];
						blueSum += Color.blue(tempPixels[kR][kC])
								* convolutionFilter.kernel[kR][kC];
					}
				}
				int red = (int) (redSum / convolutionFilter.divisor + convolutionFilter.offset);
				red = red < 0 ? 0 : (red > 255 ? 255 : red);
				int green = (int) (greenSum / convolutionFilter.divisor + convolutionFilter.offset);
				green = green < 0 ? 0 : (green > 255 ? 255 : green);
				int blue = (int) (blueSum / convolutionFilter.divisor + convolutionFilter.offset);
				blue = blue < 0 ? 0 : (blue > 255 ? 255 : blue);
				colPixels[offset + width + 1] = Color.argb(alpha, red, green,
						blue);
			}
		}
		Bitmap result = Bitmap
				.createBitmap(width, height, bitmap.getConfig());
		result.setPixels(colPixels, 0, width, 0, 0, width, height);
		return result;
	}

	public final void fillKernel(double startValue) {
		for (int row = 0; row < KERNEL_SIZE; row++) {
			for (int col = 0; col < KERNEL_SIZE; col++) {
				this.kernel[row][col] = startValue;
			}
		}
	}

	/**
	 * Copies all nine values, so d must be at least 3x3.
	 */
	public final void setKernel(double[][] d) {
		for (int i = 0; i < KERNEL_SIZE; ++i) {
			for (int j = 0; j < KERNEL_SIZE; ++j) {
				this.kernel[i][j] = d[i][j];
			}
		}
	}
}
