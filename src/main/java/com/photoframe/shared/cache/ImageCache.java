package com.photoframe.shared.cache;

import android.graphics.Bitmap;

/**
 * Bitmaps shared between screens: image is the editor's photo (null until one is set), bitmap
 * the last image added on the save screen.
 */
public class ImageCache {
	public static Bitmap image;
	public static Bitmap bitmap;
}
