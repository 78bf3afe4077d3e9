/*
 * Shows the balance the server returns as cur_mbcoin, above two paged lists from
 * CalculateForceFragment: one built with PostData.in, the other with PostData.out. initViews fills
 * mFragmentList before attaching the adapter, because the adapter reads its pages and count
 * straight from that list. initEvents then loads the balance with a request signed with the id and
 * token saved at login. Swiping the pager and tapping a header both go through changeText, so the
 * highlighted header follows the visible page.
 */
package com.elvavex.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.frament.CalculateForceFragment;
import com.elvavex.android.model.Mbtxapply;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @类描述: 我的算力
 */
public class MyCalculateForceActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.force_value_tv)
    TextView forceValueTv;
    @BindView(R.id.recharge_detail_tv)
    TextView rechargeDetailTv;
    @BindView(R.id.recharge_line)
    TextView rechargeLine;
    @BindView(R.id.income_rv)
    LinearLayout incomeRv;
    @BindView(R.id.out_detail_tv)
    TextView outDetailTv;
    @BindView(R.id.out_line)
    TextView outLine;
    @BindView(R.id.out_rv)
    LinearLayout outRv;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Page order is fixed by insertion order: index 0 is the PostData.in list and index 1 the
     * PostData.out list, matching the switch cases below.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    protected OrderViewPageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_calculate_the_force);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("算力");
        //初始化Fragment
        CalculateForceFragment incomeFragment = CalculateForceFragment.newInstance(PostData.in);
        mFragmentList.add(incomeFragment);
        CalculateForceFragment outFragment = CalculateForceFragment.newInstance(PostData.out);
        mFragmentList.add(outFragment);
        // The adapter is created only once and always reads the same list.
        if (mAdapter == null) {
            mAdapter = new OrderViewPageAdapter(getSupportFragmentManager());
        }
        mViewPager.setAdapter(mAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either list.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist with two pages, so no other case is needed.
                switch (position) {
                    case 0:
                        changeText(rechargeDetailTv, rechargeLine, outDetailTv, outLine);
                        break;
                    case 1:
                        changeText(outDetailTv, outLine, rechargeDetailTv, rechargeLine);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initEvents() {
        getCalculateList();
    }

    private void getCalculateList() {
        // The signature is the MD5 of PostData.android, the saved USER_ID, the saved USER_MOBILE
        // token and PostData.key, joined in that order. The first three are also sent as plain
        // parameters.
        RetrofitManager.builder().getSl(PostData.android, SharePreferencesUtil.getStr(this, "USER_ID"), SharePreferencesUtil.getStr(this, "USER_MOBILE"),
                MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Mbtxapply>() {
            @Override
            public void call(Mbtxapply entity) {
                EZLogger.i("Mbtxapply:", entity.toString());
                if ("success".equals(entity.getResult())) {
                    // Only a "success" result updates the balance; otherwise the server's message
                    // is shown and the previous text stays.
                    forceValueTv.setText(entity.getData().getCur_mbcoin());
                } else {
                    toast(entity.getMsg());
                }
                // Called on both the response and the error path, so a loading indicator is
                // dismissed whatever the outcome.
                hideloadings();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                EZLogger.i("Mbtxapply:", String.valueOf(throwable));
                toast("网络请求失败");
                hideloadings();
            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    @OnClick({R.id.base_back_img, R.id.income_rv, R.id.out_rv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.income_rv:
                changeText(rechargeDetailTv, rechargeLine, outDetailTv, outLine);
                // A header tap restyles the headers and also moves the pager; when the page
                // actually changes, onPageSelected applies the same styling again.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.out_rv:
                changeText(outDetailTv, outLine, rechargeDetailTv, rechargeLine);
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    private void changeText(TextView onetv, TextView oneLine, TextView twoTv, TextView twoLine) {
        // The first pair becomes the highlighted header. The second pair's underline is set
        // INVISIBLE rather than GONE, so it keeps its space and the headers do not shift.
        onetv.setTextColor(getResources().getColor(R.color.new_color_pp));
        oneLine.setVisibility(View.VISIBLE);
        twoTv.setTextColor(getResources().getColor(R.color.text_color_normal_333));
        twoLine.setVisibility(View.INVISIBLE);
    }

    private class OrderViewPageAdapter extends FragmentPagerAdapter {

        public OrderViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // No bounds check is done here: the pager only asks for positions from 0 to getCount()
            // - 1.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

}
