/*
 * Binds the views of the parcel-entry screen to the fields of AddParcelActivity and sends clicks
 * on four of them to its onViewClicked handler. The constructor looks up each view by id in the
 * given root, casts it and stores it straight into the activity's fields, adding debounced click
 * listeners along the way. unbind undoes this by nulling the activity's fields and removing the
 * listeners, and works only once per binding.
 */
package com.jalledex.customer.newDeliveryFLow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.view.ShapTextViewBold;

public class AddParcelActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AddParcelActivity target;

  /**
   * Views that were given a click listener are kept here so unbind can remove the listener after
   * the activity's fields have been cleared.
   */
  private View viewIvBack;

  private View viewIvAddParcel;

  private View viewIvRemoveParcel;

  private View viewTvSubmit;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public AddParcelActivity_ViewBinding(AddParcelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, and the message names
   * the field. A layout change that drops or retypes one of these ids therefore fails here at bind
   * time instead of leaving a null field.
   */
  public AddParcelActivity_ViewBinding(final AddParcelActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", ShapTextViewBold.class);
    // The back, add, remove and submit views are first looked up as a plain View, so the same
    // reference can be cast into the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops further clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners call the same handler with the clicked view, so the activity must
        // tell them apart by the view it receives.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_parcel, "field 'ivAddParcel' and method 'onViewClicked'");
    target.ivAddParcel = Utils.castView(view, R.id.iv_add_parcel, "field 'ivAddParcel'", ImageView.class);
    viewIvAddParcel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove_parcel, "field 'ivRemoveParcel' and method 'onViewClicked'");
    target.ivRemoveParcel = Utils.castView(view, R.id.iv_remove_parcel, "field 'ivRemoveParcel'", ImageView.class);
    viewIvRemoveParcel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", ShapTextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Five parallel parcel rows follow, one for each suffix One to Five. Each row has a container
    // layout, a type spinner, a category spinner, an item-name field and a quantity field.
    target.viewOne = Utils.findRequiredView(source, R.id.add_parcel_one_layout, "field 'viewOne'");
    target.viewTwo = Utils.findRequiredView(source, R.id.add_parcel_two_layout, "field 'viewTwo'");
    target.viewThree = Utils.findRequiredView(source, R.id.add_parcel_three_layout, "field 'viewThree'");
    target.viewFour = Utils.findRequiredView(source, R.id.add_parcel_four_layout, "field 'viewFour'");
    target.viewFive = Utils.findRequiredView(source, R.id.add_parcel_five_layout, "field 'viewFive'");
    target.spinnerOne = Utils.findRequiredViewAsType(source, R.id.spinner_select_type_one, "field 'spinnerOne'", Spinner.class);
    target.spinnerTwo = Utils.findRequiredViewAsType(source, R.id.spinner_select_type_two, "field 'spinnerTwo'", Spinner.class);
    target.spinnerThree = Utils.findRequiredViewAsType(source, R.id.spinner_select_type_three, "field 'spinnerThree'", Spinner.class);
    target.spinnerFour = Utils.findRequiredViewAsType(source, R.id.spinner_select_type_four, "field 'spinnerFour'", Spinner.class);
    target.spinnerFive = Utils.findRequiredViewAsType(source, R.id.spinner_select_type_five, "field 'spinnerFive'", Spinner.class);
    target.spinnerCategoryOne = Utils.findRequiredViewAsType(source, R.id.spinner_select_category_one, "field 'spinnerCategoryOne'", Spinner.class);
    target.spinnerCategoryTwo = Utils.findRequiredViewAsType(source, R.id.spinner_select_category_two, "field 'spinnerCategoryTwo'", Spinner.class);
    target.spinnerCategoryThree = Utils.findRequiredViewAsType(source, R.id.spinner_select_category_three, "field 'spinnerCategoryThree'", Spinner.class);
    target.spinnerCategoryFour = Utils.findRequiredViewAsType(source, R.id.spinner_select_category_four, "field 'spinnerCategoryFour'", Spinner.class);
    target.spinnerCategoryFive = Utils.findRequiredViewAsType(source, R.id.spinner_select_category_five, "field 'spinnerCategoryFive'", Spinner.class);
    target.etItemNameOne = Utils.findRequiredViewAsType(source, R.id.et_item_name_one, "field 'etItemNameOne'", EditText.class);
    target.etItemNameTwo = Utils.findRequiredViewAsType(source, R.id.et_item_name_two, "field 'etItemNameTwo'", EditText.class);
    target.etItemNameThree = Utils.findRequiredViewAsType(source, R.id.et_item_name_three, "field 'etItemNameThree'", EditText.class);
    target.etItemNameFour = Utils.findRequiredViewAsType(source, R.id.et_item_name_four, "field 'etItemNameFour'", EditText.class);
    target.etItemNameFive = Utils.findRequiredViewAsType(source, R.id.et_item_name_five, "field 'etItemNameFive'", EditText.class);
    target.etQuantityOne = Utils.findRequiredViewAsType(source, R.id.et_quantity_one, "field 'etQuantityOne'", EditText.class);
    target.etQuantityTwo = Utils.findRequiredViewAsType(source, R.id.et_quantity_two, "field 'etQuantityTwo'", EditText.class);
    target.etQuantityThree = Utils.findRequiredViewAsType(source, R.id.et_quantity_three, "field 'etQuantityThree'", EditText.class);
    target.etQuantityFour = Utils.findRequiredViewAsType(source, R.id.et_quantity_four, "field 'etQuantityFour'", EditText.class);
    target.etQuantityFive = Utils.findRequiredViewAsType(source, R.id.et_quantity_five, "field 'etQuantityFive'", EditText.class);
    // Invoice controls: a switch, the layout it belongs to and the amount field.
    target.invoiceSwitch = Utils.findRequiredViewAsType(source, R.id.switch_add_invoice_amount, "field 'invoiceSwitch'", Switch.class);
    target.invoiceAmountLayout = Utils.findRequiredView(source, R.id.view_invoice_amount, "field 'invoiceAmountLayout'");
    target.etInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.et_invoice_amount, "field 'etInvoiceAmount'", EditText.class);
  }

  @Override
  public void unbind() {
    AddParcelActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the layout's views.
    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.ivAddParcel = null;
    target.ivRemoveParcel = null;
    target.tvSubmit = null;
    target.viewOne = null;
    target.viewTwo = null;
    target.viewThree = null;
    target.viewFour = null;
    target.viewFive = null;
    target.spinnerOne = null;
    target.spinnerTwo = null;
    target.spinnerThree = null;
    target.spinnerFour = null;
    target.spinnerFive = null;
    target.spinnerCategoryOne = null;
    target.spinnerCategoryTwo = null;
    target.spinnerCategoryThree = null;
    target.spinnerCategoryFour = null;
    target.spinnerCategoryFive = null;
    target.etItemNameOne = null;
    target.etItemNameTwo = null;
    target.etItemNameThree = null;
    target.etItemNameFour = null;
    target.etItemNameFive = null;
    target.etQuantityOne = null;
    target.etQuantityTwo = null;
    target.etQuantityThree = null;
    target.etQuantityFour = null;
    target.etQuantityFive = null;
    target.invoiceSwitch = null;
    target.invoiceAmountLayout = null;
    target.etInvoiceAmount = null;

    // Listeners are removed because each anonymous listener holds the activity. If they stayed,
    // the views would keep the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvAddParcel.setOnClickListener(null);
    viewIvAddParcel = null;
    viewIvRemoveParcel.setOnClickListener(null);
    viewIvRemoveParcel = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
