/*
 * Builds a category panel in which each outer row shows a category name above a nested
 * three-column grid of its sub-items. Every bind creates a fresh GridLayoutManager and
 * SearchRightMenuAdapter for the row's nested RecyclerView, fed from a copy of that category's
 * items. A tap in the nested grid combines the outer row's position with the tapped child's
 * position. If the outer category has a cat_id, it opens HomeTypeSearchActivity with the child's
 * cat_id.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavex.android.R;
import com.elvavex.android.activity.home.HomeTypeSearchActivity;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.model.GetallDataCatsItems;
import com.elvavex.android.model.GetallDataCatsItemsAll;
import com.elvavex.android.utils.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchRigAllhtAdapter extends AllBaseAdapter<GetallDataCatsItems, SearchRigAllhtAdapter.DefaultViewHolder> {


    private List<GetallDataCatsItems> titles;
    Context mcontext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * This field and mLayoutManager below are overwritten on every bind, so they hold only the
     * most recently bound row's list and layout manager.
     */
    List<GetallDataCatsItemsAll> items;
private GridLayoutManager mLayoutManager;

    public SearchRigAllhtAdapter(List<GetallDataCatsItems> titles,Context context) {
        super(titles, context);
        this.titles = titles;
        this.mcontext =context;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    @Override

    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override public void notifyDataSetChanged(List<GetallDataCatsItems> dataList) {
    }


    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_right_type_all, parent, false));
    }


    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        holder.setOnItemClickListener(mOnItemClickListener);
        holder.te_right_name.setText(titles.get(position).getCat_name());

        // A LayoutManager can be attached to only one RecyclerView, so a new one with 3 vertical
        // columns is built on each bind instead of being shared.
        mLayoutManager = new GridLayoutManager(mcontext, 3, GridLayoutManager.VERTICAL, false);
        holder.recycler_view_right_sun.setLayoutManager(mLayoutManager);
        // The sub-items are copied into a new list on each bind, so every nested adapter keeps its
        // own list. getItems must not return null, because addAll throws NullPointerException on
        // null.
        items=new ArrayList<>();
        items.addAll(titles.get(position).getItems());
        SearchRightMenuAdapter searchRightMenuAdapter=new SearchRightMenuAdapter(items,mcontext);
        holder.recycler_view_right_sun.setAdapter(searchRightMenuAdapter);

        searchRightMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position2) {

                // position is the outer row captured at bind time and position2 is the child
                // index. The check uses the outer category's cat_id, but the extra uses the
                // child's: for example, a child cat_id of 12 gives cat_id=12.
                if (!TextUtils.isEmpty(titles.get(position).getCat_id())){
                    Intent intent = new Intent(mcontext, HomeTypeSearchActivity.class);
                    intent.putExtra("is_brand_goods","cat_id="+titles.get(position).getItems().get(position2).getCat_id());
                    mcontext.startActivity(intent);
                }
            }
        });


    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView te_right_name;
        ImageView image_shop_title;
        RelativeLayout re_home_sjop_mda;
        OnItemClickListener mOnItemClickListener;
        SwipeMenuRecyclerView recycler_view_right_sun;



        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            te_right_name = (TextView) itemView.findViewById(R.id.te_right_name);
            image_shop_title = (ImageView) itemView.findViewById(R.id.image_shop_title);
            re_home_sjop_mda = (RelativeLayout) itemView.findViewById(R.id.re_home_sjop_mda);
            recycler_view_right_sun = (SwipeMenuRecyclerView) itemView.findViewById(R.id.recycler_view_right_sun);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The outer item view still reports its own adapter position to an optional
                // listener.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }


}
