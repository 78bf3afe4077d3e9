/*
 * Shows the lines of a confirmed cart, one row per ComfirmCartDataCartinfoList entry. Each row
 * shows the supplier name after a fixed prefix, the goods image loaded with Glide, the goods name
 * and spec text, the price, the quantity, the postage, and two amounts from getGoods_fee and
 * getGoods_total. Labels and names go through MyjChineseConvertor.GetjChineseConvertor with the
 * context, while price, quantity and the two amounts are set without it. Row clicks reach the
 * OnItemClickListener through the holder, which gets it at bind time and reports its adapter
 * position.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.model.data.ComfirmCartDataCartinfoList;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class ShopBuyAdapter extends AllBaseAdapter<ComfirmCartDataCartinfoList, ShopBuyAdapter.DefaultViewHolder> {
    /**
     * Same reference the caller passed; every bind reads the entry at its index from it.
     */
    private List<ComfirmCartDataCartinfoList> titles;
    private OnItemClickListener mOnItemClickListener;
    Context mcontext;
    public ShopBuyAdapter(List<ComfirmCartDataCartinfoList> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext=context;
    }

    @Override
    public void notifyDataSetChanged(List<ComfirmCartDataCartinfoList> dataList) {
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_car_buy, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // TextUtils.isEmpty is true for both null and "", so in either case the row still gets the
        // bare prefix; the label is written on every bind and a recycled row never keeps the
        // previous shop's name.
        if(!TextUtils.isEmpty(titles.get(position).getSupplier_name())){
            holder.te_shop_name.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,"店铺名:"+titles.get(position).getSupplier_name()));
        }else{
            holder.te_shop_name.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,"店铺名:"));
        }
        // Three Glide requests go to the same view one after another; each into() replaces the
        // request pending on it, so only the last, with error image ic_launcher, remains in
        // effect.
        Glide.with(mcontext).load(titles.get(position).getOriginal_img()).into(holder.iv_item);
        Glide.with(mcontext)
                .load(titles.get(position).getOriginal_img())
                .placeholder(R.mipmap.ic_goods_fits_car)//占位图
                .into(holder.iv_item);
        // 请求url出错，显示的图片
        Glide.with(mcontext)
                .load(titles.get(position).getOriginal_img())
                .error(R.mipmap.ic_launcher)
                .into(holder.iv_item);
        holder.te_shop_name_car.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,titles.get(position).getGoods_name()));
        holder.te_shop_name_car_children.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,titles.get(position).getSpec_key_name()));
        // Price is handed to setText as returned, with no prefix and no conversion, unlike the fee
        // and total below.
        holder.te_shop_car_buy_price.setText(titles.get(position).getGoods_price());
        // Quantity is shown after an "x", e.g. a goods_num of 3 gives "x3".
        holder.te_shop_car_num.setText("x"+titles.get(position).getGoods_num());
        // Prefix and postage are joined before conversion, e.g. a postage of 10 gives the prefix
        // followed by 10.
        holder.te_pei_type_car_num.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,"快递:"+titles.get(position).getPostage()));
        // Fee and total are joined after the "¥:" prefix as returned, e.g. a total of 25.00 shows
        // as "¥:25.00".
        holder.te_pei_type_car_2.setText("¥:"+titles.get(position).getGoods_fee());
        holder.te_pei_type_car_3.setText("¥:"+titles.get(position).getGoods_total());
        // Refreshed on every bind since holders are reused across rows.
        holder.setOnItemClickListener(mOnItemClickListener);
    }


    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView te_shop_name;
        ImageView iv_item;
        TextView te_shop_name_car;
        TextView te_shop_name_car_children;
        TextView te_shop_car_buy_price;
        TextView te_shop_car_num;
        TextView te_pei_type_car_num;
        TextView te_pei_type_car_2;
        TextView te_pei_type_car_3;
        OnItemClickListener mOnItemClickListener;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The whole row is clickable and routes through onClick below.
            itemView.setOnClickListener(this);
            te_shop_name = itemView.findViewById(R.id.te_shop_name);
            // The image field is bound to the image_shop id in item_shop_car_buy, not to an id
            // named after the field.
            iv_item = itemView.findViewById(R.id.image_shop);
            te_shop_name_car = itemView.findViewById(R.id.te_shop_name_car);
            te_shop_name_car_children = itemView.findViewById(R.id.te_shop_name_car_children);
            te_shop_car_buy_price = itemView.findViewById(R.id.te_shop_car_buy_price);
            te_shop_car_num = itemView.findViewById(R.id.te_shop_car_num);
            te_pei_type_car_num = itemView.findViewById(R.id.te_pei_type_car_num);
            te_pei_type_car_2 = itemView.findViewById(R.id.te_pei_type_car_2);
            te_pei_type_car_3 = itemView.findViewById(R.id.te_pei_type_car_3);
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
