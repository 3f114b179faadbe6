/*
 * Binds SelectPickupDropOffActivity's layout views to the activity's fields and routes taps on 22
 * of them to the activity's single onViewClicked(View) handler. The two-argument constructor does
 * all the work: it looks up each id in the source view tree, casts it to the field's declared
 * type, assigns it, and for clickable views attaches a debouncing listener and keeps the view in a
 * private field here. unbind() reverses this once: it nulls every bound field on the activity,
 * detaches each listener and drops the kept views. Construction must come after the layout exists,
 * and unbind() may run only once per binding.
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
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.view.ShapTextViewBold;

/**
 * Unbinder implementation whose lifetime matches one bound view tree; the activity is expected to
 * hold the instance and call unbind() when its views are torn down.
 */
public class SelectPickupDropOffActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; non-null from construction until unbind(), where it is set to null so a
   * repeated unbind() can be detected and rejected.
   */
  private SelectPickupDropOffActivity target;

  /**
   * This and each View field below keep a clickable view so unbind() can remove its listener.
   * Without these fields the anonymous listeners, which capture target, could not be reached again
   * and would keep the activity reachable through the views.
   */
  private View ivBackView;

  private View rlInfoView;

  private View tvSelectAddressView;

  private View tvSelectMapView;

  private View ivSavedCancelView;

  private View tvShowSavedAddressView;

  private View rlSavedHomeView;

  private View rlSavedWorkView;

  private View rlSavedOthersView;

  private View tvSavedNewAddressView;

  private View ivAddNewAddressView;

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
   * Binds against the window's decor view, so it only succeeds after the activity has set its
   * content view; before that the required lookups fail with an exception.
   */
  public SelectPickupDropOffActivity_ViewBinding(SelectPickupDropOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs top to bottom with no rollback: if an id is missing or has the wrong type, an
   * IllegalStateException escapes here. Fields and listeners bound before that point stay in
   * place, and no Unbinder is returned to clear them.
   */
  public SelectPickupDropOffActivity_ViewBinding(final SelectPickupDropOffActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for every clickable view: it carries the looked-up view from
    // findRequiredView into castView, the stored field and the listener registration.
    View view;
    // Lookup and cast in one step for a view that only needs a field; the quoted string names the
    // field in the exception message if the id is absent or of another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", ShapTextViewBold.class);
    // Clickable views use a two-step lookup: find as a plain View first, then cast. The same
    // untyped reference is kept for listener removal, and the description mentions both the field
    // and onViewClicked so a failure points at either use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing listener from the binding library. After one accepted click it ignores further
    // clicks until the main thread's next pass, and that gate is shared across all such listeners,
    // so a quick second tap on any of these views is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener forwards the tapped view itself, so the one activity method receives every
        // click and can tell the sources apart only through the view it is given.
        target.onViewClicked(v);
      }
    });
    // Bound for the activity's use only; no listener is attached, so taps on this layout do not
    // reach onViewClicked.
    target.rlHubLocations = Utils.findRequiredViewAsType(source, R.id.rl_hub_locations, "field 'rlHubLocations'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDropOffLabel = Utils.findRequiredViewAsType(source, R.id.tv_dropoff_label, "field 'tvDropOffLabel'", ShapTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextViewJalleDex.class);
    tvSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id and the field name differ here; the description string carries the field name
    // so error messages match the Java side, not the layout.
    view = Utils.findRequiredView(source, R.id.tv_map, "field 'tvSelectMap' and method 'onViewClicked'");
    target.tvSelectMap = Utils.castView(view, R.id.tv_map, "field 'tvSelectMap'", TextViewJalleDex.class);
    tvSelectMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A run of display-only views, with no click handling, follows: the saved-address list, its
    // empty-state text and the saved-address edit sheet's container.
    target.tvW3W = Utils.findRequiredViewAsType(source, R.id.tv_w3w, "field 'tvW3W'", TextViewJalleDex.class);
    target.rvSavedAddress = Utils.findRequiredViewAsType(source, R.id.rv_saved_address, "field 'rvSavedAddress'", RecyclerView.class);
    target.tvNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_no_response, "field 'tvNoResponse'", ShapTextViewBold.class);
    // Container of the saved-address edit sheet; its close, show-address, label-choice and save
    // controls below are each bound with their own click listener.
    target.bottomSheetSavedEdit = Utils.findRequiredViewAsType(source, R.id.bottom_alert_saved_edit, "field 'bottomSheetSavedEdit'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_saved_cancel, "field 'ivSavedCancel' and method 'onViewClicked'");
    target.ivSavedCancel = Utils.castView(view, R.id.iv_saved_cancel, "field 'ivSavedCancel'", ImageView.class);
    ivSavedCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saved_show_address, "field 'tvShowSavedAddress' and method 'onViewClicked'");
    target.tvShowSavedAddress = Utils.castView(view, R.id.tv_saved_show_address, "field 'tvShowSavedAddress'", TextViewJalleDex.class);
    tvShowSavedAddressView = view;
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
    // Icon and text inside the saved "home" row are bound only as fields, so a tap on them reaches
    // onViewClicked only if it falls through to the clickable parent row.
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
    // Card bound without a listener; the add-address icon and save-new-address text near it are
    // the clickable parts of this sheet.
    target.cvSavedEditAddress = Utils.findRequiredViewAsType(source, R.id.cv_saved_address, "field 'cvSavedEditAddress'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_saved_save_new_address, "field 'tvSavedNewAddress' and method 'onViewClicked'");
    target.tvSavedNewAddress = Utils.castView(view, R.id.tv_saved_save_new_address, "field 'tvSavedNewAddress'", TextViewJalleDex.class);
    tvSavedNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSavedLabel = Utils.findRequiredViewAsType(source, R.id.et_saved_label, "field 'etSavedLabel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_new_address, "field 'ivAddNewAddress' and method 'onViewClicked'");
    target.ivAddNewAddress = Utils.castView(view, R.id.iv_add_new_address, "field 'ivAddNewAddress'", ImageView.class);
    ivAddNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Start of the second edit sheet, the custom-address one, which mirrors the saved sheet:
    // cancel, save, an address picker, three label rows and a map icon are clickable.
    target.bottomSheetCustomEdit = Utils.findRequiredViewAsType(source, R.id.bottom_alert_edit, "field 'bottomSheetCustomEdit'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_edit, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel_edit, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_new_address, "field 'tvSaveAddress' and method 'onViewClicked'");
    target.tvSaveAddress = Utils.castView(view, R.id.tv_save_new_address, "field 'tvSaveAddress'", TextViewJalleDex.class);
    tvSaveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain EditText fields; their text is read or written only by the activity, since this class
    // attaches no text watchers.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etContactNo = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'etContactNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_address, "field 'tvCustomAddress' and method 'onViewClicked'");
    target.tvCustomAddress = Utils.castView(view, R.id.tv_edit_address, "field 'tvCustomAddress'", TextViewJalleDex.class);
    tvCustomAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLandmark = Utils.findRequiredViewAsType(source, R.id.et_landmark, "field 'etLandmark'", EditText.class);
    // Home, work and others rows of the custom sheet; each row container is clickable, while its
    // icon and text are bound as plain fields like the saved sheet's rows.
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
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
    // The custom, saved and hub lists each get a separate "view more" control, all sent to the
    // same handler and told apart only by the view passed in.
    target.rvCustomAddress = Utils.findRequiredViewAsType(source, R.id.rv_custom_save_address, "field 'rvCustomAddress'", RecyclerView.class);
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
    // City selection block: layout, spinner and label are bound without listeners; any selection
    // handling on the spinner is set up by the activity, not here.
    target.llPickupDropOffCity = Utils.findRequiredViewAsType(source, R.id.ll_pickup_dropoff_city, "field 'llPickupDropOffCity'", LinearLayout.class);
    target.spinnerPickupDropOffCity = Utils.findRequiredViewAsType(source, R.id.spinner_pickup_dropoff_city, "field 'spinnerPickupDropOffCity'", Spinner.class);
    target.tvDropOffCityLabel = Utils.findRequiredViewAsType(source, R.id.tv_dropoff_city_label, "field 'tvDropOffCityLabel'", ShapTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.tv_shaphub_view_more, "field 'tvShapHubViewMore' and method 'onViewClicked'");
    target.tvShapHubViewMore = Utils.castView(view, R.id.tv_shaphub_view_more, "field 'tvShapHubViewMore'", TextViewJalleDex.class);
    tvShapHubViewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shaphub_info, "field 'ivShapHubInfo' and method 'onViewClicked'");
    target.ivShapHubInfo = Utils.castView(view, R.id.iv_shaphub_info, "field 'ivShapHubInfo'", ImageView.class);
    ivShapHubInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding. The order of lookups has no effect on behaviour except which bindings are
    // already in place when a failing lookup throws.
    target.rvShapHubAddress = Utils.findRequiredViewAsType(source, R.id.rv_shaphub_address, "field 'rvShapHubAddress'", RecyclerView.class);
  }

  /**
   * Must be called at most once per binding; afterwards every bound field on the activity is null
   * and the activity's code must not touch them.
   */
  @Override
  public void unbind() {
    // Copy to a local before clearing the field, so the rest of the method can still reach the
    // activity while a second call sees null and throws.
    SelectPickupDropOffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the view tree. A view added to the
    // bindings must also be cleared here, or it stays reachable after unbind().
    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.rlHubLocations = null;
    target.rlInfo = null;
    target.tvDropOffLabel = null;
    target.tvSelectAddress = null;
    target.tvSelectMap = null;
    target.tvW3W = null;
    target.rvSavedAddress = null;
    target.tvNoResponse = null;
    target.bottomSheetSavedEdit = null;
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
    target.ivAddNewAddress = null;
    target.bottomSheetCustomEdit = null;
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
    target.ivCustomMap = null;
    target.etLabel = null;
    target.rvCustomAddress = null;
    target.tvCustomViewMore = null;
    target.tvSavedViewMore = null;
    target.llPickupDropOffCity = null;
    target.spinnerPickupDropOffCity = null;
    target.tvDropOffCityLabel = null;
    target.tvShapHubViewMore = null;
    target.ivShapHubInfo = null;
    target.rvShapHubAddress = null;

    // Removing each listener breaks the link from view to listener to activity, since the
    // listeners capture target. A clickable view added above needs a matching pair here, or its
    // listener will keep calling onViewClicked after unbind().
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    tvSelectAddressView.setOnClickListener(null);
    tvSelectAddressView = null;
    tvSelectMapView.setOnClickListener(null);
    tvSelectMapView = null;
    ivSavedCancelView.setOnClickListener(null);
    ivSavedCancelView = null;
    tvShowSavedAddressView.setOnClickListener(null);
    tvShowSavedAddressView = null;
    rlSavedHomeView.setOnClickListener(null);
    rlSavedHomeView = null;
    rlSavedWorkView.setOnClickListener(null);
    rlSavedWorkView = null;
    rlSavedOthersView.setOnClickListener(null);
    rlSavedOthersView = null;
    tvSavedNewAddressView.setOnClickListener(null);
    tvSavedNewAddressView = null;
    ivAddNewAddressView.setOnClickListener(null);
    ivAddNewAddressView = null;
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
  }
}
