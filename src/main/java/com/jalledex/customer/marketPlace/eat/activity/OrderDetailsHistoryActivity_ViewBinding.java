/*
 * Fills the order detail activity's view fields from a root view and hooks five views to its one
 * click handler, two of them (tv_track and btn_pay) without any field. The constructor assigns and
 * attaches in a single pass. unbind clears the fields, then detaches the listeners through the
 * five saved views, and refuses a second call. The binding must be built after setContentView.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

/**
 * Binds the eat order detail screen. Its @OnClick list names five ids by number (iv_back,
 * tv_title, tv_feedback, tv_track, btn_pay); they are looked up by those numbers, so each must
 * exist in the layout.
 */
public class OrderDetailsHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its null state marks the binding as spent.
   */
  private OrderDetailsHistoryActivity target;

  /**
   * Holds the iv_back view assigned below, so its listener can be removed on unbind; the four
   * fields after it do the same for tv_title, tv_feedback, tv_track and btn_pay, in that order.
   */
  private View view7f0a021c;

  private View view7f0a0816;

  private View view7f0a06ed;

  private View view7f0a0829;

  private View view7f0a0087;

  @UiThread
  public OrderDetailsHistoryActivity_ViewBinding(OrderDetailsHistoryActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsHistoryActivity_ViewBinding(final OrderDetailsHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing iv_back fails with a
    // message saying which binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title is clickable here too, so a tap on the screen title reaches onViewClicked with that
    // view.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f0a0816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call; a missing id or a different view type
    // throws at construction, so the layout must keep every one of these ids.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rvOrderItem = Utils.findRequiredViewAsType(source, R.id.rv_order_item, "field 'rvOrderItem'", RecyclerView.class);
    target.tvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'tvAddressDetails'", TextView.class);
    target.tvNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_no_response, "field 'tvNoResponse'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.tv_delivery_status, "field 'tvDeliveryStatus'", TextView.class);
    target.tvEta = Utils.findRequiredViewAsType(source, R.id.tv_eta, "field 'tvEta'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // tvOrderDate takes the view with id tv_order_approve_date, not an id named after the field.
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_approve_date, "field 'tvOrderDate'", TextView.class);
    target.rlCount = Utils.findRequiredViewAsType(source, R.id.rl_count, "field 'rlCount'", RelativeLayout.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    target.tvWalletAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amount, "field 'tvWalletAmount'", TextView.class);
    target.tvNightCharge = Utils.findRequiredViewAsType(source, R.id.tv_night_charge, "field 'tvNightCharge'", TextView.class);
    target.tvItemAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_amount, "field 'tvItemAmount'", TextView.class);
    target.tvTotalAmountPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_price, "field 'tvTotalAmountPrice'", TextView.class);
    target.tvPaymentModeStatus = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode_status, "field 'tvPaymentModeStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    view7f0a06ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_track and btn_pay have no field in the activity; they are kept only here, so
    // onViewClicked sees them only through the view it is passed.
    view = Utils.findRequiredView(source, R.id.tv_track, "method 'onViewClicked'");
    view7f0a0829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    view7f0a0087 = view;
    // As with the other four, the debouncing listener lets one click through and ignores repeats
    // until the main thread re-enables clicks.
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
    OrderDetailsHistoryActivity target = this.target;
    // Throws on a second call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.scrollView = null;
    target.rvOrderItem = null;
    target.tvAddressDetails = null;
    target.tvNoResponse = null;
    target.rlMain = null;
    target.tvOrderId = null;
    target.tvDeliveryStatus = null;
    target.tvEta = null;
    target.tvShopName = null;
    target.tvOrderDate = null;
    target.rlCount = null;
    target.tvCouponName = null;
    target.tvDiscountAmount = null;
    target.tvWalletAmount = null;
    target.tvNightCharge = null;
    target.tvItemAmount = null;
    target.tvTotalAmountPrice = null;
    target.tvPaymentModeStatus = null;
    target.tvFeedback = null;

    // Listeners are cleared through the saved views, since tv_track and btn_pay are reachable no
    // other way; each anonymous listener holds the activity until it is removed.
    view7f0a021c.setOnClickListener(null);
    view7f0a021c = null;
    view7f0a0816.setOnClickListener(null);
    view7f0a0816 = null;
    view7f0a06ed.setOnClickListener(null);
    view7f0a06ed = null;
    view7f0a0829.setOnClickListener(null);
    view7f0a0829 = null;
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
  }
}
