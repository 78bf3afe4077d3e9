/*
 * Generated ButterKnife binder that fills the activity's four view fields from its layout and
 * clears them again. ButterKnife.bind creates it in onCreate, which must run after setContentView
 * so the views exist.
 */
package com.elvavex.android.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class UsersCollectionShopStoreActivcity_ViewBinding implements Unbinder {
  private UsersCollectionShopStoreActivcity target;

  @UiThread
  public UsersCollectionShopStoreActivcity_ViewBinding(UsersCollectionShopStoreActivcity target) {
    // Looks the views up under the activity's window decor view, which holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsersCollectionShopStoreActivcity_ViewBinding(UsersCollectionShopStoreActivcity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    target.swipe_content = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipe_content'", SwipeMenuRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsersCollectionShopStoreActivcity target = this.target;
    // A second unbind throws, because the target reference was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.swipe_content = null;
    target.swipeRefreshLayout = null;
  }
}
