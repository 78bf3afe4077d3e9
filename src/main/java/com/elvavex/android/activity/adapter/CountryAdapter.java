/*
 * Lists countries with the item_country row, showing each entry's name followed by its num in
 * parentheses with a plus sign.
 */
package com.elvavex.android.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvavex.android.R;
import com.elvavex.android.activity.entity.CountryEntity;

import java.util.List;

public class CountryAdapter extends BaseQuickAdapter<CountryEntity.DataBean.ListBean, BaseViewHolder> {

    public CountryAdapter(@Nullable List<CountryEntity.DataBean.ListBean> data) {
        super(R.layout.item_country, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryEntity.DataBean.ListBean item) {
        // For example, a name "Chile" with num "56" is shown as "Chile (+56)".
        helper.setText(R.id.country_tv, item.getName() + " (+" + item.getNum() + ")");
    }

}
