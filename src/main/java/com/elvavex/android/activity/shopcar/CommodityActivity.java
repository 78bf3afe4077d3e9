/*
 * Shows a paged list of articles for one fixed node, loaded from a remote endpoint with
 * pull-to-refresh and load-more. Both refresh and load-more call findByData. It posts the current
 * pageIndex and pageSize with an MD5 signature and hands the parsed rows to ReleaseAdapter.
 * pageIndex is shared state: refresh resets it to 1, load-more increments it, and a failed
 * load-more rolls it back. The first load starts from onStart, which puts the swipe layout into
 * refreshing mode, and tapping a row opens ReleaseActivity for that article.
 */
package com.elvavex.android.activity.shopcar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elvavex.android.R;
import com.elvavex.android.adapter.ReleaseAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OkHttpUtils;
import com.elvavex.android.view.DividerItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 *   店铺管理的 消息列表
 */
public class CommodityActivity extends BaseActivity implements ReleaseAdapter.OnClickListener,OnRefreshListener,OnLoadMoreListener {
    private RecyclerView recyclerView;
    private ReleaseAdapter adapter;
    private SwipeToLoadLayout swipeToLoadLayout;
    private TextView title;
    /**
     * Page number for the next request, starting at 1; the swipe callbacks and the network
     * callbacks both read or change it.
     */
    private int pageIndex=1;
    private int pageSize=10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity);
        initViews();
    }

    @Override
    protected void initViews() {
        title = (TextView) findViewById(R.id.title);
        title.setText( MyjChineseConvertor.GetjChineseConvertor(this,getIntent().getStringExtra("title")));;
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        // A span count of 1 and orientation 1 (vertical) make this a plain one-column vertical
        // list.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1, 1, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                context, 0,2, ContextCompat.getColor(context,R.color.white)));
        recyclerView.setLayoutManager(layoutManager);
        adapter=new ReleaseAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();

                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                int lastVisibleItem = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
                int totalItemCount = mLayoutManager.getItemCount();
                // Starts load-more before the end is reached, but only while scrolling down: with
                // 10 items, showing position 6 gives 6 >= 10 - 4 and triggers; the isLoadingMore
                // check keeps it from being set again while one is running.
                if  (lastVisibleItem >= totalItemCount - 4 && dy > 0) {
                    if(!swipeToLoadLayout.isLoadingMore()){
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }

        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Second trigger: once scrolling settles and the list cannot move further down,
                // load-more is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }

        });
    }


    @Override
    protected void initEvents() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted so it runs once the layout is attached; switching to refreshing makes the layout
        // call onRefresh, so the list reloads from page 1 each time the screen starts.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });

    }

    @Override
    public void onRefresh() {
      pageIndex=1;
      findByData();
    }

    @Override
    public void onLoadMore() {
            // Advanced before the request; if it fails, the failure callback undoes this so the
            // same page is asked for again.
            pageIndex++;
            findByData();
    }

    private void findByData() {
        String client="android";
        String node_id="dpgl";
        String key="YOUR_API_KEY";
        final Map<String,String> map=new HashMap<>();
        map.put("client",client);
        map.put("node_id",node_id);
        map.put("page_index",pageIndex+"");
        map.put("page_size",pageSize+"");
        // The sign is the MD5 of the fields joined in this order with no separator, e.g. "android"
        // + "dpgl" + "2" + "10" + key for page 2 of size 10, so changing any field or the order
        // changes it.
        map.put("sign", MD5.GetMD5Code(client+node_id+pageIndex+pageSize+key));
        // Captures the page this request asked for, since pageIndex may have moved on by the time
        // a callback runs.
        final int requestIndex=pageIndex;
        new OkHttpUtils(20);
        OkHttpUtils.postEnqueue("https://api.shop.example/index.php/zapi/content/artlist",new okhttp3.Callback(){
        @Override
        public void onFailure(Call call, IOException e) {
            // Rolls back only a failed load-more (page above 1), and only if no newer request has
            // changed pageIndex since; e.g. page 3 fails while pageIndex is still 3, so it returns
            // to 2 and the next load-more asks for 3 again.
            if(requestIndex>1 && pageIndex==requestIndex){ pageIndex=requestIndex-1; }
            closeSwipe(swipeToLoadLayout);
        }
        @Override
        public void onResponse(Call call, Response response) throws IOException {
          try {
              // Closed before parsing so the spinner stops even if the body is not the expected
              // JSON; any parse error is caught below and only printed.
              closeSwipe(swipeToLoadLayout);
              String responseJson=response.body().string();
              final JSONObject jsonObject = JSONObject.parseObject(responseJson);
              if(TextUtils.equals(jsonObject.getString("result"),"success")){
                  JSONArray array= jsonObject.getJSONObject("data").getJSONArray("list");
                  // Each row keeps only article_id, title and pubtime as strings; a missing key
                  // becomes a null value.
                  final List<Map<String,Object>> listMap=new ArrayList<Map<String,Object>>();
                  for (int i = 0; i < array.size(); i++) {
                      JSONObject object=array.getJSONObject(i);
                      Map<String,Object> map=new HashMap<String,Object>();
                      map.put("article_id",object.getString("article_id"));
                      map.put("title",object.getString("title"));
                      map.put("pubtime",object.getString("pubtime"));
                      listMap.add(map);
                  }

                  // The adapter update is posted to the RecyclerView so it runs on the view's
                  // thread, and it passes the pageIndex current at that moment.
                  recyclerView.post(new Runnable() {
                      @Override
                      public void run() {
                         adapter.addRecyclerData(listMap,pageIndex);
                      }
                  });
              }else{
                  Log.e(MyjChineseConvertor.GetjChineseConvertor(CommodityActivity.this,"店铺管理的消息列表"),MyjChineseConvertor.GetjChineseConvertor(CommodityActivity.this,"失败"));
              }
          } catch (Exception e) {
              e.printStackTrace();
          }
        }
    }, map);
    }

    @Override
    public void onClick(View view, int position, List<Map<String, Object>> listMap) {
        Intent intent=new Intent(context,ReleaseActivity.class);
        // Appending "" turns the id into a string, giving "null" if the row had no id.
        intent.putExtra("article_id",listMap.get(position).get("article_id")+"");
        startActivity(intent);
    }


    public void backImg(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {

    }
}
