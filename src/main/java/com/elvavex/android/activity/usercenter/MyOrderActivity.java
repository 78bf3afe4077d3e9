/*
 * Shows a user's orders in a two-page ViewPager. Page 0 is an online-order fragment and page 1 is
 * an offline-order fragment, and both are given the "filter" string from the launching Intent.
 * Tapping a tab label or swiping changes the page, and the page-change listener recolors the two
 * labels so only the selected one is highlighted. The activity registers with the default EventBus
 * in initViews and unregisters in onDestroy.
 */
package com.elvavex.android.activity.usercenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.event.OrderEvent;
import com.elvavex.android.frament.OrderOfflineFragment;
import com.elvavex.android.frament.OrderOnLineFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
* 个人订单界面
* */
public class MyOrderActivity extends BaseActivity {


    ImageView backImg;
    TextView orderOnlineTxt;
    TextView orderDownLineTxt;
    ViewPager mViewPager;

    /**
     * Backs the adapter, whose getItem and getCount read this list, so it must be filled before
     * setAdapter runs; index 0 is online and index 1 is offline.
     */
    List<Fragment> mFragmentList;
    protected OrderViewPageAdapter mAdapter;
    /**
     * Copied unchanged into both fragments' argument bundles under the key "filter".
     */
    private String filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        initViews();
        initEvents();
    }

    @Subscribe
    public void onEvent(OrderEvent event) {
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        backImg = (ImageView) findViewById(R.id.back_img);
        orderOnlineTxt = (TextView) findViewById(R.id.order_online_txt);
        orderDownLineTxt = (TextView) findViewById(R.id.order_down_line);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        // Requires the launching Intent to carry extras, since getExtras() returns null when there
        // are none and this call would then throw.
        filter = this.getIntent().getExtras().getString("filter");
        mFragmentList = new ArrayList<>();
        //在线的
        OrderOnLineFragment online = new OrderOnLineFragment();
        Bundle onlineBundle = new Bundle();
        onlineBundle.putString("user_online", "user_online");
        onlineBundle.putString("filter", filter);
        online.setArguments(onlineBundle);
        mFragmentList.add(online);
        //线下的
        OrderOfflineFragment Offline = new OrderOfflineFragment();
        Bundle OfflineBundle = new Bundle();
        OfflineBundle.putString("user_offline", "user_offline");
        OfflineBundle.putString("filter", filter);
        Offline.setArguments(OfflineBundle);
        mFragmentList.add(Offline);

        // On a fresh activity the field is null here, so a new adapter is always created.
        if (mAdapter == null) {
            mAdapter = new OrderViewPageAdapter(getSupportFragmentManager());
        }
        mViewPager.setAdapter(mAdapter);
        // A limit of 2 covers both pages, so neither fragment's view is torn down while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        // The pager starts on page 0, so the online label is highlighted before any page change
        // fires.
        stateonline();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow mFragmentList order; with two pages no other value reaches this
                // switch.
                switch (position) {
                    case 0:
                        stateonline();
                        break;
                    case 1:
                        statedownline();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Clicks are handled in onClick. A label tap calls setCurrentItem, which fires
        // onPageSelected when the page changes, so labels are recolored by the same path as a
        // swipe.
        backImg.setOnClickListener(this);
        orderOnlineTxt.setOnClickListener(this);
        orderDownLineTxt.setOnClickListener(this);

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Highlights the online label and resets the offline one; statedownline does the reverse,
     * keeping exactly one label highlighted.
     */
    private void stateonline() {
        orderOnlineTxt.setTextColor(getResources().getColor(R.color.new_color_pp));
        orderDownLineTxt.setTextColor(getResources().getColor(R.color.text_color_normal_333));
    }

    private void statedownline() {

        orderDownLineTxt.setTextColor(getResources().getColor(R.color.new_color_pp));
        orderOnlineTxt.setTextColor(getResources().getColor(R.color.text_color_normal_333));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img://返回
                finish();
                break;
            case R.id.order_online_txt:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.order_down_line:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * 适配器
     */
    private class OrderViewPageAdapter extends FragmentPagerAdapter {

        public OrderViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the prebuilt instances from the list instead of creating new ones;
         * FragmentPagerAdapter asks only when its FragmentManager holds no fragment for that
         * position yet.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

}
