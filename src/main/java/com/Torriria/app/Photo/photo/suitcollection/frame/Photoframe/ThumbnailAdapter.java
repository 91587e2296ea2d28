/*
 * Shows one thumbnail per effect in EffectList.effects, each rendered in the background by a
 * BitmapLoadTask from a 150x150 copy of the source bitmap. getView creates or reuses a row, clears
 * its image, tags the ImageView with its effect, and starts a task. The task's callback stores the
 * result on the effect and shows it only if the row still carries that effect's tag. The public
 * fields position, convertView and holder, and the private loadTask, keep the values from the most
 * recent getView call.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.photo.effects.Effect;
import com.photo.effects.EffectList;

import java.util.ArrayList;

public class ThumbnailAdapter extends BaseAdapter {
	private Context context;
	private Bitmap bitmap;
	private ArrayList<Effect> effects;
	private BitmapLoadTask loadTask;
	public int position;
	public View convertView;
	public ViewHolder holder;

	public ThumbnailAdapter(Context activity, Bitmap bitmap) {
        this.context = activity;
		this.bitmap = bitmap;
		// effects refers to the shared static list itself, so getCount and getItem follow any
		// changes made to it.
		effects = EffectList.effects;
	}

	static class ViewHolder {
		public ProgressBar progressBar;
		public ImageView image;
	}

	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public int getCount() {
		return effects.size();
	}

	@Override
	public Object getItem(int position) {
		return effects.get(position);
	}	

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Every row uses the same layout, which matches the single type reported by
		// getViewTypeCount.
		return 0;
	}

@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		this.position = position;
		final Effect effect =  effects.get(position);
		BitmapLoadTask.FilterCallback callback;
        ViewHolder viewHolder;
		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.effect_view,
					null);
			
			convertView.setDrawingCacheEnabled(true);
			
			viewHolder = new ViewHolder();
			viewHolder.progressBar = convertView
					.findViewById(R.id.progBar);
			viewHolder.image = convertView
					.findViewById(R.id.image_effect);			        	
            convertView.setTag(viewHolder);
            this.convertView = convertView;
		} else{
			convertView.setDrawingCacheEnabled(true);
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Clearing the image keeps a recycled row from showing the previous effect's thumbnail
		// while the new one loads.
		viewHolder.image.setImageBitmap(null);
		// A new scaled copy is made on every call and handed to the task. Passing true turns on
		// filtering when scaling.
		Bitmap thumbImage = Bitmap.createScaledBitmap(bitmap, 150,
                150, true);
		final ViewHolder holder = viewHolder;
		// The row is tagged with its effect; if the row is recycled before the task finishes, the
		// late result no longer matches the tag and stays out of the reused view.
		holder.image.setTag(effect);
		callback = new BitmapLoadTask.FilterCallback() {

			@Override
			public void onFilterDone(Bitmap bitmap) {
				// The thumbnail is stored on the effect even when the row has since moved on to
				// another effect.
				effect.setThumbnail(bitmap);
				// This is a reference comparison against the effect captured when the task
				// started.
				if (holder.image.getTag() != effect) return;
				holder.progressBar.setVisibility(View.GONE);
				holder.image.setImageBitmap(bitmap);
			}
		};
		loadTask = new BitmapLoadTask(context, thumbImage, callback);
        // The effect id is the task's input, and it selects which filter is applied to thumbImage.
        loadTask.execute(effect.getEffectId());
        this.holder = viewHolder;
		return convertView;
	}

	public int getViewTypeCount() {
		return 1;
	}
	
	public boolean hasStableIds() {
		return false;
	}
	
	public boolean isEmpty() {
		return false;
	}
	
	public boolean isEnabled(int position) {
		return true;
	}
	
	public void registerDataSetObserver(DataSetObserver observer) {}
	
	public void unregisterDataSetObserver(DataSetObserver observer) {}
	
}
