/*
 * Supplies image tags to a flow tag layout through a plain BaseAdapter over a private list. Each
 * String item is loaded by Glide as a bitmap into a tag_item_product view. Callers fill the
 * adapter with clearAndAddAll or onlyAddAll; both replace the whole list and notify observers. The
 * adapter also answers the OnInitSelectedPosition query by marking even positions as selected.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.elvavex.android.R;
import com.elvavex.android.flowtaglayout.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class TagProductAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {
    /**
     * The list belongs to the adapter. Callers' elements are copied into it by addAll, so later
     * changes to a caller's list do not show here until that list is passed in again.
     */
    private final List<T> mDataList;
    private final Context mContext;

    public TagProductAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();

    }

    /**
     * Gives the same result as onlyAddAll, which clears the list again before adding.
     */
    public void clearAndAddAll(List<T> dataList) {
        mDataList.clear();
        onlyAddAll(dataList);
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

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call with no parent. convertView is never reused, and
        // the layout root's own layout_ attributes are not applied.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.tag_item_product, null);
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_comment_image);

        Object t = mDataList.get(position);
        // Only String items are bound. Items of other types get the inflated view with its default
        // image.
        if (t instanceof String) {
            // An empty string hides the image view, but the Glide load below is still started for
            // it.
            if (t.equals("")) {
                imageView.setVisibility(View.GONE);
            }
            // SIZE_ORIGINAL asks Glide for the bitmap at full decoded size; onResourceReady then
            // receives that bitmap.
            Glide.with(mContext).load((String) t).asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();

                    // The bitmap's own size is replaced by the dimen_80 pixel size on both sides,
                    // so every image is shown in a square of that size.
                    width = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_80);
                    height = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_80);
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.height = height;
                    layoutParams.width = width;
                    imageView.setImageBitmap(resource);
                }
            });
        }

        return inflate;
    }


    @Override
    public boolean isSelectedPosition(int position) {
        // Positions 0, 2 and 4 report true; positions 1, 3 and 5 report false.
        return position % 2 == 0;
    }

    /**
     * dataList must not be null, because addAll is called on it. notifyDataSetChanged makes the
     * attached layout ask for its views again.
     */
    public void onlyAddAll(List<T> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }
}
