/*
 * Shows gold detail records on two swipeable pages: one fragment is built for PostData.in and one
 * for PostData.out, and two header buttons jump to a page and change colour to mark the current
 * one. onCreate binds views, creates the LocalActivityManager, sets up the title and back button,
 * wires clicks and then builds the pager. initViews and initEvents use the bound fields, so
 * ButterKnife.bind must run before them. The adapter serves fragments from a list filled in
 * initViewPager, and a page-change listener recolours the header buttons as the pager scrolls.
 */
package com.elvavex.android.activity;

import android.app.LocalActivityManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.frament.GoldDetailFragment;
import com.elvavex.android.frament.GoldDetailFragmentOut;

import java.util.ArrayList;
import java.util.List;

public class GoldDetailsActivty extends BaseActivity {


    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.main_img1)
    Button main_img1;
    @BindView(R.id.btn_view_top_send)
    Button rightBtn;
    @BindView(R.id.main_img2)
    Button main_img2;
    private LocalActivityManager manager;
    /**
     * List position is page index: 0 is the in-records fragment and 1 is the out-records one. The
     * adapter holds this same list, and onClick and the scroll listener rely on that order.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    FragmentManager mFragmentManager;
    private String dateType = "all";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_detail);
        ButterKnife.bind(this);
        // Created with single-activity mode on and then given the saved state, so it follows this
        // activity's create step.
        manager = new LocalActivityManager(this, true);
        manager.dispatchCreate(savedInstanceState);
        initViews();
        initEvents();
        initViewPager();

    }

    public void initViewPager() {
        Fragment chat = GoldDetailFragment.newInstance(PostData.in);
        Fragment friend = GoldDetailFragmentOut.newInstance(PostData.out);

        mFragmentList.add(chat);
        mFragmentList.add(friend);
        mFragmentManager = getSupportFragmentManager();

        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager,
                mFragmentList);
        mViewPager.addOnPageChangeListener(new ViewPagetOnPagerChangedLisenter());
        mViewPager.setAdapter(mViewPagerFragmentAdapter);
        // With two pages, a limit of 2 keeps both fragments alive, so swiping back does not
        // rebuild the other list.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void initViews() {

        te_sendmessage_title.setText("GOLD明细");

        imag_button_close.setVisibility(View.VISIBLE);
        // setCompoundDrawables uses the drawable's bounds as they are, so they are set to its
        // minimum size first; with empty bounds the icon would not appear.
        Drawable img = getResources().getDrawable(R.mipmap.image_break);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        imag_button_close.setCompoundDrawables(img, null, null, null);

    }

    @Override
    protected void initEvents() {
        // Each of these buttons is routed to onClick below, which tells them apart by view id.
        imag_button_close.setOnClickListener(this);
        main_img1.setOnClickListener(this);
        main_img2.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;

            case R.id.main_img1:

                // Index 0 is the in-records fragment and index 1 the out-records one, following
                // the order of mFragmentList.
                mViewPager.setCurrentItem(0);

                break;
            case R.id.main_img2:

                mViewPager.setCurrentItem(1);

                break;

        }
    }

    /**
     * FragmentPagerAdapter keeps each created fragment in the FragmentManager and calls getItem
     * only when a page's fragment is not there yet, so the list entries are used when each page is
     * first shown.
     */
    public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> mList = new ArrayList<Fragment>();

        public ViewPagerFragmentAdapter(FragmentManager fm,
                                        List<Fragment> list) {
            super(fm);
            // The list is shared, not copied, so later changes to mFragmentList are seen here,
            // though the pager only reacts after notifyDataSetChanged.
            this.mList = list;
        }

        @Override
        public Fragment getItem(int position) {

            // The pager only asks for positions from 0 to getCount() minus 1, so each request maps
            // to a list entry.
            return mList.get(position);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of a NullPointerException.
            return mList != null ? mList.size() : 0;
        }

    }


    /**
     * viewpager 的切换事件的监听
     *
     */
    class ViewPagetOnPagerChangedLisenter implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @SuppressWarnings("deprecation")
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            // ViewPager reports the index of the leftmost visible page on every scroll frame.
            // During a drag from page 0 to page 1, the first button therefore stays red until page
            // 1 fully settles.
            switch (position) {
                case 0:
                    // The active tab uses the new_red colour resource and the other tab plain
                    // black. getColor(int) is the deprecated form, which is why the warning is
                    // suppressed.
                    main_img1.setTextColor(getResources().getColor(R.color.new_red));
                    main_img2.setTextColor(Color.rgb(0, 0, 0));
                    break;
                case 1:
                    main_img1.setTextColor(Color.rgb(0, 0, 0));
                    main_img2.setTextColor(getResources().getColor(R.color.new_red));
                    break;
            }
        }

        @Override
        public void onPageSelected(int position) {

            if (position == 0) {
                GoldDetailFragment.newInstance(PostData.in);
            } else {
                GoldDetailFragment.newInstance(PostData.out);
            }
        }
    }

}
