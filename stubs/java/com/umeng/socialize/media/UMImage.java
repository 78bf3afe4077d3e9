// Stand-in for the Umeng share SDK (com.umeng.socialize): an image to share, given by its web
// address or by a drawable resource of the app.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    /** The image's web address, or null for an image given as a resource. */
    public String toUrl() {
        return url;
    }
}
