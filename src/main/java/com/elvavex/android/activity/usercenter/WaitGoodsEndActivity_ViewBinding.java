/*
 * Fills the five view fields of WaitGoodsEndActivity (the list, the title text, the close button,
 * the title bar and the send button) from the inflated layout by id. unbind sets all five fields
 * back to null and can run only once, because the stored target is cleared the first time it runs.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WaitGoodsEndActivity_ViewBinding implements Unbinder {
  private WaitGoodsEndActivity target;

  @UiThread
  public WaitGoodsEndActivity_ViewBinding(WaitGoodsEndActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run, as
    // it does before ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitGoodsEndActivity_ViewBinding(WaitGoodsEndActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the layout lacks that id or the view has a
    // different type.
    target.re_scy_view = Utils.findRequiredViewAsType(source, R.id.re_scy_view, "field 're_scy_view'", SwipeMenuRecyclerView.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.include_titlebar = Utils.findRequiredViewAsType(source, R.id.include_titlebar, "field 'include_titlebar'", RelativeLayout.class);
    target.btn_view_top_send = Utils.findRequiredViewAsType(source, R.id.btn_view_top_send, "field 'btn_view_top_send'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitGoodsEndActivity target = this.target;
    // Clearing target before the fields are nulled makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_scy_view = null;
    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.include_titlebar = null;
    target.btn_view_top_send = null;
  }
}
