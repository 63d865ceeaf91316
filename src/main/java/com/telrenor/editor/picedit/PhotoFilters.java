/*
 * Implements each effect either pixel by pixel or by drawing. Most pixel effects read the bitmap
 * into an int array with pixelsOf, rewrite each entry, and build the result with bitmapOf.
 * Per-channel effects first fill 256-entry lookup tables and run them through mapChannels, and the
 * 3x3 kernels go through convolve. The drawing effects paint onto a fresh bitmap with shaders,
 * transfer modes or a colour filter, and three hand the bitmap to the filter package.
 */
package com.telrenor.editor.picedit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;

import com.telrenor.filter.ContrastFilter;
import com.telrenor.filter.CurveOverlayFilter;
import com.telrenor.filter.SepiaFilter;

import java.util.Random;

/**
 * The effects behind Effect.applyEffect. Each returns a new ARGB_8888 bitmap and leaves its source
 * as it was; alpha is kept unless the method says otherwise. Channel results are clamped to
 * 0..255.
 */
public final class PhotoFilters {

	/**
	 * Fixed strengths of the effects that take no arguments.
	 */
	private static final int BRIGHTNESS = 60;
	private static final float CONTRAST = 1.5f;
	private static final double GAMMA = 1.8;
	private static final int NOISE = 40;
	private static final float HUE_SHIFT = 120f;
	private static final double HUE_ROTATION = 180.0;
	private static final float SATURATION = 2f;
	private static final int SEPIA_DEPTH = 20;

	public static Bitmap copyBitmap(Bitmap bitmap) {
		// A mutable ARGB_8888 copy, so the caller can draw on it without touching the source.
		return bitmap.copy(Bitmap.Config.ARGB_8888, true);
	}

