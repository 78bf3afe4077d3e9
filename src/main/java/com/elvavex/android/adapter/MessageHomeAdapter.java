/*
 * Binds MessageHomeDataList entries to rows inflated from item_message_red, each showing a
 * converted title and the entry's time. The constructor's list is kept by reference and drives
 * both the row count and each bind. Tapping the whole item reports its adapter position to an
 * optional OnItemClickListener. Tapping re_user_message opens MessageHomeDetialsActivity and
 * passes the entry's fields as extras, so the details screen needs nothing more from this adapter.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavex.android.R;
import com.elvavex.android.activity.home.MessageHomeDetialsActivity;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.model.MessageHomeDataList;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class MessageHomeAdapter extends AllBaseAdapter<MessageHomeDataList, MessageHomeAdapter.DefaultViewHolder> {


    private List<MessageHomeDataList> titles;
    Context mcontext;
    private OnItemClickListener mOnItemClickListener;


    public MessageHomeAdapter(List<MessageHomeDataList> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext = context;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    @Override

    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return titles == null ? 0 : titles.size();
    }

    @Override public void notifyDataSetChanged(List<MessageHomeDataList> dataList) {
    }


    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_red, parent, false));
    }


    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {


        // Only the displayed title passes through MyjChineseConvertor. The title extra sent on tap
        // uses the raw getTitle value.
        holder.te_message_title.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext, titles.get(position).getTitle()));
        holder.te_message_time.setText(titles.get(position).getTime());
        // Reassigned on each bind because holders are reused across positions. Null is allowed and
        // is checked in onClick.
        holder.setOnItemClickListener(mOnItemClickListener);
        holder.re_user_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, MessageHomeDetialsActivity.class);
                // Sends four string extras: title, content taken from getComment, time, and user
                // taken from getTo_uname. All are read from the row position captured at bind
                // time.
                intent.putExtra("title",titles.get(position).getTitle());
                intent.putExtra("content",titles.get(position).getComment());
                intent.putExtra("time",titles.get(position).getTime());
                intent.putExtra("user",titles.get(position).getTo_uname());
                mcontext.startActivity(intent);
            }
        });
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView te_message_title;
        TextView te_message_time;
        RelativeLayout re_user_message;
        OnItemClickListener mOnItemClickListener;


        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The holder itself is the item view's click listener, so the item-level callback
            // handles taps on the row as a whole.
            itemView.setOnClickListener(this);
            te_message_title = (TextView) itemView.findViewById(R.id.te_message_title);
            te_message_time = (TextView) itemView.findViewById(R.id.te_message_time);
            re_user_message = (RelativeLayout) itemView.findViewById(R.id.re_user_message);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position comes from getAdapterPosition at the moment of the tap.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }


}
