/*
 * Shows offline order rows in a RecyclerView that is filled page by page, each row backed by a Map
 * of fields. addRecyclerData either replaces or extends the adapter's own list and then refreshes
 * every row. onBindViewHolder reads fixed keys from the map at each position. Taps on a row go
 * through the holder to the OnClickListener interface, which receives the tapped view, its
 * position and the whole backing list.
 */
package com.elvavex.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavex.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OfflineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Owned by the adapter: incoming pages are copied in with addAll. Later adds or removals in
     * the caller's list therefore do not change what is shown.
     */
    private List<Map<String,Object>> listMap = new ArrayList<>();
    private OnClickListener onClickListener;//点击事件

    public void addRecyclerData(List<Map<String,Object>> listMap,int pageIndex){
        // Page 1 starts over and any other index appends. For example, page 1 with 10 maps leaves
        // 10 rows, and page 2 with 10 more gives 20.
        if (pageIndex == 1){
            this.listMap.clear();
        }
        this.listMap.addAll(listMap);
        notifyDataSetChanged();
    }

    /**
     *设置点击事件
     */
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }


    /**
     * 返回总的item数量
     */
    @Override
    public int getItemCount() {
        return listMap.size();
    }


    public View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /**
     *创建和自定义的ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflate(parent, R.layout.offline_item);
        return new RecyclerHolder(itemView);
    }

    /**
     * View 渲染
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;

            Map<String, Object> map = listMap.get(position);

            // String concatenation turns a missing key into the text null rather than throwing.
            recyclerHolder.id.setText("订单编号："+map.get("order_id"));
            recyclerHolder.status.setText(""+map.get("pay_status_name"));
            recyclerHolder.price.setText(""+map.get("price"));
            recyclerHolder.ren.setText(""+map.get("name"));
            recyclerHolder.time.setText(""+map.get("createtime"));

    }




    /**
     * 自定义ViewHolder
     */
    private class RecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView id,status,price,ren,time,qx,wc;
        public RecyclerHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            id = (TextView) itemView.findViewById(R.id.offline_id);
            status = (TextView) itemView.findViewById(R.id.offline_status);
            price = (TextView) itemView.findViewById(R.id.offline_price);
            ren = (TextView) itemView.findViewById(R.id.offline_ren);
            time = (TextView) itemView.findViewById(R.id.offline_time);

            qx = (TextView) itemView.findViewById(R.id.offline_qx);
            wc = (TextView) itemView.findViewById(R.id.offline_wc);

        }



        /**
         * 点击事件
         */
        @Override
        public void onClick(View view) {
            view.getId();
            // The listener is called without a null check, so setOnClickListener must run before
            // any row can be tapped.
            onClickListener.onClick(view, getPosition(),listMap);

        }
    }


    /**
     * 定义接口
     */
    public interface OnClickListener{
        void onClick(View view, int position, List<Map<String, Object>> listMap);
    }



}
