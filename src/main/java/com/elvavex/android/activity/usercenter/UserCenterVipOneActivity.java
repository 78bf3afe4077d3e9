/*
 * Shows the current user's child list of type "1" from the server in a vertical list and lets the
 * user open the next screen for an entry. onCreate binds the views, sets up the list, creates the
 * shared backing list and adapter, then posts the request. onResume posts it again, so every
 * return to the screen reloads the data. The response listener shows a wait dialog while the
 * request runs, refills the backing list on a "success" reply and dismisses the dialog however the
 * request ends. Tapping an entry whose first count is above zero starts the lower-level screen for
 * that entry's user id.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.adapter.UserCenterVipAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.ChildList;
import com.elvavex.android.model.data.ChildListDataChildList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.OnItemClickListener;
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

public class UserCenterVipOneActivity extends BaseActivity {
    @BindView(R.id.re_cyview)
    SwipeMenuRecyclerView re_cyview;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    /**
     * Backing rows for the adapter; created once in initEvents and afterwards only cleared and
     * refilled, so it stays the same list object that was handed to the adapter.
     */
    List<ChildListDataChildList> childlistData;
    /**
     * Last parsed server reply; replaced on every response with status 200.
     */
    ChildList childlist;
    UserCenterVipAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_vip_one);
        // Binding has to come before initViews and initEvents, which use the injected view fields
        // and would hit null without it.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // Runs after initEvents so childlistData and adapter exist before any reply arrives;
        // onResume follows onCreate, so a first launch sends this request twice.
        get_child_list();
    }

    @Override
    protected void initViews() {
        re_cyview.setLayoutManager(new LinearLayoutManager(this));
        re_cyview.setHasFixedSize(true);
        re_cyview.setItemAnimator(new DefaultItemAnimator());
    }

    private void get_child_list()
    {
        // With no connection only a toast is shown; no dialog or request is created and the
        // current rows stay as they are.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network)) ;
        } else {
            // A fresh dialog is made for each request; the listener callbacks read this field to
            // show and dismiss it.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest( "https://api.vipcenter.example/index.php/zapi/User/get_child_list", RequestMethod.POST);
            // Type "1" is the only request value that differs from the type "3" screen; user_id is
            // the string stored under "USER_ID" in shared preferences.
            request.add(PostData.type,"1");
            request.add(PostData.user_id,SharePreferencesUtil.getStr(this,"USER_ID"));
            // 设置超时时间
            request.setConnectTimeout(10000);
            // Both limits are in milliseconds, so connecting and reading may each take up to 10
            // seconds.
            request.setReadTimeout(10000);
            //请求队列,其中36表示请求的标识
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_CHILD_LIST, request, onResponseListener);
        }
    }
    @Override
    protected void initEvents() {
        te_sendmessage_title.setText(getString(R.string.str_my_vip_title));
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable= getResources().getDrawable(R.drawable.cg_arrow_left);
        // setCompoundDrawables draws the drawable within its own bounds, so they are set to its
        // minimum size here; with empty bounds the arrow would not appear.
        drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        childlistData=new ArrayList<>();
        adapter=new UserCenterVipAdapter(childlistData,context);
        re_cyview.setAdapter(adapter);
        // The activity itself receives the click, and onClick reacts only to this button's id.
        imag_button_close.setOnClickListener(this);
        adapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void onClick(View v) {
        // Any id other than the close button falls through the switch with no effect.
        switch (v.getId())
        {
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen returns to the foreground, such as after coming
        // back from the lower-level screen.
        get_child_list();
    }


    /**
     * 请求服务器数据
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // The isShowing check prevents a second show, and isFinishing skips opening a dialog
            // window for an activity that is closing.
            if (mWaitDialog!=null){
                if (!mWaitDialog.isShowing() && !isFinishing()){
                    mWaitDialog.show();
                }
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Only replies tagged with the child-list id are handled; any other tag is ignored.
            if (what == NetWorkAddress.NETWORk_ADDRESS_GET_CHILD_LIST) {
                if (response.getHeaders().getResponseCode()==200){
                    childlist = json.fromJson(response.get().toString(), ChildList.class);
                    // A non-200 status or a code other than "success" leaves the rows and adapter
                    // untouched.
                    if ("success".equals(childlist.getCode())) {
                        // Clearing before the size check means an empty list from the server
                        // empties the screen: 3 rows before and 0 returned gives 0 rows after
                        // notifyDataSetChanged.
                        childlistData.clear();
                        if (childlist.getData().getChild_list().size()>0){
                            childlistData.addAll(childlist.getData().getChild_list()) ;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every branch, including the final else, only dismisses the wait dialog; no message
            // is shown for any error type.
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
            // Runs after success or failure; the isShowing check makes it do nothing when onFailed
            // has already dismissed the dialog.
            if (mWaitDialog!=null && mWaitDialog.isShowing()){
                mWaitDialog.dismiss();
            }
        }
    };

    OnItemClickListener onItemClickListener=new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // An entry opens only when first_count is non-empty and parses to a number above zero:
            // "2" starts the lower screen, while "0" or an empty value does nothing.
            if (!TextUtils.isEmpty(childlistData.get(position).getFirst_count()))
                if (Integer.parseInt(childlistData.get(position).getFirst_count())>0) {
                    Intent intent = new Intent(UserCenterVipOneActivity.this, UserCenterViplowerActivity.class);
                    // The tapped entry's user_id goes to the lower-level screen under the
                    // "user_id" extra.
                    intent.putExtra("user_id", childlistData.get(position).getUser_id());
                    startActivity(intent);
                }
        }
    };
}
