/*
 * Shows a list of countries or regions fetched from the server and returns the chosen entry's area
 * code to the screen that started it. onCreate binds the views, then initViews reads the caller's
 * "type" extra and sets up an empty list. initEvents fires the fetch, and its result fills both
 * the adapter and mList. A click on a row finishes the activity with RESULT_OK and an Intent
 * carrying "area_code". The caller must pass type 1, 2 or 3 for a click to return anything.
 */
package com.elvavex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvavex.android.R;
import com.elvavex.android.activity.adapter.CountryAdapter;
import com.elvavex.android.activity.entity.CountryEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SelectCountryActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.country_rv)
    RecyclerView countryRv;

    private CountryAdapter mAdapter;
    /**
     * Mirrors the adapter's data so that a clicked position can be resolved to an entry. It starts
     * empty and is replaced by the same list object that is given to the adapter on success.
     */
    private List<CountryEntity.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Selects which result branch a row click takes; it is read once in initViews.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        // getExtras() must be non-null. getInt returns 0 when "type" is missing, and 0 falls to
        // the default branch below.
        type = getIntent().getExtras().getInt("type");
        baseTitleTxt.setText("常用国家/地区");
        countryRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows appear only after the fetch in initEvents succeeds.
        mAdapter = new CountryAdapter(null);
        countryRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The three branches differ only in the class named in the Intent. setResult hands
                // the Intent back to the caller as data, so only the "area_code" extra reaches it.
                // For any other type the click is ignored and the screen stays open.
                switch (type) {
                    case 1:
                        Intent intentL = new Intent(SelectCountryActivity.this,LogActivity.class);
                        // Appending "" turns the number into a String, e.g. 86 becomes "86", so
                        // the caller must read it as a string extra.
                        intentL.putExtra("area_code",mList.get(position).getNum()+"");
                        setResult(RESULT_OK, intentL);
                        finish();
                        break;
                    case 2:
                        Intent intent = new Intent(SelectCountryActivity.this,RegisterActivity.class);
                        intent.putExtra("area_code",mList.get(position).getNum()+"");
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case 3:
                        Intent intentPwd = new Intent(SelectCountryActivity.this,UserForgetPwdActivity.class);
                        intentPwd.putExtra("area_code",mList.get(position).getNum()+"");
                        setResult(RESULT_OK, intentPwd);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        showloading(true);
        // The signature is the MD5 of the client value followed by the shared key. The request
        // runs on an IO thread, and its result is delivered on the main thread so that the adapter
        // can be updated.
        RetrofitManager.builder().getCountryList( PostData.android,MD5.GetMD5Code(PostData.android + PostData.key) )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CountryEntity>() {
                    @Override public void call(CountryEntity entity) {
                        EZLogger.i("entity:", entity.toString());
                        // Any result other than "success" shows the server's message and leaves
                        // the list as it was; getResult() must be non-null here.
                        if (entity.getResult().equals("success")) {
                            mList = entity.getData().getList();
                            mAdapter.setNewData(entity.getData().getList());
                        }else {
                            toast(entity.getMsg());
                        }
                        // The loading indicator is hidden on every outcome: here after either
                        // branch, and in the error handler below.
                        hideloadings();
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        EZLogger.i("error:", String.valueOf(throwable));
                        toast("获取国家/地区列表失败");
                        hideloadings();
                    }
                });
    }

    @Override public void onClick(View view) {

    }

    /**
     * Bound to the back image; it closes the screen without setting a result.
     */
    @OnClick(R.id.base_back_img)
    public void onViewClicked() {
        finish();
    }
}
