/*
 * Shows one direction of mbcoin records, chosen by the argument set in newInstance. The view is
 * inflated once and reused across onCreateView calls, and initView loads page 1. Each request
 * carries its page number as a tag. The response listener uses that tag with page_index to decide
 * whether to replace the list, append to it or drop the response. Pull-to-refresh resets
 * page_index to 1, and reaching the end of the list increments it before loading.
 */
package com.elvavex.android.frament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvavex.android.R;
import com.elvavex.android.activity.adapter.CalculateForceAdapter;
import com.elvavex.android.activity.usercenter.YiBeiDetailActivity;
import com.elvavex.android.app.BaseFragment;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Mbcoinlist;
import com.elvavex.android.model.MbcoinlistDataList;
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

/**
 * 算力明细：the 算力 (mbcoin) income or expense records (member/mbcoinlist with direction
 * PostData.in or PostData.out), paged, with pull to refresh; a tap opens the record's detail.
 */
public class CalculateForceFragment extends BaseFragment {

    /**
     * The what code the listener checks, so only this list request is handled.
     */
    private static final int WHAT_LIST = 61;

    private String direction;
    private RecyclerView forceRv;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout noListLay;
    private LinearLayoutManager mLayoutManager;
    private CalculateForceAdapter adapter;
    /**
     * The page most recently asked for. Refresh sets it to 1, scrolling to the end raises it, and
     * a failed request for the current page lowers it.
     */
    private int page_index = 1;
    /**
     * Shared with the adapter through its constructor, so clearing or appending here is what the
     * adapter shows.
     */
    private final List<MbcoinlistDataList> force_list = new ArrayList<>();
    private View view = null;

    public static CalculateForceFragment newInstance(String direction) {
        CalculateForceFragment fragment = new CalculateForceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("direction", direction);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view may still be attached to its old container. It is removed first because a
        // view can have only one parent, and returning it while still attached would fail when it
        // is added again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_hmtt_income, container, false);
            initView();
        }
        return view;
    }

    private void initView() {
        // Must run before setType and the first request, which both read direction.
        direction = getArguments().getString("direction");
        forceRv = (RecyclerView) view.findViewById(R.id.hmtt_incom_rv);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        noListLay = (LinearLayout) view.findViewById(R.id.no_list_lay);

        mLayoutManager = new LinearLayoutManager(getActivity());
        forceRv.setLayoutManager(mLayoutManager);
        adapter = new CalculateForceAdapter(force_list);
        // In gives adapter type 1 and any other direction gives type 2.
        adapter.setType(PostData.in.equals(direction) ? 1 : 2);
        forceRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), YiBeiDetailActivity.class);
                intent.putExtra("log_id", force_list.get(position).getLog_id());
                startActivity(intent);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        forceRv.addOnScrollListener(mOnScrollListener);
        getForceList(page_index);
    }

    private void getForceList(int page) {
        // Without a network connection only a toast is shown and no request is queued, so
        // page_index keeps whatever value the caller set.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        String memberId = SharePreferencesUtil.getStr(getActivity(), "USER_ID");
        String memtoken = SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE");
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/mbcoinlist", RequestMethod.POST);
        request.add(PostData.client, PostData.android);
        request.add(PostData.direction, direction);
        request.add(PostData.member_id, memberId);
        request.add(PostData.memtoken, memtoken);
        request.add(PostData.page_index, page);
        request.add(PostData.page_size, PostData.page_size_num);
        // The sign is the MD5 of the posted values in the same order they are added, which is also
        // alphabetical by field name, followed by PostData.key. Adding, removing or reordering a
        // field means changing this string to match.
        request.add(PostData.sign, MD5.GetMD5Code(PostData.android + direction + memberId + memtoken + page + PostData.page_size_num + PostData.key));
        request.setConnectTimeout(10 * 1000);
        request.setReadTimeout(10 * 1000);
        // The page number is stored on the request so the listener can match the response to the
        // page it answers.
        request.setTag(page);
        requestQueue.add(WHAT_LIST, request, onResponseListener);
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Drops responses for a page beyond the current one, as happens after a refresh. For
            // example, if page 3 was in flight and a refresh set page_index to 1, the page 3
            // response arrives with tag 3 > 1 and is ignored. Also drops responses once the
            // fragment is detached.
            if (what != WHAT_LIST || response.getHeaders().getResponseCode() != 200 || !isAdded()
                    || (Integer) response.getTag() > page_index) {
                return;
            }
            Mbcoinlist mbcoinlist = json.fromJson(response.get().toString().trim(), Mbcoinlist.class);
            if ("success".equals(mbcoinlist.getResult())) {
                // Page 1 replaces the list, and any later page is appended to it.
                if (page_index == 1) {
                    force_list.clear();
                }
                if (mbcoinlist.getData() != null && mbcoinlist.getData().getList() != null) {
                    force_list.addAll(mbcoinlist.getData().getList());
                }
                adapter.setNewData(force_list);
                // The empty-state layout is shown only when no records are held after the merge.
                noListLay.setVisibility(force_list.size() == 0 ? View.VISIBLE : View.GONE);
            } else {
                toast(MyjChineseConvertor.GetjChineseConvertor(getActivity(), mbcoinlist.getMsg()));
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Rolls back only if the failed request was for the current page and that page is
            // above 1. The next scroll to the end then asks for the same page again. For example,
            // if page 3 fails, page_index goes back to 2 and the next load requests 3.
            if (what == WHAT_LIST && page_index > 1 && Integer.valueOf(page_index).equals(response.getTag())) {
                page_index--;
            }
            toast(getString(R.string.str_no_network));
        }

        @Override
        public void onFinish(int what) {
        }
    };

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page_index = 1;
            getForceList(page_index);
            // The spinner is cleared as soon as the request is queued, not when the response
            // arrives.
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 滑到最后一条时加载下一页
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && mLayoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                // Posting defers the page change and request until after the scroll callback
                // returns. The test fires when the last adapter item is visible: for example, with
                // 10 items, last visible position 9 gives 9 + 1 == 10, so page 2 is requested.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        page_index++;
                        getForceList(page_index);
                    }
                });
            }
        }
    };
}
