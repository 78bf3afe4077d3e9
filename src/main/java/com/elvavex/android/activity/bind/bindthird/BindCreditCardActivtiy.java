/*
 * Runs a two-request flow to bind a credit card. sendSms validates the form and posts the card
 * data to request an SMS code. A successful reply stores thpinfo and starts a 60-second countdown
 * that locks the send button. confirm validates the same form, adds the typed SMS code and
 * thpinfo, and posts the binding. One listener sorts both replies by their what code. A successful
 * binding opens the bank card list and closes this screen, and any failure message is shown in a
 * one-button dialog.
 */
package com.elvavex.android.activity.bind.bindthird;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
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

import java.util.Calendar;
import java.util.Locale;

/**
 * 绑定信用卡（通联协议支付）：与储蓄卡相同的短信申请和确认，另加有效期（validdate，MMYY）和安全码（cvv2）。
 * extra "type" 是卡类型（"02" 信用卡）。
 */
public class BindCreditCardActivtiy extends BaseActivity {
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
    @BindView(R.id.bank_data_ev)
    TextView bankDataEv;
    @BindView(R.id.bank_data_lay)
    LinearLayout bankDataLay;
    @BindView(R.id.end_nun_ev)
    EditText endNunEv;
    @BindView(R.id.end_num_lay)
    LinearLayout endNumLay;
    @BindView(R.id.code_txt)
    TextView codeTxt;
    @BindView(R.id.phone_ev)
    EditText phone_ev;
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
     * Held so onDestroy can cancel it.
     */
    private Countdown countdown;
    /**
     * Form fields are copied here by readForm before each request, so both requests send the same
     * values. validdate is set only by the date picker, and thpinfo only by a successful SMS
     * reply.
     */
    private String type, nameStr, idCardStr, cardNumStr, validdate, cvv2, phoneStr, msgCodeStr, thpinfo;

