/*
 * Paged list adapter where each row is a loosely typed Map, read by fixed keys for the image,
 * name, sales count, price and red_mbcoin. addRecyclerData either replaces or extends the backing
 * list depending on the page index, then refreshes every row. A tap anywhere on a row is reported
 * through the nested OnClickListener along with the position and the backing list itself.
 */
package com.elvavex.android.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvavex.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntoDpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 适配器数据
     */
    private List<Map<String, Object>> listMap = new ArrayList<>();

    //region 对外方法

    public IntoDpAdapter() {

    }

    /**
     * 添加列表数据
     *
     * @param listMap
     * @param index   页索引
     */
    public void addRecyclerData(List<Map<String, Object>> listMap, int index) {
        // Page 1 starts over and any other index appends; loading page 1 with 10 rows and then
        // page 2 with 10 gives 20, and loading page 1 again drops back to 10.
        if (index == 1) this.listMap.clear();
        this.listMap.addAll(listMap);
        // A full refresh rebinds every row, even when only one page was appended.
        notifyDataSetChanged();
    }

    //endregion 对外方法


    //region 实现RecyclerView的方法

    /**
     * 获取条目数量
     *
     * @return the number of items in the model list
     */
    @Override
    public int getItemCount() {
        return listMap.size();
    }


    /**
     * 填充View 操作
     *
     * @param parent
     * @param layoutId 需要填充的Layout_Id
     * @return 填充好，可直接使用的 View
     */
    public View inflate(ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * 创建进行缓存布局
     *
     * @return 根据ViewType 进行 除 Layout外的 操作，如果不需要，可以不对ViewType 进行判断
     * {@link #getItemViewType(int)}
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one layout is used, so viewType is ignored.
        View view = inflate(parent, R.layout.idp_fragment_item);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
        Map<String, Object> map = listMap.get(position);

        Glide.with(recyclerHolder.itemView.getContext())
                .load(map.get("image_s_url"))
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(recyclerHolder.img);

        // Appending "" turns whatever Object is stored into text, so a missing key shows as
        // "null".
        recyclerHolder.name.setText(map.get("name") + "");
        recyclerHolder.num.setText("最近销量:" + map.get("buy_count"));
        recyclerHolder.price1.setText("¥::" + map.get("price"));
        recyclerHolder.price2.setText(map.get("red_mbcoin") + "");
    }

    //endregion 实现RecyclerView的方法

    //region 本页接口

    public interface OnClickListener {
        /**
         * Receives the tapped view, its position and the adapter's own list object, so the
         * listener can read the row's map directly.
         */
        void onClick(View view, int id, List<Map<String, Object>> listMap);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    //endregion 本页接口

    //region 本页内部类

    private class RecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView img;
        TextView name;
        TextView num;
        TextView price1;
        TextView price2;
        RelativeLayout re_content;


        public RecyclerHolder(View itemView) {
            super(itemView);
            // The holder itself listens for taps on the whole row.
            itemView.setOnClickListener(this);

            img = (ImageView) itemView.findViewById(R.id.dp_fgt_img);
            name = (TextView) itemView.findViewById(R.id.dp_fgt_name);
            num = (TextView) itemView.findViewById(R.id.dp_fgt_num);
            price1 = (TextView) itemView.findViewById(R.id.dp_fgt_price1);
            price2 = (TextView) itemView.findViewById(R.id.dp_fgt_price2);
            re_content = (RelativeLayout) itemView.findViewById(R.id.re_content);

        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (onClickListener != null) {
                // listMap is the outer adapter's field, reachable because RecyclerHolder is a
                // non-static inner class; nothing happens when no listener is set.
                onClickListener.onClick(view, getPosition(), listMap);
            }
        }
    }

    //endregion 本页内部类
}
