/*
 * Draws a wheel of strings whose position is the float totalScrollY. Drags change that value
 * directly, and a fling runs a decaying runnable on handler. Both end by sending
 * MSG_SMOOTH_SCROLL, and the settle runnable then rounds to the nearest entry, animates there and
 * sends MSG_INVALIDATE and MSG_ITEM_SELECTED. stopMotion cancels any scheduled fling or settle and
 * any queued settle message, so each touch, new list or new animation starts from a still wheel.
 * Raw indexes pass through normalize, which wraps them modulo the list size when looping and
 * clamps them otherwise.
 */
package com.elvavex.android.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

/**
 * 滚轮选择器：a vertical wheel of text entries. Drag or fling it; when it stops it settles with one
 * entry in the middle band, which becomes the selected entry and is reported to the LoopListener.
 * It wraps around unless setNotLoop() was called.
 * <p>
 * setInitPosition sets the entry shown in the middle when a new list is given; giving the same
 * list object again keeps the current entry.
 */
public class LoopView extends View {

    /**
     * Codes sent to handler: after a frame changes, when motion should settle, and once the wheel
     * has settled on an entry.
     */
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SMOOTH_SCROLL = 2000;
    static final int MSG_ITEM_SELECTED = 3000;
    /**
     * Milliseconds between animation frames; the fling also treats it as the time step, so a frame
     * moves velocity * 10 / 1000 pixels, which is 30px at 3000 px/s.
     */
    private static final int FRAME_DELAY = 10;
    /**
     * Row pitch as a multiple of the text's ascent-to-descent height; text 20px tall gives rows
     * 44px apart.
     */
    private static final float LINE_SPACING = 2.2f;

    private final MessageHandler handler;
    private final GestureDetector gestureDetector;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    private ArrayList<String> arrayList;
    private LoopListener loopListener;
    private boolean isLoop = true;
    private int initPosition;
    private int selectedItem;
    /**
     * Rows of height the view asks for in onMeasure; onDraw also uses it to draw itemsVisible / 2
     * + 1 rows on each side of the middle, 4 for 7.
     */
    private int itemsVisible = 7;
    private float itemHeight;
    /** Scroll position in pixels; entry k is in the middle at k * itemHeight. */
    private float totalScrollY;
    private float lastTouchY;
    private float downTouchY;
    private final int touchSlop;

