/*
 * Shows a shop's three photo entries and opens a detail screen for whichever one is tapped. The
 * shop_id from the launching intent drives a POST to the shop info endpoint in getinfo, both on
 * creation and on every resume, and the parsed reply lands in the shared hasShop field. onClick
 * reads that field to pick the picture URL it passes to PicDetailsActivity, so the photo rows do
 * nothing until a reply has been parsed. The response listener shows the wait dialog when a
 * request starts and dismisses it on failure and on finish.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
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
import com.elvavex.android.model.HasShop;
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

public class ShopPicActivity extends BaseActivity {
    @BindView(R.id.re_pic_1)
    RelativeLayout re_pic_1;
    @BindView(R.id.re_pic_2)
    RelativeLayout re_pic_2;
    @BindView(R.id.re_pic_3)
    RelativeLayout re_pic_3;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    /**
     * Launching intent, kept so onResume and onClick can reread shop_id; onClick declares a local
     * of the same name, hence this.intent there.
     */
    Intent intent;
    /**
     * Last parsed shop info reply; null until the first 200 response, then replaced by each later
     * 200 response whatever its result value.
     */
    HasShop hasShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_pic);
        // Binding must come before initViews, which dereferences the bound views.
        ButterKnife.bind(this);
        initViews();
        initEvents();

    }

    /**
     * 用于视图初始化
     */
    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum width and height before being placed left of the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this, "店铺照片"));
        intent = getIntent();
        getinfo(intent.getStringExtra("shop_id"));
    }

    @Override
    protected void initEvents() {
        // The activity itself is the listener, so all four clicks go through onClick.
        imag_button_close.setOnClickListener(this);
        re_pic_1.setOnClickListener(this);
        re_pic_2.setOnClickListener(this);
        re_pic_3.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches whenever the activity returns to the foreground, such as after
        // PicDetailsActivity closes, so hasShop is refreshed from the server.
        getinfo(intent.getStringExtra("shop_id"));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Close always works; the photo rows are ignored until hasShop, its data and its info are
        // all non-null, which keeps the getters below from hitting null.
        if (v.getId() != R.id.imag_button_close && (hasShop == null || hasShop.getData() == null
                || hasShop.getData().getInfo() == null)) {
            return;
        }
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.re_pic_1:
                // type tells PicDetailsActivity which slot was tapped: 1 goes with sign_m_url, 2
                // with logo_s_url, 3 with biz_m_url.
                intent = new Intent(this, PicDetailsActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("shop_id", this.intent.getStringExtra("shop_id"));
                intent.putExtra("pic_url", hasShop.getData().getInfo().getSign_m_url());
                startActivity(intent);
                break;
            case R.id.re_pic_2:
                intent = new Intent(this, PicDetailsActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("shop_id", this.intent.getStringExtra("shop_id"));
                intent.putExtra("pic_url", hasShop.getData().getInfo().getLogo_s_url());
                startActivity(intent);
                break;
            case R.id.re_pic_3:
                intent = new Intent(this, PicDetailsActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("shop_id", this.intent.getStringExtra("shop_id"));
                intent.putExtra("pic_url", hasShop.getData().getInfo().getBiz_m_url());
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    private void getinfo(String shop_id) {
        // With no connection only a toast appears, and hasShop keeps its previous value.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A new dialog on each call; the listener shows and dismisses whichever one this field
            // holds at that moment.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.example/index.php/zapi/shop/getinfo",
                    RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this,
                    "USER_ID"));
            // The memtoken parameter carries the value stored under USER_MOBILE.
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this,
                    "USER_MOBILE"));
            request.add(PostData.shop_id, shop_id);
            // The sign is the MD5 of PostData.android, the user id, the USER_MOBILE value, the
            // shop id and PostData.key concatenated in exactly that order, so changing any sent
            // value means changing this string too.
            request.add(PostData.sign,
                    MD5.GetMD5Code(PostData.android
                            + SharePreferencesUtil.getStr(this,
                            "USER_ID")
                            + SharePreferencesUtil.getStr(this,
                            "USER_MOBILE")
                            + shop_id
                            + PostData.key));
            // 10000 ms each, so a stalled connection or read fails after 10 seconds with a
            // TimeoutError.
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // This id comes back as what in every listener callback, which is how onSucceed picks
            // its branch.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_SHOP_GET_INFO, request, onResponseListener);
        }
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // Shows only when not already showing and the activity is not finishing, since showing
            // a dialog over a finishing window can throw.
            if (mWaitDialog != null
                    && !mWaitDialog.isShowing()
                    && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {

            switch (what) {
                case NetWorkAddress.NETWORk_ADDRESSSTART_SHOP_GET_INFO:
                    // Non-200 replies are dropped and hasShop stays as it was.
                    if (response.getHeaders().getResponseCode() == 200) {
                        // hasShop is overwritten before result is checked, so a non-success reply
                        // still becomes the state onClick reads.
                        hasShop = json.fromJson(response.get().toString(),
                                HasShop.class);
                        if ("success".equals(hasShop.getResult())) {

                        }
                    }

                    break;

            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every branch only dismisses the dialog; the exception type changes nothing the user
            // sees.
            Exception exception = response.getException();
            // 网络不好
            if (exception instanceof NetworkError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
            // 请求超时
            else if (exception instanceof TimeoutError) {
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
            // Runs after success or failure, so this is the only dismissal on the success path.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };
}
