/*
 * Binds MessageDataList entries to RecyclerView rows that show a converted title and a publication
 * time. The list given to the constructor drives both the row count and each bind. Each row has
 * two click paths. The whole item view reports its adapter position to an optional
 * OnItemClickListener. The re_user_message layout opens MessageDetailsActivity for that row's
 * article.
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
import com.elvavex.android.activity.usercenter.MessageDetailsActivity;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.model.MessageDataList;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class MessageAdapter extends AllBaseAdapter<MessageDataList, MessageAdapter.DefaultViewHolder> {


    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder index straight into it, so
     * positions must stay within its current size, and a null list yields zero rows.
     */
    private List<MessageDataList> titles;
    Context mcontext;
    private OnItemClickListener mOnItemClickListener;


    public MessageAdapter(List<MessageDataList> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext = context;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    @Override

    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override public void notifyDataSetChanged(List<MessageDataList> dataList) {
    }


    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
    }


    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {


        // Before display, the title passes through MyjChineseConvertor with the adapter's context.
        // The time is shown exactly as getPubtime returns it.
        holder.te_message_title.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext, titles.get(position).getTitle()));
        holder.te_message_time.setText(titles.get(position).getPubtime());
        // Holders are recycled across positions, so the listener is reassigned on every bind. It
        // may be null, which the holder's onClick checks.
        holder.setOnItemClickListener(mOnItemClickListener);
        holder.re_user_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, MessageDetailsActivity.class);
                // Reads the position captured when this row was bound and sends that entry's
                // article id under the key article_id.
                intent.putExtra("article_id",titles.get(position).getArticle_id());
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
                // getAdapterPosition is read at tap time, so it gives the row's current place in
                // the adapter rather than its bind-time position.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }


}
