/*
 * Shows a dialog with a caller-chosen theme and layout. When a message is given, it is written
 * into the first TextView found by a depth-first walk of the window's views. The layout is set in
 * onCreate, so the message appears only once the dialog is created or shown.
 */
package com.elvavex.android.activity.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A loading dialog drawn from a given layout in a given style. A non-empty message is written
 * into the layout's first TextView.
 */
public class LoadingDialog extends Dialog {

    private final int layoutResId;
    private final String message;

    public LoadingDialog(Context context, int themeResId, int layoutResId, String message) {
        super(context, themeResId);
        this.layoutResId = layoutResId;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        // A null or empty message leaves the layout's own text as it is.
        if (!TextUtils.isEmpty(message)) {
            TextView textView = findTextView(getWindow().getDecorView());
            if (textView != null) {
                textView.setText(message);
            }
        }
    }

    /**
     * Searches depth-first, children in index order. It returns the view itself if it is a
     * TextView, else the first TextView inside it, else null. Subclasses such as Button count as
     * TextViews.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
