/*
 * Builds one full-width, 400-pixel-high ImageView per entry of FrameResources.frames. A click
 * starts WorkActivity with the cell's position in the "framepos" extra, and the editor uses that
 * extra to index the same array. The one Activity both creates the cells and starts the editor.
 */
package com.photoframe.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe.WorkActivity;
import com.photoframe.shared.frames.FrameResources;

/**
 * Frame picker grid: one cell per frame in FrameResources.frames; a tap opens the editor with
 * that frame.
 */
public class FrameGridAdapter extends RecyclerView.Adapter<FrameGridAdapter.FrameHolder> {
	private Activity activity;

	public FrameGridAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView imageView = new ImageView(activity);
		imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return new FrameHolder(imageView);
	}

	@Override
	public void onBindViewHolder(final FrameHolder holder, int position) {
		((ImageView) holder.itemView).setImageResource(FrameResources.frames[position]);
		// Each bind sets a new listener, replacing the one left from the holder's previous
		// position.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(activity, WorkActivity.class);
				// The position is read when the click happens, not captured at bind time, so a
				// holder rebound to another position sends its current one.
				intent.putExtra("framepos", holder.getAdapterPosition());
				activity.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount() {
		return FrameResources.frames.length;
	}

	static class FrameHolder extends RecyclerView.ViewHolder {
		FrameHolder(View itemView) {
			super(itemView);
		}
	}
}
