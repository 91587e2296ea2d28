package com.photo.effects;

import android.graphics.Bitmap;

/**
 * One filter of the save screen's strip: the index BitmapLoadTask applies, and its thumbnail.
 */
public class Effect {
	private int effectId;
	private Bitmap thumbnail;

	public Effect(int effectId) {
		this.effectId = effectId;
	}

	public int getEffectId() {
		return effectId;
	}

	public void setThumbnail(Bitmap thumbnail) {
		this.thumbnail = thumbnail;
	}
}
