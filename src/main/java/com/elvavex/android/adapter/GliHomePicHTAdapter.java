/*
 * Shows a horizontal row of goods, each with an image, a converted name and a price, for a
 * RecyclerView that also feeds AutoLocateHorizontalView. onCreateViewHolder inflates
 * item_pic_h_leftright and records the row in view, which getItemView returns. onBindViewHolder
 * fills the row from the GoodsInfoDataList at that position. A tap opens ProductDetailsActivity
 * with that entry's goods id.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.activity.home.ProductDetailsActivity;
import com.elvavex.android.model.GoodsInfoDataList;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.view.griview.AutoLocateHorizontalView;

import java.util.List;

public class GliHomePicHTAdapter extends RecyclerView.Adapter<GliHomePicHTAdapter.AgeViewHolder>
        implements AutoLocateHorizontalView.IAutoLocateHorizontalView {
    private Context context;
    /**
     * Kept by reference from the constructor; every bind and getItemCount read it directly.
     */
    private List<GoodsInfoDataList> ages;

    /**
     * Replaced on each onCreateViewHolder, so it is the newest inflated row, and null before the
     * first one.
     */
    private View view;

    public GliHomePicHTAdapter(Context context, List<GoodsInfoDataList> ages) {
        this.context = context;
        this.ages = ages;
    }

    @Override
    public AgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_pic_h_leftright, parent, false);
        return new AgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AgeViewHolder holder, int position) {
        Glide.with(context).load(ages.get(position).getImage_m_url()).into(holder.image_s_h);
// .placeholder设置请求url()返回的图片前显示的那个图片
        Glide.with(context).load(ages.get(position).getImage_m_url())
                .placeholder(R.mipmap.ic_launcher).into(holder.image_s_h);
        Glide.with(context).load(ages.get(position).getImage_m_url())
                .error(R.mipmap.ic_launcher).into(holder.image_s_h);//into放置自己创建的imageView
        // The name passes through MyjChineseConvertor with the context before display, while the
        // price string is shown as received.
        holder.te_old_pice.setText(MyjChineseConvertor.GetjChineseConvertor(context,ages.get(position).getName()));
        //价格
        holder.te_news_price.setText(ages.get(position).getPrice());

//设置点击事件
        holder.re_h_view.setTag(position);
        // The bound position is stored as the view's tag just above, so the click handler reads
        // the index from the tapped view rather than from a captured variable.
        holder.re_h_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unboxes the Integer tag set during binding; a view without that tag would fail
                // this cast.
                int postion2=(int)v.getTag();
                Intent intent = new Intent(context,ProductDetailsActivity.class);
               // goods_id is passed with its own type under the key id, whereas
               // GliHomeBottomAdapter sends String.valueOf of it.
               intent.putExtra("id",ages.get(postion2).getGoods_id()); //传商品id
                context.startActivity(intent);
            }

        });


    }


    @Override public int getItemCount() {
        return ages.size();
    }

    /**
     * Returns the row kept in view for IAutoLocateHorizontalView, or null before any row is
     * inflated.
     */
    @Override public View getItemView() {
        return view;
    }

    /**
     * Selection callbacks from the horizontal view are ignored.
     */
    @Override public void onViewSelected(boolean isSelected, int pos, RecyclerView.ViewHolder holder, int itemWidth) {
    }



    static class AgeViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout re_h_view;
        final ImageView image_s_h;
        final TextView te_old_pice;
        final TextView te_news_price;
        AgeViewHolder(View itemView) {
            super(itemView);
            re_h_view =(RelativeLayout) itemView.findViewById(R.id.re_h_view);
            image_s_h= (ImageView)itemView.findViewById(R.id.image_s_h);
            te_old_pice = (TextView) itemView.findViewById(R.id.te_old_pice);
            te_news_price= (TextView)itemView.findViewById(R.id.te_news_price);
        }
    }
}
