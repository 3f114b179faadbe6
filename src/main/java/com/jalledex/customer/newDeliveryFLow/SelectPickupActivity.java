/*
 * Lets a non-guest customer choose a delivery pickup point and hands the chosen PlaceModel to
 * SelectDropOffActivity. The point can come from one of three server-backed lists (saved sender
 * addresses, custom addresses, and hub addresses for hub users) or from the search and map
 * screens. onCreate binds the views, init builds the three RecyclerView adapters and two bottom
 * sheets, and Retrofit calls fill the lists; each list callback rebuilds the shared addressList
 * field and passes it to its own adapter, showing two rows until that list's view-more link is
 * tapped. The custom-address sheet adds or updates an address whose location returns through
 * onActivityResult, gets a what3words suffix from a background AsyncTask, and is validated before
 * the add/update request, while the saved-address sheet changes only a label. Hub-user,
 * hub-journey, outside-city and hub-pickup flags are written to SharedPref, and guest users are
 * sent to GuestDemoActivity instead.
 */
package com.jalledex.customer.newDeliveryFLow;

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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.jalledex.customer.marketPlace.LandingPageActivity;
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
import com.jalledex.customer.utils.DialogUtils;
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

public class SelectPickupActivity extends BaseMarketPlaceFcmActivity implements SavedPlacesSelectListener, EditAddressListener, DeleteCustomAddress, EditCustomAddressListener, CustomAddressSelectedListener, ShapHubAddressSelectedListener {

