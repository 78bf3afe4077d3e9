/*
 * Screen for applying to become an agent at one of three levels, or for viewing an application
 * that has already been made. Intent extras decide whether the submit button is shown, disabled or
 * relabelled. On start it fetches the user's address through RetrofitManager. Tapping the position
 * field opens a bottom popup wheel filled from CommData.titles10; its finish button turns the
 * chosen entry into positionType, which apply later sends. Both requests are signed with an MD5 of
 * their arguments followed by PostData.key. They run on an IO thread and deliver results on the
 * main thread so views can be updated directly.
 */
package com.elvavex.android.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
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
import com.elvavex.android.activity.entity.AgentAddressEntity;
import com.elvavex.android.activity.entity.ApplyAgentEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.CommData;
import com.elvavex.android.app.PostData;
import com.elvavex.android.event.OrderEvent;
import com.elvavex.android.pickerview.LoopListener;
import com.elvavex.android.pickerview.LoopView;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ApplyEgionalEgentActivity extends BaseActivity {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.position_tv)
    TextView positionTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.btn_add_data)
    Button btnAddData;
    /**
     * These four fields are filled from the launching Intent in initViews; positionType is
     * assigned only by the picker's finish button, so it stays null until a level is picked.
     */
    private boolean isAreaComer;
    private String agentNameValue;
    private String agentName;
    private String applyStatus;
    private String positionType;
    private LoopView dateLoopView;
    private LayoutInflater mLayoutInflater;
    private View mViewPopMenuContent;
    private PopupWindow mPopupWindow;
    /**
     * Holds a copy of CommData.titles10 made in initViews; it feeds the picker wheel.
     */
    ArrayList<String> dateTypeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_egional_agent);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        // The launching Intent must carry extras, and applyStatus is dereferenced in both branches
        // below, so it must always be present. agentName is needed only where the pass or wait
        // branch is reached.
        applyStatus = getIntent().getExtras().getString("applyStatus");
        agentName = getIntent().getExtras().getString("agentName");
        isAreaComer = getIntent().getExtras().getBoolean("isAreaComer");
        baseTitleTxt.setText("申请代理商");
        // The applicant name shows the stored USER_PHONE, and the date shows the current time.
        nameTv.setText(SharePreferencesUtil.getStr(this, "USER_PHONE"));
        Log.i("user", SharePreferencesUtil.getStr(this, "user_area"));
        dateTv.setText(ConsUtils.getTimeNow());
        // The popup window is created once here; its content is inflated later, each time the
        // picker opens.
        intiPopMenu();
        for (int i = 0; i < CommData.titles10.length; i++) {
            dateTypeList.add(CommData.titles10[i]);
        }
        // Area agents whose status is pass see a read-only view with the button hidden. Other
        // applicants whose status is wait get a disabled grey button and a locked position. Any
        // other non-area status only relabels the button, and area agents with another status keep
        // the defaults. An agentName outside zhen, area and city leaves agentNameValue at its
        // previous value, which is null on first use.
        if (isAreaComer) {
            if (applyStatus.equals("pass")) {
                btnAddData.setVisibility(View.GONE);
                if (agentName.equals("zhen")) {
                    agentNameValue = "镇级代理";
                } else if (agentName.equals("area")) {
                    agentNameValue = "区级代理";
                } else if (agentName.equals("city")) {
                    agentNameValue = "市级代理";
                }
                baseTitleTxt.setText("代理商");
                positionTv.setText(agentNameValue);
                positionTv.setEnabled(false);
            }
        } else {
            if (applyStatus.equals("wait")) {
                btnAddData.setTextColor(getResources().getColor(R.color.bg_base_gray));
                btnAddData.setText("审核中");
                btnAddData.setEnabled(false);
                if (agentName.equals("zhen")) {
                    agentNameValue = "镇级代理";
                } else if (agentName.equals("area")) {
                    agentNameValue = "区级代理";
                } else if (agentName.equals("city")) {
                    agentNameValue = "市级代理";
                }
                positionTv.setText(agentNameValue);
                positionTv.setEnabled(false);
            } else {
                btnAddData.setText("继续提交审核");
            }
        }
    }

    @Override
    protected void initEvents() {
        // Loading the address is the only event set up here; clicks are bound by the OnClick
        // annotation on onViewClicked.
        getAddress();
    }

    private void getAddress() {
        {
            showloading(true);
            // The signature digest concatenates PostData.android, USER_ID and USER_MOBILE in
            // argument order, then appends PostData.key.
            RetrofitManager.builder().getAddress(PostData.android,
                    SharePreferencesUtil.getStr(ApplyEgionalEgentActivity.this, "USER_ID"),
                    SharePreferencesUtil.getStr(ApplyEgionalEgentActivity.this, "USER_MOBILE"),
                    MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(ApplyEgionalEgentActivity.this, "USER_ID")
                            + SharePreferencesUtil.getStr(ApplyEgionalEgentActivity.this, "USER_MOBILE") + PostData.key))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<AgentAddressEntity>() {
                        @Override
                        public void call(AgentAddressEntity entity) {
                            EZLogger.i("entity:", entity.toString());
                            // A non-success result shows the server message instead of an address.
                            // The loading indicator is hidden on both paths, and also in the error
                            // callback below.
                            if (entity.getResult().equals("success")) {
                                addressTv.setText(entity.getData().getAddr());
                            } else {
                                toast(entity.getMsg());
                            }
                            hideloadings();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            hideloadings();
                        }
                    });
        }
    }


    private void apply() {
        showloading(true);
        // Without a network connection no request is made; the user gets a toast and the loader is
        // hidden at once.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            hideloadings();
        } else {
            showloading(true);
            // The digest uses the same order as the arguments, with positionType placed after
            // PostData.android and PostData.key appended last. On success the screen closes; on
            // failure the server message or a generic failure toast is shown.
            RetrofitManager.builder().applyAgent(PostData.android,
                    positionType,
                    SharePreferencesUtil.getStr(ApplyEgionalEgentActivity.this, "USER_ID"),
                    SharePreferencesUtil.getStr(ApplyEgionalEgentActivity.this, "USER_MOBILE"),
                    MD5.GetMD5Code(PostData.android + positionType + SharePreferencesUtil.getStr(ApplyEgionalEgentActivity.this, "USER_ID")
                            + SharePreferencesUtil.getStr(ApplyEgionalEgentActivity.this, "USER_MOBILE") + PostData.key))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ApplyAgentEntity>() {
                        @Override
                        public void call(ApplyAgentEntity entity) {
                            EZLogger.i("entity:", entity.toString());
                            if (entity.getResult().equals("success")) {
                                toast("申请成功");
                                finish();
                            } else {
                                toast(entity.getMsg());
                            }
                            hideloadings();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            toast("申请失败");
                            hideloadings();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The back image closes the screen, the button submits the application, and the position field
     * opens the level picker.
     */
    @OnClick({R.id.base_back_img, R.id.btn_add_data, R.id.position_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.btn_add_data:
                apply();
                break;
            case R.id.position_tv:
                showDateSelec();
                break;

        }
    }

    /**
     * The popup content is re-inflated on every call, so the wheel starts fresh each time it
     * opens. Its listener re-applies the list and resets the initial position whenever an item is
     * selected, provided the list is non-empty.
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

    private void intiPopMenu() {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The background drawable,
        // outside touch and focus together let a tap outside or the back key dismiss the popup.
        mPopupWindow = new PopupWindow(-1, -2);
        final int bgColor = getResources().getColor(R.color.color_title_search);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(bgColor));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.pop_menu_animation);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    /**
     * This must run before showPopMenu, because it sets the popup's content and wires the cancel
     * and finish buttons to the listeners below.
     */
    private void initP() {
        mLayoutInflater = LayoutInflater.from(this);
        mViewPopMenuContent = mLayoutInflater.inflate(R.layout.pop_memu_choose_city, null);
        mPopupWindow.setContentView(mViewPopMenuContent);

        final View btnCancel = mViewPopMenuContent.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(mOnCancelClickListener);

        final View btnFinish = mViewPopMenuContent.findViewById(R.id.finish);
        btnFinish.setOnClickListener(mOnFinishClickListener);

        dateLoopView = (LoopView) mViewPopMenuContent.findViewById(R.id.picker_view_city);
        dateLoopView.setTextSize(18);
        dateLoopView.setNotLoop();
    }

    private void showPopMenu() {
        // The showing check prevents a second show while the popup is open. The window is dimmed
        // to 0.7 and restored to 1.0 by the dismiss listener, however the popup closes.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.7F);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1.0F);
                }
            });
        }
    }

    private void backgroundAlpha(float bgAlpha) {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * Returns true only if a showing popup was dismissed; otherwise it returns false and does
     * nothing.
     */
    public boolean closePopWin() {
        boolean result = false;
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            result = true;
        }
        return result;
    }

    private View.OnClickListener mOnFinishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The wheel index reads titles10 directly, which is valid because the wheel's list is
            // a copy of that array. The chosen title is compared by value with the first three
            // entries; for example, index 1 gives titles10[1], so positionType becomes area. Any
            // later entry yields an empty type.
            final int provinceIndex = dateLoopView.getSelectedItem();
            String title = CommData.titles10[provinceIndex];
            positionTv.setText(title);
            if (CommData.titles10[0].equals(title)) {
                positionType = "zhen";
            } else if (CommData.titles10[1].equals(title)) {
                positionType = "area";
            } else if (CommData.titles10[2].equals(title)) {
                positionType = "city";
            } else {
                positionType = "";
            }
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
     * 网络响应监听
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        // Handles NoHttp responses tagged by request code. A 116 response with HTTP 200 is parsed
        // as an address, which fills addressTv only when its result is success. Both failure and
        // finish hide the loader.
        @Override
        public void onStart(int what) {
        }

        /**
         * 成功
         * @param what 区分请求的标志
         * @param response 响应
         */
        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == 116) {
                int responseCode = response.getHeaders().getResponseCode();
                hideloadings();
                if (responseCode == 200) {
                    Log.e("response:", response.toString());
                    AgentAddressEntity addressmodel = json.fromJson(response.get().toString(), AgentAddressEntity.class);
                    if ("success".equals(addressmodel.getResult())) {
                        addressTv.setText(addressmodel.getData().getAddr());
                    }
                }

            } else if (what == 116) {
                int responseCode = response.getHeaders().getResponseCode();
                hideloadings();
                Log.e("response:", response.toString());
                ApplyAgentEntity modelData = json.fromJson(response.get().toString(), ApplyAgentEntity.class);
                Log.e("response:", modelData.getMsg());
                if (responseCode == 200) {
                    if ("success".equals(modelData.getResult())) {
                        toast("申请成功");
                        EventBus.getDefault().post(new OrderEvent("apply"));
                        finish();
                    } else {
                        toast(modelData.getMsg());
                    }
                }

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            hideloadings();
        }

        @Override
        public void onFinish(int what) {
            hideloadings();
        }
    };
}
