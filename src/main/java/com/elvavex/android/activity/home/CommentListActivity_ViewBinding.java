/*
 * Binds CommentListActivity's back image, title, rightTxt, the four views allTv, goodTv, neutralTv
 * and badTv, the comment RecyclerView and its SwipeRefreshLayout by id. Clicks on the back image
 * and on those four text views all go to the same onViewClicked, which receives the clicked view.
 * Every lookup is required, so a layout lacking any of these ids fails at bind time. unbind clears
 * the fields and listeners and may run only once.
 */
package com.elvavex.android.activity.home;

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

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  private View viewBaseBackImg;

  /**
   * One such field is kept for each of the five clickable views, so unbind can remove its
   * listener. rightTxt, commentRv and swipeRefreshLayout get no listener here and so no field.
   */
  private View viewAllTv;

  private View viewGoodTv;

  private View viewNeutralTv;

  private View viewBadTv;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // Searching the decor view covers the whole window, so the activity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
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
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
    target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
    viewAllTv = view;
    // Each listener passes the clicked view to the same onViewClicked, and what happens next is
    // decided there from that view. Debouncing keeps a quick double tap from calling it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_tv, "field 'goodTv' and method 'onViewClicked'");
    target.goodTv = Utils.castView(view, R.id.good_tv, "field 'goodTv'", TextView.class);
    viewGoodTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.neutral_tv, "field 'neutralTv' and method 'onViewClicked'");
    target.neutralTv = Utils.castView(view, R.id.neutral_tv, "field 'neutralTv'", TextView.class);
    viewNeutralTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bad_tv, "field 'badTv' and method 'onViewClicked'");
    target.badTv = Utils.castView(view, R.id.bad_tv, "field 'badTv'", TextView.class);
    viewBadTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'commentRv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.comment_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, reading any bound field in the activity gives null rather than a view from the
    // old layout.
    target.baseBackImg = null;
    target.baseTitleTxt = null;
    target.rightTxt = null;
    target.allTv = null;
    target.goodTv = null;
    target.neutralTv = null;
    target.badTv = null;
    target.commentRv = null;
    target.swipeRefreshLayout = null;

    // Each anonymous listener holds the activity, so detaching it breaks the link from the view
    // back to the activity.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewAllTv.setOnClickListener(null);
    viewAllTv = null;
    viewGoodTv.setOnClickListener(null);
    viewGoodTv = null;
    viewNeutralTv.setOnClickListener(null);
    viewNeutralTv = null;
    viewBadTv.setOnClickListener(null);
    viewBadTv = null;
  }
}
