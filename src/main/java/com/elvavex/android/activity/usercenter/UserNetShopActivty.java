/*
 * Shows one shop's page and lets the signed-in member mark or unmark the shop as a favourite.
 * onCreate binds the views and reads the launching intent into the intent field. It then posts two
 * requests, one for the shop's details and one for its current favourite state. All four request
 * methods follow the same pattern: a network check, a fresh wait dialog, POST fields plus an MD5
 * sign, and 10-second timeouts. Each hands its result to the single onResponseListener, which
 * tells them apart by the what code passed to requestQueue.add. The favourite state lives in
 * isCheck, which only responses write and which onClick reads to choose between adding and
 * removing.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.CommData;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.Getinfo;
import com.elvavex.android.model.ModelCheck;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.net.ProtocolException;

public class UserNetShopActivty extends BaseActivity {

    /**
     * Launching intent, assigned in initViews. Every request reads the shop_id extra from it, so
     * it must be set before any request method runs.
     */
    Intent intent;
    @BindView(R.id.image_shop_pic)
    ImageView image_shop_pic;
    @BindView(R.id.btn_vip)
    Button btn_vip;
    @BindView(R.id.image_small_shop)
    ImageView image_small_shop;
    @BindView(R.id.te_shop_num)
    TextView te_shop_num;
    @BindView(R.id.te_shop_num_pay)
    TextView te_shop_num_pay;
    @BindView(R.id.image_jifenhuzhuan_no)
    ImageView image_jifenhuzhuan_no;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.kefu)
    ImageView kefu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_net_shop_activty);
        // Binding must come before initViews, which writes to bound views. initViews in turn must
        // run before getinfo and checkfavshop, because it assigns the intent field they read.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // The two requests are queued back to back and each replaces mWaitDialog. The listener
        // shows or dismisses whichever dialog the field holds when its callback runs.
        getinfo();
        checkfavshop();
    }

    @Override
    protected void initViews() {
        intent = getIntent();
        // The name extra goes through MyjChineseConvertor before display, as do the count labels
        // and the favourite-check error message.
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this, intent.getStringExtra("name")));
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable nav_up = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws a drawable within its own bounds, so the bounds are set to
        // the drawable's minimum size first. Without this the back icon would have empty bounds
        // and not appear.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        imag_button_close.setCompoundDrawables(nav_up, null, null, null);
    }

    @Override
    protected void initEvents() {
        image_jifenhuzhuan_no.setOnClickListener(this);
        imag_button_close.setOnClickListener(this);
        image_jifenhuzhuan_no.setOnClickListener(this);
        kefu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // This local variable shadows the intent field, so the kefu branch builds a new intent and
        // leaves the launching one untouched.
        Intent intent;
        switch (view.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.image_jifenhuzhuan_no:
                // isCheck is "" until checkfavshop answers, and "true".equals treats "" or null as
                // not favourited. A tap before the check returns therefore goes to addfavshop.
                if ("true".equals(isCheck)) {
                    delfavshop();
                } else {
                    addfavshop();
                }
                break;
            case R.id.kefu:
                intent = new Intent(this, MessageDetailsActivity.class);
                // Opens MessageDetailsActivity with a fixed title from CommData.titles2 and a
                // fixed article_id, whatever shop is shown.
                intent.putExtra("name", CommData.titles2[4]);
                intent.putExtra("article_id", "82");
                startActivity(intent);
                break;
        }
    }

    /**
     * Favourite flag held as text. It is "" at start, then takes whatever is_fav the check
     * response returns. It becomes "true" after a successful add and "false" after a successful
     * remove. A failed add or remove leaves it unchanged.
     */
    String isCheck = "";

    private void addfavshop() {
        // With no connection only a toast is shown. No dialog is created and no callback fires, so
        // isCheck and the icon keep their state.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.mall.example/index.php/zapi/member/addfavshop", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            // The memtoken field carries the value stored under USER_MOBILE.
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.shop_id, intent.getStringExtra("shop_id"));
            // The sign is the MD5 of client, member id, stored token, shop id and PostData.key,
            // joined in that order with no separators. Changing any value or the order gives a
            // different sign. delfavshop and checkfavshop use the same formula.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + intent.getStringExtra("shop_id") + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // This what code is how onSucceed routes the response to the add branch.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADD_FAV_SHOP, request, onResponseListener);
        }
    }

    private void delfavshop() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.mall.example/index.php/zapi/member/delfavshop", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.shop_id, intent.getStringExtra("shop_id"));
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + intent.getStringExtra("shop_id") + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // Routed to the branch that, on success, sets isCheck to "false" and shows the empty
            // icon.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_DEL_FAV_SHOP, request, onResponseListener);
        }
    }

    /**
     * Asks whether the member has already favourited this shop. The answer sets isCheck and the
     * starting icon.
     */
    private void checkfavshop() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.mall.example/index.php/zapi/member/checkfavshop", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.shop_id, intent.getStringExtra("shop_id"));
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + intent.getStringExtra("shop_id") + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_CHECK_FAV_SHOP, request, onResponseListener);
        }
    }

    /**
     * Loads the shop's details. It sends no member fields, so it behaves the same whether or not a
     * user id is stored.
     */
    private void getinfo() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.mall.example/index.php/zapi/shop/getinfo", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.coord, "");
            request.add(PostData.shop_id, intent.getStringExtra("shop_id"));
            // Only client, shop id and key go into this sign. coord is sent empty and is not part
            // of it.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + intent.getStringExtra("shop_id") + PostData.key));
            Log.e("xxxxxxxxxxxxx", "" + intent.getStringExtra("shop_id"));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_SHOP_GET_INFO, request, onResponseListener);
        }
    }

    /**
     * Last parsed shop-details and favourite-check responses. Each success overwrites the previous
     * one.
     */
    Getinfo getinfo;
    ModelCheck modelCheck;
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // Skips showing when the dialog is already up or when the activity is finishing, so no
            // window is shown for an activity that is closing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Each branch handles only HTTP 200. Any other code is dropped without a message, and
            // onFinish still closes the dialog.
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_SHOP_GET_INFO) {
                int responseCode = response.getHeaders().getResponseCode();

                if (responseCode == 200) {
                    getinfo = json.fromJson(response.get().toString(), Getinfo.class);
                    // If the parsed body's result is not "success", the server's msg is shown as a
                    // toast and the views are left as they are.
                    if ("success".equals(getinfo.getResult())) {
                        Glide.with(UserNetShopActivty.this).load(getinfo.getData().getInfo().getSign_m_url()).into(image_shop_pic);
                        Glide.with(UserNetShopActivty.this).load(getinfo.getData().getInfo().getSign_m_url()).placeholder(R.mipmap.ic_launcher_error).into(image_shop_pic);
                        Glide.with(UserNetShopActivty.this).load(getinfo.getData().getInfo().getSign_m_url()).error(R.mipmap.ic_launcher_error).into(image_shop_pic);
                        // The vip button is shown only when shop_type is exactly "brand". Any
                        // other value, including null, hides it.
                        if ("brand".equals(getinfo.getData().getInfo().getShop_type())) {
                            btn_vip.setVisibility(View.VISIBLE);
                        } else {
                            btn_vip.setVisibility(View.GONE);
                        }
                        Glide.with(UserNetShopActivty.this).load(getinfo.getData().getInfo().getLogo_s_url()).into(image_small_shop);
                        Glide.with(UserNetShopActivty.this).load(getinfo.getData().getInfo().getLogo_s_url()).placeholder(R.mipmap.ic_launcher_error).into(image_small_shop);
                        Glide.with(UserNetShopActivty.this).load(getinfo.getData().getInfo().getLogo_s_url()).error(R.mipmap.ic_launcher_error).into(image_small_shop);

                        // Counts get a unit suffix before conversion. For example, a goods count
                        // of 12 becomes "12件" and an order count of 3 becomes "3单".
                        te_shop_num.setText(MyjChineseConvertor.GetjChineseConvertor(UserNetShopActivty.this, getinfo.getData().getInfo().getGoods_count() + "件"));
                        te_shop_num_pay.setText(MyjChineseConvertor.GetjChineseConvertor(UserNetShopActivty.this, getinfo.getData().getInfo().getOrder_count() + "单"));
                    } else {
                        toast(getinfo.getMsg());
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_DEL_FAV_SHOP) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Common common = json.fromJson(response.get().toString(), Common.class);
                    if ("success".equals(common.getResult())) {
                        // The flag and the icon change together, and only after the server reports
                        // success, so the icon never shows a removal the server did not accept.
                        isCheck = "false";
                        image_jifenhuzhuan_no.setBackgroundResource(R.mipmap.image_jifenhuzhuan_no);
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_CHECK_FAV_SHOP) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    modelCheck = json.fromJson(response.get().toString(), ModelCheck.class);
                    if ("success".equals(modelCheck.getResult())) {
                        // isCheck takes is_fav exactly as returned. Only the value "true" counts
                        // as favourited, both here and in onClick.
                        isCheck = modelCheck.getData().getIs_fav();
                        if ("true".equals(modelCheck.getData().getIs_fav())) {
                            image_jifenhuzhuan_no.setBackgroundResource(R.mipmap.image_shouicang_true);
                        } else {
                            image_jifenhuzhuan_no.setBackgroundResource(R.mipmap.image_jifenhuzhuan_no);
                        }
                    } else {
                        toast(MyjChineseConvertor.GetjChineseConvertor(UserNetShopActivty.this, modelCheck.getMsg()));
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADD_FAV_SHOP) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Common common = json.fromJson(response.get().toString(), Common.class);
                    if ("success".equals(common.getResult())) {
                        // Mirrors the remove branch: the flag and the icon switch to favourited
                        // only on a success result.
                        isCheck = "true";
                        image_jifenhuzhuan_no.setBackgroundResource(R.mipmap.image_shouicang_true);
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every exception type ends the same way, by closing the wait dialog. No error is
            // shown to the user.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof NotFoundCacheError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        }

        @Override
        public void onFinish(int what) {
            // Runs after both success and failure. The isShowing check makes it do nothing when
            // onFailed has already dismissed the dialog.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };

}
