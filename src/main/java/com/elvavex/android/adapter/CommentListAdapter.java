/*
 * Shows existing comments read-only. Each row gets the masked mobile number, time, spec name, text
 * and a tag row of rate pictures, plus a reply block only when the comment has a reply. Nothing is
 * written back to the list, and the listener set by setOnStatusListener is never called by this
 * adapter's code.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.CommentListEntity;
import com.elvavex.android.flowtaglayout.FlowTagLayout;

import java.util.List;

/**
 * <p>
 * 评论列表，  CommentListAdapter.
 */

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {

    private List<CommentListEntity.DataBean.ListBean> list;
    private Context context;
    private String commentType;
    private String anonymousType;
    private CommentListAdapter.OnStatusListener onStatusListener;

    /**
     * The list is kept by reference, so later changes to it appear once the caller notifies the
     * adapter.
     */
    public CommentListAdapter(List<CommentListEntity.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;

    }

    public void setOnStatusListener(CommentListAdapter.OnStatusListener onStatusListener) {
        this.onStatusListener = onStatusListener;
    }

    @Override
    public CommentListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommentListAdapter.ViewHolder viewHolder = new CommentListAdapter.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_comment_list, parent, false));
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        CommentListEntity.DataBean.ListBean listBean = list.get(i);
        holder.mobileTv.setText(listBean.getHide_mobile());
        holder.timeTv.setText(listBean.getCreated_time());
        holder.sxTv.setText(listBean.getSpec_name());
        holder.commentContent.setText(listBean.getContent());
        // single-selection mode
        holder.flComment.setTagCheckedMode(1);
        // A fresh TagProductAdapter on each bind keeps a recycled row from showing another
        // comment's pictures.
        TagProductAdapter mSizeTagAdapter1 = new TagProductAdapter(context);
        holder.flComment.setAdapter(mSizeTagAdapter1);
        mSizeTagAdapter1.onlyAddAll(list.get(i).getRate_pic());

        // is_reply must be non-null, since equals is called on it, and only "1" shows the reply.
        // Both branches set visibility because a recycled row may still carry the previous
        // comment's state.
        if (listBean.getIs_reply().equals("1")) {
            holder.replayLay.setVisibility(View.VISIBLE);
            holder.replyContentTv.setText(listBean.getReply_data().getReply_content());
        } else {
            holder.replayLay.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Unlike CommentAdapter's holder, this is an inner class; ButterKnife.bind fills its fields
     * through the generated binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mobile_tv)
        TextView mobileTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.sx_tv)
        TextView sxTv;
        @BindView(R.id.comment_content)
        TextView commentContent;
        @BindView(R.id.img_tag_list)
        FlowTagLayout flComment;
        @BindView(R.id.replay_lay)
        LinearLayout replayLay;
        @BindView(R.id.reply_content_tv)
        TextView replyContentTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same shape as CommentAdapter.OnStatusListener, but a separate type, so one implementation
     * cannot serve both adapters.
     */
    public interface OnStatusListener {
        void onSetStatusListener(int position);

        void onDeleteListener(int position, int tagPosition);
    }
}
