/*
 * Connects AcrossCityDetailActivity's view fields to the views in its layout. The constructor
 * looks up each id under a root view, checks its type and writes it into the activity field.
 * unbind later nulls the same nine fields so the activity no longer references them. No click
 * listeners are attached here.
 */
package com.jalledex.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;

public class AcrossCityDetailActivity_ViewBinding implements Unbinder {
  private AcrossCityDetailActivity target;

  /**
   * Uses the window's decor view as root, so it only finds views after the activity has set its
   * content view.
   */
  public AcrossCityDetailActivity_ViewBinding(AcrossCityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcrossCityDetailActivity_ViewBinding(AcrossCityDetailActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw IllegalStateException with
    // the field named in the message.
    target.backBtnIv = Utils.findRequiredViewAsType(source, R.id.back_btn_iv, "field 'backBtnIv'", ImageView.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", ShapTextView.class);
    target.rvDeliveryType = Utils.findRequiredViewAsType(source, R.id.rv_delivery_type, "field 'rvDeliveryType'", RecyclerView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    target.rbCard = Utils.findRequiredViewAsType(source, R.id.rb_card, "field 'rbCard'", RadioButton.class);
    target.rbCash = Utils.findRequiredViewAsType(source, R.id.rb_cash, "field 'rbCash'", RadioButton.class);
    target.rgPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rg_paymentMethod, "field 'rgPaymentMethod'", RadioGroup.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.ivCash = Utils.findRequiredViewAsType(source, R.id.iv_cash, "field 'ivCash'", ImageView.class);
  }

  @Override
  public void unbind() {
    AcrossCityDetailActivity target = this.target;
    // Because target is cleared first, a second unbind call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtnIv = null;
    target.toolbarTitleTv = null;
    target.rvDeliveryType = null;
    target.tvContinue = null;
    target.rbCard = null;
    target.rbCash = null;
    target.rgPaymentMethod = null;
    target.ivCard = null;
    target.ivCash = null;
  }
}
