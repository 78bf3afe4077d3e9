/*
 * Progress dialog in the Dialog_Progress style that cannot be cancelled by the user. Its show
 * ignores calls while the dialog is already showing, so repeated showProgressDialog calls do not
 * stack.
 */
package com.elvavex.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.elvavex.android.R;

public class BaseProgressDialog extends Dialog {

    private View.OnClickListener onClickListener;

    public BaseProgressDialog(Context context) {
        this(context, R.style.Dialog_Progress);
    }

    /**
     * Subclasses can pass another theme, and the dialog is made non-cancelable either way.
     */
    protected BaseProgressDialog(Context context, int theme) {
        super(context, theme);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }
}
