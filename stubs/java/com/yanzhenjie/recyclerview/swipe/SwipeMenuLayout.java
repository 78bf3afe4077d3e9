// Stand-in for the SwipeMenuRecyclerView library 1.0 (com.yanzhenjie.recyclerview.swipe): an item
// view holding the content with the left menu beyond its left edge and the right menu beyond its
// right edge. A sideways drag scrolls them into view; letting go past half a menu's width opens it,
// else it closes. A tap on the content of an open item closes it.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.TextView;

import java.util.List;

class SwipeMenuLayout extends ViewGroup implements Closeable {

    private final SwipeMenuRecyclerView recyclerView;
    private final View contentView;
    private final LinearLayout leftMenuView;
    private final LinearLayout rightMenuView;
    private final OverScroller scroller;
    private final int touchSlop;

    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    SwipeMenuLayout(SwipeMenuRecyclerView recyclerView, View contentView, SwipeMenu leftMenu, SwipeMenu rightMenu) {
        super(recyclerView.getContext());
        Context context = recyclerView.getContext();
        this.recyclerView = recyclerView;
        this.contentView = contentView;
        this.scroller = new OverScroller(context);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        if (contentParams == null) {
            contentParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setLayoutParams(contentParams instanceof MarginLayoutParams
                ? new RecyclerView.LayoutParams((MarginLayoutParams) contentParams)
                : new RecyclerView.LayoutParams(contentParams));
        addView(contentView, contentParams);
        leftMenuView = createMenuView(leftMenu, SwipeMenuRecyclerView.LEFT_DIRECTION);
        rightMenuView = createMenuView(rightMenu, SwipeMenuRecyclerView.RIGHT_DIRECTION);
        addView(leftMenuView);
        addView(rightMenuView);
    }

    private LinearLayout createMenuView(SwipeMenu menu, final int direction) {
        Context context = getContext();
        LinearLayout menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            LinearLayout button = new LinearLayout(context);
            button.setOrientation(LinearLayout.VERTICAL);
            button.setGravity(Gravity.CENTER);
            if (item.backgroundResId != 0) {
                button.setBackgroundResource(item.backgroundResId);
            }
            if (item.imageResId != 0) {
                ImageView image = new ImageView(context);
                image.setImageResource(item.imageResId);
                button.addView(image);
            }
            if (!TextUtils.isEmpty(item.text)) {
                TextView text = new TextView(context);
                text.setText(item.text);
                text.setTextColor(item.textColor);
                text.setGravity(Gravity.CENTER);
                button.addView(text);
            }
            final int menuPosition = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnSwipeMenuItemClickListener listener = recyclerView.getSwipeMenuItemClickListener();
                    int adapterPosition = recyclerView.getChildAdapterPosition(SwipeMenuLayout.this);
                    if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        listener.onItemClick(SwipeMenuLayout.this, adapterPosition, menuPosition, direction);
                    }
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.width, item.height));
        }
        return menuView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        contentView.measure(width, getChildMeasureSpec(heightMeasureSpec, 0, params.height));
        int contentHeight = MeasureSpec.makeMeasureSpec(contentView.getMeasuredHeight(), MeasureSpec.EXACTLY);
        int anyWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        leftMenuView.measure(anyWidth, contentHeight);
        rightMenuView.measure(anyWidth, contentHeight);
        setMeasuredDimension(contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        contentView.layout(0, 0, width, height);
        leftMenuView.layout(-leftMenuView.getMeasuredWidth(), 0, 0, height);
        rightMenuView.layout(width, 0, width + rightMenuView.getMeasuredWidth(), height);
    }

    boolean isMenuOpen() {
        return getScrollX() != 0;
    }

    @Override
    public void smoothCloseMenu() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        scroller.abortAnimation();
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    private boolean onContent(float x) {
        float contentX = x + getScrollX();
        return contentX >= 0 && contentX < contentView.getWidth();
    }

    private void startDrag(MotionEvent event) {
        dragging = true;
        lastX = event.getX();
        scroller.abortAnimation();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private boolean isSideways(MotionEvent event) {
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                dragging = false;
                // An open item takes taps on its content (to close) away from the content's views.
                return isMenuOpen() && onContent(event.getX());
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isSideways(event)) {
                    startDrag(event);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                dragging = false;
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isSideways(event)) {
                    startDrag(event);
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    int x = getScrollX() + (int) (lastX - event.getX());
                    lastX = event.getX();
                    x = Math.max(-leftMenuView.getMeasuredWidth(), Math.min(rightMenuView.getMeasuredWidth(), x));
                    scrollTo(x, 0);
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    int x = getScrollX();
                    // Only the release position decides here, past half a menu's width; a quick
                    // fling that stops short still closes the item, where the library also opens
                    // on fling speed.
                    if (x > rightMenuView.getMeasuredWidth() / 2 && x > 0) {
                        smoothScrollTo(rightMenuView.getMeasuredWidth());
                    } else if (-x > leftMenuView.getMeasuredWidth() / 2 && x < 0) {
                        smoothScrollTo(-leftMenuView.getMeasuredWidth());
                    } else {
                        smoothCloseMenu();
                    }
                    return true;
                }
                if (isMenuOpen()) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        smoothCloseMenu();
                    }
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }
}
