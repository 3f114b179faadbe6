/*
 * Connects the restaurant menu activity to its layout. The constructor finds each required view
 * under a root, casts it to the declared type and stores it in the activity's fields. It also
 * gives the back button, the shop info icon and the cart frame a debounced click listener that
 * forwards to the activity's onViewClicked. unbind undoes all of this and may run only once per
 * binding.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalledex.customer.R;
import me.relex.circleindicator.CircleIndicator;

/**
 * Binds the menu screen's header, tabs and lists; back, shop info and the cart frame go to
 * onViewClicked.
 */
public class RestaurantMenuListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as cleared, which is how a second unbind is
   * detected.
   */
  private RestaurantMenuListActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's own field has been nulled.
   */
  private View viewIvBack;

  private View viewIvShopInfo;

  /**
   * fl_cart has no field on the activity, so this is the only reference through which its listener
   * can be removed.
   */
  private View viewFlCart;

  @UiThread
  public RestaurantMenuListActivity_ViewBinding(RestaurantMenuListActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is missing under source, and castView throws if the view has
   * another type; the description strings name the field in that error, so a layout change fails
   * here at bind time rather than later with a null field.
   */
  @UiThread
  public RestaurantMenuListActivity_ViewBinding(final RestaurantMenuListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both purposes: the same view becomes the activity field and carries the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has posted the
    // reset from the previous click, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_info, "field 'ivShopInfo' and method 'onViewClicked'");
    target.ivShopInfo = Utils.castView(view, R.id.iv_shop_info, "field 'ivShopInfo'", ImageView.class);
    viewIvShopInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here to tv_address are bound as fields only and get no listener;
    // findRequiredViewAsType does the lookup and the cast in one call.
    target.tbShopMenu = Utils.findRequiredViewAsType(source, R.id.tb_shop_menu, "field 'tbShopMenu'", TabLayout.class);
    target.vpShopDetails = Utils.findRequiredViewAsType(source, R.id.vp_shop_details, "field 'vpShopDetails'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.rvShopSubMenu = Utils.findRequiredViewAsType(source, R.id.rv_shop_sub_menu, "field 'rvShopSubMenu'", RecyclerView.class);
    target.rvShopMenu = Utils.findRequiredViewAsType(source, R.id.rv_shop_menu, "field 'rvShopMenu'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocationShopDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_shop_detail, "field 'tvLocationShopDetail'", TextView.class);
    target.tvNameShopDetail = Utils.findRequiredViewAsType(source, R.id.tv_name_shop_detail, "field 'tvNameShopDetail'", TextView.class);
    target.rbShopDetail = Utils.findRequiredViewAsType(source, R.id.rb_shop_detail, "field 'rbShopDetail'", RatingBar.class);
    target.appBarMaterialLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_material_layout, "field 'appBarMaterialLayout'", AppBarLayout.class);
    target.rlTabs = Utils.findRequiredViewAsType(source, R.id.rl_tabs, "field 'rlTabs'", RelativeLayout.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.tv_cart_badge, "field 'tvCartBadge'", TextView.class);
    target.tvNoItems = Utils.findRequiredViewAsType(source, R.id.tv_no_items, "field 'tvNoItems'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The cart frame is bound for its click alone, so its description names only the method.
    view = Utils.findRequiredView(source, R.id.fl_cart, "method 'onViewClicked'");
    viewFlCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantMenuListActivity target = this.target;
    // A second unbind reaches this with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the activity even while the remaining steps
    // run.
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the view tree.
    target.ivBack = null;
    target.ivShopInfo = null;
    target.tbShopMenu = null;
    target.vpShopDetails = null;
    target.indicator = null;
    target.rvShopSubMenu = null;
    target.rvShopMenu = null;
    target.tvTitle = null;
    target.tvLocationShopDetail = null;
    target.tvNameShopDetail = null;
    target.rbShopDetail = null;
    target.appBarMaterialLayout = null;
    target.rlTabs = null;
    target.ivCart = null;
    target.tvCartBadge = null;
    target.tvNoItems = null;
    target.tvAddress = null;

    // The anonymous listeners capture the activity, so they are removed from the views as well as
    // forgotten here.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShopInfo.setOnClickListener(null);
    viewIvShopInfo = null;
    viewFlCart.setOnClickListener(null);
    viewFlCart = null;
  }
}
