/*
 * Shows one article. The article_id extra from the launching Intent is sent in a signed POST, and
 * the reply's title and HTML content fill two text views. Closing the screen, by the back image or
 * the hardware back key, first opens MainActivity on tab 0 when the static
 * WelcomeActivitys.imgClick flag is set. onDestroy clears that flag.
 */
package com.elvavex.android.activity.shopcar;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvavex.android.MainActivity;
import com.elvavex.android.R;
import com.elvavex.android.activity.WelcomeActivitys;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ReleaseActivity extends BaseActivity{
    private TextView title;
    private TextView text;
    private String articleId;
    @Override
    protected void initViews() {
        title = (TextView) findViewById(R.id.title);
        text = (TextView) findViewById(R.id.release_text);
        findByData();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        // Read before initViews, because findByData, called from there, sends this id.
        articleId = getIntent().getStringExtra("article_id");
        initViews();
    }
    private void findByData(){
        final String  key = "YOUR_SIGN_KEY";
        final String client = "android";
        Map<String, String> params = new HashMap<>();
        params.put("client", client);
        params.put("article_id", articleId);
        // The sign is the MD5 of article id, client and key, concatenated in that order.
        params.put("sign", MD5.GetMD5Code(articleId+client+key));
        new OkHttpUtils(20);
        OkHttpUtils.postEnqueue("https://api.appserver.example/index.php/zapi/content/artinfo", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String jsonString = response.body().string();
                    JSONObject jsonObject = JSONObject.parseObject(jsonString);
                    boolean isTrue = TextUtils.equals(jsonObject.getString("result"), "success");
                    if (isTrue){
                        JSONObject object = jsonObject.getJSONObject("data");
                        final JSONObject json = object.getJSONObject("info");
                        // View updates are posted with runOnUiThread because views may only be
                        // touched on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                title.setText(json.getString("title"));
                                String content = json.getString("content");
                                // The content field holds HTML and is rendered as styled text.
                                text.setText(Html.fromHtml(content));
                            }
                        });

                    }else {
                        Log.e("进入详情","失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, params);

    }

    /**
     * 返回图标
     * @param view
     */
    public void backImg(View view){
        // When the flag is set, MainActivity is started with select_tab 0 before the screen
        // closes; otherwise the screen just closes.
        if (WelcomeActivitys.imgClick) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("select_tab", 0);
            startActivity(intent);
            finish();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared flag keeps a later ReleaseActivity from routing back to MainActivity
        // unless something sets the flag again.
        WelcomeActivitys.imgClick = false;
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is always consumed, on both down and up, so the default back handling never
        // runs. exitApp acts only on the first down event, not on repeats or the release.
        boolean b = false;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                b = true;
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getRepeatCount() == 0) {
                    exitApp();
                }
                break;
            default:
                b = super.dispatchKeyEvent(event);
        }
        return b;
    }
    /**
     * Applies the same routing as backImg, for the hardware back key.
     */
    private void exitApp() {
        if (WelcomeActivitys.imgClick) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("select_tab", 0);
            startActivity(intent);
            finish();
        }else {
            finish();
        }
    }
}
