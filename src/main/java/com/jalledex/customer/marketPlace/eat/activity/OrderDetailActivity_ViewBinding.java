/*
 * Looks up the checkout screen's views under a root view, stores them in the activity's fields and
 * routes three of them to the activity's single click handler; unbind reverses both steps.
 * Construction must come after the layout is inflated, and unbind may run once, after which the
 * fields are null.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

/**
 * Binds the checkout screen's toolbar, order list, progress bar and continue controls; back and
 * both continue controls go to onViewClicked.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses it as the once-only guard.
   */
  private OrderDetailActivity target;

  /**
   * Each view with a listener is kept here as well, so unbind can remove the listener that
   * captures the activity.
   */
  private View viewIvBack;

  private View viewRlContinue;

  private View viewTvContinue;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not an ImageView; the description string goes into that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.elvOrderDetail = Utils.findRequiredViewAsType(source, R.id.elv_order_detail, "field 'elvOrderDetail'", ExpandableListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Both rl_continue and tv_continue call the same handler, which receives the clicked view and
    // can tell them apart only by its id.
    view = Utils.findRequiredView(source, R.id.rl_continue, "field 'rlContinue' and method 'onViewClicked'");
    target.rlContinue = Utils.castView(view, R.id.rl_continue, "field 'rlContinue'", RelativeLayout.class);
    viewRlContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    viewTvContinue = view;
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
    OrderDetailActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.elvOrderDetail = null;
    target.progressBar = null;
    target.rlContinue = null;
    target.tvContinue = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlContinue.setOnClickListener(null);
    viewRlContinue = null;
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
  }
}
