/*
 * A ScrollView that adds no behaviour of its own; its one constructor hands context and layout
 * attributes to ScrollView.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view inside PullToRefreshTouchScrollView.
 */
public class ScrollViewExtend extends ScrollView {

    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
