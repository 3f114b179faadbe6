/*
 * Binds the payment activity's views for ButterKnife. The constructor looks up each required view
 * by id, checks its type, stores it in the activity's field and gives four of them click listeners
 * that call onViewClicked. unbind clears every field and detaches those listeners, and a second
 * unbind throws.
 */
package com.jalledex.customer.marketPlace.eat.activity;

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

public class PaymentEatActivity_ViewBinding implements Unbinder {
  private PaymentEatActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View rlPayNowClickView;
  private View rbCashOnDeliveryClickView;
  private View rbCardPaymentClickView;
  private View ivBackClickView;

  public PaymentEatActivity_ViewBinding(PaymentEatActivity target) {
    // Binding the activity itself searches its window's decor view, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentEatActivity_ViewBinding(final PaymentEatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_now, "field 'rlPayNow' and method 'onViewClicked'");
    target.rlPayNow = Utils.castView(view, R.id.rl_pay_now, "field 'rlPayNow'", RelativeLayout.class);
    rlPayNowClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so onViewClicked is not run twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalAmountPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_price, "field 'tvTotalAmountPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_cash_on_delivery, "field 'rbCashOnDelivery' and method 'onViewClicked'");
    target.rbCashOnDelivery = Utils.castView(view, R.id.rb_cash_on_delivery, "field 'rbCashOnDelivery'", RadioButton.class);
    rbCashOnDeliveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_card_payment, "field 'rbCardPayment' and method 'onViewClicked'");
    target.rbCardPayment = Utils.castView(view, R.id.rb_card_payment, "field 'rbCardPayment'", RadioButton.class);
    rbCardPaymentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgPayment = Utils.findRequiredViewAsType(source, R.id.rg_payment, "field 'rgPayment'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPayNow gets only its field; no listener is attached to it here.
    target.tvPayNow = Utils.findRequiredViewAsType(source, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentEatActivity target = this.target;
    // A null target means unbind already ran, so repeated unbinding fails loudly instead of doing
    // nothing.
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

    // Listeners are detached because each one holds a reference to the activity.
    rlPayNowClickView.setOnClickListener(null);
    rlPayNowClickView = null;
    rbCashOnDeliveryClickView.setOnClickListener(null);
    rbCashOnDeliveryClickView = null;
    rbCardPaymentClickView.setOnClickListener(null);
    rbCardPaymentClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
