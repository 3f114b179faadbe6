/*
 * Binds MapAddressSelectActivity's toolbar, map-selection labels, center marker and W3W address
 * text to its fields. It sends taps on the back, add-address, current-location and info views to
 * its one onViewClicked(View). The constructor finds and casts all views at once under a single
 * root. unbind() nulls the nine fields and detaches the four listeners, and only the first call
 * succeeds.
 */
package com.jalledex.customer.newDeliveryFLow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.view.ShapTextViewBold;

public class MapAddressSelectActivity_ViewBinding implements Unbinder {
  private MapAddressSelectActivity target;

  private View view7f0900a5;

  private View view7f0901b8;

  private View view7f0900ee;

  private View view7f0901d1;

  public MapAddressSelectActivity_ViewBinding(MapAddressSelectActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes Utils throw here, and the message names the
   * field or method concerned.
   */
  public MapAddressSelectActivity_ViewBinding(final MapAddressSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", ShapTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0900a5 = view;
    // The four listeners forward the tapped view to one shared handler, so that handler must
    // branch on it. Quick repeat taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocationTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_location_type_from_map, "field 'tvLocationTypeLabel'", ShapTextViewBold.class);
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location_from_map, "field 'tvSelectLocation'", ShapTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address_from_map, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address_from_map, "field 'tvAddAddress'", ShapTextViewBold.class);
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCenterMarker = Utils.findRequiredViewAsType(source, R.id.iv_center_marker, "field 'ivCenterMarker'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_current_location, "field 'ivCurrentLocation' and method 'onViewClicked'");
    target.ivCurrentLocation = Utils.castView(view, R.id.iv_current_location, "field 'ivCurrentLocation'", ImageView.class);
    view7f0900ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressW3W = Utils.findRequiredViewAsType(source, R.id.tv_map_address_W3W, "field 'tvAddressW3W'", ShapTextViewBold.class);
  }

  @Override
  public void unbind() {
    // Because target is nulled right after this check, a second unbind() throws here.
    MapAddressSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.tvLocationTypeLabel = null;
    target.tvSelectLocation = null;
    target.tvAddAddress = null;
    target.ivCenterMarker = null;
    target.ivCurrentLocation = null;
    target.rlInfo = null;
    target.tvAddressW3W = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners capture.
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
  }
}
