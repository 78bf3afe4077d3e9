/*
 * Keeps one child view per adapter item and rebuilds all of them whenever the adapter reports a
 * change, which also clears the selection. Tag taps update checkedTags and each view's selected
 * state according to the check mode, then tell the listener. onMeasure and onLayout share the same
 * wrapping rule, so the line breaks that are measured are the ones that are laid out.
 */
package com.elvavex.android.flowtaglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the views of a ListAdapter left to right, wrapping to a new line when a line is full.
 * Tag check modes: 0 none (taps do nothing), 1 single (a tap selects that tag only), 2 multiple
 * (a tap toggles that tag). Selected tag views are setSelected(true); after each tap the
 * OnTagSelectListener gets the selected positions in ascending order.
 */
public class FlowTagLayout extends ViewGroup {

    private static final int FLOW_TAG_CHECKED_NONE = 0;
    private static final int FLOW_TAG_CHECKED_SINGLE = 1;
    private static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    private DataSetObserver observer;
    private OnTagSelectListener onTagSelectListener;
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Maps child position to checked state. A missing key reads as false, and reloadData rewrites
     * every position.
     */
    private final SparseBooleanArray checkedTags = new SparseBooleanArray();

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTagCheckedMode(int tagMode) {
        this.tagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    /**
     * Unregisters from the previous adapter first, so that adapter's later changes no longer
     * rebuild this layout. A null adapter just leaves the layout empty.
     */
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null && observer != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }

                @Override
                public void onInvalidated() {
                    reloadData();
                }
            };
            adapter.registerDataSetObserver(observer);
            reloadData();
        }
    }

    /**
     * Every child is recreated with a null convertView, so views are not recycled and the
     * selection starts again from the adapter's initial positions.
     */
    private void reloadData() {
        removeAllViews();
        checkedTags.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View childView = adapter.getView(i, null, this);
            // Initial selection applies only when the mode is not none and the adapter implements
            // OnInitSelectedPosition.
            boolean selected = tagCheckMode != FLOW_TAG_CHECKED_NONE && adapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) adapter).isSelectedPosition(i);
            if (selected && tagCheckMode == FLOW_TAG_CHECKED_SINGLE && checkedTags.indexOfValue(true) >= 0) {
                // Single mode keeps only the first initially selected tag.
                selected = false;
            }
            checkedTags.put(i, selected);
            childView.setSelected(selected);
            LayoutParams params = childView.getLayoutParams();
            MarginLayoutParams childParams;
            // Copies the child's params into MarginLayoutParams, keeping its margins when it
            // already has them, because onMeasure and onLayout cast every child's params to that
            // type.
            if (params instanceof MarginLayoutParams) {
                childParams = new MarginLayoutParams((MarginLayoutParams) params);
            } else if (params != null) {
                childParams = new MarginLayoutParams(params);
            } else {
                childParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            addView(childView, childParams);
            // position is a final copy of i, so each listener keeps its own index.
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
        }
    }

    private void onTagClick(int position) {
        if (tagCheckMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            // Single mode rewrites every position, so exactly the tapped tag ends up selected,
            // even if it was already selected.
            for (int i = 0; i < getChildCount(); i++) {
                checkedTags.put(i, i == position);
                getChildAt(i).setSelected(i == position);
            }
        } else {
            // Multi mode flips only the tapped tag. For example, tapping position 2 twice selects
            // and then deselects it.
            boolean checked = !checkedTags.get(position);
            checkedTags.put(position, checked);
            getChildAt(position).setSelected(checked);
        }
        if (onTagSelectListener != null) {
            List<Integer> selectedList = new ArrayList<>();
            // Walking positions in ascending order gives the listener a sorted list. For example,
            // taps on 3 and then 1 in multi mode report [1, 3].
            for (int i = 0; i < getChildCount(); i++) {
                if (checkedTags.get(i)) {
                    selectedList.add(i);
                }
            }
            onTagSelectListener.onItemSelect(this, selectedList);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit there is never a wrap, so everything is measured as one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child wraps only when the line already holds something. A child wider than the
            // whole line therefore sits alone on its own line rather than wrapping forever. For
            // example, with maxLineWidth 300 and three 120-wide tags, the third gives 360 > 300
            // and starts line two, so usedWidth is 240.
            if (lineWidth + childWidth > maxLineWidth && lineWidth > 0) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // Adds the last, still-open line, which the loop never closes.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // An exact spec keeps the given width. Otherwise the width is the widest line plus
        // padding, and resolveSize then caps it to an at-most limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same rule as in onMeasure: move to the next line only if this line already holds a
            // child. y advances by the tallest child of the finished line.
            if (x + childWidth > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot, while x advances by the full width
            // including margins.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // When this returns false, ViewGroup.addView replaces the params through
        // generateLayoutParams(p), so every child ends up with MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }
}
