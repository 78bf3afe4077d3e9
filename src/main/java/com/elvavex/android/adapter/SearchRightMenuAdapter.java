/*
 * Fills a RecyclerView with one tile per category item, showing the item's name passed through
 * MyjChineseConvertor.GetjChineseConvertor and its logo loaded with Glide from getLogo_url. Row
 * clicks reach the OnItemClickListener through each holder, which receives the adapter's listener
 * at bind time and reports its adapter position. No navigation happens here; what a click does is
 * left to the listener.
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
import com.elvavex.android.model.GetallDataCatsItemsAll;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class SearchRightMenuAdapter extends AllBaseAdapter<GetallDataCatsItemsAll, SearchRightMenuAdapter.DefaultViewHolder> {
    /**
     * Same reference the caller passed; count and bound rows follow that list.
     */
    private List<GetallDataCatsItemsAll> titles;
    private OnItemClickListener mOnItemClickListener;
    Context mcontext;
    public SearchRightMenuAdapter(List<GetallDataCatsItemsAll> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext=context;
    }

    @Override
    public void notifyDataSetChanged(List<GetallDataCatsItemsAll> dataList) {
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero tiles.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_right_type_smal, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        holder.te_typename.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,titles.get(position).getCat_name()));
        // Three Glide requests target the same ImageView in turn; each into() on a view replaces
        // the request still pending there, so the one that stays is the last, which sets only the
        // error image ic_launcher_error.
        Glide.with(mcontext).load(titles.get(position).getLogo_url()).into(holder.image_tyype);
        Glide.with(mcontext)
                .load(titles.get(position).getLogo_url())
                .placeholder(R.mipmap.ic_launcher_error)//占位图
                .into(holder.image_tyype);
        // 请求url出错，显示的图片
        Glide.with(mcontext)
                .load(titles.get(position).getLogo_url())
                .error(R.mipmap.ic_launcher_error)
                .into(holder.image_tyype);
        // Set on every bind so a recycled holder carries the adapter's current listener.
        holder.setOnItemClickListener(mOnItemClickListener);
    }


    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView te_typename;
        ImageView image_tyype;
        OnItemClickListener mOnItemClickListener;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            // Clicks on the whole tile go to the holder's onClick, which does nothing until a
            // listener is set.
            itemView.setOnClickListener(this);
            te_typename = itemView.findViewById(R.id.te_typename);
            image_tyype = itemView.findViewById(R.id.image_tyype);
        }
        public void setOnItemClickListener(OnItemClickListener onItemClickListener){
            this.mOnItemClickListener = onItemClickListener;
        }
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener!=null){
                // Passes the live adapter position, which can be RecyclerView.NO_POSITION while a
                // layout update is pending.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
