// Stand-in for the Marqueen library (com.gongwen.marqueen): a ViewFlipper showing a MarqueeFactory's
// views one after another.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(MarqueeFactory<? extends View, ?> factory) {
        factory.attach(this);
        showViews(factory);
    }

    void showViews(MarqueeFactory<? extends View, ?> factory) {
        removeAllViews();
        for (View view : factory.getMarqueeViews()) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }

    public void setAnimInAndOut(int inAnimResId, int outAnimResId) {
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
    }

    /**
     * Milliseconds each view takes to slide in or out.
     */
    public void setAnimDuration(long duration) {
        // Changes only animations already set, so call it after setAnimInAndOut; the library also
        // keeps the duration for animations set later.
        if (getInAnimation() != null) {
            getInAnimation().setDuration(duration);
        }
        if (getOutAnimation() != null) {
            getOutAnimation().setDuration(duration);
        }
    }

    /**
     * Milliseconds each view stays.
     */
    public void setInterval(int interval) {
        setFlipInterval(interval);
    }
}
