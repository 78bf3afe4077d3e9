/*
 * Shows the shop service agreement in a WebView with a fixed title and a close button that
 * finishes the activity. onCreate sets the layout and binds the views first, then calls initViews
 * and initEvents, so both work on fields that are already bound.
 */
package com.elvavex.android.activity.web;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 类描述：商城协议
 */
public class ShopXyActivity extends BaseActivity {

	@BindView(R.id.recharge_rul_web_view)
	WebView recharge_rul_web_view;

	@BindView(R.id.te_sendmessage_title)
	TextView te_sendmessage_title;

	@BindView(R.id.imag_button_close)
	Button imag_button_close;

	Intent intent;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		ButterKnife.bind(this);
		initViews();
		initEvents();
	}



	@Override
	protected void initViews() {
		te_sendmessage_title.setText("示例商店服务协议");
		imag_button_close.setVisibility(View.VISIBLE);
		Drawable nav_up=getResources().getDrawable(R.mipmap.image_break);
		// The drawable needs bounds before setCompoundDrawables, which draws it at those bounds;
		// here they are its minimum width and height.
		nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
		// 设置图片在文字的哪个方向
		imag_button_close.setCompoundDrawables(nav_up, null, null, null);
	}

	@Override
	protected void initEvents() {
		// This button's clicks reach onClick below.
		imag_button_close.setOnClickListener(this);
		WebSettings webSettings = recharge_rul_web_view.getSettings();
		// 设置与Js交互的权限
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		//设置插件支持
		webSettings.setPluginState(WebSettings.PluginState.ON);

		webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小

		//其他细节操作
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存
		webSettings.setAppCacheEnabled(true);
		webSettings.setDomStorageEnabled(true);
		// The size given is 1024 × 1024 × 8 = 8,388,608 bytes.
		webSettings.setAppCacheMaxSize(1024*1024*8);//设置缓冲大小，8M
		// LOAD_NO_CACHE is set twice and stays in force, so the page is loaded from the network on
		// each visit.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		//显示控制插件
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);

		String url = "http://backend.example/shopxy.html";
		recharge_rul_web_view.loadUrl(url);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Only the close id finishes the screen; other ids do nothing.
			case R.id.imag_button_close:
				defaultFinish();
				break;

			default:
				break;
		}
	}

}
