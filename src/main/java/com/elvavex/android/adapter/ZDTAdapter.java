/*
 * Displays ZDTEntity.DataBean.ListBean entries in rows of item_order, the same layout and view ids
 * UserCenterOrderAdapter uses. Two strings fixed at construction, s_type and date_type, pick the
 * row icon and which timestamp to show. The memo is passed through MyjChineseConvertor and the
 * money is shown as returned. Clicks are forwarded to one OnItemClickListener with the row
 * position.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.ZDTEntity;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.view.icon.CircleImageView;

import java.util.List;

public class ZDTAdapter extends
        AllBaseAdapter<ZDTEntity.DataBean.ListBean, ZDTAdapter.DefaultViewHolder>  {

    private List<ZDTEntity.DataBean.ListBean> titles;
    private OnItemClickListener mOnItemClickListener;
    Context mcontext;
    //区分流通 复冻
    private String s_type = "";
    //区分冻结 加享动帐明细
    private String date_type = "";
    /**
     * The xyl argument becomes s_type, which must be non-null because onBindViewHolder calls
     * equals on it; date_type may be null, since TextUtils.isEmpty accepts null. Neither can be
     * changed afterwards.
     */
    public ZDTAdapter(List<ZDTEntity.DataBean.ListBean> titles, Context context, String xyl,String date_type) {
        super(titles,context);
        this.titles = titles;
        this.mcontext = context;
        this.s_type = xyl;
        this.date_type = date_type;
    }

    @Override
    public void notifyDataSetChanged(List<ZDTEntity.DataBean.ListBean> list) {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        // Branch order matters: the s_type 2 case with a non-empty date_type must be tested before
        // plain 2, or jdmx would never be chosen. For example, s_type 1 gives liutong and mtime,
        // and s_type 2 with an empty date_type gives dongjie and ftime. Any other s_type sets
        // neither icon nor time, leaving what the holder last showed.
        if(s_type.equals("1")){
            holder.image_circle.setBackgroundResource(R.drawable.liutong);
            holder.te_time.setText(titles.get(position).getMtime());
        }else if(s_type.equals("2")&&!TextUtils.isEmpty(date_type)){
            holder.image_circle.setBackgroundResource(R.drawable.jdmx);
            holder.te_time.setText(titles.get(position).getFtime());
        }else if(s_type.equals("2")){
            holder.image_circle.setBackgroundResource(R.drawable.dongjie);
            holder.te_time.setText(titles.get(position).getFtime());
        }
        // Memo and money are set in every mode, outside the branches.
        holder.te_message.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,titles.get(position).getMemo()));
        holder.te_money.setText(titles.get(position).getMoney());

        // Re-set each bind so a listener added later reaches rebound rows.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView image_circle;
        TextView te_message;
        TextView te_money;
        TextView te_time;
        OnItemClickListener mOnItemClickListener;
        public DefaultViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // Looks up the same four ids as UserCenterOrderAdapter's holder, since both inflate
            // item_order.
            image_circle = (CircleImageView) itemView.findViewById(R.id.image_circle);
            te_message = (TextView) itemView.findViewById(R.id.te_message);
            te_money = (TextView) itemView.findViewById(R.id.te_money);
            te_time = (TextView) itemView.findViewById(R.id.te_time);

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(final View v) {
            if (mOnItemClickListener != null) {
                // The position is taken at click time, so it reflects moves since binding.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
