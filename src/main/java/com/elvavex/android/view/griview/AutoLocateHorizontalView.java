package com.elvavex.android.view.griview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal list that, when scrolling stops, moves the item nearest the middle to the centre and
 * tells an IAutoLocateHorizontalView adapter which item is now selected (every visible item is
 * told whether it is the selected one).
 */
public class AutoLocateHorizontalView extends RecyclerView {

    /**
     * Implemented by adapters shown in this view.
     */
    public interface IAutoLocateHorizontalView {
        /** An inflated item view, used for the item width. */
        View getItemView();

        void onViewSelected(boolean isSelected, int pos, RecyclerView.ViewHolder holder, int itemWidth);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private int selectedPosition = NO_POSITION;

    public AutoLocateHorizontalView(Context context) {
        this(context, null);
    }

    public AutoLocateHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLocateHorizontalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            LayoutManager layoutManager = getLayoutManager();
            View centre = layoutManager == null ? null : snapHelper.findSnapView(layoutManager);
            if (centre != null) {
                selectedPosition = getChildAdapterPosition(centre);
                notifySelection();
            }
        }
    }

    private void notifySelection() {
        Adapter adapter = getAdapter();
        if (!(adapter instanceof IAutoLocateHorizontalView)) {
            return;
        }
        IAutoLocateHorizontalView locateAdapter = (IAutoLocateHorizontalView) adapter;
        View itemView = locateAdapter.getItemView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewHolder holder = getChildViewHolder(child);
            int pos = holder.getAdapterPosition();
            int itemWidth = itemView != null ? itemView.getWidth() : child.getWidth();
            locateAdapter.onViewSelected(pos == selectedPosition, pos, holder, itemWidth);
        }
    }
}
