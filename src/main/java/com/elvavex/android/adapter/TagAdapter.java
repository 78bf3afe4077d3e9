/*
 * Supplies tag views for a picture list. A non-empty String item shows its picture through Glide
 * with the delete mark visible. Any other item, such as an empty String, shows the add icon
 * centered with no delete mark. onlyAddAll replaces the whole item list and redraws.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Review pictures as FlowTagLayout tags: each String item is a picture path or URL shown with a
 * delete mark; an empty String is the "add picture" slot.
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    /**
     * Owned by the adapter and filled only by onlyAddAll, which copies the given items into it.
     */
    private final List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tagadapter, parent, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.tagadapter_image);
        TextView deleteMark = (TextView) view.findViewById(R.id.tagadapter_delete);
        Object item = mDataList.get(position);
        // Example: a path or URL string shows that picture with the delete mark, while "" or a
        // non-String item shows the add icon.
        if (item instanceof String && !"".equals(item)) {
            deleteMark.setVisibility(View.VISIBLE);
            Glide.with(mContext).load((String) item).centerCrop().into(imageView);
        } else {
            deleteMark.setVisibility(View.GONE);
            // CENTER draws the icon at its own size in the middle of the image rather than scaled.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(android.R.drawable.ic_input_add);
        }
        return view;
    }

    /**
     * Replaces the items and redraws the tags.
     */
    public void onlyAddAll(List<T> dataList) {
        // Clearing first makes this a replace; a null list leaves the adapter empty.
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }
}
