/*
 * Shows a GOLD balance from the launching Intent above a two-page ViewPager holding a
 * GoldDetailFragment and a GoldDetailFragmentOut, plus a button that opens the GOLD transfer
 * screen. onCreate binds the views and then runs initViews, which builds the fragment list,
 * installs an adapter that reads that list, and registers a page listener. Tab-row clicks and
 * swipes both call changeText, so the highlighted label and underline follow the visible page.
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
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.frament.GoldDetailFragment;
import com.elvavex.android.frament.GoldDetailFragmentOut;
import com.elvavex.android.model.GetUserinfo;
import com.elvavex.android.model.RedPackage;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.widget.DrawableCenterTextView;

import java.util.ArrayList;
import java.util.List;

public class MyGoldNewActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.income_rv)
    LinearLayout incomeRv;
    @BindView(R.id.out_line)
    TextView outLine;
    @BindView(R.id.out_rv)
    LinearLayout outRv;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.recharge_detail_tv)
    TextView rechargeDetailTv;
    @BindView(R.id.recharge_line)
    TextView rechargeLine;
    @BindView(R.id.out_detail_tv)
    TextView outDetailTv;
    @BindView(R.id.gold_value_tv)
    TextView goldValueTv;

    @BindView(R.id.gold_translate_tv)
    DrawableCenterTextView gold_translate_tv;
    GetUserinfo get_userinfo;
    RedPackage redPackage;
    protected OrderViewPageAdapter mAdapter;
    private String wallte;
    /**
     * Created with the activity, so it is empty but non-null when initViews adds pages. Index 0
     * holds the GoldDetailFragment and index 1 the GoldDetailFragmentOut, matching the income_rv
     * and out_rv tabs.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gold_new);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("GOLD");
        // Requires a "gold" string extra; with no extras at all, getExtras() returns null and this
        // throws.
        goldValueTv.setText(getIntent().getExtras().getString("gold"));
        // Each page is built by its class's newInstance factory with a PostData constant, and the
        // adapter only hands out these instances.
        Fragment chat = GoldDetailFragment.newInstance(PostData.in);
        Fragment friend = GoldDetailFragmentOut.newInstance(PostData.out);
        mFragmentList.add(chat);
        mFragmentList.add(friend);
        // mAdapter is always null on first creation, so a new adapter is built every time here.
        if (mAdapter == null) {
            mAdapter = new OrderViewPageAdapter(getSupportFragmentManager());
        }
        mViewPager.setAdapter(mAdapter);
        // With two pages, a limit of 2 keeps both alive, so switching tabs never rebuilds either
        // fragment.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        changeText(rechargeDetailTv, rechargeLine,outDetailTv, outLine);
                        break;
                    case 1:
                        changeText(outDetailTv,outLine, rechargeDetailTv,rechargeLine);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View arg0) {

    }

    @Override
    protected void initEvents() {

    }


    private class OrderViewPageAdapter extends FragmentPagerAdapter {

        public OrderViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the instance created in initViews; positions 0 and 1 are the only valid
            // ones.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

    }

    /**
     * Two-tab form of the highlight: the first pair gets the accent colour and a visible
     * underline, and the second gets the normal colour and an INVISIBLE underline that keeps its
     * space.
     */
    private void changeText(TextView onetv, TextView oneLine, TextView twoTv, TextView twoLine) {
        onetv.setTextColor(getResources().getColor(R.color.new_color_pp));
        oneLine.setVisibility(View.VISIBLE);

        twoTv.setTextColor(getResources().getColor(R.color.text_color_normal_333));
        twoLine.setVisibility(View.INVISIBLE);

    }


    @OnClick({R.id.base_back_img, R.id.income_rv, R.id.out_rv,R.id.gold_translate_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.gold_translate_tv:
                IntentUtils.goGoldTranslateActivity(this);
                break;
            case R.id.income_rv:
                // The highlight is applied first and then the pager moves; onPageSelected
                // reapplies the same highlight only if the page actually changes.
                changeText(rechargeDetailTv, rechargeLine,outDetailTv, outLine);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.out_rv:
                changeText(outDetailTv, outLine,rechargeDetailTv, rechargeLine);
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

}
