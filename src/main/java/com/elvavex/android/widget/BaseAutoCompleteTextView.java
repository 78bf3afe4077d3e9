/*
 * Draws a clear icon just inside the right edge of an auto-complete field while the field has
 * focus and holds text, and empties the field when a press lands on that icon. A text watcher
 * keeps the flag in step with whether the text is non-empty, and both onDraw and onTouchEvent read
 * that flag. The icon bounds are worked out in a posted runnable, after the view is measured, and
 * again on each visibility change.
 */
package com.elvavex.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.elvavex.android.R;

/**
 * 输入清除关键字
 */

public class BaseAutoCompleteTextView extends AutoCompleteTextView {

    Drawable drawable;
    boolean flag;


    /**
     * Only the attribute constructor loads the icon and adds the watcher. Built this way, drawable
     * stays null and flag stays false, so the icon never shows and touches pass straight to the
     * superclass.
     */
    public BaseAutoCompleteTextView(Context context) {
        super(context);
    }

    public BaseAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawable = getResources().getDrawable(R.drawable.ic_delete_gray);
        getDrawableSize();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                flag = s.length() > 0;
            }
        });
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (flag && isFocused()) {
            drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (hasFocus() && flag) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (drawable.getBounds().contains((int) event.getX(), (int) event.getY())) {
                        // Returning false right after clearing skips the superclass handler for
                        // this down event.
                        setText("");
                        return false;
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        getDrawableSize();
    }

    private void getDrawableSize() {
        post(new Runnable() {
            @Override
            public void run() {
                if (drawable != null) {
                    int dw = drawable.getIntrinsicWidth();
                    int dh = drawable.getIntrinsicHeight();
                    int pw = getMeasuredWidth();
                    int ph = getMeasuredHeight();
                    // Places the icon 10 dp in from the right measured edge and centres it
                    // vertically. For example, a width of 400, an icon of 48, density 2 and no
                    // padding give left 332 and right 380.
                    int left = (int) (pw - dw - 10 * getResources().getDisplayMetrics().density)
                            + getPaddingLeft() - getPaddingRight();
                    int top = (ph - dh) / 2 + getPaddingTop() - getPaddingBottom();
                    int right = left + dw;
                    int bottom = top + dh;
                    drawable.setBounds(left, top, right, bottom);
                }
            }
        });
    }
}
