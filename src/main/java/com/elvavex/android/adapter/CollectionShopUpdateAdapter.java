/*
 * Shows goods of type CollectionShopDataList in rows inflated from itrem_collection_shop, the
 * layout CollectionShopAdapter also inflates. Each row gets an image, a name, a price, a sales
 * count and the btn_shop_no text from its item. The price and the btn_shop_no value pass through
 * ConsUtils.subMath before they are shown. Tapping the re_collection_shop layout opens
 * ProductDetailsActivity with the goods id under the key id. Each bind also passes the adapter's
 * item-click listener to the holder, which reports getAdapterPosition on a row click.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.activity.home.ProductDetailsActivity;
import com.elvavex.android.model.data.CollectionShopDataList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class CollectionShopUpdateAdapter extends RecyclerView.Adapter<CollectionShopUpdateAdapter.DefaultViewHolder> {

    private List<CollectionShopDataList> titles;
    Context mcontext;

    public CollectionShopUpdateAdapter(List<CollectionShopDataList> titles, Context context) {
        this.titles = titles;
        this.mcontext = context;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so onBindViewHolder never reads from it.
        return this.titles == null ? 0 : this.titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.itrem_collection_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {

        // Each into() on image_shop replaces the request made before it on that view, so the third
        // request, with the error drawable, is the one that runs.
        Glide.with(mcontext).load(titles.get(position).getImage_s_url()).into(holder.image_shop);
        Glide.with(mcontext).load(titles.get(position).getImage_s_url()).placeholder(R.mipmap.ic_launcher_error).into(holder.image_shop);
        Glide.with(mcontext).load(titles.get(position).getImage_s_url()).error(R.mipmap.ic_launcher_error).into(holder.image_shop);

        holder.te_shop_name.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,titles.get(position).getName()));
        // The ¥: prefix is added after ConsUtils.subMath formats the raw price, so the prefix is
        // never passed to subMath.
        holder.te_price.setText("¥:" + ConsUtils.subMath(titles.get(position).getPrice()));
        // The label and the count are joined before conversion, so a null count shows as the text
        // null.
        holder.te_shop_num.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,"销量:" + titles.get(position).getBuy_count()));
        holder.btn_shop_no.setText(ConsUtils.subMath(titles.get(position).getRed_mbcoin()));
        holder.setOnItemClickListener(mOnItemClickListener);

        // The listener keeps this bind's position and reads the goods id at that index of titles
        // when the tap happens.
        holder.re_collection_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext, ProductDetailsActivity.class);
                intent.putExtra("id", titles.get(position).getGoods_id());
                mcontext.startActivity(intent);
            }
        });

    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * btn_shop_no is cast to Button here, so the view with that id in the inflated layout must
         * be a Button or a subclass of it, or the constructor throws ClassCastException.
         */
        ImageView image_shop; TextView te_shop_name; TextView te_shop_num; TextView te_price; Button btn_shop_no; RelativeLayout re_collection_shop;

        OnItemClickListener mOnItemClickListener;


        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target for the item listener. re_collection_shop has its
            // own listener set on every bind, so taps on it open the product page instead.
            itemView.setOnClickListener(this);
            image_shop = (ImageView) itemView.findViewById(R.id.image_shop);
            te_shop_name = (TextView) itemView.findViewById(R.id.te_shop_name);
            te_shop_num = (TextView) itemView.findViewById(R.id.te_shop_num);
            te_price = (TextView) itemView.findViewById(R.id.te_price);
            btn_shop_no = (Button) itemView.findViewById(R.id.btn_shop_no);
            re_collection_shop = (RelativeLayout) itemView.findViewById(R.id.re_collection_shop);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }


        @Override
        public void onClick(View v) {
            // If no listener has been pushed in by a bind yet, the click is ignored. Otherwise the
            // current adapter position is passed on, and it may be -1 during removal.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
