/*
 * Shows a member's mbcoin figures and opens the menu screens. A signed POST to mbcoininfo is
 * queued on create and again on every resume. The listener parses the reply into mbtxapply and
 * fills three number views: cur_mbcoin, m2a_mbcoin, and their sum from ConsUtils.DoubleAdd. A
 * loading indicator is shown before each request and hidden in onFinish or onFailed, and the menu
 * rows open their screens without needing the loaded data.
 */
package com.elvavex.android.activity.usercenter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Mbtxapply;
import com.elvavex.android.utils.ConsUtils;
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
 * 益呗菜单 主界面
 */
public class MyYiBeiActivity extends BaseActivity {

    @BindView(R.id.yibei_detail_ray)
    RelativeLayout yibei_detail_ray;
    @BindView(R.id.chai_yibei_ray)
    RelativeLayout chai_yibei_ray;
    @BindView(R.id.yibei_yc_ray)
    RelativeLayout yibei_yc_ray;//益呗衍程

    @BindView(R.id.btn_1_nuuumber)
    TextView btn_1_nuuumber;

    @BindView(R.id.te_dangqian_number)
    TextView te_dangqian_number;
    @BindView(R.id.btn_2_nuuumber)
    TextView btn_2_nuuumber;

    @BindView(R.id.base_title_txt)
    TextView titleTxt;
    @BindView(R.id.base_back_img)
    ImageView backImg;
    /**
     * Last parsed mbcoininfo response. It is null until an HTTP 200 reply arrives, and it is
     * replaced even when the reply's result is not success.
     */
    Mbtxapply mbtxapply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yibei);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        mbtxapply();
        // Applies the same API 19 translucent status bar and title_red_color tint as
        // MyRedPacketsActivity.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.title_red_color);
        }
    }

    /**
     * Flips only the translucent-status bit, then writes the attributes back so the change
     * applies.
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


    // 修改标题栏Layout的padding边距来实现透明状态栏
    protected void setImmerseLayout(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarHeight = getStatusBarHeight(this.getBaseContext());
            view.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    /**
     * Reads the platform dimen status_bar_height in pixels. getIdentifier gives 0 when the
     * resource is not found, and the method then returns 0.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void onResume() {
        // Reloads the figures whenever the screen comes back to the front.
        super.onResume();
        mbtxapply();
    }

    /**
     * 获取益呗信息
     */
    private void mbtxapply() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {

            // The listener closes this indicator in onFinish or onFailed.
            showloading(true);
            String postUrl = "https://api.example/index.php/zapi/member/mbcoininfo";
            Request<String> request = NoHttp.createStringRequest(postUrl, RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            // The sign is the MD5 of the client value, member id, the value under USER_MOBILE and
            // PostData.key, in that order. It must match the parameters added above.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // onSucceed handles a reply only when it carries this what code.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MBTX_APPLY, request, onResponseListener);
        }
    }

    @Override
    protected void initViews() {
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleTxt.setText(getString(R.string.str_haode_my_yiubei_title));

    }

    @Override
    protected void initEvents() {
        yibei_detail_ray.setOnClickListener(this);
        backImg.setOnClickListener(this);
        yibei_yc_ray.setOnClickListener(this);
        chai_yibei_ray.setOnClickListener(this);
    }

    /**
     * No branch reads mbtxapply, so every row works before the data loads.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_back_img:
                defaultFinish();
                break;
            case R.id.chai_yibei_ray:
                Intent intent1 = new Intent(MyYiBeiActivity.this, OpenYiBeiActivity.class);
                startActivity(intent1);
                break;
            case R.id.yibei_detail_ray://益呗明细
                Intent intent2 = new Intent(MyYiBeiActivity.this, MyYiBeiDetailActivity.class);
                // Opens the detail screen with the extras type "2" and direction "in".
                intent2.putExtra("type", "2");
                intent2.putExtra("direction", "in");
                startActivity(intent2);
                break;
            case R.id.yibei_yc_ray://益呗衍程
                Intent intent = new Intent(MyYiBeiActivity.this, UserCenterAixingAllActivity.class);
                // UserCenterAixingAllActivity receives the extras type "1" and direction "out".
                intent.putExtra("type", "1");
                intent.putExtra("direction", "out");
                startActivity(intent);
                break;
        }
    }

    /**
     * 监听
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Only HTTP 200 replies for this what code are parsed; others are ignored.
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MBTX_APPLY) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    mbtxapply = json.fromJson(response.get().toString(), Mbtxapply.class);
                    if ("success".equals(mbtxapply.getResult())) {
                        btn_1_nuuumber.setText(mbtxapply.getData().getCur_mbcoin());
                        // Concatenating with "" turns the m2a value into a String before
                        // conversion.
                        te_dangqian_number.setText(MyjChineseConvertor.GetjChineseConvertor(MyYiBeiActivity.this, "" + mbtxapply.getData().getM2a_mbcoin()));
                        // The third view shows the two figures as combined by ConsUtils.DoubleAdd.
                        btn_2_nuuumber.setText(ConsUtils.DoubleAdd(mbtxapply.getData().getCur_mbcoin(), mbtxapply.getData().getM2a_mbcoin()));
                    } else {
                        toast(MyjChineseConvertor.GetjChineseConvertor(MyYiBeiActivity.this, mbtxapply.getMsg()));
                    }
                }
            }
        }

        // A failure only hides the loading indicator; no message is shown.
        @Override
        public void onFailed(int what, Response<String> response) {
            hideloadings();
        }

        // Runs after both success and failure, so the indicator is hidden either way.
        @Override
        public void onFinish(int what) {
            hideloadings();
        }
    };
}
