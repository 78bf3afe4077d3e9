/*
 * Shows ChildListDataChildList entries as rows of item_user_center_vip. Each row has an avatar
 * loaded with Glide from the entry's head_pic, then labelled text for name, time, recommendation
 * code, count of lower-level members, activation status and mobile. Every label is a fixed Chinese
 * prefix joined to the field and passed through MyjChineseConvertor with the adapter's context.
 * Row clicks go from the holder to the adapter's single OnItemClickListener as a position.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.model.data.ChildListDataChildList;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class UserCenterVipAdapter extends AllBaseAdapter<ChildListDataChildList,UserCenterVipAdapter.DefaultViewHolder> {
    /**
     * Same list reference given to the base class; getItemCount treats a null list as zero rows.
     */
    private List<ChildListDataChildList> titles;
    private OnItemClickListener mOnItemClickListener;
    Context mcontext;

    public UserCenterVipAdapter(List<ChildListDataChildList> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext = context;
    }

    @Override
    public void notifyDataSetChanged(List<ChildListDataChildList> list) {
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
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_vip, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        // Three Glide requests target the same ImageView for the same URL; the second adds the
        // launcher icon as a placeholder and the third adds it as the error image.
        Glide.with(mcontext).load(titles.get(position).getHead_pic()).into(holder.image_shop_image);
        Glide.with(mcontext)
                .load(titles.get(position).getHead_pic())
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.image_shop_image);
        Glide.with(mcontext)
                .load(titles.get(position).getHead_pic())
                .error(R.mipmap.ic_launcher)
                .into(holder.image_shop_image);
        // Each text is built as prefix plus raw field before conversion, so a null field is
        // concatenated as the text null.
        holder.te_vip_name.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,"姓名:"+titles.get(position).getName()));
        holder.te_vip_time.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,"关注时间:"+titles.get(position).getReg_time()));
        holder.te_vip_tuijian.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,"推荐ID:"+titles.get(position).getRe_code()));
        // The count sits between a prefix and a suffix; for example, a first_count of 3 reads
        // 下级会员3人 before conversion.
        holder.te_vip_xiaji_num.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,"下级会员"+titles.get(position).getFirst_count()+"人"));
        // is_expire is parsed only when non-empty, and then it must be a decimal integer string,
        // since Integer.parseInt throws NumberFormatException otherwise. A value such as -1 picks
        // the not-activated label, 0 or above picks the activated label, and an empty or null
        // value leaves the status text as the holder last had it.
        if(!TextUtils.isEmpty(titles.get(position).getIs_expire())){
            if(Integer.parseInt(titles.get(position).getIs_expire())<0){
                holder.te_vip_jihuo.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,"状态:未激活"));
            }else {
                holder.te_vip_jihuo.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,"状态:激活"));
            }
        }

        holder.te_vip_mobile.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,"手机号:"+titles.get(position).getMobile()));
        // Re-set on each bind, so a listener installed later reaches rows as they rebind.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Holds the seven views found in item_user_center_vip, with the avatar looked up by the id
     * image_vip, and forwards whole-row clicks.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView te_vip_name;
        TextView te_vip_xiaji_num;
        TextView te_vip_time;
        TextView te_vip_mobile;
        TextView te_vip_jihuo;
        ImageView image_shop_image;
        TextView te_vip_tuijian;
        OnItemClickListener mOnItemClickListener;
        public DefaultViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            image_shop_image = (ImageView) itemView.findViewById(R.id.image_vip);
            te_vip_name = (TextView) itemView.findViewById(R.id.te_vip_name);
            te_vip_tuijian = (TextView) itemView.findViewById(R.id.te_vip_tuijian);
            te_vip_time = (TextView) itemView.findViewById(R.id.te_vip_time);
            te_vip_xiaji_num = (TextView) itemView.findViewById(R.id.te_vip_xiaji_num);
            te_vip_jihuo = (TextView) itemView.findViewById(R.id.te_vip_jihuo);
            te_vip_mobile = (TextView) itemView.findViewById(R.id.te_vip_mobile);


        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(final View v) {
            if (mOnItemClickListener != null) {
                // The position comes from getAdapterPosition when the click happens, not from the
                // bind call.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
