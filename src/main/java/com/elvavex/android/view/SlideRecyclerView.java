/*
 * Turns a horizontal drag on a row into a scroll of that row's own content, so that its last
 * child, the menu, slides into view. onInterceptTouchEvent picks the row under ACTION_DOWN,
 * measures its menu, and claims the gesture once the finger moves sideways past the touch slop.
 * onTouchEvent then scrolls the row within 0..menuWidth, and on release snaps it open or shut with
 * the Scroller, which computeScroll drives frame by frame. flingView, menuWidth and isSliding are
 * shared by these methods and are reset when the row is detached.
 */
package com.elvavex.android.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * RecyclerView whose rows slide left to reveal a menu (e.g. a delete button). A row's menu is the
 * last child of the row's root ViewGroup, laid out just past the row's right edge (root: horizontal
 * LinearLayout, content match_parent, menu with a fixed width). Only one row is open at a time; a
 * touch on another row, or closeMenu(), closes it.
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Release speed, in pixels per second, above which the fling direction alone decides open or
     * closed.
     */
    private static final int SNAP_VELOCITY = 600;

    private final int touchSlop;
    /**
     * One Scroller animates whichever row is flingView; starting a new snap aborts the one in
     * progress.
     */
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final Rect touchFrame = new Rect();

    /** Row that is being dragged or was last opened. */
    private ViewGroup flingView;
    /**
     * Width of flingView's last child, measured on ACTION_DOWN; 0 means the row cannot slide.
     */
    private int menuWidth;
    /**
     * Down position, compared with later positions to judge total sideways and vertical travel.
     */
    private float firstX;
    private float firstY;
    private float lastX;
    /**
     * Set once a horizontal drag is claimed; onTouchEvent handles events itself only while this is
     * true.
     */
    private boolean isSliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        // Every event, including the down, goes into the tracker, so the release velocity covers
        // the whole gesture.
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any snap in progress and leaves the row where it is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                firstX = lastX = x;
                firstY = y;
                View touched = findRowUnder(x, y);
                if (flingView != null && flingView.getScrollX() != 0 && touched != flingView) {
                    // A touch outside the open row closes it and starts nothing else.
                    closeMenu();
                    releaseVelocity();
                    // Returning true intercepts the down, so the touched child never sees this
                    // gesture.
                    return true;
                }
                // Only a ViewGroup with at least two children can slide, and its last child's
                // width becomes menuWidth; for example, a 180 px delete button gives 180.
                if (touched instanceof ViewGroup && ((ViewGroup) touched).getChildCount() > 1) {
                    flingView = (ViewGroup) touched;
                    menuWidth = flingView.getChildAt(flingView.getChildCount() - 1).getWidth();
                } else {
                    flingView = null;
                    menuWidth = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - firstX);
                float dy = Math.abs(y - firstY);
                // With a slop of 16, moving 30 px sideways and 10 px down claims the row, while
                // moving 30 px down and 20 px sideways is left to the list.
                if (flingView != null && menuWidth > 0 && dx > touchSlop && dx > dy) {
                    isSliding = true;
                    lastX = x;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
        }
        // Anything not claimed falls through to RecyclerView's own interception, which handles
        // vertical scrolling.
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Outside a claimed slide, events get normal RecyclerView handling.
        if (isSliding && flingView != null && menuWidth > 0) {
            obtainVelocity(e);
            float x = e.getX();
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // A leftward move makes dx positive, which raises scrollX and reveals the
                    // menu. For example, scrollX 100 with a 180 menu and a 120 px move gives 220,
                    // which is clamped to 180.
                    int dx = (int) (lastX - x);
                    int target = Math.max(0, Math.min(menuWidth, flingView.getScrollX() + dx));
                    flingView.scrollTo(target, 0);
                    lastX = x;
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    int velocity = 0;
                    if (velocityTracker != null) {
                        // Units of 1000 give pixels per second, the same unit as SNAP_VELOCITY.
                        velocityTracker.computeCurrentVelocity(1000);
                        velocity = (int) velocityTracker.getXVelocity();
                    }
                    boolean open;
                    // A fast fling decides by direction, and a negative (leftward) velocity opens
                    // the row. Otherwise the row opens only if dragged at least half way: 90 of
                    // 180 opens, and 89 closes.
                    if (Math.abs(velocity) > SNAP_VELOCITY) {
                        open = velocity < 0;
                    } else {
                        open = flingView.getScrollX() >= menuWidth / 2;
                    }
                    smoothScrollRowTo(open ? menuWidth : 0);
                    isSliding = false;
                    releaseVelocity();
                    return true;
            }
            // Other actions during a slide are consumed, so the list does not react to them
            // mid-slide.
            return true;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Slides the open row (if any) back so that its menu is hidden.
     */
    public void closeMenu() {
        if (flingView != null && flingView.getScrollX() != 0) {
            smoothScrollRowTo(0);
        }
    }

    private void smoothScrollRowTo(int targetX) {
        if (flingView == null) {
            return;
        }
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        int startX = flingView.getScrollX();
        // The duration in milliseconds equals the distance in pixels, with a floor of 100: 30 px
        // takes 100 ms, and 180 px takes 180 ms.
        scroller.startScroll(startX, 0, targetX - startX, 0, Math.max(100, Math.abs(targetX - startX)));
        // Invalidating starts the redraw cycle that calls computeScroll.
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame moves the row to the scroller's current x and requests another frame until
        // the scroll finishes.
        if (flingView != null && scroller.computeScrollOffset()) {
            flingView.scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        // A row leaving the list is closed at once, so it comes back closed when recycled.
        if (child == flingView) {
            scroller.abortAnimation();
            flingView = null;
            isSliding = false;
        }
        if (child.getScrollX() != 0) {
            child.scrollTo(0, 0);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // A vertical list scroll closes the open row, so a recycled row never shows its menu.
        if (state == SCROLL_STATE_DRAGGING) {
            closeMenu();
        }
    }

    private View findRowUnder(int x, int y) {
        // Children are searched from last to first and only visible ones count, so the topmost
        // visible row under the point is returned.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                // The hit rect is in the list's coordinates, the same as the event's x and y.
                child.getHitRect(touchFrame);
                if (touchFrame.contains(x, y)) {
                    return child;
                }
            }
        }
        return null;
    }

    private void obtainVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void releaseVelocity() {
        if (velocityTracker != null) {
            // Recycling returns the tracker to the pool, and clearing the field makes
            // obtainVelocity fetch a fresh one for the next gesture.
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
