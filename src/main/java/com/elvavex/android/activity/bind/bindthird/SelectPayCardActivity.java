/*
 * Lets the user pick one of two card types with a pair of checkboxes, then opens the matching
 * binding screen; it can also show a bank list in a web page. onCreate inflates the layout, binds
 * views with ButterKnife, then runs initViews, which dereferences the bound fields and so must
 * come after binding. Clicks on back, next and the bank-list link all go to onViewClicked, which
 * branches on the view id.
 */
package com.elvavex.android.activity.bind.bindthird;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.web.WebActivity;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.utils.IntentUtils;

public class SelectPayCardActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.cxk_cb)
    CheckBox cxkCb;
    @BindView(R.id.xyk_cb)
    CheckBox xykCb;
    @BindView(R.id.next_btn)
    Button nextBtn;

    @BindView(R.id.look_bank_list)
    TextView lookBankList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay_card);
        // Must follow setContentView, because binding looks up ids in the inflated layout.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {

        baseTitleTxt.setText("绑定银行卡");

        // The cxk box starts checked, so pressing next on first display already has a selection.
        cxkCb.setChecked(true);
        // These two listeners keep the boxes exclusive: checking one unchecks the other, whose own
        // listener then sees an unchecked box and changes nothing more.
        cxkCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cxkCb.isChecked()){
                    xykCb.setChecked(false);
                }
            }
        });

        xykCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (xykCb.isChecked()){
                    cxkCb.setChecked(false);
                }
            }
        });

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.base_back_img, R.id.next_btn, R.id.look_bank_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.next_btn:
                // The two checks are independent; because the listeners keep at most one box
                // checked, one binding screen is opened, with "02" or "00" handed unchanged to
                // IntentUtils.
                if (xykCb.isChecked()){
                    IntentUtils.goBindCreditCardActivtiy(SelectPayCardActivity.this,"02");
                }

                if (cxkCb.isChecked()){
                    IntentUtils.goBindCashCardActivity(SelectPayCardActivity.this,"00");
                }
                break;

            case R.id.look_bank_list:
                // WebActivity receives the page address under the "url" extra key.
                Intent intent = new Intent(SelectPayCardActivity.this,WebActivity.class);
                intent.putExtra("url","http://api.shop.example/index.php/wap/goods-banklist.html");
                startActivity(intent);
                break;
        }
    }
}
