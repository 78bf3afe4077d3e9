/*
 * Binds MyMessageActivity's back image, title and two LinearLayout rows by id, and routes clicks
 * on the back image and both rows to onViewClicked with the clicked view; unbind clears those
 * fields and listeners. Lookups are required, so a layout missing any of these ids fails at bind
 * time, and unbind allows only one call.
 */
package com.elvavex.android.activity.home;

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

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  /**
   * One field per clickable view, kept so unbind can remove its listener. baseTitleTxt has none
   * because it gets no listener here.
   */
  private View viewBaseBackImg;

  private View viewPtNoticeLay;

  private View viewMessageCenterLay;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // The decor view is used as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pt_notice_lay, "field 'ptNoticeLay' and method 'onViewClicked'");
    target.ptNoticeLay = Utils.castView(view, R.id.pt_notice_lay, "field 'ptNoticeLay'", LinearLayout.class);
    viewPtNoticeLay = view;
    // Debouncing drops a click that follows another in quick succession, so a fast double tap on a
    // row triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_center_lay, "field 'messageCenterLay' and method 'onViewClicked'");
    target.messageCenterLay = Utils.castView(view, R.id.message_center_lay, "field 'messageCenterLay'", LinearLayout.class);
    viewMessageCenterLay = view;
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
    MyMessageActivity target = this.target;
    // target was nulled by the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.ptNoticeLay = null;
    target.messageCenterLay = null;

    // Detaching listeners drops the activity reference they capture.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewPtNoticeLay.setOnClickListener(null);
    viewPtNoticeLay = null;
    viewMessageCenterLay.setOnClickListener(null);
    viewMessageCenterLay = null;
  }
}
