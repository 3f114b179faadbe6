/*
 * Lets the user choose a drop-off once a pickup place has been picked, offering place search, a
 * map, and lists of saved, custom and hub addresses. onCreate binds the views, then init reads
 * whichever pickup PlaceModel extra arrived, stores it in the shared LocationDao and, for most
 * sources, starts a what3words lookup whose result fills the pickup texts through setDataOnViews.
 * onResume checks once a second until that lookup is done, then loads the custom, hub and saved
 * lists over Retrofit; a non-empty successful response rebuilds the shared addressList and hands
 * it to its adapter. Tapping a row opens DeliveryTypeActivity with that row as an extra, while a
 * bottom sheet adds or edits custom addresses and looks up their own what3words label before
 * saving.
 */
package com.jalledex.customer.newDeliveryFLow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalledex.customer.R;
import com.jalledex.customer.JalledexApplication;
import com.jalledex.customer.activity.GuestDemoActivity;
import com.jalledex.customer.jsonResponse.CommonRes;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestEstimatedVehicleFare.RequestEstimatedFare;
import com.jalledex.customer.model.addressResDto.AllAddressRes;
import com.jalledex.customer.model.hubAddress.HubAddressInitRes;
import com.jalledex.customer.model.responseAcrossCity.ResponseAcrossCity;
import com.jalledex.customer.model.responseAcrossCity.ResponseCities;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.newDeliveryFLow.adapter.CustomAddressAdapter;
import com.jalledex.customer.newDeliveryFLow.adapter.SaveAddressAdapter;
import com.jalledex.customer.newDeliveryFLow.adapter.ShapHubAddressAdapter;
import com.jalledex.customer.newDeliveryFLow.interfaces.CustomAddressSelectedListener;
import com.jalledex.customer.newDeliveryFLow.interfaces.DeleteCustomAddress;
import com.jalledex.customer.newDeliveryFLow.interfaces.EditAddressListener;
import com.jalledex.customer.newDeliveryFLow.interfaces.EditCustomAddressListener;
import com.jalledex.customer.newDeliveryFLow.interfaces.SavedPlacesSelectListener;
import com.jalledex.customer.newDeliveryFLow.interfaces.ShapHubAddressSelectedListener;
import com.jalledex.customer.newDeliveryFLow.model.Address.AddUpdateAddInitRes;
import com.jalledex.customer.newDeliveryFLow.model.Address.AddUpdateAddressReq;
import com.jalledex.customer.newDeliveryFLow.model.customAddressList.CustomAddressInitRes;
import com.jalledex.customer.newDeliveryFLow.model.customAddressList.CustomAddressRes;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.jalledex.customer.utils.autoplace.PlaceModel;
import com.jalledex.customer.utils.autoplace.SearchPlaceActivity;
import com.jalledex.customer.view.ShapTextViewBold;
import com.what3words.javawrapper.request.Coordinates;
import com.what3words.javawrapper.response.ConvertTo3WA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the listener for all three list adapters (row taps, custom edit and delete) as well as
 * the hub row tap, so the adapters call back into this activity rather than starting screens
 * themselves.
 */
public class SelectDropOffActivity extends BaseMarketPlaceFcmActivity implements SavedPlacesSelectListener, EditAddressListener, DeleteCustomAddress, EditCustomAddressListener, CustomAddressSelectedListener, ShapHubAddressSelectedListener {

