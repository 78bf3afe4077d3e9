/*
 * Collects a cardholder's name, ID number, card number, phone and SMS code, and binds a savings
 * card through two signed POST requests. sendSms checks the form and asks the server for a code;
 * on success it starts a 60-second countdown on the send button and stores the returned thpinfo.
 * confirm then sends the same fields plus the code and thpinfo, and on success opens the card list
 * and closes this screen. Both requests share one response listener, which tells them apart by the
 * what value given to the request queue.
 */
package com.elvavex.android.activity.bind.bindthird;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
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

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.BindMsgEntity;
import com.elvavex.android.activity.entity.BindSuccess;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.AddSpaceTextWatcher;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.ToolsHelper;
import com.elvavex.android.widget.DialogOneButton;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

public class BindCashCardActivity extends BaseActivity{
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.name_ev)
    EditText nameEv;
    @BindView(R.id.name_lay)
    LinearLayout nameLay;
    @BindView(R.id.id_card_ev)
    EditText idCardEv;
    @BindView(R.id.id_card_lay)
    LinearLayout idCardLay;
    @BindView(R.id.bank_num_ev)
    EditText bankNumEv;
    @BindView(R.id.bank_num_lay)
    LinearLayout bankNumLay;
    @BindView(R.id.code_txt)
    TextView codeTxt;
    @BindView(R.id.phone_ev)
    EditText phoneEv;
    @BindView(R.id.btn_send_sms)
    TextView btnSendSms;
    @BindView(R.id.msg_code_ev)
    EditText msgCodeEv;
    @BindView(R.id.msg_code_lay)
    LinearLayout msgCodeLay;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.no_more_view)
    NestedScrollView noMoreView;
    /**
     * Assigned on each successful SMS-code response and null before that, which is why onDestroy
     * checks it before cancelling.
     */
    private Countdown countdown;
    /**
     * The form strings are re-read from the fields on each sendSms or confirm call; thpinfo comes
     * only from a successful SMS-code response and stays null until then.
     */
    private String type, nameStr, idCardStr, cardNumStr, phoneStr, msgCodeStr, month, thpinfo;
    private int year;

    /**
     * Only index 0 is filled, for the card-number field.
     */
    private AddSpaceTextWatcher[] asEditTexts = new AddSpaceTextWatcher[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_cash_card);
        // Must follow setContentView, because binding looks up every @BindView id in the inflated
        // layout and throws if one is missing.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void onDestroy() {
        if (countdown != null) {
            // Stops the timer so its callbacks no longer restyle btnSendSms after the activity is
            // gone.
            countdown.cancel();
        }
        super.onDestroy();
    }


    @Override
    protected void initViews() {
        baseTitleTxt.setText("绑定储蓄卡");
        // The launching intent must carry extras, since getExtras returns null otherwise and this
        // line throws; the value is sent as accttype and is part of both signatures.
        type = getIntent().getExtras().getString("type");
        // sendSms and confirm both remove spaces from this field's text, so spacing shown while
        // typing never reaches the server.
        asEditTexts[0] = new AddSpaceTextWatcher(bankNumEv, 23);
        asEditTexts[0].setSpaceType(AddSpaceTextWatcher.SpaceType.bankCardNumberType);
        bankNumEv.setText(bankNumEv.getText().toString());

    }


    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Reached through the view binding's click listeners; the id picks closing, requesting a code
     * or confirming.
     */
    @OnClick({R.id.base_back_img, R.id.btn_send_sms, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.btn_send_sms:
                sendSms();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }

    /**
     * Checks name, ID number, phone and SMS code in that order; the first empty one gets a prompt
     * and nothing is sent. The card number has its spaces removed, so "1234 5678" is sent and
     * signed as "12345678".
     */
    private void confirm() {
        nameStr = nameEv.getText().toString();
        idCardStr = idCardEv.getText().toString();
        cardNumStr = bankNumEv.getText().toString().replaceAll(" ", "");
        phoneStr = phoneEv.getText().toString();
        msgCodeStr = msgCodeEv.getText().toString();
        if (TextUtils.isEmpty(nameStr)) {
            toast("请输入持卡人姓名");
        } else if (TextUtils.isEmpty(idCardStr)) {
            toast("请输入身份证号");
        } else if (TextUtils.isEmpty(phoneStr)) {
            toast("请输入银行预留手机号");
        } else if (TextUtils.isEmpty(msgCodeStr)) {
            toast("请输入短信验证码");
        } else {
            // Checked before the loading indicator is shown, so a tap while offline only shows a
            // toast and leaves the screen usable.
            if (!ConsUtils.isNetworkConnected(context)) {
                toast(getString(R.string.str_no_network));
            } else {
                showloading(true);
                Request<String>
                        request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/allinpay/agreeconfirm", RequestMethod.POST);
                request.add("acctname", nameStr);
                request.add("accttype", type);
                request.add("bank_card", cardNumStr);
                request.add(PostData.client, PostData.android);
                request.add("id_number", idCardStr);
                request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
                request.add("mobile", phoneStr);
                request.add("smscode", msgCodeStr);
                // If confirm runs before any successful SMS-code response, thpinfo is null and
                // string concatenation puts the text "null" into the signed string below.
                request.add("thpinfo", thpinfo);
                // Signature: MD5 over all parameter values in order, followed by the shared key
                request.add(PostData.sign, MD5.GetMD5Code(nameStr + type + cardNumStr + PostData.android + idCardStr + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + phoneStr + msgCodeStr + thpinfo + PostData.key));
                // 10 * 1000 ms gives 10 seconds each for connecting and for reading.
                request.setConnectTimeout(10 * 1000);
                request.setReadTimeout(10 * 1000);
                // The what value passed here is the one onSucceed compares against to pick the
                // bind-confirmation branch.
                requestQueue.add(NetWorkAddress.BIND_CREIT_CARD_CODE, request, onResponseListener);
            }
        }
    }

    /**
     * Same checks as confirm without the SMS code, because this request is what asks for that
     * code.
     */
    private void sendSms() {
        nameStr = nameEv.getText().toString();
        idCardStr = idCardEv.getText().toString();
        cardNumStr = bankNumEv.getText().toString().replaceAll(" ", "");
        phoneStr = phoneEv.getText().toString();

        if (TextUtils.isEmpty(nameStr)) {
            toast("请输入持卡人姓名");
        } else if (TextUtils.isEmpty(idCardStr)) {
            toast("请输入身份证号");
        } else if (TextUtils.isEmpty(phoneStr)) {
            toast("请输入银行预留手机号");
        } else {
            if (!ConsUtils.isNetworkConnected(context)) {
                toast(getString(R.string.str_no_network));
            } else {
                showloading(true);
                Request<String>
                        request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/allinpay/agreeapply", RequestMethod.POST);
                request.add("acctname", nameStr);
                request.add("accttype", type);
                request.add("bank_card", cardNumStr);
                request.add(PostData.client, PostData.android);
                request.add("id_number", idCardStr);
                request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
                request.add("mobile", phoneStr);
                // The signed string covers only the parameters sent here, so it leaves out smscode
                // and thpinfo.
                request.add(PostData.sign, MD5.GetMD5Code(nameStr + type + cardNumStr + PostData.android + idCardStr + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + phoneStr + PostData.key));
                request.setConnectTimeout(10 * 1000);
                request.setReadTimeout(10 * 1000);
                // Queued with the SMS-code what value, which routes the response to the first
                // branch of onSucceed.
                requestQueue.add(NetWorkAddress.BIND_CARD_SMS_CODE, request, onResponseListener);
            }
        }
    }

    // 111: SMS code request, 112: bind confirmation
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        // Nothing happens here, because the loading indicator was already shown before the request
        // was queued.
        @Override
        public void onStart(int what) {

        }

        // Handles only HTTP 200 bodies; any other status just hides the loading indicator and
        // shows nothing.
        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.BIND_CARD_SMS_CODE) {
                hideloadings();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    // On a "success" result, getData must be non-null because thpinfo is read from
                    // it a few lines below.
                    BindMsgEntity common = json.fromJson(response.get().toString(), BindMsgEntity.class);
                    Log.i("response:", response.get());
                    if ("success".equals(common.getResult())) {
                        // 60 * 1000 ms in total with 1000 ms ticks, so the button counts down
                        // about once a second for one minute.
                        countdown = new BindCashCardActivity.Countdown(60 * 1000, 1000);
                        countdown.start();
                        // Kept for confirm, which both sends and signs it.
                        thpinfo = common.getData().getThpinfo();
                        toast(common.getMsg());
                    } else {
                        // For any result other than "success", the server's msg is shown in a
                        // one-button dialog whose confirm callback is empty.
                        final DialogOneButton dialogOneButton = new DialogOneButton(BindCashCardActivity.this, new DialogOneButton.onChooseListener() {
                            @Override
                            public void onConfirm() {
                            }
                        });
                        dialogOneButton.setBtnStr("确定");
                        dialogOneButton.setChooseMStr(common.getMsg());
                        dialogOneButton.show();
                    }
                }
            } else if (what == NetWorkAddress.BIND_CREIT_CARD_CODE) {
                hideloadings();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    BindSuccess common = json.fromJson(response.get().toString(), BindSuccess.class);
                    Log.i("response:", response.get());
                    if ("success".equals(common.getResult())) {
                        toast(common.getMsg());
                        // The activity finishes after starting the card list, so going back does
                        // not return to the filled-in form.
                        IntentUtils.goBindCardListActivity(BindCashCardActivity.this);
                        finish();
                    } else {
                        final DialogOneButton dialogOneButton = new DialogOneButton(BindCashCardActivity.this, new DialogOneButton.onChooseListener() {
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

        // A failed request shows no message; it only hides the loading indicator.
        @Override
        public void onFailed(int what, Response<String> response) {

            hideloadings();
        }

        // Runs after both success and failure, so the loading indicator is hidden on every path,
        // including non-200 responses.
        @Override
        public void onFinish(int what) {

            hideloadings();
        }
    };

    /**
     * While counting, it disables and restyles btnSendSms, and it restores the button when time
     * runs out. It touches the enclosing activity's views, which is why onDestroy cancels it.
     */
    class Countdown extends CountDownTimer {
        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnSendSms.setBackgroundResource(R.drawable.bg_brand);
            btnSendSms.setTextColor(getResources().getColor(R.color.white));
            // Setting a background can replace the view's padding with the drawable's, so padding
            // is set again afterwards: 5dp left and right, 8dp top and bottom.
            btnSendSms.setPadding(ToolsHelper.dp2px(BindCashCardActivity.this, 5), ToolsHelper.dp2px(BindCashCardActivity.this, 8), ToolsHelper.dp2px(BindCashCardActivity.this, 5), ToolsHelper.dp2px(BindCashCardActivity.this, 8));
            btnSendSms.setText(MyjChineseConvertor.GetjChineseConvertor(BindCashCardActivity.this, "重新获取"));
            // Sending is enabled again only once the whole countdown has run.
            btnSendSms.setClickable(true);
        }

        @Override
        public void onTick(long l) {
            // Set again on every tick, so the button stays unclickable for the whole minute.
            btnSendSms.setClickable(false);
            btnSendSms.setBackgroundResource(R.drawable.btn_bg_code);
            btnSendSms.setTextColor(getResources().getColor(R.color.red_press));
            btnSendSms.setPadding(ToolsHelper.dp2px(BindCashCardActivity.this, 5), ToolsHelper.dp2px(BindCashCardActivity.this, 8), ToolsHelper.dp2px(BindCashCardActivity.this, 5), ToolsHelper.dp2px(BindCashCardActivity.this, 8));
            // Integer division truncates, so 42700 ms left shows 42 followed by the converted
            // suffix text.
            btnSendSms.setText(l / 1000 + MyjChineseConvertor.GetjChineseConvertor(BindCashCardActivity.this, "秒后重新获取"));
        }
    }
}
