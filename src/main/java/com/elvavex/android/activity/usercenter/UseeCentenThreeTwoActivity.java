/*
 * Screen where the signed-in user types a number and submits it, with their stored user id, as a
 * POST request through the shared request queue. A submit click checks the field, set_spokesman
 * checks connectivity, builds the request and queues it, and onResponseListener follows the
 * request's lifecycle: it shows the wait dialog on start, closes the screen on a "success" code,
 * shows a message otherwise, and dismisses the dialog at the end. mWaitDialog, requestQueue, json,
 * context and toast come from BaseActivity and are shared by these steps.
 */
package com.elvavex.android.activity.usercenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.ChanModel;
import com.elvavex.android.utils.ConsUtils;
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

public class UseeCentenThreeTwoActivity extends BaseActivity {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;

    @BindView(R.id.imag_button_close)
    Button imag_button_close;

    @BindView(R.id.ed_user_number)
    EditText ed_user_number;

    @BindView(R.id.btn_submit)
    Button btn_submit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usee_centen_three_two);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_can_dai_yan_oersion_other));
        imag_button_close.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws a drawable only within the bounds it already has, so the
        // bounds are set to the icon's minimum size first; without this the icon would have empty
        // bounds and draw nothing.
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void initEvents() {
        // Both buttons route to this activity's onClick, which tells them apart by view id.
        imag_button_close.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close://返回
                defaultFinish();
                break;
            case R.id.btn_submit:
                // An empty or all-whitespace entry does nothing and gives no message; the same
                // trimmed text is what set_spokesman sends as to_user.
                if (!TextUtils.isEmpty(ed_user_number.getText().toString().trim())) {
                    set_spokesman();
                }
                break;
            default:
                break;
        }
    }


    /**
     * The what code passed to requestQueue.add comes back in every callback, which is how
     * onSucceed picks the branch that handles this request.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        // The dialog is created fresh in set_spokesman just before the request is queued, so this
        // shows that instance; the isFinishing check avoids showing a dialog on a window that is
        // closing.
        @Override
        public void onStart(int what) {
            //显示对话框
            if (null != mWaitDialog && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case NetWorkAddress.NETWORk_ADDRESS_SET_SPOkESMAN://设置代言人

                    // Any status other than 200 is ignored here with no message; the dialog is
                    // still dismissed in onFinish.
                    if (response.getHeaders().getResponseCode() == 200) {


                        ChanModel chanModel = json.fromJson(response.get().toString(), ChanModel.class);
                        // Only the exact code "success" counts: its message is shown as is and the
                        // screen closes, while any other code shows the message after passing it
                        // through MyjChineseConvertor.
                        if ("success".equals(chanModel.getCode())) {//绑定成功
                            toast(chanModel.getMsg());
                            defaultFinish();
                        } else {
                            toast(MyjChineseConvertor.GetjChineseConvertor(UseeCentenThreeTwoActivity.this, chanModel.getMsg()));
                        }
                    }

                    break;
                default:
                    break;
            }
        }

        // Every exception type takes the same step of dismissing the dialog if it is showing, and
        // the no-network message is then shown whatever the cause.
        @Override
        public void onFailed(int what, Response<String> response) {
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 网络错误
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
            } else if (exception instanceof NotFoundCacheError) {// 没有缓存但是没有允许请求网络。
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {

                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {// 服务器请求成功，但是接口不存在或其它解析数据错误。
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else {//其它错误
                if (null != mWaitDialog && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
            toast(getString(R.string.str_no_network));

        }

        // Runs after both onSucceed and onFailed, so the dialog is dismissed whichever way the
        // request ended.
        @Override
        public void onFinish(int what) {
            //对话框销毁
            if (null != mWaitDialog && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };

    /**
     * 添加绑定代言手机
     */
    private void set_spokesman() {
        // With no connection the request is never built and no dialog is created or shown.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {

            // A new dialog replaces any earlier one on each submit, so onStart and onFinish always
            // act on the dialog of the latest request.
            mWaitDialog = new WaitDialog(this);
            Request<String> tList = NoHttp.createStringRequest("https://api.example/index.php/zapi/user/set_spokesman", RequestMethod.POST);
            // The user id is read from shared preferences under the key "USER_ID"; to_user is the
            // trimmed text checked in onClick.
            tList.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            tList.add(PostData.to_user, ed_user_number.getText().toString().trim());
            //连接超时时间
            tList.setConnectTimeout(10000);
            //设置服务器响应头信息超时
            tList.setReadTimeout(10000);
            // The connect and read timeouts set above are 10000 ms each; queuing under
            // NETWORk_ADDRESS_SET_SPOkESMAN is what lets onSucceed recognise this response.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_SET_SPOkESMAN, tList, onResponseListener);
        }
    }

}
