/*
 * Lets the user set one pickup point and up to four drop-off points, stores them in the shared
 * LocationDao, shows each with its three-word address, and fetches delivery-type quotes for the
 * stored route. A chosen place arrives in the launching intent as a PlaceModel under one of five
 * extra keys, with its slot number under is_from_pickup_or_drop_off. The matching setAddressFrom
 * handler fills that slot, then either starts a background three-word lookup or, for map picks,
 * uses the three-word address already in the model. setDataOnViews shows the final text.
 * setDataAfterActivityChange redraws every stored slot, and setDataForApiRequest and
 * callNewQuotationApi turn the stored coordinates into a quote request whose result fills the
 * delivery type list.
 */
package com.jalledex.customer.newDeliveryFLow;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.jalledex.customer.R;
import com.jalledex.customer.JalledexApplication;
import com.jalledex.customer.activity.GuestDemoActivity;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.model.rateListDto.RateListAllRes;
import com.jalledex.customer.model.rateListDto.VehicleData;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.newDeliveryFLow.adapter.DeliveryTypeAdapter;
import com.jalledex.customer.newDeliveryFLow.adapter.vehiclesAdapter.VehiclesAdapter;
import com.jalledex.customer.newDeliveryFLow.model.newQuotation.newQuotationReq.DropOffAddress;
import com.jalledex.customer.newDeliveryFLow.model.newQuotation.newQuotationReq.NewQuotationReq;
import com.jalledex.customer.newDeliveryFLow.model.newQuotation.newQuotationRes.DeliveryTypeInitRes;
import com.jalledex.customer.newDeliveryFLow.model.newQuotation.newQuotationRes.DeliveryTypeRes;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.jalledex.customer.utils.autoplace.PlaceModel;
import com.jalledex.customer.view.ShapTextViewBold;
import com.what3words.javawrapper.request.Coordinates;
import com.what3words.javawrapper.response.ConvertTo3WA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Every handler shares its fields with the others and with ConvertW3WCoordinateIntoAddress. A
 * handler stores the place in LocationDao and sets whichCase, sSelectedAddress and the forW3W
 * coordinates, and the task or setDataOnViews reads them back later. The spinner listener this
 * class implements decides whether the quote list is shown for the chosen vehicle.
 */
