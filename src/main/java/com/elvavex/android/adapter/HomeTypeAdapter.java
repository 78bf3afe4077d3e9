/*
 * Binds goods rows in a search result list. Each row shows a remote image, a name that may carry a
 * red brand badge, the sales count, a price line whose form depends on the goods' purchase flags,
 * and a struck-through original price when there is one. The list passed to the constructor is
 * stored in titles and handed to the base class, and every bind reads from it. There are two click
 * paths. The bottom area opens ProductDetailsActivity directly, while a tap on the whole row goes
 * through the holder to the OnItemClickListener set on the adapter.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvavex.android.R;
import com.elvavex.android.activity.home.ProductDetailsActivity;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.model.data.HomeTypeModelDataGoodsList;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.StringUtil;
import com.elvavex.android.widget.RoundBackgroundColorSpan;

import java.util.List;

public class HomeTypeAdapter extends AllBaseAdapter<HomeTypeModelDataGoodsList, HomeTypeAdapter.DefaultViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * This is the same list object the base class receives, and getItemCount and every bind read
     * it, so the rows reflect whatever that list holds.
     */
    private List<HomeTypeModelDataGoodsList> titles;
    Context mcontext;

    public HomeTypeAdapter(List<HomeTypeModelDataGoodsList> titles, Context context) {
        super(titles,context);
        this.titles = titles;
        this.mcontext = context;
    }

    /**
     * Passing a new list here changes nothing, because titles still points at the list from the
     * constructor and no refresh is triggered.
     */
    @Override
    public void notifyDataSetChanged(List<HomeTypeModelDataGoodsList> datalist) {
        //不调用父类的 刷新 方法
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter instead of an exception.
        return titles != null ? titles.size() : 0;
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_search_recycler_item, viewGroup, false);

        return new DefaultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder viewHolder, final int position) {

        // The placeholder and the error image are the same resource, so a slow load and a failed
        // one look alike; DiskCacheStrategy.ALL caches both the source and the resized image.
        Glide.with(viewHolder.itemView.getContext())
                .load(titles.get(position).getImage_m_url())
                .placeholder(R.mipmap.ic_launcher_error)
                .error(R.mipmap.ic_launcher_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.goods_img);

        final HomeTypeModelDataGoodsList entity = titles.get(position);
        // The badge text stays empty unless the brand flag is exactly the string "true", and the
        // name is appended after it, so the badge always takes the first characters.
        String spstring = "";
        if (TextUtils.equals("true", titles.get(position).getIs_brand_goods())) {
            spstring = "品牌";
        }

        SpannableString spString = new SpannableString(spstring + titles.get(position).getName());

        // With no badge this span covers 0..0 and paints nothing; for a brand item named "Tea" the
        // text becomes 品牌Tea, and characters 0 and 1 get the red rounded background with white
        // text.
        spString.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#ef0d0f"), Color.parseColor("#FFFFFF")),
                0, spstring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (TextUtils.equals("true", titles.get(position).getIs_brand_goods())) {
            // The fixed end index 2 matches the two-character badge, and the size of 40 is in
            // pixels, not scaled for density.
            spString.setSpan(new AbsoluteSizeSpan(40), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        viewHolder.goods_name.setText(spString);
        viewHolder.goods_num.setText("销量:" + titles.get(position).getBuy_count());
        Log.i("price...", titles.get(position).getPrice());

        // The three price layouts are checked in order: the mbcoin-buy flag wins over the xyl
        // flag, and anything else falls to the plain price with the red_mbcoin bonus line.
        if ("true".equals(titles.get(position).getIs_mbcoin_buy())) {
            viewHolder.goods_price.setText("¥:" + titles.get(position).getPrice());
            viewHolder.goods_by.setVisibility(View.VISIBLE);
            viewHolder.goods_by.setText("赠送算力：" + entity.getRed_mbcoin());

        } else if ("true".equals(titles.get(position).getIs_xyl_goods())) {
            viewHolder.goods_by.setVisibility(View.VISIBLE);
            viewHolder.goods_by.setText("");
            // xyl_buy_type picks the mix: "1" is the cash price plus buy_mbcoin, "2" is
            // buy_advance plus buy_mbcoin, and "3" is the cash price alone; goods_by stays visible
            // but blank in this branch.
            switch (titles.get(position).getXyl_buy_type()) {
                case "1":
                    viewHolder.goods_price.setText("¥:" + entity.getPrice() + " + " +
                            "算力:" + entity.getBuy_mbcoin());
                    break;

                case "2":
                    viewHolder.goods_price.setText("通证" + entity.getBuy_advance() + " + " +
                            "算力:" + entity.getBuy_mbcoin());
                    break;

                case "3":
                    viewHolder.goods_price.setText("¥:" + entity.getPrice());
                    break;

            }
        } else {
            viewHolder.goods_price.setText("¥:" + titles.get(position).getPrice());
            viewHolder.goods_by.setText("赠送算力" + entity.getRed_mbcoin());
            viewHolder.goods_by.setVisibility(View.VISIBLE);
        }

        //原价处理
        if (TextUtils.isEmpty(titles.get(position).getCost()) || StringUtil.DoubleXYL(titles.get(position).getCost()).equals("0")) {
            viewHolder.oldPriceLay.setVisibility(View.GONE);
        } else {
            viewHolder.oldPriceLay.setVisibility(View.VISIBLE);
            // OR-ing the strike-through flag in keeps the paint's other flags.
            viewHolder.costPriceTv.getPaint().setFlags(viewHolder.costPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中间横线

            viewHolder.costPriceTv.setText(titles.get(position).getCost());
        }

        // A new listener is attached on each bind so it captures this row's position; the extras
        // are built by string concatenation, so a null flag or count arrives as the text "null".
        viewHolder.linne_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, ProductDetailsActivity.class);
                intent.putExtra("id", String.valueOf(titles.get(position).getGoods_id()));
                intent.putExtra("isyibei", "" + titles.get(position).getIs_mbcoin_buy());
                intent.putExtra("isyibeinum", "" + titles.get(position).getBuy_mbcoin());
                mcontext.startActivity(intent);
            }
        });
        // The holder keeps its own reference to the listener, so a listener set on the adapter
        // reaches a row only when that row is next bound.
        viewHolder.setOnItemClickListener(mOnItemClickListener);
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout linne_bottom;
        ImageView goods_img;
        TextView goods_name;
        TextView goods_by;
        TextView goods_num;
        TextView goods_price;
        LinearLayout oldPriceLay;
        TextView costPriceTv;
        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            goods_img = (ImageView) itemView.findViewById(R.id.goods_img);
            goods_name = (TextView) itemView.findViewById(R.id.goods_name);
            goods_by = (TextView) itemView.findViewById(R.id.goods_by);
            goods_num = (TextView) itemView.findViewById(R.id.goods_num);
            goods_price = (TextView) itemView.findViewById(R.id.goods_price);
            costPriceTv = (TextView) itemView.findViewById(R.id.cost_price_tv);
            oldPriceLay = (LinearLayout) itemView.findViewById(R.id.old_price_lay);

            linne_bottom = (LinearLayout) itemView.findViewById(R.id.linne_bottom);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the row's position at tap time, and it can be
                // RecyclerView.NO_POSITION while the item is being removed.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }


    }
}
