/*
 * Connects PaymentShopActivity's annotated fields to their views by id, and routes clicks on five
 * views to its onViewClicked. The constructor looks up each view under a root view, casts it to
 * the field's type and, for clickable views, attaches a listener and keeps the view in a view7f
 * field. unbind later uses those fields to detach the listeners and null out every binding.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

public class PaymentShopActivity_ViewBinding implements Unbinder {
  private PaymentShopActivity target;

  private View view7f0a04e7;

  private View view7f0a046e;

  private View view7f0a046c;

  private View view7f0a021c;

  private View view7f0a0772;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public PaymentShopActivity_ViewBinding(PaymentShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup uses the description string to name the field or method in the error it
   * raises when the id is absent. castView checks the view against the field's type in the same
   * way.
   */
  public PaymentShopActivity_ViewBinding(final PaymentShopActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_now, "field 'rlPayNow' and method 'onViewClicked'");
    target.rlPayNow = Utils.castView(view, R.id.rl_pay_now, "field 'rlPayNow'", RelativeLayout.class);
    view7f0a04e7 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap on pay now
    // results in one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalAmountPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_price, "field 'tvTotalAmountPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_cash_on_delivery, "field 'rbCashOnDelivery' and method 'onViewClicked'");
    target.rbCashOnDelivery = Utils.castView(view, R.id.rb_cash_on_delivery, "field 'rbCashOnDelivery'", RadioButton.class);
    view7f0a046e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_card_payment, "field 'rbCardPayment' and method 'onViewClicked'");
    target.rbCardPayment = Utils.castView(view, R.id.rb_card_payment, "field 'rbCardPayment'", RadioButton.class);
    view7f0a046c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The radio group gets no listener here; onViewClicked only reads its checked id.
    target.rgPayment = Utils.findRequiredViewAsType(source, R.id.rg_payment, "field 'rgPayment'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onViewClicked'");
    target.tvPayNow = Utils.castView(view, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    view7f0a0772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentShopActivity target = this.target;
    // Clearing target first makes unbind a one-time call: a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlPayNow = null;
    target.tvTotalAmount = null;
    target.tvTotalAmountPrice = null;
    target.rbCashOnDelivery = null;
    target.rbCardPayment = null;
    target.rgPayment = null;
    target.ivBack = null;
    target.tvPayNow = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners, which capture target.
    view7f0a04e7.setOnClickListener(null);
    view7f0a04e7 = null;
    view7f0a046e.setOnClickListener(null);
    view7f0a046e = null;
    view7f0a046c.setOnClickListener(null);
    view7f0a046c = null;
    view7f0a021c.setOnClickListener(null);
    view7f0a021c = null;
    view7f0a0772.setOnClickListener(null);
    view7f0a0772 = null;
  }
}
