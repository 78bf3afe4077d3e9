/*
 * Shows a swipeable guide of three pages, built from parallel arrays of backgrounds, titles and
 * texts, with one indicator dot per page. initViews inflates every page once into the pages list
 * and creates the dots list with the same indexes, then hands the pages to GuideAdapter. showPage
 * is called for the first page and again on every page change. It dims the dots that are not
 * selected and switches between the skip link and the start button. Both of those buttons call
 * goNext, which opens the next screen and closes the guide.
 */
package com.elvavex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.MainActivity;
import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.ToolsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：第一次打开程序时由 WelcomeActivitys 打开（“firstapp”标记已由它写好）。
 * 最后一页的“立即体验”或“跳过”进入登录页（没有保存的用户）或首页。
 */
public class AndyViewPagerActivity extends BaseActivity {

    @BindView(R.id.guide_view_pager)
    ViewPager guideViewPager;
    @BindView(R.id.guide_skip_tv)
    TextView guideSkipTv;
    @BindView(R.id.guide_start_btn)
    Button guideStartBtn;
    @BindView(R.id.guide_dot_lay)
    LinearLayout guideDotLay;

    private static final int[] PAGE_BGS = {R.drawable.screens_guide_page_1, R.drawable.screens_guide_page_2,
            R.drawable.screens_guide_page_3};
    private static final String[] PAGE_TITLES = {"精选好物", "附近商家", "我的钱包"};
    private static final String[] PAGE_TEXTS = {"品质商品 放心购买", "到店消费 轻松支付", "算力 收益 一目了然"};

    /**
     * pages and dots share indexes: entry i of each belongs to guide page i.
     */
    private List<View> pages = new ArrayList<>();
    private List<View> dots = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_andy_view_pager);
        // Binding has to come before initViews and initEvents because both use the bound views.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < PAGE_BGS.length; i++) {
            // Inflated with the pager as parent, for its layout params, but not attached.
            // GuideAdapter attaches the page later.
            View page = inflater.inflate(R.layout.item_andy_view_pager, guideViewPager, false);
            page.setBackgroundResource(PAGE_BGS[i]);
            ImageView img = (ImageView) page.findViewById(R.id.guide_page_img);
            // Title and text pass through MyjChineseConvertor.GetjChineseConvertor before they are
            // shown, like the button labels below.
            img.setImageResource(R.mipmap.ic_launcher);
            ((TextView) page.findViewById(R.id.guide_page_title)).setText(MyjChineseConvertor.GetjChineseConvertor(this, PAGE_TITLES[i]));
            ((TextView) page.findViewById(R.id.guide_page_text)).setText(MyjChineseConvertor.GetjChineseConvertor(this, PAGE_TEXTS[i]));
            pages.add(page);

            View dot = new View(this);
            // Each dot is 8 dp square, with half its size as left and right margin, which puts 8
            // dp between dots.
            int size = ToolsHelper.dp2px(this, 8);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.screens_guide_dot);
            guideDotLay.addView(dot);
            dots.add(dot);
        }
        guideSkipTv.setText(MyjChineseConvertor.GetjChineseConvertor(this, "跳过"));
        guideStartBtn.setText(MyjChineseConvertor.GetjChineseConvertor(this, "立即体验"));
        guideViewPager.setAdapter(new GuideAdapter());
        // Setting an adapter does not fire onPageSelected for the first page, so the first page's
        // button and dot state is applied here directly.
        showPage(0);
    }

    @Override
    protected void initEvents() {
        guideViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Both skip and start lead to the same place.
     */
    @OnClick({R.id.guide_skip_tv, R.id.guide_start_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guide_skip_tv:
            case R.id.guide_start_btn:
                goNext();
                break;
        }
    }

    private void showPage(int position) {
        // The start button goes INVISIBLE and keeps its space, while the skip link goes GONE. Only
        // the last page shows the start button. The selected dot is fully opaque and the others
        // are 40% opaque.
        boolean last = position == pages.size() - 1;
        guideStartBtn.setVisibility(last ? View.VISIBLE : View.INVISIBLE);
        guideSkipTv.setVisibility(last ? View.GONE : View.VISIBLE);
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    /**
     * Same choice as the splash makes after the first run: no stored user → log in, else home.
     */
    private void goNext() {
        Intent intent;
        if (TextUtils.isEmpty(SharePreferencesUtil.getStr(this, "USER_ID"))) {
            intent = new Intent(AndyViewPagerActivity.this, LogActivity.class);
        } else {
            intent = new Intent(AndyViewPagerActivity.this, MainActivity.class);
        }
        startActivity(intent);
        // finish() takes the guide off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    /**
     * Serves the views that initViews built instead of inflating new ones. destroyItem detaches a
     * page so instantiateItem can add that same view again later. isViewFromObject compares by
     * identity because each page's key is the view itself.
     */
    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
