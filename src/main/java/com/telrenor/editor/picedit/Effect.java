/*
 * Names the available photo effects and maps each one to a PhotoFilters call, some with fixed
 * arguments, returning that call's result. The switch alone sets the mapping, and constant names
 * do not always match the filter used: effect_old calls sepia, while effect_sepia calls
 * applyFadeTone.
 */
package com.telrenor.editor.picedit;

import android.graphics.Bitmap;

public enum Effect {
	/**
	 * Declaration order sets each ordinal. EffectList keeps its own display order, so reordering
	 * here does not change that list.
	 */
	effect_NONE, effect_BW, effect_old, effect_lomoFi, effect_amaro, effect_earlybird, effect_black, effect_boost_1, effect_boost_2, effect_boost_3, effect_brightness, effect_color_red, effect_color_green, effect_color_blue, effect_color_depth_64, effect_color_depth_32, effect_contrast, effect_emboss, effect_engrave, effect_flea, effect_gaussian_blue, effect_gamma, effect_grayscale, effect_hue, effect_invert, effect_mean_remove, effect_reflaction, effect_round_corner, effect_saturation, effect_sepia, effect_sepia_green, effect_sepia_blue, effect_smooth, effect_sheding_cyan, effect_sheding_yellow, effect_sheding_green, effect_tint, effect_watermark;

	 /**
	  * effect must not be null, since a switch on a null enum throws NullPointerException.
	  */
	 public static Bitmap applyEffect(Bitmap bitmap, Effect effect) {
	        Bitmap result = null;
	        switch(effect) {
            case effect_NONE:
	                // The no-effect choice still goes through PhotoFilters rather than returning
	                // the input itself.
	                result = PhotoFilters.copyBitmap(bitmap);
	                break;
	            case effect_BW:
	                // effect_BW and effect_grayscale call different methods, grayscale and toLuma.
	                result = PhotoFilters.grayscale(bitmap);
	                break;
	            case effect_old:
	                result = PhotoFilters.sepia(bitmap);
	                break;
	            case effect_lomoFi:
	                // effect_lomoFi, effect_amaro and effect_earlybird each call a single-purpose
	                // PhotoFilters method that takes only the bitmap.
	                result = PhotoFilters.applyGhostEffect(bitmap);
	                break;
	            case effect_amaro:
	                result = PhotoFilters.applyColorEffect(bitmap);
	                break;
	            case effect_earlybird:
	                result = PhotoFilters.applyHueEffect(bitmap);
	                break;
            case effect_black:
	                result = PhotoFilters.randomDarken(bitmap);
	                break;
	            case effect_boost_1:
	                // The three boost effects share one method and differ only in the int and
	                // float arguments passed.
	                result = PhotoFilters.boostChannel(bitmap, 1, 40.0F);
	                break;
	            case effect_boost_2:
	                result = PhotoFilters.boostChannel(bitmap, 2, 30.0F);
	                break;		
	            case effect_boost_3:
	                result = PhotoFilters.boostChannel(bitmap, 3, 67.0F);
	                break;
	            case effect_brightness:
	                result = PhotoFilters.adjustBrightness(bitmap);
	                break;
	            case effect_color_red:
	                // Each single-color effect passes 255.0 for one channel and 0.0 for the other
	                // two.
	                result = PhotoFilters.scaleChannels(bitmap, 255.0, 0.0, 0.0);
	                break;
	            case effect_color_green:
	                result = PhotoFilters.scaleChannels(bitmap, 0.0, 255.0, 0.0);
	                break;
	            case effect_color_blue:
	                result = PhotoFilters.scaleChannels(bitmap, 0.0, 0.0, 255.0);
	                break;
	            case effect_color_depth_64:
	                // The two color-depth effects differ only in the integer passed, 64 or 32.
	                result = PhotoFilters.posterize(bitmap, 64);
	                break;
	            case effect_color_depth_32:
	                result = PhotoFilters.posterize(bitmap, 32);
	                break;
                case effect_contrast:
	                result = PhotoFilters.adjustContrast(bitmap);
	                break;
	            case effect_emboss:
	                // Here too the name and the call differ: effect_emboss calls laplacianEdges,
	                // effect_smooth calls emboss, and effect_mean_remove calls sharpen.
	                result = PhotoFilters.laplacianEdges(bitmap);
	                break;
	            case effect_engrave:
	                result = PhotoFilters.edgeHighlight(bitmap);
	                break;
	            case effect_flea:
	                result = PhotoFilters.addNoise(bitmap);
	                break;
	            case effect_gaussian_blue:
	                result = PhotoFilters.gaussianBlur(bitmap);
	                break;
	            case effect_gamma:
	                result = PhotoFilters.gammaCorrect(bitmap);
	                break;
	            case effect_grayscale:
	                result = PhotoFilters.toLuma(bitmap);
	                break;
	            case effect_hue:
	                result = PhotoFilters.adjustHue(bitmap);
	                break;
	            case effect_invert:
	                result = PhotoFilters.invert(bitmap);
	                break;
	            case effect_mean_remove:
	                result = PhotoFilters.sharpen(bitmap);
	                break;
	            case effect_reflaction:
	                result = PhotoFilters.mirrorReflect(bitmap);
	                break;
	            case effect_round_corner:
	                result = PhotoFilters.roundCorners(bitmap);
	                break;
	            case effect_saturation:
	                result = PhotoFilters.adjustSaturation(bitmap);
	                break;
	            case effect_sepia:
	                // effect_sepia, effect_sepia_green and effect_sepia_blue map to the fade, cool
	                // and warm tone methods.
	                result = PhotoFilters.applyFadeTone(bitmap);
	                break;
	            case effect_sepia_green:
	                result = PhotoFilters.applyCoolTone(bitmap);
	                break;
	            case effect_sepia_blue:
	                result = PhotoFilters.applyWarmTone(bitmap);
	                break;
	            case effect_smooth:
	                result = PhotoFilters.emboss(bitmap);
	                break;
	            case effect_sheding_cyan:
	                // The three shading effects share maskChannels and differ only in the int
	                // constant passed.
	                result = PhotoFilters.maskChannels(bitmap, 0xFF00FFFF);
	                break;
	            case effect_sheding_yellow:
	                result = PhotoFilters.maskChannels(bitmap, 0xFFFFFF00);
	                break;
	            case effect_sheding_green:
	                result = PhotoFilters.maskChannels(bitmap, 0xFF00FF00);
	                break;
	            case effect_tint:
	                // effect_tint calls rotateHue, which is separate from effect_hue and its call
	                // to adjustHue.
	                result = PhotoFilters.rotateHue(bitmap);
	                break;
	        }
	        // Every case assigns result, so null comes back only for a constant without a case,
	        // which here is effect_watermark.
	        return result;
	    }	
	 
}
