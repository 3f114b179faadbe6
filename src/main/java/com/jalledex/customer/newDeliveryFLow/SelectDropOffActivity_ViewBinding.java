/*
 * Connects the views of the drop-off selection screen to fields of SelectDropOffActivity and
 * routes their clicks to its onViewClicked method. The constructor looks up each required view by
 * resource id in a root view and casts it to the declared type. It stores the view on the activity
 * and, for clickable views, attaches a debouncing listener while keeping the view in a private
 * field here. unbind reverses this: it clears the activity's fields and removes every listener it
 * attached, and it can run only once per instance. Construction must come after the activity's
 * layout is in place, and unbind must follow it.
 */
package com.jalledex.customer.newDeliveryFLow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.view.ShapTextViewBold;

/**
 * Implements Unbinder so that whoever holds this object can undo all of these bindings through one
 * unbind call.
 */
public class SelectDropOffActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and set to null by unbind,
   * which uses that null as the sign that bindings were already cleared.
   */
  private SelectDropOffActivity target;

  /**
   * Each private View field of this kind holds a clickable view only so unbind can detach its
   * listener. The activity's own fields are nulled before listeners are removed, so these separate
   * references are still needed at that point.
   */
  private View ivBackView;

  private View tvSelectDropoffView;

  private View tvMapView;

  private View llPickupView;

  private View rlInfoView;

  private View ivCancelView;

  private View tvSaveAddressView;

  private View tvCustomAddressView;

  private View rlHomeView;

  private View rlWorkView;

  private View rlOthersView;

  private View ivCustomMapView;

  private View tvCustomViewMoreView;

  private View tvSavedViewMoreView;

  private View tvShapHubViewMoreView;

  private View ivShapHubInfoView;

  /**
   * The add-new-address icon is the one clickable view with no matching activity field, so this
   * field is its only reference anywhere in the binding.
   */
  private View ivAddNewAddressView;

  /**
   * Binds against the window's decor view, so it finds the views only if the activity has already
   * set its content view; otherwise the first required lookup throws.
   */
  public SelectDropOffActivity_ViewBinding(SelectDropOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root view to search separately from the target, so the same assignments work with
   * any view tree that contains these ids. Each lookup throws if an id is absent or the view has
   * the wrong class. A layout change that drops or retypes one of these views therefore fails here
   * at construction rather than later.
   */
  public SelectDropOffActivity_ViewBinding(final SelectDropOffActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the view is missing or
    // mistyped. It names both the field and the method so the error points at the right binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap on the back icon reaches onViewClicked once. Every
    // clickable view here forwards to the same onViewClicked and passes the clicked view, so the
    // activity has to tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are fetched and cast in one step and leave nothing in this
    // class besides the activity field.
    target.rlHubLocations = Utils.findRequiredViewAsType(source, R.id.rl_hub_locations, "field 'rlHubLocations'", RelativeLayout.class);
    target.rvSaveAddress = Utils.findRequiredViewAsType(source, R.id.rv_save_address, "field 'rvSaveAddress'", RecyclerView.class);
    target.tvNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_no_response, "field 'tvNoResponse'", ShapTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.tv_select_dropOff_location, "field 'tvSelectDropoff' and method 'onViewClicked'");
    target.tvSelectDropoff = Utils.castView(view, R.id.tv_select_dropOff_location, "field 'tvSelectDropoff'", TextViewJalleDex.class);
    tvSelectDropoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map, "field 'tvMap' and method 'onViewClicked'");
    target.tvMap = Utils.castView(view, R.id.tv_map, "field 'tvMap'", TextViewJalleDex.class);
    tvMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pickup, "field 'llPickup' and method 'onViewClicked'");
    target.llPickup = Utils.castView(view, R.id.ll_pickup, "field 'llPickup'", LinearLayout.class);
    llPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPickup = Utils.findRequiredViewAsType(source, R.id.iv_pickup_loc, "field 'ivPickup'", ImageView.class);
    target.tvShowPickUpAddress = Utils.findRequiredViewAsType(source, R.id.tv_pickcup_address, "field 'tvShowPickUpAddress'", ShapTextView.class);
    target.tvPickupW3W = Utils.findRequiredViewAsType(source, R.id.tv_w3w_pickup_address, "field 'tvPickupW3W'", ShapTextView.class);
    target.llDropOffOne = Utils.findRequiredViewAsType(source, R.id.ll_dp1, "field 'llDropOffOne'", LinearLayout.class);
    target.tvShowDropOffOne = Utils.findRequiredViewAsType(source, R.id.tv_address_dp1, "field 'tvShowDropOffOne'", ShapTextView.class);
    target.tvShowDropOffOneW3w = Utils.findRequiredViewAsType(source, R.id.tv_w3w_address_dp1, "field 'tvShowDropOffOneW3w'", ShapTextView.class);
    target.ivDropOne = Utils.findRequiredViewAsType(source, R.id.iv_dropOffOne_loc, "field 'ivDropOne'", ImageView.class);
    target.llViewLineDropOffOne = Utils.findRequiredViewAsType(source, R.id.ll_line_view_dp1, "field 'llViewLineDropOffOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The overlay is kept as a plain View with no cast check, so any view class at this id is
    // accepted.
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    target.rvCustomAddress = Utils.findRequiredViewAsType(source, R.id.rv_custom_save_address, "field 'rvCustomAddress'", RecyclerView.class);
    target.bottomSheetEdit = Utils.findRequiredViewAsType(source, R.id.bottom_alert_edit, "field 'bottomSheetEdit'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_edit, "field 'ivCancel' and method 'onViewClicked'");
    // castView checks the view found above against ImageView and returns it typed. The untyped
    // reference then goes into ivCancelView so unbind can still reach it after the activity's
    // field is nulled.
    target.ivCancel = Utils.castView(view, R.id.iv_cancel_edit, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_new_address, "field 'tvSaveAddress' and method 'onViewClicked'");
    target.tvSaveAddress = Utils.castView(view, R.id.tv_save_new_address, "field 'tvSaveAddress'", TextViewJalleDex.class);
    tvSaveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etContactNo = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'etContactNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_address, "field 'tvCustomAddress' and method 'onViewClicked'");
    target.tvCustomAddress = Utils.castView(view, R.id.tv_edit_address, "field 'tvCustomAddress'", TextViewJalleDex.class);
    tvCustomAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLandmark = Utils.findRequiredViewAsType(source, R.id.et_landmark, "field 'etLandmark'", EditText.class);
    // The home, work and others rows each get their own listener, but all three land in the single
    // onViewClicked. Their icon and label views are bound right after each row without click
    // handling.
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
    target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    rlHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextViewJalleDex.class);
    view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onViewClicked'");
    target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    rlWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWork = Utils.findRequiredViewAsType(source, R.id.iv_work, "field 'ivWork'", ImageView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextViewJalleDex.class);
    view = Utils.findRequiredView(source, R.id.rl_others, "field 'rlOthers' and method 'onViewClicked'");
    target.rlOthers = Utils.castView(view, R.id.rl_others, "field 'rlOthers'", RelativeLayout.class);
    rlOthersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOthers = Utils.findRequiredViewAsType(source, R.id.iv_others, "field 'ivOthers'", ImageView.class);
    target.tvOthers = Utils.findRequiredViewAsType(source, R.id.tv_others, "field 'tvOthers'", TextViewJalleDex.class);
    target.cvEditAddress = Utils.findRequiredViewAsType(source, R.id.cv_address, "field 'cvEditAddress'", CardView.class);
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_custom_map, "field 'ivCustomMap' and method 'onViewClicked'");
    target.ivCustomMap = Utils.castView(view, R.id.iv_custom_map, "field 'ivCustomMap'", ImageView.class);
    ivCustomMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_view_more, "field 'tvCustomViewMore' and method 'onViewClicked'");
    target.tvCustomViewMore = Utils.castView(view, R.id.tv_custom_view_more, "field 'tvCustomViewMore'", TextViewJalleDex.class);
    tvCustomViewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saved_view_more, "field 'tvSavedViewMore' and method 'onViewClicked'");
    target.tvSavedViewMore = Utils.castView(view, R.id.tv_saved_view_more, "field 'tvSavedViewMore'", TextViewJalleDex.class);
    tvSavedViewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shaphub_view_more, "field 'tvShapHubViewMore' and method 'onViewClicked'");
    target.tvShapHubViewMore = Utils.castView(view, R.id.tv_shaphub_view_more, "field 'tvShapHubViewMore'", TextViewJalleDex.class);
    tvShapHubViewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No item-selection listener is set here for the city spinner or its container; this class
    // routes only clicks, and only on the views bound with onViewClicked.
    target.llDropOffCity = Utils.findRequiredViewAsType(source, R.id.ll_dropoff_city, "field 'llDropOffCity'", LinearLayout.class);
    target.spinnerDropOffCity = Utils.findRequiredViewAsType(source, R.id.spinner_dropoff_city, "field 'spinnerDropOffCity'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.iv_shaphub_info, "field 'ivShapHubInfo' and method 'onViewClicked'");
    target.ivShapHubInfo = Utils.castView(view, R.id.iv_shaphub_info, "field 'ivShapHubInfo'", ImageView.class);
    ivShapHubInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hub address list is bound last among the typed fields, after the info icon whose clicks
    // share the common handler.
    target.rvShapHubAddress = Utils.findRequiredViewAsType(source, R.id.rv_shaphub_address, "field 'rvShapHubAddress'", RecyclerView.class);
    // The description names only the method because the icon has no activity field. The view is
    // found but neither cast nor stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_add_new_address, "method 'onViewClicked'");
    ivAddNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up, so the activity no longer holds these views and
   * the views no longer hold listeners that capture the activity.
   */
  @Override
  public void unbind() {
    SelectDropOffActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first run leaves the
    // field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other step, so even if a later line throws, the binding
    // already counts as cleared and a retry throws at the check above.
    this.target = null;

    // Activity fields are nulled through the local copy because this.target is already null. The
    // list covers each field the constructor assigned; the add-new-address icon is not here
    // because it never had one.
    target.ivBack = null;
    target.rlHubLocations = null;
    target.rvSaveAddress = null;
    target.tvNoResponse = null;
    target.tvSelectDropoff = null;
    target.tvMap = null;
    target.llPickup = null;
    target.ivPickup = null;
    target.tvShowPickUpAddress = null;
    target.tvPickupW3W = null;
    target.llDropOffOne = null;
    target.tvShowDropOffOne = null;
    target.tvShowDropOffOneW3w = null;
    target.ivDropOne = null;
    target.llViewLineDropOffOne = null;
    target.rlInfo = null;
    target.viewOverlay = null;
    target.rvCustomAddress = null;
    target.bottomSheetEdit = null;
    target.ivCancel = null;
    target.tvSaveAddress = null;
    target.etName = null;
    target.etContactNo = null;
    target.tvCustomAddress = null;
    target.etLandmark = null;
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
    target.etLabel = null;
    target.ivCustomMap = null;
    target.tvCustomViewMore = null;
    target.tvSavedViewMore = null;
    target.tvShapHubViewMore = null;
    target.llDropOffCity = null;
    target.spinnerDropOffCity = null;
    target.ivShapHubInfo = null;
    target.rvShapHubAddress = null;

    // Listeners are removed through the privately held views, since the matching activity fields
    // were cleared just above. Removing a listener drops the anonymous class and, with it, its
    // captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSelectDropoffView.setOnClickListener(null);
    tvSelectDropoffView = null;
    tvMapView.setOnClickListener(null);
    tvMapView = null;
    llPickupView.setOnClickListener(null);
    llPickupView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvSaveAddressView.setOnClickListener(null);
    tvSaveAddressView = null;
    tvCustomAddressView.setOnClickListener(null);
    tvCustomAddressView = null;
    rlHomeView.setOnClickListener(null);
    rlHomeView = null;
    rlWorkView.setOnClickListener(null);
    rlWorkView = null;
    rlOthersView.setOnClickListener(null);
    rlOthersView = null;
    ivCustomMapView.setOnClickListener(null);
    ivCustomMapView = null;
    tvCustomViewMoreView.setOnClickListener(null);
    tvCustomViewMoreView = null;
    tvSavedViewMoreView.setOnClickListener(null);
    tvSavedViewMoreView = null;
    tvShapHubViewMoreView.setOnClickListener(null);
    tvShapHubViewMoreView = null;
    ivShapHubInfoView.setOnClickListener(null);
    ivShapHubInfoView = null;
    // The add-new-address icon, bound only for its click, is released here like the others even
    // though it never appears among the activity's fields.
    ivAddNewAddressView.setOnClickListener(null);
    ivAddNewAddressView = null;
  }
}
