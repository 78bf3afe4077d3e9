/*
 * Runs a screen where the user applies for membership and agent rights: a two-series chart drawn
 * from `HomeService`'s cached lists, a scrolling notice marquee, and entry tiles whose targets
 * depend on the member's status. Every network call goes through the shared `requestQueue` with
 * the single `onResponseListener`, and the `what` id given at enqueue time decides which branch
 * parses the reply. The user-info reply fills `unLimitedType`, `applyStatus`, `agentStatus`,
 * `agentName`, `isAgent`, `is_unlimited` and `isAreaComer`. The click handlers read those fields,
 * so taps made before that reply arrives use the field defaults. EventBus registration in
 * `onCreate` is paired with unregistration in `onDestroy`, and an `OrderEvent` can trigger a
 * user-info refresh in between.
 */
package com.elvavex.android.activity.manufactor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivelio.ChartView;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.elvavex.android.MainActivity;
import com.elvavex.android.R;
import com.elvavex.android.activity.ApplyEgionalEgentActivity;
import com.elvavex.android.activity.entity.SlDetailEntity;
import com.elvavex.android.activity.usercenter.MessageActivity;
import com.elvavex.android.activity.usercenter.OpenAgentActivity;
import com.elvavex.android.activity.usercenter.ShopPayOrderActivity;
import com.elvavex.android.activity.usercenter.UserAgentActivity;
import com.elvavex.android.app.BaseHomeActivity;
import com.elvavex.android.app.CommData;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.event.OrderEvent;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.ComplexItemEntity;
import com.elvavex.android.model.GetUserinfo;
import com.elvavex.android.model.Performance;
import com.elvavex.android.model.data.MessagewNoteic;
import com.elvavex.android.service.HomeService;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.view.ComplexViewMF;
import com.elvavex.android.widget.ChoiceDialog;
import com.elvavex.android.widget.DialogOneButton;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ManufactorActivity extends BaseHomeActivity {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.re_linner_tow)
    RelativeLayout re_linner_tow;
    /**
     * Last parsed user-info reply; it is replaced on every HTTP 200 user-info response.
     */
    GetUserinfo get_userinfo;
    @BindView(R.id.marqueeView5)
    MarqueeView marqueeView5;
    MessagewNoteic message;
    /**
     * Stays at 1, so only the first page of notices is ever requested; it is sent as the page
     * index and also goes into the request signature.
     */
    int page = 1;
    /**
     * Marquee items; cleared and refilled on each successful notice-list reply so repeated replies
     * do not pile up.
     */
    List<ComplexItemEntity> complexDatas = new ArrayList<>();
    /**
     * Created while the activity is constructed, so posted runnables run on that thread's looper,
     * which is where the marquee is touched.
     */
    private Handler mHandler = new Handler();

    @BindView(R.id.huiyuan_ray)
    RelativeLayout huiyuanRay;
    @BindView(R.id.sj_ray)
    RelativeLayout sjRay;
    @BindView(R.id.ptjd_ray)
    RelativeLayout ptjdRay;
    @BindView(R.id.cjjd_ray)
    RelativeLayout cjjdRay;
    /**
     * Empty until user info succeeds; forwarded unchanged as the `applyStatus` extra to the agent
     * screens.
     */
    private String applyStatus = "";
    /**
     * Defaults to 0, which routes both agent tiles to `OpenAgentActivity` until user info reports
     * another type.
     */
    private int unLimitedType;
    private boolean is_unlimited;
    /**
     * Defaults to false, so tapping the regional-agent tile before user info arrives shows the
     * verification dialog.
     */
    private boolean isAgent;//是否认证
    private String agentStatus = "";//申请区域代理状态
    private String agentName;

    @BindView(R.id.chartview)
    ChartView chartView;
    /**
     * X-axis labels for the chart, taken in list order from the cached index times.
     */
    private List<String> xValue = new ArrayList<>();
    private List<String> xTzValue = new ArrayList<>();
    private List<Float> yValue = new ArrayList<>();
    /**
     * Chart values keyed by index time; a repeated time keeps only its last value while its label
     * still appears twice in `xValue`.
     */
    private Map<String, Float> value = new HashMap<>();
    private Map<String, Float> valueTz = new HashMap<>();
    private boolean isAreaComer;
    @BindView(R.id.qydls_ray)
    RelativeLayout qydlsRay;
    Performance performance;
    Common common;
    @BindView(R.id.qydls_img)
    ImageView qydls_img;
    @BindView(R.id.yys_tv)
    TextView yys_tv;
    /**
     * Set from the index reply; the value "no" disables the regional-agent tile.
     */
    private String is_open_areacomer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manufactor);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        initEvents();
        initdata();
        checkregshop();
        setViewOne();
        artlist(page, "notice");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in `onCreate`; leaving it out keeps this activity reachable
        // from the bus after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //设置视图1数据
    private void setViewOne() {
        // Reads `HomeService`'s cached lists synchronously; `Float.valueOf` throws
        // `NumberFormatException` if an index value is not numeric.
        for (SlDetailEntity.DataBean.TongzhengBean tzBean : HomeService.getTzList()) {
            xTzValue.add(tzBean.getIndex_time());
            valueTz.put(tzBean.getIndex_time(), Float.valueOf(tzBean.getIndex_value()));
        }
        for (SlDetailEntity.DataBean.MbcoinBean bean : HomeService.getSlList()) {
            xValue.add(bean.getIndex_time());
            value.put(bean.getIndex_time(), Float.valueOf(bean.getIndex_value()));
            Log.i("valueIndex:", "" + Float.valueOf(bean.getIndex_value()));
            Log.i("values:", "" + value.toString());
        }
        Log.i("value:", value.toString());
        // Fixed y-axis ticks from 0.00 to 0.15 in steps of 0.03, six in all; they are not derived
        // from the data.
        yValue.add(Float.valueOf(0.00f));
        yValue.add(Float.valueOf(0.03f));
        yValue.add(Float.valueOf(0.06f));
        yValue.add(Float.valueOf(0.09f));
        yValue.add(Float.valueOf(0.12f));
        yValue.add(Float.valueOf(0.15f));
        // Both series are drawn against the same `xValue` labels and the same y ticks; the first
        // call sets the main series and the second overlays the other one.
        chartView.setValue(value, xValue, yValue);
        chartView.setValue2(valueTz, xValue, yValue);

    }

    /**
     * Fetches the index data that decides whether the regional-agent tile is open; the reply is
     * routed by `NETWORk_ADDRESS_GET_INDEX_INFO`.
     */
    private void initIndex() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // The loading indicator shown here is hidden by the listener's `onFinish` or
            // `onFailed`.
            showloading(true);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/getindex", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            // The token field is filled from the value stored under `USER_MOBILE`, and that same
            // value goes into the signature.
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            // The signature is the MD5 of the client tag, user id, token and key concatenated in
            // that order; any change to the sent fields must be mirrored here.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // The first argument is the `what` id that `onResponseListener` switches on to pick
            // the parser.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_INDEX_INFO, request, onResponseListener);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Flipping is stopped on both pause and stop and restarted in `onStart`/`onResume`, so the
        // marquee only animates while the screen is in front.
        marqueeView5.stopFlipping();
    }

    @Override
    protected void onPause() {
        super.onPause();
        marqueeView5.stopFlipping();
    }

    @Override
    protected void onStart() {
        super.onStart();
        marqueeView5.startFlipping();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes user info, index and shop status every time the screen returns to the front,
        // so statuses changed on child screens take effect when the user comes back.
        initdata();
        initIndex();
        checkregshop();
        marqueeView5.startFlipping();
    }

    /**
     * Asks whether a shop of type "brand" is registered; unlike the other requests it shows no
     * loading indicator, and its reply is only stored in `common`.
     */
    private void checkregshop() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/checkregshop", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.shop_type, "brand");
            // "brand" sits between the token and the key in the signed string, so it must match
            // the `shop_type` value sent above.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + "brand" + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_CHECK_REGISTER_SHOP, request, onResponseListener);
        }

    }


    /**
     * `userType` is sent as the node id. The signed order differs from the field order: client
     * tag, user id, node, page, page size, key. For page 1 and "notice", "notice" is followed by
     * "1" before the page size.
     */
    private void artlist(int page, String userType) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/content/artlist", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.page_index, page);
            request.add(PostData.page_size, PostData.page_size_num);
            request.add(PostData.node_id, userType);
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + userType + page + PostData.page_size_num + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_CONTENT_ART_LIST, request, onResponseListener);
        }
    }

    @Subscribe
    public void onEvent(OrderEvent event) {
        if (event.getIsReload().equals("apply")) {
            Log.i("eventrefresh", "refresh");
            initdata();
        }
    }

    /**
     * The reply populates the status fields that `onClick` and `onViewClicked` use to choose a
     * target screen.
     */
    private void initdata() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/getinfo", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO, request, onResponseListener);
        }
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("申请权益");
    }

    @Override
    protected void initEvents() {
        // The marquee and the regional-agent tile are not registered here; Butter Knife wires them
        // to `onViewClicked` through `@OnClick`.
        re_linner_tow.setOnClickListener(this);
        baseBackImg.setOnClickListener(this);
        huiyuanRay.setOnClickListener(this);
        sjRay.setOnClickListener(this);
        ptjdRay.setOnClickListener(this);
        cjjdRay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.re_linner_tow:
                Intent intent2 = new Intent(this, MessageActivity.class);
                // `titles2[2]` with type "notice" opens the notice list; the marquee tap and
                // marquee item taps send the same extras.
                intent2.putExtra("name", CommData.titles2[2]);
                intent2.putExtra("type", "notice");
                startActivity(intent2);
                break;
            case R.id.huiyuan_ray:
                Intent intentShop = new Intent(this, ShopPayOrderActivity.class);
                startActivity(intentShop);
                break;
            case R.id.sj_ray:
                Intent intentSJ = new Intent(this, MainActivity.class);
                // Returns to the main screen with tab index 3 selected.
                intentSJ.putExtra("select_tab", 3);
                startActivity(intentSJ);
                break;
            case R.id.ptjd_ray:
                // Type 0 opens the introduction screen with article 108. Any other type opens
                // `UserAgentActivity` with the type, status and unlimited flag.
                if (unLimitedType == 0) {
                    Intent intenta = new Intent(this, OpenAgentActivity.class);
                    intenta.putExtra("applyStatus", applyStatus);
                    intenta.putExtra("article_id", "108");
                    startActivity(intenta);
                } else {
                    Log.i("status", applyStatus);
                    Intent intenta = new Intent(this, UserAgentActivity.class);
                    intenta.putExtra("applyType", unLimitedType);
                    intenta.putExtra("applyStatus", applyStatus);
                    intenta.putExtra("is_unlimited", is_unlimited);
                    startActivity(intenta);
                }
                break;
            case R.id.cjjd_ray:
                if (unLimitedType == 0) {
                    Intent intenta = new Intent(this, OpenAgentActivity.class);
                    intenta.putExtra("applyStatus", applyStatus);
                    intenta.putExtra("article_id", "108");
                    startActivity(intenta);
                } else {
                    // For a non-zero type this tile opens only when `is_unlimited` is true;
                    // otherwise the tap does nothing.
                    if (is_unlimited){
                        Log.i("status", applyStatus);
                        Intent intenta = new Intent(this, UserAgentActivity.class);
                        intenta.putExtra("applyType", unLimitedType);
                        intenta.putExtra("is_unlimited", is_unlimited);
                        intenta.putExtra("applyStatus", applyStatus);
                        startActivity(intenta);
                    }

                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.marqueeView5, R.id.qydls_ray})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.marqueeView5:
                Intent intent2 = new Intent(this, MessageActivity.class);
                intent2.putExtra("name", CommData.titles2[2]);
                intent2.putExtra("type", "notice");
                startActivity(intent2);
                break;
            case R.id.qydls_ray:
                // A verified member goes to the regional-agent screen with its status, area flag
                // and name. An unverified one is offered the identity-verification screen.
                if (isAgent) {
                    Intent intent3 = new Intent(this, ApplyEgionalEgentActivity.class);
                    intent3.putExtra("applyStatus", agentStatus);
                    intent3.putExtra("isAreaComer", isAreaComer);
                    Log.i("agentStatus", "" + agentStatus);
                    Log.i("agentStatus", "" + agentName);
                    intent3.putExtra("agentName", agentName);
                    startActivity(intent3);

                } else {
                    ChoiceDialog dialog = new ChoiceDialog(this, new ChoiceDialog.OnChoiceListener() {
                        // The decline choice performs no action of its own.
                        @Override
                        public void onLeft() {

                        }

                        @Override
                        public void onRight() {
                            IntentUtils.goIdentityActivity(ManufactorActivity.this);
                        }
                    });
                    dialog.setMessage("请您先进行实名认证");
                    dialog.setLeft("暂不");
                    dialog.setRight("去认证");
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Shared by all four requests; `what` identifies the request, and a reply whose HTTP code is
     * not 200 is ignored without a message.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // A non-"success" result is treated as the session being used on another device. The
            // dialog cannot be cancelled, and confirming it calls `logError`.
            if (what == NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Log.i("response:", response.get().toString());
                    get_userinfo = (json.fromJson(response.get().toString(), GetUserinfo.class));
                    if ("success".equals(get_userinfo.getResult())) {
                        // Assumes `getData()` and `getMember()` are non-null whenever the result
                        // is "success".
                        unLimitedType = get_userinfo.getData().getMember().getUnlimited_type();
                        applyStatus = get_userinfo.getData().getMember().getUnlimited_apply_status();
                        agentStatus = get_userinfo.getData().getMember().getCa_apply_status();
                        agentName = get_userinfo.getData().getMember().getComer_area_grade();
                        isAgent = get_userinfo.getData().getMember().isIs_auth_idcard();
                        is_unlimited = get_userinfo.getData().getMember().isIs_unlimited();
                        isAreaComer=get_userinfo.getData().getMember().isIs_areacomer();
                    } else {
                        DialogOneButton dialog = new DialogOneButton(ManufactorActivity.this, new DialogOneButton.onChooseListener() {
                            @Override
                            public void onConfirm() {
                                logError(ManufactorActivity.this);
                            }
                        });
                        dialog.setChooseMStr("您的账号在另一设备登录,请退出重新登录");
                        dialog.setBtnStr("重新登录");
                        dialog.show();
                        dialog.setCancelable(false);
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_CHECK_REGISTER_SHOP) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    // Parsed but not inspected further in this class.
                    common = json.fromJson(response.get().toString(), Common.class);
                }

            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_CONTENT_ART_LIST) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    // The body is trimmed before parsing so surrounding whitespace does not break
                    // the JSON parse.
                    message = (json.fromJson(response.get().toString().trim(), MessagewNoteic.class));
                    if ("success".equals(message.getResult())) {
                        complexDatas.clear();
                        complexDatas.addAll(message.getData().getList());
                        // A new factory is built per reply. Every item opens the same notice list
                        // whichever item is tapped, because the holder is not read.
                        final ComplexViewMF marqueeFactory5 = new ComplexViewMF(ManufactorActivity.this);
                        marqueeFactory5.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<RelativeLayout, ComplexItemEntity>() {
                            @Override
                            public void onItemClickListener(MarqueeFactory.ViewHolder<RelativeLayout, ComplexItemEntity> holder) {
                                Intent intent2 = new Intent(ManufactorActivity.this, MessageActivity.class);
                                intent2.putExtra("name", CommData.titles2[2]);
                                intent2.putExtra("type", "notice");
                                startActivity(intent2);
                            }
                        });
                        marqueeFactory5.setData(complexDatas);
                        // Items enter from the top and leave at the bottom; each animation lasts
                        // 1000 ms and items change every 2000 ms.
                        marqueeView5.setAnimInAndOut(R.anim.top_in, R.anim.bottom_out);
                        marqueeView5.setMarqueeFactory(marqueeFactory5);
                        marqueeView5.startFlipping();
                        marqueeView5.setAnimDuration(1000);
                        marqueeView5.setInterval(2000);
                        // `startFlipping` is posted as well as called directly, so it runs again
                        // after the current message finishes and the marquee has taken the new
                        // factory.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                marqueeView5.startFlipping();
                            }
                        });
                    } else {
                        toast(message.getMsg());
                    }
                }

            } else if (what == NetWorkAddress.NETWORk_ADDRESS_GET_INDEX_INFO) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Log.i("responseIndex:", response.get().toString());
                    SlDetailEntity entitys = (json.fromJson(response.get().toString().trim(), SlDetailEntity.class));
                    if ("success".equals(entitys.getResult())) {
                        if (entitys.getData() != null) {
                            is_open_areacomer=entitys.getData().getIs_open_areacomer();
                            // The tile becomes visible whenever data is present. If the flag is
                            // "no", it is greyed, relabelled, given the other icon and disabled.
                            // No branch here re-enables it, and a null flag would throw.
                            qydlsRay.setVisibility(View.VISIBLE);
                            if (is_open_areacomer.equals("no")){
                                yys_tv.setTextColor(getResources().getColor(R.color.yys_color_gray));
                                yys_tv.setText("区域代理商(暂未开放)");
                                qydls_img.setBackgroundResource(R.drawable.icon_agent_apply);
                                qydlsRay.setEnabled(false);
                            }
                        }
                    }
                }
            }
        }


        @Override
        public void onFailed(int what, Response<String> response) {
            // The exception is fetched but not used; the only effect is hiding the loading
            // indicator.
            response.getException();
            hideloadings();
        }

        @Override
        public void onFinish(int what) {
            // Runs after each request, so the indicator shown by any request is hidden as soon as
            // one of them finishes.
            hideloadings();
        }
    };
}
