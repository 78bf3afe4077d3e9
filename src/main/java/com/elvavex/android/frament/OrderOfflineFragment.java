/*
 * Shows the signed-in user's orders as a paged list from the offline order endpoint, narrowed by
 * one of three status tabs ("", "waitpay", "waitcmt") whose starting value comes from the fragment
 * arguments. getlist fetches one page, signed with an MD5 digest of its request fields and a key,
 * and its callback clears or extends orderGetDataLists, the same list instance the inner adapter
 * renders. Pull-to-refresh, tab taps, onResume and a successful cancel each reset page to 1, and
 * scrolling to rest on the last row asks for the next page. Each row's two buttons open payment, a
 * store page or logistics, or cancel the order, depending on the order status and the current
 * filter. Views must be bound before initView, and initView must run before initEvents.
 */
package com.elvavex.android.frament;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.elvavex.android.R;
import com.elvavex.android.activity.bind.bindthird.SelectThirdPayActivity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.activity.usercenter.CollectionShopStoreActivity;
import com.elvavex.android.activity.usercenter.WuliuActivity;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.app.BaseFragment;
import com.elvavex.android.app.PostData;
import com.elvavex.android.application.MyApplication;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.OrderGet;
import com.elvavex.android.model.OrderGetDataList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderOfflineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {

    /**
     * The three tab labels and their three underline views are bound by ButterKnife in
     * onCreateView. getStates and onViewClicked colour the chosen label and show only that label's
     * underline.
     */
    @BindView(R.id.main_img0)
    TextView mainImg0;
    @BindView(R.id.main_img1)
    TextView mainImg1;
    @BindView(R.id.main_img3)
    TextView mainImg3;
    @BindView(R.id.line_all)
    TextView lineAll;
    @BindView(R.id.line_one)
    TextView lineOne;
    @BindView(R.id.line_four)
    TextView lineFour;
    /**
     * Number of the page last requested, starting at 1. Load-more raises it before a request. Both
     * callbacks lower it by one when a later page comes back empty or fails, so the next scroll
     * asks for the same page again.
     */
    int page = 1;
    /**
     * Rows shown by the adapter. The adapter keeps this same list instance, so changes made here
     * show once notifyDataSetChanged is called.
     */
    List<OrderGetDataList> orderGetDataLists;
    OrderGet orderGet;
    private String user_offline;
    /**
     * Status filter sent as order_status. It also picks the tab highlight and the row buttons. The
     * arguments must supply it, because switching on a null String throws NullPointerException.
     */
    private String filter;
    @BindView(R.id.order_img)
    ImageView orderImg;
    private View view=null;
    Unbinder unbinder;
    LinearLayoutManager linearLayoutManager;
    OrderOnlyAdapter orderOnlyAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    SwipeMenuRecyclerView swipeMenuRecyclerView;
    /**
     * Holds the single order id handed to the payment screen. It is cleared before each use, so
     * only the tapped order is sent.
     */
    List<String> order = new ArrayList<>();
    /**
     * Subscription of the list request in progress. The scroll listener reads it to tell whether a
     * load is still running.
     */
    private Subscription listSubscription;
    private Subscription cancelSubscription;
    /**
     * Loads the next page when scrolling stops with the last row on screen and no list request
     * running. A request counts as running while listSubscription exists and is not yet
     * unsubscribed, which RxJava does once the request ends.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // With 20 rows loaded, the last visible position 19 plus 1 equals the count 20, so
            // page goes from 1 to 2 and page 2 is requested.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && (listSubscription == null || listSubscription.isUnsubscribed()) && (linearLayoutManager.findLastVisibleItemPosition() + 1) == orderOnlyAdapter.getItemCount()) {
                // The Handler is created on the thread running this callback, so the posted work
                // runs after the scroll callback returns, not inside it.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    public void run() {
                        page++;
                        getlist(page);
                        orderOnlyAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };
    /**
     * Fixed location values passed as extras whenever a row opens a store page.
     */
    String longitude = "116.4136103013";
    String latitude = "39.9110666857";
    String city = "北京市";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls. A reused view is detached from its
        // old parent first, because a View cannot be added to a second parent, and is bound again
        // since onDestroyView unbinds it. initView and initEvents run only on the first inflation.
        if(view!=null){
            if (view != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
            }
            unbinder=ButterKnife.bind(this,view);
        }else {
            // With no parent given, the root layout parameters from the XML are not applied here.
            // The container attaches the view after it is returned.
            view=inflater.inflate(R.layout.fragment_order_downline,null);
            // Binding has to come before initView, because getStates inside it styles the bound
            // tab views.
            unbinder=ButterKnife.bind(this,view);
            initView(view);
            initEvents();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EZLogger.i("orderOfflineFragemnt:","onDestroy");
    }

    /**
     * Each resume reloads from page 1, so the rows show current statuses after coming back from
     * another screen.
     */
    @Override
    public void onResume(){
        super.onResume();
        page=1;
        getlist(page);
    }

    /**
     * Looks up the refresh and list views and reads both arguments. getArguments must not be null
     * here. Then it applies the tab styling for the starting filter.
     */
    private void initView(View view) {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeMenuRecyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.swipeMenuRecyclerView);
        // Creates the Gson instance held in the inherited json field.
        json = new Gson();
        Bundle bundle=getArguments();
        user_offline=bundle.getString("user_offline");
        filter=bundle.getString("filter");
        getStates();
        Log.e("user_offline:",user_offline);

    }

    /**
     * Builds the list around an empty orderGetDataLists. It needs swipeRefreshLayout and
     * swipeMenuRecyclerView, which initView looks up, so it must run after initView.
     */
    protected void initEvents() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        swipeMenuRecyclerView.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // relayout of itself on updates.
        swipeMenuRecyclerView.setHasFixedSize(true);
        swipeMenuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeMenuRecyclerView.addOnScrollListener(mOnScrollListener);
        orderGetDataLists = new ArrayList<>();
        orderOnlyAdapter = new OrderOnlyAdapter(orderGetDataLists, context);
        swipeMenuRecyclerView.setAdapter(orderOnlyAdapter);
    }

    /**
     * Shows the first underline and hides the other two. INVISIBLE keeps their space, so the tab
     * row does not shift when the selection moves.
     */
    private void getHideLine(TextView textView,TextView line2,TextView line3){
        textView.setVisibility(View.VISIBLE);
        line2.setVisibility(View.INVISIBLE);
        line3.setVisibility(View.INVISIBLE);
    }


    /**
     * No view ids are handled here. Tab taps arrive through onViewClicked instead.
     */
    @Override
    public void onClick(View v) {
          switch (v.getId()){

          }
    }

    /**
     * Requests page p for the current filter. Without a network it only shows a toast, and page
     * keeps its value. Otherwise any earlier list request is unsubscribed first, so an older
     * page's reply cannot arrive after a newer one. The call runs on the io scheduler and both
     * callbacks run on the main thread.
     */
    private void getlist(final int p)
    {
        if (!ConsUtils.isNetworkConnected(context)) {
            Toast.makeText(context, getString(R.string.str_no_network), Toast.LENGTH_SHORT).show();
        } else {
            if (listSubscription != null) {
                listSubscription.unsubscribe();
            }
            // The last argument is an MD5 digest of these fields joined in this order: platform
            // value, the order_status text, user id, mobile, "user_offline", page, page size, then
            // PostData.key. The empty-string argument is not part of it. For page 2 with filter
            // "waitpay", the text holds order_status=waitpay, then the ids, then user_offline2,
            // and so on. Any change to the arguments must be repeated in the digest string.
            listSubscription = RetrofitManager.builder().orderoffLineList(PostData.android, "order_status="+filter,
                    SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_ID"),
                    SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_MOBILE"),
                    "user_offline", "",p, PostData.page_size_num, MD5.GetMD5Code(PostData.android + "order_status="+filter + SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_ID")+ SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_MOBILE")+"user_offline"+p + PostData.page_size_num+PostData.key))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<OrderGet>() {
                        @Override
                        public void call(OrderGet entity) {
                            // Page 1 replaces the rows and any later page appends to them. The
                            // check reads the page this request asked for.
                            orderGet=entity;
                            // Only a "success" result changes the list. Any other result shows the
                            // server message after passing it through MyjChineseConvertor.
                            if("success".equals(orderGet.getResult())){
                                if(p==1){
                                    orderGetDataLists.clear();
                                    // Notifying right after the clear keeps the adapter's count in
                                    // step with the emptied list, even when this page brings no
                                    // rows.
                                    orderOnlyAdapter.notifyDataSetChanged();
                                }
                                // Relies on getData().getList() being non-null for a successful
                                // reply.
                                if(orderGet.getData().getList().size()>0){
                                    orderGetDataLists.addAll(orderGet.getData().getList());
                                    orderOnlyAdapter.notifyDataSetChanged();
                                } else if (p > 1) {
                                    // An empty later page marks the end of the list. For example,
                                    // an empty page 3 sets page back to 2, so the next scroll at
                                    // the bottom asks for page 3 again.
                                    page = p - 1;
                                }

                                /**判定订单图标*/

                                switch (filter){
                                    // For each of the three known filters, the empty-state image
                                    // shows only when no rows remain after this reply. Any other
                                    // filter value leaves the image as it was.
                                    case "":
                                        if(orderGetDataLists.size()==0){
                                            orderImg.setVisibility(View.VISIBLE);
                                          }else{
                                            orderImg.setVisibility(View.GONE);
                                        }
                                        break;
                                    case "waitpay":
                                        if(orderGetDataLists.size()==0){
                                            orderImg.setVisibility(View.VISIBLE);
                                        }else{
                                            orderImg.setVisibility(View.GONE);
                                        }
                                         break;
                                    case "waitcmt":
                                        if(orderGetDataLists.size()==0){
                                            orderImg.setVisibility(View.VISIBLE);
                                        }else{
                                            orderImg.setVisibility(View.GONE);
                                        }
                                        break;
                                }

                            }else{
                               toast(MyjChineseConvertor.GetjChineseConvertor(getActivity(),orderGet.getMsg()));
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A network or parse error hides the loading indicator and steps the
                            // page number back. The rows stay as they were.
                            hideloadings();
                            if (p > 1) {
                                page = p - 1;
                            }
                        }
                    });
        }
    }

    /**
     * The spinner is turned off as soon as the request starts, not when the reply arrives.
     */
    @Override
    public void onRefresh() {
        page=1;
        getlist(page);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Both requests are unsubscribed before unbinding, so no callback reaches the views that
     * unbind releases. The cached view itself is kept for the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        if (cancelSubscription != null) {
            cancelSubscription.unsubscribe();
        }
        unbinder.unbind();
    }


    /**
     * Renders the fragment's order rows. titles is the list the fragment changes, so getItemCount
     * follows it directly. As an inner class it reads the fragment's filter, order and location
     * fields and can start activities.
     */
    class OrderOnlyAdapter extends AllBaseAdapter<OrderGetDataList,OrderOnlyAdapter.DefaultViewHolder> {
       private OnItemClickListener mOnItemClickListener;
       private List<OrderGetDataList> titles;
       Context mcontext;
       public OrderOnlyAdapter(List<OrderGetDataList> titles,Context context) {
            super(titles,context);
            this.titles=titles;
            mcontext=context;

        }
        /**
         * This list overload does nothing. Rows change only through the shared list and the
         * no-argument notifyDataSetChanged.
         */
        @Override
        public void notifyDataSetChanged(List<OrderGetDataList> list) {

        }

        /**
         * Looks up a row's views once. A tap anywhere on the row reports the row's position to the
         * listener handed over at bind time, if one was set.
         */
        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView te_shio_name;
            TextView te_order_money;
            TextView te_order_time;
            TextView te_order_states;
            TextView btn_gight;
            TextView btn_gight_2;
            ImageView img;
            OnItemClickListener mOnItemClickListener;
            public DefaultViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                te_shio_name = (TextView) itemView.findViewById(R.id.te_shio_name);
                te_order_states= (TextView) itemView.findViewById(R.id.te_order_states);
                te_order_money = (TextView) itemView.findViewById(R.id.te_order_money);
                te_order_time = (TextView) itemView.findViewById(R.id.te_order_time);
                btn_gight = (TextView) itemView.findViewById(R.id.btn_gight);
                btn_gight_2 = (TextView) itemView.findViewById(R.id.btn_gight_2);
                img = (ImageView) itemView.findViewById(R.id.order_down_line_img);
            }

            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                this.mOnItemClickListener = onItemClickListener;
            }


            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION while the row is being
                    // removed, and that value is passed on unchanged.
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }

            }
        }

        /**
         * Stored here and copied into each holder in onBindViewHolder.
         */
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false applies the row's layout parameters
            // and leaves attaching to RecyclerView.
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_only, parent, false));
        }
        /**
         * Fills one row from titles at position, then sets the buttons from the filter and the
         * order status. The click handlers capture position at bind time and read titles only when
         * tapped.
         */
        @Override
        public void onBindViewHolder (DefaultViewHolder holder, final int position) {

            holder.te_shio_name.setText(MyjChineseConvertor.GetjChineseConvertor(getActivity(),titles.get(position).getShop_name()));
            holder.te_order_money.setText(titles.get(position).getCur_amount());
            holder.te_order_time.setText("下单时间: " + titles.get(position).getCreatetime());

            // Glide shows the launcher icon while loading and on failure, and caches both the
            // source and the resized image on disk.
            Glide.with(holder.itemView.getContext())
                    .load(titles.get(position).getShop_logo_s_url())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.img);
            // Handing the adapter's listener to the holder on every bind keeps reused holders up
            // to date.
            holder.setOnItemClickListener(mOnItemClickListener);

            // Status 0 means awaiting payment. Status 1 uses the server's pay status name, 2 means
            // awaiting receipt, and 3 to 5 mean completed. Any other value leaves the current
            // text as it is.
            switch (titles.get(position).getOrder_status()) {
                case 0:
                    holder.te_order_states.setText("待付款");
                    break;
                case 1:
                    holder.te_order_states.setText(titles.get(position).getPay_status_name());
                    break;
                case 2:
                    holder.te_order_states.setText(R.string.str_wait_received);
                    break;
                case 3:
                case 4:
                case 5:
                    holder.te_order_states.setText(R.string.str_order_completed);
                    break;
                default:
                    break;
            }

            // Under the "" filter, status 0 shows cancel and pay, statuses 1 and 2 hide both
            // buttons, and statuses 3 to 5 show only btn_gight with completed text.
            if("".equals(filter)){

                switch (titles.get(position).getOrder_status()) {
                    case 0:
                        holder.btn_gight_2.setVisibility(View.VISIBLE);
                        holder.btn_gight.setVisibility(View.VISIBLE);
                         holder.btn_gight_2.setText(R.string.str_order_cancel);
                        holder.btn_gight.setText("去支付");
                        break;
                    case 1:
                    case 2:
                        holder.btn_gight_2.setVisibility(View.GONE);
                        holder.btn_gight.setVisibility(View.GONE);
                        break;
                    case 3:
                    case 4:
                    case 5:
                        holder.btn_gight_2.setVisibility(View.GONE);
                        holder.btn_gight.setVisibility(View.VISIBLE);
                        holder.btn_gight.setText("已完成");
                        break;
                    default:
                        break;
                }

            }else if("waitpay".equals(filter)){

                // Under "waitpay", every row gets cancel and pay buttons whatever its status.
                holder.btn_gight_2.setVisibility(View.VISIBLE);
                holder.btn_gight.setVisibility(View.VISIBLE);
                holder.btn_gight_2.setText(R.string.str_order_cancel);
                holder.btn_gight.setText("去支付");

            }else if("waitcmt".equals(filter)){

                // Under "waitcmt", only btn_gight is set, with completed text.
                holder.btn_gight.setVisibility(View.VISIBLE);
                holder.btn_gight.setText("已完成");
            }


                // Status 0 opens the payment choice with a one-item id list. Status 4 opens the
                // store page with the shop id, shop name and the fixed location values. Statuses
                // 1, 2, 3 and 5, and any other value, do nothing.
                holder.btn_gight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        switch (titles.get(position).getOrder_status()) {
                            case 0:
                                order.clear();
                                order.add(titles.get(position).getOrder_id());
                                Intent intent_select = new Intent(mcontext, SelectThirdPayActivity.class);
                                // The cast holds because order is created as an ArrayList.
                                intent_select.putStringArrayListExtra("order_id", (ArrayList<String>) order);
                                startActivity(intent_select);
                                break;
                            case 1:
                            case 2:
                                break;
                            case 3:
                            break;
                            case 4:
                                Intent intent = new Intent(getActivity(), CollectionShopStoreActivity.class);
                                intent.putExtra("shop_id", titles.get(position).getShop_id());
                                intent.putExtra("title", titles.get(position).getShop_name());
                                intent.putExtra("type", "other");
                                intent.putExtra("longitude", longitude);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("distance", "");
                                intent.putExtra("city", city);
                                startActivity(intent);
                            break;
                        }
                    }
                });

                // Under the "" filter, status 0 and statuses 3 to 5 cancel the order, and statuses
                // 1 and 2 open the logistics screen with the carrier name, number and company.
                // Under any other filter the tap always cancels.
                holder.btn_gight_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if("".equals(filter)){

                            switch (titles.get(position).getOrder_status()) {
                                case 0:
                                    /**取消订单*/
                                    cancel(titles.get(position).getOrder_id());
                                    break;
                                case 1:
                                case 2:
                                    Intent intent=new Intent(context,WuliuActivity.class);
                                    intent.putExtra("logi_name",titles.get(position).getLogi_name());
                                    intent.putExtra("logi_no",titles.get(position).getLogi_no());
                                    intent.putExtra("logi_corp",titles.get(position).getLogi_corp());
                                    startActivity(intent);
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                    cancel(titles.get(position).getOrder_id());
                                    break;
                                default:
                                    break;
                            }

                        }else if("waitpay".equals(filter)){
                            /**取消订单*/
                        cancel(titles.get(position).getOrder_id());
                        }else {

                        /**取消订单*/
                        cancel(titles.get(position).getOrder_id());
                     }
                    }
                });
        }
    }

    /**
     * Cancels one order. Its digest covers the platform value, user id, mobile, order id and
     * PostData.key, in that order. A loading indicator shows until either callback runs. On
     * success the list reloads from page 1, so the cancelled order's new state shows. A server
     * failure shows its message, and an error only hides the indicator.
     */
    private void cancel(String order_id) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
        cancelSubscription = RetrofitManager.builder().orderCancel(PostData.android, SharePreferencesUtil.getStr(getActivity(),"USER_ID"),
                SharePreferencesUtil.getStr(getActivity(),"USER_MOBILE"),order_id,
                MD5.GetMD5Code(PostData.android +SharePreferencesUtil.getStr(getActivity(),"USER_ID")+ SharePreferencesUtil.getStr(getActivity(),"USER_MOBILE")+order_id+PostData.key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Common>() {
            @Override
            public void call(Common common) {
                hideloadings();
                EZLogger.i("CheckFav:",common.toString());
                if ("success".equals(common.getResult())) {
                    page=1;
                      getlist(page);
                } else {
                    Toast.makeText(context, common.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                hideloadings();
            }
        });

        }
    }

    /**
     * Styles the tabs for the starting filter: the chosen label gets new_color_pp, the other two
     * get grey 55,55,55, and only its underline shows. Any value other than the three known ones
     * changes nothing. It uses the same styling as onViewClicked.
     */
    private void getStates(){
        switch (filter){
            case "":
                mainImg0.setTextColor(getActivity().getResources().getColor(R.color.new_color_pp));
                mainImg1.setTextColor(Color.rgb(55, 55, 55));
                mainImg3.setTextColor(Color.rgb(55, 55, 55));
                getHideLine(lineAll,lineOne,lineFour);
                break;
            case "waitpay":
                mainImg1.setTextColor(getActivity().getResources().getColor(R.color.new_color_pp));
                mainImg0.setTextColor(Color.rgb(55, 55, 55));
                mainImg3.setTextColor(Color.rgb(55, 55, 55));
                getHideLine(lineOne,lineAll,lineFour);
                break;
            case "waitcmt":
                mainImg3.setTextColor(getActivity().getResources().getColor(R.color.new_color_pp));
                mainImg0.setTextColor(Color.rgb(55, 55, 55));
                mainImg1.setTextColor(Color.rgb(55, 55, 55));
                getHideLine(lineFour,lineAll,lineOne);
                break;
        }
    }



    /**
     * Switches the filter, reloads page 1 and restyles the tabs. filter is set before getlist
     * because both the request and its callback read it.
     */
    @OnClick({R.id.main_img0, R.id.main_img1, R.id.main_img3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_img0:
                page=1;
                filter = "";
                getlist(page);
                mainImg0.setTextColor(getActivity().getResources().getColor(R.color.new_color_pp));
                mainImg1.setTextColor(Color.rgb(55, 55, 55));
                mainImg3.setTextColor(Color.rgb(55, 55, 55));
                getHideLine(lineAll,lineOne,lineFour);
                break;
            case R.id.main_img1:
                page=1;
                filter = "waitpay";
                getlist(page);
                mainImg1.setTextColor(getActivity().getResources().getColor(R.color.new_color_pp));
                mainImg0.setTextColor(Color.rgb(55, 55, 55));
                mainImg3.setTextColor(Color.rgb(55, 55, 55));
                getHideLine(lineOne,lineAll,lineFour);
                break;
                case R.id.main_img3:
                page=1;
                filter = "waitcmt";
                getlist(page);
                mainImg3.setTextColor(getActivity().getResources().getColor(R.color.new_color_pp));
                mainImg0.setTextColor(Color.rgb(55, 55, 55));
                mainImg1.setTextColor(Color.rgb(55, 55, 55));
                getHideLine(lineFour,lineAll,lineOne);
                break;
        }
    }
}
