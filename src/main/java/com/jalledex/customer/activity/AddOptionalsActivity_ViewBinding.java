/*
 * Connects AddOptionalsActivity to its layout through ButterKnife: the constructors look up every
 * view bound by id and assign it to the matching activity field, and attach click listeners to the
 * back and save views that forward to onViewClicked. The activity creates it through
 * ButterKnife.bind in onCreate, before init reads any field. unbind reverses this by nulling every
 * field and removing both click listeners, and can run only once.
 */
package com.jalledex.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.view.ShapTextViewBold;

public class AddOptionalsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private AddOptionalsActivity target;

  /**
   * The back and save views are kept so unbind can remove their click listeners.
   */
  private View backBtnView;
  private View nextBtnView;

  /**
   * Uses the window's decor view as the root, so the ids are looked up across the whole activity
   * layout.
   */
  public AddOptionalsActivity_ViewBinding(AddOptionalsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddOptionalsActivity_ViewBinding(final AddOptionalsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method that need it, for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'backBtnIv' and method 'onViewClicked'");
    target.backBtnIv = Utils.castView(view, R.id.iv_back, "field 'backBtnIv'", ImageView.class);
    backBtnView = view;
    // ButterKnife's debouncing listener drops a repeated click that comes in right after one it
    // just passed on, so a double tap on save does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup checks both that the view exists and that it has the stated type, failing at
    // bind time and not later in init.
    target.titleToolbarTv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'titleToolbarTv'", ShapTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.tv_save, "field 'nextBtn'", TextViewJalleDex.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pickUpTime = Utils.findRequiredViewAsType(source, R.id.pick_up_time, "field 'pickUpTime'", ShapTextViewBold.class);
    target.pickUpTimeTv = Utils.findRequiredViewAsType(source, R.id.pick_up_time_tv, "field 'pickUpTimeTv'", ShapTextView.class);
    target.nowPickupTimeTv = Utils.findRequiredViewAsType(source, R.id.nowPickupTime_tv, "field 'nowPickupTimeTv'", ShapTextViewBold.class);
    target.downArrowIv = Utils.findRequiredViewAsType(source, R.id.down_arrow_iv, "field 'downArrowIv'", ImageView.class);
    target.pickUpTimeRl = Utils.findRequiredViewAsType(source, R.id.pick_up_time_rl, "field 'pickUpTimeRl'", RelativeLayout.class);
    target.nowCloseTv = Utils.findRequiredViewAsType(source, R.id.now_close_tv, "field 'nowCloseTv'", ShapTextViewBold.class);
    target.nowCloseLl = Utils.findRequiredViewAsType(source, R.id.now_close_ll, "field 'nowCloseLl'", LinearLayout.class);
    target.selectDateTimeTv = Utils.findRequiredViewAsType(source, R.id.select_date_time_tv, "field 'selectDateTimeTv'", ShapTextViewBold.class);
    target.dateTimeArrowIv = Utils.findRequiredViewAsType(source, R.id.date_time_arrow_iv, "field 'dateTimeArrowIv'", ImageView.class);
    target.selectDateTimeRl = Utils.findRequiredViewAsType(source, R.id.select_date_time_rl, "field 'selectDateTimeRl'", RelativeLayout.class);
    target.dropDownPickupTimeLl = Utils.findRequiredViewAsType(source, R.id.drop_down_pickup_time_ll, "field 'dropDownPickupTimeLl'", LinearLayout.class);
    target.descriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'descriptionEt'", EditText.class);
    target.addphotoTv = Utils.findRequiredViewAsType(source, R.id.addphoto_tv, "field 'addphotoTv'", ShapTextViewBold.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", RecyclerView.class);
    target.insurance = Utils.findRequiredViewAsType(source, R.id.insurance, "field 'insurance'", ShapTextView.class);
    target.tvInsuranceCostFinal = Utils.findRequiredViewAsType(source, R.id.tv_insuranceCost_final, "field 'tvInsuranceCostFinal'", ShapTextView.class);
    target.insuranceSwitch = Utils.findRequiredViewAsType(source, R.id.insurance_switch, "field 'insuranceSwitch'", Switch.class);
    target.rlInsurance = Utils.findRequiredViewAsType(source, R.id.rl_insurance, "field 'rlInsurance'", RelativeLayout.class);
    target.etEstimateValue = Utils.findRequiredViewAsType(source, R.id.et_estimateValue, "field 'etEstimateValue'", EditText.class);
    target.tvInsuranceCost = Utils.findRequiredViewAsType(source, R.id.tv_insuranceCost, "field 'tvInsuranceCost'", ShapTextView.class);
    target.dropDownInsuranceLl = Utils.findRequiredViewAsType(source, R.id.dropDown_insurance_ll, "field 'dropDownInsuranceLl'", LinearLayout.class);
    target.parentMoreDetailLl = Utils.findRequiredViewAsType(source, R.id.parent_more_detail_ll, "field 'parentMoreDetailLl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddOptionalsActivity target = this.target;
    // A second call throws instead of silently clearing an already released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds on to the activity.
    this.target = null;

    target.backBtnIv = null;
    target.titleToolbarTv = null;
    target.nextBtn = null;
    target.pickUpTime = null;
    target.pickUpTimeTv = null;
    target.nowPickupTimeTv = null;
    target.downArrowIv = null;
    target.pickUpTimeRl = null;
    target.nowCloseTv = null;
    target.nowCloseLl = null;
    target.selectDateTimeTv = null;
    target.dateTimeArrowIv = null;
    target.selectDateTimeRl = null;
    target.dropDownPickupTimeLl = null;
    target.descriptionEt = null;
    target.addphotoTv = null;
    target.imageRecyclerView = null;
    target.insurance = null;
    target.tvInsuranceCostFinal = null;
    target.insuranceSwitch = null;
    target.rlInsurance = null;
    target.etEstimateValue = null;
    target.tvInsuranceCost = null;
    target.dropDownInsuranceLl = null;
    target.parentMoreDetailLl = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
