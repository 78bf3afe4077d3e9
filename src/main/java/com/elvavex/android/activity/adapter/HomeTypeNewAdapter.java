/*
 * Binds a list of category entries into RecyclerView rows, each showing an image loaded by Glide
 * and a name passed through MyjChineseConvertor before display. The adapter reads the same list
 * reference it was given, so callers change rows by editing that list and using RecyclerView's own
 * notify methods. The click listener set on the adapter is handed to each holder at bind time, and
 * the holder reports the tapped adapter position to it.
 */
package com.elvavex.android.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.elvavex.android.activity.entity.HomeTypeEntity;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class HomeTypeNewAdapter extends AllBaseAdapter<HomeTypeEntity.DataBean.CatBean, HomeTypeNewAdapter.DefaultViewHolder> {
    Context mcontext;
    /**
     * Same list reference as the constructor argument; every count and bind reads it directly, so
     * edits to that list appear after a refresh.
     */
    private List<HomeTypeEntity.DataBean.CatBean> titles;
    private OnItemClickListener mOnItemClickListener;

    public HomeTypeNewAdapter(List<HomeTypeEntity.DataBean.CatBean> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext = context;
    }

    @Override
    public void notifyDataSetChanged(List<HomeTypeEntity.DataBean.CatBean> dataList) {
        // intentionally does nothing
    }

    /**
     * Takes effect only for rows bound after this call, because the listener is copied into each
     * holder in onBindViewHolder.
     */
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
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_new_type, parent, false));

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, final int position) {
        // The error image is shown both while loading and when the URL fails, and
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
        Glide.with(holder.itemView.getContext())
                .load(titles.get(position).getImage_url())
                .placeholder(R.mipmap.ic_launcher_error)
                .error(R.mipmap.ic_launcher_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.goods_img);
        // The raw category name is not shown directly; the converter's output is what appears,
        // using the adapter's stored context.
        holder.goods_name.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext, titles.get(position).getCat_name()));
        // Set again on every bind because holders are recycled across positions and must carry the
        // adapter's current listener.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView goods_img;
        TextView goods_name, goods_price, goods_num, goods_type, goods_by, goods_rate;
        OnItemClickListener mOnItemClickListener;
        LinearLayout linne_bottom;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            goods_img = (ImageView) itemView.findViewById(R.id.type_img);
            goods_name = (TextView) itemView.findViewById(R.id.type_name);


        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is read at click time, so it follows moves since binding; it can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }

    }

}
