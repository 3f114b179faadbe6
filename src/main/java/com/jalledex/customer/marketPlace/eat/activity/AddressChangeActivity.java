/*
 * Edits and returns the delivery address. onCreate parses the starting coordinates from the intent
 * and fills the form from SharedPref. The location field opens the Places autocomplete screen, and
 * onActivityResult takes the picked place's coordinates and reverse-geocodes them into the city,
 * street, building, postal code and state fields. Continue runs saveAddress, which checks the
 * form, writes the parts and the location text back to SharedPref and hands the coordinates to the
 * caller. The lat and lng fields carry the coordinates across these steps.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.DialogUtils;
import com.jalledex.customer.model.CurrentAddress;
import com.jalledex.customer.utils.SharedPref;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The delivery-address form of the checkout. It starts from the stored address and the
 * "address_lat"/"address_long" Strings it is given; the location field picks a new place and
 * fills the parts from the geocoder. Continue stores the address and returns RESULT_OK with
 * "address_lat"/"address_long" as doubles.
 */
public class AddressChangeActivity extends BaseMarketPlaceFcmActivity {

    /**
     * Matched in onActivityResult, so only the autocomplete screen's result updates the location.
     */
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.tv_location)
    TextView etLocation;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_city_name)
    EditText etCityName;
    @BindView(R.id.tv_locality)
    TextView tvLocality;
    @BindView(R.id.et_loclity_address)
    EditText etLoclityAddress;
    @BindView(R.id.tv_building_name)
    TextView tvBuildingName;
    @BindView(R.id.et_building_name)
    EditText etBuildingName;
    @BindView(R.id.tv_postal_code)
    TextView tvPostalCode;
    @BindView(R.id.et_postal_code)
    EditText etPostalCode;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.et_state)
    EditText etState;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_contact_no)
    TextView tvContactNo;
    @BindView(R.id.et_contact_no)
    EditText etContactNo;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.rl_continue)
    RelativeLayout rlContinue;
    SharedPref pref;
    /**
     * These start as the caller's coordinates and change only when a place is picked; saveAddress
     * treats 0 and 0 together as no location chosen.
     */
    double lat, lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_change);
        ButterKnife.bind(this);
        pref = new SharedPref();
        tvTitle.setText("Delivery Address");
        // Both extras must be numeric Strings, because parseDouble throws on null or on text such
        // as "", so a caller that leaves out either one stops the screen here.
        lat = Double.parseDouble(getIntent().getStringExtra("address_lat"));
        lng = Double.parseDouble(getIntent().getStringExtra("address_long"));
        // The location line and the address parts come from separate stored values, so the parts
        // stay blank when no complete address object is stored, while the line may still show
        // text.
        etLocation.setText(pref.getCurrentAddress());
        CurrentAddress address = pref.getCompleteAddressObject();
        if (address != null) {
            etCityName.setText(address.getCity());
            etLoclityAddress.setText(address.getStreet());
            etBuildingName.setText(address.getBuildingName());
            etPostalCode.setText(address.getPostalCode());
            etState.setText(address.getState());
        }
        etName.setText(pref.getCustomerName());
        etContactNo.setText(pref.getContactNumber());
    }

    @OnClick({R.id.iv_back, R.id.tv_continue, R.id.tv_location, R.id.rl_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_location:
                // onActivityResult reads LAT_LNG and ADDRESS from the returned Place, so both must
                // stay in this list.
                List<Place.Field> fields = Arrays.asList(Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.NAME);
                Intent autocompleteIntent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(this);
                startActivityForResult(autocompleteIntent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                break;
            // Both continue views run the same checks and save.
            case R.id.tv_continue:
            case R.id.rl_continue:
                saveAddress();
                break;
        }
    }

    private void saveAddress() {
        // A location counts as chosen only when the text is not blank and the coordinates are not
        // both zero. For example, extras of "0" and "0" with a stored address line still stop here
        // until a place is picked, while 0 and 3.4 passes.
        if (etLocation.getText().toString().trim().isEmpty() || (lat == 0 && lng == 0)) {
            DialogUtils.showOkDialog(this, "Please select delivery location");
            return;
        }
        // Building name is the only required part; street, city, state and postal code may be
        // saved empty.
        if (etBuildingName.getText().toString().trim().isEmpty()) {
            DialogUtils.showOkDialog(this, "Please enter building name");
            return;
        }
        CurrentAddress address = new CurrentAddress();
        address.setBuildingName(etBuildingName.getText().toString().trim());
        address.setStreet(etLoclityAddress.getText().toString().trim());
        address.setCity(etCityName.getText().toString().trim());
        address.setState(etState.getText().toString().trim());
        address.setPostalCode(etPostalCode.getText().toString().trim());
        // The parts are stored trimmed, while the location line is stored as it stands, untrimmed.
        pref.storeCompleteAddress(address);
        pref.setCurrentAddress(etLocation.getText().toString());

        // The coordinates go back as doubles although they arrived as Strings, so the caller must
        // read them with getDoubleExtra.
        Intent intent = new Intent();
        intent.putExtra("address_lat", lat);
        intent.putExtra("address_long", lng);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A picked place replaces the location and the address parts the geocoder knows for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the coordinates and all fields unchanged.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE && resultCode == RESULT_OK) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            lat = place.getLatLng().latitude;
            lng = place.getLatLng().longitude;
            etLocation.setText(place.getAddress());
            try {
                // Asks for at most one result. The coordinates and location line are already
                // replaced by this point, so when geocoding throws or finds nothing, the old parts
                // stay beside the new location.
                List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(lat, lng, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    etCityName.setText(address.getLocality());
                    etLoclityAddress.setText(address.getThoroughfare());
                    // The feature name fills the building name, so a non-empty feature name passes
                    // the building check in saveAddress without any typing.
                    etBuildingName.setText(address.getFeatureName());
                    etPostalCode.setText(address.getPostalCode());
                    etState.setText(address.getAdminArea());
                }
            } catch (IOException e) {
                Log.e("AddressChange", e.toString());
            }
        }
    }
}
