/*
 * Fills a second grid of titled icons. Each CentenModel2 title is paired by index with a fixed
 * drawable from imgs. Taps go to an OnItemClickListener as adapter positions. The adapter keeps
 * the listener and copies it onto each holder at bind time, and the holder forwards row clicks to
 * it.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavex.android.R;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.model.CentenModel2;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class GlidCenterAdapter2 extends AllBaseAdapter<CentenModel2, GlidCenterAdapter2.DefaultViewHolder>{
    private OnItemClickListener mOnItemClickListener;
    Context mcontext;

    /**
     * Rows take their icon by position, so the data list must hold no more than eight entries, or
     * binding a ninth row indexes past the array.
     */
    public int[] imgs = {
            R.drawable.icon_news,
            R.drawable.icon_college,
            R.drawable.icon_notice,
            R.drawable.icon_message,

            R.drawable.icon_help_center,
            R.drawable.icon_customer,
            R.drawable.icon_collection,
            R.drawable.weixin
    };
    /**
     * Same list passed to AllBaseAdapter, kept here for binds and getItemCount; a null list gives
     * zero rows.
     */
    private List<CentenModel2> titles ;
    public GlidCenterAdapter2(List<CentenModel2> data,Context context) {
        super(data, context);
        this.titles =data;
        mcontext=context;
    }

    @Override
    public void notifyDataSetChanged(List<CentenModel2> dataList) {

    }
    /**
     * The listener only reaches holders when they are next bound, because onBindViewHolder copies
     * it onto each one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }



    @Override
    public int getItemCount() {
        return titles == null?0:titles.size();
    }

   @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_center, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // Uses the one-argument GetjChineseConvertor overload, without a Context, unlike
        // GlidCenterAdapter.
        String title=MyjChineseConvertor.GetjChineseConvertor(titles.get(position).getTitle());
        holder.tvTitle.setText(title);
        holder.iv_item.setImageResource(imgs[position]);
        holder.setOnItemClickListener(mOnItemClickListener);

    }

    /**
     * 初始化视图holder
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener mOnItemClickListener;
        TextView te_user_name,tvTitle;
        ImageView iv_item;

        /**
         * Registers the holder as its row's click listener once, at inflation; binding then swaps
         * in the callback it calls.
         */
        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            te_user_name=(TextView)itemView.findViewById(R.id.te_user_name);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            iv_item=(ImageView) itemView.findViewById(R.id.iv_item);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Does nothing until a listener is set; the reported position can be
            // RecyclerView.NO_POSITION (-1) for a row being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
