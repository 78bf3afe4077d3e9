/*
 * Shows account records in a RecyclerView, one item_order row per OrderDataList with its memo,
 * amount and time, and the same icon background on every row. The memo passes through
 * MyjChineseConvertor with the adapter's context before display, while amount and time are shown
 * as given. notifyDataSetChanged(List) swaps the whole list and rebinds all rows.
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
import com.elvavex.android.model.data.OrderDataList;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.view.icon.CircleImageView;

import java.util.List;

/**
 * Account records in item_order rows (memo, amount, time) with the neutral record icon; the
 * variant of UserCenterOrderAdapter without an in/out icon choice.
 */
public class UserCenterOrderFAdapter extends AllBaseAdapter<OrderDataList, UserCenterOrderFAdapter.DefaultViewHolder> {

    /**
     * The caller's list, not copied; null counts as zero rows.
     */
    private List<OrderDataList> titles;
    /**
     * Passed to MyjChineseConvertor for each memo.
     */
    private final Context mcontext;

    public UserCenterOrderFAdapter(List<OrderDataList> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext = context;
    }

    @Override
    public void notifyDataSetChanged(List<OrderDataList> list) {
        this.titles = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        OrderDataList item = titles.get(position);
        // Set on every bind, so a recycled row never keeps a different background.
        holder.image_circle.setBackgroundResource(R.drawable.tz_circle);
        // The memo is converted again on each bind; no result is cached.
        holder.te_message.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext, item.getMemo()));
        holder.te_money.setText(item.getMoney());
        holder.te_time.setText(item.getMtime());
    }

    /**
     * Finds the four row views once per holder, so binding only sets values.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder {
        CircleImageView image_circle;
        TextView te_message;
        TextView te_money;
        TextView te_time;

        DefaultViewHolder(View itemView) {
            super(itemView);
            image_circle = (CircleImageView) itemView.findViewById(R.id.image_circle);
            te_message = (TextView) itemView.findViewById(R.id.te_message);
            te_money = (TextView) itemView.findViewById(R.id.te_money);
            te_time = (TextView) itemView.findViewById(R.id.te_time);
        }
    }
}
