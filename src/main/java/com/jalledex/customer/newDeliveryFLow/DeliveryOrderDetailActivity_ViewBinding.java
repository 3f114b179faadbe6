/*
 * Connects the delivery order screen's layout to the activity's view fields and to its click
 * handling. The constructor looks up each view by resource id under a root view and casts it to
 * the field's declared type. It stores the view on the activity and, for clickable views, installs
 * a debouncing listener that forwards to the activity's single onViewClicked(View) method. Views
 * that get a listener are also kept in this object's own fields so that unbind can detach them
 * later. unbind may run once: it nulls every bound activity field and removes every listener, so
 * it must come after the last use of those fields.
 */
package com.jalledex.customer.newDeliveryFLow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.view.ShapTextViewBold;

/**
 * Holds the activity plus one plain View reference for each view that got a listener. Both
 * constructors bind right away. An instance that exists is therefore fully bound, because a failed
 * lookup stops the constructor with an exception before any instance is returned.
 */
public class DeliveryOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. The constructor sets it, and unbind clears it first;
   * unbind treats a null value here as the sign of a second call.
   */
  private DeliveryOrderDetailActivity target;

  /**
   * Each View field below mirrors one activity field that also got a click listener. They are
   * typed as plain View because they are only used to call setOnClickListener(null) in unbind.
   * Keeping them here lets unbind reach the views after it has already cleared the activity's own
   * fields.
   */
  private View ivBackView;

  private View rbPickupFromMeView;

  private View rbPickupFromSomeoneView;

  private View tvPickUpView;

  private View ivDropArrowPickupView;

  private View ivPhoneBookPickupView;

  private View tvPickupAddressView;

  private View ivPickupMapView;

  private View dropOffOneView;

  private View ivDropArrowOneView;

  private View ivAddParcelOneView;

  private View ivPhoneBookDropOffOneView;

  private View tvDropOffOneAddressView;

  private View ivDropOffOneMapView;

  /**
   * Declared before dropOffTwoView, while the constructor and unbind handle it after the drop-off
   * two address view. Field declaration order has no effect on how binding or unbinding behaves.
   */
  private View ivDropOffTwoMapView;

  private View dropOffTwoView;

  private View ivDropArrowTwoView;

  private View ivAddParcelTwoView;

  private View ivPhoneBookDropOffTwoView;

  private View tvDropOffTwoAddressView;

  private View dropOffThreeView;

  private View ivDropArrowThreeView;

  private View ivAddParcelThreeView;

  private View ivPhoneBookDropOffThreeView;

  private View tvDropOffThreeAddressView;

  private View ivDropOffThreeMapView;

  private View dropOffFourView;

  private View ivDropArrowFourView;

  private View ivAddParcelFourView;

  private View ivPhoneBookDropOffFourView;

  private View tvDropOffFourAddressView;

  private View ivDropOffFourMapView;

  private View rbPaymentFromMeView;

  private View rbPaymentFromSomeoneView;

  private View rbCashView;

  private View rbCardView;

  private View rlAnotherPayMethodView;

  private View tvAddDetailsView;

  private View tvPaymentAmountView;

  private View tvEstimateFareView;

  private View tvApplyCouponView;

  private View tvRemoveCouponView;

  private View tvConfirmOrderView;

  private View ivCancelPaymentBarView;

  private View ivRaveView;

  private View ivPaystackView;

  private View tvCancelPaymentView;

  private View rbPickupView;

  private View rbDropOffView;

  private View rbAutoDriverView;

  private View rbMannalDriverView;

  private View tvPickupSaveAddressView;

  private View tvDropOffOneSaveAddressView;

  private View tvDropOffTwoSaveAddressView;

  private View tvDropOffThreeSaveAddressView;

  private View tvDropOffFourSaveAddressView;

  /**
   * Uses the activity's window decor view as the lookup root, so it must be called after the
   * activity's content view has been set. Before that, the ids below are not in the hierarchy, and
   * the first required lookup throws IllegalStateException.
   */
  public DeliveryOrderDetailActivity_ViewBinding(DeliveryOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup eagerly, in source order. A missing id or a wrong view type stops
   * construction with an IllegalStateException whose message includes the description string
   * passed to that lookup. Activity fields assigned before the failing lookup stay set, and no
   * Unbinder is returned to clear them.
   */
  public DeliveryOrderDetailActivity_ViewBinding(DeliveryOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call. It finds the view by id
    // under source and casts it to the given class, and it throws if either step fails. It is used
    // for views that need only a field and no click handler.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", ShapTextViewBold.class);
    // Scratch reference reused for every view that needs both a field and a listener. The same
    // untyped view is cast for the activity field, saved in this object for unbind, and given the
    // listener, in that order.
    View view;
    // The description names both the field and the method. A failed lookup's error message then
    // says which binding needed the missing view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against the field's type. If a layout edit changes this
    // element to an incompatible widget class, binding fails here rather than at some later use of
    // the field.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Saved before the listener is attached so that unbind can find this exact view again after
    // the activity's field has been nulled.
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the re-enable step
    // posted by the previous click has run, so a quick double tap reaches the handler once. The
    // anonymous class captures the constructor's target parameter, not this.target, so it keeps
    // calling the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding forwards to this same method and passes the clicked
        // view. onViewClicked therefore has to tell the views apart from the View it receives, and
        // a new clickable view added here needs matching handling there.
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only. No click handling is attached to this container; the two pickup radio
    // buttons that follow carry the listeners.
    target.llPickupFromMeLayout = Utils.findRequiredViewAsType(source, R.id.ll_pickup_from, "field 'llPickupFromMeLayout'", LinearLayout.class);
    // Radio buttons get a plain click listener, not a checked-change listener. onViewClicked also
    // runs when the user taps a button that is already checked. It does not run when code changes
    // the check state with setChecked.
    view = Utils.findRequiredView(source, R.id.rb_pickup_from_me, "field 'rbPickupFromMe' and method 'onViewClicked'");
    target.rbPickupFromMe = Utils.castView(view, R.id.rb_pickup_from_me, "field 'rbPickupFromMe'", RadioButton.class);
    rbPickupFromMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pickup_from_someone, "field 'rbPickupFromSomeone' and method 'onViewClicked'");
    target.rbPickupFromSomeone = Utils.castView(view, R.id.rb_pickup_from_someone, "field 'rbPickupFromSomeone'", RadioButton.class);
    rbPickupFromSomeoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The details label and the next two containers are fields only; clicks in the pickup section
    // go to the header, arrow, phone book, address and map views bound below.
    target.tvPickupDetails = Utils.findRequiredViewAsType(source, R.id.tv_pickup_details, "field 'tvPickupDetails'", ShapTextViewBold.class);
    // findRequiredView without a cast leaves the value as a plain View, so the layout element
    // behind this id can be any view class without breaking binding.
    target.pickupLayout = Utils.findRequiredView(source, R.id.view_pickup_layout, "field 'pickupLayout'");
    target.llPickup = Utils.findRequiredViewAsType(source, R.id.ll_pickup, "field 'llPickup'", LinearLayout.class);
    // The pickup header text is clickable, and so is the arrow image bound next to it. The two
    // arrive at onViewClicked as different views even if they trigger the same action there.
    view = Utils.findRequiredView(source, R.id.tv_pick_up, "field 'tvPickUp' and method 'onViewClicked'");
    target.tvPickUp = Utils.castView(view, R.id.tv_pick_up, "field 'tvPickUp'", ShapTextViewBold.class);
    tvPickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drop_arrow_pickup, "field 'ivDropArrowPickup' and method 'onViewClicked'");
    target.ivDropArrowPickup = Utils.castView(view, R.id.iv_drop_arrow_pickup, "field 'ivDropArrowPickup'", ImageView.class);
    ivDropArrowPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain EditText for typed input with no listener attached here, so reading or validating its
    // text is left to the activity.
    target.etPickupFullName = Utils.findRequiredViewAsType(source, R.id.et_pickup_fullname, "field 'etPickupFullName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phonebook_pickup, "field 'ivPhoneBookPickup' and method 'onViewClicked'");
    target.ivPhoneBookPickup = Utils.castView(view, R.id.iv_phonebook_pickup, "field 'ivPhoneBookPickup'", ImageView.class);
    ivPhoneBookPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The contact input sits between the phone book icon and the address view, and it is bound as
    // a field only.
    target.etPickupContact = Utils.findRequiredViewAsType(source, R.id.et_pickup_contact, "field 'etPickupContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pickup_address, "field 'tvPickupAddress' and method 'onViewClicked'");
    // The address fields are TextViewJalleDex and are clickable rather than typed into. The layout
    // element must be that type or a subclass, or castView throws.
    target.tvPickupAddress = Utils.castView(view, R.id.tv_pickup_address, "field 'tvPickupAddress'", TextViewJalleDex.class);
    tvPickupAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map icon next to the address field gets its own listener, separate from the address
    // view's listener above.
    view = Utils.findRequiredView(source, R.id.iv_pickup_map, "field 'ivPickupMap' and method 'onViewClicked'");
    target.ivPickupMap = Utils.castView(view, R.id.iv_pickup_map, "field 'ivPickupMap'", ImageView.class);
    ivPickupMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the end of the pickup block, every view is a field only. The labels use the
    // bold custom text type and the two hub station inputs are EditTexts.
    target.etPickupLandmark = Utils.findRequiredViewAsType(source, R.id.et_pickup_landmark, "field 'etPickupLandmark'", EditText.class);
    target.tvPickupAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_pickcup_address_label, "field 'tvPickupAddressLabel'", ShapTextViewBold.class);
    target.etPickupShapHubStationNameLabel = Utils.findRequiredViewAsType(source, R.id.et_shaphub_station_pickup_name_label, "field 'etPickupShapHubStationNameLabel'", ShapTextViewBold.class);
    target.etPickupShapHubStationContactLabel = Utils.findRequiredViewAsType(source, R.id.et_shaphub_station_pickup_contact_label, "field 'etPickupShapHubStationContactLabel'", ShapTextViewBold.class);
    target.etPickupShapHubStationName = Utils.findRequiredViewAsType(source, R.id.et_shaphub_station_pickup_name, "field 'etPickupShapHubStationName'", EditText.class);
    target.etPickupShapHubStationContact = Utils.findRequiredViewAsType(source, R.id.et_shaphub_station_pickup_contact, "field 'etPickupShapHubStationContact'", EditText.class);
    // Drop-off one repeats the pickup section's shape: a layout view, a container, a clickable
    // header and arrow, then an add-parcel icon, name, phone book, contact, address, map,
    // landmark, address label and hub station fields. Sections two to four follow the same order,
    // so a change to one section usually has to be made in all four and in unbind.
    target.dropOffOneLayout = Utils.findRequiredView(source, R.id.view_dropOff_One_layout, "field 'dropOffOneLayout'");
    target.llDropOffOne = Utils.findRequiredViewAsType(source, R.id.ll_drop_off_one, "field 'llDropOffOne'", LinearLayout.class);
    // The id drop_off_one is bound to the field tvDropOffOne. The id and the field name differ, so
    // search for both when renaming either one.
    view = Utils.findRequiredView(source, R.id.drop_off_one, "field 'tvDropOffOne' and method 'onViewClicked'");
    target.tvDropOffOne = Utils.castView(view, R.id.drop_off_one, "field 'tvDropOffOne'", ShapTextViewBold.class);
    dropOffOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drop_arrow_one, "field 'ivDropArrowOne' and method 'onViewClicked'");
    target.ivDropArrowOne = Utils.castView(view, R.id.iv_drop_arrow_one, "field 'ivDropArrowOne'", ImageView.class);
    ivDropArrowOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add-parcel ids end in the digits 1 to 4, while the other drop-off ids spell the number
    // out. The pickup section has no add-parcel view.
    view = Utils.findRequiredView(source, R.id.iv_add_parcel_detail_1, "field 'ivAddParcelOne' and method 'onViewClicked'");
    target.ivAddParcelOne = Utils.castView(view, R.id.iv_add_parcel_detail_1, "field 'ivAddParcelOne'", ImageView.class);
    ivAddParcelOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDropOffOneFullName = Utils.findRequiredViewAsType(source, R.id.et_dropoff_one_fullname, "field 'etDropOffOneFullName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phonebook_dropoff_one, "field 'ivPhoneBookDropOffOne' and method 'onViewClicked'");
    target.ivPhoneBookDropOffOne = Utils.castView(view, R.id.iv_phonebook_dropoff_one, "field 'ivPhoneBookDropOffOne'", ImageView.class);
    ivPhoneBookDropOffOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDropOffOneContact = Utils.findRequiredViewAsType(source, R.id.et_dropoff_one_contact, "field 'etDropOffOneContact'", EditText.class);
    // Uses the same clickable custom address view type as the pickup address, with the same
    // requirement that the layout element be that type or a subclass.
    view = Utils.findRequiredView(source, R.id.tv_dropoff_one_address, "field 'tvDropOffOneAddress' and method 'onViewClicked'");
    target.tvDropOffOneAddress = Utils.castView(view, R.id.tv_dropoff_one_address, "field 'tvDropOffOneAddress'", TextViewJalleDex.class);
    tvDropOffOneAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dropOff_one_map, "field 'ivDropOffOneMap' and method 'onViewClicked'");
    target.ivDropOffOneMap = Utils.castView(view, R.id.iv_dropOff_one_map, "field 'ivDropOffOneMap'", ImageView.class);
    ivDropOffOneMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields only from here to the end of drop-off one. Its clickable views end with the map icon
    // above.
    target.etDropOffOneLandmark = Utils.findRequiredViewAsType(source, R.id.et_dropoff_one_landmark, "field 'etDropOffOneLandmark'", EditText.class);
    target.tvDropOffOneAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_dropoff_one_address_label, "field 'tvDropOffOneAddressLabel'", ShapTextViewBold.class);
    target.etDropOffOneShapHubStationNameLabel = Utils.findRequiredViewAsType(source, R.id.et_dropoff_one_shaphub_station_name_label, "field 'etDropOffOneShapHubStationNameLabel'", ShapTextViewBold.class);
    target.etDropOffOneShapHubStationContactLabel = Utils.findRequiredViewAsType(source, R.id.et_dropoff_one_shaphub_station_contact_label, "field 'etDropOffOneShapHubStationContactLabel'", ShapTextViewBold.class);
    target.etDropOffOneShapHubStationName = Utils.findRequiredViewAsType(source, R.id.et_dropoff_one_shaphub_station_name, "field 'etDropOffOneShapHubStationName'", EditText.class);
    target.etDropOffOneShapHubStationContact = Utils.findRequiredViewAsType(source, R.id.et_dropoff_one_shaphub_station_contact, "field 'etDropOffOneShapHubStationContact'", EditText.class);
    // Drop-off two begins here, in the same view order as drop-off one.
    target.dropOffTwoLayout = Utils.findRequiredView(source, R.id.view_dropOff_Two_layout, "field 'dropOffTwoLayout'");
    target.llDropOffTwo = Utils.findRequiredViewAsType(source, R.id.ll_drop_off_two, "field 'llDropOffTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.drop_off_two, "field 'tvDropOffTwo' and method 'onViewClicked'");
    target.tvDropOffTwo = Utils.castView(view, R.id.drop_off_two, "field 'tvDropOffTwo'", ShapTextViewBold.class);
    dropOffTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drop_arrow_two, "field 'ivDropArrowTwo' and method 'onViewClicked'");
    target.ivDropArrowTwo = Utils.castView(view, R.id.iv_drop_arrow_two, "field 'ivDropArrowTwo'", ImageView.class);
    ivDropArrowTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_parcel_detail_2, "field 'ivAddParcelTwo' and method 'onViewClicked'");
    target.ivAddParcelTwo = Utils.castView(view, R.id.iv_add_parcel_detail_2, "field 'ivAddParcelTwo'", ImageView.class);
    ivAddParcelTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDropOffTwoFullName = Utils.findRequiredViewAsType(source, R.id.et_dropoff_two_fullname, "field 'etDropOffTwoFullName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phonebook_dropoff_two, "field 'ivPhoneBookDropOffTwo' and method 'onViewClicked'");
    target.ivPhoneBookDropOffTwo = Utils.castView(view, R.id.iv_phonebook_dropoff_two, "field 'ivPhoneBookDropOffTwo'", ImageView.class);
    ivPhoneBookDropOffTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDropOffTwoContact = Utils.findRequiredViewAsType(source, R.id.et_dropoff_two_contact, "field 'etDropOffTwoContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dropoff_two_address, "field 'tvDropOffTwoAddress' and method 'onViewClicked'");
    target.tvDropOffTwoAddress = Utils.castView(view, R.id.tv_dropoff_two_address, "field 'tvDropOffTwoAddress'", TextViewJalleDex.class);
    tvDropOffTwoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map view for drop-off two. It is stored in ivDropOffTwoMapView, which is declared out of
    // order among the fields above but is bound and detached at this position in the sequence.
    view = Utils.findRequiredView(source, R.id.iv_dropOff_two_map, "field 'ivDropOffTwoMap' and method 'onViewClicked'");
    target.ivDropOffTwoMap = Utils.castView(view, R.id.iv_dropOff_two_map, "field 'ivDropOffTwoMap'", ImageView.class);
    ivDropOffTwoMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDropOffTwoLandmark = Utils.findRequiredViewAsType(source, R.id.et_dropoff_two_landmark, "field 'etDropOffTwoLandmark'", EditText.class);
    target.tvDropOffTwoAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_dropoff_two_address_label, "field 'tvDropOffTwoAddressLabel'", ShapTextViewBold.class);
    target.etDropOffTwoShapHubStationNameLabel = Utils.findRequiredViewAsType(source, R.id.et_dropoff_two_shaphub_station_name_label, "field 'etDropOffTwoShapHubStationNameLabel'", ShapTextViewBold.class);
    target.etDropOffTwoShapHubStationContactLabel = Utils.findRequiredViewAsType(source, R.id.et_dropoff_two_shaphub_station_contact_label, "field 'etDropOffTwoShapHubStationContactLabel'", ShapTextViewBold.class);
    target.etDropOffTwoShapHubStationName = Utils.findRequiredViewAsType(source, R.id.et_dropoff_two_shaphub_station_name, "field 'etDropOffTwoShapHubStationName'", EditText.class);
    target.etDropOffTwoShapHubStationContact = Utils.findRequiredViewAsType(source, R.id.et_dropoff_two_shaphub_station_contact, "field 'etDropOffTwoShapHubStationContact'", EditText.class);
    // Drop-off three begins here, in the same view order as drop-off one.
    target.dropOffThreeLayout = Utils.findRequiredView(source, R.id.view_dropOff_Three_layout, "field 'dropOffThreeLayout'");
    target.llDropOffThree = Utils.findRequiredViewAsType(source, R.id.ll_drop_off_three, "field 'llDropOffThree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.drop_off_three, "field 'tvDropOffThree' and method 'onViewClicked'");
    target.tvDropOffThree = Utils.castView(view, R.id.drop_off_three, "field 'tvDropOffThree'", ShapTextViewBold.class);
    dropOffThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drop_arrow_three, "field 'ivDropArrowThree' and method 'onViewClicked'");
    target.ivDropArrowThree = Utils.castView(view, R.id.iv_drop_arrow_three, "field 'ivDropArrowThree'", ImageView.class);
    ivDropArrowThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_parcel_detail_3, "field 'ivAddParcelThree' and method 'onViewClicked'");
    target.ivAddParcelThree = Utils.castView(view, R.id.iv_add_parcel_detail_3, "field 'ivAddParcelThree'", ImageView.class);
    ivAddParcelThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDropOffThreeFullName = Utils.findRequiredViewAsType(source, R.id.et_dropoff_three_fullname, "field 'etDropOffThreeFullName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phonebook_dropoff_three, "field 'ivPhoneBookDropOffThree' and method 'onViewClicked'");
    target.ivPhoneBookDropOffThree = Utils.castView(view, R.id.iv_phonebook_dropoff_three, "field 'ivPhoneBookDropOffThree'", ImageView.class);
    ivPhoneBookDropOffThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDropOffThreeContact = Utils.findRequiredViewAsType(source, R.id.et_dropoff_three_contact, "field 'etDropOffThreeContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dropoff_three_address, "field 'tvDropOffThreeAddress' and method 'onViewClicked'");
    target.tvDropOffThreeAddress = Utils.castView(view, R.id.tv_dropoff_three_address, "field 'tvDropOffThreeAddress'", TextViewJalleDex.class);
    tvDropOffThreeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dropOff_three_map, "field 'ivDropOffThreeMap' and method 'onViewClicked'");
    target.ivDropOffThreeMap = Utils.castView(view, R.id.iv_dropOff_three_map, "field 'ivDropOffThreeMap'", ImageView.class);
    ivDropOffThreeMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDropOffThreeLandmark = Utils.findRequiredViewAsType(source, R.id.et_dropoff_three_landmark, "field 'etDropOffThreeLandmark'", EditText.class);
    target.tvDropOffThreeAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_dropoff_three_address_label, "field 'tvDropOffThreeAddressLabel'", ShapTextViewBold.class);
    target.etDropOffThreeShapHubStationNameLabel = Utils.findRequiredViewAsType(source, R.id.et_dropoff_three_shaphub_station_name_label, "field 'etDropOffThreeShapHubStationNameLabel'", ShapTextViewBold.class);
    target.etDropOffThreeShapHubStationContactLabel = Utils.findRequiredViewAsType(source, R.id.et_dropoff_three_shaphub_station_contact_label, "field 'etDropOffThreeShapHubStationContactLabel'", ShapTextViewBold.class);
    target.etDropOffThreeShapHubStationName = Utils.findRequiredViewAsType(source, R.id.et_dropoff_three_shaphub_station_name, "field 'etDropOffThreeShapHubStationName'", EditText.class);
    target.etDropOffThreeShapHubStationContact = Utils.findRequiredViewAsType(source, R.id.et_dropoff_three_shaphub_station_contact, "field 'etDropOffThreeShapHubStationContact'", EditText.class);
    // Drop-off four begins here, in the same view order as drop-off one.
    target.dropOffFourLayout = Utils.findRequiredView(source, R.id.view_dropOff_Four_layout, "field 'dropOffFourLayout'");
    // Bound to the activity field llDropOffOFour under the id ll_drop_off_four. unbind clears the
    // same field name, so both places must change together.
    target.llDropOffOFour = Utils.findRequiredViewAsType(source, R.id.ll_drop_off_four, "field 'llDropOffOFour'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.drop_off_four, "field 'tvDropOffFour' and method 'onViewClicked'");
    target.tvDropOffFour = Utils.castView(view, R.id.drop_off_four, "field 'tvDropOffFour'", ShapTextViewBold.class);
    dropOffFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drop_arrow_four, "field 'ivDropArrowFour' and method 'onViewClicked'");
    target.ivDropArrowFour = Utils.castView(view, R.id.iv_drop_arrow_four, "field 'ivDropArrowFour'", ImageView.class);
    ivDropArrowFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_parcel_detail_4, "field 'ivAddParcelFour' and method 'onViewClicked'");
    target.ivAddParcelFour = Utils.castView(view, R.id.iv_add_parcel_detail_4, "field 'ivAddParcelFour'", ImageView.class);
    ivAddParcelFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDropOffFourFullName = Utils.findRequiredViewAsType(source, R.id.et_dropoff_four_fullname, "field 'etDropOffFourFullName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phonebook_dropoff_four, "field 'ivPhoneBookDropOffFour' and method 'onViewClicked'");
    target.ivPhoneBookDropOffFour = Utils.castView(view, R.id.iv_phonebook_dropoff_four, "field 'ivPhoneBookDropOffFour'", ImageView.class);
    ivPhoneBookDropOffFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDropOffFourContact = Utils.findRequiredViewAsType(source, R.id.et_dropoff_four_contact, "field 'etDropOffFourContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dropoff_four_address, "field 'tvDropOffFourAddress' and method 'onViewClicked'");
    target.tvDropOffFourAddress = Utils.castView(view, R.id.tv_dropoff_four_address, "field 'tvDropOffFourAddress'", TextViewJalleDex.class);
    tvDropOffFourAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dropOff_four_map, "field 'ivDropOffFourMap' and method 'onViewClicked'");
    target.ivDropOffFourMap = Utils.castView(view, R.id.iv_dropOff_four_map, "field 'ivDropOffFourMap'", ImageView.class);
    ivDropOffFourMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDropOffFourLandmark = Utils.findRequiredViewAsType(source, R.id.et_dropoff_four_landmark, "field 'etDropOffFourLandmark'", EditText.class);
    target.tvDropOffFourAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_dropoff_four_address_label, "field 'tvDropOffFourAddressLabel'", ShapTextViewBold.class);
    target.etDropOffFourShapHubStationNameLabel = Utils.findRequiredViewAsType(source, R.id.et_dropoff_four_shaphub_station_name_label, "field 'etDropOffFourShapHubStationNameLabel'", ShapTextViewBold.class);
    target.etDropOffFourShapHubStationContactLabel = Utils.findRequiredViewAsType(source, R.id.et_dropoff_four_shaphub_station_contact_label, "field 'etDropOffFourShapHubStationContactLabel'", ShapTextViewBold.class);
    target.etDropOffFourShapHubStationName = Utils.findRequiredViewAsType(source, R.id.et_dropoff_four_shaphub_station_name, "field 'etDropOffFourShapHubStationName'", EditText.class);
    target.etDropOffFourShapHubStationContact = Utils.findRequiredViewAsType(source, R.id.et_dropoff_four_shaphub_station_contact, "field 'etDropOffFourShapHubStationContact'", EditText.class);
    // The payment section starts here. This container is a field only, and the two radio buttons
    // after it get the listeners.
    target.viewPaymentMeSoneOneElseBtn = Utils.findRequiredView(source, R.id.view_payment_from, "field 'viewPaymentMeSoneOneElseBtn'");
    view = Utils.findRequiredView(source, R.id.rb_payment_from_me, "field 'rbPaymentFromMe' and method 'onViewClicked'");
    target.rbPaymentFromMe = Utils.castView(view, R.id.rb_payment_from_me, "field 'rbPaymentFromMe'", RadioButton.class);
    rbPaymentFromMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_payment_from_someone, "field 'rbPaymentFromSomeone' and method 'onViewClicked'");
    target.rbPaymentFromSomeone = Utils.castView(view, R.id.rb_payment_from_someone, "field 'rbPaymentFromSomeone'", RadioButton.class);
    rbPaymentFromSomeoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only container for the cash and card radio buttons that follow.
    target.viewCardCash = Utils.findRequiredView(source, R.id.view_payment_method, "field 'viewCardCash'");
    view = Utils.findRequiredView(source, R.id.rb_cash, "field 'rbCash' and method 'onViewClicked'");
    target.rbCash = Utils.castView(view, R.id.rb_cash, "field 'rbCash'", RadioButton.class);
    rbCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_card, "field 'rbCard' and method 'onViewClicked'");
    target.rbCard = Utils.castView(view, R.id.rb_card, "field 'rbCard'", RadioButton.class);
    rbCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A RelativeLayout row receives the click here, not a button, so a tap anywhere on the row
    // forwards to onViewClicked. It is saved as rlAnotherPayMethodView, while the activity field
    // is rlAnotherPaymentMethod.
    view = Utils.findRequiredView(source, R.id.rl_another_pay_method, "field 'rlAnotherPaymentMethod' and method 'onViewClicked'");
    target.rlAnotherPaymentMethod = Utils.castView(view, R.id.rl_another_pay_method, "field 'rlAnotherPaymentMethod'", RelativeLayout.class);
    rlAnotherPayMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_details, "field 'tvAddDetails' and method 'onViewClicked'");
    target.tvAddDetails = Utils.castView(view, R.id.tv_add_details, "field 'tvAddDetails'", ShapTextViewBold.class);
    tvAddDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain View field for the payment info layout. The amount views bound after it are clickable.
    target.showPaymentLayout = Utils.findRequiredView(source, R.id.view_payment_info_layout, "field 'showPaymentLayout'");
    // The id tv_total_amount_payble is bound to tvPaymentAmount. Keep the id spelling as it is, or
    // the lookup will not find the view.
    view = Utils.findRequiredView(source, R.id.tv_total_amount_payble, "field 'tvPaymentAmount' and method 'onViewClicked'");
    target.tvPaymentAmount = Utils.castView(view, R.id.tv_total_amount_payble, "field 'tvPaymentAmount'", ShapTextViewBold.class);
    tvPaymentAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The estimate fare view is cast to a different custom text view type from the total amount
    // above it. Both are clickable and go to the shared click method.
    view = Utils.findRequiredView(source, R.id.tv_estimate_balance, "field 'tvEstimateFare' and method 'onViewClicked'");
    target.tvEstimateFare = Utils.castView(view, R.id.tv_estimate_balance, "field 'tvEstimateFare'", ShapTextView.class);
    tvEstimateFareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The surge, wallet and difference rows and their texts are bound as fields only, with no
    // listeners; two of the name labels are plain TextViews.
    target.tvSurgeCharge = Utils.findRequiredViewAsType(source, R.id.tv_surge_charge, "field 'tvSurgeCharge'", ShapTextView.class);
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", ShapTextView.class);
    target.tvDifferenceToPay = Utils.findRequiredViewAsType(source, R.id.tv_difference_to_pay_bal, "field 'tvDifferenceToPay'", ShapTextView.class);
    target.rlSurgeView = Utils.findRequiredViewAsType(source, R.id.rl_surge_view, "field 'rlSurgeView'", RelativeLayout.class);
    target.rlWalletBalance = Utils.findRequiredViewAsType(source, R.id.rl_wallet_balance, "field 'rlWalletBalance'", RelativeLayout.class);
    target.rlDifferenceView = Utils.findRequiredViewAsType(source, R.id.rl_diff_payble, "field 'rlDifferenceView'", RelativeLayout.class);
    target.tvSurgeName = Utils.findRequiredViewAsType(source, R.id.tv_surge_name, "field 'tvSurgeName'", TextView.class);
    target.tvWalletBalName = Utils.findRequiredViewAsType(source, R.id.tv_wallet_bal_name, "field 'tvWalletBalName'", TextView.class);
    // Apply and remove coupon are separate clickable views. Each one forwards to onViewClicked on
    // its own.
    view = Utils.findRequiredView(source, R.id.tv_apply_coupon, "field 'tvApplyCoupon' and method 'onViewClicked'");
    target.tvApplyCoupon = Utils.castView(view, R.id.tv_apply_coupon, "field 'tvApplyCoupon'", ShapTextView.class);
    tvApplyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove_coupon, "field 'tvRemoveCoupon' and method 'onViewClicked'");
    target.tvRemoveCoupon = Utils.castView(view, R.id.tv_remove_coupon, "field 'tvRemoveCoupon'", ShapTextView.class);
    tvRemoveCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The coupon result, promo code and discount views are fields only.
    target.tvCouponApplied = Utils.findRequiredViewAsType(source, R.id.tv_coupon_applied, "field 'tvCouponApplied'", ShapTextView.class);
    target.tvPromocode = Utils.findRequiredViewAsType(source, R.id.tv_promocode, "field 'tvPromocode'", ShapTextView.class);
    target.rlShowPromocode = Utils.findRequiredViewAsType(source, R.id.rl_show_promocode, "field 'rlShowPromocode'", RelativeLayout.class);
    // The field name starts with ll, but the cast is to RelativeLayout. The layout element behind
    // ll_promo_discount must be a RelativeLayout or a subclass, or binding throws.
    target.llPromoDiscount = Utils.findRequiredViewAsType(source, R.id.ll_promo_discount, "field 'llPromoDiscount'", RelativeLayout.class);
    target.rlAddPromocode = Utils.findRequiredViewAsType(source, R.id.rl_add_promocode, "field 'rlAddPromocode'", RelativeLayout.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", ShapTextView.class);
    // The confirm action uses the same custom text view type as the address fields and goes
    // through the same shared click method.
    view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'tvConfirmOrder' and method 'onViewClicked'");
    target.tvConfirmOrder = Utils.castView(view, R.id.tv_confirm_order, "field 'tvConfirmOrder'", TextViewJalleDex.class);
    tvConfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as ConstraintLayout, so the bottom_alert element must be a ConstraintLayout or a
    // subclass.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_alert, "field 'bottomSheet'", ConstraintLayout.class);
    // There are two cancel controls, an image view here and a text view further down. They are
    // bound separately and both forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_cancel_paymentbar, "field 'ivCancelPaymentBar' and method 'onViewClicked'");
    target.ivCancelPaymentBar = Utils.castView(view, R.id.iv_cancel_paymentbar, "field 'ivCancelPaymentBar'", ImageView.class);
    ivCancelPaymentBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two image views bound here and next each get their own listener, like every other
    // clickable view.
    view = Utils.findRequiredView(source, R.id.iv_rave, "field 'ivRave' and method 'onViewClicked'");
    target.ivRave = Utils.castView(view, R.id.iv_rave, "field 'ivRave'", ImageView.class);
    ivRaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paystack, "field 'ivPaystack' and method 'onViewClicked'");
    target.ivPaystack = Utils.castView(view, R.id.iv_paystack, "field 'ivPaystack'", ImageView.class);
    ivPaystackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_paymentbar, "field 'tvCancelPayment' and method 'onViewClicked'");
    target.tvCancelPayment = Utils.castView(view, R.id.tv_cancel_paymentbar, "field 'tvCancelPayment'", TextViewJalleDex.class);
    tvCancelPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three RadioGroups are fields only. Their radio buttons carry the listeners, so selection
    // changes reach the activity through onViewClicked rather than through a group listener.
    target.rgPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rg_paymentMethod, "field 'rgPaymentMethod'", RadioGroup.class);
    target.rgPickupDropoff = Utils.findRequiredViewAsType(source, R.id.rg_pickupDropoff, "field 'rgPickupDropoff'", RadioGroup.class);
    // The pickup and drop-off radio buttons each get a click listener, with the same
    // already-checked behaviour as the other radio buttons.
    view = Utils.findRequiredView(source, R.id.rb_pickup, "field 'rbPickup' and method 'onViewClicked'");
    target.rbPickup = Utils.castView(view, R.id.rb_pickup, "field 'rbPickup'", RadioButton.class);
    rbPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_dropOff, "field 'rbDropOff' and method 'onViewClicked'");
    target.rbDropOff = Utils.castView(view, R.id.rb_dropOff, "field 'rbDropOff'", RadioButton.class);
    rbDropOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgDriverSelection = Utils.findRequiredViewAsType(source, R.id.rg_driver_selection, "field 'rgDriverSelection'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_auto_selection, "field 'rbAutoDriver' and method 'onViewClicked'");
    target.rbAutoDriver = Utils.castView(view, R.id.rb_auto_selection, "field 'rbAutoDriver'", RadioButton.class);
    rbAutoDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is rb_mannual_selection and the field is rbMannalDriver. Both spellings must stay
    // exactly as they are for the lookup and the activity field to match.
    view = Utils.findRequiredView(source, R.id.rb_mannual_selection, "field 'rbMannalDriver' and method 'onViewClicked'");
    target.rbMannalDriver = Utils.castView(view, R.id.rb_mannual_selection, "field 'rbMannalDriver'", RadioButton.class);
    rbMannalDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An ImageView field with no listener. Clicks on that area go through the clickable row bound
    // earlier, if the image sits inside it.
    target.ivCheckAnotherPayment = Utils.findRequiredViewAsType(source, R.id.iv_checkbox_another_payment, "field 'ivCheckAnotherPayment'", ImageView.class);
    // A Spinner bound as a field only. Any item-selection listener has to be set by the activity
    // itself.
    target.spinDriverId = Utils.findRequiredViewAsType(source, R.id.spinner_driver_id, "field 'spinDriverId'", Spinner.class);
    target.tvNoDriverFound = Utils.findRequiredViewAsType(source, R.id.tv_no_driver_found, "field 'tvNoDriverFound'", ShapTextViewBold.class);
    // Save-address views exist for pickup and each of the four drop-offs. All of them are
    // clickable and all are sent to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_pickup_save_address, "field 'tvPickupSaveAddress' and method 'onViewClicked'");
    target.tvPickupSaveAddress = Utils.castView(view, R.id.tv_pickup_save_address, "field 'tvPickupSaveAddress'", TextViewJalleDex.class);
    tvPickupSaveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dropoff_one_save_address, "field 'tvDropOffOneSaveAddress' and method 'onViewClicked'");
    target.tvDropOffOneSaveAddress = Utils.castView(view, R.id.tv_dropoff_one_save_address, "field 'tvDropOffOneSaveAddress'", TextViewJalleDex.class);
    tvDropOffOneSaveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dropoff_two_save_address, "field 'tvDropOffTwoSaveAddress' and method 'onViewClicked'");
    target.tvDropOffTwoSaveAddress = Utils.castView(view, R.id.tv_dropoff_two_save_address, "field 'tvDropOffTwoSaveAddress'", TextViewJalleDex.class);
    tvDropOffTwoSaveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dropoff_three_save_address, "field 'tvDropOffThreeSaveAddress' and method 'onViewClicked'");
    target.tvDropOffThreeSaveAddress = Utils.castView(view, R.id.tv_dropoff_three_save_address, "field 'tvDropOffThreeSaveAddress'", TextViewJalleDex.class);
    tvDropOffThreeSaveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dropoff_four_save_address, "field 'tvDropOffFourSaveAddress' and method 'onViewClicked'");
    target.tvDropOffFourSaveAddress = Utils.castView(view, R.id.tv_dropoff_four_save_address, "field 'tvDropOffFourSaveAddress'", TextViewJalleDex.class);
    tvDropOffFourSaveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A RecyclerView shows nothing until it has a layout manager and an adapter, and this binding
    // sets neither.
    target.rvSavedCard = Utils.findRequiredViewAsType(source, R.id.rv_save_cards, "field 'rvSavedCard'", RecyclerView.class);
    target.tvTitleSavedCard = Utils.findRequiredViewAsType(source, R.id.tv_title_save_card, "field 'tvTitleSavedCard'", ShapTextViewBold.class);
  }

  /**
   * Undoes the constructor: it nulls every activity field that was bound, then removes each saved
   * view's listener and clears the saved reference. It throws if called a second time.
   */
  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared right away while the rest of the method
    // keeps working with the activity.
    DeliveryOrderDetailActivity target = this.target;
    // A null here means unbind already ran. The second call throws, rather than going on to call
    // setOnClickListener on View fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that a repeated call fails at the check above.
    this.target = null;

    // Clearing these fields drops the activity's references to the old view hierarchy. Activity
    // code that runs after unbind and touches any of them gets a NullPointerException.
    target.scrollView = null;
    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.llPickupFromMeLayout = null;
    target.rbPickupFromMe = null;
    target.rbPickupFromSomeone = null;
    target.tvPickupDetails = null;
    target.pickupLayout = null;
    target.llPickup = null;
    target.tvPickUp = null;
    target.ivDropArrowPickup = null;
    target.etPickupFullName = null;
    target.ivPhoneBookPickup = null;
    target.etPickupContact = null;
    target.tvPickupAddress = null;
    target.ivPickupMap = null;
    target.etPickupLandmark = null;
    target.tvPickupAddressLabel = null;
    target.etPickupShapHubStationNameLabel = null;
    target.etPickupShapHubStationContactLabel = null;
    target.etPickupShapHubStationName = null;
    target.etPickupShapHubStationContact = null;
    target.dropOffOneLayout = null;
    target.llDropOffOne = null;
    target.tvDropOffOne = null;
    target.ivDropArrowOne = null;
    target.ivAddParcelOne = null;
    target.etDropOffOneFullName = null;
    target.ivPhoneBookDropOffOne = null;
    target.etDropOffOneContact = null;
    target.tvDropOffOneAddress = null;
    target.ivDropOffOneMap = null;
    target.etDropOffOneLandmark = null;
    target.tvDropOffOneAddressLabel = null;
    target.etDropOffOneShapHubStationNameLabel = null;
    target.etDropOffOneShapHubStationContactLabel = null;
    target.etDropOffOneShapHubStationName = null;
    target.etDropOffOneShapHubStationContact = null;
    target.dropOffTwoLayout = null;
    target.llDropOffTwo = null;
    target.tvDropOffTwo = null;
    target.ivDropArrowTwo = null;
    target.ivAddParcelTwo = null;
    target.etDropOffTwoFullName = null;
    target.ivPhoneBookDropOffTwo = null;
    target.etDropOffTwoContact = null;
    target.tvDropOffTwoAddress = null;
    target.ivDropOffTwoMap = null;
    target.etDropOffTwoLandmark = null;
    target.tvDropOffTwoAddressLabel = null;
    target.etDropOffTwoShapHubStationNameLabel = null;
    target.etDropOffTwoShapHubStationContactLabel = null;
    target.etDropOffTwoShapHubStationName = null;
    target.etDropOffTwoShapHubStationContact = null;
    target.dropOffThreeLayout = null;
    target.llDropOffThree = null;
    target.tvDropOffThree = null;
    target.ivDropArrowThree = null;
    target.ivAddParcelThree = null;
    target.etDropOffThreeFullName = null;
    target.ivPhoneBookDropOffThree = null;
    target.etDropOffThreeContact = null;
    target.tvDropOffThreeAddress = null;
    target.ivDropOffThreeMap = null;
    target.etDropOffThreeLandmark = null;
    target.tvDropOffThreeAddressLabel = null;
    target.etDropOffThreeShapHubStationNameLabel = null;
    target.etDropOffThreeShapHubStationContactLabel = null;
    target.etDropOffThreeShapHubStationName = null;
    target.etDropOffThreeShapHubStationContact = null;
    target.dropOffFourLayout = null;
    target.llDropOffOFour = null;
    target.tvDropOffFour = null;
    target.ivDropArrowFour = null;
    target.ivAddParcelFour = null;
    target.etDropOffFourFullName = null;
    target.ivPhoneBookDropOffFour = null;
    target.etDropOffFourContact = null;
    target.tvDropOffFourAddress = null;
    target.ivDropOffFourMap = null;
    target.etDropOffFourLandmark = null;
    target.tvDropOffFourAddressLabel = null;
    target.etDropOffFourShapHubStationNameLabel = null;
    target.etDropOffFourShapHubStationContactLabel = null;
    target.etDropOffFourShapHubStationName = null;
    target.etDropOffFourShapHubStationContact = null;
    target.viewPaymentMeSoneOneElseBtn = null;
    target.rbPaymentFromMe = null;
    target.rbPaymentFromSomeone = null;
    target.viewCardCash = null;
    target.rbCash = null;
    target.rbCard = null;
    target.rlAnotherPaymentMethod = null;
    target.tvAddDetails = null;
    target.showPaymentLayout = null;
    target.tvPaymentAmount = null;
    target.tvEstimateFare = null;
    target.tvSurgeCharge = null;
    target.tvWalletBalance = null;
    target.tvDifferenceToPay = null;
    target.rlSurgeView = null;
    target.rlWalletBalance = null;
    target.rlDifferenceView = null;
    target.tvSurgeName = null;
    target.tvWalletBalName = null;
    target.tvApplyCoupon = null;
    target.tvRemoveCoupon = null;
    target.tvCouponApplied = null;
    target.tvPromocode = null;
    target.rlShowPromocode = null;
    target.llPromoDiscount = null;
    target.rlAddPromocode = null;
    target.tvDiscountAmount = null;
    target.tvConfirmOrder = null;
    target.bottomSheet = null;
    target.ivCancelPaymentBar = null;
    target.ivRave = null;
    target.ivPaystack = null;
    target.tvCancelPayment = null;
    target.rgPaymentMethod = null;
    target.rgPickupDropoff = null;
    target.rbPickup = null;
    target.rbDropOff = null;
    target.rgDriverSelection = null;
    target.rbAutoDriver = null;
    target.rbMannalDriver = null;
    target.ivCheckAnotherPayment = null;
    target.spinDriverId = null;
    target.tvNoDriverFound = null;
    target.tvPickupSaveAddress = null;
    target.tvDropOffOneSaveAddress = null;
    target.tvDropOffTwoSaveAddress = null;
    target.tvDropOffThreeSaveAddress = null;
    target.tvDropOffFourSaveAddress = null;
    target.rvSavedCard = null;
    target.tvTitleSavedCard = null;

    // Each saved View drops its debouncing listener, which still holds the activity through the
    // captured constructor parameter, and then the saved reference is cleared. Every saved View is
    // non-null here because the constructor either assigned all of them or threw before an
    // instance existed.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rbPickupFromMeView.setOnClickListener(null);
    rbPickupFromMeView = null;
    rbPickupFromSomeoneView.setOnClickListener(null);
    rbPickupFromSomeoneView = null;
    tvPickUpView.setOnClickListener(null);
    tvPickUpView = null;
    ivDropArrowPickupView.setOnClickListener(null);
    ivDropArrowPickupView = null;
    ivPhoneBookPickupView.setOnClickListener(null);
    ivPhoneBookPickupView = null;
    tvPickupAddressView.setOnClickListener(null);
    tvPickupAddressView = null;
    ivPickupMapView.setOnClickListener(null);
    ivPickupMapView = null;
    dropOffOneView.setOnClickListener(null);
    dropOffOneView = null;
    ivDropArrowOneView.setOnClickListener(null);
    ivDropArrowOneView = null;
    ivAddParcelOneView.setOnClickListener(null);
    ivAddParcelOneView = null;
    ivPhoneBookDropOffOneView.setOnClickListener(null);
    ivPhoneBookDropOffOneView = null;
    tvDropOffOneAddressView.setOnClickListener(null);
    tvDropOffOneAddressView = null;
    ivDropOffOneMapView.setOnClickListener(null);
    ivDropOffOneMapView = null;
    dropOffTwoView.setOnClickListener(null);
    dropOffTwoView = null;
    ivDropArrowTwoView.setOnClickListener(null);
    ivDropArrowTwoView = null;
    ivAddParcelTwoView.setOnClickListener(null);
    ivAddParcelTwoView = null;
    ivPhoneBookDropOffTwoView.setOnClickListener(null);
    ivPhoneBookDropOffTwoView = null;
    tvDropOffTwoAddressView.setOnClickListener(null);
    tvDropOffTwoAddressView = null;
    ivDropOffTwoMapView.setOnClickListener(null);
    ivDropOffTwoMapView = null;
    dropOffThreeView.setOnClickListener(null);
    dropOffThreeView = null;
    ivDropArrowThreeView.setOnClickListener(null);
    ivDropArrowThreeView = null;
    ivAddParcelThreeView.setOnClickListener(null);
    ivAddParcelThreeView = null;
    ivPhoneBookDropOffThreeView.setOnClickListener(null);
    ivPhoneBookDropOffThreeView = null;
    tvDropOffThreeAddressView.setOnClickListener(null);
    tvDropOffThreeAddressView = null;
    ivDropOffThreeMapView.setOnClickListener(null);
    ivDropOffThreeMapView = null;
    dropOffFourView.setOnClickListener(null);
    dropOffFourView = null;
    ivDropArrowFourView.setOnClickListener(null);
    ivDropArrowFourView = null;
    ivAddParcelFourView.setOnClickListener(null);
    ivAddParcelFourView = null;
    ivPhoneBookDropOffFourView.setOnClickListener(null);
    ivPhoneBookDropOffFourView = null;
    tvDropOffFourAddressView.setOnClickListener(null);
    tvDropOffFourAddressView = null;
    ivDropOffFourMapView.setOnClickListener(null);
    ivDropOffFourMapView = null;
    rbPaymentFromMeView.setOnClickListener(null);
    rbPaymentFromMeView = null;
    rbPaymentFromSomeoneView.setOnClickListener(null);
    rbPaymentFromSomeoneView = null;
    rbCashView.setOnClickListener(null);
    rbCashView = null;
    rbCardView.setOnClickListener(null);
    rbCardView = null;
    // The clickable payment row is detached the same way as the buttons, through its saved plain
    // View reference.
    rlAnotherPayMethodView.setOnClickListener(null);
    rlAnotherPayMethodView = null;
    tvAddDetailsView.setOnClickListener(null);
    tvAddDetailsView = null;
    tvPaymentAmountView.setOnClickListener(null);
    tvPaymentAmountView = null;
    tvEstimateFareView.setOnClickListener(null);
    tvEstimateFareView = null;
    tvApplyCouponView.setOnClickListener(null);
    tvApplyCouponView = null;
    tvRemoveCouponView.setOnClickListener(null);
    tvRemoveCouponView = null;
    // The confirm view's listener is removed here. After unbind, taps on it no longer reach the
    // activity's click method.
    tvConfirmOrderView.setOnClickListener(null);
    tvConfirmOrderView = null;
    ivCancelPaymentBarView.setOnClickListener(null);
    ivCancelPaymentBarView = null;
    ivRaveView.setOnClickListener(null);
    ivRaveView = null;
    ivPaystackView.setOnClickListener(null);
    ivPaystackView = null;
    tvCancelPaymentView.setOnClickListener(null);
    tvCancelPaymentView = null;
    rbPickupView.setOnClickListener(null);
    rbPickupView = null;
    rbDropOffView.setOnClickListener(null);
    rbDropOffView = null;
    rbAutoDriverView.setOnClickListener(null);
    rbAutoDriverView = null;
    rbMannalDriverView.setOnClickListener(null);
    rbMannalDriverView = null;
    tvPickupSaveAddressView.setOnClickListener(null);
    tvPickupSaveAddressView = null;
    tvDropOffOneSaveAddressView.setOnClickListener(null);
    tvDropOffOneSaveAddressView = null;
    tvDropOffTwoSaveAddressView.setOnClickListener(null);
    tvDropOffTwoSaveAddressView = null;
    tvDropOffThreeSaveAddressView.setOnClickListener(null);
    tvDropOffThreeSaveAddressView = null;
    // Last listener removed. After this, neither the activity's bound fields nor this object's
    // saved Views refer to the bound views.
    tvDropOffFourSaveAddressView.setOnClickListener(null);
    tvDropOffFourSaveAddressView = null;
  }
}
