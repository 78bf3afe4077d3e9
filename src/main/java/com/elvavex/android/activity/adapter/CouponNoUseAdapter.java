/*
 * Renders coupons with the item_no_use_coupon row, styling each by the list state held in showType
 * and by the coupon kind. Amount, name, limit and a dotted date range come straight from the
 * entry, while the type label, backgrounds and use button depend on state and kind. setType must
 * be called before rows are bound, because convert switches on showType and a switch on a null
 * String throws. Every row has a checkbox that shows or hides the coupon description.
 */
package com.elvavex.android.activity.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvavex.android.R;
import com.elvavex.android.activity.entity.CouponListEntity;
import com.elvavex.android.activity.home.HomeTypeSearchActivity;
import com.elvavex.android.utils.StringUtil;

import java.util.List;

public class CouponNoUseAdapter extends BaseQuickAdapter<CouponListEntity.DataBean.ListBean, BaseViewHolder> {
    private String showType;//1:未使用  2:已使用 3：已失效

    public CouponNoUseAdapter(@Nullable List<CouponListEntity.DataBean.ListBean> data) {
        super(R.layout.item_no_use_coupon, data);
    }

    public void setType(String type) {
        showType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListEntity.DataBean.ListBean item) {
        helper.setText(R.id.coupon_price_tv, item.getCpns_money());
        helper.setText(R.id.coupon_name_tv, item.getCpns_name());
        helper.setText(R.id.limit_name_tv, item.getLimit_name());
        // Both ends of the validity range pass through StringUtil.getYMDDateDot and are joined
        // with a hyphen.
        helper.setText(R.id.time_tv, StringUtil.getYMDDateDot(item.getFrom_time()) + "-" + StringUtil.getYMDDateDot(item.getTo_time()));

        final TextView couponType = helper.getView(R.id.coupon_type_tv);
        final LinearLayout couponLay = helper.getView(R.id.coupon_type_lay);
        final TextView useTv = helper.getView(R.id.coupon_use_tv);
        switch (showType) {
            case "1":
                // In the unused state each kind gets its own colours, "money" the shop styling and
                // "cost" the shipping styling; any other kind leaves the views as the recycled row
                // last had them.
                if (item.getCpns_type().equals("money")) {
                    couponType.setText("商品劵");
                    couponType.setBackgroundResource(R.drawable.bg_coupon_shop);
                    couponLay.setBackgroundResource(R.drawable.icon_shopping_coupon);
                    useTv.setBackgroundResource(R.drawable.bg_coupon_use_shop);
                    useTv.setTextColor(mContext.getResources().getColor(R.color.text_color_coupon_bg_shop));
                } else if (item.getCpns_type().equals("cost")) {
                    couponType.setText("运费劵");
                    couponType.setBackgroundResource(R.drawable.bg_coupon_yf);
                    couponLay.setBackgroundResource(R.drawable.icon_yf_coupon);
                    useTv.setBackgroundResource(R.drawable.bg_coupon_use_yf);
                    useTv.setTextColor(mContext.getResources().getColor(R.color.text_color_coupon_bg));
                }
                break;
            // Used and expired coupons share the grey styling whatever their kind; only the label
            // text depends on the kind.
            case "2":
                if (item.getCpns_type().equals("money")) {
                    couponType.setText("商品劵");
                } else if (item.getCpns_type().equals("cost")) {
                    couponType.setText("运费劵");
                }
                couponType.setBackgroundResource(R.drawable.bg_coupon_expired);
                couponLay.setBackgroundResource(R.drawable.icon_coupon_out);
                useTv.setBackgroundResource(R.drawable.bg_coupon_use_not);
                useTv.setTextColor(mContext.getResources().getColor(R.color.text_color_c2c2));
                useTv.setText("已使用");
                break;
            case "3":
                if (item.getCpns_type().equals("money")) {
                    couponType.setText("商品劵");
                } else if (item.getCpns_type().equals("cost")) {
                    couponType.setText("运费劵");
                }
                couponType.setBackgroundResource(R.drawable.bg_coupon_expired);
                couponLay.setBackgroundResource(R.drawable.icon_coupon_out);
                // Expired coupons hide the use button entirely instead of relabelling it.
                useTv.setVisibility(View.GONE);
                break;
        }

        final TextView detailTv = helper.getView(R.id.detail_tv);
        detailTv.setText(item.getCpns_desc());
        final CheckBox detailCb = helper.getView(R.id.detail_cb);
        // The listener is replaced on every bind, so it always toggles the description view of the
        // row it is bound to.
        detailCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (detailCb.isChecked()) {
                    detailTv.setVisibility(View.VISIBLE);
                } else {
                    detailTv.setVisibility(View.GONE);
                }
            }
        });


        // Only unused coupons get a use action.
        if (showType.equals("1")) {
            useTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //点击使用优惠券
                    Intent intenthaoom = new Intent(mContext, HomeTypeSearchActivity.class);
                    // Starts HomeTypeSearchActivity with is_brand_goods set to "name=" and no
                    // coupon data in the intent.
                    intenthaoom.putExtra("is_brand_goods", "name=");
                    mContext.startActivity(intenthaoom);
                }
            });
        }
    }

}
