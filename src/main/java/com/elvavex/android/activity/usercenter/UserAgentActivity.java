/*
 * Shows the signed-in member's agent screen: a count for each of two agent tiers, a paged list for
 * the selected tier, a period filter picked from a bottom popup, and a button to apply for super
 * node status. onCreate binds the views, builds the popup once, applies the launch extras, creates
 * the list and its adapter, and then queues the count request and page 1 of both tier lists. Every
 * request is a signed POST added to the shared requestQueue under its own what code. The single
 * onResponseListener routes each result by that code into listBeanList, the two count labels or
 * the apply flow. The fields page, type and dateType are shared state: tab clicks, the picker,
 * pull-to-refresh and scroll paging each reset or advance them before they re-request.
 */
package com.elvavex.android.activity.usercenter;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.AgentCount;
import com.elvavex.android.adapter.UserAgentAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.CommData;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.event.OrderEvent;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.ShopNormal;
import com.elvavex.android.pickerview.LoopListener;
import com.elvavex.android.pickerview.LoopView;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 我的代理
 */
public class UserAgentActivity extends BaseActivity {

    @BindView(R.id.linner_one)
    LinearLayout linner_one;
    @BindView(R.id.linner_two)
    LinearLayout linner_two;
    @BindView(R.id.one_line)
    View oneLine;
    @BindView(R.id.two_line)
    View twoLine;
    @BindView(R.id.has_apply_ray)
    LinearLayout haApplyRay;
    @BindView(R.id.agent_rv)
    RecyclerView recyclerview;
    @BindView(R.id.agent_refresh_layout)
    SwipeRefreshLayout agentRefreshLayout;
    @BindView(R.id.go_sj_btn)
    Button goSjBtn;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.btn_view_top_send)
    Button btn_view_top_send;
    @BindView(R.id.te_one_number)
    TextView te_one_number;
    @BindView(R.id.te_two_number)
    TextView te_two_number;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;

    /**
     * Kept as a field so onScrolled can read the last visible position from the same manager the
     * RecyclerView uses.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * Updated on every scroll event and compared with the adapter's item count once scrolling
     * stops, to decide whether to load the next page.
     */
    private int lastVisibleItem;
    /**
     * Created once in intiPopMenu; initP swaps in new content each time the picker opens.
     */
    private PopupWindow mPopupWindow;
    private View mViewPopMenuContent;
    private LoopView dateLoopView;
    private LayoutInflater mLayoutInflater;

    /**
     * One-based index of the last page requested for the current tab. Every full reload resets it
     * to 1, scroll paging increments it, and onFailed steps it back when it is above 1.
     */
    int page =1;
    /**
     * "1" selects the first-tier list (rcomsubs, NEWWORK_AGENT_LIST); any other value selects
     * rcomsubs2. It is sent as the type parameter and is part of the sign.
     */
    String type = "1";
    /**
     * Gate for second-tier results: while it holds "dell", onSucceed drops NEWWORK_AGENT_LIST_T
     * responses. Only a click on linner_two changes it, and nothing sets it back.
     */
    String value = "dell";
    ShopNormal shopNormal;
    AgentCount agentCount;
    List<ShopNormal.DataBean.ListBean> listBeanList;
    UserAgentAdapter shopModelAdapter;
    /**
     * Filled from CommData.titles8 in the same order, so the picker's selected index is also a
     * valid titles8 index in mOnFinishClickListener.
     */
    ArrayList<String> dateTypeList = new ArrayList<>();
    /**
     * One of "all", "day" or "month". Both list requests read it for the date_type parameter and
     * the sign.
     */
    private String dateType = "all";
    /**
     * applyType, applyStatus and is_unlimited come from the launch extras and only decide the
     * title text and the state of goSjBtn.
     */
    private int applyType;
    private  String applyStatus;
    private boolean is_unlimited;




    /**
     * intiPopMenu must run before any showDateSelec, because initP calls setContentView on
     * mPopupWindow. initEvents creates listBeanList and the adapter before any request is queued,
     * so responses always have a list to append to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agent);
        ButterKnife.bind(this);

        intiPopMenu();
        initViews();
        initEvents();
        getAgentCount();
        // Both tiers are requested at start. The first tier fills the list because type is "1";
        // the second-tier response is dropped while value is still "dell".
        rcomsubs(page, type);
        rcomsubs2(page, "2");


    }

    @Override
    protected void initViews() {
        // getExtras() must return a bundle; an Intent without extras throws a NullPointerException
        // here. A missing applyType reads as 0, which matches neither branch below.
        applyType = this.getIntent().getExtras().getInt("applyType");
        applyStatus =    this.getIntent().getExtras().getString("applyStatus");
        is_unlimited =   this.getIntent().getExtras().getBoolean("is_unlimited");
        Log.e("applyType:",applyType+"");
        Log.e("v:", applyStatus +"");
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable imgLeft0 = getResources().getDrawable(R.mipmap.image_break);
        imgLeft0.setBounds(0, 0, imgLeft0.getMinimumWidth(), imgLeft0.getMinimumHeight());
        imag_button_close.setCompoundDrawables(imgLeft0, null, null, null);
        // applyType 1 with is_unlimited shows the super-node title and hides goSjBtn. applyType 2
        // shows the normal-node title and, when is_unlimited is set, either disables goSjBtn as
        // pending review (status "wait") or shows it. Any other value keeps the layout defaults.
        if (applyType ==1){
            if (is_unlimited){
                te_sendmessage_title.setText("我是超级节点");
                goSjBtn.setVisibility(View.GONE);

            }

        }else  if (applyType ==2){
            te_sendmessage_title.setText("我是普通节点");

            if (is_unlimited){
                // applyStatus must not be null on this path, or equals throws.
                if (applyStatus.equals("wait")){
                    goSjBtn.setText("超级节点审核中");
                    goSjBtn.setTextColor(getResources().getColor(R.color.bg_base_gray));
                    goSjBtn.setEnabled(false);
                }else{
                    goSjBtn.setVisibility(View.VISIBLE);
                }

            }



        }
        btn_view_top_send.setVisibility(View.VISIBLE);
        // Builds the picker entries; this runs once per activity, so the list never holds
        // duplicates.
        for (int i =0;i<CommData.titles8.length;i++){
            dateTypeList.add(CommData.titles8[i]);
        }
        // The starting label is titles8[2], which agrees with the default dateType "all": the
        // finish listener maps every index other than 0 and 1 to "all".
        btn_view_top_send.setText(CommData.titles8[2]);


    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        linner_one.setOnClickListener(this);
        linner_two.setOnClickListener(this);
        btn_view_top_send.setOnClickListener(this);
        goSjBtn.setOnClickListener(this);
        // A single vertical LinearLayoutManager is what findLastVisibleItemPosition relies on for
        // paging.
        mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);
        // 设置Item增加、移除动画
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        agentRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        agentRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        agentRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // The adapter keeps this same list instance, so every clear and addAll elsewhere must be
        // followed by notifyDataSetChanged for the rows to update.
        listBeanList = new ArrayList<>();
        shopModelAdapter = new UserAgentAdapter(listBeanList, context);
        recyclerview.setAdapter(shopModelAdapter);



        // Pull-to-refresh reloads page 1 of whichever tab type selects. The list is cleared
        // straight after the request is queued, and the fresh rows are appended later in
        // onSucceed. The spinner is stopped by either onSucceed or onFailed.
        agentRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page =1;
                if("1".equals(type)){
                    rcomsubs(page, type);
                    listBeanList.clear();
                }else {
                    rcomsubs2(page, type);
                    listBeanList.clear();
                }
                shopModelAdapter.notifyDataSetChanged();

            }
        });



        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped with the last row visible.
                // Example: 10 items with last visible index 9 gives 9 + 1 == 10, so page goes from
                // 1 to 2 and the current tab's request is sent for page 2.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == shopModelAdapter.getItemCount()){
                    page ++ ;
                    if("1".equals(type)){
                        rcomsubs(page, type);
                    }else {
                        rcomsubs2(page, type);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Recorded during scrolling because onScrollStateChanged does not report positions
                // itself.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

            }
        });
    }
    /**
     * Inflates new content every time the picker opens and rewires the cancel and finish buttons.
     * dateLoopView therefore points to a new picker each time, and no earlier selection carries
     * over.
     */
    private void initP() {
        mLayoutInflater = LayoutInflater.from(this);
        mViewPopMenuContent = mLayoutInflater.inflate(R.layout.pop_memu_choose_city,
                null);
        mPopupWindow.setContentView(mViewPopMenuContent);
        View btnCancel = mViewPopMenuContent.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(mOnCancelClickListener);
        View btnFinish = mViewPopMenuContent.findViewById(R.id.finish);
        btnFinish.setOnClickListener(mOnFinishClickListener);
        dateLoopView = (LoopView) mViewPopMenuContent.findViewById(R.id.picker_view_city);
        dateLoopView.setTextSize(18);
        dateLoopView.setNotLoop();

    }

    /**
     * initP must run first so that dateLoopView refers to the picker that was just inflated before
     * the list is loaded into it.
     */
    private void showDateSelec() {
        initP();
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

    /**
     * Full width and wrapping height, with a background drawable set and outside touch and focus
     * enabled, so a tap outside the popup or the back key dismisses it.
     */
    private void intiPopMenu() {
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int color = getResources().getColor(R.color.color_title_search);//转换为颜色
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(color));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.pop_menu_animation);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    /**
     * The isShowing check stops a second showAtLocation while the popup is open. The window is
     * dimmed to 0.7, and the dismiss listener restores 1f however the popup is closed.
     */
    private void showPopMenu() {
        if (null != mPopupWindow && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(getWindow().getDecorView(),
                    Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.7f);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {

                    backgroundAlpha(1f);
                }
            });

        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window: 0.7f while the popup is shown, 1f after it
        // is dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 关闭popwin
     *
     */
    public boolean closePopWin() {
        // Returns true only when a visible popup was dismissed, so a caller can tell whether the
        // popup consumed the action.
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return true;
        } else {
            return false;
        }
    }
    private View.OnClickListener mOnFinishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Index 0 maps to "day", index 1 to "month", and any other index to "all". dateType is
            // set before the request because rcomsubs reads it into both the parameter and the
            // sign.
            int provinceIndex = dateLoopView.getSelectedItem();
            String city = CommData.titles8[provinceIndex];
            btn_view_top_send.setText(city);
            // A filter change always restarts at page 1 and empties the list, so rows from
            // different periods are never mixed.
            page = 1;
            if (CommData.titles8[0].equals(city)) {
                dateType = "day";
                listBeanList.clear();
                if (type.equals("1")){
                    rcomsubs(page, type);
                }else {
                    rcomsubs2(page, type);
                }
            } else if (CommData.titles8[1].equals(city)) {
                dateType = "month";
                listBeanList.clear();
                if (type.equals("1")){
                    rcomsubs(page, type);
                }else{
                    rcomsubs2(page, type);
                }
            } else {
                dateType = "all";
                listBeanList.clear();
                rcomsubs(page, type);
            }
            // Runs right after the clear, so the old rows disappear before the new response
            // arrives.
            shopModelAdapter.notifyDataSetChanged();

            closePopWin();
        }
    };
    private View.OnClickListener mOnCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closePopWin();
        }
    };
    /**
     * 获取代理数量
     */
    private void getAgentCount() {
        // Without a connection only a toast is shown and nothing is queued, so the count labels
        // keep their layout text.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {

            // The memtoken parameter carries the value stored under USER_MOBILE. A successful
            // reply fills te_one_number and te_two_number in onSucceed.
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/uncount", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));

            // Logged before the sign is added, so the logged request has no sign field.
            Log.e("params:",request.toString());
            // The sign is the MD5 of the client value, member id, stored mobile value and
            // PostData.key, joined in that order, which must match the parameters sent.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID")
                    +SharePreferencesUtil.getStr(this, "USER_MOBILE")+PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORK_AGENT_COUNT, request, onResponseListener);
        }
    }

    /**
     * 一二代列表
     *
     * @param page_index type
     */
    private void rcomsubs(int page_index, String type) {
        // When offline, nothing is queued and page keeps the value the caller already set, even
        // though no request was made.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/unmbcoinlist", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.date_type, dateType);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.page_index, page_index);
            request.add(PostData.page_size, PostData.page_size_num);
            request.add(PostData.type, type);

            Log.e("params:",request.toString());
            // The sign joins the values in parameter order. Example: dateType "month", page 2,
            // type "1" gives android + "month" + id + mobile + "2" + page_size_num + "1" + key.
            // Adding or reordering a parameter requires the same change here.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + dateType + SharePreferencesUtil.getStr(this, "USER_ID")
                    +SharePreferencesUtil.getStr(this, "USER_MOBILE")
                    + page_index + PostData.page_size_num + type + PostData.key));

            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // The what code NEWWORK_AGENT_LIST sends the response to the first-tier branch of
            // onSucceed, which has no value gate.
            requestQueue.add(NetWorkAddress.NEWWORK_AGENT_LIST, request, onResponseListener);
        }
    }

    /**
     * 一二代列表
     *
     * @param page_index type
     */
    private void rcomsubs2(int page_index, String type) {
        // Same endpoint, parameters and sign as rcomsubs. The only difference is the what code
        // NEWWORK_AGENT_LIST_T, which sends the response to the branch gated by value.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/unmbcoinlist", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.date_type, dateType);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.page_index, page_index);
            request.add(PostData.page_size, PostData.page_size_num);
            request.add(PostData.type, type);
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + dateType + SharePreferencesUtil.getStr(this, "USER_ID")
                    +SharePreferencesUtil.getStr(this, "USER_MOBILE")
                    + page_index + PostData.page_size_num + type + PostData.key));

            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NEWWORK_AGENT_LIST_T, request, onResponseListener);
        }
    }

    @Override
    public void onClick(View v) {
        // A single click handler for every view registered in initEvents, dispatched by view id.
        switch (v.getId()) {
            case R.id.btn_view_top_send:
                showDateSelec();
                break;
            case R.id.go_sj_btn:
                regareacomer();
                break;
            case R.id.imag_button_close:
                defaultFinish();

                break;
            // Switching tabs sets type, resets page, empties the list and requests page 1, then
            // moves the underline indicator to the chosen tab.
            case R.id.linner_one:
                type ="1";
                listBeanList.clear();
                page = 1;

               rcomsubs(page, type);
                shopModelAdapter.notifyDataSetChanged();
                oneLine.setVisibility(View.VISIBLE);
                twoLine.setVisibility(View.GONE);
                break;
            case R.id.linner_two:

                // Changing value away from "dell" enables second-tier appends in onSucceed; from
                // this point on, every second-tier response is shown.
                value = "sss";
                type = "2";
                page = 1;
                listBeanList.clear();
                rcomsubs2(page, type);
                shopModelAdapter.notifyDataSetChanged();
                oneLine.setVisibility(View.GONE);
                twoLine.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 注册区代
     **/
    private void regareacomer() {
        // Sends the super-node application; when offline, only a toast is shown.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A new WaitDialog is created for each application. onStart shows it and onFinish or
            // onFailed dismisses it. In this class, mWaitDialog is assigned only here.
            mWaitDialog = new WaitDialog(this);
            //注册区代
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/regunlimited", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            // unlimited_type is sent as 1, and the same literal 1 is joined into the sign between
            // the mobile value and the key.
            request.add(PostData.unlimited_type, 1);
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID")+SharePreferencesUtil.getStr(this, "USER_MOBILE") + 1 + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NEWWORK_APPLY_MEMBER_AGENT, request, onResponseListener);

        }

    }
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Each branch handles only HTTP 200. Any other code leaves the list, labels and
            // spinner as they are.
            if (what == NetWorkAddress.NEWWORK_AGENT_LIST) {
                int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
                if (responseCode == 200) {
                    // The refresh spinner is stopped as soon as a 200 arrives, before the body is
                    // parsed.
                    agentRefreshLayout.setRefreshing(false);
                    shopNormal = json.fromJson(response.get().toString().trim(), ShopNormal.class);
                    Log.e("一度列表：",response.toString());

                    // Only non-empty pages are appended. An empty page adds no rows, and page
                    // stays at its incremented value.
                    if ("success".equals(shopNormal.getResult())) {
                        if (shopNormal.getData().getList().size()>0){
                            listBeanList.addAll(shopNormal.getData().getList());
                            shopModelAdapter.notifyDataSetChanged();
                        }
                    } else {
                        toast(shopNormal.getMsg());
                    }
                }
            }else if (what ==NetWorkAddress.NEWWORK_AGENT_LIST_T){
                int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
                if (responseCode == 200) {
                    agentRefreshLayout.setRefreshing(false);
                    shopNormal = json.fromJson(response.get().toString().trim(), ShopNormal.class);
                    Log.e("二度列表：",response.toString());
                    if ("success".equals(shopNormal.getResult())) {
                        // Second-tier rows are appended only after the user has opened that tab,
                        // which changes value.
                        if (!"dell".equals(value)){
                            if (shopNormal.getData().getList().size()>0){
                                listBeanList.addAll(shopNormal.getData().getList());
                                shopModelAdapter.notifyDataSetChanged();
                            }

                        }

                    }
                }
            }else if (what ==NetWorkAddress.NETWORK_AGENT_COUNT){
                int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
                if (responseCode == 200) {
                    Log.e("数量.....：",response.toString());
                    agentCount = json.fromJson(response.get().toString().trim(), AgentCount.class);

                    if ("success".equals(agentCount.getResult())){
                        // Each count is shown as the number followed by "人".
                        te_one_number.setText(""+agentCount.getData().getFirst_count()+"人");
                        te_two_number.setText(""+agentCount.getData().getSecond_count()+"人");

                    }
                }
            }
            else if ( what == NetWorkAddress.NEWWORK_APPLY_MEMBER_AGENT) {
                int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
                if (responseCode == 200) {
                    Common common = json.fromJson(response.get().toString(), Common.class);
                    Log.e("提交申请：",response.get().toString());
                    if ("success".equals(common.getResult())) {
                        // On success the activity toasts a converted confirmation, posts
                        // OrderEvent("apply") so EventBus subscribers can react, and then
                        // finishes.
                        toast(MyjChineseConvertor.GetjChineseConvertor(UserAgentActivity.this,"提交成功"));
                        EventBus.getDefault().post(new OrderEvent("apply"));
                       defaultFinish();
                    } else {
                        toast(common.getMsg());
                    }
                }
            }
        }

        @Override
        public void onStart(int what) {
            // The dialog is shown only if this class has created it and the activity is not
            // finishing, so the list and count requests made before any application show no
            // dialog.
            if (null != mWaitDialog) {
                if (!mWaitDialog.isShowing() && !isFinishing()) {
                    mWaitDialog.show();
                }
            }
        }

        @Override
        public void onFinish(int what) {
            // Dismisses the dialog at the end of every request once it exists, whatever the
            // result.
            if (null != mWaitDialog) {
                if (mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            Exception exception = response.getException();
            // A failed list request stops the spinner and steps page back one, so the next scroll
            // to the end asks for the same page again. Example: page 3 fails, page becomes 2, and
            // the next trigger requests 3 again.
            if (what == NetWorkAddress.NEWWORK_AGENT_LIST || what == NetWorkAddress.NEWWORK_AGENT_LIST_T) {
                agentRefreshLayout.setRefreshing(false);
                if (page > 1) {
                    page--;
                }
                toast(getString(R.string.str_no_network));
            }
            // Every exception type below, including unmatched ones, gets the same handling: the
            // wait dialog is dismissed if it is showing.
            if (exception instanceof NetworkError) {// 网络不好
                if (null != mWaitDialog) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof TimeoutError) {// 请求超时
                if (null != mWaitDialog) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof UnKnownHostError) {// 找不到服务器
                if (null != mWaitDialog) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof URLError) {// URL是错的
                if (null != mWaitDialog) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof NotFoundCacheError) {
                // 这个异常只会在仅仅查找缓存时没有找到缓存时返回
                if (null != mWaitDialog) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof ProtocolException) {
                if (null != mWaitDialog) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof ParseError) {
                if (null != mWaitDialog) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else {
                if (null != mWaitDialog) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            }

        }
    };
}
