/*
 * Provides the screen for editing the account details used for withdrawals. It fills the form from
 * Intent extras, lets the user pick a bank name from a list, and posts every field to the
 * add_account endpoint. initViews reads the extras and copies CommData.titles into CarAddresslist,
 * and initEvents then builds the SingleSelectView over that list, so initViews has to run first.
 * Tapping re_content_five_3 opens the picker, and OnSelected writes the chosen entry into
 * ed_user_name_selected. onResponseListener shows and dismisses the wait dialog, toasts the server
 * message, and closes the screen when the code is "success".
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.CommData;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.ChanModel;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;
import com.elvavex.android.view.selected.SingleSelectView;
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
import java.util.ArrayList;

/**
 * 修改提现账号
 */

public class UseeCentenFiveActivity extends BaseActivity implements SingleSelectView.OnSelectedListener {
    @BindView(R.id.ed_ban_name)
    EditText ed_ban_name;
    @BindView(R.id.ed_user_name)
    EditText ed_user_name;
    @BindView(R.id.ed_user_name_selected)
    TextView ed_user_name_selected;
    @BindView(R.id.ed_user_name_address)
    EditText ed_user_name_address;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.re_content_five_3)
    RelativeLayout re_content_five_3;
    @BindView(R.id.ed_user_name_zhifuabo)
    EditText ed_user_name_zhifuabo;
    @BindView(R.id.ed_user_name_zhifuabo_name)
    EditText ed_user_name_zhifuabo_name;
    @BindView(R.id.ed_user_name_weix_name)
    EditText ed_user_name_weix_name;
    /**
     * Single-choice picker for the bank name. It is created in initEvents, and OnSelected compares
     * against it by identity.
     */
    private SingleSelectView selectedCarAddress;
    /**
     * Kept from initViews so the extras stay reachable later on.
     */
    Intent intent;

    /**
     * Filled from CommData.titles in initViews before initEvents passes it to the picker's
     * adapter, so the picker shows those titles in the same order.
     */
    ArrayList<String> CarAddresslist = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usee_centen_five);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout. It has to precede initViews, because that method writes into the bound fields.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }


    @Override
    protected void initViews() {
        intent = getIntent();
        // Each extra goes through GetjChineseConvertor before it is shown, so the form displays
        // the converted text, and that converted text is what gets posted back on submit.
        ed_user_name.setText(MyjChineseConvertor.GetjChineseConvertor(this, intent.getStringExtra("name")));
        ed_user_name_selected.setText(MyjChineseConvertor.GetjChineseConvertor(this, intent.getStringExtra("bank_name")));
        ed_user_name_address.setText(MyjChineseConvertor.GetjChineseConvertor(this, intent.getStringExtra("bank_address")));
        ed_ban_name.setText(MyjChineseConvertor.GetjChineseConvertor(this, intent.getStringExtra("bank_account")));
        ed_user_name_zhifuabo.setText(MyjChineseConvertor.GetjChineseConvertor(this, intent.getStringExtra("alipay_account")));
        ed_user_name_zhifuabo_name.setText(MyjChineseConvertor.GetjChineseConvertor(this, intent.getStringExtra("alipay_name")));

        // The weixin_account extra is set exactly as received, without the converter used for the
        // other fields.
        ed_user_name_weix_name.setText(intent.getStringExtra("weixin_account"));
        te_sendmessage_title.setText(getString(R.string.str_shou_details));
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable nav_right = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first; without this the back icon would not be drawn.
        nav_right.setBounds(0, 0, nav_right.getMinimumWidth(), nav_right.getMinimumHeight());
        imag_button_close.setCompoundDrawables(nav_right, null, null, null);

        // Runs once per onCreate on a fresh activity instance, so the list does not collect
        // duplicate titles.
        for (int i = 0; i < CommData.titles.length; i++) {
            CarAddresslist.add(CommData.titles[i]);
        }

    }

    @Override
    protected void initEvents() {
        btn_submit.setOnClickListener(this);
        imag_button_close.setOnClickListener(this);

        // Built only after CarAddresslist is filled, because setAdapter receives the list here.
        selectedCarAddress = new SingleSelectView(this);
        selectedCarAddress.setAdapter(CarAddresslist);
        selectedCarAddress.setOnSelectedListener(this);
        re_content_five_3.setOnClickListener(this);
    }

    /**
     * Handles clicks for the three views registered in initEvents; any other id falls through and
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                add_account();
                break;
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.re_content_five_3:
                selectedCarAddress.show(ed_user_name_selected);
                break;
            default:
                break;
        }

    }


    /**
     * 添加账户
     */
    private void add_account() {
        // When there is no connection, only a toast is shown; no dialog is created and no request
        // is queued.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A new WaitDialog is created for each submission; the listener's onStart shows it
            // once the queue starts the request.
            mWaitDialog = new WaitDialog(UseeCentenFiveActivity.this);
            String url = "https://api.example/index.php/zapi/user/add_account";
            Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
            // The user id is read from shared preferences under "USER_ID"; the other fields are
            // the trimmed current text of the form views.
            request.add(PostData.user_id, SharePreferencesUtil.getStr(UseeCentenFiveActivity.this, "USER_ID"));
            request.add(PostData.bank_account, ed_ban_name.getText().toString().trim());
            request.add(PostData.bank_name, ed_user_name_selected.getText().toString().trim());
            request.add(PostData.bank_address, ed_user_name_address.getText().toString().trim());
            request.add(PostData.name, ed_user_name.getText().toString().trim());
            request.add(PostData.alipay_account, ed_user_name_zhifuabo.getText().toString().trim());
            request.add(PostData.alipay_name, ed_user_name_zhifuabo_name.getText().toString().trim());
            request.add(PostData.weixin_account, ed_user_name_weix_name.getText().toString().trim());
            // Both timeouts are 10000 ms, which gives 10 seconds to connect and 10 seconds to
            // read.
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // The what value NETWORk_ADDRESS_ADD_ACCOUNT is passed back to the listener, and
            // onSucceed uses it to pick this response out.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_ADD_ACCOUNT, request, onResponseListener);
        }
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // The isFinishing check keeps the dialog from being shown for an activity that is
            // already closing, and the isShowing check prevents showing it a second time.
            if (null != mWaitDialog && !mWaitDialog.isShowing() && !UseeCentenFiveActivity.this.isFinishing()) {
                mWaitDialog.show();
            }
        }

        /**
         * 结束请求 了就停止进度条
         */
        @Override
        public void onFinish(int what) {
            if (null != mWaitDialog && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESS_ADD_ACCOUNT) {
                // A response code other than 200 falls through with no toast and no change to the
                // screen.
                if (response.getHeaders().getResponseCode() == 200) {
                    ChanModel chanModel = json.fromJson(response.get().toString(), ChanModel.class);
                    // Putting the constant first means a null code goes to the else branch instead
                    // of throwing. Both branches toast the server's msg, but only success closes
                    // the screen.
                    if ("success".equals(chanModel.getCode())) {
                        toast(chanModel.getMsg());
                        defaultFinish();
                    } else {
                        toast(chanModel.getMsg());
                    }
                }

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every error type dismisses the wait dialog, and a message is then shown to the
            // user.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 网络不好
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {// 请求超时
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {// 找不到服务器
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {// URL是错的
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof NotFoundCacheError) {
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else {
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
            // The same no-network text is shown for every failure, whichever exception type was
            // matched above.
            toast(getString(R.string.str_no_network));
        }
    };

    @Override
    public void OnSelected(SingleSelectView singleSelectView, String selected) {
        // Only the picker created in initEvents updates the bank-name field.
        if (singleSelectView == selectedCarAddress) {
            ed_user_name_selected.setText(selected);
        }
    }
}
