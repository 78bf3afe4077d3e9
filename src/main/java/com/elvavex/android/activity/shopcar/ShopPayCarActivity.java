/*
 * Runs the merchant checkout in order: look up the paying member by phone, enter the amount, pick
 * and upload one receipt image, then submit the order and pass the returned order ids to
 * SelectThirdPayActivity. The search, upload and order requests share one NoHttp queue and one
 * listener, told apart by the what code each request is queued with. Earlier steps leave their
 * results in fields: memberMobile after a matched search and imageId after an upload. Editing the
 * phone or picking a new image clears the matching field, and submitOrder sends nothing until both
 * are set.
 */
package com.elvavex.android.activity.shopcar;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.activity.bind.bindthird.SelectThirdPayActivity;
import com.elvavex.android.activity.usercenter.ImageGridActivity;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.GetUserinfo;
import com.elvavex.android.model.ModelData;
import com.elvavex.android.model.OrderShopId;
import com.elvavex.android.utils.BitmapUtil;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 商铺结算（线下收银）：商家查到消费会员（shop/searchmember），填消费金额、上传消费凭证（member/uploadimg），
 * 提交线下订单（shop/shoporder），再进入 SelectThirdPayActivity 支付让利部分。
 * extras: shop_id, red_dis_percent（让利百分比）。
 */
public class ShopPayCarActivity extends BaseActivity {

    /**
     * Request code for the image picker; onActivityResult ignores results carrying any other code.
     */
    private static final int IMAG_CODE = 222;

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;//title大标签
    @BindView(R.id.imag_button_close)
    Button imag_button_close;//返回
    @BindView(R.id.te_user_shou)
    TextView te_user_shou;//让利比例
    @BindView(R.id.te_data_time)
    TextView te_data_time;//日期
    @BindView(R.id.ed_number)
    TextView ed_number;//订单号
    @BindView(R.id.ed_user_mobile)
    EditText ed_user_mobile;//会员手机号
    @BindView(R.id.te_user_name)
    TextView te_user_name;//会员姓名
    @BindView(R.id.ed_user_money_sa)
    EditText ed_user_money_sa;//消费金额
    @BindView(R.id.te_user_money_num)
    TextView te_user_money_num;//让利金额
    @BindView(R.id.btn_user_go_money)
    Button btn_user_go_money;//提交
    @BindView(R.id.add_pz_img)
    ImageView add_pz_img;//凭证图片
    @BindView(R.id.add_img_fly)
    FrameLayout addImgFly;
    @BindView(R.id.img_fly)
    TextView img_fly;//上传提示
    @BindView(R.id.select_tv)
    TextView select_tv;//查询会员

