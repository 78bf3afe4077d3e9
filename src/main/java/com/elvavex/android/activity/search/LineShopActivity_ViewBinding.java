/*
 * Binds four views of the LineShopActivity layout into the activity's fields and clears them again
 * on unbind. Each view is looked up by id under the source view, which is the decor view by
 * default. A missing or wrongly typed view raises an error during binding. No click listeners are
 * attached here, so unbind only nulls the fields; calling it a second time throws.
 */
package com.elvavex.android.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class LineShopActivity_ViewBinding implements Unbinder {
  private LineShopActivity target;

  @UiThread
  public LineShopActivity_ViewBinding(LineShopActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineShopActivity_ViewBinding(LineShopActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.recycler_view_other = Utils.findRequiredViewAsType(source, R.id.recycler_view_other, "field 'recycler_view_other'", SwipeMenuRecyclerView.class);
    target.recycler_view_right = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recycler_view_right'", SwipeMenuRecyclerView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineShopActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.recycler_view_other = null;
    target.recycler_view_right = null;
    target.imag_button_close = null;
  }
}
