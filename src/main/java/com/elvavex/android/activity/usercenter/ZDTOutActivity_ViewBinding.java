/*
 * Connects a ZDTOutActivity to the views of its layout through ButterKnife. The constructor looks
 * up five views by id, stores them in the activity's fields, and hooks both the back image and the
 * submit button to the activity's onViewClicked(View). unbind undoes these steps and may run only
 * once; a second call throws.
 */
package com.elvavex.android.activity.usercenter;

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

public class ZDTOutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, where null marks that the bindings are already gone.
   */
  private ZDTOutActivity target;

  /**
   * Kept only so that unbind can still detach the click listener after the activity's own field
   * has been nulled.
   */
  private View viewBaseBackImg;

  private View viewSubmitBtn;

  @UiThread
  public ZDTOutActivity_ViewBinding(ZDTOutActivity target) {
    // Binds against the whole window, so the ids may sit anywhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZDTOutActivity_ViewBinding(final ZDTOutActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks. It passes the clicked
    // view on, so the activity can tell back from submit by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTxt = Utils.findRequiredViewAsType(source, R.id.base_title_txt, "field 'baseTitleTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.reasonEv = Utils.findRequiredViewAsType(source, R.id.reason_ev, "field 'reasonEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    viewSubmitBtn = view;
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
    ZDTOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.reasonEv = null;
    target.submitBtn = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // classes, which capture target.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}
