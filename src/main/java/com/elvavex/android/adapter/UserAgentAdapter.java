/*
 * Lists member records in item_user_center_shop rows, each with an avatar, the member name plus a
 * role suffix, the apply time and a money amount. The constructor's list is kept as titles and
 * also passed to AllBaseAdapter, and getItemCount reads it directly. Row clicks reach the
 * adapter's OnItemClickListener through DefaultViewHolder, carrying the row's adapter position.
 * The listener is copied into the holder on every bind.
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

public class UserAgentAdapter extends AllBaseAdapter<ShopNormal.DataBean.ListBean, UserAgentAdapter.DefaultViewHolder> {

    private List<ShopNormal.DataBean.ListBean> titles;
    private OnItemClickListener mOnItemClickListener;

    
    Context mcontext;

    public UserAgentAdapter(List<ShopNormal.DataBean.ListBean> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext = context;
    }

    @Override
    public void notifyDataSetChanged(List<ShopNormal.DataBean.ListBean> dataList) {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this. mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {

        Glide.with(mcontext).load(titles.get(position).getAvatar_image_url()).into(holder.image_big_pic);
        Glide.with(mcontext).load(titles.get(position).getAvatar_image_url()).placeholder(R.mipmap.fail).into(holder.image_big_pic);
        Glide.with(mcontext).load(titles.get(position).getAvatar_image_url()).error(R.mipmap.fail).into(holder.image_big_pic);
        // An unlimited_type of 2 appends str_dl_person to the member name. Every other value, such
        // as 0 or 1, appends str_hh_person.
        if (titles.get(position).getUnlimited_type() == 2) {

            holder.te_shop_name.setText(titles.get(position).getMember_name() + mcontext.getResources().getString(R.string.str_dl_person));
        } else {
            holder.te_shop_name.setText(titles.get(position).getMember_name() + mcontext.getResources().getString(R.string.str_hh_person));
        }
        holder.te_shop_time.setText(titles.get(position).getU_apply_time());
        // Set visible on every bind so the amount shows on each row, including reused ones.
        holder.yibeiMoney.setVisibility(View.VISIBLE);
        // Example: total_money 8.5 shows "+8.5".
        holder.yibeiMoney.setText("+" + titles.get(position).getTotal_money());
        holder.setOnItemClickListener(mOnItemClickListener);
    }



    /**
     * Holds the name, time, amount and circular avatar views found once per holder, and forwards a
     * click on the whole row as an adapter position.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        OnItemClickListener mOnItemClickListener;
        TextView te_shop_name;
        TextView te_shop_time;
        TextView yibeiMoney;
        CircleImageView image_big_pic;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            te_shop_name = (TextView) itemView.findViewById(R.id.te_shop_name);
            te_shop_time = (TextView) itemView.findViewById(R.id.te_shop_time);
            yibeiMoney = (TextView) itemView.findViewById(R.id.yibei_money);
            image_big_pic = (CircleImageView) itemView.findViewById(R.id.image_big_pic);

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener){
            this. mOnItemClickListener = onItemClickListener;
        }
        @Override
        public void onClick(View view) {
            // Nothing is called until a listener is set; the position is read at click time.
            if (mOnItemClickListener != null){
                mOnItemClickListener.
                        onItemClick(getAdapterPosition());
            }
        }
    }
}
