/*
 * Connects SubwayMenuDetail's two view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. unbind may be called
 * only once; a second call throws IllegalStateException.
 */
package com.jalledex.customer.marketPlace.eat.subway;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalledex.customer.R;

public class SubwayMenuDetail_ViewBinding implements Unbinder {
  private SubwayMenuDetail target;

  @UiThread
  public SubwayMenuDetail_ViewBinding(SubwayMenuDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubwayMenuDetail_ViewBinding(SubwayMenuDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view is not of the
    // given type.
    target.tbMenuCategory = Utils.findRequiredViewAsType(source, R.id.tb_menu_category, "field 'tbMenuCategory'", TabLayout.class);
    target.RvMenuDetail = Utils.findRequiredViewAsType(source, R.id.Rv_menu_detail, "field 'RvMenuDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubwayMenuDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMenuCategory = null;
    target.RvMenuDetail = null;
  }
}
