/*
 * Shows a paged list of offline orders for the stored user, switching between two order types with
 * two tab buttons and reloading on pull gestures. findByData posts a signed request built from the
 * current page and filter fields. The shared onResponseListener parses the reply, replaces the
 * list when page is 1 and appends otherwise, then refreshes the inner adapter, which holds the
 * same list instance. Tapping an item's cancel view calls cancel, and a successful cancel reloads
 * from page 1. A failed list load steps page back, so the next pull-up asks for the same page
 * again.
 */
package com.elvavex.android.activity.shopcar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.elvavex.android.R;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.Offine;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;
import com.elvavex.android.view.DividerItemDecoration;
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
 * Passing this to setOnClickListener in initEvents compiles only because this type is a
 * View.OnClickListener, so onClick below handles the close button and both tabs.
 */
public class OfflineActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.main_img1)
    Button main_img1;
    @BindView(R.id.main_img4)
    Button main_img4;
    /**
     * Sent as order_type and folded into the sign; the tabs switch it between two values, and the
     * default matches main_img1, which initViews colours as selected.
     */
    public String filter="shop_offline_userpay";
    @BindView(R.id.mPullRefreshScrollView)
    PullToRefreshScrollView mPullRefreshScrollView;
    @BindView(R.id.swipeMenuRecyclerView)
    SwipeMenuRecyclerView swipeMenuRecyclerView;
    Offine offine;
    OfflineNewsAdapter offlineNewsAdapter;
    /**
     * One-based page index, reset to 1 by tab clicks, pull-down and a successful cancel, raised by
     * pull-up, and lowered again when a list request above page 1 fails.
     */
    int page=1;
    /**
     * The adapter keeps this exact list, so rows change by mutating it and calling
     * notifyDataSetChanged; assigning a new list here after initEvents would leave the adapter
     * showing the old one.
     */
    List<Offine.DataBean.ListBean> offListBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_rule);
        // Binding must come before initViews and initEvents, which use the bound views straight
        // away.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable nav_up=getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws using the drawable's own bounds, so without this line the
        // icon would have zero size.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        imag_button_close.setCompoundDrawables(nav_up, null, null, null);
        // Red marks the selected tab; 51,51,51 grey marks the other, as onClick swaps them.
        main_img1.setTextColor(Color.rgb(204, 0, 1));
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(OfflineActivity.this,"线下订单管理"));
        findByData();
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        main_img1.setOnClickListener(this);
        main_img4.setOnClickListener(this);
        mPullRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel(MyjChineseConvertor.GetjChineseConvertor(OfflineActivity.this,"上次刷新时间"));
        mPullRefreshScrollView.getLoadingLayoutProxy().setPullLabel(MyjChineseConvertor.GetjChineseConvertor(OfflineActivity.this,"下拉刷新"));
        mPullRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel(MyjChineseConvertor.GetjChineseConvertor(OfflineActivity.this,"松开即可刷新"));
        // BOTH enables pull-down, which reloads page 1, and pull-up, which requests the next page.
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshScrollView.setOnRefreshListener(this);
        // A grid with a span count of 1 lays items out as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL,false);
        swipeMenuRecyclerView.addItemDecoration(new DividerItemDecoration(context,LinearLayoutManager.HORIZONTAL,2,ContextCompat.getColor(context, R.color.white)));
        offListBean=new ArrayList<Offine.DataBean.ListBean>();
        swipeMenuRecyclerView.setLayoutManager(layoutManager);
        offlineNewsAdapter=new OfflineNewsAdapter(offListBean,OfflineActivity.this);
        swipeMenuRecyclerView.setAdapter(offlineNewsAdapter);
    }
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.main_img1:
                // Resetting to page 1 makes the response handler clear rows of the previous order
                // type instead of appending to them.
                page=1;
                filter="shop_offline_userpay";
                findByData();
                main_img1.setTextColor(Color.rgb(204, 0, 1));
                main_img4.setTextColor(Color.rgb(51, 51, 51));
                break;
            case R.id.main_img4:
                page=1;
                filter="shop_offline_shoppay";
                findByData();
                main_img4.setTextColor(Color.rgb(204, 0, 1));
                main_img1.setTextColor(Color.rgb(51, 51, 51));
                break;
        }
    }

    /**
     * Enqueues the list request for the current page and filter; when there is no network it only
     * stops the refresh animation and shows a toast, and sends nothing.
     */
    private void findByData(){
        //创建网络链接,设置请求方式
        if(ConsUtils.isNetworkConnected(OfflineActivity.this)){
            Request<String> request = NoHttp.createStringRequest("https://api.shopdemo.example/index.php/zapi/order/getlist", RequestMethod.POST);
            //设置提交的参数
            request.add("client",PostData.android);
            request.add("filter", "");
            request.add(PostData.member_id, SharePreferencesUtil.getStr(OfflineActivity.this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(OfflineActivity.this, "USER_MOBILE"));
            request.add("order_type", filter);
            request.add("orderby", "");
            request.add("page_index", page);
            request.add("page_size", PostData.page_size_num);
            // The sign is the MD5 of client, user id, stored mobile, filter, page, page size and
            // key concatenated in that order, for example page 2 adds the text "2"; any change to
            // these request values must be matched here.
            request.add("sign", MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(OfflineActivity.this, "USER_ID") + SharePreferencesUtil.getStr(OfflineActivity.this, "USER_MOBILE") + filter + page + PostData.page_size_num+PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // This what id is how onResponseListener tells a list reply from a cancel reply.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_REGARACOME, request, onResponseListener);
        }else{
            // No callback will run without a request, so the pull animation is ended here.
            mPullRefreshScrollView.onRefreshComplete();
            Toast.makeText(OfflineActivity.this, "网络出错了!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        page=1;
        findByData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // With page above 1 the reply is appended, so page 3 adds its rows after those of pages 1
        // and 2.
        page++;
        findByData();
    }
    /**
     * One listener serves both list and cancel requests and branches on the what id they were
     * enqueued with.
     */
    private  OnResponseListener<String> onResponseListener=new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            //显示进度
            if(mWaitDialog !=null && !mWaitDialog.isShowing() && !isFinishing()){
                // The dialog is not shown once the activity is finishing, because a finishing
                // window cannot host a new dialog.
                mWaitDialog.show();
            }
        }
        @Override
        public void onSucceed(int what,Response<String> response) {
            if(what==NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_REGARACOME){
                int responseCode=response.getHeaders().getResponseCode();
                if(responseCode==200){
                    // The pull animation ends here for a 200 reply; other codes fall through
                    // without parsing.
                    mPullRefreshScrollView.onRefreshComplete();
                    offine=json.fromJson(response.get().toString(),Offine.class);
                    if("success".equals(offine.getResult())){
                        // Page 1 replaces the rows, any later page appends to them.
                        if(page==1){
                            offListBean.clear();
                        }
                        offListBean.addAll(offine.getData().getList());
                        offlineNewsAdapter.notifyDataSetChanged();
                    }
                }
            }else if(what==NetWorkAddress.NETWORk_ADDRESSSTART_ORDER_CANCLE){
                int responseCode=response.getHeaders().getResponseCode();
                if(responseCode==200){
                    Common common=json.fromJson(response.get().toString(), Common.class);
                    if("success".equals(common.getResult())){
                        // After a successful cancel the list reloads from page 1 so the cancelled
                        // order shows its new state; rows from later pages are dropped until
                        // pulled again.
                        page=1;
                        findByData();
                    }else{
                        Toast.makeText(OfflineActivity.this, common.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }

        @Override
        public void onFinish(int what) {
            // onFinish follows both success and failure, so the dialog is dismissed here in either
            // case.
            if(mWaitDialog !=null && mWaitDialog.isShowing()){
                mWaitDialog.dismiss();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            mPullRefreshScrollView.onRefreshComplete();
            // Only list requests roll back; a pull-up from 2 to 3 that fails returns page to 2. A
            // failed cancel leaves page alone.
            if(what==NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_REGARACOME && page>1){
                page--;
            }
            Exception exception=response.getException();
            // Every branch below only dismisses the dialog; no message is shown for any failure
            // type.
            if(exception instanceof NetworkError) {// 网络不好
                if(mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            }else if(exception instanceof TimeoutError){// 请求超时
                if(mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            }else if(exception instanceof UnKnownHostError){// 找不到服务器
                if(mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            }else if(exception instanceof URLError){// URL是错的
                if(mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            }else if(exception instanceof NotFoundCacheError){
                //没有缓存,这个异常只会在仅仅查找缓存时候出现，默认的模式缓存模式下不会出现
                if(mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            }else if(exception instanceof ProtocolException){
                if(mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            }else if (exception instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }else{
                if(mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            }
        }
    };
    /**
     * Posts a cancel for one order id; the reply reaches onResponseListener under the cancel what
     * id.
     */
    private void cancel(String order_id){
        if(!ConsUtils.isNetworkConnected(context)){
            Toast.makeText(context, "网络出错了!", Toast.LENGTH_SHORT).show();
        }else{
            // This replaces the dialog field, so onStart shows this new dialog for this request
            // and for later ones.
            mWaitDialog=new WaitDialog(context);
            Request<String> request= NoHttp.createStringRequest("https://api.shopdemo.example/index.php/zapi/order/cancel", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(context, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(context, "USER_MOBILE"));
            request.add(PostData.order_id, order_id);
            // The cancel sign is the MD5 of client, user id, stored mobile, order id and key, in
            // that order.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(context, "USER_ID") + SharePreferencesUtil.getStr(context, "USER_MOBILE") + order_id + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_ORDER_CANCLE, request, onResponseListener);
        }
    }

    /**
     * Binds order rows from the activity's list; it holds no data of its own.
     */
    class OfflineNewsAdapter extends AllBaseAdapter<Offine.DataBean.ListBean,OfflineNewsAdapter.DefaultViewHolder> {
        Context mcontext;
        private OnItemClickListener mOnItemClickListener;
        private List<Offine.DataBean.ListBean> titles;
        private LinearLayoutManager mLayoutManager;
        public OfflineNewsAdapter(List<Offine.DataBean.ListBean> titles, Context context) {
            super(titles, context);
            // titles is the activity's offListBean instance, so changes made there show up here on
            // the next notify.
            this.titles =titles;
            mcontext = context;
        }
        /**
         * Left empty; updates go through the no-argument notifyDataSetChanged after the shared
         * list changes.
         */
        @Override
        public void notifyDataSetChanged(List<Offine.DataBean.ListBean> dataList) {
        }
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }
        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent,
                                                                  int viewType) {
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.offline_item, parent, false));
        }

        @Override
        public void onBindViewHolder(DefaultViewHolder holder, final int position) {
            holder.id.setText("订单编号："+ titles.get(position).getOrder_id());
            holder.status.setText(titles.get(position).getPay_status_name());
            // The row counts as paid only when its status name equals "已支付" exactly; paid rows
            // show the paid amount and hide wc, all others show the current amount and show wc.
            if ("已支付".equals(titles.get(position).getPay_status_name())) {
                holder.price.setText(titles.get(position).getPayed());
                holder.wc.setVisibility(View.GONE);
            } else {
                holder.price.setText(titles.get(position).getCur_amount());
                holder.wc.setVisibility(View.VISIBLE);
            }
            holder.ren.setText(titles.get(position).getMobile());
            holder.time.setText(titles.get(position).getCreatetime());
            // The listener is set again on every bind, so a recycled holder cancels the order at
            // the position it was last bound to.
            holder.qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     cancel(  String.valueOf(titles.get(position).getOrder_id()));
                }
            });
        }


        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView id,status,price,ren,time,qx,wc;
            OnItemClickListener mOnItemClickListener;

            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                this.mOnItemClickListener = onItemClickListener;
            }

            public DefaultViewHolder(View itemView) {
                super(itemView);
                // The whole row forwards clicks to this holder's listener, if one was set.
                itemView.setOnClickListener(this);
                id= itemView.findViewById(R.id.offline_id);
                status= itemView.findViewById(R.id.offline_status);
                price= itemView.findViewById(R.id.offline_price);
                ren= itemView.findViewById(R.id.offline_ren);
                time= itemView.findViewById(R.id.offline_time);
                qx= itemView.findViewById(R.id.offline_qx);
                wc=itemView.findViewById(R.id.offline_wc);
            }

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the
                    // adapter is changing, so a listener must check for it before indexing.
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }
}
