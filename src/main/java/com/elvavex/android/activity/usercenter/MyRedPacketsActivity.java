/*
 * Shows a member's cur_adv balance and frozen amount, and turns taps on the menu rows into
 * navigation to the detail, open, transfer and collection screens. Two signed POST requests fetch
 * the data: advinfo returns the balances and getinfo returns the member record. Both are queued
 * from onCreate and again from every onResume. One listener tells the replies apart by their what
 * code and stores the parsed objects in redPackage and get_userinfo. The click handlers read only
 * those two fields, so a tap does nothing until the data it needs has arrived.
 */
package com.elvavex.android.activity.usercenter;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.GetUserinfo;
import com.elvavex.android.model.RedPackage;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

/**
 * 红包 菜单页
 */
public class MyRedPacketsActivity extends BaseActivity {


    @BindView(R.id.base_title_txt)
    TextView baseTitle;
    @BindView(R.id.base_back_img)
    ImageView backImg;
    @BindView(R.id.red_detail_ray)
    RelativeLayout redDetailRay;//消费明细
    @BindView(R.id.chai_red_ray)
    RelativeLayout chaiRedRay;//跳转开红包
    @BindView(R.id.te_yu_number)
    TextView te_yu_number;
    @BindView(R.id.te_yu_e_daiojid)
    TextView te_yu_e_daiojid;
    @BindView(R.id.sl_zy_ray)
    RelativeLayout sl_zy_ray;//两两互转
    @BindView(R.id.hmtt_out_ray)
    RelativeLayout hmtt_out_ray;//两两转账（转出）
    @BindView(R.id.hmtt_sk)
    RelativeLayout hmtt_sk;//两两转账(二维码收款)

