/*
 * Collects the parcel details for a delivery between cities, namely the parcels and their
 * quantities, optional photos, an insured value, a delivery type and a payment method, and hands
 * them to the next screen. Parcels are picked from a fixed five-item catalog shown in a dialog.
 * Each add or remove moves weight between mMaxWeight (remaining capacity, mirrored in
 * Const.MAX_WEIGHT) and the shared Const.totalValue, which the continue handlers compare with
 * Const.vehicleMaxWeight. Photos live in mRecyclerImageList, whose slot at mImageListPoss is
 * filled by a pick-and-crop round trip through onActivityResult. onCreate must run init first,
 * because the catalog, image strip and delivery-type request all use views and values found there.
 */
package com.jalledex.customer.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.AddParcelAdapter;
import com.jalledex.customer.adapter.ImageRecyclerAapter;
import com.jalledex.customer.adapter.ParcelAdapter;
import com.jalledex.customer.adapter.ParcelListAdapter;
import com.jalledex.customer.base.ParentActivity;
import com.jalledex.customer.interfaces.AddparcelListner;
import com.jalledex.customer.interfaces.ItemClickListner;
import com.jalledex.customer.interfaces.ParcelListner;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.map.MapActivity;
import com.jalledex.customer.map.model.DriverVehiclesTypes;
import com.jalledex.customer.map.model.Parcel;
import com.jalledex.customer.map.model.UserImageModel;
import com.jalledex.customer.map.moreDetail.MoreDetailTwoActivity;
import com.jalledex.customer.marketPlace.eat.adapter.DeliveryTypeAdapter;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestEstimatedVehicleFare.RequestEstimatedFare;
import com.jalledex.customer.model.Driver;
import com.jalledex.customer.model.Rate;
import com.jalledex.customer.model.responseDeliveryType.ResponseDeliveryType;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.BaseAnimation;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.ImageUtil;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.jalledex.customer.utils.cropping.CropImage;
import com.jalledex.customer.utils.cropping.CropImageView;
import com.jalledex.customer.utils.cropping.ImagePicker;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the picker, switch, click, HTTP and vehicle-select listener interfaces itself, so all
 * of those callbacks land on this one instance and share its fields.
 */
