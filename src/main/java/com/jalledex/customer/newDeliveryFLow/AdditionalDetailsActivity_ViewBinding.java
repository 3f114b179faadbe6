/*
 * Binds AdditionalDetailsActivity's layout views to its fields and sends taps on the back, add and
 * done views to its one onViewClicked(View) method. The constructor does every lookup up front.
 * Each required view is found under the given root and cast to its field's type. unbind() undoes
 * this by nulling every field and detaching the three listeners. The binding keeps the target and
 * the three clickable views so that unbind() can reach them, and unbind() may run only once.
 */
package com.jalledex.customer.newDeliveryFLow;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.view.ShapTextViewBold;

public class AdditionalDetailsActivity_ViewBinding implements Unbinder {
  private AdditionalDetailsActivity target;

  private View view7f0900a5;

  private View view7f09009d;

  private View view7f09014b;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the first required lookup throws.
   */
  public AdditionalDetailsActivity_ViewBinding(AdditionalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils throws when an id is missing or a view has the wrong type, and the message uses the
   * field or method text passed in. A layout that drops or retypes one of these views therefore
   * fails here, at bind time, rather than later.
   */
  public AdditionalDetailsActivity_ViewBinding(final AdditionalDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", ShapTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0900a5 = view;
    // The debouncing listener ignores rapid repeat taps. Every listener here passes the tapped
    // view to the same onViewClicked, so that method must tell back, add and done apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", RecyclerView.class);
    target.etPickDeliInstruction = Utils.findRequiredViewAsType(source, R.id.et_pick_deli_instruction, "field 'etPickDeliInstruction'", EditText.class);
    target.etEstimatedValue = Utils.findRequiredViewAsType(source, R.id.et_estimated_value, "field 'etEstimatedValue'", EditText.class);
    target.tvInsuranceCost = Utils.findRequiredViewAsType(source, R.id.tv_insurance_cost, "field 'tvInsuranceCost'", ShapTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", ShapTextView.class);
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.llDeliveryInstructions = Utils.findRequiredViewAsType(source, R.id.ll_delivery_instruction, "field 'llDeliveryInstructions'", LinearLayout.class);
    target.llAddPhoto = Utils.findRequiredViewAsType(source, R.id.ll_add_photo, "field 'llAddPhoto'", LinearLayout.class);
    target.rlInsurance = Utils.findRequiredViewAsType(source, R.id.rl_insurance, "field 'rlInsurance'", RelativeLayout.class);
    // The field is typed HorizontalScrollView, so the view with id scroll must be that class or a
    // subclass, or this cast throws.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'nestedScrollView'", HorizontalScrollView.class);
    target.switchInsurance = Utils.findRequiredViewAsType(source, R.id.switch_insurance, "field 'switchInsurance'", SwitchCompat.class);
    target.cvInsurance = Utils.findRequiredViewAsType(source, R.id.cv_insurance_details, "field 'cvInsurance'", CardView.class);
  }

  @Override
  public void unbind() {
    AdditionalDetailsActivity target = this.target;
    // this.target is cleared just below, so a second unbind() stops at this check instead of
    // failing on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.ivAdd = null;
    target.imageRecyclerView = null;
    target.etPickDeliInstruction = null;
    target.etEstimatedValue = null;
    target.tvInsuranceCost = null;
    target.tvDone = null;
    target.progressbar = null;
    target.llDeliveryInstructions = null;
    target.llAddPhoto = null;
    target.rlInsurance = null;
    target.nestedScrollView = null;
    target.switchInsurance = null;
    target.cvInsurance = null;

    // Each listener captures the activity, so removing the listeners stops these views from
    // keeping it reachable after unbind.
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
  }
}
