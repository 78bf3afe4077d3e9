/*
 * Shows a cart grouped by shop: each row has the shop name, the sum of the shop's shipping money
 * values, and a nested SwipeMenuRecyclerView listing that shop's goods through a ShopWuAdapter.
 * The nested list is rebuilt on every bind with a new LinearLayoutManager, a copied goods list and
 * a new ShopWuAdapter, replacing whatever the recycled holder showed before. The fields
 * linearLayoutManager, goodsBeans and shopWuAdapter hold only the objects from the most recent
 * bind. Row clicks reach the OnItemClickListener through the holder at its adapter position.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavex.android.R;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.model.ShopOrderModel;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.view.selected.SingleSelectView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderAdapter extends AllBaseAdapter<ShopOrderModel.DataBean.CartBean.ShopsBean, ShopOrderAdapter.DefaultViewHolder> {
    private List<ShopOrderModel.DataBean.CartBean.ShopsBean> titles;
    private OnItemClickListener mOnItemClickListener;
    Context mcontext;
    /**
     * Overwritten on each bind, so it holds the goods of the last row bound, not of any particular
     * row.
     */
    private List<ShopOrderModel.DataBean.CartBean.ShopsBean.GoodsBean> goodsBeans;
    ShopWuAdapter shopWuAdapter;
    LinearLayoutManager linearLayoutManager;
    private SingleSelectView selectedHouseDetailAge;
    ArrayList<String> HouseDetailHouseAgelist = new ArrayList<>();
    public ShopOrderAdapter(List<ShopOrderModel.DataBean.CartBean.ShopsBean> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext=context;
    }

    @Override
    public void notifyDataSetChanged(List<ShopOrderModel.DataBean.CartBean.ShopsBean> dataList) {
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_order, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        holder.tr_shop_name.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,titles.get(position).getShop_name()));
        // getShippings() must not be null. An empty list clears te_pay_name so a recycled view
        // shows no stale total.
        if(titles.get(position).getShippings().size()>0){
            // Each money string is parsed as a double and cut to int before adding, so fractions
            // drop per entry: "12.5" and "3.9" add 12 + 3 and show "15元"; a non-numeric string
            // makes parseDouble throw NumberFormatException.
            int money=0;
            for(int i=0;i<titles.get(position).getShippings().size();i++){
                String p=titles.get(position).getShippings().get(i).getMoney();
                money=money+(int)Double.parseDouble(p);
                // Rewritten on every pass of the loop; after the last pass it holds the full
                // total.
                holder.te_pay_name.setText(money+"元");
            }
        }else{
            holder.te_pay_name.setText("");
        }
        holder.setOnItemClickListener(mOnItemClickListener);
        // setLayoutManager replaces the manager from the holder's previous binding with a fresh
        // vertical one.
        linearLayoutManager = new LinearLayoutManager(mcontext);//这里用线性显示 类似于listview
        holder.swipe_order.setLayoutManager(linearLayoutManager);
        // Goods are copied into a new list, so the nested adapter does not share the shop entry's
        // list; getGoods() must not be null, or addAll throws NullPointerException.
        goodsBeans =new ArrayList<>();
        goodsBeans.addAll(titles.get(position).getGoods());
        shopWuAdapter =new ShopWuAdapter(goodsBeans,mcontext);
        // Setting a new adapter drops the nested rows of the holder's previous shop.
        holder.swipe_order.setAdapter(shopWuAdapter);
    }


    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tr_shop_name;
        RelativeLayout re_pay_type;
        TextView te_pay_name;
        /**
         * Nested list for this shop's goods, filled in onBindViewHolder.
         */
        SwipeMenuRecyclerView swipe_order;
        OnItemClickListener mOnItemClickListener;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The whole row is clickable; taps inside the nested list are handled by that list
            // first.
            itemView.setOnClickListener(this);
            tr_shop_name = itemView.findViewById(R.id.tr_shop_name);
            re_pay_type = itemView.findViewById(R.id.re_pay_type);
            te_pay_name = itemView.findViewById(R.id.te_pay_name);
            swipe_order = itemView.findViewById(R.id.swipe_order);
        }
        public void setOnItemClickListener(OnItemClickListener onItemClickListener){
            this.mOnItemClickListener = onItemClickListener;
        }
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener!=null){
                // Reports the live adapter position, which can be RecyclerView.NO_POSITION during
                // a pending layout update.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
