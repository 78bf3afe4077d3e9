/*
 * Shows income or expense records, one row per OrderDataList with a label, an amount and a time,
 * using BaseQuickAdapter's single-layout binding.
 */
package com.elvavex.android.activity.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvavex.android.R;
import com.elvavex.android.model.data.OrderDataList;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<OrderDataList, BaseViewHolder> {

    private int showType;

    public IncomeAdapter(@Nullable List<OrderDataList> data) {
        super(R.layout.item_hmtt_recharge, data);
    }

    public void setType(int type) {
        this.showType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDataList item) {
        TextView typeTv = helper.getView(R.id.recome_type_tv);
        // Type 1 labels rows as income (收入); any other value, including the default 0, labels them
        // as expense (支出), so setType should be called before rows bind.
        if (showType == 1) {
            typeTv.setText("收入: ");
        } else {
            typeTv.setText("支出: ");
        }

        helper.setText(R.id.recome_price_tv, item.getMoney());
        helper.setText(R.id.time_tv, item.getMtime());
    }
}
