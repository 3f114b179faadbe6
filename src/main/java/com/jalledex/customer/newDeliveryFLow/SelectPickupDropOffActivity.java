/*
 * Lets the user choose the address for one stop of a delivery and manage the address lists it
 * draws from. Each resume loads three lists through Retrofit into their own adapters:
 * journey-saved addresses, the user's custom addresses and, for a hub user on a hub journey, hub
 * addresses. Each list shows at most two rows until its view-more link is tapped. A row tap goes
 * through moveToNextScreen with an extra key naming its list, while search and map taps hand off
 * to other screens. Two bottom sheets edit a saved address's label or add or edit a custom
 * address. A custom address's place comes back through onActivityResult and gets its what3words
 * words from a background task before the save request.
 */
package com.jalledex.customer.newDeliveryFLow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.jalledex.customer.model.hubAddress.HubAddressRes;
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

/**
 * Picks or changes the address of one stop: the pickup (slot 1, or 10 when opened from the
 * drop-off screen) or drop-off 1 to 4 (slots 2 to 5), from saved, custom or ShapHub addresses,
 * search or map. A pick goes on to DeliveryTypeActivity with the slot, or for slot 10 back to
 * SelectDropOffActivity as its pickup. Same address book as SelectPickupActivity.
 */
public class SelectPickupDropOffActivity extends BaseMarketPlaceFcmActivity implements SavedPlacesSelectListener, EditAddressListener, DeleteCustomAddress, EditCustomAddressListener, CustomAddressSelectedListener, ShapHubAddressSelectedListener {

    /**
     * Request codes for the custom sheet's search and map pickers; onActivityResult tells the two
     * results apart by these, since each screen returns its place under a different extra key.
     */
    private static final int SELECT_CUSTOM_ADDRESS_FROM_SEARCH = 1001;
    private static final int SELECT_CUSTOM_ADDRESS_FROM_MAP = 1002;
    /**
     * Custom addresses carry their label as text: Home and Work are sent as these words, Others as
     * whatever the user typed into the label field.
     */
    private static final String LABEL_HOME = "Home";
    private static final String LABEL_WORK = "Work";
    /**
     * Saved journey addresses use codes instead, "1" for Home and "2" for Work. LABEL_OTHERS
     * serves both sheets only as the key for which card to highlight; on the Others path
     * validation swaps in the typed text before any request is built.
     */
    private static final String LABEL_HOME_FOR_SAVED = "1";
    private static final String LABEL_WORK_FOR_SAVED = "2";
    private static final String LABEL_OTHERS = "3";

    /**
     * Values of is_from_pickup_or_drop_off, the same as DeliveryTypeActivity's; 10 is the pickup
     * changed from SelectDropOffActivity.
     */
    public final int PICKUP = 1;
    public final int DROP_OFF_ONE = 2;
    public final int DROP_OFF_TWO = 3;
    public final int DROP_OFF_THREE = 4;
    public final int DROP_OFF_FOUR = 5;
    public final int PICKUP_FROM_DROPOFF = 10;
    /**
     * is_for_custom_address: the map and search screens hand a custom address back as a result
     * with 101 (pickup) or 102 (drop-off) instead of going on.
     */
    public final int PICKUP_FOR_CUSTOM = 101;
    public final int DROPOFF_FOR_CUSTOM = 102;
    /**
     * Row modes of the saved and custom adapters: 1 pickup rows, 2 drop-off rows; 100 shows the
     * delete icon.
     */
    final public int IS_FROM_PICKUP = 1;
    final public int IS_FROM_DROP_OFF = 2;
    final public int IS_FROM_FOR_DELETE = 100;

