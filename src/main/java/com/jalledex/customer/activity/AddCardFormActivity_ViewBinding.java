/*
 * Binds AddCardFormActivity's back arrow, toolbar title and CardForm from a root view, and sends
 * back-arrow clicks to the activity's no-argument onViewClicked. unbind nulls the three fields and
 * removes that listener.
 */
package com.jalledex.customer.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.craftman.cardform.CardForm;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;

public class AddCardFormActivity_ViewBinding implements Unbinder {
  private AddCardFormActivity target;

  /**
   * Kept so unbind can remove the listener, which holds the activity, from the back arrow view.
   */
  private View backBtnIvView;

  public AddCardFormActivity_ViewBinding(AddCardFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCardFormActivity_ViewBinding(final AddCardFormActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn_iv, "field 'backBtnIv' and method 'onViewClicked'");
    target.backBtnIv = Utils.castView(view, R.id.back_btn_iv, "field 'backBtnIv'", ImageView.class);
    backBtnIvView = view;
    // Debounced, so taps that arrive before the main thread re-enables clicks are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", ShapTextView.class);
    target.cardform = Utils.findRequiredViewAsType(source, R.id.cardform, "field 'cardform'", CardForm.class);
  }

  @Override
  public void unbind() {
    AddCardFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, a repeated unbind throws on the check above.
    this.target = null;

    target.backBtnIv = null;
    target.toolbarTitleTv = null;
    target.cardform = null;

    backBtnIvView.setOnClickListener(null);
    backBtnIvView = null;
  }
}