    /**
     * Puts spaces into the card number as it is typed. readForm strips them again before sending.
     */
    private AddSpaceTextWatcher[] asEditTexts = new AddSpaceTextWatcher[1];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_credit_card);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText(MyjChineseConvertor.GetjChineseConvertor(this, "绑定信用卡"));
        // getExtras() returns null when the activity was started without extras, so this line
        // needs the starting Intent to carry "type".
        type = getIntent().getExtras().getString("type");
        asEditTexts[0] = new AddSpaceTextWatcher(bankNumEv, 23);
        asEditTexts[0].setSpaceType(AddSpaceTextWatcher.SpaceType.bankCardNumberType);
        // Setting the current text again runs the newly attached watcher over it.
        bankNumEv.setText(bankNumEv.getText().toString());
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * One handler for the back image, the validity field, the send button and the confirm button,
     * chosen by view id.
     */
    @OnClick({R.id.base_back_img, R.id.bank_data_ev, R.id.btn_send_sms, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.bank_data_ev:
                selectValidDate();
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
     * 选择卡面有效期（月/年），只用到月和年。
     */
    private void selectValidDate() {
        // The picker opens on the current year and month with day 1. Only month and year are kept.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence the + 1. The year is reduced mod 100 and
                // both parts are zero-padded to two digits. validdate is stored without a
                // separator, while the field shows month/year with a slash.
                String mm = String.format(Locale.US, "%02d", month + 1);
                String yy = String.format(Locale.US, "%02d", year % 100);
                validdate = mm + yy;
                bankDataEv.setText(mm + "/" + yy);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        dialog.show();
    }

    /**
     * Reads every input, then checks them in a fixed order. It shows a toast for the first empty
     * one and returns false, so only one problem is reported per tap. validdate is checked even
     * though no view is read for it, so the picker has to be used first.
     */
    private boolean readForm() {
        nameStr = nameEv.getText().toString();
        idCardStr = idCardEv.getText().toString();
        cardNumStr = bankNumEv.getText().toString().replaceAll(" ", "");
        cvv2 = endNunEv.getText().toString();
        phoneStr = phone_ev.getText().toString();
        if (TextUtils.isEmpty(nameStr)) {
            toast("请输入持卡人姓名");
        } else if (TextUtils.isEmpty(idCardStr)) {
            toast("请输入身份证号");
        } else if (TextUtils.isEmpty(cardNumStr)) {
            toast("请输入信用卡卡号");
        } else if (TextUtils.isEmpty(validdate)) {
            toast("请选择信用卡有效期");
        } else if (TextUtils.isEmpty(cvv2)) {
            toast("请输入信用卡安全码");
        } else if (TextUtils.isEmpty(phoneStr)) {
            toast("请输入银行预留手机号");
        } else {
            return true;
        }
        return false;
    }

    private void confirm() {
        if (!readForm()) {
            return;
        }
        // The SMS code is read only here, because sendSms does not send it.
        msgCodeStr = msgCodeEv.getText().toString();
        if (TextUtils.isEmpty(msgCodeStr)) {
            toast("请输入短信验证码");
        } else if (TextUtils.isEmpty(thpinfo)) {
            toast("请先获取短信验证码");
        } else if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // The loading indicator is hidden again in the listener's onSucceed, onFailed and
            // onFinish.
            showloading(true);
            Request<String>
                    request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/allinpay/agreeconfirm", RequestMethod.POST);
            request.add("acctname", nameStr);
            request.add("accttype", type);
            request.add("bank_card", cardNumStr);
            request.add(PostData.client, PostData.android);
            request.add("cvv2", cvv2);
            request.add("id_number", idCardStr);
            // Member id and token come from preferences stored under USER_ID and USER_MOBILE. The
            // same two values go into the signature below, so a change here must also be made
            // there.
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add("mobile", phoneStr);
            request.add("smscode", msgCodeStr);
            request.add("thpinfo", thpinfo);
            request.add("validdate", validdate);
            // Signature: MD5 over all parameter values in name order, followed by the shared key
            request.add(PostData.sign, MD5.GetMD5Code(nameStr + type + cardNumStr + PostData.android + cvv2 + idCardStr + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + phoneStr + msgCodeStr + thpinfo + validdate + PostData.key));
            // Both connect and read time out after 10 seconds, which ends in onFailed.
            request.setConnectTimeout(10 * 1000);
            request.setReadTimeout(10 * 1000);
            // The what code chooses the confirmation branch in onResponseListener.
            requestQueue.add(NetWorkAddress.BIND_CREIT_CARD_CODE, request, onResponseListener);
        }
    }

    private void sendSms() {
        if (!readForm()) {
            return;
        }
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
            request.add("cvv2", cvv2);
            request.add("id_number", idCardStr);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add("mobile", phoneStr);
            request.add("validdate", validdate);
            // The signature concatenates the sent values in the same order they are added, without
            // smscode and thpinfo since this request has neither. Adding, removing or reordering a
            // parameter means changing this string the same way.
            request.add(PostData.sign, MD5.GetMD5Code(nameStr + type + cardNumStr + PostData.android + cvv2 + idCardStr + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + phoneStr + validdate + PostData.key));
            request.setConnectTimeout(10 * 1000);
            request.setReadTimeout(10 * 1000);
            requestQueue.add(NetWorkAddress.BIND_CARD_SMS_CODE, request, onResponseListener);
        }
    }

    /**
     * Failure messages go to a dialog whose confirm action does nothing except close.
     */
    private void showMsg(String msg) {
        DialogOneButton dialogOneButton = new DialogOneButton(BindCreditCardActivtiy.this, new DialogOneButton.onChooseListener() {
            @Override
            public void onConfirm() {
            }
        });
        dialogOneButton.setBtnStr("确定");
        dialogOneButton.setChooseMStr(msg);
        dialogOneButton.show();
    }

    // 111: SMS code request, 112: bind confirmation
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            hideloadings();
            // A non-200 reply returns with no message, and loading was already hidden above.
            if (response.getHeaders().getResponseCode() != 200) {
                return;
            }
            Log.i("response:", response.get());
            if (what == NetWorkAddress.BIND_CARD_SMS_CODE) {
                BindMsgEntity common = json.fromJson(response.get(), BindMsgEntity.class);
                if ("success".equals(common.getResult())) {
                    // The countdown starts only after the server accepts the request: 60 seconds,
                    // ticking once per second.
                    countdown = new Countdown(60 * 1000, 1000);
                    countdown.start();
                    // Kept for confirm, which refuses to send without it.
                    thpinfo = common.getData().getThpinfo();
                    toast(common.getMsg());
                } else {
                    showMsg(common.getMsg());
                }
            } else if (what == NetWorkAddress.BIND_CREIT_CARD_CODE) {
                BindSuccess common = json.fromJson(response.get(), BindSuccess.class);
                if ("success".equals(common.getResult())) {
                    toast(common.getMsg());
                    // The list screen is opened before finish, so the user lands there instead of
                    // on the previous screen.
                    IntentUtils.goBindCardListActivity(BindCreditCardActivtiy.this);
                    finish();
                } else {
                    showMsg(common.getMsg());
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Failures hide the loading indicator without showing any message.
            hideloadings();
        }

        @Override
        public void onFinish(int what) {
            hideloadings();
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the button after the activity is gone.
        if (countdown != null) {
            countdown.cancel();
        }
        super.onDestroy();
    }

    /**
     * While running, onTick keeps the send button unclickable and shows the remaining seconds.
     * onFinish restores its look and makes it clickable again.
     */
    class Countdown extends CountDownTimer {
        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnSendSms.setBackgroundResource(R.drawable.bg_brand);
            btnSendSms.setTextColor(getResources().getColor(R.color.white));
            // Padding is set again after setBackgroundResource because a new background can
            // replace the view's padding with the drawable's own.
            btnSendSms.setPadding(ToolsHelper.dp2px(BindCreditCardActivtiy.this, 5), ToolsHelper.dp2px(BindCreditCardActivtiy.this, 8), ToolsHelper.dp2px(BindCreditCardActivtiy.this, 5), ToolsHelper.dp2px(BindCreditCardActivtiy.this, 8));
            btnSendSms.setText(MyjChineseConvertor.GetjChineseConvertor(BindCreditCardActivtiy.this, "重新获取"));
            btnSendSms.setClickable(true);
        }

        @Override
        public void onTick(long l) {
            btnSendSms.setClickable(false);
            btnSendSms.setBackgroundResource(R.drawable.btn_bg_code);
            btnSendSms.setTextColor(getResources().getColor(R.color.red_press));
            btnSendSms.setPadding(ToolsHelper.dp2px(BindCreditCardActivtiy.this, 5), ToolsHelper.dp2px(BindCreditCardActivtiy.this, 8), ToolsHelper.dp2px(BindCreditCardActivtiy.this, 5), ToolsHelper.dp2px(BindCreditCardActivtiy.this, 8));
            // l / 1000 is integer division that truncates, so a tick with 59,400 ms left shows 59.
            btnSendSms.setText(l / 1000 + MyjChineseConvertor.GetjChineseConvertor(BindCreditCardActivtiy.this, "秒后重新获取"));
        }
    }
}
