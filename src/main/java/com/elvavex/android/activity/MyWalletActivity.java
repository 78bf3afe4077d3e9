/*
 * Wallet overview screen. It tints the status bar on API 19 and above, then fetches the member's
 * balances once through a signed Retrofit call run with RxJava, and writes three of them into text
 * views. Taps on the rows finish the screen or open the gold, HMTT or MyCalculateForceActivity
 * screens. The gold screen receives whatever text goldTv shows at that moment, so what it gets
 * depends on whether the reply has arrived.
 */
package com.elvavex.android.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.WalletEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyWalletActivity extends BaseActivity{
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.sl_tv)
    TextView slTv;
    @BindView(R.id.sl_ray)
    RelativeLayout slRay;
    @BindView(R.id.hmtt_tv)
    TextView hmttTv;
    @BindView(R.id.hmtt_ray)
    RelativeLayout hmttRay;
    @BindView(R.id.gold_tv)
    TextView goldTv;
    @BindView(R.id.gold_ray)
    RelativeLayout goldRay;
    @BindView(R.id.wallet_tv)
    TextView walletTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("我的钱包");
        // FLAG_TRANSLUCENT_STATUS and the tint manager need API 19 or higher, so older devices
        // keep the default status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.drawable.bg_packet_shape);
        }
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears this one bit and leaves the others alone: with on, flags |= bits turns it
        // on; with off, flags &= ~bits masks out only that bit, so any other flags already set
        // keep their values.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed attributes take effect only once they are written back to the window.
        win.setAttributes(winParams);
    }

    @Override
    protected void initEvents() {
        // The indicator stays up until one of the two callbacks below runs.
        showloading(true);
        // Same four arguments and sign order as the member requests in MyHMTTActivity: client,
        // user id, the value stored under USER_MOBILE, and the MD5 of their concatenation with
        // PostData.key.
        RetrofitManager.builder()
                .myWallet(PostData.android,
                        SharePreferencesUtil.getStr(this, "USER_ID"),
                        SharePreferencesUtil.getStr(this, "USER_MOBILE"),
                        MD5.GetMD5Code( PostData.android + SharePreferencesUtil.getStr(this, "USER_ID")
                                + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WalletEntity>() {
                    @Override
                    public void call(WalletEntity entity) {
                        EZLogger.i("entity:",entity.toString());
                        if (entity.getResult().equals("success")){
                            // Concatenating with an empty string turns the value into text, so a
                            // balance of 12 shows as "12". If the getter returns an int, passing
                            // it directly to setText would pick the resource-id overload.
                            slTv.setText(""+entity.getData().getCur_mbcoin());
                            hmttTv.setText(""+entity.getData().getCur_adv());
                            goldTv.setText(entity.getData().getGold());
                        }else {
                            toast(entity.getMsg());
                        }
                        hideloadings();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error only hides the indicator; the balance views keep the text the
                        // layout gave them.
                        hideloadings();
                    }
                });
    }

    @Override
    public void onClick(View view) {

    }

    @OnClick({R.id.base_back_img, R.id.gold_ray, R.id.hmtt_ray, R.id.sl_ray, R.id.wallet_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.gold_ray:
                // Passes the displayed gold text rather than a stored value, so a tap before the
                // reply sends whatever text the layout put there.
                IntentUtils.goMyGoldActivity(this,goldTv.getText().toString());
                break;
            case R.id.hmtt_ray:
                Intent intentYue = new Intent(this,MyHMTTActivity.class);
                startActivity(intentYue);
                break;
            case R.id.sl_ray:
                Intent intentAixing = new Intent(this,MyCalculateForceActivity.class);
                startActivity(intentAixing);
                break;
        }
    }
}
