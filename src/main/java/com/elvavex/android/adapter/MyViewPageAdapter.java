/*
 * Lets a ViewPager page through a ready-made list of views, where each view is itself the key for
 * its page.
 */
package com.elvavex.android.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages a fixed list of views (e.g. the decor views of embedded activities).
 */
public class MyViewPageAdapter extends PagerAdapter {

    private final List<View> mListViews;

    public MyViewPageAdapter(List<View> mListViews) {
        this.mListViews = mListViews;
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the page view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = mListViews.get(position);
        // A view can have only one parent, so it is detached from any earlier container first;
        // otherwise addView would throw.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page, 0);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in the list and can be added again later.
        container.removeView((View) object);
    }
}
