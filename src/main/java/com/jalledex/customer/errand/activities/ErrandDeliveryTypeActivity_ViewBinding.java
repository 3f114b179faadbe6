/*
 * Wires the delivery-type screen's views into the fields of an ErrandDeliveryTypeActivity. The
 * constructor looks up each required view id under a root view, and unbind() later clears those
 * fields again. The back icon and the next button also get debounced click listeners that both
 * call the same target.onViewClicked. The constructor must run before the activity touches these
 * fields, and unbind() may be called only once.
 */
package com.jalledex.customer.errand.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.view.ShapTextViewBold;

public class ErrandDeliveryTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(), so a null value here means the bindings were
   * already released.
   */
  private ErrandDeliveryTypeActivity target;

  /**
   * The back icon's view is kept separately so that unbind() can detach its listener after the
   * activity's field has been cleared.
   */
  private View ivBackView;

  private View tvNextView;

  public ErrandDeliveryTypeActivity_ViewBinding(ErrandDeliveryTypeActivity target) {
    // Uses the window's decor view as the search root, so views are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ErrandDeliveryTypeActivity_ViewBinding(final ErrandDeliveryTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is absent or the view is
    // not of the requested type, so a layout change shows up here, at bind time.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", ShapTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks until the main thread has moved on, so a quick
    // double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDropOffAddress = Utils.findRequiredViewAsType(source, R.id.tv_pickcup_address, "field 'tvDropOffAddress'", ShapTextView.class);
    target.tvDropOffW3w = Utils.findRequiredViewAsType(source, R.id.tv_w3w_pickup_address, "field 'tvDropOffW3w'", ShapTextView.class);
    target.llPickup = Utils.findRequiredViewAsType(source, R.id.ll_pickup, "field 'llPickup'", LinearLayout.class);
    target.ivPickup = Utils.findRequiredViewAsType(source, R.id.iv_pickup_loc, "field 'ivPickup'", ImageView.class);
    target.rvDeliveryType = Utils.findRequiredViewAsType(source, R.id.rv_delivery_type, "field 'rvDeliveryType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvNext'", TextViewJalleDex.class);
    tvNextView = view;
    // The next button sends its clicks to the same onViewClicked as the back icon, so that method
    // must tell the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_no_response, "field 'tvNoResponse'", TextViewJalleDex.class);
  }

  @Override
  public void unbind() {
    ErrandDeliveryTypeActivity target = this.target;
    // A second unbind() throws rather than failing later on the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.tvDropOffAddress = null;
    target.tvDropOffW3w = null;
    target.llPickup = null;
    target.ivPickup = null;
    target.rvDeliveryType = null;
    target.tvNext = null;
    target.tvNoResponse = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
