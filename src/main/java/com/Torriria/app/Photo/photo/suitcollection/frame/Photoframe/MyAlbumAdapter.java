/*
 * Backs a ListView or GridView with one row per entry of paths, decoding the image file at that
 * path into the row's ImageView on every getView call. The inflater is static, so each new adapter
 * replaces it for all instances. The holder field is overwritten on every getView call and ends up
 * holding the last row bound.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MyAlbumAdapter extends BaseAdapter {
	private Activity activity;
	private String[] paths, names;
	ViewHolder holder;

	private static LayoutInflater inflater = null;

	public MyAlbumAdapter(Activity activity, String[] paths, String[] names) {
		this.activity = activity;
		this.paths = paths;
		this.names = names;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		// If paths is null, reading its length throws, the exception is caught, and the count
		// stays 0.
		int cnt = 0;
		try {
			cnt = paths.length;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cnt;
	}

	@Override
	public Object getItem(int position) {
		// Both the item and its id are just the position, not the path.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		public TextView text;
		public ImageView image;

	}

@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try{
		if (convertView == null) {
			holder = new ViewHolder();
		    convertView = inflater.inflate(R.layout.myalbum_item, null);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		}catch(Exception e){
			e.printStackTrace();
		}
		// The child views are looked up again on every call, so the holder always points into the
		// convertView being returned.
		holder.image = convertView.findViewById(R.id.image);
		holder.text = convertView.findViewById(R.id.text);
		// decodeFile reads the image at full size and returns null when the file can't be decoded,
		// which leaves the ImageView empty.
		Bitmap bmp = BitmapFactory.decodeFile(paths[position]);

		holder.image.setImageBitmap(bmp);

		return convertView;

	}
}
