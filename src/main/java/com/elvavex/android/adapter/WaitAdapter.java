/*
 * Lists MbtxapplylistDataList records in rows of item_open_red_wait, each showing the apply time,
 * apply money and status exactly as the record returns them. RecyclerView asks for a count,
 * creates holders that look up the three text views once, and then binds each position by reading
 * the shared list. A tap on any row is passed to the adapter's OnItemClickListener with the
 * holder's current position.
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
import com.elvavex.android.model.MbtxapplylistDataList;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class WaitAdapter extends AllBaseAdapter<MbtxapplylistDataList, WaitAdapter.DefaultViewHolder> {

    /**
     * Kept alongside the base class's reference to the same list; getItemCount treats null as
     * empty.
     */
    private List<MbtxapplylistDataList> titles;
    private OnItemClickListener mOnItemClickListener;
    Context mcontext;

    public WaitAdapter(List<MbtxapplylistDataList> titles, Context context) {
        super(titles,context);
        this.titles = titles;
        this.mcontext = context;
    }

    @Override
    public void notifyDataSetChanged(List<MbtxapplylistDataList> list) {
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
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_red_wait, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        // Values are set straight from the getters, with no MyjChineseConvertor pass as in the
        // other adapters here.
        holder.te_wait_time.setText(titles.get(position).getApply_time());
        holder.te_wait_money.setText(titles.get(position).getApply_money());
        holder.te_user_states.setText(titles.get(position).getStatus());
        // Passing the listener on each bind means a holder only learns of a newly set listener
        // once it is rebound.
        holder.setOnItemClickListener(mOnItemClickListener);

    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView te_wait_time;
        TextView te_wait_money;
        TextView te_user_states;
        OnItemClickListener mOnItemClickListener;
        public DefaultViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            te_wait_time = (TextView) itemView.findViewById(R.id.te_wait_time);
            te_wait_money = (TextView) itemView.findViewById(R.id.te_wait_money);
            te_user_states = (TextView) itemView.findViewById(R.id.te_user_states);

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(final View v) {
            // A click does nothing until setOnItemClickListener has been called and this row has
            // been bound again.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