    /**
     * Each field below is bound to the layout view of that id by ButterKnife.bind and is null
     * before it; fields whose names contain saved belong to the saved-label sheet, the rest of the
     * edit fields to the custom sheet.
     */
    @BindView(R.id.tv_toolbar_title)
    ShapTextViewBold tvToolbarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_hub_locations)
    RelativeLayout rlHubLocations;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_dropoff_label)
    ShapTextViewBold tvDropOffLabel;
    @BindView(R.id.tv_select_address)
    TextViewJalleDex tvSelectAddress;
    @BindView(R.id.tv_map)
    TextViewJalleDex tvSelectMap;
    @BindView(R.id.tv_w3w)
    TextViewJalleDex tvW3W;
    @BindView(R.id.rv_saved_address)
    RecyclerView rvSavedAddress;
    @BindView(R.id.tv_no_response)
    ShapTextViewBold tvNoResponse;
    @BindView(R.id.bottom_alert_saved_edit)
    ConstraintLayout bottomSheetSavedEdit;
    @BindView(R.id.iv_saved_cancel)
    ImageView ivSavedCancel;
    @BindView(R.id.tv_saved_show_address)
    TextViewJalleDex tvShowSavedAddress;
    @BindView(R.id.rl_saved_home)
    RelativeLayout rlSavedHome;
    @BindView(R.id.iv_saved_home)
    ImageView ivSavedHome;
    @BindView(R.id.tv_saved_home)
    TextViewJalleDex tvSavedHome;
    @BindView(R.id.rl_saved_work)
    RelativeLayout rlSavedWork;
    @BindView(R.id.iv_saved_work)
    ImageView ivSavedWork;
    @BindView(R.id.tv_saved_work)
    TextViewJalleDex tvSavedWork;
    @BindView(R.id.rl_saved_others)
    RelativeLayout rlSavedOthers;
    @BindView(R.id.iv_saved_others)
    ImageView ivSavedOthers;
    @BindView(R.id.tv_saved_others)
    TextViewJalleDex tvSavedOthers;
    @BindView(R.id.cv_saved_address)
    CardView cvSavedEditAddress;
    @BindView(R.id.tv_saved_save_new_address)
    TextViewJalleDex tvSavedNewAddress;
    @BindView(R.id.et_saved_label)
    EditText etSavedLabel;
    @BindView(R.id.iv_add_new_address)
    ImageView ivAddNewAddress;
    @BindView(R.id.bottom_alert_edit)
    ConstraintLayout bottomSheetCustomEdit;
    @BindView(R.id.iv_cancel_edit)
    ImageView ivCancel;
    @BindView(R.id.tv_save_new_address)
    TextViewJalleDex tvSaveAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile_no)
    EditText etContactNo;
    @BindView(R.id.tv_edit_address)
    TextViewJalleDex tvCustomAddress;
    @BindView(R.id.et_landmark)
    EditText etLandmark;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextViewJalleDex tvHome;
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    @BindView(R.id.iv_work)
    ImageView ivWork;
    @BindView(R.id.tv_work)
    TextViewJalleDex tvWork;
    @BindView(R.id.rl_others)
    RelativeLayout rlOthers;
    @BindView(R.id.iv_others)
    ImageView ivOthers;
    @BindView(R.id.tv_others)
    TextViewJalleDex tvOthers;
    @BindView(R.id.cv_address)
    CardView cvEditAddress;
    @BindView(R.id.iv_custom_map)
    ImageView ivCustomMap;
    @BindView(R.id.et_label)
    EditText etLabel;
    @BindView(R.id.rv_custom_save_address)
    RecyclerView rvCustomAddress;
    @BindView(R.id.tv_custom_view_more)
    TextViewJalleDex tvCustomViewMore;
    @BindView(R.id.tv_saved_view_more)
    TextViewJalleDex tvSavedViewMore;
    @BindView(R.id.ll_pickup_dropoff_city)
    LinearLayout llPickupDropOffCity;
    @BindView(R.id.spinner_pickup_dropoff_city)
    Spinner spinnerPickupDropOffCity;
    @BindView(R.id.tv_dropoff_city_label)
    ShapTextViewBold tvDropOffCityLabel;
    @BindView(R.id.tv_shaphub_view_more)
    TextViewJalleDex tvShapHubViewMore;
    @BindView(R.id.iv_shaphub_info)
    ImageView ivShapHubInfo;
    @BindView(R.id.rv_shaphub_address)
    RecyclerView rvShapHubAddress;

    /**
     * Both sheets and the list loads write into the plain fields below, so opening one edit
     * overwrites what the previous edit left in them.
     */
    Context mContext;
    /**
     * One dialog is shared by every request; whichever call answers first hides it, even if other
     * requests are still pending.
     */
    WhiteProgressDialog progressDialog;
    SharedPref sharedPref;
    LocationDao locationDao;
    SaveAddressAdapter saveAddressesAdapter;
    CustomAddressAdapter customAddressAdapter;
    ShapHubAddressAdapter shapHubAddressAdapter;
    /**
     * Rows shown by the custom adapter. Each load replaces this list with a fresh one and a
     * successful delete trims it, so delete positions index into it.
     */
    ArrayList<PlaceModel> customAddressList = new ArrayList<>();
    BottomSheetBehavior bottomSheetBehaviorCustomEdit;
    BottomSheetBehavior bottomSheetBehaviorSavedEdit;
    /**
     * Slot read from the intent, one of the constants above; it defaults to PICKUP when the extra
     * is absent.
     */
    int isFromPickupOrDropOff;
    /**
     * Code sent to the search and map pickers when they are started from the custom sheet.
     */
    int isForCustomAddress;
    /**
     * label is the custom-address label text; labelId the saved-address label ("1", "2" or the
     * typed text for Others).
     */
    String label = LABEL_HOME, labelId, journeySelectId;
    /**
     * sAddress and sLandmark are captured by validationsForCustomAddress and read by the save
     * request. addressId names the entry being edited and is sent only on updates.
     */
    String sAddress, sLandmark = "", addressId = "";
    /**
     * True while the custom sheet edits an existing entry, false for a new one; it decides whether
     * addressId goes into the request.
     */
    boolean isForUpdateAddress;
    /**
     * The flags start true, so each list shows at most two rows. Tapping a list's view-more clears
     * its flag for the rest of this screen's life, so later reloads, including those on resume,
     * show every row.
     */
    boolean isForCustomAddressPreview = true, isForSavedAddressPreview = true, isForShapHubAddressPreview = true;
    /**
     * Coordinates of the place in the custom sheet; null means no place has been picked yet, which
     * validation rejects.
     */
    Double Lat, Lon;
    /**
     * sSelectedAddress is the picked place's address before the words are added. text holds the
     * HTML the what3words task builds; it is written off the main thread and read back in
     * onPostExecute.
     */
    String sSelectedAddress = "", text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pickup_dropoff);
        // Binding must come before init, which reads and configures the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        sharedPref = new SharedPref();
        locationDao = LocationDao.getInstance();
        progressDialog = new WhiteProgressDialog(mContext, 0);
        progressDialog.setCanceledOnTouchOutside(false);
        // Read before the next line, whose default depends on isPickup and so on this slot.
        isFromPickupOrDropOff = getIntent().getIntExtra("is_from_pickup_or_drop_off", PICKUP);
        // Adding a drop-off sends no custom code; drop-off slots then use the drop-off one.
        isForCustomAddress = getIntent().getIntExtra("is_for_custom_address", isPickup() ? PICKUP_FOR_CUSTOM : DROPOFF_FOR_CUSTOM);
        Util.hideSoftKeyboard(this);
        // The contact field's watcher is attached once here and stays on for both new and edited
        // entries.
        etContactNo.addTextChangedListener(mTextEditorWatcher);
        // Titles and labels depend only on the slot, so they are set once before any list arrives.
        setTypeOfLocation();
        setRecyclerViews();
        // Each behavior is built from its sheet view and stored before setBottomSheet hides it;
        // the click handlers open and close the sheets through these two fields.
        setBottomSheet(bottomSheetBehaviorCustomEdit = BottomSheetBehavior.from(bottomSheetCustomEdit));
        setBottomSheet(bottomSheetBehaviorSavedEdit = BottomSheetBehavior.from(bottomSheetSavedEdit));
        // The city picker appears only on an outside-city journey. Its list is fetched once here,
        // not on each resume.
        if (sharedPref.isFromOutsideCity()) {
            llPickupDropOffCity.setVisibility(View.VISIBLE);
            callCityListApi();
        } else {
            llPickupDropOffCity.setVisibility(View.GONE);
        }
    }

    /**
     * Lists reload on every resume, so changes made on other screens appear when the user comes
     * back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Guests have no address book; they may still search or use the map.
        if (Util.isFromGuest(this)) {
            tvNoResponse.setVisibility(View.VISIBLE);
            rvSavedAddress.setVisibility(View.GONE);
            return;
        }
        // The three loads run side by side, and each fills its own adapter when it answers.
        callSaveAddressApi();
        callCustomAddressListApi();
        checkForHubUser();
    }

    /**
     * Slots 1 and 10 both mean the pickup, and any other slot counts as a drop-off. For example,
     * slot 10 sends sender=1 to the saved-address load and labels the city field "Pickup city".
     */
    private boolean isPickup() {
        return isFromPickupOrDropOff == PICKUP || isFromPickupOrDropOff == PICKUP_FROM_DROPOFF;
    }

    /**
     * Title, label and the stop's current what3words address, if it has one.
     */
    private void setTypeOfLocation() {
        String w3w;
        switch (isFromPickupOrDropOff) {
            case DROP_OFF_ONE:
                tvToolbarTitle.setText(getString(R.string.select_drop_off_one_address));
                tvDropOffLabel.setText(getString(R.string.drop_off_one));
                w3w = locationDao.getDropAddress1W3W();
                break;
            case DROP_OFF_TWO:
                tvToolbarTitle.setText(getString(R.string.select_drop_off_two_address));
                tvDropOffLabel.setText(getString(R.string.drop_off_two));
                w3w = locationDao.getDropAddress2W3W();
                break;
            case DROP_OFF_THREE:
                tvToolbarTitle.setText(getString(R.string.select_drop_off_three_address));
                tvDropOffLabel.setText(getString(R.string.drop_off_three));
                w3w = locationDao.getDropAddress3W3W();
                break;
            case DROP_OFF_FOUR:
                tvToolbarTitle.setText(getString(R.string.select_drop_off_four_address));
                tvDropOffLabel.setText(getString(R.string.drop_off_four));
                w3w = locationDao.getDropAddress4W3W();
                break;
            // PICKUP, PICKUP_FROM_DROPOFF and any unexpected slot land here and are shown as the
            // pickup.
            default:
                tvToolbarTitle.setText(getString(R.string.select_pickup_address));
                tvDropOffLabel.setText(getString(R.string.select_pickup_location));
                w3w = locationDao.getPickupAddressW3W();
                break;
        }
        // An empty or null what3words value hides the line instead of showing a blank.
        if (TextUtils.isEmpty(w3w)) {
            tvW3W.setVisibility(View.GONE);
        } else {
            tvW3W.setVisibility(View.VISIBLE);
            tvW3W.setText(w3w);
        }
        tvDropOffCityLabel.setText(isPickup() ? "Pickup city" : "Drop-off city");
    }

    private void setRecyclerViews() {
        rvSavedAddress.setLayoutManager(new LinearLayoutManager(mContext));
        // Saved rows get the pickup or drop-off mode, and this activity is passed as both listener
        // arguments.
        saveAddressesAdapter = new SaveAddressAdapter(mContext, new ArrayList<PlaceModel>(), this, isPickup() ? IS_FROM_PICKUP : IS_FROM_DROP_OFF, this);
        rvSavedAddress.setAdapter(saveAddressesAdapter);
        rvCustomAddress.setLayoutManager(new LinearLayoutManager(mContext));
        // Custom rows always use the delete mode. The adapter starts on the same list object as
        // customAddressList, and later loads hand it fresh lists through setData.
        customAddressAdapter = new CustomAddressAdapter(mContext, customAddressList, this, IS_FROM_FOR_DELETE, this, this);
        rvCustomAddress.setAdapter(customAddressAdapter);
        rvShapHubAddress.setLayoutManager(new LinearLayoutManager(mContext));
        shapHubAddressAdapter = new ShapHubAddressAdapter(mContext, new ArrayList<PlaceModel>(), this, IS_FROM_FOR_DELETE);
        rvShapHubAddress.setAdapter(shapHubAddressAdapter);
    }

    /**
     * Hidden until opened; a drag re-expands it, so it closes only through its cancel icon or a
     * save.
     */
    private void setBottomSheet(final BottomSheetBehavior behavior) {
        // Collapsed with a zero peek height leaves nothing on screen, so the sheet stays hidden
        // until a handler expands it.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        behavior.setPeekHeight(0);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Zero peek is set again on every collapse, so the sheet stays out of view after
                // each close.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setPeekHeight(0);
                } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
            }
        });
    }

    /**
     * The ShapHub list is shown on a hub journey of a hub user only.
     */
    private void checkForHubUser() {
        // Both flags must hold. Otherwise the heading, list and view-more link are all hidden and
        // no hub request is made.
        if (sharedPref.isFromShapHubUser() && sharedPref.isFromHubJourney()) {
            rlHubLocations.setVisibility(View.VISIBLE);
            rvShapHubAddress.setVisibility(View.VISIBLE);
            callShapHubAddressListApi();
        } else {
            rlHubLocations.setVisibility(View.GONE);
            rvShapHubAddress.setVisibility(View.GONE);
            tvShapHubViewMore.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_info, R.id.tv_select_address, R.id.tv_map, R.id.iv_saved_cancel, R.id.tv_saved_show_address,
            R.id.rl_saved_home, R.id.rl_saved_work, R.id.rl_saved_others, R.id.tv_saved_save_new_address, R.id.iv_add_new_address,
            R.id.iv_cancel_edit, R.id.tv_save_new_address, R.id.tv_edit_address, R.id.rl_home, R.id.rl_work, R.id.rl_others,
            R.id.iv_custom_map, R.id.tv_custom_view_more, R.id.tv_saved_view_more, R.id.tv_shaphub_view_more, R.id.iv_shaphub_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_info:
                DialogUtils.showW3WDialogWithDismiss(mContext, getString(R.string.w3w_link), getString(R.string.w3w_message), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog's button opens the w3w_link string with a view intent, in
                        // whatever app handles it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.w3w_link))));
                    }
                });
                break;
            case R.id.iv_shaphub_info:
                DialogUtils.showOkDialogWithDismiss(mContext, getString(R.string.shaphub_info));
                break;
            case R.id.tv_select_address:
                // Guests are sent to GuestDemoActivity instead of the search, map or add flows.
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                    return;
                }
                // The search screen goes on to the next screen of this slot by itself.
                Intent searchIntent = new Intent(mContext, SearchPlaceActivity.class);
                // The search screen receives a 1 or 0 pickup flag as well as the exact slot.
                searchIntent.putExtra("isForPickup", isPickup() ? 1 : 0);
                searchIntent.putExtra("is_from_pickup_or_drop_off", isFromPickupOrDropOff);
                startActivityWithAnim(searchIntent);
                break;
            case R.id.tv_map:
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                    return;
                }
                Intent mapIntent = new Intent(mContext, MapAddressSelectActivity.class);
                mapIntent.putExtra("is_from_pickup_or_drop_off", isFromPickupOrDropOff);
                startActivityWithAnim(mapIntent);
                break;
            // View-more clears the list's preview flag and fetches the whole list from the server
            // again, rather than expanding rows already held.
            case R.id.tv_saved_view_more:
                isForSavedAddressPreview = false;
                callSaveAddressApi();
                break;
            case R.id.tv_custom_view_more:
                isForCustomAddressPreview = false;
                callCustomAddressListApi();
                break;
            case R.id.tv_shaphub_view_more:
                isForShapHubAddressPreview = false;
                callShapHubAddressListApi();
                break;
            case R.id.iv_saved_cancel:
                bottomSheetBehaviorSavedEdit.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_saved_show_address:
                break;
            // On the saved sheet a card tap stores its code in labelId until save, when validation
            // may replace it with typed text.
            case R.id.rl_saved_home:
                labelId = LABEL_HOME_FOR_SAVED;
                setSavedLabelViews(LABEL_HOME_FOR_SAVED);
                break;
            case R.id.rl_saved_work:
                labelId = LABEL_WORK_FOR_SAVED;
                setSavedLabelViews(LABEL_WORK_FOR_SAVED);
                break;
            case R.id.rl_saved_others:
                labelId = LABEL_OTHERS;
                setSavedLabelViews(LABEL_OTHERS);
                break;
            case R.id.tv_saved_save_new_address:
                if (validationsForSavedAddress()) {
                    // Sends the label for the journey entry whose sheet is open; journeySelectId
                    // was set in onEditSavedAddress.
                    callUpdateAddressLabelApi(labelId, journeySelectId);
                }
                break;
            case R.id.iv_add_new_address:
                if (Util.isFromGuest(this)) {
                    callGuestLogin();
                    return;
                }
                // A new entry: no address id is sent, so the save inserts.
                isForUpdateAddress = false;
                // Clearing the coordinates forces a place pick before validation can pass, so a
                // new entry cannot reuse the location of the entry last edited.
                Lat = null;
                Lon = null;
                etName.setText("");
                etContactNo.setText("");
                etLandmark.setText("");
                tvCustomAddress.setText("");
                tvCustomAddress.setHint("Address");
                label = LABEL_HOME;
                setCustomLabelViews(LABEL_HOME);
                bottomSheetBehaviorCustomEdit.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.iv_cancel_edit:
                bottomSheetBehaviorCustomEdit.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_edit_address:
                Intent placeIntent = new Intent(mContext, SearchPlaceActivity.class);
                placeIntent.putExtra("isForPickup", isPickup() ? 1 : 0);
                placeIntent.putExtra("is_from_pickup_or_drop_off", isFromPickupOrDropOff);
                placeIntent.putExtra("is_for_custom_address", isForCustomAddress);
                // Started for a result, so the pick lands in onActivityResult and fills this sheet
                // instead of leaving it.
                startActivityForResult(placeIntent, SELECT_CUSTOM_ADDRESS_FROM_SEARCH);
                break;
            case R.id.iv_custom_map:
                Intent customMapIntent = new Intent(mContext, MapAddressSelectActivity.class);
                customMapIntent.putExtra("is_from_pickup_or_drop_off", isFromPickupOrDropOff);
                customMapIntent.putExtra("is_for_custom_address", isForCustomAddress);
                startActivityForResult(customMapIntent, SELECT_CUSTOM_ADDRESS_FROM_MAP);
                break;
            case R.id.rl_home:
                // Home and Work set the label text that will be sent as it stands.
                label = LABEL_HOME;
                setCustomLabelViews(LABEL_HOME);
                break;
            case R.id.rl_work:
                label = LABEL_WORK;
                setCustomLabelViews(LABEL_WORK);
                break;
            case R.id.rl_others:
                // The typed label is read by validationsForCustomAddress while this card shows.
                setCustomLabelViews(LABEL_OTHERS);
                break;
            case R.id.tv_save_new_address:
                // Validation must run first because it captures sAddress and sLandmark, which the
                // request reads.
                if (validationsForCustomAddress()) {
                    callAddUpdateCustomAddressApi();
                }
                break;
        }
    }

    /**
     * Highlights one of the three cards, giving the chosen one the dark icon and text color and
     * the others light icons and gray text. The typed-label card shows only for Others. Passing
     * Work, for example, darkens Work and hides the label field.
     */
    private void setCustomLabelViews(String which) {
        tvHome.setTextColor(ContextCompat.getColor(mContext, which.equals(LABEL_HOME) ? R.color.shap_text_color : R.color.gray));
        tvWork.setTextColor(ContextCompat.getColor(mContext, which.equals(LABEL_WORK) ? R.color.shap_text_color : R.color.gray));
        tvOthers.setTextColor(ContextCompat.getColor(mContext, which.equals(LABEL_OTHERS) ? R.color.shap_text_color : R.color.gray));
        ivHome.setImageResource(which.equals(LABEL_HOME) ? R.mipmap.ic_dark_home : R.mipmap.ic_light_home);
        ivWork.setImageResource(which.equals(LABEL_WORK) ? R.mipmap.ic_dark_office : R.mipmap.ic_light_office);
        ivOthers.setImageResource(which.equals(LABEL_OTHERS) ? R.mipmap.ic_dark_others : R.mipmap.ic_light_others);
        cvEditAddress.setVisibility(which.equals(LABEL_OTHERS) ? View.VISIBLE : View.GONE);
    }

    /**
     * Does the same highlighting for the saved sheet, keyed by the codes "1", "2" and "3" instead
     * of label words.
     */
    private void setSavedLabelViews(String which) {
        tvSavedHome.setTextColor(ContextCompat.getColor(mContext, which.equals(LABEL_HOME_FOR_SAVED) ? R.color.shap_text_color : R.color.gray));
        tvSavedWork.setTextColor(ContextCompat.getColor(mContext, which.equals(LABEL_WORK_FOR_SAVED) ? R.color.shap_text_color : R.color.gray));
        tvSavedOthers.setTextColor(ContextCompat.getColor(mContext, which.equals(LABEL_OTHERS) ? R.color.shap_text_color : R.color.gray));
        ivSavedHome.setImageResource(which.equals(LABEL_HOME_FOR_SAVED) ? R.mipmap.ic_dark_home : R.mipmap.ic_light_home);
        ivSavedWork.setImageResource(which.equals(LABEL_WORK_FOR_SAVED) ? R.mipmap.ic_dark_office : R.mipmap.ic_light_office);
        ivSavedOthers.setImageResource(which.equals(LABEL_OTHERS) ? R.mipmap.ic_dark_others : R.mipmap.ic_light_others);
        cvSavedEditAddress.setVisibility(which.equals(LABEL_OTHERS) ? View.VISIBLE : View.GONE);
    }

    private void callGuestLogin() {
        startActivityWithAnim(new Intent(this, GuestDemoActivity.class));
    }

    /**
     * Hands the picked address on: slot 10 back to SelectDropOffActivity as the new pickup,
     * slots 1 to 5 to DeliveryTypeActivity.
     */
    private void moveToNextScreen(String extraKey, PlaceModel data) {
        Intent intent;
        if (isFromPickupOrDropOff == PICKUP_FROM_DROPOFF) {
            intent = new Intent(mContext, SelectDropOffActivity.class);
            // The drop-off screen receives 0 as its slot value here, not 10.
            intent.putExtra("is_from_pickup_or_drop_off", 0);
        } else {
            intent = new Intent(mContext, DeliveryTypeActivity.class);
            intent.putExtra("is_from_pickup_or_drop_off", isFromPickupOrDropOff);
        }
        // The extra key tells the receiving screen which list the place came from.
        intent.putExtra(extraKey, data);
        startActivityWithAnim(intent);
    }

    /**
     * Each list's taps use their own extra key, so a saved, custom or hub pick can be told apart
     * downstream.
     */
    @Override
    public void onPlaceClick(PlaceModel data) {
        moveToNextScreen("placeModelFromSavedAdd", data);
    }

    @Override
    public void onCustomAddressClick(PlaceModel data) {
        moveToNextScreen("placeModelFromCustomAdd", data);
    }

    @Override
    public void onShapHubAddressClick(PlaceModel data) {
        moveToNextScreen("placeModelFromShapHubAdd", data);
    }

    @Override
    public void onEditSavedAddress(PlaceModel placeModel) {
        bottomSheetBehaviorSavedEdit.setState(BottomSheetBehavior.STATE_EXPANDED);
        tvShowSavedAddress.setText(placeModel.getAddress());
        // Kept for the label update, which names the journey entry by this id.
        journeySelectId = placeModel.getJourneySenderId();
        // A missing label counts as Home, and any label other than "1" or "2" is shown as typed
        // Others text. A stored "Gym", for example, opens with Others highlighted and "Gym" in the
        // field.
        labelId = placeModel.getLabel() == null ? LABEL_HOME_FOR_SAVED : placeModel.getLabel();
        if (labelId.equals(LABEL_HOME_FOR_SAVED) || labelId.equals(LABEL_WORK_FOR_SAVED)) {
            setSavedLabelViews(labelId);
        } else {
            setSavedLabelViews(LABEL_OTHERS);
            etSavedLabel.setText(labelId);
        }
    }

    @Override
    public void onEditCustomAddress(PlaceModel data) {
        // Editing keeps the entry's coordinates unless another place is picked.
        isForUpdateAddress = true;
        bottomSheetBehaviorCustomEdit.setState(BottomSheetBehavior.STATE_EXPANDED);
        etName.setText(data.getName());
        etContactNo.setText(data.getContactNo());
        tvCustomAddress.setText(data.getAddress());
        etLandmark.setText(data.getLandmark());
        // addressId is kept so the save updates this entry instead of adding a new one.
        addressId = data.getAddressId();
        Lat = data.getLat();
        Lon = data.getLon();
        // A null label counts as Home, and a label that is neither Home nor Work is treated as
        // typed Others text.
        label = data.getLabel() == null ? LABEL_HOME : data.getLabel();
        if (label.equals(LABEL_HOME) || label.equals(LABEL_WORK)) {
            setCustomLabelViews(label);
        } else {
            setCustomLabelViews(LABEL_OTHERS);
            etLabel.setText(label);
        }
    }

    @Override
    public void OnDeleteCustomAddress(int position, String id) {
        // The row position travels with the id so the local list can be trimmed as soon as the
        // server confirms.
        callDeleteCustomAddressApi(position, id);
    }

    /**
     * Checks stop at the first failing field, as on the pickup screen.
     */
    private boolean validationsForCustomAddress() {
        boolean isValid = false;
        String sUsername = etName.getText().toString().trim();
        String sMobile = etContactNo.getText().toString().trim();
        sAddress = tvCustomAddress.getText().toString().trim();
        sLandmark = etLandmark.getText().toString().trim();
        if (TextUtils.isEmpty(sUsername)) {
            etName.setError(getString(R.string.enter_name));
        } else if (TextUtils.isEmpty(sMobile)) {
            etContactNo.setError(getString(R.string.enter_contact));
        } else if (sMobile.length() < 11) {
            etContactNo.setError(getString(R.string.mobile_must_be_11_digit));
        } else if (TextUtils.isEmpty(sAddress) || Lat == null || Lon == null) {
            tvCustomAddress.setError(getString(R.string.enter_address));
        } else if (cvEditAddress.getVisibility() == View.VISIBLE && TextUtils.isEmpty(label = etLabel.getText().toString().trim())) {
            etLabel.setError(getString(R.string.enter_label));
        } else {
            isValid = true;
        }
        Util.hideSoftKeyboard(this, getCurrentFocus());
        return isValid;
    }

    /**
     * With Others chosen the typed text is the label sent.
     */
    private boolean validationsForSavedAddress() {
        if (cvSavedEditAddress.getVisibility() == View.VISIBLE) {
            String typed = etSavedLabel.getText().toString().trim();
            if (TextUtils.isEmpty(typed)) {
                etSavedLabel.setError(getString(R.string.enter_label));
                return false;
            }
            labelId = typed;
        }
        // When the Others card is hidden, labelId keeps the "1" or "2" from the last card tap or
        // from the entry being edited.
        return true;
    }

    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same number handling as the other address screens: a lone "0" becomes "00".
            if (!s.toString().matches(".*[a-zA-Z]+.*") && !s.toString().equalsIgnoreCase("") && count != 0) {
                if (s.toString().equalsIgnoreCase("0")) {
                    // This setText calls back into the same watcher with "00", which then goes to
                    // Util.addZeroOnly.
                    etContactNo.setText("0" + s);
                } else {
                    Util.addZeroOnly(mTextEditorWatcher, etContactNo, s);
                }
            }
            // The input type is set back to numbers on every change.
            etContactNo.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the sheet as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        PlaceModel model = null;
        if (requestCode == SELECT_CUSTOM_ADDRESS_FROM_SEARCH) {
            model = data.getParcelableExtra("placeModel");
        } else if (requestCode == SELECT_CUSTOM_ADDRESS_FROM_MAP) {
            model = data.getParcelableExtra("placeModelFromMap");
        }
        if (model != null) {
            sSelectedAddress = model.getAddress();
            // Lat and Lon are set before the task starts because doInBackground reads these
            // fields.
            Lat = model.getLat();
            Lon = model.getLon();
            // The address is shown with its what3words words once they are known.
            new ConvertW3WCoordinateIntoAddress().execute();
        }
    }

    /**
     * Up to two rows until "view more" was tapped; returns how many to take.
     */
    private int previewCount(int size, boolean isPreview, View viewMore) {
        // With 5 rows and the preview on, it returns 2 and shows view-more. With 5 rows after
        // view-more, it returns 5 and hides the link, and 2 rows always return 2 with the link
        // hidden. The count is taken before rows without coordinates are skipped, so fewer than
        // two rows may appear.
        if (isPreview && size > 2) {
            viewMore.setVisibility(View.VISIBLE);
            return 2;
        }
        viewMore.setVisibility(View.GONE);
        return size;
    }

    private void dismissProgress() {
        // Several callbacks call this, so it checks that the dialog is actually showing before
        // dismissing it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Previous journeys' addresses: as sender for the pickup, as receiver for a drop-off.
     */
    private void callSaveAddressApi() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", sharedPref.getUserId());
        // Only the key differs between sides: sender=1 for the pickup and receiver=1 for a
        // drop-off.
        params.put(isPickup() ? "sender" : "receiver", 1);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callSaveAddressApi(params).enqueue(new Callback<AllAddressRes>() {
            @Override
            public void onResponse(Call<AllAddressRes> call, Response<AllAddressRes> response) {
                dismissProgress();
                AllAddressRes allRes = response.body();
                // A null, failed or list-less answer keeps the current rows and the no-response
                // text as they were.
                if (allRes == null || !allRes.getStatus() || allRes.getAddressDetails() == null) {
                    Log.d("SavedAddressApi", ": onResponse " + response.message());
                    return;
                }
                rvSavedAddress.setVisibility(View.VISIBLE);
                tvNoResponse.setVisibility(View.GONE);
                ArrayList<PlaceModel> list = new ArrayList<>();
                int count = previewCount(allRes.getAddressDetails().size(), isForSavedAddressPreview, tvSavedViewMore);
                for (int i = 0; i < count; i++) {
                    // Entries without coordinates are skipped, and the coordinate strings are
                    // parsed to doubles for the place model.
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
                        list.add(model);
                    }
                }
                saveAddressesAdapter.setData(list);
            }

            @Override
            public void onFailure(Call<AllAddressRes> call, Throwable t) {
                dismissProgress();
            }
        });
    }

    /**
     * Loads the user's own address book, the list this screen can add to, edit and delete from.
     */
    private void callCustomAddressListApi() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", sharedPref.getUserId());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callCustomAddressListApi(params).enqueue(new Callback<CustomAddressInitRes>() {
            @Override
            public void onResponse(Call<CustomAddressInitRes> call, Response<CustomAddressInitRes> response) {
                dismissProgress();
                CustomAddressInitRes initRes = response.body();
                // The list is replaced before the check, so a null or failed body clears the
                // custom rows instead of keeping the old ones.
                customAddressList = new ArrayList<>();
                if (initRes != null && initRes.getStatus() && initRes.getResponse() != null) {
                    rvCustomAddress.setVisibility(View.VISIBLE);
                    int count = previewCount(initRes.getResponse().size(), isForCustomAddressPreview, tvCustomViewMore);
                    for (int i = 0; i < count; i++) {
                        CustomAddressRes res = initRes.getResponse().get(i);
                        if (res.getLat() != null && res.getLon() != null) {
                            PlaceModel model = new PlaceModel();
                            model.setPlaceId("1");
                            model.setAddress(res.getAddress());
                            model.setContactNo(res.getContactNumber());
                            model.setName(res.getName());
                            model.setAddressId(res.getAddressId());
                            model.setLat(res.getLat());
                            model.setLon(res.getLon());
                            model.setLabel(res.getLabel());
                            model.setLandmark(res.getLandmark());
                            customAddressList.add(model);
                        }
                    }
                } else {
                    tvCustomViewMore.setVisibility(View.GONE);
                }
                customAddressAdapter.setData(customAddressList);
            }

            @Override
            public void onFailure(Call<CustomAddressInitRes> call, Throwable t) {
                dismissProgress();
            }
        });
    }

    /**
     * Loads hub addresses with their id, name, contact and working times, trimmed the same way as
     * the other lists.
     */
    private void callShapHubAddressListApi() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", sharedPref.getUserId());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callHubAddressListApi(params).enqueue(new Callback<HubAddressInitRes>() {
            @Override
            public void onResponse(Call<HubAddressInitRes> call, Response<HubAddressInitRes> response) {
                dismissProgress();
                HubAddressInitRes initRes = response.body();
                // Unlike the custom load, a bad answer here keeps the rows already shown.
                if (initRes == null || !initRes.getStatus() || initRes.getHubAddressRes() == null) {
                    return;
                }
                ArrayList<PlaceModel> list = new ArrayList<>();
                int count = previewCount(initRes.getHubAddressRes().size(), isForShapHubAddressPreview, tvShapHubViewMore);
                for (int i = 0; i < count; i++) {
                    HubAddressRes res = initRes.getHubAddressRes().get(i);
                    if (res.getHubLat() != null && res.getHubLong() != null) {
                        PlaceModel model = new PlaceModel();
                        model.setPlaceId("1");
                        model.setAddress(res.getHubAddress());
                        model.setContactNo(res.getContactNumber());
                        model.setName(res.getHubName());
                        model.setHubAddressId(res.getHubAddressId());
                        model.setLat(res.getHubLat());
                        model.setLon(res.getHubLong());
                        // The hub's working-time list is copied onto the place model together with
                        // its address.
                        model.setWorkingResArrayList(res.getHubWorkingRes());
                        list.add(model);
                    }
                }
                shapHubAddressAdapter.setData(list);
            }

            @Override
            public void onFailure(Call<HubAddressInitRes> call, Throwable t) {
                dismissProgress();
            }
        });
    }

    private void callUpdateAddressLabelApi(String labelValue, String senderId) {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("journey_sender_id", senderId);
        params.put("label", labelValue);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callAddressLabelUpdateApi(params).enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                dismissProgress();
                if (response.body() != null) {
                    Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // The message is shown whatever the status; only success closes the sheet and
                    // reloads the saved rows so the new label shows.
                    if (response.body().getStatus()) {
                        bottomSheetBehaviorSavedEdit.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        callSaveAddressApi();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonRes> call, Throwable t) {
                dismissProgress();
            }
        });
    }

    /**
     * Builds the add-or-update body from the sheet's fields and the values validation captured.
     */
    private void callAddUpdateCustomAddressApi() {
        progressDialog.show();
        AddUpdateAddressReq addUpdateAddressReq = new AddUpdateAddressReq();
        // The stored user id is parsed to an Integer for this request body.
        addUpdateAddressReq.setUserId(Integer.valueOf(sharedPref.getUserId()));
        addUpdateAddressReq.setContactNumber(etContactNo.getText().toString().trim());
        addUpdateAddressReq.setAddress(sAddress);
        addUpdateAddressReq.setLabel(label);
        addUpdateAddressReq.setName(etName.getText().toString().trim());
        addUpdateAddressReq.setLat(Lat);
        addUpdateAddressReq.setLon(Lon);
        addUpdateAddressReq.setLandmark(sLandmark);
        if (isForUpdateAddress) {
            addUpdateAddressReq.setAddressId(addressId);
        }
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callAddUpdateAddress(addUpdateAddressReq).enqueue(new Callback<AddUpdateAddInitRes>() {
            @Override
            public void onResponse(Call<AddUpdateAddInitRes> call, Response<AddUpdateAddInitRes> response) {
                dismissProgress();
                AddUpdateAddInitRes initRes = response.body();
                if (initRes != null) {
                    Toast.makeText(mContext, initRes.getMessage(), Toast.LENGTH_SHORT).show();
                    // Success closes the sheet and reloads the list. On failure the sheet stays
                    // open with its inputs kept.
                    if (initRes.getStatus()) {
                        bottomSheetBehaviorCustomEdit.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        callCustomAddressListApi();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddUpdateAddInitRes> call, Throwable t) {
                dismissProgress();
            }
        });
    }

    /**
     * Deletes by id, then drops the local row at once and reloads to match the server.
     */
    private void callDeleteCustomAddressApi(final int position, String id) {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("address_id", id);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callDeleteCustomAddressApi(params).enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                dismissProgress();
                CommonRes res = response.body();
                if (res == null) {
                    return;
                }
                if (res.getStatus()) {
                    Toast.makeText(mContext, res.getMessage(), Toast.LENGTH_SHORT).show();
                    // The bounds check stops an outdated position from throwing when the list
                    // changed after the row was drawn; the reload that follows sets the rows right
                    // either way.
                    if (position < customAddressList.size()) {
                        customAddressList.remove(position);
                        customAddressAdapter.setData(customAddressList);
                    }
                    callCustomAddressListApi();
                } else {
                    // A refused delete is shown in a dialog instead of a toast.
                    DialogUtils.showOkDialogWithDismiss(mContext, res.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CommonRes> call, Throwable t) {
                dismissProgress();
            }
        });
    }

    /**
     * Cities of the outside-city journey; the chosen one is kept for the pickup or drop-off.
     */
    private void callCityListApi() {
        // Sent with an empty fare request. Failures are ignored and the spinner stays empty.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getAcrossCityList(new RequestEstimatedFare()).enqueue(new Callback<ResponseAcrossCity>() {
            @Override
            public void onResponse(Call<ResponseAcrossCity> call, Response<ResponseAcrossCity> response) {
                ResponseAcrossCity acrossCityRes = response.body();
                if (acrossCityRes != null && acrossCityRes.getStatus()) {
                    setCitySpinner(acrossCityRes.getResponse());
                }
            }

            @Override
            public void onFailure(Call<ResponseAcrossCity> call, Throwable t) {
            }
        });
    }

    private void setCitySpinner(List<ResponseCities> cities) {
        ArrayList<String> cityList = new ArrayList<>();
        for (ResponseCities city : cities) {
            cityList.add(city.getStationCity());
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, cityList);
        spinnerPickupDropOffCity.setAdapter(arrayAdapter);
        spinnerPickupDropOffCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Android also reports the spinner's initial selection, so the first city is
                // stored without a tap. The index is kept as a string along with the city name, so
                // the third city gives "2".
                if (isPickup()) {
                    locationDao.setPickupPosition(String.valueOf(i));
                    locationDao.setPickupPositionData(spinnerPickupDropOffCity.getSelectedItem().toString());
                } else {
                    locationDao.setDropOffPosition(String.valueOf(i));
                    locationDao.setDropOffPositionData(spinnerPickupDropOffCity.getSelectedItem().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps it from outliving the activity's window.
        dismissProgress();
    }

    /**
     * The what3words lookup blocks, so it runs off the main thread; the result is kept in text.
     */
    class ConvertW3WCoordinateIntoAddress extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // text is cleared first, so a failed lookup leaves no words from an earlier pick.
            text = "";
            try {
                // execute() is the blocking call. Any exception leaves text empty, and the address
                // is then shown without words.
                ConvertTo3WA words = JalledexApplication.w3wApi.convertTo3wa(new Coordinates(Lat, Lon)).execute();
                if (words != null && words.getWords() != null) {
                    // The markup colors the slashes red; Html.fromHtml later drops the tags and
                    // keeps "/// " followed by the words.
                    text = "<font color=#ff0000>/// </font>" + "<font color=#000>" + words.getWords() + "</font>";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result travels through the text field, not the return value, so onPostExecute
            // ignores s.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread, where the address view may be updated.
            setDataOnViews(String.valueOf(Html.fromHtml(text)));
        }
    }

    /**
     * Keeps exactly one copy of the words at the end of the address.
     */
    private void setDataOnViews(String w3wWordsAddress) {
        // A null address counts as empty.
        String address = sSelectedAddress == null ? "" : sSelectedAddress;
        // If the address is "A /// w" and the words are "/// w", the replace leaves "A" and the
        // next line rebuilds "A /// w". When no words were found, the address is only trimmed.
        if (!w3wWordsAddress.isEmpty() && address.contains(w3wWordsAddress)) {
            address = address.replace(w3wWordsAddress, "").trim();
        }
        sAddress = (address + " " + w3wWordsAddress).trim();
        tvCustomAddress.setText(sAddress);
        // Clears any error a previous failed validation set on the address field.
        tvCustomAddress.setError(null);
    }
}
