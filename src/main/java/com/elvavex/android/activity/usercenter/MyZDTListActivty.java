/*
 * Shows a paged list of ZDTEntity records fetched from a server, with a bottom popup picker that
 * filters the list by "day", "month" or "all". All requests go through order_list, which signs its
 * parameters with an MD5 digest and delivers the response on the main thread into order_list, the
 * list the ZDTAdapter displays. page_index is shared state: refresh, resume and a filter change
 * reset it to 1, which makes the success callback clear the list before adding rows. Scrolling to
 * the last row increments it to append the next page. Intent extras choose the list kind (s_type)
 * and a seven-day mode that replaces the date filter.
 */
package com.elvavex.android.activity.usercenter;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.ZDTEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.adapter.ZDTAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.CommData;
import com.elvavex.android.app.PostData;
import com.elvavex.android.pickerview.LoopListener;
import com.elvavex.android.pickerview.LoopView;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyZDTListActivty extends BaseActivity {

    @BindView(R.id.re_scy_view)
    SwipeMenuRecyclerView re_scy_view;

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.swipeRefreshLayout_home)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.btn_view_top_send)
    Button rightBtn;
    @BindView(R.id.base_right_img)
    ImageView baseRightImg;

    ZDTAdapter adapter;
    /**
     * Created once in initViews and handed to the adapter; responses clear and append to it in
     * place, each followed by notifyDataSetChanged.
     */
    List<ZDTEntity.DataBean.ListBean> order_list;
    /**
     * Page to request next, starting at 1; the success callback reads this field rather than the
     * page argument to decide whether to clear the list first.
     */
    int page_index = 1;

    private PopupWindow mPopupWindow;
    private LayoutInflater mLayoutInflater;
    private View mViewPopMenuContent;

    ArrayList<String> TypeList = new ArrayList<>();
    private LoopView dateLoopView;

    private String title;
    private String dateType = "all";//day按日查，month按月查，all所有
    private String xyl = "";
    /**
     * When non-empty, every request sends "seven" instead of dateType, and initViews hides the
     * filter button.
     */
    private String date_type_seven = "";//为空 不是7天可解冻
    private String s_type = "";//为1  流通明细  为2  冻结明细

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zdt_list);
        ButterKnife.bind(this);
        // The popup must exist before showDateSelec can show it; initViews then reads the extras
        // and starts the first load.
        intiPopMenu();
        initViews();
        initEvents();
    }

    /**
     * Only toasts when offline; otherwise the request is built from the fields date_type_seven,
     * dateType and s_type plus the stored user id and mobile.
     */
    private void order_list(int page, String dates) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            String date_type;
            // Seven-day mode takes precedence over the day/month/all filter.
            if (TextUtils.isEmpty(date_type_seven)) {
                date_type = dateType;
            } else {
                date_type = "seven";
            }
            showloading(true);
            // The last argument is an MD5 digest of the same values concatenated in order
            // (android, date_type, user id, mobile, page, page size, s_type, then PostData.key),
            // so any change to a parameter or its position must be mirrored in the digest; for
            // page 2 in "all" mode the input runs android + "all" + id + mobile + "2" + page size
            // + s_type + key.
            RetrofitManager.builder().zdtList(PostData.android, date_type,
                    SharePreferencesUtil.getStr(this, "USER_ID"),
                    SharePreferencesUtil.getStr(this, "USER_MOBILE"),
                    page + "", PostData.page_size_num,s_type,
                    MD5.GetMD5Code(PostData.android
                            + date_type
                            + SharePreferencesUtil.getStr(this, "USER_ID")
                            + SharePreferencesUtil.getStr(this, "USER_MOBILE")
                            + page
                            + PostData.page_size_num+s_type
                            + PostData.key)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ZDTEntity>() {
                        @Override
                        public void call(ZDTEntity entity) {
                            hideloadings();
                            // A null result only hides the loading indicator; the list and page
                            // counter stay as they are.
                            if (entity.getResult() != null) {
                                if ("success".equals(entity.getResult())) {
                                    // Page 1 means a fresh load, so old rows are removed before
                                    // the new ones are added and a reload never duplicates them;
                                    // an empty page leaves the list unchanged.
                                    if (page_index == 1) {
                                        order_list.clear();
                                        if (adapter!=null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                    if (entity.getData().getList().size() > 0) {
                                        order_list.addAll(entity.getData().getList());
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // For any result other than "success", the server's message is
                                    // passed through MyjChineseConvertor before being shown.
                                    toast(MyjChineseConvertor.GetjChineseConvertor(MyZDTListActivty.this, entity.getMsg()));
                                }
                            }
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Failures dismiss the loading indicator, show a message and step the
                            // page counter back so the same page is requested again.
                            hideloadings();
                            if (page_index > 1) {
                                page_index--;
                            }
                            toast(getString(R.string.str_no_network));

                        }
                    });
        }

    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        // Bounds must be set before setCompoundDrawables, which draws the drawable at the bounds
        // it already has; here that is its minimum intrinsic size.
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        rightBtn.setVisibility(View.VISIBLE);
        for (int i = 0; i < CommData.titles8.length; i++) {
            TypeList.add(CommData.titles8[i]);
        }
        // The label at index 2 is shown first because dateType starts as "all", which the finish
        // listener maps from any index other than 0 and 1.
        rightBtn.setText(CommData.titles8[2]);
        // The starting intent must carry extras, and s_type must be non-null because equals is
        // called on it; only xyl gets an empty-string default.
        xyl = getIntent().getExtras().getString("xyl");
        date_type_seven = getIntent().getExtras().getString("date_type");
        s_type = getIntent().getExtras().getString("s_type");
        if (xyl == null) {
            xyl = "";
        }

        if (s_type.equals("1")) {
            title = "流通明细";
        }if (s_type.equals("2")) {
            title = "冻结明细";
        }
        // Seven-day mode overrides the title chosen from s_type and hides the filter button, since
        // its requests ignore dateType.
        if (!TextUtils.isEmpty(date_type_seven)) {
            title = "七天可解冻明细";
            rightBtn.setVisibility(View.GONE);
        }
        te_sendmessage_title.setText(title);
        // Kept in a field because the scroll listener asks it for the last visible position.
        mLayoutManager = new LinearLayoutManager(this);
        re_scy_view.setLayoutManager(mLayoutManager);
        re_scy_view.setHasFixedSize(true);
        re_scy_view.setItemAnimator(new DefaultItemAnimator());
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        re_scy_view.addOnScrollListener(mOnScrollListener);
        order_list = new ArrayList<>();
        adapter = new ZDTAdapter(order_list, context, s_type,date_type_seven);

        re_scy_view.setAdapter(adapter);
        // First load of page 1; onResume, which runs after onCreate, resets to page 1 and requests
        // it again.
        order_list(page_index, dateType);
    }

    /**
     * Inflates a fresh picker layout on every call and installs it as the popup's content, so
     * dateLoopView always refers to the newest picker and its cancel and finish buttons are wired
     * again.
     */
    private void initP() {
        mLayoutInflater = LayoutInflater.from(this);
        mViewPopMenuContent = mLayoutInflater.inflate(
                R.layout.pop_memu_choose_city, null);
        mPopupWindow.setContentView(mViewPopMenuContent);
        View btnCancel = mViewPopMenuContent.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(mOnCancelClickListener);
        View btnFinish = mViewPopMenuContent.findViewById(R.id.finish);
        btnFinish.setOnClickListener(mOnFinishClickListener);
        dateLoopView = (LoopView) mViewPopMenuContent
                .findViewById(R.id.picker_view_city);
        dateLoopView.setTextSize(18);
        dateLoopView.setNotLoop();

    }

    /**
     * Rebuilds the picker, fills it with the filter labels from TypeList and shows the popup.
     */
    private void showDateSelec() {
        initP();
        dateLoopView.setArrayList(TypeList);
        dateLoopView.setListener(new LoopListener() {
            public void onItemSelect(int item) {
                if (TypeList.size() > 0) {
                    dateLoopView.setVisibility(View.VISIBLE);
                    dateLoopView.setArrayList(TypeList);
                    dateLoopView.setInitPosition(0);
                }
            }
        });
        showPopMenu();
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground restarts at page 1, so a successful response clears and
        // refills the list.
        page_index = 1;
        order_list(page_index, dateType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts paging at 1; the spinner is stopped immediately and
            // progress is shown by showloading instead.
            page_index = 1;
            order_list(page_index, dateType);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    };
    /**
     * Assigned in initViews; the scroll listener depends on that having run.
     */
    LinearLayoutManager mLayoutManager;

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        // 滚动停止且最后一项可见时加载下一页
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Triggers when scrolling stops with the last row visible: with 20 rows and last
            // visible position 19, 19 + 1 == 20, so the next page is requested.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && mLayoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                Handler mHandler = new Handler();// 开启一个Handler
                // Posted to the main looper so the request starts after this scroll callback
                // returns; page_index advances before the call, and the error handler steps it
                // back on failure.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 增加数据
                        page_index++;
                        order_list(page_index, dateType);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

    };

    private void showPopMenu() {
        // Does nothing if the popup was never created or is already open, so repeated taps don't
        // stack it.
        if (mPopupWindow == null || mPopupWindow.isShowing()) {

        } else {
            mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            // Dims the whole activity window while the popup is open; the dismiss listener
            // restores full opacity however the popup closes.
            backgroundAlpha(0.7f);

            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                // popWindow消失监听方法
                @Override
                public void onDismiss() {
                    backgroundAlpha(1.0f);
                }

            });
        }
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Returns true only when it actually dismissed a showing popup.
     */
    public boolean closePopWin() {
        if (mPopupWindow == null || !mPopupWindow.isShowing()) {
            return false;
        } else {
            mPopupWindow.dismiss();
            return true;
        }

    }

    private void intiPopMenu() {
        // Full width and content height, shown at the bottom by showPopMenu; the background
        // drawable together with outside-touchable and focusable lets a touch outside the popup
        // close it.
        mPopupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        int colorBurlywood = this.getResources().getColor(R.color.color_title_search);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(colorBurlywood));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.pop_menu_animation);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    private View.OnClickListener mOnFinishClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // The selected index points into CommData.titles8, the same array that filled
            // TypeList, so index and label agree; the label then maps to a filter, with 0 giving
            // "day", 1 giving "month" and any other index giving "all".
            int provinceIndex = dateLoopView.getSelectedItem();
            String titles = CommData.titles8[provinceIndex];
            rightBtn.setText(titles);
            if (CommData.titles8[0].equals(titles)) {
                dateType = "day";
            } else if (CommData.titles8[1].equals(titles)) {
                dateType = "month";
            } else {
                dateType = "all";
            }
            // A filter change restarts paging at 1 so the list is replaced rather than appended,
            // then the popup closes.
            page_index = 1;
            order_list(page_index, dateType);
            closePopWin();
        }
    };

    private View.OnClickListener mOnCancelClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            closePopWin();
        }
    };

    @Override
    public void onClick(View view) {

    }

    /**
     * Both buttons reach this method through the generated binding's debounced click listeners.
     */
    @OnClick({R.id.btn_view_top_send, R.id.imag_button_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_view_top_send:
                showDateSelec();
                break;
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }
}
