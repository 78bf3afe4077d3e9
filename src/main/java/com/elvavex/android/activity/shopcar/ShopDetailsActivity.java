/*
 * Shows a shop's profile, passed in as JSON through the launching intent, and lets the owner
 * change one field at a time; each change is sent as a signed POST to the editshop endpoint.
 * onCreate binds views, fills labels from the intent in initViews, wires clicks, and then requests
 * member info. The member-info response builds the popup and the list of allowed discount
 * percentages for the picker. Clicks open an edit dialog, the percentage popup or a category
 * screen, and every path ends in editshop. Edit replies and the member-info reply share one
 * listener, which tells them apart by the request's what code, and labels are changed locally as
 * soon as an edit is queued.
 */
package com.elvavex.android.activity.shopcar;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.activity.usercenter.SelectedShopActivity;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.event.OrderEvent;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.GetUserinfo;
import com.elvavex.android.model.HasShop;
import com.elvavex.android.model.data.GetUserinfoDataMember;
import com.elvavex.android.pickerview.LoopListener;
import com.elvavex.android.pickerview.LoopView;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Uses context, json, requestQueue, mWaitDialog, toast, showloading, hideloadings and
 * defaultFinish, none of which are declared in this class, so they come from BaseActivity.
 */
public class ShopDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_details);
        // Binding must run before initViews and initEvents, because both dereference the @BindView
        // fields, and those fields stay null until bind has run.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // Member info is requested last, and the reply arrives asynchronously. Until it does,
        // mPopupWindow is null and tapping the percentage row returns early.
        handlerUserInfo();
    }

    @BindView(R.id.te_shop_type)
    TextView te_shop_type;

    @BindView(R.id.te_shop_names)
    TextView te_shop_names;

    @BindView(R.id.te_shop_address)
    TextView te_shop_address;

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;

    @BindView(R.id.te_shop_address_details)
    TextView te_shop_address_details;

    @BindView(R.id.te_shop_address_mobils)
    TextView te_shop_address_mobils;

    @BindView(R.id.te_shop_oopen_time)
    TextView te_shop_oopen_time;
    @BindView(R.id.te_shop_rangli)
    TextView te_shop_rangli;

    @BindView(R.id.re_content_5)
    RelativeLayout re_content_5;

    @BindView(R.id.re_content_7)
    RelativeLayout re_content_7;

    @BindView(R.id.re_shop_details_2)
    RelativeLayout re_shop_details_2;

    @BindView(R.id.re_content_8)
    RelativeLayout re_content_8;

    @BindView(R.id.te_shop_name)
    TextView te_shop_name;

    @BindView(R.id.re_content_3)
    RelativeLayout re_content_3;

    @BindView(R.id.re_content_6)
    RelativeLayout re_content_6;

    @BindView(R.id.imag_button_close)
    Button imag_button_close;

    Intent intent;
    /**
     * These are fields so the anonymous button listeners can dismiss the dialog they belong to.
     * Each show call creates a new Dialog and overwrites the previous reference.
     */
    private Dialog dialogType, dialogTypeTime, dialogType3;
    /**
     * Filled from the member-info response. The finish button of the percentage picker indexes
     * into this object's red_dis_percent_arr.
     */
    private GetUserinfoDataMember userInfo;
    /**
     * Last percentage chosen in the popup picker, clamped to 100 before it is sent.
     */
    private String positionType;

    /**
     * Parsed from the shopDetails extra. editshop reads its shop_id for every request, so any edit
     * assumes this extra was present when the screen opened.
     */
    HasShop hasShop;

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.cg_arrow_left);
        // setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing for a drawable whose bounds are empty.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(ShopDetailsActivity.this,
                "填写基本资料"));
        intent = getIntent();
        // Without the extra, hasShop stays null and every label keeps the text from its layout.
        if (!TextUtils.isEmpty(intent.getStringExtra("shopDetails"))) {
            hasShop = json.fromJson(intent.getStringExtra("shopDetails"), HasShop.class);
            // shop_type picks one of three fixed labels: "brand" gives the first, "factory" the
            // second, and anything else gives the third, including null, since
            // "brand".equals(null) is false.
            if ("brand".equals(hasShop.getData().getInfo().getShop_type())) {
                te_shop_name.setText(MyjChineseConvertor.GetjChineseConvertor(ShopDetailsActivity.this, "品牌店"));

            } else if ("factory".equals(hasShop.getData().getInfo().getShop_type())) {
                te_shop_name.setText(MyjChineseConvertor.GetjChineseConvertor(ShopDetailsActivity.this, "直营店"));
            } else {
                te_shop_name.setText(MyjChineseConvertor.GetjChineseConvertor(ShopDetailsActivity.this, "个人店"));
            }
            te_shop_type.setText(MyjChineseConvertor.GetjChineseConvertor(ShopDetailsActivity.this,
                    hasShop.getData().getInfo().getCat_name()));
            te_shop_names.setText(MyjChineseConvertor.GetjChineseConvertor(ShopDetailsActivity.this,
                    hasShop.getData().getInfo().getShop_name()));

            // Province, city and area are joined with dashes, so A, B and C give A-B-C. A null
            // part is concatenated as the text null.
            te_shop_address.setText(MyjChineseConvertor.GetjChineseConvertor(ShopDetailsActivity.this, hasShop.getData().getInfo().getProv() + "-" +
                    hasShop.getData().getInfo().getCity() + "-" + hasShop.getData().getInfo().getArea()));
            te_shop_address_details.setText(MyjChineseConvertor.GetjChineseConvertor(ShopDetailsActivity.this, hasShop.getData().getInfo().getAddr()));

            // Phone and business hours are shown exactly as received, without the
            // GetjChineseConvertor pass applied to the text fields above.
            te_shop_address_mobils.setText(hasShop.getData().getInfo().getTel());
            te_shop_oopen_time.setText(hasShop.getData().getInfo().getBiz_time());

            // The stored percentage gets a percent sign appended, so 15 is displayed as 15%.
            te_shop_rangli.setText(hasShop.getData().getInfo().getRed_dis_percent() + "%");
        }
    }

    /**
     * Requests the member record. With no network it only shows a toast, so the popup is never
     * built for this instance of the screen.
     */
    private void handlerUserInfo() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            Request<String> request = NoHttp.createStringRequest("https://api.mall.example/index.php/zapi/member/getinfo", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(ShopDetailsActivity.this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(ShopDetailsActivity.this, "USER_MOBILE"));
            // The sign is the MD5 of the client value, the USER_ID preference, the USER_MOBILE
            // preference and PostData.key, concatenated in that order. Changing any sent value or
            // the order of the pieces changes the digest.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(ShopDetailsActivity.this, "USER_ID") +
                    SharePreferencesUtil.getStr(ShopDetailsActivity.this, "USER_MOBILE") + PostData.key));
            // Connect and read timeouts are ten seconds each, given in milliseconds.
            request.setConnectTimeout(10 * 1000);
            request.setReadTimeout(10 * 1000);
            // The what code NETWORk_ADDRESS_GET_USER_INFO is how the shared listener tells this
            // reply apart from edit replies.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO, request, onResponseListener);
        }
    }

    /**
     * Serves both request kinds. Every callback branches on what, or simply closes the wait
     * dialog.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // The isFinishing check avoids showing a dialog on an activity that is already
            // closing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ED_SHOP) {
                // Only HTTP 200 is parsed. Other codes show no message, and the wait dialog is
                // closed later by onFinish.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Common modelData = json.fromJson(response.get().toString(), Common.class);
                    // On success, an OrderEvent tagged shopRefresh is posted on the default
                    // EventBus for any subscriber. Otherwise the server's msg text is shown as a
                    // toast.
                    if ("success".equals(modelData.getResult())) {
                        toast("修改成功");
                        EventBus.getDefault().post(new OrderEvent("shopRefresh"));
                    } else {
                        toast(modelData.getMsg());
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO) {
                int responseCode = response.getHeaders().getResponseCode();
                // hideloadings runs before the status check, so the loading state ends even when
                // the reply is not 200.
                hideloadings();
                if (responseCode == 200) {
                    EZLogger.d("responseUserInfo" + "", response.get().toString());
                    GetUserinfo getUserInfo = json.fromJson(response.get().toString(), GetUserinfo.class);
                    // A null body or null data skips popup creation entirely, which leaves the
                    // percentage row doing nothing when tapped.
                    if (getUserInfo != null && getUserInfo.getData() != null) {
                        userInfo = getUserInfo.getData().getMember();
                        // The popup shell is built only after member data exists, so its creation
                        // is tied to a successful reply.
                        intiPopMenu();
                        // Each percentage is stored as a string; an array of 5, 10 and 20 gives
                        // "5", "10" and "20". The list is appended to and never cleared, so a
                        // second successful reply would repeat the entries.
                        for (int i = 0; i < userInfo.getShop().getRed_dis_percent_arr().size(); i++) {
                            dateTypeList.add("" + userInfo.getShop().getRed_dis_percent_arr().get(i));
                        }
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            Exception exception = response.getException();
            // A failed edit shows a toast first. The exception chain below then only closes the
            // wait dialog.
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ED_SHOP) {
                toast("修改失败");
            }
            // Every exception type, whether listed here or not, gets the same dismissal, so the
            // branches differ only in the type they test. onFinish then checks isShowing again.
            if (exception instanceof NetworkError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof NotFoundCacheError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        }

        @Override
        public void onFinish(int what) {
            // Runs after both success and failure, so the wait dialog closes for both request
            // kinds, including replies that are not 200.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };


    @Override
    protected void initEvents() {
        // The activity itself is the click listener for the close button and all six rows, and
        // onClick dispatches on the view id.
        imag_button_close.setOnClickListener(this);
        re_shop_details_2.setOnClickListener(this);

        re_content_3.setOnClickListener(this);

        re_content_5.setOnClickListener(this);
        re_content_6.setOnClickListener(this);
        re_content_7.setOnClickListener(this);
        re_content_8.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Rows 3, 5 and 6 share one edit dialog, keyed "2", "3" and "4" for the shop_name, addr
        // and tel fields. Row 7 opens the hours dialog, row 8 the percentage picker, and row 2 the
        // category screen.
        switch (view.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.re_content_3:
                showDialogBreak("2");
                break;
            case R.id.re_content_5:
                showDialogBreak("3");
                break;
            case R.id.re_content_6:
                showDialogBreak("4");
                break;
            case R.id.re_content_7:
                showDialogTime();
                break;
            case R.id.re_content_8:
                showDateSelec();
                break;
            case R.id.re_shop_details_2:
                Intent intent = new Intent(ShopDetailsActivity.this, SelectedShopActivity.class);
                // Request code 100 is passed, but onActivityResult switches on the result code.
                // The category screen must therefore return result code 100 for the edit to be
                // sent.
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Builds a new edit dialog on every call. type chooses the title, the hint and the field sent;
     * a type other than "2", "3" or "4" gives a dialog whose submit button does nothing.
     */
    public void showDialogBreak(final String type) {
        dialogType = new Dialog(context, R.style.pic_choose_dialog);
        dialogType.setContentView(R.layout.dialog_show_user_details);

        final TextView te_user_details_title = (TextView) dialogType.findViewById(R.id.te_user_details_title);
        TextView te_user_details_title_message = (TextView) dialogType.findViewById(R.id.te_user_details_title_message);
        // Stored in a field so the submit listener reads the input of the dialog that is currently
        // open.
        ed_user_details = (EditText) dialogType.findViewById(R.id.ed_user_details);
        Button btn_cancle = (Button) dialogType.findViewById(R.id.btn_cancle);
        Button btn_submit = (Button) dialogType.findViewById(R.id.btn_submit);

        if ("2".equals(type)) {
            te_user_details_title.setText(MyjChineseConvertor.GetjChineseConvertor(ShopDetailsActivity.this,
                    "编辑昵称"));
            te_user_details_title_message.setText(MyjChineseConvertor.GetjChineseConvertor(ShopDetailsActivity.this,
                    "不能少于两个且多余20个中文或者字母"));
        } else if ("3".equals(type)) {
            te_user_details_title.setText(MyjChineseConvertor.GetjChineseConvertor(ShopDetailsActivity.this,
                    "编辑店铺地址"));
            te_user_details_title_message.setText(MyjChineseConvertor.GetjChineseConvertor(ShopDetailsActivity.this,
                    "不能少于两个且多余20个中文或者字母"));
        } else if ("4".equals(type)) {
            te_user_details_title.setText(MyjChineseConvertor.GetjChineseConvertor(ShopDetailsActivity.this,
                    "编辑店铺电话"));
            // Only the phone variant limits input to digits. The other two keep the layout's input
            // type.
            ed_user_details.setInputType(InputType.TYPE_CLASS_NUMBER);
            te_user_details_title_message.setText(MyjChineseConvertor.GetjChineseConvertor(ShopDetailsActivity.this,
                    "请输入正确的电话号码"));
        }
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogType.dismiss();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Non-empty trimmed input is queued as an edit, and the label is updated
                // immediately, before the server answers. A later failure leaves the label showing
                // the new value alongside the failure toast.
                if ("2".equals(type)) {
                    if (!TextUtils.isEmpty(ed_user_details.getText().toString().trim())) {
                        editshop("shop_name", ed_user_details.getText().toString().trim());
                        te_shop_names.setText(ed_user_details.getText().toString().trim());
                    } else {
                        toast(MyjChineseConvertor.GetjChineseConvertor(ShopDetailsActivity.this, "请输入昵称"));
                    }
                    // The dialog closes whether or not any input was given. Empty input only adds
                    // a toast.
                    dialogType.dismiss();
                } else if ("3".equals(type)) {
                    if (!TextUtils.isEmpty(ed_user_details.getText().toString().trim())) {
                        editshop("addr", ed_user_details.getText().toString().trim());
                        te_shop_address_details.setText(ed_user_details.getText().toString().trim());
                    } else {
                        toast(MyjChineseConvertor.GetjChineseConvertor(ShopDetailsActivity.this, "请输入店铺地址"));
                    }
                    dialogType.dismiss();
                } else if ("4".equals(type)) {
                    if (!TextUtils.isEmpty(ed_user_details.getText().toString().trim())) {
                        editshop("tel", ed_user_details.getText().toString().trim());
                        te_shop_address_mobils.setText(ed_user_details.getText().toString().trim());
                    } else {
                        toast(MyjChineseConvertor.GetjChineseConvertor(ShopDetailsActivity.this, "请输入电话号码"));
                    }
                    dialogType.dismiss();
                }
            }
        });

        Window dialogWindow = dialogType.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        dialogWindow.setWindowAnimations(R.style.popup_anim_style);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Width is the screen width minus four times dimen_16. On a 1080 px screen where dimen_16
        // resolves to 48 px, that is 1080 - 192 = 888 px; the height wraps its content.
        p.width = dm.widthPixels - 4 * getResources().getDimensionPixelSize(R.dimen.dimen_16);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        // Tapping outside the dialog cancels it, just like the cancel button.
        dialogType.setCanceledOnTouchOutside(true);
        dialogType.show();
    }

    /**
     * 线下让利比例
     */
    public void showDialogBreak3() {
        // Uses the alternate layout and always sends the dis_percent field. It sizes and positions
        // its window the same way as the other dialogs.
        dialogType3 = new Dialog(context, R.style.pic_choose_dialog);
        dialogType3.setContentView(R.layout.dialog_show_user_details_other);

        final TextView te_user_details_title = (TextView) dialogType3.findViewById(R.id.te_user_details_title);
        TextView te_user_details_title_message = (TextView) dialogType3.findViewById(R.id.te_user_details_title_message);
        ed_user_details3 = (EditText) dialogType3.findViewById(R.id.ed_user_details);
        Button btn_cancle = (Button) dialogType3.findViewById(R.id.btn_cancle);
        Button btn_submit = (Button) dialogType3.findViewById(R.id.btn_submit);

        te_user_details_title.setText("编辑线下让利比");
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogType3.dismiss();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String rate = ed_user_details3.getText().toString().trim();
                // Empty input leaves the dialog open and shows no message.
                if (!TextUtils.isEmpty(rate)) {
                    // Values above 100 are clamped, so 150 is sent as 100. Integer.parseInt throws
                    // NumberFormatException for text that is not an integer, such as 12.5, and
                    // nothing here catches it.
                    if (Integer.parseInt(rate) > 100) {
                        rate = "100";
                    }
                    editshop("dis_percent", rate);
                    te_shop_rangli.setText(rate + "%");
                    dialogType3.dismiss();
                }
            }
        });

        Window dialogWindow = dialogType3.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        dialogWindow.setWindowAnimations(R.style.popup_anim_style);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = dm.widthPixels - 4 * getResources().getDimensionPixelSize(R.dimen.dimen_16);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogType3.setCanceledOnTouchOutside(true);
        dialogType3.show();
    }

    /**
     * Edits business hours through two free-text fields in one dialog.
     */
    public void showDialogTime() {
        dialogTypeTime = new Dialog(context, R.style.pic_choose_dialog);
        dialogTypeTime.setContentView(R.layout.dialog_show_user_time);
        final EditText ed_user_start = (EditText) dialogTypeTime.findViewById(R.id.ed_user_start);
        final EditText ed_user_end = (EditText) dialogTypeTime.findViewById(R.id.ed_user_end);

        Button btn_cancle = (Button) dialogTypeTime.findViewById(R.id.btn_cancle);
        Button btn_submit = (Button) dialogTypeTime.findViewById(R.id.btn_submit);

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogTypeTime.dismiss();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the end field is trimmed, so spaces in the start field are kept. The two
                // parts are joined with two dashes; 09:00 and 21:00 become 09:00--21:00, which is
                // both sent and displayed.
                if (!TextUtils.isEmpty(ed_user_start.getText().toString()) && !TextUtils.isEmpty(ed_user_end.getText().toString().trim())) {
                    editshop("biz_time", ed_user_start.getText().toString() + "--" + ed_user_end.getText().toString().trim());
                    te_shop_oopen_time.setText(ed_user_start.getText().toString() + "--" + ed_user_end.getText().toString().trim());
                    dialogTypeTime.dismiss();
                } else {
                    // If either part is empty, the dialog stays open.
                    toast("请输入时间");
                }
            }
        });

        Window dialogWindow = dialogTypeTime.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        dialogWindow.setWindowAnimations(R.style.popup_anim_style);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = dm.widthPixels - 4 * getResources().getDimensionPixelSize(R.dimen.dimen_16);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogTypeTime.setCanceledOnTouchOutside(true);
        dialogTypeTime.show();
    }

    /**
     * info and inf2 hold the category name and value returned from the selection screen. field
     * holds the name sent with them.
     */
    String info, inf2, field;
    /**
     * Point at the input of the most recently built dialog of each kind, replaced on every show
     * call.
     */
    EditText ed_user_details, ed_user_details3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to result code 100. In that case data must be non-null, since getExtras is
        // called on it directly.
        switch (resultCode) {
            case 100:
                Bundle bundle = data.getExtras();
                info = bundle.getString("info1");
                inf2 = bundle.getString("info2");
                // info1 becomes the visible category text, and info2 is sent as the value of
                // cat_id.
                te_shop_type.setText(info);
                field = "cat_id";
                editshop(field, inf2);
                break;
        }
    }

    /**
     * Sends one field change per call. The fields sent from this screen are shop_name, addr, tel,
     * biz_time, dis_percent and cat_id.
     */
    private void editshop(String fields, String vasluse) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A new WaitDialog replaces the inherited reference on each call. onStart shows it and
            // onFinish dismisses it.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.mall.example/index.php/zapi/member/editshop", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.field, fields);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(ShopDetailsActivity.this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(ShopDetailsActivity.this, "USER_MOBILE"));
            // Requires hasShop to be non-null. initViews sets it only when the shopDetails extra
            // is non-empty.
            request.add(PostData.shop_id, hasShop.getData().getInfo().getShop_id());
            // The sign covers client, field, member id, the USER_MOBILE value, shop id, the new
            // value and the key, in that order. value is added after the sign, but it is part of
            // the hash.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + fields + SharePreferencesUtil.getStr(ShopDetailsActivity.this, "USER_ID") +
                    SharePreferencesUtil.getStr(ShopDetailsActivity.this, "USER_MOBILE") + hasShop.getData().getInfo().getShop_id() + vasluse + PostData.key));
            request.add(PostData.value, vasluse);
            request.setConnectTimeout(10 * 1000);
            request.setReadTimeout(10 * 1000);
            // NETWORk_ADDRESSSTART_MEMBER_ED_SHOP routes the reply to the edit branch of the
            // shared listener.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ED_SHOP, request, onResponseListener);
        }
    }

    /**
     * Percentage choices as strings, filled by the member-info reply. Their indices line up with
     * red_dis_percent_arr, and the finish button relies on that match.
     */
    ArrayList<String> dateTypeList = new ArrayList<>();

    private void showDateSelec() {
        // the popup only exists once the user info has been loaded
        if (mPopupWindow == null) {
            return;
        }
        // initP inflates a new content view every time, so the list and its listener are attached
        // to a new LoopView on each opening.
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
        // Shown after the content is rebuilt; showPopMenu skips this if the popup is already
        // visible.
        showPopMenu();
    }

    /**
     * Reads the selected index and looks up the value in the member's array rather than in
     * dateTypeList. It then clamps the value at 100, sends it as dis_percent, shows it with a
     * percent sign and closes the popup.
     */
    private View.OnClickListener mOnFinishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int provinceIndex = dateLoopView.getSelectedItem();
            String str = "" + userInfo.getShop().getRed_dis_percent_arr().get(provinceIndex);
            // The label is first set without a percent sign. It is overwritten below whenever the
            // value is non-empty.
            te_shop_rangli.setText(str);
            positionType = str;
            if (!TextUtils.isEmpty(positionType)) {
                if (Integer.parseInt(positionType) > 100) {
                    positionType = "100";
                }
                editshop("dis_percent", positionType);
                te_shop_rangli.setText(positionType + "%");
            }
            closePopWin();
        }
    };
    private LoopView dateLoopView;
    private PopupWindow mPopupWindow;
    private LayoutInflater mLayoutInflater;
    private View mViewPopMenuContent;

    /**
     * Requires mPopupWindow to exist. Swaps in a freshly inflated picker layout and wires its
     * cancel and finish buttons each time.
     */
    private void initP() {
        mLayoutInflater = LayoutInflater.from(this);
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

    /**
     * Cancel only closes the popup; nothing is sent.
     */
    private View.OnClickListener mOnCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closePopWin();
        }
    };

    /**
     * Creates only the popup shell, full width with wrapped height. Its content is supplied later
     * by initP.
     */
    private void intiPopMenu() {

        int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        mPopupWindow = new PopupWindow(mWidth, mHeight);
        int bgColor = getResources().getColor(R.color.color_title_search);
        // A background drawable together with outside-touchable and focusable lets a tap outside
        // the popup or the back key dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(bgColor));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.pop_menu_animation);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    /**
     * Does nothing if the popup is missing or already showing, so repeated taps never stack it.
     */
    private void showPopMenu() {
        if (null != mPopupWindow && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            // Dims the activity window to 0.7 while the popup is shown. The dismiss listener
            // restores 1.0 however the popup closes.
            backgroundAlpha(0.7F);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1.0F);
                }
            });
        }
    }

    /**
     * Changes the attributes of the activity window only. The popup is its own window, so it stays
     * at full brightness.
     */
    private void backgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Returns true only when it actually dismissed a showing popup. Dismissing triggers the
     * listener that restores the window's alpha.
     */
    public boolean closePopWin() {
        boolean isShow = false;
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            isShow = true;
        }
        return isShow;
    }

}
