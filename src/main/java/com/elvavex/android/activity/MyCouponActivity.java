/*
 * Shows a three-page coupon screen: a title bar, three tab labels each paired with an underline
 * view, and a ViewPager whose pages are three NoUseFragment instances that differ only in their
 * "type" argument. initViews fills mFragmentList before giving the pager an adapter that reads
 * that list directly, so the list is the single source of pages. Tab clicks and page swipes both
 * go through changeText, which highlights one label and underline and resets the other two,
 * keeping the tab row and the visible page in step.
 */
package com.elvavex.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.frament.NoUseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.no_use_tv)
    TextView noUseTv;
    @BindView(R.id.use_detail_tv)
    TextView useDetailTv;
    @BindView(R.id.out_tv)
    TextView outTv;
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.no_use_line)
    TextView noUseLine;
    @BindView(R.id.use_detail_line)
    TextView useDetailLine;
    @BindView(R.id.out_line)
    TextView outLine;
    protected OrderViewPageAdapter mAdapter;
    /**
     * Pages in display order, where index 0, 1 and 2 match the tabs noUseTv, useDetailTv and
     * outTv. The adapter reads this list live, so it must be filled before setAdapter runs.
     */
    List<Fragment> mFragmentList;

    @Override
    public void onClick(View arg0) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);
        // initViews must run after bind because it dereferences the bound views; calling it
        // earlier would throw a NullPointerException.
        initViews();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("优惠券");
        // Each page gets its own Bundle with a "type" string of "1", "2" or "3" in tab order;
        // sharing one Bundle would leave every fragment holding the last value written.
        mFragmentList = new ArrayList<>();
        NoUseFragment online = new NoUseFragment();
        Bundle onlineBundle = new Bundle();
        onlineBundle.putString("type", "1");
        online.setArguments(onlineBundle);
        mFragmentList.add(online);
        NoUseFragment Offline = new NoUseFragment();
        Bundle OfflineBundle = new Bundle();
        OfflineBundle.putString("type", "2");
        Offline.setArguments(OfflineBundle);
        mFragmentList.add(Offline);
        NoUseFragment out = new NoUseFragment();
        Bundle outBundle = new Bundle();
        outBundle.putString("type", "3");
        out.setArguments(outBundle);
        mFragmentList.add(out);
        // mAdapter is null on first creation, so a new adapter is always built here; the check
        // only matters if initViews ran a second time.
        if (mAdapter == null) {
            mAdapter = new OrderViewPageAdapter(getSupportFragmentManager());
        }
        mViewPager.setAdapter(mAdapter);
        // A limit of 3 is more than the two neighbours any of the three pages can have, so every
        // page stays attached and switching tabs never recreates a fragment.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with swipes. ViewPager does not report the
                // initial page through this callback, so the starting highlight comes from the
                // layout rather than from changeText.
                switch (position) {
                    case 0:
                        changeText(noUseTv, noUseLine, useDetailTv, useDetailLine, outTv, outLine);
                        break;
                    case 1:
                        changeText(useDetailTv, useDetailLine, noUseTv, noUseLine, outTv, outLine);
                        break;
                    case 2:
                        changeText(outTv, outLine, noUseTv, noUseLine, useDetailTv, useDetailLine);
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
    protected void initEvents() {

    }


    private class OrderViewPageAdapter extends FragmentPagerAdapter {

        public OrderViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for the position; FragmentPagerAdapter asks for it
            // only when no fragment for that position is already held by the FragmentManager.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Always three after initViews, so valid positions are 0 to 2, matching the switch
            // cases above.
            return mFragmentList.size();
        }

    }

    @OnClick({R.id.base_back_img, R.id.no_use_tv, R.id.out_tv, R.id.use_detail_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.no_use_tv:
                // The highlight is set at once, and then setCurrentItem moves the pager; if the
                // page actually changes, onPageSelected applies the same highlight again, which
                // has no further effect.
                changeText(noUseTv, noUseLine, useDetailTv, useDetailLine, outTv, outLine);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.out_tv:
                changeText(outTv, outLine, noUseTv, noUseLine, useDetailTv, useDetailLine);
                mViewPager.setCurrentItem(2);
                break;
            case R.id.use_detail_tv:
                changeText(useDetailTv, useDetailLine, noUseTv, noUseLine, outTv, outLine);
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * The first pair gets the accent colour and a visible underline, and the other two pairs get
     * the normal colour with INVISIBLE underlines that keep their space so the tab row doesn't
     * shift. For example, swiping to page 2 passes outTv/outLine first, so only the third tab
     * shows its underline.
     */
    private void changeText(TextView onetv, TextView oneLine, TextView twoTv, TextView twoLine, TextView threeTv, TextView threeLine) {
        onetv.setTextColor(getResources().getColor(R.color.new_color_pp));
        oneLine.setVisibility(View.VISIBLE);

        twoTv.setTextColor(getResources().getColor(R.color.text_color_normal_333));
        twoLine.setVisibility(View.INVISIBLE);

        threeTv.setTextColor(getResources().getColor(R.color.text_color_normal_333));
        threeLine.setVisibility(View.INVISIBLE);

    }
}
