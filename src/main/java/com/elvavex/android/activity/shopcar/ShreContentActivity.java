/*
 * Shows a share-settings screen whose picture, nickname and share text arrive as Intent extras;
 * the user edits the text and the share button posts it to the editshop endpoint. onCreate sets
 * the layout and binds the views. It then runs initViews, which reads the type and shop_id extras
 * into fields, and initEvents, which fills the views and wires the clicks. A non-blank edit goes
 * through editshop, which builds a signed POST and queues it on requestQueue. onResponseListener
 * shows the wait dialog on start and closes the screen on a "success" result; otherwise it toasts
 * the server's message or a failure text.
 */
package com.elvavex.android.activity.shopcar;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.ToolsHelper;
import com.elvavex.android.utils.WaitDialog;
import com.elvavex.android.view.icon.CircleImageView;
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

public class ShreContentActivity extends BaseActivity {

	@BindView(R.id.te_sendmessage_title)
	TextView te_sendmessage_title;
	@BindView(R.id.imag_button_close)
	Button imag_button_close;
	@BindView(R.id.te_user_title)
	TextView te_user_title;
	@BindView(R.id.ed_share_contern)
	EditText ed_share_contern;
	@BindView(R.id.btn_share)
	Button btn_share;
	/**
	 * Kept from initViews so initEvents can read the remaining extras; initViews must therefore
	 * run first.
	 */
	Intent intent;
	/**
	 * Value of the "type" extra, sent as the field parameter and used in the signature; null if
	 * the extra is missing.
	 */
	String field;
	String shopId;
	@BindView(R.id.image_circle)
	CircleImageView image_circle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pans the window so the focused share text box stays visible above the soft keyboard.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_shre_content);
		// Must follow setContentView so the views exist, and must come before initViews, which
		// uses the bound fields.
		ButterKnife.bind(this);
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		imag_button_close.setVisibility(View.VISIBLE);
		Drawable drawable= getResources().getDrawable(R.mipmap.image_break);
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
		// minimum size first; with zero bounds the icon would not appear.
		drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
		imag_button_close.setCompoundDrawables(drawable, null, null, null);
		te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this,"分享设置"));
		intent=getIntent();
		field=intent.getStringExtra("type");
		shopId=intent.getStringExtra("shop_id");
	}

	@Override
	protected void initEvents() {
		imag_button_close.setOnClickListener(this);
		Glide.with(this).load(intent.getStringExtra("pic")).into(image_circle);
		Glide.with(this).load(intent.getStringExtra("pic")).placeholder(R.mipmap.ic_launcher).into(image_circle);
		Glide.with(this).load(intent.getStringExtra("pic")).error(R.mipmap.ic_launcher).into(image_circle);
		te_user_title.setText(intent.getStringExtra("nickname"));
		ed_share_contern.setText(intent.getStringExtra("share_content"));
		btn_share.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imag_button_close:
				// Hides the keyboard for the share text box before the activity closes.
				ToolsHelper.hideInput(ShreContentActivity.this, ed_share_contern);
				defaultFinish();
				break;
			case R.id.btn_share:
				// Blank or whitespace-only text sends nothing; otherwise the trimmed text is sent,
				// so "  hi " goes out as "hi".
				if (!TextUtils.isEmpty(ed_share_contern.getText().toString().trim())){
					editshop(ed_share_contern.getText().toString().trim());
				}
				break;
			default:
				break;
		}
	}
	private void editshop(String value) {
		// Without a connection only a toast is shown and no request is made.
		if (!ConsUtils.isNetworkConnected(context)){
			toast(getString(R.string.str_no_network));
		}else {
			// A fresh dialog for each request; onStart shows it, and onFinish or onFailed
			// dismisses it.
			mWaitDialog=new WaitDialog(this);
			Request<String> request= NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/editshop", RequestMethod.POST);
			request.add(PostData.client,PostData.android);
			request.add(PostData.field,field);
			request.add(PostData.member_id,SharePreferencesUtil.getStr(this,"USER_ID"));
			request.add(PostData.memtoken, SharePreferencesUtil.getStr(this,"USER_MOBILE"));
			request.add(PostData.shop_id,shopId);
			// signature: MD5 over the request values in order, followed by the shared key
			request.add(PostData.sign, MD5.GetMD5Code(PostData.android+field+ SharePreferencesUtil.getStr(this,"USER_ID")+SharePreferencesUtil.getStr(this,"USER_MOBILE")+shopId+value+PostData.key));
			// Added after sign here, but value still sits between shop_id and the key in the
			// signed string. Adding or reordering parameters means changing that concatenation to
			// match.
			request.add(PostData.value,value);
			// Connect and read each allow 10000 ms, that is 10 seconds.
			request.setConnectTimeout(10000);
			request.setReadTimeout(10000);
			// The what code lets the shared listener tell this request's responses apart.
			requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ED_SHOP, request, onResponseListener);
		}
	}
	private OnResponseListener<String> onResponseListener=new OnResponseListener<String>() {
		@Override
		public void onSucceed(int what, Response<String> response) {
			if (what==NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ED_SHOP){
				// Responses with any other HTTP code are ignored without a message.
				if (response.getHeaders().getResponseCode()==200){
					Common modelData=json.fromJson(response.get().toString(),Common.class);
					// The comparison starts from the literal, so a missing result falls to the
					// else branch and shows msg instead of throwing.
					if ("success".equals(modelData.getResult())){
						defaultFinish();
					}else {
						toast(MyjChineseConvertor.GetjChineseConvertor(ShreContentActivity.this,modelData.getMsg()));
					}
				}
			}
		}
		@Override
		public void onStart(int what) {
			// Skips showing when the activity is already finishing, so no dialog is attached to a
			// closing window.
			if (mWaitDialog!=null&&(!mWaitDialog.isShowing())&&(!isFinishing())){
				mWaitDialog.show();
			}
		}
		@Override
		public void onFinish(int what) {
			if (mWaitDialog!=null&&mWaitDialog.isShowing()){
				mWaitDialog.dismiss();
			}
		}
		@Override
		public void onFailed(int what, Response<String> response) {
			Exception exception = response.getException();
			// Every branch of this chain only dismisses the wait dialog; the exception type does
			// not change what the user sees.
			if (exception instanceof NetworkError) {
				if (mWaitDialog!=null&&mWaitDialog.isShowing()){
					mWaitDialog.dismiss();
				}
			} else if (exception instanceof TimeoutError) {
				if (mWaitDialog!=null&&mWaitDialog.isShowing()){
					mWaitDialog.dismiss();
				}
			} else if (exception instanceof UnKnownHostError) {
				if (mWaitDialog!=null&&mWaitDialog.isShowing()){
					mWaitDialog.dismiss();
				}
			} else if (exception instanceof URLError) {
				if (mWaitDialog!=null&&mWaitDialog.isShowing()){
					mWaitDialog.dismiss();
				}
			} else if (exception instanceof NotFoundCacheError) {
				if (mWaitDialog!=null&&mWaitDialog.isShowing()){
					mWaitDialog.dismiss();
				}
			} else if (exception instanceof ProtocolException) {
				if (mWaitDialog!=null&&mWaitDialog.isShowing()){
					mWaitDialog.dismiss();
				}
			} else if (exception instanceof ParseError) {
				if (mWaitDialog!=null&&mWaitDialog.isShowing()){
					mWaitDialog.dismiss();
				}
			} else {
				if (mWaitDialog!=null&&mWaitDialog.isShowing()){
					mWaitDialog.dismiss();
				}
			}
			// The failure text is shown only for this request's what code.
			if (what==NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ED_SHOP){
				toast(MyjChineseConvertor.GetjChineseConvertor(ShreContentActivity.this,"网络请求失败"));
			}
		}
	};
}
