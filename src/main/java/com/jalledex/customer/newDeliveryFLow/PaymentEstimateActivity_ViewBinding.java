/*
 * Connects PaymentEstimateActivity's annotated fields to views in its layout, following the
 * ButterKnife binding pattern. The constructor looks up each view by id under a root view, checks
 * its type and assigns it to the activity field. It also attaches a debouncing click listener to
 * the back icon that forwards to onViewClicked. unbind reverses this: it nulls every field and
 * detaches the listener, and it may be called only once per instance.
 */
package com.jalledex.customer.newDeliveryFLow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.view.ShapTextViewBold;

public class PaymentEstimateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private PaymentEstimateActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View ivBackView;

  public PaymentEstimateActivity_ViewBinding(PaymentEstimateActivity target) {
    // ButterKnife.bind(activity) uses this constructor; the decor view roots the whole window, so
    // it must run after setContentView or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentEstimateActivity_ViewBinding(final PaymentEstimateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from the layout; the
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws when the found view is not an ImageView, naming the field in the message.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap calls onViewClicked, and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so the activity's switch on its id can pick the case.
        target.onViewClicked(clicked);
      }
    });
    // Each remaining lookup both requires the view and checks it against the field's declared
    // class, throwing if either fails.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", ShapTextViewBold.class);
    target.tvTypeOfDelivery = Utils.findRequiredViewAsType(source, R.id.tv_type_of_delivery, "field 'tvTypeOfDelivery'", TextViewJalleDex.class);
    target.tvEstimatedDistance = Utils.findRequiredViewAsType(source, R.id.tv_estimated_distance, "field 'tvEstimatedDistance'", TextViewJalleDex.class);
    target.tvEstimatedTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_time, "field 'tvEstimatedTime'", TextViewJalleDex.class);
    target.tvBaseFare = Utils.findRequiredViewAsType(source, R.id.tv_base_fare, "field 'tvBaseFare'", TextViewJalleDex.class);
    target.tvDistanceFare = Utils.findRequiredViewAsType(source, R.id.tv_distance_fare, "field 'tvDistanceFare'", TextViewJalleDex.class);
    target.tvSurgeCharge = Utils.findRequiredViewAsType(source, R.id.tv_surge_charge, "field 'tvSurgeCharge'", TextViewJalleDex.class);
    target.tvAdditionalCharge = Utils.findRequiredViewAsType(source, R.id.tv_additional_charge, "field 'tvAdditionalCharge'", TextViewJalleDex.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextViewJalleDex.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tvInsurance'", TextViewJalleDex.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", ShapTextViewBold.class);
    target.rlSurgeCharge = Utils.findRequiredViewAsType(source, R.id.rl_surge_charge, "field 'rlSurgeCharge'", RelativeLayout.class);
    target.rlLongDistanceCharge = Utils.findRequiredViewAsType(source, R.id.rl_long_distance_charge, "field 'rlLongDistanceCharge'", RelativeLayout.class);
    target.rlPromocode = Utils.findRequiredViewAsType(source, R.id.rl_promocode, "field 'rlPromocode'", RelativeLayout.class);
    target.rlOutStandingAmount = Utils.findRequiredViewAsType(source, R.id.rl_outstanding_amount, "field 'rlOutStandingAmount'", RelativeLayout.class);
    target.rlWalletBalance = Utils.findRequiredViewAsType(source, R.id.rl_wallet_balance, "field 'rlWalletBalance'", RelativeLayout.class);
    target.rlHubCompensation = Utils.findRequiredViewAsType(source, R.id.rl_hub_compensation, "field 'rlHubCompensation'", RelativeLayout.class);
    target.tvSurgeName = Utils.findRequiredViewAsType(source, R.id.tv_surge_name, "field 'tvSurgeName'", TextView.class);
    target.tvLongDistanceCharge = Utils.findRequiredViewAsType(source, R.id.tv_long_distance_charge, "field 'tvLongDistanceCharge'", TextViewJalleDex.class);
    target.tvOutstandingAmount = Utils.findRequiredViewAsType(source, R.id.tv_outstanding_amount, "field 'tvOutstandingAmount'", TextViewJalleDex.class);
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextViewJalleDex.class);
    target.tvPromoName = Utils.findRequiredViewAsType(source, R.id.tv_promo_name, "field 'tvPromoName'", TextViewJalleDex.class);
    target.tvHubCompensationAmount = Utils.findRequiredViewAsType(source, R.id.tv_hub_compensation_amount, "field 'tvHubCompensationAmount'", TextViewJalleDex.class);
    target.tvEstimatedDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.tv_estimated_Delivery_charge, "field 'tvEstimatedDeliveryCharge'", ShapTextViewBold.class);
  }

  @Override
  public void unbind() {
    PaymentEstimateActivity target = this.target;
    // A second unbind on the same instance ends here with an exception instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.tvTypeOfDelivery = null;
    target.tvEstimatedDistance = null;
    target.tvEstimatedTime = null;
    target.tvBaseFare = null;
    target.tvDistanceFare = null;
    target.tvSurgeCharge = null;
    target.tvAdditionalCharge = null;
    target.tvDiscountAmount = null;
    target.tvInsurance = null;
    target.tvTotalAmount = null;
    target.rlSurgeCharge = null;
    target.rlLongDistanceCharge = null;
    target.rlPromocode = null;
    target.rlOutStandingAmount = null;
    target.rlWalletBalance = null;
    target.rlHubCompensation = null;
    target.tvSurgeName = null;
    target.tvLongDistanceCharge = null;
    target.tvOutstandingAmount = null;
    target.tvWalletBalance = null;
    target.tvPromoName = null;
    target.tvHubCompensationAmount = null;
    target.tvEstimatedDeliveryCharge = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the back
    // icon.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
