/*
 * Shows a shop's available and frozen balances and links to the withdrawal history and a
 * withdrawal request. The shop id comes from the launching Intent's "shopId" extra. Every onResume
 * posts a signed request for the shop's info, and the shared response listener writes both
 * balances into the text views when the server reports success. The header's right-hand text and
 * the apply button open further screens for the same shop, and the back image closes this one.
 */
package com.elvavex.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.HasShop;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

public class SettlementCenterActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.remain_money_tv)
    TextView remainMoneyTv;
    @BindView(R.id.wait_remain_money_tv)
    TextView waitRemainMoneyTv;
    @BindView(R.id.apply_btn)
    Button apply_btn;

    /**
     * Holds the latest parsed response; it is replaced on each HTTP 200 reply.
     */
    HasShop hasShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_center);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        // Makes the header's right-hand text visible as the link to the withdrawal records screen,
        // which onViewClicked handles.
        rightTxt.setVisibility(View.VISIBLE);
        rightTxt.setText("提现记录");
        rightTxt.setTextColor(getResources().getColor(R.color.text_color_normal_333));
        baseTitleTxt.setText("结算中心");
    }

    @Override
    protected void initEvents() {

    }

    @Override protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate refreshes the balances each time the user
        // comes back, for example after returning from a withdrawal screen.
        getinfo(getIntent().getExtras().getString("shopId"));
    }

    private void getinfo(String shop_id) {
        // With no connection the method returns before showing the loading indicator, so nothing
        // needs hiding.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        showloading(true);
        Request<String> request = NoHttp.createStringRequest("https://api.shopapp.example/index.php/zapi/shop/getinfo", RequestMethod.POST);
        request.add(PostData.client, PostData.android);
        // Both stored values are read from shared preferences and must match those used in the
        // signature below, in the same order.
        request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
        request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
        request.add(PostData.shop_id, shop_id);
        // The sign field is the MD5 of client, member id, mobile, shop id and key joined without
        // separators. Changing any of these fields or their order changes the digest.
        request.add(PostData.sign,
                MD5.GetMD5Code(
                        PostData.android +
                                SharePreferencesUtil.getStr(this, "USER_ID") +
                                SharePreferencesUtil.getStr(this, "USER_MOBILE") +
                                shop_id +
                                PostData.key));
        // Both timeouts are 10000 ms, which is ten seconds.
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        // onSucceed switches on the what value passed here to pick the shop-info branch.
        requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_SHOP_GET_INFO, request, onResponseListener);
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override public void onStart(int what) {

        }

        @Override public void onSucceed(int what, Response<String> response) {
            switch (what){
                case NetWorkAddress.NETWORk_ADDRESSSTART_SHOP_GET_INFO:
                    // Replies with any other status code are dropped without a message; only the
                    // loading indicator is hidden, by onFinish.
                    if (response.getHeaders().getResponseCode() == 200) {
                        hasShop = json.fromJson(response.get().toString(), HasShop.class);
                        if ("success".equals(hasShop.getResult())) {
                            // Balances are shown as received with a "¥ " prefix, e.g. a balance of
                            // 12.50 shows as "¥ 12.50".
                            remainMoneyTv.setText("¥ " + hasShop.getData().getInfo().getBalance());
                            waitRemainMoneyTv.setText("¥ " + hasShop.getData().getInfo().getBalance_freeze());
                        }else {
                            toast(hasShop.getMsg());
                        }
                    }
                    break;
            }
        }

        @Override public void onFailed(int what, Response<String> response) {
            // Hiding here and again in onFinish keeps the indicator from staying up after a failed
            // request.
            hideloadings();
        }

        @Override public void onFinish(int what) {
            hideloadings();
        }
    };

    @Override public void onClick(View view) {

    }

    @OnClick({R.id.base_back_img, R.id.right_txt, R.id.apply_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.right_txt:
                IntentUtils.goOutMoneyActivity(this, getIntent().getExtras().getString("shopId"));
                break;
            case R.id.apply_btn:
                // The balance passed on is the "balance" extra this activity was started with, not
                // the value just fetched into hasShop.
                IntentUtils.goApplyOutActivity(this, getIntent().getExtras().getString("shopId"), getIntent().getExtras().getString("balance"));
                break;
        }
    }
}
