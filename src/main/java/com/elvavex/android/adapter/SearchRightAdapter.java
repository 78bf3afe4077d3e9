/*
 * Shows category entries as rows in a RecyclerView, one row per element of the list given to the
 * constructor. Each bound row shows the entry's name after passing it through
 * MyjChineseConvertor.GetjChineseConvertor with the context. A click on the row's re_home_sjop_mda
 * layout starts LineShopDetailsActivity with that entry's cat_id and cat_name as extras. A click
 * on the row view itself goes through the holder to the OnItemClickListener, which the adapter
 * hands to every holder each time it binds.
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

import com.elvavex.android.R;
import com.elvavex.android.activity.search.LineShopDetailsActivity;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.model.GetcatlistDataCatsAubs;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;

import java.util.List;

public class SearchRightAdapter extends AllBaseAdapter<GetcatlistDataCatsAubs, SearchRightAdapter.DefaultViewHolder> {
    /**
     * Same reference the caller passed, so item count and bound rows read straight from the
     * caller's list.
     */
    private List<GetcatlistDataCatsAubs> titles;
    private OnItemClickListener mOnItemClickListener;
    Context mcontext;
    public SearchRightAdapter(List<GetcatlistDataCatsAubs> titles, Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext=context;
    }

    @Override
    public void notifyDataSetChanged(List<GetcatlistDataCatsAubs> dataList) {
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_right_type, parent, false));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        // Reassigned on every bind because holders are reused across positions.
        holder.setOnItemClickListener(mOnItemClickListener);
        holder.te_right_name.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,titles.get(position).getCat_name()));
        // A new listener is attached on each bind and replaces the one left from the holder's
        // previous position.
        holder.re_home_sjop_mda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDetails = new Intent(mcontext, LineShopDetailsActivity.class);
                intentDetails.putExtra("cat_id", titles.get(position).getCat_id());
                intentDetails.putExtra("cat_name", titles.get(position).getCat_name());
                mcontext.startActivity(intentDetails);
            }
        });
    }


    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView te_right_name;
        ImageView image_shop_title;
        RelativeLayout re_home_sjop_mda;
        OnItemClickListener mOnItemClickListener;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The holder is the row's click handler and forwards only after a listener has been
            // set; until then clicks do nothing.
            itemView.setOnClickListener(this);
            te_right_name = itemView.findViewById(R.id.te_right_name);
            image_shop_title = itemView.findViewById(R.id.image_shop_title);
            re_home_sjop_mda = itemView.findViewById(R.id.re_home_sjop_mda);
        }
        public void setOnItemClickListener(OnItemClickListener onItemClickListener){
            this.mOnItemClickListener = onItemClickListener;
        }
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener!=null){
                // getAdapterPosition is the row's current adapter position, which can differ from
                // the bind position and can be RecyclerView.NO_POSITION during a pending layout
                // update.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
