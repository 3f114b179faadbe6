/*
 * Wires the fragment's four bound fields. The constructor looks each view up by id in the inflated
 * layout and fails when one is missing or has another class; unbind sets them to null again.
 */
package com.jalledex.customer.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.TextViewJalleDex;

public class HubPickupPinsFragment_ViewBinding implements Unbinder {
  private HubPickupPinsFragment target;

  @UiThread
  public HubPickupPinsFragment_ViewBinding(HubPickupPinsFragment target, View source) {
    this.target = target;

    target.rvPickupPin = Utils.findRequiredViewAsType(source, R.id.rv_pickup_pin, "field 'rvPickupPin'", RecyclerView.class);
    target.tvNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_no_response, "field 'tvNoResponse'", TextViewJalleDex.class);
    target.llLoadMore = Utils.findRequiredViewAsType(source, R.id.ll_loadmore, "field 'llLoadMore'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HubPickupPinsFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind hits the check above.
    this.target = null;

    target.rvPickupPin = null;
    target.tvNoResponse = null;
    target.llLoadMore = null;
    target.swipeRefreshLayout = null;
  }
}
