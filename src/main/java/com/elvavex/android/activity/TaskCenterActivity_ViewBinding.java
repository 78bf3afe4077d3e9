/*
 * Connects TaskCenterActivity's annotated fields to views found by id under a root view. It also
 * forwards clicks on the back image and the three task rows to onViewClicked through debouncing
 * listeners. The constructor looks up each view, casts it to the field's declared type and assigns
 * it. unbind reverses this by nulling the activity's fields and detaching the listeners. Views
 * that carry listeners are also kept in this class's own fields, so they can still be reached
 * after the activity's references are cleared.
 */
package com.elvavex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as released.
   */
  private TaskCenterActivity target;

  /**
   * Each of these four views holds a listener that unbind must remove.
   */
  private View baseBackImgView;
  private View inviteLayView;
  private View buyLayView;
  private View identityLayView;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.hasInviteLay = Utils.findRequiredViewAsType(source, R.id.has_invite_lay, "field 'hasInviteLay'", LinearLayout.class);
    target.inviteCountTv = Utils.findRequiredViewAsType(source, R.id.invite_count_tv, "field 'inviteCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_lay, "field 'inviteLay' and method 'onViewClicked'");
    target.inviteLay = Utils.castView(view, R.id.invite_lay, "field 'inviteLay'", LinearLayout.class);
    inviteLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hasBuyLay = Utils.findRequiredViewAsType(source, R.id.has_buy_lay, "field 'hasBuyLay'", LinearLayout.class);
    target.buyProductTv = Utils.findRequiredViewAsType(source, R.id.buy_product_tv, "field 'buyProductTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_lay, "field 'buyLay' and method 'onViewClicked'");
    target.buyLay = Utils.castView(view, R.id.buy_lay, "field 'buyLay'", LinearLayout.class);
    buyLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hasIdentityLay = Utils.findRequiredViewAsType(source, R.id.has_identity_lay, "field 'hasIdentityLay'", LinearLayout.class);
    target.identityTv = Utils.findRequiredViewAsType(source, R.id.identity_tv, "field 'identityTv'", TextView.class);
    target.slValueTv = Utils.findRequiredViewAsType(source, R.id.sl_value_tv, "field 'slValueTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.identity_lay, "field 'identityLay' and method 'onViewClicked'");
    target.identityLay = Utils.castView(view, R.id.identity_lay, "field 'identityLay'", LinearLayout.class);
    identityLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the check above catches any later call.
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.hasInviteLay = null;
    target.inviteCountTv = null;
    target.inviteLay = null;
    target.hasBuyLay = null;
    target.buyProductTv = null;
    target.buyLay = null;
    target.hasIdentityLay = null;
    target.identityTv = null;
    target.slValueTv = null;
    target.identityLay = null;

    // Removing the listeners drops the anonymous classes' captured references to the activity,
    // then the view fields themselves are released.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    inviteLayView.setOnClickListener(null);
    inviteLayView = null;
    buyLayView.setOnClickListener(null);
    buyLayView = null;
    identityLayView.setOnClickListener(null);
    identityLayView = null;
  }
}