    /**
     * Sent as "is_from_pickup_or_drop_off" when the pickup row is tapped, so
     * SelectPickupDropOffActivity knows it was opened from this screen.
     */
    public final int PICKUP_FROM_DROPOFF = 10;
    public final int PICKUP_FROM_DROPOFF_FOR_CUSTOM = 101;
    /**
     * Sent as "is_from_pickup_or_drop_off" to the search, map and DeliveryTypeActivity screens,
     * and passed to SaveAddressAdapter's constructor.
     */
    public final int IS_FROM = 2;
    /**
     * Handed to the hub and custom adapters' constructors; its meaning lies in those adapters.
     */
    public final int IS_FOR_DELETE = 200;
    @BindView(R.id.tv_no_response)
    ShapTextViewBold tvNoResponse;
    @BindView(R.id.tv_edit_address)
    TextViewJalleDex tvCustomAddress;
    @BindView(R.id.tv_home)
    TextViewJalleDex tvHome;
    @BindView(R.id.tv_work)
    TextViewJalleDex tvWork;
    @BindView(R.id.tv_others)
    TextViewJalleDex tvOthers;
    /**
     * This and tvPickupW3W are the two texts the onResume check waits on before the address lists
     * are loaded.
     */
    @BindView(R.id.tv_pickcup_address)
    ShapTextView tvShowPickUpAddress;
    @BindView(R.id.tv_address_dp1)
    ShapTextView tvShowDropOffOne;
    @BindView(R.id.tv_w3w_address_dp1)
    ShapTextView tvShowDropOffOneW3w;
    @BindView(R.id.iv_dropOffOne_loc)
    ImageView ivDropOne;
    @BindView(R.id.tv_select_dropOff_location)
    TextViewJalleDex tvSelectDropoff;
    @BindView(R.id.ll_dp1)
    LinearLayout llDropOffOne;
    @BindView(R.id.ll_line_view_dp1)
    LinearLayout llViewLineDropOffOne;
    @BindView(R.id.iv_pickup_loc)
    ImageView ivPickup;
    @BindView(R.id.ll_pickup)
    LinearLayout llPickup;
    /**
     * Shown while a pickup extra is being resolved; setDataOnViews hides it again once the pickup
     * address is on screen.
     */
    @BindView(R.id.view_overlay)
    View viewOverlay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_save_address)
    RecyclerView rvSaveAddress;
    @BindView(R.id.rv_custom_save_address)
    RecyclerView rvCustomAddress;
    @BindView(R.id.rv_shaphub_address)
    RecyclerView rvShapHubAddress;
    @BindView(R.id.tv_saved_view_more)
    TextViewJalleDex tvSavedViewMore;
    @BindView(R.id.tv_shaphub_view_more)
    TextViewJalleDex tvShapHubViewMore;
    /**
     * Root of the add/edit custom address sheet; bottomSheetBehaviorEdit, set up in
     * setBottomEditAddressBar, controls it.
     */
    @BindView(R.id.bottom_alert_edit)
    ConstraintLayout bottomSheetEdit;
    @BindView(R.id.et_mobile_no)
    EditText etContactNo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_label)
    EditText etLabel;
    @BindView(R.id.et_landmark)
    EditText etLandmark;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_work)
    ImageView ivWork;
    @BindView(R.id.iv_others)
    ImageView ivOthers;
    @BindView(R.id.tv_save_new_address)
    TextViewJalleDex tvSaveAddress;
    @BindView(R.id.iv_cancel_edit)
    ImageView ivCancel;
    /**
     * Card that holds etLabel; it is visible only for the "others" label, and
     * validationsForCustomAddress requires and reads a label only while it is visible.
     */
    @BindView(R.id.cv_address)
    CardView cvEditAddress;
    @BindView(R.id.tv_map)
    TextViewJalleDex tvMap;
    @BindView(R.id.iv_custom_map)
    ImageView ivCustomMap;
    @BindView(R.id.tv_custom_view_more)
    TextViewJalleDex tvCustomViewMore;
    @BindView(R.id.rl_hub_locations)
    RelativeLayout rlHubLocations;
    @BindView(R.id.iv_shaphub_info)
    ImageView ivShapHubInfo;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.ll_dropoff_city)
    LinearLayout llDropOffCity;
    @BindView(R.id.spinner_dropoff_city)
    Spinner spinnerDropOffCity;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    @BindView(R.id.rl_others)
    RelativeLayout rlOthers;
    @BindView(R.id.tv_w3w_pickup_address)
    ShapTextView tvPickupW3W;
    /**
     * The three adapters all start out with the same empty addressList; later each gets its own
     * rebuilt list through setData.
     */
    SaveAddressAdapter saveAddressesAdapter;
    ShapHubAddressAdapter shapHubAddressAdapter;
    CustomAddressAdapter customAddressAdapter;
    Context mContext;
    /**
     * One reference reused by the saved, custom and hub callbacks; each successful non-empty
     * response points it at a freshly built list before giving it to its adapter.
     */
    ArrayList<PlaceModel> addressList;
    PlaceModel placeModel;
    /**
     * Despite the names, these hold the coordinates of the pickup place read from the intent; they
     * are copied into LocationDao as the pickup LatLng.
     */
    LatLng dropOffLatLng;
    double dropOffLat;
    double dropOffLon;
    WhiteProgressDialog progressDialog;
    /**
     * Built with the looper of the thread that creates the activity (the main thread), so the
     * runnable it posts may touch views; onPause removes anything still queued.
     */
    Handler handler = new Handler();
    /**
     * Process-wide store shared with the other delivery screens; this activity writes the pickup
     * fields and reads them back in setPickUpAddress.
     */
    LocationDao locationDao;
    BottomSheetBehavior bottomSheetBehaviorEdit;
    SharedPref sharedPref;
    /**
     * Full pickup address text from the incoming PlaceModel; setDataOnViews removes the what3words
     * label from it before showing it.
     */
    public String sSelectedAddress;
    /**
     * Address chosen for the custom-address sheet, set in onActivityResult and merged with its
     * what3words label in setDataOnViewsForCustomAddress.
     */
    public String sSelectedAddressForCustom = "";
    String sUsername, sMobile, sAddress;
    /**
     * Inputs of ConvertW3WCoordinateIntoAddress; they stay null until one of the pickup setters
     * copies coordinates into them.
     */
    Double forW3WLat = null, forW3WLon = null;
    String sW3WAddress = null;
    /**
     * True from onPreExecute to onPostExecute of the pickup lookup; the onResume check keeps
     * waiting only while this is true.
     */
    boolean isPickupW3WLoading;
    String sw3sforCustom = null;
    ArrayList<String> dropOffCityList;
    private static final String LABEL_HOME = "Home";
    private static final String LABEL_WORK = "Work";
    private static final String LABEL_OTHERS = "3";
    /**
     * Markup written on the worker thread by either lookup task and read back in its
     * onPostExecute; doInBackground does not return it.
     */
    String text = "";
    /**
     * State of the add/update request: label defaults to Home, addressId is sent only in update
     * mode, and sLandmark is filled during validation.
     */
    String label = "Home", addressId = "", sLandmark = "";
    /**
     * Coordinates of the custom address being added or edited, used for its what3words lookup and
     * sent in the request; inside this class the simple name Long refers to this field, not to
     * java.lang.Long.
     */
    Double Lat, Long;
    /**
     * isForUpdateAddress decides whether addressId is sent; each of the other three flags, while
     * true, limits its list to a two-row preview, and a "view more" tap sets it to false.
     */
    boolean isForUpdateAddress, isForCustomAddress = true, isForSavedAddress = true, isForShapHubAddress = true;
    /**
     * Request codes for the search and map screens opened from the custom sheet; onActivityResult
     * tells the two results apart by them.
     */
    private static final int SELECT_CUSTOM_DROPOFF_ADDRESS_FROM_SEARCH = 1001;
    private static final int SELECT_CUSTOM_DROPOFF_ADDRESS_FROM_MAP = 1002;
    CustomAddressRes customAddressRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_drop_off);
        ButterKnife.bind(this);
        // SharedPref must exist before init, because init reads its flags and the pickup setters
        // read the customer name and number from it.
        sharedPref = new SharedPref();
        init();
    }

    @Override
    protected void onResume() {
        // A guest gets no list requests: the dialog is dismissed, the no-response text replaces
        // the saved list, and the method returns before any polling starts.
        super.onResume();
        if (Util.isFromGuest(this)) {
            progressDialog.dismiss();
            tvNoResponse.setVisibility(View.VISIBLE);
            rvSaveAddress.setVisibility(View.GONE);
            return;
        }
        // Clears any check left from an earlier resume so that two copies of the runnable cannot
        // run side by side.
        handler.removeCallbacksAndMessages(null);
        // wait until the pickup address and its w3w address are shown, then load the lists
        handler.post(new Runnable() {

            @Override
            public void run() {

                // Both texts are filled by setDataOnViews once the w3w label is known. While the
                // pickup lookup runs and either is blank, this check shows the progress dialog and
                // runs again every 1000 ms. The three lists load once it is no longer waiting, and
                // their callbacks dismiss the dialog.
                if (isPickupW3WLoading && (TextUtils.isEmpty(tvShowPickUpAddress.getText().toString().trim()) || TextUtils.isEmpty(tvPickupW3W.getText().toString().trim()))) {

                    progressDialog.show();

                    handler.postDelayed(this, 1000);// 1000 milli second
                    // repeat of this thread
                    Log.e("Runnable", "false");
                } else {
                    Log.e("Runnable", "false");
                    // The three requests run at the same time and each shows the shared progress
                    // dialog; whichever callback arrives first dismisses it even if the others are
                    // still pending.
                    callCustomAddressListApi();
                    checkForHubUser();
                    callSaveAddressApi();
                }
            }
        });
    }

    private void init() {
        // locationDao and progressDialog are set up here before the intent readers run, since the
        // pickup setters write to LocationDao.
        mContext = this;
        addressList = new ArrayList<>();
        progressDialog = new WhiteProgressDialog(mContext, 0);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        locationDao = LocationDao.getInstance();

        Util.hideSoftKeyboard(SelectDropOffActivity.this);
        tvShowDropOffOneW3w.setVisibility(View.GONE);
        viewOverlay.setOnClickListener(null);
        tvShowDropOffOne.setClickable(false);
        llPickup.setClickable(true);
        llDropOffOne.setClickable(false);
        // Adds the watcher that rewrites the contact number field as the user types.
        etContactNo.addTextChangedListener(mTextEditorWatcher);
        setDataForCities();
        // Each reader checks one extra key and runs only when that key is present; each one
        // overwrites placeModel, so if several keys were present the last one applied wins in
        // LocationDao.
        getIntentDataFromSearchForPickup();
        getIntentDataFromMapForPickup();
        getIntentDataFromSavedAddForPickup();
        getIntentDataFromCustomAddForPickup();
        getIntentDataFromShapHubAddForPickup();
        // The adapters are built after the pickup handling, and all three receive the still-empty
        // addressList.
        setRecyclerView();
        setRecyclerViewForShapHubAddress();
        setRecyclerViewForCustomAddress();
        setBottomEditAddressBar();

    }

    /**
     * Shows the hub section and fetches hub addresses only when the user is a hub user on a hub
     * journey; a hub user on another journey leaves the section's visibility as the layout set it.
     */
    private void checkForHubUser() {
        if (sharedPref.isFromShapHubUser()) {
            if (sharedPref.isFromHubJourney()) {
                rlHubLocations.setVisibility(View.VISIBLE);
                rvShapHubAddress.setVisibility(View.VISIBLE);
                callShapHubAddressListApi();
            }
        } else {
            rlHubLocations.setVisibility(View.GONE);
            rvShapHubAddress.setVisibility(View.GONE);
        }
    }

    /**
     * The city picker appears only for journeys outside the city, and only then is the city list
     * requested.
     */
    private void setDataForCities() {
        if (sharedPref.isFromOutsideCity()) {
            llDropOffCity.setVisibility(View.VISIBLE);
            callCityListApi();
        } else {
            llDropOffCity.setVisibility(View.GONE);
        }
    }

    /**
     * Reads a pickup chosen through place search; the overlay covers the screen until the pickup
     * text has been filled.
     */
    private void getIntentDataFromSearchForPickup() {
        placeModel = getIntent().getParcelableExtra("placeModel");
        if (placeModel != null) {
            viewOverlay.setVisibility(View.VISIBLE);
            setAddressFromSearchPlace(placeModel);
        }

    }

    /**
     * Reads a pickup chosen on the map; that PlaceModel already carries its what3words label, so
     * no lookup is started.
     */
    private void getIntentDataFromMapForPickup() {
        placeModel = getIntent().getParcelableExtra("placeModelFromMap");
        if (placeModel != null) {
            viewOverlay.setVisibility(View.VISIBLE);
            setAddressFromMap(placeModel);
        }

    }

    /**
     * Reads a pickup taken from the saved-address list.
     */
    private void getIntentDataFromSavedAddForPickup() {
        placeModel = getIntent().getParcelableExtra("placeModelFromSavedAdd");
        if (placeModel != null) {
            viewOverlay.setVisibility(View.VISIBLE);
            setAddressFromSavedAddress(placeModel);
        }

    }

    /**
     * Reads a pickup taken from the custom-address list.
     */
    private void getIntentDataFromCustomAddForPickup() {
        placeModel = getIntent().getParcelableExtra("placeModelFromCustomAdd");
        if (placeModel != null) {
            viewOverlay.setVisibility(View.VISIBLE);
            setAddressFromCustomAddress(placeModel);
        }

    }

    /**
     * Reads a pickup taken from the hub list; this is the one path that leaves the hub pickup
     * fields filled.
     */
    private void getIntentDataFromShapHubAddForPickup() {
        placeModel = getIntent().getParcelableExtra("placeModelFromShapHubAdd");
        if (placeModel != null) {
            viewOverlay.setVisibility(View.VISIBLE);
            setAddressFromShapHubAddress(placeModel);
        }
    }

    /**
     * Sets the pickup from a hub row, storing both the general pickup fields and the hub-specific
     * ones plus the pickup flag; it skips addressNotSelectFromShapHub, which would clear the hub
     * fields it writes here.
     */
    private void setAddressFromShapHubAddress(PlaceModel placeModel) {
        forW3WLat = placeModel.getLat();
        forW3WLon = placeModel.getLon();
        sSelectedAddress = placeModel.getAddress();
        ivPickup.setImageResource(R.mipmap.ic_new_loc_circle);
        dropOffLat = placeModel.getLat();
        dropOffLon = placeModel.getLon();
        dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
        locationDao.setPickLatLng(dropOffLatLng);
        locationDao.setPickupName(placeModel.getName());
        locationDao.setPickupMobile(placeModel.getContactNo());
        locationDao.setPickupLandmark(placeModel.getLandmark());
        locationDao.setShapHubPickupName(placeModel.getName());
        locationDao.setShapHubPickupMobile(placeModel.getContactNo());
        locationDao.setShapHubPickupAddressId(placeModel.getHubAddressId());
        sharedPref.setValueForShapHubAddressForPickup(true);

        // The lookup runs in the background; its onPostExecute calls setDataOnViews, and until
        // then isPickupW3WLoading holds back the list loads in onResume.
        new ConvertW3WCoordinateIntoAddress().execute();
    }

    /**
     * Clears any earlier hub pickup first, then copies name, contact and landmark from the chosen
     * custom row.
     */
    private void setAddressFromCustomAddress(PlaceModel placeModel) {
        addressNotSelectFromShapHub();
        forW3WLat = placeModel.getLat();
        forW3WLon = placeModel.getLon();
        sSelectedAddress = placeModel.getAddress();
        ivPickup.setImageResource(R.mipmap.ic_new_loc_circle);
        dropOffLat = placeModel.getLat();
        dropOffLon = placeModel.getLon();
        dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
        locationDao.setPickLatLng(dropOffLatLng);
        locationDao.setPickupName(placeModel.getName());
        locationDao.setPickupMobile(placeModel.getContactNo());
        locationDao.setPickupLandmark(placeModel.getLandmark());

        new ConvertW3WCoordinateIntoAddress().execute();
    }

    /**
     * A searched place carries no contact details, so the pickup name and mobile come from the
     * user's own profile in SharedPref and the landmark is cleared.
     */
    private void setAddressFromSearchPlace(PlaceModel placeModel) {
        addressNotSelectFromShapHub();
        forW3WLat = placeModel.getLat();
        forW3WLon = placeModel.getLon();
        sSelectedAddress = placeModel.getAddress();
        ivPickup.setImageResource(R.mipmap.ic_new_loc_circle);
        dropOffLat = placeModel.getLat();
        dropOffLon = placeModel.getLon();
        locationDao.setPickupLandmark(null);
        locationDao.setPickupName(sharedPref.getCustomerName());
        dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
        locationDao.setPickLatLng(dropOffLatLng);
        locationDao.setPickupMobile(sharedPref.getContactNumber());

        new ConvertW3WCoordinateIntoAddress().execute();
    }

    /**
     * Uses the label the map screen already resolved and calls setDataOnViews directly, so
     * isPickupW3WLoading never becomes true and the lists load on the first check in onResume.
     */
    private void setAddressFromMap(PlaceModel placeModel) {
        addressNotSelectFromShapHub();
        forW3WLat = placeModel.getLat();
        forW3WLon = placeModel.getLon();
        locationDao.setPickupLandmark(null);
        sSelectedAddress = placeModel.getAddress();
        locationDao.setPickupAddressW3W(placeModel.getW3wAddress());
        ivPickup.setImageResource(R.mipmap.ic_new_loc_circle);
        dropOffLat = placeModel.getLat();
        dropOffLon = placeModel.getLon();
        locationDao.setPickupName(sharedPref.getCustomerName());
        dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
        locationDao.setPickLatLng(dropOffLatLng);
        locationDao.setPickupMobile(sharedPref.getContactNumber());

        setDataOnViews(placeModel.getW3wAddress());
    }

    /**
     * Name and contact come from the saved row, while the landmark is cleared.
     */
    private void setAddressFromSavedAddress(PlaceModel placeModel) {
        addressNotSelectFromShapHub();
        forW3WLat = placeModel.getLat();
        forW3WLon = placeModel.getLon();
        sSelectedAddress = placeModel.getAddress();
        ivPickup.setImageResource(R.mipmap.ic_new_loc_circle);
        dropOffLat = placeModel.getLat();
        dropOffLon = placeModel.getLon();
        locationDao.setPickupLandmark(null);
        dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
        locationDao.setPickLatLng(dropOffLatLng);
        locationDao.setPickupName(placeModel.getName());
        locationDao.setPickupMobile(placeModel.getContactNo());

        new ConvertW3WCoordinateIntoAddress().execute();
    }

    /**
     * Fills the pickup row from LocationDao, but only once both the pickup LatLng and its
     * what3words label are stored.
     */
    private void setPickUpAddress() {
        if (locationDao.getPickLatLng() != null && locationDao.getPickupAddressW3W() != null) {
            tvShowPickUpAddress.setText(locationDao.getPickupAddress());
            tvPickupW3W.setText(locationDao.getPickupAddressW3W());
            tvShowPickUpAddress.setClickable(false);
            llViewLineDropOffOne.setVisibility(View.VISIBLE);
            llDropOffOne.setVisibility(View.VISIBLE);
            tvShowDropOffOne.setVisibility(View.VISIBLE);
        }
    }

    private void setRecyclerView() {
        rvSaveAddress.setLayoutManager(new LinearLayoutManager(mContext));
        // All three adapters are given this activity as the listener for their row callbacks.
        saveAddressesAdapter = new SaveAddressAdapter(mContext, addressList, this, IS_FROM, this);
        rvSaveAddress.setAdapter(saveAddressesAdapter);
    }

    private void setRecyclerViewForShapHubAddress() {
        rvShapHubAddress.setLayoutManager(new LinearLayoutManager(mContext));
        shapHubAddressAdapter = new ShapHubAddressAdapter(mContext, addressList, this, IS_FOR_DELETE);
        rvShapHubAddress.setAdapter(shapHubAddressAdapter);
    }

    private void setRecyclerViewForCustomAddress() {
        rvCustomAddress.setLayoutManager(new LinearLayoutManager(mContext));
        customAddressAdapter = new CustomAddressAdapter(mContext, addressList, this, IS_FOR_DELETE, this, this);
        rvCustomAddress.setAdapter(customAddressAdapter);
    }

    /**
     * Checks the sheet's fields in order and stops at the first failure, putting the error on that
     * field; for example a mobile of "0170000000" has 10 characters and fails the 11-character
     * rule. It also stores the trimmed values in sUsername, sMobile, sAddress and sLandmark, which
     * the request then uses.
     */
    private boolean validationsForCustomAddress() {
        boolean isValid = false;
        sUsername = etName.getText().toString().trim();
        sMobile = etContactNo.getText().toString().trim();
        sAddress = tvCustomAddress.getText().toString().trim();
        sLandmark = etLandmark.getText().toString().trim();

        if (TextUtils.isEmpty(sUsername)) {
            etName.setError(getString(R.string.enter_name));
        } else if (TextUtils.isEmpty(sMobile)) {
            etContactNo.setError(getString(R.string.enter_contact));
        } else if (sMobile.length() < 11) {
            etContactNo.setError(getString(R.string.mobile_must_be_11_digit));
        } else if (TextUtils.isEmpty(sAddress)) {
            tvCustomAddress.setError(getString(R.string.enter_address));
        } else if (cvEditAddress.getVisibility() == View.VISIBLE && TextUtils.isEmpty(label = etLabel.getText().toString().trim())) {
            etLabel.setError(getString(R.string.enter_label));
        } else {
            isValid = true;
        }

        // The keyboard is hidden whether or not validation passed.
        Util.hideSoftKeyboard(SelectDropOffActivity.this, getCurrentFocus());
        return isValid;
    }

    @OnClick({R.id.tv_edit_address, R.id.iv_add_new_address, R.id.ll_pickup, R.id.tv_select_dropOff_location,
            R.id.iv_back, R.id.tv_map, R.id.tv_saved_view_more, R.id.tv_shaphub_view_more, R.id.iv_cancel_edit, R.id.tv_save_new_address, R.id.rl_home, R.id.rl_work, R.id.rl_others, R.id.iv_custom_map, R.id.tv_custom_view_more, R.id.iv_shaphub_info, R.id.rl_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_dropOff_location:
                Intent intent = new Intent(mContext, SearchPlaceActivity.class);
                intent.putExtra("is_from_pickup_or_drop_off", IS_FROM);
                startActivityWithAnim(intent);
                break;
            // Clears the stored pickup LatLng and label before going back to pickup selection, so
            // setPickUpAddress would not treat an old pickup as chosen; onBackPressed does the
            // same.
            case R.id.iv_back:
                locationDao.setPickLatLng(null);
                locationDao.setPickupAddressW3W(null);
                startActivityWithAnim(new Intent(mContext, SelectPickupActivity.class));
                break;
            case R.id.tv_map:
                Intent intentPickup = new Intent(mContext, MapAddressSelectActivity.class);
                intentPickup.putExtra("is_from_pickup_or_drop_off", IS_FROM);
                startActivityWithAnim(intentPickup);
                break;
            case R.id.iv_shaphub_info:
                DialogUtils.showOkDialogWithDismiss(mContext, getResources().getString(R.string.shaphub_info));
                break;
            // Reopens pickup selection and tells it the request came from the drop-off screen.
            case R.id.ll_pickup:
                Intent intent1 = new Intent(mContext, SelectPickupDropOffActivity.class);
                intent1.putExtra("is_from_pickup_or_drop_off", PICKUP_FROM_DROPOFF);
                intent1.putExtra("is_for_custom_address", 101);
                startActivityWithAnim(intent1);
                break;
            // With the flag false, the next saved-list response shows every row and hides "view
            // more"; nothing here sets it back to true, so later reloads such as onResume also
            // show every row.
            case R.id.tv_saved_view_more:
                isForSavedAddress = false;
                callSaveAddressApi();
                break;
            case R.id.tv_shaphub_view_more:
                progressDialog.show();
                isForShapHubAddress = false;
                callShapHubAddressListApi();
                break;
            case R.id.tv_custom_view_more:
                isForCustomAddress = false;
                callCustomAddressListApi();
                break;
            // Opens place search for a result; onActivityResult handles it under
            // SELECT_CUSTOM_DROPOFF_ADDRESS_FROM_SEARCH.
            case R.id.tv_edit_address:
                Intent intent2 = new Intent(mContext, SearchPlaceActivity.class);
                intent2.putExtra("isForPickup", 1);
                intent2.putExtra("is_from_pickup_or_drop_off", 50);
                startActivityForResult(intent2, SELECT_CUSTOM_DROPOFF_ADDRESS_FROM_SEARCH);
                break;
            // Opens the map for a result, which comes back under
            // SELECT_CUSTOM_DROPOFF_ADDRESS_FROM_MAP.
            case R.id.iv_custom_map:
                Intent iMap = new Intent(mContext, MapAddressSelectActivity.class);
                iMap.putExtra("is_from_pickup_or_drop_off", 50);
                startActivityForResult(iMap, SELECT_CUSTOM_DROPOFF_ADDRESS_FROM_MAP);
                break;
            // Guests go to the guest demo screen instead; signed-in users get an empty sheet in
            // add mode with the custom drop-off LatLng cleared.
            case R.id.iv_add_new_address:
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                } else {
                    isForUpdateAddress = false;
                    bottomSheetBehaviorEdit.setState(BottomSheetBehavior.STATE_EXPANDED);
                    etName.setText("");
                    etLandmark.setText("");
                    etContactNo.setText("");
                    tvCustomAddress.setText("");
                    tvCustomAddress.setHint("Address");
                    locationDao.setDropOffCustomLatLng(null);
                }
                break;
            case R.id.iv_cancel_edit:
                bottomSheetBehaviorEdit.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            // Sends the add or update request only when every field passes validation.
            case R.id.tv_save_new_address:
                if (validationsForCustomAddress()) {
                    callAddUpdateCustomAddressApi();
                }
                break;
            // Picks the Home label and hides the label card, so validation does not ask for a
            // typed label.
            case R.id.rl_home:
                label = LABEL_HOME;
                tvHome.setTextColor(ContextCompat.getColor(mContext, R.color.shap_text_color));
                tvWork.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                tvOthers.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                ivHome.setImageResource(R.mipmap.ic_dark_home);
                ivWork.setImageResource(R.mipmap.ic_light_office);
                ivOthers.setImageResource(R.mipmap.ic_light_others);
                cvEditAddress.setVisibility(View.GONE);
                break;
            case R.id.rl_work:
                label = LABEL_WORK;
                tvHome.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                tvWork.setTextColor(ContextCompat.getColor(mContext, R.color.shap_text_color));
                tvOthers.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                ivHome.setImageResource(R.mipmap.ic_light_home);
                ivWork.setImageResource(R.mipmap.ic_dark_office);
                ivOthers.setImageResource(R.mipmap.ic_light_others);
                cvEditAddress.setVisibility(View.GONE);
                break;
            // Leaves label unchanged here; because the card becomes visible, validation later
            // takes the label from etLabel.
            case R.id.rl_others:
                tvHome.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                tvWork.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                tvOthers.setTextColor(ContextCompat.getColor(mContext, R.color.shap_text_color));
                ivHome.setImageResource(R.mipmap.ic_light_home);
                ivWork.setImageResource(R.mipmap.ic_light_office);
                ivOthers.setImageResource(R.mipmap.ic_dark_others);
                cvEditAddress.setVisibility(View.VISIBLE);
                break;
            // Shows the what3words info dialog; its button opens the link from resources with
            // ACTION_VIEW, so a browser or other handler shows it.
            case R.id.rl_info:
                DialogUtils.showW3WDialogWithDismiss(mContext, getResources().getString(R.string.w3w_link), getResources().getString(R.string.w3w_message), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(getResources().getString(R.string.w3w_link)));
                        startActivity(intent1);
                    }
                });
                break;
        }
    }

    /**
     * Posts user_id and receiver to the saved-address endpoint; the local SharedPref hides the
     * field of the same name inside this method.
     */
    private void callSaveAddressApi() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        SharedPref sharedPref = new SharedPref();
        params.put("user_id", sharedPref.getUserId());
        params.put("receiver", 1);

        Call<AllAddressRes> call = ApiClient.getClient().create(ApiInterface.class).callSaveAddressApi(params);
        call.enqueue(new Callback<AllAddressRes>() {
            @Override
            public void onResponse(Call<AllAddressRes> call, Response<AllAddressRes> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The list is shown and the empty text hidden on every response, before the result
                // is checked.
                rvSaveAddress.setVisibility(View.VISIBLE);
                tvNoResponse.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    AllAddressRes allAddressRes = response.body();
                    if (allAddressRes.getStatus()) {
                        // An empty list or a false status leaves the adapter unchanged, so rows
                        // from an earlier load stay on screen.
                        if (allAddressRes.getAddressDetails().size() > 0) {
                            addressList = new ArrayList<>();
                            if (isForSavedAddress) {
                                // In preview mode with more than two rows only indices 0 and 1 are
                                // looked at; rows without coordinates are skipped, so a preview of
                                // 3 rows where row 1 lacks a longitude shows one row.
                                if (allAddressRes.getAddressDetails().size() > 2) {
                                    tvSavedViewMore.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < 2; i++) {
                                        if (allAddressRes.getAddressDetails().get(i).getLat() != null && allAddressRes.getAddressDetails().get(i).getLon() != null) {
                                            PlaceModel placeModel = new PlaceModel();
                                            placeModel.setPlaceId("1");   // placeId should not be 0
                                            placeModel.setAddress(allAddressRes.getAddressDetails().get(i).getAddress());
                                            placeModel.setContactNo(allAddressRes.getAddressDetails().get(i).getContact());
                                            placeModel.setName(allAddressRes.getAddressDetails().get(i).getUsername());
                                            // Saved coordinates arrive as strings and are parsed
                                            // into doubles here.
                                            placeModel.setLat(Double.parseDouble(allAddressRes.getAddressDetails().get(i).getLat()));
                                            placeModel.setLon(Double.parseDouble(allAddressRes.getAddressDetails().get(i).getLon()));
                                            placeModel.setLabel(allAddressRes.getAddressDetails().get(i).getLabel());
                                            addressList.add(placeModel);

                                        }
                                    }
                                } else {
                                    tvSavedViewMore.setVisibility(View.GONE);
                                    for (int i = 0; i < allAddressRes.getAddressDetails().size(); i++) {
                                        if (allAddressRes.getAddressDetails().get(i).getLat() != null && allAddressRes.getAddressDetails().get(i).getLon() != null) {
                                            PlaceModel placeModel = new PlaceModel();
                                            placeModel.setPlaceId("1");   // placeId should not be 0
                                            placeModel.setAddress(allAddressRes.getAddressDetails().get(i).getAddress());
                                            placeModel.setContactNo(allAddressRes.getAddressDetails().get(i).getContact());
                                            placeModel.setName(allAddressRes.getAddressDetails().get(i).getUsername());
                                            placeModel.setLat(Double.parseDouble(allAddressRes.getAddressDetails().get(i).getLat()));
                                            placeModel.setLon(Double.parseDouble(allAddressRes.getAddressDetails().get(i).getLon()));
                                            placeModel.setLabel(allAddressRes.getAddressDetails().get(i).getLabel());
                                            addressList.add(placeModel);

                                        }
                                    }
                                }
                            } else {
                                tvSavedViewMore.setVisibility(View.GONE);
                                for (int i = 0; i < allAddressRes.getAddressDetails().size(); i++) {
                                    if (allAddressRes.getAddressDetails().get(i).getLat() != null && allAddressRes.getAddressDetails().get(i).getLon() != null) {
                                        PlaceModel placeModel = new PlaceModel();
                                        placeModel.setPlaceId("1"); // placeId should not be 0
                                        placeModel.setAddress(allAddressRes.getAddressDetails().get(i).getAddress());
                                        placeModel.setContactNo(allAddressRes.getAddressDetails().get(i).getContact());
                                        placeModel.setName(allAddressRes.getAddressDetails().get(i).getUsername());
                                        placeModel.setLat(Double.parseDouble(allAddressRes.getAddressDetails().get(i).getLat()));
                                        placeModel.setLon(Double.parseDouble(allAddressRes.getAddressDetails().get(i).getLon()));
                                        placeModel.setLabel(allAddressRes.getAddressDetails().get(i).getLabel());
                                        addressList.add(placeModel);

                                    }
                                }
                            }

                            // Replaces the adapter's rows with the newly built list.
                            saveAddressesAdapter.setData(addressList);
                        }

                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Log.d("SavedAddressApi", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<AllAddressRes> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void callGuestLogin() {

        Intent intent1 = new Intent(this, GuestDemoActivity.class);
        startActivityWithAnim(intent1);

    }

    @Override
    public void onPlaceClick(PlaceModel item) {
        if (Util.isFromGuest(this)) {
            DialogUtils.showLoginDialog(
                    this,
                    false,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, LoginActivity.class);
                            i.putExtra("isFromGuest", true);
                            startActivity(i);
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
        } else {
            // Marks the first drop-off as not a hub address before DeliveryTypeActivity gets the
            // saved row.
            sharedPref.setValueForShapHubAddressForDropOff1(false);
            Intent intent = new Intent(this, DeliveryTypeActivity.class);
            intent.putExtra("is_from_pickup_or_drop_off", IS_FROM);
            intent.putExtra("placeModelFromSavedAdd", item);
            startActivityWithAnim(intent);

        }
    }

    @Override
    public void onShapHubAddressClick(PlaceModel item) {
        sharedPref.setValueForShapHubAddressForDropOff1(true);
        Intent intent = new Intent(this, DeliveryTypeActivity.class);
        intent.putExtra("is_from_pickup_or_drop_off", IS_FROM);
        intent.putExtra("placeModelFromShapHubAdd", item);
        startActivityWithAnim(intent);
    }

    /**
     * Looks up the pickup's what3words label; onPreExecute and onPostExecute run on the main
     * thread and doInBackground on a worker thread, and the result travels through the text field
     * rather than the return value.
     */
    class ConvertW3WCoordinateIntoAddress extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isPickupW3WLoading = true;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            isPickupW3WLoading = false;
            // Html.fromHtml turns the markup into a styled Spanned, and String.valueOf keeps only
            // its plain text, so words "one.two.three" become "/// one.two.three" and an empty
            // text gives "".
            sW3WAddress = String.valueOf(Html.fromHtml(text));

            tvPickupW3W.setText(sW3WAddress);

            setDataOnViews(sW3WAddress);
        }

        @Override
        protected String doInBackground(String... strings) {
            text = "";
            try {
                Coordinates coordinates = new Coordinates(forW3WLat, forW3WLon);
                // execute() carries out the request synchronously on the worker thread, which is
                // why it sits in doInBackground.
                ConvertTo3WA words = JalledexApplication.w3wApi.convertTo3wa(coordinates).execute();
                Log.e("words", words + "");
                if (words != null && words.getWords() != null) {
                    // text is shared with ConvertW3WCoordinateIntoAddressForCustom. It is cleared
                    // above, so a failed lookup (the wrapper then returns no words) leaves it
                    // empty. For the words "one.two.three" it becomes a red "/// " followed by the
                    // words in black.
                    text = "<font color=#ff0000>" + "/// " + "</font>" + "<font color=#000>" + words.getWords() + "</font>";
                }
            } catch (Exception e) {
                // On an error text stays as it was cleared, so onPostExecute shows an empty label.
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Same lookup for the custom-address sheet, using Lat and Long; it has no onPreExecute, so it
     * leaves isPickupW3WLoading alone.
     */
    class ConvertW3WCoordinateIntoAddressForCustom extends AsyncTask<String, Void, String> {

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            sw3sforCustom = String.valueOf(Html.fromHtml(text));
            // Passes the plain-text label on to be merged into the custom address text.
            setDataOnViewsForCustomAddress(sw3sforCustom);
        }

        @Override
        protected String doInBackground(String... strings) {
            text = "";
            try {
                Coordinates coordinates = new Coordinates(Lat, Long);
                ConvertTo3WA words = JalledexApplication.w3wApi.convertTo3wa(coordinates).execute();
                Log.e("words", words + "");
                if (words != null && words.getWords() != null) {
                    text = "<font color=#ff0000>" + "/// " + "</font>" + "<font color=#000>" + words.getWords() + "</font>";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Stores the label as both the general and the hub pickup label, then removes it from the
     * address. For example "12 Main Road /// one.two.three" with label "/// one.two.three" shows
     * "12 Main Road". An empty label also takes the first branch, since any string contains "" and
     * replacing "" changes nothing.
     */
    private void setDataOnViews(String w3wAddress) {
        tvPickupW3W.setText(w3wAddress);
        locationDao.setPickupAddressW3W(w3wAddress);
        locationDao.setShapHubPickupAddressW3W(w3wAddress);
        if (sSelectedAddress.contains(w3wAddress)) {
            String address = sSelectedAddress.replace(w3wAddress, "");
            address = address.trim();
            tvShowPickUpAddress.setText(address);
            locationDao.setPickupAddress(address);
            locationDao.setShapHubPickupAddress(address);
            llViewLineDropOffOne.setVisibility(View.VISIBLE);
            llDropOffOne.setVisibility(View.VISIBLE);
            tvShowDropOffOne.setVisibility(View.VISIBLE);
            // Both branches reveal the drop-off row in the same way and hide the overlay; the 40
            // passed to setMinHeight is in pixels.
            tvShowDropOffOne.setHint(getResources().getString(R.string.drop_off_at));
            tvShowDropOffOne.setTextSize(18f);
            tvShowDropOffOne.setMinHeight(40);
            tvShowDropOffOne.setHintTextColor(mContext.getResources().getColor(R.color.white));
            viewOverlay.setVisibility(View.GONE);
        } else {
            locationDao.setPickupAddress(sSelectedAddress);
            locationDao.setShapHubPickupAddress(sSelectedAddress);
            tvShowPickUpAddress.setText(sSelectedAddress);
            llViewLineDropOffOne.setVisibility(View.VISIBLE);
            llDropOffOne.setVisibility(View.VISIBLE);
            tvShowDropOffOne.setVisibility(View.VISIBLE);
            tvShowDropOffOne.setHint(getResources().getString(R.string.drop_off_at));
            tvShowDropOffOne.setTextSize(18f);
            tvShowDropOffOne.setMinHeight(40);
            tvShowDropOffOne.setHintTextColor(mContext.getResources().getColor(R.color.white));
            viewOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        locationDao.setPickLatLng(null);
        locationDao.setPickupAddressW3W(null);
        startActivityWithAnim(new Intent(mContext, SelectPickupActivity.class));
    }

    @Override
    protected void onPause() {
        // Stops the pending onResume check so it does not run while the screen is in the
        // background; onResume posts a new one.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing so it does not outlive the activity's window.
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onEditSavedAddress(PlaceModel allAddressRes) {
    }

    @Override
    public void onEditCustomAddress(PlaceModel allAddressRes) {
        isForUpdateAddress = true;
        bottomSheetBehaviorEdit.setState(BottomSheetBehavior.STATE_EXPANDED);
        etName.setText(allAddressRes.getName());
        etContactNo.setText(allAddressRes.getContactNo());
        tvCustomAddress.setText(allAddressRes.getAddress());
        etLandmark.setText(allAddressRes.getLandmark());
        addressId = allAddressRes.getAddressId();
        Lat = allAddressRes.getLat();
        Long = allAddressRes.getLon();
        LatLng latLng = new LatLng(allAddressRes.getLat(), allAddressRes.getLon());

        locationDao.setDropOffCustomLatLng(latLng);
        getLabel(allAddressRes);
    }

    @Override
    public void OnDeleteCustomAddress(int index, String s) {
        callDeleteCustomAddressApi(index, s);
    }

    /**
     * A peek height of 0 makes the collapsed sheet invisible.
     */
    private void setBottomEditAddressBar() {
        bottomSheetBehaviorEdit = BottomSheetBehavior.from(bottomSheetEdit);
        bottomSheetBehaviorEdit.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehaviorEdit.setPeekHeight(0);

        bottomSheetBehaviorEdit.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                // A drag snaps the sheet back to expanded, so it closes only through
                // iv_cancel_edit or a successful save, and collapsing re-applies the zero peek
                // height.
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            bottomSheetBehaviorEdit.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        bottomSheetBehaviorEdit.setPeekHeight(0);
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    // get all custom addresses
    private void callCustomAddressListApi() {
        progressDialog.show();

        Map<String, Object> params = new HashMap<>();
        // Only the user id is sent; the response gives Double coordinates, an address id and a
        // landmark for each row.
        params.put("user_id", sharedPref.getUserId());

        retrofit2.Call<CustomAddressInitRes> call = ApiClient.getClient().create(ApiInterface.class).callCustomAddressListApi(params);
        call.enqueue(new Callback<CustomAddressInitRes>() {
            @Override
            public void onResponse(Call<CustomAddressInitRes> call, Response<CustomAddressInitRes> response) {
                if (response.isSuccessful()) {

                    progressDialog.dismiss();
                    CustomAddressInitRes customAddInitRes = response.body();

                    if (customAddInitRes.getStatus()) {
                        // An empty list or a false status leaves the adapter unchanged; the list
                        // is made visible only when rows exist.
                        if (customAddInitRes.getResponse().size() > 0) {
                            rvCustomAddress.setVisibility(View.VISIBLE);
                            addressList = new ArrayList<>();
                            if (isForCustomAddress) {

                                if (customAddInitRes.getResponse().size() > 2) {
                                    tvCustomViewMore.setVisibility(View.VISIBLE);
                                    // The preview looks only at indices 0 and 1 and skips rows
                                    // without coordinates, so it can show fewer than two rows.
                                    for (int i = 0; i < 2; i++) {
                                        if (customAddInitRes.getResponse().get(i).getLat() != null && customAddInitRes.getResponse().get(i).getLon() != null) {
                                            PlaceModel place = new PlaceModel();
                                            place.setPlaceId("1");   // placeId should not be 0 /// set only for refrence.
                                            place.setAddress(customAddInitRes.getResponse().get(i).getAddress());
                                            place.setContactNo(customAddInitRes.getResponse().get(i).getContactNumber());
                                            place.setName(customAddInitRes.getResponse().get(i).getName());
                                            place.setAddressId(customAddInitRes.getResponse().get(i).getAddressId());
                                            place.setLat(customAddInitRes.getResponse().get(i).getLat());
                                            place.setLon(customAddInitRes.getResponse().get(i).getLon());
                                            place.setLabel(customAddInitRes.getResponse().get(i).getLabel());
                                            place.setLandmark(customAddInitRes.getResponse().get(i).getLandmark());

                                            addressList.add(place);
                                        }
                                    }
                                } else {
                                    tvCustomViewMore.setVisibility(View.GONE);
                                    for (int i = 0; i < customAddInitRes.getResponse().size(); i++) {
                                        if (customAddInitRes.getResponse().get(i).getLat() != null && customAddInitRes.getResponse().get(i).getLon() != null) {
                                            PlaceModel place = new PlaceModel();
                                            place.setPlaceId("1");   // placeId should not be 0 /// set only for refrence.
                                            place.setAddress(customAddInitRes.getResponse().get(i).getAddress());
                                            place.setContactNo(customAddInitRes.getResponse().get(i).getContactNumber());
                                            place.setName(customAddInitRes.getResponse().get(i).getName());
                                            place.setAddressId(customAddInitRes.getResponse().get(i).getAddressId());
                                            place.setLat(customAddInitRes.getResponse().get(i).getLat());
                                            place.setLon(customAddInitRes.getResponse().get(i).getLon());
                                            place.setLabel(customAddInitRes.getResponse().get(i).getLabel());
                                            place.setLandmark(customAddInitRes.getResponse().get(i).getLandmark());

                                            addressList.add(place);
                                        }
                                    }
                                }
                            } else {
                                tvCustomViewMore.setVisibility(View.GONE);
                                for (int i = 0; i < customAddInitRes.getResponse().size(); i++) {
                                    if (customAddInitRes.getResponse().get(i).getLat() != null && customAddInitRes.getResponse().get(i).getLon() != null) {
                                        PlaceModel place = new PlaceModel();
                                        place.setPlaceId("1");   // placeId should not be 0 /// set only for refrence.
                                        place.setAddress(customAddInitRes.getResponse().get(i).getAddress());
                                        place.setContactNo(customAddInitRes.getResponse().get(i).getContactNumber());
                                        place.setName(customAddInitRes.getResponse().get(i).getName());
                                        place.setAddressId(customAddInitRes.getResponse().get(i).getAddressId());
                                        place.setLat(customAddInitRes.getResponse().get(i).getLat());
                                        place.setLon(customAddInitRes.getResponse().get(i).getLon());
                                        place.setLabel(customAddInitRes.getResponse().get(i).getLabel());
                                        place.setLandmark(customAddInitRes.getResponse().get(i).getLandmark());

                                        addressList.add(place);
                                    }
                                }
                            }
                            // Replaces the custom rows with the list just built.
                            customAddressAdapter.setData(addressList);
                        }

                    }
                } else {
                    progressDialog.dismiss();
                    Log.d("CustomAddressListApi", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<CustomAddressInitRes> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    // add or update custom address
    private void callAddUpdateCustomAddressApi() {
        // Builds the request from the sheet; sAddress and sLandmark come from
        // validationsForCustomAddress, while Lat and Long come from onActivityResult or
        // onEditCustomAddress.
        progressDialog.show();
        AddUpdateAddressReq req = new AddUpdateAddressReq();
        req.setUserId(Integer.valueOf(sharedPref.getUserId()));
        req.setContactNumber(etContactNo.getText().toString().trim());
        req.setAddress(sAddress);
        req.setLabel(label);
        req.setName(etName.getText().toString().trim());
        req.setLat(Lat);
        req.setLon(Long);
        req.setLandmark(sLandmark);

        // addressId is attached only in update mode; in add mode the request carries no id.
        if (isForUpdateAddress) {
            req.setAddressId(addressId);
        }

        Call<AddUpdateAddInitRes> call = ApiClient.getClient().create(ApiInterface.class).callAddUpdateAddress(req);
        call.enqueue(new Callback<AddUpdateAddInitRes>() {
            @Override
            public void onResponse(Call<AddUpdateAddInitRes> call, Response<AddUpdateAddInitRes> response) {
                if (response.isSuccessful()) {

                    progressDialog.dismiss();
                    AddUpdateAddInitRes allAddressRes = response.body();

                    // On success the sheet closes and the custom list is reloaded, which shows the
                    // progress dialog again until that reply.
                    if (allAddressRes.getStatus()) {
                        Toast.makeText(mContext, allAddressRes.getMessage(), Toast.LENGTH_SHORT).show();
                        bottomSheetBehaviorEdit.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        callCustomAddressListApi();

                    }
                } else {
                    progressDialog.dismiss();
                    Log.d("AddUpdateCustomAddress", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<AddUpdateAddInitRes> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    // delete custom address
    private void callDeleteCustomAddressApi(final int pos, String add_id) {
        // Sends only the address id; pos is not used in this method.
        progressDialog.show();

        Map<String, Object> params = new HashMap<>();
        params.put("address_id", add_id);

        Call<CommonRes> call = ApiClient.getClient().create(ApiInterface.class).callDeleteCustomAddressApi(params);
        call.enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                if (response.isSuccessful()) {

                    progressDialog.dismiss();
                    CommonRes commonRes = response.body();

                    if (commonRes.getStatus()) {
                        Toast.makeText(SelectDropOffActivity.this, commonRes.getMessage(), Toast.LENGTH_SHORT).show();

                        // addressList may hold the saved or hub list (every list callback
                        // reassigns it), so the custom rows are cleared and fetched again.
                        customAddressAdapter.setData(new ArrayList<PlaceModel>());
                        callCustomAddressListApi();

                    } else {
                        // When the server refuses the delete, its message is shown in an OK dialog
                        // and the list is left as it is.
                        DialogUtils.showOkDialogWithDismiss(mContext, commonRes.getMessage());
                    }
                } else {
                    progressDialog.dismiss();
                    Log.d("DeleteCustomAddress", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonRes> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_CUSTOM_DROPOFF_ADDRESS_FROM_SEARCH) {
            if (resultCode == RESULT_OK) {
                PlaceModel placeModel = data.getParcelableExtra("placeModel");
                sSelectedAddressForCustom = placeModel.getAddress();
                Lat = placeModel.getLat();
                Long = placeModel.getLon();


                // The lookup ends in setDataOnViewsForCustomAddress, which writes the merged
                // address into tvCustomAddress.
                new ConvertW3WCoordinateIntoAddressForCustom().execute();
            }
        } else if (requestCode == SELECT_CUSTOM_DROPOFF_ADDRESS_FROM_MAP) {

            if (resultCode == RESULT_OK) {
                PlaceModel placeModel = data.getParcelableExtra("placeModelFromMap");
                sSelectedAddressForCustom = placeModel.getAddress();
                Lat = placeModel.getLat();
                Long = placeModel.getLon();

                new ConvertW3WCoordinateIntoAddressForCustom().execute();
            }
        }
    }

    /**
     * Puts the label at the end of the address exactly once: "12 Main Road /// a.b.c" and "12 Main
     * Road" both become "12 Main Road /// a.b.c". Validation reads sAddress back from
     * tvCustomAddress, so the shown text is what gets saved.
     */
    private void setDataOnViewsForCustomAddress(String w3wAddress) {

        if (sSelectedAddressForCustom.contains(w3wAddress)) {
            String address = sSelectedAddressForCustom.replace(w3wAddress, "");
            address = address.trim();
            sAddress = address + " " + w3wAddress;
            tvCustomAddress.setText(address + " " + w3wAddress);
        } else {
            sAddress = sSelectedAddressForCustom + " " + w3wAddress;
            tvCustomAddress.setText(sSelectedAddressForCustom + " " + w3wAddress);
        }
    }

    /**
     * Matches Home and Work exactly, case included; any other label is shown in the card as typed,
     * and label itself is filled from etLabel during validation.
     */
    private void getLabel(PlaceModel allAddressRes) {
        if (allAddressRes.getLabel().equals(LABEL_HOME)) {
            label = LABEL_HOME;
            cvEditAddress.setVisibility(View.GONE);
            ivHome.setImageResource(R.mipmap.ic_dark_home);
            ivWork.setImageResource(R.mipmap.ic_light_office);
            ivOthers.setImageResource(R.mipmap.ic_light_others);
            tvHome.setTextColor(ContextCompat.getColor(mContext, R.color.shap_text_color));
            tvWork.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvOthers.setTextColor(ContextCompat.getColor(mContext, R.color.gray));

        } else if (allAddressRes.getLabel().equals(LABEL_WORK)) {
            label = LABEL_WORK;
            cvEditAddress.setVisibility(View.GONE);
            ivHome.setImageResource(R.mipmap.ic_light_home);
            ivWork.setImageResource(R.mipmap.ic_dark_office);
            ivOthers.setImageResource(R.mipmap.ic_light_others);
            tvHome.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvWork.setTextColor(ContextCompat.getColor(mContext, R.color.shap_text_color));
            tvOthers.setTextColor(ContextCompat.getColor(mContext, R.color.gray));

        } else {

            ivHome.setImageResource(R.mipmap.ic_light_home);
            ivWork.setImageResource(R.mipmap.ic_light_office);
            ivOthers.setImageResource(R.mipmap.ic_dark_others);
            cvEditAddress.setVisibility(View.VISIBLE);
            etLabel.setText(allAddressRes.getLabel());
            tvHome.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvWork.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvOthers.setTextColor(ContextCompat.getColor(mContext, R.color.shap_text_color));

        }
    }

    /**
     * Reacts to changes in the contact number field while its text has no letters.
     */
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The branch needs text with no letters, text that is not empty and count above zero,
            // so deletions skip it.
            if (!s.toString().matches(".*[a-zA-Z]+.*") && !s.toString().equalsIgnoreCase("") && count != 0) {
                if (s.toString().equalsIgnoreCase("0")) {
                    // A lone "0" is written back as "0" + s; setText fires this watcher again with
                    // the new text, which then goes down the other branch.
                    etContactNo.setText("0" + s);
                    etContactNo.setInputType(InputType.TYPE_CLASS_NUMBER);

                } else {
                    // Other digit input goes to Util.addZeroOnly together with this watcher and
                    // the field.
                    Util.addZeroOnly(mTextEditorWatcher, etContactNo, s);
                    etContactNo.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            } else {
                // Clearing the field still resets the input type to numeric.
                if (s.length() == 0) {
                    etContactNo.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            }
            Util.showLogE("login", s.length() + "====" + start + "====" + count + "===" + s.toString());
        }

        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Sends an empty RequestEstimatedFare body; a null body, a false status or a failure leave the
     * spinner without data.
     */
    private void callCityListApi() {
        RequestEstimatedFare requestBody = new RequestEstimatedFare();
        Call<ResponseAcrossCity> call = ApiClient.getClient().create(ApiInterface.class).getAcrossCityList(requestBody);
        call.enqueue(new Callback<ResponseAcrossCity>() {
            @Override
            public void onResponse(Call<ResponseAcrossCity> call, Response<ResponseAcrossCity> response) {
                ResponseAcrossCity resp = response.body();
                if (resp != null && resp.getStatus()) {

                    spinnerStates(resp.getResponse());

                }
            }

            @Override
            public void onFailure(Call<ResponseAcrossCity> call, Throwable t) {
            }
        });

    }

    /**
     * Fills the spinner with station city names in the order the server gave them.
     */
    private void spinnerStates(List<ResponseCities> list) {

        dropOffCityList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            dropOffCityList.add(list.get(i).getStationCity());
        }

// Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, dropOffCityList);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

// attaching data adapter to spinner
        spinnerDropOffCity.setAdapter(dataAdapter);

// Spinner item selection Listener

        spinnerDropOffCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Stores the selected position as a string and the city name in LocationDao for
                // later screens.
                locationDao.setDropOffPosition(String.valueOf(spinnerDropOffCity.getSelectedItemPosition()));
                locationDao.setDropOffPositionData(spinnerDropOffCity.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Fetches the hub addresses; the dialog is dismissed as soon as any response arrives, and a
     * null body or a false status leaves the list as it was.
     */
    private void callShapHubAddressListApi() {
        progressDialog.show();

        Map<String, Object> params = new HashMap<>();
        params.put("user_id", sharedPref.getUserId());

        retrofit2.Call<HubAddressInitRes> call = ApiClient.getClient().create(ApiInterface.class).callHubAddressListApi(params);
        call.enqueue(new Callback<HubAddressInitRes>() {
            @Override
            public void onResponse(Call<HubAddressInitRes> call, Response<HubAddressInitRes> response) {

                progressDialog.dismiss();
                HubAddressInitRes input = response.body();

                if (input != null && input.getStatus()) {
                    if (input.getHubAddressRes().size() > 0) {
                        rvShapHubAddress.setVisibility(View.VISIBLE);
                        addressList = new ArrayList<>();
                        if (isForShapHubAddress) {

                            if (input.getHubAddressRes().size() > 2) {
                                tvShapHubViewMore.setVisibility(View.VISIBLE);
                                // The preview looks only at indices 0 and 1 and skips hubs without
                                // coordinates; hub rows carry an address id and working hours but
                                // no label or landmark.
                                for (int i = 0; i < 2; i++) {
                                    if (input.getHubAddressRes().get(i).getHubLat() != null && input.getHubAddressRes().get(i).getHubLong() != null) {
                                        PlaceModel place = new PlaceModel();
                                        place.setPlaceId("1");   // placeId should not be 0 /// set only for refrence.
                                        place.setAddress(input.getHubAddressRes().get(i).getHubAddress());
                                        place.setContactNo(input.getHubAddressRes().get(i).getContactNumber());
                                        place.setName(input.getHubAddressRes().get(i).getHubName());
                                        place.setHubAddressId(input.getHubAddressRes().get(i).getHubAddressId());
                                        place.setLat(input.getHubAddressRes().get(i).getHubLat());
                                        place.setLon(input.getHubAddressRes().get(i).getHubLong());
                                        place.setWorkingResArrayList(input.getHubAddressRes().get(i).getHubWorkingRes());

                                        addressList.add(place);
                                    }
                                }
                            } else {
                                tvShapHubViewMore.setVisibility(View.GONE);
                                for (int i = 0; i < input.getHubAddressRes().size(); i++) {
                                    if (input.getHubAddressRes().get(i).getHubLat() != null && input.getHubAddressRes().get(i).getHubLong() != null) {
                                        PlaceModel place = new PlaceModel();
                                        place.setPlaceId("1");   // placeId should not be 0 /// set only for refrence.
                                        place.setAddress(input.getHubAddressRes().get(i).getHubAddress());
                                        place.setContactNo(input.getHubAddressRes().get(i).getContactNumber());
                                        place.setName(input.getHubAddressRes().get(i).getHubName());
                                        place.setHubAddressId(input.getHubAddressRes().get(i).getHubAddressId());
                                        place.setLat(input.getHubAddressRes().get(i).getHubLat());
                                        place.setLon(input.getHubAddressRes().get(i).getHubLong());
                                        place.setWorkingResArrayList(input.getHubAddressRes().get(i).getHubWorkingRes());

                                        addressList.add(place);
                                    }
                                }
                            }
                        } else {
                            tvShapHubViewMore.setVisibility(View.GONE);
                            for (int i = 0; i < input.getHubAddressRes().size(); i++) {
                                if (input.getHubAddressRes().get(i).getHubLat() != null && input.getHubAddressRes().get(i).getHubLong() != null) {
                                    PlaceModel place = new PlaceModel();
                                    place.setPlaceId("1");   // placeId should not be 0 /// set only for refrence.
                                    place.setAddress(input.getHubAddressRes().get(i).getHubAddress());
                                    place.setContactNo(input.getHubAddressRes().get(i).getContactNumber());
                                    place.setName(input.getHubAddressRes().get(i).getHubName());
                                    place.setHubAddressId(input.getHubAddressRes().get(i).getHubAddressId());
                                    place.setLat(input.getHubAddressRes().get(i).getHubLat());
                                    place.setLon(input.getHubAddressRes().get(i).getHubLong());
                                    place.setWorkingResArrayList(input.getHubAddressRes().get(i).getHubWorkingRes());

                                    addressList.add(place);
                                }
                            }
                        }
                        // Replaces the hub rows with the list just built.
                        shapHubAddressAdapter.setData(addressList);
                    }

                }
            }

            @Override
            public void onFailure(Call<HubAddressInitRes> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onCustomAddressClick(PlaceModel item) {
        // Marks the first drop-off as not a hub address and passes the custom row on.
        sharedPref.setValueForShapHubAddressForDropOff1(false);
        Intent intent = new Intent(this, DeliveryTypeActivity.class);
        intent.putExtra("is_from_pickup_or_drop_off", IS_FROM);
        intent.putExtra("placeModelFromCustomAdd", item);
        startActivityWithAnim(intent);
    }

    /**
     * Clears every hub pickup field and the hub pickup flag; each pickup path except the hub one
     * calls it, so an earlier hub pickup does not carry over.
     */
    public void addressNotSelectFromShapHub() {
        locationDao.setShapHubPickupAddressId(null);
        locationDao.setShapHubPickupName(null);
        locationDao.setShapHubPickupMobile(null);
        locationDao.setShapHubPickupAddress(null);
        locationDao.setShapHubPickupAddressW3W(null);
        sharedPref.setValueForShapHubAddressForPickup(false);
    }
}
