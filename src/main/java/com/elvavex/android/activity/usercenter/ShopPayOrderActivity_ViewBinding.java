/*
 * ButterKnife binding for ShopPayOrderActivity: the constructor finds ten views by id under a root
 * view and assigns them to the activity's fields, and unbind nulls the same ten fields.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class ShopPayOrderActivity_ViewBinding implements Unbinder {
  private ShopPayOrderActivity target;

  @UiThread
  public ShopPayOrderActivity_ViewBinding(ShopPayOrderActivity target) {
    // With no explicit root, views are searched under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPayOrderActivity_ViewBinding(ShopPayOrderActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or the view has another class; the quoted field
    // name goes into that error.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.linner_one = Utils.findRequiredViewAsType(source, R.id.linner_one, "field 'linner_one'", LinearLayout.class);
    target.linner_two = Utils.findRequiredViewAsType(source, R.id.linner_two, "field 'linner_two'", LinearLayout.class);
    target.consumersRefreshLayout = Utils.findRequiredViewAsType(source, R.id.consumers_refresh_layout, "field 'consumersRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.consumers_sz_lv, "field 'recyclerview'", RecyclerView.class);
    target.te_one_number = Utils.findRequiredViewAsType(source, R.id.te_one_number, "field 'te_one_number'", TextView.class);
    target.te_two_number = Utils.findRequiredViewAsType(source, R.id.te_two_number, "field 'te_two_number'", TextView.class);
    // oneLine and twoLine are plain View fields, so they are looked up without a type check.
    target.oneLine = Utils.findRequiredView(source, R.id.one_line_consumption, "field 'oneLine'");
    target.twoLine = Utils.findRequiredView(source, R.id.two_line_consumption, "field 'twoLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPayOrderActivity target = this.target;
    // A binding can be cleared only once; a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so this guard trips on any later call.
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.linner_one = null;
    target.linner_two = null;
    target.consumersRefreshLayout = null;
    target.recyclerview = null;
    target.te_one_number = null;
    target.te_two_number = null;
    target.oneLine = null;
    target.twoLine = null;
  }
}
