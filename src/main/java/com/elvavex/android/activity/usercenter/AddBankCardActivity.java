/*
 * Screen for adding or updating a withdrawal account: a bank card in the default mode, or a single
 * wabao code when ConsUtils.isTaiwan() is true. onCreate binds the views, fills the fields from
 * intent extras, and posts a request for the bank list, which feeds the autocomplete bank-name
 * field. The SMS button posts to smsvcode using the stored PHONE value and, on success, starts a
 * 60-second countdown that locks the button. Submitting validates the fields locally, then posts a
 * signed save request. All four requests share one listener, which routes each reply by its what
 * id and closes the screen when a save returns "success".
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.BankListEntity;
import com.elvavex.android.activity.util.SearchAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.Sendsms;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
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

public class AddBankCardActivity extends BaseActivity {
	/**
	 * Each ButterKnife field stays null until ButterKnife.bind(this) runs in onCreate.
	 */
	@BindView(R.id.te_sendmessage_title)
	TextView te_sendmessage_title;
	@BindView(R.id.imag_button_close)
	Button imag_button_close;
	@BindView(R.id.code_txt)
	TextView codeTxt;
	@BindView(R.id.btn_send_sms)
	Button btn_send_sms;
	@BindView(R.id.ed_bank_card)
	EditText ed_bank_card;
	@BindView(R.id.ed_bank_name)
	AutoCompleteTextView ed_bank_name;
	/**
	 * Label of the card-number field; Taiwan mode renames it to the wabao code label.
	 */
	@BindView(R.id.te_bank_card)
	TextView mTvBankCard;

	@BindView(R.id.ed_bank_card_user)
	EditText ed_bank_card_user;
	@BindView(R.id.ed_bank_card_pwd)
	EditText ed_bank_card_pwd;
	/**
	 * Sent as bank_sub_name and also concatenated into the savetxinfo sign.
	 */
	@BindView(R.id.ed_bank_name_switch)
	EditText ed_bank_name_switch;
	/**
	 * Confirmation field; both modes require it to equal ed_bank_card_pwd after trimming.
	 */
	@BindView(R.id.ed_bank_card_pwd_ago)
	EditText ed_bank_card_pwd_ago;
	@BindView(R.id.ed_sms_code)
	EditText ed_sms_code;
	@BindView(R.id.btn_add)
	Button btn_add;

	/**
	 * Both rows are hidden in Taiwan mode, so checkData's bank-name and holder checks never apply
	 * there.
	 */
	@BindView(R.id.re_add_bank_1)
	LinearLayout rlBankName;
	@BindView(R.id.re_add_bank_3)
	LinearLayout rlBankUserName;

	/**
	 * Stays null until an SMS request succeeds, hence the null check in onDestroy.
	 */
	Countdown countdown;
	Intent intent;
	/**
	 * These extras are read once in initViews to prefill fields and are not read again.
	 */
	String bankName;
	String wabao;
	String bankNumber;
	String bankUserName;
	String bankUserNameSwitch;

	Sendsms smsCodeData;

	/**
	 * Filled by the bank-list response; addAll appends, so each further successful response would
	 * add its entries again.
	 */
	private List<String> bankList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_bank_card);
		// Must run before initViews, which dereferences the bound fields.
		ButterKnife.bind(this);
		initViews();
		initEvents();
		// Runs without the network check that the other request methods perform.
		initBanks();
	}

	@Override
	protected void initViews() {
		imag_button_close.setVisibility(View.VISIBLE);
		Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
		// setCompoundDrawables draws a drawable using its own bounds, so without setBounds the
		// icon would have zero size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
		imag_button_close.setCompoundDrawables(drawable, null, null, null); //画在左边

		intent = getIntent();
		wabao = intent.getStringExtra("wabao");
		bankName = intent.getStringExtra("bankName");
		bankNumber = intent.getStringExtra("number");
		bankUserName = intent.getStringExtra("name");
		bankUserNameSwitch = intent.getStringExtra("bankNameSwitch");

		// In Taiwan mode the title shows "update" when a wabao extra is non-empty and "add"
		// otherwise, and the card field is reused for the wabao code.
		if (ConsUtils.isTaiwan()) {
			if (!TextUtils.isEmpty(wabao)) {
				te_sendmessage_title.setText(R.string.str_wabao_update);
			} else {
				te_sendmessage_title.setText(R.string.str_wabao_add);
			}
			mTvBankCard.setText(R.string.str_wabao_code);
			btn_add.setText(R.string.str_wabao_add);
			ed_bank_card.setHint(R.string.hit_wabao_code);
			ed_bank_card.setText(wabao);
			rlBankName.setVisibility(View.GONE);
			rlBankUserName.setVisibility(View.GONE);
		} else {
			te_sendmessage_title.setText(R.string.str_my_bank_title);
			ed_bank_name.setText(bankName);
			ed_bank_card.setText(bankNumber);
			ed_bank_card_user.setText(bankUserName);
		}
		// Registered here rather than in initEvents; all three buttons share this activity's
		// onClick.
		btn_add.setOnClickListener(this);
		// Runs in both modes, although the server receives this field only through savetxinfo.
		ed_bank_name_switch.setText(bankUserNameSwitch);
		codeTxt.setText(MyjChineseConvertor.GetjChineseConvertor("验证码   "));
	}

	@Override
	protected void initEvents() {
		imag_button_close.setOnClickListener(this);
		btn_send_sms.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_add: // 提交
				if (ConsUtils.isTaiwan()) {
					// Checks run in order and only the first failure is toasted: the code must be
					// at least 4 trimmed characters, both passwords at least 6 and equal, and the
					// SMS code non-empty. For example, "123" stops at the first check.
					if (TextUtils.isEmpty(ed_bank_card.getText().toString().trim()) || ed_bank_card.getText().toString().trim().length() < 4) {
						toast(getString(R.string.hit_str_bank_card));
					} else if (TextUtils.isEmpty(ed_bank_card_pwd.getText().toString().trim()) || ed_bank_card_pwd.getText().toString().trim().length() < 6) {
						toast(getString(R.string.hit_str_bank_card_user_pwd));
					} else if (TextUtils.isEmpty(ed_bank_card_pwd_ago.getText().toString().trim()) || ed_bank_card_pwd_ago.getText().toString().trim().length() < 6) {
						toast(getString(R.string.hit_str_bank_card_user_pwd_ago));
					} else if (!ed_bank_card_pwd.getText().toString().trim().equals(ed_bank_card_pwd_ago.getText().toString().trim())) {
						toast(MyjChineseConvertor.GetjChineseConvertor(AddBankCardActivity.this, "两次输入密码不一致"));
					} else if (TextUtils.isEmpty(ed_sms_code.getText().toString().trim())) {
						toast(getString(R.string.hit_str_bank_card_user_sms));
					} else
						handlerTaiwanWaBao();
				} else
					checkData();
				break;
			case R.id.btn_send_sms:  // 验证码
				// The phone comes from shared preferences; if it is empty, the tap does nothing
				// and shows no message.
				if (!TextUtils.isEmpty(SharePreferencesUtil.getStr(AddBankCardActivity.this, "PHONE")))
					SendCode(SharePreferencesUtil.getStr(AddBankCardActivity.this, "PHONE"));
				break;
			case R.id.imag_button_close: // 关闭
				defaultFinish();
				break;
			default:
				break;
		}
	}

	/**
	 * 校验数据
	 */
	private void checkData() {
		// The first failing check wins: bank name non-empty, card at least 10 characters, holder
		// at least 2, both passwords at least 6 and equal, SMS code non-empty. A 9-digit card such
		// as "123456789" stops at the second check even if later fields are blank.
		if (TextUtils.isEmpty(ed_bank_name.getText().toString().trim())) {
			toast(getString(R.string.hit_str_bank_name));
		} else if (TextUtils.isEmpty(ed_bank_card.getText().toString().trim()) || ed_bank_card.getText().toString().trim().length() < 10) {
			toast(getString(R.string.hit_str_bank_card));
		} else if (TextUtils.isEmpty(ed_bank_card_user.getText().toString().trim()) || ed_bank_card_user.getText().toString().trim().length() < 2) {
			toast(getString(R.string.hit_str_bank_card_user));
		} else if (TextUtils.isEmpty(ed_bank_card_pwd.getText().toString().trim()) || ed_bank_card_pwd.getText().toString().trim().length() < 6) {
			toast(getString(R.string.hit_str_bank_card_user_pwd));
		} else if (TextUtils.isEmpty(ed_bank_card_pwd_ago.getText().toString().trim()) || ed_bank_card_pwd_ago.getText().toString().trim().length() < 6) {
			toast(getString(R.string.hit_str_bank_card_user_pwd_ago));
		} else if (!ed_bank_card_pwd.getText().toString().trim().equals(ed_bank_card_pwd_ago.getText().toString().trim())) {
			toast(MyjChineseConvertor.GetjChineseConvertor(AddBankCardActivity.this, "两次输入密码不一致"));
		} else if (TextUtils.isEmpty(ed_sms_code.getText().toString().trim())) {
			toast(getString(R.string.hit_str_bank_card_user_sms));
		} else {
			savetxinfo();
		}
	}

		/**
         * 验证码
         *
         * @param phone 手机号
         */
	private void SendCode(String phone) {
		if (!ConsUtils.isNetworkConnected(context)) {
			toast(getString(R.string.str_no_network));
		} else {
			// The sign is the MD5 of the client, mobile and type values followed by PostData.key,
			// in that order.
			Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/passport/smsvcode", RequestMethod.POST);
			request.add(PostData.client, PostData.android);
			request.add(PostData.mobile, phone);
			request.add(PostData.sign, MD5.GetMD5Code(PostData.android + phone + PostData.type_register + PostData.key));
			request.add(PostData.type, PostData.type_register);
			request.setConnectTimeout(10000);
			request.setReadTimeout(10000);
			// This what id is what routes the reply to the SMS branch of onSucceed.
			requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_SEND_SMS, request, onResponseListener);
		}
	}


	private void handlerTaiwanWaBao() {
		if (!ConsUtils.isNetworkConnected(context)) {
			toast(getString(R.string.str_no_network));
		} else {
			Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/savewabaoinfo", RequestMethod.POST);
			request.add(PostData.client, PostData.android);                       // 前端标识
			request.add(PostData.mbtxpwd, ed_bank_card_pwd.getText().toString().trim());           // 提现密码
			request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));      // 会员ID
			// The memtoken parameter carries the value stored under the USER_MOBILE preference.
			request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));   // 会员memToken
			// Concatenation order is client, password, USER_ID, USER_MOBILE, SMS code, wabao code,
			// then key; this differs from the order in which the parameters are added.
			request.add(PostData.sign, MD5.GetMD5Code(PostData.android + ed_bank_card_pwd.getText().toString().trim() +
					SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") +
					ed_sms_code.getText().toString().trim() + ed_bank_card.getText().toString().trim() + PostData.key));// 签名
			request.add(PostData.vcode, ed_sms_code.getText().toString().trim());               // 短信验证码
			request.add(PostData.wabao, ed_bank_card.getText().toString().trim());
			request.setConnectTimeout(10 * 1000);
			request.setReadTimeout(10 * 1000);
			requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_SAVE_WABAO, request, onResponseListener);
		}
	}

	/**
	 * 保存提现信息
	 */
	private void savetxinfo() {
		if (!ConsUtils.isNetworkConnected(context)) {
			toast(getString(R.string.str_no_network));
		} else {
			Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/savetxinfo", RequestMethod.POST);
			request.add(PostData.bank_accname, ed_bank_card_user.getText().toString().trim());            // 会员姓名
			request.add(PostData.bank_card, ed_bank_card.getText().toString().trim());                    // 银行账号
			request.add(PostData.bank_name, ed_bank_name.getText().toString().trim());                    // 银行名称
			// These two keys are literals rather than PostData constants; the literal "true" sent
			// as is_check_bank is also concatenated into the sign below.
			request.add("bank_sub_name", ed_bank_name_switch.getText().toString().trim());
			request.add(PostData.client, PostData.android);                                               // 前端标识
			request.add("is_check_bank", "true");                                                         // 是否验证银行
			request.add(PostData.mbtxpwd, ed_bank_card_pwd.getText().toString().trim());                  // 提现密码
			request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));                // 会员ID
			request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));             // 会员memToken
			// Order is holder, card, bank name, sub name, client, "true", password, USER_ID,
			// USER_MOBILE, SMS code, then key.
			request.add(PostData.sign, MD5.GetMD5Code(ed_bank_card_user.getText().toString().trim() + ed_bank_card.getText().toString().trim()
					+ ed_bank_name.getText().toString().trim() + ed_bank_name_switch.getText().toString().trim() + PostData.android + "true" + ed_bank_card_pwd.getText().toString().trim() +
					SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + ed_sms_code.getText().toString().trim() + PostData.key));  // 签名
			request.add(PostData.vcode, ed_sms_code.getText().toString().trim());                         // 短信验证码
			request.setConnectTimeout(10 * 1000);
			request.setReadTimeout(10 * 1000);
			// Handled in onSucceed, which finishes the screen when the result is "success".
			requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_SAVE_TX_INFO, request, onResponseListener);
		}
	}

	/**
	 * Locks the SMS button while it ticks and unlocks it when it finishes; it is created with
	 * 60000 ms and a 1000 ms interval.
	 */
	class Countdown extends CountDownTimer {

		public Countdown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			btn_send_sms.setBackgroundResource(R.drawable.btn_bg_code);
			btn_send_sms.setTextColor(getResources().getColor(R.color.red_press));
			btn_send_sms.setText(MyjChineseConvertor.GetjChineseConvertor(AddBankCardActivity.this, "点击可重新获取"));
			btn_send_sms.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// CountDownTimer calls onTick right after start, so the button is locked at once
			// rather than after the first second.
			btn_send_sms.setClickable(false);
			btn_send_sms.setBackgroundResource(R.drawable.btn_bg_code);
			btn_send_sms.setTextColor(getResources().getColor(R.color.red_press));
			// Integer division truncates; 59400 ms remaining shows as 59.
			btn_send_sms.setText(millisUntilFinished / 1000 + MyjChineseConvertor.GetjChineseConvertor(AddBankCardActivity.this, "秒后重新获取"));
		}
	}

	/**
	 * One listener serves every request; the what id passed to requestQueue.add selects the
	 * branch.
	 */
	private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {

		@Override
		public void onStart(int what) {
			// isFinishing guards against showing a dialog on an activity that is closing.
			if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
				mWaitDialog.show();
			}
		}

		@Override
		public void onFinish(int what) {
			// This runs after success and failure alike, so the dialog is dismissed whatever the
			// outcome.
			if (mWaitDialog != null && mWaitDialog.isShowing()) {
				mWaitDialog.dismiss();
			}
		}

		@Override
		public void onSucceed(int what, Response<String> response) {
			// Each branch acts only on HTTP 200; any other code gets no message, and only
			// onFinish's dismissal happens.
			if (what == NetWorkAddress.NETWORk_ADDRESS_SEND_SMS) {
				int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
				if (responseCode == 200) {
					Log.e("code", response.get().toString());
					smsCodeData = json.fromJson(response.get().toString(), Sendsms.class);
					// The constant is on the left, so a null result falls through to the toast
					// instead of throwing.
					if ("success".equals(smsCodeData.getResult())) {
						countdown = new Countdown(60000, 1000);
						countdown.start();
					} else {
						toast(MyjChineseConvertor.GetjChineseConvertor(AddBankCardActivity.this, smsCodeData.getMsg()));
					}
				}
			} else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_SAVE_TX_INFO) {// 保存提现信息
				int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
				EZLogger.i("resoopnse:", response.get().toString());
				if (responseCode == 200) {
					Common mUserLoginData = json.fromJson(response.get().toString(), Common.class);
					if ("success".equals(mUserLoginData.getResult())) {//	成功了
						defaultFinish();
					} else
						toast(MyjChineseConvertor.GetjChineseConvertor(AddBankCardActivity.this, mUserLoginData.getMsg()));
				}
			} else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_SAVE_WABAO) {
				int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
				if (responseCode == 200) {
					Common mUserLoginData = json.fromJson(response.get().toString(), Common.class);
					if ("success".equals(mUserLoginData.getResult())) {//	成功了
						defaultFinish();
					} else
						toast(MyjChineseConvertor.GetjChineseConvertor(AddBankCardActivity.this, mUserLoginData.getMsg()));
				}
			} else if (what == NetWorkAddress.NEWWORK_BANK_LIST) { // 银行列表
				int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
				if (responseCode == 200) {
					EZLogger.i("response:", response.get().toString());
					BankListEntity bank = json.fromJson(response.get().toString(), BankListEntity.class);
					if ("success".equals(bank.getResult())) {
						bankList.addAll(bank.getData());
						// Rebuilt from the whole list each time, so the dropdown reflects
						// everything appended so far.
						SearchAdapter<String> adapter = new SearchAdapter<>(AddBankCardActivity.this, R.layout.bank_item, bankList, -1);
						ed_bank_name.setAdapter(adapter);
					}
				}
			}
		}

		@Override
		public void onFailed(int what, Response<String> response) {
			// Every branch, including the final else, only dismisses the wait dialog; no error is
			// shown to the user.
			Exception exception = response.getException();
			if (exception instanceof NetworkError) {// 请检查手机网络
				if (mWaitDialog != null && mWaitDialog.isShowing()) {
					mWaitDialog.dismiss();
				}
			} else if (exception instanceof TimeoutError) {// 请求超时
				if (mWaitDialog != null && mWaitDialog.isShowing()) {
					mWaitDialog.dismiss();
				}
			} else if (exception instanceof UnKnownHostError) {// 找不到服务器
				if (mWaitDialog != null && mWaitDialog.isShowing()) {
					mWaitDialog.dismiss();
				}
			} else if (exception instanceof URLError) {// URL是错的
				if (mWaitDialog != null && mWaitDialog.isShowing()) {
					mWaitDialog.dismiss();
				}
			} else if (exception instanceof NotFoundCacheError) {// 没有缓存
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
	};

	/**
	 * 初始化银行列表
	 */
	private void initBanks() {
		Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/bankslist", RequestMethod.POST);
		request.add(PostData.client, PostData.android);
		request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
		request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
		// The sign is the MD5 of client, USER_ID, USER_MOBILE and key, matching the parameters
		// sent.
		request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") +
				SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key));
		request.setConnectTimeout(10 * 1000);
		request.setReadTimeout(10 * 1000);
		requestQueue.add(NetWorkAddress.NEWWORK_BANK_LIST, request, onResponseListener);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops any pending ticks from updating the button after the activity is
		// destroyed.
		if (countdown != null) {
			countdown.cancel();
		}
		super.onDestroy();
	}
}
