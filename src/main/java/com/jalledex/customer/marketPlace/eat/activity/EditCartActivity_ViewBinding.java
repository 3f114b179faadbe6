/*
 * Binds the edit-cart screen's views to the activity's fields by id inside a source view, which
 * defaults to the window's decor view. Six views, close, quantity text, minus, plus, update and
 * buy-now, get a debouncing click listener that forwards to the activity's onViewClicked, which
 * branches on view id. Each of those six is also held here so unbind can detach its listener.
 * unbind nulls every bound field and held view, and throws if called a second time.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

public class EditCartActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as released.
   */
  private EditCartActivity target;

  /**
   * Each of these six View fields exists only so unbind can remove its listener, since the
   * activity fields are nulled before that step.
   */
  private View ivCloseView;

  private View tvAddView;

  private View ivMinusView;

  private View ivPlusView;

  private View tvAddToCartView;

  private View tvBuyNowView;

  public EditCartActivity_ViewBinding(EditCartActivity target) {
    // The layout must be set before this constructor runs, since the lookups search the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public EditCartActivity_ViewBinding(final EditCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a layout missing
    // any of these ids fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if
    // the type differs.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so the activity's switch on getId decides
        // the action.
        target.onViewClicked(p0);
      }
    });
    target.ivFood = Utils.findRequiredViewAsType(source, R.id.iv_food, "field 'ivFood'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.elvAddOns = Utils.findRequiredViewAsType(source, R.id.elv_add_ons, "field 'elvAddOns'", ExpandableListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    // The quantity text also gets a listener, so its taps reach onViewClicked, which has no case
    // for this id.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShopingCart = Utils.findRequiredViewAsType(source, R.id.iv_shoping_cart, "field 'ivShopingCart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onViewClicked'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    ivPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.rlTotalAmount = Utils.findRequiredViewAsType(source, R.id.rl_total_amount, "field 'rlTotalAmount'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_to_cart, "field 'tvAddToCart' and method 'onViewClicked'");
    target.tvAddToCart = Utils.castView(view, R.id.tv_add_to_cart, "field 'tvAddToCart'", TextView.class);
    tvAddToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBuyNow keeps its listener even though onCreate hides it; a view set to GONE receives no
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.cvShops = Utils.findRequiredViewAsType(source, R.id.cv_shops, "field 'cvShops'", CardView.class);
  }

  @Override
  public void unbind() {
    EditCartActivity target = this.target;
    // Throws on a second call, so the owner has to call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field order here does not matter; each bound field is simply set back to null.
    target.ivClose = null;
    target.ivFood = null;
    target.tvTitleName = null;
    target.tvAmount = null;
    target.elvAddOns = null;
    target.progressBar = null;
    target.tvTotal = null;
    target.tvTotalAmount = null;
    target.tvAdd = null;
    target.ivShopingCart = null;
    target.ivMinus = null;
    target.ivPlus = null;
    target.rlAdd = null;
    target.rlTotalAmount = null;
    target.tvAddToCart = null;
    target.tvBuyNow = null;
    target.llBottom = null;
    target.rlMain = null;
    target.cvShops = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which they
    // capture through the final target parameter.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivPlusView.setOnClickListener(null);
    ivPlusView = null;
    tvAddToCartView.setOnClickListener(null);
    tvAddToCartView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
  }
}
