/*
 * Feeds a horizontal strip of goods cards to an AutoLocateHorizontalView. Each card shows an image
 * sized from the downloaded bitmap, a name passed through MyjChineseConvertor, and a price, and
 * tapping a card opens ProductDetailsActivity with the goods id. The view field holds the most
 * recently inflated card, which getItemView hands to the host view. onViewSelected leaves
 * selection changes without any visual effect.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.elvavex.android.R;
import com.elvavex.android.activity.entity.HomePicGoodsEntity;
import com.elvavex.android.activity.home.ProductDetailsActivity;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.ToolsHelper;
import com.elvavex.android.view.griview.AutoLocateHorizontalView;

import java.util.List;

public class HorTwoAdapter extends RecyclerView.Adapter<HorTwoAdapter.AgeViewHolder> implements AutoLocateHorizontalView.IAutoLocateHorizontalView{

    private List<HomePicGoodsEntity.DataBean.PicgoodsBean.GoodsListBean> titles;
    private Context context;
    private View view;
    int width;


    public HorTwoAdapter(Context context,List<HomePicGoodsEntity.DataBean.PicgoodsBean.GoodsListBean> ages) {
        this.context=context;
        this.titles = ages;
    }

    @Override
    public AgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each inflation overwrites view, so getItemView always sees the latest card.
        view =LayoutInflater.from(context).inflate(R.layout.h_recycler_item, parent, false);
        return new AgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AgeViewHolder holder, final int position) {

        // A recycled holder may still have a load running for its old item, and clearing that
        // target stops the old bitmap from landing in the new row.
        if (holder.imgTarget != null) {
            Glide.clear(holder.imgTarget);
        }
        // Loading into a SimpleTarget at SIZE_ORIGINAL delivers the full-size bitmap, so the
        // ImageView can be sized from the bitmap's real dimensions before it is shown.
        holder.imgTarget = Glide.with(context)
                .load(titles.get(position).getImage_m_url())
                .asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL,
                Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                int width = resource.getWidth();
                int height = resource.getHeight();

                // The width is the bitmap width plus 20dp, and the height keeps the bitmap's
                // aspect ratio using integer division; for example, a 200x100 bitmap where 20dp is
                // 60px gives 260 by 130.
                int phoneWidth = width+ToolsHelper.dp2px(context,20);
                int phoneHeight = phoneWidth * height / width;
                ViewGroup.LayoutParams para = holder.goods_img.getLayoutParams();
                para.height = phoneHeight;
                para.width = phoneWidth;

                holder.goods_img.setImageBitmap(resource);
            }
        });
        holder.goods_name.setText(MyjChineseConvertor.GetjChineseConvertor(context,
                titles.get(position).getName()));
        holder.goods_price.setText("¥:"+titles.get(position).getPrice());

        holder.linne_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,ProductDetailsActivity.class);
                // Only the goods id is passed, converted to a string.
                intent.putExtra("id", String.valueOf(titles.get(position).getGoods_id()));
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, because its size is read directly.
        return titles.size();
    }

    @Override
    public void onViewSelected(boolean isSelected, int pos, RecyclerView.ViewHolder holder, int itemWidth) {

    }

    static class AgeViewHolder extends RecyclerView.ViewHolder{
        ImageView goods_img;
        TextView goods_name;
        TextView goods_price;
        LinearLayout linne_small;
        OnItemClickListener mOnItemClickListener;
        SimpleTarget<Bitmap> imgTarget;
        AgeViewHolder(View itemView) {
            super(itemView);
            goods_img = (ImageView)itemView.findViewById(R.id.goods_img);
            goods_name = (TextView)itemView.findViewById(R.id.goods_name);
            goods_price = (TextView)itemView.findViewById(R.id.goods_price);
            linne_small = (LinearLayout)itemView.findViewById(R.id.linne_small);
        }
    }
    @Override
    public View  getItemView() {
        // Returns the last view created by onCreateViewHolder, not a view tied to any particular
        // position.
        return view;
    }


}
