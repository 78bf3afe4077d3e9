/*
 * Shows the tracking details for one shipment. The tracking number and carrier name come from the
 * launching Intent's extras and are shown at once, then a Retrofit call fetches the tracking
 * entries. onCreate runs initViews before initEvents, and initViews starts the request before the
 * RecyclerView gets its first adapter. The response arrives later on the main thread, appends its
 * entries to dataList and attaches a new AnotherAdapter over that same list. The back button
 * finishes the activity through onClick.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.adapter.AnotherAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.WuliModel;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WuliuActivity extends BaseActivity {


    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.te_wu_1)
    TextView te_wu_1;
    @BindView(R.id.te_wu_2)
    TextView te_wu_2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AnotherAdapter adapter;
    /**
     * Backing list shared by every AnotherAdapter this activity creates; entries are only ever
     * appended to it, never removed.
     */
    private List<WuliModel.DataBean.ResultTextBean> dataList = new ArrayList<>();
    /**
     * Launching intent, kept so its extras "logi_no", "logi_name" and "logi_corp" can be read.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuliu);
        ButterKnife.bind(this);

        initViews();
        initEvents();
    }


    @Override
    protected void initViews() {
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        // Compound drawables need explicit bounds; without setBounds the back icon would not be
        // drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this, "物流信息"));
        imag_button_close.setVisibility(View.VISIBLE);

        intent = getIntent();
        te_wu_1.setText("物流单号：" + intent.getStringExtra("logi_no"));
        te_wu_2.setText("物流名称：" + intent.getStringExtra("logi_name"));

        // The request starts before the adapter is set. The callback is delivered on the main
        // thread after initViews has returned, and it builds its own adapter.
        logisearch(intent.getStringExtra("logi_corp"), intent.getStringExtra("logi_no"));


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnotherAdapter(dataList, this);
        recyclerView.setAdapter(adapter);

    }

    private void logisearch(String logi_corp, String logi_no) {
        // With no connection only a toast is shown and the list stays empty.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            if (ConsUtils.isNetworkConnected(context)) {
                showloading(true);
                // sign is the MD5 of client, the literal "true", carrier code, tracking number,
                // user id, mobile and PostData.key, concatenated in the same order as the
                // arguments. The network call runs on the io scheduler and results are observed on
                // the main thread so the views can be updated.
                RetrofitManager.builder().wuLiuList(PostData.android, "true", logi_corp, logi_no, SharePreferencesUtil.getStr(this, "USER_ID"), SharePreferencesUtil.getStr(this, "USER_MOBILE"),
                        MD5.GetMD5Code(PostData.android + "true" + logi_corp + logi_no + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<WuliModel>() {
                            @Override
                            public void call(WuliModel orderGet) {
                                // Dismisses the loading indicator on the success path; the error
                                // path below does the same.
                                hideloadings();
                                // Appends the result_text entries, so a second response would add
                                // to the entries already shown.
                                dataList.addAll(orderGet.getData().getResult_text());

                                adapter = new AnotherAdapter(dataList, WuliuActivity.this);
                                recyclerView.setAdapter(adapter);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                hideloadings();
                                // Any error, from the network or from parsing, ends here with a
                                // generic toast, and the list is left as it was.
                                Toast.makeText(WuliuActivity.this, "网络出错了!", Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                Toast.makeText(this, "网络出错了!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        // Only the back button is registered in initEvents, so it is the only id handled.
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }


}
