/*
 * Draws a row of stars from one drawable, painting it fully for filled stars and desaturated and
 * faded for empty ones. Its size comes from the view's height, or from the drawable's intrinsic
 * height or 14 dp when the height is not exact. Setters trigger re-layout or redraw. When enabled,
 * touches turn the x position into a rating through setStar, which keeps it between 0 and
 * starCount.
 */
package com.elvavex.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分条：a row of starCount stars, the first `star` of them filled. With halfStar(true) a
 * fraction of .5 or more draws half a filled star. Unfilled stars are the fill drawable in grey.
 * When clickable (setmClickable(true)) a tap or drag sets the rating.
 */
public class RatingBar extends View {

    /**
     * A saturation-0 colour matrix turns the drawable grey; one filter is shared by every
     * instance.
     */
    private static final ColorMatrixColorFilter GREY;

    static {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        GREY = new ColorMatrixColorFilter(matrix);
    }

    private Drawable starFillDrawable;
    private int starCount = 5;
    private float star;
    private boolean halfStar;
    private boolean mClickable;
    /**
     * 2 dp gap between stars, fixed when the view is constructed.
     */
    private final int starPadding;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starPadding = dp(2);
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
        requestLayout();
        invalidate();
    }

    public void setStarCount(int starCount) {
        this.starCount = Math.max(0, starCount);
        requestLayout();
        invalidate();
    }

    public void setStar(float star) {
        // Clamped to 0..starCount, so 7 with five stars becomes 5 and -1 becomes 0.
        this.star = Math.max(0f, Math.min(star, starCount));
        invalidate();
    }

    public void halfStar(boolean halfStar) {
        this.halfStar = halfStar;
        invalidate();
    }

    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    private int starSize(int height) {
        if (height > 0) {
            // With a known height the star fills it minus vertical padding; with height 0 it falls
            // back to the drawable's intrinsic height, or to 14 dp.
            return height - getPaddingTop() - getPaddingBottom();
        }
        return starFillDrawable != null && starFillDrawable.getIntrinsicHeight() > 0
                ? starFillDrawable.getIntrinsicHeight() : dp(14);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? starSize(MeasureSpec.getSize(heightMeasureSpec)) : starSize(0);
        // Five 40 px stars with a 4 px gap measure 200 + 16 = 216 px plus horizontal padding;
        // resolveSize then applies the parent's limits.
        int width = getPaddingLeft() + getPaddingRight() + starCount * size + Math.max(0, starCount - 1) * starPadding;
        int height = getPaddingTop() + getPaddingBottom() + size;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (starFillDrawable == null || starCount == 0) {
            return;
        }
        int size = starSize(getHeight());
        // Star 2.7 gives full 2 and fraction 0.7: stars 0 and 1 are filled, star 2 is half filled
        // if halfStar is set and grey otherwise, and the rest are grey. A fraction below 0.5
        // always leaves that star grey.
        int full = (int) star;
        float fraction = star - full;
        boolean drawHalf = halfStar && fraction >= 0.5f;
        for (int i = 0; i < starCount; i++) {
            int left = getPaddingLeft() + i * (size + starPadding);
            int top = getPaddingTop();
            // One drawable is reused for every star, so its bounds are moved before each draw.
            starFillDrawable.setBounds(left, top, left + size, top + size);
            if (i < full) {
                drawStar(canvas, null);
            } else if (i == full && drawHalf) {
                // The half star is a grey star with the full-colour star drawn over it, clipped to
                // its left half.
                drawStar(canvas, GREY);
                canvas.save();
                canvas.clipRect(left, top, left + size / 2, top + size);
                drawStar(canvas, null);
                canvas.restore();
            } else {
                drawStar(canvas, GREY);
            }
        }
    }

    private void drawStar(Canvas canvas, ColorMatrixColorFilter filter) {
        starFillDrawable.setColorFilter(filter);
        if (filter != null) {
            // Empty stars are also faded to alpha 110 of 255.
            starFillDrawable.setAlpha(110);
        } else {
            starFillDrawable.setAlpha(255);
        }
        starFillDrawable.draw(canvas);
        // Filter and alpha are reset after each draw so the shared drawable does not carry them
        // into the next star.
        starFillDrawable.setColorFilter(null);
        starFillDrawable.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable || starCount == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int size = starSize(getHeight());
            float x = event.getX() - getPaddingLeft();
            // Each star takes size plus gap; with 40 px stars and a 4 px gap, x = 100 gives value
            // 2.27.
            float value = x / (size + starPadding);
            float rating;
            if (halfStar) {
                // Rounds up to the next half, so 2.27 becomes 2.5; without halfStar it rounds up
                // to a whole star, giving 3.
                rating = (float) Math.ceil(value * 2) / 2f;
            } else {
                rating = (float) Math.ceil(value);
            }
            // A touch left of the first star still gives 0.5 or 1, never 0; drags past the last
            // star are clamped to starCount by setStar.
            setStar(Math.max(halfStar ? 0.5f : 1f, rating));
            return true;
        }
        return super.onTouchEvent(event);
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 2 dp at density 1.5 gives 3
        // px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
