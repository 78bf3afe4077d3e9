/*
 * Two-button confirm dialog. Callers set the title, message, button labels, message size and line
 * count before it is shown, and onCreate copies them into the dialog_logout layout. Each button
 * tracks its own touch: a release fires the matching listener callback and dismisses the dialog,
 * unless the finger moved too far vertically after the press. The title view is hidden when no
 * title is set.
 */
package com.elvavex.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.elvavex.android.R;

public class ChoiceDialog extends BaseDialog {

    TextView mTitle, mMessage;
    Button mLeft, mRight;
    private String title, message, left, right;
    private int messageSize = 18;
    /**
     * Fixed number of lines for the message view, 3 unless setLine changes it.
     */
    private int line = 3;

    OnChoiceListener listener;

    public ChoiceDialog(Context context, OnChoiceListener listener) {
        super(context);
        this.listener = listener;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    /**
     * Only stores the text, which reaches the view in initView, so a call after the dialog is
     * first created has no visible effect. A null title throws here.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title.toString();
    }

    @Override
    public void setTitle(int title) {
        this.title = getString(title);
    }

    public void setMessage(CharSequence message) {
        this.message = message.toString();
    }

    public void setMessage(int message) {
        this.message = getString(message);
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setLeft(int left) {
        this.left = getString(left);
    }

    public void setRight(int right) {
        this.right = getString(right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout);
        // With the window still focusable, this flag marks it as not needing to interact with the
        // input method.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        initView();
    }

    private void initView() {
        mTitle = (TextView) findViewById(R.id.choice_title);
        mMessage = (TextView) findViewById(R.id.choice_message);

        mLeft = (Button) findViewById(R.id.choice_left);
        mRight = (Button) findViewById(R.id.choice_right);

        // TextUtils.isEmpty treats both a null and an empty title as no title.
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTitle.setText(title);
        mMessage.setTextSize(messageSize);
        mMessage.setText(message);
        mLeft.setText(left);
        mRight.setText(right);
        mMessage.setLines(line);

        // The listener returns false, so the button's own touch handling still runs. The press
        // colour is set on down, and the saved normal colours are restored on up.
        mLeft.setOnTouchListener(new View.OnTouchListener() {
            boolean flag;
            float startY;
            final ColorStateList normal = mLeft.getTextColors();
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        flag = true;
                        startY = motionEvent.getRawY();
                        mLeft.setTextColor(getColor(R.color.red_press));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A vertical drift of more than 50 px from the press cancels the action,
                        // while the right button allows only 20 px. For example, a down at 600 and
                        // a move to 655 give 55, so the up event only restores the colour.
                        if (Math.abs(motionEvent.getRawY() - startY) > 50) {
                            flag = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        mLeft.setTextColor(normal);
                        // When listener is null, the up event only restores the colour and the
                        // dialog stays open.
                        if (flag && listener != null) {
                            listener.onLeft();
                            dismiss();
                        }
                        break;
                }
                return false;
            }
        });

        mRight.setOnTouchListener(new View.OnTouchListener() {
            boolean flag;
            float startY;
            final ColorStateList normal = mRight.getTextColors();
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        flag = true;
                        startY = motionEvent.getRawY();
                        mRight.setTextColor(getColor(R.color.red_press));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(motionEvent.getRawY() - startY) > 20) {
                            flag = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        mRight.setTextColor(normal);
                        if (flag && listener != null) {
                            listener.onRight();
                            dismiss();
                        }
                        break;
                }
                return false;
            }
        });
    }

    public interface OnChoiceListener {

        void onLeft();

        void onRight();
    }

    /**
     * Message size in scaled pixels, passed to setTextSize, 18 by default.
     */
    public int getMessageSize() {
        return messageSize;
    }

    public void setMessageSize(int messageSize) {
        this.messageSize = messageSize;
    }
}
