package com.elvavex.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * RecyclerView for lists nested in a scrolling page or in another list's row: unless its height is
 * fixed, it measures tall enough to show all its items, so the outer container does the scrolling.
 * The order rows' item lists are one, which some screens hold as a SwipeMenuRecyclerView.
 */
public class CustomRecyclerView extends SwipeMenuRecyclerView {

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
