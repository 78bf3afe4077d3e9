/*
 * Fills a grid of titled icons. Each CentenModel title is paired by index with a fixed drawable
 * from imgs. Taps go to an OnItemClickListener as adapter positions. The listener is stored in the
 * adapter and copied onto each holder at bind time, and each holder forwards its row's clicks.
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
import com.elvavex.android.model.CentenModel;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

/**
 * 个人中心
 */
public class GlidCenterAdapter extends AllBaseAdapter<CentenModel, GlidCenterAdapter.DefaultViewHolder>  {
    private OnItemClickListener mOnItemClickListener;
    Context mcontext;

    /**
     * Icons are matched to rows by position, so the data list must hold at most eight entries; a
     * ninth row would index past the array.
     */
    public int[] imgs = {
            R.drawable.icon_order,
            R.drawable.icon_corporation,
            R.drawable.icon_dailishang,
            R.drawable.icon_carrieroperator,

            R.drawable.icon_share,
            R.drawable.icon_register_code,
            R.drawable.icon_shop,
            R.drawable.icon_safe_setting
    };
    /**
     * Kept in addition to the list given to the AllBaseAdapter constructor; binds and getItemCount
     * read this field, and a null list yields zero rows.
     */
    private List<CentenModel> titles;
    public GlidCenterAdapter(List<CentenModel> data, Context context) {
        super(data, context);
        this.titles=data;
        mcontext=context;


    }

    @Override
    public void notifyDataSetChanged(List<CentenModel> dataList) {

    }
    /**
     * Stored here and handed to each holder during binding, so a listener set later reaches only
     * rows bound after that.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    @Override
    public int getItemCount() {
        return titles ==null?0: titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_center, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        holder.iv_item.setImageResource(imgs[position]);
        // The title goes through MyjChineseConvertor with the stored context before it is shown.
        holder.tvTitle.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,titles.get(position).getTitle()));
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
         * The holder registers itself once, at inflation, as the row's click listener; the
         * callback it calls is replaced on every bind.
         */
        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            te_user_name=(TextView)itemView.findViewById(R.id.te_user_name);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            iv_item=(ImageView)itemView.findViewById(R.id.iv_item);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped until a listener is set; getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