    /**
     * Last parsed advinfo response. It is null until the first HTTP 200 reply, and it is replaced
     * even when that reply's result is not success, so readers also check getData().
     */
    RedPackage redPackage;
    /**
     * Last parsed getinfo response, with the same null and replacement rules as redPackage. Its
     * member record supplies the wallet, Alipay number and bank card that the click handlers read.
     */
    GetUserinfo get_userinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_red_packets_activity);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        advinfo();
        initdata();
        // FLAG_TRANSLUCENT_STATUS exists from API 19 on. The bar is made translucent first so that
        // the title_red_color tint view added by SystemBarTintManager shows behind it.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.title_red_color);
        }
    }

    /**
     * Sets or clears only the translucent-status bit and leaves the other window flags as they
     * were. The edited attributes take effect only once they are written back with setAttributes.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Reloads both responses each time the activity comes back to the foreground, not just when it
     * is created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        advinfo();
        initdata();
    }

    @Override
    protected void initViews() {
        baseTitle.setText(getString(R.string.str_yu_e_title));
    }

    @Override
    protected void initEvents() {
        backImg.setOnClickListener(this);
        sl_zy_ray.setOnClickListener(this);
        chaiRedRay.setOnClickListener(this);
        redDetailRay.setOnClickListener(this);
        hmtt_out_ray.setOnClickListener(this);
        hmtt_sk.setOnClickListener(this);
    }

    /**
     * Each branch first checks that the fields it reads are loaded and breaks quietly otherwise,
     * so early taps are ignored instead of throwing a NullPointerException.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_back_img:
                // Cancels queued requests whose cancel sign is this activity before finishing.
                if (requestQueue != null) {
                    requestQueue.cancelBySign(this);
                }
                defaultFinish();
                break;
            case R.id.red_detail_ray:
                Intent intentdetail = new Intent(this, UserCenterYeReadDetailsActivty.class);
                startActivity(intentdetail);
                break;
            case R.id.chai_red_ray:
                // The dialog reads the member's Alipay and bank fields and passes cur_adv on, so
                // both responses must be present before it may open.
                if (redPackage == null || redPackage.getData() == null || get_userinfo == null || get_userinfo.getData() == null || get_userinfo.getData().getMember() == null) {
                    break;
                }
                showSelectDialog();
                break;
            case R.id.sl_zy_ray:
                if (redPackage == null || redPackage.getData() == null) {
                    break;
                }
                // Only the balance is passed on here, so the member record may still be missing.
                IntentUtils.goTzTranslateActivity(MyRedPacketsActivity.this, redPackage.getData().getCur_adv());
                break;
            case R.id.hmtt_out_ray:
                if (redPackage == null || redPackage.getData() == null || get_userinfo == null || get_userinfo.getData() == null || get_userinfo.getData().getMember() == null) {
                    break;
                }
                // An empty or null wallet leaves the tap without effect, even when all data is
                // loaded.
                if (!TextUtils.isEmpty(get_userinfo.getData().getMember().getWallet())) {
                    IntentUtils.goTzOutActivity(MyRedPacketsActivity.this, get_userinfo.getData().getMember().getWallet(), redPackage.getData().getCur_adv());
                }
                break;
            case R.id.hmtt_sk:
                // Needs only the member record. The wallet is passed on as it is, even if empty.
                if (get_userinfo == null || get_userinfo.getData() == null || get_userinfo.getData().getMember() == null) {
                    break;
                }
                IntentUtils.goCollectMoneyCodeActivity(MyRedPacketsActivity.this, get_userinfo.getData().getMember().getWallet());
                break;
        }
    }

    /**
     * 提示框 绑定银行卡 或者 支付宝
     */
    private void showSelectDialog() {
        // Item 0 takes the Alipay path and item 1 the bank path. When the matching account field
        // is non-empty, it opens OpenRedPackageActivity with Cur_adv and a flag; otherwise it
        // opens the binding screen with the same flag. For example, choosing item 1 with an empty
        // bank card opens AddBankCardActivity with flag "bank". The fields are read without null
        // checks, relying on the guard in onClick.
        new AlertDialog.Builder(this).setTitle(R.string.str_luckmoney_open).setItems(R.array.luckmoney_open, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    if (!TextUtils.isEmpty(get_userinfo.getData().getMember().getAlipay_no())) {
                        Intent intent = new Intent(MyRedPacketsActivity.this, OpenRedPackageActivity.class);
                        intent.putExtra("Cur_adv", redPackage.getData().getCur_adv());
                        intent.putExtra("flag", "alipay");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyRedPacketsActivity.this, BindAlipayActivity.class);
                        intent.putExtra("flag", "alipay");
                        startActivity(intent);
                    }
                } else if (which == 1) {
                    if (!TextUtils.isEmpty(get_userinfo.getData().getMember().getBank_card())) {
                        Intent intent = new Intent(MyRedPacketsActivity.this, OpenRedPackageActivity.class);
                        intent.putExtra("Cur_adv", redPackage.getData().getCur_adv());
                        intent.putExtra("flag", "bank");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyRedPacketsActivity.this, AddBankCardActivity.class);
                        intent.putExtra("flag", "bank");
                        startActivity(intent);
                    }
                }
            }
        }).show();
    }

    /**
     * 返回数据监听
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        // Only HTTP 200 replies are parsed; any other status code is dropped without a message.
        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADVINFO) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    // Stored before the result check, so a failed reply still replaces the
                    // previous object.
                    redPackage = json.fromJson(response.get().toString(), RedPackage.class);
                    if ("success".equals(redPackage.getResult())) {
                        te_yu_number.setText(redPackage.getData().getCur_adv());
                        // The label and the frozen amount go through MyjChineseConvertor together
                        // before display.
                        te_yu_e_daiojid.setText(MyjChineseConvertor.GetjChineseConvertor(MyRedPacketsActivity.this, "待解冻通证：" + redPackage.getData().getFreez_adv()));
                    } else {
                        toast(MyjChineseConvertor.GetjChineseConvertor(MyRedPacketsActivity.this, redPackage.getMsg()));
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    get_userinfo = json.fromJson(response.get().toString(), GetUserinfo.class);
                    // The loading indicator opened by advinfo is closed here or in onFailed, so it
                    // stays up until the member record arrives.
                    hideloadings();
                    if (!"success".equals(get_userinfo.getResult())) {
                        toast(MyjChineseConvertor.GetjChineseConvertor(MyRedPacketsActivity.this, get_userinfo.getMsg()));
                    }
                }
            }
        }

        // Handles both requests the same way: it hides the loading indicator and shows the
        // no-network message.
        @Override
        public void onFailed(int what, Response<String> response) {
            response.getException();
            hideloadings();
            toast(getString(R.string.str_no_network));
        }

        @Override
        public void onFinish(int what) {

        }
    };

    /**
     * 获取红包余额信息
     */
    private void advinfo() {
        // When offline, nothing is queued and the views keep their earlier values.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {

            // Only this request opens the loading indicator; initdata does not.
            showloading(true);
            String postUrl = "https://api.example/index.php/zapi/member/advinfo";
            Request<String> request = NoHttp.createStringRequest(postUrl, RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            // The sign is the MD5 of the client value, member id, the value stored under
            // USER_MOBILE and PostData.key, concatenated in that order. It must be built from
            // exactly the values added above, so changing where any parameter comes from means
            // changing this line too.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key));
            // Connecting and reading each time out after 10000 ms, that is ten seconds.
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // This what code is how onResponseListener tells this reply from the getinfo one.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADVINFO, request, onResponseListener);
        }
    }

    /**
     * 获取用户信息
     */
    private void initdata() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // Uses the same parameters, sign and timeouts as advinfo. Only the endpoint and what
            // code differ, and no loading indicator is shown.
            String postUrl = "https://api.example/index.php/zapi/member/getinfo";
            Request<String> request = NoHttp.createStringRequest(postUrl, RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO, request, onResponseListener);
        }
    }
}