public class DeliveryTypeActivity extends BaseMarketPlaceFcmActivity implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.iv_pickup_loc)
    ImageView ivPickup;
    @BindView(R.id.tv_no_response)
    TextViewJalleDex tvNoResponse;
    @BindView(R.id.tv_btn_next)
    TextViewJalleDex tvNext;
    @BindView(R.id.tv_toolbar_title)
    ShapTextViewBold tvToolbarTitle;
    @BindView(R.id.tv_address_dp1)
    ShapTextView tvShowDropOffOneAddress;
    @BindView(R.id.tv_pickcup_address)
    ShapTextView tvShowPickUpAddress;
    @BindView(R.id.tv_address_dp2)
    ShapTextView tvShowDropOffTwoAddress;
    @BindView(R.id.tv_address_dp3)
    ShapTextView tvShowDropOffThreeAddress;
    @BindView(R.id.tv_address_dp4)
    ShapTextView tvShowDropOffFourAddress;
    @BindView(R.id.tv_w3w_pickup_address)
    ShapTextView tvPickupW3W;
    @BindView(R.id.tv_w3w_address_dp1)
    ShapTextView tvDropOffOneW3W;
    @BindView(R.id.tv_w3w_address_dp2)
    ShapTextView tvDropOffTwoW3W;
    @BindView(R.id.tv_w3w_address_dp3)
    ShapTextView tvDropOffThreeW3W;
    @BindView(R.id.tv_w3w_address_dp4)
    ShapTextView tvDropOffFourW3W;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_dropOffOne_loc)
    ImageView ivDropOne;
    @BindView(R.id.iv_dropOffTwo_loc)
    ImageView ivDropTwo;
    @BindView(R.id.iv_dropOffThree_loc)
    ImageView ivDropThree;
    @BindView(R.id.iv_dropOffFour_loc)
    ImageView ivDropFour;
    @BindView(R.id.iv_minus_dp1)
    ImageView ivMinusDropOffOne;
    @BindView(R.id.iv_minus_dp2)
    ImageView ivMinusDropOffTwo;
    @BindView(R.id.iv_minus_dp3)
    ImageView ivMinusDropOffThree;
    @BindView(R.id.iv_minus_dp4)
    ImageView ivMinusDropOffFour;
    @BindView(R.id.rv_delivery_type)
    RecyclerView rvDeliveryType;
    @BindView(R.id.ll_pickup)
    LinearLayout llPickup;
    @BindView(R.id.ll_line_view_dp1)
    LinearLayout llViewLineDropOffOne;
    @BindView(R.id.ll_line_view_dp3)
    LinearLayout llViewLineDropOffThree;
    @BindView(R.id.ll_line_view_dp2)
    LinearLayout llViewLineDropOffTwo;
    @BindView(R.id.ll_line_view_dp4)
    LinearLayout llViewLineDropOffFour;
    @BindView(R.id.ll_dp1)
    LinearLayout llDropOffOne;
    @BindView(R.id.ll_dp2)
    LinearLayout llDropOffTwo;
    @BindView(R.id.ll_dp3)
    LinearLayout llDropOffThree;
    @BindView(R.id.ll_dp4)
    LinearLayout llDropOffFour;
    @BindView(R.id.tv_add_dropOff)
    TextViewJalleDex tvAddDropOff;
    @BindView(R.id.view_overlay)
    View viewOverlay;
    @BindView(R.id.tv_select_delivery_type)
    ShapTextViewBold tvDeliveryType;
    @BindView(R.id.spinner_vehicles_type)
    Spinner spinnerVehicles;
    @BindView(R.id.spinner_item_type)
    Spinner spinnerItemType;
    @BindView(R.id.tv_item_type)
    ShapTextViewBold tvItemType;
    @BindView(R.id.ll_item_type)
    LinearLayout llItemType;
    DeliveryTypeAdapter deliveryTypeAdapter;
    VehiclesAdapter vehiclesAdapter;
    /**
     * Rebuilt by setDataForApiRequest for every quote. It holds the stored pickup first and then
     * each stored drop-off in slot order, skipping empty slots.
     */
    ArrayList<LatLng> dropOffList;
    /**
     * Scratch coordinates that every setAddressFrom handler fills from the PlaceModel before
     * handing them to LocationDao. The pickup slot uses them too, despite the name.
     */
    LatLng dropOffLatLng;
    /**
     * The drop-off part of the quote request. callNewQuotationApi rebuilds it from the dropOffList
     * entries after index 0.
     */
    List<DropOffAddress> dropOffListReq;
    /**
     * Copied out of LocationDao by setDataForApiRequest. The pickup pair goes into the request.
     * The drop-off pair ends up holding the last non-empty slot that was read. Both pairs keep
     * their previous values, 0.0 at first, when the matching slot is empty.
     */
    double sPickupLat, sPickupLon, sDropOffLat, sDropOffLon;
    WhiteProgressDialog progressDialog;
    LocationDao locationDao;
    double dropOffLat, dropOffLon;
    /**
     * Full address text of the place being handled. setDataOnViews strips the three-word part out
     * of it, so it must be set before the lookup is started or setDataOnViews is called.
     */
    public String sSelectedAddress;
    /**
     * Parallel to vehicleType: for spinner position i, the icon and the type id both come from
     * entry i. So position 1 pairs the second icon with type 2, the only type onItemSelected lets
     * through.
     */
    int[] vehiclesImages = {R.mipmap.ic_new_cycle, R.mipmap.ic_new_bike, R.mipmap.ic_new_auto, R.mipmap.ic_new_car, R.mipmap.ic_new_truck, R.mipmap.ic_new_roller};
    int[] vehicleType = {1, 2, 3, 4, 5, 6};
    /**
     * Slot number read from the intent extra. It is 0 when the extra is absent, which no handler
     * switch matches, so nothing is stored.
     */
    private int isFromPickupOrDropOff = 0;
    /**
     * Slot that setDataOnViews writes to, 1 to 5 as in PICKUP through DROP_OFF_FOUR. Any other
     * value, such as the initial 0, makes setDataOnViews do nothing.
     */
    int whichCase = 0;
    /**
     * Markup built by the last successful three-word lookup.
     */
    String text = "";
    /**
     * Coordinates the background lookup reads when it runs. Each handler sets them before starting
     * the task.
     */
    double forW3WLat, forW3WLon;
    String sW3WAddress;
    /**
     * Slot numbers 1 to 5. They serve both as the value of the is_from_pickup_or_drop_off extra
     * sent to SelectPickupDropOffActivity and as the whichCase keys. The search and saved-address
     * handlers use the same numbers as literals.
     */
    public final int PICKUP = 1;
    public final int DROP_OFF_ONE = 2;
    public final int DROP_OFF_TWO = 3;
    public final int DROP_OFF_THREE = 4;
    public final int DROP_OFF_FOUR = 5;
    /**
     * Set true by each setDataForApiRequest. The next spinner selection report clears it instead
     * of starting a second quote.
     */
    boolean isFirstTime;
    /**
     * Spinner position plus one, which lines up with the ids in vehicleType.
     */
    int selected = 0;
    List<DeliveryTypeRes> deliveryTypeResList;
    Context mContext;
    /**
     * Sent as the is_for_custom_address extra when a pickup or drop-off row is tapped.
     * addNewDropOff sends neither value.
     */
    public final int PICKUP_FOR_CUSTOM = 101;
    public final int DROPOFF_FOR_CUSTOM = 102;
    PlaceModel placeModel;
    SharedPref sharedPref;
    ArrayList<VehicleData> vehicleDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_type);
        // Views must be bound before init, which reads and changes them straight away.
        ButterKnife.bind(this);
        // Created before init because the intent handlers and setDataForCities read and write it.
        sharedPref = new SharedPref();
        init();
    }

    /**
     * The order of these steps matters. Spinner and list are set up first. The five intent readers
     * then store any newly chosen place in LocationDao. Only after that does
     * setDataAfterActivityChange redraw all slots and request a quote, so the new coordinates are
     * already part of the request.
     */
    private void init() {
        mContext = this;
        tvToolbarTitle.setText("");
        progressDialog = new WhiteProgressDialog(mContext, 0);
        progressDialog.setCanceledOnTouchOutside(false);
        locationDao = LocationDao.getInstance();
        dropOffList = new ArrayList<>();
        dropOffListReq = new ArrayList<>();
        // Passing a null listener still makes the overlay clickable, so while visible it swallows
        // taps meant for the views beneath. The readers show it when a place arrives, and
        // setDataOnViews hides it again.
        viewOverlay.setOnClickListener(null);
        setSpinner();
        setRecyclerView();
        // All five readers look at the same slot extra, but each checks its own PlaceModel key.
        // Each one also overwrites placeModel, so after the last reader the field holds the
        // ShapHub extra or null.
        getIntentDataFromSearch();
        getIntentDataFromMap();
        getIntentDataFromSavedAdd();
        getIntentDataFromCustomAddress();
        getIntentDataFromShapHubAdd();
        // The three-word lookup started by a reader may still be running here. The new slot's
        // coordinates are already stored and included in the quote, while its text is replaced
        // when the lookup finishes.
        setDataAfterActivityChange();
        // Runs last, so for outside-city users it overrides every earlier step that showed the add
        // drop-off button.
        setDataForCities();
    }

    private void setDataForCities() {
        if (sharedPref.isFromOutsideCity()) {
            tvAddDropOff.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a place chosen as a custom address. The overlay stays up until setDataOnViews runs
     * after the lookup.
     */
    private void getIntentDataFromCustomAddress() {
        isFromPickupOrDropOff = getIntent().getIntExtra("is_from_pickup_or_drop_off", 0);
        if ((placeModel = getIntent().getParcelableExtra("placeModelFromCustomAdd")) != null) {
            viewOverlay.setVisibility(View.VISIBLE);
            setAddressFromCustomAddress(isFromPickupOrDropOff, placeModel);
        }
    }

    /**
     * Handles a place chosen from the ShapHub list. It differs from the other readers only in the
     * key it checks and the handler it calls.
     */
    private void getIntentDataFromShapHubAdd() {
        isFromPickupOrDropOff = getIntent().getIntExtra("is_from_pickup_or_drop_off", 0);
        if ((placeModel = getIntent().getParcelableExtra("placeModelFromShapHubAdd")) != null) {
            viewOverlay.setVisibility(View.VISIBLE);
            setAddressFromShapHubAddress(isFromPickupOrDropOff, placeModel);
        }
    }

    /**
     * Handles a place chosen from search results, using the same slot-number extra as the other
     * readers.
     */
    private void getIntentDataFromSearch() {
        isFromPickupOrDropOff = getIntent().getIntExtra("is_from_pickup_or_drop_off", 0);
        if ((placeModel = getIntent().getParcelableExtra("placeModel")) != null) {
            viewOverlay.setVisibility(View.VISIBLE);
            setAddressFromSearchPlace(isFromPickupOrDropOff, placeModel);
        }
    }

    /**
     * Handles a place picked on the map. Its handler completes synchronously, so the overlay shown
     * here is hidden again before init returns.
     */
    private void getIntentDataFromMap() {
        isFromPickupOrDropOff = getIntent().getIntExtra("is_from_pickup_or_drop_off", 0);
        if ((placeModel = getIntent().getParcelableExtra("placeModelFromMap")) != null) {
            viewOverlay.setVisibility(View.VISIBLE);
            setAddressFromMap(isFromPickupOrDropOff, placeModel);
        }
    }

    /**
     * Handles a place chosen from the saved addresses.
     */
    private void getIntentDataFromSavedAdd() {
        isFromPickupOrDropOff = getIntent().getIntExtra("is_from_pickup_or_drop_off", 0);
        if ((placeModel = getIntent().getParcelableExtra("placeModelFromSavedAdd")) != null) {
            viewOverlay.setVisibility(View.VISIBLE);
            setAddressFromSavedAddress(isFromPickupOrDropOff, placeModel);
        }
    }

    /**
     * The listener is set before the selection, but Spinner reports the selection on a later
     * layout pass, not inside setSelection. Position 1 arrives in onItemSelected as selected 2.
     */
    private void setSpinner() {
        spinnerVehicles.setOnItemSelectedListener(this);
        vehiclesAdapter = new VehiclesAdapter(getApplicationContext(), vehiclesImages, vehicleType);
        spinnerVehicles.setAdapter(vehiclesAdapter);
        spinnerVehicles.setSelection(1);
    }

    /**
     * Starts empty; callNewQuotationApi fills it through settData once a quote succeeds.
     */
    private void setRecyclerView() {
        rvDeliveryType.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        deliveryTypeAdapter = new DeliveryTypeAdapter(mContext);
        rvDeliveryType.setAdapter(deliveryTypeAdapter);
    }

    private void callTypeOfDeliveryApi() {
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<RateListAllRes> call = apiInterface.getRateList();
        call.enqueue(new retrofit2.Callback<RateListAllRes>() {
            @Override
            public void onResponse(Call<RateListAllRes> call, Response<RateListAllRes> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    RateListAllRes res = response.body();
                    if (res.getStatus()) {
                        vehicleDataList = res.getVehicleDataList();
                        if (vehicleDataList.size() > 0) {
                            tvNoResponse.setVisibility(View.GONE);
                            rvDeliveryType.setVisibility(View.VISIBLE);
                            tvDeliveryType.setVisibility(View.VISIBLE);
                            tvNext.setVisibility(View.VISIBLE);
                        } else {
                            tvNext.setVisibility(View.GONE);
                            tvNoResponse.setVisibility(View.VISIBLE);
                            tvNoResponse.setText(res.getMessage());
                            tvDeliveryType.setVisibility(View.GONE);
                            rvDeliveryType.setVisibility(View.GONE);
                        }
                    } else {
                        tvNext.setVisibility(View.GONE);
                        tvNoResponse.setVisibility(View.VISIBLE);
                        tvNoResponse.setText(res.getMessage());
                        rvDeliveryType.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<RateListAllRes> call, Throwable t) {
                progressDialog.dismiss();
                tvNoResponse.setText("No internet connection");
                tvNoResponse.setVisibility(View.VISIBLE);
                rvDeliveryType.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only drop-off slots two to four have remove handlers, so slot one can be replaced but not
     * removed from here.
     */
    @OnClick({R.id.iv_back, R.id.tv_btn_next, R.id.tv_add_dropOff, R.id.iv_minus_dp2, R.id.iv_minus_dp3, R.id.iv_minus_dp4, R.id.ll_pickup, R.id.lldp1_location, R.id.lldp2_location, R.id.lldp3_location, R.id.lldp4_location})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                intent = new Intent(mContext, LandingPageActivity.class);
                // NEW_TASK with CLEAR_TOP reuses a LandingPageActivity already in the task and
                // closes what sits above it. Unlike onBackPressed, this path leaves
                // LocationDao.instance set.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityWithAnim(intent);
                break;

            case R.id.tv_btn_next:
                // A null selection does nothing. An empty one shows a toast. Otherwise only the
                // first selected rate is passed on, under rate_list.
                if (deliveryTypeAdapter.getSelectedRateList() != null) {
                    if (deliveryTypeAdapter.getSelectedRateList().size() > 0) {
                        Intent intent1 = new Intent(this, DeliveryOrderDetailActivity.class);
                        intent1.putExtra("rate_list", (Serializable) deliveryTypeAdapter.getSelectedRateList().get(0));
                        startActivityWithAnim(intent1);
                    } else {
                        Toast.makeText(mContext, getString(R.string.please_select_delivery_type), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Each row opens the same picker with its slot number, so the picker knows which slot
            // the chosen place replaces.
            case R.id.ll_pickup:
                intent = new Intent(mContext, SelectPickupDropOffActivity.class);
                intent.putExtra("is_from_pickup_or_drop_off", PICKUP);
                intent.putExtra("is_for_custom_address", PICKUP_FOR_CUSTOM);
                startActivityWithAnim(intent);
                break;
            case R.id.lldp1_location:
                intent = new Intent(mContext, SelectPickupDropOffActivity.class);
                intent.putExtra("is_from_pickup_or_drop_off", DROP_OFF_ONE);
                intent.putExtra("is_for_custom_address", DROPOFF_FOR_CUSTOM);
                startActivityWithAnim(intent);
                break;
            case R.id.lldp2_location:
                intent = new Intent(mContext, SelectPickupDropOffActivity.class);
                intent.putExtra("is_from_pickup_or_drop_off", DROP_OFF_TWO);
                intent.putExtra("is_for_custom_address", DROPOFF_FOR_CUSTOM);
                startActivityWithAnim(intent);
                break;
            case R.id.lldp3_location:
                intent = new Intent(mContext, SelectPickupDropOffActivity.class);
                intent.putExtra("is_from_pickup_or_drop_off", DROP_OFF_THREE);
                intent.putExtra("is_for_custom_address", DROPOFF_FOR_CUSTOM);
                startActivityWithAnim(intent);
                break;
            case R.id.lldp4_location:
                intent = new Intent(mContext, SelectPickupDropOffActivity.class);
                intent.putExtra("is_from_pickup_or_drop_off", DROP_OFF_FOUR);
                intent.putExtra("is_for_custom_address", DROPOFF_FOR_CUSTOM);
                startActivityWithAnim(intent);
                break;
            // Removal goes through removeLocations, which clears the slot and requests a new
            // quote.
            case R.id.iv_minus_dp2:
                removeLocations(DROP_OFF_TWO);
                break;
            case R.id.iv_minus_dp3:
                removeLocations(DROP_OFF_THREE);
                break;
            case R.id.iv_minus_dp4:
                removeLocations(DROP_OFF_FOUR);
                break;
            case R.id.tv_add_dropOff:
                addNewDropOff();
                break;
        }

    }

    /**
     * Opens the picker for the first empty slot that follows a shown one. For example, with slots
     * one and two shown and three hidden, the second test matches and slot DROP_OFF_THREE is
     * requested. With slot one hidden, or all four shown, nothing happens.
     */
    private void addNewDropOff() {
        if (llDropOffOne.getVisibility() == View.VISIBLE && llDropOffTwo.getVisibility() == View.GONE) {
            Intent intent = new Intent(mContext, SelectPickupDropOffActivity.class);
            intent.putExtra("is_from_pickup_or_drop_off", DROP_OFF_TWO);
            startActivityWithAnim(intent);
        } else if (llDropOffTwo.getVisibility() == View.VISIBLE && llDropOffThree.getVisibility() == View.GONE) {
            Intent intent = new Intent(mContext, SelectPickupDropOffActivity.class);
            intent.putExtra("is_from_pickup_or_drop_off", DROP_OFF_THREE);
            startActivityWithAnim(intent);
        } else if (llDropOffThree.getVisibility() == View.VISIBLE && llDropOffFour.getVisibility() == View.GONE) {
            Intent intent = new Intent(mContext, SelectPickupDropOffActivity.class);
            intent.putExtra("is_from_pickup_or_drop_off", DROP_OFF_FOUR);
            startActivityWithAnim(intent);
        }
    }

    /**
     * Fills the chosen slot from a custom address. Name, contact number and landmark are taken
     * from the model, the ShapHub copies for the slot are cleared, and a three-word lookup is
     * started. Each case follows the same pattern: show the slot views, store name, coordinates,
     * landmark and mobile in LocationDao, set whichCase, then execute the task.
     */
    private void setAddressFromCustomAddress(int isFromPickupOrDropOff, PlaceModel placeModel) {
        switch (isFromPickupOrDropOff) {
            case PICKUP:
                // forW3WLat and forW3WLon must be set before execute(), because the task reads the
                // fields when it runs rather than taking arguments.
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                ivPickup.setImageResource(R.mipmap.ic_new_loc_circle);
                tvAddDropOff.setVisibility(View.VISIBLE);
                locationDao.setPickupName(placeModel.getName());
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                // The pickup coordinates pass through the drop-off scratch fields before reaching
                // setPickLatLng.
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setPickLatLng(dropOffLatLng);
                locationDao.setPickupMobile(placeModel.getContactNo());
                locationDao.setPickupLandmark(placeModel.getLandmark());
                addressNotSelectFromShapHubForPickup();
                // whichCase tells onPostExecute which slot to fill, so it must be set before the
                // task is started.
                whichCase = isFromPickupOrDropOff;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            case DROP_OFF_ONE:
                llDropOffOne.setVisibility(View.VISIBLE);
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                ivDropOne.setImageResource(R.mipmap.ic_drop_one);
                locationDao.setDropOffName1(placeModel.getName());
                llViewLineDropOffOne.setVisibility(View.VISIBLE);
                tvAddDropOff.setVisibility(View.VISIBLE);
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                locationDao.setDropOff1Landmark(placeModel.getLandmark());
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng(dropOffLatLng);
                locationDao.setDropMobile1(placeModel.getContactNo());
                addressNotSelectFromShapHubForDropOffOne();
                whichCase = isFromPickupOrDropOff;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            case DROP_OFF_TWO:
                llDropOffTwo.setVisibility(View.VISIBLE);
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                locationDao.setDropOffName2(placeModel.getName());
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                locationDao.setDropOff2Landmark(placeModel.getLandmark());
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng2(dropOffLatLng);
                ivDropTwo.setImageResource(R.mipmap.ic_drop_two);
                llViewLineDropOffTwo.setVisibility(View.VISIBLE);
                locationDao.setDropMobile2(placeModel.getContactNo());
                // The minus icon appears only on the last filled slot. Slot two gets it only while
                // slot three is empty, which keeps removal to the end of the route.
                if (locationDao.getDropLatLng3() == null) {
                    ivMinusDropOffTwo.setVisibility(View.VISIBLE);
                }
                addressNotSelectFromShapHubForDropOffTwo();
                whichCase = isFromPickupOrDropOff;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            case DROP_OFF_THREE:
                llDropOffThree.setVisibility(View.VISIBLE);
                llViewLineDropOffThree.setVisibility(View.VISIBLE);
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                locationDao.setDropOffName3(placeModel.getName());
                ivDropThree.setImageResource(R.mipmap.ic_drop_three);
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                locationDao.setDropOff3Landmark(placeModel.getLandmark());
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng3(dropOffLatLng);
                locationDao.setDropMobile3(placeModel.getContactNo());
                if (locationDao.getDropLatLng4() == null) {
                    ivMinusDropOffThree.setVisibility(View.VISIBLE);
                }
                addressNotSelectFromShapHubForDropOffThree();
                whichCase = isFromPickupOrDropOff;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            case DROP_OFF_FOUR:
                llDropOffFour.setVisibility(View.VISIBLE);
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                ivDropFour.setImageResource(R.mipmap.ic_drop_four);
                dropOffLat = placeModel.getLat();
                locationDao.setDropOffName4(placeModel.getName());
                // Slot four has no later slot, so its minus icon is always shown.
                ivMinusDropOffFour.setVisibility(View.VISIBLE);
                llViewLineDropOffFour.setVisibility(View.VISIBLE);
                locationDao.setDropOff4Landmark(placeModel.getLandmark());
                dropOffLon = placeModel.getLon();
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng4(dropOffLatLng);
                locationDao.setDropMobile4(placeModel.getContactNo());
                addressNotSelectFromShapHubForDropOffFour();
                whichCase = isFromPickupOrDropOff;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            default:
                break;
        }
    }

    /**
     * Same slot filling as the custom-address handler. It also stores name, mobile and hub address
     * id in the ShapHub copies and sets the matching SharedPref flag to true. It does not call an
     * addressNotSelectFromShapHub method, so those copies stay in place.
     */
    private void setAddressFromShapHubAddress(int isFromPickupOrDropOff, PlaceModel placeModel) {
        switch (isFromPickupOrDropOff) {
            case PICKUP:
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                ivPickup.setImageResource(R.mipmap.ic_new_loc_circle);
                tvAddDropOff.setVisibility(View.VISIBLE);
                locationDao.setPickupName(placeModel.getName());
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setPickLatLng(dropOffLatLng);
                locationDao.setPickupMobile(placeModel.getContactNo());
                locationDao.setPickupLandmark(placeModel.getLandmark());
                locationDao.setShapHubPickupName(placeModel.getName());
                locationDao.setShapHubPickupMobile(placeModel.getContactNo());
                locationDao.setShapHubPickupAddressId(placeModel.getHubAddressId());
                // Marks the pickup as coming from the ShapHub list. Every other handler resets
                // this flag to false.
                sharedPref.setValueForShapHubAddressForPickup(true);
                whichCase = isFromPickupOrDropOff;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            case DROP_OFF_ONE:
                llDropOffOne.setVisibility(View.VISIBLE);
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                ivDropOne.setImageResource(R.mipmap.ic_drop_one);
                locationDao.setDropOffName1(placeModel.getName());
                llViewLineDropOffOne.setVisibility(View.VISIBLE);
                tvAddDropOff.setVisibility(View.VISIBLE);
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                locationDao.setDropOff1Landmark(placeModel.getLandmark());
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng(dropOffLatLng);
                locationDao.setDropMobile1(placeModel.getContactNo());
                locationDao.setShapHubDropOffName1(placeModel.getName());
                locationDao.setShapHubDropMobile1(placeModel.getContactNo());
                locationDao.setShapHubDropAddress1Id(placeModel.getHubAddressId());
                sharedPref.setValueForShapHubAddressForDropOff1(true);
                whichCase = isFromPickupOrDropOff;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            case DROP_OFF_TWO:
                llDropOffTwo.setVisibility(View.VISIBLE);
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                locationDao.setDropOffName2(placeModel.getName());
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                locationDao.setDropOff2Landmark(placeModel.getLandmark());
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng2(dropOffLatLng);
                ivDropTwo.setImageResource(R.mipmap.ic_drop_two);
                llViewLineDropOffTwo.setVisibility(View.VISIBLE);
                locationDao.setDropMobile2(placeModel.getContactNo());
                if (locationDao.getDropLatLng3() == null) {
                    ivMinusDropOffTwo.setVisibility(View.VISIBLE);
                }
                locationDao.setShapHubDropOffName2(placeModel.getName());
                locationDao.setShapHubDropMobile2(placeModel.getContactNo());
                locationDao.setShapHubDropAddress2Id(placeModel.getHubAddressId());
                sharedPref.setValueForShapHubAddressForDropOff2(true);
                whichCase = isFromPickupOrDropOff;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            case DROP_OFF_THREE:
                llDropOffThree.setVisibility(View.VISIBLE);
                llViewLineDropOffThree.setVisibility(View.VISIBLE);
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                locationDao.setDropOffName3(placeModel.getName());
                ivDropThree.setImageResource(R.mipmap.ic_drop_three);
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                locationDao.setDropOff3Landmark(placeModel.getLandmark());
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng3(dropOffLatLng);
                locationDao.setDropMobile3(placeModel.getContactNo());
                if (locationDao.getDropLatLng4() == null) {
                    ivMinusDropOffThree.setVisibility(View.VISIBLE);
                }
                locationDao.setShapHubDropOffName3(placeModel.getName());
                locationDao.setShapHubDropMobile3(placeModel.getContactNo());
                locationDao.setShapHubDropAddress3Id(placeModel.getHubAddressId());
                sharedPref.setValueForShapHubAddressForDropOff3(true);
                whichCase = isFromPickupOrDropOff;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            case DROP_OFF_FOUR:
                llDropOffFour.setVisibility(View.VISIBLE);
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                ivDropFour.setImageResource(R.mipmap.ic_drop_four);
                dropOffLat = placeModel.getLat();
                locationDao.setDropOffName4(placeModel.getName());
                ivMinusDropOffFour.setVisibility(View.VISIBLE);
                llViewLineDropOffFour.setVisibility(View.VISIBLE);
                locationDao.setDropOff4Landmark(placeModel.getLandmark());
                dropOffLon = placeModel.getLon();
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng4(dropOffLatLng);
                locationDao.setDropMobile4(placeModel.getContactNo());
                locationDao.setShapHubDropOffName4(placeModel.getName());
                locationDao.setShapHubDropMobile4(placeModel.getContactNo());
                locationDao.setShapHubDropAddress4Id(placeModel.getHubAddressId());
                sharedPref.setValueForShapHubAddressForDropOff4(true);
                whichCase = isFromPickupOrDropOff;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            default:
                break;
        }
    }

    /**
     * Fills the chosen slot from a search result. The model supplies only address and coordinates,
     * and every landmark is cleared. The pickup takes the customer name and contact number from
     * SharedPref, while drop-offs get empty name and mobile. The ShapHub copies are cleared and a
     * lookup is started.
     */
    private void setAddressFromSearchPlace(int isFromPickupOrDropOff, PlaceModel placeModel) {
        switch (isFromPickupOrDropOff) {
            case PICKUP:
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                ivPickup.setImageResource(R.mipmap.ic_new_loc_circle);
                tvAddDropOff.setVisibility(View.VISIBLE);
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                locationDao.setPickupLandmark(null);
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setPickLatLng(dropOffLatLng);
                locationDao.setPickupName(sharedPref.getCustomerName());
                locationDao.setPickupMobile(sharedPref.getContactNumber());
                addressNotSelectFromShapHubForPickup();
                // Literals 1 to 5 in this handler equal PICKUP through DROP_OFF_FOUR.
                whichCase = 1;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            case DROP_OFF_ONE:
                llDropOffOne.setVisibility(View.VISIBLE);
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                ivDropOne.setImageResource(R.mipmap.ic_drop_one);
                llViewLineDropOffOne.setVisibility(View.VISIBLE);
                locationDao.setDropOff1Landmark(null);
                locationDao.setDropOffName1("");
                tvAddDropOff.setVisibility(View.VISIBLE);
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng(dropOffLatLng);
                locationDao.setDropMobile1("");
                addressNotSelectFromShapHubForDropOffOne();
                whichCase = 2;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            case DROP_OFF_TWO:
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                llDropOffTwo.setVisibility(View.VISIBLE);
                locationDao.setDropOff2Landmark(null);
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropOffName2("");
                locationDao.setDropLatLng2(dropOffLatLng);
                ivDropTwo.setImageResource(R.mipmap.ic_drop_two);
                llViewLineDropOffTwo.setVisibility(View.VISIBLE);
                locationDao.setDropMobile2("");
                if (locationDao.getDropLatLng3() == null) {
                    ivMinusDropOffTwo.setVisibility(View.VISIBLE);
                }
                addressNotSelectFromShapHubForDropOffTwo();
                whichCase = 3;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            case DROP_OFF_THREE:
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                ivDropThree.setImageResource(R.mipmap.ic_drop_three);
                dropOffLat = placeModel.getLat();
                llDropOffThree.setVisibility(View.VISIBLE);
                locationDao.setDropOffName3("");
                dropOffLon = placeModel.getLon();
                locationDao.setDropOff3Landmark(null);
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng3(dropOffLatLng);
                llViewLineDropOffThree.setVisibility(View.VISIBLE);
                locationDao.setDropMobile3("");
                if (locationDao.getDropLatLng4() == null) {
                    ivMinusDropOffThree.setVisibility(View.VISIBLE);
                }
                addressNotSelectFromShapHubForDropOffThree();
                whichCase = 4;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            case DROP_OFF_FOUR:
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                ivDropFour.setImageResource(R.mipmap.ic_drop_four);
                dropOffLat = placeModel.getLat();
                llDropOffFour.setVisibility(View.VISIBLE);
                ivMinusDropOffFour.setVisibility(View.VISIBLE);
                llViewLineDropOffFour.setVisibility(View.VISIBLE);
                locationDao.setDropOffName4("");
                locationDao.setDropOff4Landmark(null);
                dropOffLon = placeModel.getLon();
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng4(dropOffLatLng);
                locationDao.setDropMobile4("");
                addressNotSelectFromShapHubForDropOffFour();
                whichCase = 5;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            default:
                break;
        }
    }

    /**
     * Same slot filling as the search handler, but no lookup is started. The model already carries
     * its three-word address, so setDataOnViews runs at once on the main thread and hides the
     * overlay before this method returns.
     */
    private void setAddressFromMap(int isFromPickupOrDropOff, PlaceModel placeModel) {
        switch (isFromPickupOrDropOff) {
            case PICKUP:
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                ivPickup.setImageResource(R.mipmap.ic_new_loc_circle);
                locationDao.setPickupName(sharedPref.getCustomerName());
                tvAddDropOff.setVisibility(View.VISIBLE);
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                locationDao.setPickupLandmark(null);
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setPickLatLng(dropOffLatLng);
                locationDao.setPickupMobile(sharedPref.getContactNumber());
                addressNotSelectFromShapHubForPickup();
                // Must be set before setDataOnViews, which switches on it.
                whichCase = PICKUP;
                setDataOnViews(placeModel.getW3wAddress());
                break;
            case DROP_OFF_ONE:
                llDropOffOne.setVisibility(View.VISIBLE);
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                ivDropOne.setImageResource(R.mipmap.ic_drop_one);
                llViewLineDropOffOne.setVisibility(View.VISIBLE);
                tvAddDropOff.setVisibility(View.VISIBLE);
                locationDao.setDropOffName1("");
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                locationDao.setDropOff1Landmark(null);
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng(dropOffLatLng);
                locationDao.setDropMobile1("");
                addressNotSelectFromShapHubForDropOffOne();
                whichCase = DROP_OFF_ONE;
                setDataOnViews(placeModel.getW3wAddress());
                break;
            case DROP_OFF_TWO:
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                llDropOffTwo.setVisibility(View.VISIBLE);
                locationDao.setDropOff2Landmark(null);
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng2(dropOffLatLng);
                ivDropTwo.setImageResource(R.mipmap.ic_drop_two);
                llViewLineDropOffTwo.setVisibility(View.VISIBLE);
                locationDao.setDropOffName2("");
                locationDao.setDropMobile2("");
                if (locationDao.getDropLatLng3() == null) {
                    ivMinusDropOffTwo.setVisibility(View.VISIBLE);
                }
                addressNotSelectFromShapHubForDropOffTwo();
                whichCase = DROP_OFF_TWO;
                setDataOnViews(placeModel.getW3wAddress());
                break;
            case DROP_OFF_THREE:
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                locationDao.setDropOffName3("");
                ivDropThree.setImageResource(R.mipmap.ic_drop_three);
                dropOffLat = placeModel.getLat();
                llDropOffThree.setVisibility(View.VISIBLE);
                dropOffLon = placeModel.getLon();
                locationDao.setDropOff3Landmark(null);
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng3(dropOffLatLng);
                llViewLineDropOffThree.setVisibility(View.VISIBLE);
                locationDao.setDropMobile3("");
                if (locationDao.getDropLatLng4() == null) {
                    ivMinusDropOffThree.setVisibility(View.VISIBLE);
                }
                addressNotSelectFromShapHubForDropOffThree();
                whichCase = DROP_OFF_THREE;
                setDataOnViews(placeModel.getW3wAddress());
                break;
            case DROP_OFF_FOUR:
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                ivDropFour.setImageResource(R.mipmap.ic_drop_four);
                dropOffLat = placeModel.getLat();
                locationDao.setDropOffName4("");
                llDropOffFour.setVisibility(View.VISIBLE);
                ivMinusDropOffFour.setVisibility(View.VISIBLE);
                llViewLineDropOffFour.setVisibility(View.VISIBLE);
                dropOffLon = placeModel.getLon();
                locationDao.setDropOff4Landmark(null);
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng4(dropOffLatLng);
                locationDao.setDropMobile4("");
                addressNotSelectFromShapHubForDropOffFour();
                whichCase = DROP_OFF_FOUR;
                setDataOnViews(placeModel.getW3wAddress());
                break;
            default:
                break;
        }
    }

    /**
     * Fills the chosen slot from a saved address. Name and contact number come from the model, the
     * landmark is cleared, the ShapHub copies are cleared, and a lookup is started.
     */
    private void setAddressFromSavedAddress(int isFromPickupOrDropOff, PlaceModel placeModel) {
        switch (isFromPickupOrDropOff) {
            case PICKUP:
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                ivPickup.setImageResource(R.mipmap.ic_new_loc_circle);
                tvAddDropOff.setVisibility(View.VISIBLE);
                locationDao.setPickupName(placeModel.getName());
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                locationDao.setPickupLandmark(null);
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setPickLatLng(dropOffLatLng);
                locationDao.setPickupMobile(placeModel.getContactNo());
                addressNotSelectFromShapHubForPickup();
                whichCase = 1;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            case DROP_OFF_ONE:
                llDropOffOne.setVisibility(View.VISIBLE);
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                ivDropOne.setImageResource(R.mipmap.ic_drop_one);
                locationDao.setDropOffName1(placeModel.getName());
                llViewLineDropOffOne.setVisibility(View.VISIBLE);
                tvAddDropOff.setVisibility(View.VISIBLE);
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                locationDao.setDropOff1Landmark(null);
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng(dropOffLatLng);
                locationDao.setDropMobile1(placeModel.getContactNo());
                addressNotSelectFromShapHubForDropOffOne();
                whichCase = 2;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            case DROP_OFF_TWO:
                llDropOffTwo.setVisibility(View.VISIBLE);
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                locationDao.setDropOffName2(placeModel.getName());
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                locationDao.setDropOff2Landmark(null);
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng2(dropOffLatLng);
                ivDropTwo.setImageResource(R.mipmap.ic_drop_two);
                llViewLineDropOffTwo.setVisibility(View.VISIBLE);
                locationDao.setDropMobile2(placeModel.getContactNo());
                if (locationDao.getDropLatLng3() == null) {
                    ivMinusDropOffTwo.setVisibility(View.VISIBLE);
                }
                addressNotSelectFromShapHubForDropOffTwo();
                whichCase = 3;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            case DROP_OFF_THREE:
                llDropOffThree.setVisibility(View.VISIBLE);
                llViewLineDropOffThree.setVisibility(View.VISIBLE);
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                locationDao.setDropOffName3(placeModel.getName());
                ivDropThree.setImageResource(R.mipmap.ic_drop_three);
                dropOffLat = placeModel.getLat();
                dropOffLon = placeModel.getLon();
                locationDao.setDropOff3Landmark(null);
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng3(dropOffLatLng);
                locationDao.setDropMobile3(placeModel.getContactNo());
                if (locationDao.getDropLatLng4() == null) {
                    ivMinusDropOffThree.setVisibility(View.VISIBLE);
                }
                addressNotSelectFromShapHubForDropOffThree();
                whichCase = 4;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            case DROP_OFF_FOUR:
                llDropOffFour.setVisibility(View.VISIBLE);
                forW3WLat = placeModel.getLat();
                forW3WLon = placeModel.getLon();
                sSelectedAddress = placeModel.getAddress();
                ivDropFour.setImageResource(R.mipmap.ic_drop_four);
                dropOffLat = placeModel.getLat();
                locationDao.setDropOffName4(placeModel.getName());
                ivMinusDropOffFour.setVisibility(View.VISIBLE);
                llViewLineDropOffFour.setVisibility(View.VISIBLE);
                dropOffLon = placeModel.getLon();
                locationDao.setDropOff4Landmark(null);
                dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
                locationDao.setDropLatLng4(dropOffLatLng);
                locationDao.setDropMobile4(placeModel.getContactNo());
                addressNotSelectFromShapHubForDropOffFour();
                whichCase = 5;
                new ConvertW3WCoordinateIntoAddress().execute();
                break;
            default:
                break;
        }
    }

    /**
     * Collects the stored points in route order and starts a quote. For example, with pickup P and
     * drop-offs D1 and D3 set, the list becomes [P, D1, D3]. The gap at slot two is skipped, and
     * the drop-off pair ends on D3.
     */
    private void setDataForApiRequest() {
        // A fresh list each time, so points removed from LocationDao do not linger from an earlier
        // quote.
        dropOffList = new ArrayList<>();
        dropOffList.clear();
        if (locationDao.getPickLatLng() != null) {
            sPickupLat = locationDao.getPickLatLng().latitude;
            sPickupLon = locationDao.getPickLatLng().longitude;
            dropOffList.add(locationDao.getPickLatLng());
            Log.d("DropOff", "Pickup Lat Lang is : " + sPickupLat + "****" + sPickupLon);
        }
        if (locationDao.getDropLatLng() != null) {
            sDropOffLat = locationDao.getDropLatLng().latitude;
            sDropOffLon = locationDao.getDropLatLng().longitude;
            dropOffList.add(locationDao.getDropLatLng());
            Log.d("DropOff", "D1 Lat Lang is : " + sDropOffLat + "****" + sDropOffLon);
        }
        if (locationDao.getDropLatLng2() != null) {
            sDropOffLat = locationDao.getDropLatLng2().latitude;
            sDropOffLon = locationDao.getDropLatLng2().longitude;
            dropOffList.add(locationDao.getDropLatLng2());
            Log.d("DropOff", "D2 Lat Lang is : " + sDropOffLat + "****" + sDropOffLon);
        }
        if (locationDao.getDropLatLng3() != null) {
            sDropOffLat = locationDao.getDropLatLng3().latitude;
            sDropOffLon = locationDao.getDropLatLng3().longitude;
            dropOffList.add(locationDao.getDropLatLng3());
            Log.d("DropOff", "D3 Lat Lang is : " + sDropOffLat + "****" + sDropOffLon);
        }
        if (locationDao.getDropLatLng4() != null) {
            sDropOffLat = locationDao.getDropLatLng4().latitude;
            sDropOffLon = locationDao.getDropLatLng4().longitude;
            dropOffList.add(locationDao.getDropLatLng4());
            Log.d("DropOff", "D4 Lat Lang is : " + sDropOffLat + "****" + sDropOffLon);
        }
        // Lets the next spinner report, such as the one that follows setSpinner, pass without
        // requesting this quote again.
        isFirstTime = true;
        callNewQuotationApi();
    }


    /**
     * Position p gives selected = p + 1. Position 1 gives 2, the only value that shows the quote
     * list. Other positions show the Coming Soon text and keep the overlay up.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selected = position + 1;
        if (selected == 2) {
            tvNext.setVisibility(View.VISIBLE);
            viewOverlay.setVisibility(View.GONE);
            // After a quote has been requested, isFirstTime is true, so this report only clears
            // the flag and hides Next. Selecting type 2 again after another type redraws the slots
            // and requests a new quote.
            if (!isFirstTime) {
                setDataAfterActivityChange();
            } else {
                isFirstTime = false;
                tvNext.setVisibility(View.GONE);
            }
        } else {
            // For any vehicle other than type 2, the list is hidden and the overlay blocks the
            // screen. Clearing isFirstTime makes a later return to type 2 request a fresh quote.
            tvNoResponse.setVisibility(View.VISIBLE);
            rvDeliveryType.setVisibility(View.GONE);
            tvNoResponse.setText("Coming Soon ....");
            tvNext.setVisibility(View.GONE);
            tvDeliveryType.setVisibility(View.GONE);
            viewOverlay.setVisibility(View.VISIBLE);
            isFirstTime = false;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Writes the three-word text and the display address for the slot in whichCase, into both the
     * LocationDao fields and their ShapHub copies. If the full address contains the three-word
     * text, that part is removed. For example, "/// a.b.c Main Road" with "/// a.b.c" becomes
     * "Main Road". An empty three-word text matches every address and leaves it only trimmed.
     */
    private void setDataOnViews(String w3wAddress) {
        switch (whichCase) {
            case PICKUP:
                tvPickupW3W.setText(w3wAddress);
                locationDao.setPickupAddressW3W(w3wAddress);
                locationDao.setShapHubPickupAddressW3W(w3wAddress);
                // Every branch hides the overlay, so a finished lookup always unblocks the screen
                // for the slot it fills.
                if (sSelectedAddress.contains(w3wAddress)) {
                    String setAddress = sSelectedAddress.replace(w3wAddress, "").trim();
                    tvShowPickUpAddress.setText(setAddress);
                    locationDao.setPickupAddress(setAddress);
                    locationDao.setShapHubPickupAddress(setAddress);
                    viewOverlay.setVisibility(View.GONE);
                } else {
                    locationDao.setPickupAddress(sSelectedAddress);
                    locationDao.setShapHubPickupAddress(sSelectedAddress);
                    tvShowPickUpAddress.setText(sSelectedAddress);
                    viewOverlay.setVisibility(View.GONE);
                }
                break;
            case DROP_OFF_ONE:
                // Drop-off slots are made visible here as well as in the handlers, so a result
                // always lands on a shown row.
                llDropOffOne.setVisibility(View.VISIBLE);
                tvDropOffOneW3W.setText(w3wAddress);
                locationDao.setDropAddress1W3W(w3wAddress);
                locationDao.setShapHubDropAddress1W3W(w3wAddress);
                if (sSelectedAddress.contains(w3wAddress)) {
                    String setAddress = sSelectedAddress.replace(w3wAddress, "").trim();
                    tvShowDropOffOneAddress.setText(setAddress);
                    locationDao.setDropAddress1(setAddress);
                    locationDao.setShapHubDropAddress1(setAddress);
                    viewOverlay.setVisibility(View.GONE);
                } else {
                    locationDao.setDropAddress1(sSelectedAddress);
                    locationDao.setShapHubDropAddress1(sSelectedAddress);
                    tvShowDropOffOneAddress.setText(sSelectedAddress);
                    viewOverlay.setVisibility(View.GONE);
                }
                break;
            case DROP_OFF_TWO:
                llDropOffTwo.setVisibility(View.VISIBLE);
                tvDropOffTwoW3W.setText(w3wAddress);
                locationDao.setDropAddress2W3W(w3wAddress);
                locationDao.setShapHubDropAddress2W3W(w3wAddress);
                if (sSelectedAddress.contains(w3wAddress)) {
                    String setAddress = sSelectedAddress.replace(w3wAddress, "").trim();
                    tvShowDropOffTwoAddress.setText(setAddress);
                    locationDao.setDropAddress2(setAddress);
                    locationDao.setShapHubDropAddress2(setAddress);
                    viewOverlay.setVisibility(View.GONE);
                } else {
                    locationDao.setDropAddress2(sSelectedAddress);
                    locationDao.setShapHubDropAddress2(sSelectedAddress);
                    tvShowDropOffTwoAddress.setText(sSelectedAddress);
                    viewOverlay.setVisibility(View.GONE);
                }
                break;
            case DROP_OFF_THREE:
                llDropOffThree.setVisibility(View.VISIBLE);
                tvDropOffThreeW3W.setText(w3wAddress);
                locationDao.setDropAddress3W3W(w3wAddress);
                locationDao.setShapHubDropAddress3W3W(w3wAddress);
                if (sSelectedAddress.contains(w3wAddress)) {
                    String setAddress = sSelectedAddress.replace(w3wAddress, "").trim();
                    tvShowDropOffThreeAddress.setText(setAddress);
                    locationDao.setDropAddress3(setAddress);
                    locationDao.setShapHubDropAddress3(setAddress);
                    viewOverlay.setVisibility(View.GONE);
                } else {
                    locationDao.setDropAddress3(sSelectedAddress);
                    locationDao.setShapHubDropAddress3(sSelectedAddress);
                    tvShowDropOffThreeAddress.setText(sSelectedAddress);
                    viewOverlay.setVisibility(View.GONE);
                }
                break;
            case DROP_OFF_FOUR:
                llDropOffFour.setVisibility(View.VISIBLE);
                tvDropOffFourW3W.setText(w3wAddress);
                locationDao.setDropAddress4W3W(w3wAddress);
                locationDao.setShapHubDropAddress4W3W(w3wAddress);
                if (sSelectedAddress.contains(w3wAddress)) {
                    String setAddress = sSelectedAddress.replace(w3wAddress, "").trim();
                    tvShowDropOffFourAddress.setText(setAddress);
                    locationDao.setDropAddress4(setAddress);
                    locationDao.setShapHubDropAddress4(setAddress);
                    viewOverlay.setVisibility(View.GONE);
                } else {
                    locationDao.setDropAddress4(sSelectedAddress);
                    tvShowDropOffFourAddress.setText(sSelectedAddress);
                    locationDao.setShapHubDropAddress4(sSelectedAddress);
                    viewOverlay.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Looks up the three-word address for forW3WLat and forW3WLon and hands the result to
     * setDataOnViews. It takes no parameters, so it depends on the shared fields the handlers set
     * before calling execute().
     */
    class ConvertW3WCoordinateIntoAddress extends AsyncTask<String, Void, String> {

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // doInBackground returns the formatted text only when the lookup succeeded. On failure
            // the user is told and the slot gets its address with an empty three-word address.
            // Html.fromHtml followed by String.valueOf keeps only the plain text, so words "a.b.c"
            // reach the views as "/// a.b.c" without the font colours.
            if (s == null) {
                Toast.makeText(mContext, "Could not get the three word address", Toast.LENGTH_SHORT).show();
            }
            sW3WAddress = s == null ? "" : String.valueOf(Html.fromHtml(s));
            // whichCase and sSelectedAddress are read now, when the lookup finishes, not when it
            // was started.
            setDataOnViews(sW3WAddress);
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                // This is a blocking call made on the worker thread. Any exception is printed and
                // swallowed, so onPostExecute still runs and reports the failure.
                ConvertTo3WA convertTo3WA = JalledexApplication.w3wApi.convertTo3wa(new Coordinates(forW3WLat, forW3WLon)).execute();
                Log.e("words", "" + convertTo3WA);
                // An unsuccessful response falls through to the null return, the same as an
                // exception.
                if (convertTo3WA != null && convertTo3WA.isSuccessful()) {
                    // The markup is also kept in the text field. onPostExecute uses only the
                    // returned value.
                    text = "<font color=#ff0000>/// </font>" + "<font color=#000>" + convertTo3WA.getWords() + "</font>";
                    return text;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Null is the only failure signal onPostExecute checks.
            return null;
        }
    }

    /**
     * Clears one drop-off slot, hides its row, moves the minus icon back to the previous slot and
     * requests a new quote. For example, removing slot three hides its row and shows the minus on
     * slot two, so slot two becomes removable next. The name, mobile and ShapHub copies for the
     * slot are not touched here.
     */
    private void removeLocations(int isFromPickupOrDropOff) {
        switch (isFromPickupOrDropOff) {
            case DROP_OFF_TWO:
                locationDao.setDropLatLng2(null);
                locationDao.setDropAddress2W3W(null);
                tvShowDropOffTwoAddress.setText("");
                locationDao.setDropAddress2(null);
                locationDao.setDropOff2Landmark(null);
                llDropOffTwo.setVisibility(View.GONE);
                llViewLineDropOffTwo.setVisibility(View.GONE);
                ivMinusDropOffTwo.setVisibility(View.GONE);
                tvAddDropOff.setVisibility(View.VISIBLE);
                setDataForApiRequest();
                break;
            case DROP_OFF_THREE:
                locationDao.setDropLatLng3(null);
                locationDao.setDropAddress3W3W(null);
                locationDao.setDropAddress3(null);
                locationDao.setDropOff3Landmark(null);
                tvShowDropOffThreeAddress.setText("");
                llDropOffThree.setVisibility(View.GONE);
                llViewLineDropOffThree.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the icon's space in the row layout.
                ivMinusDropOffThree.setVisibility(View.INVISIBLE);
                ivMinusDropOffTwo.setVisibility(View.VISIBLE);
                tvAddDropOff.setVisibility(View.VISIBLE);
                setDataForApiRequest();
                break;
            case DROP_OFF_FOUR:
                llDropOffFour.setVisibility(View.GONE);
                llViewLineDropOffFour.setVisibility(View.GONE);
                locationDao.setDropLatLng4(null);
                locationDao.setDropAddress4W3W(null);
                locationDao.setDropAddress4(null);
                locationDao.setDropOff4Landmark(null);
                tvShowDropOffFourAddress.setText("");
                ivMinusDropOffFour.setVisibility(View.INVISIBLE);
                ivMinusDropOffThree.setVisibility(View.VISIBLE);
                tvAddDropOff.setVisibility(View.VISIBLE);
                setDataForApiRequest();
                break;
        }
    }

    /**
     * Redraws every slot that LocationDao holds, then requests a quote. The pickup row is drawn
     * only when both its coordinates and its three-word text are stored. Each drop-off row is
     * drawn when its coordinates are stored, even if its text is still null.
     */
    private void setDataAfterActivityChange() {
        if ((locationDao.getPickLatLng() != null) && (locationDao.getPickupAddressW3W() != null)) {
            // The line under the pickup leads to drop-off one, so it is shown together with the
            // pickup.
            llViewLineDropOffOne.setVisibility(View.VISIBLE);
            tvShowPickUpAddress.setText(locationDao.getPickupAddress());
            tvPickupW3W.setText(locationDao.getPickupAddressW3W());
            ivPickup.setImageResource(R.mipmap.ic_new_loc_circle);
            tvAddDropOff.setVisibility(View.VISIBLE);
        }
        if (locationDao.getDropLatLng() != null) {
            llDropOffOne.setVisibility(View.VISIBLE);
            tvShowDropOffOneAddress.setText(locationDao.getDropAddress1());
            tvDropOffOneW3W.setText(locationDao.getDropAddress1W3W());
            ivDropOne.setImageResource(R.mipmap.ic_drop_one);
            tvAddDropOff.setVisibility(View.VISIBLE);
        }
        if (locationDao.getDropLatLng2() != null) {
            llDropOffTwo.setVisibility(View.VISIBLE);
            tvShowDropOffTwoAddress.setText(locationDao.getDropAddress2());
            tvDropOffTwoW3W.setText(locationDao.getDropAddress2W3W());
            llViewLineDropOffTwo.setVisibility(View.VISIBLE);
            ivDropTwo.setImageResource(R.mipmap.ic_drop_two);
            tvAddDropOff.setVisibility(View.VISIBLE);
            // Only the last filled slot gets a minus icon, matching the rule the handlers use.
            if (locationDao.getDropLatLng3() == null) {
                ivMinusDropOffTwo.setVisibility(View.VISIBLE);
            }
        }
        if (locationDao.getDropLatLng3() != null) {
            llDropOffThree.setVisibility(View.VISIBLE);
            tvShowDropOffThreeAddress.setText(locationDao.getDropAddress3());
            tvDropOffThreeW3W.setText(locationDao.getDropAddress3W3W());
            llViewLineDropOffThree.setVisibility(View.VISIBLE);
            ivDropThree.setImageResource(R.mipmap.ic_drop_three);
            tvAddDropOff.setVisibility(View.VISIBLE);
            if (locationDao.getDropLatLng4() == null) {
                ivMinusDropOffThree.setVisibility(View.VISIBLE);
            }
        }
        if (locationDao.getDropLatLng4() != null) {
            llDropOffFour.setVisibility(View.VISIBLE);
            tvShowDropOffFourAddress.setText(locationDao.getDropAddress4());
            tvDropOffFourW3W.setText(locationDao.getDropAddress4W3W());
            llViewLineDropOffFour.setVisibility(View.VISIBLE);
            ivDropFour.setImageResource(R.mipmap.ic_drop_four);
            // With slot four filled there is no free slot left, so the add button is hidden.
            tvAddDropOff.setVisibility(View.GONE);
            ivMinusDropOffFour.setVisibility(View.VISIBLE);
        }
        // A quote is requested even when LocationDao holds no points.
        setDataForApiRequest();
    }

    /**
     * Builds a quote request from sPickupLat, sPickupLon and dropOffList, and shows the result in
     * the delivery type list. The progress dialog shown here is dismissed in every callback
     * branch. An HTTP error or a network failure is only logged, so the views keep their earlier
     * state.
     */
    public void callNewQuotationApi() {
        progressDialog.show();
        NewQuotationReq req = new NewQuotationReq();
        // The pickup values come from setDataForApiRequest, which must run first.
        req.setUserId(sharedPref.getUserId());
        req.setPickupLat(String.valueOf(sPickupLat));
        req.setPickupLon(String.valueOf(sPickupLon));
        DropOffAddress dropOffAddress;
        dropOffListReq = new ArrayList<>();
        dropOffListReq.clear();
        // index 0 of dropOffList holds the pickup point
        for (int i = 1; i < dropOffList.size(); i++) {
            dropOffAddress = new DropOffAddress();
            dropOffAddress.setDropOffLat(String.valueOf(dropOffList.get(i).latitude));
            dropOffAddress.setDropOffLon(String.valueOf(dropOffList.get(i).longitude));
            dropOffListReq.add(dropOffAddress);
        }
        req.setDropOffAddress(dropOffListReq);
        // These values are fixed and do not follow the spinner choice.
        req.setIsInsured("100");
        req.setParcelEstimatedValue("");
        req.setVehicleTypeId("2");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<DeliveryTypeInitRes> call = apiInterface.callNewQuotationApi(req);
        call.enqueue(new retrofit2.Callback<DeliveryTypeInitRes>() {
            @Override
            public void onResponse(Call<DeliveryTypeInitRes> call, Response<DeliveryTypeInitRes> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    DeliveryTypeInitRes res = response.body();
                    // A true status shows the list and Next. Otherwise the server message is shown
                    // both in the text view and in a dialog.
                    if (res.getStatus()) {
                        tvDeliveryType.setVisibility(View.VISIBLE);
                        rvDeliveryType.setVisibility(View.VISIBLE);
                        tvNoResponse.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        deliveryTypeResList = res.getDeliveryTypeRes();
                        deliveryTypeAdapter.settData(deliveryTypeResList);
                    } else {
                        tvDeliveryType.setVisibility(View.GONE);
                        rvDeliveryType.setVisibility(View.GONE);
                        tvNext.setVisibility(View.GONE);
                        tvNoResponse.setVisibility(View.VISIBLE);
                        tvNoResponse.setText(res.getMessage());
                        DialogUtils.showOkDialogWithDismiss(mContext, res.getMessage());
                    }
                } else {
                    progressDialog.dismiss();
                    Log.d("NewQuotation", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<DeliveryTypeInitRes> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("NewQuotation", "On Failure : " + t.getMessage());
            }
        });
    }

    /**
     * Clears the static LocationDao.instance field, so the stored points are dropped from that
     * field, then returns to the landing page. The default back behaviour is not called.
     */
    @Override
    public void onBackPressed() {
        LocationDao.instance = null;
        Intent intent1 = new Intent(mContext, LandingPageActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithAnim(intent1);
    }

    private void callGuestLogin() {
        Intent orderAgainIntent = new Intent(this, GuestDemoActivity.class);
        startActivity(orderAgainIntent);
    }

    /**
     * Clears the ShapHub copies for the pickup and sets its SharedPref flag to false. Every
     * handler except the ShapHub one calls this, so a later non-hub pick replaces an earlier hub
     * choice. The four drop-off versions below follow the same pattern for their slots.
     */
    public void addressNotSelectFromShapHubForPickup() {
        locationDao.setShapHubPickupAddressId(null);
        locationDao.setShapHubPickupName(null);
        locationDao.setShapHubPickupMobile(null);
        locationDao.setShapHubPickupAddress(null);
        locationDao.setShapHubPickupAddressW3W(null);
        sharedPref.setValueForShapHubAddressForPickup(false);
    }

    /**
     * Clears the ShapHub copies for drop-off one and resets its flag.
     */
    public void addressNotSelectFromShapHubForDropOffOne() {
        locationDao.setShapHubDropAddress1Id(null);
        locationDao.setShapHubDropOffName1(null);
        locationDao.setShapHubDropMobile1(null);
        locationDao.setShapHubDropAddress1(null);
        locationDao.setShapHubDropAddress1W3W(null);
        sharedPref.setValueForShapHubAddressForDropOff1(false);
    }

    /**
     * Clears the ShapHub copies for drop-off two and resets its flag.
     */
    public void addressNotSelectFromShapHubForDropOffTwo() {
        locationDao.setShapHubDropAddress2Id(null);
        locationDao.setShapHubDropOffName2(null);
        locationDao.setShapHubDropMobile2(null);
        locationDao.setShapHubDropAddress2(null);
        locationDao.setShapHubDropAddress2W3W(null);
        sharedPref.setValueForShapHubAddressForDropOff2(false);
    }

    /**
     * Clears the ShapHub copies for drop-off three and resets its flag.
     */
    public void addressNotSelectFromShapHubForDropOffThree() {
        locationDao.setShapHubDropAddress3Id(null);
        locationDao.setShapHubDropOffName3(null);
        locationDao.setShapHubDropMobile3(null);
        locationDao.setShapHubDropAddress3(null);
        locationDao.setShapHubDropAddress3W3W(null);
        sharedPref.setValueForShapHubAddressForDropOff3(false);
    }

    /**
     * Clears the ShapHub copies for drop-off four and resets its flag.
     */
    public void addressNotSelectFromShapHubForDropOffFour() {
        locationDao.setShapHubDropAddress4Id(null);
        locationDao.setShapHubDropOffName4(null);
        locationDao.setShapHubDropMobile4(null);
        locationDao.setShapHubDropAddress4(null);
        locationDao.setShapHubDropAddress4W3W(null);
        sharedPref.setValueForShapHubAddressForDropOff4(false);
    }
}
