/*
 * Binds AllOfferListActivity's annotated fields to its layout and wires three clickable views to
 * the activity's single click handler. The constructor keeps each clickable view in a private
 * field. unbind can be called once: it nulls the activity fields and detaches those listeners, so
 * the views stop referencing the activity.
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

/**
 * Looks up the offer list views and sends back, title and login clicks to onViewClicked.
 */
public class AllOfferListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  private AllOfferListActivity target;

  private View viewIvBack;

  private View viewTvTitle;

  private View viewBtnLogin;

  public AllOfferListActivity_ViewBinding(AllOfferListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is captured by the anonymous listeners below, which call back into it on each debounced
   * click.
   */
  public AllOfferListActivity_ViewBinding(final AllOfferListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_title must exist and be a TextView; otherwise binding throws here with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvOffersList = Utils.findRequiredViewAsType(source, R.id.rv_offers_list, "field 'rvOffersList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Checked against ShapTextView, so the layout must use that class, or a subclass of it, for
    // tv_log_in_to_continue.
    target.tvLogInToContinue = Utils.findRequiredViewAsType(source, R.id.tv_log_in_to_continue, "field 'tvLogInToContinue'", ShapTextView.class);
  }

  @Override
  public void unbind() {
    AllOfferListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvOffersList = null;
    target.btnLogin = null;
    target.tvLogInToContinue = null;

    // Only the three views that were given listeners are kept, so only they need detaching.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