public class AcrossCityDetailActivity extends ParentActivity implements VehicleSelectListener, View.OnClickListener, CompoundButton
        .OnCheckedChangeListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, HttpConnector
        .HttpResponseListener {

    static int        TAKE_PIC          = 1;
    /**
     * Static, so this list outlives the screen and is shared by every instance; addRateCard
     * inserts into it at the vehicle type's index.
     */
    public static    ArrayList<Rate>   ratesCard                = new ArrayList<Rate>();
    /**
     * Static reference that the continue handlers point at addParcelArrayList itself, so later
     * edits to the added list show through it too.
     */
    public static    ArrayList<Parcel> copyParcelArraylist      = new ArrayList<Parcel>();
    Uri outPutfileUri;
    @BindView(R.id.back_btn_iv)
    ImageView backBtnIv;
    @BindView(R.id.toolbar_title_tv)
    ShapTextView toolbarTitleTv;
    private TextView nextBtn;
    @BindView(R.id.rg_paymentMethod)
    RadioGroup rgPaymentMethod;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_cash)
    ImageView ivCash;
    @BindView(R.id.rv_delivery_type)
    RecyclerView rvDeliveryType;
    @BindView(R.id.rb_card)
    RadioButton rbCard;
    @BindView(R.id.rb_cash)
    RadioButton rbCash;
    private Calendar calendar;
    private int      mDay;
    private int      mMonth;
    private int      mYear;
    /**
     * 1 for cash and 2 for card; set by showSomeOneElse at start and again from the radio buttons
     * when continuing.
     */
    private int      paymentType       = 1;
    private String   mTime;
    private String   mDescription;
    private LinearLayout dropDown_pickUpTime;
    private TextView     mPickupTimeTv;
    private TextView     selectDateAndTimeTv;
    private TextView     nowPickupTv;
    private TextView     mNowCloseTv;
    private RelativeLayout mSelectDateNTimeRl;
    private LinearLayout   mNowCloseLl;
    private RelativeLayout mPickupTimeRl;
    private ImageView      backBtn;
    private EditText dropDown_pickUpFrom_et;
    private EditText dropdown_paymentFrom_et;
    private LinearLayout     dropDown_pickUpFrom;
    private SwitchButton     pickUpFrom_sb;
    private SwitchButton     paymentFrom_sb;
    private LinearLayout     dropdown_insurance;
    private RecyclerView mAddImage_rv;
    private ImageView    mDateAndTimeArrowIv;
    private ImageRecyclerAapter mImageRecyclerAapter;
    private ParcelAdapter       parcelAdapter;
    private ScrollView scrollView;
    private int Hour;
    private int Minute;
    String pickupCity;
    String pickupDate;
    boolean pickupSomeOneElse;
    String soureName;
    String soureContact;
    String destinationName;
    String destinationContact;
    String dropOffcity ;

    private ListView     mAddListView;
    private TextView     mePaymentTv;
    private TextView     someOneElseTv;
    private TextView     meTv;
    private TextView     someOne_payment_tv;
    private AddParcelAdapter addParcelAdapter;
    private PopupWindow      mPopupWindow;
    private ParcelListAdapter popUpListAdapter;
    private Dialog            mParcelDialog;
    private JSONArray         mParcels;
    private ListView          parcelListView;
    /**
     * Photo slots: a filled entry has a bitmap and isCheck() true, an empty entry is the add slot.
     * The append rules in the pick and delete paths keep it at five entries or fewer.
     */
    private ArrayList<UserImageModel> mRecyclerImageList = new ArrayList<>();
    /**
     * Catalog of parcel types shown in the picker dialog; rebuilt by setParcelData, and entries
     * taken off the added list are written back here with Qty reset to 1.
     */
    private ArrayList<Parcel>         parcelArrayList    = new ArrayList<>();
    public ListView     popupListview;
    /**
     * Parcels the user has added, each held once with its Qty; its order gives the row positions
     * the adapter callbacks report and the order of the parcel JSON sent on.
     */
    public ArrayList<Parcel> addParcelArrayList = new ArrayList<>();
    private Context mContext;
    private Intent  intent;
    private int     IMG_RESULT = 1;
    private EditText mDescriptionEt;
    private ToggleButton pickUpFrom_Tb;
    private ToggleButton paymentFrom_Tb;
    private ImageView    mDownArrowIv;
    final CharSequence[] items    = {"Take Photo", "Choose From Gallery", "Cancel"};
    AlertDialog.Builder  builder;
    private String       userChoosenTask;
    /**
     * Request codes for the camera and gallery intents started below.
     */
    private int          REQUEST_CAMERA = 0, SELECT_FILE = 1;
    private String     ImageDecode;
    private ImageView  ivMaxVehicle;
    private TextView   maxOverloadTv;
    VehicleSelectListener deliverTypeListenr;
    /**
     * Estimated parcel value as text for the payment screen; pacelEstimateValue holds the same
     * number as an int. Both keep their start values until the estimate field holds a valid
     * integer.
     */
    private String  mParcelEstimatedValue = "";
    /**
     * Mirrors paymentType and is always set together with it in this class.
     */
    private int paymentStaus=1;
    DeliveryTypeAdapter deliveryTypeAdapter;
    private Switch insurance_switch;
    private TextView tvInsuranceCost;
    private EditText etEstimateValue;
    private RelativeLayout rlInsurance;
    TextView tvInsuranceCostFinal;
    private TextView tvQuote;

    /**
     * Keyed by the vehicle number as a string, e.g. "3"; loadVehicleOnMap takes the driver count
     * from this map while calculateMinTime reads distances from drivers under the same key.
     */
    private HashMap<String, DriverVehiclesTypes> driverVehiclesHashMap = new HashMap<>();
    private HashMap<String, Driver> drivers = new HashMap<>();
    int vehicleId;
    private int pacelEstimateValue;
    SharedPref sharedPref;
    Dialog dialog;
    int AMPM = 0;
    /**
     * Delivery type id picked in the delivery-type list; stays 1 until selectVehicle reports
     * another.
     */
    int deliverytype = 1;
    /**
     * Remaining load capacity: starts at the vehicle weight stored in SharedPref, drops by a
     * parcel's weight on each add and rises on each removal, clamped at 0 on the way down.
     */
    private int mMaxWeight;
    WhiteProgressDialog progressDialog;

    /**
     * The setup calls below run in this order because init finds the views and reads mMaxWeight,
     * which setParcelData, setRecyclerViewAdapter and getDeliveryTypeList then rely on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_across_city_detail);
        // Binding must happen before any @BindView field is used, such as toolbarTitleTv just
        // below.
        ButterKnife.bind(this);
        mContext = this;
        intent = getIntent();
        // Kept in a field so the Retrofit callback can hand this activity to DeliveryTypeAdapter
        // as its selection listener.
        deliverTypeListenr = this;
        getScreenHeight(this);
        progressDialog=new WhiteProgressDialog(mContext,0);
        toolbarTitleTv.setText("Details");

        sharedPref = new SharedPref();
        // Const.totalValue is static and carries over from earlier screens, so it is zeroed before
        // any parcel is added here.
        Const.totalValue = 0;
        init();
        initInsurance();
        setParcelData();
        setRecyclerViewAdapter();
        getDeliveryTypeList();
        tvContinue.setOnClickListener(this);
    }

    /**
     * Registers this activity for the insurance switch and the row tap, and attaches
     * inputTextWatcher so the insurance cost is recomputed on every keystroke in the estimate
     * field.
     */
    private void initInsurance() {
        insurance_switch = findViewById(R.id.insurance_switch);
        insurance_switch.setOnCheckedChangeListener(this);
        rlInsurance = findViewById(R.id.rl_insurance);
        rlInsurance.setOnClickListener(this);
        tvInsuranceCostFinal = (TextView) findViewById(R.id.tv_insuranceCost_final);
        etEstimateValue = findViewById(R.id.et_estimateValue);
        tvInsuranceCost = findViewById(R.id.tv_insuranceCost);
        etEstimateValue.addTextChangedListener(inputTextWatcher);
    }

    /**
     * Reads the trip details from the incoming intent, finds the views, and sets up the parcel
     * list, photo strip, photo dialog builder and description scrolling. It must run before
     * setParcelData, which reads maxOverloadTv and mMaxWeight set here.
     */
    private void init() {
        if (getIntent() != null) {
            // Extras are read through the intent field assigned in onCreate; a missing string
            // extra comes back null and is forwarded as null on continue.
            soureName =intent.getStringExtra("sourceName");
            soureContact =intent.getStringExtra("sourceContact");
            pickupCity   =intent.getStringExtra("pickupCity");
            pickupDate     =intent.getStringExtra("pickupDate");
            destinationName   =intent.getStringExtra("destinationName");
            destinationContact=intent.getStringExtra("destinationContact");
            dropOffcity    =intent.getStringExtra("dropOffCity");
            // This flag also drives showSomeOneElse below, which limits payment to card when
            // someone else picks up.
            pickupSomeOneElse = intent.getBooleanExtra("someOneElse",false);
            vehicleId = intent.getIntExtra("vehicleId", 0);
            int poss = intent.getIntExtra("poss", 0);

            // poss defaults to 0, so without the extra the first entry of the load table becomes
            // the limit the continue buttons check Const.totalValue against.
            Const.vehicleMaxWeight = AcrossCityFlowActivity.mMaxLoad[poss];


        }
        tvEstimateDeliveryTime = findViewById(R.id.tv_estimateDeleiveryTime);
        tvMaxLoad = findViewById(R.id.tv_max_load);
        ivMaxVehicle = findViewById(R.id.iv_maximum_overload);
        maxOverloadTv = findViewById(R.id.tv_maximum_overload);
        TextView selectParcelTv = (TextView) findViewById(R.id.select_parcel_type_tv);
        mDescriptionEt = (EditText) findViewById(R.id.description_et);
        mSelectDateNTimeRl = (RelativeLayout) findViewById(R.id.select_date_time_rl);
        mPickupTimeRl = (RelativeLayout) findViewById(R.id.pick_up_time_rl);
        mNowCloseLl = (LinearLayout) findViewById(R.id.now_close_ll);
        mNowCloseLl.setOnClickListener(this);
        mPickupTimeRl.setOnClickListener(this);
        mSelectDateNTimeRl.setOnClickListener(this);
        selectDateAndTimeTv = (TextView) findViewById(R.id.select_date_time_tv);
        mDateAndTimeArrowIv = (ImageView) findViewById(R.id.date_time_arrow_iv);
        mNowCloseTv = (TextView) findViewById(R.id.now_close_tv);
        mPickupTimeTv = (TextView) findViewById(R.id.pick_up_time_tv);
        mDownArrowIv = (ImageView) findViewById(R.id.down_arrow_iv);
        backBtn = (ImageView) findViewById(R.id.back_btn_iv);
        mePaymentTv = (TextView) findViewById(R.id.me_payment_tv);
        someOne_payment_tv = (TextView) findViewById(R.id.someOneElse_payment_tv);
        meTv = (TextView) findViewById(R.id.me_tv);
        someOneElseTv = (TextView) findViewById(R.id.someOneElse_tv);
        pickUpFrom_sb = (SwitchButton) findViewById(R.id.pickUpFrom_sb);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        dropdown_insurance = (LinearLayout) findViewById(R.id.dropDown_insurance_ll);
        dropdown_paymentFrom_et = (EditText) findViewById(R.id.dropDown_paymentFrom_et);
        paymentFrom_sb = (SwitchButton) findViewById(R.id.paymentFrom_sb);
        dropDown_pickUpFrom = (LinearLayout) findViewById(R.id.dropDown_pickupFrom_ll);
        dropDown_pickUpFrom_et = (EditText) findViewById(R.id.dropDown_pickupFrom_et);
        nowPickupTv = (TextView) findViewById(R.id.nowPickupTime_tv);
        dropDown_pickUpTime = (LinearLayout) findViewById(R.id.drop_down_pickup_time_ll);
        // Delivery types are listed vertically; the adapter itself is only attached later, when
        // getDeliveryTypeList gets its response.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        rvDeliveryType.setLayoutManager(layoutManager);

        // Runs after the payment radios are bound; it checks the default radio and sets
        // paymentType to match.
        showSomeOneElse();
        backBtn.setOnClickListener(this);
        mDownArrowIv.setOnClickListener(this);
        // Separate from Const.vehicleMaxWeight: this is the running remaining capacity given to
        // the parcel adapters, while the other is the fixed limit checked on continue. The pickup
        // time also defaults to now just after this.
        mMaxWeight = new SharedPref().getVehicleWeight();
        Const.MAX_WEIGHT = mMaxWeight;
        Util.showLogE("maxWeight",mMaxWeight +"=");
        //default
        mTime = Util.getCurrentTime();

        // Needs mMaxWeight already read, because the adapter receives the capacity when it is
        // built.
        setParcelAdapter();
        findViewById(R.id.add_parcel_iv).setOnClickListener(new
                View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initiatePopupWindow(view);
                    }
                });
        // Photos sit in a single horizontal row.
        mAddImage_rv = (RecyclerView) findViewById(R.id.image_recycler_view);
        mAddImage_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        // While a finger is on the description box the parent is told not to intercept touches, so
        // the box scrolls its own text instead of the outer scroll view; ACTION_UP hands scrolling
        // back. Returning false lets the EditText still handle the event.
        mDescriptionEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.description_et) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });


    }

    /**
     * The adapter wraps addParcelArrayList itself, so later notifyDataSetChanged calls show edits
     * made directly to that list.
     */
    private void setParcelAdapter() {
        mAddListView = (ListView) findViewById(R.id.seller_parcel_list_view);
        addParcelAdapter = new AddParcelAdapter(AcrossCityDetailActivity.this, R.layout
                .parcel_itemlayout, addParcelArrayList, addparcelListner,mMaxWeight);
        mAddListView.setAdapter(addParcelAdapter);
        getScreenHeight(mContext);
    }

    /**
     * Called each time the parcel dialog opens; it builds a fresh adapter over the same catalog
     * list, so Qty values changed earlier still show.
     */
    public void setPopUPWindowAdapter() {
        popUpListAdapter = new ParcelListAdapter(AcrossCityDetailActivity.this, R.layout
                .custom_popup, parcelArrayList, parcelListner,mMaxWeight);
        popupListview.setAdapter(popUpListAdapter);

    }

    /**
     * Callbacks from the rows of the added-parcel list. Each keeps the parcel's Qty (also copied
     * into Const.parcelQty by row position), the remaining capacity in mMaxWeight and
     * Const.MAX_WEIGHT, and the adapters' views in step.
     */
    AddparcelListner addparcelListner = new AddparcelListner() {
        @Override
        public void addParcel(final Parcel parcel, int qty, final int position) {

            parcel.Qty = qty;
            Const.parcelQty[position]=qty;
            // Takes one unit's weight from capacity per call, e.g. capacity 100 and a 15 kg Big
            // Box leave 85; this path leaves Const.totalValue unchanged.
            mMaxWeight = mMaxWeight - (parcel.getWeight() * 1);

            // Capacity is clamped at 0 rather than going negative, e.g. 10 left and a 20 kg
            // Luggage gives 0.
            if (mMaxWeight == 0 || mMaxWeight < 0) {
                mMaxWeight = 0;
            }

            Const.MAX_WEIGHT = mMaxWeight;
            addParcelArrayList.set(position, parcel);
            addParcelAdapter.notifyDataSetChanged();
            Util.showLogE("parcels", parcel.getParcel() + "===");

        }

        // Called with the lowered quantity. Below 1 it asks before removing the row; otherwise it
        // returns one unit's weight to capacity and takes it off Const.totalValue.
        @Override
        public void subParcel(final Parcel parcel, int qty, final int poss) {
            parcel.Qty = qty;
            Const.parcelQty[poss]=qty;
            if (parcel.Qty < 1) {
                DialogUtils.showOkCancelDialog(mContext, "JalleDex",
                        "Do You Want To Delete This Parcel", "Yes", "No",
                        new View.OnClickListener() {
                            // On Yes: one unit's weight goes back to capacity and off the total,
                            // Qty returns to 1 so the catalog shows its default, the parcel
                            // (parcelCopy is the same object) is written back into the catalog at
                            // its own index, and the row is removed and the list resized.
                            public void onClick(View v) {
                                Parcel parcelCopy = parcel;
                                mMaxWeight = mMaxWeight + parcel.weight * 1;
                                Const.MAX_WEIGHT = mMaxWeight;
                                parcel.Qty = 1;
                                parcelCopy.Qty = 1;
                                parcelArrayList.set(getParcelListPos(parcel), parcelCopy);
                                Const.totalValue = Const.totalValue - parcelCopy.weight * 1;
                                addParcelArrayList.remove(poss);
                                addParcelAdapter.notifyDataSetChanged();
                                popUpListAdapter.notifyDataSetChanged();
                                setDynamicHeightToListView();

                                ((Dialog) v.getTag()).dismiss();

                            }
                        }, new View.OnClickListener() {

                            // On No the quantity goes back to 1 and the row stays.
                            public void onClick(View v) {
                                parcel.Qty = 1;
                                ((Dialog) v.getTag()).dismiss();
                            }
                        });
            } else {
                // One unit comes back, e.g. Qty 3 to 2 of a 5 kg Bag lowers the total by 5 and
                // raises capacity by 5.
                Const.totalValue = Const.totalValue - parcel.weight * 1;
                mMaxWeight = mMaxWeight + (parcel.weight * 1);
                Const.MAX_WEIGHT = mMaxWeight;
                addParcelArrayList.set(poss, parcel);
                addParcelAdapter.notifyDataSetChanged();
                popUpListAdapter.notifyDataSetChanged();
            }

        }

        // Removes the whole row at once, so the weight of all its units, weight times Qty, goes
        // back to capacity and off the total; e.g. two Small Boxes return 20.
        @Override
        public void deleteParcel(Parcel parcel, int position) {
            mMaxWeight = mMaxWeight + parcel.weight * parcel.Qty;
            Const.totalValue = Const.totalValue - parcel.weight * parcel.Qty;
            Const.MAX_WEIGHT = mMaxWeight;

            // Reset before writing back so the catalog offers the type again at quantity 1.
            parcel.Qty = 1;
            Util.showLog("limitDelete", parcel.getParcel() + parcel.weight);
            parcelArrayList.set(getParcelListPos(parcel), parcel);
            addParcelArrayList.remove(position);
            addParcelAdapter.notifyDataSetChanged();
            popUpListAdapter.notifyDataSetChanged();
            // The list's height is fixed to its rows, so it must be measured again whenever a row
            // is removed.
            setDynamicHeightToListView();

        }
    };

    // adds a parcel picked from the popup list, or raises its quantity if it is already added
    ParcelListner parcelListner = new ParcelListner() {
        // Membership uses List.contains, so it depends on Parcel's equals. A repeat pick adds one
        // unit to Qty and to the total; a first pick reserves weight times the parcel's current
        // Qty and appends it, e.g. Luggage at Qty 1 takes 20. Either way the list is resized and
        // mParcelDialog is dismissed, so it must be showing when this runs.
        @Override
        public void parclClick(Parcel parcel, int position) {
            Log.e("clickPoss", position + "==");
            new SharedPref().setParcelImagePoss(position);
            if (addParcelArrayList != null) {
                if (addParcelArrayList.contains(parcel)) {
                    parcel.Qty++;
                    mMaxWeight = mMaxWeight - parcel.weight * 1;
                    if (mMaxWeight == 0 || mMaxWeight < 0) {
                        mMaxWeight = 0;
                    }
                    Const.MAX_WEIGHT = mMaxWeight;
                    // getCategoryPos finds the existing entry by equals, so the updated parcel
                    // replaces it in place rather than adding a second row.
                    addParcelArrayList.set(getCategoryPos(parcel), parcel);
                    addParcelAdapter.notifyDataSetChanged();
                    popUpListAdapter.notifyDataSetChanged();
                    Const.totalValue = Const.totalValue + parcel.weight * 1;
                } else {
                    mMaxWeight = mMaxWeight - parcel.weight * parcel.Qty;
                    Util.showLog("limit2", "" + mMaxWeight);
                    if (mMaxWeight == 0 || mMaxWeight < 0) {
                        mMaxWeight = 0;
                    }
                    Const.MAX_WEIGHT = mMaxWeight;
                    addParcelArrayList.add(parcel);
                    // setData hands the grown list to the adapter so the new row is drawn.
                    addParcelAdapter.setData(addParcelArrayList);
                    Const.totalValue = Const.totalValue + parcel.weight * 1;
                }
            } else {
                mMaxWeight = mMaxWeight - parcel.weight * 1;
                Const.MAX_WEIGHT = mMaxWeight;
                addParcelArrayList.add(parcel);
                addParcelAdapter.setData(addParcelArrayList);
                popUpListAdapter.notifyDataSetChanged();
                Const.totalValue = Const.totalValue - parcel.weight * 1;
            }
            setDynamicHeightToListView();
            mParcelDialog.dismiss();
        }
    };

    /**
     * Index in the added list by equals, or -1 when the parcel is absent.
     */
    private int getCategoryPos(Parcel parcel) {
        return addParcelArrayList.indexOf(parcel);
    }

    /**
     * Same lookup in the catalog list.
     */
    private int getParcelListPos(Parcel parcel) {
        return parcelArrayList.indexOf(parcel);
    }

    /**
     * Sums the natural height of every row by asking the adapter for a new row view and measuring
     * it with no size limit; with no rows it returns 0. It reads the adapter's current count, so
     * call it after the list change has been applied.
     */
    public int getTotalHeightofListView() {
        int totalHeight = 0;
        for (int i = 0; i < addParcelAdapter.getCount(); i++) {
            // Passing null as convertView asks the adapter for a new view, so measuring leaves the
            // rows on screen alone.
            View mView = addParcelAdapter.getView(i, null, mAddListView);

            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));

            totalHeight += mView.getMeasuredHeight();
        }
        return totalHeight;
    }

    /**
     * Last height set by setDynamicHeightToListView.
     */
    private int height;

    /**
     * Gives the parcel list an exact height equal to all its rows, so every row is laid out at
     * once instead of the list scrolling on its own. The params are LinearLayout ones, so the
     * list's parent must be a LinearLayout.
     */
    private void setDynamicHeightToListView() {
        height = getTotalHeightofListView();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.height =height;
        mAddListView.setLayoutParams(layoutParams);
    }

    /**
     * Callbacks from the photo strip. Both store the tapped slot in mImageListPoss first, because
     * the delete and the later pick result both act on that index.
     */
    ItemClickListner itemClickListner = new ItemClickListner() {
        @Override
        public void deleteIv(int position, UserImageModel model) {
            mImageListPoss = position;
            deleteImage();
        }

        @Override
        public void addIv(int position, UserImageModel model) {
            mImageListPoss = position;
            // A filled slot opens a preview of its bitmap; an empty slot starts the camera
            // permission check and the image picker.
            if (model.isCheck()) {
                DialogUtils.showImageDialog(mContext, model.getBitmap(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else
                onTakingImages();
        }
    };

    /**
     * The adapter wraps mRecyclerImageList itself, so the pick paths only need to edit the list
     * and notify.
     */
    public void setRecyclerViewAdapter() {
        Log.v("recyclerviewSizeL:", String.valueOf(mRecyclerImageList.size()) + "m,");
        mImageRecyclerAapter = new ImageRecyclerAapter(mContext, mRecyclerImageList, itemClickListner);
        mAddImage_rv.setAdapter(mImageRecyclerAapter);
        mImageRecyclerAapter.notifyDataSetChanged();
    }

    /**
     * Only successful results go on; a cancelled pick or crop leaves the photo list untouched, and
     * getCroppedImage sorts the rest by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            getCroppedImage(requestCode, resultCode, data);
        }


    }

    /**
     * One handler for every view this class registers with setOnClickListener(this).
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_iv:
                // Clearing the shared total before leaving keeps parcels from this visit from
                // counting on the next one.
                Const.totalValue = 0;
                finish();
                break;
            // Resets the image list, takes the description and parcel JSON, then validates: no
            // parcels or a zero total shows a toast, a total over Const.vehicleMaxWeight shows the
            // overload dialog, and otherwise the details go to MoreDetailTwoActivity.
            case R.id.next_btn:
                // Const.parcelImages is replaced on each press, so images from an earlier attempt
                // are not kept.
                Const.parcelImages = new ArrayList<>();
                // Plain assignment shares the list; no copy is made.
                copyParcelArraylist = addParcelArrayList;
                mDescription = mDescriptionEt.getText().toString();
                // The JSON is built before validation but only sent when the checks pass.
                mParcels = jsonArray(addParcelArrayList);
                if (addParcelArrayList == null || addParcelArrayList.size() == 0) {
                    Util.showToast(mContext, "please add the parcel");
                } else if (Const.totalValue == 0) {
                    Util.showToast(mContext, "please add the parcel");
                } else {
                    Log.e("total weight", Const.totalValue + "===" + Const.vehicleMaxWeight);
                    // Equal weight is allowed, e.g. a total of 20 against a limit of 20 passes.
                    if (Const.totalValue <= Const.vehicleMaxWeight) {


                        intent = new Intent(AcrossCityDetailActivity.this, MoreDetailTwoActivity.class);
                        intent.putExtra("mDescription", mDescription);
                        intent.putExtra("mTime", mTime);
                        intent.putExtra("insurance",mIsInsured);
                        intent.putExtra("mParcelEstimatedValue", pacelEstimateValue);
                        intent.putExtra("mParcels", mParcels.toString());
                        // Each filled slot becomes a JPEG data URI in Const.parcelImages at the
                        // slot's index; empty slots are skipped.
                        for (int i = 0; i < mRecyclerImageList.size(); i++) {
                            if (mRecyclerImageList.get(i).getBitmap() != null) {
                                Util.showLogE("times", mRecyclerImageList.get(i).getBitmap().toString() + "==");
                                Const.parcelImages.add(i, "data:image/jpeg;base64," + ImageUtil.encodeTobase64 (mRecyclerImageList.get(i).getBitmap()));
                            }
                        }
                        startActivityWithAnim(intent);
                    } else {
                        // The listener expects the dialog's OK view to carry its dialog in the
                        // tag, which it casts and dismisses.
                        DialogUtils.showOkDialog(mContext, getResources().getString(R.string.overloadMsg), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Dialog) v.getTag()).dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.select_date_time_rl:
                datePickerDialog();
                break;
            // Switches back to an immediate pickup: the dropdown toggles, the label reads NOW and
            // mTime returns to the current time.
            case R.id.now_close_ll:
                showHidePickUpView();
                nowPickupTv.setText("NOW");

                mTime = Util.getCurrentTime();
                mPickupTimeTv.setVisibility(View.INVISIBLE);
                break;
            // Reads the payment radio first, so a checked card sends 2 and anything else sends 1,
            // then runs the same checks as next_btn before opening AcrossCityPaymentActivity with
            // the trip, payment, insurance and delivery-type extras.
            case R.id.tv_continue:
                if (rbCard.isChecked()){
                paymentType=2;
                paymentStaus=2;
                }else {
                    paymentType=1;
                    paymentStaus=1;
                }
                Const.parcelImages = new ArrayList<>();
                copyParcelArraylist = addParcelArrayList;
                mDescription = mDescriptionEt.getText().toString();
                mParcels = jsonArray(addParcelArrayList);
                if (addParcelArrayList == null || addParcelArrayList.size() == 0) {
                    Util.showToast(mContext, "please add the parcel");
                } else if (Const.totalValue == 0) {
                    Util.showToast(mContext, "please add the parcel");
                } else {
                    Log.e("total weight", Const.totalValue + "===" + Const.vehicleMaxWeight);
                    if (Const.totalValue <= Const.vehicleMaxWeight) {

                        intent = new Intent(AcrossCityDetailActivity.this, AcrossCityPaymentActivity.class);
                        intent.putExtra("paymentType", paymentType);
                        intent.putExtra("mIsInsured", mIsInsured);
                        intent.putExtra("mSenderName", soureName);
                        intent.putExtra("mSenderContact", soureContact);
                        intent.putExtra("mReceiverName", destinationName);
                        intent.putExtra("mReceiverContact", destinationContact);
                        intent.putExtra("time", pickupDate);
                        intent.putExtra("mDescription", mDescription);
                        intent.putExtra("sendAddress", pickupCity);
                        intent.putExtra("mRecieverAddress", dropOffcity);
                        intent.putExtra("deliveryTypeId", deliverytype);
                        // The estimated value travels as text on this path, while next_btn sends
                        // the int pacelEstimateValue.
                        intent.putExtra("mParcelEstimatedValue", mParcelEstimatedValue);
                        intent.putExtra("paymentStatus", paymentStaus);
                        intent.putExtra("pickupCity", pickupCity);
                       intent.putExtra("vehicleTypeId", vehicleId);
                        intent.putExtra("deliverytypeId", deliverytype);
                        intent.putExtra("someOneElse", pickupSomeOneElse);
                        for (int i = 0; i < mRecyclerImageList.size(); i++) {
                            if (mRecyclerImageList.get(i).getBitmap() != null){
                                Util.showLogE("times",mRecyclerImageList.get(i).getBitmap().toString()+"==");
                                Const.parcelImages.add(i, "data:image/jpeg;base64,"+ImageUtil.encodeTobase64(mRecyclerImageList.get(i).getBitmap()));
                            }
                        }
                        startActivityWithAnim(intent);
                    } else {
                        DialogUtils.showOkDialog(mContext, getResources().getString(R.string.overloadMsg), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Dialog) v.getTag()).dismiss();
                            }
                        });
                    }
                }
                break;
            // Tapping the insurance row only shows or hides its details; mIsInsured is set by the
            // switch alone.
            case R.id.rl_insurance:
                if (dropdown_insurance.getVisibility() == View.GONE) {
                    dropdown_insurance.setVisibility(View.VISIBLE);
                } else {
                    dropdown_insurance.setVisibility(View.GONE);
                }

                break;
        }

    }

    /**
     * Insurance flag sent on: "101" while the switch is on, "100" otherwise.
     */
    private String mIsInsured = "100";

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.insurance_switch:
                if (insurance_switch.isChecked()) {
                    mIsInsured = "101";
                    if (dropdown_insurance.getVisibility() == View.GONE) {
                        dropdown_insurance.setVisibility(View.VISIBLE);
                    }
                    // Recomputes the cost from whatever is already typed, so turning the switch on
                    // shows a cost without another keystroke. The watcher reads the field
                    // directly, so the zero arguments do not matter.
                    inputTextWatcher.onTextChanged(etEstimateValue.getText(), 0, 0, 0);

                } else {
                    // Hides and clears only the shown cost; the last estimated value stays in
                    // pacelEstimateValue and mParcelEstimatedValue and is still sent on continue.
                    dropdown_insurance.setVisibility(View.GONE);
                    tvInsuranceCostFinal.setText("");
                    mIsInsured = "100";
                    Util.hideSoftKeyboard(this);
                }
                break;

            // The pickup-from and payment-from switches swap the highlighted label and show or
            // hide their extra input; the keyboard is closed when a field goes away.
            case R.id.pickUpFrom_sb:

                if (b) {
                    showHidePickupFromView(true);
                } else {
                    showHidePickupFromView(false);
                    Util.hideSoftKeyboard(AcrossCityDetailActivity.this);
                }
                break;
            case R.id.paymentFrom_sb:

                if (b) {
                    showHidePaymentFromView(true);
                } else {
                    showHidePaymentFromView(false);
                    Util.hideSoftKeyboard(AcrossCityDetailActivity.this);

                }
                break;

        }

    }

    /**
     * true highlights the someone-else label and fades its fields in; false highlights the me
     * label and hides them.
     */
    private void showHidePickupFromView(boolean flag) {
        if (flag) {
            meTv.setTextColor(getResources().getColor(R.color.grey));
            someOneElseTv.setTextColor(getResources().getColor(R.color.white));
            fadeInAnimation(dropDown_pickUpFrom);
            fadeInAnimation(dropDown_pickUpFrom_et);

        } else {

            meTv.setTextColor(getResources().getColor(R.color.white));
            someOneElseTv.setTextColor(getResources().getColor(R.color.grey));
            fadeOutAnimation(dropDown_pickUpFrom);
            fadeOutAnimation(dropDown_pickUpFrom_et);
        }
    }

    private void showHidePaymentFromView(boolean flag) {
        if (flag) {
            dropdown_paymentFrom_et.setVisibility(View.VISIBLE);
            someOne_payment_tv.setTextColor(getResources().getColor(R.color.white));
            mePaymentTv.setTextColor(getResources().getColor(R.color.grey));

        } else {
            dropdown_paymentFrom_et.setVisibility(View.GONE);
            mePaymentTv.setTextColor(getResources().getColor(R.color.white));
            someOne_payment_tv.setTextColor(getResources().getColor(R.color.grey));
        }
    }

    /**
     * The scroll is posted so it runs after pending layout, when the scroll view knows its full
     * content height.
     */
    private final void focusOnView() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    // Method to initiate the width and height of the device.
    private int    SCREEN_WIDTH;
    private int    SCREEN_HEIGHT;

    /**
     * Stores the display size in pixels in SCREEN_WIDTH and SCREEN_HEIGHT; called from onCreate
     * and again when the parcel adapter is set.
     */
    public void getScreenHeight(Context mContext) {
        DisplayMetrics displaymetrics = mContext.getResources().getDisplayMetrics();
        SCREEN_WIDTH = displaymetrics.widthPixels;
        SCREEN_HEIGHT = displaymetrics.heightPixels;
    }

    /**
     * Starts fully transparent and fades to opaque over 500 ms.
     */
    private void fadeInAnimation(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0.0f);
        view.animate()
                .setDuration(500)
                .alpha(1.0f);
    }

    /**
     * Starts a 500 ms fade to transparent and marks the view GONE in the same call.
     */
    private void fadeOutAnimation(View view) {
        view.setAlpha(1.0f);
        view.animate()
                .setDuration(500)
                .alpha(0.0f);
        view.setVisibility(View.GONE);
    }

    /**
     * First half of the date-time pick: keeps the chosen date, with the month zero-based as
     * Calendar uses it, and opens a 12-hour time picker at the current time. onTimeSet reads
     * mYear, mMonth and mDay, so they must be stored here before the user picks a time.
     */
    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog, int y, int m, int d) {
        Calendar now = Calendar.getInstance();
        com.wdullaer.materialdatetimepicker.time.TimePickerDialog tpd = com.wdullaer.materialdatetimepicker.time
                .TimePickerDialog
                .newInstance(
                        AcrossCityDetailActivity.this,
                        now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE),
                        false
                );
        tpd.setAccentColor(getResources().getColor(R.color.mdtp_accent_color));
        tpd.show(getFragmentManager(), "TimePickerdialog");
        mDay = d;
        mMonth = m;
        mYear = y;
    }

    /**
     * Turns the picker's 24-hour Hour into 12-hour form plus an AM/PM flag, e.g. 15 becomes 3 PM,
     * 12 stays 12 PM and 0 stays 0 AM. The parameters and the local AMPM shadow the fields of the
     * same names, which stay unchanged.
     */
    @Override
    public void onTimeSet(RadialPickerLayout radialPickerLayout, int Hour, int Minute, int i2) {
        int AMPM = 0;
        if (Hour < 12) {
            AMPM = 0;
        } else {
            AMPM = 1;
            if (Hour != 12) {
                Hour = Hour - 12;
            }
        }

        Calendar now = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.YEAR, mYear);
        calendar1.set(Calendar.MONTH, mMonth);
        calendar1.set(Calendar.DAY_OF_MONTH, mDay);
        calendar1.set(Calendar.AM_PM, AMPM);
        calendar1.set(Calendar.MINUTE, Minute);
        // Hour % 12 maps 12 PM to HOUR 0 with AM_PM set to PM, which Calendar reads as noon.
        calendar1.set(Calendar.HOUR, Hour % 12);
        // Only a moment later than now is kept; otherwise mTime keeps its previous value and a
        // toast asks again.
        if (calendar1.after(now)) {
            setcurrentdatetime(Hour, Minute, AMPM);
        } else {
            Util.showToast(mContext, "Please select proper time");
        }
        // Runs in both cases, so the pickup dropdown toggles even when the time is rejected.
        showHidePickUpView();
    }

    /**
     * Every forward navigation from this screen starts for result with request code 2 and the
     * default tab transition.
     */
    @Override
    public void startActivityWithAnim(Intent intent) {
        startActivityWithAnim(intent, BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
    }

    @Override
    public void startActivityWithAnim(Intent intent, BaseAnimation.EFFECT_TYPE offerAnim) {
        startActivityForResult(intent,2);
        setAnimationTransition(offerAnim);

    }

    private void setAnimationTransition(BaseAnimation.EFFECT_TYPE offerAnim) {
        BaseAnimation.setAnimationTransition(this, offerAnim);
    }

    @Override
    public void finishActivityWithAnim(BaseAnimation.EFFECT_TYPE offerAnim) {
        finish();
        setAnimationTransition(offerAnim);
    }

    /**
     * Posts the parcel list request under request code 9, which onResponse matches; there the body
     * only gets its status checked and a JSON parse.
     */
    private void getAllParcelList() {
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog
                (this, ProgressDialog.STYLE_SPINNER));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask("Parcel/list", 9, "post", false,
                HTTPRequest.getAllParcelTypes(), null, 1, true);
    }

    /**
     * Routes HTTP results by request code: 9 checks status and parses the body, so malformed JSON
     * throws JSONException to the caller; 13 goes to the parent class; other codes are ignored.
     */
    @Override
    public void onResponse(int requestCode, int statusCode, String responseString) throws JSONException {
        switch (requestCode) {
            case 9:
                Util.showLogE("response", responseString.toString());
                if (new JsonParser(this).checkStatus(responseString)) {
                    new JSONObject(responseString);
                }
                break;

            case 13:
                Util.showLogE("responseParent", responseString.toString());
                super.onResponse(requestCode, statusCode, responseString);
                break;
        }
    }

    /**
     * Rebuilds the catalog with five fixed types at 1, 5, 10, 15 and 20 kg, each given the current
     * capacity. It runs after init because it reads mMaxWeight and writes maxOverloadTv.
     */
    public void setParcelData() {
        parcelArrayList = new ArrayList<>();
        parcelArrayList.add(new Parcel("1", "Envelope", 1, "kg",mMaxWeight));
        parcelArrayList.add(new Parcel("2", "Bag", 5, "kg",mMaxWeight));
        parcelArrayList.add(new Parcel("3", "Small Box", 10, "kg",mMaxWeight));
        parcelArrayList.add(new Parcel("4", "Big Box", 15, "kg",mMaxWeight));
        parcelArrayList.add(new Parcel("5", "Luggage", 20, "kg",mMaxWeight));
        maxOverloadTv.setText("Max Vehicle Capacity -" + mMaxWeight +" "+ Const.WEIGHT_TYPE);
    }

    /**
     * Creates a new dialog on each tap and finds popupListview in it before setPopUPWindowAdapter
     * uses it; the dialog stays open on outside taps and is closed by parclClick after a pick.
     */
    private void initiatePopupWindow(View view) {
        mParcelDialog = new Dialog(mContext);
        mParcelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mParcelDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mParcelDialog.setCanceledOnTouchOutside(false);
        mParcelDialog.setContentView(R.layout.popup_window);
        popupListview = (ListView) mParcelDialog.findViewById(R.id.list_item);
        setPopUPWindowAdapter();
        mParcelDialog.show();
    }

    /**
     * select date , time
     *
     * @param Hour
     * @param Minute
     * @param AMPM
     */
    private void setcurrentdatetime(final int Hour, final int Minute, final int AMPM) {
        // Builds two strings from the stored date and the 12-hour time: a label as day/month/year
        // with AM or PM, and mTime as year-month-day followed by the 24-hour time from
        // Util.convertTo24Hour. The month gets +1 since it is stored zero-based, e.g. index 2
        // prints as 3.
        String time = String.format("%02d:%02d", Hour, Minute);
        nowPickupTv.setText(mDay + "/" + (mMonth + 1) + "/" + mYear + "  " + time + (AMPM == 0 ? " AM" : " PM"));
        mTime = mYear + "-" + (mMonth + 1) + "-" + mDay + " " + Util.convertTo24Hour((time + (AMPM == 0 ? " AM" : " PM")));
        Util.showLogE("format date", mYear + "-" + (mMonth + 1) + "-" + mDay + "  " + Util.convertTo24Hour(time + (AMPM == 0 ? " AM" : " PM")));

    }

    /**
     * showhide date , time
     */
    private void showHidePickUpView() {

        // The arrow follows the dropdown: up while it is shown, down while hidden.
        if (dropDown_pickUpTime.getVisibility() == View.VISIBLE) {
            dropDown_pickUpTime.setVisibility(View.GONE);
            mDownArrowIv.setImageResource(R.drawable.ic_down_arrow_pyramid);
        } else {
            dropDown_pickUpTime.setVisibility(View.VISIBLE);
            mDownArrowIv.setImageResource(R.drawable.ic_up_arrow_pyramid);
        }

    }

    //Date
    private void datePickerDialog() {
        // The date picker opens at today and setMinDate blocks past days; onTimeSet still rejects
        // an earlier hour on today's date.
        calendar = Calendar.getInstance();
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date
                .DatePickerDialog
                .newInstance(
                        AcrossCityDetailActivity.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );
        dpd.setMinDate(calendar);
        dpd.setAccentColor(getResources().getColor(R.color.mdtp_accent_color));
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Slot of mRecyclerImageList being worked on; set by the photo strip callbacks before a pick
     * or delete and read again when the result comes back.
     */
    private int mImageListPoss;

    private void updateImage() {
        // Delete is HTML-styled text, a Spanned rather than a String, so equals against a plain
        // string would not match it; it is picked by index 2 instead.
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", Html.fromHtml("<font color='#ff0000'>Delete</font>"), "Cancel"};
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(AcrossCityDetailActivity.this);
        builderSingle.setTitle("Update Photo!");
        builderSingle.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                // When permission is missing, the chosen action is still saved in userChoosenTask
                // and resumes from onRequestPermissionsResult.
                boolean result = Util.checkPermission(AcrossCityDetailActivity.this);
                Util.showLogE("dialog", which + "");
                if (items[which].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    if (result)
                            cameraIntent();


                } else if (items[which].equals("Choose from Gallery")) {
                    userChoosenTask = "Choose from Gallery";
                    if (result)
                            galleryIntent();


                } else if (which == 2) {
                    if (result)
                        deleteImage();

                } else if (items[which].equals("Cancel")) {
                    dialog.dismiss();
                }

            }
        });
        builderSingle.show();

    }

    private void deleteImage() {
        // Removing a slot can leave no empty add slot at the end, so one is appended when the last
        // remaining entry is filled. E.g. five filled slots, delete one: four filled remain, the
        // last is filled, so an empty fifth slot returns.
        mRecyclerImageList.remove(mImageListPoss);
        if (mRecyclerImageList.get(mRecyclerImageList.size() - 1).isCheck()) {
            UserImageModel userImageModel = new UserImageModel();
            mRecyclerImageList.add(userImageModel);
        }


        mImageRecyclerAapter.setData(mRecyclerImageList);
    }

    private void selectImage() {
        // Same menu as updateImage without Delete; each choice is matched by its exact text.
        final CharSequence[] items = {"Take Photo", "Choose From Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean result = Util.checkPermission(AcrossCityDetailActivity.this);

                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    if (result)
                        cameraIntent();

                } else if (items[item].equals("Choose From Gallery")) {
                    userChoosenTask = "Choose From Gallery";
                    if (result)
                        galleryIntent();

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Camera request code 25 with grantResults[0], which is CAMERA, granted opens the picker. A
     * storage grant resumes the saved action, matched by its exact text in userChoosenTask.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            ImagePicker.pickImage(this);
        switch (requestCode) {
            case Util.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    if (userChoosenTask.equals("Take Photo"))
                        cameraIntent();
                    else if (userChoosenTask.equals("Choose from Gallery"))
                        galleryIntent();
                break;
        }
    }

    private void galleryIntent() {
        // The picked image comes back under SELECT_FILE.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images
                .Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, SELECT_FILE);

    }

    private void cameraIntent() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its full-size photo to image.jpg at the root of external storage;
        // onCaptureImageResult reads back the same path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                .fromFile(new File(Environment
                        .getExternalStorageDirectory() + File
                        .separator + "image.jpg")));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Request code for the runtime camera permission; getCroppedImage also tests it as an activity
     * result code to reopen the picker.
     */
    private int MY_PERMISSIONS_REQUEST_CAMERA = 25;

    /**
     * Runtime permissions exist from Android M on; below that, or when the camera is already
     * granted, the picker opens at once. Otherwise CAMERA and WRITE_EXTERNAL_STORAGE are requested
     * together and onRequestPermissionsResult opens the picker once granted.
     */
    public void onTakingImages() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //check whether permission is already granted or not

            if (checkSelfPermission(Manifest.permission.CAMERA)

                    != PackageManager.PERMISSION_GRANTED) {
                //show dialog to ask for runtime permission
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CAMERA);
            } else {
                ImagePicker.pickImage(this);
            }
        } else {
            ImagePicker.pickImage(this);
        }
    }

    /**
     * Loads the camera file scaled to fit about 800 by 450, stores it as a filled slot at
     * mImageListPoss, and appends an empty slot if the list has fewer than five entries and its
     * last is filled.
     */
    private void onCaptureImageResult(Intent data) {
        String url = new File(Environment
                .getExternalStorageDirectory() + File
                .separator + "image.jpg").getAbsolutePath();
        Bitmap thumbnail = decodeSampledBitmapFromFile(url, 800, 450);
        UserImageModel model = new UserImageModel();
        model.setBitmap(thumbnail);
        model.setCheck(true);
        mRecyclerImageList.set(mImageListPoss, model);
        if (mRecyclerImageList.size() < 5)
            if (mRecyclerImageList.get(mRecyclerImageList.size() - 1).isCheck()) {
                UserImageModel userImageModel = new UserImageModel();
                mRecyclerImageList.add(userImageModel);
            }
        mImageRecyclerAapter.notifyDataSetChanged();
    }

    /**
     * Resolves the picked image to a file path through the DATA column, compresses it and fills
     * the current slot, with the same empty-slot rule as the camera path. A null cursor, missing
     * column or failed decode throws and lands in the catch, which shows a retry toast.
     */
    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        try {
            Uri selectedImageUri = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            //Reduce size
            bm = ImageUtil.getBitmap(ImageUtil.compressImage(picturePath));
            UserImageModel model = new UserImageModel();
            model.setBitmap(bm);
            model.setCheck(true);
                mRecyclerImageList.set(mImageListPoss, model);
            if (mRecyclerImageList.size() < 5)
                if (mRecyclerImageList.get(mRecyclerImageList.size() - 1).isCheck()) {
                    UserImageModel userImageModel = new UserImageModel();
                    mRecyclerImageList.add(userImageModel);
                }
            mImageRecyclerAapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Please Try Again", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Decodes twice: first only the bounds, then the pixels with an inSampleSize taken from the
     * height ratio, replaced by the width ratio if the width would still exceed reqWidth. E.g.
     * 3200x1800 with 800x450: 1800/450 gives 4, and 3200/4 = 800 is not over 800, so 4. With
     * 4000x1000: 1000/450 rounds to 2, 4000/2 = 2000 is too wide, so 4000/800 gives 5.
     */
    public static Bitmap decodeSampledBitmapFromFile(String imagePath, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;

        // With inJustDecodeBounds set this call fills outWidth and outHeight and returns no
        // bitmap.
        BitmapFactory.decodeFile(imagePath, options);

        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888 and drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        int inSampleSize = 1;
        if (imageHeight > reqHeight) {
            inSampleSize = Math.round((float) imageHeight / (float) reqHeight);
        }

        int expectedWidth = imageWidth / inSampleSize;

        if (expectedWidth > reqWidth) {

            inSampleSize = Math.round((float) imageWidth / (float) reqWidth);
        }

        options.inSampleSize = inSampleSize;

        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Listener callback handed to DeliveryTypeAdapter; the chosen id is sent on with the payment
     * screen extras.
     */
    @Override
    public void selectVehicle(int deliverytype) {
        this.deliverytype = deliverytype;
        Log.e("==", "deliverytype" + deliverytype);

    }

    /**
     * Turns each added parcel into {parcel_id, quantity} in list order, e.g. two Bags give
     * parcel_id "2" with quantity 2. Returns null for a null list or when a put throws; the
     * wrapping object is only logged.
     */
    public JSONArray jsonArray(ArrayList<Parcel> addParcelArraylist) {

        try {
            JSONObject jsonObject=new JSONObject();
            JSONArray jsonArray = new JSONArray();
            if (addParcelArraylist != null){
                for (Parcel parcel1:addParcelArraylist){
                    JSONObject jsonObject2=new JSONObject();
                    jsonObject2.put("parcel_id",parcel1.parcel_id);
                    jsonObject2.put("quantity",parcel1.Qty);
                    jsonArray.put(jsonObject2);

                }
                jsonObject.put("parcels",jsonArray);
                Log.v("parcels",""+jsonObject);
                return jsonArray;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param type vehicle type
     * @param json vehicle data holding the rate card
     */

    private void addRateCard(int type, JSONObject json) {
        // optJSONObject gives null when "rate" is absent, and each optInt gives 0 for a missing
        // field. ratesCard.add(type, …) needs type no larger than the list's current size and
        // shifts later entries up.
        JSONObject jsonObject = json.optJSONObject("rate");
        Rate rate = new Rate();
        rate.setBaseKm(jsonObject.optInt("base_km"));
        rate.setFreeWaiting(jsonObject.optInt("free_waiting"));
        rate.setWaitingCharge(jsonObject.optInt("waiting_charge"));
        rate.setBaseFare(jsonObject.optInt("base_fare"));
        rate.setRatePerKm(jsonObject.optInt("rate_per_km"));

        ratesCard.add(type, rate);
    }

    /**
     * Looks up the vehicle by its number as a string key and, when it has a driver list, estimates
     * the arrival time from it.
     */
    private void loadVehicleOnMap(int vehicleNo, int preVehicle) {

        if (driverVehiclesHashMap.get("" + vehicleNo).driver != null) {
            calculateMinTime(driverVehiclesHashMap.get("" + vehicleNo).driver.size(), vehicleNo);
        }

    }


    /**
     * Finds the nearest driver's distance for the vehicle and turns it into minutes at 50 distance
     * units per hour, raising a result of 0 to 1. E.g. 25 gives 25/50*60 = 30 min; 0.5 gives 0.6,
     * truncated to 0, then 1. With no cars a dialog appears whose OK restores the previous vehicle
     * from mPreVehicle and its load limit.
     */
    private void calculateMinTime(int NoOfCar, int index) {
        double fMinTime1;
        if (NoOfCar != 0) {
                // Starts from the first driver so the loop below only needs to look for smaller
                // distances.
                fMinTime1 = drivers.get("" + index).driver.get(0).getDistance();

        } else {
            fMinTime1 = 0.0;
            dialog = DialogUtils.showOkDialog(mContext, "No Drivers Available", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // dialog is a field so this listener can reach the dialog returned by the same
                    // statement.
                    dialog.dismiss();
                    Const.vehiclePoss = mPreVehicle;
                    initVehicles();
                    loadVehicleOnMap(mPreVehicle + 1, mPreVehicle);
                    tvMaxLoad.setText(MapActivity.mMaxLoad[mPreVehicle] + "Kg");
                    Const.vehicleMaxWeight = MapActivity.mMaxLoad[mPreVehicle];
                }
            });

        }
        for (int i = 0; i < NoOfCar; i++) {

            if (drivers.get("" + index).driver != null) {

                if (fMinTime1 > drivers.get("" + index).driver.get(i).getDistance()) {


                    fMinTime1 = drivers.get("" + index).driver.get(i).getDistance();
                }

            }
        }


        // Distance over 50 gives hours, times 60 gives minutes; the cast truncates.
        double dis = fMinTime1 / 50.0;
        dis = dis * 60;
        int mMin = (int) dis;

        if (mMin != 0) {
            Const.estimateTime = mMin;
        } else {
            mMin = 1;
            Const.estimateTime = 1;
        }

        Log.e("time", "==" + dis); // return time(minutes)
        tvEstimateDeliveryTime.setText(mMin + "Min");
    }


    /**
     * Returns parcels unchanged; the array built inside is not part of the result.
     */
    public String parcelJsonArray(String parcels) {
        JSONArray jsonArray = new JSONArray();
        try {

            jsonArray.put(parcels.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return parcels;
    }

    /**
     * Photo flow sorted by request code: a result under code 25 reopens the picker; a picker
     * result is opened in the cropper as a fixed-ratio rectangle; a crop result is loaded as a
     * bitmap into the slot at mImageListPoss, with an empty slot appended while there are under
     * five entries and the last is filled. A null crop result or an IOException leaves the list
     * unchanged.
     */
    private void getCroppedImage(int requestCode, int resultCode, Intent data) {
        // handle result of pick image chooser
        Uri imageUri = null;
        if (MY_PERMISSIONS_REQUEST_CAMERA == requestCode) {
            ImagePicker.pickImage(this);
        } else if (requestCode == ImagePicker.PICK_IMAGE_REQUEST_CODE) {
            imageUri = ImagePicker.getImageURIFromResult(this, requestCode, resultCode, data);
            if (imageUri != null) {
                Log.e("234", "before cropping");
                CropImage.activity(imageUri)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setFixAspectRatio(true)
                        .start(this);

            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Log.e("235", "");

            Bitmap bitmap = null;
            try {
                if (result!=null) {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(),  result.getUri());
                    }
                if (bitmap != null) {
                    UserImageModel model = new UserImageModel();
                    model.setBitmap(bitmap);
                    model.setCheck(true);
                    mRecyclerImageList.set(mImageListPoss, model);
                    if (mRecyclerImageList.size() < 5)
                        if (mRecyclerImageList.get(mRecyclerImageList.size() - 1).isCheck()) {
                            UserImageModel userImageModel = new UserImageModel();
                            mRecyclerImageList.add(userImageModel);
                        }
                    mImageRecyclerAapter.notifyDataSetChanged();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Requests delivery types with an empty RequestEstimatedFare. A body whose status is true gets
     * a DeliveryTypeAdapter that reports picks to selectVehicle; a null body, false status or
     * network failure leaves no adapter and deliverytype at 1. Retrofit delivers these callbacks
     * on the main thread on Android, so views can be touched here.
     */
    private void getDeliveryTypeList() {

        RequestEstimatedFare estimatedFare = new RequestEstimatedFare();
        ApiClient.getClient().create(ApiInterface.class).getDeliverytypeList(estimatedFare).enqueue(new Callback<ResponseDeliveryType>() {
            @Override
            public void onResponse(Call<ResponseDeliveryType> call, Response<ResponseDeliveryType> response) {
                ResponseDeliveryType responseDeliveryType = response.body();
                if (responseDeliveryType != null && responseDeliveryType.getStatus()) {
                    deliveryTypeAdapter = new DeliveryTypeAdapter(mContext, responseDeliveryType.getResponse(), deliverTypeListenr);
                    rvDeliveryType.setAdapter(deliveryTypeAdapter);
                }


            }

            @Override
            public void onFailure(Call<ResponseDeliveryType> call, Throwable t) {

            }


        });
    }

    /**
     * Opens the contacts picker; the chosen contact comes back to onActivityResult under the
     * caller's requestCode.
     */
    public void pickAContactNumber(int requestCode) {
        Intent i = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(i, requestCode);
    }


    @Override
    public void onCancel(boolean isCancel) {

    }

    /**
     * Someone else picking up means card only: card is checked, cash and its icon are hidden, and
     * both payment fields become 2. Otherwise cash is the default with both radios shown and both
     * fields 1.
     */
    public void showSomeOneElse() {
        if (pickupSomeOneElse) {
            rbCard.setChecked(true);
            rbCard.setVisibility(View.VISIBLE);
            ivCash.setVisibility(View.GONE);
            rbCash.setVisibility(View.GONE);
            paymentType = 2;
            paymentStaus = 2;

        } else{
            rbCash.setChecked(true);
            rbCard.setVisibility(View.VISIBLE);
            rbCash.setVisibility(View.VISIBLE);
            paymentType = 1;
            paymentStaus = 1;

        }

    }
    /**
     * Insurance cost is 10% of the estimated value, truncated to an int, e.g. 25000 gives 2500 and
     * 15 gives 1. Empty text changes nothing, and text that is not an int, or too large for one,
     * is caught so the earlier figures stay.
     */
    TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field rather than s, so the manual call from onCheckedChanged works with
            // any arguments.
            if(!etEstimateValue.getText().toString().equalsIgnoreCase(""))
            {

                try {
                int val = Integer.valueOf(etEstimateValue.getText().toString());
                int insCost = (int) (val * 0.10);
                tvInsuranceCost.setText("" + Util.seprateFromComma(insCost));
                tvInsuranceCostFinal.setText("\u20a6 " + Util.seprateFromComma(insCost));
                // Both forms of the value are stored only after the parse and cost update succeed.
                pacelEstimateValue = val;
                mParcelEstimatedValue = "" + val;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
