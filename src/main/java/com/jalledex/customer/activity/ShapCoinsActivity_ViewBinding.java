/*
 * Connects the views of a ShapCoinsActivity to its fields and routes clicks on three of them to
 * the activity's onViewClicked method, then undoes both on unbind. The constructor looks up each
 * view by id inside a source view, which defaults to the activity window's decor view, and fails
 * if a required view is absent or has the wrong type. The three clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners. unbind may be called only
 * once, and after it the activity's view fields are null.
 */
package com.jalledex.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.view.ShapTextViewBold;

public class ShapCoinsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ShapCoinsActivity target;

  /**
   * Clickable views are held here as well as in the activity, so their listeners can still be
   * removed after the activity fields are nulled.
   */
  private View view7f0a021c;

  private View view7f0a07b0;

  private View view7f0a0717;

  @UiThread
  public ShapCoinsActivity_ViewBinding(ShapCoinsActivity target) {
    // Uses the whole window's decor view as the search root, so this form only works after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShapCoinsActivity_ViewBinding(final ShapCoinsActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", ShapTextViewBold.class);
    // findRequiredView followed by castView keeps the lookup separate from the type check, so a
    // failure message can name both the field and the click method that need this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a021c = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three clickable views share onViewClicked, so the activity has to tell them apart by
        // the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views are assigned but get no listener.
    target.tvCoinBalance = Utils.findRequiredViewAsType(source, R.id.tv_coin_balance, "field 'tvCoinBalance'", TextViewJalleDex.class);
    target.tvLevels = Utils.findRequiredViewAsType(source, R.id.tv_levels, "field 'tvLevels'", TextViewJalleDex.class);
    target.tvRedeemPeriod = Utils.findRequiredViewAsType(source, R.id.tv_redeem_period, "field 'tvRedeemPeriod'", TextViewJalleDex.class);
    view = Utils.findRequiredView(source, R.id.tv_redeem_coins, "field 'tvRedeemCoins' and method 'onViewClicked'");
    target.tvRedeemCoins = Utils.castView(view, R.id.tv_redeem_coins, "field 'tvRedeemCoins'", TextViewJalleDex.class);
    view7f0a07b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_know_more, "field 'tvKnowmore' and method 'onViewClicked'");
    target.tvKnowmore = Utils.castView(view, R.id.tv_know_more, "field 'tvKnowmore'", TextViewJalleDex.class);
    view7f0a0717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPreviousEarned = Utils.findRequiredViewAsType(source, R.id.tv_previous_earned, "field 'tvPreviousEarned'", TextViewJalleDex.class);
    target.tvCumulativeCoins = Utils.findRequiredViewAsType(source, R.id.tv_cummulative_shap_coin, "field 'tvCumulativeCoins'", ShapTextViewBold.class);
    target.rvShapCoins = Utils.findRequiredViewAsType(source, R.id.rv_shap_coins, "field 'rvShapCoins'", RecyclerView.class);
    target.llLoadMore = Utils.findRequiredViewAsType(source, R.id.ll_load_more, "field 'llLoadMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before clearing, so a second call finds null and throws instead of
    // touching fields that were already cleared.
    ShapCoinsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.tvCoinBalance = null;
    target.tvLevels = null;
    target.tvRedeemPeriod = null;
    target.tvRedeemCoins = null;
    target.tvKnowmore = null;
    target.tvPreviousEarned = null;
    target.tvCumulativeCoins = null;
    target.rvShapCoins = null;
    target.llLoadMore = null;

    // Detaching the listeners removes the views' references back to the activity held by the
    // anonymous listeners.
    view7f0a021c.setOnClickListener(null);
    view7f0a021c = null;
    view7f0a07b0.setOnClickListener(null);
    view7f0a07b0 = null;
    view7f0a0717.setOnClickListener(null);
    view7f0a0717 = null;
  }
}
