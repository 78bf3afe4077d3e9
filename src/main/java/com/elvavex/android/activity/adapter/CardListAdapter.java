/*
 * Shows the user's bank cards in a RecyclerView, one item_bind_card_list row per entry, with a
 * Glide-loaded bank image, the card number formatted by StringUtil.BankCardM and the bank name
 * followed by a savings or credit card label. The adapter keeps its own reference to the list also
 * handed to AllBaseAdapter and reads entries from it by position. Each bind passes the adapter's
 * item click listener to the holder, whose whole row then reports the tapped position.
 */
package com.elvavex.android.activity.adapter;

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
import com.elvavex.android.activity.entity.CardListEntity;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.StringUtil;

import java.util.List;

public class CardListAdapter extends AllBaseAdapter<CardListEntity.DataBean.CardsBean, CardListAdapter.DefaultViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<CardListEntity.DataBean.CardsBean> titles;

    Context mcontext;
    public CardListAdapter(List<CardListEntity.DataBean.CardsBean> titles, Context context) {
        super(titles,context);
        this.titles = titles;
        mcontext=context;
    }

    @Override
    public void notifyDataSetChanged(List<CardListEntity.DataBean.CardsBean> dataList) {

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return titles == null ? 0 : titles.size();
    }



    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bind_card_list, parent, false));
    }




    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext())
                .load(titles.get(position).getImgurl())
                .placeholder(R.mipmap.ic_launcher_error)
                .error(R.mipmap.ic_launcher_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into( holder.goods_img);
        holder.cardNum.setText(StringUtil.BankCardM(titles.get(position).getBank_card()));
        // Handing the listener over on every bind lets a listener set after rows were created
        // reach recycled holders on their next bind.
        holder.setOnItemClickListener(mOnItemClickListener);

        // An account type of "00" gets the savings card label and any other value the credit card
        // label; equals is called on getAccttype, so it must not return null.
        if (titles.get(position).getAccttype().equals("00")) {
            holder.goods_name.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext, titles.get(position).getBank_name()) + " 储蓄卡");
        }else {
            holder.goods_name.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext, titles.get(position).getBank_name()) + " 信用卡");
        }
    }





    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView goods_by;
        TextView goods_price;
        ImageView goods_img;
        TextView goods_name;
        TextView goods_num;
        TextView goods_rate;
        LinearLayout linne_bottom;
        TextView cardNum;

        OnItemClickListener mOnItemClickListener;

        /**
         * Looks up the image, name and number views once per inflated row and registers the holder
         * as the click listener of the whole row.
         */
        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            goods_img = (ImageView) itemView.findViewById(R.id.type_img);
            goods_name = (TextView) itemView.findViewById(R.id.card_name);
            cardNum = (TextView) itemView.findViewById(R.id.card_num);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the position at tap time, which RecyclerView reports as
            // NO_POSITION (-1) while the adapter is updating.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }



}
