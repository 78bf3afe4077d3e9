/*
 * Shows a list of image URLs as a picture carousel that turns endlessly, with an optional dot or
 * "current/total" indicator. When there are two or more pictures, setImages builds count + 2 pager
 * pages: a copy of the last picture comes before the first, and a copy of the first comes after
 * the last. The autoPlay runnable, posted on a main-thread handler, moves currentItem forward
 * every delayTime ms while playing is true. The page listener keeps currentItem in step with
 * swipes and, once scrolling settles, jumps without animation off the end copies. Touches, attach
 * and detach stop and restart the timer.
 */
package com.elvavex.android.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：a picture carousel over image URLs that turns by itself every delay time and goes round
 * endlessly. Style 1 shows dots, style 2 shows "current/total", 0 shows no indicator.
 * <p>
 * The pager holds the pictures with one extra copy at each end (last, 1..n, first); the positions
 * reported to OnBannerClickListener are the pager positions of the real pictures, 1..n, so the
 * picture index is position - 1.
 */
public class BannerView extends FrameLayout {

    /**
     * Values for setBannerStyle; applyStyle only checks for 1 and 2, so any other value hides both
     * indicators.
     */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;

    public interface OnBannerClickListener {
        void OnBannerClick(View view, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout dotsLayout;
    private final TextView numIndicator;
    /**
     * Bound to the main looper, so autoPlay runs on the UI thread that owns the pager.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> imageUrls = new ArrayList<>();
    private final List<ImageView> pages = new ArrayList<>();
    private int bannerStyle = CIRCLE_INDICATOR;
    private int delayTime = 2000;
    /**
     * Number of pictures, not pages; with 0 or 1 there are no end copies, no dots and no automatic
     * turning.
     */
    private int count;
    /**
     * Pager position of the current page: 1..count for real pictures, 0 or count + 1 for the end
     * copies.
     */
    private int currentItem;
    /**
     * Only startAutoPlay sets this true, and only for two or more pictures; autoPlay stops
     * rescheduling itself once it is false.
     */
    private boolean playing;
    private OnBannerClickListener onBannerClickListener;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && playing) {
                // Moves one page forward and wraps. With count = 3 the pages are 0..4: 1 becomes
                // 2, 2 becomes 3, 3 becomes 4 (the copy of the first picture, which the idle
                // handler then swaps for page 1), and 4 becomes 4 % 4 + 1 = 1.
                currentItem = currentItem % (count + 1) + 1;
                viewPager.setCurrentItem(currentItem, true);
                // Reposts itself, so a single post keeps the carousel turning until stopAutoPlay
                // removes it or playing turns false.
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        dotsLayout = new LinearLayout(context);
        dotsLayout.setOrientation(LinearLayout.HORIZONTAL);
        dotsLayout.setGravity(Gravity.CENTER);
        LayoutParams dotsParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        dotsParams.bottomMargin = dp(10);
        addView(dotsLayout, dotsParams);

        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        numIndicator.setPadding(dp(8), dp(2), dp(8), dp(2));
        GradientDrawable numBg = new GradientDrawable();
        numBg.setColor(0x80000000);
        numBg.setCornerRadius(dp(10));
        numIndicator.setBackground(numBg);
        LayoutParams numParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        numParams.rightMargin = dp(12);
        numParams.bottomMargin = dp(10);
        addView(numIndicator, numParams);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeping currentItem in step with swipes makes the next automatic turn start from
                // the page the user left.
                currentItem = position;
                showIndicator(toRealIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Waiting for the idle state lets the animated scroll onto a copy finish before
                // the silent jump.
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
                    // The copies at the ends are swapped for the real pages without animation.
                    if (currentItem == 0) {
                        // Page 0 shows the last picture, so it is swapped for its real page; with
                        // count = 3, page 0 becomes page 3.
                        currentItem = count;
                        viewPager.setCurrentItem(currentItem, false);
                    } else if (currentItem == count + 1) {
                        // Page count + 1 shows the first picture, so it is swapped for page 1.
                        currentItem = 1;
                        viewPager.setCurrentItem(currentItem, false);
                    }
                }
            }
        });
        // count is still 0 here, so both indicators start hidden.
        applyStyle();
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        applyStyle();
    }

    /**
     * Restarting drops the pending turn and waits the full new delay; when not playing, the new
     * delay is only stored.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        if (playing) {
            startAutoPlay();
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    /**
     * Shows the pictures (loaded with Glide through the given context) and starts turning them.
     */
    public void setImages(List<String> urls, Context context) {
        // Stopped first so a pending turn cannot move the pager while its pages and adapter are
        // rebuilt.
        stopAutoPlay();
        imageUrls.clear();
        if (urls != null) {
            imageUrls.addAll(urls);
        }
        count = imageUrls.size();
        pages.clear();
        // Three pictures give five pages; one picture gives one page; none gives none.
        int pageCount = count > 1 ? count + 2 : count;
        for (int i = 0; i < pageCount; i++) {
            // With count = 3, pages 0..4 show pictures 2, 0, 1, 2, 0.
            final int realIndex = count > 1 ? toRealIndex(i) : i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(imageUrls.get(realIndex)).centerCrop().into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerClickListener != null) {
                        // Reports picture index + 1, so a click on an end copy reports the same
                        // position as the real page it copies.
                        onBannerClickListener.OnBannerClick(v, realIndex + 1);
                    }
                }
            });
            pages.add(imageView);
        }
        buildDots();
        // A new adapter makes the pager drop the old pages and ask for the new ones.
        viewPager.setAdapter(new BannerPagerAdapter());
        currentItem = count > 1 ? 1 : 0;
        viewPager.setCurrentItem(currentItem, false);
        // Puts the indicator directly on the first picture instead of relying on the page
        // listener.
        showIndicator(0);
        applyStyle();
        startAutoPlay();
    }

    private void startAutoPlay() {
        // Removing first keeps at most one autoPlay post pending, so repeated calls never make the
        // carousel turn faster.
        handler.removeCallbacks(autoPlay);
        playing = count > 1;
        if (playing) {
            handler.postDelayed(autoPlay, delayTime);
        }
    }

    private void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(autoPlay);
    }

    /**
     * Pauses for the length of a touch: a press stops turning, and lifting or cancelling restarts
     * the full delay; the event still reaches the pager and pages, so swipes and clicks work.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes turning after reattachment, since onDetachedFromWindow stopped it.
        if (count > 1) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending post so autoPlay does not keep running for a detached view.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /** Pager position (with the end copies) to picture index 0..count-1. */
    private int toRealIndex(int position) {
        if (count <= 1) {
            return 0;
        }
        // Java's % keeps the sign of the dividend, so position 0 gives -1, which is moved to count
        // - 1. With count = 3: 0 → 2, 1 → 0, 3 → 2, 4 → 0.
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    private void applyStyle() {
        // Dots need two or more pictures, while the number shows with one; with none, neither
        // shows.
        dotsLayout.setVisibility(bannerStyle == CIRCLE_INDICATOR && count > 1 ? VISIBLE : GONE);
        numIndicator.setVisibility(bannerStyle == NUM_INDICATOR && count > 0 ? VISIBLE : GONE);
    }

    /**
     * Dots are added without a background; showIndicator colours them, so it has to run after
     * this.
     */
    private void buildDots() {
        dotsLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            dotsLayout.addView(dot, params);
        }
    }

    private void showIndicator(int realIndex) {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The selected dot is solid white and the others are half-transparent white.
            dot.setColor(i == realIndex ? Color.WHITE : 0x80FFFFFF);
            dotsLayout.getChildAt(i).setBackground(dot);
        }
        // One-based text, for example picture index 2 of 3 shows "3/3"; empty when there are no
        // pictures.
        numIndicator.setText(count == 0 ? "" : (realIndex + 1) + "/" + count);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 1.5, dp(3) is 4.5 + 0.5, cast to 5.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Hands the pager the ImageViews built in setImages. instantiateItem adds the view for a
     * position and returns the view itself as the key, which is why isViewFromObject compares by
     * identity; destroyItem removes it again.
     */
    private class BannerPagerAdapter extends PagerAdapter {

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
            ImageView page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
