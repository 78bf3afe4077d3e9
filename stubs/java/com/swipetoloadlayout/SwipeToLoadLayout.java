// Stand-in for a second copy of the SwipeToLoadLayout library published under the package
// com.swipetoloadlayout; it behaves as the com.aspsine.swipetoloadlayout one.
package com.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeToLoadLayout extends com.aspsine.swipetoloadlayout.SwipeToLoadLayout {

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
