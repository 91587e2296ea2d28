package com.photo.effects;

import java.util.ArrayList;

/**
 * One Effect for each index that BitmapLoadTask turns into a filter.
 */
public class EffectList {
	public static ArrayList<Effect> effects = new ArrayList<Effect>();

	static {
		for (int id : new int[]{0, 2, 3, 4, 7, 8, 10, 11, 12, 14, 15, 16, 17, 18, 20, 24, 26, 27, 28, 29}) {
			effects.add(new Effect(id));
		}
	}
}
