/*
 * Displays category tiles from GetcatlistDataCats, each with a converted name and a logo loaded by
 * Glide. Taps go to an OnItemClickListener as adapter positions. The cell at position 7 ignores
 * its data and shows a fixed title with a background drawable in place of a logo. Because a holder
 * can be recycled between that cell and an ordinary one, each branch undoes what the other sets.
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
import com.elvavex.android.model.data.GetcatlistDataCats;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class GlidXianxIAAdapter extends AllBaseAdapter<GetcatlistDataCats, GlidXianxIAAdapter.DefaultViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Same list passed to AllBaseAdapter; a null list gives zero tiles.
     */
    private List<GetcatlistDataCats> titles;
    Context mcontext;

    public GlidXianxIAAdapter(List<GetcatlistDataCats> data, Context context) {
        super(data, context);
        this.titles =data;
        mcontext=context;
    }

    @Override
    public void notifyDataSetChanged(List<GetcatlistDataCats> dataList) {

    }
    /**
     * Handed to each holder during binding, so it takes effect on a row only after that row is
     * next bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    @Override
    public int getItemCount() {
        // The count is the list size, so the position-7 cell appears only when there are at least
        // eight entries, and the eighth entry's own name and logo are never shown.
        return titles ==null?0:titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gild_xianxia, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // the eighth cell is always the "more categories" entry
        if (position==7){
            String title=MyjChineseConvertor.GetjChineseConvertor(mcontext,"更多分类");
            holder.tvTitle.setText(title);
            // Cancels any pending Glide request on this recycled view, so a logo requested for an
            // earlier item cannot land on top of the more-icon.
            Glide.clear(holder.iv_item);
            // Clears the foreground image so only the background icon is visible.
            holder.iv_item.setImageDrawable(null);
            holder.iv_item.setBackgroundResource(R.drawable.icon_line_more);
        }else{
            // Category names go through MyjChineseConvertor with the stored context.
            String title=MyjChineseConvertor.GetjChineseConvertor(mcontext,titles.get(position).getCat_name());
            holder.tvTitle.setText(title);
            // Removes the background that the position-7 branch sets, in case this holder was last
            // used for that cell.
            holder.iv_item.setBackgroundResource(0);
            Glide.with(mcontext).load(titles.get(position).getLogo_url()).into(holder.iv_item);
// .placeholder设置请求url()返回的图片前显示的那个图片
            Glide.with(mcontext).load(titles.get(position).getLogo_url()).placeholder(R.mipmap.ic_launcher).into(holder.iv_item);
            Glide.with(mcontext).load(titles.get(position).getLogo_url()).error(R.mipmap.ic_launcher).into(holder.iv_item);//into放置自己创建的imageView
        }
        // Position 7 is forwarded like any other, so the listener decides what that tap does.
        holder.setOnItemClickListener(mOnItemClickListener);

    }

    /**
     * 初始化视图holder
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener mOnItemClickListener;
        TextView  tvTitle;
        ImageView iv_item;

        /**
         * The holder becomes the row's click listener once, at inflation; each bind supplies the
         * callback.
         */
        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            iv_item=(ImageView)itemView.findViewById(R.id.iv_item);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Ignored until a listener is set; the position may be RecyclerView.NO_POSITION (-1)
            // during removal.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
