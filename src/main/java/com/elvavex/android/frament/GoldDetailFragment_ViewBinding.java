/*
 * Fills the three view fields of GoldDetailFragment from the inflated layout by id and clears them
 * on unbind. Because GoldDetailFragment reuses its cached view, a new binding of this kind is
 * created each time onCreateView runs.
 */
package com.elvavex.android.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GoldDetailFragment_ViewBinding implements Unbinder {
  private GoldDetailFragment target;

  @UiThread
  public GoldDetailFragment_ViewBinding(GoldDetailFragment target, View source) {
    this.target = target;

    // Throws if an id is absent or its view has the wrong type; the quoted field name appears in
    // that message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_home, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.re_scy_view = Utils.findRequiredViewAsType(source, R.id.re_scy_view, "field 're_scy_view'", SwipeMenuRecyclerView.class);
    target.noListLay = Utils.findRequiredViewAsType(source, R.id.no_list_lay, "field 'noListLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldDetailFragment target = this.target;
    // A binding can be released only once; a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views until the next bind.
    target.mSwipeRefreshLayout = null;
    target.re_scy_view = null;
    target.noListLay = null;
  }
}
