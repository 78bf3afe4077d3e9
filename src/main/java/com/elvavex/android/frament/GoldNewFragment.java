/*
 * Shows a paged list of a member's records fetched by POST. Pull-to-refresh reloads page one, and
 * scrolling to the bottom requests the next page. The "type" argument stored by newInstance picks
 * the direction sent to the server and the adapter's display type. order_list builds and queues a
 * signed request. onResponseListener parses the reply into Order and either replaces (page one) or
 * extends order_list, the same list the adapter was built on. page_index is shared by the refresh
 * and scroll listeners, and is stepped back when a request cannot be sent or fails.
 */
package com.elvavex.android.frament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.elvavex.android.R;
import com.elvavex.android.activity.adapter.IncomeAdapter;
import com.elvavex.android.activity.usercenter.RedPackDetailActivity;
import com.elvavex.android.app.BaseFragment;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Order;
import com.elvavex.android.model.data.OrderDataList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class GoldNewFragment extends BaseFragment {

    /**
     * Read from the arguments; "1" selects the in direction and adapter type 1, any other value
     * selects out and type 2.
     */
    private String type;
    @BindView(R.id.hmtt_incom_rv)
    RecyclerView hmttIncomRv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    Unbinder unbinder;
    LinearLayoutManager mLayoutManager;
    private IncomeAdapter adapter;
    /**
     * Page last requested; starts at 1, is raised by the scroll listener and is reset to 1 by
     * refresh.
     */
    int page_index = 1;
    /**
     * Backing list handed to IncomeAdapter; replies change it in place, so positions used by the
     * click listener match what the adapter shows.
     */
    List<OrderDataList> order_list = new ArrayList<>();
    Order ordetr;

    private View view = null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // A held view is detached from its previous parent before being returned, since a view
        // cannot sit in two parents; otherwise a new view is inflated and bound.
        if (this.view != null) {
            if (this.view != null) {
                ViewGroup parent = (ViewGroup) this.view.getParent();
                if (parent != null) {
                    parent.removeView(this.view);
                }
            }
            view = this.view;
        } else {
            view = inflater.inflate(R.layout.fragment_hmtt_income, container, false);
            // Binding must happen before initView, which uses the bound RecyclerView and
            // SwipeRefreshLayout.
            unbinder = ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }


    private void initView() {
        json = new Gson();
        type = getArguments().getString("type");
        // Queues the first page with date_type "all" before the list views are configured.
        order_list(page_index, "all");
        mLayoutManager = new LinearLayoutManager(getActivity());
        hmttIncomRv.setLayoutManager(mLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        hmttIncomRv.addOnScrollListener(mOnScrollListener);
        adapter = new IncomeAdapter(order_list);
        hmttIncomRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped record, passing its log_id and an empty
                // "xyl" extra.
                Intent intent = new Intent(getActivity(), RedPackDetailActivity.class);
                intent.putExtra("log_id", order_list.get(position).getLog_id());
                intent.putExtra("xyl", "");
                startActivity(intent);
            }
        });
    }


    /**
     * Keeps type in the arguments bundle so it survives fragment re-creation; initView reads it
     * back.
     */
    public static GoldNewFragment newInstance(String type) {
        GoldNewFragment fragment = new GoldNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Only replies for the order-list request id with HTTP 200 are handled; anything else
            // leaves the list untouched.
            if (what == NetWorkAddress.NETWORk_ADDRESS_USER_ORDER_LIST && response.getHeaders().getResponseCode() == 200) {
                Log.i("recomeInResponse", response.get().toString());
                ordetr = json.fromJson(response.get().toString(), Order.class);
                if ("success".equals(ordetr.getResult())) {
                    // Page one replaces the list: clearing before appending keeps a refresh from
                    // duplicating rows.
                    if (page_index == 1) {
                        order_list.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // An empty page leaves the list and the adapter unchanged.
                    if (ordetr.getData().getList().size() > 0) {
                        if (type.equals("1")) {
                            adapter.setType(1);
                        } else {
                            adapter.setType(2);
                        }
                        order_list.addAll(ordetr.getData().getList());
                        adapter.setNewData(order_list);
                    }
                } else {
                    // On a non-success result, the server message is passed through
                    // MyjChineseConvertor before it is shown.
                    toast(MyjChineseConvertor.GetjChineseConvertor(getActivity(), ordetr.getMsg()));
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            response.getException();
            // Steps page_index back so the next scroll retries the same page, e.g. a failed page 3
            // leaves page_index at 2; page one is never lowered.
            if (what == NetWorkAddress.NETWORk_ADDRESS_USER_ORDER_LIST && page_index > 1) page_index--;
        }

        @Override
        public void onFinish(int what) {
        }
    };


    private void order_list(int page, String dateTypes) {
        // With no connection nothing is queued. If page is the one just reached by scrolling,
        // page_index is rolled back, e.g. 3 returns to 2.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            if (page > 1 && page == page_index) page_index--;
        } else {
            Request<String> mRequesthx = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/advlist", RequestMethod.POST);
            mRequesthx.add(PostData.client, PostData.android);
            mRequesthx.add("date_type", dateTypes);
            // Both branches send the same fields except direction. The sign is an MD5 of client,
            // date type, direction, member id, token, page, page size and PostData.key,
            // concatenated in that order, so any change to a sent field must be mirrored in it.
            if (type.equals("1")) {
                mRequesthx.add(PostData.direction, PostData.in);
                mRequesthx.add(PostData.member_id, SharePreferencesUtil.getStr(getActivity(), "USER_ID"));
                mRequesthx.add(PostData.memtoken, SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE"));
                mRequesthx.add(PostData.page_index, page);
                mRequesthx.add(PostData.page_size, PostData.page_size_num);
                mRequesthx.add(PostData.sign, MD5.GetMD5Code(PostData.android + dateTypes + PostData.in + SharePreferencesUtil.getStr(getActivity(), "USER_ID") + SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE") + page + PostData.page_size_num + PostData.key));
            } else {
                mRequesthx.add(PostData.direction, PostData.out);
                mRequesthx.add(PostData.member_id, SharePreferencesUtil.getStr(getActivity(), "USER_ID"));
                mRequesthx.add(PostData.memtoken, SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE"));
                mRequesthx.add(PostData.page_index, page);
                mRequesthx.add(PostData.page_size, PostData.page_size_num);
                mRequesthx.add(PostData.sign, MD5.GetMD5Code(PostData.android + dateTypes + PostData.out + SharePreferencesUtil.getStr(getActivity(), "USER_ID") + SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE") + page + PostData.page_size_num + PostData.key));
            }
            mRequesthx.setConnectTimeout(10 * 1000);
            mRequesthx.setReadTimeout(10 * 1000);// 设置超时时间。
            // The reply reaches onResponseListener under the order-list request id, which
            // onSucceed and onFailed check.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_USER_ORDER_LIST, mRequesthx, onResponseListener);
        }
    }

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page_index = 1;
            order_list(page_index, "all");
            // Hides the spinner right after queueing, not when the reply arrives.
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads more when scrolling stops with the last row visible: with 20 items, last
            // visible position 19 gives 19 + 1 == 20.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mLayoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Advances page_index before requesting it, so the failure paths can step
                        // it back.
                        page_index++;
                        order_list(page_index, "all");
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
