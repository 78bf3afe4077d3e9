// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout): a layout holding a
// scrolling target (id swipe_target) with an optional header (swipe_refresh_header) above it and an
// optional footer (swipe_load_more_footer) below it. Pulling the target down from its top and letting
// go starts a refresh; pulling it up from its end starts loading more. The child ids are the app's
// own, looked up by name; without ids the children are taken as header, target, footer in order.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_REFRESHING = 1;
    private static final int STATUS_LOADING_MORE = 2;

    private final int touchSlop;
    private final int defaultTrigger;

    private View headerView;
    private View targetView;
    private View footerView;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;

    private int status = STATUS_DEFAULT;
    // How far the target is moved down (positive) or up (negative).
    private int targetOffset;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = findChild("swipe_refresh_header");
        targetView = findChild("swipe_target");
        footerView = findChild("swipe_load_more_footer");
        if (targetView == null) {
            if (getChildCount() == 1) {
                targetView = getChildAt(0);
            } else if (getChildCount() >= 2) {
                headerView = getChildAt(0);
                targetView = getChildAt(1);
                footerView = getChildCount() > 2 ? getChildAt(2) : null;
            }
        }
    }

    private View findChild(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return status == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return status == STATUS_LOADING_MORE;
    }

    /**
     * true shows the header and calls onRefresh (only when refreshing is enabled and nothing is
     * running); false ends a running refresh.
     */
    public void setRefreshing(boolean refreshing) {
        // The target jumps straight to its new offset and onRefresh runs at once, inside this
        // call, with no animation; the real library scrolls the header into place with an
        // animation.
        if (refreshing) {
            if (!refreshEnabled || status != STATUS_DEFAULT) {
                return;
            }
            status = STATUS_REFRESHING;
            moveTarget(headerView != null ? headerView.getMeasuredHeight() : 0);
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else if (status == STATUS_REFRESHING) {
            status = STATUS_DEFAULT;
            moveTarget(0);
        }
    }

    /**
     * true shows the footer and calls onLoadMore (only when loading more is enabled and nothing is
     * running); false ends a running load.
     */
    public void setLoadingMore(boolean loadingMore) {
        // As with setRefreshing, the footer offset is applied at once and onLoadMore runs inside
        // this call, where the real library animates the footer into view first.
        if (loadingMore) {
            if (!loadMoreEnabled || status != STATUS_DEFAULT) {
                return;
            }
            status = STATUS_LOADING_MORE;
            moveTarget(footerView != null ? -footerView.getMeasuredHeight() : 0);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else if (status == STATUS_LOADING_MORE) {
            status = STATUS_DEFAULT;
            moveTarget(0);
        }
    }

    private void moveTarget(int offset) {
        targetOffset = offset;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        if (targetView != null) {
            targetView.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        int childWidth = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
        if (headerView != null) {
            headerView.measure(childWidth, childHeight);
        }
        if (footerView != null) {
            footerView.measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + targetOffset;
        int bottom = getMeasuredHeight() - getPaddingBottom() + targetOffset;
        if (targetView != null) {
            targetView.layout(left, top, left + targetView.getMeasuredWidth(), bottom);
        }
        if (headerView != null) {
            headerView.layout(left, top - headerView.getMeasuredHeight(),
                    left + headerView.getMeasuredWidth(), top);
        }
        if (footerView != null) {
            footerView.layout(left, bottom, left + footerView.getMeasuredWidth(),
                    bottom + footerView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (status != STATUS_DEFAULT || targetView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (canPullDown() && dy > touchSlop || canPullUp() && dy < -touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (status != STATUS_DEFAULT || targetView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - downY;
                int offset = (int) (dy / 2);
                if (offset > 0 && canPullDown() || offset < 0 && canPullUp()) {
                    moveTarget(offset);
                } else {
                    moveTarget(0);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                dragging = false;
                int offset = targetOffset;
                moveTarget(0);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (offset > 0 && offset >= trigger(headerView)) {
                        setRefreshing(true);
                    } else if (offset < 0 && -offset >= trigger(footerView)) {
                        setLoadingMore(true);
                    }
                }
                return true;
            }
        }
        return false;
    }

    private boolean canPullDown() {
        return refreshEnabled && !targetView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return loadMoreEnabled && !targetView.canScrollVertically(1);
    }

    private int trigger(View view) {
        return view != null && view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : defaultTrigger;
    }
}
