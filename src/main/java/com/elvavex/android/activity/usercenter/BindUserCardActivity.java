/*
 * Routes the user from one screen to either the Alipay or the bank card flow, based on the
 * "userInfo" extra read in onCreate. When the stored account already has the relevant value, it
 * opens GetBnakCardActivty to show it; otherwise it opens the matching add screen. A missing
 * userInfo always leads to the add screens.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.model.data.GetUserinfoDataMember;

public class BindUserCardActivity extends BaseActivity {

    @BindView(R.id.imag_button_close)
    Button                imagButtonClose;
    @BindView(R.id.te_sendmessage_title)
    TextView              teSendmessageTitle;
    @BindView(R.id.btn_view_top_send)
    Button                btnViewTopSend;
    // ------------------------------------------------------------------------
    private GetUserinfoDataMember userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_user_card);
        ButterKnife.bind(this);
        // This is null when the extra is absent; both click branches test for that before reading
        // any field.
        userInfo = (GetUserinfoDataMember) this.getIntent().getSerializableExtra("userInfo");
        initViews();
        initEvents();
    }

    @SuppressWarnings ( "deprecation" )
    @Override
    protected void initViews() {
        // 关闭
        imagButtonClose.setVisibility(View.VISIBLE);
        // The drawable needs bounds before setCompoundDrawables will draw it; here they are set to
        // its own minimum size.
        Drawable drawleft = this.getResources().getDrawable(R.mipmap.image_break);
        drawleft.setBounds(0, 0, drawleft.getMinimumWidth(), drawleft.getMinimumHeight());
        imagButtonClose.setCompoundDrawables(drawleft, null, null, null);
        // 标题
        teSendmessageTitle.setText("绑定哈希地址");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick ({
            R.id.imag_button_close,
            R.id.tv_bind_alipay,
            R.id.tv_bind_unionpay,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imag_button_close:
                //返回
                finish();
                break;
            case R.id.tv_bind_alipay:
                Intent intentToBindAlipay = null;
                // An Alipay number that is present opens GetBnakCardActivty with flag "alipay". An
                // empty number opens BindAlipayActivity with no extras, so its fields start blank.
                if(userInfo != null && !TextUtils.isEmpty(userInfo.getAlipay_no())){
                    intentToBindAlipay = new Intent(this, GetBnakCardActivty.class);
                    intentToBindAlipay.putExtra("flag","alipay");
                }else{
                    intentToBindAlipay = new Intent(this, BindAlipayActivity.class);
                }
                startActivity(intentToBindAlipay);
                break;
            case R.id.tv_bind_unionpay:
                Intent intentToBindUnionPay = null;
                // Only bank_name decides the branch; holder name, card number, bank name and
                // sub-name are passed on as extras with whatever values they hold.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getBank_name())) {
                    intentToBindUnionPay = new Intent(this, GetBnakCardActivty.class);
                    intentToBindUnionPay.putExtra("name", userInfo.getBank_accname());
                    intentToBindUnionPay.putExtra("bankNumber", userInfo.getBank_card());
                    intentToBindUnionPay.putExtra("bankName", userInfo.getBank_name());
                    intentToBindUnionPay.putExtra("bankNameSwitch", userInfo.getBank_sub_name());
                } else {
                    intentToBindUnionPay = new Intent(this, AddBankCardActivity.class);
                }
                startActivity(intentToBindUnionPay);
                break;
        }
    }

}
