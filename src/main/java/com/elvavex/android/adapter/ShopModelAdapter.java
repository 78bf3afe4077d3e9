/*
 * Lists ShopNormal.DataBean.ListBean entries as rows, each showing a circular avatar, a label
 * built from the entry's mobile and rcom type name, and its acttime value. The avatar is loaded
 * with Glide from getAvatar_image_url, with mipmap fail used as placeholder on one request and as
 * error image on the last. A click on a row goes to the OnItemClickListener that the adapter hands
 * each holder during binding, carrying the holder's adapter position. Unlike the other adapters
 * here, no text passes through a converter.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.model.ShopNormal;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.view.icon.CircleImageView;

import java.util.List;

public class ShopModelAdapter extends AllBaseAdapter<ShopNormal.DataBean.ListBean, ShopModelAdapter.DefaultViewHolder> {
    /**
     * Same reference the caller passed; the adapter never copies it.
     */
    private List<ShopNormal.DataBean.ListBean> titles;
    private OnItemClickListener mOnItemClickListener;
    Context mcontext;
    public ShopModelAdapter(List<ShopNormal.DataBean.ListBean> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext=context;
    }

    @Override
    public void notifyDataSetChanged(List<ShopNormal.DataBean.ListBean> dataList) {
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // All three requests target the same view and each into() replaces the one pending there,
        // so the last request, with error image fail, is the one that stays.
        Glide.with(mcontext).load(titles.get(position).getAvatar_image_url()).into(holder.image_big_pic);
        Glide.with(mcontext)
                .load(titles.get(position).getAvatar_image_url())
                .placeholder(R.mipmap.fail)//占位图
                .into(holder.image_big_pic);
        // 请求url出错，显示的图片
        Glide.with(mcontext)
                .load(titles.get(position).getAvatar_image_url())
                .error(R.mipmap.fail)
                .into(holder.image_big_pic);

        // Label is the mobile followed by the type name in parentheses, e.g. 555 and Gold give
        // "555(Gold)"; a null value prints as "null" through string concatenation.
        holder.te_shop_name.setText(titles.get(position).getMobile()+"("+titles.get(position).getRcom_type_name()+")");
        // acttime is shown as returned, with no formatting.
        holder.te_shop_time.setText(titles.get(position).getActtime());
        // Set on every bind because holders are recycled across positions.
        holder.setOnItemClickListener(mOnItemClickListener);
    }


    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView te_shop_name;
        TextView te_shop_time;
        /**
         * Glide loads into this view like any ImageView, since into() accepts it.
         */
        CircleImageView image_big_pic;
        OnItemClickListener mOnItemClickListener;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The whole row is clickable and routes through onClick below.
            itemView.setOnClickListener(this);
           te_shop_name = itemView.findViewById(R.id.te_shop_name);
           te_shop_time = itemView.findViewById(R.id.te_shop_time);
            image_big_pic = itemView.findViewById(R.id.image_big_pic);


        }
        public void setOnItemClickListener(OnItemClickListener onItemClickListener){
            this.mOnItemClickListener = onItemClickListener;
        }
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener!=null){
                // Only fires once a listener has been set; the position can be
                // RecyclerView.NO_POSITION during a pending layout update.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
