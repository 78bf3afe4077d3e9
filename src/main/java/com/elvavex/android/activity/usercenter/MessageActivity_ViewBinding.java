/*
 * Binds MessageActivity's header, refresh layout, list and empty-text views to its fields. Clicks
 * on the back image are sent to its no-argument onViewClicked, and unbind clears all of it once.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewBaseBackImg;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // With no explicit root, views are looked up under the decor view, so the content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing or the view is not an ImageView, naming the field
    // and method in the message.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    // The cast is checked against the support library's SwipeRefreshLayout and RecyclerView, so
    // the layout must use those same classes or binding throws.
    target.messageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_refresh_layout, "field 'messageRefreshLayout'", SwipeRefreshLayout.class);
    target.messageRv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'messageRv'", RecyclerView.class);
    target.messageEmptyTv = Utils.findRequiredViewAsType(source, R.id.message_empty_tv, "field 'messageEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.messageRefreshLayout = null;
    target.messageRv = null;
    target.messageEmptyTv = null;

    // Only the back image has a listener to detach; the refresh and scroll listeners the activity
    // installs itself are left in place.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
  }
}
