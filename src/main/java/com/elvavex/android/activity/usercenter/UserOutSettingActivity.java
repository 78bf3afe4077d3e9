/*
 * Settings screen that shows the app version and the external cache size, and wires four rows to
 * actions. The actions are going back, clearing the cache, opening the forgot-password screen and
 * starting a service session through the application class. initViews fills the labels, initEvents
 * registers this activity as the click listener of each row, and onClick dispatches on the clicked
 * view's id.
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
import com.elvavex.android.activity.UserForgetPwdActivity;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.application.MyApplication;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.DataCleanManager;

public class UserOutSettingActivity extends BaseActivity {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.te_version_num)
    TextView te_version_num;
    @BindView(R.id.re_clean)
    RelativeLayout re_clean;
    @BindView(R.id.te_clean_data)
    TextView te_clean_data;
    @BindView(R.id.re_forget_pwd)
    RelativeLayout re_forget_pwd;
    @BindView(R.id.re_service)
    RelativeLayout re_service;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_out_setting);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_manu_factor_title));
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first or the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        te_version_num.setText(ConsUtils.getVersion(this));
        // If measuring the cache throws, the error is only logged and the label keeps the text
        // from the layout.
        try{
            te_clean_data.setText(DataCleanManager.getCacheSize(getExternalCacheDir()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvents() {
        // Every row uses this activity as its listener, so each id handled in onClick needs a
        // registration here.
        imag_button_close.setOnClickListener(this);
        re_clean.setOnClickListener(this);
        re_forget_pwd.setOnClickListener(this);
        re_service.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.re_clean:
                DataCleanManager.cleanExternalCache(this);
                // The label is set to "0" directly after clearing rather than measuring the cache
                // again.
                te_clean_data.setText("0");
                break;
            case R.id.re_forget_pwd:
                Intent intent = new Intent(UserOutSettingActivity.this,UserForgetPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.re_service:
                MyApplication.startSobot();
                break;
        }
    }
}
