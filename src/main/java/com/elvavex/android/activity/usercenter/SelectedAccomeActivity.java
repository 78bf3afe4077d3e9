/*
 * Shows a screen that has only a title and a back button. onCreate inflates the layout, binds the
 * views and then runs initViews and initEvents in that order. initViews sets the title to the
 * fixed text "运营商" after passing it through MyjChineseConvertor with this activity as context. The
 * back button reaches onClick, which closes the screen through defaultFinish.
 */
package com.elvavex.android.activity.usercenter;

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

/**
 * @description: 运营商
 */

public class SelectedAccomeActivity extends BaseActivity{
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;   //标题
    @BindView(R.id.imag_button_close)
    Button imag_button_close;   //返回
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_accome);
        // Binding must come first, because initViews and initEvents use the bound fields and they
        // are null until then.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable1 = getResources().getDrawable(R.mipmap.image_break);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        // The drawable's bounds are set on the line above because setCompoundDrawables draws with
        // those bounds, and without them the icon would have no size.
        imag_button_close.setCompoundDrawables(drawable1, null, null, null);

        //标题
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this,"运营商"));
    }

    @Override
    protected void initEvents() {
        // Clicks are routed to this activity's onClick below.
        imag_button_close.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the back button's id is handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }
}
