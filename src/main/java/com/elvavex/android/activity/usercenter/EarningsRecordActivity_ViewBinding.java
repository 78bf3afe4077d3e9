/*
 * Connects EarningsRecordActivity's view fields to the views in its layout and later releases
 * them. The constructor looks up each id under the given root, checks the view's class and assigns
 * it to the matching field. unbind clears the same fields and the target, and may be called only
 * once.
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

public class EarningsRecordActivity_ViewBinding implements Unbinder {
  private EarningsRecordActivity target;

  @UiThread
  public EarningsRecordActivity_ViewBinding(EarningsRecordActivity target) {
    // Uses the window's decor view as root, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningsRecordActivity_ViewBinding(EarningsRecordActivity target, View source) {
    this.target = target;

    // Each lookup is required: an id missing from the layout, or a view of another class, makes
    // binding fail, and the quoted text names the field in that error.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.btn_tixian = Utils.findRequiredViewAsType(source, R.id.btn_tixian, "field 'btn_tixian'", Button.class);
    target.te_shouyi_num = Utils.findRequiredViewAsType(source, R.id.te_shouyi_num, "field 'te_shouyi_num'", TextView.class);
    target.te_dream_num = Utils.findRequiredViewAsType(source, R.id.te_dream_num, "field 'te_dream_num'", TextView.class);
    target.te_fenxiao_money = Utils.findRequiredViewAsType(source, R.id.te_fenxiao_money, "field 'te_fenxiao_money'", TextView.class);
    target.te_title_onr_vip_num = Utils.findRequiredViewAsType(source, R.id.te_title_onr_vip_num, "field 'te_title_onr_vip_num'", TextView.class);
    target.te_title_two_vip_num = Utils.findRequiredViewAsType(source, R.id.te_title_two_vip_num, "field 'te_title_two_vip_num'", TextView.class);
    target.te_title_three_vip_num = Utils.findRequiredViewAsType(source, R.id.te_title_three_vip_num, "field 'te_title_three_vip_num'", TextView.class);
    target.recy_history = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'recy_history'", SwipeMenuRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linner_vip_one = Utils.findRequiredViewAsType(source, R.id.linner_vip_one, "field 'linner_vip_one'", LinearLayout.class);
    target.linner_vip_two = Utils.findRequiredViewAsType(source, R.id.linner_vip_two, "field 'linner_vip_two'", LinearLayout.class);
    target.linner_vip_three = Utils.findRequiredViewAsType(source, R.id.linner_vip_three, "field 'linner_vip_three'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any use of these fields
    // after unbind gets null.
    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.btn_tixian = null;
    target.te_shouyi_num = null;
    target.te_dream_num = null;
    target.te_fenxiao_money = null;
    target.te_title_onr_vip_num = null;
    target.te_title_two_vip_num = null;
    target.te_title_three_vip_num = null;
    target.recy_history = null;
    target.mSwipeRefreshLayout = null;
    target.linner_vip_one = null;
    target.linner_vip_two = null;
    target.linner_vip_three = null;
  }
}
