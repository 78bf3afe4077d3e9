/*
 * Two-button dialog that regroups its message text into spaced blocks of three, four and the rest,
 * and shows it in the dialog_phone layout. Its setters only store values, which onCreate applies
 * once. A touch released on either button calls the matching listener method and dismisses the
 * dialog, unless the finger drifted vertically or no listener was given. Both labels start in the
 * bg_jiaxijuan colour.
 */
package com.elvavex.android.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.elvavex.android.R;
import com.elvavex.android.utils.AddSpaceTextWatcher;

public class ChoiceDialogPhone extends BaseDialog {

    TextView mTitle, mMessage;
    Button mLeft, mRight;
    private String title, message, left, right;
    private int messageSize = 18;
    private int line = 3;

    private AddSpaceTextWatcher[] asEditTexts = new AddSpaceTextWatcher[3];

    OnChoiceListener listener;

    public ChoiceDialogPhone(Context context, OnChoiceListener listener) {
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
     * title.toString() makes a null title throw, and stored values reach the views only in
     * initView.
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
        setContentView(R.layout.dialog_phone);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        initView();
    }

    private void initView() {
        mTitle = (TextView) findViewById(R.id.choice_title);
        mMessage = (TextView) findViewById(R.id.choice_message);
        mLeft = (Button) findViewById(R.id.choice_left);
        mRight = (Button) findViewById(R.id.choice_right);

        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTitle.setText(title);
        mMessage.setTextSize(messageSize);
        mLeft.setText(left);
        mRight.setText(right);
        mMessage.setLines(line);
        // Colours change on touch: the left label turns cl_black on press and new_red on release,
        // while the right stays new_red on both.
        mLeft.setTextColor(getContext().getResources().getColor(R.color.bg_jiaxijuan));
        mRight.setTextColor(getContext().getResources().getColor(R.color.bg_jiaxijuan));
        // Format the number as "xxx xxxx xxxx"
        StringBuilder sb = new StringBuilder();
        // message must be set before the dialog is created, or length() throws. Tracing
        // "13812345678": the first four characters make "1381", a space goes in to give "138 1",
        // and so on up to "138 1234 5", with the end result "138 1234 5678". An input already
        // spaced as "138 1234 5678" comes out the same.
        for (int i = 0; i < message.length(); i++) {
            // Spaces are dropped except at indexes 3 and 8, where an already formatted input has
            // its separators.
            if ((i == 3 || i == 8 || message.charAt(i) != ' ')) {
                sb.append(message.charAt(i));
                // When the kept text reaches 4 or 9 characters and the last one is not a space, a
                // space goes in before that last character.
                if ((sb.length() == 4 || sb.length() == 9)) {
                    if (sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }
        mMessage.setText(sb.toString());
        mLeft.setOnTouchListener(new View.OnTouchListener() {
            boolean flag;
            float startY;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        flag = true;
                        startY = motionEvent.getRawY();
                        mLeft.setTextColor(getColor(R.color.cl_black));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A drift over 50 px cancels the left action, while the right button
                        // allows only 20 px.
                        if (Math.abs(motionEvent.getRawY() - startY) > 50) {
                            flag = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        mLeft.setTextColor(getColor(R.color.new_red));
                        // With no listener, the release changes the colour only and the dialog
                        // stays open.
                        if (flag && listener != null) {
                            listener.onLeft();
                            dismiss();
                        }
                        break;
                }
                // Returning false keeps the button's own touch handling running.
                return false;
            }
        });

        mRight.setOnTouchListener(new View.OnTouchListener() {
            boolean flag;
            float startY;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        flag = true;
                        startY = motionEvent.getRawY();
                        mRight.setTextColor(getColor(R.color.new_red));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(motionEvent.getRawY() - startY) > 20) {
                            flag = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        mRight.setTextColor(getColor(R.color.new_red));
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

    public int getMessageSize() {
        return messageSize;
    }

    /**
     * Scaled-pixel size for the message, read once when the dialog is created.
     */
    public void setMessageSize(int messageSize) {
        this.messageSize = messageSize;
    }
}
