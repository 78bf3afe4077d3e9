/*
 * Binds an Alipay or WeChat account for a shop, chosen by the "type" extra. On create it labels
 * the screen for the type, pre-fills the name from preferences, then asks the server for an
 * existing binding. If one exists, the fields are filled and locked and the confirm button is
 * hidden. Otherwise confirm checks that the name and account are filled in, then sends the bind
 * request and closes the screen on success. Each request carries an MD5 signature over its
 * parameters and PostData.key.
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
import com.elvavex.android.activity.entity.HasBindEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BindAlipayActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.name_ev)
    EditText nameEv;
    @BindView(R.id.zfb_ev)
    EditText zfbEv;
    private String shopId;
    private String type;
    private String cardId;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.type_tv)
    TextView typeTv;
    /**
     * These hold the entered name and account between validation and the bind request.
     */
    private String bankName;
    private String bankNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_alipay_new);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        shopId = getIntent().getExtras().getString("shopId");
        type= getIntent().getExtras().getString("type");
        baseTitleTxt.setText("绑定支付宝");
        // Only "wx" switches the labels to WeChat; any other value keeps the Alipay wording. A
        // missing type extra leaves type null, and this call then throws.
        if (type.equals("wx")){
            typeTv.setText("微信账号");
            zfbEv.setHint("请输入本人微信账号");
            baseTitleTxt.setText("绑定微信");
        }
        // This only pre-fills the name; the lookup below overwrites it with the account name on
        // record when a binding exists.
        nameEv.setText(SharePreferencesUtil.getStr(BindAlipayActivity.this,"USER_NAME"));
    }

    @Override
    protected void initEvents() {
        showloading(true);
        // The digest concatenates platform, user id, mobile, shop id, type and PostData.key in
        // that order, matching the order of the request arguments after the first.
        RetrofitManager.builder().getCardInfo(cardId,PostData.android, SharePreferencesUtil.getStr(BindAlipayActivity.this,"USER_ID"),SharePreferencesUtil.getStr(BindAlipayActivity.this,"USER_MOBILE"),shopId,type,MD5.GetMD5Code(PostData.android+SharePreferencesUtil.getStr(BindAlipayActivity.this,"USER_ID")+SharePreferencesUtil.getStr(BindAlipayActivity.this,"USER_MOBILE")+shopId+type+ PostData.key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HasBindEntity>() {
            @Override
            public void call(HasBindEntity entity) {
                EZLogger.i("entity:",entity.toString());
                // Success means a binding already exists, so the form becomes read-only and the
                // confirm button is removed, leaving only the back action.
                if (entity.getResult().equals("success")){
                    zfbEv.setText(entity.getData().getBank_card());
                    nameEv.setText(entity.getData().getBank_accname());
                    zfbEv.setEnabled(false);
                    nameEv.setEnabled(false);
                    confirmBtn.setVisibility(View.GONE);
                }else {
                    // A non-success result is only shown as a toast; the form stays editable so a
                    // new account can be entered.
                    toast(entity.getMsg());
                }
                hideloadings();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed lookup only hides the loading indicator and leaves the form as it was.
                hideloadings();
            }
        });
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
                bankName=nameEv.getText().toString();
                bankNum=zfbEv.getText().toString();
                // The name is checked first, then the account, and the first empty field stops the
                // request. The toast for an empty account depends on type.
                if (TextUtils.isEmpty(bankName)){
                    toast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(bankNum)){
                    if (type.equals("wx")){
                        toast("请输入微信账号");
                    }else {
                        toast("请输入支付宝账号");
                    }
                    return;
                }
                showloading(true);
                // This signature starts with the name and account, in the same order as the first
                // two arguments, then the same fields as the lookup.
                RetrofitManager.builder().bindcard(bankName,bankNum,PostData.android,SharePreferencesUtil.getStr(BindAlipayActivity.this,"USER_ID"),SharePreferencesUtil.getStr(BindAlipayActivity.this,"USER_MOBILE"),shopId,type,MD5.GetMD5Code(bankName+bankNum+PostData.android+SharePreferencesUtil.getStr(BindAlipayActivity.this,"USER_ID")+SharePreferencesUtil.getStr(BindAlipayActivity.this,"USER_MOBILE")+shopId+type+ PostData.key))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BindBaseEntity>() {
                    @Override
                    public void call(BindBaseEntity entity) {
                        EZLogger.i("entity:", entity.toString());
                        if (entity.getResult().equals("success")) {
                            // On success the message comes from the nested data object, while
                            // failures use the top-level msg.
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
                        toast("绑定失败，请稍后重试");
                        hideloadings();
                    }
                });
                break;
        }

    }
}
