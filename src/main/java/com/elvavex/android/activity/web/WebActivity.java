/*
 * Displays the page whose address arrives in the intent extra "url" in a WebView. A progress bar
 * is visible while a page loads, and the bar title is taken from the page title. Both the back
 * image and the hardware back key step back through the WebView's history, finishing the activity
 * only when no history is left. onCreate binds the views before initViews and initEvents, which
 * use the bound fields.
 */
package com.elvavex.android.activity.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;

/**
 * 通用网页：加载 extra "url"，标题取网页标题。
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.web_progress)
    ProgressBar webProgress;
    @BindView(R.id.web_web_view)
    WebView webWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_activity);
        // Must run before initViews and initEvents, since both dereference the bound fields.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        WebSettings webSettings = webWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // DOM storage lets pages that use localStorage or sessionStorage run.
        webSettings.setDomStorageEnabled(true);
        // A wide viewport plus overview mode lays a page out at its own width and then zooms out
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportZoom(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    protected void initEvents() {
        webWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself, so navigation stays in
                // this screen and builds back history.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown at each page start and hidden on finish; onProgressChanged fills it in
                // between.
                webProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webProgress.setVisibility(View.GONE);
            }
        });
        webWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webProgress.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles starting with "http" are skipped so that an address is never shown as the
                // title; the bar then keeps its previous text.
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    baseTitleTxt.setText(title);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        // With no url extra, nothing loads and the screen stays blank.
        if (!TextUtils.isEmpty(url)) {
            webWebView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.base_back_img)
    public void onViewClicked() {
        goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so it walks page history first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by the back image and the back key.
     */
    private void goBack() {
        if (webWebView.canGoBack()) {
            webWebView.goBack();
        } else {
            defaultFinish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops loading and destroys the WebView before the base class tears down, so no page
        // keeps running after the screen closes.
        webWebView.stopLoading();
        webWebView.destroy();
        super.onDestroy();
    }
}