    /**
     * Request codes for the two startActivityForResult launches from the custom-address sheet;
     * onActivityResult switches on them to know which extra key holds the returned PlaceModel
     * ("placeModel" from search, "placeModelFromMap" from the map).
     */
    private static final int SELECT_CUSTOM_PICKUP_ADDRESS_FROM_SEARCH = 1001;
    private static final int SELECT_CUSTOM_PICKUP_ADDRESS_FROM_MAP = 1002;
    /**
     * Text labels used by custom addresses: getLabel compares a custom address's label against
     * these words, and the Home/Work taps store them in label for the add/update request.
     */
    private static final String LABEL_HOME = "Home";
    private static final String LABEL_WORK = "Work";
    /**
     * Codes used by saved sender addresses instead of text: setLabel compares a saved address's
     * label with "1" and "2", and the saved Home/Work/Others taps put one of these three codes
     * into labelId for the label-update call.
     */
    private static final String LABEL_HOME_FOR_SAVED = "1";
    private static final String LABEL_WORK_FOR_SAVED = "2";
    private static final String LABEL_OTHERS = "3";
    WhiteProgressDialog progressDialog;
    Context mContext;
    boolean flatCoupon = true;
    /**
     * IS_FROM goes to the saved-address adapter and IS_FROM_FOR_DELETE to the custom and hub
     * adapters; they are passed through unchanged and not read anywhere else in this class.
     */
    final public int IS_FROM = 1;
    final public int IS_FROM_FOR_DELETE = 100;
    /**
     * Shared by every list: all three adapters start with this same empty list, and each list
     * callback replaces the field with a fresh ArrayList before calling its own adapter's setData,
     * so after any response the field holds only the rows from the most recent response.
     */
    ArrayList<PlaceModel> addressList;
    SaveAddressAdapter saveAddressesAdapter;
    CustomAddressAdapter customAddressAdapter;
    ShapHubAddressAdapter shapHubAddressAdapter;
    /**
     * label holds the custom-address label text; labelId holds what a saved-address label update
     * sends: the code "1" or "2", or the typed label.
     */
    String label = LABEL_HOME, labelId;
    /**
     * Filled by validationsForCustomAddress from the sheet's inputs; callAddUpdateCustomAddressApi
     * then sends sAddress and sLandmark, while setDataOnViews also writes sAddress when a new
     * location arrives.
     */
    String sUsername, sMobile, sAddress, sLandmark = "";
    /**
     * When true, the matching list shows at most its first two server entries plus a view-more
     * link; the view-more taps set the flag to false, and from then on every refetch of that list
     * shows all entries.
     */
    boolean isForCustomAddress = true;
    boolean isForSavedAddress = true;
    boolean isForShapHubAddress = true;
    /**
     * Id of the custom address being edited, set by onEditCustomAddress; it is put into the
     * request only while isForUpdateAddress is true.
     */
    String addressId = "";
    SharedPref sharedPref;
    /**
     * Chooses add versus update in callAddUpdateCustomAddressApi: the add button sets it false,
     * and editing an existing custom address sets it true so addressId is sent.
     */
    boolean isForUpdateAddress;
    LocationDao locationDao;
    /**
     * City names for the pickup spinner, rebuilt from the across-city response on every call to
     * spinnerStates.
     */
    ArrayList<String> pickUpCityList;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_within_city)
    ImageView ivWithinCity;

    @BindView(R.id.iv_outside_city)
    ImageView ivOutsideCity;

    @BindView(R.id.tv_within_city)
    TextViewJalleDex tvWithinCity;

    @BindView(R.id.tv_outside_city)
    TextViewJalleDex tvOutsideCity;

    @BindView(R.id.ll_outside_city)
    LinearLayout llOutsideCity;

    @BindView(R.id.ll_within_city)
    LinearLayout llWithinCity;

    @BindView(R.id.tv_shaphub_view_more)
    TextViewJalleDex tvShapHubViewMore;

    @BindView(R.id.tv_select_pickup_location)
    TextViewJalleDex tvSelectPickupLocation;

    @BindView(R.id.tv_map)
    TextViewJalleDex tvMap;

    @BindView(R.id.tv_custom_view_more)
    TextViewJalleDex tvCustomViewMore;

    @BindView(R.id.tv_saved_view_more)
    TextViewJalleDex tvSavedViewMore;

    @BindView(R.id.rb_hub_journey)
    RadioButton rbHubJourney;

    @BindView(R.id.rb_normal_journey)
    RadioButton rbNormalJourney;

    @BindView(R.id.spinner_pickup_city)
    Spinner spinnerPickup;

    @BindView(R.id.ll_pickup_city)
    LinearLayout llPickupCity;

    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;

    @BindView(R.id.rl_saved_home)
    RelativeLayout rlSavedHome;

    @BindView(R.id.rl_saved_work)
    RelativeLayout rlSavedWork;

    @BindView(R.id.rl_saved_others)
    RelativeLayout rlSavedOthers;

    @BindView(R.id.iv_saved_home)
    ImageView ivSavedHome;

    @BindView(R.id.iv_saved_work)
    ImageView ivSavedWork;

    @BindView(R.id.iv_saved_others)
    ImageView ivSavedOthers;

    @BindView(R.id.tv_saved_home)
    TextViewJalleDex tvSavedHome;

    @BindView(R.id.tv_saved_work)
    TextViewJalleDex tvSavedWork;

    @BindView(R.id.tv_saved_others)
    TextViewJalleDex tvSavedOthers;

    @BindView(R.id.cv_saved_address)
    CardView cvSavedEditAddress;

    @BindView(R.id.tv_saved_save_new_address)
    TextViewJalleDex tvSavedNewAddress;

    @BindView(R.id.et_saved_label)
    EditText etSavedLabel;

    @BindView(R.id.iv_saved_cancel)
    ImageView ivSavedCancel;

    @BindView(R.id.bottom_alert_saved_edit)
    ConstraintLayout bottomSheetSavedEdit;

    @BindView(R.id.tv_saved_show_address)
    TextViewJalleDex tvShowSavedAddress;

    @BindView(R.id.iv_add_new_address)
    ImageView ivAddNewAddress;

    @BindView(R.id.tv_no_response)
    ShapTextViewBold tvNoResponse;

    @BindView(R.id.rv_save_address)
    RecyclerView rvSaveAddress;

    @BindView(R.id.rv_custom_save_address)
    RecyclerView rvCustomAddress;

    @BindView(R.id.rv_shaphub_address)
    RecyclerView rvShapHubAddress;

    @BindView(R.id.ll_hub_user)
    LinearLayout llHubUser;

    @BindView(R.id.ll_create_journey_layout)
    LinearLayout llCreateJourneyLayout;

    @BindView(R.id.rl_hub_locations)
    RelativeLayout rlHubLocations;

    @BindView(R.id.rl_home)
    RelativeLayout rlHome;

    @BindView(R.id.rl_work)
    RelativeLayout rlWork;

    @BindView(R.id.rl_others)
    RelativeLayout rlOthers;

    @BindView(R.id.iv_home)
    ImageView ivHome;

    @BindView(R.id.iv_work)
    ImageView ivWork;

    @BindView(R.id.iv_others)
    ImageView ivOthers;

    @BindView(R.id.tv_home)
    TextViewJalleDex tvHome;

    @BindView(R.id.tv_work)
    TextViewJalleDex tvWork;

    @BindView(R.id.tv_others)
    TextViewJalleDex tvOthers;

    @BindView(R.id.cv_address)
    CardView cvEditAddress;

    @BindView(R.id.tv_save_new_address)
    TextViewJalleDex tvSaveAddress;

    @BindView(R.id.et_label)
    EditText etLabel;

    @BindView(R.id.tv_edit_address)
    TextViewJalleDex tvCustomAddress;

    @BindView(R.id.iv_cancel_edit)
    ImageView ivCancel;

    @BindView(R.id.bottom_alert_edit)
    ConstraintLayout bottomSheetCustomEdit;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_landmark)
    EditText etLandmark;

    @BindView(R.id.iv_custom_map)
    ImageView ivCustomMap;

    @BindView(R.id.et_mobile_no)
    EditText etContactNo;

    @BindView(R.id.iv_hub_user)
    ImageView ivHubUser;

    @BindView(R.id.iv_shaphub_info)
    ImageView ivShapHubInfo;

    /**
     * Behaviours for the custom-address and saved-address bottom sheets; both start collapsed with
     * peek height 0, so a collapsed sheet is fully hidden until code expands it.
     */
    BottomSheetBehavior bottomSheetBehaviorCustomEdit;
    BottomSheetBehavior bottomSheetBehaviorSavedEdit;
    /**
     * Coordinates of the custom address being added or edited; onActivityResult or
     * onEditCustomAddress set them, the what3words task reads them, and the add/update request
     * sends them.
     */
    Double Lat, Long;
    /**
     * journey_sender_id of the saved address open in the saved-address sheet, taken in
     * onEditSavedAddress and sent with the label update.
     */
    String journeySelectId;
    /**
     * Address text of the last location returned from search or map, kept so setDataOnViews can
     * combine it with the what3words words once the background lookup finishes.
     */
    public String sSelectedAddress = "";
    /**
     * text is written on the AsyncTask's background thread and read in onPostExecute on the main
     * thread; sW3WAddress holds the plain-text result after the HTML is stripped.
     */
    String sW3WAddress = null, text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before init, because init
        // immediately uses bound views such as etContactNo and the RecyclerViews.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pickup);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guests get no create-journey section and see the no-response text instead of the saved
        // list; the progress dialog that init showed is dismissed here because no network call
        // will do it.
        if (Util.isFromGuest(this)) {
            llCreateJourneyLayout.setVisibility(View.GONE);
            progressDialog.dismiss();
            tvNoResponse.setVisibility(View.VISIBLE);
            rvSaveAddress.setVisibility(View.GONE);
            return;
        }
        // The Handler is created on the main thread, so the Runnable runs there, one second later,
        // which the progress dialog and the three list calls need; each callback dismisses the
        // dialog when its response arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.show();
                callHubDetailsApi();
                callSaveAddressApi();
                callCustomAddressListApi();
            }
        }, 1000L);
    }

    /**
     * Sets up shared objects before anything can use them: the dialog, LocationDao and the
     * adapters all exist before any Retrofit callback runs, since callbacks are delivered on the
     * main thread after init returns.
     */
    private void init() {
        sharedPref = new SharedPref();
        mContext = this;
        this.addressList = new ArrayList<>();
        // Created and shown before any API call so every later show/dismiss pair acts on this one
        // dialog; setCanceledOnTouchOutside(false) keeps a stray tap from hiding it while requests
        // are in flight.
        progressDialog = new WhiteProgressDialog(mContext, 0);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        locationDao = LocationDao.getInstance();
        Util.hideSoftKeyboard(this);
        // Hub status decides whether the hub-journey controls and hub list appear, so it is
        // requested first, and only for non-guest users.
        if (!Util.isFromGuest(this)) {
            callHubDetailsApi();
        }
        // Each time the screen is created it starts in within-city mode, matching the default
        // within-city UI; only the outside-city tap sets the flag back to true.
        sharedPref.setValueForOutsideCity(false);
        // Attached before any code calls setText on the contact field, so text filled in by
        // onEditCustomAddress also passes through the watcher.
        etContactNo.addTextChangedListener(mTextEditorWatcher);
        // The adapters must exist before any list response arrives, because each callback calls
        // setData on its adapter without a null check.
        setRecyclerView();
        setRecyclerViewForShapHubAddress();
        setRecyclerViewForCustomAddress();
        setBottomEditCustomAddressBar();
        setBottomEditSavedAddressBar();
        // Guests stop here, so no delayed list fetch is scheduled for them.
        if (Util.isFromGuest(this)) {
            tvNoResponse.setVisibility(View.VISIBLE);
            rvSaveAddress.setVisibility(View.GONE);
            return;
        }
        // The custom and saved lists are fetched after a one-second delay; onResume schedules its
        // own delayed fetch as well.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.show();
                callCustomAddressListApi();
                callSaveAddressApi();
            }
        }, 1000L);
    }

    /**
     * Asks the server whether this user is a hub user. A true status marks the user as a hub user
     * and turns hub-journey mode on only if the hub radio button is already checked; a false
     * status clears both flags. Unsuccessful HTTP responses and network failures leave SharedPref
     * and the views unchanged.
     */
    private void callHubDetailsApi() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", sharedPref.getUserId());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callHubDetails(params).enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        sharedPref.setValueForShapHubUser(true);
                        // Right after the flag above is set true, the isFromShapHubUser test
                        // passes as long as SharedPref returns what was just stored, so in
                        // practice the radio button's checked state decides the hub-journey flag.
                        if (sharedPref.isFromShapHubUser() && rbHubJourney.isChecked()) {
                            sharedPref.setValueForHubJourney(true);
                        } else {
                            sharedPref.setValueForHubJourney(false);
                        }
                        // Both branches end by refreshing the visibility of the hub views, so the
                        // UI follows the server answer without waiting for a radio tap.
                        checkForHubUser();
                    } else {
                        sharedPref.setValueForShapHubUser(false);
                        sharedPref.setValueForHubJourney(false);
                        checkForHubUser();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonRes> call, Throwable t) {

            }
        });
    }

    /**
     * Applies the hub flags to the views. A hub user with the hub radio checked sees the hub block
     * and create-journey layout and triggers a hub list fetch. A hub user on a normal journey
     * keeps the hub block but loses the hub list. A non-hub user loses all four hub-related views.
     */
    private void checkForHubUser() {
        if (sharedPref.isFromShapHubUser()) {
            if (rbHubJourney.isChecked()) {
                llHubUser.setVisibility(View.VISIBLE);
                rlHubLocations.setVisibility(View.VISIBLE);
                rvShapHubAddress.setVisibility(View.VISIBLE);
                llCreateJourneyLayout.setVisibility(View.VISIBLE);
                // The hub list is fetched each time this branch runs: after every hub-details
                // response and every hub radio tap.
                callShapHubAddressListApi();
            } else {
                rlHubLocations.setVisibility(View.GONE);
                rvShapHubAddress.setVisibility(View.GONE);
            }
        } else {
            llHubUser.setVisibility(View.GONE);
            rlHubLocations.setVisibility(View.GONE);
            rvShapHubAddress.setVisibility(View.GONE);
            llCreateJourneyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The saved-address adapter receives this activity both as its click listener and as its edit
     * listener, which routes row taps to onPlaceClick and edit taps to onEditSavedAddress.
     */
    private void setRecyclerView() {
        rvSaveAddress.setLayoutManager(new LinearLayoutManager(mContext));
        saveAddressesAdapter = new SaveAddressAdapter(mContext, addressList, this, IS_FROM, this);
        rvSaveAddress.setAdapter(saveAddressesAdapter);
    }

    private void setRecyclerViewForCustomAddress() {
        rvCustomAddress.setLayoutManager(new LinearLayoutManager(mContext));
        // The custom-address adapter receives this activity three times, one for each of its
        // listener roles: delete, edit and select (OnDeleteCustomAddress, onEditCustomAddress,
        // onCustomAddressClick).
        customAddressAdapter = new CustomAddressAdapter(mContext, addressList, this, IS_FROM_FOR_DELETE, this, this);
        rvCustomAddress.setAdapter(customAddressAdapter);
    }

    private void setRecyclerViewForShapHubAddress() {
        rvShapHubAddress.setLayoutManager(new LinearLayoutManager(mContext));
        // Only one listener is passed here; hub row taps come back through onShapHubAddressClick.
        shapHubAddressAdapter = new ShapHubAddressAdapter(mContext, addressList, this, IS_FROM_FOR_DELETE);
        rvShapHubAddress.setAdapter(shapHubAddressAdapter);
    }

    /**
     * Collapsed with zero peek height means fully hidden; the callback re-applies the zero peek
     * height on every collapse so the sheet cannot remain partly visible.
     */
    private void setBottomEditCustomAddressBar() {
        bottomSheetBehaviorCustomEdit = BottomSheetBehavior.from(bottomSheetCustomEdit);
        bottomSheetBehaviorCustomEdit.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehaviorCustomEdit.setPeekHeight(0);
        bottomSheetBehaviorCustomEdit.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        bottomSheetBehaviorCustomEdit.setPeekHeight(0);
                        break;
                    // Any drag is turned into an expand, so a user cannot drag the sheet down; the
                    // cancel icon, or a successful save, collapses it in code.
                    case BottomSheetBehavior.STATE_DRAGGING:
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            bottomSheetBehaviorCustomEdit.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
            }
        });
    }

    /**
     * Same hide-by-collapse setup as the custom sheet, applied to the saved-address label editor.
     */
    private void setBottomEditSavedAddressBar() {
        bottomSheetBehaviorSavedEdit = BottomSheetBehavior.from(bottomSheetSavedEdit);
        bottomSheetBehaviorSavedEdit.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehaviorSavedEdit.setPeekHeight(0);
        bottomSheetBehaviorSavedEdit.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        bottomSheetBehaviorSavedEdit.setPeekHeight(0);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            bottomSheetBehaviorSavedEdit.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
            }
        });
    }

    /**
     * One handler for every bound click; each case finds its view by id, and several cases stop
     * early for guests by opening the guest demo instead.
     */
    @OnClick({R.id.iv_back, R.id.ll_outside_city, R.id.ll_within_city, R.id.iv_add_new_address, R.id.rb_normal_journey, R.id.rb_hub_journey, R.id.tv_custom_view_more, R.id.rl_home, R.id.rl_work, R.id.rl_others, R.id.iv_cancel_edit, R.id.iv_custom_map, R.id.tv_edit_address, R.id.tv_map, R.id.rl_saved_home, R.id.rl_saved_work, R.id.rl_saved_others, R.id.iv_saved_cancel, R.id.tv_saved_show_address, R.id.tv_saved_save_new_address, R.id.tv_saved_view_more, R.id.tv_save_new_address, R.id.tv_select_pickup_location, R.id.iv_shaphub_info, R.id.tv_shaphub_view_more, R.id.rl_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Returns to the landing page with CLEAR_TOP and NEW_TASK rather than finishing
                // this screen, the same route onBackPressed takes.
                Intent intent = new Intent(mContext, LandingPageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityWithAnim(intent);
                break;
            case R.id.iv_shaphub_info:
                DialogUtils.showOkDialogWithDismiss(mContext, getResources().getString(R.string.shaphub_info));
                break;
            // Switching the hub flag to false before the fetch makes the response show every hub
            // address and hide the view-more link.
            case R.id.tv_shaphub_view_more:
                progressDialog.show();
                isForShapHubAddress = false;
                callShapHubAddressListApi();
                break;
            case R.id.tv_select_pickup_location:
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                    return;
                }
                // Search started for a direct pickup uses extra value 10 and is not started for a
                // result; the custom-address search further down uses 20 and returns through
                // onActivityResult.
                Intent intent1 = new Intent(this, SearchPlaceActivity.class);
                intent1.putExtra("isForPickup", 1);
                intent1.putExtra("is_from_pickup_or_drop_off", 10);
                startActivityWithAnim(intent1);
                break;
            // The add/update request is sent only when every field check passes; validation also
            // copies the field values into sUsername, sMobile, sAddress and sLandmark, which the
            // request then reads.
            case R.id.tv_save_new_address:
                if (validationsForCustomAddress()) {
                    callAddUpdateCustomAddressApi();
                }
                break;
            case R.id.tv_saved_view_more:
                progressDialog.show();
                isForSavedAddress = false;
                callSaveAddressApi();
                break;
            // labelId holds either the code set by the Home/Work/Others taps or, when the Others
            // card is visible, the typed label that validation copies into it.
            case R.id.tv_saved_save_new_address:
                if (validationsForSavedAddress()) {
                    callUpdateAddressLabelApi(labelId, journeySelectId);
                }
                break;
            case R.id.tv_saved_show_address:

                break;
            case R.id.iv_saved_cancel:
                bottomSheetBehaviorSavedEdit.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            // Each saved-label tap stores its code in labelId, highlights its own icon and text,
            // greys the other two, and shows the free-text label card only for Others.
            case R.id.rl_saved_home:
                Log.d("Clicked", "Home Clicked");
                labelId = LABEL_HOME_FOR_SAVED;
                tvSavedHome.setTextColor(ContextCompat.getColor(mContext, R.color.shap_text_color));
                tvSavedWork.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                tvSavedOthers.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                ivSavedHome.setImageResource(R.mipmap.ic_dark_home);
                ivSavedWork.setImageResource(R.mipmap.ic_light_office);
                ivSavedOthers.setImageResource(R.mipmap.ic_light_others);
                cvSavedEditAddress.setVisibility(View.GONE);
                break;
            case R.id.rl_saved_work:
                labelId = LABEL_WORK_FOR_SAVED;
                tvSavedHome.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                tvSavedWork.setTextColor(ContextCompat.getColor(mContext, R.color.shap_text_color));
                tvSavedOthers.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                ivSavedHome.setImageResource(R.mipmap.ic_light_home);
                ivSavedWork.setImageResource(R.mipmap.ic_dark_office);
                ivSavedOthers.setImageResource(R.mipmap.ic_light_others);
                cvSavedEditAddress.setVisibility(View.GONE);
                break;
            case R.id.rl_saved_others:
                labelId = LABEL_OTHERS;
                tvSavedHome.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                tvSavedWork.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                tvSavedOthers.setTextColor(ContextCompat.getColor(mContext, R.color.shap_text_color));
                ivSavedHome.setImageResource(R.mipmap.ic_light_home);
                ivSavedWork.setImageResource(R.mipmap.ic_light_office);
                ivSavedOthers.setImageResource(R.mipmap.ic_dark_others);
                cvSavedEditAddress.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_info:
                // The dialog's button opens the link stored in the w3w_link resource in a browser
                // through ACTION_VIEW.
                DialogUtils.showW3WDialogWithDismiss(mContext, getResources().getString(R.string.w3w_link), getResources().getString(R.string.w3w_message), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent launchBrowser;
                        launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.w3w_link)));
                        startActivity(launchBrowser);
                    }
                });
                break;
            // Map pick for the custom-address sheet: the result comes back under
            // SELECT_CUSTOM_PICKUP_ADDRESS_FROM_MAP with the model in "placeModelFromMap".
            case R.id.iv_custom_map:
                Intent intent2 = new Intent(mContext, MapAddressSelectActivity.class);
                intent2.putExtra("is_from_pickup_or_drop_off", 20);
                startActivityForResult(intent2, SELECT_CUSTOM_PICKUP_ADDRESS_FROM_MAP);
                break;
            // The map opened for a direct pickup passes extra value 10 and is not started for a
            // result, unlike the custom-sheet map launch above, which passes 20.
            case R.id.tv_map:
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                    return;
                }
                Intent mapIntent = new Intent(mContext, MapAddressSelectActivity.class);
                mapIntent.putExtra("is_from_pickup_or_drop_off", 10);
                startActivityWithAnim(mapIntent);
                break;
            // The address line of the custom sheet opens search for a result; the chosen place
            // returns through onActivityResult and then the what3words task.
            case R.id.tv_edit_address:
                Intent placeIntent = new Intent(mContext, SearchPlaceActivity.class);
                placeIntent.putExtra("isForPickup", 1);
                placeIntent.putExtra("is_from_pickup_or_drop_off", 20);
                startActivityForResult(placeIntent, SELECT_CUSTOM_PICKUP_ADDRESS_FROM_SEARCH);
                break;
            case R.id.iv_cancel_edit:
                bottomSheetBehaviorCustomEdit.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            // Shows the free-text label card; while it is visible, validationsForCustomAddress
            // reads the typed text into label.
            case R.id.rl_others:
                tvHome.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                tvWork.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                tvOthers.setTextColor(ContextCompat.getColor(mContext, R.color.shap_text_color));
                ivHome.setImageResource(R.mipmap.ic_light_home);
                ivWork.setImageResource(R.mipmap.ic_light_office);
                ivOthers.setImageResource(R.mipmap.ic_dark_others);
                cvEditAddress.setVisibility(View.VISIBLE);
                break;
            // Home and Work store their text label and hide the free-text card, so validation does
            // not read etLabel for them.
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
            case R.id.tv_custom_view_more:
                progressDialog.show();
                isForCustomAddress = false;
                callCustomAddressListApi();
                break;
            // The hub-journey flag is set to true whether or not the user is a hub user;
            // checkForHubUser then shows the hub views only if the hub-user flag is set.
            case R.id.rb_hub_journey:
                rbHubJourney.setChecked(true);
                rbNormalJourney.setChecked(false);
                sharedPref.setValueForHubJourney(true);
                checkForHubUser();
                break;
            // Hides the hub view-more link, writes hub-journey false, and lets checkForHubUser
            // hide the hub list.
            case R.id.rb_normal_journey:
                tvShapHubViewMore.setVisibility(View.GONE);
                rbHubJourney.setChecked(false);
                rbNormalJourney.setChecked(true);
                sharedPref.setValueForHubJourney(false);
                checkForHubUser();
                break;
            // Starts the custom sheet in add mode: no addressId will be sent, the inputs are
            // emptied, and the stored custom pickup LatLng is cleared so an edited address's point
            // does not carry over.
            case R.id.iv_add_new_address:
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                    return;
                }
                isForUpdateAddress = false;
                bottomSheetBehaviorCustomEdit.setState(BottomSheetBehavior.STATE_EXPANDED);
                etName.setText("");
                etContactNo.setText("");
                tvCustomAddress.setText("");
                tvCustomAddress.setHint("Address");
                etLandmark.setText("");
                locationDao.setPickupCustomLatLng(null);
                break;
            // Within-city highlights its option, hides the pickup-city spinner row and clears the
            // outside-city flag.
            case R.id.ll_within_city:
                tvWithinCity.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                tvOutsideCity.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                ivWithinCity.setImageResource(R.mipmap.ic_within_city_dark);
                ivOutsideCity.setImageResource(R.mipmap.ic_outside_city_light);
                llWithinCity.setBackgroundResource(R.drawable.blue_stroke);
                llOutsideCity.setBackgroundResource(R.drawable.grey_stroke);
                sharedPref.setValueForOutsideCity(false);
                llPickupCity.setVisibility(View.GONE);
                break;
            // Outside-city shows the spinner row, sets the flag, and requests the city list again
            // on every tap; spinnerStates replaces the spinner's adapter when the response
            // arrives.
            case R.id.ll_outside_city:
                tvOutsideCity.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                tvWithinCity.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                ivOutsideCity.setImageResource(R.mipmap.ic_outside_city_dark);
                ivWithinCity.setImageResource(R.mipmap.ic_within_city_light);
                llOutsideCity.setBackgroundResource(R.drawable.blue_stroke);
                llWithinCity.setBackgroundResource(R.drawable.grey_stroke);
                llPickupCity.setVisibility(View.VISIBLE);
                sharedPref.setValueForOutsideCity(true);
                callCityListApi();
                break;
        }
    }

    /**
     * Loads the saved sender addresses into the saved list. Entries without both lat and lon are
     * skipped, and the two strings are parsed with Double.parseDouble, so a non-numeric value
     * throws NumberFormatException inside the callback. A false status or an empty list leaves the
     * adapter showing whatever it had.
     */
    private void callSaveAddressApi() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", new SharedPref().getUserId());
        params.put("sender", 1);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callSaveAddressApi(params).enqueue(new Callback<AllAddressRes>() {
            @Override
            public void onResponse(Call<AllAddressRes> call, Response<AllAddressRes> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The list is made visible and the no-response text hidden before the response is
                // checked, so this happens even when the request was unsuccessful.
                rvSaveAddress.setVisibility(View.VISIBLE);
                tvNoResponse.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    AllAddressRes allRes = response.body();
                    if (allRes.getStatus() && allRes.getAddressDetails().size() > 0) {
                        addressList = new ArrayList<>();
                        // With the limit on and, for example, 5 entries, only indices 0 and 1 are
                        // read and view-more appears; with 2 or fewer, all are read and view-more
                        // is hidden. Skipped entries are not replaced, so if entry 1 has no
                        // coordinates the list shows just one row.
                        if (isForSavedAddress) {
                            if (allRes.getAddressDetails().size() > 2) {
                                tvSavedViewMore.setVisibility(View.VISIBLE);
                                for (int i = 0; i < 2; i++) {
                                    if (allRes.getAddressDetails().get(i).getLat() != null && allRes.getAddressDetails().get(i).getLon() != null) {
                                        PlaceModel model = new PlaceModel();
                                        model.setPlaceId("1");
                                        model.setAddress(allRes.getAddressDetails().get(i).getAddress());
                                        model.setContactNo(allRes.getAddressDetails().get(i).getContact());
                                        model.setName(allRes.getAddressDetails().get(i).getUsername());
                                        model.setLat(Double.parseDouble(allRes.getAddressDetails().get(i).getLat()));
                                        model.setLon(Double.parseDouble(allRes.getAddressDetails().get(i).getLon()));
                                        model.setJourneySenderId(allRes.getAddressDetails().get(i).getJourneySenderId());
                                        model.setLabel(allRes.getAddressDetails().get(i).getLabel());
                                        addressList.add(model);
                                    }
                                }
                            } else {
                                tvSavedViewMore.setVisibility(View.GONE);
                                for (int i = 0; i < allRes.getAddressDetails().size(); i++) {
                                    if (allRes.getAddressDetails().get(i).getLat() != null && allRes.getAddressDetails().get(i).getLon() != null) {
                                        PlaceModel model = new PlaceModel();
                                        model.setPlaceId("1");
                                        model.setAddress(allRes.getAddressDetails().get(i).getAddress());
                                        model.setContactNo(allRes.getAddressDetails().get(i).getContact());
                                        model.setName(allRes.getAddressDetails().get(i).getUsername());
                                        model.setLat(Double.parseDouble(allRes.getAddressDetails().get(i).getLat()));
                                        model.setLon(Double.parseDouble(allRes.getAddressDetails().get(i).getLon()));
                                        model.setJourneySenderId(allRes.getAddressDetails().get(i).getJourneySenderId());
                                        model.setLabel(allRes.getAddressDetails().get(i).getLabel());
                                        addressList.add(model);
                                    }
                                }
                            }
                        } else {
                            tvSavedViewMore.setVisibility(View.GONE);
                            for (int i = 0; i < allRes.getAddressDetails().size(); i++) {
                                if (allRes.getAddressDetails().get(i).getLat() != null && allRes.getAddressDetails().get(i).getLon() != null) {
                                    PlaceModel model = new PlaceModel();
                                    model.setPlaceId("1");
                                    model.setAddress(allRes.getAddressDetails().get(i).getAddress());
                                    model.setContactNo(allRes.getAddressDetails().get(i).getContact());
                                    model.setName(allRes.getAddressDetails().get(i).getUsername());
                                    model.setLat(Double.parseDouble(allRes.getAddressDetails().get(i).getLat()));
                                    model.setLon(Double.parseDouble(allRes.getAddressDetails().get(i).getLon()));
                                    model.setJourneySenderId(allRes.getAddressDetails().get(i).getJourneySenderId());
                                    model.setLabel(allRes.getAddressDetails().get(i).getLabel());
                                    addressList.add(model);
                                }
                            }
                        }
                        // addressList was reassigned above, so the saved adapter gets this new
                        // list; the custom and hub adapters keep whatever they last received.
                        saveAddressesAdapter.setData(addressList);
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

    /**
     * Row tap in the saved list: clears the hub-pickup flag and opens drop-off selection with the
     * model under "placeModelFromSavedAdd". The custom and hub row handlers use their own extra
     * keys, and the hub handler sets the flag to true.
     */
    @Override
    public void onPlaceClick(PlaceModel data) {
        sharedPref.setValueForShapHubAddressForPickup(false);
        Intent intent = new Intent(this, SelectDropOffActivity.class);
        intent.putExtra("is_from_pickup_or_drop_off", 0);
        intent.putExtra("placeModelFromSavedAdd", data);
        startActivityWithAnim(intent);
    }

    private void callGuestLogin() {
        startActivityWithAnim(new Intent(this, GuestDemoActivity.class));
    }

    /**
     * super is not called, so Android's default back action (finishing this activity) does not
     * run; the landing page is brought forward with CLEAR_TOP and NEW_TASK instead.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(mContext, LandingPageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithAnim(intent);
    }

    /**
     * Opens the saved-label sheet for one address. setLabel runs before labelId is set, so the
     * sheet's highlight matches the stored label; labelId then starts as that stored label, and
     * the update sends it unchanged unless a label option is tapped.
     */
    @Override
    public void onEditSavedAddress(PlaceModel placeModel) {
        bottomSheetBehaviorSavedEdit.setState(BottomSheetBehavior.STATE_EXPANDED);
        tvShowSavedAddress.setText(placeModel.getAddress());
        setLabel(placeModel.getLabel(), placeModel);
        journeySelectId = placeModel.getJourneySenderId();
        labelId = placeModel.getLabel();
    }

    /**
     * Maps a saved label to the picker: "1" selects Home, "2" selects Work, and any other value is
     * treated as a typed label that selects Others and fills the text field. A null label throws
     * NullPointerException at the first equals call.
     */
    private void setLabel(String label, PlaceModel placeModel) {
        if (label.equals(LABEL_HOME_FOR_SAVED)) {
            cvSavedEditAddress.setVisibility(View.GONE);
            ivSavedHome.setImageResource(R.mipmap.ic_dark_home);
            ivSavedWork.setImageResource(R.mipmap.ic_light_office);
            ivSavedOthers.setImageResource(R.mipmap.ic_light_others);
            tvSavedHome.setTextColor(ContextCompat.getColor(mContext, R.color.shap_text_color));
            tvSavedWork.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvSavedOthers.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        } else if (label.equals(LABEL_WORK_FOR_SAVED)) {
            cvSavedEditAddress.setVisibility(View.GONE);
            ivSavedHome.setImageResource(R.mipmap.ic_light_home);
            ivSavedWork.setImageResource(R.mipmap.ic_dark_office);
            ivSavedOthers.setImageResource(R.mipmap.ic_light_others);
            tvSavedHome.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvSavedWork.setTextColor(ContextCompat.getColor(mContext, R.color.shap_text_color));
            tvSavedOthers.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        } else {
            ivSavedHome.setImageResource(R.mipmap.ic_light_home);
            ivSavedWork.setImageResource(R.mipmap.ic_light_office);
            ivSavedOthers.setImageResource(R.mipmap.ic_dark_others);
            cvSavedEditAddress.setVisibility(View.VISIBLE);
            etSavedLabel.setText(placeModel.getLabel());
            tvSavedHome.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvSavedWork.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvSavedOthers.setTextColor(ContextCompat.getColor(mContext, R.color.shap_text_color));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here avoids leaving the dialog's window attached after the activity is
        // destroyed, which can happen while a request is still in flight.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Sends the new label for one saved sender address. On success it shows the server message,
     * hides the sheet and reloads the saved list, which keeps the current view-more state.
     * Failures only hide the dialog and leave the sheet open.
     */
    private void callUpdateAddressLabelApi(String labelValue, String serderId) {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("journey_sender_id", serderId);
        params.put("label", labelValue);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callAddressLabelUpdateApi(params).enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(SelectPickupActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    bottomSheetBehaviorSavedEdit.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    callSaveAddressApi();
                } else {
                    progressDialog.dismiss();
                    Log.d("UpdateAddressLabel", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonRes> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds the add/update request from the values validation just collected and from the
     * Lat/Long fields, so a location must have been chosen (onActivityResult) or loaded
     * (onEditCustomAddress) first. label holds "Home", "Work" or the typed Others text.
     */
    private void callAddUpdateCustomAddressApi() {
        progressDialog.show();
        AddUpdateAddressReq addUpdateAddressReq = new AddUpdateAddressReq();
        addUpdateAddressReq.setUserId(Integer.valueOf(sharedPref.getUserId()));
        addUpdateAddressReq.setContactNumber(etContactNo.getText().toString().trim());
        addUpdateAddressReq.setAddress(sAddress);
        addUpdateAddressReq.setLabel(label);
        addUpdateAddressReq.setName(etName.getText().toString().trim());
        addUpdateAddressReq.setLat(Lat);
        addUpdateAddressReq.setLon(Long);
        addUpdateAddressReq.setLandmark(sLandmark);
        // Only the update path sends an address id; a request without one comes from the add path
        // started by the new-address icon.
        if(isForUpdateAddress){
            addUpdateAddressReq.setAddressId(addressId);
        }
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callAddUpdateAddress(addUpdateAddressReq).enqueue(new Callback<AddUpdateAddInitRes>() {
            @Override
            public void onResponse(Call<AddUpdateAddInitRes> call, Response<AddUpdateAddInitRes> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    AddUpdateAddInitRes customAddInitRes = response.body();
                    // On a false status the dialog is dismissed but nothing is shown and the sheet
                    // stays open; on true the sheet closes and the custom list is fetched again to
                    // show the change.
                    if (customAddInitRes.getStatus()) {
                        Toast.makeText(mContext, customAddInitRes.getMessage(), Toast.LENGTH_SHORT).show();
                        bottomSheetBehaviorCustomEdit.setState(BottomSheetBehavior.STATE_COLLAPSED);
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

    /**
     * Checks the fields in order and stops at the first failure, marking that field with an error;
     * a true return means every check passed. For example, name "A" with contact "0123456789" (10
     * characters) fails the 11-character rule, and the address is not checked.
     */
    private boolean validationsForCustomAddress() {
        boolean cancel = false;
        sUsername = etName.getText().toString().trim();
        sMobile = etContactNo.getText().toString().trim();
        sAddress = tvCustomAddress.getText().toString().trim();
        sLandmark = etLandmark.getText().toString().trim();
        if (TextUtils.isEmpty(sUsername)) {
            etName.setError(getString(R.string.enter_name));
            cancel = false;
        } else if (TextUtils.isEmpty(sMobile)) {
            etContactNo.setError(getString(R.string.enter_contact));
            cancel = false;
        } else if (sMobile.length() < 11) {
            etContactNo.setError(getString(R.string.mobile_must_be_11_digit));
            cancel = false;
        } else if (TextUtils.isEmpty(sAddress)) {
            tvCustomAddress.setError(getString(R.string.enter_address));
            cancel = false;
        } else if (cvEditAddress.getVisibility() == View.VISIBLE && TextUtils.isEmpty(label = etLabel.getText().toString().trim())) {
            etLabel.setError(getString(R.string.enter_label));
            cancel = false;
        } else {
            cancel = true;
        }
        Util.hideSoftKeyboard(this, getCurrentFocus());
        return cancel;
    }

    /**
     * Returns false only when the Others card is visible and its label is empty. Otherwise labelId
     * keeps the code from a tap or the label loaded by onEditSavedAddress.
     */
    private boolean validationsForSavedAddress() {
        boolean cancel = true;
        // As in the custom check, the typed text is copied into labelId inside the condition, so a
        // non-empty Others label becomes the value sent to the server.
        if (cvSavedEditAddress.getVisibility() == View.VISIBLE && TextUtils.isEmpty(labelId = etSavedLabel.getText().toString().trim())) {
            etSavedLabel.setError(getString(R.string.enter_label));
            cancel = false;
        } else {
            cancel = true;
        }
        return cancel;
    }

    /**
     * Controls what the contact field accepts: input is set to numeric once digits are entered or
     * the field is cleared.
     */
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This branch handles only added characters (count above 0) on non-empty text with no
            // Latin letters. A lone "0" is prefixed with another "0" through setText, which calls
            // this watcher again because it is still attached.
            if (!s.toString().matches(".*[a-zA-Z]+.*") && !s.toString().equalsIgnoreCase("") && count != 0) {
                if (s.toString().equalsIgnoreCase("0")) {
                    etContactNo.setText("0" + s);
                    etContactNo.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    // The watcher itself is passed along with the field, so Util.addZeroOnly can
                    // work with the same listener that is now running.
                    Util.addZeroOnly(mTextEditorWatcher, etContactNo, s);
                    etContactNo.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else if (s.length() == 0) {
                etContactNo.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            Util.showLogE("login", s.length() + "====" + start + "====" + count + "===" + s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Loads custom addresses with the same rules as the saved list: entries without both
     * coordinates are skipped, two rows plus view-more while the limit flag is set, and all rows
     * after view-more. The coordinates are copied as returned, with no parsing. A false status or
     * an empty list leaves the adapter and the list's visibility as they were.
     */
    private void callCustomAddressListApi() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", sharedPref.getUserId());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callCustomAddressListApi(params).enqueue(new Callback<CustomAddressInitRes>() {
            @Override
            public void onResponse(Call<CustomAddressInitRes> call, Response<CustomAddressInitRes> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    CustomAddressInitRes customAddressInitRes = response.body();
                    if (customAddressInitRes.getStatus() && customAddressInitRes.getResponse().size() > 0) {
                        rvCustomAddress.setVisibility(View.VISIBLE);
                        addressList = new ArrayList<>();
                        // Example: with the limit on and 3 entries, indices 0 and 1 are read and
                        // view-more shows. After the view-more tap sets the flag to false, the
                        // refetch reads all 3 and hides the link.
                        if (isForCustomAddress) {
                            if (customAddressInitRes.getResponse().size() > 2) {
                                tvCustomViewMore.setVisibility(View.VISIBLE);
                                for (int i = 0; i < 2; i++) {
                                    if (customAddressInitRes.getResponse().get(i).getLat() != null && customAddressInitRes.getResponse().get(i).getLon() != null) {
                                        PlaceModel model = new PlaceModel();
                                        model.setPlaceId("1");
                                        model.setAddress(customAddressInitRes.getResponse().get(i).getAddress());
                                        model.setContactNo(customAddressInitRes.getResponse().get(i).getContactNumber());
                                        model.setName(customAddressInitRes.getResponse().get(i).getName());
                                        model.setAddressId(customAddressInitRes.getResponse().get(i).getAddressId());
                                        model.setLat(customAddressInitRes.getResponse().get(i).getLat());
                                        model.setLon(customAddressInitRes.getResponse().get(i).getLon());
                                        model.setLabel(customAddressInitRes.getResponse().get(i).getLabel());
                                        model.setLandmark(customAddressInitRes.getResponse().get(i).getLandmark());
                                        addressList.add(model);
                                    }
                                }
                            } else {
                                tvCustomViewMore.setVisibility(View.GONE);
                                for (int i = 0; i < customAddressInitRes.getResponse().size(); i++) {
                                    if (customAddressInitRes.getResponse().get(i).getLat() != null && customAddressInitRes.getResponse().get(i).getLon() != null) {
                                        PlaceModel model = new PlaceModel();
                                        model.setPlaceId("1");
                                        model.setAddress(customAddressInitRes.getResponse().get(i).getAddress());
                                        model.setContactNo(customAddressInitRes.getResponse().get(i).getContactNumber());
                                        model.setName(customAddressInitRes.getResponse().get(i).getName());
                                        model.setAddressId(customAddressInitRes.getResponse().get(i).getAddressId());
                                        model.setLat(customAddressInitRes.getResponse().get(i).getLat());
                                        model.setLon(customAddressInitRes.getResponse().get(i).getLon());
                                        model.setLabel(customAddressInitRes.getResponse().get(i).getLabel());
                                        model.setLandmark(customAddressInitRes.getResponse().get(i).getLandmark());
                                        addressList.add(model);
                                    }
                                }
                            }
                        } else {
                            tvCustomViewMore.setVisibility(View.GONE);
                            for (int i = 0; i < customAddressInitRes.getResponse().size(); i++) {
                                if (customAddressInitRes.getResponse().get(i).getLat() != null && customAddressInitRes.getResponse().get(i).getLon() != null) {
                                    PlaceModel model = new PlaceModel();
                                    model.setPlaceId("1");
                                    model.setAddress(customAddressInitRes.getResponse().get(i).getAddress());
                                    model.setContactNo(customAddressInitRes.getResponse().get(i).getContactNumber());
                                    model.setName(customAddressInitRes.getResponse().get(i).getName());
                                    model.setAddressId(customAddressInitRes.getResponse().get(i).getAddressId());
                                    model.setLat(customAddressInitRes.getResponse().get(i).getLat());
                                    model.setLon(customAddressInitRes.getResponse().get(i).getLon());
                                    model.setLabel(customAddressInitRes.getResponse().get(i).getLabel());
                                    model.setLandmark(customAddressInitRes.getResponse().get(i).getLandmark());
                                    addressList.add(model);
                                }
                            }
                        }
                        customAddressAdapter.setData(addressList);
                    }
                } else {
                    progressDialog.dismiss();
                    Log.d("CustomAddressApi", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<CustomAddressInitRes> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Deletes one custom address by id. A false status shows the server message in a dialog and
     * leaves the list untouched; the position argument plays no part in the request.
     */
    private void callDeleteCustomAddressApi(int position, String id) {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("address_id", id);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callDeleteCustomAddressApi(params).enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    CommonRes deleteAddressInitRes = response.body();
                    if (deleteAddressInitRes.getStatus()) {
                        Toast.makeText(SelectPickupActivity.this, deleteAddressInitRes.getMessage(), Toast.LENGTH_SHORT).show();
                        // addressList may hold the saved or hub list (every list callback
                        // reassigns it), so the custom rows are cleared and fetched again.
                        customAddressAdapter.setData(new ArrayList<PlaceModel>());
                        callCustomAddressListApi();
                    } else {
                        DialogUtils.showOkDialogWithDismiss(mContext, deleteAddressInitRes.getMessage());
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
    public void OnDeleteCustomAddress(int position, String id) {
        callDeleteCustomAddressApi(position, id);
    }

    /**
     * Maps a custom address's text label to the picker: "Home" and "Work" select those options and
     * store the word in label; any other text selects Others and fills etLabel, and validation
     * later reads that field into label. A null label throws NullPointerException at the first
     * equals.
     */
    private void getLabel(PlaceModel placeModel) {
        if (placeModel.getLabel().equals(LABEL_HOME)) {
            label = LABEL_HOME;
            cvEditAddress.setVisibility(View.GONE);
            ivHome.setImageResource(R.mipmap.ic_dark_home);
            ivWork.setImageResource(R.mipmap.ic_light_office);
            ivOthers.setImageResource(R.mipmap.ic_light_others);
            tvHome.setTextColor(ContextCompat.getColor(mContext, R.color.shap_text_color));
            tvWork.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvOthers.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        } else if (placeModel.getLabel().equals(LABEL_WORK)) {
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
            etLabel.setText(placeModel.getLabel());
            tvHome.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvWork.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvOthers.setTextColor(ContextCompat.getColor(mContext, R.color.shap_text_color));
        }
    }

    /**
     * Both request codes end the same way: the address text and coordinates are stored, then the
     * what3words task is started to append the words. A non-OK result leaves the sheet unchanged.
     * A null data Intent with RESULT_OK would throw.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_CUSTOM_PICKUP_ADDRESS_FROM_SEARCH:
                if (resultCode == RESULT_OK) {
                    // Search returns its model under "placeModel", the map under
                    // "placeModelFromMap"; using the wrong key gives a null model and a
                    // NullPointerException on the next line.
                    PlaceModel model1 = data.getParcelableExtra("placeModel");
                    sSelectedAddress = model1.getAddress();
                    Lat = model1.getLat();
                    Long = model1.getLon();
                    new ConvertW3WCoordinateIntoAddress().execute();
                }
                break;
            case SELECT_CUSTOM_PICKUP_ADDRESS_FROM_MAP:
                if (resultCode == RESULT_OK) {
                    PlaceModel model = data.getParcelableExtra("placeModelFromMap");
                    sSelectedAddress = model.getAddress();
                    Lat = model.getLat();
                    Long = model.getLon();
                    new ConvertW3WCoordinateIntoAddress().execute();
                }
                break;
        }
    }

    /**
     * Row tap in the custom list: clears the hub-pickup flag and passes the model under
     * "placeModelFromCustomAdd".
     */
    @Override
    public void onCustomAddressClick(PlaceModel data) {
        sharedPref.setValueForShapHubAddressForPickup(false);
        Intent intent = new Intent(this, SelectDropOffActivity.class);
        intent.putExtra("is_from_pickup_or_drop_off", 0);
        intent.putExtra("placeModelFromCustomAdd", data);
        startActivityWithAnim(intent);
    }

    /**
     * Opens the custom sheet in update mode: the inputs, addressId and Lat/Long come from the row,
     * so a save without choosing a new location resends the stored coordinates. The label picker
     * is set through getLabel.
     */
    @Override
    public void onEditCustomAddress(PlaceModel data) {
        isForUpdateAddress = true;
        bottomSheetBehaviorCustomEdit.setState(BottomSheetBehavior.STATE_EXPANDED);
        etName.setText(data.getName());
        etContactNo.setText(data.getContactNo());
        tvCustomAddress.setText(data.getAddress());
        etLandmark.setText(data.getLandmark());
        addressId = data.getAddressId();
        Lat = data.getLat();
        Long = data.getLon();
        // LatLng takes primitive doubles, so a row with a null lat or lon throws
        // NullPointerException while unboxing; the stored point is put into LocationDao for the
        // pickup flow.
        LatLng latLng = new LatLng(data.getLat(), data.getLon());
        locationDao.setPickupCustomLatLng(latLng);
        getLabel(data);
    }


    //api to get Across city list
    private void callCityListApi() {
        // The across-city call sends a new RequestEstimatedFare with nothing set on it here. A
        // null body or a false status leaves the spinner as it was, and failures are ignored.
        RequestEstimatedFare requestEstimatedFare = new RequestEstimatedFare();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getAcrossCityList(requestEstimatedFare).enqueue(new Callback<ResponseAcrossCity>() {
            @Override
            public void onResponse(Call<ResponseAcrossCity> call, Response<ResponseAcrossCity> response) {
                ResponseAcrossCity acrossCityRes = response.body();
                if (acrossCityRes != null && acrossCityRes.getStatus()) {
                    spinnerStates(acrossCityRes.getResponse());
                }
            }

            @Override
            public void onFailure(Call<ResponseAcrossCity> call, Throwable t) {
            }
        });
    }

    //spinner for pickup city
    private void spinnerStates(List<ResponseCities> acrossCityRes) {
        // The spinner shows the station cities in server order, so spinner position i matches
        // acrossCityRes.get(i).
        pickUpCityList = new ArrayList<>();
        for (int i = 0; i < acrossCityRes.size(); i++) {
            pickUpCityList.add(acrossCityRes.get(i).getStationCity());
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, pickUpCityList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPickup.setAdapter(arrayAdapter);
        spinnerPickup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each selection stores the position, as a string, and the city name in
                // LocationDao for later screens, for example "2" and the third city in the list.
                locationDao.setPickupPosition(String.valueOf(spinnerPickup.getSelectedItemPosition()));
                locationDao.setPickupPositionData(spinnerPickup.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Loads hub addresses when the hub journey is active. It uses the same two-row limit and
     * null-coordinate skip as the other lists, and it also copies each hub's working-hours list
     * into the model. The dialog is dismissed first, whatever the response.
     */
    private void callShapHubAddressListApi() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", sharedPref.getUserId());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callHubAddressListApi(params).enqueue(new Callback<HubAddressInitRes>() {
            @Override
            public void onResponse(Call<HubAddressInitRes> call, Response<HubAddressInitRes> response) {
                progressDialog.dismiss();
                HubAddressInitRes initRes = response.body();
                // body is null for unsuccessful responses
                if (initRes != null && initRes.getStatus() && initRes.getHubAddressRes().size() > 0) {
                    rvShapHubAddress.setVisibility(View.VISIBLE);
                    addressList = new ArrayList<>();
                    // Example: with 4 hubs and the limit on, hubs 0 and 1 are shown with
                    // view-more; after view-more, all 4 are shown. A hub missing a coordinate is
                    // left out of either view.
                    if (isForShapHubAddress) {
                        if (initRes.getHubAddressRes().size() > 2) {
                            tvShapHubViewMore.setVisibility(View.VISIBLE);
                            for (int i = 0; i < 2; i++) {
                                if (initRes.getHubAddressRes().get(i).getHubLat() != null && initRes.getHubAddressRes().get(i).getHubLong() != null) {
                                    PlaceModel model = new PlaceModel();
                                    model.setPlaceId("1");
                                    model.setAddress(initRes.getHubAddressRes().get(i).getHubAddress());
                                    model.setContactNo(initRes.getHubAddressRes().get(i).getContactNumber());
                                    model.setName(initRes.getHubAddressRes().get(i).getHubName());
                                    model.setHubAddressId(initRes.getHubAddressRes().get(i).getHubAddressId());
                                    model.setLat(initRes.getHubAddressRes().get(i).getHubLat());
                                    model.setLon(initRes.getHubAddressRes().get(i).getHubLong());
                                    model.setWorkingResArrayList(initRes.getHubAddressRes().get(i).getHubWorkingRes());
                                    addressList.add(model);
                                }
                            }
                        } else {
                            tvShapHubViewMore.setVisibility(View.GONE);
                            for (int i = 0; i < initRes.getHubAddressRes().size(); i++) {
                                if (initRes.getHubAddressRes().get(i).getHubLat() != null && initRes.getHubAddressRes().get(i).getHubLong() != null) {
                                    PlaceModel model = new PlaceModel();
                                    model.setPlaceId("1");
                                    model.setAddress(initRes.getHubAddressRes().get(i).getHubAddress());
                                    model.setContactNo(initRes.getHubAddressRes().get(i).getContactNumber());
                                    model.setName(initRes.getHubAddressRes().get(i).getHubName());
                                    model.setHubAddressId(initRes.getHubAddressRes().get(i).getHubAddressId());
                                    model.setLat(initRes.getHubAddressRes().get(i).getHubLat());
                                    model.setLon(initRes.getHubAddressRes().get(i).getHubLong());
                                    model.setWorkingResArrayList(initRes.getHubAddressRes().get(i).getHubWorkingRes());
                                    addressList.add(model);
                                }
                            }
                        }
                    } else {
                        tvShapHubViewMore.setVisibility(View.GONE);
                        for (int i = 0; i < initRes.getHubAddressRes().size(); i++) {
                            if (initRes.getHubAddressRes().get(i).getHubLat() != null && initRes.getHubAddressRes().get(i).getHubLong() != null) {
                                PlaceModel model = new PlaceModel();
                                model.setPlaceId("1");
                                model.setAddress(initRes.getHubAddressRes().get(i).getHubAddress());
                                model.setContactNo(initRes.getHubAddressRes().get(i).getContactNumber());
                                model.setName(initRes.getHubAddressRes().get(i).getHubName());
                                model.setHubAddressId(initRes.getHubAddressRes().get(i).getHubAddressId());
                                model.setLat(initRes.getHubAddressRes().get(i).getHubLat());
                                model.setLon(initRes.getHubAddressRes().get(i).getHubLong());
                                model.setWorkingResArrayList(initRes.getHubAddressRes().get(i).getHubWorkingRes());
                                addressList.add(model);
                            }
                        }
                    }
                    shapHubAddressAdapter.setData(addressList);
                }
            }

            @Override
            public void onFailure(Call<HubAddressInitRes> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Row tap in the hub list sets the hub-pickup flag to true, unlike the saved and custom
     * handlers, and passes the model under "placeModelFromShapHubAdd".
     */
    @Override
    public void onShapHubAddressClick(PlaceModel data) {
        sharedPref.setValueForShapHubAddressForPickup(true);
        Intent intent = new Intent(this, SelectDropOffActivity.class);
        intent.putExtra("is_from_pickup_or_drop_off", 0);
        intent.putExtra("placeModelFromShapHubAdd", data);
        startActivityWithAnim(intent);
    }

    /**
     * Looks up what3words for the Lat/Long fields off the main thread, then applies the result on
     * the main thread. It returns its result through the text field rather than its String result,
     * so overlapping runs share one value.
     */
    class ConvertW3WCoordinateIntoAddress extends AsyncTask<String, Void, String> {

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Html.fromHtml removes the font tags, so String.valueOf keeps only the visible text:
            // words "one.two.three" become "/// one.two.three".
            sW3WAddress = String.valueOf(Html.fromHtml(text));
            setDataOnViews(sW3WAddress);
        }

        @Override
        protected String doInBackground(String... params) {
            text = "";
            try {
                // The synchronous execute call is allowed here because doInBackground runs on a
                // worker thread; it reads the Lat and Long fields as they were when the task
                // started running.
                ConvertTo3WA words = JalledexApplication.w3wApi.convertTo3wa(new Coordinates(Lat, Long)).execute();
                Log.e("words", words + "");
                // text is reset above and only filled when words come back. If the call fails
                // (the wrapper then returns no words), throws or returns null, onPostExecute gets
                // "".
                if (words != null && words.getWords() != null) {
                    text = "<font color=#ff0000>/// </font>" + "<font color=#000>" + words.getWords() + "</font>";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Adds the what3words text to the chosen address, exactly once, and writes the result to both
     * sAddress and the sheet's address line.
     */
    private void setDataOnViews(String w3wWordsAddress) {
        // Removing an existing copy first keeps a repeated pick from doubling the suffix: "12
        // Station Road /// one.two.three" becomes "12 Station Road", and then "12 Station Road ///
        // one.two.three" again.
        if (sSelectedAddress.contains(w3wWordsAddress)) {
            final String replacedString = sSelectedAddress.replace(w3wWordsAddress, "").trim();
            sAddress = replacedString + " " + w3wWordsAddress;
            tvCustomAddress.setText(replacedString + " " + w3wWordsAddress);
        } else {
            sAddress = sSelectedAddress + " " + w3wWordsAddress;
            tvCustomAddress.setText(sSelectedAddress + " " + w3wWordsAddress);
        }
    }


}
