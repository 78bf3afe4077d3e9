/*
 * Shows a title, a back button and a registered-member count that arrives as the "num" string
 * extra of the launching intent. onCreate binds the views with ButterKnife before initViews and
 * initEvents use them.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.utils.MyjChineseConvertor;

public class ShopPayMessageActivity extends BaseActivity {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;

    @BindView(R.id.te_user_adsasa)
    TextView te_user_adsasa;

    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_pay_message);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_shop_store_pay_title));
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable1 = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without them the icon has zero size and does not appear.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable1,null, null, null);

        intent=getIntent();
        // Builds 已注册:<num>人 from the "num" extra (e.g. "12" gives 已注册:12人) and passes the whole
        // label through MyjChineseConvertor with this activity as context; a missing extra puts
        // the text null in place of the number.
        te_user_adsasa.setText(MyjChineseConvertor.GetjChineseConvertor(this,"已注册:"+intent.getStringExtra("num")+"人"));
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; clicks from any other view id fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }
}
