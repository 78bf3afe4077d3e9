/*
 * Connects HomeActivity's view fields to the views in its layout and sends clicks on nine of them
 * to target.onViewClicked. The constructor looks each view up by id under a root view, casts it to
 * the field's type and assigns it. The clickable views are also kept in private fields here.
 * unbind undoes all of this once: it drops the target, nulls every bound field and detaches the
 * stored click listeners. A second call to unbind throws.
 */
package com.elvavex.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.android.R;
import com.elvavex.android.view.CustomScrollview;
import com.elvavex.android.view.banner.BannerView;
import com.elvavex.android.view.head.refreshNew.SuperSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here means the bindings are already
   * cleared.
   */
  private HomeActivity target;

  /**
   * The nine clickable views are held here, apart from the target's fields, so that unbind can
   * still reach them after those fields are nulled.
   */
  private View yibeiLeftImgView;
  private View yibeiRayView;
  private View haodianRayView;
  private View yibeiRightTopImgView;
  private View yibeiRightBottomImgView;
  private View oneImgView;
  private View twoImgView;
  private View threeImgView;
  private View fourImgView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set. Otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong class. The
    // quoted text names the field in that error.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.ybTxt = Utils.findRequiredViewAsType(source, R.id.yb_txt, "field 'ybTxt'", TextView.class);
    target.ybNameTxt = Utils.findRequiredViewAsType(source, R.id.yb_name_txt, "field 'ybNameTxt'", TextView.class);
    // A clickable view is looked up once, cast for the target's field and also stored untyped
    // here. The same instance gets the listener now and has it removed in unbind.
    view = Utils.findRequiredView(source, R.id.yibei_left_img, "field 'yibeiLeftImg' and method 'onViewClicked'");
    target.yibeiLeftImg = Utils.castView(view, R.id.yibei_left_img, "field 'yibeiLeftImg'", ImageView.class);
    yibeiLeftImgView = view;
    // The debouncing listener ignores further clicks until a re-enable it posts has run, so a
    // rapid double tap reaches onViewClicked once. The clicked view is passed on so that the
    // target can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yibei_ray, "field 'yibeiRay' and method 'onViewClicked'");
    target.yibeiRay = Utils.castView(view, R.id.yibei_ray, "field 'yibeiRay'", RelativeLayout.class);
    yibeiRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as plain View, with no cast and no listener.
    target.yibeiDuihuanView = Utils.findRequiredView(source, R.id.yibei_duihuan, "field 'yibeiDuihuanView'");
    target.haodianView = Utils.findRequiredView(source, R.id.haodian_view, "field 'haodianView'");
    view = Utils.findRequiredView(source, R.id.haodian_ray, "field 'haodian_ray' and method 'onViewClicked'");
    target.haodian_ray = Utils.castView(view, R.id.haodian_ray, "field 'haodian_ray'", RelativeLayout.class);
    haodianRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yibei_right_top_img, "field 'yibeiRightTopImg' and method 'onViewClicked'");
    target.yibeiRightTopImg = Utils.castView(view, R.id.yibei_right_top_img, "field 'yibeiRightTopImg'", ImageView.class);
    yibeiRightTopImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yibei_right_bottom_img, "field 'yibeiRightBottomImg' and method 'onViewClicked'");
    target.yibeiRightBottomImg = Utils.castView(view, R.id.yibei_right_bottom_img, "field 'yibeiRightBottomImg'", ImageView.class);
    yibeiRightBottomImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hdNameTxt = Utils.findRequiredViewAsType(source, R.id.hd_name_txt, "field 'hdNameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_img, "field 'oneImg' and method 'onViewClicked'");
    target.oneImg = Utils.castView(view, R.id.one_img, "field 'oneImg'", ImageView.class);
    oneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_img, "field 'twoImg' and method 'onViewClicked'");
    target.twoImg = Utils.castView(view, R.id.two_img, "field 'twoImg'", ImageView.class);
    twoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_img, "field 'threeImg' and method 'onViewClicked'");
    target.threeImg = Utils.castView(view, R.id.three_img, "field 'threeImg'", ImageView.class);
    threeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four_img, "field 'fourImg' and method 'onViewClicked'");
    target.fourImg = Utils.castView(view, R.id.four_img, "field 'fourImg'", ImageView.class);
    fourImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are bound without click listeners. Lookup goes by id only, so
    // image_saosao is filled from R.id.btn_saouisao even though the names differ.
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", ImageView.class);
    target.ed_user_search = Utils.findRequiredViewAsType(source, R.id.ed_user_search, "field 'ed_user_search'", TextView.class);
    target.image_message = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'image_message'", ImageView.class);
    target.image_saosao = Utils.findRequiredViewAsType(source, R.id.btn_saouisao, "field 'image_saosao'", ImageView.class);
    target.swipeMenuRecyclerView_hon = Utils.findRequiredViewAsType(source, R.id.swipeMenuRecyclerView_hon, "field 'swipeMenuRecyclerView_hon'", SwipeMenuRecyclerView.class);
    target.swipeMenuRecyclerView_hon_bottom = Utils.findRequiredViewAsType(source, R.id.swipeMenuRecyclerView_hon_bottom, "field 'swipeMenuRecyclerView_hon_bottom'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.homeTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.home_title_bar_layout, "field 'homeTitleBarLayout'", FrameLayout.class);
    target.homeTitleBarBgView = Utils.findRequiredView(source, R.id.home_title_bar_bg_view, "field 'homeTitleBarBgView'");
    target.swipe_target_sv = Utils.findRequiredViewAsType(source, R.id.swipe_target_sv, "field 'swipe_target_sv'", CustomScrollview.class);
    target.searchLay = Utils.findRequiredViewAsType(source, R.id.title_search_lay, "field 'searchLay'", LinearLayout.class);
    target.homeTypeRv = Utils.findRequiredViewAsType(source, R.id.home_type_rv, "field 'homeTypeRv'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call finds target null and stops here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so this binding stops holding the activity.
    this.target = null;

    // Every bound field on the activity is nulled, clickable or not, so the activity keeps no view
    // references after unbind.
    target.bannerView = null;
    target.ybTxt = null;
    target.ybNameTxt = null;
    target.yibeiLeftImg = null;
    target.yibeiRay = null;
    target.yibeiDuihuanView = null;
    target.haodianView = null;
    target.haodian_ray = null;
    target.yibeiRightTopImg = null;
    target.yibeiRightBottomImg = null;
    target.hdNameTxt = null;
    target.oneImg = null;
    target.twoImg = null;
    target.threeImg = null;
    target.fourImg = null;
    target.btn_search = null;
    target.ed_user_search = null;
    target.image_message = null;
    target.image_saosao = null;
    target.swipeMenuRecyclerView_hon = null;
    target.swipeMenuRecyclerView_hon_bottom = null;
    target.refreshLayout = null;
    target.homeTitleBarLayout = null;
    target.homeTitleBarBgView = null;
    target.swipe_target_sv = null;
    target.searchLay = null;
    target.homeTypeRv = null;

    // Listeners are removed through the stored views because the matching target fields were
    // nulled above. Removing them releases the anonymous listeners, each of which holds the
    // target.
    yibeiLeftImgView.setOnClickListener(null);
    yibeiLeftImgView = null;
    yibeiRayView.setOnClickListener(null);
    yibeiRayView = null;
    haodianRayView.setOnClickListener(null);
    haodianRayView = null;
    yibeiRightTopImgView.setOnClickListener(null);
    yibeiRightTopImgView = null;
    yibeiRightBottomImgView.setOnClickListener(null);
    yibeiRightBottomImgView = null;
    oneImgView.setOnClickListener(null);
    oneImgView = null;
    twoImgView.setOnClickListener(null);
    twoImgView = null;
    threeImgView.setOnClickListener(null);
    threeImgView = null;
    fourImgView.setOnClickListener(null);
    fourImgView = null;
  }
}
