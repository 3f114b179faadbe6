/*
 * Connects a ShopHomeActivity's layout to its view fields through ButterKnife and sends clicks on
 * the search icon, the cart frame and the back icon to the activity's single onViewClicked
 * handler. The constructor does all the lookups at once. unbind undoes them exactly once, clearing
 * every field and listener so the binding object and the views stop referencing each other.
 */
package com.jalledex.customer.marketPlace.shop.activity;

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

public class ShopHomeActivity_ViewBinding implements Unbinder {
  private ShopHomeActivity target;

  private View view7f0a02b9;

  private View view7f0a01c4;

  private View view7f0a021c;

  /**
   * Convenience form for activities: it uses the window's decor view as the root, so the content
   * view must already be set before this runs.
   */
  public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopHomeActivity_ViewBinding(final ShopHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so a layout change fails here and not later with a null field.
    target.tbMenuCategory = Utils.findRequiredViewAsType(source, R.id.tb_menu_category, "field 'tbMenuCategory'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For views that take clicks, the raw view is looked up first so the same instance can be cast
    // into the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_search, "field 'ivToolbarSearch' and method 'onViewClicked'");
    target.ivToolbarSearch = Utils.castView(view, R.id.iv_toolbar_search, "field 'ivToolbarSearch'", ImageView.class);
    // Kept so unbind can detach the listener even after the activity's field has been nulled.
    view7f0a02b9 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not fire onViewClicked
    // twice.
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
    view7f0a01c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a021c = view;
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
    ShopHomeActivity target = this.target;
    // A second unbind call fails loudly, because the target has already been cleared.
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

    // Listeners are removed because each anonymous listener captures the target activity.
    view7f0a02b9.setOnClickListener(null);
    view7f0a02b9 = null;
    view7f0a01c4.setOnClickListener(null);
    view7f0a01c4 = null;
    view7f0a021c.setOnClickListener(null);
    view7f0a021c = null;
  }
}
