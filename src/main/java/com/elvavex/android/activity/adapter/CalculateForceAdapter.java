/*
 * Lists income or expense records in a BaseQuickAdapter with the item_hmtt_recharge row, showing
 * each record's amount and time after a label chosen by showType.
 */
package com.elvavex.android.activity.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvavex.android.R;
import com.elvavex.android.model.MbcoinlistDataList;

import java.util.List;

public class CalculateForceAdapter extends BaseQuickAdapter<MbcoinlistDataList, BaseViewHolder> {
    private int showType;//1:收入  2:支出

    public CalculateForceAdapter(@Nullable List<MbcoinlistDataList> data) {
        super(R.layout.item_hmtt_recharge, data);
    }

    public void setType(int type) {
        showType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MbcoinlistDataList item) {
        TextView typeTv = helper.getView(R.id.recome_type_tv);
        // Any showType other than 1, including the default 0 before setType is called, gets the
        // expense label.
        if (showType == 1) {
            typeTv.setText("收入: ");
        } else {
            typeTv.setText("支出: ");
        }

        helper.setText(R.id.recome_price_tv, item.getMoney());
        helper.setText(R.id.time_tv, item.getMtime());
    }
}
