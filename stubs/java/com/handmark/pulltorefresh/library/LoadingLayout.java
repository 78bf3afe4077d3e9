// Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library): the header
// or footer shown while pulling: a state text over the last-updated text.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class LoadingLayout extends LinearLayout implements ILoadingLayout {

    private final TextView stateText;
    private final TextView subText;
    private CharSequence pullLabel;
    private CharSequence releaseLabel;
    /**
     * Fixed here; the library's ILoadingLayout also has setRefreshingLabel to change it, and its
     * layout shows an arrow or spinner beside these texts, which this stub leaves out.
     */
    private final CharSequence refreshingLabel = "正在加载...";

    LoadingLayout(Context context, CharSequence pullLabel) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        this.pullLabel = pullLabel;
        this.releaseLabel = "松开即可刷新";
        stateText = new TextView(context);
        stateText.setTextColor(Color.GRAY);
        stateText.setText(pullLabel);
        subText = new TextView(context);
        subText.setTextColor(Color.GRAY);
        subText.setVisibility(View.GONE);
        addView(stateText);
        addView(subText);
    }

    void pullToRefresh() {
        stateText.setText(pullLabel);
    }

    void releaseToRefresh() {
        stateText.setText(releaseLabel);
    }

    void refreshing() {
        stateText.setText(refreshingLabel);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        subText.setText(label);
        subText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
        stateText.setText(pullLabel);
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
    }
}
