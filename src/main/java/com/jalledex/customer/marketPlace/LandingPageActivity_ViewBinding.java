/*
 * Connects a LandingPageActivity to the views of its layout. Each required view is looked up by
 * id, cast and stored in an activity field. Eight of them also get a click listener that passes
 * the clicked view to the activity's single onViewClicked handler. Those eight views are kept in
 * this binder's own fields as well, because unbind needs them to detach the listeners after the
 * activity's fields are cleared. Binding happens once in a constructor, and unbind may run once
 * afterwards to release the references in both directions.
 */
package com.jalledex.customer.marketPlace;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

/**
 * The activity being bound. Unbind sets it to null, and that is how a second unbind is detected.
 */
public class LandingPageActivity_ViewBinding implements Unbinder {
  private LandingPageActivity target;

  /**
   * Each of these View fields keeps the view that a listener was put on, separate from the
   * activity field, so unbind can still reach it.
   */
  private View rlDeliveryView;

  private View rlErrandView;

  private View rlEatView;

  private View rlShopView;

  private View rlWalletView;

  private View rlTrackView;

  private View ivDrawerIconView;

  private View rlNotificationView;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs or the lookups fail.
   */
  public LandingPageActivity_ViewBinding(LandingPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandingPageActivity_ViewBinding(final LandingPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text only names the field in that error message.
    target.tvWhatWouldYouLike = Utils.findRequiredViewAsType(source, R.id.tv_what_would_you_like, "field 'tvWhatWouldYouLike'", TextView.class);
    // Clickable views are first fetched untyped, so the same View can take the listener and be
    // kept for unbind, and are then cast for the activity field.
    view = Utils.findRequiredView(source, R.id.rl_delivery, "field 'rlDelivery' and method 'onViewClicked'");
    target.rlDelivery = Utils.castView(view, R.id.rl_delivery, "field 'rlDelivery'", RelativeLayout.class);
    rlDeliveryView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. All eight sources
    // call the same onViewClicked, so that method can only tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_errand, "field 'rlErrand' and method 'onViewClicked'");
    target.rlErrand = Utils.castView(view, R.id.rl_errand, "field 'rlErrand'", RelativeLayout.class);
    rlErrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_eat, "field 'rlEat' and method 'onViewClicked'");
    target.rlEat = Utils.castView(view, R.id.rl_eat, "field 'rlEat'", RelativeLayout.class);
    rlEatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onViewClicked'");
    target.rlShop = Utils.castView(view, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
    rlShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onViewClicked'");
    target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    rlWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_track, "field 'rlTrack' and method 'onViewClicked'");
    target.rlTrack = Utils.castView(view, R.id.rl_track, "field 'rlTrack'", RelativeLayout.class);
    rlTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drawer_icon, "field 'ivDrawerIcon' and method 'onViewClicked'");
    target.ivDrawerIcon = Utils.castView(view, R.id.iv_drawer_icon, "field 'ivDrawerIcon'", ImageView.class);
    ivDrawerIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The count text and its card are bound without listeners, so unbind only sets them to null.
    target.tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tv_notification_count, "field 'tvNotificationCount'", TextView.class);
    target.cvNotification = Utils.findRequiredViewAsType(source, R.id.cv_notification, "field 'cvNotification'", CardView.class);
    view = Utils.findRequiredView(source, R.id.rl_notification, "field 'rlNotification' and method 'onViewClicked'");
    target.rlNotification = Utils.castView(view, R.id.rl_notification, "field 'rlNotification'", RelativeLayout.class);
    rlNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LandingPageActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWhatWouldYouLike = null;
    target.rlDelivery = null;
    target.rlErrand = null;
    target.rlEat = null;
    target.rlShop = null;
    target.rlWallet = null;
    target.rlTrack = null;
    target.ivDrawerIcon = null;
    target.tvNotificationCount = null;
    target.cvNotification = null;
    target.rlNotification = null;

    // Listeners are removed as well as references dropped, because each anonymous listener
    // captures the target activity and would otherwise keep it reachable from the view.
    rlDeliveryView.setOnClickListener(null);
    rlDeliveryView = null;
    rlErrandView.setOnClickListener(null);
    rlErrandView = null;
    rlEatView.setOnClickListener(null);
    rlEatView = null;
    rlShopView.setOnClickListener(null);
    rlShopView = null;
    rlWalletView.setOnClickListener(null);
    rlWalletView = null;
    rlTrackView.setOnClickListener(null);
    rlTrackView = null;
    ivDrawerIconView.setOnClickListener(null);
    ivDrawerIconView = null;
    rlNotificationView.setOnClickListener(null);
    rlNotificationView = null;
  }
}