	/**
	 * Grey as the plain mean of red, green and blue.
	 */
	public static Bitmap grayscale(Bitmap bitmap) {
		int[] pixels = pixelsOf(bitmap);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			// Integer division truncates: (255, 0, 1) gives 256 / 3 = 85.
			int grey = (Color.red(p) + Color.green(p) + Color.blue(p)) / 3;
			pixels[i] = Color.argb(Color.alpha(p), grey, grey, grey);
		}
		return bitmapOf(pixels, bitmap);
	}

	/**
	 * Grey as luma, weighted 0.299 red, 0.587 green, 0.114 blue.
	 */
	public static Bitmap toLuma(Bitmap bitmap) {
		int[] pixels = pixelsOf(bitmap);
		for (int i = 0; i < pixels.length; i++) {
			int grey = luma(pixels[i]);
			pixels[i] = Color.argb(Color.alpha(pixels[i]), grey, grey, grey);
		}
		return bitmapOf(pixels, bitmap);
	}

	/**
	 * Luma tinted brown: red up by twice SEPIA_DEPTH, green up by it, blue down by it.
	 */
	public static Bitmap sepia(Bitmap bitmap) {
		// Example: luma 100 becomes (140, 120, 80).
		return tone(bitmap, 2 * SEPIA_DEPTH, SEPIA_DEPTH, -SEPIA_DEPTH, 0f);
	}

	public static Bitmap applyGhostEffect(Bitmap bitmap) {
		return new ContrastFilter().apply(bitmap);
	}

	public static Bitmap applyColorEffect(Bitmap bitmap) {
		return new CurveOverlayFilter().apply(bitmap);
	}

	public static Bitmap applyHueEffect(Bitmap bitmap) {
		return new SepiaFilter().apply(bitmap);
	}

	/**
	 * Each pixel darkened by its own random fraction, up to a half.
	 */
	public static Bitmap randomDarken(Bitmap bitmap) {
		int[] pixels = pixelsOf(bitmap);
		Random random = new Random();
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			// nextFloat lies in [0, 1), so keep lies in (0.5, 1]; the int casts truncate, so 255
			// at keep 0.6 gives 153.
			float keep = 1f - random.nextFloat() / 2f;
			pixels[i] = Color.argb(Color.alpha(p), (int) (Color.red(p) * keep),
					(int) (Color.green(p) * keep), (int) (Color.blue(p) * keep));
		}
		return bitmapOf(pixels, bitmap);
	}

	/**
	 * Raises one channel (type 1 red, 2 green, 3 blue) by percent of its value.
	 */
	public static Bitmap boostChannel(Bitmap bitmap, int type, float percent) {
		int[] identity = scaleTable(1.0);
		// A type other than 1, 2 or 3 leaves every channel on the identity table and returns a
		// plain copy. Example: percent 50 turns 100 into 150 and 200 into 300, clamped to 255; a
		// negative percent lowers the channel.
		int[] boosted = scaleTable(1.0 + percent / 100.0);
		return mapChannels(bitmap, type == 1 ? boosted : identity, type == 2 ? boosted : identity,
				type == 3 ? boosted : identity);
	}

	public static Bitmap adjustBrightness(Bitmap bitmap) {
		int[] table = new int[256];
		for (int v = 0; v < 256; v++) {
			// 100 becomes 160, and 200 clamps from 260 to 255.
			table[v] = clamp(v + BRIGHTNESS);
		}
		return mapChannels(bitmap, table, table, table);
	}

	/**
	 * Multiplies each channel by its factor given on a 0..255 scale: 255 keeps the channel, 0
	 * removes it.
	 */
	public static Bitmap scaleChannels(Bitmap bitmap, double red, double green, double blue) {
		// Example: red 128 scales by 128/255, so a red value of 200 becomes round(100.4) = 100.
		return mapChannels(bitmap, scaleTable(red / 255.0), scaleTable(green / 255.0), scaleTable(blue / 255.0));
	}

	/**
	 * Rounds every channel to the nearest multiple of depth (255 at most), leaving fewer colours.
	 */
	public static Bitmap posterize(Bitmap bitmap, int depth) {
		int[] table = new int[256];
		for (int v = 0; v < 256; v++) {
			// Adding half of depth before the integer division rounds to the nearest step: with
			// depth 64, 100 gives 132 / 64 = 2, so 128, and 250 gives 256, clamped to 255. depth
			// must be at least 1, as it divides.
			table[v] = clamp((v + depth / 2) / depth * depth);
		}
		return mapChannels(bitmap, table, table, table);
	}

	/**
	 * Spreads every channel away from mid grey by CONTRAST.
	 */
	public static Bitmap adjustContrast(Bitmap bitmap) {
		int[] table = new int[256];
		for (int v = 0; v < 256; v++) {
			// Example: 200 becomes 72 times 1.5 plus 128 = 236, 50 becomes 11, 0 clamps from -64
			// to 0, and 128 stays.
			table[v] = clamp(Math.round((v - 128) * CONTRAST + 128));
		}
		return mapChannels(bitmap, table, table, table);
	}

	public static Bitmap gaussianBlur(Bitmap bitmap) {
		// The weights add up to 16, the divisor, so flat areas keep their colour while edges
		// soften.
		return convolve(bitmap, new double[][] { { 1, 2, 1 }, { 2, 4, 2 }, { 1, 2, 1 } }, 16, 0);
	}

	/**
	 * Mean removal: the centre counts nine times, less each of its eight neighbours.
	 */
	public static Bitmap sharpen(Bitmap bitmap) {
		// The weights add up to 1, so flat areas stay as they are and differences from the
		// neighbours grow.
		return convolve(bitmap, new double[][] { { -1, -1, -1 }, { -1, 9, -1 }, { -1, -1, -1 } }, 1, 0);
	}

	/**
	 * Centre against its four diagonal neighbours, on a grey base: flat areas turn mid grey.
	 */
	public static Bitmap emboss(Bitmap bitmap) {
		// The weights add up to 0, so in flat areas only the offset of 127 is left.
		return convolve(bitmap, new double[][] { { -1, 0, -1 }, { 0, 4, 0 }, { -1, 0, -1 } }, 1, 127);
	}

	/**
	 * Centre against its four side neighbours: flat areas turn black and edges light up.
	 */
	public static Bitmap laplacianEdges(Bitmap bitmap) {
		return convolve(bitmap, new double[][] { { 0, -1, 0 }, { -1, 4, -1 }, { 0, -1, 0 } }, 1, 0);
	}

	/**
	 * Engraving: the centre against its upper-left neighbour, on a dark grey base.
	 */
	public static Bitmap edgeHighlight(Bitmap bitmap) {
		return convolve(bitmap, new double[][] { { -2, 0, 0 }, { 0, 2, 0 }, { 0, 0, 0 } }, 1, 95);
	}

	/**
	 * Each pixel moved up or down by its own random amount, at most NOISE, the same for its three
	 * channels.
	 */
	public static Bitmap addNoise(Bitmap bitmap) {
		int[] pixels = pixelsOf(bitmap);
		Random random = new Random();
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			// nextInt(81) gives 0..80, so the shift covers -40..40 inclusive.
			int noise = random.nextInt(2 * NOISE + 1) - NOISE;
			pixels[i] = Color.argb(Color.alpha(p), clamp(Color.red(p) + noise),
					clamp(Color.green(p) + noise), clamp(Color.blue(p) + noise));
		}
		return bitmapOf(pixels, bitmap);
	}

	/**
	 * Gamma correction by GAMMA: black and white stay, the tones between get lighter.
	 */
	public static Bitmap gammaCorrect(Bitmap bitmap) {
		int[] table = new int[256];
		for (int v = 0; v < 256; v++) {
			// Raising to 1/GAMMA lifts the middle: 64 gives 255 times 0.251 to the power 0.556,
			// about 118.
			table[v] = clamp((int) Math.round(255.0 * Math.pow(v / 255.0, 1.0 / GAMMA)));
		}
		return mapChannels(bitmap, table, table, table);
	}

	/**
	 * Turns the hue by HUE_SHIFT degrees on the colour wheel, keeping saturation and value.
	 */
	public static Bitmap adjustHue(Bitmap bitmap) {
		int[] pixels = pixelsOf(bitmap);
		float[] hsv = new float[3];
		for (int i = 0; i < pixels.length; i++) {
			Color.colorToHSV(pixels[i], hsv);
			// Hue is in degrees and % 360 wraps the sum: red at 0 becomes green at 120, and 300
			// becomes 60. Greys have no saturation, so they come back unchanged.
			hsv[0] = (hsv[0] + HUE_SHIFT) % 360f;
			pixels[i] = Color.HSVToColor(Color.alpha(pixels[i]), hsv);
		}
		return bitmapOf(pixels, bitmap);
	}

	/**
	 * Rotates every colour by HUE_ROTATION degrees about the grey axis of the RGB cube: greys stay,
	 * and the sum of the channels is kept unless a channel clamps.
	 */
	public static Bitmap rotateHue(Bitmap bitmap) {
		double angle = Math.toRadians(HUE_ROTATION);
		double cos = Math.cos(angle);
		// Rotation matrix about the (1,1,1) axis: same on the diagonal, next and previous cycling
		// through the channels. At 180 degrees the sine is near 0, so same is -1/3 and the others
		// about 2/3; pure red (255, 0, 0) gives (-85, 170, 170), clamped to (0, 170, 170), while
		// grey (100, 100, 100) stays.
		double same = cos + (1 - cos) / 3;
		double next = (1 - cos) / 3 - Math.sqrt(1.0 / 3) * Math.sin(angle);
		double previous = (1 - cos) / 3 + Math.sqrt(1.0 / 3) * Math.sin(angle);
		int[] pixels = pixelsOf(bitmap);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			int r = Color.red(p);
			int g = Color.green(p);
			int b = Color.blue(p);
			pixels[i] = Color.argb(Color.alpha(p),
					clamp((int) Math.round(same * r + next * g + previous * b)),
					clamp((int) Math.round(previous * r + same * g + next * b)),
					clamp((int) Math.round(next * r + previous * g + same * b)));
		}
		return bitmapOf(pixels, bitmap);
	}

	public static Bitmap invert(Bitmap bitmap) {
		int[] pixels = pixelsOf(bitmap);
		for (int i = 0; i < pixels.length; i++) {
			// Keeps the alpha byte and flips the colour bits, so each channel becomes 255 minus
			// itself: 0xFF102030 becomes 0xFFEFDFCF.
			pixels[i] = (pixels[i] & 0xFF000000) | (~pixels[i] & 0x00FFFFFF);
		}
		return bitmapOf(pixels, bitmap);
	}

	/**
	 * The image with its upside-down reflection below it (twice as high), the reflection fading
	 * from half opacity at the join to transparent at the bottom.
	 */
	public static Bitmap mirrorReflect(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap result = Bitmap.createBitmap(width, height * 2, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(bitmap, 0, 0, null);
		Matrix flip = new Matrix();
		flip.preScale(1, -1);
		// preScale turns y into -y and the translation adds twice the height, so source row y
		// lands at 2h - y: the top row at the bottom, the bottom row at the join.
		flip.postTranslate(0, height * 2);
		canvas.drawBitmap(bitmap, flip, null);
		Paint fade = new Paint();
		fade.setShader(new LinearGradient(0, height, 0, height * 2, 0x80FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
		// DST_IN keeps what is already drawn and scales it by the gradient's alpha, fading the
		// reflection without recolouring it.
		fade.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawRect(0, height, width, height * 2, fade);
		return result;
	}

	/**
	 * The image cut to a rounded rectangle; the corners outside it become transparent.
	 */
	public static Bitmap roundCorners(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// A sixth of the shorter side: 600x400 gives a radius of about 66.7.
		float radius = Math.min(width, height) / 6f;
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
		// SRC_IN draws the source only where the black shape already has alpha, so pixels outside
		// the rounded rectangle stay transparent and the anti-aliased rim blends.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return result;
	}

	/**
	 * Colours pushed away from their grey by SATURATION through a colour matrix; greys stay.
	 */
	public static Bitmap adjustSaturation(Bitmap bitmap) {
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		ColorMatrix matrix = new ColorMatrix();
		// Each channel moves to its weighted grey plus SATURATION times its distance from it; 1
		// would keep colours, 0 would make them grey.
		matrix.setSaturation(SATURATION);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
		return result;
	}

	/**
	 * Faded sepia: brown-toned luma, washed a quarter of the way towards white.
	 */
	public static Bitmap applyFadeTone(Bitmap bitmap) {
		// Example: luma 100 gives red 130, then 130 times 0.75 plus 63.75 = 161.25, rounded to
		// 161.
		return tone(bitmap, 30, 15, -15, 0.25f);
	}

	/**
	 * Luma toned cool: blue and green up, red down.
	 */
	public static Bitmap applyCoolTone(Bitmap bitmap) {
		// Example: luma 100 gives (70, 110, 140).
		return tone(bitmap, -30, 10, 40, 0f);
	}

	/**
	 * Luma toned warm: red and green up, blue down.
	 */
	public static Bitmap applyWarmTone(Bitmap bitmap) {
		// Example: luma 100 gives (150, 120, 70); luma 240 clamps red and green to 255.
		return tone(bitmap, 50, 20, -30, 0f);
	}

	/**
	 * Keeps only the bits set in the ARGB mask.
	 */
	public static Bitmap maskChannels(Bitmap bitmap, int mask) {
		int[] pixels = pixelsOf(bitmap);
		for (int i = 0; i < pixels.length; i++) {
			// Alpha bits are masked too, so a mask with a zero top byte makes every pixel
			// transparent; 0xFFFF0000 keeps alpha and red and zeroes green and blue.
			pixels[i] &= mask;
		}
		return bitmapOf(pixels, bitmap);
	}

	/**
	 * Luma plus a fixed offset per channel, then washed towards white by fade (0 keeps it).
	 */
	private static Bitmap tone(Bitmap bitmap, int red, int green, int blue, float fade) {
		int[] pixels = pixelsOf(bitmap);
		for (int i = 0; i < pixels.length; i++) {
			// Every channel starts from the same luma, so the offsets alone give the tint.
			int grey = luma(pixels[i]);
			pixels[i] = Color.argb(Color.alpha(pixels[i]), faded(grey + red, fade), faded(grey + green, fade),
					faded(grey + blue, fade));
		}
		return bitmapOf(pixels, bitmap);
	}

	private static int faded(int value, float fade) {
		// The inner clamp bounds the toned value before it is blended with white; the outer one
		// bounds the rounded blend.
		return clamp(Math.round(clamp(value) * (1f - fade) + 255f * fade));
	}

	private static Bitmap convolve(Bitmap bitmap, double[][] kernel, double divisor, double offset) {
		ConvolutionFilter filter = new ConvolutionFilter();
		filter.setKernel(kernel);
		filter.divisor = divisor;
		filter.offset = offset;
		return ConvolutionFilter.applyConvolution(bitmap, filter);
	}

	private static Bitmap mapChannels(Bitmap bitmap, int[] red, int[] green, int[] blue) {
		int[] pixels = pixelsOf(bitmap);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			// Each table needs 256 entries, as the channel values 0..255 index it directly.
			pixels[i] = Color.argb(Color.alpha(p), red[Color.red(p)], green[Color.green(p)], blue[Color.blue(p)]);
		}
		return bitmapOf(pixels, bitmap);
	}

	private static int[] scaleTable(double factor) {
		int[] table = new int[256];
		for (int v = 0; v < 256; v++) {
			// Rounds and clamps, so a factor above 1 saturates: factor 1.5 maps 200 to 255, and
			// factor 1 gives the identity.
			table[v] = clamp((int) Math.round(v * factor));
		}
		return table;
	}

	private static int luma(int p) {
		// Rounded weighted sum: pure red gives round(76.245) = 76, and white stays 255 because the
		// weights add up to 1.
		return (int) Math.round(0.299 * Color.red(p) + 0.587 * Color.green(p) + 0.114 * Color.blue(p));
	}

	private static int clamp(int value) {
		return value < 0 ? 0 : (value > 255 ? 255 : value);
	}

	private static int[] pixelsOf(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		// A stride of width packs the rows back to back, so pixel (x, y) sits at index y times
		// width plus x.
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		return pixels;
	}

	private static Bitmap bitmapOf(int[] pixels, Bitmap source) {
		// Always a new ARGB_8888 bitmap of the source's size, which is why no pixel effect changes
		// its input; pixels must hold width times height entries.
		Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
		return result;
	}
}
