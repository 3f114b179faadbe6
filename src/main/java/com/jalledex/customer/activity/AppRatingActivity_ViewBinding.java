/*
 * Wires AppRatingActivity's annotated fields to its views and routes the three clickable views to
 * onViewClicked; unbind undoes all of it. The constructor looks up each id under the given root
 * view and assigns the typed view to the activity field. It keeps the clickable views so unbind
 * can clear their listeners. unbind may run once, after which the target reference is gone.
 */
package com.jalledex.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;

public class AppRatingActivity_ViewBinding implements Unbinder {
  private AppRatingActivity target;

  private View tvCancelView;
  private View tvSubmitView;
  private View backBtnView;

  public AppRatingActivity_ViewBinding(AppRatingActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set;
    // AppRatingActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AppRatingActivity_ViewBinding(final AppRatingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.etReview = Utils.findRequiredViewAsType(source, R.id.et_review, "field 'etReview'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", ShapTextView.class);
    tvCancelView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", ShapTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn_iv, "field 'backBtnIv' and method 'onViewClicked'");
    target.backBtnIv = Utils.castView(view, R.id.back_btn_iv, "field 'backBtnIv'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJalledexTitle = Utils.findRequiredViewAsType(source, R.id.iv_jalledex_title, "field 'ivJalledexTitle'", ImageView.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", ShapTextView.class);
  }

  @Override
  public void unbind() {
    AppRatingActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.etReview = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.backBtnIv = null;
    target.ivJalledexTitle = null;
    target.toolbarTitleTv = null;

    // Clearing the listeners stops these views from holding the anonymous classes that reference
    // the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
