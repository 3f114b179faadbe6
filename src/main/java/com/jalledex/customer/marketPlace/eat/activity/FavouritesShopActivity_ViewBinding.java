/*
 * Connects FavouritesShopActivity's annotated fields and click method to the views in its layout,
 * and clears them again. The constructor looks up each view by id under the source view and casts
 * it to the field's type. It gives the back arrow and the title a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind nulls every bound field and removes both click listeners.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;

public class FavouritesShopActivity_ViewBinding implements Unbinder {
  private FavouritesShopActivity target;

  /**
   * Kept so that unbind can remove the listeners set on these views.
   */
  private View ivBackClickView;

  private View tvTitleClickView;

  public FavouritesShopActivity_ViewBinding(FavouritesShopActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public FavouritesShopActivity_ViewBinding(final FavouritesShopActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw IllegalStateException naming the field when the id is absent
    // or the view has the wrong type.
    target.rvFavShopList = Utils.findRequiredViewAsType(source, R.id.rv_fav_shop_list, "field 'rvFavShopList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_no_response, "field 'tvNoResponse'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvLogInToContinue = Utils.findRequiredViewAsType(source, R.id.tv_log_in_to_continue, "field 'tvLogInToContinue'", ShapTextView.class);
  }

  @Override
  public void unbind() {
    FavouritesShopActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavShopList = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvNoResponse = null;
    target.btnLogin = null;
    target.tvLogInToContinue = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvTitleClickView.setOnClickListener(null);
    tvTitleClickView = null;
  }
}
