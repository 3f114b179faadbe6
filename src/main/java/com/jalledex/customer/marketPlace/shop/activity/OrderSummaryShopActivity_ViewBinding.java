/*
 * Connects OrderSummaryShopActivity's bound view fields to views in its layout and routes clicks
 * on six of them to onViewClicked. The constructor looks up each view by id and stores it in the
 * activity's field. For each clickable view it also keeps a local reference, so unbind can detach
 * the listener later. unbind clears the activity's fields and the listeners, and it can run only
 * once per binding.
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

/**
 * Holds the target between binding and unbind; a null target marks the binding as already cleared.
 */
public class OrderSummaryShopActivity_ViewBinding implements Unbinder {
  private OrderSummaryShopActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View ivBackView;
  private View tvTitleView;
  private View rlPayNowView;
  private View tvPayNowView;
  private View rbCashOnDeliveryView;
  private View rbCardPaymentView;

  /**
   * Binds against the activity's decor view, so every id must be present in the window's content.
   */
  public OrderSummaryShopActivity_ViewBinding(OrderSummaryShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSummaryShopActivity_ViewBinding(final OrderSummaryShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description names the field and method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap on pay starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are only looked up and cast, with no listener attached.
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_sub_total_amount, "field 'tvSubTotalAmount'", TextView.class);
    target.tvWalletAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amount, "field 'tvWalletAmount'", TextView.class);
    target.tvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_total_amount, "field 'tvOrderTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_now, "field 'rlPayNow' and method 'onViewClicked'");
    target.rlPayNow = Utils.castView(view, R.id.rl_pay_now, "field 'rlPayNow'", RelativeLayout.class);
    rlPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onViewClicked'");
    target.tvPayNow = Utils.castView(view, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    tvPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_cash_on_delivery, "field 'rbCashOnDelivery' and method 'onViewClicked'");
    target.rbCashOnDelivery = Utils.castView(view, R.id.rb_cash_on_delivery, "field 'rbCashOnDelivery'", RadioButton.class);
    rbCashOnDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_card_payment, "field 'rbCardPayment' and method 'onViewClicked'");
    target.rbCardPayment = Utils.castView(view, R.id.rb_card_payment, "field 'rbCardPayment'", RadioButton.class);
    rbCardPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgPayment = Utils.findRequiredViewAsType(source, R.id.rg_payment, "field 'rgPayment'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    OrderSummaryShopActivity target = this.target;
    // A second call throws IllegalStateException rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivStar = null;
    target.tvTitle = null;
    target.tvSubTotalAmount = null;
    target.tvWalletAmount = null;
    target.tvOrderTotalAmount = null;
    target.rlPayNow = null;
    target.tvPayNow = null;
    target.rbCashOnDelivery = null;
    target.rbCardPayment = null;
    target.rgPayment = null;

    // Detaching listeners stops late clicks from calling onViewClicked on an activity whose fields
    // are now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    rlPayNowView.setOnClickListener(null);
    rlPayNowView = null;
    tvPayNowView.setOnClickListener(null);
    tvPayNowView = null;
    rbCashOnDeliveryView.setOnClickListener(null);
    rbCashOnDeliveryView = null;
    rbCardPaymentView.setOnClickListener(null);
    rbCardPaymentView = null;
  }
}
