// Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library): a vertical
// layout around a refreshable view (made by the subclass) with a header above it and a footer below
// it, both out of sight. Pulling the view down from its start (or up from its end, as the Mode
// allows) shows the header (footer); letting go once it is fully shown calls the listener, and
// onRefreshComplete() hides it again. Views inflated inside this layout go into the refreshable view.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        boolean showHeader() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooter() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum AnimationStyle {
        ROTATE
    }

    public enum Orientation {
        VERTICAL
    }

    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    T mRefreshableView;

    private Mode mode;
    private LoadingLayout headerLayout;
    private LoadingLayout footerLayout;
    private int loadingHeight;
    private int touchSlop;
    private OnRefreshListener2<T> onRefreshListener2;

    private float downY;
    // 1 pulling from the start, -1 pulling from the end, 0 not pulling.
    private int pullDirection;
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, null, Mode.PULL_FROM_START);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        // The library's ptr XML attributes, such as ptrMode, are not read, so a view inflated from
        // a layout always starts in PULL_FROM_START; setMode changes it.
        this(context, attrs, Mode.PULL_FROM_START);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, null, mode);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        // animStyle is ignored because there is no arrow to rotate or flip.
        this(context, null, mode);
    }

    private PullToRefreshBase(Context context, AttributeSet attrs, Mode mode) {
        super(context, attrs);
        this.mode = mode;
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

        headerLayout = new LoadingLayout(context, "下拉刷新");
        LayoutParams headerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, loadingHeight);
        headerParams.topMargin = -loadingHeight;
        super.addView(headerLayout, -1, headerParams);

        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mRefreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        footerLayout = new LoadingLayout(context, "上拉加载");
        LayoutParams footerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, loadingHeight);
        footerParams.bottomMargin = -loadingHeight;
        super.addView(footerLayout, -1, footerParams);
    }

    public abstract Orientation getPullToRefreshScrollDirection();

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /**
     * Views added to this layout (as from XML) go into the refreshable view.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener2 = listener;
    }

    /**
     * Sets the texts of both the header and the footer.
     */
    public ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                headerLayout.setLastUpdatedLabel(label);
                footerLayout.setLastUpdatedLabel(label);
            }

            @Override
            public void setPullLabel(CharSequence pullLabel) {
                headerLayout.setPullLabel(pullLabel);
                footerLayout.setPullLabel(pullLabel);
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                headerLayout.setReleaseLabel(releaseLabel);
                footerLayout.setReleaseLabel(releaseLabel);
            }
        };
    }

    /**
     * Ends a running refresh: hides the header or footer.
     */
    public void onRefreshComplete() {
        if (refreshing) {
            refreshing = false;
            pullDirection = 0;
            scrollTo(0, 0);
            headerLayout.pullToRefresh();
            footerLayout.pullToRefresh();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, touches pass through to the content; by default the library intercepts
        // and swallows moves until onRefreshComplete().
        if (refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && mode.showHeader() && isReadyForPullStart()) {
                    pullDirection = 1;
                } else if (dy < -touchSlop && mode.showFooter() && isReadyForPullEnd()) {
                    pullDirection = -1;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pullDirection = 0;
                break;
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - downY;
                if (pullDirection == 0) {
                    if (dy > touchSlop && mode.showHeader() && isReadyForPullStart()) {
                        pullDirection = 1;
                    } else if (dy < -touchSlop && mode.showFooter() && isReadyForPullEnd()) {
                        pullDirection = -1;
                    } else {
                        return true;
                    }
                }
                // Half the finger's travel, at most twice the header's height, in the pulled direction.
                int distance = (int) Math.min(Math.max(dy * pullDirection / 2, 0), 2 * loadingHeight);
                scrollTo(0, -distance * pullDirection);
                LoadingLayout layout = pullDirection > 0 ? headerLayout : footerLayout;
                if (distance >= loadingHeight) {
                    layout.releaseToRefresh();
                } else {
                    layout.pullToRefresh();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int distance = Math.abs(getScrollY());
                int direction = pullDirection;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && direction != 0
                        && distance >= loadingHeight) {
                    refreshing = true;
                    // Jumps into place at once and calls the listener straight away; the library
                    // animates this scroll and calls the listener once the header has slid into
                    // place.
                    scrollTo(0, -loadingHeight * direction);
                    if (direction > 0) {
                        headerLayout.refreshing();
                        if (onRefreshListener2 != null) {
                            onRefreshListener2.onPullDownToRefresh(this);
                        }
                    } else {
                        footerLayout.refreshing();
                        if (onRefreshListener2 != null) {
                            onRefreshListener2.onPullUpToRefresh(this);
                        }
                    }
                } else {
                    pullDirection = 0;
                    scrollTo(0, 0);
                    headerLayout.pullToRefresh();
                    footerLayout.pullToRefresh();
                }
                return true;
            }
        }
        return false;
    }
}
