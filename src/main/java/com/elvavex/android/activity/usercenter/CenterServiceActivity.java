/*
 * Shows a customer-service screen whose service row opens a chat through MyApplication.startSobot.
 * initEvents wires the close button and that row to onClick, so it has to run after
 * ButterKnife.bind. The chat needs WRITE_EXTERNAL_STORAGE first: when the permission is missing,
 * conversationWrapper asks for it and returns, and onRequestPermissionsResult starts the chat only
 * if request code 1 comes back granted.
 */
package com.elvavex.android.activity.usercenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.application.MyApplication;
import com.elvavex.android.utils.MyjChineseConvertor;

/**
 * 客戶服務
 */
public class CenterServiceActivity extends BaseActivity {

    @BindView(R.id.imag_button_close)
    Button            imag_button_close;
    @BindView(R.id.re_kuayuu_servicde)
    RelativeLayout    re_kuayuu_servicde;
    @BindView(R.id.te_sendmessage_title)
    TextView          te_sendmessage_title;
    /**
     * Ties the permission request to its result callback; both places must use the same value.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_service);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @SuppressWarnings ( "deprecation" )
    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawleft = this.getResources().getDrawable(R.mipmap.image_break);
        drawleft.setBounds(0, 0, drawleft.getMinimumWidth(), drawleft.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawleft, null, null, null);
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(CenterServiceActivity.this, "联系客服"));
    }

    @Override
    protected void initEvents() {
        // Clicks here go through setOnClickListener to onClick, not @OnClick.
        imag_button_close.setOnClickListener(this);
        re_kuayuu_servicde.setOnClickListener(this);
    }


    @SuppressWarnings ( "all" )
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imag_button_close:
                    this.defaultFinish();
                break;
            case R.id.re_kuayuu_servicde:
                    conversationWrapper();
                break;
        }
    }

    //==============================聊天操作========================================
    /**
     * 客服聊天
     */
    private void conversationWrapper() {
        // When the permission is not yet granted, the chat is deferred to the permission callback
        // instead of being started here.
        if (ContextCompat.checkSelfPermission(CenterServiceActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(CenterServiceActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
            return;
        }
        conversation();
    }

    private void conversation() {
        MyApplication.startSobot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result array as after an interrupted request, does nothing and
        // shows no message; the user has to tap the row again.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            conversation();
        }
    }
}
