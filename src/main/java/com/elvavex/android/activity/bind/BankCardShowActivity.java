/*
 * Shows the details of one bound bank card passed in by the caller. initViews reads a serialized
 * card entry from the "bank" intent extra. It copies the entry's account name, ID number, bank
 * name, branch name and card number into the text fields, and the back image closes the screen.
 */
package com.elvavex.android.activity.bind;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.AllCardListEntity;
import com.elvavex.android.app.BaseActivity;

public class BankCardShowActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.name_ev)
    EditText nameEv;
    @BindView(R.id.id_card_ev)
    EditText idCardEv;
    @BindView(R.id.open_card_ev)
    EditText openCardEv;
    @BindView(R.id.kaihu_ev)
    EditText kaihuEv;
    @BindView(R.id.bank_card_no_ev)
    EditText bankCardNoEv;
    AllCardListEntity.DataBeanXXX.BankListBean.DataBeanXX bank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_show);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void initViews() {
        // The caller must put a serializable card entry under "bank"; without it bank is null and
        // the setText calls that follow throw.
        bank= (AllCardListEntity.DataBeanXXX.BankListBean.DataBeanXX) getIntent().getSerializableExtra("bank");
        nameEv.setText(bank.getBank_accname());
        idCardEv.setText(bank.getId_number()+"");
        openCardEv.setText(bank.getBank_name()+"");
        kaihuEv.setText(bank.getBank_sub_name()+"");
        bankCardNoEv.setText(bank.getBank_card());
        baseTitleTxt.setText("绑定银行卡");
        // The listener is attached by hand here, since this class has no OnClick-annotated method.
        baseBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View view) {

    }
}
