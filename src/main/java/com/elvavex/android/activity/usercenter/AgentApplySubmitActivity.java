/*
 * Lets the user apply for one of two node types, posts the choice to the server, and returns to
 * the main screen on success. initViews wires the header, shows the stored phone and today's date,
 * and keeps the two check boxes mutually exclusive through agentType. A submit click goes through
 * checkParams, which blocks agentType 0, and then regareacomer, which builds a signed POST and
 * queues it. The shared onResponseListener then shows and closes the wait dialog and handles the
 * reply. mWaitDialog is created just before queuing, and the callbacks rely on that order.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elvavex.android.MainActivity;
import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.event.OrderEvent;
import com.elvavex.android.model.Common;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.StringUtil;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 用户中心 - 申请节点
 */
public class AgentApplySubmitActivity extends BaseActivity {

    TextView te_sendmessage_title;
    Button btnViewTopSend;
    Button imag_button_close;

    EditText applyPhone;
    TextView agentName;
    TextView applyDate;
    Button applySubmitBtn;

    CheckBox dlCb;
    CheckBox hhCb;

    /**
     * Only the check box listeners write this field; checkParams and the request read it. 0 means
     * nothing is chosen, and it stops submission.
     */
    private int agentType = 0; // 节点类型（1：代理节点 / 2：合伙节点）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_apply_agent);
        // onCreate calls initViews itself after setting the layout, since every findViewById below
        // needs that layout in place.
        initViews();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title = (TextView) findViewById(R.id.te_sendmessage_title);
        btnViewTopSend = (Button) findViewById(R.id.btn_view_top_send);
        imag_button_close = (Button) findViewById(R.id.imag_button_close);
        applyPhone = (EditText) findViewById(R.id.apply_phone);
        agentName = (TextView) findViewById(R.id.agent_name);
        applyDate = (TextView) findViewById(R.id.apply_date_txt);
        applySubmitBtn = (Button) findViewById(R.id.apply_submit_btn);
        dlCb = (CheckBox) findViewById(R.id.agent_dl_cb);
        hhCb = (CheckBox) findViewById(R.id.agent_hh_cb);

        // The activity itself is the click listener; onClick below dispatches on the view id.
        applySubmitBtn.setOnClickListener(this);
        imag_button_close.setOnClickListener(this);

        imag_button_close.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws nothing unless the drawable has bounds. The bounds are
        // therefore set to its minimum size first, so the back arrow appears left of the button
        // text.
        Drawable drawable = getResources().getDrawable(
                R.drawable.cg_arrow_left);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this, "节点申请"));

        // The header shows the stored PHONE value and the current date, formatted by StringUtil.
        agentName.setText(SharePreferencesUtil.getStr(this, "PHONE"));
        applyDate.setText(StringUtil.getYMDDateS(StringUtil.getCurTimeStr()));

        // 代理节点 checkbox event
        dlCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dlCb.isChecked()) {
                    agentType = 1;
                    hhCb.setChecked(false);
                } else {
                    agentType = 0;
                }
            }
        });
        // 合伙节点 checkbox event
        hhCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hhCb.isChecked()) {
                    agentType = 2;
                    dlCb.setChecked(false);
                } else {
                    agentType = 0;
                }
            }
        });
    }

    @Override
    protected void initEvents() { }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_submit_btn:         // 提交申请
                checkParams();
                break;
            case R.id.imag_button_close:        // 返回
                defaultFinish();
                break;
            default:
                break;
        }
    }

    String sharePhone;
    private void checkParams() {
        Log.e("Type:", "" + agentType);
        sharePhone = applyPhone.getText().toString();
        // agentType 0 means neither box is ticked, so a prompt is shown and nothing is sent.
        if (agentType == 0) {
            toast(getString(R.string.str_apply_type));
        } else {
            regareacomer();
        }
    }

    private void regareacomer() {
        // The network check comes before any dialog or request is created, so an offline tap only
        // shows a toast.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A fresh dialog is made for each submit; onStart shows it, not this method.
            mWaitDialog = new WaitDialog(this);
            Request<String> stringRequest = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/regunlimited", RequestMethod.POST);
            stringRequest.add(PostData.client, PostData.android);
            stringRequest.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            stringRequest.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            stringRequest.add(PostData.unlimited_type, agentType);
            // The sign is an MD5 over the same values in this order, joined as text with
            // PostData.key appended. agentType contributes its digit, e.g. 2 for a partner node,
            // so changing any value or the order changes the signature.
            stringRequest.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") +
                    SharePreferencesUtil.getStr(this, "USER_MOBILE") + agentType + PostData.key));
            // Connect and read timeouts are each 10 * 1000 ms, i.e. 10 seconds.
            stringRequest.setConnectTimeout(10 * 1000);
            stringRequest.setReadTimeout(10 * 1000);
            // onSucceed checks this what id before it handles the reply.
            requestQueue.add(NetWorkAddress.NEWWORK_APPLY_MEMBER_AGENT, stringRequest, onResponseListener);
        }
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {

        @Override
        public void onStart(int what) {
            // Shows the dialog once only, and not over an activity that is already finishing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing())
                mWaitDialog.show();
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NEWWORK_APPLY_MEMBER_AGENT) {
                // A non-200 reply is ignored here; onFinish still closes the dialog.
                if (response.getHeaders().getResponseCode() == 200) {
                    Common common = json.fromJson(response.get().toString(), Common.class);
                    Log.e("提交申请：", response.get().toString());
                    // Comparing against the literal means a null result falls to the else branch,
                    // which toasts the server's message.
                    if ("success".equals(common.getResult())) {
                        toast(MyjChineseConvertor.GetjChineseConvertor(AgentApplySubmitActivity.this, "提交成功"));
                        Intent intent = new Intent(AgentApplySubmitActivity.this, MainActivity.class);
                        intent.putExtra("select_tab", 2);
                        // The event is posted before the main screen starts, so subscribers can
                        // react to the new application. MainActivity receives select_tab 2, and
                        // this screen then closes.
                        EventBus.getDefault().post(new OrderEvent("apply"));
                        startActivity(intent);
                        defaultFinish();
                    } else {
                        toast(common.getMsg());
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            Exception exception = response.getException();
            // Every error first shows a failure toast; each exception branch below then only
            // closes the wait dialog if it is showing.
            toast(MyjChineseConvertor.GetjChineseConvertor(AgentApplySubmitActivity.this, "提交失败"));
            if (exception instanceof NetworkError) {// 网络不好
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof TimeoutError) {// 请求超时
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof UnKnownHostError) {// 找不到服务器
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof URLError) {// URL是错的
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof NotFoundCacheError) {
                // 这个异常只会出现在仅仅读取缓存的模式下，缓存不存在的时候会回调。
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof ProtocolException) {// 系统不支持的请求方法
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            }
        }

        @Override
        public void onFinish(int what) {
            // Runs after success or failure, so the dialog is closed here even when onSucceed
            // skipped a non-200 reply.
            if (mWaitDialog != null && mWaitDialog.isShowing())
                mWaitDialog.dismiss();
        }
    };

}
