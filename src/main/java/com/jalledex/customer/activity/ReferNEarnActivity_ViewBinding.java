/*
 * Connects ReferNEarnActivity's view fields to views found under a root view, and routes the three
 * clickable views to onViewClicked. The constructor must run before the activity reads those
 * fields. unbind clears the fields and detaches the listeners, and only the first call succeeds.
 */
package com.jalledex.customer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.TextViewJalleDex;

public class ReferNEarnActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private ReferNEarnActivity target;

  /**
   * These three fields keep the back, refer and my-reward views so unbind can remove their click
   * listeners after the activity's fields are nulled.
   */
  private View view7f0a006d;

  private View view7f0a07b5;

  private View view7f0a0735;

  public ReferNEarnActivity_ViewBinding(ReferNEarnActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ReferNEarnActivity_ViewBinding(final ReferNEarnActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.back_btn_iv, "field 'backBtnIv' and method 'onViewClicked'");
    target.backBtnIv = Utils.castView(view, R.id.back_btn_iv, "field 'backBtnIv'", ImageView.class);
    view7f0a006d = view;
    // The debouncing listener drops rapid repeated clicks, then hands the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", ShapTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refer_n_earn, "field 'tvReferNEarn' and method 'onViewClicked'");
    target.tvReferNEarn = Utils.castView(view, R.id.tv_refer_n_earn, "field 'tvReferNEarn'", TextViewJalleDex.class);
    view7f0a07b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextViewJalleDex.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvLogInToContinue = Utils.findRequiredViewAsType(source, R.id.tv_log_in_to_continue, "field 'tvLogInToContinue'", ShapTextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_reward, "field 'tvMyRewards' and method 'onViewClicked'");
    target.tvMyRewards = Utils.castView(view, R.id.tv_my_reward, "field 'tvMyRewards'", TextView.class);
    view7f0a0735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReferNEarnActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtnIv = null;
    target.toolbarTitleTv = null;
    target.tvReferNEarn = null;
    target.tvDetail = null;
    target.btnLogin = null;
    target.tvLogInToContinue = null;
    target.llContent = null;
    target.tvMyRewards = null;

    // Listeners are removed so the views no longer call back into the activity.
    view7f0a006d.setOnClickListener(null);
    view7f0a006d = null;
    view7f0a07b5.setOnClickListener(null);
    view7f0a07b5 = null;
    view7f0a0735.setOnClickListener(null);
    view7f0a0735 = null;
  }
}
