/*
 * Shows a page titled from the "name" extra of the launching intent, with a back button that
 * closes it. onCreate sets the layout and binds the views, then runs initViews and initEvents in
 * that order.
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

public class ServiceActivty extends BaseActivity {
    Intent  intent;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_activty);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        // If the intent has no "name" extra, getStringExtra returns null and the title shows as
        // empty.
        intent = getIntent();
        //退出按钮
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        // A drawable passed to setCompoundDrawables needs bounds, so its minimum size is applied
        // first.
        drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable,null,null,null);
        imag_button_close.setVisibility(View.VISIBLE);
        te_sendmessage_title.setText(intent.getStringExtra("name"));
    }

    @Override
    protected void initEvents() {
        // The click goes to this activity's onClick, where the close button id leads to
        // defaultFinish.
        imag_button_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            default:
                break;
        }
    }
}
