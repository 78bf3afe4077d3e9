/*
 * Binds a list of OrderDataList records into RecyclerView rows inflated from item_order. Each row
 * shows an icon, a memo, an amount and a time. The string XYL picks one icon for every row at
 * once; it is set in the constructor or later by setType, and the choices are PostData.in,
 * PostData.out, or a default circle for anything else. Clicks go from each row's holder to the
 * single OnItemClickListener the adapter holds, which receives the row position.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavex.android.R;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.data.OrderDataList;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.view.icon.CircleImageView;

import java.util.List;

public class UserCenterOrderAdapter extends
        AllBaseAdapter<OrderDataList, UserCenterOrderAdapter.DefaultViewHolder>  {

    /**
     * Holds the same list reference that was handed to the base class, so rows always read from
     * the list the caller passed in.
     */
    private List<OrderDataList> titles;
    private OnItemClickListener mOnItemClickListener;
    Context mcontext;
    /**
     * Compared with equals in onBindViewHolder, so it must not be null; the constructor and
     * setType store whatever is passed without checking.
     */
    private String XYL = "";

    public UserCenterOrderAdapter(List<OrderDataList> titles, Context context,String xyl) {
        super(titles,context);
        this.titles = titles;
        this.mcontext = context;
        this.XYL = xyl;
    }
    /**
     * Changes the icon choice for all rows at once and triggers a rebind, so rows already on
     * screen switch icons without a new list being supplied.
     */
    public void setType(String type) {
        this.XYL = type;
        notifyDataSetChanged();
    }
    @Override
    public void notifyDataSetChanged(List<OrderDataList> list) {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        // Only the icon depends on XYL. For example, XYL equal to PostData.out gives gold_out on
        // every row, and a value matching neither constant gives tz_circle.
        if(XYL.equals(PostData.in)){
            holder.image_circle.setBackgroundResource(R.drawable.gold_in);
        }else if(XYL.equals(PostData.out)){
            holder.image_circle.setBackgroundResource(R.drawable.gold_out);
        }else {
            holder.image_circle.setBackgroundResource(R.drawable.tz_circle);
        }
        // The memo goes through MyjChineseConvertor with the stored context, while money and mtime
        // are shown as the getters return them.
        holder.te_message.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,titles.get(position).getMemo()));
        holder.te_money.setText(titles.get(position).getMoney());
        holder.te_time.setText(titles.get(position).getMtime());
        // Handed over on every bind, so a listener set after rows were created reaches each row
        // the next time it is rebound.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Caches the four views of item_order once per inflated row, so binding does no lookups, and
     * listens for clicks on the whole row.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView image_circle;
        TextView te_message;
        TextView te_money;
        TextView te_time;
        OnItemClickListener mOnItemClickListener;
        public DefaultViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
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
                // The position is read at click time through getAdapterPosition, so it follows any
                // moves since the row was bound.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
