/*
 * Collects the pickup, receiver, parcel and payment choices for a parcel delivery, shows the
 * quoted fare after wallet balance and promo discount, and submits the booking. onCreate reads up
 * to four drop points from the LocationDao singleton, fills one receiver block per point and
 * fetches a quote through Retrofit; onResume refreshes the wallet through HttpConnector. The
 * confirm button runs checkField, which validates, asks the server to check the maximum load, then
 * books directly or first takes a Rave or Paystack payment. HttpConnector replies reach
 * onResponse, switched on a numeric request id. setWalletData must run after quatationRes is set,
 * because it rewrites totalAmount and paymentType from it.
 */
package com.jalledex.customer.map.moreDetail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.android.libraries.places.api.model.Place;
import com.kyleduo.switchbutton.SwitchButton;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.AddParcelAdapter;
import com.jalledex.customer.adapter.ContactAdapter;
import com.jalledex.customer.adapter.ImageRecyclerAapter;
import com.jalledex.customer.adapter.ParcelAdapter;
import com.jalledex.customer.adapter.ParcelListAdapter;
import com.jalledex.customer.adapter.SenderContactAdapter;
import com.jalledex.customer.base.ParentActivity;
import com.jalledex.customer.interfaces.AddMoreDetailClickListener;
import com.jalledex.customer.interfaces.ReceiverParcelSubmitListner;
import com.jalledex.customer.interfaces.VehicleAdapterListener;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.map.model.DriverVehiclesTypes;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.map.model.Parcel;
import com.jalledex.customer.map.model.UserImageModel;
import com.jalledex.customer.model.Contact;
import com.jalledex.customer.model.Driver;
import com.jalledex.customer.model.Rate;
import com.jalledex.customer.model.ReceiverDropOffModel;
import com.jalledex.customer.model.VehicleModel;
import com.jalledex.customer.model.journeyDto.journeyReq.DropOff;
import com.jalledex.customer.model.journeyDto.journeyReq.ParcelAddMore;
import com.jalledex.customer.model.journeyDto.journeyReq.ParcelDataList;
import com.jalledex.customer.model.nearDriverRes.NearDriverRes;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationRes;
import com.jalledex.customer.model.rateListDto.RateList;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.view.ShapTextViewBold;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import butterknife.ButterKnife;
import com.jalledex.customer.interfaces.AddparcelListner;
import com.jalledex.customer.interfaces.ItemClickListner;
import com.jalledex.customer.interfaces.ParcelListner;
import com.jalledex.customer.interfaces.ReceiverContactListener;
import com.jalledex.customer.interfaces.SenderContactListener;
import com.jalledex.customer.map.MapActivity;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.Util;
import java.util.Arrays;
import java.util.List;
import android.view.MotionEvent;
import com.server.HTTPRequest;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Toast;
import com.craftman.cardform.Card;
import com.flutterwave.raveandroid.RavePayActivity;
import com.google.android.libraries.places.widget.Autocomplete;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import org.json.JSONException;
import org.json.JSONObject;
import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import com.jalledex.customer.activity.AddCardFormActivity;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.navigationDrawer.AccountToWalletActivity;
import com.jalledex.customer.utils.BaseAnimation;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.cropping.ImagePicker;
import java.io.File;
import android.app.Activity;
import android.graphics.BitmapFactory;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.jalledex.customer.activity.AddOptionalsActivity;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.ImageUtil;
import com.jalledex.customer.utils.cropping.CropImage;
import com.jalledex.customer.utils.cropping.CropImageView;
import java.io.IOException;
import android.graphics.PorterDuff;
import android.os.Handler;
import com.jalledex.customer.jsonResponse.CommonRes;
import com.jalledex.customer.model.journeyDto.journeyReq.JourneyReq;
import com.jalledex.customer.model.journeyDto.journeyReq.PickupJourney;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.WindowManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import butterknife.OnClick;
import com.jalledex.customer.adapter.VehicleAdapter;
import com.jalledex.customer.model.nearDriverRes.NearDriversAllRes;
import android.text.TextUtils;
import com.jalledex.customer.model.quataionDto.quatationReq.DropOffAddress;
import com.jalledex.customer.model.quataionDto.quatationReq.QuatationReq;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationAllRes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import android.text.InputFilter;
import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Charge;
import com.flutterwave.raveandroid.RaveUiManager;
import com.flutterwave.raveandroid.rave_java_commons.Meta;

