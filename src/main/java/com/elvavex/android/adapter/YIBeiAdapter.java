/*
 * Renders MbcoinlistDataList records as rows of item_message_yi_bei. Each row has the same
 * image_yi_chai icon, the memo converted through MyjChineseConvertor, the money and the mtime.
 * Holders find their views once at creation, and onBindViewHolder fills them from the list at the
 * given position. It also hands the adapter's click listener to the holder, which reports the row
 * position when the row is tapped.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavex.android.R;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.model.MbcoinlistDataList;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.view.icon.CircleImageView;

import java.util.List;

public class YIBeiAdapter extends AllBaseAdapter<MbcoinlistDataList, YIBeiAdapter.DefaultViewHolder> {

    private List<MbcoinlistDataList> titles;
    private OnItemClickListener mOnItemClickListener;
    Context mcontext;

    public YIBeiAdapter(List<MbcoinlistDataList> titles, Context context) {
        super(titles,context);
        this.titles = titles;
        this.mcontext = context;
    }

    @Override
    public void notifyDataSetChanged(List<MbcoinlistDataList> list) {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_yi_bei, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        // Every row gets the same background, so no type field is involved, unlike ZDTAdapter and
        // UserCenterOrderAdapter.
        holder.image_message_bl.setBackgroundResource(R.mipmap.image_yi_chai);
        holder.te_message_title.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext, titles.get(position).getMemo()));
        // The money value goes into te_message_time and the mtime into te_yi_bei_content, so the
        // view ids do not describe the fields they hold here.
        holder.te_message_time.setText(titles.get(position).getMoney());
        holder.te_yi_bei_content.setText(titles.get(position).getMtime());
        // Set on every bind so holders created before setOnItemClickListener was called pick up
        // the listener when rebound.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView te_message_title;
        TextView te_message_time;
        TextView te_yi_bei_content;
        RelativeLayout re_user_message;
        CircleImageView image_message_bl;
        OnItemClickListener mOnItemClickListener;
        /**
         * Views are resolved once per inflated row and reused each time the holder is recycled for
         * another position.
         */
        public DefaultViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            te_message_title = (TextView) itemView.findViewById(R.id.te_message_title);
            te_message_time = (TextView) itemView.findViewById(R.id.te_message_time);
            re_user_message = (RelativeLayout) itemView.findViewById(R.id.re_user_message);
            image_message_bl = (CircleImageView) itemView.findViewById(R.id.image_message_bl);
            te_yi_bei_content = (TextView) itemView.findViewById(R.id.te_yi_bei_content);

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(final View v) {
            if (mOnItemClickListener != null) {
                // Reports getAdapterPosition at tap time; nothing is sent if no listener has
                // reached this holder yet.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
