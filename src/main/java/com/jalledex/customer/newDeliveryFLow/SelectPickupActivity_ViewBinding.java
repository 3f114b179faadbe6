/*
 * Looks up the pickup-selection screen's views by resource ID, stores them in the activity's
 * fields, and attaches click listeners that route every tap to the activity's single onViewClicked
 * handler. The constructor does all binding in one pass, in layout-ID order, and fails fast with
 * an IllegalStateException if any required view is missing or has an unexpected class. Each
 * clickable view is also kept in a private field of this object, so unbind can later detach its
 * listener. Calls must come in this order: construct once the content view exists, then unbind
 * exactly once when the screen is torn down.
 */
package com.jalledex.customer.newDeliveryFLow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.view.ShapTextViewBold;

/**
 * Implements ButterKnife's Unbinder, so its owner can release every view reference and listener
 * through one unbind call without knowing which views were bound.
 */
public class SelectPickupActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that it has
   * already run.
   */
  private SelectPickupActivity target;

  /**
   * Each of these private view fields mirrors a clickable view assigned to the target. It lets
   * unbind remove the listener after the target's own field has already been set to null.
   */
  private View ivBackView;

  private View rbHubJourneyView;

  private View rbNormalJourneyView;

  private View tvSelectPickupLocationView;

  private View tvMapView;

  private View rlInfoView;

  private View ivAddNewAddressView;

  private View ivCancelEditView;

  private View tvSaveNewAddressView;

  private View tvEditAddressView;

  private View rlHomeView;

  private View rlWorkView;

  private View rlOthersView;

  private View ivCustomMapView;

  private View ivSavedCancelView;

  private View tvSavedShowAddressView;

  private View rlSavedHomeView;

  private View rlSavedWorkView;

  private View rlSavedOthersView;

  private View tvSavedSaveNewAddressView;

  private View tvCustomViewMoreView;

  private View tvSavedViewMoreView;

  private View tvShapHubViewMoreView;

  private View llWithinCityView;

  private View llOutsideCityView;

  private View ivShapHubInfoView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity layout.
   * The content view must already be set; otherwise the first required lookup throws.
   */
  public SelectPickupActivity_ViewBinding(SelectPickupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a single pass with no rollback. If any lookup throws partway through, fields and
   * listeners set before that point stay in place and the failing view's field stays unassigned.
   */
  public SelectPickupActivity_ViewBinding(final SelectPickupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the ID is absent from source; the
    // quoted description names the field and method in that exception's message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // the layout declares another class, so a layout change surfaces here rather than as a later
    // ClassCastException.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Held separately from target.ivBack so unbind can still reach the view after clearing the
    // activity's field.
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until its posted reset runs on
    // the main thread. A quick double tap therefore calls onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor parameter, not this.target, so clearing
        // this.target in unbind does not by itself stop the call; removing the listener does.
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are fetched and type-checked in one call; no extra reference is
    // kept because unbind only needs to null the activity's field.
    target.llHubUser = Utils.findRequiredViewAsType(source, R.id.ll_hub_user, "field 'llHubUser'", LinearLayout.class);
    target.ivHubUser = Utils.findRequiredViewAsType(source, R.id.iv_hub_user, "field 'ivHubUser'", ImageView.class);
    target.llCreateJourneyLayout = Utils.findRequiredViewAsType(source, R.id.ll_create_journey_layout, "field 'llCreateJourneyLayout'", LinearLayout.class);
    // A click listener, not a checked-change listener, is set on each radio button. It fires on
    // every tap, including a tap on a button that is already checked.
    view = Utils.findRequiredView(source, R.id.rb_hub_journey, "field 'rbHubJourney' and method 'onViewClicked'");
    target.rbHubJourney = Utils.castView(view, R.id.rb_hub_journey, "field 'rbHubJourney'", RadioButton.class);
    rbHubJourneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_normal_journey, "field 'rbNormalJourney' and method 'onViewClicked'");
    target.rbNormalJourney = Utils.castView(view, R.id.rb_normal_journey, "field 'rbNormalJourney'", RadioButton.class);
    rbNormalJourneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two address lists and the empty-state text are bound here; tvNoResponse is checked
    // against ShapTextViewBold, while most other labels here use TextViewJalleDex.
    target.rvSaveAddress = Utils.findRequiredViewAsType(source, R.id.rv_save_address, "field 'rvSaveAddress'", RecyclerView.class);
    target.tvNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_no_response, "field 'tvNoResponse'", ShapTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.tv_select_pickup_location, "field 'tvSelectPickupLocation' and method 'onViewClicked'");
    target.tvSelectPickupLocation = Utils.castView(view, R.id.tv_select_pickup_location, "field 'tvSelectPickupLocation'", TextViewJalleDex.class);
    tvSelectPickupLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map, "field 'tvMap' and method 'onViewClicked'");
    target.tvMap = Utils.castView(view, R.id.tv_map, "field 'tvMap'", TextViewJalleDex.class);
    tvMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A RelativeLayout acts as the tap target here, so the whole row area reaches onViewClicked,
    // not just a child icon.
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The add-address icon shares the same handler; onViewClicked tells taps apart only by the
    // View argument it receives.
    view = Utils.findRequiredView(source, R.id.iv_add_new_address, "field 'ivAddNewAddress' and method 'onViewClicked'");
    target.ivAddNewAddress = Utils.castView(view, R.id.iv_add_new_address, "field 'ivAddNewAddress'", ImageView.class);
    ivAddNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
    // Field name and resource ID differ here (rvCustomAddress is bound to rv_custom_save_address);
    // renaming either side means updating this call.
    target.rvCustomAddress = Utils.findRequiredViewAsType(source, R.id.rv_custom_save_address, "field 'rvCustomAddress'", RecyclerView.class);
    target.rlHubLocations = Utils.findRequiredViewAsType(source, R.id.rl_hub_locations, "field 'rlHubLocations'", RelativeLayout.class);
    // Both bottom-sheet containers must be ConstraintLayouts in the layout; castView rejects any
    // other root class.
    target.bottomSheetCustomEdit = Utils.findRequiredViewAsType(source, R.id.bottom_alert_edit, "field 'bottomSheetCustomEdit'", ConstraintLayout.class);
    target.bottomSheetSavedEdit = Utils.findRequiredViewAsType(source, R.id.bottom_alert_saved_edit, "field 'bottomSheetSavedEdit'", ConstraintLayout.class);
    // ivCancel is bound to iv_cancel_edit, and its holder field is named after the ID, not the
    // activity field.
    view = Utils.findRequiredView(source, R.id.iv_cancel_edit, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel_edit, "field 'ivCancel'", ImageView.class);
    ivCancelEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSaveAddress comes from tv_save_new_address; the holder field follows the ID name.
    view = Utils.findRequiredView(source, R.id.tv_save_new_address, "field 'tvSaveAddress' and method 'onViewClicked'");
    target.tvSaveAddress = Utils.castView(view, R.id.tv_save_new_address, "field 'tvSaveAddress'", TextViewJalleDex.class);
    tvSaveNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etContactNo is bound to et_mobile_no, another place where field and ID names differ.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etContactNo = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'etContactNo'", EditText.class);
    target.etLandmark = Utils.findRequiredViewAsType(source, R.id.et_landmark, "field 'etLandmark'", EditText.class);
    // tvCustomAddress is bound to tv_edit_address, so edits to that ID affect this field and its
    // click routing together.
    view = Utils.findRequiredView(source, R.id.tv_edit_address, "field 'tvCustomAddress' and method 'onViewClicked'");
    target.tvCustomAddress = Utils.castView(view, R.id.tv_edit_address, "field 'tvCustomAddress'", TextViewJalleDex.class);
    tvEditAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Home, Work and Others rows all call the same handler with their own view. Their icon and
    // label children that follow are bound without listeners, so those children only get taps that
    // reach their row's listener.
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
    target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    rlHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextViewJalleDex.class);
    view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onViewClicked'");
    target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    rlWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWork = Utils.findRequiredViewAsType(source, R.id.iv_work, "field 'ivWork'", ImageView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextViewJalleDex.class);
    view = Utils.findRequiredView(source, R.id.rl_others, "field 'rlOthers' and method 'onViewClicked'");
    target.rlOthers = Utils.castView(view, R.id.rl_others, "field 'rlOthers'", RelativeLayout.class);
    rlOthersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivOthers = Utils.findRequiredViewAsType(source, R.id.iv_others, "field 'ivOthers'", ImageView.class);
    target.tvOthers = Utils.findRequiredViewAsType(source, R.id.tv_others, "field 'tvOthers'", TextViewJalleDex.class);
    // cvEditAddress is bound to cv_address and must be a CardView.
    target.cvEditAddress = Utils.findRequiredViewAsType(source, R.id.cv_address, "field 'cvEditAddress'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_custom_map, "field 'ivCustomMap' and method 'onViewClicked'");
    target.ivCustomMap = Utils.castView(view, R.id.iv_custom_map, "field 'ivCustomMap'", ImageView.class);
    ivCustomMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The saved-address block repeats the custom block's pattern: a cancel icon, a show-address
    // label, three label rows and a save action, each with its own ID and holder field.
    view = Utils.findRequiredView(source, R.id.iv_saved_cancel, "field 'ivSavedCancel' and method 'onViewClicked'");
    target.ivSavedCancel = Utils.castView(view, R.id.iv_saved_cancel, "field 'ivSavedCancel'", ImageView.class);
    ivSavedCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvShowSavedAddress comes from tv_saved_show_address; the holder field is named after the ID.
    view = Utils.findRequiredView(source, R.id.tv_saved_show_address, "field 'tvShowSavedAddress' and method 'onViewClicked'");
    target.tvShowSavedAddress = Utils.castView(view, R.id.tv_saved_show_address, "field 'tvShowSavedAddress'", TextViewJalleDex.class);
    tvSavedShowAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_saved_home, "field 'rlSavedHome' and method 'onViewClicked'");
    target.rlSavedHome = Utils.castView(view, R.id.rl_saved_home, "field 'rlSavedHome'", RelativeLayout.class);
    rlSavedHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSavedHome = Utils.findRequiredViewAsType(source, R.id.iv_saved_home, "field 'ivSavedHome'", ImageView.class);
    target.tvSavedHome = Utils.findRequiredViewAsType(source, R.id.tv_saved_home, "field 'tvSavedHome'", TextViewJalleDex.class);
    view = Utils.findRequiredView(source, R.id.rl_saved_work, "field 'rlSavedWork' and method 'onViewClicked'");
    target.rlSavedWork = Utils.castView(view, R.id.rl_saved_work, "field 'rlSavedWork'", RelativeLayout.class);
    rlSavedWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSavedWork = Utils.findRequiredViewAsType(source, R.id.iv_saved_work, "field 'ivSavedWork'", ImageView.class);
    target.tvSavedWork = Utils.findRequiredViewAsType(source, R.id.tv_saved_work, "field 'tvSavedWork'", TextViewJalleDex.class);
    view = Utils.findRequiredView(source, R.id.rl_saved_others, "field 'rlSavedOthers' and method 'onViewClicked'");
    target.rlSavedOthers = Utils.castView(view, R.id.rl_saved_others, "field 'rlSavedOthers'", RelativeLayout.class);
    rlSavedOthersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSavedOthers = Utils.findRequiredViewAsType(source, R.id.iv_saved_others, "field 'ivSavedOthers'", ImageView.class);
    target.tvSavedOthers = Utils.findRequiredViewAsType(source, R.id.tv_saved_others, "field 'tvSavedOthers'", TextViewJalleDex.class);
    target.cvSavedEditAddress = Utils.findRequiredViewAsType(source, R.id.cv_saved_address, "field 'cvSavedEditAddress'", CardView.class);
    // tvSavedNewAddress is bound to tv_saved_save_new_address.
    view = Utils.findRequiredView(source, R.id.tv_saved_save_new_address, "field 'tvSavedNewAddress' and method 'onViewClicked'");
    target.tvSavedNewAddress = Utils.castView(view, R.id.tv_saved_save_new_address, "field 'tvSavedNewAddress'", TextViewJalleDex.class);
    tvSavedSaveNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSavedLabel = Utils.findRequiredViewAsType(source, R.id.et_saved_label, "field 'etSavedLabel'", EditText.class);
    // The three "view more" labels are separate views with separate holder fields but one shared
    // handler, so onViewClicked must use the view's ID to pick which list to expand.
    view = Utils.findRequiredView(source, R.id.tv_custom_view_more, "field 'tvCustomViewMore' and method 'onViewClicked'");
    target.tvCustomViewMore = Utils.castView(view, R.id.tv_custom_view_more, "field 'tvCustomViewMore'", TextViewJalleDex.class);
    tvCustomViewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saved_view_more, "field 'tvSavedViewMore' and method 'onViewClicked'");
    target.tvSavedViewMore = Utils.castView(view, R.id.tv_saved_view_more, "field 'tvSavedViewMore'", TextViewJalleDex.class);
    tvSavedViewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shaphub_view_more, "field 'tvShapHubViewMore' and method 'onViewClicked'");
    target.tvShapHubViewMore = Utils.castView(view, R.id.tv_shaphub_view_more, "field 'tvShapHubViewMore'", TextViewJalleDex.class);
    tvShapHubViewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The within-city and outside-city options are LinearLayouts used as tap targets; their icons
    // and labels are bound without listeners.
    view = Utils.findRequiredView(source, R.id.ll_within_city, "field 'llWithinCity' and method 'onViewClicked'");
    target.llWithinCity = Utils.castView(view, R.id.ll_within_city, "field 'llWithinCity'", LinearLayout.class);
    llWithinCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWithinCity = Utils.findRequiredViewAsType(source, R.id.iv_within_city, "field 'ivWithinCity'", ImageView.class);
    target.tvWithinCity = Utils.findRequiredViewAsType(source, R.id.tv_within_city, "field 'tvWithinCity'", TextViewJalleDex.class);
    view = Utils.findRequiredView(source, R.id.ll_outside_city, "field 'llOutsideCity' and method 'onViewClicked'");
    target.llOutsideCity = Utils.castView(view, R.id.ll_outside_city, "field 'llOutsideCity'", LinearLayout.class);
    llOutsideCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivOutsideCity = Utils.findRequiredViewAsType(source, R.id.iv_outside_city, "field 'ivOutsideCity'", ImageView.class);
    target.tvOutsideCity = Utils.findRequiredViewAsType(source, R.id.tv_outside_city, "field 'tvOutsideCity'", TextViewJalleDex.class);
    target.llPickupCity = Utils.findRequiredViewAsType(source, R.id.ll_pickup_city, "field 'llPickupCity'", LinearLayout.class);
    // spinnerPickup is bound to spinner_pickup_city with no listener here, so selection changes
    // are not routed through onViewClicked.
    target.spinnerPickup = Utils.findRequiredViewAsType(source, R.id.spinner_pickup_city, "field 'spinnerPickup'", Spinner.class);
    // ivShapHubInfo is the last view given a listener; it is cleared last in unbind.
    view = Utils.findRequiredView(source, R.id.iv_shaphub_info, "field 'ivShapHubInfo' and method 'onViewClicked'");
    target.ivShapHubInfo = Utils.castView(view, R.id.iv_shaphub_info, "field 'ivShapHubInfo'", ImageView.class);
    ivShapHubInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rvShapHubAddress is the final lookup. A missing ID here throws after every listener above is
    // already attached.
    target.rvShapHubAddress = Utils.findRequiredViewAsType(source, R.id.rv_shaphub_address, "field 'rvShapHubAddress'", RecyclerView.class);
  }

  /**
   * Releases the views in two phases: first the activity's fields, then the listeners through this
   * object's own view references.
   */
  @Override
  public void unbind() {
    SelectPickupActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the holder fields, which the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, this binding is already
    // marked as released.
    this.target = null;

    // Nulls each field the constructor assigned, for every view, clickable or not, so the activity
    // keeps no view references after unbinding.
    target.ivBack = null;
    target.llHubUser = null;
    target.ivHubUser = null;
    target.llCreateJourneyLayout = null;
    target.rbHubJourney = null;
    target.rbNormalJourney = null;
    target.rvSaveAddress = null;
    target.tvNoResponse = null;
    target.tvSelectPickupLocation = null;
    target.tvMap = null;
    target.rlInfo = null;
    target.ivAddNewAddress = null;
    target.etLabel = null;
    target.rvCustomAddress = null;
    target.rlHubLocations = null;
    target.bottomSheetCustomEdit = null;
    target.bottomSheetSavedEdit = null;
    target.ivCancel = null;
    target.tvSaveAddress = null;
    target.etName = null;
    target.etContactNo = null;
    target.etLandmark = null;
    target.tvCustomAddress = null;
    target.rlHome = null;
    target.ivHome = null;
    target.tvHome = null;
    target.rlWork = null;
    target.ivWork = null;
    target.tvWork = null;
    target.rlOthers = null;
    target.ivOthers = null;
    target.tvOthers = null;
    target.cvEditAddress = null;
    target.ivCustomMap = null;
    target.ivSavedCancel = null;
    target.tvShowSavedAddress = null;
    target.rlSavedHome = null;
    target.ivSavedHome = null;
    target.tvSavedHome = null;
    target.rlSavedWork = null;
    target.ivSavedWork = null;
    target.tvSavedWork = null;
    target.rlSavedOthers = null;
    target.ivSavedOthers = null;
    target.tvSavedOthers = null;
    target.cvSavedEditAddress = null;
    target.tvSavedNewAddress = null;
    target.etSavedLabel = null;
    target.tvCustomViewMore = null;
    target.tvSavedViewMore = null;
    target.tvShapHubViewMore = null;
    target.llWithinCity = null;
    target.ivWithinCity = null;
    target.tvWithinCity = null;
    target.llOutsideCity = null;
    target.ivOutsideCity = null;
    target.tvOutsideCity = null;
    target.llPickupCity = null;
    target.spinnerPickup = null;
    target.ivShapHubInfo = null;
    target.rvShapHubAddress = null;

    // The holder fields, not the target's now-null fields, are used to detach listeners; setting
    // null removes the anonymous listener that captured the activity.
    ivBackView.setOnClickListener(null);
    // Dropping the holder reference lets the view be collected even though this binding object may
    // live on.
    ivBackView = null;
    rbHubJourneyView.setOnClickListener(null);
    rbHubJourneyView = null;
    rbNormalJourneyView.setOnClickListener(null);
    rbNormalJourneyView = null;
    tvSelectPickupLocationView.setOnClickListener(null);
    tvSelectPickupLocationView = null;
    tvMapView.setOnClickListener(null);
    tvMapView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    ivAddNewAddressView.setOnClickListener(null);
    ivAddNewAddressView = null;
    ivCancelEditView.setOnClickListener(null);
    ivCancelEditView = null;
    tvSaveNewAddressView.setOnClickListener(null);
    tvSaveNewAddressView = null;
    tvEditAddressView.setOnClickListener(null);
    tvEditAddressView = null;
    // The row listeners are removed in the order they were attached, as every pair below does.
    rlHomeView.setOnClickListener(null);
    rlHomeView = null;
    rlWorkView.setOnClickListener(null);
    rlWorkView = null;
    rlOthersView.setOnClickListener(null);
    rlOthersView = null;
    ivCustomMapView.setOnClickListener(null);
    ivCustomMapView = null;
    ivSavedCancelView.setOnClickListener(null);
    ivSavedCancelView = null;
    tvSavedShowAddressView.setOnClickListener(null);
    tvSavedShowAddressView = null;
    rlSavedHomeView.setOnClickListener(null);
    rlSavedHomeView = null;
    rlSavedWorkView.setOnClickListener(null);
    rlSavedWorkView = null;
    rlSavedOthersView.setOnClickListener(null);
    rlSavedOthersView = null;
    tvSavedSaveNewAddressView.setOnClickListener(null);
    tvSavedSaveNewAddressView = null;
    tvCustomViewMoreView.setOnClickListener(null);
    tvCustomViewMoreView = null;
    tvSavedViewMoreView.setOnClickListener(null);
    tvSavedViewMoreView = null;
    tvShapHubViewMoreView.setOnClickListener(null);
    tvShapHubViewMoreView = null;
    llWithinCityView.setOnClickListener(null);
    llWithinCityView = null;
    llOutsideCityView.setOnClickListener(null);
    llOutsideCityView = null;
    // Last pair; after this no view bound here keeps a listener that refers to the activity.
    ivShapHubInfoView.setOnClickListener(null);
    ivShapHubInfoView = null;
  }
}
