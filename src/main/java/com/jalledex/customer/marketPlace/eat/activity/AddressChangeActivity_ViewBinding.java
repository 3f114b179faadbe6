/*
 * Connects AddressChangeActivity's view fields to the views in its layout and sends clicks to the
 * activity. The constructor looks up each view by resource id and stores it in the matching
 * activity field. For the back icon, the continue text, the location text and the continue row, it
 * also installs a debounced listener that calls onViewClicked. unbind undoes this once: it nulls
 * the activity fields and detaches those four listeners, and a second call throws.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

public class AddressChangeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null and uses that null to detect a
   * repeat call.
   */
  private AddressChangeActivity target;

  /**
   * Kept only so unbind can remove the listener installed on the back icon; the other three view
   * fields below serve the same purpose for their views.
   */
  private View viewIvBack;

  private View viewTvContinue;

  private View viewTvLocation;

  private View viewRlContinue;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity layout. The content view must already be set when this runs.
   */
  public AddressChangeActivity_ViewBinding(AddressChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressChangeActivity_ViewBinding(AddressChangeActivity target, View source) {
    this.target = target;

    // Bind views with their respective resource IDs
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

    View view;
    // findRequiredView throws when the id is absent from source, and its message uses the quoted
    // description. castView then checks the widget type, so a layout that changes a widget's type
    // fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Every clickable view forwards to the same onViewClicked, which has to tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    viewTvContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // The tv_location view is checked as a TextView, so the layout may use any TextView subclass
    // for it, an EditText included.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'etLocation' and method 'onViewClicked'");
    target.etLocation = Utils.castView(view, R.id.tv_location, "field 'etLocation'", TextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Views from here on are only looked up and type-checked. They get no listener, so unbind has
    // nothing to detach for them.
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etCityName = Utils.findRequiredViewAsType(source, R.id.et_city_name, "field 'etCityName'", EditText.class);
    target.tvLocality = Utils.findRequiredViewAsType(source, R.id.tv_locality, "field 'tvLocality'", TextView.class);
    target.etLoclityAddress = Utils.findRequiredViewAsType(source, R.id.et_loclity_address, "field 'etLoclityAddress'", EditText.class);
    target.tvBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tvBuildingName'", TextView.class);
    target.etBuildingName = Utils.findRequiredViewAsType(source, R.id.et_building_name, "field 'etBuildingName'", EditText.class);
    target.tvPostalCode = Utils.findRequiredViewAsType(source, R.id.tv_postal_code, "field 'tvPostalCode'", TextView.class);
    target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'etPostalCode'", EditText.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvContactNo = Utils.findRequiredViewAsType(source, R.id.tv_contact_no, "field 'tvContactNo'", TextView.class);
    target.etContactNo = Utils.findRequiredViewAsType(source, R.id.et_contact_no, "field 'etContactNo'", EditText.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);

    view = Utils.findRequiredView(source, R.id.rl_continue, "field 'rlContinue' and method 'onViewClicked'");
    target.rlContinue = Utils.castView(view, R.id.rl_continue, "field 'rlContinue'", RelativeLayout.class);
    viewRlContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });


  }

  @Override
  public void unbind() {
    AddressChangeActivity target = this.target;
    // A second unbind fails fast instead of calling methods on view fields that were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views, so the view tree is not
    // held after unbinding.
    target.tvTitle = null;
    target.ivBack = null;
    target.tvContinue = null;
    target.etLocation = null;
    target.rlLocation = null;
    target.tvCity = null;
    target.etCityName = null;
    target.tvLocality = null;
    target.etLoclityAddress = null;
    target.tvBuildingName = null;
    target.etBuildingName = null;
    target.tvPostalCode = null;
    target.etPostalCode = null;
    target.tvState = null;
    target.etState = null;
    target.tvName = null;
    target.etName = null;
    target.tvContactNo = null;
    target.etContactNo = null;
    target.llDetails = null;
    target.scrollView = null;
    target.rlContinue = null;

    // The listeners are anonymous classes that capture target. Removing them keeps these views
    // from holding the activity and from calling onViewClicked after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewRlContinue.setOnClickListener(null);
    viewRlContinue = null;
  }
}
