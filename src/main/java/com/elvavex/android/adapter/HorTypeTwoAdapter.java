/*
 * Shows goods categories in a horizontal AutoLocateHorizontalView strip, with each cell showing
 * the category's image_url picture and its cat_name. The cells have no click handling in this
 * adapter, and getItemView returns the most recently inflated cell.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvavex.android.R;
import com.elvavex.android.activity.entity.HomeTypeEntity;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.view.griview.AutoLocateHorizontalView;

import java.util.List;

public class HorTypeTwoAdapter extends RecyclerView.Adapter<HorTypeTwoAdapter.AgeViewHolder> implements AutoLocateHorizontalView.IAutoLocateHorizontalView {

    private List<HomeTypeEntity.DataBean.CatBean> titles;
    private Context context;
    private View view;


    public HorTypeTwoAdapter(Context context, List<HomeTypeEntity.DataBean.CatBean> ages) {
        this.context = context;
        this.titles = ages;
    }

    @Override
    public AgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each inflation overwrites view, so it only ever refers to the latest cell.
        view = LayoutInflater.from(context).inflate(R.layout.item_home_new_type, parent, false);
        return new AgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AgeViewHolder holder, final int position) {

        // The launcher icon serves as both the loading placeholder and the failure image.
        Glide.with(holder.itemView.getContext())
                .load(titles.get(position).getImage_url())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.goods_img);

        holder.goods_name.setText(titles.get(position).getCat_name());

    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, because its size is read directly.
        return titles.size();
    }

    @Override
    public void onViewSelected(boolean isSelected, int pos, RecyclerView.ViewHolder holder, int itemWidth) {

    }

    /**
     * Only the image and name views are looked up, from the type_img and type_name ids.
     */
    static class AgeViewHolder extends RecyclerView.ViewHolder {
        ImageView goods_img;
        TextView goods_name;
        TextView goods_price;
        LinearLayout linne_small;
        OnItemClickListener mOnItemClickListener;

        AgeViewHolder(View itemView) {
            super(itemView);
            goods_img = (ImageView) itemView.findViewById(R.id.type_img);
            goods_name = (TextView) itemView.findViewById(R.id.type_name);
        }
    }

    @Override
    public View getItemView() {
        return view;
    }


}
