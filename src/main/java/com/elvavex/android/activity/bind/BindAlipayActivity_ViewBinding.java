/*
 * Connects BindAlipayActivity's annotated fields to its layout and routes taps on the back image
 * and the confirm button to onViewClicked. The two clickable views are also kept in their own
 * fields, so unbind can detach their listeners after clearing the activity's references.
 */
package com.elvavex.android.activity.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
  private BindAlipayActivity target;

  /**
   * These are kept apart from the activity's fields because unbind nulls those first and still
   * needs these views to remove the listeners.
   */
  private View baseBackImgView;
  private View confirmBtnView;

  @UiThread
  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The description names both, for the
    // error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself after the current
    // one, so a quick double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.nameEv = Utils.findRequiredViewAsType(source, R.id.name_ev, "field 'nameEv'", EditText.class);
    target.zfbEv = Utils.findRequiredViewAsType(source, R.id.zfb_ev, "field 'zfbEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAlipayActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.nameEv = null;
    target.zfbEv = null;
    target.confirmBtn = null;
    target.typeTv = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
