package com.photoframe.shared.frames;

import com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe.R;

/**
 * The frame drawables, in the order the frame picker shows them and the editor indexes them.
 */
public class FrameResources {
	public static int[] frames = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3,
			R.drawable.frame_4};
}
