/*
 * Lists the tracking steps of a WuliModel in a RecyclerView, one row per step showing its text and
 * time. Row 0 is drawn in the highlight color. The line above the first row and the line below the
 * last are hidden, so the dots form one timeline. notifyDataSetChanged(List) swaps in a new list
 * and rebinds every row.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavex.android.R;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.model.WuliModel;

import java.util.List;

/**
 * 物流跟踪：one row per tracking step (what happened and when), newest first as the server sends
 * them; the newest step is highlighted.
 */
public class AnotherAdapter extends AllBaseAdapter<WuliModel.DataBean.ResultTextBean, AnotherAdapter.DefaultViewHolder> {

    /**
     * The adapter's own reference, since the base class keeps no list. It may be null, which
     * counts as zero rows.
     */
    private List<WuliModel.DataBean.ResultTextBean> list;

    public AnotherAdapter(List<WuliModel.DataBean.ResultTextBean> list, Context context) {
        super(list, context);
        this.list = list;
    }

    @Override
    public void notifyDataSetChanged(List<WuliModel.DataBean.ResultTextBean> dataList) {
        // Takes the caller's list without copying it, so later changes to that list show up on the
        // next bind.
        this.list = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anotheradapter, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // Position 0 is treated as the newest step, so the order of the list decides which row is
        // highlighted.
        WuliModel.DataBean.ResultTextBean step = list.get(position);
        holder.contextTv.setText(step.getContext());
        holder.timeTv.setText(step.getTime());
        boolean newest = position == 0;
        holder.contextTv.setTextColor(newest ? Color.parseColor("#1aad19") : Color.parseColor("#666666"));
        holder.dotView.setBackgroundColor(newest ? Color.parseColor("#1aad19") : Color.parseColor("#cccccc"));
        // INVISIBLE keeps the line's space, so the dot stays in the same place on every row.
        holder.lineTopView.setVisibility(newest ? View.INVISIBLE : View.VISIBLE);
        // Example: with three steps, row 0 hides its top line, row 2 hides its bottom line, and
        // row 1 shows both. A single step hides both lines.
        holder.lineBottomView.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Looks up the row's views once, so binding only sets text, colors and visibility.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder {
        TextView contextTv;
        TextView timeTv;
        View dotView;
        View lineTopView;
        View lineBottomView;

        DefaultViewHolder(View itemView) {
            super(itemView);
            contextTv = (TextView) itemView.findViewById(R.id.anotheradapter_context);
            timeTv = (TextView) itemView.findViewById(R.id.anotheradapter_time);
            dotView = itemView.findViewById(R.id.anotheradapter_dot);
            lineTopView = itemView.findViewById(R.id.anotheradapter_line_top);
            lineBottomView = itemView.findViewById(R.id.anotheradapter_line_bottom);
        }
    }
}
