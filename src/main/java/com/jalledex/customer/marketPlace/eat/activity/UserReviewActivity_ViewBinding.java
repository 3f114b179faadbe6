/*
 * Binds UserReviewActivity's views to its fields and wires their clicks, following the ButterKnife
 * Unbinder contract. The constructor looks up each required id in the source hierarchy and assigns
 * the matching field on the target. It attaches debounced click listeners to the back icon and the
 * title, and both forward to the target's onViewClicked. The two clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners after the target's fields are
 * nulled. unbind may run only once after construction.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

public class UserReviewActivity_ViewBinding implements Unbinder {
  private UserReviewActivity target;

  private View view7f0a021c;

  private View view7f0a0816;

  @UiThread
  public UserReviewActivity_ViewBinding(UserReviewActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserReviewActivity_ViewBinding(final UserReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string only serves that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept here because unbind nulls the target's field before it removes this listener.
    view7f0a021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f0a0816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rvReview = Utils.findRequiredViewAsType(source, R.id.rv_review, "field 'rvReview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReviewActivity target = this.target;
    // A second call throws instead of silently returning, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivStar = null;
    target.tvTitle = null;
    target.ivCart = null;
    target.ivSearch = null;
    target.rvReview = null;

    // These references live on the binding, not the target, so clearing the target's fields does
    // not reach them.
    view7f0a021c.setOnClickListener(null);
    view7f0a021c = null;
    view7f0a0816.setOnClickListener(null);
    view7f0a0816 = null;
  }
}
