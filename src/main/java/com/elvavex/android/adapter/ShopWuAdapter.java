/*
 * Binds a list of order goods into item_shop_wu rows, each showing an image, name, spec name, a
 * price line and a quantity. The adapter keeps the list reference passed to the constructor and
 * also hands it to AllBaseAdapter, so the row count and bound data follow later changes to that
 * list once the RecyclerView refreshes. Row clicks go through DefaultViewHolder, which forwards
 * the holder's current adapter position to the OnItemClickListener set on the adapter. The
 * listener is copied into each holder at bind time, so a listener set after binding reaches
 * existing rows only when they are bound again.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.model.ShopOrderModel;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class ShopWuAdapter extends AllBaseAdapter<ShopOrderModel.DataBean.CartBean.ShopsBean.GoodsBean, ShopWuAdapter.DefaultViewHolder> {

    private List<ShopOrderModel.DataBean.CartBean.ShopsBean.GoodsBean> titles;
    private OnItemClickListener mOnItemClickListener;

    
    Context mcontext;

    public ShopWuAdapter(List<ShopOrderModel.DataBean.CartBean.ShopsBean.GoodsBean> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext = context;
    }

    @Override
    public void notifyDataSetChanged(List<ShopOrderModel.DataBean.CartBean.ShopsBean.GoodsBean> dataList) {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this. mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_wu, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // The price format is chosen in order: an is_mbcoin_buy of "true" wins over is_xyl_goods.
        // Comparing with "true".equals makes a null flag count as false.
        ShopOrderModel.DataBean.CartBean.ShopsBean.GoodsBean entity = titles.get(position);
        Glide.with(mcontext).load(titles.get(position).getImg_s_url()).into(holder.imaeg_sahop);
        Glide.with(mcontext).load(titles.get(position).getImg_s_url()).placeholder(R.mipmap.ic_launcher).into(holder.imaeg_sahop);
        Glide.with(mcontext).load(titles.get(position).getImg_s_url()).error(R.mipmap.ic_launcher).into(holder.imaeg_sahop);
        holder.te_shop_w_name.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext, titles.get(position).getName()));
        holder.te_shop_w_name_s.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext, titles.get(position).getSpec_name()));
        if ("true".equals(titles.get(position).getIs_mbcoin_buy())) {
            // Example: price 99 and buy_mbcoin 10 give "¥:99 + 算力:10".
            holder.te_shop_w_name_price.setText("¥:" + titles.get(position).getPrice() + " + 算力:" + titles.get(position).getBuy_mbcoin());

        } else if("true".equals(titles.get(position).getIs_xyl_goods())){
            // For xyl goods the buy type picks the format. Any value other than "1", "2" or "3"
            // sets no price text in this bind.
            switch (titles.get(position).getXyl_buy_type()){
                case "1":
                    holder.te_shop_w_name_price.setText("¥:" + entity.getPrice() + " + 算力:" +entity.getBuy_mbcoin());
                    break;
                case "2":
                    // Type "2" shows buy_advance after 通证 in place of a cash price.
                    holder.te_shop_w_name_price.setText("通证" + entity.getBuy_advance() + " + 算力:" + entity.getBuy_mbcoin());
                    break;
                case "3":
                    holder.te_shop_w_name_price.setText("¥:" + entity.getPrice());
                    break;
            }
        }else {
            holder.te_shop_w_name_price.setText("¥:" + titles.get(position).getPrice());
        }
        // The quantity gets an x prefix, so nums 3 shows "x3".
        holder.te_shop_num.setText("x" + titles.get(position).getNums());
        // Pushes the adapter's current listener into the holder on every bind, because holders are
        // reused across positions.
        holder.setOnItemClickListener(mOnItemClickListener);
    }



    /**
     * Looks up the row's views once, when the holder is created, and turns a click anywhere on the
     * row into an item-position callback.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        OnItemClickListener mOnItemClickListener;
        TextView te_shop_w_name;
        TextView te_shop_w_name_s;
        TextView te_shop_w_name_price;
        TextView te_shop_num;
        ImageView imaeg_sahop;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imaeg_sahop = (ImageView) itemView.findViewById(R.id.imaeg_sahop);
            te_shop_w_name = (TextView) itemView.findViewById(R.id.te_shop_w_name);
            te_shop_w_name_s = (TextView) itemView.findViewById(R.id.te_shop_w_name_s);
            te_shop_w_name_price = (TextView) itemView.findViewById(R.id.te_shop_w_name_price);
            te_shop_num = (TextView) itemView.findViewById(R.id.te_shop_num);

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener){
            this. mOnItemClickListener = onItemClickListener;
        }
        @Override
        public void onClick(View view) {
            // Clicks do nothing until a listener has been set. getAdapterPosition gives the
            // position at click time, which can differ from the bind-time position after items
            // move.
            if (mOnItemClickListener != null){
                mOnItemClickListener.
                        onItemClick(getAdapterPosition());
            }
        }
    }
}