    /**
     * From the "shop_id" extra; goes into both the search and order requests and their signs.
     */
    private String shopId;
    private String redDisPercent;
    /**
     * Number of the member confirmed by the last matching search. Null means no confirmed member,
     * which blocks submitOrder. It is set only in onSucceed and cleared on every edit of
     * ed_user_mobile.
     */
    private String memberMobile;
    /**
     * The number a search was sent for, so a reply arriving after the field was edited can be
     * recognised and dropped.
     */
    private String searchingMobile;
    /**
     * Server id of the uploaded receipt. It stays null until an upload succeeds and is reset on
     * each new pick, so an old id never goes out with a new image.
     */
    private String imageId;
    /**
     * Local paths of the picked images, handed to the picker as the current selection and replaced
     * wholesale by its result; only the first is shown and uploaded.
     */
    private ArrayList<String> netPath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_pay_car);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this, "商铺结算"));
        imag_button_close.setVisibility(View.VISIBLE);
        shopId = getIntent().getStringExtra("shop_id");
        redDisPercent = getIntent().getStringExtra("red_dis_percent");
        // Extra "10" shows "10%"; a missing or empty extra shows nothing.
        te_user_shou.setText(TextUtils.isEmpty(redDisPercent) ? "" : redDisPercent + "%");
        te_data_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        select_tv.setOnClickListener(this);
        addImgFly.setOnClickListener(this);
        btn_user_go_money.setOnClickListener(this);
        ed_user_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 手机号改了，之前查到的会员作废
                memberMobile = null;
                te_user_name.setText("");
            }
        });
        ed_user_money_sa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including clearing the field, which empties the discount
                // text.
                showDiscount(s.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.select_tv:
                searchMember();
                break;
            case R.id.add_img_fly:
                // Asks the picker for one picture and hands it the current selection.
                Intent intent = new Intent(ShopPayCarActivity.this, ImageGridActivity.class);
                intent.putExtra("pictureNumber", "1");
                intent.putStringArrayListExtra("list", netPath);
                startActivityForResult(intent, IMAG_CODE);
                break;
            case R.id.btn_user_go_money:
                submitOrder();
                break;
        }
    }

    /**
     * 让利金额 = 消费金额 × 让利比例%（仅作显示，以服务端为准）。
     */
    private void showDiscount(String money) {
        // Example: amount "123.45" with percent "10" gives 1234.50 / 100 = 12.345, rounded half up
        // to "¥ 12.35". An empty or non-numeric amount, or a null percent, throws inside the try
        // and just clears the text.
        try {
            BigDecimal value = new BigDecimal(money).multiply(new BigDecimal(redDisPercent))
                    .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
            te_user_money_num.setText("¥ " + value.toPlainString());
        } catch (Exception e) {
            te_user_money_num.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled picker or a null intent leave the previous image and id
        // as they were.
        if (requestCode == IMAG_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("list");
            if (paths != null && !paths.isEmpty()) {
                netPath.clear();
                netPath.addAll(paths);
                // Clearing imageId before uploading makes submitOrder refuse until this image's
                // upload succeeds. If the upload fails or is skipped for lack of network, the id
                // stays null while the preview already shows the new picture.
                imageId = null;
                Glide.with(this).load("file://" + netPath.get(0)).into(add_pz_img);
                img_fly.setVisibility(View.GONE);
                uploadImage(netPath.get(0));
            }
        }
    }

    private void searchMember() {
        String mobile = ed_user_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            toast(MyjChineseConvertor.GetjChineseConvertor(this, "请输入会员手机号"));
            return;
        }
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        showloading(true);
        // Remembered so onSucceed can compare it with the field's text when the reply arrives.
        searchingMobile = mobile;
        String memberId = SharePreferencesUtil.getStr(this, "USER_ID");
        String memtoken = SharePreferencesUtil.getStr(this, "USER_MOBILE");
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/shop/searchmember", RequestMethod.POST);
        request.add(PostData.client, PostData.android);
        request.add(PostData.member_id, memberId);
        request.add(PostData.memtoken, memtoken);
        request.add(PostData.mobile, mobile);
        request.add(PostData.shop_id, shopId);
        // The sign concatenates the values in the order the parameters are added, then the key, so
        // adding or reordering a parameter means changing both places.
        request.add(PostData.sign, MD5.GetMD5Code(PostData.android + memberId + memtoken + mobile + shopId + PostData.key));
        request.setConnectTimeout(10 * 1000);
        request.setReadTimeout(10 * 1000);
        requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_SHOP_SEARCH_MEMNBER, request, onResponseListener);
    }

    private void uploadImage(String path) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        showloading(true);
        String memberId = SharePreferencesUtil.getStr(this, "USER_ID");
        String memtoken = SharePreferencesUtil.getStr(this, "USER_MOBILE");
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/uploadimg", RequestMethod.POST);
        request.add(PostData.client, PostData.android);
        // The image goes as a binary part named "1.jpg" whatever the source file's name.
        request.add(PostData.image_file, new BitmapBinary(BitmapUtil.getimage(path), "1.jpg"));
        request.add(PostData.member_id, memberId);
        request.add(PostData.memtoken, memtoken);
        // Unlike the other two signs, this one leaves out the image and covers only client tag,
        // member id, token and key.
        request.add(PostData.sign, MD5.GetMD5Code(PostData.android + memberId + memtoken + PostData.key));
        request.setConnectTimeout(10 * 1000);
        request.setReadTimeout(10 * 1000);
        requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF, request, onResponseListener);
    }

    private void submitOrder() {
        String money = ed_user_money_sa.getText().toString().trim();
        BigDecimal amount;
        // Any unparsable amount, empty text included, becomes null here and is rejected below.
        try {
            amount = new BigDecimal(money);
        } catch (Exception e) {
            amount = null;
        }
        // Checks run in screen order (member, amount above zero, receipt, network), and only the
        // first failure is reported. For example, "0" or "-5" with a confirmed member gives the
        // amount message.
        if (TextUtils.isEmpty(memberMobile)) {
            toast(MyjChineseConvertor.GetjChineseConvertor(this, "请先查询消费会员"));
        } else if (amount == null || amount.compareTo(BigDecimal.ZERO) <= 0) {
            toast(MyjChineseConvertor.GetjChineseConvertor(this, "请输入正确的消费金额"));
        } else if (TextUtils.isEmpty(imageId)) {
            toast(MyjChineseConvertor.GetjChineseConvertor(this, "请上传消费凭证"));
        } else if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // Normalised to two decimals before signing, for example "12.5" to "12.50" and "3.456"
            // to "3.46", so the sent amount and the signed amount are the same string.
            money = amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            showloading(true);
            String memberId = SharePreferencesUtil.getStr(this, "USER_ID");
            String memtoken = SharePreferencesUtil.getStr(this, "USER_MOBILE");
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/shop/shoporder", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add("image_id", imageId);
            request.add(PostData.member_id, memberId);
            request.add(PostData.memtoken, memtoken);
            request.add(PostData.mobile, memberMobile);
            request.add(PostData.money, money);
            request.add(PostData.shop_id, shopId);
            // The values follow the order in which the parameters were added, ending with the key.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + imageId + memberId + memtoken + memberMobile + money + shopId + PostData.key));
            request.setConnectTimeout(10 * 1000);
            request.setReadTimeout(10 * 1000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_SHOP_SHOP_ORDER, request, onResponseListener);
        }
    }

    // 82: shop/searchmember, 76: member/uploadimg, 83: shop/shoporder
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Hidden on every reply; onFinish hides it again, so each path ends with the loading
            // view gone.
            hideloadings();
            // A non-200 status ends here with no toast and no change to memberMobile or imageId.
            if (response.getHeaders().getResponseCode() != 200) {
                return;
            }
            Log.i("response:", response.get());
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_SHOP_SEARCH_MEMNBER) {
                // Drops a search reply once the phone field no longer holds the searched number,
                // so a slow reply cannot confirm a number that has since changed.
                if (!ed_user_mobile.getText().toString().trim().equals(searchingMobile)) {
                    return;
                }
                GetUserinfo userinfo = json.fromJson(response.get(), GetUserinfo.class);
                if ("success".equals(userinfo.getResult()) && userinfo.getData() != null && userinfo.getData().getMember() != null) {
                    memberMobile = ed_user_mobile.getText().toString().trim();
                    String name = userinfo.getData().getMember().getName();
                    // Falls back to the phone number when the member has no name.
                    te_user_name.setText(MyjChineseConvertor.GetjChineseConvertor(ShopPayCarActivity.this,
                            TextUtils.isEmpty(name) ? memberMobile : name));
                } else {
                    // A failed lookup also voids a member confirmed earlier for the same number.
                    memberMobile = null;
                    te_user_name.setText("");
                    toast(userinfo.getMsg());
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF) {
                ModelData modelData = json.fromJson(response.get(), ModelData.class);
                if ("success".equals(modelData.getResult()) && modelData.getData() != null) {
                    imageId = modelData.getData().getImage_id();
                } else {
                    imageId = null;
                    toast(modelData.getMsg());
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_SHOP_SHOP_ORDER) {
                OrderShopId orderShopId = json.fromJson(response.get(), OrderShopId.class);
                if ("success".equals(orderShopId.getResult()) && orderShopId.getData() != null
                        && orderShopId.getData().getOrders() != null && !orderShopId.getData().getOrders().isEmpty()) {
                    // Several ids are joined with commas for display, e.g. ["A", "B"] shows "A,B".
                    // The whole list goes to the payment screen under "order_id".
                    ed_number.setText(TextUtils.join(",", orderShopId.getData().getOrders()));
                    Intent intent = new Intent(ShopPayCarActivity.this, SelectThirdPayActivity.class);
                    // putStringArrayListExtra takes an ArrayList, so the orders are copied into
                    // one.
                    intent.putStringArrayListExtra("order_id", new ArrayList<>(orderShopId.getData().getOrders()));
                    startActivity(intent);
                } else {
                    toast(orderShopId.getMsg());
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // The same toast is shown for a failure of any of the three requests, and memberMobile
            // and imageId keep their values.
            hideloadings();
            toast(MyjChineseConvertor.GetjChineseConvertor(ShopPayCarActivity.this, "网络请求失败"));
        }

        @Override
        public void onFinish(int what) {
            // Runs after success or failure, so the loading view is hidden even on a path that
            // returned early.
            hideloadings();
        }
    };
}
