/*
 * Binds the guest screen's back image and login button for Butter Knife. The constructor finds
 * both ids under the source view and stores them on the target activity. Their clicks go through a
 * debouncing listener to onViewClicked, which decides by view id what to do. Both views are also
 * kept here so unbind can clear their click listeners and the target's fields; a second unbind
 * call throws because target is already null.
 */
package com.jalledex.customer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

public class GuestDemoActivity_ViewBinding implements Unbinder {
  private GuestDemoActivity target;

  private View backBtnIvView;
  private View btnLoginView;

  /**
   * Defaults the root to the window's decor view, so the layout must already be set with
   * setContentView before binding.
   */
  public GuestDemoActivity_ViewBinding(GuestDemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuestDemoActivity_ViewBinding(final GuestDemoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn_iv, "field 'backBtnIv' and method 'onViewClicked'");
    target.backBtnIv = Utils.castView(view, R.id.back_btn_iv, "field 'backBtnIv'", ImageView.class);
    backBtnIvView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap on login does not start
    // LoginActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuestDemoActivity target = this.target;
    // Guards against unbinding twice, so the fields below are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtnIv = null;
    target.btnLogin = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // handlers.
    backBtnIvView.setOnClickListener(null);
    backBtnIvView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
