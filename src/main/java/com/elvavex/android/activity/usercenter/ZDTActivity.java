/*
 * Activation screen. onCreate binds the views, reads "MEMBER_ID" only for logging, and sets the
 * title and pay-button text. Clicks reach onViewClicked through Butter Knife's @OnClick: back
 * finishes the activity and pay calls zdtActivate. zdtActivate sends a signed Retrofit request. On
 * a "success" result it posts a UserCenterEvent "refresh" on the default EventBus, shows a toast
 * and finishes; otherwise it shows the server's message.
 */
package com.elvavex.android.activity.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.event.UserCenterEvent;
import com.elvavex.android.model.Common;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ZDTActivity extends BaseActivity {


    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.zdt_pay_btn)
    Button zdtPayBtn;
    @BindView(R.id.zdt_money_txt)
    TextView zdtMoneyTxt;

    /**
     * Read from "MEMBER_ID" and only logged; the request uses "USER_ID" instead.
     */
    private String memeberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zdt);
        ButterKnife.bind(this);

        memeberId = SharePreferencesUtil.getStr(this,"MEMBER_ID");
        EZLogger.e("memeberId",memeberId);
        baseTitleTxt.setText(MyjChineseConvertor.GetjChineseConvertor("ZDT激活"));
        zdtPayBtn.setText(MyjChineseConvertor.GetjChineseConvertor("立即支付"));

    }
    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    /**
     * zdt激活
     */
    private void zdtActivate() {
        String client =  PostData.android;

        String memberId = SharePreferencesUtil.getStr(this,"USER_ID");
        String membertoken = SharePreferencesUtil.getStr(this,"USER_MOBILE");
        // sign is the MD5 of client, user id, mobile and PostData.key, concatenated in that order.
        String sign = MD5.GetMD5Code(PostData.android + (SharePreferencesUtil.getStr(this,"USER_ID")) + (SharePreferencesUtil.getStr(this,"USER_MOBILE")) + PostData.key);

        RetrofitManager.builder().zdtActivate(client,memberId,membertoken,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common entity) {
                        EZLogger.i("checkMobild:", entity.toString());
                        // The refresh event is posted on the default EventBus before finish(), so
                        // anything registered for UserCenterEvent receives it.
                        if(entity.getResult().equals("success")){
                            EventBus.getDefault().post(new UserCenterEvent("refresh"));
                            toast("激活成功");
                            finish();
                        }else{
                            toast(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // String.valueOf turns a null message into the text "null", so the logger
                        // always gets a non-null string.
                        EZLogger.e("zdtActivate", String.valueOf(throwable.getMessage()));
                        toast("激活失败");
                    }
                });
    }

    /**
     * Left empty because clicks on this screen go through onViewClicked via the binding.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Both ids share this one handler; the binder forwards clicks from each of the two views here.
     */
    @OnClick({R.id.base_back_img, R.id.zdt_pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.zdt_pay_btn:
                zdtActivate();
                break;
        }
    }
}
