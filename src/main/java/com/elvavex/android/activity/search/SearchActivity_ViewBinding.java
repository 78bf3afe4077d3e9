/*
 * Assigns SearchActivity's nine bound view fields from views found by id, and clears them again on
 * unbind. The constructor looks up each view under a root view and stores it in the matching field
 * of the target. unbind nulls those fields and the target reference, so a second unbind throws.
 */
package com.elvavex.android.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.elvavex.android.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from the layout or
    // the view has the wrong type; the quoted field description names the field in that error.
    target.te_user_name = Utils.findRequiredViewAsType(source, R.id.te_user_name, "field 'te_user_name'", TextView.class);
    target.re_conmtetn = Utils.findRequiredViewAsType(source, R.id.re_conmtetn, "field 're_conmtetn'", RelativeLayout.class);
    target.recycler_view_other = Utils.findRequiredViewAsType(source, R.id.recycler_view_other, "field 'recycler_view_other'", RecyclerView.class);
    target.re_user_address = Utils.findRequiredViewAsType(source, R.id.re_user_address, "field 're_user_address'", RelativeLayout.class);
    target.recycler_view_right = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recycler_view_right'", RecyclerView.class);
    target.image_message = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'image_message'", ImageView.class);
    target.re_more = Utils.findRequiredViewAsType(source, R.id.re_more, "field 're_more'", RelativeLayout.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", TextView.class);
    target.mPullRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshScrollView, "field 'mPullRefreshScrollView'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Unbinding twice is an error, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_user_name = null;
    target.re_conmtetn = null;
    target.recycler_view_other = null;
    target.re_user_address = null;
    target.recycler_view_right = null;
    target.image_message = null;
    target.re_more = null;
    target.btn_search = null;
    target.mPullRefreshScrollView = null;
  }
}
