/*
 * Lists shops in a swipe-menu RecyclerView built on SwipeMenuAdapter, which asks for the row's
 * content view and its holder in two separate steps. Each row shows a logo, name, distance and
 * city, plus a type badge for brand or factory shops that also shifts the category label's margin.
 * A row tap goes first to the onClickItemListener with the shop model and then to the holder,
 * which reports the position to the adapter's OnItemClickListener. The holder receives that
 * listener only when it is bound.
 */
package com.elvavex.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.model.LoanModelDataList;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.widget.RatingBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class LoanAddressAdapter extends SwipeMenuAdapter<LoanAddressAdapter.DefaultViewHolder> {

    //適配器數據
    private List<LoanModelDataList> titles;
    Context mcontext;
    int Num = 0;
    private LoanAddressAdapter.OnItemClickListener mOnItemClickListener;

    public LoanAddressAdapter(List<LoanModelDataList> titles, Context context) {
        this.titles = titles;
        this.mcontext = context;
    }

    public void setOnItemClickListener(LoanAddressAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter.
        return titles != null ? titles.size() : 0;
    }

    @Override
    public View onCreateContentView(ViewGroup viewGroup, int viewType) {
        // Only the row's content is inflated here; the holder is built separately from the view
        // passed to onCompatCreateViewHolder.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_loan_address, viewGroup, false);

    }

    @Override
    public LoanAddressAdapter.DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new LoanAddressAdapter.DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final LoanAddressAdapter.DefaultViewHolder viewHolder, final int position) {

        // Each into() on the same ImageView replaces the earlier Glide request on it, so of these
        // three loads the last one, which has only an error image, is the one that completes.
        Glide.with(mcontext)
                .load(titles.get(position).getLogo_s_url())
                .into(viewHolder.image_shop_image);
        Glide.with(mcontext)
                .load(titles.get(position).getLogo_s_url())
                .placeholder(R.mipmap.ic_goods_fits_car)
                .into(viewHolder.image_shop_image);

        Glide.with(mcontext)
                .load(titles.get(position).getLogo_s_url())
                .error(R.mipmap.ic_launcher_error)
                .into(viewHolder.image_shop_image);
        viewHolder.te_shop_name.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext,
                titles.get(position).getShop_name()));

        viewHolder.setOnItemClickListener(mOnItemClickListener);
        // The distance is placed between two fixed label strings, and the whole text is then
        // passed through the convertor.
        viewHolder.te_juli.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext, "距离" + titles.get(position).getDistance() + "公里"));

        viewHolder.te_shop_states.setText(" ");
        // a recycled view may have been hidden for a shop without a type label
        viewHolder.te_shop_states.setVisibility(View.VISIBLE);
        // Margins are in pixels, and the 10px left gap before the category label is kept only
        // while the badge is shown.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setMargins(10, 0, 0, 0);

        // Shop types other than "brand" and "factory", including null, hide the badge and reset
        // the margin to zero; putting the literal first makes these comparisons work on a null
        // type.
        if ("brand".equals(titles.get(position).getShop_type())) {

            viewHolder.te_shop_states.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext, "品牌店"));
            viewHolder.te_shop_states.setBackgroundResource(R.drawable.bg_code_pp);
            viewHolder.te_user_shop_type.setLayoutParams(layout);

        } else if ("factory".equals(titles.get(position).getShop_type())) {
            viewHolder.te_shop_states.setText(MyjChineseConvertor.GetjChineseConvertor(mcontext, "工厂店"));
            viewHolder.te_shop_states.setBackgroundResource(R.drawable.bg_code_pp);
            viewHolder.te_user_shop_type.setLayoutParams(layout);
        } else {
            viewHolder.te_shop_states.setVisibility(View.GONE);
            layout.setMargins(0, 0, 0, 0);
            viewHolder.te_user_shop_type.setLayoutParams(layout);
        }

        // Unlike the name and distance, these two calls pass no context to the convertor.
        viewHolder.te_user_address.setText(MyjChineseConvertor.GetjChineseConvertor(titles.get(position).getCity()));
        viewHolder.te_user_shop_type.setText(MyjChineseConvertor.GetjChineseConvertor(titles.get(position).getCat_name()));

        // The tag carries the shop model on the row view.
        viewHolder.itemView.setTag(titles.get(position));
        // This replaces the click listener the holder set on itemView in its constructor, so row
        // clicks go to listener and then to the holder's onClick.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null) {
                    listener.onItemClicks(titles.get(position));
                }
                // Forwarding to the holder keeps the position-based OnItemClickListener working
                // after its own listener was replaced.
                viewHolder.onClick(v);
            }
        });

    }

    public onClickItemListener listener;

    public void setOnClickItemListener(onClickItemListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public interface onClickItemListener {
        void onItemClicks(LoanModelDataList loanDataList);
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image_shop_car, image_shop_image;
        TextView te_shop_name;
        TextView te_shop_fanli;
        RatingBar image_seenbar;
        TextView te_juli;
        TextView te_shop_states;
        TextView te_user_address;
        TextView te_user_shop_type;

        /**
         * This field shadows the one in RecyclerView.ViewHolder but holds the same view.
         */
        View itemView;

        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(this);
            image_shop_image = (ImageView) itemView.findViewById(R.id.image_shop_image);
            te_shop_name = (TextView) itemView.findViewById(R.id.te_shop_name);
            image_seenbar = (RatingBar) itemView.findViewById(R.id.image_seenbar);
            te_juli = (TextView) itemView.findViewById(R.id.te_juli);
            te_shop_states = (TextView) itemView.findViewById(R.id.te_shop_states);
            te_user_address = (TextView) itemView.findViewById(R.id.te_user_address);
            te_user_shop_type = (TextView) itemView.findViewById(R.id.te_user_shop_type);

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getPosition reports the holder's position at tap time; no callback is made
                // without a listener.
                mOnItemClickListener.onItemClick(getPosition());
            }
        }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
