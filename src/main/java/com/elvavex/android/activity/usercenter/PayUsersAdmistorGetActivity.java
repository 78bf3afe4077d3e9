/*
 * An intermediate screen that reads three address extras from its launching intent and, when
 * re_content is tapped, passes them on unchanged to PayUsersAdmistorGetDataActivity. The close
 * button finishes it. onCreate must bind views before initViews, which also reads the intent.
 * initEvents then registers this activity as the click listener for both views.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.utils.MyjChineseConvertor;

public class PayUsersAdmistorGetActivity extends BaseActivity {

    @BindView(R.id.imag_button_close)
    Button imag_button_close;//返回
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;//大标签
    @BindView(R.id.re_content)
    RelativeLayout re_content;//点击进去
    Intent intent;
    String addr_area;
    String addr_city;
    /**
     * These are filled in initViews and read in onClick. If the caller omitted an extra, the field
     * is null and is forwarded as null.
     */
    String addr_prov;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_users_admistor_get);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        // Explicit bounds are needed for setCompoundDrawables to draw the back icon at all.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this, "运营商"));
        intent = getIntent();
        addr_area = intent.getStringExtra("addr_area");
        addr_city = intent.getStringExtra("addr_city");
        addr_prov = intent.getStringExtra("addr_prov");
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        re_content.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.re_content:
                // This local intent shadows the field only within this case.
                Intent intent = new Intent(PayUsersAdmistorGetActivity.this, PayUsersAdmistorGetDataActivity.class);
                intent.putExtra("addr_area", addr_area);
                intent.putExtra("addr_city", addr_city);
                intent.putExtra("addr_prov", addr_prov);
                startActivity(intent);
                break;

        }

    }
}
