/*
 * Moves one scrollable child, with a header above it and a footer below it, by a shared vertical
 * offset that follows the finger. onInterceptTouchEvent claims a vertical drag only when the child
 * cannot scroll further that way and the matching listener is set. onTouchEvent turns finger
 * travel into offset at half rate. On release, finishDrag either holds the header or footer fully
 * in view and calls the listener, or animates back to 0. Every offset change goes through
 * setOffset, which moves the views and reports distance and threshold changes.
 */
package com.elvavex.android.view.head.refreshNew;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh and push-to-load-more container around one scrollable child (the target).
 * Pulling down while the target is at its top shows the header view; letting go once the header is
 * fully shown starts a refresh (OnPullRefreshListener.onRefresh) until setRefreshing(false).
 * Pushing up while the target is at its bottom shows the footer view; letting go once the footer is
 * fully shown starts loading more (OnPushLoadMoreListener.onLoadMore) until setLoadMore(false).
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    public interface OnPullRefreshListener {
        void onRefresh();

        /** Current pull distance in pixels (0 when back at rest). */
        void onPullDistance(int distance);

        /** True once letting go would refresh, false when it would not. */
        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }

    /**
     * Ratio of offset to finger travel: a 300 px drag moves the views 150 px.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATE_DURATION = 250;
    private static final int MODE_NONE = 0;
    private static final int MODE_PULL = 1;
    private static final int MODE_PUSH = 2;

    /**
     * These wrappers stay the first two children, so header and footer content can be swapped
     * without changing the child list or the target lookup.
     */
    private final FrameLayout headerContainer;
    private final FrameLayout footerContainer;
    /**
     * Smallest vertical movement, in px, before a drag is claimed from the child.
     */
    private final int touchSlop;
    private View target;
    private OnPullRefreshListener pullRefreshListener;
    private OnPushLoadMoreListener pushLoadMoreListener;

    /** Positive while the header shows, negative while the footer shows. */
    private float offset;
    /**
     * The point the drag is measured from; it is reset when a mode is chosen, so the offset starts
     * at 0 instead of jumping by the slop.
     */
    private float initialY;
    private int dragMode = MODE_NONE;
    /**
     * While either is true no new drag is claimed, so the header or footer stays held until
     * setRefreshing(false) or setLoadMore(false).
     */
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Last value sent to onPullEnable or onPushEnable, so each is called only when the answer
     * changes.
     */
    private boolean pullEnable;
    private boolean pushEnable;
    /**
     * Kept so a new animation can cancel the running one instead of both setting offset.
     */
    private ValueAnimator animator;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerContainer = new FrameLayout(context);
        footerContainer = new FrameLayout(context);
        // Added first, so any children from XML come after them.
        addView(headerContainer);
        addView(footerContainer);
    }

    public void setHeaderView(View child) {
        if (child == null) {
            return;
        }
        headerContainer.removeAllViews();
        // The header's height follows its content, because onMeasure gives it an unspecified
        // height.
        headerContainer.addView(child, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(View child) {
        if (child == null) {
            return;
        }
        footerContainer.removeAllViews();
        footerContainer.addView(child, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.pullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        this.pushLoadMoreListener = listener;
    }

    /**
     * true shows the header as refreshing (without calling onRefresh); false hides it.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            // Holds the header fully open, using its last measured height.
            animateOffsetTo(headerContainer.getMeasuredHeight());
        } else if (offset > 0) {
            animateOffsetTo(0);
        }
    }

    /**
     * true shows the footer as loading (without calling onLoadMore); false hides it.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadingMore = loadMore;
        if (loadMore) {
            animateOffsetTo(-footerContainer.getMeasuredHeight());
        } else if (offset < 0) {
            animateOffsetTo(0);
        }
    }

    /**
     * The first child that is neither container becomes the target and is kept for the view's
     * life; other children are not measured or laid out.
     */
    private View getTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerContainer && child != footerContainer) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as given, whatever the mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        View child = getTarget();
        if (child != null) {
            // The target fills exactly the area inside the padding.
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        // Header and footer take their content height, which finishDrag and setOffset use as the
        // threshold.
        int wrapHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        headerContainer.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), wrapHeight);
        footerContainer.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), wrapHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = left + getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int bottom = top + getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View child = getTarget();
        if (child != null) {
            child.layout(left, top, right, bottom);
        }
        // Header just above the top edge, footer just below the bottom edge; the offset slides
        // them in through translationY.
        headerContainer.layout(left, top - headerContainer.getMeasuredHeight(), right, top);
        footerContainer.layout(left, bottom, right, bottom + footerContainer.getMeasuredHeight());
        // Reapplies the translation, so a layout pass during a drag or hold keeps the current
        // offset.
        applyOffset();
    }

    private boolean canTargetScrollUp() {
        View child = getTarget();
        // canScrollVertically(-1) is true while the content can still move toward its top, so
        // false means a pull may start.
        return child != null && child.canScrollVertically(-1);
    }

    private boolean canTargetScrollDown() {
        View child = getTarget();
        return child != null && child.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getTarget() == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                dragMode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - initialY;
                // Example: with an 8 px slop and a target at its top, a finger pressed at y = 100
                // that reaches y = 110 gives dy = 10. That starts a pull, and the rest of the drag
                // is measured from 110.
                if (dy > touchSlop && pullRefreshListener != null && !canTargetScrollUp()) {
                    dragMode = MODE_PULL;
                    initialY = ev.getY();
                } else if (dy < -touchSlop && pushLoadMoreListener != null && !canTargetScrollDown()) {
                    dragMode = MODE_PUSH;
                    initialY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = MODE_NONE;
                break;
        }
        // Returning true takes the rest of the gesture from the child and sends later events to
        // onTouchEvent.
        return dragMode != MODE_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragMode == MODE_NONE) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - initialY) * DRAG_RATE;
                if (dragMode == MODE_PULL) {
                    // Clamped, so moving back past the start leaves the offset at 0 instead of
                    // showing the footer during a pull; pushes are clamped the other way.
                    setOffset(Math.max(0, dy));
                } else {
                    setOffset(Math.min(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishDrag();
                // Cleared only after finishDrag, which reads the mode to choose header or footer.
                dragMode = MODE_NONE;
                return true;
        }
        return true;
    }

    private void finishDrag() {
        int headerHeight = headerContainer.getMeasuredHeight();
        int footerHeight = footerContainer.getMeasuredHeight();
        if (dragMode == MODE_PULL) {
            // Example with a 120 px header: released at offset 150, it settles at 120 and
            // onRefresh runs; released at 100, it slides back to 0. A zero-height header never
            // starts a refresh.
            if (offset >= headerHeight && headerHeight > 0) {
                refreshing = true;
                animateOffsetTo(headerHeight);
                if (pullRefreshListener != null) {
                    pullRefreshListener.onRefresh();
                }
            } else {
                animateOffsetTo(0);
            }
        } else if (dragMode == MODE_PUSH) {
            // Same test for the footer on the negative side: -offset must reach the footer height.
            if (-offset >= footerHeight && footerHeight > 0) {
                loadingMore = true;
                animateOffsetTo(-footerHeight);
                if (pushLoadMoreListener != null) {
                    pushLoadMoreListener.onLoadMore();
                }
            } else {
                animateOffsetTo(0);
            }
        }
    }

    private void animateOffsetTo(float to) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current offset, so a cancelled animation or a release mid-drag carries
        // on without a jump.
        animator = ValueAnimator.ofFloat(offset, to);
        animator.setDuration(ANIMATE_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame goes through setOffset, so listeners see the distance change step by
                // step.
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(float newOffset) {
        offset = newOffset;
        applyOffset();
        // At offset 0 both listeners are told 0 and, where it changes, false.
        if (offset >= 0 && pullRefreshListener != null) {
            pullRefreshListener.onPullDistance((int) offset);
            boolean enable = headerContainer.getMeasuredHeight() > 0 && offset >= headerContainer.getMeasuredHeight();
            if (enable != pullEnable) {
                pullEnable = enable;
                pullRefreshListener.onPullEnable(enable);
            }
        }
        if (offset <= 0 && pushLoadMoreListener != null) {
            pushLoadMoreListener.onPushDistance((int) -offset);
            boolean enable = footerContainer.getMeasuredHeight() > 0 && -offset >= footerContainer.getMeasuredHeight();
            if (enable != pushEnable) {
                pushEnable = enable;
                pushLoadMoreListener.onPushEnable(enable);
            }
        }
    }

    /**
     * Header, target and footer always move by the same amount; since the header is laid out just
     * above the top, an offset equal to its height brings it fully into view.
     */
    private void applyOffset() {
        View child = getTarget();
        if (child != null) {
            child.setTranslationY(offset);
        }
        headerContainer.setTranslationY(offset);
        footerContainer.setTranslationY(offset);
    }
}
