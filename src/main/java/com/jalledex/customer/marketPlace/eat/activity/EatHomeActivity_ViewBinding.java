/*
 * Finds each view the home screen uses inside a source view by id and assigns it to the matching
 * field on the activity. The one-argument constructor uses the window's decor view as that source.
 * Three views, the search icon, the cart frame and the back arrow, also get a debouncing click
 * listener that forwards to the activity's single onViewClicked. Those three are kept here so
 * unbind can detach their listeners. unbind clears every field it set and can run once per
 * binding.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalledex.customer.R;

public class EatHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private EatHomeActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the activity's own field is nulled
   * before that step.
   */
  private View ivToolbarSearchView;

  private View flCartView;

  private View ivBackView;

  public EatHomeActivity_ViewBinding(EatHomeActivity target) {
    // Lookups search the whole window content, so setContentView must already have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public EatHomeActivity_ViewBinding(final EatHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a field is never left null here.
    target.tbMenuCategory = Utils.findRequiredViewAsType(source, R.id.tb_menu_category, "field 'tbMenuCategory'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is fetched untyped first so the same reference can be cast for the field,
    // remembered for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_search, "field 'ivToolbarSearch' and method 'onViewClicked'");
    target.ivToolbarSearch = Utils.castView(view, R.id.iv_toolbar_search, "field 'ivToolbarSearch'", ImageView.class);
    ivToolbarSearchView = view;
    // All three listeners call the same activity method, which has to tell the sources apart by
    // view id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'tvResponse'", TextView.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.tv_cart_badge, "field 'tvCartBadge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_cart, "field 'flCart' and method 'onViewClicked'");
    target.flCart = Utils.castView(view, R.id.fl_cart, "field 'flCart'", FrameLayout.class);
    flCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadmore = Utils.findRequiredViewAsType(source, R.id.ll_loadmore, "field 'llLoadmore'", LinearLayout.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EatHomeActivity target = this.target;
    // A second call throws instead of passing silently, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMenuCategory = null;
    target.tvTitle = null;
    target.ivToolbarSearch = null;
    target.tvResponse = null;
    target.ivCart = null;
    target.tvCartBadge = null;
    target.flCart = null;
    target.tvAddress = null;
    target.ivBack = null;
    target.llLoadmore = null;
    target.swipeToRefresh = null;

    // Detaching the listeners drops the references the anonymous listeners hold to the activity.
    ivToolbarSearchView.setOnClickListener(null);
    ivToolbarSearchView = null;
    flCartView.setOnClickListener(null);
    flCartView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
