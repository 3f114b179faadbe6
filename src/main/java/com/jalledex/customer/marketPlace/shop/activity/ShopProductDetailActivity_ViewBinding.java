/*
 * Wires the views of a product detail screen into fields of ShopProductDetailActivity and sends
 * clicks on four of them (back, cart frame, buy now and add to cart) to the activity's single
 * onViewClicked handler. The constructor finds each required view by id under a source view and
 * casts it to the field's type, and the Butter Knife Utils calls report the named field when a
 * view cannot be found or cast. unbind reverses this by nulling every field and detaching the four
 * listeners, and it may run only once per binding.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

import me.relex.circleindicator.CircleIndicator;

public class ShopProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null so that a second unbind can be detected.
   */
  private ShopProductDetailActivity target;

  /**
   * The four View fields hold the clickable views so that unbind can remove their listeners after
   * the activity's own fields are nulled.
   */
  private View ivBackView;

  private View flCartView;

  private View tvBuyNowView;

  private View tvAddToCartView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content, and the content view must already be set when this runs.
   */
  public ShopProductDetailActivity_ViewBinding(ShopProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below is looked up under source, and a required view that is missing stops the
   * binding with an error that names the field.
   */
  public ShopProductDetailActivity_ViewBinding(final ShopProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView followed by castView because the untyped view is also
    // needed to attach and later remove the listener, and the description names both the field and
    // the method for error messages.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, and the activity tells them apart by
        // the id of the view that is passed in.
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which combines the lookup and the
    // cast in one call.
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.viewPagerShopInfo = Utils.findRequiredViewAsType(source, R.id.view_pager_shop_info, "field 'viewPagerShopInfo'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rbShop = Utils.findRequiredViewAsType(source, R.id.rb_shop, "field 'rbShop'", RatingBar.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.rlTransparentDetails = Utils.findRequiredViewAsType(source, R.id.rl_transparent_details, "field 'rlTransparentDetails'", RelativeLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // The id wv_description_details differs from the field name, so the message names the field
    // wvDescription.
    target.wvDescription = Utils.findRequiredViewAsType(source, R.id.wv_description_details, "field 'wvDescription'", WebView.class);
    target.tvIngred = Utils.findRequiredViewAsType(source, R.id.tv_ingred, "field 'tvIngred'", TextView.class);
    target.tvIngredients = Utils.findRequiredViewAsType(source, R.id.tv_ingredients, "field 'tvIngredients'", TextView.class);
    target.tvAlg = Utils.findRequiredViewAsType(source, R.id.tv_alg, "field 'tvAlg'", TextView.class);
    target.tvAllergy = Utils.findRequiredViewAsType(source, R.id.tv_allergy, "field 'tvAllergy'", TextView.class);
    target.rvVariants = Utils.findRequiredViewAsType(source, R.id.rv_variant, "field 'rvVariants'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_to_cart, "field 'tvAddToCart' and method 'onViewClicked'");
    target.tvAddToCart = Utils.castView(view, R.id.tv_add_to_cart, "field 'tvAddToCart'", TextView.class);
    tvAddToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAddToCart = Utils.findRequiredViewAsType(source, R.id.rl_add_to_cart, "field 'rlAddToCart'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopProductDetailActivity target = this.target;
    // This guard makes unbind one-shot, so a second call throws instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that the binding drops its reference to the activity.
    this.target = null;

    // Nulling every bound field leaves the activity holding no view references after unbinding.
    target.ivBack = null;
    target.ivStar = null;
    target.tvTitle = null;
    target.ivCart = null;
    target.tvCartBadge = null;
    target.flCart = null;
    target.ivSearch = null;
    target.viewPagerShopInfo = null;
    target.indicator = null;
    target.tvProductName = null;
    target.tvLocation = null;
    target.tvPrice = null;
    target.rbShop = null;
    target.tvReview = null;
    target.rlTransparentDetails = null;
    target.tvDescription = null;
    target.wvDescription = null;
    target.tvIngred = null;
    target.tvIngredients = null;
    target.tvAlg = null;
    target.tvAllergy = null;
    target.rvVariants = null;
    target.tvBuyNow = null;
    target.tvAddToCart = null;
    target.rlAddToCart = null;

    // The anonymous listeners capture target, so each one is removed from its stored view. Without
    // this the views would keep calling into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flCartView.setOnClickListener(null);
    flCartView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    tvAddToCartView.setOnClickListener(null);
    tvAddToCartView = null;
  }
}
