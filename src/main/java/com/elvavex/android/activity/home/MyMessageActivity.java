/*
 * Shows a message screen with a title, a back control and two rows: one opens MessageHomeActivity,
 * the other passes a fixed web address to H5Helper.loadUrl. ButterKnife fills the view fields and
 * sends taps on the three ids to onViewClicked.
 */
package com.elvavex.android.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.usercenter.MessageHomeActivity;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.widget.H5Helper;

public class MyMessageActivity extends BaseActivity {


    @BindView(R.id.base_back_img)
    ImageView baseBackImg;

    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;

    @BindView(R.id.pt_notice_lay)
    LinearLayout ptNoticeLay;
    @BindView(R.id.message_center_lay)
    LinearLayout messageCenterLay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        // Binding must come before initViews, which writes to baseTitleTxt and would otherwise
        // find the field null.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("消息");
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * ButterKnife attaches this handler to the three listed ids, and the switch picks the action
     * by the tapped view's id.
     */
    @OnClick({R.id.base_back_img, R.id.message_center_lay, R.id.pt_notice_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                // Closes this screen and returns to the one below it in the back stack.
                MyMessageActivity.this.finish();
                break;
            case R.id.message_center_lay:
                Intent intentM = new Intent(this, MessageHomeActivity.class);
                startActivity(intentM);
                break;
            case R.id.pt_notice_lay:
                H5Helper.loadUrl(MyMessageActivity.this, "http://test.shop.example/index.php/wap/client-newslist.html");
                break;
        }
    }
}
