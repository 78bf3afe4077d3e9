/*
 * Assigns the four annotated view fields of CollectStoreFragment from a root view by id, checking
 * each view's type, and sets them back to null on unbind. Each instance binds one target, and
 * unbind may be called only once.
 */
package com.elvavex.android.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.elvavex.android.view.SlideRecyclerView;

public class CollectStoreFragment_ViewBinding implements Unbinder {
  private CollectStoreFragment target;

  @UiThread
  public CollectStoreFragment_ViewBinding(CollectStoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another class; the quoted
    // field name is used in that error.
    target.swipe_content = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipe_content'", SlideRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.topRay = Utils.findRequiredViewAsType(source, R.id.top_ray, "field 'topRay'", RelativeLayout.class);
    target.noCollectImg = Utils.findRequiredViewAsType(source, R.id.no_collect_store_img, "field 'noCollectImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectStoreFragment target = this.target;
    // A second unbind throws; target is cleared first so this binding holds no reference to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_content = null;
    target.swipeRefreshLayout = null;
    target.topRay = null;
    target.noCollectImg = null;
  }
}
