/*
 * Runs Effect.applyEffect on small flat or near-flat bitmaps and checks the output of every
 * constant. The colour effects must give exact per-pixel colours, and the kernel effects must give
 * convolution values inside a one-pixel border. The random effects must stay within bounds,
 * reflection and rounded corners must have the right geometry, and the filter-class effects must
 * shift tones roughly as expected. Each helper builds a fresh bitmap, so no test depends on
 * another test's pixels.
 */
package com.telrenor.editor.picedit;

import static com.telrenor.editor.picedit.Effect.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Effect.applyEffect for every constant, grouped by the kind of work its method does. */
@RunWith(RobolectricTestRunner.class)
public class EffectTest {
	/**
	 * Its three channels (48, 96, 192) all differ, so a swapped, dropped or changed channel shows
	 * in the output.
	 */
	private static final int C = Color.rgb(48, 96, 192);

	private static Bitmap flat(int color, int size) {
		Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	/** The effect on a flat image of C: a new bitmap, the source untouched. */
	private static Bitmap apply(Effect e, Bitmap src) {
		Bitmap out = Effect.applyEffect(src, e);
		// applyEffect must return a new bitmap and leave the source as it was; the check on pixel
		// (1, 1) only holds for a source filled with C.
		assertNotSame(src, out);
		assertEquals(C, src.getPixel(1, 1));
		return out;
	}

	/**
	 * Compares the centre pixel of a 5x5 image of C with the expected channels, allowing 1 either
	 * way for rounding, and requires full opacity.
	 */
	private static void rgb(Effect e, int r, int g, int b) {
		int c = apply(e, flat(C, 5)).getPixel(2, 2);
		String m = e + " gave " + Integer.toHexString(c);
		assertEquals(m, 255, Color.alpha(c));
		assertTrue(m, Math.abs(Color.red(c) - r) <= 1 && Math.abs(Color.green(c) - g) <= 1 && Math.abs(Color.blue(c) - b) <= 1);
	}

	@Test
	public void colourEffectsMapEachPixel() {
		rgb(effect_NONE, 48, 96, 192);
		// grey: mean, and luma weights
		rgb(effect_BW, 112, 112, 112);
		// 0.299 * 48 + 0.587 * 96 + 0.114 * 192 = 92.6, which rounds to 93.
		rgb(effect_grayscale, 93, 93, 93);
		rgb(effect_boost_1, 67, 96, 192);
		rgb(effect_boost_2, 48, 125, 192);
		rgb(effect_boost_3, 48, 96, 255);
		// Each channel is raised by 60: 48 to 108, 96 to 156 and 192 to 252.
		rgb(effect_brightness, 108, 156, 252);
		rgb(effect_color_red, 48, 0, 0);
		rgb(effect_color_green, 0, 96, 0);
		rgb(effect_color_blue, 0, 0, 192);
		rgb(effect_color_depth_64, 64, 128, 192);
		rgb(effect_color_depth_32, 64, 96, 192);
		rgb(effect_contrast, 8, 80, 224);
		rgb(effect_gamma, 101, 148, 218);
		// Each channel is 255 minus the source: 207, 159 and 63.
		rgb(effect_invert, 207, 159, 63);
		rgb(effect_sheding_cyan, 0, 96, 192);
		rgb(effect_sheding_yellow, 48, 96, 0);
		rgb(effect_sheding_green, 0, 96, 0);
		// hue +120 degrees; rotation about the grey axis keeps the channel sum
		rgb(effect_hue, 192, 48, 96);
		rgb(effect_tint, 176, 128, 32);
		rgb(effect_saturation, 3, 99, 255);
		// toned luma (93): sepia, faded sepia, cool, warm
		rgb(effect_old, 133, 113, 73);
		rgb(effect_sepia, 156, 145, 122);
		rgb(effect_sepia_green, 63, 103, 133);
		rgb(effect_sepia_blue, 143, 113, 63);
		// effect_watermark gives null here, so it is called directly rather than through apply,
		// which expects a bitmap.
		assertNull(Effect.applyEffect(flat(C, 5), effect_watermark));
	}

	@Test
	public void kernelEffectsConvolveInsideTheBorder() {
		// grey 100 with one white pixel; values at the centre, beside it, diagonally after it
		Effect[] kernels = { effect_gaussian_blue, effect_mean_remove, effect_emboss, effect_engrave, effect_smooth };
		int[][] expected = { { 138, 119, 109 }, { 255, 0, 0 }, { 255, 0, 0 }, { 255, 95, 0 }, { 255, 127, 0 } };
		for (int k = 0; k < kernels.length; k++) {
			Bitmap src = flat(Color.rgb(100, 100, 100), 5);
			src.setPixel(2, 2, Color.WHITE);
			Bitmap out = Effect.applyEffect(src, kernels[k]);
			int[] got = { out.getPixel(2, 2), out.getPixel(1, 2), out.getPixel(3, 3) };
			for (int i = 0; i < 3; i++) {
				assertEquals(kernels[k] + " " + i, Color.rgb(expected[k][i], expected[k][i], expected[k][i]), got[i]);
			}
			// (0, 0) lies in the border, which every kernel effect leaves at the source grey.
			assertEquals(Color.rgb(100, 100, 100), out.getPixel(0, 0));
		}
	}

	@Test
	public void randomEffectsStayInTheirBounds() {
		Bitmap dark = apply(effect_black, flat(C, 10));
		Bitmap noisy = apply(effect_flea, flat(C, 10));
		int darker = 0, changed = 0;
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 10; y++) {
				int d = dark.getPixel(x, y);
				// Blue may fall from 192 to no lower than 95, about half, and red may not rise
				// above 48, so effect_black only darkens.
				assertTrue(Color.blue(d) <= 192 && Color.blue(d) >= 95 && Color.red(d) <= 48);
				darker += Color.blue(d) < 192 ? 1 : 0;
				int n = noisy.getPixel(x, y), diff = Color.red(n) - 48;
				// effect_flea shifts all three channels of a pixel by one shared amount of at most
				// 40 either way; with C's channels, 48 - 40 and 192 + 40 both stay in range, so
				// nothing clips.
				assertTrue(Math.abs(diff) <= 40 && Color.green(n) - 96 == diff && Color.blue(n) - 192 == diff);
				changed += diff != 0 ? 1 : 0;
			}
		}
		// More than half of the 100 pixels must have changed under each effect.
		assertTrue(darker > 50 && changed > 50);
	}

	@Test
	public void shapeEffects() {
		Bitmap src = flat(C, 30);
		// A red pixel on the bottom row marks where the reflection meets the original.
		src.setPixel(3, 29, Color.RED);
		Bitmap reflected = apply(effect_reflaction, src);
		// The height doubles: 30 rows of source followed by 30 rows of reflection.
		assertEquals(60, reflected.getHeight());
		assertEquals(C, reflected.getPixel(3, 0));
		assertEquals(Color.RED, reflected.getPixel(3, 29));
		// the reflection: the bottom row first, fading out downwards
		int join = reflected.getPixel(3, 30);
		assertEquals(255, Color.red(join));
		assertTrue(Color.alpha(join) > 100 && Color.alpha(join) < 255);
		assertTrue(Color.alpha(reflected.getPixel(0, 59)) < 10);
		Bitmap round = apply(effect_round_corner, flat(C, 30));
		// The corner pixel is fully transparent, while the centre keeps C.
		assertEquals(0, Color.alpha(round.getPixel(0, 0)));
		assertEquals(C, round.getPixel(15, 15));
	}

	@Test
	public void filterClassEffects() {
		// lomoFi (ContrastFilter): darks darker, lights lighter
		assertTrue(Color.green(onGrey(effect_lomoFi, 40).getPixel(4, 4)) < 20);
		assertTrue(Color.green(onGrey(effect_lomoFi, 215).getPixel(4, 4)) > 235);
		// amaro (CurveOverlayFilter): lifted mid tones, darkened rim
		Bitmap amaro = onGrey(effect_amaro, 128);
		assertTrue(Color.green(amaro.getPixel(4, 4)) > 160 && Color.green(amaro.getPixel(0, 0)) < 150);
		// earlybird (SepiaFilter): grey turns warm, rim darker
		Bitmap early = onGrey(effect_earlybird, 128);
		int c = early.getPixel(4, 4);
		assertTrue(Color.red(c) > Color.green(c) && Color.green(c) > Color.blue(c));
		assertTrue(Color.red(early.getPixel(0, 0)) < Color.red(c) - 30);
	}

	/**
	 * Runs the effect on a 9x9 flat grey square and checks that the width stays 9.
	 */
	private static Bitmap onGrey(Effect e, int grey) {
		Bitmap out = Effect.applyEffect(flat(Color.rgb(grey, grey, grey), 9), e);
		assertEquals(9, out.getWidth());
		return out;
	}
}
