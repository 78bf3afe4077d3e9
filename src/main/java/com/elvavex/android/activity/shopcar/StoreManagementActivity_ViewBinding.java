/*
 * Connects a StoreManagementActivity to 31 views of its layout and releases them on unbind. The
 * one-argument constructor takes the window's decor view as root and delegates to the two-argument
 * one. That constructor resolves each id with Utils.findRequiredViewAsType and writes the view
 * into the corresponding activity field. Construction fails with an exception as soon as one id is
 * missing or has the wrong view type. unbind nulls all 31 fields in the same order and throws if
 * it is called a second time.
 */
package com.elvavex.android.activity.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.elvavex.android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class StoreManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null means the views were already released.
   */
  private StoreManagementActivity target;

  @UiThread
  public StoreManagementActivity_ViewBinding(StoreManagementActivity target) {
    // Needs the activity's layout in place first, since none of the lookups below are optional.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManagementActivity_ViewBinding(StoreManagementActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.imag_button_close = Utils.findRequiredViewAsType(source, R.id.imag_button_close, "field 'imag_button_close'", Button.class);
    // From here to btn_store_price the views come in LinearLayout and Button pairs, one pair per
    // id prefix: time, number, monetory and price.
    target.linner_store_time = Utils.findRequiredViewAsType(source, R.id.linner_store_time, "field 'linner_store_time'", LinearLayout.class);
    // Id back_img is stored in field backImg; the message string always quotes the field name, not
    // the id.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.btn_store_time_sort = Utils.findRequiredViewAsType(source, R.id.btn_store_time_sort, "field 'btn_store_time_sort'", Button.class);
    target.linner_store_number = Utils.findRequiredViewAsType(source, R.id.linner_store_number, "field 'linner_store_number'", LinearLayout.class);
    target.btn_store_number_sort = Utils.findRequiredViewAsType(source, R.id.btn_store_number_sort, "field 'btn_store_number_sort'", Button.class);
    target.linner_store_monetory = Utils.findRequiredViewAsType(source, R.id.linner_store_monetory, "field 'linner_store_monetory'", LinearLayout.class);
    target.btn_store_monetory = Utils.findRequiredViewAsType(source, R.id.btn_store_monetory, "field 'btn_store_monetory'", Button.class);
    target.linner_store_price = Utils.findRequiredViewAsType(source, R.id.linner_store_price, "field 'linner_store_price'", LinearLayout.class);
    target.btn_store_price = Utils.findRequiredViewAsType(source, R.id.btn_store_price, "field 'btn_store_price'", Button.class);
    target.dp_bg = Utils.findRequiredViewAsType(source, R.id.dp_bg, "field 'dp_bg'", ImageView.class);
    target.dp_icon = Utils.findRequiredViewAsType(source, R.id.dp_icon, "field 'dp_icon'", ImageView.class);
    target.dp_type = Utils.findRequiredViewAsType(source, R.id.dp_type, "field 'dp_type'", TextView.class);
    target.dp_all = Utils.findRequiredViewAsType(source, R.id.dp_all, "field 'dp_all'", TextView.class);
    target.dp_num = Utils.findRequiredViewAsType(source, R.id.dp_num, "field 'dp_num'", TextView.class);
    // The pull-to-refresh scroll view and the swipe-menu list are resolved as their library types,
    // so the layout must use those classes at these ids.
    target.mPullRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshScrollView, "field 'mPullRefreshScrollView'", PullToRefreshScrollView.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeMenuRecyclerView.class);
    // The next eight lines alternate a TextView and an ImageView, for example te_store_number into
    // teStoreNumber, then one_img into oneImg.
    target.teStoreNumber = Utils.findRequiredViewAsType(source, R.id.te_store_number, "field 'teStoreNumber'", TextView.class);
    target.oneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'oneImg'", ImageView.class);
    target.teStoreTime = Utils.findRequiredViewAsType(source, R.id.te_store_time, "field 'teStoreTime'", TextView.class);
    target.twoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'twoImg'", ImageView.class);
    target.teStoreMonetory = Utils.findRequiredViewAsType(source, R.id.te_store_monetory, "field 'teStoreMonetory'", TextView.class);
    target.threeImg = Utils.findRequiredViewAsType(source, R.id.three_img, "field 'threeImg'", ImageView.class);
    target.teStorePrice = Utils.findRequiredViewAsType(source, R.id.te_store_price, "field 'teStorePrice'", TextView.class);
    target.fourImg = Utils.findRequiredViewAsType(source, R.id.four_img, "field 'fourImg'", ImageView.class);
    // The only editable view here; EditText is checked, so a plain TextView at dp_search would
    // fail the lookup.
    target.dp_search = Utils.findRequiredViewAsType(source, R.id.dp_search, "field 'dp_search'", EditText.class);
    target.dp_sc = Utils.findRequiredViewAsType(source, R.id.dp_sc, "field 'dp_sc'", ImageView.class);
    target.dp_kf = Utils.findRequiredViewAsType(source, R.id.dp_kf, "field 'dp_kf'", ImageView.class);
    target.dp_fx = Utils.findRequiredViewAsType(source, R.id.dp_fx, "field 'dp_fx'", ImageView.class);
    target.dianpuName = Utils.findRequiredViewAsType(source, R.id.dianpu_name, "field 'dianpuName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call throws at the check above rather than clearing
    // again.
    this.target = null;

    // This list must match the constructor's, or a view stays referenced from the activity after
    // unbind.
    target.te_sendmessage_title = null;
    target.imag_button_close = null;
    target.linner_store_time = null;
    target.backImg = null;
    target.btn_store_time_sort = null;
    target.linner_store_number = null;
    target.btn_store_number_sort = null;
    target.linner_store_monetory = null;
    target.btn_store_monetory = null;
    target.linner_store_price = null;
    target.btn_store_price = null;
    target.dp_bg = null;
    target.dp_icon = null;
    target.dp_type = null;
    target.dp_all = null;
    target.dp_num = null;
    target.mPullRefreshScrollView = null;
    target.swipeRecyclerView = null;
    target.teStoreNumber = null;
    target.oneImg = null;
    target.teStoreTime = null;
    target.twoImg = null;
    target.teStoreMonetory = null;
    target.threeImg = null;
    target.teStorePrice = null;
    target.fourImg = null;
    target.dp_search = null;
    target.dp_sc = null;
    target.dp_kf = null;
    target.dp_fx = null;
    target.dianpuName = null;
  }
}
