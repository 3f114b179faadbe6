/*
 * Connects the side menu's views to LandingDrawerActivity fields and sends clicks on its clickable
 * views to the single onViewClicked, which tells them apart by view id. The constructor looks up
 * every view under the source root, casts it to the field's type, and attaches a debouncing
 * listener where a click is handled. Each clicked view is also kept in a private field. unbind is
 * called once after binding and clears the target's fields and, through the kept views, the
 * listeners, so the activity no longer holds the views and the views no longer hold the activity.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

/**
 * Looks up the side menu's views and sends clicks on its rows, links and social icons to
 * onViewClicked; unbind releases all of them.
 */
public class LandingDrawerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LandingDrawerActivity target;

  /**
   * Each view* field keeps a view that got a listener, only so unbind can detach it; views bound
   * without a listener are not kept.
   */
  private View viewIvBack;

  private View viewTvFavourite;

  private View viewTvSetting;

  private View viewTvShapCoins;

  private View viewTvRefer;

  private View viewTvAppFeedback;

  private View viewTvHelp;

  private View viewTvQueries;

  private View viewTvOrderTracking;

  private View viewTvPromotions;

  private View viewTvPayment;

  private View viewTvWallet;

  private View viewTvViewTransaction;

  private View viewIvFb;

  private View viewIvTweeter;

  private View viewIvInsta;

  private View viewIvYouTube;

  private View viewIvLinkedin;

  private View viewLlInquiry;

  private View viewLlLegal;

  private View viewLlReport;

  private View viewLlAboutUs;

  private View viewLlFare;

  /**
   * rl_order_tracking and rl_login are kept only in these two fields, since the target has no
   * field for them.
   */
  private View viewRlOrderTracking;

  private View viewRlLogin;

  /**
   * Shorthand for binding an activity, with its whole window as the search root.
   */
  @UiThread
  public LandingDrawerActivity_ViewBinding(LandingDrawerActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root the views are searched under. Every lookup here is required, so a layout
   * missing any of these ids fails while this constructor runs rather than later on use.
   */
  @UiThread
  public LandingDrawerActivity_ViewBinding(final LandingDrawerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, quoting the description so the message names
    // the field and method that need it; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks on every debounced view until the
    // main thread runs the re-enable it posts, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id; every listener in
        // this constructor does the same.
        target.onViewClicked(p0);
      }
    });
    // The views from here through tvName are display-only: they get a field and no listener, so
    // unbind only sets them to null.
    target.ivTotalShapCoins = Utils.findRequiredViewAsType(source, R.id.iv_total_shap_coins, "field 'ivTotalShapCoins'", ImageView.class);
    // The field ivProfile is bound to iv_shap_shap, so renaming either side means changing this
    // line and the matching line in unbind.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_shap_shap, "field 'ivProfile'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_favourite, "field 'tvFavourite' and method 'onViewClicked'");
    target.tvFavourite = Utils.castView(view, R.id.tv_favourite, "field 'tvFavourite'", TextView.class);
    viewTvFavourite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_shap_coins is clickable, while tv_total_shap_coins and iv_total_shap_coins are bound
    // without listeners.
    view = Utils.findRequiredView(source, R.id.tv_shap_coins, "field 'tvShapCoins' and method 'onViewClicked'");
    target.tvShapCoins = Utils.castView(view, R.id.tv_shap_coins, "field 'tvShapCoins'", TextView.class);
    viewTvShapCoins = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refer, "field 'tvRefer' and method 'onViewClicked'");
    target.tvRefer = Utils.castView(view, R.id.tv_refer, "field 'tvRefer'", TextView.class);
    viewTvRefer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field and id names differ here: tvFeedback holds tv_app_feedback, and its kept view is
    // viewTvAppFeedback.
    view = Utils.findRequiredView(source, R.id.tv_app_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tv_app_feedback, "field 'tvFeedback'", TextView.class);
    viewTvAppFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_help and tv_queries are clickable rows, while ll_help further down is a display-only
    // field.
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    viewTvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queries, "field 'tvQueries' and method 'onViewClicked'");
    target.tvQueries = Utils.castView(view, R.id.tv_queries, "field 'tvQueries'", TextView.class);
    viewTvQueries = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLogout, tvVersionName, llHelp, tvTotalShapCoins and tvTitle get no listener from this
    // binder, so clicks on them never reach onViewClicked through it.
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersionName'", TextView.class);
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    target.tvTotalShapCoins = Utils.findRequiredViewAsType(source, R.id.tv_total_shap_coins, "field 'tvTotalShapCoins'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_order_tracking gets both a field and a listener, while rl_order_tracking further down
    // gets only a listener; both clicks reach onViewClicked, each with its own id.
    view = Utils.findRequiredView(source, R.id.tv_order_tracking, "field 'tvOrderTracking' and method 'onViewClicked'");
    target.tvOrderTracking = Utils.castView(view, R.id.tv_order_tracking, "field 'tvOrderTracking'", TextView.class);
    viewTvOrderTracking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promotions, "field 'tvPromotions' and method 'onViewClicked'");
    target.tvPromotions = Utils.castView(view, R.id.tv_promotions, "field 'tvPromotions'", TextView.class);
    viewTvPromotions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onViewClicked'");
    target.tvPayment = Utils.castView(view, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    viewTvPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_payment, tv_wallet and tv_view_transaction each get their own listener, though all of
    // them end in the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onViewClicked'");
    target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    viewTvWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_transaction, "field 'tvViewTransaction' and method 'onViewClicked'");
    target.tvViewTransaction = Utils.castView(view, R.id.tv_view_transaction, "field 'tvViewTransaction'", TextView.class);
    viewTvViewTransaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The social icons follow. A wrong type in the layout, such as a TextView at iv_fb, fails in
    // castView with the ivFb description.
    view = Utils.findRequiredView(source, R.id.iv_fb, "field 'ivFb' and method 'onViewClicked'");
    target.ivFb = Utils.castView(view, R.id.iv_fb, "field 'ivFb'", ImageView.class);
    viewIvFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tweeter, "field 'ivTweeter' and method 'onViewClicked'");
    target.ivTweeter = Utils.castView(view, R.id.iv_tweeter, "field 'ivTweeter'", ImageView.class);
    viewIvTweeter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insta, "field 'ivInsta' and method 'onViewClicked'");
    target.ivInsta = Utils.castView(view, R.id.iv_insta, "field 'ivInsta'", ImageView.class);
    viewIvInsta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_you_tube, "field 'ivYouTube' and method 'onViewClicked'");
    target.ivYouTube = Utils.castView(view, R.id.iv_you_tube, "field 'ivYouTube'", ImageView.class);
    viewIvYouTube = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The target field is ivLinkedIn, but the kept view is viewIvLinkedin with a lower-case i.
    view = Utils.findRequiredView(source, R.id.iv_linkedin, "field 'ivLinkedIn' and method 'onViewClicked'");
    target.ivLinkedIn = Utils.castView(view, R.id.iv_linkedin, "field 'ivLinkedIn'", ImageView.class);
    viewIvLinkedin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout rows are cast to LinearLayout, so each of these ids must be that type or a
    // subclass of it in the layout.
    view = Utils.findRequiredView(source, R.id.ll_inquiry, "field 'llInquiry' and method 'onViewClicked'");
    target.llInquiry = Utils.castView(view, R.id.ll_inquiry, "field 'llInquiry'", LinearLayout.class);
    viewLlInquiry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_legal, "field 'llLegal' and method 'onViewClicked'");
    target.llLegal = Utils.castView(view, R.id.ll_legal, "field 'llLegal'", LinearLayout.class);
    viewLlLegal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'onViewClicked'");
    target.llReport = Utils.castView(view, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    viewLlReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    viewLlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fare, "field 'llFare' and method 'onViewClicked'");
    target.llFare = Utils.castView(view, R.id.ll_fare, "field 'llFare'", LinearLayout.class);
    viewLlFare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No target field here: the description names only the method, and afterwards the view can be
    // reached only through viewRlOrderTracking.
    view = Utils.findRequiredView(source, R.id.rl_order_tracking, "method 'onViewClicked'");
    viewRlOrderTracking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as the row above for rl_login: it gets a listener only and is kept in viewRlLogin.
    view = Utils.findRequiredView(source, R.id.rl_login, "method 'onViewClicked'");
    viewRlLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Takes target, throws if it is already null, then clears it before anything else, so a second
   * call fails at once instead of running on cleared views.
   */
  @Override
  @CallSuper
  public void unbind() {
    LandingDrawerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field set in the constructor, display-only views included, so the activity keeps
    // no reference to the view tree after unbind.
    target.ivBack = null;
    target.ivTotalShapCoins = null;
    target.ivProfile = null;
    target.tvName = null;
    target.tvFavourite = null;
    target.tvSetting = null;
    target.tvShapCoins = null;
    target.tvRefer = null;
    target.tvFeedback = null;
    target.tvHelp = null;
    target.tvQueries = null;
    target.tvLogout = null;
    target.tvVersionName = null;
    target.llHelp = null;
    target.tvTotalShapCoins = null;
    target.tvTitle = null;
    target.tvOrderTracking = null;
    target.tvPromotions = null;
    target.tvPayment = null;
    target.tvWallet = null;
    target.tvViewTransaction = null;
    target.ivFb = null;
    target.ivTweeter = null;
    target.ivInsta = null;
    target.ivYouTube = null;
    target.ivLinkedIn = null;
    target.llInquiry = null;
    target.llLegal = null;
    target.llReport = null;
    target.llAboutUs = null;
    target.llFare = null;

    // Each listener is an inner class holding target, so detaching it drops the view's hold on the
    // activity; each kept view is set to null afterwards so this binder drops it too. Views
    // without listeners need no step here.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvFavourite.setOnClickListener(null);
    viewTvFavourite = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewTvShapCoins.setOnClickListener(null);
    viewTvShapCoins = null;
    viewTvRefer.setOnClickListener(null);
    viewTvRefer = null;
    viewTvAppFeedback.setOnClickListener(null);
    viewTvAppFeedback = null;
    viewTvHelp.setOnClickListener(null);
    viewTvHelp = null;
    viewTvQueries.setOnClickListener(null);
    viewTvQueries = null;
    viewTvOrderTracking.setOnClickListener(null);
    viewTvOrderTracking = null;
    viewTvPromotions.setOnClickListener(null);
    viewTvPromotions = null;
    viewTvPayment.setOnClickListener(null);
    viewTvPayment = null;
    viewTvWallet.setOnClickListener(null);
    viewTvWallet = null;
    viewTvViewTransaction.setOnClickListener(null);
    viewTvViewTransaction = null;
    viewIvFb.setOnClickListener(null);
    viewIvFb = null;
    viewIvTweeter.setOnClickListener(null);
    viewIvTweeter = null;
    viewIvInsta.setOnClickListener(null);
    viewIvInsta = null;
    viewIvYouTube.setOnClickListener(null);
    viewIvYouTube = null;
    viewIvLinkedin.setOnClickListener(null);
    viewIvLinkedin = null;
    viewLlInquiry.setOnClickListener(null);
    viewLlInquiry = null;
    viewLlLegal.setOnClickListener(null);
    viewLlLegal = null;
    viewLlReport.setOnClickListener(null);
    viewLlReport = null;
    viewLlAboutUs.setOnClickListener(null);
    viewLlAboutUs = null;
    viewLlFare.setOnClickListener(null);
    viewLlFare = null;
    // The two rows without target fields are detached last; they are the only views unbind touches
    // that it did not also clear on the target.
    viewRlOrderTracking.setOnClickListener(null);
    viewRlOrderTracking = null;
    viewRlLogin.setOnClickListener(null);
    viewRlLogin = null;
  }
}
