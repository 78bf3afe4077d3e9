/*
 * Shows a paged list of the signed-in member's coin records, loaded by HTTP POST and filterable by
 * time range and by category. onCreate sets up the picker popup, binds views, wires listeners,
 * then requests page 1. Every request goes through mbcoinlist, and its reply arrives in
 * onResponseListener, which appends to the list the adapter shares. The fields page, isLoading and
 * noMoreData are shared by the request, the response callbacks, pull-to-refresh and the scroll
 * listener that fetches further pages. Both filter labels open one popup picker, and its confirm
 * button reloads from page 1 with the chosen date_type or biz_type.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.CommData;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Mbcoinlist;
import com.elvavex.android.model.MbcoinlistDataList;
import com.elvavex.android.pickerview.LoopListener;
import com.elvavex.android.pickerview.LoopView;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.view.icon.CircleImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class MyYiBeiDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Source of the "direction" extra sent with every list request; assigned in initViews.
     */
    Intent intent;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.swipeRecyclerView)
    SwipeMenuRecyclerView swipeRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.date_type_select)
    TextView date_type_select;
    @BindView(R.id.user_type_select)
    TextView user_type_select;
    @BindView(R.id.yibei_ray)
    LinearLayout yibei_ray;
    private LinearLayoutManager mLayoutManager;
    YIBeiAdapter yiBeiAdapter;
    Mbcoinlist mbcoinlist;
    /**
     * The one list the adapter renders; replies append to it and filter changes clear it, so it
     * must not be swapped for a new instance after initEvents.
     */
    List<MbcoinlistDataList> mbcoinlistDataListList;
    /**
     * 1-based page number of the latest request; the response handler reads this field, not the
     * request argument, to decide whether to clear the list, and onFailed rolls it back.
     */
    int page = 1;
    private LayoutInflater mLayoutInflater;
    private View mViewPopMenuContent;
    private PopupWindow mPopupWindow;
    private LoopView dateLoopView;
    /**
     * Sent as date_type; the finish listener sets it to "day", "month" or "all".
     */
    private String dateType = "all";
    /**
     * Sent as the category filter; empty means no category is chosen.
     */
    private String biz_type = "";
    ArrayList<String> dateTypeList = new ArrayList<>();
    ArrayList<String> userTypeList = new ArrayList<>();
    /**
     * 1 after the date label is tapped, 2 after the category label; the finish listener treats any
     * value other than 2 as a date choice.
     */
    private int clickType = 0;
    /**
     * True from the time a request is queued until onFinish; the scroll listener starts no further
     * page while it is set.
     */
    private boolean isLoading = false;
    /**
     * Set when a page comes back empty and cleared by every page-1 request, so endless scrolling
     * stops at the end of the data.
     */
    private boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_aixing_all);
        ButterKnife.bind(this);

        // intiPopMenu only configures the window, and content is inflated each time a picker
        // opens. initViews must run before mbcoinlist because the request reads intent, and
        // initEvents must too because it creates the list and adapter that the reply fills.
        intiPopMenu();
        initViews();
        initEvents();
        mbcoinlist(page);
    }

    private void intiPopMenu() {
        // Full width and content height, shown at the bottom; outside-touchable and focusable, so
        // a touch outside or the back key dismisses it, which runs the dismiss listener that
        // restores the window alpha.
        mPopupWindow = new PopupWindow(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        int bgColor = getResources().getColor(R.color.color_title_search);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(bgColor));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.pop_menu_animation);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    private void initP() {
        mLayoutInflater = LayoutInflater.from(this);
        // A fresh content view is inflated on every opening, so each picker is new and the cancel
        // and finish buttons are wired again each time.
        mViewPopMenuContent = mLayoutInflater.inflate(R.layout.pop_memu_choose_city, null);
        mPopupWindow.setContentView(mViewPopMenuContent);

        View btnCancel = mViewPopMenuContent.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(mOnCancelClickListener);

        View btnFinish = mViewPopMenuContent.findViewById(R.id.finish);
        btnFinish.setOnClickListener(mOnFinishClickListener);

        dateLoopView = (LoopView) mViewPopMenuContent.findViewById(R.id.picker_view_city);
        dateLoopView.setTextSize(18);
        dateLoopView.setNotLoop();
    }

    private void showDateSelec() {
        initP();
        // The index picked here is later looked up in CommData.titles8, so dateTypeList must keep
        // that array's order.
        dateLoopView.setArrayList(dateTypeList);
        dateLoopView.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                if (dateTypeList.size() > 0) {
                    dateLoopView.setVisibility(View.VISIBLE);
                    dateLoopView.setArrayList(dateTypeList);
                    dateLoopView.setInitPosition(0);
                }
            }
        });
        showPopMenu();
    }

    private void showTypeSelect() {
        initP();
        // The index picked here is later looked up in CommData.titles9, so userTypeList must keep
        // that array's order.
        dateLoopView.setArrayList(userTypeList);
        dateLoopView.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                if (userTypeList.size() > 0) {
                    dateLoopView.setVisibility(View.VISIBLE);
                    dateLoopView.setArrayList(userTypeList);
                    dateLoopView.setInitPosition(0);
                }
            }
        });
        showPopMenu();
    }

    /**
     * Queues one POST for the given page with the current filters. With no network it only shows a
     * toast, so isLoading stays false and nothing else changes.
     */
    private void mbcoinlist(int page) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            isLoading = true;
            // A page-1 request starts a new result set, so the end-of-data flag is cleared.
            if (page == 1) {
                noMoreData = false;
            }
            Request<String> code = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/mbcoinlist", RequestMethod.POST);
            code.add(PostData.biz_type, biz_type);
            code.add(PostData.client, PostData.android);
            code.add("date_type", dateType);
            code.add(PostData.direction, intent.getStringExtra("direction"));
            code.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            code.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            code.add(PostData.page_index, page);
            code.add(PostData.page_size, PostData.page_size_num);
            // The sign is an MD5 of the parameter values joined in a fixed order (biz_type,
            // client, date_type, direction, member id, token, page, page size) followed by
            // PostData.key. Adding, removing or reordering a parameter means changing this string
            // to match; for page 2, the text 2 sits just before the page size.
            code.add(PostData.sign, MD5.GetMD5Code(biz_type + PostData.android + dateType + intent.getStringExtra("direction") + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + page + PostData.page_size_num + PostData.key));
            code.setConnectTimeout(10 * 1000);
            code.setReadTimeout(10 * 1000);
            // The what id routes the callbacks in onResponseListener to this request.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MBCOLIN_LIST, code, onResponseListener);
        }
    }

    @Override
    protected void initViews() {
        yibei_ray.setVisibility(View.VISIBLE);
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        //此为必须写的，否则imag_button_close无法显示图
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        intent = getIntent();

        te_sendmessage_title.setText(getString(R.string.str_ole_yi_bei_huode_3));
        // Copies the label arrays into the picker lists; indexes chosen in the picker map straight
        // back to these arrays in the finish listener.
        for (int i = 0; i < CommData.titles8.length; i++) {
            dateTypeList.add(CommData.titles8[i]);
        }
        // Placeholder label, replaced by the chosen label after a pick.
        date_type_select.setText("时间筛选");

        for (int i = 0; i < CommData.titles9.length; i++) {
            userTypeList.add(CommData.titles9[i]);
        }
        user_type_select.setText("分类筛选");
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(this);
        swipeRecyclerView.setLayoutManager(mLayoutManager);
        swipeRecyclerView.setHasFixedSize(true);
        swipeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout.setOnRefreshListener(this);

        date_type_select.setOnClickListener(this);
        user_type_select.setOnClickListener(this);

        // Created before the adapter so both hold the same list instance that the response handler
        // fills.
        mbcoinlistDataListList = new ArrayList<>();
        swipeRecyclerView.addOnScrollListener(mOnScrollListener);
        yiBeiAdapter = new YIBeiAdapter(mbcoinlistDataListList, context);
        swipeRecyclerView.setAdapter(yiBeiAdapter);

        yiBeiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is the adapter position at click time and indexes the same shared list;
                // the record's log_id is handed to the detail screen.
                Intent intent = new Intent(MyYiBeiDetailActivity.this, YiBeiDetailActivity.class);
                intent.putExtra("log_id", mbcoinlistDataListList.get(position).getLog_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.date_type_select:
                // Tells the shared finish button which array the picker's index belongs to.
                clickType = 1;
                showDateSelec();
                break;
            case R.id.user_type_select:
                clickType = 2;
                showTypeSelect();
                break;
        }
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Only the list request id is handled; replies for other ids are ignored.
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MBCOLIN_LIST) {
                hideloadings();
                // Replies other than HTTP 200 are dropped after hiding the loading indicator,
                // leaving the list unchanged.
                if (response.getHeaders().getResponseCode() == 200) {
                    mbcoinlist = json.fromJson(response.get().toString().trim(), Mbcoinlist.class);
                    Log.e("json:", response.toString());
                    if ("success".equals(mbcoinlist.getResult())) {
                        // A page-1 reply replaces the existing rows, and a later page appends.
                        if (page == 1) {
                            mbcoinlistDataListList.clear();
                            if (yiBeiAdapter != null) {
                                yiBeiAdapter.notifyDataSetChanged();
                            }
                        }
                        // An empty page marks the end of the data. For example, if page 3 returns
                        // no rows, page stays 3 and noMoreData blocks any request for page 4.
                        if (mbcoinlist.getData().getList().size() > 0) {
                            mbcoinlistDataListList.addAll(mbcoinlist.getData().getList());
                            yiBeiAdapter.notifyDataSetChanged();
                        } else {
                            noMoreData = true;
                        }

                    } else {
                        // A non-success result shows the server message run through the Chinese
                        // converter, and the list is left as it was.
                        toast(MyjChineseConvertor.GetjChineseConvertor(MyYiBeiDetailActivity.this, mbcoinlist.getMsg()));
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            response.getException();
            hideloadings();
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MBCOLIN_LIST) {
                toast("加载失败");
                // Rolls back the page advanced by the scroll listener so the next bottom scroll
                // retries it; page 1 is never lowered. For example, a failed page 3 sets page to
                // 2, and the next scroll asks for 3 again.
                if (page > 1) {
                    page -= 1;
                }
            }
        }

        @Override
        public void onFinish(int what) {
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MBCOLIN_LIST) {
                // Cleared after either success or failure, which lets the scroll listener start
                // the next page.
                isLoading = false;
            }
        }
    };

    @Override
    public void onRefresh() {
        page = 1;
        mbcoinlist(page);
        swipeRefreshLayout.setRefreshing(false);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Fires only when scrolling stops, no request is running, more data may exist and the
            // last row is visible. With 20 rows, a last visible index of 19 gives 19 + 1 == 20 and
            // loads the next page, while 18 does not.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading && !noMoreData && (mLayoutManager.findLastVisibleItemPosition() + 1) == yiBeiAdapter.getItemCount()) {
                // Posting defers the page increment and the request until after this scroll
                // callback returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        page += 1;
                        mbcoinlist(page);
                        yiBeiAdapter.notifyDataSetChanged();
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
     * Renders the activity's shared record list; it holds the same list instance, so it sees the
     * activity's clear and addAll calls once notified.
     */
    class YIBeiAdapter extends AllBaseAdapter<MbcoinlistDataList, YIBeiAdapter.DefaultViewHolder> {

        private List<MbcoinlistDataList> titles;
        private OnItemClickListener mOnItemClickListener;
        Context mcontext;

        public YIBeiAdapter(List<MbcoinlistDataList> titles, Context mContext) {
            super(titles, mContext);
            this.titles = titles;
            mcontext = mContext;
        }

        @Override
        public void notifyDataSetChanged(List<MbcoinlistDataList> datas) {
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_message_yi_bei, parent, false));
        }

        @Override
        public void onBindViewHolder(DefaultViewHolder holder, int position) {
            holder.image_message_bl.setBackgroundResource(R.drawable.icon_new_yibei);
            // The memo text goes through the Chinese converter into the title view; the money
            // value is shown in te_message_time and the record time in te_yi_bei_content.
            holder.te_message_title.setText(MyjChineseConvertor.GetjChineseConvertor(MyYiBeiDetailActivity.this, titles.get(position).getMemo()));
            holder.te_message_time.setText(titles.get(position).getMoney());
            holder.te_yi_bei_content.setText(titles.get(position).getMtime());
            // The click listener is passed to the holder on every bind, so holders created before
            // setOnItemClickListener still receive it.
            holder.setOnItemClickListener(mOnItemClickListener);
        }

        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView te_message_title;
            TextView te_message_time;
            RelativeLayout re_user_message;
            CircleImageView image_message_bl;
            TextView te_yi_bei_content;
            OnItemClickListener mOnItemClickListener;

            public DefaultViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);

                te_message_title = (TextView) itemView.findViewById(R.id.te_message_title);
                te_message_time = (TextView) itemView.findViewById(R.id.te_message_time);
                re_user_message = (RelativeLayout) itemView.findViewById(R.id.re_user_message);
                image_message_bl = (CircleImageView) itemView.findViewById(R.id.image_message_bl);
                te_yi_bei_content = (TextView) itemView.findViewById(R.id.te_yi_bei_content);
            }

            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at click time, so the index follows the current
                    // list rather than the position at bind time.
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Asks the request queue to cancel requests carrying this activity as their sign, so
            // their callbacks do not reach a destroyed activity.
            requestQueue.cancelBySign(this);
        }
    }

    /**
     * Applies the picker choice. The selected index is looked up in the array that matches
     * clickType, the filter field is set from the matching label, the shared list is cleared and
     * page 1 is requested. Because the list is cleared before the request and notified afterwards,
     * the visible rows disappear at once.
     */
    private View.OnClickListener mOnFinishClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int provinceIndex = dateLoopView.getSelectedItem();
            String str = null;
            if (clickType == 2) {
                str = CommData.titles9[provinceIndex];
                user_type_select.setText(str);
                // Labels are matched by text against indexes 0 to 4 of CommData.titles9, mapping
                // to share, consume, shop, unlimited and other; any other label clears the
                // category. For example, picking index 2 sends biz_type "shop".
                if (CommData.titles9[0].equals(str)) {
                    biz_type = "share";
                    mbcoinlistDataListList.clear();
                    page = 1;
                    mbcoinlist(page);
                } else if (CommData.titles9[1].equals(str)) {
                    biz_type = "consume";
                    mbcoinlistDataListList.clear();
                    page = 1;
                    mbcoinlist(page);
                } else if (CommData.titles9[2].equals(str)) {
                    biz_type = "shop";
                    mbcoinlistDataListList.clear();
                    page = 1;
                    mbcoinlist(page);
                } else if (CommData.titles9[3].equals(str)) {
                    biz_type = "unlimited";
                    mbcoinlistDataListList.clear();
                    page = 1;
                    mbcoinlist(page);
                } else if (CommData.titles9[4].equals(str)) {
                    biz_type = "other";
                    mbcoinlistDataListList.clear();
                    page = 1;
                    mbcoinlist(page);
                } else {
                    biz_type = "";
                    mbcoinlistDataListList.clear();
                    page = 1;
                    mbcoinlist(page);
                }
            } else {
                str = CommData.titles8[provinceIndex];
                date_type_select.setText(str);
                // A new date range also drops the category filter and resets its label, while a
                // category pick keeps the current date range.
                user_type_select.setText("分类筛选");
                // Index 0 of titles8 selects "day", index 1 selects "month", and anything else
                // selects "all".
                if (CommData.titles8[0].equals(str)) {
                    dateType = "day";
                    biz_type = "";
                    mbcoinlistDataListList.clear();
                    page = 1;
                    mbcoinlist(page);
                } else if (CommData.titles8[1].equals(str)) {
                    dateType = "month";
                    biz_type = "";
                    mbcoinlistDataListList.clear();
                    page = 1;
                    mbcoinlist(page);
                } else {
                    dateType = "all";
                    biz_type = "";
                    mbcoinlistDataListList.clear();
                    page = 1;
                    mbcoinlist(page);
                }
            }
            yiBeiAdapter.notifyDataSetChanged();
            // Dismissing runs the dismiss listener, which restores full window opacity.
            closePopWin();
        }

    };

    private View.OnClickListener mOnCancelClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            closePopWin();
        }
    };

    private void showPopMenu() {
        // Opens only when not already showing, so the dim is not applied twice. The window dims to
        // 0.7, and the dismiss listener restores full opacity however the popup closes.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.7f);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
        }
    }

    //设置屏幕透明度0.0-1.0 1为完全不透明
    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so everything behind the popup fades.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Returns true only if the popup was showing and has now been dismissed.
     */
    public boolean closePopWin() {
        boolean closed = false;
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            closed = true;
        }
        return closed;
    }
}
