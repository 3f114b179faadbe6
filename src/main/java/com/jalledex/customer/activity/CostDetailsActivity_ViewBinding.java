/*
 * Connects CostDetailsActivity's annotated fields to the views in its layout and sends clicks on
 * the back arrow and the toolbar title to onViewClicked. The constructor resolves every id under
 * the root view, casts each view to its field's type, and keeps the two clickable views. unbind
 * nulls all fourteen fields and removes those two listeners, and it can run only once per binding.
 */
package com.jalledex.customer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;

public class CostDetailsActivity_ViewBinding implements Unbinder {
  private CostDetailsActivity target;

  private View backBtnView;
  private View toolbarTitleView;

  public CostDetailsActivity_ViewBinding(CostDetailsActivity target) {
    // Uses the decor view as the root, so the layout must be set first; CostDetailsActivity binds
    // right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CostDetailsActivity_ViewBinding(final CostDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; castView then checks the type,
    // so the error can name the field.
    view = Utils.findRequiredView(source, R.id.back_btn_iv, "field 'backBtnIv' and method 'onViewClicked'");
    target.backBtnIv = Utils.castView(view, R.id.back_btn_iv, "field 'backBtnIv'", ImageView.class);
    backBtnView = view;
    // Both click targets use debouncing listeners, which filter rapid repeat taps before
    // onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv' and method 'onViewClicked'");
    target.toolbarTitleTv = Utils.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", ShapTextView.class);
    toolbarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get no click binding, only a lookup and a cast; btnCancel and btnTrack
    // are assigned here but get no listener.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnTrack = Utils.findRequiredViewAsType(source, R.id.btn_track, "field 'btnTrack'", Button.class);
    target.searchtoolBar = Utils.findRequiredViewAsType(source, R.id.searchtool_bar, "field 'searchtoolBar'", RelativeLayout.class);
    target.ivVehicleType = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_type, "field 'ivVehicleType'", ImageView.class);
    target.tvVehicleTypeName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type_name, "field 'tvVehicleTypeName'", TextView.class);
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
    target.tvPickupPointToTransferStation = Utils.findRequiredViewAsType(source, R.id.tv_pickup_point_to_transfer_station, "field 'tvPickupPointToTransferStation'", TextView.class);
    target.tvTransferCost = Utils.findRequiredViewAsType(source, R.id.tv_transfer_cost, "field 'tvTransferCost'", TextView.class);
    target.tvTransferDropAmt = Utils.findRequiredViewAsType(source, R.id.tv_transfer_drop_amt, "field 'tvTransferDropAmt'", TextView.class);
    target.tvBaseFare = Utils.findRequiredViewAsType(source, R.id.tv_base_fare, "field 'tvBaseFare'", TextView.class);
    target.tvInsuranceCost = Utils.findRequiredViewAsType(source, R.id.tv_insurance_cost, "field 'tvInsuranceCost'", TextView.class);
    target.tvTotalEstimatedCost = Utils.findRequiredViewAsType(source, R.id.tv_total_estimated_cost, "field 'tvTotalEstimatedCost'", TextView.class);
  }

  @Override
  public void unbind() {
    CostDetailsActivity target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtnIv = null;
    target.toolbarTitleTv = null;
    target.btnCancel = null;
    target.btnTrack = null;
    target.searchtoolBar = null;
    target.ivVehicleType = null;
    target.tvVehicleTypeName = null;
    target.tvDeliveryType = null;
    target.tvPickupPointToTransferStation = null;
    target.tvTransferCost = null;
    target.tvTransferDropAmt = null;
    target.tvBaseFare = null;
    target.tvInsuranceCost = null;
    target.tvTotalEstimatedCost = null;

    // backBtnView and toolbarTitleView are the only views with listeners to remove; the other
    // fields only need nulling.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView = null;
  }
}
