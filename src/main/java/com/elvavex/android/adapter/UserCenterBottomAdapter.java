/*
 * Lists change records in item_bottom rows showing a description, a change time and a points
 * value. The constructor's list is kept as titles and passed to AllBaseAdapter; getItemCount reads
 * titles and treats null as empty. Row clicks go from DefaultViewHolder to the adapter's
 * OnItemClickListener with the adapter position. The listener is copied into each holder when it
 * is bound.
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
import com.elvavex.android.model.data.BottomModelDataList;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class UserCenterBottomAdapter extends AllBaseAdapter<BottomModelDataList, UserCenterBottomAdapter.DefaultViewHolder> {

    private List<BottomModelDataList> titles;
    private OnItemClickListener mOnItemClickListener;

    
    Context mcontext;

    public UserCenterBottomAdapter(List<BottomModelDataList> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext = context;
    }

    @Override
    public void notifyDataSetChanged(List<BottomModelDataList> dataList) {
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

        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // Set first on each bind so that a reused holder calls the adapter's current listener.
        holder.setOnItemClickListener(mOnItemClickListener);
        // Only the description goes through the converter; the time and points are shown as
        // received.
        holder.te_bottom_nume.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,titles.get(position).getDesc()));
        holder.te_bottom_time.setText(titles.get(position).getChange_time());
        holder.te_money.setText(titles.get(position).getPoints());
        // Logs the change time at error level on every bind, once for each row drawn.
        Log.e("UserCenterBottomAdapter", "UserCenterBottomAdapter" + titles.get(position).getChange_time());

    }


    /**
     * Caches the three text views of an item_bottom row and forwards a click on the row as its
     * adapter position.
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
            // A click before any listener is set is ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.
                        onItemClick(getAdapterPosition());
            }
        }
    }
}
