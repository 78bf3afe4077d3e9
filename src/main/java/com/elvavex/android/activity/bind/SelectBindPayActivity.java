/*
 * Shows the receiving methods bound for one shop and sends each tap on to the screen that binds
 * that method or continues to payment-type selection. initViews reads the "shopId" intent extra.
 * Every onResume calls initEvents, which requests the receiver types and, on a "success" result,
 * stores the three returned strings in wx, zfb and yhk and writes them to the three labels.
 * onViewClicked reads those same fields for the select_pay_ray tap, so that button does nothing
 * useful until one successful response has filled them.
 */
package com.elvavex.android.activity.bind;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.BindPayEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SelectBindPayActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.bind_card_lay)
    LinearLayout bindCardLay;
    @BindView(R.id.bind_wx_lay)
    LinearLayout bindWxLay;
    @BindView(R.id.bind_zfb_lay)
    LinearLayout bindZfbLay;
    @BindView(R.id.select_pay_ray)
    RelativeLayout selectPayRay;
    @BindView(R.id.bind_type_wx)
    TextView bindTypeWx;
    @BindView(R.id.bind_type_zfb)
    TextView bindTypeZfb;
    @BindView(R.id.bind_type)
    TextView bindType;


    @BindView(R.id.right_txt)
    TextView rightTxt;
    /**
     * Labels the server last returned for each receiving method. They stay null until the first
     * successful response, and the select_pay_ray branch depends on that.
     */
    private String wx,zfb,yhk;
    /**
     * Shop id taken from the launching intent and forwarded to the request, its signature and
     * every screen opened from here.
     */
    private String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_main);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("绑定转账信息");
        // getExtras() and its "shopId" entry must be present. This runs from onCreate, before
        // initEvents first uses shopId in onResume.
        shopId = this.getIntent().getExtras().getString("shopId");
        Log.i("shopId" , shopId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asking again on every resume refreshes the labels when the user comes back from one of
        // the binding screens this activity opens.
        initEvents();

    }

    @Override
    protected void initEvents() {
        // The last argument is an MD5 of the platform tag, user id, user mobile, shopId and
        // PostData.key, joined with no separators in the same order as the arguments sent. Both
        // must be built from the same values in that order.
        RetrofitManager.builder()
                .getAllReceiverType(PostData.android,SharePreferencesUtil.getStr(SelectBindPayActivity.this, "USER_ID"),SharePreferencesUtil.getStr(SelectBindPayActivity.this, "USER_MOBILE"),shopId,
                        MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(SelectBindPayActivity.this,"USER_ID") + SharePreferencesUtil.getStr(SelectBindPayActivity.this,"USER_MOBILE") + shopId  + PostData.key) )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BindPayEntity>() {
                    @Override
                    public void call(BindPayEntity entity) {
                        EZLogger.i("entity:",entity.toString());
                        // Any result other than "success" shows the server message and leaves wx,
                        // zfb, yhk and the labels unchanged.
                        if(entity.getResult().equals("success")){
                            wx = entity.getData().getWx_pay();
                            zfb =  entity.getData().getAli_pay();
                            yhk = entity.getData().getBank_pay();

                            bindTypeWx.setText(entity.getData().getWx_pay());
                            bindTypeZfb.setText(entity.getData().getAli_pay());
                            bindType.setText(entity.getData().getBank_pay());
                        }else{
                            toast(entity.getMsg());
                        }
                        // The loading indicator is hidden on both response outcomes, and also in
                        // the error handler below.
                        hideloadings();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideloadings();
                        toast("网络异常，请稍后重试");

                    }
                });

    }

    @Override
    public void onClick(View view) {

    }

    @OnClick({R.id.base_back_img, R.id.bind_wx_lay, R.id.bind_zfb_lay, R.id.bind_card_lay, R.id.select_pay_ray})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.bind_wx_lay:
                // The wx and ali taps open the same binding screen; only the third argument tells
                // them apart.
                IntentUtils.goBindAlipayActivity(this,shopId,"wx");
                break;
            case R.id.bind_zfb_lay:
                IntentUtils.goBindAlipayActivity(this,shopId,"ali");
                break;
            case R.id.bind_card_lay:
                IntentUtils.goBankCardListActivity(this,shopId,"bank");
                break;
            case R.id.select_pay_ray:
                // A null field means no successful response has arrived yet, for example when the
                // tap comes before the request completes. The user is asked to retry.
                if(zfb == null || wx == null || yhk == null){
                    toast("正在获取绑定信息，请稍后重试");
                }else if(zfb.equals("未绑定") && wx.equals("未绑定") && yhk.equals("未绑定")){
                    toast("您还未绑定任何收款方式");
                }else{
                    IntentUtils.goPayTypeActivity(this,shopId,"all");
                }

                break;
        }
    }
}
