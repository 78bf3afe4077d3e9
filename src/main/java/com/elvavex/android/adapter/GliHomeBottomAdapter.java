/*
 * Binds a list of products to rows for a RecyclerView that also serves AutoLocateHorizontalView.
 * onCreateViewHolder inflates a row and records it in view, which getItemView hands back to the
 * horizontal view. Each bind loads the product image through Glide and builds the name with an
 * optional 品牌 prefix span. It fills the sales count, price and 赠送算力 value, shows a struck-through
 * cost only when one exists, and opens ProductDetailsActivity with the goods id on tap.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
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
import com.elvavex.android.model.GetListModelBottom;
import com.elvavex.android.utils.StringUtil;
import com.elvavex.android.view.griview.AutoLocateHorizontalView;
import com.elvavex.android.widget.RoundBackgroundColorSpan;

import java.util.List;

public class GliHomeBottomAdapter extends RecyclerView.Adapter<GliHomeBottomAdapter.AgeViewHolder>
        implements AutoLocateHorizontalView.IAutoLocateHorizontalView {
    private Context context;
    /**
     * Held by reference from the constructor, so getItemCount and every bind read the caller's
     * list directly; the caller must notify the adapter after changing it.
     */
    private  List<GetListModelBottom.DataBean.ListBean> ages;

    /**
     * Overwritten by each onCreateViewHolder, so it holds the most recently inflated row and stays
     * null until the first holder is created.
     */
    private View view;

    public GliHomeBottomAdapter(Context context, List<GetListModelBottom.DataBean.ListBean> ages) {
        this.context = context;
        this.ages = ages;
    }

    @Override
    public AgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.home_search_recycler_item, parent, false);
        return new AgeViewHolder(view);
    }

    @Override public void onBindViewHolder(AgeViewHolder holder, final int position) {

        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk; the launcher
        // icon shows while loading and when the URL fails.
        Glide.with(holder.itemView.getContext()).load(ages.get(position).getImage_m_url())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.goods_img);
        final GetListModelBottom.DataBean.ListBean entity=ages.get(position);
        String type="" ;
        // The value is compared as the text "true", so null or any other value leaves the prefix
        // empty.
        if (TextUtils.equals("true",ages.get(position).getIs_brand_goods())){
            type ="品牌";
        }else {
            type=   "";
        }
        SpannableString spannableString = new SpannableString( type+ ages.get(position).getName());
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The range 0..type.length() is 0..2 for a
        // brand item and 0..0 otherwise; for example, the name Tea with the brand flag becomes
        // 品牌Tea, and only its first two characters get the rounded red background with white text.
        spannableString.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#ef0d0f"),Color.parseColor("#FFFFFF")), 0,type.length(),33);
        if (TextUtils.equals("true",ages.get(position).getIs_brand_goods())){
            // Sizes the two prefix characters at 40 pixels. The span is added only when the prefix
            // exists, because with an empty prefix an end index of 2 would run past a
            // one-character name.
            spannableString.setSpan(new AbsoluteSizeSpan(40), 0,2,33);
        }

        holder.goods_name.setText(spannableString);
        holder.goods_num.setText("销量:" + ages.get(position).getBuy_count());
        holder.goods_num.setGravity(Gravity.RIGHT);
        if ("true".equals(ages.get(position).getIs_mbcoin_buy())){
            holder.goods_price.setText("¥:"+ages.get(position).getPrice());
            holder.goods_by.setVisibility(View.VISIBLE);
            holder.goods_by.setText("赠送算力:"+entity.getRed_mbcoin());

        }else {
            holder.goods_price.setText("¥:"+ages.get(position).getPrice());
            holder.goods_by.setVisibility(View.VISIBLE);
            holder.goods_by.setText("赠送算力:"+entity.getRed_mbcoin());
        }
//设置点击事件
        holder.linne_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is chosen by the position captured at this bind, and goods_id is sent
                // as a String under the key id.
                Intent intent = new Intent(context,ProductDetailsActivity.class);
                intent.putExtra("id",String.valueOf(ages.get(position).getGoods_id())); //传商品id
                context.startActivity(intent);
            }

        });

        // The old-price row needs a non-empty cost whose StringUtil.DoubleXYL result is not "0".
        // Otherwise the row is hidden, so a recycled holder does not keep a previous item's cost.
        if (!TextUtils.isEmpty(ages.get(position).getCost()) && !StringUtil.DoubleXYL(ages.get(position).getCost()).equals("0")){
            holder.oldPriceLay.setVisibility(View.VISIBLE);
            // ORs the strike-through bit into the current paint flags, so flags already set on the
            // paint are kept.
            holder.costPriceTv.getPaint().setFlags( holder.costPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
            holder.costPriceTv.setText(ages.get(position).getCost());
        }else {
            holder.oldPriceLay.setVisibility(View.GONE);
        }
    }

    @Override public int getItemCount() {
        return ages.size();
    }

    /**
     * Required by IAutoLocateHorizontalView; returns the last row built by onCreateViewHolder, or
     * null before any.
     */
    @Override public View getItemView() {
        return view;
    }

    /**
     * Selection changes are ignored, so rows look the same whether selected or not.
     */
    @Override public void onViewSelected(boolean isSelected, int pos, RecyclerView.ViewHolder holder, int itemWidth) {
    }



    /**
     * Looks up the row's child views once per inflation, so each bind reuses them instead of
     * calling findViewById again.
     */
    static class AgeViewHolder extends RecyclerView.ViewHolder {
        final ImageView goods_img;
        final TextView goods_name;
        final TextView goods_type;
        final TextView goods_by;
        final TextView goods_num;
        final TextView goods_price;
        final TextView costPriceTv;
        final LinearLayout oldPriceLay;
        final LinearLayout linne_bottom;
        AgeViewHolder(View itemView) {
            super(itemView);
            goods_img=  (ImageView)itemView.findViewById(R.id.goods_img);
            goods_name= (TextView)itemView.findViewById(R.id.goods_name);
            goods_type= (TextView) itemView.findViewById(R.id.goods_type);
            goods_by= (TextView)itemView.findViewById(R.id.goods_by);
            goods_num= (TextView)itemView.findViewById(R.id.goods_num);
            goods_price= (TextView)itemView.findViewById(R.id.goods_price);
            costPriceTv = (TextView) itemView.findViewById(R.id.cost_price_tv);
            oldPriceLay = (LinearLayout) itemView.findViewById(R.id.old_price_lay);
            linne_bottom = (LinearLayout) itemView.findViewById(R.id.linne_bottom);
        }
    }
}
