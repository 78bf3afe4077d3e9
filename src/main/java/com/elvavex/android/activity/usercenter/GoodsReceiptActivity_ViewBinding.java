/*
 * Looks up the activity's five view fields by id when bound, and sets them back to null on unbind.
 * findRequiredViewAsType throws if a view is missing or has a different type. unbind works once,
 * because it clears target first and a second call throws IllegalStateException.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GoodsReceiptActivity_ViewBinding implements Unbinder {
  private GoodsReceiptActivity target;

  @UiThread
  public GoodsReceiptActivity_ViewBinding(GoodsReceiptActivity target) {
    // When no root view is given, the window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsReceiptActivity_ViewBinding(GoodsReceiptActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.grid_recycler, "field 'recyclerview'", SwipeMenuRecyclerView.class);
    target.btn_update_new_address = Utils.findRequiredViewAsType(source, R.id.btn_update_new_address, "field 'btn_update_new_address'", Button.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the next unbind call hit the already-cleared check.
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.recyclerview = null;
    target.btn_update_new_address = null;
    target.swipeRefreshLayout = null;
  }
}
