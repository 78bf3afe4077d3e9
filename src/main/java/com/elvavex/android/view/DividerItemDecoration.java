/*
 * Draws dividers as filled rectangles in the space it reserves next to each item. getItemOffsets
 * reserves dividerHeight pixels below each item (HORIZONTAL) or to its right (VERTICAL). onDraw
 * paints a rectangle of that thickness into the same gap, so the two methods must agree on the
 * side. The orientation is checked once in the constructor, and after that every choice is a
 * single if/else on it.
 */
package com.elvavex.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Solid-colour divider lines between RecyclerView items. LinearLayoutManager.HORIZONTAL (0) draws
 * horizontal lines below each item (for vertical lists); VERTICAL (1) draws vertical lines to the
 * right of each item (for horizontal lists). The height is the line thickness in pixels.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        // Only the two LinearLayoutManager constants pass; any other int fails here instead of
        // quietly taking the vertical branches below.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation: " + orientation);
        }
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Every item gets the gap, including the last one, so a vertical list ends with one
            // divider below its last row.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Item decorations draw in onDraw before the children, so the lines sit beneath the items
        // and show only in the reserved gap.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawHorizontalLines(c, parent);
        } else {
            drawVerticalLines(c, parent);
        }
    }

    private void drawHorizontalLines(Canvas canvas, RecyclerView parent) {
        // Lines span the list's inner width, inside its padding, not the width of each child.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The gap starts just past the child's bottom margin, and adding translationY makes
            // the line follow a row while it animates. For example, bottom 300, margin 8 and
            // translation 0 give a rectangle from 308 to 308 + dividerHeight.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }

    private void drawVerticalLines(Canvas canvas, RecyclerView parent) {
        // Vertical lines span the list's inner height, inside its padding.
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // This mirrors the horizontal case on the x axis: right 120, margin 0 and translation
            // 0 draw from 120 to 120 + dividerHeight.
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            canvas.drawRect(left, top, left + dividerHeight, bottom, paint);
        }
    }
}