public class MoreDetailActivity extends ParentActivity
        implements VehicleSelectListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, HttpConnector.HttpResponseListener, VehicleAdapterListener, AddMoreDetailClickListener, ReceiverParcelSubmitListner {



    /**
     * Request code passed to requestPermission when the sender contact icon is tapped, so the
     * READ_CONTACTS result comes back to onRequestPermissionsResult under this value.
     */
    private static final int PERMISSION_REQUEST_CODE_READ_CONTACT = 21;
    /**
     * Request codes for the system contact picker: four for the receiver blocks and one for the
     * sender. onActivityResult switches on them to decide which name and phone fields to fill. The
     * same code is handed to the number chooser dialog, so the listener that dialog calls can
     * target the matching field when a contact has several numbers.
     */
    private static final int PICK_CONTACT1 = 1001;
    private static final int PICK_CONTACT2 = 1002;
    private static final int PICK_CONTACT3 = 1003;
    private static final int PICK_CONTACT4 = 1004;
    private static final int PICK_CONTACT_SENDER = 1005;
    static int TAKE_PIC = 1;
    /**
     * Static, so it outlives this screen. It is assigned the addParcelArrayList object itself, not
     * a copy, after each quote and before validation, so later parcel changes show through it.
     * deleteImage also removes from it, using the image slot index.
     */
    public static ArrayList<Parcel> copyParcelArraylist = new ArrayList<>();
    /**
     * Static parcels payload sent with every journey request. The confirm flow rebuilds it from
     * mParcels, the array made by jsonArray, just before booking, so each request carries the
     * parcels chosen at confirm time.
     */
    public static JSONArray mParcelArray;
    private Context mContext;
    /**
     * Rate entries that addRateCard inserts at a caller-given index. The list is static, so
     * entries persist across instances of this screen.
     */
    public static ArrayList<Rate> ratesCard = new ArrayList<>();
    CountDownTimer countDownTimer;
    SharedPref sharedPref;
    /**
     * Filled by getAvailableVehicle. The key is the 1-based position in nearDriverList as a
     * string, and the value is an entry that has drivers and whose max load is at least
     * Const.totalValue.
     */
    HashMap<String, NearDriverRes> availableDrivers;
    /**
     * Set only when callNearestDriverApi gets a successful response, and null until then;
     * getAvailableVehicle iterates it.
     */
    ArrayList<NearDriverRes> nearDriverList;
    /*
    DRIVERS
     */
    private HashMap<String, DriverVehiclesTypes> driverVehiclesHashMap =
            new HashMap<>();
    /**
     * Both maps are keyed by vehicle type as a string. loadVehicleOnMap reads the driver list size
     * from driverVehiclesHashMap, while calculateMinTime reads driver distances from this separate
     * drivers map.
     */
    private HashMap<String, Driver> drivers = new HashMap<>();
    /**
     * Short dynamic links for receivers 1 to 4, written when createDynamicLink_Basic completes and
     * copied into the matching DropOff by setDropOff. A link stays null until its first request
     * succeeds, and each later completion overwrites the earlier value.
     */
    String deepLink1, deepLink2, deepLink3;
    String deepLink4;
    /**
     * Current quote. It starts as the intent extra read in getInitData and is replaced on each
     * successful quotation reply. setWalletData, the confirm flow and every journey request read
     * its fares and its first estimated bill, so it must be non-null before any of them runs.
     */
    QuatationRes quatationRes;
    AlertDialog.Builder builder;
    ArrayList<String> parcelImageArrayList;
    /**
     * One entry per non-null drop point in LocationDao, in order 1 to 4. Entry i feeds receiver
     * block i+1 in manageReceivers, the quote's drop-off list and setDropOff. If drop 1 is missing
     * and drop 2 is present, drop 2 lands at index 0 and is shown in block 1.
     */
    ArrayList<ReceiverDropOffModel> receiverDropPointList = new ArrayList<>();
    String nightCharge;
    /**
     * Number of drop points counted in onCreate. Below 2 the single-drop branches apply: pickup
     * and drop-off payment checkboxes, the someone-else payment box and the SMS confirmation step.
     * With 2 or more the code keeps the card and cash radios and skips the SMS step.
     */
    int howMayDropOffPoint = 0;
    LocationDao locationDao;
    /**
     * Scratch list reused by manageReceivers while it builds each receiver's five empty parcel
     * rows.
     */
    ArrayList<ParcelAddMore> parcelList;
    /**
     * One ParcelDataList per receiver. Each starts with five empty ParcelAddMore rows and invoice
     * flag "100". parcelSubmitClick replaces the whole list with the dialog's version, and
     * setDropOff reads entry i for receiver block i+1, so the list must hold an entry for every
     * visible block.
     */
    ArrayList<ParcelDataList> parcelPopupDataList;

    private boolean isCalled;
    /**
     * Drives the dotted "Verifying" label while the SMS request runs; response 16 cancels it and
     * calls onFinish to restore "Verify".
     */
    private CountDownTimer verifyCountdownTimer;
    @BindView(R.id.vehicle_overlay_image_rl)
    RelativeLayout vehicleOverlayImageRl;
    private AddParcelAdapter addParcelAdapter;
    @BindView(R.id.add_parcel_iv)
    ImageView addParcelIv;
    /**
     * Payment keys and references from the createOnlineTransaction reply (request 39). publishKey
     * feeds both Rave and Paystack, transKey becomes the Rave transaction reference, and
     * transactionId is sent with the card journey request.
     */
    private String transKey, secretKey, transactionId, publishKey;
    private ParcelAdapter parcelAdapter;
    private ParcelListAdapter popUpListAdapter;
    @BindView(R.id.pickUpFrom_sb)
    SwitchButton pickUpFromSb;
    @BindView(R.id.paymentFrom_sb)
    SwitchButton paymentFromSb;
    @BindView(R.id.dropDown_pickupFrom_ll)
    LinearLayout dropDownPickupFromLl;
    @BindView(R.id.dropDown_paymentFrom_et)
    EditText dropDownPaymentFromEt;
    @BindView(R.id.sender_detail_ll)
    LinearLayout senderDetailLl;
    @BindView(R.id.tv_response)
    TextViewJalleDex tvResponse;
    @BindView(R.id.vehicle_overlay)
    View vehicleOverlay;
    @BindView(R.id.vehicle_overlay_image)
    ImageView vehicleOverlayImage;
    @BindView(R.id.back_btn_iv)
    ImageView backBtnIv;
    private ImageView backBtn;
    @BindView(R.id.tv_surge_charge)
    TextView tvSurgeCharge;
    @BindView(R.id.tv_surge_name)
    TextView tvSurgeName;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.ll_promo_discount)
    RelativeLayout llPromoDiscount;
    @BindView(R.id.tv_discount_amount)
    ShapTextView tvDiscountAmount;
    @BindView(R.id.tv_promocode)
    TextViewJalleDex tvPromocode;
    @BindView(R.id.rl_show_promocode)
    RelativeLayout rlShowPromocode;
    @BindView(R.id.tv_promocode_applied)
    TextView tvPromocodeApplied;
    @BindView(R.id.rl_add_promocode)
    RelativeLayout rlAddPromocode;
    @BindView(R.id.tv_total_amount_payble)
    TextView tvTotalAmountPayble;
    @BindView(R.id.rl_wallet_balance)
    RelativeLayout rlWalletBalance;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.switch_add_invoice_amount)
    Switch switchAddInvoiceAmount;
    @BindView(R.id.tv_add_invoice_amount)
    ShapTextViewBold tvAddInvoiceAmount;
    @BindView(R.id.iv_add_invoice_info)
    ImageView ivAddInvoiceInfo;
    @BindView(R.id.ll_addInvoiceAmount)
    LinearLayout llAddInvoiceAmount;
    @BindView(R.id.et_invoice_amount)
    EditText etInvoiceAmount;
    // start Sender details
    @BindView(R.id.ll_sender)
    LinearLayout llSender;
    @BindView(R.id.et_phoneNumber_sender)
    EditText etPhoneNumberSender;
    @BindView(R.id.et_address_sender)
    TextView etAddressSender;
    @BindView(R.id.et_fullName_sender)
    EditText etFullNameSender;
    @BindView(R.id.iv_contact_sender)
    ImageView ivContactSender;
    @BindView(R.id.tv_sender_detail)
    ShapTextViewBold tvSenderDetail;
    @BindView(R.id.title_toolbar_tv)
    ShapTextViewBold titleToolbarTv;
    @BindView(R.id.next_btn)
    ShapTextViewBold nextBtn;
    @BindView(R.id.iv_maximum_overload)
    ImageView ivMaximumOverload;
    @BindView(R.id.tv_maximum_overload)
    ShapTextView tvMaximumOverload;
    private ImageView ivMaxVehicle;
    private TextView maxOverloadTv;
    @BindView(R.id.rl_more_details)
    RelativeLayout rlMoreDetails;
    @BindView(R.id.et_fullName_reciever)
    EditText etFullNameReciever;
    @BindView(R.id.et_address_reciever)
    TextView etAddressReciever;
    @BindView(R.id.tv_add_more_detail_1)
    TextView tvAddMoreDetail1;
    @BindView(R.id.iv_add_parcel_detail_1)
    ImageView ivAddParcelDetail1;
    @BindView(R.id.ll_receiver_detail_1)
    LinearLayout llReceiverDetail1;
    @BindView(R.id.rl_receiver_detail)
    RelativeLayout rlReceiverDetail;
    @BindView(R.id.et_fullName_reciever_2)
    EditText etFullNameReciever2;
    @BindView(R.id.et_address_reciever_2)
    TextView etAddressReciever2;
    @BindView(R.id.tv_add_more_detail_2)
    TextView tvAddMoreDetail2;
    @BindView(R.id.iv_add_parcel_detail_2)
    ImageView ivAddParcelDetail2;
    @BindView(R.id.ll_receiver_detail_2)
    LinearLayout llReceiverDetail2;
    @BindView(R.id.rl_receiver_detail_2)
    RelativeLayout rlReceiverDetail2;
    @BindView(R.id.et_fullName_reciever_3)
    EditText etFullNameReciever3;
    @BindView(R.id.et_address_reciever_3)
    TextView etAddressReciever3;
    @BindView(R.id.tv_add_more_detail_3)
    TextView tvAddMoreDetail3;
    @BindView(R.id.iv_add_parcel_detail_3)
    ImageView ivAddParcelDetail3;
    @BindView(R.id.ll_receiver_detail_3)
    LinearLayout llReceiverDetail3;
    @BindView(R.id.rl_receiver_detail_3)
    RelativeLayout rlReceiverDetail3;
    @BindView(R.id.et_fullName_reciever_4)
    EditText etFullNameReciever4;
    @BindView(R.id.et_address_reciever_4)
    TextView etAddressReciever4;
    @BindView(R.id.tv_add_more_detail_4)
    TextView tvAddMoreDetail4;
    @BindView(R.id.iv_contact_receiver)
    ImageView ivContactReceiver;
    @BindView(R.id.iv_contact_receiver_2)
    ImageView ivContactReceiver2;
    @BindView(R.id.iv_contact_receiver_3)
    ImageView ivContactReceiver3;
    @BindView(R.id.iv_contact_receiver_4)
    ImageView ivContactReceiver4;
    /*
     * RECEIVER WINDOW
     * */
    @BindView(R.id.et_phoneNumber_reciever)
    EditText etPhoneNumberReciever;
    @BindView(R.id.et_phoneNumber_reciever_2)
    EditText etPhoneNumberReciever2;
    @BindView(R.id.et_phoneNumber_reciever_3)
    EditText etPhoneNumberReciever3;
    @BindView(R.id.et_phoneNumber_reciever_4)
    EditText etPhoneNumberReciever4;
    @BindView(R.id.iv_add_parcel_detail_4)
    ImageView ivAddParcelDetail4;
    @BindView(R.id.ll_receiver_detail_4)
    LinearLayout llReceiverDetail4;
    @BindView(R.id.rl_receiver_detail_4)
    RelativeLayout rlReceiverDetail4;
    @BindView(R.id.ll_verify_contact)
    LinearLayout llVerifyContact;
    @BindView(R.id.tv_verify_contact)
    TextViewJalleDex tvVerifyContact;
    //start payment option layout
    @BindView(R.id.ll_paymentMethod)
    LinearLayout llPaymentMethod;
    @BindView(R.id.iv_payment_from_info)
    ImageView ivPaymentFromInfo;
    @BindView(R.id.me_payment_tv)
    ShapTextView mePaymentTv;
    @BindView(R.id.me_tv)
    ShapTextView meTv;
    @BindView(R.id.iv_cash)
    ImageView ivCash;
    @BindView(R.id.rg_paymentMethod)
    RadioGroup rgPaymentMethod;
    @BindView(R.id.rb_cash)
    RadioButton rbCash;
    @BindView(R.id.rb_card)
    RadioButton rbCard;
    @BindView(R.id.rb_via_jalledex_id)
    RadioButton rbViaJalledexId;
    @BindView(R.id.someOneElse_tv)
    ShapTextView someOneElseTv;
    @BindView(R.id.someOneElse_payment_tv)
    ShapTextView someOneElsePaymentTv;
    private TextView someOne_payment_tv;
    @BindView(R.id.et_shapId_pickFrom)
    EditText etShapIdPickFrom;
    @BindView(R.id.ll_paymentSomeOneElse)
    LinearLayout llPaymentSomeOneElse;
    // end payment option layout
    @BindView(R.id.ll_paymentSomeoneElse_n)
    LinearLayout llPaymentSomeoneElseN;
    @BindView(R.id.ll_payment_option)
    LinearLayout llPaymentOption;
    @BindView(R.id.ll_parcel_pickup_1)
    LinearLayout llParcelPickup1;
    @BindView(R.id.ll_parcel_pickup_2)
    LinearLayout llParcelPickup2;
    @BindView(R.id.ll_parcel_pickup_3)
    LinearLayout llParcelPickup3;
    @BindView(R.id.ll_parcel_pickup_4)
    LinearLayout llParcelPickup4;
    @BindView(R.id.tv_parcel_name_1)
    TextView tvParcelName1;
    @BindView(R.id.tv_parcel_quantity_1)
    TextView tvParcelQuantity1;
    @BindView(R.id.tv_parcel_weight_1)
    TextView tvParcelWeight1;
    @BindView(R.id.tv_parcel_name_2)
    TextView tvParcelName2;
    @BindView(R.id.tv_parcel_quantity_2)
    TextView tvParcelQuantity2;
    @BindView(R.id.tv_parcel_weight_2)
    TextView tvParcelWeight2;
    @BindView(R.id.tv_parcel_name_3)
    TextView tvParcelName3;
    @BindView(R.id.tv_parcel_quantity_3)
    TextView tvParcelQuantity3;
    @BindView(R.id.tv_parcel_weight_3)
    TextView tvParcelWeight3;
    @BindView(R.id.tv_parcel_name_4)
    TextView tvParcelName4;
    @BindView(R.id.tv_parcel_quantity_4)
    TextView tvParcelQuantity4;
    @BindView(R.id.tv_parcel_weight_4)
    TextView tvParcelWeight4;
    @BindView(R.id.tv_update_parcel_1)
    ShapTextViewBold tvUpdateParcel1;
    @BindView(R.id.tv_update_parcel_2)
    ShapTextViewBold tvUpdateParcel2;
    @BindView(R.id.tv_update_parcel_3)
    ShapTextViewBold tvUpdateParcel3;
    @BindView(R.id.tv_update_parcel_4)
    ShapTextViewBold tvUpdateParcel4;
    @BindView(R.id.iv_drop_off_point)
    ImageView ivDropOffPoint;
    @BindView(R.id.rb_dropoffPoint)
    RadioButton rbDropoffPoint;
    @BindView(R.id.tv_drop_off_point)
    TextViewJalleDex tvDropOffPoint;
    @BindView(R.id.ll_pickup_delivery_instruction)
    LinearLayout llPickupDeliveryInstruction;
    @BindView(R.id.rl_surge_view)
    RelativeLayout rlSurgeView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv_pickup_point)
    ImageView ivPickupPoint;
    @BindView(R.id.rb_pickupPoint)
    RadioButton rbPickupPoint;
    @BindView(R.id.tv_pickup_point)
    TextViewJalleDex tvPickupPoint;
    @BindView(R.id.ll_add_invoice_layout)
    LinearLayout llAddInvoiceLayout;
    @BindView(R.id.rl_diff_payble)
    RelativeLayout rlDiffPayble;
    @BindView(R.id.framLayout)
    FrameLayout framLayout;
    @BindView(R.id.searchtool_bar)
    RelativeLayout searchtoolBar;
    @BindView(R.id.et_pickup_delivery_instruction)
    EditText etPickupDeliveryInstruction;
    @BindView(R.id.tv_estimate_bal)
    TextView tvEstimateBal;
    @BindView(R.id.tv_difference_to_pay_bal)
    TextView tvDifferenceToPayBal;
    @BindView(R.id.tv_difference_to_pay_bal_text)
    TextView tv_difference_to_pay_bal_text;

    @BindView(R.id.tv_next_bottom)
    TextViewJalleDex tvNextBottom;
    private LinearLayout dropDown_pickUpFrom;
    private EditText dropDown_pickUpFrom_et;
    private LinearLayout dropDown_pickUpTime;
    private Switch insurance_switch;
    private EditText etEstimateValue;
    private LinearLayout dropdown_insurance;
    private EditText dropdown_paymentFrom_et;
    @BindView(R.id.tv_estimateDeleiveryTime)
    in.raveesh.customtype.TextView tvEstimateDeleiveryTime;

    int AMPM = 0;
    /**
     * isJourneyCreate becomes true when a journey request succeeds and false when its failure
     * dialog is closed. After response 39, isProduction holds the inverted server flag that
     * ravePayment passes to Rave.
     */
    private boolean isJourneyCreate, isProduction;
    private Intent intent;
    Dialog dialog;
    private Dialog contactDialog;
    RecyclerView rvVehicle;

    private Dialog progressDialog;
    private String mRecieverAddress;
    private String mDestination;
    private TextView mNowCloseTv;
    private TextView nowPickupTv;
    private ImageView mDateAndTimeArrowIv;
    private ImageView mDownArrowIv;
    private LinearLayout mNowCloseLl;
    private RelativeLayout mSelectDateNTimeRl;
    private TextView mPickupTimeTv;
    private RelativeLayout mPickupTimeRl;
    private String mSenderName;
    private String mSenderContact;
    private String mSenderAddress;
    private String mSenderJalleDex;
    private String mReceiverName;
    private String mReceiverContact;
    private String mDescription;
    /*
     * PARCEL List
     * */
    private int mMaxWeight;
    private ArrayList<Contact> contactArrayList;
    private int SCREEN_HEIGHT, SCREEN_WIDTH, height;
    private String mPaymentcontact;
    private JSONArray mParcels;
    @BindView(R.id.rg_address)
    RadioGroup rgAddress;
    private String ImageDecode, mTime;
    private RecyclerView mAddImage_rv;
    private ImageRecyclerAapter mImageRecyclerAapter;
    private ContactAdapter contactAdapter;
    private SenderContactAdapter senderContactAdapter;
    private ListView lvContact;
    private int mDay, mMonth, mYear, Hour, Minute;
    private int pacelEstimateValue;
    private ToggleButton paymentFrom_Tb;
    private ToggleButton pickUpFrom_Tb;
    private SwitchButton pickUpFrom_sb;
    /**
     * Insurance flag and declared parcel value. Both are replaced by the AddOptionalsActivity
     * result, and every change triggers a new quote, so the fare charged includes the choice.
     */
    private String mIsInsured = "100", mParcelEstimatedValue = "";
    /**
     * Payment-from flag sent with the journey: "101" by default and when the payment switch is
     * turned off, "100" when the switch is on or the drop-off checkbox is tapped, "102" when the
     * pickup checkbox is tapped.
     */
    private String mPaymentFromMe = "101";
    /**
     * Pickup-from flag sent with the journey: "102" while the pickup switch is on, "101"
     * otherwise.
     */
    private String mPickupFromMe = "101";
    /**
     * Invoice flag and amount: "101" while the invoice switch is on and "100" when off; turning
     * the switch off also clears the amount field. Validation requires an amount only while the
     * flag is "101".
     */
    private String mIsInvoice = "100", invoiceAmount = "";
    private ListView mAddListView;
    private ListView parcelListView;
    @BindView(R.id.seller_parcel_list_view)
    ListView sellerParcelListView;
    @BindView(R.id.select_parcel_type_tv)
    ShapTextViewBold selectParcelTypeTv;
    private Dialog mParcelDialog;
    public ListView popupListview;
    String mIsInvoice_1 = "100", invoiceAmount_1 = "";
    String mIsInvoice_2 = "100", invoiceAmount_2 = "";
    String mIsInvoice_3 = "100", invoiceAmount_3 = "";
    String mIsInvoice_4 = "100", invoiceAmount_4 = "";
    boolean isHaveParcel_1 = false;
    /**
     * Wallet balance, parsed from SharedPref in getInitData and refreshed by the wallet reply
     * (request 26). setWalletData and the confirm flow compare it with the quoted total fare to
     * decide whether the wallet covers the trip.
     */
    double walletAmount = 0;
    private double mExtraPay;
    /**
     * Index of the image slot being filled or deleted. The image listener sets it before any pick
     * or delete starts, and every image result handler writes into that index.
     */
    private int mImageListPoss;
    private PopupWindow mPopupWindow;
    /**
     * Photo slots. A filled slot has isCheck true. After a fill, an empty slot is appended only
     * while the list has fewer than five entries and its last entry is filled, so one empty slot
     * trails the filled ones until the list holds five entries.
     */
    private ArrayList<UserImageModel> mRecyclerImageList = new ArrayList<>();
    /**
     * parcelArrayList is the parcel catalog from setParcelData; addParcelArrayList holds the
     * chosen entries. Both lists hold the same Parcel objects, so a Qty change made through one is
     * visible through the other, and removal resets Qty to 1 and writes the object back into the
     * catalog.
     */
    private ArrayList<Parcel> parcelArrayList = new ArrayList<>();
    public ArrayList<Parcel> addParcelArrayList = new ArrayList<>();
    private boolean isPickSomeOneElse;
    private boolean isPaymentSomeOneElse;
    private boolean isViaJalleDexID;
    private int IMG_RESULT = 1;
    final CharSequence[] items = {"Take Photo", "Choose From Gallery", "Cancel"};
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    Uri outPutfileUri;
    private final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 50;
    private final int PLACE_AUTOCOMPLETE_REQUEST_CODE_RECEIVER = 51;
    private String userChoosenTask;
    private EditText mDescriptionEt;
    /**
     * mTotalFare is the raw fare from the last quote. totalAmount is the payable amount as a
     * string; setWalletData rewrites it from the quote, wallet and discount, and the payment and
     * booking paths parse it with Double.parseDouble, so it must stay numeric.
     */
    private double mTotalFare;
    private String totalAmount;
    String nightChargeMsg = "";
    /**
     * Limits the night-charge discount dialog in setWalletData to one showing per screen instance.
     */
    boolean isShowNightChargeOneTime = false;
    private boolean isSendMsg, isFromReplyDialog = false;
    private Place place;
    private Dialog mVehicleDialog;
    private static final int ADD_OPTIONAL_DATA = 5;
    /**
     * Wallet-use flag sent with the journey: "101" when the wallet is applied, "100" otherwise.
     */
    private String isPaymentFromWallet = "100";
    private SwitchButton paymentFrom_sb;
    /**
     * Payment type sent with the journey. The radio group sets 1 for cash and 2 for card.
     * setWalletData sets 4 when the wallet balance reaches the total fare, and turns a leftover 4
     * back into 1 when it no longer does. The someone-else branches set 0.
     */
    private int paymentType = 1;
    RateList rateListModel;
    private Dialog journeyDialog;

    private RelativeLayout rlInsurance;
    private TextView tvInsuranceCost;
    private TextView tvQuote;
    ArrayList<VehicleModel> vehicleList;
    /**
     * Length of the verify countdown in milliseconds: 120000 ms with a tick every 1000 ms gives up
     * to 120 label updates.
     */
    int MAX_LIMIT = 120000;
    TextView tvInsuranceCostFinal;

    /**
     * Built by setDropOff from the visible receiver blocks just before validation, then sent with
     * the max-load check and every journey request.
     */
    ArrayList<DropOff> dropOffsList;
    private Calendar calendar;
    private int MY_PERMISSIONS_REQUEST_CAMERA = 25;
    private View focusView = null;


    String encryptionKey="";

    /**
     * Promo discount from the getDiscount reply (request 22); it is 0 while no promo is applied.
     * setWalletData subtracts it from the fare.
     */
    private int discountAmount = 0;

    private String mReceiverJalledex = "";

    /**
     * True only after the toolbar estimate is tapped; response 15 opens the quote dialog only
     * while it is true. onStart and both place-pick results set it back to false.
     */
    private boolean isFromQuoteBtn = false;
    /**
     * This and isSendMsg must both be true before a single-drop booking paid by someone else can
     * proceed. msgSent sets both after a valid checkbox tap, unchecking a box clears this flag,
     * and a failed SMS reply clears both.
     */
    boolean isPickupDropOffCheck = false;

    /**
     * Pickup and first drop-off coordinates copied once in onCreate. createJourneyUsingCash and
     * createJourneyByCard send these copies, while createJourney and calculateQuote read
     * LocationDao at call time, so a place picked after onCreate reaches only the latter two.
     */
    double pickupLat = 0.0;
    double pickUpLon = 0.0;
    double dropUpLat = 0.0;
    double dropUpLon = 0.0;

    String  discountName = "";
    /**
     * Chosen in showPaymentMode and read when response 39 arrives: 1 continues to ravePayment, 2
     * opens the card form whose result goes to Paystack. It is 0 until a choice is made.
     */
    private int paymentModeType=0;

    /**
     * Paystack access code from the paystack object of response 39; it stays empty when that
     * object is absent.
     */
    private String accessCode = "";
    private int isReceiverSender=0;



    /**
     * Payment evidence sent with the card booking: the Rave response JSON after a Rave checkout,
     * or the Paystack transaction reference after a successful Paystack charge.
     */
    private String response = "";


    /**
     * Keeps the insurance cost labels and the declared value in step with the estimate field while
     * the user types.
     */
    TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on each change; an empty field leaves the last cost and value untouched. With
            // 25000 typed, both labels show 2500 formatted by Util.seprateFromComma and
            // mParcelEstimatedValue becomes "25000". Integer.valueOf needs the field to hold
            // digits only.
            if (!etEstimateValue.getText().toString().equalsIgnoreCase("")) {
                int value = Integer.valueOf(etEstimateValue.getText().toString());
                // insurance cost is 10% of the estimated parcel value
                int costValue = (int) (value * 0.1);
                tvInsuranceCost.setText("" + Util.seprateFromComma(costValue));
                tvInsuranceCostFinal.setText("₦ " + Util.seprateFromComma(costValue));
                pacelEstimateValue = value;
                mParcelEstimatedValue = pacelEstimateValue + "";


            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,
            Place.Field.LAT_LNG);


    /**
     * Clears the quote-button flag each time the screen becomes visible, so a quote reply that
     * arrives after returning from another screen does not open the estimate dialog.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isFromQuoteBtn = false;

    }


    /**
     * Caps the field at 11 characters on every text change. Contact picks raise the limit to 15
     * before setText, so a longer picked number is accepted; the resulting text change then drops
     * the limit back to 11 for further typing.
     */
    private void edtTextChangeListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setEditTextMaxLength(editText, 11);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sets the SharedPref flag, then showHide either prompts a guest to log in or refreshes the
     * wallet through request 26, so the balance is fetched again each time the screen returns to
     * the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new SharedPref().setIsFromMoreDetail2(true);

        showHide();

    }

    /**
     * Only restyles the cash and card buttons, swapping text colour and icon when they are checked
     * or unchecked. The payment type itself is set by the radio group listener, not here.
     */
    public void setPaymentMode() {
        rbCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbCard.setTextColor(getResources().getColor(R.color.white));
                    rbCard.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_white, 0, 0, 0);
                } else {
                    rbCard.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_blue, 0, 0, 0);
                    rbCard.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });

        rbCash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbCash.setTextColor(getResources().getColor(R.color.white));
                    rbCash.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cash_white, 0, 0, 0);
                } else {
                    rbCash.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cash_blue, 0, 0, 0);
                    rbCash.setTextColor(getResources().getColor(R.color.black));
                }

            }
        });
    }

    /**
     * Call order matters here: views are bound before any field is used, getScreenHeight sets
     * SCREEN_WIDTH before setSwitchButtonWidth, getInitData loads sharedPref and rateListModel
     * before the receivers and quote need them, init sets mMaxWeight before setParcelData, and the
     * drop point list is complete before manageReceivers and callQuotationApi read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_parcel_add);
        ButterKnife.bind(MoreDetailActivity.this);
        getScreenHeight(this);
        mContext = MoreDetailActivity.this;
        /*
         * PICK UP AND DROP OFF LATITUDE AND LONGITUDE
         * */
        locationDao = LocationDao.getInstance();
        // The copies stay 0.0 when LocationDao has no point yet, and they are not refreshed later
        // in this screen's life.
        if (LocationDao.getInstance().PickLatLng != null) {
            pickupLat = LocationDao.getInstance().PickLatLng.latitude;
            pickUpLon = LocationDao.getInstance().PickLatLng.longitude;
        }
        if (LocationDao.getInstance().getDropLatLng() != null) {
            dropUpLat = LocationDao.getInstance().getDropLatLng().latitude;
            dropUpLon = LocationDao.getInstance().getDropLatLng().longitude;
        }

        // Needs SCREEN_WIDTH, which getScreenHeight set just above.
        setSwitchButtonWidth();

        mDestination = new SharedPref().getDropOffAddress();


        getInitData();
        init();


        // Each present drop point adds one counted receiver entry. Example: drops 1 and 2 set give
        // a count of 2 and two entries, so receiver blocks 1 and 2 become visible and the quote
        // covers two drop-offs.
        if (locationDao.getDropLatLng() != null) {
            howMayDropOffPoint++;
            receiverDropPointList.add(new ReceiverDropOffModel(locationDao.getDropLatLng().latitude,
                    locationDao.getDropLatLng().longitude, sharedPref.getDropOffAddress()));
        }
        if (locationDao.getDropLatLng2() != null) {
            howMayDropOffPoint++;
            receiverDropPointList.add(new ReceiverDropOffModel(locationDao.getDropLatLng2().latitude,
                    locationDao.getDropLatLng2().longitude, sharedPref.getDropOffAddress2()));
        }
        if (locationDao.getDropLatLng3() != null) {
            howMayDropOffPoint++;
            receiverDropPointList.add(new ReceiverDropOffModel(locationDao.getDropLatLng3().latitude,
                    locationDao.getDropLatLng3().longitude, sharedPref.getDropOffAddress3()));
        }
        if (locationDao.getDropLatLng4() != null) {
            howMayDropOffPoint++;
            receiverDropPointList.add(new ReceiverDropOffModel(locationDao.getDropLatLng4().latitude,
                    locationDao.getDropLatLng4().longitude, sharedPref.getDropOffAddress4()));
        }


        // Needs the complete receiverDropPointList; it shows the receiver blocks, prefills them
        // and builds parcelPopupDataList.
        manageReceivers();

        setPaymentMode();

        // Builds the catalog with the capacity that init has just set.
        setParcelData();

        // Shows the max load for Const.vehiclePoss; an index outside MapActivity.mMaxLoad is only
        // logged, leaving the label as setParcelData set it.
        try {
            tvMaxLoad.setText(MapActivity.mMaxLoad[Const.vehiclePoss] + "Kg");
        } catch (Exception e) {
            Log.e("Exception", e.getMessage() + "");
        }

        tvEstimateDeleiveryTime.setText(Util.convertMinutesIntoHours(Const.estimateTime));
        mPreVehicle = Const.vehiclePoss;

        // Fetches a fresh quote; its reply replaces quatationRes and calls setWalletData.
        callQuotationApi();
        // Fills the sender fields from the saved pickup user, matching the default state where the
        // pickup is by the account holder.
        setSenderDetail();

        removeErrorLine();


        // Starts dynamic link creation for a receiver once its phone field has ten or more
        // characters.
        etTextChange();


        // Hand-typed phone numbers are limited to 11 characters.
        edtTextChangeListener(etPhoneNumberReciever);
        edtTextChangeListener(etPhoneNumberReciever2);
        edtTextChangeListener(etPhoneNumberReciever3);
        edtTextChangeListener(etPhoneNumberReciever4);
        edtTextChangeListener(etPhoneNumberSender);

        // Loads nearby drivers in the background for later vehicle selection.
        callNearestDriverApi();


    }


    /**
     * Callbacks from AddParcelAdapter rows for raising, lowering or deleting a chosen parcel; each
     * keeps mMaxWeight, Const.MAX_WEIGHT and both adapters in step.
     */
    AddparcelListner addparcelListner = new AddparcelListner() {
        @Override
        public void addParcel(Parcel list, int qty, int position) {
            // The adapter passes the new quantity and one unit's weight is taken from capacity.
            // Example: 15 kg left and a 10 kg Small Box raised by one leaves 5; raising again
            // gives -5, which is stored as 0.
            list.Qty = qty;
            Const.parcelQty[position] = qty;
            mMaxWeight = mMaxWeight - (list.getWeight() * 1);
            if (mMaxWeight == 0 || mMaxWeight < 0) {
                mMaxWeight = 0;
            }
            Const.MAX_WEIGHT = mMaxWeight;

            addParcelArrayList.set(position, list);

            addParcelAdapter.notifyDataSetChanged();
            Util.showLogE("parcels", list.getParcel() + "===");
        }

        @Override
        public void subParcel(Parcel list, int qty, int position) {
            // Quantity lowered by one. Below 1 the user is asked whether to delete: Yes gives back
            // one unit's weight and removes the row, No resets Qty to 1 and keeps it. Otherwise
            // one unit's weight returns to capacity and is taken off Const.totalValue.
            list.Qty = qty;
            Const.parcelQty[position] = qty;
            if (list.Qty < 1) {


                DialogUtils.showOkCancelDialog(mContext,
                        "JalleDex",
                        "Do You Want To Delete This Parcel",
                        "Yes",
                        "No",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Parcel parcel = list;
                                mMaxWeight = mMaxWeight + (list.weight * 1);
                                Const.MAX_WEIGHT = mMaxWeight;
                                list.Qty = 1;
                                parcel.Qty = 1;

                                // Writes the object, with Qty reset to 1, back into the catalog at
                                // its indexOf position, so a later pick of this type starts from
                                // one.
                                parcelArrayList.set(getParcelListPos(list), parcel);

                                Const.totalValue = Const.totalValue - (list.weight * 1);


                                addParcelArrayList.remove(position);
                                addParcelAdapter.notifyDataSetChanged();
                                popUpListAdapter.notifyDataSetChanged();
                                setDynamicHeightToListView();
                                ((Dialog) v.getTag()).dismiss();

                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                list.Qty = 1;
                                ((Dialog) v.getTag()).dismiss();

                            }
                        });


            } else {
                Const.totalValue = Const.totalValue - (list.weight * 1);
                mMaxWeight = mMaxWeight + (list.weight * 1);
                Const.MAX_WEIGHT = mMaxWeight;
                addParcelArrayList.set(position, list);

                addParcelAdapter.notifyDataSetChanged();
                popUpListAdapter.notifyDataSetChanged();

            }
        }

        @Override
        public void deleteParcel(Parcel parcel, int position) {
            // Deleting returns the weight of the whole quantity. Example: a 20 kg Luggage row with
            // Qty 2 returns 40 kg to capacity.
            mMaxWeight = mMaxWeight + (parcel.weight * parcel.Qty);
            Const.MAX_WEIGHT = mMaxWeight;

            parcel.Qty = 1;

            Util.showLog("limitDelete", parcel.getParcel() + parcel.weight);

            parcelArrayList.set(getParcelListPos(parcel), parcel);
            addParcelArrayList.remove(position);

            addParcelAdapter.notifyDataSetChanged();
            popUpListAdapter.notifyDataSetChanged();
            setDynamicHeightToListView();


        }


    };

    /**
     * Called when a parcel type is tapped in the catalog popup. A type already chosen gains one
     * unit; a new type is appended with its current Qty weighed. Either way the popup closes, so
     * each tap changes the choice by one step.
     */
    ParcelListner parcelListner = new ParcelListner() {
        @Override
        public void parclClick(Parcel list, int position) {
            Log.e("clickPoss", position + "==");
            SharedPref sharedPref = new SharedPref();
            sharedPref.setParcelImagePoss(position);
            if (addParcelArrayList != null) {
                if (addParcelArrayList.contains(list)) {
                    // parcel already added: raise its quantity and lower the remaining weight limit
                    list.Qty = list.Qty + 1;
                    mMaxWeight = mMaxWeight - (list.weight * 1);
                    if (mMaxWeight == 0 || mMaxWeight < 0) {
                        mMaxWeight = 0;
                    }
                    Const.MAX_WEIGHT = mMaxWeight;
                    addParcelArrayList.set(getCategoryPos(list), list);
                    addParcelAdapter.notifyDataSetChanged();
                    popUpListAdapter.notifyDataSetChanged();

                    Const.totalValue += list.weight * 1;
                } else {
                    // New entry: capacity drops by the weight times its current Qty, clamped at 0.
                    mMaxWeight = mMaxWeight - (list.weight * list.Qty);
                    Util.showLog("limit2", mMaxWeight + "");
                    if (mMaxWeight == 0 || mMaxWeight < 0) {
                        mMaxWeight = 0;
                    }
                    Const.MAX_WEIGHT = mMaxWeight;

                    addParcelArrayList.add(list);
                    addParcelAdapter.setData(addParcelArrayList);
                    Const.totalValue += list.weight * 1;

                }

            } else {

                mMaxWeight = mMaxWeight - (list.weight * 1);
                Const.MAX_WEIGHT = mMaxWeight;
                addParcelArrayList.add(list);
                addParcelAdapter.setData(addParcelArrayList);
                popUpListAdapter.notifyDataSetChanged();

                Const.totalValue = Const.totalValue - (list.weight * 1);

            }

            // Resizes the chosen-parcel list so all its rows are laid out.
            setDynamicHeightToListView();
            mParcelDialog.dismiss();


        }
    };


    /**
     * Photo slot callbacks. Both store the slot index first, because deleteImage and the image
     * result handlers read mImageListPoss.
     */
    ItemClickListner itemClickListner = new ItemClickListner() {
        @Override
        public void deleteIv(int pos, UserImageModel model) {
            mImageListPoss = pos;

            deleteImage();


        }

        @Override
        public void addIv(int pos, UserImageModel model) {
            mImageListPoss = pos;
            // A filled slot opens a preview of its bitmap; an empty slot starts the camera
            // permission check and the image picker.
            if (model.isCheck()) {

                DialogUtils.showImageDialog(mContext, model.getBitmap(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {

                onTakingImages();
            }


        }


    };


    /**
     * Called by the number chooser dialog for receivers. The request code selects the receiver
     * field, and the limit is raised to 15 before setText so numbers longer than the 11-character
     * typing limit fit.
     */
    ReceiverContactListener contactListener = new ReceiverContactListener() {
        @Override
        public void contact(String number, int id) {
            if (contactDialog != null) {
                contactDialog.dismiss();
            }

            Log.e("contactReciever", number);
            switch (id) {

                case PICK_CONTACT1:
                    setEditTextMaxLength(etPhoneNumberReciever, 15);

                    etPhoneNumberReciever.setText(number);


                    break;

                case PICK_CONTACT2:
                    setEditTextMaxLength(etPhoneNumberReciever2, 15);


                    etPhoneNumberReciever2.setText(number);


                    break;
                case PICK_CONTACT3:
                    setEditTextMaxLength(etPhoneNumberReciever3, 15);


                    etPhoneNumberReciever3.setText(number);

                    break;
                case PICK_CONTACT4:
                    setEditTextMaxLength(etPhoneNumberReciever4, 15);


                    etPhoneNumberReciever4.setText(number);


                    break;


            }
        }
    };

    /**
     * Same as the receiver listener, but it always fills the sender phone field.
     */
    SenderContactListener senderContactListener = new SenderContactListener() {
        @Override
        public void contact(String number, int id) {
            if (contactDialog != null) {
                contactDialog.dismiss();
            }
            setEditTextMaxLength(etPhoneNumberSender, 15);
            etPhoneNumberSender.setText(number);

            Log.e("contactSender", number);
        }
    };

    /**
     * Binds the insurance views by id, hooks the estimate watcher and the switch, and retitles the
     * toolbar "Pickup Details" on a transparent background.
     */
    private void initInsurance() {
        insurance_switch = (Switch) findViewById(R.id.insurance_switch);
        insurance_switch.setOnCheckedChangeListener(this);
        rlInsurance = (RelativeLayout) findViewById(R.id.rl_insurance);
        rlInsurance.setOnClickListener(this);
        tvInsuranceCostFinal = (TextView) findViewById(R.id.tv_insuranceCost_final);
        etEstimateValue = (EditText) findViewById(R.id.et_estimateValue);
        tvInsuranceCost = (TextView) findViewById(R.id.tv_insuranceCost);
        tvQuote = (TextView) findViewById(R.id.title_toolbar_tv);
        etEstimateValue.addTextChangedListener(inputTextWatcher);
        tvQuote.setBackgroundResource(android.R.color.transparent);
        tvQuote.setText("Pickup Details");
        tvQuote.setTextSize(16);
    }

    /**
     * Posts a quote on the HttpConnector path with request id 15, handled in onResponse. The
     * vehicle id sent is Const.vehiclePoss + 1, and only the pickup and first drop-off from
     * LocationDao are included, so both must be set.
     */
    private void calculateQuote() {
        int mVehicleID = Const.vehiclePoss + 1;
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask("User/Journey/quotation", 15, "post", false,
                HTTPRequest.calculateQuote(mVehicleID,
                        LocationDao.getInstance().PickLatLng.latitude, LocationDao.getInstance().PickLatLng.longitude,
                        LocationDao.getInstance().getDropLatLng().latitude, LocationDao.getInstance().getDropLatLng().longitude,
                        mIsInsured, mParcelEstimatedValue, new SharedPref().getUserId()), null, 1, true);
    }

    /**
     * Makes each switch thumb half the screen width less a 52 px margin. The arithmetic is
     * integer: a 1080 px screen gives (1080 - 52) / 2 = 514 px, and a 1081 px screen also gives
     * 514.
     */
    private void setSwitchButtonWidth() {
        float tempW = (SCREEN_WIDTH - 52) / 2;
        pickUpFromSb.setBackDrawableRes(R.color.transparent);
        pickUpFromSb.setThumbSize((int) tempW, 100);
        paymentFromSb.setBackDrawableRes(R.color.transparent);
        paymentFromSb.setThumbSize((int) tempW, 100);

    }

    // Clears the error tint of a field as soon as the user touches it.
    private void removeErrorLine() {
        etFullNameReciever.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etFullNameReciever.getBackground().clearColorFilter();
                // Returning false lets the touch reach the field, so focus and cursor placement
                // still work.
                return false;
            }
        });
        etFullNameReciever2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etFullNameReciever2.getBackground().clearColorFilter();
                return false;
            }
        });
        etFullNameReciever3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etFullNameReciever3.getBackground().clearColorFilter();
                return false;
            }
        });
        etFullNameReciever4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etFullNameReciever4.getBackground().clearColorFilter();
                return false;
            }
        });
        etPhoneNumberReciever.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etPhoneNumberReciever.getBackground().clearColorFilter();
                return false;
            }
        });
        etPhoneNumberReciever2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etPhoneNumberReciever2.getBackground().clearColorFilter();
                return false;
            }
        });
        etPhoneNumberReciever3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etPhoneNumberReciever3.getBackground().clearColorFilter();
                return false;
            }
        });
        etPhoneNumberReciever4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etPhoneNumberReciever4.getBackground().clearColorFilter();
                return false;
            }
        });


        etFullNameSender.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etFullNameSender.getBackground().clearColorFilter();
                return false;
            }
        });
        etPhoneNumberSender.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etPhoneNumberSender.getBackground().clearColorFilter();
                return false;
            }
        });
        dropDownPaymentFromEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dropDownPaymentFromEt.getBackground().clearColorFilter();
                return false;
            }
        });
        etShapIdPickFrom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etShapIdPickFrom.getBackground().clearColorFilter();
                return false;
            }
        });
    }

    /**
     * Switches the screen to its bottom "Confirm Order" button, wires the click and check
     * listeners, seeds the capacity and the default pickup time, and creates the chosen-parcel
     * adapter before any popup can feed it.
     */
    private void init() {
        nextBtn.setVisibility(View.INVISIBLE);
        tvNextBottom.setVisibility(View.VISIBLE);
        tvNextBottom.setText("Confirm Order");
        framLayout.setVisibility(View.GONE);
        tvMaxLoad = (TextView) findViewById(R.id.tv_max_load);
        LinearLayout llEstimateLayout = (LinearLayout) findViewById(R.id.ll_estimated);
        llEstimateLayout.setVisibility(View.GONE);

        nextBtn.setOnClickListener(this);
        tvNextBottom.setOnClickListener(this);
        backBtnIv.setOnClickListener(this);
        // Starting capacity is the saved vehicle weight; Const.MAX_WEIGHT starts from the same
        // value.
        mMaxWeight = new SharedPref().getVehicleWeight();
        pickUpFromSb.setOnCheckedChangeListener(this);
        paymentFromSb.setOnCheckedChangeListener(this);
        switchAddInvoiceAmount.setOnCheckedChangeListener(this);
        rgPaymentMethod.setOnCheckedChangeListener(this);

        ivContactSender.setOnClickListener(this);
        ivContactReceiver.setOnClickListener(this);
        titleToolbarTv.setOnClickListener(this);


        Const.MAX_WEIGHT = mMaxWeight;
        Util.showLogE("maxWeight", mMaxWeight + "=");
        // The pickup time defaults to now; the date and time pickers replace it.
        mTime = Util.getCurrentTime();
        rlMoreDetails.setOnClickListener(this);


        // Must run before the catalog popup opens, since the parcel listeners notify
        // addParcelAdapter.
        setParcelAdapter();

        addParcelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initiatePopupWindow(view);
            }
        });
        ivAddInvoiceInfo.setOnClickListener(this);

        ivPickupPoint.setOnClickListener(this);
        ivDropOffPoint.setOnClickListener(this);
        ivPaymentFromInfo.setOnClickListener(this);

        etAddressSender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        etAddressReciever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    /**
     * The adapter receives the capacity value as it is now; later changes are kept in mMaxWeight
     * and Const.MAX_WEIGHT.
     */
    private void setParcelAdapter() {
        mAddListView = (ListView) findViewById(R.id.seller_parcel_list_view);
        addParcelAdapter = new AddParcelAdapter(MoreDetailActivity.this, R.layout.parcel_itemlayout, addParcelArrayList, addparcelListner, mMaxWeight);
        mAddListView.setAdapter(addParcelAdapter);
        getScreenHeight(mContext);
    }

    /**
     * Creates a new catalog adapter each time the popup opens, bound to that dialog's fresh list
     * view. popUpListAdapter first gets a value here, and the parcel listeners only see parcels
     * picked through this popup.
     */
    public void setPopUPWindowAdapter() {
        popUpListAdapter = new ParcelListAdapter(MoreDetailActivity.this, R.layout.custom_popup, parcelArrayList, parcelListner, mMaxWeight);
        popupListview.setAdapter(popUpListAdapter);
    }


    /**
     * Handles the two who-switches and the invoice switch. Each who-switch branch updates the
     * flags sent with the journey, shows or hides the pickup checkbox and the cash or card options
     * according to the number of drop points, and ends with setWalletData so the payable amount
     * follows the new payment type.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {


            case R.id.back_btn_iv:
                finish();
                break;

            case R.id.paymentFrom_sb:
                // Payment by someone else: the flag becomes "100" and paymentType 0, which
                // setWalletData leaves unchanged unless the wallet covers the fare.
                if (isChecked) {
                    showHidePaymentFromView(true);
                    isPaymentSomeOneElse = true;
                    paymentType = 0;
                    mPaymentFromMe = "100";
                    // Single drop: the pickup checkbox is hidden unless the pickup switch is also
                    // on, and the verify row ends hidden in both branches even though
                    // showHidePaymentFromView has just shown it.
                    if (howMayDropOffPoint < 2) {
                        if (!isPickSomeOneElse) {
                            ivPickupPoint.setVisibility(View.GONE);
                            tvPickupPoint.setVisibility(View.GONE);
                        }

                        if (!isPickSomeOneElse) {
                            rbViaJalledexId.setChecked(false);
                        }
                        if (rbViaJalledexId.isChecked()) {
                            llVerifyContact.setVisibility(View.GONE);
                            isViaJalleDexID = true;
                        } else {
                            llVerifyContact.setVisibility(View.GONE);
                        }
                    } else {
                        // Several drops: with pickup by me, card is shown and checked and cash
                        // hidden. Checking card fires the radio listener, which sets paymentType 2
                        // and recomputes before this block reads the radio state.
                        if (rbViaJalledexId.isChecked()) {
                            llVerifyContact.setVisibility(View.GONE);
                            isViaJalleDexID = true;
                        } else {
                            llVerifyContact.setVisibility(View.GONE);
                        }
                        if (!isPickSomeOneElse) {
                            rbCard.setVisibility(View.VISIBLE);
                            rbCard.setChecked(true);
                            rbCash.setVisibility(View.GONE);
                        }
                        if (rbCard.isChecked()) {
                            paymentType = 2;
                        } else {
                            paymentType = 0;
                        }
                    }
                    setWalletData();

                } else {
                    // Payment by me: the flag returns to "101".
                    showHidePaymentFromView(false);
                    isPaymentSomeOneElse = false;
                    mPaymentFromMe = "101";
                    // Single drop: the pickup checkbox shows only while the pickup switch is on,
                    // paymentType is 2 when card is checked and 1 otherwise, and cash stays
                    // visible only when the pickup is also by me.
                    if (howMayDropOffPoint < 2) {
                        if (isPickSomeOneElse) {
                            ivPickupPoint.setVisibility(View.VISIBLE);
                            tvPickupPoint.setVisibility(View.VISIBLE);
                        }
                        Util.hideSoftKeyboard(MoreDetailActivity.this);
                        if (rbCard.isChecked()) {
                            paymentType = 2;
                        } else {
                            paymentType = 1;
                        }
                        if (!isPaymentSomeOneElse) {
                            rbCash.setVisibility(View.GONE);
                            if (!isPickSomeOneElse) {
                                rbCash.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Several drops with pickup by me: both card and cash are offered again.
                        if (!isPickSomeOneElse) {
                            rbCard.setVisibility(View.VISIBLE);
                            rbCash.setVisibility(View.VISIBLE);
                        }
                    }
                    Util.hideSoftKeyboard(MoreDetailActivity.this);
                    setWalletData();
                }
                break;

            case R.id.pickUpFrom_sb:


                // Pickup by someone else: the sender fields are cleared for that person's details,
                // the label changes, the flag becomes "102", and the cash icon and the id option
                // are hidden.
                if (isChecked) {
                    showHidePickupFromView(true);
                    viewPickupFromSomeOneElseChange(true);
                    changeSenderLabel(true);
                    isPickSomeOneElse = true;
                    mPickupFromMe = "102";
                    ivCash.setVisibility(View.GONE);
                    rbViaJalledexId.setVisibility(View.GONE);

                    if (howMayDropOffPoint < 2) {
                        if (isPickSomeOneElse) {
                            ivPickupPoint.setVisibility(View.VISIBLE);
                            tvPickupPoint.setVisibility(View.VISIBLE);
                        }
                        if (!isPaymentSomeOneElse) {
                            rbCash.setVisibility(View.GONE);
                            rbCard.setChecked(true);
                        } else {
                            paymentType = 0;
                        }
                    } else {
                        // Several drops: card is shown and checked and cash hidden whichever side
                        // pays; paymentType then follows the card radio.
                        if (!isPaymentSomeOneElse) {
                            rbCard.setVisibility(View.VISIBLE);
                            rbCard.setChecked(true);
                            rbCash.setVisibility(View.GONE);
                        }
                        if (isPaymentSomeOneElse) {
                            rbCard.setVisibility(View.VISIBLE);
                            rbCard.setChecked(true);
                            rbCash.setVisibility(View.GONE);
                        }
                        if (rbCard.isChecked()) {
                            paymentType = 2;
                        } else {
                            paymentType = 0;
                        }
                    }


                    setWalletData();

                } else {
                    // Pickup by me: the sender fields are refilled from the saved pickup user, and
                    // the label and flag "101" are restored.
                    ivCash.setVisibility(View.VISIBLE);
                    showHidePickupFromView(false);
                    isPickSomeOneElse = false;
                    mPickupFromMe = "101";
                    changeSenderLabel(false);
                    viewPickupFromSomeOneElseChange(false);


                    if (howMayDropOffPoint < 2) {
                        if (!isPickSomeOneElse) {
                            ivPickupPoint.setVisibility(View.GONE);
                            tvPickupPoint.setVisibility(View.GONE);
                        }
                        if (!isPaymentSomeOneElse) {
                            rbCash.setVisibility(View.VISIBLE);
                        }
                        if (isPaymentSomeOneElse) {
                            paymentType = 0;
                        }

                    } else {
                        if (!isPaymentSomeOneElse) {
                            rbCard.setVisibility(View.VISIBLE);
                            rbCash.setVisibility(View.VISIBLE);
                        }
                        if (isPaymentSomeOneElse) {
                            rbCard.setVisibility(View.VISIBLE);
                            rbCash.setVisibility(View.GONE);
                        }
                    }

                    Util.hideSoftKeyboard(MoreDetailActivity.this);
                    rbViaJalledexId.setVisibility(View.GONE);
                    setWalletData();
                }
                break;

            // Invoice switch. Turning it off clears the amount field, so validation no longer asks
            // for an invoice amount.
            case R.id.switch_add_invoice_amount:
                if (isChecked) {
                    llAddInvoiceLayout.setVisibility(View.VISIBLE);
                    mIsInvoice = "101";
                    tvAddInvoiceAmount.setText("Invoice Amount");
                } else {
                    llAddInvoiceLayout.setVisibility(View.GONE);
                    mIsInvoice = "100";
                    tvAddInvoiceAmount.setText("Add Invoice Amount");
                    etInvoiceAmount.setText("");
                }
                break;
        }
    }

    /**
     * Clears the sender fields when the pickup moves to someone else and restores the saved values
     * when it returns to me.
     */
    private void viewPickupFromSomeOneElseChange(boolean isChecked) {
        if (isChecked) {
            etFullNameSender.setText("");
            etPhoneNumberSender.setText("");
        } else {
            setSenderDetail();
        }
    }

    /**
     * Sender name and phone come from the saved pickup user and the address from the saved pickup
     * address; the extra sender block stays hidden while the pickup is by me.
     */
    private void setSenderDetail() {
        etFullNameSender.setText(sharedPref.getPickUserName());
        etPhoneNumberSender.setText(sharedPref.getPickUserContact());
        etAddressSender.setText(new SharedPref().getPickUpAddress());
        senderDetailLl.setVisibility(View.GONE);
    }

    private void changeSenderLabel(boolean isChecked) {
        if (isChecked) {
            tvSenderDetail.setText("Pick-up Details");
        } else {
            tvSenderDetail.setText("Sender Details");
        }
    }


    /**
     * Position in the chosen list by indexOf; -1 when absent.
     */
    private int getCategoryPos(Parcel parcel) {
        return addParcelArrayList.indexOf(parcel);
    }

    /**
     * Position in the catalog by indexOf; -1 when absent.
     */
    private int getParcelListPos(Parcel parcel) {
        return parcelArrayList.indexOf(parcel);
    }

    /**
     * Measures every row the adapter can produce, inflating each without a recycled view and with
     * no size limit, and adds the heights. Example: three rows of 120 px give 360 px.
     */
    public int getTotalHeightofListView() {
        int totalHeight = 0;
        for (int i = 0; i < addParcelAdapter.getCount(); i++) {
            View mView = addParcelAdapter.getView(i, null, mAddListView);

            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            totalHeight += mView.getMeasuredHeight();
        }
        return totalHeight;
    }

    /**
     * Sets the chosen-parcel list's height to the summed row height, so all rows are laid out at
     * once instead of the list scrolling on its own.
     */
    private void setDynamicHeightToListView() {
        height = getTotalHeightofListView();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.height = height;
        mAddListView.setLayoutParams(params);
    }

    /**
     * Expects at least one image slot, since the log line reads element 0; then binds a fresh
     * adapter to the slot list.
     */
    public void setRecyclerViewAdapter() {
        Log.v("recyclerviewSizeL:", "" + (mRecyclerImageList.get(0)) + "m,");
        mImageRecyclerAapter = new ImageRecyclerAapter(mContext, mRecyclerImageList, itemClickListner);
        mAddImage_rv.setAdapter(mImageRecyclerAapter);
        mImageRecyclerAapter.notifyDataSetChanged();

    }

    /**
     * Routes results by request code: contact picks fill the matching fields, 50 and 51 store a
     * picked pickup or drop-off place, 55 carries the card form, ADD_OPTIONAL_DATA brings optional
     * details and a new quote, and 4199 carries the Rave result. Other codes, including the one
     * startActivityWithAnim uses, go to default.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_CONTACT_SENDER:
                if (resultCode == RESULT_OK) {
                    // retrieveContactNumber may open the chooser dialog and return null; the phone
                    // field then shows empty until a number is picked in that dialog.
                    Uri contactData = data.getData();
                    String contactNumber = retrieveContactNumber(contactData, "sender", PICK_CONTACT_SENDER);
                    String contactName = retrieveName(contactData);

                    etPhoneNumberSender.setText(contactNumber);
                    etFullNameSender.setText(contactName);
                }
                break;
            case PICK_CONTACT1:
                if (resultCode == RESULT_OK) {
                    Uri contactData = data.getData();
                    String contactNumber = retrieveContactNumber(contactData, "receiver", PICK_CONTACT1);
                    String contactName = retrieveName(contactData);

                    etPhoneNumberReciever.setText(contactNumber);
                    etFullNameReciever.setText(contactName);
                }

                break;
            case PICK_CONTACT2:
                if (resultCode == RESULT_OK) {
                    Uri contactData = data.getData();
                    String contactNumber = retrieveContactNumber(contactData, "receiver", PICK_CONTACT2);
                    String contactName = retrieveName(contactData);

                    etPhoneNumberReciever2.setText(contactNumber);
                    etFullNameReciever2.setText(contactName);
                }

                break;
            case PICK_CONTACT3:
                if (resultCode == RESULT_OK) {
                    Uri contactData = data.getData();
                    String contactNumber = retrieveContactNumber(contactData, "receiver", PICK_CONTACT3);
                    String contactName = retrieveName(contactData);

                    etPhoneNumberReciever3.setText(contactNumber);
                    etFullNameReciever3.setText(contactName);
                }

                break;
            case PICK_CONTACT4:
                if (resultCode == RESULT_OK) {
                    Uri contactData = data.getData();
                    String contactNumber = retrieveContactNumber(contactData, "receiver", PICK_CONTACT4);
                    String contactName = retrieveName(contactData);

                    etPhoneNumberReciever4.setText(contactNumber);
                    etFullNameReciever4.setText(contactName);
                }

                break;


            // Pickup place: when the address is empty the place name is shown instead. The
            // coordinates go into LocationDao and the shown text into SharedPref, and the quote
            // flag is reset.
            case 50:
                if (resultCode == RESULT_OK) {
                    place = Autocomplete.getPlaceFromIntent(data);
                    if (place.getAddress().toString().equalsIgnoreCase("")) {
                        etAddressSender.setText(place.getName());
                        LocationDao.getInstance().setPickLatLng(place.getLatLng());
                        new SharedPref().setPickUpAddress(etAddressSender.getText().toString());
                        isFromQuoteBtn = false;
                    } else {
                        etAddressSender.setText(place.getAddress());
                        LocationDao.getInstance().setPickLatLng(place.getLatLng());
                        new SharedPref().setPickUpAddress(etAddressSender.getText().toString());
                        isFromQuoteBtn = false;
                    }

                    LocationDao.getInstance().setPickLatLng(place.getLatLng());

                }
                break;

            // Drop-off place for the first receiver only: drop point 1 in LocationDao, the first
            // address field and the saved drop-off address are updated.
            case 51:
                if (resultCode == RESULT_OK) {
                    place = Autocomplete.getPlaceFromIntent(data);
                    LocationDao.getInstance().setDropLatLng(place.getLatLng());
                    if (place.getAddress().toString().equalsIgnoreCase("")) {
                        etAddressReciever.setText(place.getName());
                        LocationDao.getInstance().setDropLatLng(place.getLatLng());
                        new SharedPref().setDropOffAddress(etAddressReciever.getText().toString());
                        isFromQuoteBtn = false;
                    } else {
                        etAddressReciever.setText(place.getAddress());
                        LocationDao.getInstance().setDropLatLng(place.getLatLng());
                        new SharedPref().setDropOffAddress(etAddressReciever.getText().toString());
                        isFromQuoteBtn = false;
                    }
                }
                break;

            // Card form result, started from response 39 when paymentModeType is 2; the card
            // details are handed to Paystack.
            case 55:
                if (resultCode == RESULT_OK) {
                    // Get the Card object storing the card details
                    Card card = (Card) data.getSerializableExtra("card");
                    paymentModeType = 2;
                    Log.e("paymentModeType ", "" + paymentModeType);
                    addCardInfoByPaystack(card);
                }
                break;

            case ADD_OPTIONAL_DATA:
                if (resultCode == RESULT_OK) {
                    // The optional screen returns the description, insurance flag and declared
                    // value it was given or edited.
                    mDescription = data.getStringExtra("mDescription");
                    mIsInsured = data.getStringExtra("insurance");
                    mParcelEstimatedValue = data.getStringExtra("mParcelEstimatedValue");
                    Log.e("optional data", mDescription + "parcel estimated value " + mParcelEstimatedValue);
                    // the fare shown is the one charged: quoted again with the insurance chosen
                    callQuotationApi();
                }
                break;

            case 4199:
                // The Rave response text is kept in the response field and later sent with the
                // card booking.
                String message;
                // A null data intent is not parsed.
                if (requestCode == 4199 && data != null) {
                    response = data.getStringExtra("response");

                    if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                        try {
                            JSONObject resObj = new JSONObject(response);
                            JSONObject resData = resObj.optJSONObject("data");
                            // chargeResponseCode 0 continues to the card booking; 2 and any other
                            // value show the acctvalrespmsg text and stop. A JSON parsing error is
                            // only printed.
                            int responseCode = resData.optInt("chargeResponseCode");
                            message = resData.optString("acctvalrespmsg");
                            if (responseCode == 2) {
                                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                            } else if (responseCode == 0) {
                                Log.e("Payble_amount", paymentType + "==" + totalAmount + "====" + walletAmount + "====" + isPaymentFromWallet + "===" + tvTotalAmountPayble.getText().toString() + "===" + mPaymentFromMe + "===" + mPickupFromMe);
                                createJourneyByCard();
                            } else {
                                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.e("rave", response + "=====");

                    } else if (resultCode == RavePayActivity.RESULT_ERROR) {
                        Toast.makeText(this, "Wrong pin entered.", Toast.LENGTH_SHORT).show();
                    } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {

                    }
                }
                break;
            default:
                break;

        }

    }
    /**
     * Looks up the contact's ID, then reads every phone row for it. The returned number is the
     * last MOBILE number seen or, if there is none, the first number of an unlisted type. HOME,
     * WORK and OTHER numbers go into the list for the chooser dialog, and one is returned only
     * when it is the contact's only number. Otherwise returns null when neither kind exists or
     * the rows cannot be read.
     */
    private String retrieveContactNumber(Uri contactData, String from, int RequestCode) {
        String contactNumber = null;
        String contactId = null;
        // getting contacts ID
        Cursor cursorID = getContentResolver().query(contactData,
                new String[]{ContactsContract.Contacts._ID},
                null, null, null);

        if (cursorID.moveToFirst()) {
            // Only the first row's ID is used; an empty cursor leaves contactId null.
            contactId = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
        }
        cursorID.close();
        Util.showLogE("contact", "Contact ID: " + contactId);
        // Using the contact ID now we will get contact phone number
        Cursor cursorPhone = null;
        try {
            // The selection is built by concatenating the ID. A null ID makes the clause compare
            // with null, no phone rows match, and the chooser opens with its empty-list message.
            cursorPhone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            // Rebuilt for every pick; the chooser dialog shows this list.
            contactArrayList = new ArrayList<>();


            // Lets only one number of an unlisted type become the default.
            boolean isDefaultContactExist = false;

            while (cursorPhone.moveToNext()) {

                String contactNumberN = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                int type = cursorPhone.getInt(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                //phoneType       = 1 for HOME
                //                              2 for MOBILE
                //                              3 for WORK

                Log.e("type", type + "===" + contactNumberN);
                Contact contact = new Contact();

                switch (type) {
                    case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                        Log.e("type_home", contactNumberN.toString());

                        contact.setType("HOME");
                        contact.setNumber(contactNumberN);

                        break;

                    case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                        Log.e("type_mobile", contactNumberN.toString());
                        contact.setType("MOBILE");
                        contact.setNumber(contactNumberN);
                        contactNumber = contactNumberN;

                        break;

                    case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                        Log.e("type_mobile", contactNumberN.toString());
                        contact.setType("WORK");
                        contact.setNumber(contactNumberN);
                        break;

                    case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                        Log.e("type_mobile", contactNumberN.toString());
                        contact.setType("OTHER");
                        contact.setNumber(contactNumberN);

                        break;

                    default:
                        // An unlisted type is used only while no mobile number has appeared in
                        // earlier rows and no default was taken yet; later unlisted rows get no
                        // number set.
                        if (contactNumber == null && !isDefaultContactExist) {
                            Util.showLogE("default called",type);
                            contactNumber = contactNumberN;
                            contact.setType("NUMBER");
                            contact.setNumber(contactNumberN);
                            isDefaultContactExist = true;
                        }
                        break;
                }
                // Only rows that got a number reach the chooser list.
                if (!contact.getNumber().equalsIgnoreCase(""))
                    contactArrayList.add(contact);

            }
            cursorPhone.close();
            Log.e("listSize", contactArrayList.size() + "==");
            // With exactly one number there is no dialog and that number is returned. With zero
            // or several, the dialog opens so the user can pick one, or see that there are none.
            if (contactArrayList.size() == 1) {
                if (contactNumber == null)
                    contactNumber = contactArrayList.get(0).getNumber();
            } else {
                retriveContactDialog(from, RequestCode);
            }
        } catch (Exception e) {
            Log.e("retrieveContactNumber", "" + e.getMessage());
            if (cursorPhone != null) {
                cursorPhone.close();
            }
            contactNumber = null;
            Util.showToast(mContext, "Unable To Read The Contact's Numbers");
        }
        return contactNumber;

    }
    /**
     * Returns the display name from the first row, or null when the cursor is empty.
     */
    private String retrieveName(Uri contactData) {
        // querying contact data store
        Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
        String displayName = null;
        if (cursor.moveToFirst()) {
            // DISPLAY_NAME = The display name for the contact.
            displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }
        cursor.close();
        Log.e("Contact Name: ", "" + displayName);
        return displayName;
    }

    /**
     * Shows the contact's numbers for a choice. The sender and receiver sides use different
     * adapters and listeners, both carrying the request code back; the empty message and OK button
     * appear only when the list is empty.
     */
    public void retriveContactDialog(String from, int RequestCode) {
        contactDialog = new Dialog(mContext);
        contactDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contactDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contactDialog.setContentView(R.layout.contact_dialog);
        contactDialog.setCanceledOnTouchOutside(false);
        lvContact = contactDialog.findViewById(R.id.lv_contact);
        TextView tv_noContact = contactDialog.findViewById(R.id.tv_noContact);
        TextView tv_ok_contactList = contactDialog.findViewById(R.id.tv_ok_contact_dialog);
        tv_ok_contactList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactDialog.dismiss();
                // Closing through OK on the receiver side clears the name of the receiver whose
                // contact was picked. The sender fields are left as they are.
                if (!from.equalsIgnoreCase("sender")) {
                    if (RequestCode == PICK_CONTACT1) etFullNameReciever.setText("");
                    if (RequestCode == PICK_CONTACT2) etFullNameReciever2.setText("");
                    if (RequestCode == PICK_CONTACT3) etFullNameReciever3.setText("");
                    if (RequestCode == PICK_CONTACT4) etFullNameReciever4.setText("");
                }
            }
        });
        if (from.equalsIgnoreCase("sender")) {
            if (contactArrayList.size() == 0) {
                tv_noContact.setVisibility(View.VISIBLE);
                tv_ok_contactList.setVisibility(View.VISIBLE);
            }
            senderContactAdapter = new SenderContactAdapter(this, R.layout.contact_row, contactArrayList,
                    senderContactListener,RequestCode);
            lvContact.setAdapter(senderContactAdapter);
        } else {
            if (contactArrayList.size() == 0) {
                tv_noContact.setVisibility(View.VISIBLE);
                tv_ok_contactList.setVisibility(View.VISIBLE);
            }
            contactAdapter = new ContactAdapter(this, R.layout.contact_row, contactArrayList,
                    contactListener,RequestCode);
            lvContact.setAdapter(contactAdapter);
        }
        contactDialog.show();
    }
    /**
     * Styles the pickup who-toggle and shows the extra sender block for someone else; switching
     * back fades and hides the drop-down row and hides the block.
     */
    private void showHidePickupFromView(boolean showView) {
        if (showView) {
            meTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_white_curved));
            someOneElseTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_selected_curved));
            meTv.setTextColor(getResources().getColor(R.color.gray));
            someOneElseTv.setTextColor(getResources().getColor(R.color.white));
            senderDetailLl.setVisibility(View.VISIBLE);
        } else {
            meTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_selected_curved));
            someOneElseTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_white_curved));
            meTv.setTextColor(getResources().getColor(R.color.white));
            someOneElseTv.setTextColor(getResources().getColor(R.color.gray));
            fadeOutAnimation(dropDownPickupFromLl);
            senderDetailLl.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the payment who-toggle and shows the contact field and verify row for someone else.
     * With a single drop, the someone-else box and the payment method row swap places; with
     * several drops the method row stays visible.
     */
    private void showHidePaymentFromView(boolean showView) {
        if (showView) {
            dropDownPaymentFromEt.setVisibility(View.VISIBLE);
            llVerifyContact.setVisibility(View.VISIBLE);
            if (howMayDropOffPoint < 2) {
                llPaymentSomeoneElseN.setVisibility(View.VISIBLE);
                llPaymentMethod.setVisibility(View.GONE);

            }
            tvResponse.setVisibility(View.GONE);
            someOneElsePaymentTv.setTextColor(getResources().getColor(R.color.white));
            mePaymentTv.setTextColor(getResources().getColor(R.color.gray));
            mePaymentTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_white_curved));
            someOneElsePaymentTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_selected_curved));
        } else {
            dropDownPaymentFromEt.setVisibility(View.GONE);
            llVerifyContact.setVisibility(View.GONE);
            if (howMayDropOffPoint < 2) {
                llPaymentSomeoneElseN.setVisibility(View.GONE);
                llPaymentMethod.setVisibility(View.VISIBLE);
            }
            tvResponse.setVisibility(View.GONE);
            mePaymentTv.setTextColor(getResources().getColor(R.color.white));
            someOneElsePaymentTv.setTextColor(getResources().getColor(R.color.gray));
            someOneElsePaymentTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_white_curved));
            mePaymentTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_selected_curved));
        }
    }
    /**
     * Posts the scroll so it runs after layout; it scrolls to the view's own height, not to its
     * position in the page.
     */
    private final void focusOnView(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, view.getHeight());
                Util.showLogE("viewHeight", findViewById(R.id.rl_receiver_detail).getHeight() + "====" + view.getHeight() + "===" + senderDetailLl.getHeight() + "==");
            }
        });
    }
    /**
     * Stores the display size in pixels; SCREEN_WIDTH feeds setSwitchButtonWidth.
     */
    public void getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        SCREEN_WIDTH = displayMetrics.widthPixels;
        SCREEN_HEIGHT = displayMetrics.heightPixels;
    }
    /**
     * Makes the view visible at alpha 0 and animates it to 1 over 500 ms.
     */
    private void fadeInAnimation(View v) {
        v.setVisibility(View.VISIBLE);
        v.setAlpha(0f);
        v.animate()
                .setDuration(500)
                .alpha(1.0f);
    }

    /**
     * Starts a 500 ms fade to alpha 0 and sets visibility GONE in the same call.
     */
    private void fadeOutAnimation(View v) {
        v.setAlpha(1.f);
        v.animate()
                .setDuration(500)
                .alpha(0.0f);
        v.setVisibility(View.GONE);

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // Stores the picked date, then opens a 12-hour time picker preset to the current time;
        // onTimeSet combines the two.
        final Calendar c = Calendar.getInstance();
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                this,
                c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE),
                false);
        tpd.setAccentColor(getResources().getColor(R.color.mdtp_accent_color));
        tpd.show(getFragmentManager(), "TimePickerdialog");

        mDay = day;
        mMonth = month;
        mYear = year;
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        // Converts the 24-hour pick to 12-hour form and rebuilds the moment with the stored date.
        // Example: 15:30 gives AM false and hour 3, set as Calendar hour 3 with PM; 12:10 keeps
        // hour 12, set as hour 0 with PM. A moment not after now is refused with a toast, and the
        // pickup panel toggles either way.
        boolean AM = hourOfDay < 12;
        if (hourOfDay >= 12) {
            if (hourOfDay != 12) {
                hourOfDay -= 12;
            }
        }
        //getting the current time from the calender
        Calendar cur_date = Calendar.getInstance();
        //the user slected date from the datePicker and Timepicker
        Calendar end_date = Calendar.getInstance();
        end_date.set(Calendar.YEAR, mYear);
        end_date.set(Calendar.MONTH, mMonth);
        end_date.set(Calendar.DAY_OF_MONTH, mDay);
        end_date.set(Calendar.AM_PM, AM ? 0 : 1);
        end_date.set(Calendar.MINUTE, minute);
        end_date.set(Calendar.HOUR, hourOfDay % 12);
        if (end_date.after(cur_date)) {
            setcurrentdatetime(hourOfDay, minute, AM ? 0 : 1);
        } else {
            Util.showToast(mContext, "Please select proper time");
        }
        showHidePickUpView();

    }
    /**
     * Every launch through these overrides uses request code 2, which onActivityResult leaves to
     * its default branch.
     */
    @Override
    public void startActivityWithAnim(Intent intent) {
        startActivityWithAnim(intent, BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
    }

    @Override
    public void startActivityWithAnim(Intent intent, BaseAnimation.EFFECT_TYPE effectType) {
        startActivityForResult(intent, 2);
        setAnimationTransition(effectType);
    }

    private void setAnimationTransition(BaseAnimation.EFFECT_TYPE effectType) {
        BaseAnimation.setAnimationTransition(this, effectType);
    }

    @Override
    public void finishActivityWithAnim(BaseAnimation.EFFECT_TYPE effectType) {
        finish();
        setAnimationTransition(effectType);
    }

    /**
     * Fetches parcel types on the HttpConnector path with request id 9.
     */
    private void getAllParcelList() {
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask("Parcel/list", 9, "post", false, HTTPRequest.getAllParcelTypes(), null, 1, true);
    }


    @Override
    public void onResponse(int requestId, int statusCode, String response) throws JSONException {

        // Request ids map to calls: 9 parcel list, 10 journey request, 13 handled by the parent,
        // 15 quotation, 16 SMS to receiver, 22 promo, 26 wallet, 39 online transaction. A
        // JSONException from parsing propagates to the caller.
        switch (requestId) {
            case 9:

                Util.showLogE("response", response.toString());
                JsonParser jsonParser = new JsonParser(this);
                if (jsonParser.checkStatus(response)) {
                    JSONObject jsonObject = new JSONObject(response);
                }

                break;


            case 15:
                Log.e("calculate quote", response +"==");
                JsonParser jsonParser1 = new JsonParser(this);

                if (jsonParser1.checkStatus(response)) {
                    JSONObject jsonObject = jsonParser1.getResponseJson();

                   // Reference assignment: both names then point to the same list object.
                   copyParcelArraylist = addParcelArrayList;


                    Const.distanceFare = jsonObject.optInt("distance_fare");
                    // The "km" suffix is removed before parsing, so "12.5km" becomes 12.5.
                    Const.distance = Double.parseDouble(jsonObject.optString("distance").replace("km", ""));
                    Const.baseFare = jsonObject.optInt("base_fare");
                    Const.insurance = jsonObject.optInt("insurance_cost");
                    mTotalFare = jsonObject.optDouble("total_fare");
                    mExtraPay = jsonObject.optInt("extra_pay");


                    nightCharge = jsonObject.optString("night_charge");
                    isCalled = true;
                    // The title shows base fare plus distance fare only, e.g. 500 + 1200 gives
                    // "Estimate:₦1700"; night charge and insurance are not included.
                    titleToolbarTv.setText("Estimate:₦" + (jsonObject.optInt("base_fare") + jsonObject.optInt("distance_fare")));


                    totalAmount = mTotalFare+"";
                    if(isFromQuoteBtn){
                        DialogUtils.quoteDetailsDialog(this,
                                Double.parseDouble(totalAmount),
                                jsonObject.optString("distance"),
                                jsonObject.optString("estiamted_time"),
                                nightCharge,
                                rateListModel.getDeliveryTypeName(),
                                discountName,
                                discountAmount);
                    }
                } else {
                    // The server message is shown first; when error_code equals Const.ERROR_CODE a
                    // second dialog leads to the wallet screen. A missing error_code makes
                    // getString throw.
                    DialogUtils.showOkDialogWithDismiss(mContext, jsonParser1.getMessage());
                    JSONObject responseObject = new JSONObject(response);
                    String errorCode = responseObject.getString("error_code");
                    if (errorCode.equalsIgnoreCase(Const.ERROR_CODE)) {
                        DialogUtils.showOkWithoutDismissDialog(mContext, jsonParser1.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, AccountToWalletActivity.class);
                                intent.putExtra("ErrorCode", true);
                                startActivity(intent);

                            }
                        });
                    }
                }
                break;

            case 10:

                JsonParser jsonParser2 = new JsonParser(this);
                // Any pending countdown is stopped before the reply is handled, whatever its
                // status.
                cancelTimer();
                if (jsonParser2.checkStatus(response)) {
                    JSONObject jsonObject = jsonParser2.getResponseJson();
                    Log.e("jsonObject",jsonObject+"");
                    // The journey id is saved to SharedPref; applyPromoCode later sends the saved
                    // id.
                    String journeyId = jsonObject.optString("journey_id");


                    SharedPref sharedPref = new SharedPref();
                    sharedPref.setJourneyId(journeyId);

                    // The confirmation dialog shows the pickup pin, the first drop-off pin and the
                    // reference number.
                    String pickUpLocationPin = jsonObject.optString("pickup_pin");
                    String refId = jsonObject.optString("reference_number");
                    String deliveryPinLocation1 = jsonObject.optString("d1_dropoff_pin");
                    String deliveryPinLocation2 = jsonObject.optString("d2_dropoff_pin");
                    String deliveryPinLocation3 = jsonObject.optString("d3_dropoff_pin");
                    String deliveryPinLocation4 = jsonObject.optString("d4_dropoff_pin");
                    isJourneyCreate = true;
                    // The booking is confirmed with its pins; OK, Cancel and back all cancel the
                    // dialog, and the cleanup below runs when it is cancelled.
                    journeyDialog = DialogUtils.confirmationDialog(this, pickUpLocationPin, deliveryPinLocation1, refId,
                            v -> journeyDialog.cancel(), v -> journeyDialog.cancel());
                    // Cancelling clears the booking from the map: the markers are removed, the
                    // LocationDao singleton is dropped so the next booking starts empty, and the
                    // task restarts at the landing page.
                    journeyDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {

                            Util.showLogE("onbackPressed","if part");

                            if(journeyDialog!=null)
                                journeyDialog.dismiss();

                            Intent intent1=new Intent(getApplicationContext(),LandingPageActivity.class);
                            MapActivity.pickUpMarker.remove();

                            if(MapActivity.dropOffMarker !=null)
                                MapActivity.dropOffMarker.remove();

                            if(MapActivity.dropOffMarker2 !=null)
                                MapActivity.dropOffMarker2.remove();
                            if(MapActivity.dropOffMarker3 !=null)
                                MapActivity.dropOffMarker3.remove();

                            if(MapActivity.dropOffMarker4 !=null)
                                MapActivity.dropOffMarker4.remove();

                            LocationDao.instance = null;

                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                            finish();

                        }
                    });

                } else {
                    // On failure the user stays on this screen; closing the dialog resets
                    // isJourneyCreate.
                    dialog = DialogUtils.showOkDialog(this, "" +
                            jsonParser2.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                            isJourneyCreate = false;
                        }
                    });
                }
                break;

            case 13:
                Util.showLogE("responseParent", response.toString());
                super.onResponse(requestId, statusCode, response);
                break;

            case 16:
                // SMS reply: the verify timer is stopped and onFinish called to restore the label.
                // Success sets both flags the confirm flow needs; failure unchecks both payment
                // checkboxes and clears the flags.
                Log.e("response", response.toString());
                JsonParser jsonParser3 = new JsonParser(this);
                if (verifyCountdownTimer != null) {
                    verifyCountdownTimer.cancel();
                    verifyCountdownTimer.onFinish();

                }
                if (jsonParser3.checkStatus(response)) {
                    DialogUtils.showOkDialogWithDismiss(mContext, jsonParser3.getMessage());
                    isSendMsg = true;
                    isPickupDropOffCheck = true;

                } else {
                    DialogUtils.showOkDialogWithDismiss(mContext, jsonParser3.getMessage());
                    ivPickupPoint.setImageResource(R.drawable.ic_checkbox_uncheck);
                    ivDropOffPoint.setImageResource(R.drawable.ic_checkbox_uncheck);
                    isSendMsg = false;
                    isPickupDropOffCheck = false;
                }
                break;

            case 22:
                // Promo reply: success applies the returned discount name and amount, failure
                // shows the add-promo row with no discount; both recompute the payable amount.
                JsonParser jsonParser6 = new JsonParser(this);
                if (jsonParser6.checkStatus(response)) {
                    JSONObject jsonObject = jsonParser6.getResponseJson();
                    Toast.makeText(this, jsonParser6.getMessage(), Toast.LENGTH_LONG).show();
                    int discount = jsonObject.optInt("discount_amount");
                    isShowDiscountView(true, jsonObject.getString("discount_name"), discount);
                } else {
                    Toast.makeText(this, jsonParser6.getMessage(), Toast.LENGTH_LONG).show();
                    isShowDiscountView(false, "", 0);
                }
                break;

            case 26:

                // Wallet reply: an empty wallet_amount leaves the stored balance unchanged;
                // otherwise it is saved and parsed back, so it must be numeric.
                Log.e("walletAPI",response);
                JsonParser jsonParser4 = new JsonParser(this);
                try {
                    if(jsonParser4.checkStatus(response)){
                        JSONObject jsonObject = jsonParser4.getResponseJson();
                        String walletBalance = jsonObject.optString("wallet_amount");
                        Log.e("walletAmount",walletBalance);
                        SharedPref sharedPref = new SharedPref();
                        if (!walletBalance.isEmpty()) {
                            sharedPref.setWalletAmount(walletBalance);
                            walletAmount = Double.parseDouble(new SharedPref().getWalletAmount());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 39:

                // Transaction reply: stores the keys and references, then continues with Rave when
                // paymentModeType is 1 or opens the card form when it is 2.
                JsonParser jsonParser5 = new JsonParser(this);
                if(jsonParser5.checkStatus(response)){
                    JSONObject jsonObject = jsonParser5.getResponseJson();
                    publishKey = jsonObject.optString("public_key");
                    secretKey = jsonObject.optString("secret_key");
                    encryptionKey = jsonObject.optString("encryption_key");
                    transKey = jsonObject.optString("txRef");
                    transactionId = jsonObject.optString("transaction_id");
                    isProduction = jsonObject.optBoolean("isProduction");
                    if (jsonObject.optJSONObject("paystack") != null) {
                        accessCode = jsonObject.optJSONObject("paystack").optString("access_code");
                    }

                    Log.e("publishKey ",publishKey+"----"+accessCode);

                    // After this flip the field is true when the server sent isProduction false;
                    // ravePayment passes it to onStagingEnv.
                    if(isProduction) {
                        isProduction = false;
                    }
                    else{
                        isProduction = true;
                    }



                    if(paymentModeType ==1){
                        ravePayment();
                    }else if(paymentModeType ==2){

                        startActivityForResult(new Intent(this, AddCardFormActivity.class),55);
                    }
                }

                break;
        }
    }

    /**
     * Stops and forgets countDownTimer; a null timer is skipped.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Rebuilds the catalog with five fixed types weighing 1, 5, 10, 15 and 20 kg, each built with
     * the current capacity, then shows the capacity label.
     */
    public void setParcelData() {
        parcelArrayList = new ArrayList<>();
        parcelArrayList.add(new Parcel("1", "Envelope", 1, "kg", mMaxWeight));
        parcelArrayList.add(new Parcel("2", "Bag", 5, "kg", mMaxWeight));
        parcelArrayList.add(new Parcel("3", "Small Box", 10, "kg", mMaxWeight));
        parcelArrayList.add(new Parcel("4", "Big Box", 15, "kg", mMaxWeight));
        parcelArrayList.add(new Parcel("5", "Luggage", 20, "kg", mMaxWeight));
        tvMaxLoad.setText("Max Vehicle Capacity -" + mMaxWeight + " " + Const.WEIGHT_TYPE);
    }


    /**
     * Opens a new catalog dialog each time. The close icon only dismisses it; picking an item
     * dismisses it through parcelListner.
     */
    private void initiatePopupWindow(View anchor) {
        mParcelDialog = new Dialog(mContext);
        mParcelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mParcelDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mParcelDialog.setCanceledOnTouchOutside(false);
        mParcelDialog.setContentView(R.layout.popup_window);


        ImageView closeIv = mParcelDialog.findViewById(R.id.iv_close);
        popupListview = mParcelDialog.findViewById(R.id.list_item);
        setPopUPWindowAdapter();
        mParcelDialog.show();
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParcelDialog.dismiss();
            }
        });
    }

    /**
     * Formats the label as day/month/year plus zero-padded 12-hour time, and builds mTime in
     * year-month-day form through Util.convertTo24Hour. Month is Calendar's 0-based value plus 1:
     * mDay 7, mMonth 2, hour 3, minute 5 and PM give a label starting "7/3/" and ending "03:05
     * PM".
     */
    private void setcurrentdatetime(int hour, int min, int timeType) {
        String date = String.format("%02d", hour) + ":" + String.format("%02d", min);
        nowPickupTv.setText(mDay + "/" + (mMonth + 1) + "/" + mYear + "  " + date + (timeType == 0 ? " AM" : " PM"));
        mTime = mYear + "-" + (mMonth + 1) + "-" + mDay + " " + Util.convertTo24Hour(date + (timeType == 0 ? " AM" : " PM"));
        Util.showLogE("format date", mYear + "-" + (mMonth + 1) + "-" + mDay + "  " + Util.convertTo24Hour(date + (timeType != 0 ? " PM" : " AM")));

    }


    /**
     * Toggles the pickup-time drop-down and flips its arrow icon.
     */
    private void showHidePickUpView() {
        boolean visible = (dropDown_pickUpTime.getVisibility() == View.VISIBLE);
        if (visible) {
            dropDown_pickUpTime.setVisibility(View.GONE);
            mDownArrowIv.setImageResource(R.drawable.ic_down_arrow_pyramid);
        } else {
            dropDown_pickUpTime.setVisibility(View.VISIBLE);
            mDownArrowIv.setImageResource(R.drawable.ic_up_arrow_pyramid);
        }
    }

    /**
     * Opens the date picker at today with today as the earliest allowed date; the choice arrives
     * in onDateSet.
     */
    private void datePickerDialog() {
        calendar = Calendar.getInstance();
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setMinDate(calendar);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.mdtp_accent_color));
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Photo menu with delete. The delete item is an Html Spanned, so it is matched by position 2
     * rather than by text. This menu spells "Choose from Gallery", the spelling
     * onRequestPermissionsResult compares against.
     */
    private void updateImage() {
        final CharSequence[] items = {
                "Take Photo", "Choose from Gallery", Html.fromHtml("<font color='#ff0000'>Delete</font>"),
                "Cancel"
        };
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder
                (MoreDetailActivity.this);
        builder.setTitle("Update Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                // Each action runs only when Util.checkPermission returns true; otherwise only
                // userChoosenTask is stored here for the permission reply.
                boolean result = Util.checkPermission(MoreDetailActivity.this);
                Util.showLogE("dialog", "" + position);
                if (items[position].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    if (result)
                        cameraIntent();

                } else if (items[position].equals("Choose from Gallery")) {
                    userChoosenTask = "Choose from Gallery";
                    if (result)
                        galleryIntent();

                } else if (position == 2) {
                    if (result)
                        deleteImage();
                } else if (items[position].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Removes the slot at mImageListPoss and the entry at that same index of copyParcelArraylist
     * before refreshing the adapter.
     */
    private void deleteImage() {
        mRecyclerImageList.remove(mImageListPoss);
        copyParcelArraylist.remove(mImageListPoss);
        // keep an empty slot after the last filled image
        if (mRecyclerImageList.get(mRecyclerImageList.size() - 1).isCheck()) {
            UserImageModel userImageModel = new UserImageModel();
            mRecyclerImageList.add(userImageModel);
        }

        mImageRecyclerAapter.setData(mRecyclerImageList);
    }

    /**
     * Photo menu without delete; its gallery item uses the capitalised "Choose From Gallery".
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose From Gallery", "Cancel"};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MoreDetailActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int position) {
                boolean result = Util.checkPermission(MoreDetailActivity.this);
                if (items[position].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    if (result)
                        cameraIntent();

                } else if (items[position].equals("Choose From Gallery")) {
                    userChoosenTask = "Choose From Gallery";
                    if (result)
                        galleryIntent();

                } else if (items[position].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A camera grant under code 25 opens the image picker. A storage grant retries the stored
        // choice, matching "Take Photo" or the lowercase "Choose from Gallery".
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            ImagePicker.pickImage(this);
        switch (requestCode) {
            case Util.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (userChoosenTask.equals("Take Photo")) {
                        cameraIntent();
                    } else if (userChoosenTask.equals("Choose from Gallery")) {
                        galleryIntent();

                    }
                }
                break;
        }
    }


    /**
     * Picks an image from the media store with request code SELECT_FILE.
     */
    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_FILE);
    }

    /**
     * Asks the camera to write to image.jpg at the external storage root with request code
     * REQUEST_CAMERA; onCaptureImageResult reads that same path.
     */
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory()+File.separator+"image.jpg")));
        startActivityForResult(intent, REQUEST_CAMERA);
    }


    /**
     * From API 23 the camera permission is checked at run time. When missing, camera and storage
     * write are requested together under code 25, and the grant reply opens the picker.
     */
    public void onTakingImages() {
        if (Build.VERSION.SDK_INT >= 23) {
            int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CAMERA);
            } else {
                ImagePicker.pickImage(this);
            }
        } else {
            ImagePicker.pickImage(this);
        }
    }


    /**
     * Decodes the captured file scaled for 800 by 450, fills the current slot and adds an empty
     * slot while the list has fewer than five entries and its last is filled. Example: four filled
     * slots gain a fifth empty one; a list of five gains nothing.
     */
    private void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = decodeSampledBitmapFromFile(new File(Environment.getExternalStorageDirectory()+File.separator+"image.jpg").getAbsolutePath(),800,450);
        UserImageModel userImageModel = new UserImageModel();
        userImageModel.setBitmap(thumbnail);
        userImageModel.setCheck(true);



        mRecyclerImageList.set(mImageListPoss, userImageModel);
        if (mRecyclerImageList.size() < 5) {
            if (mRecyclerImageList.get(mRecyclerImageList.size() - 1).isCheck()) {
                UserImageModel userImageModel1 = new UserImageModel();
                mRecyclerImageList.add(userImageModel1);
            }
        }
        mImageRecyclerAapter.notifyDataSetChanged();

    }


    private void onSelectFromGalleryResult(Intent data) {
        // Reads the file path from the DATA column, compresses and decodes it, and fills the
        // current slot the same way; any failure shows a retry toast.
        try {
            Uri selectedImageUri = data.getData();
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = getContentResolver().query(selectedImageUri, projection, null, null, null);
            cursor.moveToFirst();
            String selectedImagePath = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
            Bitmap bm = ImageUtil.getBitmap(ImageUtil.compressImage(selectedImagePath));
            UserImageModel imageModel = new UserImageModel();
            imageModel.setBitmap(bm);
            imageModel.setCheck(true);
            mRecyclerImageList.set(mImageListPoss, imageModel);
            if (mRecyclerImageList.size() < 5 && mRecyclerImageList.get(mRecyclerImageList.size() - 1).isCheck()) {
                UserImageModel imageModel1 = new UserImageModel();
                mRecyclerImageList.add(imageModel1);
            }

            mImageRecyclerAapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(MoreDetailActivity.this, "Please Try Again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads bounds first, then picks one sample factor from the height and, if the width would
     * still be too wide, from the width. Example: 4000 wide by 3000 high with 800 x 450 gives
     * round(3000/450) = 7; width 571 fits. 3000 by 900 gives 2; width 1500 is too wide, so
     * round(3000/800) = 4.
     */
    public static Bitmap decodeSampledBitmapFromFile(String imagePath, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        // Calculate inSampleSize
        int srcHeight = options.outHeight;
        int srcWidth = options.outWidth;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        int inSampleSize = 1;

        if (srcHeight > reqHeight) {
            inSampleSize = Math.round((float) srcHeight / (float) reqHeight);
        }
        int expectedWidth = srcWidth / inSampleSize;

        if (expectedWidth > reqWidth) {
            inSampleSize = Math.round((float) srcWidth / (float) reqWidth);
        }
        options.inSampleSize = inSampleSize;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(imagePath, options);
    }


    @Override
    public void selectVehicle(int vehicleTypePos) {


        // Looks up the vehicle type id with the 1-based position as a string key and shows that
        // vehicle's max load; a missing key makes parseInt throw.
        Log.e("vehicle", "called1" + vehicleTypePos);

        mVehicleTypeId = Integer.parseInt(Const.vehicleTypeMap.get("" + (vehicleTypePos + 1)));
        tvMaxLoad.setText(MapActivity.mMaxLoad[vehicleTypePos] + "Kg");
        Const.vehicleMaxWeight = MapActivity.mMaxLoad[vehicleTypePos];

    }


    /**
     * Serialises chosen parcels as objects with parcel_id and quantity; a null list returns null,
     * and any error returns null after printing. The parcels object wraps the array only for the
     * log line. Example: one Bag with Qty 2 gives one object with quantity 2.
     */
    public JSONArray jsonArray(ArrayList<Parcel> parcel) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            if (parcel != null) {
                for (Parcel parcel1 : parcel) {
                    JSONObject object = new JSONObject();
                    object.put("parcel_id", parcel1.parcel_id);
                    object.put("quantity", parcel1.Qty);
                    jsonArray.put(object);
                }
                jsonObject.put("parcels", jsonArray);
                Log.v("parcels", "" + jsonObject);
            } else return null;
            return jsonArray;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Inserts at index i, shifting later entries; i must not exceed the current size.
     */
    private void addRateCard(int i, JSONObject data) {
        JSONObject jsonObject = data.optJSONObject("rate");
        Rate rate = new Rate();
        rate.setBaseKm(jsonObject.optInt("base_km"));
        rate.setFreeWaiting(jsonObject.optInt("free_waiting"));
        rate.setWaitingCharge(jsonObject.optInt("waiting_charge"));
        rate.setBaseFare(jsonObject.optInt("base_fare"));
        rate.setRatePerKm(jsonObject.optInt("rate_per_km"));
        ratesCard.add(i, rate);
    }

    /**
     * Computes the nearest-driver time only when that type's driver list is present.
     */
    private void loadVehicleOnMap(int vehicleType, int position) {
        if (driverVehiclesHashMap.get("" + vehicleType).driver != null)
            calculateMinTime(driverVehiclesHashMap.get("" + vehicleType).driver.size(), vehicleType);
    }

    /**
     * Starts from the first driver's distance and keeps the smallest, then converts at 50 distance
     * units per hour to minutes. Example: 5 gives 6; 0.5 gives 0.6, truncated to 0 and raised to
     * 1. With no drivers a dialog restores the previous vehicle, and the distance stays 0, so the
     * estimate becomes 1.
     */
    private void calculateMinTime(int size, int vehicleType) {
        double distance = 0;
        if (size != 0) {
            distance = drivers.get("" + vehicleType).driver.get(0).getDistance();
        } else {
            dialog = DialogUtils.showOkDialog(mContext, "No Drivers Available", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Const.vehiclePoss = mPreVehicle;
                    initVehicles();
                    loadVehicleOnMap(mPreVehicle + 1, mPreVehicle);
                    tvMaxLoad.setText(MapActivity.mMaxLoad[mPreVehicle] + "Kg");
                    Const.vehicleMaxWeight = MapActivity.mMaxLoad[mPreVehicle];
                }
            });

        }

        for (int i = 0; i < size; i++) {
            if (drivers.get("" + vehicleType).driver != null) {
                if (distance > drivers.get("" + vehicleType).driver.get(i).getDistance()) {
                    distance = drivers.get("" + vehicleType).driver.get(i).getDistance();
                }
            }
        }

        double time = (distance / 50) * 60;
        int roundTime = (int) time;
        if (roundTime != 0) {
            Const.estimateTime = roundTime;
        } else {
            roundTime = 1;
            Const.estimateTime = 1;
        }
        Log.e("time", "==" + time);
        try {
            tvEstimateDeleiveryTime.setText(roundTime + "Min");
        } catch (Exception e) {
            Log.e("Exception", "===");
        }
    }

    public String parcelJsonArray(String itemName) {
        JSONArray jsonArray = new JSONArray();
        try {
            jsonArray.put(itemName.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemName;
    }

    /**
     * Three-step image flow keyed on request code: the permission code reopens the picker, the
     * picker result starts a fixed-aspect rectangular crop, and the crop result fills the current
     * slot.
     */
    private void getCroppedImage(int requestCode, int resultCode, Intent data) {

        if (MY_PERMISSIONS_REQUEST_CAMERA == requestCode) {
            ImagePicker.pickImage(MoreDetailActivity.this);
        } else if (requestCode == ImagePicker.PICK_IMAGE_REQUEST_CODE) {
            Uri imageUri = ImagePicker.getImageURIFromResult(this, requestCode, resultCode, data);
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
            Bitmap bm = null;
            try {
                if (result != null)
                    bm = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                if (bm != null) {
                    UserImageModel imageModel = new UserImageModel();
                    imageModel.setBitmap(bm);
                    imageModel.setCheck(true);
                    mRecyclerImageList.set(mImageListPoss, imageModel);
                    if (mRecyclerImageList.size() < 5 && mRecyclerImageList.get(mRecyclerImageList.size() - 1).isCheck()) {
                        UserImageModel imageModel1 = new UserImageModel();
                        mRecyclerImageList.add(imageModel1);
                    }
                    mImageRecyclerAapter.notifyDataSetChanged();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {


        // Sets paymentType 1 for cash or 2 for card and recomputes the payable amount.
        RadioButton rb = (RadioButton) group.findViewById(checkedId);
        if (rb.getId() == R.id.rb_cash) {
            Log.e("radiogroup", "cash");
            paymentType = 1;

            setWalletData();
        } else if (rb.getId() == R.id.rb_card) {
            paymentType = 2;
            setWalletData();
            Log.e("radiogroup", "card");
        }


    }


    @Override
    public void onClick(View v) {


        // Handles the confirm buttons, the payment checkboxes, verify, the info icons, the
        // estimate title, back, optional details and the first receiver and sender contact icons.
        switch (v.getId()) {


            case R.id.next_btn:
                Log.e("tv_next_bottom", "next_btn clicked");
                Log.e("mPickupFromMe ", mPickupFromMe + " " + mPaymentFromMe);
                checkField();
                break;

            case R.id.iv_drop_off_point:

                // The checked state is read from the drawable: comparing constant states tells
                // whether the checked icon is showing.
                if (ivDropOffPoint.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.ic_checkbox_checked).getConstantState()) {
                    ivDropOffPoint.setImageResource(R.drawable.ic_checkbox_uncheck);
                    isPickupDropOffCheck = false;

                } else {
                    // Drop-off pays: flag "100" is set before validation and stays even if the
                    // number is rejected. Receiver 1's phone needs at least 10 characters; an
                    // 11-character number loses its first character, so "01234567890" becomes
                    // "1234567890".
                    mPaymentFromMe = "100";
                    ivDropOffPoint.setImageResource(R.drawable.ic_checkbox_checked);
                    ivPickupPoint.setImageResource(R.drawable.ic_checkbox_uncheck);

                    if (etPhoneNumberReciever.getText().toString().equalsIgnoreCase("")) {
                        Util.showToast(mContext, "Please Fill The Receiver's Details");
                        ivDropOffPoint.setImageResource(R.drawable.ic_checkbox_uncheck);
                    } else if (etPhoneNumberReciever.getText().toString().length() < 10) {
                        Util.showToast(mContext, "Please Enter Valid Mobile Number");
                        ivDropOffPoint.setImageResource(R.drawable.ic_checkbox_uncheck);
                    } else {
                        mPaymentcontact = etPhoneNumberReciever.getText().toString();
                        if (mPaymentcontact.length() == 11) {
                            mPaymentcontact = mPaymentcontact.substring(1);
                            Log.e("contact number", mPaymentcontact);

                        }
                        // reciever
                        msgSent();
                    }
                }
                setWalletData();
                break;

            case R.id.iv_pickup_point:

                if (ivPickupPoint.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.ic_checkbox_checked).getConstantState()) {
                    ivPickupPoint.setImageResource(R.drawable.ic_checkbox_uncheck);
                    isPickupDropOffCheck = false;

                } else {
                    ivPickupPoint.setImageResource(R.drawable.ic_checkbox_checked);
                    ivDropOffPoint.setImageResource(R.drawable.ic_checkbox_uncheck);
                    // Choosing pickup also hides the verify row and clears isViaJalleDexID; the
                    // drop-off branch leaves both as they are.
                    mPaymentFromMe = "102";
                    llVerifyContact.setVisibility(View.GONE);
                    isViaJalleDexID = false;

                    // The sender phone is validated and trimmed the same way as the receiver's.
                    if (etPhoneNumberSender.getText().toString().equalsIgnoreCase("")) {
                        Util.showToast(mContext, "Please Fill The Pick-up Details");
                        ivPickupPoint.setImageResource(R.drawable.ic_checkbox_uncheck);
                    } else if (etPhoneNumberSender.getText().toString().length() < 10) {
                        Util.showToast(mContext, "Please Enter Valid Mobile Number");
                        ivPickupPoint.setImageResource(R.drawable.ic_checkbox_uncheck);
                    } else {
                        mPaymentcontact = etPhoneNumberSender.getText().toString();
                        if (mPaymentcontact.length() == 11) {
                            mPaymentcontact = mPaymentcontact.substring(1);
                            Log.e("contact number", mPaymentcontact);

                        }
                        // sender
                        msgSent();
                    }
                }
                setWalletData();
                break;

            case R.id.tv_next_bottom:
                Log.e("mPickupFromMe ", mPickupFromMe + " " + mPaymentFromMe);
                Log.e("tv_next_bottom", " clicked");
                checkField();

                break;

            case R.id.tv_verify_contact:
                // Contact of the paying person: empty or shorter than 10 characters only changes
                // tvResponse text; otherwise the dotted countdown starts and the SMS request (16)
                // is sent with the current totalAmount.
                mPaymentcontact = dropDownPaymentFromEt.getText().toString();
                if (mPaymentcontact.equalsIgnoreCase("")) {
                    tvResponse.setVisibility(View.GONE);
                    tvResponse.setText("Please Enter Contact Number");
                } else if (mPaymentcontact.length() < 10) {
                    tvResponse.setVisibility(View.GONE);
                    tvResponse.setText("Please Enter 10 Digits Number");
                } else {
                    verifyTextTimer();
                    smsToReceiver(mPaymentcontact);

                }


                break;


            case R.id.iv_add_invoice_info:
                DialogUtils.showOkDialogWithDismiss(mContext, getResources().getString(R.string.add_invoice_ammount));

                break;
            case R.id.iv_payment_from_info:
                DialogUtils.showOkDialogWithDismiss(mContext, getResources().getString(R.string.payment_from_info));

                break;

            case R.id.title_toolbar_tv:
                // Flags the tap so a later quote reply also shows its dialog, then shows the
                // dialog now from the current quote.
                isFromQuoteBtn = true;
                Log.e("Am", "" + totalAmount);
                setDataToEstimatePopup();
                break;

            case R.id.back_btn_iv:
                // Marks the return for the previous screen, then closes.
                Const.isFromMoreDetail = true;
                finish();
                break;


            case R.id.rl_more_details:
                // Passes the current optional values; the result comes back under
                // ADD_OPTIONAL_DATA.
                intent = new Intent(mContext, AddOptionalsActivity.class);

                intent.putExtra("object", parcelImageArrayList);
                intent.putExtra("mDescription", mDescription);
                intent.putExtra("insurance", mIsInsured);
                intent.putExtra("mParcelEstimatedValue", mParcelEstimatedValue);

                startActivityForResult(intent, ADD_OPTIONAL_DATA);
                break;

            case R.id.iv_contact_receiver:
                setEditTextMaxLength(etPhoneNumberReciever, 15);
                pickAContactNumber(PICK_CONTACT1);
                break;

            case R.id.iv_contact_sender:
                // The picker starts right after the permission check, without waiting for the
                // permission reply.
                setEditTextMaxLength(etPhoneNumberSender, 15);
                checkReadContactPermission();
                pickAContactNumber(PICK_CONTACT_SENDER);
                break;

        }
    }

    /**
     * Checks READ_CONTACTS and requests it when it is not granted.
     */
    private void checkReadContactPermission() {
        if (checkPermission(Manifest.permission.READ_CONTACTS, getApplicationContext(), this)) {
            Util.showLog("Location", "checkPermissiontrue");

        } else {
            Util.showLog("Location:", "checkPermission false");
            requestPermission(Manifest.permission.READ_CONTACTS, PERMISSION_REQUEST_CODE_READ_CONTACT, getApplicationContext(), this);
        }
    }

    /**
     * True when the permission is already granted.
     */
    public static boolean checkPermission(final String permission, Context mContext, Activity mActivity) {
        if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED) {
            Util.showLog("Location:", "checkPermission true");
            return true;
        } else {
            Util.showLog("Location:", "checkPermission false");
            return false;
        }
    }

    /**
     * Opens the system contact list; the result returns to onActivityResult under requestCode.
     */
    public void pickAContactNumber(int requestCode) {
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(pickContactIntent, requestCode);

    }


    public static void requestPermission(final String permission, final int requestCode, Context mContext, Activity mActivity) {
        // When a rationale should be shown, only a toast appears and no request is made; otherwise
        // the permission is requested with requestCode.
        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {

            Util.showLog("requestPermission:", "requestPermission true");
            Util.showToast(mContext, "GPS permission allows us to access location data. Please allow in App Settings for additional functionality.");
        } else {
            Util.showLog("requestPermission:", "requestPermission false");
            ActivityCompat.requestPermissions(mActivity, new String[]{permission}, requestCode);
        }
    }

    /**
     * Sets both flags required by the single-drop someone-else path; it sends nothing itself.
     */
    private void msgSent() {
        isSendMsg = true;
        isPickupDropOffCheck = true;
    }

    private void verifyTextTimer() {
        // Cycles the label through "Verifying" and one, two and three dots once a second for up to
        // 120 s, then restores "Verify".
        verifyCountdownTimer = new CountDownTimer(MAX_LIMIT, 1000) {
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                Log.e("miliseconds", millisUntilFinished + "==");
                if (tvVerifyContact.getText().toString().equalsIgnoreCase("verify")) {
                    tvVerifyContact.setText("Verifying");
                } else if (tvVerifyContact.getText().toString().equalsIgnoreCase("Verifying")) {
                    tvVerifyContact.setText("Verifying.");
                } else if (tvVerifyContact.getText().toString().equalsIgnoreCase("Verifying.")) {
                    tvVerifyContact.setText("Verifying..");
                } else if (tvVerifyContact.getText().toString().equalsIgnoreCase("Verifying..")) {
                    tvVerifyContact.setText("Verifying...");
                } else if (tvVerifyContact.getText().toString().equalsIgnoreCase("Verifying...")) {
                    tvVerifyContact.setText("Verifying");
                }
            }

            public void onFinish() {
                tvVerifyContact.setText("Verify");
            }
        }.start();
    }

    private void smsToReceiver(String mPaymentcontact) {
        // Request 16 with the contact and the current totalAmount; the reply sets or clears the
        // SMS flags.
        HttpConnector httpAsync = new HttpConnector(MoreDetailActivity.this, null, DialogUtils.createProgressDialog(MoreDetailActivity.this, 0));
        httpAsync.setHttpResponseListener(this);
        httpAsync.executeAsyncTask("User/Journey/smsToReceiver", 16, "post", false,
                HTTPRequest.sendToReceiver(mPaymentcontact, totalAmount), null, 1, true);
    }

    private void checkField() {
        // Picks the validator from the two switches: pickup by someone else also needs the sender
        // fields, pickup by me only the receivers. A guest paying through someone else gets a
        // login prompt instead.
        focusView = null;

        if (isPaymentSomeOneElse) {
            if (Util.isFromGuest(this)) {
                DialogUtils.showLoginDialog(this, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MoreDetailActivity.this, LoginActivity.class);
                        intent.putExtra("isFromGuest", true);
                        startActivity(intent);
                        ((Dialog) view.getTag()).dismiss();
                    }
                });

            } else {
                //pick/drop from someone else
                mSenderJalleDex = dropDownPaymentFromEt.getText().toString();
                Log.e("check", "1");
                if (isPickSomeOneElse) {
                    Log.e("check", "4");
                    //pick and drop from someone else
                    mReceiverJalledex = etShapIdPickFrom.getText().toString();
                    checkSenderReceiverField();
                } else {
                    Log.e("check", "5");
                    //drop from some else, pick from me
                    checkReceiverDetail();
                }
            }
        } else {
            if (isPickSomeOneElse) {
                //pick from someone else, drop from me
                mReceiverJalledex = etShapIdPickFrom.getText().toString();
                checkSenderReceiverField();
            } else {
                //pick and drop from me
                checkReceiverDetail();
            }
        }
    }


    // Returns true when a required field is missing or invalid (the field is highlighted and focused);
    // otherwise checks the max load with the server and continues the payment flow.
    private boolean checkReceiverDetail() {
        // The form values are read into fields that the booking requests send later.
        mSenderName = etFullNameSender.getText().toString();
        mSenderContact = etPhoneNumberSender.getText().toString();
        mSenderAddress = etAddressSender.getText().toString();
        mReceiverName = etFullNameReciever.getText().toString();
        mReceiverContact = etPhoneNumberReciever.getText().toString();
        mRecieverAddress = etAddressReciever.getText().toString();
        invoiceAmount = etInvoiceAmount.getText().toString();
        // Pickup by me: the sender name and contact are replaced by the account's saved values,
        // whatever the form shows.
        mSenderContact = new SharedPref().getContactNumber();
        mSenderName = new SharedPref().getCustomerName();
        mDestination = mRecieverAddress;

        // Parcel JSON and the drop-off list are rebuilt before validation, so the max-load check
        // sends current data.
        copyParcelArraylist = addParcelArrayList;
        mParcels = jsonArray(copyParcelArraylist);
        if (receiverDropPointList.size() > 0) {
            setDropOff();
        }
        // Checks run in form order and stop at the first failure, which is tinted red and scrolled
        // toward.
        if (mReceiverName.equalsIgnoreCase("")) {
            Log.e("check", "8");
            // The scroll target is the sender block height plus the field height plus 50 px, e.g.
            // 600 + 120 + 50 = 770.
            int height = senderDetailLl.getHeight() + etFullNameReciever.getHeight() + 50;
            focusOnViewForReciever(etFullNameReciever, height);
            etFullNameReciever.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            focusView = etFullNameReciever;
            return true;

        }
        if (mReceiverContact.equalsIgnoreCase("")) {
            Log.e("check", "9");
            etPhoneNumberReciever.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height = senderDetailLl.getHeight() + etFullNameReciever.getHeight() + 50;
            focusOnViewForReciever(etFullNameReciever, height);
            focusView = etPhoneNumberReciever;
            return true;

        }
        if (mReceiverContact.length() < 10) {
            etPhoneNumberReciever.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height = senderDetailLl.getHeight() + etFullNameReciever.getHeight() + 50;
            focusOnViewForReciever(etFullNameReciever, height);
            focusView = etPhoneNumberReciever;
            return true;

        }

        if (mRecieverAddress.equalsIgnoreCase("")) {
            Log.e("check", "10");
            etAddressReciever.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height = senderDetailLl.getHeight() + etFullNameReciever.getHeight() + 50;
            focusOnViewForReciever(etFullNameReciever, height);
            focusView = etAddressReciever;
            return true;

        }
        // Receivers 2 to 4 are checked only while their block is visible.
        if ((llReceiverDetail2.getVisibility() == View.VISIBLE) && etFullNameReciever2.getText().toString().equalsIgnoreCase("")) {
            int height2 = senderDetailLl.getHeight() + etFullNameReciever2.getHeight() + 50;
            focusOnViewForReciever(etFullNameReciever2, height2);
            etFullNameReciever2.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            focusView = etFullNameReciever2;
            return true;

        }
        if ((llReceiverDetail2.getVisibility() == View.VISIBLE) && etPhoneNumberReciever2.getText().toString().equalsIgnoreCase("")) {
            etPhoneNumberReciever2.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etPhoneNumberReciever2.getHeight() + 50;
            focusOnViewForReciever(etPhoneNumberReciever2, height2);
            focusView = etPhoneNumberReciever2;
            return true;

        }
        if ((llReceiverDetail2.getVisibility() == View.VISIBLE) && etPhoneNumberReciever2.getText().toString().length() < 10) {
            etPhoneNumberReciever2.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height = senderDetailLl.getHeight() + etPhoneNumberReciever2.getHeight() + 50;
            focusOnViewForReciever(etPhoneNumberReciever2, height);
            focusView = etPhoneNumberReciever2;
            return true;

        }

        if ((llReceiverDetail2.getVisibility() == View.VISIBLE) && etAddressReciever2.getText().toString().equalsIgnoreCase("")) {
            etAddressReciever2.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etAddressReciever2.getHeight() + 50;
            focusOnViewForReciever(etAddressReciever2, height2);
            focusView = etAddressReciever2;
            return true;

        }
        if ((llReceiverDetail3.getVisibility() == View.VISIBLE) && etFullNameReciever3.getText().toString().equalsIgnoreCase("")) {
            int height2 = senderDetailLl.getHeight() + etFullNameReciever3.getHeight() + 50;
            focusOnViewForReciever(etFullNameReciever3, height2);
            etFullNameReciever3.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            focusView = etFullNameReciever3;
            return true;

        }

        if ((llReceiverDetail3.getVisibility() == View.VISIBLE) && etPhoneNumberReciever3.getText().toString().equalsIgnoreCase("")) {
            etPhoneNumberReciever3.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etPhoneNumberReciever3.getHeight() + 50;
            focusOnViewForReciever(etPhoneNumberReciever3, height2);
            focusView = etPhoneNumberReciever3;
            return true;

        }
        if ((llReceiverDetail3.getVisibility() == View.VISIBLE) && etPhoneNumberReciever3.getText().toString().length() < 10) {
            etPhoneNumberReciever3.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height = senderDetailLl.getHeight() + etPhoneNumberReciever3.getHeight() + 50;
            focusOnViewForReciever(etPhoneNumberReciever3, height);
            focusView = etPhoneNumberReciever3;
            return true;

        }
        if ((llReceiverDetail3.getVisibility() == View.VISIBLE) && etAddressReciever3.getText().toString().equalsIgnoreCase("")) {
            etAddressReciever3.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etAddressReciever3.getHeight() + 50;
            focusOnViewForReciever(etAddressReciever3, height2);
            focusView = etAddressReciever3;
            return true;

        }

        if ((llReceiverDetail4.getVisibility() == View.VISIBLE) && etFullNameReciever4.getText().toString().equalsIgnoreCase("")) {
            int height2 = senderDetailLl.getHeight() + etFullNameReciever4.getHeight() + 50;
            focusOnViewForReciever(etFullNameReciever4, height2);
            etFullNameReciever4.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            focusView = etFullNameReciever4;
            return true;

        }

        if ((llReceiverDetail4.getVisibility() == View.VISIBLE) && etPhoneNumberReciever4.getText().toString().equalsIgnoreCase("")) {
            etPhoneNumberReciever4.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etPhoneNumberReciever4.getHeight() + 50;
            focusOnViewForReciever(etPhoneNumberReciever4, height2);
            focusView = etPhoneNumberReciever4;
            return true;

        }
        if ((llReceiverDetail4.getVisibility() == View.VISIBLE) && etPhoneNumberReciever4.getText().toString().length() < 10) {
            etPhoneNumberReciever4.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height = senderDetailLl.getHeight() + etPhoneNumberReciever4.getHeight() + 50;
            focusOnViewForReciever(etPhoneNumberReciever4, height);
            focusView = etPhoneNumberReciever4;
            return true;

        }

        if ((llReceiverDetail4.getVisibility() == View.VISIBLE) && etAddressReciever4.getText().toString().equalsIgnoreCase("")) {
            etAddressReciever4.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etAddressReciever4.getHeight() + 50;
            focusOnViewForReciever(etAddressReciever4, height2);
            focusView = etAddressReciever4;
            return true;

        }
        // The invoice amount is required only while the invoice switch is on.
        if (mIsInvoice.equalsIgnoreCase("101") && invoiceAmount.equalsIgnoreCase("")) {
            Log.e("check", "11");
            etInvoiceAmount.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height = senderDetailLl.getHeight() + etFullNameReciever.getHeight() + etInvoiceAmount.getHeight() + 200;
            focusOnViewForReciever(etInvoiceAmount, height);
            focusView = etInvoiceAmount;
            return true;

        } else if (!(rbCard.isChecked()) && !(rbCash.isChecked())) {
            // With neither cash nor card checked, a dialog appears and the method returns false
            // without a request.
            DialogUtils.showOkDialogWithDismiss(mContext, "Please Select Delivery Payment From");
        } else {
            hideSoftKey();
            Log.e("check", "12");
            // The confirm button is disabled for ten seconds to block repeated submits.
            tvNextBottom.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvNextBottom.setEnabled(true);
                }
            }, 10000);
            JourneyReq journeyReq = new JourneyReq();
            PickupJourney pickupJourney = new PickupJourney();
            String vehicleTypeId = rateListModel.getVehicleTypeId();
            journeyReq.setUserId((new SharedPref().getUserId()));
            journeyReq.setVehicleTypeId(vehicleTypeId);
            journeyReq.setIsInsured(mIsInsured);
            journeyReq.setTypeDeliveryId(rateListModel.getTypeDeliveryId());
            journeyReq.setDropOffsList(dropOffsList);

            pickupJourney.setPickupAddress(mSenderAddress);
            pickupJourney.setPickupLat((locationDao.getPickLatLng()).latitude + "");
            pickupJourney.setPickupLon((locationDao.getPickLatLng()).longitude + "");

            pickupJourney.setPickupTime((mTime));
            journeyReq.setPickupJourney(pickupJourney);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // Server max-load check; a null body only logs, and the button comes back with the
            // timer.
            Call<CommonRes> call = apiService.checkMaxLoadApi(journeyReq);
            call.enqueue(new Callback<CommonRes>() {
                @Override
                public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                    CommonRes res = response.body();
                    if (res == null) {
                        Log.e("max_load_error", response.code() + "");
                        return;
                    }
                    if (res.getStatus()) {
                        // Single drop paid by someone else needs a checked box and the SMS flag
                        // before createJourney runs; the other cases go straight to payment.
                        if (howMayDropOffPoint < 2) {
                            if (isPaymentSomeOneElse) {
                                Log.e("check", "13");
                                if (isPickupDropOffCheck) {
                                    Log.e("check", "14");
                                    if (isSendMsg) {
                                        Log.e("check", "15");
                                        isFromReplyDialog = false;
                                        Log.e("Payble_amount", paymentType + "==" + totalAmount + "====" + walletAmount + "====" + isPaymentFromWallet + "===" + tvTotalAmountPayble.getText().toString() + "===" + mPaymentFromMe);
                                        replyFromReciver();

                                    } else {
                                        DialogUtils.showOkDialogWithDismiss(mContext, "Invalid Mobile Number");
                                    }
                                } else {
                                    DialogUtils.showOkDialogWithDismiss(mContext, "Please Select Delivery Payment From");
                                }

                            } else {
                                try {
                                    // Parcels are serialised again and both contacts padded to 11
                                    // digits by addZero.
                                    mParcels = jsonArray(addParcelArrayList);
                                    mParcelArray = new JSONArray(mParcels.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                etPhoneNumberReciever.getBackground().clearColorFilter();
                                etPhoneNumberSender.getBackground().clearColorFilter();
                                mSenderContact = addZero(mSenderContact);
                                mReceiverContact = addZero(mReceiverContact);
                                // A wallet covering the fare forces type 4 and wallet use; that
                                // type skips the card branch and books directly.
                                if (walletAmount >= quatationRes.getTotalFare()) {
                                    paymentType = 4;
                                    isPaymentFromWallet = "101";

                                }

                                // Card: the wallet flag follows a positive balance. A positive
                                // payable amount opens the Rave or Paystack choice; zero or less
                                // books with type 4.
                                if (paymentType == 2) {
                                    if (walletAmount > 0) {
                                        isPaymentFromWallet = "101";

                                    } else {
                                        isPaymentFromWallet = "100";
                                    }
                                    Log.e("Payble_amount", paymentType + "==" + totalAmount + "====" + walletAmount + "====" + isPaymentFromWallet + "===" + tvTotalAmountPayble.getText().toString() + "===" + mPaymentFromMe);
                                    if (Double.parseDouble(totalAmount) > 0) {
                                        showPaymentMode();

                                    } else {
                                        paymentType = 4;
                                        createJourneyUsingCash();

                                    }
                                } else {
                                    Log.e("Payble_amount", paymentType + "==" + totalAmount + "====" + walletAmount + "====" + isPaymentFromWallet + "===" + tvTotalAmountPayble.getText().toString() + "===" + mPaymentFromMe);
                                    createJourneyUsingCash();
                                }
                            }
                            Log.e("data", mSenderName + "==" + mSenderAddress + "==" + mSenderContact + "==" + mReceiverContact + "==" + mRecieverAddress);

                        } else {
                            try {
                                mParcels = jsonArray(addParcelArrayList);
                                mParcelArray = new JSONArray(mParcels.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            etPhoneNumberReciever.getBackground().clearColorFilter();
                            etPhoneNumberSender.getBackground().clearColorFilter();
                            mSenderContact = addZero(mSenderContact);
                            mReceiverContact = addZero(mReceiverContact);
                            if (walletAmount >= quatationRes.getTotalFare()) {
                                paymentType = 4;
                                isPaymentFromWallet = "101";

                            }
                            Log.e("payment_type", paymentType + "==" + mSenderContact + "====" + mReceiverContact);

                            if (paymentType == 2) {
                                if (walletAmount > 0) {
                                    isPaymentFromWallet = "101";

                                } else {
                                    isPaymentFromWallet = "100";
                                }
                                Log.e("Payble_amount", paymentType + "==" + totalAmount + "====" + walletAmount + "====" + isPaymentFromWallet + "===" + tvTotalAmountPayble.getText().toString() + "===" + mPaymentFromMe);
                                if (Double.parseDouble(totalAmount) > 0) {
                                    showPaymentMode();

                                } else {
                                    paymentType = 4;
                                    createJourneyUsingCash();

                                }
                            } else {
                                createJourneyUsingCash();
                                Log.e("Payble_amount", paymentType + "==" + totalAmount + "====" + walletAmount + "====" + isPaymentFromWallet + "===" + tvTotalAmountPayble.getText().toString() + "===" + mPaymentFromMe);
                            }
                        }
                    } else {
                        DialogUtils.showOkDialog(MoreDetailActivity.this, res.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Dialog dialog = (Dialog) v.getTag();
                                dialog.dismiss();
                            }
                        });
                    }

                }

                @Override
                public void onFailure(Call<CommonRes> call, Throwable t) {
                    // A network failure is only logged.
                    Log.e("max_load_error", "" + t.getMessage());
                }
            });

        }
        return false;
    }

    /**
     * Validates the sender and receiver fields. Returns true when a field is missing or invalid;
     * otherwise checks the maximum load with the server and continues to the payment step.
     */
    private boolean checkSenderReceiverField() {
        // Sender values come from the form here, unlike checkReceiverDetail.
        mSenderName = etFullNameSender.getText().toString();
        mSenderContact = etPhoneNumberSender.getText().toString();
        mSenderAddress = etAddressSender.getText().toString();
        mReceiverName = etFullNameReciever.getText().toString();
        mReceiverContact = etPhoneNumberReciever.getText().toString();
        mRecieverAddress = etAddressReciever.getText().toString();
        invoiceAmount = etInvoiceAmount.getText().toString();
        mDestination = mRecieverAddress;
        copyParcelArraylist = addParcelArrayList;
        mParcels = jsonArray((copyParcelArraylist));
        if (receiverDropPointList.size() > 0) {
            setDropOff();
        }
        // Sender fields are checked first and scrolled with focusOnView; the receiver checks then
        // follow the same order as checkReceiverDetail.
        if (mSenderName.equalsIgnoreCase("")) {
            etFullNameSender.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            focusOnView(etFullNameSender);
            focusView = etFullNameSender;
            return true;
        } else if (mSenderContact.equalsIgnoreCase("")) {
            etPhoneNumberSender.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            focusOnView(etPhoneNumberSender);
            focusView = etPhoneNumberSender;
            return true;
        } else if (mSenderContact.length() < 10) {
            etPhoneNumberSender.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            focusOnView(etPhoneNumberSender);
            focusView = etPhoneNumberSender;
            return true;
        } else if (mSenderAddress.equalsIgnoreCase("")) {
            etAddressSender.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);

            focusOnView(etAddressSender);
            focusView = etAddressSender;
            return true;
        } else if (mReceiverName.equalsIgnoreCase("")) {

            int height2 = senderDetailLl.getHeight() + etFullNameReciever.getHeight() + 50;
            focusOnViewForReciever(etFullNameReciever, height2);
            etFullNameReciever.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            focusView = etFullNameReciever;
            return true;
        } else if (mReceiverContact.equalsIgnoreCase("")) {

            etPhoneNumberReciever.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etFullNameReciever.getHeight() + 50;
            focusOnViewForReciever(etFullNameReciever, height2);
            focusView = etPhoneNumberReciever;
            return true;
        } else if (mReceiverContact.length() < 10) {
            etPhoneNumberReciever.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etFullNameReciever.getHeight() + 50;
            focusOnViewForReciever(etFullNameReciever, height2);
            focusView = etPhoneNumberReciever;
            return true;

        } else if (mRecieverAddress.equalsIgnoreCase("")) {

            etAddressReciever.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etFullNameReciever.getHeight() + 50;
            focusOnViewForReciever(etFullNameReciever, height2);

            focusView = etAddressReciever;
            return true;
        } else if (llReceiverDetail2.getVisibility() == View.VISIBLE && etFullNameReciever2.getText().toString().equalsIgnoreCase("")) {


            int height2 = senderDetailLl.getHeight() + etFullNameReciever2.getHeight() + 50;
            focusOnViewForReciever(etFullNameReciever2, height2);
            etFullNameReciever2.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            focusView = etFullNameReciever2;
            return true;
        } else if (llReceiverDetail2.getVisibility() == View.VISIBLE && etPhoneNumberReciever2.getText().toString().equalsIgnoreCase("")) {


            etPhoneNumberReciever2.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etPhoneNumberReciever2.getHeight() + 50;
            focusOnViewForReciever(etPhoneNumberReciever2, height2);
            focusView = etPhoneNumberReciever2;
            return true;
        } else if (llReceiverDetail2.getVisibility() == View.VISIBLE && etPhoneNumberReciever2.getText().toString().length() < 10) {
            etPhoneNumberReciever2.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etPhoneNumberReciever2.getHeight() + 50;
            focusOnViewForReciever(etPhoneNumberReciever2, height2);
            focusView = etPhoneNumberReciever2;
            return true;

        } else if (llReceiverDetail2.getVisibility() == View.VISIBLE && etAddressReciever2.getText().toString().equalsIgnoreCase("")) {


            etAddressReciever2.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etAddressReciever2.getHeight() + 50;
            focusOnViewForReciever(etAddressReciever2, height2);

            focusView = etAddressReciever2;
            return true;
        } else if (llReceiverDetail3.getVisibility() == View.VISIBLE && etFullNameReciever3.getText().toString().equalsIgnoreCase("")) {


            int height2 = senderDetailLl.getHeight() + etFullNameReciever3.getHeight() + 50;
            focusOnViewForReciever(etFullNameReciever3, height2);
            etFullNameReciever3.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            focusView = etFullNameReciever3;
            return true;
        } else if (llReceiverDetail3.getVisibility() == View.VISIBLE && etPhoneNumberReciever3.getText().toString().equalsIgnoreCase("")) {


            etPhoneNumberReciever3.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etPhoneNumberReciever3.getHeight() + 50;
            focusOnViewForReciever(etPhoneNumberReciever3, height2);
            focusView = etPhoneNumberReciever3;
            return true;
        } else if (llReceiverDetail3.getVisibility() == View.VISIBLE && etPhoneNumberReciever3.getText().toString().length() < 10) {
            etPhoneNumberReciever3.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etPhoneNumberReciever3.getHeight() + 50;
            focusOnViewForReciever(etPhoneNumberReciever3, height2);
            focusView = etPhoneNumberReciever3;
            return true;

        } else if (llReceiverDetail3.getVisibility() == View.VISIBLE && etAddressReciever3.getText().toString().equalsIgnoreCase("")) {


            etAddressReciever3.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etAddressReciever3.getHeight() + 50;
            focusOnViewForReciever(etAddressReciever3, height2);

            focusView = etAddressReciever3;
            return true;
        } else if (llReceiverDetail4.getVisibility() == View.VISIBLE && etFullNameReciever4.getText().toString().equalsIgnoreCase("")) {


            int height2 = senderDetailLl.getHeight() + etFullNameReciever4.getHeight() + 50;
            focusOnViewForReciever(etFullNameReciever4, height2);
            etFullNameReciever4.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            focusView = etFullNameReciever4;
            return true;
        } else if (llReceiverDetail4.getVisibility() == View.VISIBLE && etPhoneNumberReciever4.getText().toString().equalsIgnoreCase("")) {


            etPhoneNumberReciever4.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etPhoneNumberReciever4.getHeight() + 50;
            focusOnViewForReciever(etPhoneNumberReciever4, height2);
            focusView = etPhoneNumberReciever4;
            return true;
        } else if (llReceiverDetail4.getVisibility() == View.VISIBLE && etPhoneNumberReciever4.getText().toString().length() < 10) {
            etPhoneNumberReciever4.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etPhoneNumberReciever4.getHeight() + 50;
            focusOnViewForReciever(etPhoneNumberReciever4, height2);
            focusView = etPhoneNumberReciever4;
            return true;

        } else if (llReceiverDetail4.getVisibility() == View.VISIBLE && etAddressReciever4.getText().toString().equalsIgnoreCase("")) {


            etAddressReciever4.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height2 = senderDetailLl.getHeight() + etAddressReciever4.getHeight() + 50;
            focusOnViewForReciever(etAddressReciever4, height2);

            focusView = etAddressReciever4;
            return true;
        } else if (mIsInvoice.equalsIgnoreCase("101") && invoiceAmount.equalsIgnoreCase("")) {
            etInvoiceAmount.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height = senderDetailLl.getHeight() + etFullNameReciever.getHeight() + etInvoiceAmount.getHeight() + 200;
            focusOnViewForReciever(etInvoiceAmount, height);
            focusView = etInvoiceAmount;
            return true;
        } else if (!rbCard.isChecked() && !rbCash.isChecked()) {
            // No payment method selected: dialog, false, no request.
            DialogUtils.showOkDialogWithDismiss(mContext, "Please Select Delivery Payment From");
            return false;
        } else {


            hideSoftKey();
            // The button is disabled for ten seconds while the request runs.
            tvNextBottom.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvNextBottom.setEnabled(true);

                }
            }, 10000);

            JourneyReq journeyReq = new JourneyReq();
            // The vehicle type id sent to the server is the one from the selected rate list.
            String type = rateListModel.getVehicleTypeId();
            journeyReq.setUserId(new SharedPref().getUserId());
            journeyReq.setVehicleTypeId(type);
            journeyReq.setIsInsured(mIsInsured);
            journeyReq.setTypeDeliveryId(rateListModel.getTypeDeliveryId());
            journeyReq.setDropOffsList(dropOffsList);

            final PickupJourney pickupJourney = new PickupJourney();
            pickupJourney.setPickupAddress(mSenderAddress);
            pickupJourney.setPickupLat(locationDao.getPickLatLng().latitude + "");
            pickupJourney.setPickupLon(locationDao.getPickLatLng().longitude + "");
            pickupJourney.setPickupTime(mTime);

            journeyReq.setPickupJourney(pickupJourney);


            // Same max-load check and payment branching as in checkReceiverDetail.
            Call<CommonRes> commonResCall = ApiClient.getClient().create(ApiInterface.class).checkMaxLoadApi(journeyReq);
            commonResCall.enqueue(new Callback<CommonRes>() {
                @Override
                public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                    CommonRes commonRes = response.body();
                    if (commonRes == null) {
                        Log.e("max_load_error", response.code() + "");
                        return;
                    }

                    if (commonRes.getStatus()) {

                        if (howMayDropOffPoint < 2) {

                            if (isPaymentSomeOneElse) {

                                if (isPickupDropOffCheck) {

                                    if (isSendMsg) {

                                        Log.e("Payble_amount", paymentType + "==" + totalAmount + "====" + walletAmount + "====" + isPaymentFromWallet
                                                + "===" + tvTotalAmountPayble.getText().toString() + "===" + mPaymentFromMe);

                                        replyFromReciver();


                                    } else {

                                        DialogUtils.showOkDialogWithDismiss(mContext, "Invalid Mobile Number");
                                    }

                                } else {

                                    DialogUtils.showOkDialogWithDismiss(mContext, "Please Select Delivery Payment From");

                                }


                            } else {
                                try {
                                    mParcels = jsonArray(addParcelArrayList);
                                    mParcelArray = new JSONArray(mParcels.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                etPhoneNumberReciever.getBackground().clearColorFilter();
                                etPhoneNumberSender.getBackground().clearColorFilter();
                                mSenderContact = addZero(mSenderContact);
                                mReceiverContact = addZero(mReceiverContact);

                                Log.e("contact", mSenderContact + "=====" + mReceiverContact);
                                if (walletAmount >= quatationRes.getTotalFare()) {

                                    paymentType = 4;
                                    isPaymentFromWallet = "101";
                                }

                                Log.e("payment_type", paymentType + "==" + mSenderContact + "===" + mReceiverContact);


                                if (paymentType == 2) {
                                    if (walletAmount > 0) {
                                        isPaymentFromWallet = "101";
                                    } else {
                                        isPaymentFromWallet = "100";
                                    }

                                    Log.e("Payble_amount", paymentType + "==" + totalAmount + "====" + walletAmount + "====" + isPaymentFromWallet
                                            + "===" + tvTotalAmountPayble.getText().toString() + "===" + mPaymentFromMe);



                                    if (Double.parseDouble(totalAmount) > 0) {
                                        showPaymentMode();
                                    } else {
                                        paymentType = 4;
                                        createJourneyUsingCash();
                                    }

                                } else {

                                    Log.e("Payble_amount", paymentType + "==" + totalAmount + "====" + walletAmount + "====" + isPaymentFromWallet
                                            + "===" + tvTotalAmountPayble.getText().toString() + "===" + mPaymentFromMe);
                                    createJourneyUsingCash();
                                }

                            }


                        } else {
                            try {
                                mParcels = jsonArray(addParcelArrayList);
                                mParcelArray = new JSONArray(mParcels.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            etPhoneNumberReciever.getBackground().clearColorFilter();
                            etPhoneNumberSender.getBackground().clearColorFilter();
                            mSenderContact = addZero(mSenderContact);
                            mReceiverContact = addZero(mReceiverContact);

                            Log.e("contact", mSenderContact + "=====" + mReceiverContact);
                            if (walletAmount >= quatationRes.getTotalFare()) {

                                paymentType = 4;
                                isPaymentFromWallet = "101";
                            }

                            Log.e("payment_type", paymentType + "==" + mSenderContact + "===" + mReceiverContact);


                            if (paymentType == 2) {
                                if (walletAmount > 0) {
                                    isPaymentFromWallet = "101";
                                } else {
                                    isPaymentFromWallet = "100";
                                }

                                Log.e("Payble_amount", paymentType + "==" + totalAmount + "====" + walletAmount + "====" + isPaymentFromWallet
                                        + "===" + tvTotalAmountPayble.getText().toString() + "===" + mPaymentFromMe);



                                if (Double.parseDouble(totalAmount) > 0) {
                                    showPaymentMode();
                                } else {
                                    paymentType = 4;
                                    createJourneyUsingCash();
                                }

                            } else {

                                Log.e("Payble_amount", paymentType + "==" + totalAmount + "====" + walletAmount + "====" + isPaymentFromWallet
                                        + "===" + tvTotalAmountPayble.getText().toString() + "===" + mPaymentFromMe);
                                createJourneyUsingCash();
                            }


                        }

                    } else {

                        DialogUtils.showOkDialog(MoreDetailActivity.this, commonRes.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Dialog dialog = (Dialog) view.getTag();
                                dialog.dismiss();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<CommonRes> call, Throwable t) {


                    Log.e("max_load_error", "" + t.getMessage());


                }
            });


            Log.e("data", mSenderName + "==" + mSenderAddress + "==" + mSenderContact + "==" + mReceiverContact + "==" + mRecieverAddress);

            return false;
        }

    }


     /**
      * Posts the scroll so it runs after layout, to the given vertical offset.
      */
     private void focusOnViewForReciever(final View view,final int height) {

        view.post(new Runnable() {


            @Override
            public void run() {
                scrollView.scrollTo(0, height);
                Util.showLogE("receiverHeight", height+"==");
            }
        });
    }

    private void replyFromReciver(){
        tvNextBottom.setEnabled(false);
        // createJourney reads LocationDao coordinates at call time.
        createJourney();
        // Re-enable the button after ten seconds to block repeated submissions
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvNextBottom.setEnabled(true);
            }
        },10000);
    }

    // Prefixes a leading zero to ten-digit numbers
    private String addZero(String s) {
        // Example: "8012345678" becomes "08012345678"; an 11-character number is returned
        // unchanged.
        return s.length() == 10 ? "0" + s : s;
    }

    /**
     * Posts the journey on the HttpConnector path with request id 10. The delivery type comes from
     * the quote's first estimated bill, the vehicle id is Const.vehiclePoss + 1, and pickup and
     * drop coordinates are read from LocationDao now.
     */
    private void createJourney() {
        mSenderContact = addZero(mSenderContact);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The array is rebuilt from the JSON text of mParcels. Below KitKat,
                // mParcelArray keeps whatever value it held before, and that value is what gets
                // sent.
                mParcelArray = new JSONArray(mParcels.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mReceiverContact = addZero(mReceiverContact);

        HttpConnector http = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        http.setHttpResponseListener(this);

        http.executeAsyncTask("User/Journey/requestJourneyNew", 10, "post", false,
                HTTPRequest.createJourneyNew(quatationRes.getEstimatedBillList().get(0).getTypeDeliveryId(), this.dropOffsList, new SharedPref().getUserId(), Const.estimateTime + "", mTime, Const.distance + "", (Const.vehiclePoss + 1) + "", mDescription,
                        mSenderAddress, mDestination, LocationDao.getInstance().PickLatLng.latitude + "", LocationDao.getInstance().PickLatLng.longitude + "", LocationDao.getInstance().getDropLatLng().latitude + "", LocationDao.getInstance().getDropLatLng().longitude + "",
                        mIsInsured, mReceiverJalledex, mSenderName, mSenderContact, mReceiverName, mReceiverContact, mPaymentFromMe, mPickupFromMe, mParcelEstimatedValue, mParcelArray, mSenderJalleDex, mRecieverAddress, mSenderAddress,
                        mIsInvoice, invoiceAmount + "", paymentType + "", isPaymentFromWallet, discountName), null, 1, true);
    }

    /**
     * Sets the window's soft-input mode to always hidden.
     */
    private void hideSoftKey() {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first. After a booked journey, the map markers and LocationDao
        // are cleared and the task restarts at the landing page; otherwise the screen finishes.
        super.onBackPressed();
        Const.isFromMoreDetail=true;
        if (journeyDialog != null) {
            journeyDialog.dismiss();
            Intent intent = new Intent(getApplicationContext(), LandingPageActivity.class);
            MapActivity.pickUpMarker.remove();
            if (MapActivity.dropOffMarker != null)
                MapActivity.dropOffMarker.remove();
            if (MapActivity.dropOffMarker2 != null)
                MapActivity.dropOffMarker2.remove();
            if (MapActivity.dropOffMarker3 != null)
                MapActivity.dropOffMarker3.remove();
            if (MapActivity.dropOffMarker4 != null)
                MapActivity.dropOffMarker4.remove();
            LocationDao.instance = null;
            Const.isFromMoreDetail=true;
            new SharedPref().setValueFromMoreDetail(true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else
            finish();
    }

    @Override
    public void vehicleListener(int pos) {
        // Vehicle dialog pick: stores the vehicle id itself in Const.vehiclePoss, and the max load
        // as the weight limit and the label text.
        mVehicleDialog.dismiss();
        mVehicleTypeId = Integer.parseInt(vehicleList.get(pos).getVehicleId());
        Const.vehiclePoss = mVehicleTypeId ;
        Const.vehicleMaxWeight = Integer.parseInt(vehicleList.get(pos).getMaxLoad());
        tvMaxLoad.setText(vehicleList.get(pos).getMaxLoad());
    }

    void callNearestDriverApi(){
        // Sends the saved pickup coordinates as lat and lon; a failure only logs, leaving
        // nearDriverList unchanged.
        HashMap<String , String > map = new HashMap();
        map.put("lat",String.valueOf(new SharedPref().getPickupLat()));
        map.put("lon",String.valueOf(new SharedPref().getPickupLon()));

        ApiClient.getClient().create(ApiInterface.class).getNearDrivers(map).enqueue(new Callback<NearDriversAllRes>() {
            @Override
            public void onResponse(Call<NearDriversAllRes> call, Response<NearDriversAllRes> response) {
                NearDriversAllRes res = response.body();
                if(res != null && res.getStatus()){
                    nearDriverList = res.getNearDriverRes();
                }

            }

            @Override
            public void onFailure(Call<NearDriversAllRes> call, Throwable t) {
                Log.e("neardriverRes","" + t.getMessage());
            }
        });
    }

    private void getAvailableVehicle() {
        // Keeps entries that have drivers and whose max load is at least Const.totalValue.
        // Example: with 30 kg chosen, an entry of max load 20 is skipped and one of 100 kept.
        // nearDriverList must already be loaded.
        availableDrivers = new HashMap<>();
        for (int i = 0; i < nearDriverList.size(); i++) {
            if (nearDriverList.get(i).getDrivers().size() > 0) {
                String vehicle = (i+1)+"";
                int maxload = Integer.parseInt(nearDriverList.get(i).getMaxLoad());
                if(Const.totalValue<=maxload)
                availableDrivers.put(vehicle, nearDriverList.get(i));
            }
        }
        if (availableDrivers.size() > 0) {
            setVehicle();
        } else {
            DialogUtils.showOkDialog(mContext, getResources().getString(R.string.overloadMsg), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Dialog) v.getTag()).dismiss();
                }
            });
        }
    }

    private void setVehicle() {
        // Builds one VehicleModel per available entry with an icon for type ids 1 to 6; other ids
        // get 0. HashMap key order is unspecified, so the dialog order need not follow
        // nearDriverList.
        vehicleList = new ArrayList<>();
        for (String s:availableDrivers.keySet()){
            int icon = 0;
            int type = Integer.parseInt(availableDrivers.get(s).getVehicleTypeId());
            switch (type){
            case 1:
                icon = R.drawable.ic_cycle;
                break;

                case 2:
                    icon = R.drawable.ic_scooter;
                    break;
                case 3:
                    icon = R.drawable.ic_auto;
                    break;
                case 4:
                    icon = R.drawable.ic_car;
                    break;
                case 5:
                    icon = R.drawable.ic_truck;
                    break;
                case 6:
                    icon = R.drawable.ic_roller;
                    break;

            }
            vehicleList.add(new VehicleModel(icon,availableDrivers.get(s).getVehicleType(),availableDrivers.get(s).getVehicleTypeId(),availableDrivers.get(s).getMaxLoad()));
        }
        if(vehicleList.size()>0)
            setVehicleDialog(vehicleList);
        else
            DialogUtils.showOkDialog(this, "No vehicles available try again latter.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Dialog) v.getTag()).dismiss();
                    finish();
                }
            });
    }

    private void setVehicleDialog(ArrayList<VehicleModel> vehicleList) {
        // The adapter reports the pick to vehicleListener, which closes this dialog.
        mVehicleDialog = new Dialog(mContext);
        mVehicleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mVehicleDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mVehicleDialog.setCanceledOnTouchOutside(false);
        mVehicleDialog.setContentView(R.layout.popup_vehicle_dilaog);

        ImageView close = (ImageView) mVehicleDialog.findViewById(R.id.iv_close_vehicle);
        TextView tvError = (TextView)mVehicleDialog.findViewById(R.id.tv_error);
        rvVehicle = (RecyclerView) mVehicleDialog.findViewById(R.id.rv_vehicle);

        rvVehicle.setLayoutManager(new LinearLayoutManager(this));

        VehicleAdapter adapter = new VehicleAdapter(this,vehicleList,this);

        rvVehicle.setAdapter(adapter);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVehicleDialog.dismiss();
            }
        });

        mVehicleDialog.show();
    }

    void getInitData(){
        // Reads the rate list and quote passed in the intent and the saved wallet balance, which
        // must parse as a number.
        sharedPref = new SharedPref();
        rateListModel =(RateList)getIntent().getSerializableExtra("rate_list");
        quatationRes = (QuatationRes) getIntent().getSerializableExtra("quatationRes");
        nightChargeMsg = getIntent().getStringExtra("nightChargeMsg");
        walletAmount = Double.parseDouble(new SharedPref().getWalletAmount());
    }

    @Override
    public void addMoreDetailClick(String parcelName, String parcelQty, String parcelWeight, int position) {
        // Shows the parcel summary for receiver 1 to 4; other positions are ignored.
        switch (position) {

            case 1:
                setAddMoreDetailView1(1, parcelName, parcelQty, parcelWeight);
                break;
            case 2:
                setAddMoreDetailView2(1, parcelName, parcelQty, parcelWeight);
                break;
            case 3:
                setAddMoreDetailView3(1, parcelName, parcelQty, parcelWeight);
                break;
            case 4:
                setAddMoreDetailView4(1, parcelName, parcelQty, parcelWeight);
                break;
            default:
                break;
        }
    }

    void setAddMoreDetailView1(int visible, String name, String quantity, String weight) {
        // 0 shows the add prompt and hides the summary; 1 shows the summary with the given values.
        switch (visible) {
            case 0:
                tvAddMoreDetail1.setVisibility(View.VISIBLE);
                llParcelPickup1.setVisibility(View.GONE);
                break;
            case 1:
                tvAddMoreDetail1.setVisibility(View.GONE);
                llParcelPickup1.setVisibility(View.VISIBLE);
                tvParcelName1.setText(name);
                tvParcelQuantity1.setText(quantity);
                tvParcelWeight1.setText(weight);
                break;
            default:
                break;
        }
    }

    void setAddMoreDetailView2(int visible, String name, String quantity, String weight) {
        switch (visible) {
            case 0:
                tvAddMoreDetail2.setVisibility(View.VISIBLE);
                llParcelPickup2.setVisibility(View.GONE);
                break;
            case 1:
                tvAddMoreDetail2.setVisibility(View.GONE);
                llParcelPickup2.setVisibility(View.VISIBLE);
                tvParcelName2.setText(name);
                tvParcelQuantity2.setText(quantity);
                tvParcelWeight2.setText(weight);
                break;
            default:
                break;
        }
    }

    void setAddMoreDetailView3(int visible, String name, String quantity, String weight) {
        switch (visible) {
            case 0:
                tvAddMoreDetail3.setVisibility(View.VISIBLE);
                llParcelPickup3.setVisibility(View.GONE);
                break;
            case 1:
                tvAddMoreDetail3.setVisibility(View.GONE);
                llParcelPickup3.setVisibility(View.VISIBLE);
                tvParcelName3.setText(name);
                tvParcelQuantity3.setText(quantity);
                tvParcelWeight3.setText(weight);
                break;
            default:
                break;
        }
    }

    void setAddMoreDetailView4(int visible, String name, String quantity, String weight) {
        switch (visible) {
            case 0:
                tvAddMoreDetail4.setVisibility(View.VISIBLE);
                llParcelPickup4.setVisibility(View.GONE);
                break;
            case 1:
                tvAddMoreDetail4.setVisibility(View.GONE);
                llParcelPickup4.setVisibility(View.VISIBLE);
                tvParcelName4.setText(name);
                tvParcelQuantity4.setText(quantity);
                tvParcelWeight4.setText(weight);
                break;
            default:
                break;
        }
    }

    void initAddMoreDetail() {
        // Resets all four receivers to the add prompt.
        setAddMoreDetailView1(0, "", "", "");
        setAddMoreDetailView2(0, "", "", "");
        setAddMoreDetailView3(0, "", "", "");
        setAddMoreDetailView4(0, "", "", "");
    }

    @OnClick({R.id.tv_update_parcel_1, R.id.tv_update_parcel_2, R.id.iv_contact_receiver_2, R.id.tv_update_parcel_3, R.id.iv_contact_receiver_3, R.id.tv_update_parcel_4, R.id.iv_contact_receiver_4, R.id.tv_add_more_detail_1, R.id.tv_add_more_detail_2, R.id.tv_add_more_detail_3, R.id.tv_add_more_detail_4, R.id.iv_add_parcel_detail_1, R.id.iv_add_parcel_detail_2, R.id.iv_add_parcel_detail_3, R.id.iv_add_parcel_detail_4, R.id.rl_add_promocode,R.id.tv_remove})
    public void onViewClicked(View view) {
        // Click handler bound by ButterKnife for the contact icons of receivers 2 to 4, the parcel
        // detail actions of receivers 1 to 4 and the promo controls.
        switch (view.getId()) {

            case R.id.tv_add_more_detail_1:
                DialogUtils.showAddParcelDetailDialog(this, 1);
                break;
            case R.id.tv_add_more_detail_2:
                DialogUtils.showAddParcelDetailDialog(this, 2);
                break;
            case R.id.tv_add_more_detail_3:
                DialogUtils.showAddParcelDetailDialog(this, 3);
                break;
            case R.id.tv_add_more_detail_4:
                DialogUtils.showAddParcelDetailDialog(this, 4);
                break;
            case R.id.iv_add_parcel_detail_1:
                DialogUtils.showAddParcelDetailDialogNew(this, 1,parcelPopupDataList);
                break;
            case R.id.iv_add_parcel_detail_2:
                DialogUtils.showAddParcelDetailDialogNew(this, 2,parcelPopupDataList);
                break;
            case R.id.iv_add_parcel_detail_3:
                DialogUtils.showAddParcelDetailDialogNew(this, 3,parcelPopupDataList);
                break;
            case R.id.iv_add_parcel_detail_4:
                DialogUtils.showAddParcelDetailDialogNew(this, 4,parcelPopupDataList);
                break;

            case R.id.tv_update_parcel_1:
                DialogUtils.showUpdateParcelDetailDialog(this, tvParcelName1.getText().toString(), tvParcelQuantity1.getText().toString(), tvParcelWeight1.getText().toString(), 1);
                break;
            case R.id.tv_update_parcel_2:
                DialogUtils.showUpdateParcelDetailDialog(this, tvParcelName2.getText().toString(), tvParcelQuantity2.getText().toString(), tvParcelWeight2.getText().toString(), 2);
                break;
            case R.id.tv_update_parcel_3:
                DialogUtils.showUpdateParcelDetailDialog(this, tvParcelName3.getText().toString(), tvParcelQuantity3.getText().toString(), tvParcelWeight3.getText().toString(), 3);
                break;
            case R.id.tv_update_parcel_4:
                DialogUtils.showUpdateParcelDetailDialog(this, tvParcelName4.getText().toString(), tvParcelQuantity4.getText().toString(), tvParcelWeight4.getText().toString(), 4);
                break;
            case R.id.iv_contact_receiver_2:
                setEditTextMaxLength(etPhoneNumberReciever2,15);
                pickAContactNumber(PICK_CONTACT2);
                break;
            case R.id.iv_contact_receiver_3:
                setEditTextMaxLength(etPhoneNumberReciever3,15);
                pickAContactNumber(PICK_CONTACT3);
                break;
            case R.id.iv_contact_receiver_4:
                setEditTextMaxLength(etPhoneNumberReciever4,15);
                pickAContactNumber(PICK_CONTACT4);
                break;
            case R.id.tv_remove:
                // Removes the promo and recalculates with no discount.
                isShowDiscountView(false,"",0);
                break;
            case R.id.rl_add_promocode:
                // the code is typed in the app's text-entry dialog, then applied to the quote
                EditText etPromoCode = com.jalledex.customer.marketPlace.eat.Utility.DialogUtils.showQuantityupdateDialog(this, 0, v -> {
                    Dialog promoDialog = (Dialog) v.getTag();
                    promoDialog.dismiss();
                    applyPromoCode(((EditText) promoDialog.findViewById(R.id.message_tv)).getText().toString().trim());
                });
                etPromoCode.setText("");
                ((TextView) ((Dialog) etPromoCode.getTag()).findViewById(R.id.title_tv)).setText("Promocode");
                break;

        }
    }

    void manageReceivers() {
        // For each drop point, shows the matching receiver block with its address and the saved
        // receiver name and phone, and adds five empty parcel rows with invoice flag "100".
        parcelPopupDataList = new ArrayList<>();

        for (int i = 0; i < receiverDropPointList.size(); i++) {
            switch (i) {
                case 0:
                    llReceiverDetail1.setVisibility(View.VISIBLE);
                    etAddressReciever.setText(receiverDropPointList.get(0).getAddress());
                    etPhoneNumberReciever.setText(sharedPref.getDrop1UserContact());
                    etFullNameReciever.setText(sharedPref.getDrop1UserName());
                    parcelList = new ArrayList<>();
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelPopupDataList.add(new ParcelDataList(parcelList, "100", ""));
                    break;
                case 1:
                    llReceiverDetail2.setVisibility(View.VISIBLE);
                    etAddressReciever2.setText(receiverDropPointList.get(1).getAddress());
                    etPhoneNumberReciever2.setText(sharedPref.getDrop2UserContact());
                    etFullNameReciever2.setText(sharedPref.getDrop2UserName());
                    parcelList = new ArrayList<>();
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelPopupDataList.add(new ParcelDataList(parcelList, "100", ""));
                    break;
                case 2:
                    llReceiverDetail3.setVisibility(View.VISIBLE);
                    etAddressReciever3.setText(receiverDropPointList.get(2).getAddress());
                    etPhoneNumberReciever3.setText(sharedPref.getDrop3UserContact());
                    etFullNameReciever3.setText(sharedPref.getDrop3UserName());
                    parcelList = new ArrayList<>();
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelPopupDataList.add(new ParcelDataList(parcelList, "100", ""));
                    break;
                case 3:
                    llReceiverDetail4.setVisibility(View.VISIBLE);
                    etAddressReciever4.setText(receiverDropPointList.get(3).getAddress());
                    etPhoneNumberReciever4.setText(sharedPref.getDrop4UserContact());
                    etFullNameReciever4.setText(sharedPref.getDrop4UserName());
                    parcelList = new ArrayList<>();
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelPopupDataList.add(new ParcelDataList(parcelList, "100", ""));
                    break;
            }

        }

    }


    void callQuotationApi() {
        // Builds the quote request from the selected rate list, the pickup point, the insurance
        // choice and every receiver drop point in list order, on the Retrofit path.
        Dialog dialog = DialogUtils.createProgressDialog(this, 0);

        QuatationReq quatationReq = new QuatationReq();
        quatationReq.setVehicleTypeId(rateListModel.getVehicleTypeId());
        if (locationDao.getPickLatLng() != null) {
            quatationReq.setPickupLat(locationDao.getPickLatLng().latitude + "");
            quatationReq.setPickupLon(locationDao.getPickLatLng().longitude + "");
        }
        quatationReq.setIsInsured(mIsInsured);
        quatationReq.setParcelEstimatedValue(mParcelEstimatedValue);
        quatationReq.setUserId(new SharedPref().getUserId());
        quatationReq.setTypeDeliveryId(rateListModel.getTypeDeliveryId());
        ArrayList<DropOffAddress> dropOffAddressList = new ArrayList<>();

        for (int i = 0; i < receiverDropPointList.size(); i++) {
            DropOffAddress dropOffAddress = new DropOffAddress();
            dropOffAddress.setDropOffLat(receiverDropPointList.get(i).getLat() + "");
            dropOffAddress.setDropOffLon(receiverDropPointList.get(i).getLon() + "");
            dropOffAddressList.add(dropOffAddress);
        }
        quatationReq.setDropOffAddressList(dropOffAddressList);

        Call<QuatationAllRes> call = ApiClient.getClient().create(ApiInterface.class).getQuationRes(quatationReq);
        call.enqueue(new Callback<QuatationAllRes>() {
            @Override
            public void onResponse(Call<QuatationAllRes> call, Response<QuatationAllRes> response) {
                dialog.dismiss();
                // An unsuccessful HTTP status or a false status keeps the previous quote.
                if (response.isSuccessful()) {
                    QuatationAllRes quatationAllRes = response.body();
                    if (quatationAllRes.getStatus()) {
                        quatationRes = new QuatationRes();

                        // setWalletData runs with the new quote right away; totalAmount is then
                        // set to the full fare below and keeps that value until the next
                        // setWalletData call.
                        quatationRes = quatationAllRes.getQuatationRes();
                        setWalletData();
                        copyParcelArraylist = addParcelArrayList;
                        Const.distanceFare = quatationAllRes.getQuatationRes().getDistanceFare();
                        Const.distance = Double.parseDouble(quatationAllRes.getQuatationRes().getDistance().replace("km", ""));
                        Const.baseFare = quatationAllRes.getQuatationRes().getBaseFare();
                        Const.insurance = quatationAllRes.getQuatationRes().getInsuranceCost();
                        mTotalFare = quatationAllRes.getQuatationRes().getTotalFare();
                        mExtraPay = quatationAllRes.getQuatationRes().getExtraPay();
                        nightCharge = String.valueOf(quatationAllRes.getQuatationRes().getNightCharge());
                        isCalled = true;
                        titleToolbarTv.setText("Estimate:₦" + (quatationRes.getBaseFare() + quatationRes.getDistanceFare()));
                        totalAmount = mTotalFare + "";
                    }
                }

            }

            @Override
            public void onFailure(Call<QuatationAllRes> call, Throwable t) {
                dialog.dismiss();
                Log.e("quatation_error", "" + t.getMessage());
            }
        });
    }

    void setDataToEstimatePopup() {

        // Shows the estimate from the current quote, totalAmount, night charge, delivery type and
        // promo.
        DialogUtils.quoteDetailsDialog(this, Double.parseDouble(totalAmount), quatationRes.getDistance(), quatationRes.getEstiamtedTime(), nightCharge, rateListModel.getDeliveryTypeName(), discountName, discountAmount);

    }

    void setWalletData() {
        // Recomputes the payable amount and the payment rows. Example: fare 5000, discount 500,
        // wallet 2000, cash: 4500 first; the wallet falls short, so the difference row shows 3000
        // and totalAmount becomes 5000 - 2000 - 500 = 2500. With wallet 6000 the type becomes 4
        // and 4500 is shown. Type 0 keeps the first total.
        totalAmount = (quatationRes.getTotalFare() - discountAmount) + "";
        tvTotalAmountPayble.setText("₦" + totalAmount);
        tvEstimateBal.setText("₦" + (quatationRes.getBaseFare() + quatationRes.getDistanceFare()));
        tvSurgeCharge.setText("₦" + (quatationRes.getNightCharge()));
        rlSurgeView.setVisibility(View.GONE);
        // A positive night charge is labelled as surge; a negative one as a discount, with a
        // one-time message dialog when a message was passed in.
        if (quatationRes.getNightCharge() != 0) {
            rlSurgeView.setVisibility(View.VISIBLE);
            if (quatationRes.getNightCharge() > 0) {
                tvSurgeName.setText(getString(R.string.surge_charges));
            } else {
                tvSurgeName.setText(getString(R.string.discount));
                if (!isShowNightChargeOneTime && !TextUtils.isEmpty(nightChargeMsg)) {
                    isShowNightChargeOneTime = true;
                    DialogUtils.showSurgeChargeDiscountDialog(this, nightChargeMsg);
                }
            }

        }
        tvWalletBalance.setText("₦" + walletAmount);
        rlDiffPayble.setVisibility(View.GONE);
        rlWalletBalance.setVisibility(View.GONE);

        llPaymentOption.setVisibility(View.VISIBLE);
        if (walletAmount >= quatationRes.getTotalFare()) {
            llPaymentOption.setVisibility(View.GONE);
            llPaymentMethod.setVisibility(View.GONE);
            paymentType = 4;
            totalAmount = (quatationRes.getTotalFare() - discountAmount) + "";
            if (Double.parseDouble(totalAmount) > 0) {
                tvTotalAmountPayble.setText("₦" + totalAmount);
            } else {
                tvTotalAmountPayble.setText("₦0");
            }
        } else if (paymentType == 4) {
            // the fare has grown past the wallet (insurance chosen): cash or card again
            paymentType = 1;
            llPaymentMethod.setVisibility(View.VISIBLE);
        }
        if (paymentType == 2 || paymentType == 1) {
            // For cash and card this holds for any non-negative balance, including 0, so the
            // wallet flag becomes "101". A payable of 0 or less is shown as 0 and hides the method
            // row.
            if (walletAmount >= 0.0) {
                isPaymentFromWallet = "101";
                rlDiffPayble.setVisibility(View.VISIBLE);
                tvDifferenceToPayBal.setText("₦" + (quatationRes.getTotalFare() - walletAmount));
                totalAmount = (quatationRes.getTotalFare() - walletAmount - discountAmount) + "";
                if (Double.parseDouble(totalAmount) > 0) {
                    tvTotalAmountPayble.setText("₦" + totalAmount);
                } else {
                    totalAmount = "0";
                    tvTotalAmountPayble.setText("₦0");
                    llPaymentMethod.setVisibility(View.GONE);
                }
            }
        }
        if (paymentType == 2 || paymentType == 1) {
            rlWalletBalance.setVisibility(View.VISIBLE);

        }
    }

    private void createJourneyByCard() {
        // Block repeated taps while the request is running
        tvNextBottom.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvNextBottom.setEnabled(true);
            }
        }, 10000);

        // Card booking on request id 10: contacts go through Util.appendZero, coordinates are the
        // onCreate copies, and the payment response and transaction id are included.
        mReceiverContact = Util.appendZero(mReceiverContact);
        mSenderContact = Util.appendZero(mSenderContact);
        HttpConnector connector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        connector.setHttpResponseListener(this);
        connector.executeAsyncTask("User/Journey/requestJourneyNew", 10, "post", false, HTTPRequest.createJourneyWithCardNew(quatationRes.getEstimatedBillList().get(0).getTypeDeliveryId(), dropOffsList, discountName, new SharedPref().getUserId(), "" + Const.estimateTime, mTime, "" + Const.distance, "" + (Const.vehiclePoss + 1), mDescription, mSenderAddress,
                mDestination, "" + pickupLat, "" + pickUpLon, "" + dropUpLat, "" + dropUpLon, mIsInsured, mReceiverJalledex, mSenderName, mSenderContact,
                mReceiverName, mReceiverContact, mPaymentFromMe, mPickupFromMe, mParcelEstimatedValue, mParcelArray, mSenderJalleDex, mRecieverAddress, mSenderAddress, mIsInvoice, "" + invoiceAmount, "" + paymentType, response, transactionId, isPaymentFromWallet), null, 1, true);
    }

    void setDropOff() {
        // Builds one DropOff per visible receiver block from drop point i, the form fields, and
        // entry i's invoice data and link. Only parcel rows with a positive quantity are copied:
        // quantities "", "2" and "0" keep only the "2" row. A non-numeric quantity makes parseInt
        // throw.
        dropOffsList = new ArrayList<>();
        if (llReceiverDetail1.getVisibility() == View.VISIBLE) {
            DropOff dropOff = new DropOff();
            dropOff.setDropOffAddress(receiverDropPointList.get(0).getAddress());
            dropOff.setDropOffLat(receiverDropPointList.get(0).getLat() + "");
            dropOff.setDropOffLon(receiverDropPointList.get(0).getLon() + "");
            dropOff.setReceiverName(etFullNameReciever.getText().toString());
            dropOff.setReceiverContact(etPhoneNumberReciever.getText().toString());
            dropOff.setReceiverAddress(etAddressReciever.getText().toString());
            dropOff.setIsInvoice(parcelPopupDataList.get(0).getIsInvoice());
            dropOff.setInvoiceAmount(parcelPopupDataList.get(0).getAmount());
            dropOff.setDynamicLink(deepLink1);
            ArrayList<ParcelAddMore> parcelAddMoreArrayList = parcelPopupDataList.get(0).getParcelPopupList();
            ArrayList<ParcelAddMore> parcelDataLists = new ArrayList<>();
            for (int i = 0; i < parcelAddMoreArrayList.size(); i++) {
                if (!parcelAddMoreArrayList.get(i).getQuantity().equalsIgnoreCase("") && Integer.parseInt(parcelAddMoreArrayList.get(i).getQuantity()) > 0) {
                    isHaveParcel_1 = true;
                    ParcelAddMore parcelDataList=new ParcelAddMore();
                    parcelDataList.setQuantity(parcelAddMoreArrayList.get(i).getQuantity());
                    parcelDataList.setItems(parcelAddMoreArrayList.get(i).getItems());
                    parcelDataList.setParcel(parcelAddMoreArrayList.get(i).getParcel());
                    parcelDataList.setParcelId(parcelAddMoreArrayList.get(i).getParcelId());
                    parcelDataList.setUnit(parcelAddMoreArrayList.get(i).getUnit());
                    parcelDataList.setWeight(parcelAddMoreArrayList.get(i).getWeight());
                    parcelDataList.setParcelImage(parcelAddMoreArrayList.get(i).getParcelImage());
                    parcelDataLists.add(parcelDataList);
                }
            }
            // isHaveParcel_1 records whether receiver 1 has any parcel.
            if (parcelDataLists.size() == 0) {
                isHaveParcel_1 = false;
            }
            dropOff.setParcelAddMoresList(parcelDataLists);
            dropOffsList.add(dropOff);
        }
        if (llReceiverDetail2.getVisibility() == View.VISIBLE) {
            DropOff dropOff = new DropOff();
            dropOff.setDropOffAddress(receiverDropPointList.get(1).getAddress());
            dropOff.setDropOffLat(receiverDropPointList.get(1).getLat() + "");
            dropOff.setDropOffLon(receiverDropPointList.get(1).getLon() + "");
            dropOff.setReceiverName(etFullNameReciever2.getText().toString());
            dropOff.setReceiverContact(etPhoneNumberReciever2.getText().toString());
            dropOff.setReceiverAddress(etAddressReciever2.getText().toString());
            dropOff.setIsInvoice(parcelPopupDataList.get(1).getIsInvoice());
            dropOff.setInvoiceAmount(parcelPopupDataList.get(1).getAmount());
            dropOff.setDynamicLink(deepLink2);
            ArrayList<ParcelAddMore> parcelAddMoreArrayList = parcelPopupDataList.get(1).getParcelPopupList();
            ArrayList<ParcelAddMore> parcelDataLists = new ArrayList<>();
            for (int i = 0; i < parcelAddMoreArrayList.size(); i++) {
                if (!parcelAddMoreArrayList.get(i).getQuantity().equalsIgnoreCase("") && Integer.parseInt(parcelAddMoreArrayList.get(i).getQuantity()) > 0) {
                    ParcelAddMore parcelDataList=new ParcelAddMore();
                    parcelDataList.setQuantity(parcelAddMoreArrayList.get(i).getQuantity());
                    parcelDataList.setItems(parcelAddMoreArrayList.get(i).getItems());
                    parcelDataList.setParcel(parcelAddMoreArrayList.get(i).getParcel());
                    parcelDataList.setParcelId(parcelAddMoreArrayList.get(i).getParcelId());
                    parcelDataList.setUnit(parcelAddMoreArrayList.get(i).getUnit());
                    parcelDataList.setWeight(parcelAddMoreArrayList.get(i).getWeight());
                    parcelDataList.setParcelImage(parcelAddMoreArrayList.get(i).getParcelImage());
                    parcelDataLists.add(parcelDataList);
                }
            }
            dropOff.setParcelAddMoresList(parcelDataLists);
            dropOffsList.add(dropOff);
        }
        if (llReceiverDetail3.getVisibility() == View.VISIBLE) {
            DropOff dropOff = new DropOff();
            dropOff.setDropOffAddress(receiverDropPointList.get(2).getAddress());
            dropOff.setDropOffLat(receiverDropPointList.get(2).getLat() + "");
            dropOff.setDropOffLon(receiverDropPointList.get(2).getLon() + "");
            dropOff.setReceiverName(etFullNameReciever3.getText().toString());
            dropOff.setReceiverContact(etPhoneNumberReciever3.getText().toString());
            dropOff.setReceiverAddress(etAddressReciever3.getText().toString());
            dropOff.setIsInvoice(parcelPopupDataList.get(2).getIsInvoice());
            dropOff.setInvoiceAmount(parcelPopupDataList.get(2).getAmount());
            dropOff.setDynamicLink(deepLink3);
            ArrayList<ParcelAddMore> parcelAddMoreArrayList = parcelPopupDataList.get(2).getParcelPopupList();
            ArrayList<ParcelAddMore> parcelDataLists = new ArrayList<>();
            for (int i = 0; i < parcelAddMoreArrayList.size(); i++) {
                if (!parcelAddMoreArrayList.get(i).getQuantity().equalsIgnoreCase("") && Integer.parseInt(parcelAddMoreArrayList.get(i).getQuantity()) > 0) {
                    ParcelAddMore parcelDataList=new ParcelAddMore();
                    parcelDataList.setQuantity(parcelAddMoreArrayList.get(i).getQuantity());
                    parcelDataList.setItems(parcelAddMoreArrayList.get(i).getItems());
                    parcelDataList.setParcel(parcelAddMoreArrayList.get(i).getParcel());
                    parcelDataList.setParcelId(parcelAddMoreArrayList.get(i).getParcelId());
                    parcelDataList.setUnit(parcelAddMoreArrayList.get(i).getUnit());
                    parcelDataList.setWeight(parcelAddMoreArrayList.get(i).getWeight());
                    parcelDataList.setParcelImage(parcelAddMoreArrayList.get(i).getParcelImage());
                    parcelDataLists.add(parcelDataList);
                }
            }
            dropOff.setParcelAddMoresList(parcelDataLists);
            dropOffsList.add(dropOff);
        }
        if (llReceiverDetail4.getVisibility() == View.VISIBLE) {
            DropOff dropOff = new DropOff();
            dropOff.setDropOffAddress(receiverDropPointList.get(3).getAddress());
            dropOff.setDropOffLat(receiverDropPointList.get(3).getLat() + "");
            dropOff.setDropOffLon(receiverDropPointList.get(3).getLon() + "");
            dropOff.setReceiverName(etFullNameReciever4.getText().toString());
            dropOff.setReceiverContact(etPhoneNumberReciever4.getText().toString());
            dropOff.setReceiverAddress(etAddressReciever4.getText().toString());
            dropOff.setIsInvoice(parcelPopupDataList.get(3).getIsInvoice());
            dropOff.setInvoiceAmount(parcelPopupDataList.get(3).getAmount());
            dropOff.setDynamicLink(deepLink4);
            ArrayList<ParcelAddMore> parcelAddMoreArrayList = parcelPopupDataList.get(3).getParcelPopupList();
            ArrayList<ParcelAddMore> parcelDataLists = new ArrayList<>();
            for (int i = 0; i < parcelAddMoreArrayList.size(); i++) {
                if (!parcelAddMoreArrayList.get(i).getQuantity().equalsIgnoreCase("") && Integer.parseInt(parcelAddMoreArrayList.get(i).getQuantity()) > 0) {
                    ParcelAddMore parcelDataList=new ParcelAddMore();
                    parcelDataList.setQuantity(parcelAddMoreArrayList.get(i).getQuantity());
                    parcelDataList.setItems(parcelAddMoreArrayList.get(i).getItems());
                    parcelDataList.setParcel(parcelAddMoreArrayList.get(i).getParcel());
                    parcelDataList.setParcelId(parcelAddMoreArrayList.get(i).getParcelId());
                    parcelDataList.setUnit(parcelAddMoreArrayList.get(i).getUnit());
                    parcelDataList.setWeight(parcelAddMoreArrayList.get(i).getWeight());
                    parcelDataList.setParcelImage(parcelAddMoreArrayList.get(i).getParcelImage());
                    parcelDataLists.add(parcelDataList);
                }
            }
            dropOff.setParcelAddMoresList(parcelDataLists);
            dropOffsList.add(dropOff);
        }
    }

    @Override
    public void parcelSubmitClick(int mRecieverWhich, ArrayList<ParcelDataList> parcelPopupDataList) {
        // Replaces the whole parcel data list from the dialog; only receiver 1's icon changes,
        // whichever receiver was edited.
        this.parcelPopupDataList = parcelPopupDataList;
        ivAddParcelDetail1.setImageResource(R.drawable.ic_menu_with_circle);
    }


    /**
     * Requests a short dynamic link carrying the contact, with the contact as preview title. The
     * result arrives asynchronously and is stored for the given receiver; a failure only logs and
     * keeps any earlier link. As this runs on each change past nine characters, the last request
     * to complete wins.
     */
    public void createDynamicLink_Basic(String contact, int fromWhichReceiver) {
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://links.parcelapp.example/?contact=" + contact))
                .setDomainUriPrefix("https://links.parcelapp.example/dlink")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder()
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                                .build())
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(contact)
                                .build())
                .buildShortDynamicLink()
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();
                            Uri flowchartLink = task.getResult().getPreviewLink();
                            String finalDynamicLink = shortLink.toString();
                            switch (fromWhichReceiver) {
                                case 1:
                                    deepLink1 = finalDynamicLink;
                                    break;
                                case 2:
                                    deepLink2 = finalDynamicLink;
                                    break;
                                case 3:
                                    deepLink3 = finalDynamicLink;
                                    break;
                                case 4:
                                    deepLink4 = finalDynamicLink;
                                    break;
                            }
                            Log.e("deeplink", finalDynamicLink + "==");

                        } else {
                            // Error
                            Log.e("deeplink", "error");
                        }
                    }
                });
    }

    /**
     * From the tenth character on, each change of a receiver phone requests a new link for that
     * receiver.
     */
    public void etTextChange() {
        etPhoneNumberReciever.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 9) {
                    Log.e("contact_1", s.toString());
                    createDynamicLink_Basic(s.toString(), 1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPhoneNumberReciever2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 9) {
                    Log.e("contact_1", s.toString());
                    createDynamicLink_Basic(s.toString(), 2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPhoneNumberReciever3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 9) {
                    Log.e("contact_1", s.toString());
                    createDynamicLink_Basic(s.toString(), 3);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPhoneNumberReciever4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 9) {
                    Log.e("contact_1", s.toString());
                    createDynamicLink_Basic(s.toString(), 4);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void showHide() {
        // User id "0" is treated as a guest and prompted to log in; any other user gets a wallet
        // refresh.
        if (sharedPref.getUserId().equalsIgnoreCase("0")) {
            DialogUtils.showLoginDialog(this, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MoreDetailActivity.this, LoginActivity.class);
                    intent.putExtra("isFromGuest", true);
                    startActivity(intent);
                    ((Dialog) v.getTag()).dismiss();
                }
            });
        } else {
            getWalletAmount();
        }
    }

    void isShowDiscountView(boolean isApplied, String discountName, int discountAmount) {
        // Applies or clears the promo in the views and fields, then recomputes. When clearing, the
        // callers pass 0 as the amount.
        if (isApplied) {
            llPromoDiscount.setVisibility(View.VISIBLE);
            rlShowPromocode.setVisibility(View.VISIBLE);
            rlAddPromocode.setVisibility(View.GONE);
            tvPromocode.setText("Promo " + discountName);
            tvDiscountAmount.setText(discountAmount + "");
            tvPromocodeApplied.setText(discountName);
            this.discountAmount = discountAmount;
            this.discountName = discountName;
            setWalletData();
        } else {
            llPromoDiscount.setVisibility(View.GONE);
            rlShowPromocode.setVisibility(View.GONE);
            rlAddPromocode.setVisibility(View.VISIBLE);
            this.discountAmount = discountAmount;
            this.discountName = "";
            setWalletData();
        }
    }

    private void applyPromoCode(String code) {
        // Request 22 with the saved journey id, the code and the raw fare mTotalFare.
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask("User/Journey/getDiscount", 22, "post", false, HTTPRequest.applyPromoCode(new SharedPref().getUserId(), new SharedPref().getJourneyId(), code, String.valueOf(mTotalFare), ""), null, 1, true);
    }


    private void getTransactionDetails() {
        // Request 39 with the payable totalAmount and the chosen mode.
        HttpConnector connector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        connector.setHttpResponseListener(this);
        connector.executeAsyncTask("Utility/Payment/createOnlineTransaction", 39, "post", false, HTTPRequest.onlineTransactionCreateJourney(totalAmount + "", paymentModeType + ""), null, 1, true);
    }




    private void createJourneyUsingCash() {
        // Direct booking for cash, wallet-covered and zero-payable cases; request 10 with the
        // onCreate coordinates.
        tvNextBottom.setEnabled(false);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                tvNextBottom.setEnabled(true);
            }
        }, 10000);


        HttpConnector httpConnector = new HttpConnector(this,
                null, progressDialog = DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);


        httpConnector.executeAsyncTask("User/Journey/requestJourneyNew", 10,
                "post", false, HTTPRequest.createJourneyNew(
                        quatationRes.getEstimatedBillList().get(0).getTypeDeliveryId(), dropOffsList, new SharedPref().getUserId(), Const.estimateTime + "", mTime,
                        Const.distance + "", (Const.vehiclePoss + 1) + "", mDescription, mSenderAddress, mDestination,
                        pickupLat + "", pickUpLon + "", dropUpLat + "", dropUpLon + "", mIsInsured, mReceiverJalledex,
                        mSenderName, mSenderContact, mReceiverName, mReceiverContact, mPaymentFromMe, mPickupFromMe,
                        mParcelEstimatedValue, mParcelArray, mSenderJalleDex, mRecieverAddress, mSenderAddress, mIsInvoice,
                        invoiceAmount + "", paymentType + "", isPaymentFromWallet, discountName)
                , null, 1, true);
    }



    private void showPaymentMode() {
        // The first button picks Rave (mode 1), the second the card form with Paystack (mode 2);
        // both fetch transaction details first.
        DialogUtils.selectCardPaymentDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog d = (Dialog) v.getTag();
                d.dismiss();
                paymentModeType = 1;

                Log.e("paymentModeType ", paymentModeType + "");
                getTransactionDetails();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog d = (Dialog) v.getTag();
                d.dismiss();
                paymentModeType = 2;
                Log.e("paymentModeType ", paymentModeType + "");
                getTransactionDetails();

            }
        });
    }


    @Override
    public void onCancel(boolean negativeCallback) {

    }

    private void addCardInfoByPaystack(Card card) {


        // Copies the card form values into a Paystack card and charges it only when Paystack
        // reports it valid.
        co.paystack.android.model.Card cd = new co.paystack.android.model.Card(card.getNumber(), card.getExpMonth(),
                card.getExpYear(), card.getCVC());
        if (cd.isValid()) {
            paystackPayment(cd);
        } else {
            Toast.makeText(mContext, "not valid", Toast.LENGTH_SHORT).show();
        }

    }


    private void paystackPayment(co.paystack.android.model.Card cd) {
        Charge charge = new Charge();
        charge.setCard(cd); //sets the card to charge
        charge.setCurrency("NGN");
        charge.setTransactionCharge(0);
        // The amount is the payable totalAmount truncated to an int: "2500.75" becomes 2500.
        charge.setAmount((int) Double.parseDouble(totalAmount));
        charge.setEmail(sharedPref.getCustomerEmail());
        charge.setAccessCode(accessCode);
        Log.e("Paystack_amount", Double.parseDouble(totalAmount) + "--" + charge.getCurrency() + "--" +
                charge.getEmail() + "--" + charge.getAmount() + "--" + charge.getTransactionCharge());
        PaystackSdk.setPublicKey(publishKey);
        PaystackSdk.chargeCard(this, charge, new Paystack.TransactionCallback() {
            @Override
            public void onSuccess(Transaction transaction) {


                // The log shows the previous response value; the reference is stored after it and
                // sent with the card booking.
                Log.e("Paystack_success", "reference " + response);


                response = transaction.getReference();

                Log.e("Payble_amount", paymentType + "==" + totalAmount + "====" + walletAmount + "====" + isPaymentFromWallet + "===" + tvTotalAmountPayble.getText().toString() + "===" + mPaymentFromMe + "===" + mPickupFromMe);


                createJourneyByCard();


            }

            @Override
            public void beforeValidate(Transaction transaction) {
                Log.e("Paystack_success", transaction.toString());
            }

            @Override
            public void onError(Throwable error, Transaction transaction) {

                Toast.makeText(MoreDetailActivity.this, error.getMessage() + "", Toast.LENGTH_SHORT).show();
            }

        });

    }



    private void ravePayment() {

        // Marks the transaction for escrow through metadata and passes the keys and reference from
        // response 39; the inverted isProduction field is the staging flag.
        ArrayList<Meta> mMetaData = new ArrayList<>();
        mMetaData.add(new Meta("rave_escrow_tx", "1"));

        RaveUiManager rave = new RaveUiManager(this);
        rave.setAmount(Double.parseDouble(totalAmount)).setCountry("NG").setCurrency("NGN").setEmail(new SharedPref().getCustomerEmail())
                .setfName(new SharedPref().getCustomerName()).setlName(new SharedPref().getLastName())
                .setNarration("dksf").setPublicKey(publishKey)
                .setEncryptionKey(encryptionKey).setTxRef(transKey).setMeta(mMetaData).acceptAccountPayments(true)
                .acceptCardPayments(true).onStagingEnv(isProduction).initialize();
    }


    public void setEditTextMaxLength(EditText editText, int length) {
        // Replaces any existing filters with a single length limit.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(filterArray);
    }



    private void getWalletAmount() {
        // Request 26 with a body built by HTTPRequest.userLogout from the user id; the reply
        // updates the wallet balance.
        HttpConnector httpConnector = new HttpConnector(this, null,
                DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask("User/Wallet/getWallet", 26,
                "post", true, HTTPRequest.userLogout(new SharedPref().getUserId()), null, 1, true);
    }



}
