/*
 * Builds an intercity journey request from sender and receiver names and numbers, pickup and
 * drop-off places, the two cities, a date, a time and a vehicle type, then asks the server whether
 * a driver is available. On creation it starts two background loads: nearby vehicle types through
 * HttpConnector, answered in onResponse under request code 8, and the city list through Retrofit,
 * which fills the two spinners. It also fills the date and time with the current moment. The place
 * pickers and the contact picker reply through onActivityResult, which writes the text fields and
 * stores pickup and drop-off coordinates and addresses in SharedPref, and callDriverAvailble reads
 * those values back later. Continue runs one of two validators, chosen by the pickup switch, and
 * on success callDriverAvailble opens AcrossCityDetailActivity with the collected values as
 * extras.
 */
package com.jalledex.customer.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.kyleduo.switchbutton.SwitchButton;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.CategoryHorizontalIntercityAdpter;
import com.jalledex.customer.adapter.ContactAdapter;
import com.jalledex.customer.adapter.SenderContactAdapter;
import com.jalledex.customer.interfaces.ReceiverContactListener;
import com.jalledex.customer.interfaces.SenderContactListener;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.map.model.DriverVehiclesTypes;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestEstimatedVehicleFare.RequestEstimatedFare;
import com.jalledex.customer.model.Contact;
import com.jalledex.customer.model.Driver;
import com.jalledex.customer.model.ResponseDriverAvailable;
import com.jalledex.customer.model.reqIntercityJourney.Destination;
import com.jalledex.customer.model.reqIntercityJourney.RequestIntercityJourney;
import com.jalledex.customer.model.reqIntercityJourney.Source;
import com.jalledex.customer.model.responseAcrossCity.ResponseAcrossCity;
import com.jalledex.customer.model.responseAcrossCity.ResponseCities;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener in three roles: VehicleSelectListener (selectVehicle), the
 * HttpConnector result callback (onResponse, registered in getNearestDrivers) and the change
 * listener of the pickup switch (onCheckedChanged).
 */
