/*
 * Shows a list of CollectListDataGoods as RecyclerView rows inflated from item_home_type, each
 * with an image, a name, a price line and a buyer-count line. The adapter sizes itself from the
 * list reference given to its constructor and reads the item at the bound position in
 * onBindViewHolder. Each bind hands the adapter's current item-click listener to the holder, and a
 * row click reports getAdapterPosition back through it. A listener set after rows are bound only
 * reaches a row when that row is bound again.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.model.data.CollectListDataGoods;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class CollectionAdapter extends AllBaseAdapter<CollectListDataGoods, CollectionAdapter.DefaultViewHolder> {

    /**
     * Holds the same list reference that was handed to AllBaseAdapter. getItemCount and
     * onBindViewHolder read only this field, so changes made to that list object are what the rows
     * show.
     */
    private List<CollectListDataGoods> titles;
    Context mcontext;

    public CollectionAdapter(List<CollectListDataGoods> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext = context;
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * This override of AllBaseAdapter's method has an empty body, so a call to it neither replaces
     * titles nor triggers a redraw.
     */
    @Override
    public void notifyDataSetChanged(List<CollectListDataGoods> data) {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never calls onBindViewHolder and titles.get
        // is never reached.
        return this.titles == null ? 0 : this.titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params; RecyclerView attaches
        // the view itself.
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_type, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // Each into() on the same ImageView replaces the request made before it on that view, so
        // the request left running is the third one, which has the error drawable set.
        Glide.with(mcontext).load(titles.get(position).getOriginal_img()).into(holder.image_shop_image);
        Glide.with(mcontext).load(titles.get(position).getOriginal_img()).placeholder(R.mipmap.ic_launcher).into(holder.image_shop_image);
        Glide.with(mcontext).load(titles.get(position).getOriginal_img()).error(R.mipmap.ic_launcher).into(holder.image_shop_image);

        holder.image_shop_name.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,titles.get(position).getGoods_name()));
        // The label is concatenated before conversion, so a null price from getShop_price shows as
        // the text null rather than throwing.
        holder.image_shop_price_news.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,"会员价" + titles.get(position).getShop_price()));
        holder.te_buy_num.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,titles.get(position).getSales_sum() + "人购买"));
        // A recycled holder gets the adapter's listener again on every bind, replacing whatever it
        // held from its previous row.
        holder.setOnItemClickListener(mOnItemClickListener);
    }


    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        ImageView image_shop_image; TextView image_shop_name; TextView image_shop_price_news; TextView te_buy_num;

        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The whole row view is the click target. The listener is read when the click happens,
            // so a click before the first bind does nothing.
            itemView.setOnClickListener(this);
            image_shop_image = (ImageView) itemView.findViewById(R.id.image_shop_image);
            image_shop_name = (TextView) itemView.findViewById(R.id.image_shop_name);
            image_shop_price_news = (TextView) itemView.findViewById(R.id.image_shop_price_news);
            te_buy_num = (TextView) itemView.findViewById(R.id.te_buy_num);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the row's current position, not the one it was bound
                // at. It can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }


}
