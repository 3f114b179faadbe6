/*
 * Connects the offers screen's views to OffersEatActivity fields and routes clicks on iv_back,
 * tv_apply, et_coupon and iv_cart to onViewClicked. unbind clears both the fields and those four
 * listeners.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

/**
 * Binds the offers screen. Its @OnClick list names four ids by number (iv_cart, et_coupon,
 * tv_apply, iv_back); they are looked up by those numbers, so each must exist in the layout.
 */
public class OffersEatActivity_ViewBinding implements Unbinder {
  private OffersEatActivity target;

  /**
   * Holds the iv_back view; the next three hold tv_apply, et_coupon and iv_cart in that order,
   * kept only so unbind can detach them.
   */
  private View view7f0a021c;

  private View view7f0a0628;

  private View view7f0a014f;

  private View view7f0a0227;

  @UiThread
  public OffersEatActivity_ViewBinding(OffersEatActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout missing any of these six ids throws while this
   * constructor runs.
   */
  @UiThread
  public OffersEatActivity_ViewBinding(final OffersEatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle and rvOffersList are display-only: each gets a field but no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    view7f0a0628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOffersList = Utils.findRequiredViewAsType(source, R.id.rv_offers_list, "field 'rvOffersList'", RecyclerView.class);
    // The coupon field can be clicked as well as edited, so a tap on it reaches onViewClicked with
    // the id et_coupon.
    view = Utils.findRequiredView(source, R.id.et_coupon, "field 'etCoupon' and method 'onViewClicked'");
    target.etCoupon = Utils.castView(view, R.id.et_coupon, "field 'etCoupon'", EditText.class);
    view7f0a014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_cart has no field in the target and can be reached afterwards only through this kept
    // view.
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
    view7f0a0227 = view;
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
    OffersEatActivity target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvApply = null;
    target.rvOffersList = null;
    target.etCoupon = null;

    // Listeners are removed because each one holds target; the four kept views are then dropped.
    view7f0a021c.setOnClickListener(null);
    view7f0a021c = null;
    view7f0a0628.setOnClickListener(null);
    view7f0a0628 = null;
    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
    view7f0a0227.setOnClickListener(null);
    view7f0a0227 = null;
  }
}
