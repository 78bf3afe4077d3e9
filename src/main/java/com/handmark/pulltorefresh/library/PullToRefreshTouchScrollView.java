/*
 * Pull-to-refresh wrapper around a vertically scrolling ScrollViewExtend. A pull from the start is
 * allowed only at scroll position zero, and a pull from the end only once the content has scrolled
 * to its bottom edge.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

public class PullToRefreshTouchScrollView extends PullToRefreshBase<ScrollViewExtend> {

	private  int mTouchSlop;

	public PullToRefreshTouchScrollView(Context context) {
		super(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public PullToRefreshTouchScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public PullToRefreshTouchScrollView(Context context, Mode mode) {
		super(context, mode);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public PullToRefreshTouchScrollView(Context context, Mode mode, AnimationStyle animStyle) {
		super(context, mode, animStyle);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected ScrollViewExtend createRefreshableView(Context context, AttributeSet attrs) {
		ScrollViewExtend scrollView = new ScrollViewExtend(context, attrs);

		// A fixed id lets the framework save and restore the scroll view's state.
		scrollView.setId(R.id.scrollview);
		return scrollView;
	}

	@Override
	protected boolean isReadyForPullStart() {
		return mRefreshableView.getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		View scrollViewChild = mRefreshableView.getChildAt(0);
		if (null != scrollViewChild) {
			// Example: with a child 1500 px tall inside a wrapper 600 px tall, a pull from the end
			// becomes possible once scrollY reaches 900. An empty scroll view never allows it.
			return mRefreshableView.getScrollY() >= (scrollViewChild.getHeight() - getHeight());
		}
		return false;
	}
}
