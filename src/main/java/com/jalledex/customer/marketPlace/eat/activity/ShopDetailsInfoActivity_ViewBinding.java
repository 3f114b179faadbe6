/*
 * Binds the shop-details screen's views into the activity's fields and routes taps on six of them
 * to the activity's single onViewClicked handler. The constructor looks up each view by id under a
 * root view and casts it to the field's type. For each clickable view it also keeps the view in a
 * private field, so unbind can detach its listener later. unbind may run once per binding; it
 * nulls the activity's view fields and removes every listener this class attached.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

import me.relex.circleindicator.CircleIndicator;

public class ShopDetailsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ShopDetailsInfoActivity target;
  /**
   * The six clickable views are held here, apart from the activity's own fields, so unbind can
   * still reach them to remove their listeners after it has nulled the activity's references.
   */
  private View ivStarView;
  private View flCartView;
  private View ivBackView;
  private View ivFavouriteView;
  private View tvReviewCountView;
  private View tvReadAllReviewView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have set its
   * content view, or every required lookup fails.
   */
  public @UiThread ShopDetailsInfoActivity_ViewBinding(ShopDetailsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or the view has another type, so
   * the layout and the activity's fields must stay in step; the quoted descriptions only feed
   * those error messages.
   */
  public @UiThread ShopDetailsInfoActivity_ViewBinding(ShopDetailsInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.viewPagerShopInfo = Utils.findRequiredViewAsType(source, R.id.view_pager_shop_info, "field 'viewPagerShopInfo'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are found untyped, cast in a separate step, and remembered in a private
    // field; all six listeners call the same onViewClicked, which has to tell them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'ivStar' and method 'onViewClicked'");
    target.ivStar = Utils.castView(view, R.id.iv_star, "field 'ivStar'", ImageView.class);
    ivStarView = view;
    // The debouncing listener ignores a repeat tap that arrives before the earlier one has been
    // handled, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
    target.rvWeekDetail = Utils.findRequiredViewAsType(source, R.id.rv_week_detail, "field 'rvWeekDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_favourite, "field 'ivFavourite' and method 'onViewClicked'");
    target.ivFavourite = Utils.castView(view, R.id.iv_favourite, "field 'ivFavourite'", ImageView.class);
    ivFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbShop = Utils.findRequiredViewAsType(source, R.id.rb_shop, "field 'rbShop'", RatingBar.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_review_count, "field 'tvReviewCount' and method 'onViewClicked'");
    target.tvReviewCount = Utils.castView(view, R.id.tv_review_count, "field 'tvReviewCount'", TextView.class);
    tvReviewCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvReview = Utils.findRequiredViewAsType(source, R.id.rv_review, "field 'rvReview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_read_all_review, "field 'tvReadAllReview' and method 'onViewClicked'");
    target.tvReadAllReview = Utils.castView(view, R.id.tv_read_all_review, "field 'tvReadAllReview'", TextView.class);
    tvReadAllReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is read and cleared before any field is touched, so a second call hits the null check
   * and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.viewPagerShopInfo = null;
    target.indicator = null;
    target.tvShopName = null;
    target.tvLocation = null;
    target.tvReview = null;
    target.tvTitle = null;
    target.ivStar = null;
    target.ivCart = null;
    target.tvCartBadge = null;
    target.flCart = null;
    target.ivBack = null;
    target.ivMap = null;
    target.rvWeekDetail = null;
    target.ivFavourite = null;
    target.rbShop = null;
    target.tvDescription = null;
    target.tvTime = null;
    target.tvDetail = null;
    target.tvReviewCount = null;
    target.rvReview = null;
    target.tvReadAllReview = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners hold, which matters if the views outlive this binding.
    ivStarView.setOnClickListener(null);
    ivStarView = null;
    flCartView.setOnClickListener(null);
    flCartView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFavouriteView.setOnClickListener(null);
    ivFavouriteView = null;
    tvReviewCountView.setOnClickListener(null);
    tvReviewCountView = null;
    tvReadAllReviewView.setOnClickListener(null);
    tvReadAllReviewView = null;
  }
}
