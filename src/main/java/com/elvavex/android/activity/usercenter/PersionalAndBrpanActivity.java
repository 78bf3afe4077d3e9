/*
 * Shows a screen where the user picks one of three shop types and passes that choice on to
 * PersioanlActivity. onCreate inflates the layout and binds the views. It then runs initViews to
 * set up the header and option images, and initEvents to route every click into onClick. Each of
 * the three rows starts the same activity and differs only in the "type" extra it sends, while the
 * close button leaves through defaultFinish.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;

public class PersionalAndBrpanActivity extends BaseActivity {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.re_persioan)
    RelativeLayout re_persioan;
    @BindView(R.id.re_shop_brand)
    RelativeLayout re_shop_brand;
    @BindView(R.id.re_shop_cj)
    RelativeLayout re_shop_cj;
    @BindView(R.id.image_persional)
    ImageView image_persional;
    @BindView(R.id.image_shop_brand)
    ImageView image_shop_brand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persional_and_brpan);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first; the icon is placed to the left of the button text.
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this,"选择店铺类型"));
        // When a non-empty "USER_LANGUNAG" preference is stored, both option images switch to
        // their "_t" variants; with no stored value the layout's own images stay.
        if (!TextUtils.isEmpty(SharePreferencesUtil.getStr(context, "USER_LANGUNAG"))) {
            image_persional.setImageResource(R.mipmap.image_persional_t);
            image_shop_brand.setImageResource(R.mipmap.image_shop_brand_t);
        }
    }

    @Override
    protected void initEvents() {
        // The activity itself is the listener for all four views, so any new clickable view also
        // needs a case in onClick.
        imag_button_close.setOnClickListener(this);
        re_persioan.setOnClickListener(this);
        re_shop_brand.setOnClickListener(this);
        re_shop_cj.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.re_persioan:
                    // Row-to-extra mapping: re_persioan sends "persional", re_shop_brand sends
                    // "shopbrand" and re_shop_cj sends "factory"; this screen is not finished, so
                    // Back returns to it.
                    Intent intent = new Intent(this,PersioanlActivity.class);
                    intent.putExtra("type", "persional");
                    startActivity(intent);
                break;
            case R.id.re_shop_brand:
                Intent intent2 = new Intent(this,PersioanlActivity.class);
                intent2.putExtra("type", "shopbrand");
                startActivity(intent2);
                break;
            case R.id.re_shop_cj:
                Intent intent3 = new Intent(this,PersioanlActivity.class);
                intent3.putExtra("type", "factory");
                startActivity(intent3);
                break;
        }
    }
}
