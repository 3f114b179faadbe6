/*
 * Wires AcrossCityFlowActivity to its layout. The constructor finds 32 required views under a root
 * view, casts each to its declared type and stores it in the activity. For seven of them it also
 * installs a click listener that passes the clicked view to target.onViewClicked(v). unbind
 * reverses this by nulling every field and detaching the seven listeners. Construction has to
 * follow setContentView, and unbind can run only once per binding.
 */
package com.jalledex.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.kyleduo.switchbutton.SwitchButton;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;

public class AcrossCityFlowActivity_ViewBinding implements Unbinder {
  private AcrossCityFlowActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity's field, so unbind can detach
   * its listener after the activity fields are nulled.
   */
  private View backBtnIvView;

  private View ivJalledexTitleView;

  private View rlDateView;

  private View rlTimeView;

  private View tvContinueView;

  private View ivSenderContactView;

  private View ivReceiverContactView;

  /**
   * Roots the lookup at the window decor view, which holds the layout only after setContentView.
   */
  public AcrossCityFlowActivity_ViewBinding(AcrossCityFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcrossCityFlowActivity_ViewBinding(final AcrossCityFlowActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped first, so the same reference can
    // be cast into the field, saved and given a listener.
    View view;
    target.pickUpFromSb = Utils.findRequiredViewAsType(source, R.id.pickUpFrom_sb, "field 'pickUpFromSb'", SwitchButton.class);
    target.meTv = Utils.findRequiredViewAsType(source, R.id.me_tv, "field 'meTv'", ShapTextView.class);
    target.someOneElseTv = Utils.findRequiredViewAsType(source, R.id.someOneElse_tv, "field 'someOneElseTv'", ShapTextView.class);
    target.llMe = Utils.findRequiredViewAsType(source, R.id.ll_me, "field 'llMe'", LinearLayout.class);
    // The description names both the field and the method, so the exception for a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.back_btn_iv, "field 'backBtnIv' and method 'onViewClicked'");
    target.backBtnIv = Utils.castView(view, R.id.back_btn_iv, "field 'backBtnIv'", ImageView.class);
    backBtnIvView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs its posted re-enable, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method, so the passed view is all onViewClicked has to
        // tell apart the back arrow, title, date row, time row, Continue and the two contact
        // icons.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jalledex_title, "field 'ivJalledexTitle' and method 'onViewClicked'");
    target.ivJalledexTitle = Utils.castView(view, R.id.iv_jalledex_title, "field 'ivJalledexTitle'", ImageView.class);
    ivJalledexTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvVehicle = Utils.findRequiredViewAsType(source, R.id.rv_vehicle, "field 'rvVehicle'", RecyclerView.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", ShapTextView.class);
    target.tvWalletAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amount, "field 'tvWalletAmount'", ShapTextView.class);
    target.flWallet = Utils.findRequiredViewAsType(source, R.id.fl_wallet, "field 'flWallet'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Bound as EditText, so the view at tv_contact must be an EditText or a subclass; the same
    // holds for tv_phone_destination below.
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", EditText.class);
    target.pickupCity = Utils.findRequiredViewAsType(source, R.id.pickup_city, "field 'pickupCity'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.ivCalStart = Utils.findRequiredViewAsType(source, R.id.iv_cal_start, "field 'ivCalStart'", ImageView.class);
    // The whole date row receives the click, not ivCalStart; rl_time works the same way for the
    // time row.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivCalEnd = Utils.findRequiredViewAsType(source, R.id.iv_cal_end, "field 'ivCalEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNameDestination = Utils.findRequiredViewAsType(source, R.id.et_name_destination, "field 'etNameDestination'", EditText.class);
    target.tvPhoneDestination = Utils.findRequiredViewAsType(source, R.id.tv_phone_destination, "field 'tvPhoneDestination'", EditText.class);
    target.dropOffCity = Utils.findRequiredViewAsType(source, R.id.drop_off_city, "field 'dropOffCity'", TextView.class);
    target.tvDropOffAddress = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_address, "field 'tvDropOffAddress'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.sroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'sroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Both spinners are cast to MaterialSpinner, so any other spinner type in the layout makes
    // binding throw.
    target.spinnerPickup = Utils.findRequiredViewAsType(source, R.id.spinner_pickup, "field 'spinnerPickup'", MaterialSpinner.class);
    target.spinnerDropoff = Utils.findRequiredViewAsType(source, R.id.spinner_dropoff, "field 'spinnerDropoff'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.iv_sender_contact, "field 'ivSenderContact' and method 'onViewClicked'");
    target.ivSenderContact = Utils.castView(view, R.id.iv_sender_contact, "field 'ivSenderContact'", ImageView.class);
    ivSenderContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_receiver_contact, "field 'ivReceiverContact' and method 'onViewClicked'");
    target.ivReceiverContact = Utils.castView(view, R.id.iv_receiver_contact, "field 'ivReceiverContact'", ImageView.class);
    ivReceiverContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AcrossCityFlowActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied into a local before the field is cleared, so the nulling below still
    // reaches the activity.
    this.target = null;

    // Nulling the activity's fields drops its references to the views even if the activity object
    // outlives its layout.
    target.pickUpFromSb = null;
    target.meTv = null;
    target.someOneElseTv = null;
    target.llMe = null;
    target.backBtnIv = null;
    target.ivJalledexTitle = null;
    target.rvVehicle = null;
    target.toolbarTitleTv = null;
    target.tvWalletAmount = null;
    target.flWallet = null;
    target.etName = null;
    target.tvContact = null;
    target.pickupCity = null;
    target.tvAddress = null;
    target.tvStartDate = null;
    target.ivCalStart = null;
    target.rlDate = null;
    target.tvTime = null;
    target.ivCalEnd = null;
    target.rlTime = null;
    target.etNameDestination = null;
    target.tvPhoneDestination = null;
    target.dropOffCity = null;
    target.tvDropOffAddress = null;
    target.llOne = null;
    target.sroll = null;
    target.tvContinue = null;
    target.llBottom = null;
    target.spinnerPickup = null;
    target.spinnerDropoff = null;
    target.ivSenderContact = null;
    target.ivReceiverContact = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable. Each listener is cleared before its saved view reference is dropped.
    backBtnIvView.setOnClickListener(null);
    backBtnIvView = null;
    ivJalledexTitleView.setOnClickListener(null);
    ivJalledexTitleView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    ivSenderContactView.setOnClickListener(null);
    ivSenderContactView = null;
    ivReceiverContactView.setOnClickListener(null);
    ivReceiverContactView = null;
  }
}
