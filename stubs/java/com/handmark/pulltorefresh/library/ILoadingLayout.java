// Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library): the texts of
// the pull header and footer.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    /**
     * The second line, under the state text.
     */
    void setLastUpdatedLabel(CharSequence label);

    /**
     * Shown while pulling, before the pull is far enough to refresh.
     */
    void setPullLabel(CharSequence pullLabel);

    /**
     * Shown once letting go would refresh.
     */
    void setReleaseLabel(CharSequence releaseLabel);
}