public class AcrossCityFlowActivity extends AppCompatActivity implements VehicleSelectListener, HttpConnector.HttpResponseListener, CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCancel(boolean b) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    /**
     * These request codes (1 for pickup, 2 for drop-off) differ from each other and from the
     * contact codes 1000 and 1001, so each result in onActivityResult reaches exactly one branch.
     */
    private int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    private int PLACE_AUTOCOMPLETE_REQUEST_CODE_DROP = 2;
    @BindView(R.id.iv_jalledex_title)
    ImageView ivJalledexTitle;
    @BindView(R.id.back_btn_iv)
    ImageView backBtnIv;
    @BindView(R.id.toolbar_title_tv)
    ShapTextView toolbarTitleTv;
    @BindView(R.id.tv_wallet_amount)
    ShapTextView tvWalletAmount;
    @BindView(R.id.fl_wallet)
    FrameLayout flWallet;
    @BindView(R.id.rv_vehicle)
    RecyclerView rvVehicle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_contact)
    EditText tvContact;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_name_destination)
    EditText etNameDestination;
    @BindView(R.id.tv_phone_destination)
    EditText tvPhoneDestination;
    @BindView(R.id.tv_drop_off_address)
    TextView tvDropOffAddress;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    /**
     * Held so the Retrofit callbacks in callDriverAvailble can show dialogs and start the next
     * activity after the request returns.
     */
    Context mContext;
    /**
     * Stores the chosen pickup and drop-off coordinates and addresses; callDriverAvailble reads
     * them back rather than reading the text views.
     */
    SharedPref pref;
    @BindView(R.id.iv_sender_contact)
    ImageView ivSenderContact;
    @BindView(R.id.iv_cal_start)
    ImageView ivCalStart;
    @BindView(R.id.spinner_pickup)
    MaterialSpinner spinnerPickup;
    @BindView(R.id.iv_receiver_contact)
    ImageView ivReceiverContact;
    @BindView(R.id.spinner_dropoff)
    MaterialSpinner spinnerDropoff;
    @BindView(R.id.scroll)
    ScrollView sroll;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.me_tv)
    ShapTextView meTv;
    @BindView(R.id.someOneElse_tv)
    ShapTextView someOneElseTv;
    @BindView(R.id.pickUpFrom_sb)
    SwitchButton pickUpFromSb;
    @BindView(R.id.ll_me)
    LinearLayout llMe;
    /**
     * Both are in pixels and are filled by getScreenHeight; setSwitchButtonWidth reads
     * SCREEN_WIDTH, so getScreenHeight must run before it, as it does in onCreate.
     */
    private int SCREEN_WIDTH;
    private int SCREEN_HEIGHT;
    @BindView(R.id.iv_cal_end)
    ImageView ivCalEnd;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.drop_off_city)
    TextView dropOffCity;
    @BindView(R.id.pickup_city)
    TextView pickupCity;
    /**
     * These lists back the two city spinners. The item listeners in spinnerStates swap in new
     * lists, and each listener reads the position against whichever list is current.
     */
    ArrayList<String> pickUpCityList;
    ArrayList<String> dropOffCityList;
    /**
     * Each slot of vehicleUnit matches a slot of the other vehicle arrays filled in onResponse,
     * and slot i belongs to map key i+1.
     */
    public static String[] vehicleUnit;
    Calendar calendar;
    /**
     * These are display strings; the server values are kept separately in serverDate and time.
     */
    String scheduledDate;
    String scheduledTime;
    /**
     * time holds the 24-hour value sent to the server, as "HH:mm" from setCurrentDate or unpadded
     * "H:m" from fetchTime; str holds the picked date as shown.
     */
    String time, str;
    /**
     * These request codes separate the sender pick from the receiver pick when the contact picker
     * returns to onActivityResult.
     */
    private static final int PICK_CONTACT_SENDER = 1001;
    private static final int PICK_CONTACT = 1000;
    /**
     * Serves the receiver contact dialog. A tapped number closes the dialog and replaces the
     * receiver phone, so it overwrites the number onActivityResult wrote before the dialog opened.
     */
    ReceiverContactListener contactListener = new ReceiverContactListener() {
        @Override
        public void contact(String number, int position) {
            if (contactDialog != null) {
                contactDialog.dismiss();
            }
            Log.e("contactReciever", number);
            tvPhoneDestination.setText(number);
        }
    };
    /**
     * Rebuilt by each retrieveContactNumber call and read by whichever contact dialog that call
     * opens; it stays null until the first contact pick.
     */
    private ArrayList<Contact> contactArrayList;
    /**
     * Replaced on each retriveContactDialog call; both listeners dismiss whatever dialog it holds
     * at that moment.
     */
    Dialog contactDialog;
    private ContactAdapter contactAdapter;
    private ListView lvContact;
    String contactWithCode;
    int mYear, mMonth, mDay;
    private SenderContactAdapter senderContactAdapter;
    /**
     * Mirrors contactListener for the sender side: a tap closes the dialog and replaces the sender
     * phone field.
     */
    SenderContactListener senderContactListener = new SenderContactListener() {
        @Override
        public void contact(String number, int position) {
            if (contactDialog != null) {
                contactDialog.dismiss();
            }
            tvContact.setText(number);
            Log.e("contactSender", number);
        }
    };
    /**
     * The date part of the pickup time: "yyyy-MM-dd" from setCurrentDate, or "yyyy-M-d" without
     * zero padding from fetchDate. callDriverAvailble joins it with time.
     */
    String serverDate;
    String selectedDateAndTimeServer;
    public static String[] mVehicleImages;
    public static String[] VEHICLENAME;
    String key;
    String value;
    CategoryHorizontalIntercityAdpter vehiclesAdapter;
    String maxWeight, minWeight;
    WhiteProgressDialog progressDialog;
    /**
     * This id is sent when no vehicle has been tapped, and selectVehicle replaces it with the type
     * id from Const.vehicleTypeMap.
     */
    int vehicleId = 2;
    String vehicleName = "Ricksaw";
    String serverDateStart = "";
    String serverDateEnd = "";
    String contactNo;
    String vehicleIcon;
    int mCount = 1;
    String favName, favMobile;
    /**
     * Stays false until the switch is turned on. It picks the validator on Continue and is passed
     * on as the "someOneElse" extra.
     */
    boolean pickupSomeOneElse;
    int position = 0;
    public static int[] mMaxLoad;
    public static int[] mMaxDistance;
    /**
     * The adapter position of the tapped vehicle, passed on as the "poss" extra; it starts at 1
     * when nothing is tapped.
     */
    int vehiclePoss = 1;
    /**
     * Keyed "1" to "n", with key k holding adapter slot k-1, as onResponse fills it; puts replace
     * entries under the same key.
     */
    private HashMap<String, DriverVehiclesTypes> driverVehiclesHashMap = new HashMap<>();
    private HashMap<String, Driver> drivers = new HashMap<>();
    String userId;
    int mHour;
    int mMinute;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_across_city_flow);
        // Binding must come after setContentView and before any bound field is touched;
        // toolbarTitleTv on the next line would otherwise still be null.
        ButterKnife.bind(this);
        mContext = AcrossCityFlowActivity.this;
        pref = new SharedPref();
        toolbarTitleTv.setText("Details");
        Date cDate = Calendar.getInstance().getTime();
        System.out.println("Current time => " + cDate);
        // One dialog instance, shown and dismissed by callDriverAvailble around its request.
        progressDialog = new WhiteProgressDialog(this, 0);
        // Runs in the background with the pickup coordinates already in SharedPref; results reach
        // onResponse, and the call runs again after a new pickup is chosen.
        getNearestDrivers();
        // Screen size is read before the switch is sized, because setSwitchButtonWidth depends on
        // SCREEN_WIDTH.
        getScreenHeight(this);
        setSwitchButtonWidth();
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvVehicle.setLayoutManager(layoutManager);
        vehiclesAdapter = new CategoryHorizontalIntercityAdpter(mContext, mVehicleImages, VEHICLENAME);
        rvVehicle.setAdapter(vehiclesAdapter);

        // Registered here so that turning the switch routes through onCheckedChanged, which also
        // sets pickupSomeOneElse.
        pickUpFromSb.setOnCheckedChangeListener(this);
        Log.e("vehicle ", Const.vehiclePoss + "==");
        // Runs in the background; the spinners stay empty until the reply reaches spinnerStates.
        getCityList();
        // Prefills date and time so Continue can pass validation without the user opening either
        // picker.
        setCurrentDate();
        // Opens the place picker under the pickup code. If Play Services is missing or needs
        // repair, the catch does nothing and no picker appears.
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    PlacePicker.IntentBuilder builder =
                            new PlacePicker.IntentBuilder();

                    startActivityForResult(builder.build(AcrossCityFlowActivity.this), PLACE_AUTOCOMPLETE_REQUEST_CODE);
                } catch (GooglePlayServicesRepairableException
                        | GooglePlayServicesNotAvailableException e) {
                }
            }
        });
        // Same as the pickup handler but under the drop-off code, so onActivityResult stores the
        // result as the drop-off.
        tvDropOffAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    PlacePicker.IntentBuilder builder =
                            new PlacePicker.IntentBuilder();

                    startActivityForResult(builder.build(AcrossCityFlowActivity.this), PLACE_AUTOCOMPLETE_REQUEST_CODE_DROP);
                } catch (GooglePlayServicesRepairableException
                        | GooglePlayServicesNotAvailableException e) {
                }
            }
        });
    }

    /**
     * Fills the date and time views with now and sets serverDate as "yyyy-MM-dd" and time as
     * 24-hour "HH:mm". At 14:07, tvTime shows "02:07 PM" and time becomes "14:07".
     */
    private void setCurrentDate() {
        Date cDate = Calendar.getInstance().getTime();
        System.out.println("Current time => " + cDate);
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMMM-yyyy");
        String mCurrentTime = Calendar.getInstance().getTime().toString();
        try {
            SimpleDateFormat readableDate = new SimpleDateFormat("hh:mm aaa");
            SimpleDateFormat currentTime = new SimpleDateFormat("HH:mm");
            Date d = currentTime.parse(mCurrentTime);
            scheduledTime = readableDate.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        scheduledDate = sdf.format(cDate);
        Date currentDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
        String formattedDate = formatter.format(currentDate);
        SimpleDateFormat serverDate = new SimpleDateFormat("yyyy-MM-dd");
        String serverDateS = serverDate.format(cDate);
        SimpleDateFormat timeServer = new SimpleDateFormat("HH:mm");
        String serverTime = timeServer.format(currentDate);

        tvStartDate.setText("" + scheduledDate);
        Log.e("tttt==  ", serverDateS + "time" + serverTime);
        // callDriverAvailble sends these two fields, not the strings shown in the views.
        this.serverDate = serverDateS;
        this.time = serverTime;


        tvTime.setText("" + formattedDate);

    }

    /**
     * Only the pickup switch is handled. On, it selects "someone else": llMe is shown, the labels
     * recolour and checkValidation will run on Continue. Off reverses all three.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.pickUpFrom_sb:
                if (b) {
                    showHidePickupFromView(true);
                    llMe.setVisibility(View.VISIBLE);
                    pickupSomeOneElse = true;

                } else {
                    showHidePickupFromView(false);
                    llMe.setVisibility(View.GONE);
                    pickupSomeOneElse = false;
                }
                break;
        }
    }

    /**
     * Sizes the thumb to half the screen width less a 52-pixel margin, so it covers one of the two
     * labels. A 1080-pixel screen gives (1080 - 52) / 2 = 514 pixels wide and 100 high.
     */
    private void setSwitchButtonWidth() {


        pickUpFromSb.setBackDrawableRes(R.mipmap.me_rec);
        pickUpFromSb.setThumbDrawableRes(R.mipmap.rectangle_slide);
        int width = (SCREEN_WIDTH- 52) / 2;
        pickUpFromSb.setThumbSize(width, 100);

        pickUpFromSb.setBackDrawableRes(R.mipmap.me_rec);
        pickUpFromSb.setThumbDrawableRes(R.mipmap.rectangle_slide);
        pickUpFromSb.setThumbSize(width, 100);
    }

    /**
     * Despite its name, this records both width and height in pixels from the display metrics.
     */
    public void getScreenHeight(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        SCREEN_WIDTH = metrics.widthPixels;
        SCREEN_HEIGHT = metrics.heightPixels;
    }

    /**
     * Sends an empty RequestEstimatedFare to the across-city list endpoint. Only a reply with
     * status true fills the spinners; a failed call leaves them empty and shows nothing.
     */
    private void getCityList() {
        RequestEstimatedFare requestEstimatedFare = new RequestEstimatedFare();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        retrofit2.Call<ResponseAcrossCity> responseCall = apiInterface.getAcrossCityList(requestEstimatedFare);
        responseCall.enqueue(new retrofit2.Callback<ResponseAcrossCity>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseAcrossCity> call, retrofit2.Response<ResponseAcrossCity> response) {
                ResponseAcrossCity responseDTO = response.body();
                if (responseDTO.getStatus()) {
                    spinnerStates(responseDTO.getResponse());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseAcrossCity> call, Throwable t) {

            }
        });

    }




    /**
     * The isShow argument decides which label is coloured gray and which white; this tracks the
     * switch position.
     */
    private void showHidePickupFromView(boolean isShow) {
        if (isShow) {

            meTv.setTextColor(getResources().getColor(R.color.gray));
            someOneElseTv.setTextColor(getResources().getColor(R.color.white));
        } else {

            meTv.setTextColor(getResources().getColor(R.color.white));
            someOneElseTv.setTextColor(getResources().getColor(R.color.gray));
        }
    }




    /**
     * Asks the server for nearby vehicles around the stored pickup point. Request code 8 ties the
     * reply to the branch in onResponse.
     */
    private void getNearestDrivers() {
        Util.showLogE("pickup", new SharedPref().getPickupLat() + "==");
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask("User/Journey/nearestDriver", 8, "post", true, HTTPRequest.getNearestDrivers(new SharedPref().getPickupLat(), new SharedPref().getPickupLon(), ""), null, 1, true);


    }

    /**
     * Handles only request code 8, the nearest-driver call. Each vehicle fills one slot in the
     * parallel arrays and one string key in each map, and the key is always the slot plus one.
     * Slot 0 under key "1" takes the last element, and slots 1 onward take elements from index 0 in
     * order. selectVehicle depends on this key scheme.
     */
    @Override
    public void onResponse(int requestCode, int resultCode, String responseString) {
        if (requestCode == 8) {
            Util.showLogE("responseNearest", responseString.toString());
            JsonParser jsonParser = new JsonParser(this);

            try {
                if (jsonParser.checkStatus(responseString)) {
                    JSONArray data = jsonParser.getJsonArray();
                    if (data != null && data.length() != 0) {
                        // Fresh arrays sized to the reply. A null or empty data array skips this
                        // whole block, so the arrays and maps keep their earlier contents.
                        Const.mVehicleImages = new String[data.length()];
                        Const.VEHICLENAME = new String[data.length()];
                        vehicleUnit = new String[data.length()];
                        mMaxLoad = new int[data.length()];
                        mMaxDistance = new int[data.length()];
                        JSONObject object = data.getJSONObject(data.length() - 1);
                        driverVehiclesHashMap.put("1", new DriverVehiclesTypes(object));
                        Const.vehicleTypeMap.put("1", object.optString("vehicle_type_id"));
                        drivers.put("1", new Driver(object));
                        Const.mVehicleImages[0] = object.optString("vehicle_type_image");
                        Const.VEHICLENAME[0] = object.optString("vehicle_type");

                        mMaxLoad[0] = object.optInt("max_load");
                        mMaxDistance[0] = object.optInt("maximum_trip_distance");
                        vehicleUnit[0] = object.optString("unit");


                        // Example: a reply [A, B, C] gives slot 0/key "1" = C from the step above,
                        // then slot 1/key "2" = A and slot 2/key "3" = B from this loop.
                        for (int i = 0; i < data.length() - 1; i++) {

                            JSONObject driverVehicleObject = data.getJSONObject(i);
                            driverVehiclesHashMap.put((i + 2) + "", new DriverVehiclesTypes(driverVehicleObject));
                            Const.vehicleTypeMap.put((i + 2) + "", driverVehicleObject.optString("vehicle_type_id"));
                            drivers.put((i + 2) + "", new Driver(driverVehicleObject));
                            Const.mVehicleImages[i + 1] = driverVehicleObject.optString("vehicle_type_image");
                            Const.VEHICLENAME[i + 1] = driverVehicleObject.optString("vehicle_type");
                            mMaxLoad[i + 1] = driverVehicleObject.optInt("max_load");
                            mMaxDistance[i + 1] = driverVehicleObject.optInt("maximum_trip_distance");
                            vehicleUnit[i + 1] = driverVehicleObject.optString("unit");

                        }


                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }
    /**
     * Full check for the "someone else" case. Checks run top to bottom and only the first failure
     * is shown. The length test counts characters, so "12345 6789" passes as ten.
     */
    private void checkValidation() {

        if (etName.getText().toString().equalsIgnoreCase("")) {
            etName.setError("Enter name");
        } else if (tvContact.getText().toString().equalsIgnoreCase("")) {
            tvContact.setError("Enter Contact no");
        } else if (tvContact.getText().toString().length() < 10) {
            tvContact.setError("Enter atleast 10 digits number");
        } else if (tvAddress.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Enter Pickup address", Toast.LENGTH_LONG).show();
        } else if (tvStartDate.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Select Date", Toast.LENGTH_LONG).show();
        } else if (tvTime.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Select Time", Toast.LENGTH_LONG).show();
        } else if (etNameDestination.getText().toString().equalsIgnoreCase("")) {
            etNameDestination.setError("Enter name");
        } else if (tvPhoneDestination.getText().toString().equalsIgnoreCase("")) {
            tvPhoneDestination.setError("Enter Contact no ");
        } else if (tvPhoneDestination.getText().toString().length() < 10) {
            tvPhoneDestination.setError("Enter atleast 10 digits number");
        } else if (tvDropOffAddress.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Enter Dropoff address", Toast.LENGTH_LONG).show();

        } else {
            callDriverAvailble();
        }

    }
    /**
     * Same chain as checkValidation without the sender name and phone checks. It is used when the
     * switch is off and the sender fields are not needed.
     */
    private void checkValidationMe() {

        if (tvAddress.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Enter Pickup address", Toast.LENGTH_LONG).show();
        } else if (tvStartDate.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Select Date", Toast.LENGTH_LONG).show();
        } else if (tvTime.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Select Time", Toast.LENGTH_LONG).show();
        } else if (etNameDestination.getText().toString().equalsIgnoreCase("")) {
            etNameDestination.setError("Enter name");
        } else if (tvPhoneDestination.getText().toString().equalsIgnoreCase("")) {
            tvPhoneDestination.setError("Enter Contact no ");
        } else if (tvPhoneDestination.getText().toString().length() < 10) {
            tvPhoneDestination.setError("Enter atleast 10 digits number");
        } else if (tvDropOffAddress.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Enter Dropoff address", Toast.LENGTH_LONG).show();

        } else {
            callDriverAvailble();
        }

    }

    /**
     * Both spinners start with every station city. Whenever one spinner changes, the other is
     * rebuilt with every city except the one chosen, compared without case, so the pickup and
     * drop-off lists never offer the selected city twice.
     */
    private void spinnerStates(final List<ResponseCities> responseCities) {
        pickUpCityList = new ArrayList<String>();
        dropOffCityList = new ArrayList<String>();
        for (int i = 0; i < responseCities.size(); i++) {
            pickUpCityList.add(responseCities.get(i).getStationCity());
            dropOffCityList.add(responseCities.get(i).getStationCity());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, pickUpCityList);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> dataAdapterPickUp = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, dropOffCityList);

        // Drop down layout style - list view with radio button
        dataAdapterPickUp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        spinnerPickup.setAdapter(dataAdapter);
        spinnerDropoff.setAdapter(dataAdapterPickUp);
        // Example with cities [A, B, C, D]: drop-off selects C, then the pickup list becomes [A,
        // B, D] and the drop-off list [B, C, D]. remove(2) needs at least three cities in the
        // reply.
        spinnerDropoff.setSelectedIndex(2);
        pickUpCityList.remove(2);
        dropOffCityList.remove(0);
        // Looks up the chosen position in the current drop-off list, then gives the pickup spinner
        // a new adapter over all cities except that one. With [A, B, C, D] and C chosen, pickup
        // offers [A, B, D].
        spinnerDropoff.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {

                pickUpCityList = new ArrayList<String>();
                String pickupCity = dropOffCityList.get(position);
                Log.e("pickupCity", "==" + pickupCity);
                for (int i = 0; i < responseCities.size(); i++) {
                    if (!pickupCity.equalsIgnoreCase(responseCities.get(i).getStationCity())) {

                        Log.e("pos", "==" + responseCities.get(i).getStationCity());
                        pickUpCityList.add(responseCities.get(i).getStationCity());
                    }
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, pickUpCityList);

                // Drop down layout style - list view with radio button
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                spinnerPickup.setAdapter(dataAdapter);


            }
        });

        // Mirror of the drop-off listener: the chosen pickup city is removed from a freshly built
        // drop-off list, which is then installed as the drop-off adapter.
        spinnerPickup.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {

                dropOffCityList = new ArrayList<String>();
                String pickupCity = pickUpCityList.get(position);
                Log.e("pickupCity", "==" + pickupCity);
                for (int i = 0; i < responseCities.size(); i++) {
                    if (!pickupCity.equalsIgnoreCase(responseCities.get(i).getStationCity())) {

                        Log.e("pos", "==" + responseCities.get(i).getStationCity());
                        dropOffCityList.add(responseCities.get(i).getStationCity());
                    }
                }

                ArrayAdapter<String> dataAdapterPickUp = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, dropOffCityList);

                // Drop down layout style - list view with radio button
                dataAdapterPickUp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


                spinnerDropoff.setAdapter(dataAdapterPickUp);

            }
        });
    }

    /**
     * ButterKnife sends the listed views here; views with no matching case do nothing.
     */
    @OnClick({R.id.back_btn_iv, R.id.tv_continue, R.id.iv_sender_contact, R.id.iv_receiver_contact, R.id.iv_cal_start, R.id.rl_date, R.id.rl_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn_iv:
                finish();
                break;
            // The switch state, held in pickupSomeOneElse, decides whether the sender fields are
            // checked.
            case R.id.tv_continue:
                if (pickupSomeOneElse){
                    checkValidation();

                }else {
                    checkValidationMe();
                }


                break;
            // The two contact request codes let onActivityResult tell which side the picked number
            // belongs to.
            case R.id.iv_sender_contact:
                pickAContactNumber(PICK_CONTACT_SENDER);
                break;
            case R.id.iv_receiver_contact:
                pickAContactNumber(PICK_CONTACT);
                break;
            case R.id.rl_date:
                fetchDate();
                break;
            case R.id.rl_time:
                fetchTime();
                break;


        }
    }

    /**
     * Adapter position p maps to key p+1, matching how onResponse fills Const.vehicleTypeMap, so
     * position 0 gives the type id of the reply's last element. The map must already hold that key
     * for parseInt to succeed.
     */
    @Override
    public void selectVehicle(int position) {
        vehicleId = Integer.parseInt(Const.vehicleTypeMap.get((position + 1) + ""));
        vehiclePoss = position;
        Log.e("vehicleid", "==  " + vehicleId);

    }

    /**
     * Sends each result by request code. Place results update the text fields and SharedPref.
     * Contact results fill the name and phone fields and may open a choice dialog when a contact
     * has zero or several numbers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);

                // Places with an empty address fall back to their name for both the view and the
                // stored address.
                if (place.getAddress().toString().equalsIgnoreCase("")) {
                    tvAddress.setText(place.getName());
                    pref.setCurrentAddress("" + place.getName());
                } else {
                    tvAddress.setText(place.getAddress());
                    pref.setCurrentAddress("" + place.getAddress());
                }

                // Coordinates are narrowed from double to float by way of a string; 12.9715987
                // becomes about 12.971599.
                pref.setPickupLat(Float.parseFloat(String.valueOf(place.getLatLng().latitude)));
                pref.setPickupLon(Float.parseFloat(String.valueOf(place.getLatLng().longitude)));
                // the vehicle strip's drivers are those near the pickup just chosen
                getNearestDrivers();


            } else if (resultCode == 2) {
                PlaceAutocomplete.getStatus(this, data);

                // TODO: Handle the error.

            }
        } else if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE_DROP) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);

                if (place.getAddress().toString().equalsIgnoreCase("")) {
                    tvDropOffAddress.setText(place.getName());
                    pref.setDropOffAddress("" + place.getName());
                } else {
                    tvDropOffAddress.setText(place.getAddress());
                    pref.setDropOffAddress("" + place.getAddress());
                }

                pref.setDropoffLat(Float.parseFloat(String.valueOf(place.getLatLng().latitude)));
                pref.setDropoffLong(Float.parseFloat(String.valueOf(place.getLatLng().longitude)));


            } else if (resultCode == 2) {
                PlaceAutocomplete.getStatus(this, data);

                // TODO: Handle the error.

            }
        } else if (requestCode == PICK_CONTACT_SENDER) {
            // A cancelled contact pick gives null data, so the sender fields are left as they
            // were.
            if (data != null) {

                Uri uriContact = data.getData();

                String contactNumber = retrieveContactNumber(uriContact, "sender");
                tvContact.setText(contactNumber);
                etName.setText(retrieveName(uriContact));
            }

        } else if (requestCode == PICK_CONTACT) {
            // The receiver branch follows the same rule: null data leaves the receiver name and
            // phone untouched.
            String contactNumber = null;
            if (data != null) {
                Uri uriContact = data.getData();

                contactNumber = retrieveContactNumber(uriContact, "receiver");
                tvPhoneDestination.setText(contactNumber);
                etNameDestination.setText(retrieveName(uriContact));

            }
        }
    }

    /**
     * Reads the first row of the picked contact URI and returns its display-name column, or null
     * when the cursor has no rows.
     */
    private String retrieveName(Uri uriContact) {
        String contactName = null;
        Cursor cursor = getContentResolver().query(uriContact, null, null, null, null);

        if (cursor.moveToFirst()) {

            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
        }

        cursor.close();

        Log.e("Contact Name: ", "" + contactName);

        return contactName;
    }

    /**
     * Builds a fresh untitled dialog listing contactArrayList, with the sender or receiver adapter
     * chosen by from. The "no contact" text and OK button are shown only when the list is empty,
     * and touching outside does not close the dialog.
     */
    public void retriveContactDialog(final String from) {
        contactDialog = new Dialog(this);
        contactDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contactDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        contactDialog.setContentView(R.layout.contact_dialog);
        contactDialog.setCanceledOnTouchOutside(false);
        lvContact = (ListView) contactDialog.findViewById(R.id.lv_contact);
        TextView noContact = (TextView) contactDialog.findViewById(R.id.tv_noContact);
        TextView tvOk = (TextView) contactDialog.findViewById(R.id.tv_ok_contact_dialog);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactDialog.dismiss();
                from.equalsIgnoreCase("sender");
            }
        });
        // Any value other than "sender" is treated as the receiver, so only "sender" picks the
        // sender adapter and listener.
        if (from.equalsIgnoreCase("sender")) {
            if (contactArrayList.size() == 0) {
                noContact.setVisibility(View.VISIBLE);
                tvOk.setVisibility(View.VISIBLE);
            }
            senderContactAdapter = new SenderContactAdapter(this, R.layout.contact_row, contactArrayList, senderContactListener, 0);
            lvContact.setAdapter(senderContactAdapter);

        } else {
            if (contactArrayList.size() == 0) {
                noContact.setVisibility(View.VISIBLE);
                tvOk.setVisibility(View.VISIBLE);
            }
            contactAdapter = new ContactAdapter(this, R.layout.contact_row, contactArrayList, contactListener, 0);
            lvContact.setAdapter(contactAdapter);
        }

        contactDialog.show();
    }

    /**
     * Opens a date picker that starts on today. The chosen date updates the shown date and
     * serverDate; time is left as it is.
     */
    public void fetchDate() {
        // Get Current Date
        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datepicker,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Neither string is zero-padded: monthOfYear 2 and dayOfMonth 5 give a
                        // shown date starting "5/3/" and a serverDate ending "-3-5".
                        str = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                        serverDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        Log.e("serverdate", "===" + serverDate);

                        tvStartDate.setText("" + str);
                    }
                }, mYear, mMonth, mDay);
        // Setting the minimum one second in the past keeps today selectable while blocking earlier
        // days.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Runs two queries. The first gets the contact id from the picked contact URI, and the second
     * gets every phone row for that id. contactArrayList is replaced on each call, and the dialog
     * adapters read from it. The returned value is the last MOBILE number seen, or the first
     * number of an unlisted type if no mobile came before it. When neither exists, it is the only
     * listed number if there is exactly one, and null otherwise.
     */
    private String retrieveContactNumber(Uri uriContact, String from) {
        String number = null;
        // get the contact id from the Uri
        String id = null;
        String mobile = null;
        Cursor cursorID = getContentResolver().query(uriContact,
                new String[]{ContactsContract.Contacts._ID}, null, null, null);

        // An empty cursor leaves id null, which then goes into the phone query's selection string.
        if (cursorID.moveToFirst()) {

            id = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
        }

        cursorID.close();

        Util.showLogE("contact", "Contact ID: " + id);

        // query the phone numbers of the contact
        Cursor cursorPhone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,

                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
        boolean isDefaultContact = false;
        // Replaced on every call, so the dialog opened below lists only this contact's numbers.
        contactArrayList = new ArrayList<>();
        // add each number of the contact to the list
        while (cursorPhone.moveToNext()) {

            number = cursorPhone.getString(cursorPhone.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.NUMBER));
            int type = cursorPhone.getInt(cursorPhone.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.TYPE));
            Log.e("type", type + "===" + number);
            Contact contact = new Contact();

            switch (type) {
                case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                    Log.e("type_home", number.toString());
                    contact.setType("HOME");
                    contact.setNumber(number);

                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                    Log.e("type_mobile", number.toString());
                    contact.setType("MOBILE");
                    contact.setNumber(number);
                    mobile = number;
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                    Log.e("type_mobile", number.toString());
                    contact.setType("WORK");
                    contact.setNumber(number);
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                    Log.e("type_mobile", number.toString());
                    contact.setType("OTHER");
                    contact.setNumber(number);
                    break;
                default:
                    if (mobile == null && !isDefaultContact) {
                        Util.showLogE("default called", type);
                        contact.setType("NUMBER");
                        contact.setNumber(number);
                        mobile = number;
                        isDefaultContact = true;
                    }
                    break;
            }
            // Only rows with a non-empty number are added to the list the dialog shows.
            if (!contact.getNumber().equalsIgnoreCase("")) {
                contactArrayList.add(contact);
            }
        }
        cursorPhone.close();
        Log.e("listSize", contactArrayList.size() + "==");
        // Zero or several numbers open the choice dialog; the returned value is still written to
        // the field first, and a later tap in the dialog replaces it.
        if (contactArrayList.size() != 1) {
            retriveContactDialog(from);
        } else if (mobile == null) {
            mobile = contactArrayList.get(0).getNumber();
        }
        return mobile;
    }

    /**
     * Opens a 12-hour time picker at the current time. The result sets both time, sent to the
     * server, and the shown scheduledTime.
     */
    public void fetchTime() {
        // Get Current Time
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        TimePickerDialog tpd = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hours, int mins) {
                // Minutes and hours are not padded: 9:05 gives time "9:5". Parsing it with "HH:mm"
                // and formatting with "hh:mm aaa" shows "09:05 AM" in an English locale.
                time = hours + ":" + mins;
                scheduledTime = hours + ":" + mins;
                try {
                    SimpleDateFormat readableDate = new SimpleDateFormat("hh:mm aaa");
                    SimpleDateFormat currentTime = new SimpleDateFormat("HH:mm");
                    Date d = currentTime.parse(time);
                    scheduledTime = readableDate.format(d);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                tvTime.setText("" + scheduledTime);
            }
        }, mHour, mMinute, false);
        tpd.show();
    }

    /**
     * The system contact picker returns its result to onActivityResult under requestId.
     */
    public void pickAContactNumber(int requestId) {

        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);

        startActivityForResult(intent, requestId);
    }

    /**
     * Builds the request from the form, the spinner texts and the coordinates and addresses in
     * SharedPref, using vehicleId from selectVehicle or its default. The progress dialog stays up
     * until either callback dismisses it.
     */
    private void callDriverAvailble() {
        progressDialog.show();
        RequestIntercityJourney requestIntercityJourney = new RequestIntercityJourney();
        requestIntercityJourney.setVehicleTypeId(String.valueOf(vehicleId));
        requestIntercityJourney.setIsIntercity("101");
        requestIntercityJourney.setUserId(pref.getUserId());
        Source source = new Source();
        source.setSenderName(etName.getText().toString());
        source.setSenderContact(tvContact.getText().toString());
        source.setPickupCity(spinnerPickup.getText().toString());
        source.setPickupLat(String.valueOf(pref.getPickupLat()));
        source.setPickupLon(String.valueOf(pref.getPickupLon()));
        // Example: serverDate "2024-3-5" and time "9:5" give "2024-3-5 9:5:00"; the prefilled
        // values give a padded "yyyy-MM-dd HH:mm:00".
        selectedDateAndTimeServer = serverDate + " " + time + ":00";
        source.setPickupTime(selectedDateAndTimeServer);
        source.setPickupAddress(pref.getCurrentAddress());
        requestIntercityJourney.setSource(source);
        Destination destination = new Destination();
        destination.setReceiverName(etNameDestination.getText().toString());
        destination.setReceiverContact(tvPhoneDestination.getText().toString());
        destination.setDropOffLat(String.valueOf(pref.getDropoffLat()));
        destination.setDropOffLon(String.valueOf(pref.getDropoffLong()));
        destination.setDropOffAddress(String.valueOf(pref.getDropOffAddress()));
        destination.setDropoffCity(spinnerDropoff.getText().toString());
        requestIntercityJourney.setDestination(destination);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        retrofit2.Call<ResponseDriverAvailable> responseCall = apiInterface.callGetDriver(requestIntercityJourney);
        responseCall.enqueue(new retrofit2.Callback<ResponseDriverAvailable>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseDriverAvailable> call, retrofit2.Response<ResponseDriverAvailable> response) {
                progressDialog.dismiss();
                ResponseDriverAvailable driverAvailable = response.body();
                // Retrofit gives a null body for non-success HTTP replies, so the HTTP status
                // message is shown instead.
                if (driverAvailable == null) {
                    DialogUtils.showOkDialogWithDismiss(mContext, response.message());
                    return;
                }
                // A status of true moves on to the detail screen with the same values sent here. A
                // status of false shows the server's message and keeps the form open.
                if (driverAvailable.getStatus()) {
                    selectedDateAndTimeServer = serverDate + " " + time + ":00";

                    Intent intent = new Intent(AcrossCityFlowActivity.this, AcrossCityDetailActivity.class);
                    intent.putExtra("sourceName", etName.getText().toString());
                    intent.putExtra("sourceContact", tvContact.getText().toString());
                    intent.putExtra("pickupCity", spinnerPickup.getText().toString());
                    intent.putExtra("pickupDate", selectedDateAndTimeServer);
                    intent.putExtra("destinationName", etNameDestination.getText().toString());
                    intent.putExtra("destinationContact", tvPhoneDestination.getText().toString());
                    intent.putExtra("dropOffCity", spinnerDropoff.getText().toString());
                    intent.putExtra("vehicleId", vehicleId);
                    intent.putExtra("poss", vehiclePoss);
                    intent.putExtra("someOneElse", pickupSomeOneElse);
                    mContext.startActivity(intent);
                }else {
                    DialogUtils.showOkDialogWithDismiss(mContext,driverAvailable.getMessage());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseDriverAvailable> call, Throwable t) {
                // Network or conversion failures end here; the form keeps its contents so the user
                // can press Continue again.
                progressDialog.dismiss();
                Toast.makeText(mContext, "Unable to check driver availability, please try again", Toast.LENGTH_LONG).show();
            }
        });
    }
}