    private Runnable flingRunnable;
    private Runnable settleRunnable;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new MessageHandler(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startFling(velocityY);
                return true;
            }
        });
        paintOuterText.setColor(Color.parseColor("#a8a8a8"));
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setColor(Color.parseColor("#2a2a2a"));
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintIndicator.setColor(Color.parseColor("#d5d5d5"));
        paintIndicator.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSize(16);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        // Taken before the height changes so the same entry stays in the middle: scroll 132 at
        // height 44 is entry 3, and with a new height of 50 the scroll becomes 150.
        int centerIndex = currentIndexRaw();
        paintOuterText.setTextSize(px);
        paintCenterText.setTextSize(px);
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        itemHeight = (fm.descent - fm.ascent) * LINE_SPACING;
        totalScrollY = centerIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setNotLoop() {
        isLoop = false;
        clampScroll();
        invalidate();
    }

    public void setListener(LoopListener loopListener) {
        this.loopListener = loopListener;
    }

    public void setInitPosition(int initPosition) {
        // Only read by setArrayList when a different list object arrives, so it must be set before
        // that call.
        this.initPosition = initPosition;
    }

    public void setArrayList(ArrayList<String> arrayList) {
        // Compared by identity: passing the same list after changing its contents keeps the
        // current position and only redraws.
        if (arrayList != this.arrayList) {
            this.arrayList = arrayList;
            stopMotion();
            int size = arrayList == null ? 0 : arrayList.size();
            // Start entry clamped into the list: initPosition 9 with 5 entries starts at 4, and an
            // empty or null list starts at 0.
            int start = size == 0 ? 0 : Math.max(0, Math.min(initPosition, size - 1));
            totalScrollY = start * itemHeight;
            selectedItem = start;
        }
        invalidate();
    }

    /** Index of the entry in the middle of the wheel now. */
    public final int getSelectedItem() {
        // Rounds the scroll to the nearest entry, then wraps or clamps it; when looping over 5
        // entries, a raw index of -1 gives 4.
        return normalize(currentIndexRaw());
    }

    /**
     * Called when the wheel has settled: records the entry in the middle and tells the listener.
     */
    void itemSelected() {
        selectedItem = getSelectedItem();
        if (loopListener != null && size() > 0) {
            loopListener.onItemSelect(selectedItem);
        }
    }

    /**
     * Moves the wheel the rest of the way so that the nearest entry sits exactly in the middle,
     * then reports the selection.
     */
    static void smoothScroll(final LoopView loopView) {
        loopView.startSettle();
    }

    private void startSettle() {
        stopMotion();
        if (itemHeight <= 0) {
            return;
        }
        // Nearest entry position: scroll 100 at height 44 rounds 2.27 to 2, so the target is 88.
        final float target = Math.round(totalScrollY / itemHeight) * itemHeight;
        settleRunnable = new Runnable() {
            @Override
            public void run() {
                float remaining = target - totalScrollY;
                if (Math.abs(remaining) <= 1f) {
                    totalScrollY = target;
                    settleRunnable = null;
                    handler.sendEmptyMessage(MSG_INVALIDATE);
                    handler.sendEmptyMessage(MSG_ITEM_SELECTED);
                    return;
                }
                // Each frame covers a quarter of the remaining distance but at least one pixel, so
                // it cannot stall: with 12px left it moves 3, then 2.25, then 1.69, and so on
                // until within a pixel.
                float step = remaining * 0.25f;
                if (Math.abs(step) < 1f) {
                    step = Math.signum(remaining);
                }
                totalScrollY += step;
                handler.sendEmptyMessage(MSG_INVALIDATE);
                handler.postDelayed(this, FRAME_DELAY);
            }
        };
        handler.post(settleRunnable);
    }

    private void startFling(float velocityY) {
        stopMotion();
        final float[] velocity = {velocityY};
        flingRunnable = new Runnable() {
            @Override
            public void run() {
                // Finger moving down (positive velocity) brings earlier entries to the middle.
                totalScrollY -= velocity[0] * FRAME_DELAY / 1000f;
                // Decays 8% a frame; from 3000 px/s it drops below 60 after about 47 frames,
                // having moved about 367px.
                velocity[0] *= 0.92f;
                boolean hitEdge = clampScroll();
                handler.sendEmptyMessage(MSG_INVALIDATE);
                if (hitEdge || Math.abs(velocity[0]) < 60f) {
                    flingRunnable = null;
                    handler.sendEmptyMessage(MSG_SMOOTH_SCROLL);
                } else {
                    handler.postDelayed(this, FRAME_DELAY);
                }
            }
        };
        handler.post(flingRunnable);
    }

    private void stopMotion() {
        if (flingRunnable != null) {
            handler.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }
        if (settleRunnable != null) {
            handler.removeCallbacks(settleRunnable);
            settleRunnable = null;
        }
        // Also drops a queued settle request so it cannot start after a new touch or a new list.
        handler.removeMessages(MSG_SMOOTH_SCROLL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (size() == 0) {
            return super.onTouchEvent(event);
        }
        // Fed first so that on ACTION_UP a fling has already started, and flung tells the release
        // case to leave it alone.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopMotion();
                lastTouchY = event.getY();
                downTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up lowers event Y and raises the scroll, bringing later entries
                // to the middle.
                totalScrollY += lastTouchY - event.getY();
                lastTouchY = event.getY();
                clampScroll();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    // A tap above or below the middle moves that entry to the middle.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getY() - downTouchY) < touchSlop
                            && flingRunnable == null) {
                        // Offset of the tap from the middle in whole rows: on a 308px view a tap
                        // at y 200 is 46px below, which rounds 1.05 to one row, so scroll rises by
                        // one itemHeight.
                        float fromCentre = event.getY() - getHeight() / 2f;
                        totalScrollY += Math.round(fromCentre / itemHeight) * itemHeight;
                        clampScroll();
                    }
                    if (flingRunnable == null) {
                        handler.sendEmptyMessage(MSG_SMOOTH_SCROLL);
                    }
                }
                break;
        }
        return true;
    }

    /** Keeps a non-looping wheel between its first and last entry; true if it had to. */
    private boolean clampScroll() {
        if (isLoop || itemHeight <= 0) {
            return false;
        }
        float max = Math.max(0, size() - 1) * itemHeight;
        if (totalScrollY < 0) {
            totalScrollY = 0;
            return true;
        }
        if (totalScrollY > max) {
            totalScrollY = max;
            return true;
        }
        return false;
    }

    private int size() {
        return arrayList == null ? 0 : arrayList.size();
    }

    private int currentIndexRaw() {
        // Nearest entry, with halves rounding up: scroll 65 at height 44 is 1.48 and gives 1,
        // while scroll 66 gives 2.
        return itemHeight <= 0 ? 0 : Math.round(totalScrollY / itemHeight);
    }

    private int normalize(int index) {
        int size = size();
        if (size == 0) {
            return 0;
        }
        if (isLoop) {
            int wrapped = index % size;
            // Java's % keeps the sign, so -7 % 5 is -2, which is shifted to 3.
            return wrapped < 0 ? wrapped + size : wrapped;
        }
        return Math.max(0, Math.min(index, size - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = (int) (itemHeight * itemsVisible) + getPaddingTop() + getPaddingBottom();
        int desiredWidth = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < size(); i++) {
            desiredWidth = Math.max(desiredWidth, (int) paintCenterText.measureText(arrayList.get(i))
                    + getPaddingLeft() + getPaddingRight());
        }
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = size();
        float centreY = getHeight() / 2f;
        float centreX = getWidth() / 2f;
        float bandTop = centreY - itemHeight / 2;
        float bandBottom = centreY + itemHeight / 2;
        canvas.drawLine(0, bandTop, getWidth(), bandTop, paintIndicator);
        canvas.drawLine(0, bandBottom, getWidth(), bandBottom, paintIndicator);
        if (size == 0 || itemHeight <= 0) {
            return;
        }
        // Floor keeps offset in [0, itemHeight): scroll 100 at 44 gives entry 2 and offset 12, so
        // every row is drawn 12px above its resting place.
        int centreIndex = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - centreIndex * itemHeight;
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = centreIndex + i;
            if (!isLoop && (index < 0 || index >= size)) {
                continue;
            }
            String text = arrayList.get(normalize(index));
            float itemCentreY = centreY + i * itemHeight - offset;
            // Distance from the middle as a fraction of half rows, which is four rows when seven
            // are visible; rows at or beyond that distance are skipped.
            float distance = Math.abs(itemCentreY - centreY) / (itemHeight * (half));
            if (distance >= 1f) {
                continue;
            }
            boolean inBand = Math.abs(itemCentreY - centreY) < itemHeight / 2;
            Paint paint = inBand ? paintCenterText : paintOuterText;
            paint.getTextBounds(text, 0, text.length(), textBounds);
            // Fades linearly to 30% at the edge: distance 0 gives 255 and distance 0.5 gives 165.
            paint.setAlpha((int) (255 * (1f - distance * 0.7f)));
            // Centres the measured glyph box on the row; the box top is negative, so the baseline
            // ends up below the row centre.
            float baseline = itemCentreY - (textBounds.top + textBounds.bottom) / 2f;
            canvas.drawText(text, centreX, baseline, paint);
        }
        paintCenterText.setAlpha(255);
        paintOuterText.setAlpha(255);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopMotion();
        super.onDetachedFromWindow();
    }
}
