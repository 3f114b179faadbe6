/*
 * Binds AcrossCityPaymentActivity's discount price, discount row and total cost views from a root
 * view. unbind nulls those three fields; no listeners are set.
 */
package com.jalledex.customer.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.TextViewJalleDex;

public class AcrossCityPaymentActivity_ViewBinding implements Unbinder {
  private AcrossCityPaymentActivity target;

  /**
   * Resolves the views from the window decor view, so call it after setContentView.
   */
  public AcrossCityPaymentActivity_ViewBinding(AcrossCityPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcrossCityPaymentActivity_ViewBinding(AcrossCityPaymentActivity target, View source) {
    this.target = target;

    // The two price views must be TextViewJalleDex in the layout, or binding throws.
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextViewJalleDex.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.totalDeliveryCost = Utils.findRequiredViewAsType(source, R.id.total_delivery_cost, "field 'totalDeliveryCost'", TextViewJalleDex.class);
  }

  @Override
  public void unbind() {
    AcrossCityPaymentActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiscountPrice = null;
    target.rlDiscount = null;
    target.totalDeliveryCost = null;
  }
}
