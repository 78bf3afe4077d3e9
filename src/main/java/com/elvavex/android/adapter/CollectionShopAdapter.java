/*
 * Shows favourited goods of type CollectShopEntity.DataBean.ListBean as rows inflated from
 * itrem_collection_shop. Each row has an image, a name, a price line chosen from the item's
 * purchase flags, and the btn_shop_no label. Tapping the re_collection_shop layout opens
 * ProductDetailsActivity with the goods id under the key id. Tapping the tv_delete view passes the
 * row's position to the OnDeleteClickLister set on the adapter. The adapter extends the raw
 * RecyclerView.Adapter, so onBindViewHolder casts each holder back to the DefaultViewHolder that
 * onCreateViewHolder creates.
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
import com.elvavex.android.activity.entity.CollectShopEntity;
import com.elvavex.android.activity.home.ProductDetailsActivity;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class CollectionShopAdapter extends RecyclerView.Adapter {


    /**
     * Called with the clicked delete view and the int position that onBindViewHolder last stored
     * in that view's tag.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int id);
    }

    public interface OnDeleteClickLister2 {
        void onDeleteClick(View view, String id);
    }

    private List<CollectShopEntity.DataBean.ListBean> titles;
    Context mcontext;

    public CollectionShopAdapter(List<CollectShopEntity.DataBean.ListBean> titles, Context context) {
        this.titles = titles;
        this.mcontext = context;
    }

    /**
     * Copied into each holder on bind; the holder calls it when a click on the row view itself is
     * not taken by a child view.
     */
    private OnItemClickListener mOnItemClickListener;
    //定义一个接口实例
    private OnDeleteClickLister mDeleteClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The field is read when the delete view is clicked, not when the row is bound, so a listener
     * set at any time applies to every row already on screen.
     */
    public void setOnDeleteClickListener(OnDeleteClickLister onDeleteClickListener) {
        this.mDeleteClickListener = onDeleteClickListener;
    }

    @Override
    public int getItemCount() {
        return this.titles == null ? 0 : this.titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.itrem_collection_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {


        // The cast holds because onCreateViewHolder only ever returns DefaultViewHolder.
        final DefaultViewHolder holder = (DefaultViewHolder) holders;

        Glide.with(mcontext).load(titles.get(position).getImage_s_url()).into(holder.image_shop);
        Glide.with(mcontext).load(titles.get(position).getImage_s_url()).placeholder(R.mipmap.ic_launcher_error).into(holder.image_shop);
        Glide.with(mcontext).load(titles.get(position).getImage_s_url()).error(R.mipmap.ic_launcher_error).into(holder.image_shop);
        holder.te_shop_name.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,titles.get(position).getName()));
        CollectShopEntity.DataBean.ListBean entity = titles.get(position);
        // The flags are compared as "true".equals(...), so a null flag falls through to the next
        // branch. For example, is_mbcoin_buy "true" with price 99 and buy_mbcoin 10 shows ¥:99 +
        // 算力:10.
        if ("true".equals(titles.get(position).getIs_mbcoin_buy())) {
            holder.te_price.setText("¥:" + titles.get(position).getPrice() + " + " + "算力:" + titles.get(position).getBuy_mbcoin());
            holder.btn_shop_no.setVisibility(View.VISIBLE);
            holder.btn_shop_no.setText("赠送算力：" + entity.getRed_mbcoin());
        } else if ("true".equals(titles.get(position).getIs_xyl_goods())) {
            holder.btn_shop_no.setVisibility(View.VISIBLE);
            holder.btn_shop_no.setText("赠送算力：" + entity.getRed_mbcoin());
            // A switch on a String calls hashCode on it, so a null getXyl_buy_type throws
            // NullPointerException. Any value other than 1, 2 or 3 leaves te_price with the text
            // from this holder's earlier binding.
            switch (titles.get(position).getXyl_buy_type()) {
                case "1":
                    holder.te_price.setText("¥:" + entity.getPrice() + " + " + "算力:" + entity.getBuy_mbcoin());
                    break;
                case "2":
                    holder.te_price.setText("通证" + entity.getBuy_advance() + " + " + "算力:" + entity.getBuy_mbcoin());
                    break;
                case "3":
                    holder.te_price.setText("¥:" + entity.getPrice());
                    break;
            }
        } else {
            // This is the plain-goods case: only the price is shown, while the btn_shop_no label
            // is filled the same way as in the other branches.
            holder.te_price.setText("¥:" + titles.get(position).getPrice());
            holder.btn_shop_no.setVisibility(View.VISIBLE);
            holder.btn_shop_no.setText("赠送算力：" + entity.getRed_mbcoin());
        }
        holder.setOnItemClickListener(mOnItemClickListener);

        // The listener keeps the position from this bind, so the click reads the goods id at that
        // index of titles as the list stands at click time.
        holder.re_collection_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext, ProductDetailsActivity.class);
                intent.putExtra("id", titles.get(position).getGoods_id());
                mcontext.startActivity(intent);
            }
        });

        //为删除按钮设置监听器，传位置过去
        holder.view.setTag(position);
        // The tag is rewritten on every bind, but the listener is attached only once per delete
        // view. Reading the position from the tag at click time makes a recycled holder report its
        // newest row instead of the row it was created for.
        if (!holder.view.hasOnClickListeners()) {
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        // The tag holds a boxed Integer from setTag(position), and this cast
                        // unboxes it.
                        mDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                    }
                }
            });
        }
    }

    /**
     * Caches the row's child views once per inflated row. It also carries the item-click listener
     * that the adapter pushes in on each bind.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image_shop;
        public TextView te_shop_name;
        public TextView te_price;
        public TextView btn_shop_no;
        public RelativeLayout re_collection_shop;
        OnItemClickListener mOnItemClickListener;

        View view;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // Child views that have their own click listeners, such as re_collection_shop and the
            // delete view, handle their own taps, so those taps do not reach this holder's
            // onClick.
            itemView.setOnClickListener(this);
            image_shop = (ImageView) itemView.findViewById(R.id.image_shop);
            te_shop_name = (TextView) itemView.findViewById(R.id.te_shop_name);
            te_price = (TextView) itemView.findViewById(R.id.te_price);
            btn_shop_no = (TextView) itemView.findViewById(R.id.btn_shop_no);
            re_collection_shop = (RelativeLayout) itemView.findViewById(R.id.re_collection_shop);//整个Item
            // Kept as a plain View; only its tag and click listener are used.
            view = itemView.findViewById(R.id.tv_delete);//删除按钮
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
