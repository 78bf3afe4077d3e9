/*
 * Shows a paged list of goods, each kept as a map from field name to value. Position 0 is a
 * recommend header with nothing bound, and every later position is a product row. addRecyclerData
 * replaces the list on page 1, appends on other pages, then refreshes the whole view. Product rows
 * read image_m_url, name, is_brand_goods, is_mbcoin_buy, buy_count, price and red_mbcoin from
 * their map. A tap passes the view, the position and the whole list to the OnClickListener set by
 * the caller.
 */
package com.elvavex.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvavex.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the header at position 0; TYPE_1 covers every other row.
     */
    private final int TYPE_0 = 0;
    private final int TYPE_1 = 1;

    /**
     * Owned by the adapter; pages are copied in with addAll, so later changes to a caller's list
     * do not reach it.
     */
    private List<Map<String, Object>> listMap = new ArrayList<>();

    public GoodsAdapter() {
    }

    /**
     * For example, page 1 with 10 maps leaves 10 rows, and page 2 with 10 more gives 20. Any
     * pageIndex other than 1 appends, and the parameter shadows the field, hence this.listMap.
     */
    public void addRecyclerData(List<Map<String, Object>> listMap, int pageIndex) {
        if (pageIndex == 1) {
            this.listMap.clear();
        }
        this.listMap.addAll(listMap);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listMap.size();
    }

    public View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }


    @Override
    public int getItemViewType(int position) {
        // Only the first row is a header, so the map at index 0 is counted in getItemCount but
        // never displayed.
        return position == 0 ? TYPE_0 : TYPE_1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType arrives as 0 or 1 and is passed through getItemViewType, which gives TYPE_0 for
        // 0 and TYPE_1 for 1, so the type is unchanged.
        int type = getItemViewType(viewType);
        RecyclerView.ViewHolder holder;
        switch (type) {
            case TYPE_1:
                View itemView = inflate(parent, R.layout.recycler_item);
                holder = new RecyclerHolder(itemView);
                break;
            case TYPE_0:
                itemView = inflate(parent, R.layout.recommend_item);
                holder = new RecommendHolder(itemView);
                break;
            default:
                // Cannot be reached while getItemViewType returns only TYPE_0 or TYPE_1.
                throw new IllegalArgumentException("Wrong type!");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header has no fields to bind, so only product rows are handled.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_1:
                onBindRecyclerHolder((RecyclerHolder) holder, position);
                break;
        }
    }

    private void onBindRecyclerHolder(RecyclerHolder holder, int position) {
        Map<String, Object> map = listMap.get(position);
        // Glide receives the raw Object stored under image_m_url, with high priority and full disk
        // caching.
        Glide.with(holder.itemView.getContext()).load(map.get("image_m_url"))
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.goodsImg);
        // Joining with an empty string turns a missing key into the text null rather than
        // throwing.
        holder.goodsName.setText(map.get("name") + "");
        // Compared as text, so both Boolean true and the string "true" match; a missing key
        // becomes "null" and takes the else branch.
        if (TextUtils.equals("true",map.get("is_brand_goods") + "")) {
            holder.goodsType.setText("品牌");
        }else {
            holder.goodsType.setText("不是品牌");
        }


        if (TextUtils.equals("true",map.get("is_mbcoin_buy") + "")) {
            holder.goodsBy.setText("包邮");
        }else {
            holder.goodsBy.setText("不包邮");
        }

        // buy_count is appended as is, so a missing key shows as null after the label.
        holder.goodsNum.setText("最近月销量" + map.get("buy_count"));
        holder.goodsPrice.setText(map.get("price") + "");
        holder.goodsRate.setText(map.get("red_mbcoin") + "");
    }


    /**
     * Product row holder; it is an inner class so onClick can read listMap and onClickListener
     * from the adapter.
     */
    private class RecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ImageView goodsImg;
        final TextView goodsName;
        final TextView goodsType;
        final TextView goodsBy;
        final TextView goodsNum;
        final TextView goodsPrice;
        final TextView goodsRate;

        public RecyclerHolder(View itemView) {
            super(itemView);
            goodsImg = (ImageView) itemView.findViewById(R.id.goods_img);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            goodsType = (TextView) itemView.findViewById(R.id.goods_type);
            goodsBy = (TextView) itemView.findViewById(R.id.goods_by);
            goodsNum = (TextView) itemView.findViewById(R.id.goods_num);
            goodsPrice = (TextView) itemView.findViewById(R.id.goods_price);
            goodsRate = (TextView) itemView.findViewById(R.id.goods_rate);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Every click falls to the default case, which passes getPosition() and the whole list
            // so the listener looks up the map itself. setOnClickListener must have been called
            // first, because the listener is used without a null check.
            switch (view.getId()) {
                default:
                    //listener监听
                    onClickListener.onClick(view, getPosition(), listMap);
            }
        }
    }

    /**
     * Header holder with no bound views; recommend_item is shown exactly as inflated.
     */
    private class RecommendHolder extends RecyclerView.ViewHolder {

        public RecommendHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * onClick
     */
    public interface OnClickListener {
        /**
         * Receives the tapped view, its adapter position and the adapter's full list, whose entry
         * at that position is the row's map.
         */
        void onClick(View view, int position, List<Map<String, Object>> listMap);
    }

    private OnClickListener onClickListener;

    /**
     * Stores the single listener that every product row's click calls.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


}
