/*
 * Binds thirteen view fields of UserAgentActivity to views found by id under a root view, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as that root;
 * the other accepts any view. Each lookup is required, so a missing id or a view of the wrong
 * class throws while binding.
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

public class UserAgentActivity_ViewBinding implements Unbinder {
  private UserAgentActivity target;

  @UiThread
  public UserAgentActivity_ViewBinding(UserAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgentActivity_ViewBinding(UserAgentActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.btn_view_top_send = Utils.findRequiredViewAsType(source, R.id.btn_view_top_send, "field 'btn_view_top_send'", Button.class);
    target.linner_one = Utils.findRequiredViewAsType(source, R.id.linner_one, "field 'linner_one'", LinearLayout.class);
    target.linner_two = Utils.findRequiredViewAsType(source, R.id.linner_two, "field 'linner_two'", LinearLayout.class);
    // Some fields are not named after their ids, such as haApplyRay from has_apply_ray and
    // recyclerview from agent_rv, so renaming either side means changing this line too.
    target.haApplyRay = Utils.findRequiredViewAsType(source, R.id.has_apply_ray, "field 'haApplyRay'", LinearLayout.class);
    target.goSjBtn = Utils.findRequiredViewAsType(source, R.id.go_sj_btn, "field 'goSjBtn'", Button.class);
    target.te_one_number = Utils.findRequiredViewAsType(source, R.id.te_one_number, "field 'te_one_number'", TextView.class);
    target.te_two_number = Utils.findRequiredViewAsType(source, R.id.te_two_number, "field 'te_two_number'", TextView.class);
    target.agentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.agent_refresh_layout, "field 'agentRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.agent_rv, "field 'recyclerview'", RecyclerView.class);
    // These two use findRequiredView with no type, so the fields receive plain View objects; they
    // still throw if the id is absent.
    target.oneLine = Utils.findRequiredView(source, R.id.one_line, "field 'oneLine'");
    target.twoLine = Utils.findRequiredView(source, R.id.two_line, "field 'twoLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgentActivity target = this.target;
    // Calling unbind twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.btn_view_top_send = null;
    target.linner_one = null;
    target.linner_two = null;
    target.haApplyRay = null;
    target.goSjBtn = null;
    target.te_one_number = null;
    target.te_two_number = null;
    target.agentRefreshLayout = null;
    target.recyclerview = null;
    target.oneLine = null;
    target.twoLine = null;
  }
}
