/*
 * Builds home-page sections, each made of a banner picture with a caption and a horizontal nested
 * RecyclerView of that section's goods, fed by a new HorTwoAdapter. The banner is sized from the
 * window width, and both the banner and the caption area open a store page, a gallery search or a
 * product detail page depending on the picture's link type. The first section gets its own caption
 * background and text colour. The fields width, goodsListBean and horTwoAdapter are overwritten by
 * every bind, so after scrolling they hold only the last bound section's values.
 */
package com.elvavex.android.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.activity.entity.HomePicGoodsEntity;
import com.elvavex.android.activity.home.HomeTypeSearchActivity;
import com.elvavex.android.activity.home.ProductDetailsActivity;
import com.elvavex.android.activity.shopcar.StoreManagementActivity;
import com.elvavex.android.adapter.HorTwoAdapter;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.application.MyApplication;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.SpacesItemDecoration;
import com.elvavex.android.utils.ToolsHelper;
import com.elvavex.android.widget.CustomRecyclerView;
import com.elvavex.android.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class HoriabalAdapter extends AllBaseAdapter<HomePicGoodsEntity.DataBean.PicgoodsBean, HoriabalAdapter.DefaultViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<HomePicGoodsEntity.DataBean.PicgoodsBean> titles;
    Context mcontext;
    HorTwoAdapter horTwoAdapter;

    List<HomePicGoodsEntity.DataBean.PicgoodsBean.GoodsListBean> goodsListBean;

    public HoriabalAdapter(List<HomePicGoodsEntity.DataBean.PicgoodsBean> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hor, parent, false));

    }

    /**
     * Window width from MyApplication, re-read on each bind and used only to size the banner.
     */
    int width;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, final int position) {
        holder.setOnItemClickListener(mOnItemClickListener);
        Glide.with(mcontext).load(titles.get(position).getPic().getImage_url())
                .transform(new GlideRoundTransform(mcontext, 6))
                .into(holder.image_shop_image);

        holder.hTypeName.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext, titles.get(position).getPic().getName()));

        // Only the first section is highlighted; the else branch must restyle every other row
        // because a recycled holder may still carry the first row's background and colour.
        if (position == 0) {
            holder.h_type_txt.setBackgroundResource(R.drawable.bg_find_goods);
            holder.hTypeName.setTextColor(mcontext.getResources().getColor(R.color.find_goods_color));
        } else {
            holder.h_type_txt.setBackgroundResource(R.drawable.bg_change_child);
            holder.hTypeName.setTextColor(mcontext.getResources().getColor(R.color.child_color));
        }
        // Starts as wrap-content, but both sizes are replaced below with a full-width banner one
        // quarter as tall as it is wide; for a 1080 px window that is 1080 by 270 px.
        RelativeLayout.LayoutParams imagebtn_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        width = MyApplication.getWindowWidth();
        imagebtn_params.height = width / 4;
        imagebtn_params.width = width;
        holder.image_shop_image.setLayoutParams(imagebtn_params);
        // A fresh horizontal layout manager on each bind makes the section's goods scroll sideways
        // inside the vertical list.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mcontext);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.swipeMenuRecyclerView_hon.setLayoutManager(gridLayoutManager);

        int spacing = ToolsHelper.dp2px(mcontext, 1);//dp
        int spacing2 = ToolsHelper.dp2px(mcontext, 1);
        //加入分隔符
        if (!holder.spacingAdded) {
            holder.swipeMenuRecyclerView_hon.addItemDecoration(new SpacesItemDecoration(spacing, spacing2));
            holder.spacingAdded = true;
        }
        // The section's goods are copied into a new list rather than shared with the entity;
        // getGoods_list must not return null, since ArrayList.addAll throws on a null collection.
        goodsListBean = new ArrayList<>();
        goodsListBean.addAll(titles.get(position).getGoods_list());
        // Each bind creates a new nested adapter and replaces the one previously set on this
        // holder's inner list.
        horTwoAdapter = new HorTwoAdapter(context, goodsListBean);
        holder.swipeMenuRecyclerView_hon.setAdapter(horTwoAdapter);

        // The position used here is the one captured at bind time. A "shop" link opens the store
        // page with shop_id turned into a string, "gallery" opens the type search with the gallery
        // filter under is_brand_goods, and any other value, null included, opens product details
        // for goods_id; putting the constant first keeps a null link type from throwing.
        holder.image_shop_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("shop".equals(titles.get(position).getPic().getLink_type())) {
                    Intent intent = new Intent(mcontext, StoreManagementActivity.class);
                    intent.putExtra("shop_id", titles.get(position).getPic().getShop_id() + "");
                    mcontext.startActivity(intent);
                } else if ("gallery".equals(titles.get(position).getPic().getLink_type())) {
                    Intent intent = new Intent(mcontext, HomeTypeSearchActivity.class);
                    intent.putExtra("is_brand_goods", titles.get(position).getPic().getGallery_filter());
                    mcontext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mcontext, ProductDetailsActivity.class);
                    intent.putExtra("id", titles.get(position).getPic().getGoods_id());
                    mcontext.startActivity(intent);
                }
            }
        });

        // The caption area routes exactly like the banner image, so a change to one branch has to
        // be repeated in the other.
        holder.horizontal_type_ray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("shop".equals(titles.get(position).getPic().getLink_type())) {
                    Intent intent = new Intent(mcontext, StoreManagementActivity.class);
                    intent.putExtra("shop_id", titles.get(position).getPic().getShop_id() + "");
                    mcontext.startActivity(intent);
                } else if ("gallery".equals(titles.get(position).getPic().getLink_type())) {
                    Intent intent = new Intent(mcontext, HomeTypeSearchActivity.class);
                    intent.putExtra("is_brand_goods", titles.get(position).getPic().getGallery_filter());
                    mcontext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mcontext, ProductDetailsActivity.class);
                    intent.putExtra("id", titles.get(position).getPic().getGoods_id());
                    mcontext.startActivity(intent);
                }
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyDataSetChanged(List<HomePicGoodsEntity.DataBean.PicgoodsBean> dataList) {
        // The passed list is ignored and RecyclerView is only asked to rebind, so new data must
        // already be in the list given to the constructor.
        super.notifyDataSetChanged();
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image_shop_image;
        TextView hTypeName, h_type_txt;
        RelativeLayout horizontal_type_ray;
        CustomRecyclerView swipeMenuRecyclerView_hon;
        OnItemClickListener mOnItemClickListener;
        /**
         * Records that the spacing decoration is already on this holder's inner list; the flag
         * lives as long as the holder, across recycling.
         */
        boolean spacingAdded;


        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The banner image and caption area have their own click listeners, so taps on them
            // start activities directly and do not reach this row listener.
            itemView.setOnClickListener(this);
            image_shop_image = (ImageView) itemView.findViewById(R.id.image_shop_image);
            hTypeName = (TextView) itemView.findViewById(R.id.h_type_name_txt);
            h_type_txt = (TextView) itemView.findViewById(R.id.h_type_txt);
            horizontal_type_ray = (RelativeLayout) itemView.findViewById(R.id.horizontal_type_ray);
            swipeMenuRecyclerView_hon = (CustomRecyclerView) itemView.findViewById(R.id.horizontal_rv);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }

    }

}
