/*
 * Connects PayActivity to four views by id: the content layout, the login button, the login prompt
 * and the ShapCoin balance text. Each view is looked up in the source view, cast and stored in the
 * activity's fields. Taps on the balance text reach onViewClicked with the tapped view, through a
 * debouncing listener. unbind clears the fields and that listener and marks the binding as used.
 */
package com.jalledex.customer.navigationDrawer;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.TextViewJalleDex;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view7f0a07e3;

  public PayActivity_ViewBinding(PayActivity target) {
    // Starts from the decor view, so PayActivity calls ButterKnife.bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvLogInToContinue = Utils.findRequiredViewAsType(source, R.id.tv_log_in_to_continue, "field 'tvLogInToContinue'", ShapTextView.class);
    // The required lookup throws if the id is absent; its message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.tv_shapCoin_balance, "field 'tvShapcoinBalance' and method 'onViewClicked'");
    target.tvShapcoinBalance = Utils.castView(view, R.id.tv_shapCoin_balance, "field 'tvShapcoinBalance'", TextViewJalleDex.class);
    view7f0a07e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.btnLogin = null;
    target.tvLogInToContinue = null;
    target.tvShapcoinBalance = null;

    // Removing the listener drops its captured reference to the activity.
    view7f0a07e3.setOnClickListener(null);
    view7f0a07e3 = null;
  }
}
