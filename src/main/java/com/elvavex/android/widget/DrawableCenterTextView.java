package com.elvavex.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * TextView that draws its left (or right) compound drawable and its text together as one block
 * centred in the view, instead of the drawable at the edge.
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        // Only one side drawable is centred; with both (or none) the TextView draws as usual.
        Drawable side = left != null && right == null ? left : (right != null && left == null ? right : null);
        if (side != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + side.getIntrinsicWidth() + getCompoundDrawablePadding();
            float available = getWidth() - getPaddingLeft() - getPaddingRight();
            if (bodyWidth < available) {
                // The block is laid out against the drawable's edge, then shifted by half the
                // spare room towards the middle.
                int gravity = Gravity.CENTER_VERTICAL | (side == left ? Gravity.LEFT : Gravity.RIGHT);
                if (getGravity() != gravity) {
                    setGravity(gravity);
                }
                float shift = (available - bodyWidth) / 2;
                canvas.save();
                canvas.translate(side == left ? shift : -shift, 0);
                super.onDraw(canvas);
                canvas.restore();
                return;
            }
        }
        super.onDraw(canvas);
    }
}
