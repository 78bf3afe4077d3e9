/*
 * Fills a grid with one cell per String, loading each through Glide from its path or URL and
 * center-cropping it to the cell. A new cell is inflated only when none is recycled, and Glide
 * replaces the picture on each bind.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;

import java.util.List;

/**
 * Grid of square pictures (paths or URLs), e.g. the pictures picked for a review.
 */
public class ImageGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> images;

    public ImageGridAdapter(Context context, List<String> images) {
        this.context = context;
        // The caller's list, used without copying; null counts as zero cells.
        this.images = images;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_imagegridadapter, parent, false);
        }
        // Looked up on every bind, whether the cell is new or recycled.
        imageView = (ImageView) convertView.findViewById(R.id.imagegridadapter_image);
        // Glide ties the request to the ImageView, so a recycled cell drops its earlier load when
        // the new one starts.
        Glide.with(context).load(images.get(position)).centerCrop().into(imageView);
        return convertView;
    }
}
