/*
 * Connects OrderTrackingActivity to its views. The constructors look up the discount-amount and
 * details text views in the source view and store them in the activity's fields. Taps on the
 * details view go to onViewClicked through a debouncing listener, and unbind undoes all of this.
 */
package com.jalledex.customer.navigationDrawer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;

public class OrderTrackingActivity_ViewBinding implements Unbinder {
  private OrderTrackingActivity target;

  private View view7f0a0690;

  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target) {
    // With no source given, lookups start from the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderTrackingActivity_ViewBinding(final OrderTrackingActivity target, View source) {
    this.target = target;

    View view;
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", ShapTextView.class);
    // The required lookup throws if the id is absent, and its message names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_details, "field 'tvDetails' and method 'onViewClicked'");
    target.tvDetails = Utils.castView(view, R.id.tv_details, "field 'tvDetails'", ShapTextView.class);
    view7f0a0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderTrackingActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiscountAmount = null;
    target.tvDetails = null;

    // Clearing the listener drops its captured reference to the activity.
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
  }
}
