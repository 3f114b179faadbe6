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

public class MoreDetailActivity extends ParentActivity
        implements VehicleSelectListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, HttpConnector.HttpResponseListener, VehicleAdapterListener, AddMoreDetailClickListener, ReceiverParcelSubmitListner {



    /**
     * Permission results arrive through a different callback from activity results. This code is
     * only compared against permission responses.
     */
    private static final int PERMISSION_REQUEST_CODE_READ_CONTACT = 21;
    /**
     * There is one request code per contact picker, matching the four receiver contact icons and
     * the sender icon below. The values must stay distinct so a returned result can be routed to
     * the right slot.
     */
    private static final int PICK_CONTACT1 = 1001;
    private static final int PICK_CONTACT2 = 1002;
    private static final int PICK_CONTACT3 = 1003;
    private static final int PICK_CONTACT4 = 1004;
    private static final int PICK_CONTACT_SENDER = 1005;
    static int TAKE_PIC = 1;
    /**
     * This list is static, so it belongs to the class rather than to one screen. It outlives a
     * finished or recreated activity for as long as the process runs, and other classes can change
     * it, so clear it explicitly when a new booking starts.
     */
    public static ArrayList<Parcel> copyParcelArraylist = new ArrayList<>();
    /**
     * This is static like copyParcelArraylist and shares its lifetime. A value left here by an
     * earlier instance is still visible to the next one.
     */
    public static JSONArray mParcelArray;
    private Context mContext;
    /**
     * This is static and public, so any class can replace or append entries. The rate list carries
     * over between instances of this screen.
     */
    public static ArrayList<Rate> ratesCard = new ArrayList<>();
    /**
     * An android CountDownTimer keeps ticking after the activity finishes unless it is cancelled.
     * Its callbacks would then touch views of a dead screen. The same applies to
     * verifyCountdownTimer.
     */
    CountDownTimer countDownTimer;
    SharedPref sharedPref;
    HashMap<String, NearDriverRes> availableDrivers;
    ArrayList<NearDriverRes> nearDriverList;
    private HashMap<String, DriverVehiclesTypes> driverVehiclesHashMap;
    private HashMap<String, Driver> drivers;
    String deepLink1, deepLink2, deepLink3;
    String deepLink4;
    QuatationRes quatationRes;
    AlertDialog.Builder builder;
    /**
     * Unlike the lists further down, this one is not created here, so it stays null until it is
     * assigned.
     */
    ArrayList<String> parcelImageArrayList;
    /**
     * This is created eagerly, so it is never null and starts empty.
     */
    ArrayList<ReceiverDropOffModel> receiverDropPointList = new ArrayList<>();
    String nightCharge;
    /**
     * This counts drop-off points and starts at zero. The layout provides four receiver slots,
     * numbered 1 to 4 in the view ids below.
     */
    int howMayDropOffPoint = 0;
    LocationDao locationDao;
    ArrayList<ParcelAddMore> parcelList;
    ArrayList<ParcelDataList> parcelPopupDataList;

    private boolean isCalled;
    private CountDownTimer verifyCountdownTimer;
    @BindView(R.id.vehicle_overlay_image_rl)
    RelativeLayout vehicleOverlayImageRl;
    private AddParcelAdapter addParcelAdapter;
    @BindView(R.id.add_parcel_iv)
    ImageView addParcelIv;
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
    /**
     * The name is fully qualified because android.widget.TextView is already imported under the
     * simple name TextView, and Java allows only one of them.
     */
    @BindView(R.id.tv_estimateDeleiveryTime)
    in.raveesh.customtype.TextView tvEstimateDeleiveryTime;

    int AMPM = 0;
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
    private String mPickupFromMe, mPaymentFromMe, mIsInsured;
    private String mIsInvoice, mParcelEstimatedValue;
    private ListView mAddListView;
    private ListView parcelListView;
    @BindView(R.id.seller_parcel_list_view)
    ListView sellerParcelListView;
    @BindView(R.id.select_parcel_type_tv)
    ShapTextViewBold selectParcelTypeTv;
    private Dialog mParcelDialog;
    public ListView popupListview;
    /**
     * Each of the four receiver slots keeps its own invoice flag and amount. The flag starts as
     * the string "100" rather than a number, so comparisons against it must be string comparisons.
     */
    String mIsInvoice_1 = "100", invoiceAmount_1 = "";
    String mIsInvoice_2 = "100", invoiceAmount_2 = "";
    String mIsInvoice_3 = "100", invoiceAmount_3 = "";
    String mIsInvoice_4 = "100", invoiceAmount_4 = "";
    boolean isHaveParcel_1 = false;
    /**
     * This starts at zero until a balance is loaded.
     */
    double walletAmount = 0;
    private double mExtraPay;
    private int mImageListPoss;
    private PopupWindow mPopupWindow;
    /**
     * These lists are created eagerly and start empty, so callers can add to them without a null
     * check.
     */
    private ArrayList<UserImageModel> mRecyclerImageList = new ArrayList<>();
    private ArrayList<Parcel> parcelArrayList = new ArrayList<>();
    public ArrayList<Parcel> addParcelArrayList = new ArrayList<>();
    private boolean isPickSomeOneElse;
    private boolean isPaymentSomeOneElse;
    private boolean isViaJalleDexID;
    private int IMG_RESULT = 1;
    /**
     * These are the labels offered when adding an image, in display order.
     */
    final CharSequence[] items = {"Take Photo", "Choose From Gallery", "Cancel"};
    /**
     * These are the request codes for the photo sources, where REQUEST_CAMERA is 0 and SELECT_FILE
     * is 1.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    Uri outPutfileUri;
    /**
     * These are blank finals. Every constructor must assign both exactly once before it returns,
     * or the class will not compile.
     */
    private final int PLACE_AUTOCOMPLETE_REQUEST_CODE, PLACE_AUTOCOMPLETE_REQUEST_CODE_RECEIVER;
    private String userChoosenTask;
    private EditText mDescriptionEt;
    private double mTotalFare;
    private String totalAmount;
    String nightChargeMsg = "";
    boolean isShowNightChargeOneTime = false;
    private boolean isSendMsg;
    private Place place;
    private Dialog mVehicleDialog;
    /**
     * This is an activity request code with a value distinct from PICK_CONTACT1 through
     * PICK_CONTACT_SENDER.
     */
    private static final int ADD_OPTIONAL_DATA = 5;
    private boolean isFromReplyDialog;
    /**
     * This is kept as a string with the same "100" starting value as the invoice flags, not as a
     * boolean.
     */
    private String isPaymentFromWallet = "100";
    private SwitchButton paymentFrom_sb;
    private int paymentType;
    RateList rateListModel;
    private Dialog journeyDialog;

    private RelativeLayout rlInsurance;
    private TextView tvInsuranceCost;
    private TextView tvQuote;
    ArrayList<VehicleModel> vehicleList;
    int MAX_LIMIT;
    TextView tvInsuranceCostFinal;

    ArrayList<DropOff> dropOffsList;
    private Calendar calendar;
    private int MY_PERMISSIONS_REQUEST_CAMERA;
}
