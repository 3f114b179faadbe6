/*
 * Binds the restaurant detail activity's view fields and six click targets from a root view, and
 * tears them down in unbind. The constructor finds each view and stores it in the activity. For
 * clickable views it also keeps the view locally and attaches a debouncing listener that forwards
 * the view to onViewClicked. unbind may run once; it nulls every activity field and then detaches
 * the six listeners through the locally kept views.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.view.View;
import android.widget.FrameLayout;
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

import com.jalledex.customer.R;
import me.relex.circleindicator.CircleIndicator;

/**
 * Binds the restaurant info screen and sends clicks on back, the QR/cart frame, the map, the
 * favourite icon and the review links to onViewClicked.
 */
public class RestauarantDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it once and nulls it to reject a repeat
   * call.
   */
  private RestauarantDetailActivity target;

  /**
   * This and the five fields below hold the clicked views only for unbind, which removes their
   * listeners; each listener captures the activity.
   */
  private View viewIvBack;

  private View viewFlCart;

  private View viewIvMap;

  private View viewTvReadAllReview;

  private View viewTvReviewCount;

  private View viewIvFavourite;

  @UiThread
  public RestauarantDetailActivity_ViewBinding(RestauarantDetailActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id or a view of another type throws during
   * construction, leaving the activity partly bound.
   */
  @UiThread
  public RestauarantDetailActivity_ViewBinding(final RestauarantDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The frame gets both a field and a listener; onViewClicked receives the frame itself, with id
    // fl_cart.
    view = Utils.findRequiredView(source, R.id.fl_cart, "field 'flCart' and method 'onViewClicked'");
    target.flCart = Utils.castView(view, R.id.fl_cart, "field 'flCart'", FrameLayout.class);
    viewFlCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views use the combined find-and-cast call and need no saved copy, since there
    // is no listener to remove.
    target.viewPagerShopInfo = Utils.findRequiredViewAsType(source, R.id.view_pager_shop_info, "field 'viewPagerShopInfo'", ViewPager.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rbShop = Utils.findRequiredViewAsType(source, R.id.rb_shop, "field 'rbShop'", RatingBar.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.rvWeekDetail = Utils.findRequiredViewAsType(source, R.id.rv_week_detail, "field 'rvWeekDetail'", RecyclerView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    // The layout's view with this id must be a CircleIndicator or a subclass, or the cast fails.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onViewClicked'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
    viewIvMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // Two review views, tv_read_all_review and tv_review_count, both go to onViewClicked; the
    // handler tells them apart only by the view's id.
    view = Utils.findRequiredView(source, R.id.tv_read_all_review, "field 'tvReadAllReview' and method 'onViewClicked'");
    target.tvReadAllReview = Utils.castView(view, R.id.tv_read_all_review, "field 'tvReadAllReview'", TextView.class);
    viewTvReadAllReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvReview = Utils.findRequiredViewAsType(source, R.id.rv_review, "field 'rvReview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_review_count, "field 'tvReviewCount' and method 'onViewClicked'");
    target.tvReviewCount = Utils.castView(view, R.id.tv_review_count, "field 'tvReviewCount'", TextView.class);
    viewTvReviewCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.tv_cart_badge, "field 'tvCartBadge'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // A fast second tap on the favourite icon is dropped by the debouncing listener, so
    // onViewClicked runs once.
    view = Utils.findRequiredView(source, R.id.iv_favourite, "field 'ivFavourite' and method 'onViewClicked'");
    target.ivFavourite = Utils.castView(view, R.id.iv_favourite, "field 'ivFavourite'", ImageView.class);
    viewIvFavourite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_overlay is found last; a layout without it fails after all the listeners above are
    // already attached.
    target.rlOverlay = Utils.findRequiredViewAsType(source, R.id.rl_overlay, "field 'rlOverlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestauarantDetailActivity target = this.target;
    // Checked before anything is cleared, so a second unbind throws instead of failing on the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind; the activity must not
    // touch them after this.
    target.ivBack = null;
    target.flCart = null;
    target.viewPagerShopInfo = null;
    target.tvShopName = null;
    target.tvLocation = null;
    target.rbShop = null;
    target.tvReview = null;
    target.tvDetail = null;
    target.rvWeekDetail = null;
    target.ivStar = null;
    target.ivCart = null;
    target.indicator = null;
    target.tvTime = null;
    target.ivMap = null;
    target.tvDescription = null;
    target.tvReadAllReview = null;
    target.rvReview = null;
    target.tvReviewCount = null;
    target.tvTitle = null;
    target.tvCartBadge = null;
    target.ivSearch = null;
    target.ivFavourite = null;
    target.rlOverlay = null;

    // Removing each listener drops the view's reference to the activity; the saved view is then
    // nulled too.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewFlCart.setOnClickListener(null);
    viewFlCart = null;
    viewIvMap.setOnClickListener(null);
    viewIvMap = null;
    viewTvReadAllReview.setOnClickListener(null);
    viewTvReadAllReview = null;
    viewTvReviewCount.setOnClickListener(null);
    viewTvReviewCount = null;
    viewIvFavourite.setOnClickListener(null);
    viewIvFavourite = null;
  }
}
