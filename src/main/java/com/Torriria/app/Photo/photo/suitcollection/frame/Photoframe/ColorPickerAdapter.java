/*
 * Shows a list of colors in a RecyclerView, each row drawn as a colored circle layered over a
 * small white oval, and reports the tapped row's color to an optional listener. The generic
 * RecyclerView overrides forward to typed helpers, createColorViewHolder and the typed
 * onBindViewHolder. Each holder's click handler reads the shared colors list at the holder's
 * current adapter position. The listener can be set at any time, and taps made while it is null do
 * nothing.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ColorPickerAdapter extends RecyclerView.Adapter {

    private ColorSelectedListener listener;
    private LayoutInflater inflater;
    private List<Integer> colors;
    private Context context;

    public ColorPickerAdapter(Context context, List<Integer> colors) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.colors = colors;
    }

    /**
     * Builds a two-layer LayerDrawable with the 5x5 white oval as layer 0 and the 20x20 colored
     * oval as layer 1, so the colored oval is drawn on top. In the default nested padding mode,
     * layer 0's 10px padding insets the colored layer on every side. The view is also made visible
     * on every bind.
     */
    private void applyColor(View view, int color) {
        view.setVisibility(View.VISIBLE);

        ShapeDrawable d = new ShapeDrawable(new OvalShape());
        d.setIntrinsicHeight(20);
        d.setIntrinsicWidth(20);
        d.setBounds(new Rect(0, 0, 20, 20));
        d.getPaint().setColor(color);

        ShapeDrawable d2 = new ShapeDrawable(new OvalShape());
        d2.setIntrinsicHeight(5);
        d2.setIntrinsicWidth(5);
        d2.setBounds(new Rect(0, 0, 5, 5));
        d2.getPaint().setColor(Color.WHITE);
        d2.setPadding(10, 10, 10, 10);

        Drawable[] layers = new Drawable[2];
        layers[0] = d2;
        layers[1] = d;

        LayerDrawable layer_list = new LayerDrawable(layers);

        view.setBackgroundDrawable(layer_list);

    }


    public ColorViewHolder createColorViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView, while parent still supplies the
        // layout params.
        View view = inflater.inflate(R.layout.color_picker_item_list, parent, false);
        return new ColorViewHolder(view);
    }

    public void setOnColorSelectedListener(ColorSelectedListener listener) {
        this.listener = listener;
    }

    public void onBindViewHolder(ColorViewHolder holder, int position) {
        // position must lie in 0..colors.size()-1, which holds because getItemCount reports
        // colors.size().
        applyColor(holder.colorView, colors.get(position));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createColorViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a ColorViewHolder.
        onBindViewHolder((ColorViewHolder) holder,position);
    }

    public interface ColorSelectedListener {
        void onColorSelected(int color);
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {
        View colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color_picker_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the holder's current place in the adapter, so a tap
                    // reports the color that row shows now, not the color it was first bound with.
                    if (listener != null)
                        listener.onColorSelected(colors.get(getAdapterPosition()));
                }
            });
        }
    }
}
