/*
 * Binds DeliveryTypeActivity's views to its fields: toolbar, vehicle and item spinners,
 * delivery-type list, a pickup slot and four drop-off slots. It sends taps on eleven views to the
 * activity's single onViewClicked(View). The constructor finds and casts every required view under
 * one root, so a missing or retyped view fails at bind time. The binding keeps the target and each
 * clickable view. unbind() uses them to null all forty fields and clear every listener, and it may
 * run only once.
 */
package com.jalledex.customer.newDeliveryFLow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.view.ShapTextViewBold;

public class DeliveryTypeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind() and used as its already-unbound check.
   */
  private DeliveryTypeActivity target;

  /**
   * These eleven fields hold, in binding order, each view that gets a click listener. The four
   * lldp location rows are stored only here, so unbind() has no other way to detach their
   * listeners.
   */
  private View view7f0900a5;

  private View view7f0901ab;

  private View view7f090166;

  private View view7f090158;

  private View view7f090160;

  private View view7f090162;

  private View view7f090117;

  private View view7f090060;

  private View view7f090061;

  private View view7f090062;

  private View view7f090063;

  public DeliveryTypeActivity_ViewBinding(DeliveryTypeActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws with the quoted field or method text when the id is absent or the
   * view cannot be cast. For example, if tv_btn_next were not a TextViewJalleDex, binding would
   * fail here.
   */
  public DeliveryTypeActivity_ViewBinding(final DeliveryTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", ShapTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0900a5 = view;
    // All listeners in this constructor forward the tapped view to the same onViewClicked, so
    // per-view behavior depends on checking which view arrives. The debouncing listener drops
    // quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both spinners and the delivery-type list are bound as plain fields, and no selection or
    // click handling is attached to them here.
    target.spinnerVehicles = Utils.findRequiredViewAsType(source, R.id.spinner_vehicles_type, "field 'spinnerVehicles'", Spinner.class);
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_select_delivery_type, "field 'tvDeliveryType'", ShapTextViewBold.class);
    target.rvDeliveryType = Utils.findRequiredViewAsType(source, R.id.rv_delivery_type, "field 'rvDeliveryType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvNext'", TextViewJalleDex.class);
    view7f0901ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_no_response, "field 'tvNoResponse'", TextViewJalleDex.class);
    // The pickup slot and four drop-off slots each get a marker icon, a W3W text, a row, a line
    // view and an address text. They are bound in the fixed order pickup, dp1, dp2, dp3, dp4.
    target.ivPickup = Utils.findRequiredViewAsType(source, R.id.iv_pickup_loc, "field 'ivPickup'", ImageView.class);
    target.ivDropOne = Utils.findRequiredViewAsType(source, R.id.iv_dropOffOne_loc, "field 'ivDropOne'", ImageView.class);
    target.ivDropTwo = Utils.findRequiredViewAsType(source, R.id.iv_dropOffTwo_loc, "field 'ivDropTwo'", ImageView.class);
    target.ivDropThree = Utils.findRequiredViewAsType(source, R.id.iv_dropOffThree_loc, "field 'ivDropThree'", ImageView.class);
    target.ivDropFour = Utils.findRequiredViewAsType(source, R.id.iv_dropOffFour_loc, "field 'ivDropFour'", ImageView.class);
    target.tvPickupW3W = Utils.findRequiredViewAsType(source, R.id.tv_w3w_pickup_address, "field 'tvPickupW3W'", ShapTextView.class);
    target.tvDropOffOneW3W = Utils.findRequiredViewAsType(source, R.id.tv_w3w_address_dp1, "field 'tvDropOffOneW3W'", ShapTextView.class);
    target.tvDropOffTwoW3W = Utils.findRequiredViewAsType(source, R.id.tv_w3w_address_dp2, "field 'tvDropOffTwoW3W'", ShapTextView.class);
    target.tvDropOffThreeW3W = Utils.findRequiredViewAsType(source, R.id.tv_w3w_address_dp3, "field 'tvDropOffThreeW3W'", ShapTextView.class);
    target.tvDropOffFourW3W = Utils.findRequiredViewAsType(source, R.id.tv_w3w_address_dp4, "field 'tvDropOffFourW3W'", ShapTextView.class);
    // The pickup row is both a field and a click source, unlike the four drop-off rows below,
    // which are fields only.
    view = Utils.findRequiredView(source, R.id.ll_pickup, "field 'llPickup' and method 'onViewClicked'");
    target.llPickup = Utils.castView(view, R.id.ll_pickup, "field 'llPickup'", LinearLayout.class);
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDropOffOne = Utils.findRequiredViewAsType(source, R.id.ll_dp1, "field 'llDropOffOne'", LinearLayout.class);
    target.llDropOffTwo = Utils.findRequiredViewAsType(source, R.id.ll_dp2, "field 'llDropOffTwo'", LinearLayout.class);
    target.llDropOffThree = Utils.findRequiredViewAsType(source, R.id.ll_dp3, "field 'llDropOffThree'", LinearLayout.class);
    target.llDropOffFour = Utils.findRequiredViewAsType(source, R.id.ll_dp4, "field 'llDropOffFour'", LinearLayout.class);
    target.llViewLineDropOffOne = Utils.findRequiredViewAsType(source, R.id.ll_line_view_dp1, "field 'llViewLineDropOffOne'", LinearLayout.class);
    target.llViewLineDropOffTwo = Utils.findRequiredViewAsType(source, R.id.ll_line_view_dp2, "field 'llViewLineDropOffTwo'", LinearLayout.class);
    target.llViewLineDropOffThree = Utils.findRequiredViewAsType(source, R.id.ll_line_view_dp3, "field 'llViewLineDropOffThree'", LinearLayout.class);
    target.llViewLineDropOffFour = Utils.findRequiredViewAsType(source, R.id.ll_line_view_dp4, "field 'llViewLineDropOffFour'", LinearLayout.class);
    target.tvShowPickUpAddress = Utils.findRequiredViewAsType(source, R.id.tv_pickcup_address, "field 'tvShowPickUpAddress'", ShapTextView.class);
    target.tvShowDropOffOneAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_dp1, "field 'tvShowDropOffOneAddress'", ShapTextView.class);
    target.tvShowDropOffTwoAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_dp2, "field 'tvShowDropOffTwoAddress'", ShapTextView.class);
    target.tvShowDropOffThreeAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_dp3, "field 'tvShowDropOffThreeAddress'", ShapTextView.class);
    target.tvShowDropOffFourAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_dp4, "field 'tvShowDropOffFourAddress'", ShapTextView.class);
    // The dp1 minus icon is bound without a listener, so taps on it do not reach onViewClicked.
    // Only the dp2 to dp4 minus icons call it.
    target.ivMinusDropOffOne = Utils.findRequiredViewAsType(source, R.id.iv_minus_dp1, "field 'ivMinusDropOffOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_minus_dp2, "field 'ivMinusDropOffTwo' and method 'onViewClicked'");
    target.ivMinusDropOffTwo = Utils.castView(view, R.id.iv_minus_dp2, "field 'ivMinusDropOffTwo'", ImageView.class);
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus_dp3, "field 'ivMinusDropOffThree' and method 'onViewClicked'");
    target.ivMinusDropOffThree = Utils.castView(view, R.id.iv_minus_dp3, "field 'ivMinusDropOffThree'", ImageView.class);
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus_dp4, "field 'ivMinusDropOffFour' and method 'onViewClicked'");
    target.ivMinusDropOffFour = Utils.castView(view, R.id.iv_minus_dp4, "field 'ivMinusDropOffFour'", ImageView.class);
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_dropOff, "field 'tvAddDropOff' and method 'onViewClicked'");
    target.tvAddDropOff = Utils.castView(view, R.id.tv_add_dropOff, "field 'tvAddDropOff'", TextViewJalleDex.class);
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under view_overlay passes.
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    target.llItemType = Utils.findRequiredViewAsType(source, R.id.ll_item_type, "field 'llItemType'", LinearLayout.class);
    target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", ShapTextViewBold.class);
    target.spinnerItemType = Utils.findRequiredViewAsType(source, R.id.spinner_item_type, "field 'spinnerItemType'", Spinner.class);
    // The four location rows are bound only for clicks and have no field on the activity. Their
    // view7f fields are the only references this binding keeps.
    view = Utils.findRequiredView(source, R.id.lldp1_location, "method 'onViewClicked'");
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lldp2_location, "method 'onViewClicked'");
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lldp3_location, "method 'onViewClicked'");
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lldp4_location, "method 'onViewClicked'");
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryTypeActivity target = this.target;
    // this.target is nulled on the next line, so a repeated unbind() throws here rather than
    // reaching the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A view added to the constructor also
    // needs a line here, or the activity keeps that view after unbind.
    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.spinnerVehicles = null;
    target.tvDeliveryType = null;
    target.rvDeliveryType = null;
    target.tvNext = null;
    target.tvNoResponse = null;
    target.ivPickup = null;
    target.ivDropOne = null;
    target.ivDropTwo = null;
    target.ivDropThree = null;
    target.ivDropFour = null;
    target.tvPickupW3W = null;
    target.tvDropOffOneW3W = null;
    target.tvDropOffTwoW3W = null;
    target.tvDropOffThreeW3W = null;
    target.tvDropOffFourW3W = null;
    target.llPickup = null;
    target.llDropOffOne = null;
    target.llDropOffTwo = null;
    target.llDropOffThree = null;
    target.llDropOffFour = null;
    target.llViewLineDropOffOne = null;
    target.llViewLineDropOffTwo = null;
    target.llViewLineDropOffThree = null;
    target.llViewLineDropOffFour = null;
    target.tvShowPickUpAddress = null;
    target.tvShowDropOffOneAddress = null;
    target.tvShowDropOffTwoAddress = null;
    target.tvShowDropOffThreeAddress = null;
    target.tvShowDropOffFourAddress = null;
    target.ivMinusDropOffOne = null;
    target.ivMinusDropOffTwo = null;
    target.ivMinusDropOffThree = null;
    target.ivMinusDropOffFour = null;
    target.tvAddDropOff = null;
    target.viewOverlay = null;
    target.llItemType = null;
    target.tvItemType = null;
    target.spinnerItemType = null;

    // Each listener captures the activity, so all eleven are removed before their views are
    // dropped, and the views can no longer reach the activity.
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
  }
}
