/*
 * Builds a fixed, ordered list of selectable effects, a subset of Effect's constants, filled once
 * when the class initializes.
 */
package com.telrenor.editor.picedit;

import java.util.ArrayList;
import java.util.List;

public final class EffectList {
	public static List<Effect> effects = new ArrayList<Effect>();
	/**
	 * The order here sets the list order. Constants absent here, such as effect_gamma, are not
	 * added by this class.
	 */
	private static final Effect[] EFFECT_ORDER = { Effect.effect_NONE,
			Effect.effect_BW, Effect.effect_old, Effect.effect_lomoFi,
			Effect.effect_amaro, Effect.effect_tint, Effect.effect_sepia,
			Effect.effect_sepia_green, Effect.effect_sepia_blue,
			Effect.effect_sheding_cyan, Effect.effect_sheding_yellow,
			Effect.effect_sheding_green, Effect.effect_contrast };
	static {
		for (int i = 0; i < EFFECT_ORDER.length; ++i) {
			effects.add(EFFECT_ORDER[i]);
		}
	}
}
