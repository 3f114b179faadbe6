/*
 * Wires FeedbackShopActivity's annotated fields to views in its layout and routes clicks on both
 * submit views to onViewClicked. The one-argument constructor uses the window's decor view as the
 * root, so the content view must already be set. unbind reverses the work: it nulls every bound
 * field and detaches the two click listeners, and a second call throws.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

public class FeedbackShopActivity_ViewBinding implements Unbinder {
  private FeedbackShopActivity target;

  /**
   * Kept only so unbind can detach the submit listeners; they hold the tv_submit and rl_submit
   * views respectively.
   */
  private View view7f0a07fe;

  private View view7f0a04ff;

  public FeedbackShopActivity_ViewBinding(FeedbackShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackShopActivity_ViewBinding(final FeedbackShopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field when the id is missing from the layout or
    // has the wrong type, so a layout change fails here at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rbShop = Utils.findRequiredViewAsType(source, R.id.rb_shop, "field 'rbShop'", RatingBar.class);
    target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb_driver, "field 'rbDriver'", RatingBar.class);
    target.etReview = Utils.findRequiredViewAsType(source, R.id.et_review, "field 'etReview'", EditText.class);
    target.etDriverReview = Utils.findRequiredViewAsType(source, R.id.et_review_driver, "field 'etDriverReview'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0a07fe = view;
    // DebouncingOnClickListener ignores clicks repeated in quick succession, which limits double
    // submissions from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    view7f0a04ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.tvReviewDriver = Utils.findRequiredViewAsType(source, R.id.tv_review_driver, "field 'tvReviewDriver'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.ivSmilyDriver = Utils.findRequiredViewAsType(source, R.id.iv_smiley, "field 'ivSmilyDriver'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackShopActivity target = this.target;
    // Guards against a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvShopName = null;
    target.rbShop = null;
    target.rbDriver = null;
    target.etReview = null;
    target.etDriverReview = null;
    target.tvSubmit = null;
    target.rlSubmit = null;
    target.tvReview = null;
    target.tvReviewDriver = null;
    target.ivBack = null;
    target.ivLike = null;
    target.ivSmilyDriver = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    view7f0a07fe.setOnClickListener(null);
    view7f0a07fe = null;
    view7f0a04ff.setOnClickListener(null);
    view7f0a04ff = null;
  }
}
