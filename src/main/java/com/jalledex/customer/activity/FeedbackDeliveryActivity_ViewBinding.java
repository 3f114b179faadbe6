/*
 * Connects the feedback activity's fields to its layout views for Butter Knife. The constructor
 * looks up each id in the source view, casts it to the field type and stores it on the target. It
 * also wires the two submit views' clicks to onViewClicked through a debouncing listener. The two
 * clicked views are kept so unbind can later clear their listeners along with every field; unbind
 * must run at most once, since a second call finds target null and throws.
 */
package com.jalledex.customer.activity;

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

public class FeedbackDeliveryActivity_ViewBinding implements Unbinder {
  private FeedbackDeliveryActivity target;

  private View tvSubmitView;
  private View rlSubmitView;

  /**
   * Uses the activity window's decor view as the root so any view in the inflated layout can be
   * found, which means setContentView must run before this constructor.
   */
  public FeedbackDeliveryActivity_ViewBinding(FeedbackDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackDeliveryActivity_ViewBinding(final FeedbackDeliveryActivity target, View source) {
    this.target = target;

    // Each lookup takes a string naming the field, which is used in the error raised when the id
    // is missing or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb_driver, "field 'rbDriver'", RatingBar.class);
    target.etDriverReview = Utils.findRequiredViewAsType(source, R.id.et_review_driver, "field 'etDriverReview'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start two rating requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReviewDriver = Utils.findRequiredViewAsType(source, R.id.tv_review_driver, "field 'tvReviewDriver'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivSmilyDriver = Utils.findRequiredViewAsType(source, R.id.iv_smiley, "field 'ivSmilyDriver'", ImageView.class);
    target.tvRateDriver = Utils.findRequiredViewAsType(source, R.id.tv_rate_driver, "field 'tvRateDriver'", TextView.class);
    target.tvTripId = Utils.findRequiredViewAsType(source, R.id.tv_trip_id, "field 'tvTripId'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackDeliveryActivity target = this.target;
    // A second call fails here instead of going on to the already cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rbDriver = null;
    target.etDriverReview = null;
    target.tvSubmit = null;
    target.rlSubmit = null;
    target.tvReviewDriver = null;
    target.ivBack = null;
    target.ivSmilyDriver = null;
    target.tvRateDriver = null;
    target.tvTripId = null;

    // Clearing the listeners removes the views' references to the target held by the anonymous
    // click handlers.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
  }
}
