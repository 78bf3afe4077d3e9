/*
 * Lists the coupons usable on an order and lets the user pick at most one. The selection lives in
 * a map from the caller, kept by reference, so the caller sees the current choice; checkedPosition
 * mirrors it and is -1 when nothing is chosen. While convert restores a box's checked state it
 * sets onBind, so the listener skips notifyDataSetChanged, which RecyclerView forbids during
 * layout. Outside binding, any change redraws every row so the other boxes show as unchecked.
 */
package com.elvavex.android.activity.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvavex.android.R;
import com.elvavex.android.model.ShopOrderModel;
import com.elvavex.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponUseOrderAdapter extends BaseQuickAdapter<ShopOrderModel.DataBean.CartBean.UserCouponsBean, BaseViewHolder> {
    private Map<Integer, Boolean> map = new HashMap<>();
    private int checkedPosition = -1;
    /**
     * The same list passed to super; entries are read from it by adapter position.
     */
    private List<ShopOrderModel.DataBean.CartBean.UserCouponsBean> mList = new ArrayList<>();
    private boolean onBind;

    public CouponUseOrderAdapter(@Nullable List<ShopOrderModel.DataBean.CartBean.UserCouponsBean> data,Map<Integer, Boolean> tempMap) {
        super(R.layout.item_use_coupon_order, data);
        mList=data;
        map=tempMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopOrderModel.DataBean.CartBean.UserCouponsBean item) {
        // The bind-time position is captured both as the map key and for the checkbox listener.
        final int position = helper.getAdapterPosition();

        helper.setText(R.id.coupon_price_tv, item.getCpns_money());
        helper.setText(R.id.coupon_name_tv, item.getCpns_name());
        helper.setText(R.id.limit_name_tv, item.getLimit_name());
        helper.setText(R.id.time_tv, StringUtil.getYMDDateDot(item.getFrom_time()) + "-" + StringUtil.getYMDDateDot(item.getTo_time()));

        final TextView couponType = helper.getView(R.id.coupon_type_tv);
        final LinearLayout couponLay = helper.getView(R.id.coupon_type_lay);
        if (item.getCpns_type().equals("money")) {
            couponType.setText("商品劵");
            couponType.setBackgroundResource(R.drawable.bg_coupon_shop);
            couponLay.setBackgroundResource(R.drawable.icon_shopping_coupon);
        } else if (item.getCpns_type().equals("cost")) {
            couponType.setText("运费劵");
            couponType.setBackgroundResource(R.drawable.bg_coupon_yf);
            couponLay.setBackgroundResource(R.drawable.icon_yf_coupon);
        }

        final ShopOrderModel.DataBean.CartBean.UserCouponsBean bean = mList.get(position);

        final CheckBox coupon_use_cb = helper.getView(R.id.coupon_use_cb);
        // The listener is set before setChecked below, so restoring the state can run it:
        // restoring true repeats clear and put for the same position, and restoring false removes
        // a key already absent, leaving the map unchanged.
        coupon_use_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (coupon_use_cb.isChecked()) {
                    // Clearing first keeps at most one entry; for example, checking row 2 while
                    // row 0 is chosen leaves {2=true} and checkedPosition 2.
                    map.clear();
                    map.put(position, true);
                    checkedPosition = position;
                } else {
                    map.remove(position);
                    // Unchecking the chosen row empties the map and resets checkedPosition to -1.
                    if (map.size() == 0) {
                        checkedPosition = -1;
                    }
                }
                if (!onBind) {
                    notifyDataSetChanged();
                }
            }
        });
        onBind = true;
        /* 如果集合中包含这个位置，表示已选中，设置CheckBox为选中状态，否则为未选中状态 */
        if (map != null && map.containsKey(position)) {
            coupon_use_cb.setChecked(true);
        } else {
            coupon_use_cb.setChecked(false);
        }
        onBind = false;
        // Also forwards taps on the checkbox to BaseQuickAdapter's child click listener.
        helper.addOnClickListener(R.id.coupon_use_cb);
    }

}
