/*
 * Sets FragmentTiming's rvShopInfo to the RecyclerView with id rv_shop_info, throwing when it is
 * absent or has another type. Unbinding nulls that field.
 */
package com.jalledex.customer.marketPlace.eat.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

public class FragmentTiming_ViewBinding implements Unbinder {
  private FragmentTiming target;

  public FragmentTiming_ViewBinding(FragmentTiming target, View source) {
    this.target = target;

    target.rvShopInfo = Utils.findRequiredViewAsType(source, R.id.rv_shop_info, "field 'rvShopInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentTiming target = this.target;
    // After the first unbind the target is null, so unbinding twice raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShopInfo = null;
  }
}
