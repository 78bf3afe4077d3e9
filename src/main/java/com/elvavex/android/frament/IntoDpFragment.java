/*
 * Shows a shop's goods as a paged single-column list, fetching each page from a remote goods
 * endpoint and handing it to the adapter. The shop id and initial sort order come from the
 * arguments that newInstance stores. A String posted on the EventBus replaces the sort order and
 * reloads from page 1. Scrolling near or onto the end puts the swipe layout into load-more state;
 * onLoadMore then advances pageIndex and calls findByData, and a failed request moves pageIndex
 * back. Tapping a row opens the product details screen with that row's goods_id.
 */
package com.elvavex.android.frament;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elvavex.android.R;
import com.elvavex.android.activity.home.ProductDetailsActivity;
import com.elvavex.android.adapter.IntoDpAdapter;
import com.elvavex.android.app.BaseFragment;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.OkHttpUtils;
import com.elvavex.android.view.DividerItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own load-more listener and row-click listener; both are wired up in onViewCreated.
 */
public class IntoDpFragment extends BaseFragment implements OnLoadMoreListener, IntoDpAdapter.OnClickListener {

    private RecyclerView recyclerView;  //数据总容器

    private IntoDpAdapter intoDpAdapter;

    /**
     * Becomes 2 after the first load in onActivityCreated, so a later onActivityCreated on the
     * same instance does not fetch again.
     */
    private int i = 1;

    /**
     * One-based page number sent as page_index and hashed into the sign. onLoadMore raises it, a
     * sort event resets it to 1, and every failure path lowers it again but never below 1.
     */
    private int pageIndex = 1;

    private int pageSize = 10;

    /**
     * Sent as orderby and hashed into the sign; it is first read from the LAYOUT_MANAGER_TYPE
     * argument key, whatever that key's name suggests.
     */
    private String orderBy;

    private SwipeToLoadLayout swipeToLoadLayout;

    String shopId;

    /**
     * The two keys written here are the ones onCreate and onHiddenChanged read back.
     */
    public static IntoDpFragment newInstance(String orderBy, String shopId) {
        IntoDpFragment fragment = new IntoDpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("LAYOUT_MANAGER_TYPE", orderBy);
        bundle.putString("shopId", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderBy = getArguments().getString("LAYOUT_MANAGER_TYPE");
        shopId = getArguments().getString("shopId");
        intoDpAdapter = new IntoDpAdapter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        orderBy = getArguments().getString("LAYOUT_MANAGER_TYPE");
        shopId = getArguments().getString("shopId");
        intoDpAdapter = new IntoDpAdapter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guards the initial fetch so it runs once per fragment instance.
        if (i == 1) {
            findByData();
            i = 2;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view2, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        // Pull-to-refresh is off; this layout is used only for loading more at the bottom.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);  //默认布局类型为垂直布局
        // Span count 1 with vertical orientation behaves as a plain vertical list, and since
        // GridLayoutManager extends LinearLayoutManager, the cast in the scroll listener below
        // works.
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 1, 1, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 0, 1,
                ContextCompat.getColor(context, R.color.text_gray_hint)));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(intoDpAdapter);
        intoDpAdapter.setOnClickListener(IntoDpFragment.this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                int lastVisibleItem = ((LinearLayoutManager) mLayoutManager)
                        .findLastVisibleItemPosition();
                int totalItemCount = mLayoutManager.getItemCount();
                //dy>0 表示向下滑动
                if (lastVisibleItem >= totalItemCount - 4 && dy > 0) {
                    if (!swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Covers stopping at the very bottom, where the list cannot scroll further down,
                // even if the prefetch rule above did not fire.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (!ViewCompat.canScrollVertically(recyclerView, 1))) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });

    }

    /**
     * Any String posted on the default bus is taken as the new sort order. Delivery is on the main
     * thread, and resetting to page 1 makes the next result arrive as page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String type) {
        orderBy = type;
        pageIndex = 1;
        findByData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onPause, so events are received only while the fragment is
        // started or resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause without a stop, onStart is not called again, so registration must be
        // restored here; the check avoids a second register right after onStart.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the form parameters and their sign, then posts asynchronously. The callbacks update
     * pageIndex and hand the parsed rows to the adapter.
     */
    private void findByData() {

        Log.e("查询进入店铺列表数据", orderBy);
        String client = "android";
        String key = "YOUR_API_KEY";
        Map<String, String> map = new HashMap<>();
        map.put("client", client);
        // Shop id and an empty name go in as one filter value; the same text is part of the signed
        // string.
        map.put("filter", "shop_id=" + shopId + "&name=");
        map.put("orderby", orderBy);
        map.put("page_index", "" + pageIndex);
        // The sign hashes the values in parameter order and then the key: with shopId "5", orderBy
        // "x", page 2 and size 10 the input is "android" + "shop_id=5&name=" + "x" + "2" + "10" +
        // key.
        map.put("page_size", "" + pageSize);
        // sign: MD5 of the parameter values followed by the key
        map.put("sign", MD5.GetMD5Code(client + "shop_id=" + shopId + "&name=" + orderBy + pageIndex + pageSize + key));

        OkHttpUtils okHttpUtils = new OkHttpUtils(20);
        okHttpUtils.postEnqueue("https://api.shop.example/index.php/zapi/goods/getlist", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Moving pageIndex back means the next load-more asks for the same page again.
                closeSwipe(swipeToLoadLayout);
                if (pageIndex > 1) pageIndex--;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {

                    // Closed before parsing so the load-more indicator stops even when parsing
                    // below throws.
                    closeSwipe(swipeToLoadLayout);

                    String responseJson = response.body().string();
                    JSONObject jsonObject = JSONObject.parseObject(responseJson);
                    // Only a result of "success" is read as data; TextUtils.equals also tolerates
                    // a missing result.
                    if (TextUtils.equals(jsonObject.getString("result"), "success")) {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        JSONArray array = dataObj.getJSONArray("list");
                        final List<Map<String, Object>> listMap = new ArrayList<>();
                        // Each row keeps six string fields; goods_id is the one onClick later
                        // reads to open the details screen.
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            Map<String, Object> map = new HashMap<>();
                            map.put("image_s_url", object.getString("image_s_url"));
                            map.put("name", object.getString("name"));
                            map.put("buy_count", object.getString("buy_count"));
                            map.put("price", object.getString("price"));
                            map.put("red_mbcoin", object.getString("red_mbcoin"));
                            map.put("goods_id", object.getString("goods_id"));

                            listMap.add(map);
                        }

                        // Posting to the RecyclerView runs the adapter update on the main thread
                        // instead of the network callback thread.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                intoDpAdapter.addRecyclerData(listMap, pageIndex);
                            }
                        });

                    } else {
                        Log.e("查询进入店铺列表数据", "失败");
                        if (pageIndex > 1) pageIndex--;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse failure, such as a missing data or list field, also gives the page
                    // number back.
                    if (pageIndex > 1) pageIndex--;
                }

            }
        }, map);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        findByData();
    }

    @Override
    public void onClick(View view, int position, List<Map<String, Object>> listMap) {
        // The position indexes the list the adapter passes in. Concatenating with "" turns
        // goods_id into a String, yielding "null" if the key is absent.
        Map<String, Object> map = listMap.get(position);
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("id", map.get("goods_id") + "");
        context.startActivity(intent);
    }
}
