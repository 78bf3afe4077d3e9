// Stand-in for the SwipeMenuRecyclerView library 1.0 (com.yanzhenjie.recyclerview.swipe): one swipe
// menu button: background, icon, text, text colour and size in pixels.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.ViewGroup;

public class SwipeMenuItem {

    int backgroundResId;
    int imageResId;
    String text;
    int textColor;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    int height = ViewGroup.LayoutParams.MATCH_PARENT;

    /**
     * Ignores the context, unlike the library, which keeps it to load drawables set by resource
     * id.
     */
    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem setBackgroundDrawable(int resId) {
        this.backgroundResId = resId;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        this.imageResId = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
