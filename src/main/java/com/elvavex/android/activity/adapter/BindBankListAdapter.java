/*
 * Shows bank card entries in a RecyclerView, one inflated item_bind_bank_list row per entry, with
 * the bank name, the card number formatted by StringUtil.BankCard and a bank image loaded through
 * Glide. Rows are bound by position straight from the list given to the constructor, which the
 * adapter keeps by reference rather than copying into its own list. Tapping a row's bankRay layout
 * passes that entry and the stored context to IntentUtils.goBankCardShowActivity.
 */
package com.elvavex.android.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvavex.android.R;
import com.elvavex.android.activity.entity.AllCardListEntity;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.StringUtil;

import java.util.List;

public class BindBankListAdapter extends RecyclerView.Adapter {

    private OnItemClickListener mOnItemClickListener;
    private List<AllCardListEntity.DataBeanXXX.BankListBean.DataBeanXX> titles;

    Context mcontext;
    public BindBankListAdapter(List<AllCardListEntity.DataBeanXXX.BankListBean.DataBeanXX> titles, Context context) {
        this.titles = titles;
        mcontext=context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return titles == null ? 0 : titles.size();
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bind_bank_list, parent, false));
    }




    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        final ViewHolder viewHolder = (ViewHolder) holder;

        // Concatenating with an empty string turns a null bank name into the text "null" rather
        // than throwing.
        viewHolder.cardName.setText(""+titles.get(position).getBank_name());

        String bankCard = titles.get(position).getBank_card();
        viewHolder.cardNum.setText(StringUtil.BankCard(bankCard));

        // The error icon serves as placeholder while loading and as fallback on failure;
        // DiskCacheStrategy.ALL lets a recycled row reuse the cached image on rebind.
        Glide.with(viewHolder.itemView.getContext())
                .load(titles.get(position).getImgurl())
                .placeholder(R.mipmap.ic_launcher_error)
                .error(R.mipmap.ic_launcher_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.typeImg);
        // A new listener replaces the previous one on every bind, so a recycled row opens the
        // entry it currently shows.
        viewHolder.bankRay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.goBankCardShowActivity(mcontext,titles.get(position));
            }
        });

    }


    /**
     * Holds the row views, filled in by ButterKnife through the generated ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {        OnItemClickListener mOnItemClickListener;

        @BindView(R.id.type_img)
        ImageView typeImg;
        @BindView(R.id.card_name)
        TextView cardName;
        @BindView(R.id.card_num)
        TextView cardNum;
        @BindView(R.id.bank_ray)
        RelativeLayout bankRay;


        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the four @BindView fields; it must run before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }



        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Reports the holder's current adapter position, and only when a listener has been
            // set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());

            }
        }
    }

}
