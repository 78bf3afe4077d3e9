/*
 * Shows favourited shops (ShopStoreDataList) as rows from item_shop_store. Each row has a logo, a
 * name, the city, a brand badge, a fixed rating bar, the order count and the category name.
 * Tapping the re_collection_shop_store layout opens CollectionShopStoreActivity with the shop's
 * id, name, coordinates, distance and city, plus type other. Tapping tv_delete reports the row's
 * position to the OnDeleteClickLister given to setOnDeleteClickListener. Every bind also passes
 * the adapter's current item-click listener to the holder, which reports getAdapterPosition on a
 * row click.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.activity.usercenter.CollectionShopStoreActivity;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.model.ShopStoreDataList;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.widget.RatingBar;

import java.util.List;

public class CollectionShopStoreAdapter extends AllBaseAdapter<ShopStoreDataList, CollectionShopStoreAdapter.DefaultViewHolder> {

    /**
     * The list reference from the constructor. The count, the bound values and the click extras
     * are all read from this field at the time of use.
     */
    private List<ShopStoreDataList> titles;
    Context mcontext;

    public CollectionShopStoreAdapter(List<ShopStoreDataList> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext = context;
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * The body is empty, so calling this with new data changes nothing the rows display.
     */
    @Override
    public void notifyDataSetChanged(List<ShopStoreDataList> data) {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind ever indexes into it.
        return this.titles == null ? 0 : this.titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params; RecyclerView adds the
        // view.
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_store, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {

        // Each into() on image_shop replaces the previous request on that view, leaving the third
        // request, with the error drawable, in effect.
        Glide.with(mcontext).load(titles.get(position).getLogo_s_url()).into(holder.image_shop);
        Glide.with(mcontext).load(titles.get(position).getLogo_s_url()).placeholder(R.mipmap.ic_launcher_error).into(holder.image_shop);
        Glide.with(mcontext).load(titles.get(position).getLogo_s_url()).error(R.mipmap.ic_launcher_error).into(holder.image_shop);
        holder.te_shop_name.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,titles.get(position).getShop_name()));
        holder.addressTv.setText(titles.get(position).getCity());
        // The badge text is cleared first. Only a shop_type equal to brand shows the badge, with
        // str_vip_shop and bg_code_pp. Any other value, null included, hides it with GONE so it
        // takes no space in a recycled row.
        holder.btn_shop_name.setText("");

        if("brand".equals(titles.get(position).getShop_type())){
            holder.btn_shop_name.setVisibility(View.VISIBLE);
            holder.btn_shop_name.setText(mcontext.getString(R.string.str_vip_shop));
            holder.btn_shop_name.setBackgroundResource(R.drawable.bg_code_pp);
        }else {
            holder.btn_shop_name.setVisibility(View.GONE);
        }

        // Every row gets the same rating settings: five stars, all filled (parseFloat of "5" is
        // 5.0f), no half stars, and not clickable. No field of the shop is read here.
        holder.image_seebar.setStarFillDrawable(mcontext.getResources().getDrawable(R.drawable.icon_star));
        holder.image_seebar.setStarCount(5);
        holder.image_seebar.setStar(Float.parseFloat("5"));
        holder.image_seebar.halfStar(false);
        holder.image_seebar.setmClickable(false);


        // The order count is appended to the label as a string, so a null count displays as the
        // text null.
        holder.te_store_sum.setText("消费:" + titles.get(position).getOrder_count());
        holder.setOnItemClickListener(mOnItemClickListener);

        holder.type_tv.setText(titles.get(position).getCat_name());
        // The position is the one captured at this bind. The extras are read from titles at click
        // time under these keys, and type is always the literal other.
        holder.re_collection_shop_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext, CollectionShopStoreActivity.class);
                intent.putExtra("shop_id",titles.get(position).getShop_id());
                intent.putExtra("title",titles.get(position).getShop_name());
                intent.putExtra("type","other");
                intent.putExtra("longitude",titles.get(position).getLng());
                intent.putExtra("latitude",titles.get(position).getLat());
                intent.putExtra("distance",titles.get(position).getDistance());
                intent.putExtra("city",titles.get(position).getCity());
                mcontext.startActivity(intent);
            }
        });

        //为删除按钮设置监听器，传位置过去
        holder.view.setTag(position);
        // The tag carries the latest bound position, while the listener is attached only once per
        // delete view. A recycled row therefore reports its current position from the tag.
        if(!holder.view.hasOnClickListeners()){
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mDeleteClickListener!=null){
                        // The cast unboxes the Integer stored by setTag(position). The callback is
                        // skipped if no delete listener has been set yet.
                        mDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                    }
                }
            });
        }
    }

    /**
     * Caches every child view looked up by id when a row is inflated. te_shop_num and te_price are
     * looked up here too, but onBindViewHolder writes neither of them.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image_shop; TextView te_shop_name; TextView te_shop_num; TextView te_price; RatingBar image_seebar; TextView btn_shop_name; TextView type_tv; TextView te_store_sum;TextView addressTv;RelativeLayout re_collection_shop_store;

        View view;

        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The row view itself is the click target for the item listener; taps on child views
            // that have their own listeners stay with those views.
            itemView.setOnClickListener(this);
            image_shop = (ImageView) itemView.findViewById(R.id.image_shop);
            te_shop_name = (TextView) itemView.findViewById(R.id.te_shop_name);
            te_shop_num = (TextView) itemView.findViewById(R.id.te_shop_num);
            te_price = (TextView) itemView.findViewById(R.id.te_price);
            image_seebar = (RatingBar) itemView.findViewById(R.id.image_seebar);
            btn_shop_name = (TextView) itemView.findViewById(R.id.btn_shop_name);
            type_tv = (TextView) itemView.findViewById(R.id.type_tv);
            te_store_sum = (TextView) itemView.findViewById(R.id.te_store_sum);
            addressTv = (TextView) itemView.findViewById(R.id.address_tv);
            view = itemView.findViewById(R.id.tv_delete);//删除按钮
            re_collection_shop_store = (RelativeLayout) itemView.findViewById(R.id.re_collection_shop_store);//整个Item
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }


        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The current position can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed, and the listener receives it unchanged.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    //定义一个接口实例
    private CollectionShopStoreAdapter.OnDeleteClickLister mDeleteClickListener;
    /**
     * Receives the clicked delete view and the position taken from its tag.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int id);
    }

    /**
     * Stored in a field that the delete view's click handler reads each time it runs, so this can
     * be set before or after rows are bound.
     */
    public void setOnDeleteClickListener(CollectionShopStoreAdapter.OnDeleteClickLister onDeleteClickListener) {
        this.mDeleteClickListener = onDeleteClickListener;
    }

}
