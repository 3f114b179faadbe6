/*
 * Binds a ShopMenuListActivity's shop header, pager, indicator, tab and list views to its fields
 * and routes clicks on the shop-info icon, the back icon and the cart frame to the activity's
 * onViewClicked. The constructor looks up and assigns everything in one pass. unbind reverses it
 * once by nulling the fields and detaching the three listeners. The cart frame is wired only for
 * clicks and gets no field in the activity, while the cart image and badge inside it are bound as
 * plain fields with no listener.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalledex.customer.R;

import me.relex.circleindicator.CircleIndicator;

public class ShopMenuListActivity_ViewBinding implements Unbinder {
  private ShopMenuListActivity target;

  private View view7f0a02b0;

  private View view7f0a021c;

  private View view7f0a01c4;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before binding.
   */
  public ShopMenuListActivity_ViewBinding(ShopMenuListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopMenuListActivity_ViewBinding(final ShopMenuListActivity target, View source) {
    this.target = target;

    View view;
    // Every findRequired call throws when the id is absent or the view is of the wrong class, and
    // the message names the field it was for.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The indicator and the view pager are bound separately, and the activity is responsible for
    // linking them after binding.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.tv_cart_badge, "field 'tvCartBadge'", TextView.class);
    target.vpShopDetails = Utils.findRequiredViewAsType(source, R.id.vp_shop_details, "field 'vpShopDetails'", ViewPager.class);
    target.rvShopSubMenu = Utils.findRequiredViewAsType(source, R.id.rv_shop_sub_menu, "field 'rvShopSubMenu'", RecyclerView.class);
    target.tvNameShopDetail = Utils.findRequiredViewAsType(source, R.id.tv_name_shop_detail, "field 'tvNameShopDetail'", TextView.class);
    target.rbShopDetail = Utils.findRequiredViewAsType(source, R.id.rb_shop_detail, "field 'rbShopDetail'", RatingBar.class);
    target.tvLocationShopDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_shop_detail, "field 'tvLocationShopDetail'", TextView.class);
    target.rvShopMenu = Utils.findRequiredViewAsType(source, R.id.rv_shop_menu, "field 'rvShopMenu'", RecyclerView.class);
    target.appBarMaterialLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_material_layout, "field 'appBarMaterialLayout'", AppBarLayout.class);
    target.rlTabs = Utils.findRequiredViewAsType(source, R.id.rl_tabs, "field 'rlTabs'", RelativeLayout.class);
    // The lookup description names both the field and the method, so an error message shows every
    // use of this id.
    view = Utils.findRequiredView(source, R.id.iv_shop_info, "field 'ivShopInfo' and method 'onViewClicked'");
    target.ivShopInfo = Utils.castView(view, R.id.iv_shop_info, "field 'ivShopInfo'", ImageView.class);
    view7f0a02b0 = view;
    // Debounced so that a burst of taps produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbShopMenu = Utils.findRequiredViewAsType(source, R.id.tb_shop_menu, "field 'tbShopMenu'", TabLayout.class);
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
    target.tvNoItems = Utils.findRequiredViewAsType(source, R.id.tv_no_items, "field 'tvNoItems'", TextView.class);
    // Only a click handler is needed for the cart frame, so the view is kept solely to support
    // unbind and no activity field is set.
    view = Utils.findRequiredView(source, R.id.fl_cart, "method 'onViewClicked'");
    view7f0a01c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopMenuListActivity target = this.target;
    // Guards against a double unbind, which would otherwise clear an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once its views are destroyed.
    target.tvTitle = null;
    target.indicator = null;
    target.ivCart = null;
    target.tvCartBadge = null;
    target.vpShopDetails = null;
    target.rvShopSubMenu = null;
    target.tvNameShopDetail = null;
    target.rbShopDetail = null;
    target.tvLocationShopDetail = null;
    target.rvShopMenu = null;
    target.appBarMaterialLayout = null;
    target.rlTabs = null;
    target.ivShopInfo = null;
    target.tbShopMenu = null;
    target.tvAddress = null;
    target.ivBack = null;
    target.tvNoItems = null;

    // Clearing the listeners breaks the link from each view back to the activity captured in its
    // anonymous listener.
    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
    view7f0a021c.setOnClickListener(null);
    view7f0a021c = null;
    view7f0a01c4.setOnClickListener(null);
    view7f0a01c4 = null;
  }
}
