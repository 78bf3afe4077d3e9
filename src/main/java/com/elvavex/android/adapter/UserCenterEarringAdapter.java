/*
 * Binds income records into the same item_bottom rows as UserCenterBottomAdapter: a description, a
 * change time and points. Row clicks are forwarded as adapter positions to the listener set on the
 * adapter. The list given to the constructor is kept as titles and passed to AllBaseAdapter, and a
 * null list counts as zero rows.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavex.android.R;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.model.EarrinShouyiDataList;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class UserCenterEarringAdapter extends AllBaseAdapter<EarrinShouyiDataList, UserCenterEarringAdapter.DefaultViewHolder> {

    private List<EarrinShouyiDataList> titles;
    private OnItemClickListener mOnItemClickListener;

    
    Context mcontext;

    public UserCenterEarringAdapter(List<EarrinShouyiDataList> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom, parent, false));
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // The description is converted with the context; the time and points are set as they come.
        holder.te_bottom_nume.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,titles.get(position).getDesc()));
        holder.te_bottom_time.setText(titles.get(position).getChange_time());
        holder.te_money.setText(titles.get(position).getPoints());
        holder.setOnItemClickListener(mOnItemClickListener);
        // Logs under the UserCenterBottomAdapter tag and message prefix, so this adapter's lines
        // cannot be told apart from that adapter's by tag.
        Log.e("UserCenterBottomAdapter", "UserCenterBottomAdapter" + titles.get(position).getChange_time());

    }

    /**
     * Declared with a raw List parameter and left empty, so the rows only reflect data held in the
     * titles list.
     */
    @Override
    public void notifyDataSetChanged(List dataList) {

    }

    /**
     * Same holder shape as in UserCenterBottomAdapter: three text views found once, and a row
     * click turned into an adapter-position callback.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener mOnItemClickListener;
        TextView te_bottom_nume;
        TextView te_bottom_time;
        TextView te_money;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            te_bottom_nume = (TextView) itemView.findViewById(R.id.te_bottom_nume);
            te_bottom_time = (TextView) itemView.findViewById(R.id.te_bottom_time);
            te_money = (TextView) itemView.findViewById(R.id.te_money);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View view) {
            // Without a listener the click is dropped. getAdapterPosition reflects the row's
            // position at click time.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.
                        onItemClick(getAdapterPosition());
            }
        }
    }
}
