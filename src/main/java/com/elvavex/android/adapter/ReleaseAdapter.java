/*
 * Shows released items as rows of title and publication time, backed by Maps held in the adapter's
 * own list. addRecyclerData clears that list for page 1 and appends for later pages, then
 * refreshes all rows. Taps on a row reach the OnClickListener with the view, its position and the
 * full list.
 */
package com.elvavex.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavex.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReleaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<Map<String,Object>> listMap = new ArrayList<>();
    private OnClickListener onClickListener;//点击事件

    /**
     * addAll copies the incoming maps into listMap, so the caller can reuse its list for the next
     * page. A page 1 of 8 maps followed by 8 more on page 2 gives 16 rows.
     */
    public void addRecyclerData(List<Map<String,Object>> listMap,int pageIndex){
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
        View itemView = inflate(parent, R.layout.release_item);
        return new RecyclerHolder(itemView);
    }

    /**
     * View 渲染
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;

            Map<String, Object> map = listMap.get(position);

            // Reads only the title and pubtime keys; through concatenation, a missing key displays
            // as the text null.
            recyclerHolder.title.setText(""+map.get("title"));
            recyclerHolder.time.setText(""+map.get("pubtime"));

    }




    /**
     * 自定义ViewHolder
     */
    private class RecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title,time;
        ImageView img;
        public RecyclerHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            img = (ImageView) itemView.findViewById(R.id.release_img);

            title = (TextView) itemView.findViewById(R.id.release_title);
            time = (TextView) itemView.findViewById(R.id.release_time);


        }



        /**
         * 点击事件
         */
        @Override
        public void onClick(View view) {
            view.getId();
            // Passing listMap lets the receiver read the map at position without keeping its own
            // copy. The listener must be set first, since it is not null-checked.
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
