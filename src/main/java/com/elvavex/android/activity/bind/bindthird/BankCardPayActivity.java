/*
 * Shows an order's payment details for one chosen bank card and runs a two-step card payment.
 * sendMsg posts a request that makes the server send an SMS code and return a thpinfo token.
 * confrim then posts that token together with the code the user typed. Both requests carry the
 * same member fields and an MD5 sign built from their values plus PostData.key, and both report to
 * the one onResponseListener, which tells them apart by the what code. A successful first step
 * starts the Countdown that locks the send button for about a minute, and a successful second step
 * opens the order list and closes this screen.
 */
package com.elvavex.android.activity.bind.bindthird;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvavex.android.R;
import com.elvavex.android.activity.entity.BindMsgEntity;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.StringUtil;
import com.elvavex.android.widget.DialogOneButton;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

public class BankCardPayActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.end_nun_ev)
    EditText endNunEv;
    @BindView(R.id.end_num_lay)
    LinearLayout endNumLay;
    @BindView(R.id.code_txt)
    TextView codeTxt;
    @BindView(R.id.msg_code_ev)
    EditText msgCodeEv;
    @BindView(R.id.btn_send_sms)
    Button btnSendSms;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.bank_img)
    ImageView bankImg;
    @BindView(R.id.bank_name_tv)
    TextView bankNameTv;
    @BindView(R.id.bank_num_tv)
    TextView bankNumTv;
    /**
     * Order and card values are copied from the launching Intent's extras in initViews; each is
     * set there once and not changed afterwards.
     */
    private String num;
    private String paymentId;
    private String productName;
    private String bankName;
    private String bankImgStr;
    private String bankCardNum;
    private String cardId;
    private String price;
    private String phone;
    /**
     * Token taken from a successful SMS-code response; confrim both posts it and signs with it, so
     * the confirm step relies on an earlier successful sendMsg.
     */
    private String thpinfo;
    /**
     * Resend timer created on each successful SMS response and cancelled in onDestroy.
     */
    private Countdown countdown;

    /**
     * Shared by both requests; what is the code given to requestQueue.add, PAY_MSG_CPDE for
     * sendMsg and PAY_CONFRIM_CPDE for confrim.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.PAY_MSG_CPDE) {
                hideloadings();
                int responseCode = response.getHeaders().getResponseCode();// 200：请求成功。
                // A non-200 reply falls through with no message to the user; the loading view is
                // still cleared in onFinish.
                if (responseCode == 200) {
                    BindMsgEntity common = json.fromJson(response.get().toString(), BindMsgEntity.class);
                    Log.i("response:", response.get());
                    // Only an exact "success" result starts the timer and stores the token; any
                    // other result shows the server's msg in a one-button dialog whose confirm
                    // does nothing further.
                    if ("success".equals(common.getResult())) {
                        // 60000 ms total in 1000 ms steps, so the button counts down whole seconds
                        // for about one minute.
                        countdown = new Countdown(60000, 1000);
                        countdown.start();
                        thpinfo = common.getData().getThpinfo();
                        toast(common.getMsg());

                    } else {

                        DialogOneButton dialogOneButton = new DialogOneButton(BankCardPayActivity.this, new DialogOneButton.onChooseListener() {
                            @Override
                            public void onConfirm() {

                            }
                        });
                        dialogOneButton.setBtnStr("确定");
                        dialogOneButton.setChooseMStr(common.getMsg());
                        dialogOneButton.show();

                    }

                }


            } else if (what == NetWorkAddress.PAY_CONFRIM_CPDE) {
                // There is no hideloadings call in this branch; onFinish clears the loading view
                // for this request.
                int responseCode = response.getHeaders().getResponseCode();// 200：请求成功。
                if (responseCode == 200) {
                    Log.i("response:", response.get());
                    Common common = json.fromJson(response.get().toString(), Common.class);

                    if ("success".equals(common.getResult())) {
                        toast(common.getMsg());

                        // On success the order list is opened and this screen finished, so Back
                        // does not return to the payment form.
                        IntentUtils.goMyOrderListActivity(BankCardPayActivity.this);
                        finish();
                    } else {

                        DialogOneButton dialogOneButton = new DialogOneButton(BankCardPayActivity.this, new DialogOneButton.onChooseListener() {
                            @Override
                            public void onConfirm() {

                            }
                        });
                        dialogOneButton.setBtnStr("确定");
                        dialogOneButton.setChooseMStr(common.getMsg());
                        dialogOneButton.show();

                    }
                }
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {

            // A network failure shows nothing to the user and only removes the loading view.
            hideloadings();
        }

        @Override
        public void onFinish(int what) {

            hideloadings();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_pay);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick and onFinish calls from touching btnSendSms after the
        // screen is destroyed.
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {

        baseTitleTxt.setText("确认支付信息");
        // The launching Intent must carry these extras under exactly these keys, as
        // BindCardListActivity puts them; getExtras() returns null when there are none.
        num = getIntent().getExtras().getString("num");
        paymentId = getIntent().getExtras().getString("paymentId");
        productName = getIntent().getExtras().getString("productName");
        bankCardNum = getIntent().getExtras().getString("bankCardNum");
        bankName = getIntent().getExtras().getString("bankName");
        bankImgStr = getIntent().getExtras().getString("bankImg");
        cardId = getIntent().getExtras().getString("cardId");
        price = getIntent().getExtras().getString("price");
        phone = getIntent().getExtras().getString("phone");

        productNameTv.setText("商户名称: " + productName);
        orderNumTv.setText("订单编号: " + num);
        bankNameTv.setText(bankName);
        // The card number is shown as formatted by StringUtil.BankCardM; bankCardNum is not used
        // anywhere else.
        bankNumTv.setText(StringUtil.BankCardM(bankCardNum));

        // The phone field is prefilled with the card's mobile number, and neither request reads it
        // back.
        endNunEv.setText(phone);

        priceTv.setText(ConsUtils.subMath(price));

        // Loads the bank logo from its URL; the error icon is shown both while loading and on
        // failure, and ALL keeps source and resized images in the disk cache.
        Glide.with(this)
                .load(bankImgStr)
                .placeholder(R.mipmap.ic_launcher_error)
                .error(R.mipmap.ic_launcher_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(bankImg);


    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * ButterKnife routes these three ids here through the debouncing listeners set up in
     * BankCardPayActivity_ViewBinding.
     */
    @OnClick({R.id.base_back_img, R.id.btn_send_sms, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.btn_send_sms:

                sendMsg();

                break;
            case R.id.btn_confirm:
                confrim();
                break;
        }
    }

    /**
     * Sends the typed SMS code to confirm payment with the card; the request's parameters feed the
     * sign in the same order in which they are added.
     */
    private void confrim() {

        showloading(true);
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/allinpay/payagreeconfirm",
                RequestMethod.POST);


        request.add("card_id", cardId);

        request.add(PostData.client, PostData.android);

        request.add(PostData.member_id, SharePreferencesUtil.getStr(BankCardPayActivity.this, "USER_ID"));

        // The memtoken field is filled from the stored USER_MOBILE value, and the sign uses that
        // same value.
        request.add(PostData.memtoken, SharePreferencesUtil.getStr(BankCardPayActivity.this, "USER_MOBILE"));

        request.add("payment_id", paymentId);

        request.add("smscode", msgCodeEv.getText().toString());

        request.add("thpinfo", thpinfo);


        // The values are joined with no separators, so the hash depends on their exact order;
        // reordering or adding a parameter means changing this string to match.
        request.add(PostData.sign, MD5.GetMD5Code(cardId + PostData.android + SharePreferencesUtil.getStr(BankCardPayActivity.this, "USER_ID") + SharePreferencesUtil.getStr(BankCardPayActivity.this, "USER_MOBILE") + paymentId + msgCodeEv.getText().toString() + thpinfo + PostData.key));


        // 10 s for connecting and 10 s for reading, the same as in sendMsg.
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        requestQueue.add(NetWorkAddress.PAY_CONFRIM_CPDE, request, onResponseListener);

    }

    /**
     * Asks the server to send an SMS code for this card and payment. The sign is MD5 of
     * productName, cardId, client value, USER_ID, USER_MOBILE value, paymentId and PostData.key,
     * joined in that order.
     */
    private void sendMsg() {
        showloading(true);
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/allinpay/payapplyagree",
                RequestMethod.POST);

        request.add("body", productName);

        request.add("card_id", cardId);

        request.add(PostData.client, PostData.android);

        request.add(PostData.member_id, SharePreferencesUtil.getStr(BankCardPayActivity.this, "USER_ID"));

        request.add(PostData.memtoken, SharePreferencesUtil.getStr(BankCardPayActivity.this, "USER_MOBILE"));

        request.add("payment_id", paymentId);


        request.add(PostData.sign, MD5.GetMD5Code(productName + cardId + PostData.android + SharePreferencesUtil.getStr(BankCardPayActivity.this, "USER_ID") + SharePreferencesUtil.getStr(BankCardPayActivity.this, "USER_MOBILE") + paymentId + PostData.key));


        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        requestQueue.add(NetWorkAddress.PAY_MSG_CPDE, request, onResponseListener);
    }

    /**
     * A non-static inner class, so its callbacks can reach btnSendSms and the activity's
     * resources.
     */
    class Countdown extends CountDownTimer {

        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When time runs out the brand style is restored and the button becomes clickable
            // again, so a new code can be requested.
            btnSendSms.setBackgroundResource(R.drawable.bg_brand);
            btnSendSms.setTextColor(getResources().getColor(R.color.white));
            btnSendSms.setTextSize(11);
            btnSendSms.setText(MyjChineseConvertor.GetjChineseConvertor(BankCardPayActivity.this, "重新获取"));
            btnSendSms.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button unclickable, so no second SMS request can start while the
            // count runs.
            btnSendSms.setClickable(false);
            btnSendSms.setBackgroundResource(R.drawable.btn_bg_code);
            btnSendSms.setTextColor(getResources().getColor(R.color.red_press));
            btnSendSms.setTextSize(11);
            // Shows whole seconds left by integer division, for example 42500 ms / 1000 gives 42.
            btnSendSms.setText((millisUntilFinished / 1000) + MyjChineseConvertor.GetjChineseConvertor(BankCardPayActivity.this, "秒后重新获取"));
        }
    }
}
