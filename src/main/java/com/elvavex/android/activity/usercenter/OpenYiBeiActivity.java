/*
 * Shows six values returned by an info request and lets the user send an apply request from the
 * same screen. onCreate binds the views, sets up the title bar and click listeners, then posts the
 * info request at once; the button posts the apply request. Both requests go through requestQueue
 * with one shared listener, which tells the two replies apart by their what code and shows or
 * hides the wait dialog from onStart and onFinish. mWaitDialog is replaced on each request, and
 * openModel keeps the last parsed info reply.
 */
package com.elvavex.android.activity.usercenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.OpenModel;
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

public class OpenYiBeiActivity extends BaseActivity {

    /**
     * Close button: given a left drawable in initViews, and it finishes the screen when clicked.
     */
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    /**
     * Each click queues a new apply request; the button is not disabled while one is in flight.
     */
    @BindView(R.id.btn_op_yiebg)
    Button btn_op_yiebg;
    /**
     * te_open_1_data to te_open_6_data receive the six string fields of OpenModel's data in that
     * order, and only when the info result is success.
     */
    @BindView(R.id.te_open_1_data)
    TextView te_open_1_data;
    @BindView(R.id.te_open_2_data)
    TextView te_open_2_data;
    @BindView(R.id.te_open_3_data)
    TextView te_open_3_data;
    @BindView(R.id.te_open_4_data)
    TextView te_open_4_data;
    @BindView(R.id.te_open_5_data)
    TextView te_open_5_data;
    @BindView(R.id.te_open_6_data)
    TextView te_open_6_data;
    /**
     * re_has_yibei and re_no_has are switched by the info result; the success branch makes
     * re_has_yibei visible but does not hide re_no_has.
     */
    @BindView(R.id.re_has_yibei)
    RelativeLayout re_has_yibei;
    @BindView(R.id.re_no_has)
    RelativeLayout re_no_has;
    /**
     * Holds the server message when the info result is not success.
     */
    @BindView(R.id.te_messagte)
    TextView te_messagte;
    /**
     * Last parsed info reply; it stays null until the first HTTP 200 reply to the info request.
     */
    OpenModel openModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_yi_bei);
        // Must run before initViews and initEvents, which use the bound fields; without it they
        // would throw NullPointerException.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // Loads the data as soon as the screen opens; with no network it only shows a toast, and
        // the views keep their layout defaults.
        requestTodayInfo();
    }

    @Override
    protected void initViews() {
        // Visibility is forced to VISIBLE whatever the layout sets.
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The drawable goes in the left slot; top, right and bottom stay empty.
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        te_sendmessage_title.setText(getString(R.string.str_haode_my_yiubei_title_open));
    }

    @Override
    protected void initEvents() {
        // Both clicks go to onClick below, with this activity as the listener.
        imag_button_close.setOnClickListener(this);
        btn_op_yiebg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Close finishes the screen and the button sends the apply request; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.btn_op_yiebg:
                requestTodayApply();
                break;
        }
    }

    /**
     * One listener serves both requests; what is the id given to requestQueue.add, so each
     * callback branches on it.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // Skips showing when the dialog is already up or the activity is finishing, since
            // showing a dialog on a finishing activity's window can crash.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_M_2ATODAYINFO) {
                // Only HTTP 200 is parsed; any other code leaves the screen unchanged, and
                // onFinish still closes the dialog.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    openModel = json.fromJson(response.get().toString(), OpenModel.class);
                    // The literal comes first so that a null result counts as failure instead of
                    // throwing.
                    if ("success".equals(openModel.getResult())) {
                        te_open_1_data.setText(openModel.getData().getMember_mbcoin());
                        te_open_2_data.setText(openModel.getData().getRed_index_number());
                        te_open_3_data.setText(openModel.getData().getOut_mbcoin());
                        te_open_4_data.setText(openModel.getData().getIn_adv());
                        te_open_5_data.setText(openModel.getData().getService_charge());
                        te_open_6_data.setText(openModel.getData().getDeposit());
                        re_has_yibei.setVisibility(View.VISIBLE);
                    } else {
                        re_no_has.setVisibility(View.VISIBLE);
                        re_has_yibei.setVisibility(View.GONE);
                        te_messagte.setText(openModel.getMsg());
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_M_2ATODAYAPPLY) {
                // Same 200-only rule as the info branch.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Common common = json.fromJson(response.get().toString(), Common.class);
                    if ("success".equals(common.getResult())) {
                        // On success the screen closes with no toast.
                        defaultFinish();
                    } else {
                        // The server message is passed through MyjChineseConvertor before it is
                        // shown.
                        toast(MyjChineseConvertor.GetjChineseConvertor(OpenYiBeiActivity.this, common.getMsg()));
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every branch below does the same dismissal, so whatever the exception type, the user
            // then gets the same no-network toast.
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
            toast(getString(R.string.str_no_network));
        }

        @Override
        public void onFinish(int what) {
            // Runs after success or failure, so the dialog is closed on either path.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };

    //申请易呗
    private void requestTodayApply() {
        // POST with client, member_id, memtoken and sign; the reply is handled in onSucceed under
        // the apply code.
        String url = "https://api.shopapp.example/index.php/zapi/member/m2atodayapply";
        // With no connection nothing is queued, so no listener callback runs and no dialog
        // appears.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A new dialog for each request replaces the field; onStart shows it and onFinish
            // dismisses it.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            // Sign is the MD5 of the client value, the stored USER_ID, the stored USER_MOBILE and
            // PostData.key joined in that order, so changing any of these values or their order
            // changes the digest.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key));
            // 10 * 1000 ms gives 10 seconds each for connecting and for reading.
            request.setConnectTimeout(10 * 1000);
            request.setReadTimeout(10 * 1000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_M_2ATODAYAPPLY, request, onResponseListener);
        }
    }

    //获取开通了易呗的信息
    private void requestTodayInfo() {
        // Same parameters, signing and timeouts as requestTodayApply; only the URL and the what
        // code differ, and the reply fills the six views.
        String url = "https://api.shopapp.example/index.php/zapi/member/m2atodayinfo";
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key));
            request.setConnectTimeout(10 * 1000);
            request.setReadTimeout(10 * 1000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_M_2ATODAYINFO, request, onResponseListener);
        }
    }
}
