/*
 * Fills a grid with one fixed-size ImageView per drawable id in the static icons array; getCount,
 * getItem and getView all read that array by position, so changing it changes the grid.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Sticker grid of the editor's sticker picker: one ImageView per drawable in icons.
 */
public class FrameGridAdapter extends BaseAdapter {
	public static int[] icons = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
			R.drawable.sticker_4};
	private Context context;

	public FrameGridAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return icons.length;
	}

	@Override
	public Object getItem(int position) {
		return icons[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell already has its 200x200 pixel size and scaling, so only a new one sets
		// them; the image is set on every call because a reused cell may still show another
		// position's sticker.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setLayoutParams(new GridView.LayoutParams(200, 200));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		imageView.setImageResource(icons[position]);
		return imageView;
	}
}
