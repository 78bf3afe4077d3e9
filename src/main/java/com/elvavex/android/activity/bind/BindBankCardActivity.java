/*
 * Collects a name, ID number, bank, branch and card number and sends them as a new bank-card
 * binding for the shop and type passed in the intent. initViews reads the extras, pre-fills the
 * name from preferences and attaches a space-grouping watcher to the card number field. Confirm
 * checks each field in turn, strips the grouping spaces from the card number and sends a signed
 * request. The screen closes when the server reports success.
 */
package com.elvavex.android.activity.bind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.BindBaseEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.AddSpaceTextWatcher;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BindBankCardActivity extends BaseActivity {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.name_ev)
    EditText nameEv;
    @BindView(R.id.id_card_ev)
    EditText id_card_ev;
    @BindView(R.id.open_card_ev)
    EditText openCardEv;
    @BindView(R.id.kaihu_ev)
    EditText kaihuEv;
    @BindView(R.id.bank_card_no_ev)
    EditText bankCardNoEv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    /**
     * These are snapshots of the field text taken on confirm; they feed both the request and its
     * signature.
     */
    String nameStr;
    String idCardStr;
    String opCardStr;
    String khStr;
    String bankCardNum;
    /**
     * Read from the intent's extras in initViews; a launch without extras makes getExtras() return
     * null, and the read throws there.
     */
    String shopId;
    String type;
    private AddSpaceTextWatcher[] asEditTexts = new AddSpaceTextWatcher[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void initViews() {
        shopId = getIntent().getExtras().getString("shopId");
        type= getIntent().getExtras().getString("type");
        baseTitleTxt.setText("绑定银行卡");
        // The name is pre-filled from the stored user name but can still be edited.
        nameEv.setText(SharePreferencesUtil.getStr(this,"USER_NAME"));

        // groups the card number with spaces while typing
        asEditTexts[0] = new AddSpaceTextWatcher(bankCardNoEv, 23);
        asEditTexts[0].setSpaceType(AddSpaceTextWatcher.SpaceType.bankCardNumberType);
        bankCardNoEv.setText(bankCardNoEv.getText().toString());
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.base_back_img, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.confirm_btn:
                nameStr=nameEv.getText().toString();
                idCardStr=id_card_ev.getText().toString();
                opCardStr=openCardEv.getText().toString();
                khStr=kaihuEv.getText().toString();
                bankCardNum=bankCardNoEv.getText().toString();
                // The checks run in screen order: name, ID number, bank, branch, card number. The
                // first empty field shows its toast and stops the request.
                if (TextUtils.isEmpty(nameStr)){
                    toast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(idCardStr)){
                    toast("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(opCardStr)){
                    toast("请输入所属银行");
                    return;
                }
                if (TextUtils.isEmpty(khStr)){
                    toast("请输入开户支行");
                    return;
                }
                if (TextUtils.isEmpty(bankCardNum)){
                    toast("请输入银行卡号");
                    return;
                }
                showloading(true);
                // Spaces inserted by the watcher are removed both in the argument and in the
                // signature, so both see the same digits: "6222 0000 1111" is sent and hashed as
                // "622200001111". The MD5 concatenates the values in argument order and ends with
                // PostData.key.
                RetrofitManager.builder().bindBankcard(nameStr,bankCardNum.replaceAll(" ",""),opCardStr, khStr,PostData.android,idCardStr,SharePreferencesUtil.getStr(this,"USER_ID"),SharePreferencesUtil.getStr(this,"USER_MOBILE"),shopId,type,MD5.GetMD5Code(nameStr+bankCardNum.replaceAll(" ","")+opCardStr+khStr+PostData.android+idCardStr+SharePreferencesUtil.getStr(this,"USER_ID")+SharePreferencesUtil.getStr(this,"USER_MOBILE")+shopId+type+ PostData.key))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BindBaseEntity>() {
                    @Override
                    public void call(BindBaseEntity entity) {
                        EZLogger.i("entity:", entity.toString());
                        // On success the message is read from data, otherwise from the top-level
                        // msg. The screen closes only on success, so on failure the user can
                        // correct the form.
                        if (entity.getResult().equals("success")) {
                            toast(entity.getData().getMsg());
                            finish();
                        } else {
                            toast(entity.getMsg());
                        }
                        hideloadings();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error is logged before the generic network-failure toast, which
                        // gives no detail.
                        EZLogger.i("bindBankcard error:", String.valueOf(throwable));
                        hideloadings();
                        toast("绑定失败，请检查网络后重试");
                    }
                });
                break;
        }
    }
}
