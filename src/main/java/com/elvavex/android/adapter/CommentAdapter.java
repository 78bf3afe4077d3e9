/*
 * Drives a RecyclerView form where each list item gets its image, a good/neutral/bad rating, a
 * text box, an anonymous checkbox and a row of picture tags. Checkbox states live in four maps
 * keyed by row position and are copied onto the boxes on every bind. The listeners write each
 * choice back into both the maps and the item objects. Each checkbox change ends in specialUpdate,
 * which posts a full refresh so the three rating boxes redraw as mutually exclusive. Tag taps go
 * to the OnStatusListener given through setOnStatusListener.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvavex.android.R;
import com.elvavex.android.activity.entity.OrderListEntity;
import com.elvavex.android.flowtaglayout.FlowTagLayout;
import com.elvavex.android.flowtaglayout.OnTagSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 发表评论，CommentAdapter.
 */

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    /**
     * Items are changed in place, so typed text, rating and anonymous choices end up in the
     * caller's own list objects.
     */
    private List<OrderListEntity.DataBean.ListBean.ItemsBean> list;
    private Context context;
    /**
     * Per-position checked state for the good, neutral, bad and anonymous boxes. A recycled box is
     * redrawn from these maps, not from its previous state.
     */
    private Map<Integer, Boolean> checkStatusGood;
    private Map<Integer, Boolean> checkStatusNe;
    private Map<Integer, Boolean> checkStatusBad;
    private Map<Integer, Boolean> checkStatusNm;
    /**
     * These fields hold the most recent choice across all rows and are copied into the item being
     * edited.
     */
    private String commentType;
    private String anonymousType;
    private OnStatusListener onStatusListener;
    private List<String> typeList = new ArrayList<>();

    public CommentAdapter(List<OrderListEntity.DataBean.ListBean.ItemsBean> list, Context context) {
        this.list = list;
        this.context = context;

        checkStatusGood = new HashMap<>();
        checkStatusNe = new HashMap<>();
        checkStatusBad = new HashMap<>();
        checkStatusNm = new HashMap<>();
        // Entries exist only for positions present at construction; every row starts with good
        // checked and the other boxes unchecked.
        for (int i = 0; i < list.size(); i++) {
            checkStatusGood.put(i, true);
            checkStatusNe.put(i, false);
            checkStatusBad.put(i, false);
            checkStatusNm.put(i, false);
        }

    }

    public void setOnStatusListener(OnStatusListener onStatusListener) {
        this.onStatusListener = onStatusListener;
    }

    @Override
    public CommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommentAdapter.ViewHolder viewHolder = new CommentAdapter.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        Glide.with(context).load(list.get(i).getImage_s_url())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.goodsImg);

        // single-selection mode
        holder.flComment.setTagCheckedMode(1);
        // A new TagAdapter is built on every bind, so a recycled tag row shows only this item's
        // commentImgs.
        TagAdapter<String> mSizeTagAdapter1 = new TagAdapter<>(context);
        holder.flComment.setAdapter(mSizeTagAdapter1);
        mSizeTagAdapter1.onlyAddAll(list.get(i).getCommentImgs());
        holder.flComment.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Only the first selected index is read. An empty-string entry calls
                // onSetStatusListener with the row; any other entry calls onDeleteListener with
                // the row and tag index. The listener must be set before a tag is tapped, since it
                // is used without a null check.
                if (list.get(i).getCommentImgs().get(selectedList.get(0)).equals("")) {
                    onStatusListener.onSetStatusListener(i);
                } else {
                    onStatusListener.onDeleteListener(i, selectedList.get(0));
                }
            }
        });
        // The watcher is added only on the first bind of this EditText, detected by its still-null
        // tag. Because the view is reused for other rows, the watcher reads the current row from
        // the tag instead of capturing i.
        if (holder.contentEdt.getTag() == null) holder.contentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !("").equals(s)) {
                    int i = (int) holder.contentEdt.getTag();
                    list.get(i).setCommentContent(s.toString());
                }
            }
        });
        // The tag must change before setText, because setText fires the watcher, which stores the
        // text into the item at the tag's position. With the old tag, this row's text would be
        // written into the previously bound row.
        holder.contentEdt.setTag(i);
        holder.contentEdt.setText(list.get(i).getCommentContent());

        // Each listener is removed before setChecked, so restoring a recycled box does not fire a
        // listener that still captures the old position.
        holder.hpCb.setOnCheckedChangeListener(null);
        holder.hpCb.setChecked(checkStatusGood.get(i));
        holder.zpCb.setOnCheckedChangeListener(null);
        holder.zpCb.setChecked(checkStatusNe.get(i));
        holder.cpCb.setOnCheckedChangeListener(null);
        holder.cpCb.setChecked(checkStatusBad.get(i));
        holder.nmCb.setOnCheckedChangeListener(null);
        holder.nmCb.setChecked(checkStatusNm.get(i));

        // A fresh typeList is made on each pick so that items given a list earlier keep their own
        // list. Unchecking only clears the flag and blanks the item's commentType.
        holder.hpCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (holder.hpCb.isChecked()) {
                    commentType = "good";
                    checkStatusGood.put(i, isChecked);
                    checkStatusNe.put(i, false);
                    checkStatusBad.put(i, false);
                    typeList = new ArrayList<>();
                    typeList.add(commentType);
                    list.get(i).setCommentType(commentType);
                    list.get(i).setCommentTypeList(typeList);
                } else if (!holder.hpCb.isChecked()) {
                    commentType = "";
                    list.get(i).setCommentType(commentType);
                    checkStatusGood.put(i, isChecked);
                }
                specialUpdate();
            }
        });

        // Example: on row 0 right after construction, checking zpCb gives Ne=true, Good=false,
        // Bad=false. The item gets "neutral" and ["neutral"], and the posted refresh then unchecks
        // hpCb on screen.
        holder.zpCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (holder.zpCb.isChecked()) {
                    commentType = "neutral";
                    checkStatusNe.put(i, isChecked);
                    checkStatusGood.put(i, false);
                    checkStatusBad.put(i, false);
                    if (TextUtils.isEmpty(commentType)) {
                        commentType = "neutral";
                    }
                    list.get(i).setCommentType(commentType);
                    typeList = new ArrayList<>();
                    typeList.add(commentType);
                    list.get(i).setCommentTypeList(typeList);
                } else if (!holder.zpCb.isChecked()) {
                    commentType = "";
                    list.get(i).setCommentType(commentType);
                    checkStatusNe.put(i, isChecked);
                }
                specialUpdate();
            }
        });

        holder.cpCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (holder.cpCb.isChecked()) {
                    commentType = "bad";
                    checkStatusBad.put(i, isChecked);
                    checkStatusGood.put(i, false);
                    checkStatusNe.put(i, false);
                    if (TextUtils.isEmpty(commentType)) {
                        commentType = "bad";
                    }
                    list.get(i).setCommentType(commentType);
                    typeList = new ArrayList<>();
                    typeList.add(commentType);
                    list.get(i).setCommentTypeList(typeList);
                } else if (!holder.cpCb.isChecked()) {
                    commentType = "";
                    list.get(i).setCommentType(commentType);
                    checkStatusBad.put(i, isChecked);
                }
                specialUpdate();
            }
        });

        // The anonymous box is outside the rating group. The item receives "1" when the box is
        // checked and "0" when it is not.
        holder.nmCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (holder.nmCb.isChecked()) {
                    anonymousType = "1";
                    checkStatusNm.put(i, isChecked);
                } else if (!holder.nmCb.isChecked()) {
                    anonymousType = "0";
                    checkStatusNm.put(i, isChecked);
                }
                list.get(i).setAnonymousType(anonymousType);
                specialUpdate();
            }
        });
    }

    /**
     * The Handler is tied to the calling thread's looper. notifyDataSetChanged is therefore posted
     * rather than called inline, so the list rebinds only after the checked-change callback has
     * returned.
     */
    private void specialUpdate() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        };
        handler.post(r);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the item id.
        return i;
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated
     * CommentAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.hp_cb)
        CheckBox hpCb;
        @BindView(R.id.zp_cb)
        CheckBox zpCb;
        @BindView(R.id.cp_cb)
        CheckBox cpCb;
        @BindView(R.id.content_edt)
        EditText contentEdt;
        @BindView(R.id.fl_comment)
        FlowTagLayout flComment;
        @BindView(R.id.nm_cb)
        CheckBox nmCb;
        @BindView(R.id.item_lay)
        LinearLayout itemLay;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is the adapter row, and tagPosition is the index into that item's commentImgs.
     */
    public interface OnStatusListener {
        void onSetStatusListener(int position);

        void onDeleteListener(int position, int tagPosition);
    }
}
