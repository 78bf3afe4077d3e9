/*
 * Single-button dialog. Callers set the title, message, message colour, gravity and line count,
 * which onCreate applies to the dialog_one_button layout. Releasing a touch on the button calls
 * onConfirm and dismisses the dialog, unless the finger moved more than 50 px vertically after the
 * press or no listener was given. The title view is hidden when the title is null or empty.
 */
package com.elvavex.android.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elvavex.android.R;

public class DialogOneButton extends BaseDialog {

    TextView mTitle;
    private String title, btnStr, chooseMStr;
    TextView chooseMessage;
    Button chooseBtn;
    /**
     * ARGB colour for the message text, fully opaque.
     */
    private int chooseColor = 0xff666666;
    private int line = 1;
    /**
     * Defaults to 0 and is passed to the message view's setGravity as is, so TextView falls back
     * to top-start alignment.
     */
    private int gravity;

    onChooseListener listener;
    Context mContext;

    public DialogOneButton(Context context, onChooseListener listener) {
        super(context);
        this.listener = listener;
        this.mContext = context;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_button);
        chooseBtn = (Button) findViewById(R.id.choice_button);
        chooseMessage = (TextView) findViewById(R.id.choice_message);
        mTitle = (TextView) findViewById(R.id.choice_title);

        // All views are filled once here, so setters called after the dialog is first created do
        // not update what is shown.
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTitle.setText(title);
        chooseBtn.setText(btnStr);
        chooseMessage.setText(chooseMStr);
        chooseMessage.setTextColor(chooseColor);
        chooseMessage.setGravity(gravity);
        chooseMessage.setLines(line);

        chooseBtn.setOnTouchListener(new View.OnTouchListener() {
            boolean flag;
            float startY;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        flag = true;
                        startY = motionEvent.getRawY();
                        // A press shows bg_jiaxijuan, and a release always switches to
                        // colorPrimaryDark, whether or not the action fires.
                        chooseBtn.setTextColor(getColor(R.color.bg_jiaxijuan));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(motionEvent.getRawY() - startY) > 50) {
                            flag = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        chooseBtn.setTextColor(getColor(R.color.colorPrimaryDark));
                        if (flag && listener != null) {
                            listener.onConfirm();
                            dismiss();
                        }
                        break;
                }
                // Returning false lets the button's default touch handling continue.
                return false;
            }
        });
    }

    public String getBtnStr() {
        return btnStr;
    }

    public void setBtnStr(String btnStr) {
        // Calling toString on a String gives the same text, but it makes a null argument throw.
        this.btnStr = btnStr.toString();
    }

    public String getChooseMStr() {
        return chooseMStr;
    }

    public void setChooseMStr(String chooseMStr) {
        this.chooseMStr = chooseMStr.toString();
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title.toString();
    }

    @Override
    public void setTitle(int title) {
        this.title = getString(title);
    }

    public int getChooseColor() {
        return chooseColor;
    }

    public void setChooseColor(int chooseColor) {
        this.chooseColor = chooseColor;
    }

    public interface onChooseListener {

        void onConfirm();
    }
}
