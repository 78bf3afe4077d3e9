/*
 * Shows the signed-in member's saved shops in a list that reloads on pull-down and fetches the
 * next page on scrolling to the bottom. Each load goes through addfavgoods, which posts a signed
 * request tagged with its page number. onResponseListener checks that tag against the field page,
 * so that stale or out-of-order replies are dropped. Page 1 replaces the shared list and later
 * pages append to it. The activity reloads page 1 on create, on every resume and on refresh, and
 * the same listener shows and hides the wait dialog around each request.
 */
package com.elvavex.android.activity.usercenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.adapter.CollectionShopStoreAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.ShopStore;
import com.elvavex.android.model.ShopStoreDataList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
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

/**
 * 我的收藏夹店铺
 */
public class UsersCollectionShopStoreActivcity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.swipe_content)
    SwipeMenuRecyclerView swipe_content;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    ShopStore collectionShop;
    List<ShopStoreDataList> collectionShopDataListList;
    CollectionShopStoreAdapter collectionShopAdapter;
    LinearLayoutManager manager;
    /**
     * One-based index of the last page loaded (sent as page_index); a response for page 1 replaces
     * the list, higher pages append to it.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_collection_shops_activcity);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        addfavgoods(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs straight after onCreate, so a first start queues page 1 twice; the
        // duplicate reply is harmless because a page-1 reply clears the list before filling it.
        page = 1;
        addfavgoods(page);
        // The list is emptied right after the request is queued, so the screen stays blank until
        // the page-1 reply refills it.
        collectionShopDataListList.clear();
        collectionShopAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_collection_shop_store));

        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set first or
        // the icon has no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        imag_button_close.setVisibility(View.VISIBLE);
        manager = new LinearLayoutManager(this);
        swipe_content.setLayoutManager(manager);
        swipe_content.setItemAnimator(new DefaultItemAnimator());
        swipe_content.setHasFixedSize(true);
        swipe_content.setItemAnimator(new DefaultItemAnimator());
        swipe_content.addOnScrollListener(mOnScrollListener);
        collectionShopDataListList = new ArrayList<>();
        collectionShopAdapter = new CollectionShopStoreAdapter(collectionShopDataListList, this);
        swipe_content.setAdapter(collectionShopAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        page = 1;
        addfavgoods(page);
        // The spinner is stopped at once; progress for the reload is shown by the wait dialog
        // instead.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_FAVSHOP_LIST:
                    if (response.getHeaders().getResponseCode() == 200) {
                        collectionShop = json.fromJson(response.get().toString(), ShopStore.class);
                        if ("success".equals(collectionShop.getResult())) {
                            // The tag is the Integer page number that addfavgoods stored with
                            // request.setTag.
                            int responsePage = (Integer) response.getTag();
                            // Accepts only page 1 or the page right after the last one loaded.
                            // Example: with page = 2, a reply for page 3 is used, while a second
                            // reply for page 2 from a repeated scroll is dropped, so rows are not
                            // appended twice.
                            if (responsePage != 1 && responsePage != page + 1) {
                                break;
                            }
                            if (responsePage == 1) {
                                collectionShopDataListList.clear();
                            }
                            // page only advances when rows arrive, so an empty last page leaves it
                            // unchanged and the next scroll asks for that same page again.
                            if (collectionShop.getData().getList().size() > 0) {
                                collectionShopDataListList.addAll(collectionShop.getData().getList());
                                collectionShopAdapter.notifyDataSetChanged();
                                page = responsePage;
                            }
                        } else {
                            toast(MyjChineseConvertor.GetjChineseConvertor(UsersCollectionShopStoreActivcity.this, collectionShop.getMsg()));
                        }
                    }
                    break;
            }
        }

        @Override
        public void onStart(int what) {
            // The isFinishing check avoids showing a dialog on a window that is closing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onFinish(int what) {
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every branch below only dismisses the wait dialog; neither the list nor page
            // changes, so the failed page can be requested again.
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
    };
    // 上拉加载
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Fires when scrolling stops with the adapter's last row visible. Example: 10
                // rows, last visible index 9, and 9 + 1 == 10, so page + 1 is requested.
                if ((manager.findLastVisibleItemPosition() + 1) == (collectionShopAdapter.getItemCount())) {
                    // Posting defers the request until the current scroll callback has returned.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            addfavgoods(page + 1);
                            collectionShopAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    };

    /**
     * 获取收藏夹店铺
     */
    private void addfavgoods(int page) {
        // With no network only a toast is shown; nothing is queued, so no listener callback runs
        // and page stays as it was.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A new dialog is created for each request, so onStart and onFinish act on the dialog
            // of the latest call.
            mWaitDialog = new WaitDialog(this);
            // The parameter page shadows the field; callers pass either 1 or the field plus one,
            // and the field is updated only when the reply is accepted.
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/favshoplist", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.page_index, page);
            // The tag lets onSucceed tell which page a reply belongs to.
            request.setTag(page);
            request.add(PostData.page_size, PostData.page_size_num);
            // The signature is an MD5 over client, member id, token, page index, page size and
            // key, concatenated in that order, so it must be built from the same values as the
            // parameters above.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android
                    + SharePreferencesUtil.getStr(this, "USER_ID")
                    + SharePreferencesUtil.getStr(this, "USER_MOBILE") + page + PostData.page_size_num + PostData.key));
            // The connect and read timeouts are 10 seconds each.
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_FAVSHOP_LIST, request, onResponseListener);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }
}
