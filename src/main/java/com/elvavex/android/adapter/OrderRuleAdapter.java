/*
 * Lists order rows, each a Map of fields, showing shop name, payment status, a product image
 * loaded with Glide, product name, price, quantity and amount. Data arrives through
 * addRecyclerData, where page 1 replaces the list and later pages append, followed by a full
 * refresh. Each row's holder forwards taps on the item view to the adapter's OnClickListener,
 * together with the position and the full backing list.
 */
package com.elvavex.android.adapter;

import android.support.v7.widget.RecyclerView;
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

public class OrderRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<Map<String,Object>> listMap = new ArrayList<>();
    private OnClickListener onClickListener;//点击事件

    /**
     * Incoming maps are copied into the adapter's own list. For example, page 1 with 5 entries
     * gives 5 rows, and page 2 with 5 more gives 10.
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
        View itemView = inflate(parent, R.layout.orderr_fragment_item);
        return new RecyclerHolder(itemView);
    }

    /**
     * View 渲染
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerHolder recyclerHolder = (RecyclerHolder) holder;

            Map<String, Object> map = listMap.get(position);
            // The field named mobile receives shop_name. Every text here is built by string
            // concatenation, so a missing key shows as null.
            recyclerHolder.mobile.setText(""+map.get("shop_name"));
            recyclerHolder.status.setText(""+map.get("pay_status_name"));

            // Glide shows the launcher icon while loading and again if the load fails. Glide.into
            // replaces any request still pending on a recycled ImageView, so the row ends up with
            // this row's image rather than an earlier one.
            Glide.with(recyclerHolder.itemView.getContext())
                    .load(map.get("image_s_url"))
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                    .into(recyclerHolder.img);

            recyclerHolder.name.setText(""+map.get("name"));
            recyclerHolder.price.setText(""+map.get("price"));
            // The same nums value is shown twice: with nums 3, nums1 reads X3 and nums2 wraps it
            // as 共3件.
            recyclerHolder.nums1.setText("X"+map.get("nums"));
            recyclerHolder.nums2.setText("共"+map.get("nums")+"件");

            // Only amount comes from the map; the shipping part is constant text appended after
            // it.
            recyclerHolder.amount.setText(""+map.get("amount")+"(含运费：0.000)");

            // time 和 id 未在布局中绑定，可能为空
            if (recyclerHolder.time != null) {
                recyclerHolder.time.setText(""+map.get("createtime"));
            }
            if (recyclerHolder.id != null) {
                recyclerHolder.id.setText("订单编号："+map.get("order_id"));
            }

    }




    /**
     * 自定义ViewHolder
     */
    private class RecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView id,time,mobile,status,name,price,nums1,nums2,amount;
        ImageView img;
        public RecyclerHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            mobile = (TextView) itemView.findViewById(R.id.orderr_mobile);
            status = (TextView) itemView.findViewById(R.id.orderr_status);
            img = (ImageView) itemView.findViewById(R.id.orderr_img);
            name = (TextView) itemView.findViewById(R.id.orderr_name);
            price = (TextView) itemView.findViewById(R.id.orderr_price);
            nums1 = (TextView) itemView.findViewById(R.id.orderr_nums1);
            nums2 = (TextView) itemView.findViewById(R.id.orderr_nums2);
            amount = (TextView) itemView.findViewById(R.id.orderr_amount);

        }



        /**
         * 点击事件
         */
        @Override
        public void onClick(View view) {
            view.getId();
            // Invoked without a null check, so a listener must be set before any row is tapped.
            // getPosition is read at tap time.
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
