/*
 * Hosts a WebView that shows the page named by the launching intent, with a progress bar and a
 * title taken from the page. Extras are read in initViews, then initEvents installs both clients
 * and loads the page, so the first load already reports to them. Back presses, from the key or the
 * header image, step back through web history unless the page was opened with isInit. The WebView
 * is stopped and destroyed when the activity goes.
 */
package com.elvavex.android.widget;

import android.content.Intent;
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

import java.nio.charset.Charset;

/**
 * 网页容器，由 H5Helper 打开：extra url（H5Helper.PARAM_URL）加载网页，body（PARAM_BODY）有值时以 POST 提交，
 * html（PARAM_HTML）加载本地页面；isInit 为 true 时返回键直接关闭页面，reload 为 true 时回到本页重新加载。
 */
public class H5Activity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.h5_progress)
    ProgressBar h5Progress;
    @BindView(R.id.h5_web_view)
    WebView h5WebView;

    /**
     * Read from the intent in initViews; goBack uses it to skip web history, and onRestart uses
     * reload to refresh the page.
     */
    private boolean isInit;
    private boolean reload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must finish before initViews touches
        // the WebView.
        setContentView(R.layout.activity_h5);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        isInit = intent.getBooleanExtra("isInit", false);
        reload = intent.getBooleanExtra("reload", false);
        WebSettings webSettings = h5WebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport with overview mode fits the page to the screen width; zoom works by pinch
        // with the on-screen controls hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
    }

    @Override
    protected void initEvents() {
        h5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
                    // Returning false lets the WebView load http, https and file links itself.
                    return false;
                }
                // tel:, mailto: and app schemes go to whatever app handles them
                try {
                    // Any other scheme is handed to the system; if no app takes it, the exception
                    // is logged and the link is dropped, and returning true keeps the WebView from
                    // trying to load it.
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                h5Progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bar shows from page start to page finish, while onProgressChanged moves it
                // through 0 to 100.
                h5Progress.setVisibility(View.GONE);
            }
        });
        h5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                h5Progress.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles, and titles starting with "http", leave the header text as it was.
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    baseTitleTxt.setText(title);
                }
            }
        });
        // Runs after both clients are set, so the first load's callbacks reach them.
        loadPage();
    }

    private void loadPage() {
        Intent intent = getIntent();
        String url = H5Helper.getUrl(intent);
        String body = H5Helper.getBody(intent);
        String html = H5Helper.getHtml(intent);
        // The first match wins: url with a non-null body posts the body as UTF-8 bytes, even an
        // empty body; url alone is a plain load; otherwise html is loaded. With none of them set,
        // nothing loads.
        if (!TextUtils.isEmpty(url) && body != null) {
            h5WebView.postUrl(url, body.getBytes(Charset.forName("UTF-8")));
        } else if (!TextUtils.isEmpty(url)) {
            h5WebView.loadUrl(url);
        } else if (!TextUtils.isEmpty(html)) {
            h5WebView.loadUrl(html);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back from being stopped, so with reload set the
        // page refreshes each time the user returns to it.
        if (reload) {
            h5WebView.reload();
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
        // The hardware back key takes the same path as the header back image.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // With isInit the web history is ignored, and the first back press leaves.
        if (!isInit && h5WebView.canGoBack()) {
            h5WebView.goBack();
        } else {
            defaultFinish();
        }
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the WebView destroyed before the activity's own teardown; the
        // view must not be used after destroy.
        h5WebView.stopLoading();
        h5WebView.destroy();
        super.onDestroy();
    }
}
