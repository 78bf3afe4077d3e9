/*
 * Shows withdrawal records, each row with a status name, an amount and an apply time, colouring
 * the status text according to the status.
 */
package com.elvavex.android.activity.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvavex.android.R;
import com.elvavex.android.activity.entity.OutMoneyEntity;

import java.util.List;

public class OutMoneyAdapter extends BaseQuickAdapter<OutMoneyEntity.DataBean.ListBean, BaseViewHolder> {

    public OutMoneyAdapter(@Nullable List<OutMoneyEntity.DataBean.ListBean> data) {
        super(R.layout.item_out_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutMoneyEntity.DataBean.ListBean item) {
        TextView typetv = helper.getView(R.id.type_tv);
        // The status name must be non-null, because a switch on a null String throws
        // NullPointerException. The two waiting states (awaiting review, awaiting payment) share
        // one colour, paid has its own, and the two failure states (review rejected, payment
        // failed) share a third. Any other name leaves the current colour unchanged.
        switch (item.getStatus_name()) {
            case "等待审核":
                typetv.setTextColor(mContext.getResources().getColor(R.color.new_color_txt));
                break;
            case "等待打款":
                typetv.setTextColor(mContext.getResources().getColor(R.color.new_color_txt));
                break;
            case "已打款":
                typetv.setTextColor(mContext.getResources().getColor(R.color.text_color_out));
                break;
            case "审核不通过":
                typetv.setTextColor(mContext.getResources().getColor(R.color.text_color_ddd));
                break;
            case "打款失败":
                typetv.setTextColor(mContext.getResources().getColor(R.color.text_color_ddd));
                break;
        }

        helper.setText(R.id.type_tv, item.getStatus_name());
        helper.setText(R.id.price_v, item.getMoney());
        helper.setText(R.id.time_tv, item.getApply_time());


    }
}
