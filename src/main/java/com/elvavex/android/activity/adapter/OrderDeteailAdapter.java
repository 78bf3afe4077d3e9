/*
 * Lists the items of an order, each row showing an image, name, price with a yuan sign, quantity
 * and spec name. Rows are read straight from the list passed to the constructor, and the
 * list-taking notifyDataSetChanged override does nothing, so callers refresh through
 * RecyclerView's own methods. The item click listener is copied into each holder on bind, and the
 * holder reports the adapter position when its row is tapped.
 */
package com.elvavex.android.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvavex.android.R;
import com.elvavex.android.activity.entity.OrderDetailEntity;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class OrderDeteailAdapter extends AllBaseAdapter<OrderDetailEntity.DataBean.OrderBean.ItemsBean, OrderDeteailAdapter.DefaultViewHolder> {
    Context mcontext;
    /**
     * Same list reference as the constructor argument; every count and bind reads it directly.
     */
    private List<OrderDetailEntity.DataBean.OrderBean.ItemsBean> titles;
    private OnItemClickListener mOnItemClickListener;

    public OrderDeteailAdapter(List<OrderDetailEntity.DataBean.OrderBean.ItemsBean> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext = context;
    }

    @Override
    public void notifyDataSetChanged(List<OrderDetailEntity.DataBean.OrderBean.ItemsBean> dataList) {
        // intentionally does nothing
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_smal, parent, false));

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, final int position) {
        // The launcher icon stands in while the image loads and when it fails.
        Glide.with(holder.itemView.getContext())
                .load(titles.get(position).getImage_s_url())
                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img);
        holder.name.setText(titles.get(position).getName());
        // The price text is the ¥ sign, a space, then whatever ConsUtils.subMath returns for the
        // raw price.
        holder.price.setText("¥ " + ConsUtils.subMath(titles.get(position).getPrice()));
        // The quantity is shown as x followed by the count, so 2 becomes "x2".
        holder.nums1.setText("x" + titles.get(position).getNums());
        // Through string concatenation, a null spec name is shown as the literal text null.
        holder.specName.setText("" + titles.get(position).getSpec_name());
        // Set again on every bind because holders are recycled and must carry the adapter's
        // current listener.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img;
        TextView name, price, nums1, specName;
        OnItemClickListener mOnItemClickListener;
        Button btn_cancle_pay;
        Button btn_submit_pay;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            img = (ImageView) itemView.findViewById(R.id.orderr_img);
            name = (TextView) itemView.findViewById(R.id.orderr_name);
            price = (TextView) itemView.findViewById(R.id.orderr_price);
            nums1 = (TextView) itemView.findViewById(R.id.orderr_nums1);
            specName = (TextView) itemView.findViewById(R.id.spec_name);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is read at click time; it can be RecyclerView.NO_POSITION (-1)
                // while the row is being removed.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }

    }

}
