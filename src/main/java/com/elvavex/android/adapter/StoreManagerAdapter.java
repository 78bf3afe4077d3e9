/*
 * Shows goods in adapter_goods_item rows with an image, name, sales count, a price line and an
 * optional gift-算力 line. Images load through Glide with the launcher icon as both placeholder and
 * error image, high priority and full disk caching. There are two click paths. The whole row
 * forwards its adapter position to the listener given by setOnItemClickListener. The re_content
 * area starts ProductDetailsActivity with the goods id as the "id" extra. The list reference from
 * the constructor is kept as titles and also passed to AllBaseAdapter.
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
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvavex.android.R;
import com.elvavex.android.activity.home.ProductDetailsActivity;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.model.data.HomeTypeModelDataGoodsList;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class StoreManagerAdapter extends AllBaseAdapter<HomeTypeModelDataGoodsList, StoreManagerAdapter.DefaultViewHolder> {

    private List<HomeTypeModelDataGoodsList> titles;
    private OnItemClickListener mOnItemClickListener;


    Context mcontext;

    public StoreManagerAdapter(List<HomeTypeModelDataGoodsList> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext = context;
    }

    @Override
    public void notifyDataSetChanged(List<HomeTypeModelDataGoodsList> dataList) {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_goods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // The Glide request uses the row view's context rather than mcontext.
        Glide.with(holder.itemView.getContext())
                .load(titles.get(position).getImage_m_url())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img);
        HomeTypeModelDataGoodsList entity = titles.get(position);
        holder.name.setText(MyjChineseConvertor.GetjChineseConvertor(titles.get(position).getName()));
        // The sales label and count are passed to the converter together; for example, buy_count
        // 25 gives the input "销量:25".
        holder.num.setText(MyjChineseConvertor.GetjChineseConvertor("销量:" + titles.get(position).getBuy_count()));
        // Every branch sets getTypeTxt visibility itself, because a recycled holder keeps whatever
        // visibility the previous bind left.
        if ("true".equals(titles.get(position).getIs_mbcoin_buy())) {
            // Example: price 50, buy_mbcoin 5 and red_mbcoin 2 show "¥:50 + 算力5", with "赠送算力:2" on
            // the gift line.
            holder.price1.setText("¥:" + titles.get(position).getPrice() + " + 算力" + titles.get(position).getBuy_mbcoin());
            holder.getTypeTxt.setVisibility(View.VISIBLE);
            holder.getTypeTxt.setText("赠送算力:" + entity.getRed_mbcoin());
        } else if ("true".equals(titles.get(position).getIs_xyl_goods())) {

            // Type "1" shows cash plus 算力, "2" shows 通证 plus 算力, and "3" shows cash only. This
            // branch hides getTypeTxt.
            holder.getTypeTxt.setVisibility(View.GONE);
            switch (titles.get(position).getXyl_buy_type()) {
                case "1":
                    holder.price1.setText("¥:" + entity.getPrice() + " + 算力" + entity.getBuy_mbcoin());
                    break;
                case "2":
                    holder.price1.setText("通证" + entity.getBuy_advance() + " + 算力" + entity.getBuy_mbcoin());
                    break;
                case "3":
                    holder.price1.setText("¥:" + entity.getPrice());
                    break;
            }

        } else {
            // Plain goods show a cash price only, but still show the red_mbcoin gift line.
            holder.price1.setText("¥:" + titles.get(position).getPrice());
            holder.getTypeTxt.setText("赠送算力" + entity.getRed_mbcoin());
            holder.getTypeTxt.setVisibility(View.VISIBLE);
        }
        // Copies the adapter's current listener into the reused holder so a row click reaches it.
        holder.setOnItemClickListener(mOnItemClickListener);
        // A new click listener is built on each bind. It uses the position captured at bind time,
        // not the holder's current adapter position.
        holder.re_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here context is the field inherited from AllBaseAdapter, not mcontext. The goods
                // id is concatenated with "" so that it goes in as a String extra.
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("id", titles.get(position).getGoods_id() + "");
                context.startActivity(intent);

            }
        });

    }

    /**
     * Caches the row's views, including re_content, whose own click handler is set in
     * onBindViewHolder. The row-wide click is forwarded as an adapter position.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener mOnItemClickListener;
        ImageView img;
        TextView name;
        TextView num;
        TextView price1;
        TextView price2;
        TextView getTypeTxt;
        RelativeLayout re_content;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            img = (ImageView) itemView.findViewById(R.id.dp_fgt_img);
            name = (TextView) itemView.findViewById(R.id.dp_fgt_name);
            num = (TextView) itemView.findViewById(R.id.dp_fgt_num);
            price1 = (TextView) itemView.findViewById(R.id.dp_fgt_price1);
            price2 = (TextView) itemView.findViewById(R.id.dp_fgt_price2);
            getTypeTxt = (TextView) itemView.findViewById(R.id.get_type_txt);
            re_content = (RelativeLayout) itemView.findViewById(R.id.re_content);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View view) {
            // Row clicks are ignored until a listener is set; the position comes from
            // getAdapterPosition at click time.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.
                        onItemClick(getAdapterPosition());
            }
        }

    }


}
