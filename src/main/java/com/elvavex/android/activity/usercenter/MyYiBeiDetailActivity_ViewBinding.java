/*
 * Binds seven views of MyYiBeiDetailActivity into its fields by resource id and sets those fields
 * back to null on unbind. ButterKnife.bind(this) in onCreate runs this binding before initViews,
 * which uses these fields.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyYiBeiDetailActivity_ViewBinding implements Unbinder {
  private MyYiBeiDetailActivity target;

  @UiThread
  public MyYiBeiDetailActivity_ViewBinding(MyYiBeiDetailActivity target) {
    // Looks views up in the activity's decor view, which holds its whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyYiBeiDetailActivity_ViewBinding(MyYiBeiDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeMenuRecyclerView.class);
    target.date_type_select = Utils.findRequiredViewAsType(source, R.id.date_type_select, "field 'date_type_select'", TextView.class);
    target.user_type_select = Utils.findRequiredViewAsType(source, R.id.user_type_select, "field 'user_type_select'", TextView.class);
    target.yibei_ray = Utils.findRequiredViewAsType(source, R.id.yibei_ray, "field 'yibei_ray'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyYiBeiDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice; target is set to null first, so every
    // later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.swipeRefreshLayout = null;
    target.swipeRecyclerView = null;
    target.date_type_select = null;
    target.user_type_select = null;
    target.yibei_ray = null;
  }
}
