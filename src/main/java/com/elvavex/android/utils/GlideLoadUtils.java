package com.elvavex.android.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide loads that are skipped when the screen asking for them is already gone (Glide refuses to
 * start a load for a destroyed activity).
 */
public class GlideLoadUtils {

    private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

    private GlideLoadUtils() {
    }

    public static GlideLoadUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the URL into the view, showing the given image while loading and when it fails.
     */
    public void glideLoad(Context context, String url, ImageView imageView, int defaultImage) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url)
                .placeholder(defaultImage)
                .error(defaultImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(imageView);
    }

    /**
     * Loads the URL into the view without a placeholder or fade, so a banner or ad keeps its
     * shape until the picture arrives; the given image replaces a failed load.
     */
    public void glideLoadSpecial(Context context, String url, ImageView imageView, int errorImage) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url)
                .error(errorImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(imageView);
    }

    private static boolean isGone(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
