/*
 * Shows a screen with a title, a close button, a count label and an open button, and fills the
 * label from a signed POST request sent when the screen is created. onCreate binds the views, sets
 * up the title and close icon, wires click handling, then calls performance(); the request's
 * callbacks go to onResponseListener, which parses the reply into perfcance. The inherited
 * mWaitDialog is shown when the request starts and dismissed on failure and on finish. Tapping the
 * open button shows a confirmation dialog whose confirm button starts UserServiceTwoActivity.
 */
package com.elvavex.android.activity.usercenter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Perfcance;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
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

/**
 * 服务商
 */
public class UserServiceActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; each id must exist in activity_user_service or
     * binding fails.
     */
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.te_number)
    TextView te_number;
    @BindView(R.id.btn_add_open)
    Button btn_add_open;
    /**
     * Launching intent, read in initViews to decide whether the open button is shown.
     */
    Intent intent;
    /**
     * Rebuilt from scratch on every tap of the open button.
     */
    private Dialog dialogTypeWeb;
    /**
     * Last parsed reply; replaced on each successful response.
     */
    Perfcance perfcance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_service);
        // Must run before initViews, which touches the bound fields; otherwise they are still
        // null.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // Called last so the label the listener writes to is already bound.
        performance();
    }

    /**
     * 获取已开通人数
     */
    private void performance() {
        // Offline, only a toast is shown and no request is sent, so the count label keeps its
        // layout text.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // Stored in the inherited mWaitDialog, which the listener shows and dismisses.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.service.example/index.php/zapi/stat/performance", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            // The sign is the MD5 of the client value joined with the key; nothing per request
            // goes in, so it is the same on every call.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + PostData.key));
            // 10 * 1000 = 10000 ms for both connect and read.
            request.setConnectTimeout(10 * 1000);
            request.setReadTimeout(10 * 1000);
            // The id given here is passed back as what to every listener callback, and onSucceed
            // filters on it.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_PER_FORMANCE, request, onResponseListener);
        }
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // Skips showing when the dialog is already up or the activity is finishing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_PER_FORMANCE) {
                // Codes other than 200 are dropped without a message; onFinish still closes the
                // wait dialog.
                if (response.getHeaders().getResponseCode() == 200) {
                    perfcance = json.fromJson(response.get().toString(), Perfcance.class);
                    // Any other result value shows the server's msg instead; a success reply is
                    // assumed to carry data.
                    if ("success".equals(perfcance.getResult())) {
                        // For a count of 12 the text is 已开通:12人, passed through
                        // MyjChineseConvertor before display.
                        te_number.setText(MyjChineseConvertor.GetjChineseConvertor(UserServiceActivity.this, "已开通:" + perfcance.getData().getBigrcomer_count() + "人"));
                    } else {
                        toast(perfcance.getMsg());
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Whatever the exception type, each branch below only dismisses the wait dialog; the
            // user sees no error.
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
            // Runs after both success and failure, so the dialog is closed on every outcome.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable leftDrawable = getResources().getDrawable(
                R.mipmap.image_break);
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized to
        // its minimum width and height here.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
                leftDrawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(leftDrawable, null, null, null);
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this, "服务商"));
        intent = getIntent();
        // A missing extra gives null, which isEmpty treats as empty, so the button stays visible;
        // any non-empty type hides it.
        if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
            btn_add_open.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        btn_add_open.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from other views are ignored.
        switch (v.getId()) {
            case R.id.btn_add_open:
                showDialogBreakWeb();
                break;
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }


    /**
     * 确认弹出框，确定后进入 UserServiceTwoActivity
     */
    public void showDialogBreakWeb() {
        dialogTypeWeb = new Dialog(context, R.style.pic_choose_dialog);
        dialogTypeWeb.setContentView(R.layout.diao_message);
        Button btn_cancle = (Button) dialogTypeWeb
                .findViewById(R.id.btn_cancle);
        Button btn_subnit = (Button) dialogTypeWeb
                .findViewById(R.id.btn_subnit);
        // Cancel only closes the dialog.
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTypeWeb.dismiss();
            }
        });
        btn_subnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before navigating; this activity is not finished and stays
                // beneath the new one.
                dialogTypeWeb.dismiss();
                Intent intent = new Intent(UserServiceActivity.this, UserServiceTwoActivity.class);
                startActivity(intent);
            }
        });
        Window dialogWindow = dialogTypeWeb.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        dialogWindow.setWindowAnimations(R.style.popup_anim_style);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the screen width minus four times dimen_16, e.g. 1080 px screen and 48 px dimen
        // gives 1080 − 192 = 888 px.
        lp.width = dm.widthPixels - getResources().getDimensionPixelSize(R.dimen.dimen_16) * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // A tap outside the dialog also dismisses it, like cancel.
        dialogTypeWeb.setCanceledOnTouchOutside(true);
        dialogTypeWeb.show();
    }

}
