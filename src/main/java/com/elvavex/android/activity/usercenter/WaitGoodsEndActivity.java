/*
 * Shows a single, unpaged list from the advlist endpoint, queried with type "3" and the stored
 * user id, using UserCenterOrderFAdapter over order_list. onCreate binds the views and sets them
 * up. initViews hides the title bar and styles the back button, and initEvents shows the bar with
 * a customer-service button only when a "type" extra is present. The list is requested in onCreate
 * and again on every onResume. The response listener shows a wait dialog when a request starts,
 * replaces the list content on success and dismisses the dialog on failure and when the request
 * finishes.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.adapter.UserCenterOrderFAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Order;
import com.elvavex.android.model.data.OrderDataList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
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
import java.util.List;

public class WaitGoodsEndActivity extends BaseActivity {

    @BindView(R.id.re_scy_view)
    SwipeMenuRecyclerView re_scy_view;                        //列表View
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;                            //标题
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.include_titlebar)
    RelativeLayout include_titlebar;
    @BindView(R.id.btn_view_top_send)
    Button btn_view_top_send;
    UserCenterOrderFAdapter adapter;                          //适配器
    List<OrderDataList> order_list;                           //数据
    Order ordetr;
    /**
     * Kept from getIntent in initEvents so the "type" extra can be checked.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_money);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        order_list();
    }

    private void order_list() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A new dialog is created for each request; onStart shows it only if it is not already
            // showing and the activity is not finishing.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/advlist", RequestMethod.POST);
            // This request sends only type and user_id, with no sign and no paging.
            request.add(PostData.type, "3");
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_USER_ORDER_LIST, request, onResponseListener);
        }
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESS_USER_ORDER_LIST) {
                if (response.getHeaders().getResponseCode() == 200) {
                    ordetr = json.fromJson(response.get().toString(), Order.class);
                    // Success is judged here by getCode, not by getResult as in WaitGoodsActivity;
                    // other codes leave the list as it was.
                    if ("success".equals(ordetr.getCode())) {
                        // The list is always cleared, so an empty result still redraws as an empty
                        // list.
                        order_list.clear();
                        if (ordetr.getData().getList().size() > 0) {
                            order_list.addAll(ordetr.getData().getList());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every branch below only dismisses the dialog, and onFinish dismisses it too, so no
            // failure is shown to the user.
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
            // Runs after success or failure, so the dialog is closed in both cases.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };

    @Override
    protected void initViews() {
        // The title bar starts hidden; initEvents shows it again when a "type" extra is present.
        include_titlebar.setVisibility(View.GONE);
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws a drawable only if its bounds are set, so the bounds are set
        // to the drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        te_sendmessage_title.setText(getString(R.string.str_wait_fuan_3));
        re_scy_view.setLayoutManager(new LinearLayoutManager(this));
        re_scy_view.setHasFixedSize(true);
        re_scy_view.setItemAnimator(new DefaultItemAnimator());
        order_list = new ArrayList<>();
        adapter = new UserCenterOrderFAdapter(order_list, context);
        re_scy_view.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        intent = getIntent();
        // Only a non-empty "type" extra shows the title bar and the white customer-service button.
        if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
            include_titlebar.setVisibility(View.VISIBLE);
            btn_view_top_send.setText(MyjChineseConvertor.GetjChineseConvertor(this, "联系客服"));
            btn_view_top_send.setVisibility(View.VISIBLE);
            btn_view_top_send.setTextColor(Color.rgb(255, 255, 255));
        }
        // The click listener is attached even when the button stays hidden.
        btn_view_top_send.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_view_top_send:
                Intent intent = new Intent(WaitGoodsEndActivity.this, CenterServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Each return to the screen fetches the full list again and shows a new wait dialog.
        super.onResume();
        order_list();
    }
}
