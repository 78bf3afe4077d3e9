/*
 * Copies the seven views of one comment-list row into a CommentListAdapter.ViewHolder and clears
 * them on unbind, which may run only once per binding.
 */
package com.elvavex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.elvavex.android.flowtaglayout.FlowTagLayout;

public class CommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommentListAdapter.ViewHolder target;

    /**
     * Each required lookup throws, naming the field, if item_comment_list lacks the id or the view
     * has another type. flComment is filled from the img_tag_list id, not from a matching name.
     */
    @UiThread
    public CommentListAdapter$ViewHolder_ViewBinding(CommentListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.sxTv = Utils.findRequiredViewAsType(source, R.id.sx_tv, "field 'sxTv'", TextView.class);
        target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
        target.flComment = Utils.findRequiredViewAsType(source, R.id.img_tag_list, "field 'flComment'", FlowTagLayout.class);
        target.replyContentTv = Utils.findRequiredViewAsType(source, R.id.reply_content_tv, "field 'replyContentTv'", TextView.class);
        target.replayLay = Utils.findRequiredViewAsType(source, R.id.replay_lay, "field 'replayLay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes any repeated unbind throw at the null check instead of
        // nulling fields twice.
        CommentListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobileTv = null;
        target.timeTv = null;
        target.sxTv = null;
        target.commentContent = null;
        target.flComment = null;
        target.replyContentTv = null;
        target.replayLay = null;
    }
}
