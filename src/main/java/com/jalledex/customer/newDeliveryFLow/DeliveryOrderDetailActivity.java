/*
 * Collects everything a delivery booking needs and sends it. The stops come from the shared
 * LocationDao singleton and the SharedPref hub flags, the parcels come from the static dataset,
 * and the fare comes from a quotation call that is repeated whenever a stop or the insurance
 * changes. setPaymentData combines the quotation, the wallet, the long-distance charge and the
 * coupon into the payable amount and shows or hides the payment choices to match. Confirming runs
 * validateOrder, buildJourneyReq and the load check. pay() then books at once for wallet or cash,
 * or first takes a card payment through getTransactionDetails and a gateway and books from
 * createJourneyByCard. A successful booking clears the shared stop and parcel state and opens the
 * order history.
 */
package com.jalledex.customer.newDeliveryFLow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Charge;

import com.craftman.cardform.Card;
import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RaveUiManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.AddCardFormActivity;
import com.jalledex.customer.errand.models.driverSelection.DriverSelectInitRes;
import com.jalledex.customer.errand.models.driverSelection.DriverSelectRes;
import com.jalledex.customer.interfaces.DeleteCardClickListener;
import com.jalledex.customer.interfaces.MakeDefaultCardListener;
import com.jalledex.customer.interfaces.SaveCardSelectedClickListner;
import com.jalledex.customer.jsonRequest.OnlineTransactionReq;
import com.jalledex.customer.jsonResponse.CommonRes;
import com.jalledex.customer.jsonResponse.OnlineTransactionRes;
import com.jalledex.customer.jsonResponse.TransactionDto;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.map.model.UserImageModel;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.activity.OrderHistoryActivity;
import com.jalledex.customer.model.journeyDto.journeyReq.DropOff;
import com.jalledex.customer.model.journeyDto.journeyReq.JourneyReq;
import com.jalledex.customer.model.journeyDto.journeyReq.ParcelAddMore;
import com.jalledex.customer.model.journeyDto.journeyReq.PaymentResponse;
import com.jalledex.customer.model.journeyDto.journeyReq.PickupJourney;
import com.jalledex.customer.model.journeyDto.journeyReq.ReceiverJourney;
import com.jalledex.customer.model.journeyDto.journeyReq.SenderJourney;
import com.jalledex.customer.model.journeyDto.journeyRes.JourneyAllRes;
import com.jalledex.customer.model.journeyDto.journeyRes.JourneyRes;
import com.jalledex.customer.model.quataionDto.quatationReq.DropOffAddress;
import com.jalledex.customer.model.quataionDto.quatationReq.QuatationReq;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationAllRes;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationRes;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiGetInterface;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.newDeliveryFLow.adapter.savecard.SaveCardAdapter;
import com.jalledex.customer.newDeliveryFLow.adapter.spinnerAdapter.NearestDriverAdapter;
import com.jalledex.customer.newDeliveryFLow.model.Address.AddUpdateAddInitRes;
import com.jalledex.customer.newDeliveryFLow.model.Address.AddUpdateAddressReq;
import com.jalledex.customer.newDeliveryFLow.model.coupons.CouponsReq;
import com.jalledex.customer.newDeliveryFLow.model.coupons.couponsRes.CouponsInitRes;
import com.jalledex.customer.newDeliveryFLow.model.newQuotation.newQuotationRes.DeliveryTypeRes;
import com.jalledex.customer.newDeliveryFLow.model.parcelModel.ParcelDataItems;
import com.jalledex.customer.newDeliveryFLow.model.parcelModel.ParcelDataList;
import com.jalledex.customer.newDeliveryFLow.model.saveCard.SaveCardInitRes;
import com.jalledex.customer.newDeliveryFLow.model.saveCard.SaveCardRes;
import com.jalledex.customer.newDeliveryFLow.model.savecardPayment.paystackPaymentfromsaved.PaystackInitRes;
import com.jalledex.customer.newDeliveryFLow.model.savecardPayment.ravepayment.RaveInitRes;
import com.jalledex.customer.newDeliveryFLow.model.wallet.WalletInitRes;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.ImageUtil;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.jalledex.customer.utils.autoplace.PlaceModel;
import com.jalledex.customer.utils.autoplace.SearchPlaceActivity;
import com.jalledex.customer.view.ShapTextViewBold;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Last screen of the new delivery flow: contacts of the pickup and the drop-offs chosen before
 * (LocationDao), parcels per drop-off (AddParcelActivity, through dataset), extras
 * (AdditionalDetailsActivity), the estimate, a coupon, who pays and how (cash, card, wallet), the
 * driver, then the load check and the booking. Receives the chosen delivery type as rate_list.
 */
public class DeliveryOrderDetailActivity extends BaseMarketPlaceFcmActivity implements DeleteCardClickListener, MakeDefaultCardListener, SaveCardSelectedClickListner {

    /**
     * Parcels of drop-off 1 to 4 at index 0 to 3; AddParcelActivity edits the entry at its index.
     */
    public static List<ParcelDataList> dataset = new ArrayList<>();

    private static final int REQUEST_ADDITIONAL_DETAILS = 301;
    /**
     * The contact, search and map codes are bases: the stop index 0 to 4 is added to each. That
     * gives 1000 to 1004, 2100 to 2104 and 2200 to 2204, which must not overlap each other or the
     * other codes here.
     */
    private static final int REQUEST_CONTACT = 1000;
    private static final int REQUEST_ADDRESS_FROM_SEARCH = 2100;
    private static final int REQUEST_ADDRESS_FROM_MAP = 2200;
    /**
     * Result of the card form opened from the Paystack button; it carries the new Card in the
     * extra "card".
     */
    private static final int REQUEST_CARD = 55;
    /**
     * onActivityResult sends any result with this code to onRaveResult before its RESULT_OK check.
     */
    private static final int REQUEST_RAVE = 4199;
    /**
     * is_from_order_detail_address of the pickup; drop-off N is (N + 1) * 100.
     */
    private static final int PICKUP_ADDRESS = 100;
    /**
     * Codes sent as pickup_from and payment_from. mPickupFromMe takes ME or PICKUP_PERSON.
     * mPaymentFromMe takes ME, PICKUP_PERSON when someone else pays at the pickup, or RECEIVER
     * when someone else pays at the drop-off.
     */
    private static final String PAYMENT_FROM_ME = "101";
    private static final String PAYMENT_FROM_RECEIVER = "100";
    private static final String PAYMENT_FROM_PICKUP_PERSON = "102";

    /**
     * Bound by ButterKnife.bind in onCreate. Every drop-off has the same set of views, and init
     * gathers them into arrays indexed 0 to 3.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_toolbar_title)
    ShapTextViewBold tvToolbarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_pickup_from)
    LinearLayout llPickupFromMeLayout;
    @BindView(R.id.rb_pickup_from_me)
    RadioButton rbPickupFromMe;
    @BindView(R.id.rb_pickup_from_someone)
    RadioButton rbPickupFromSomeone;
    @BindView(R.id.tv_pickup_details)
    ShapTextViewBold tvPickupDetails;
    @BindView(R.id.view_pickup_layout)
    View pickupLayout;
    @BindView(R.id.ll_pickup)
    LinearLayout llPickup;
    @BindView(R.id.tv_pick_up)
    ShapTextViewBold tvPickUp;
    @BindView(R.id.iv_drop_arrow_pickup)
    ImageView ivDropArrowPickup;
    @BindView(R.id.et_pickup_fullname)
    EditText etPickupFullName;
    @BindView(R.id.iv_phonebook_pickup)
    ImageView ivPhoneBookPickup;
    @BindView(R.id.et_pickup_contact)
    EditText etPickupContact;
    @BindView(R.id.tv_pickup_address)
    TextViewJalleDex tvPickupAddress;
    @BindView(R.id.iv_pickup_map)
    ImageView ivPickupMap;
    @BindView(R.id.et_pickup_landmark)
    EditText etPickupLandmark;
    @BindView(R.id.tv_pickcup_address_label)
    ShapTextViewBold tvPickupAddressLabel;
    @BindView(R.id.et_shaphub_station_pickup_name_label)
    ShapTextViewBold etPickupShapHubStationNameLabel;
    @BindView(R.id.et_shaphub_station_pickup_contact_label)
    ShapTextViewBold etPickupShapHubStationContactLabel;
    @BindView(R.id.et_shaphub_station_pickup_name)
    EditText etPickupShapHubStationName;
    @BindView(R.id.et_shaphub_station_pickup_contact)
    EditText etPickupShapHubStationContact;
    @BindView(R.id.tv_pickup_save_address)
    TextViewJalleDex tvPickupSaveAddress;

    @BindView(R.id.view_dropOff_One_layout)
    View dropOffOneLayout;
    @BindView(R.id.ll_drop_off_one)
    LinearLayout llDropOffOne;
    @BindView(R.id.drop_off_one)
    ShapTextViewBold tvDropOffOne;
    @BindView(R.id.iv_drop_arrow_one)
    ImageView ivDropArrowOne;
    @BindView(R.id.iv_add_parcel_detail_1)
    ImageView ivAddParcelOne;
    @BindView(R.id.et_dropoff_one_fullname)
    EditText etDropOffOneFullName;
    @BindView(R.id.iv_phonebook_dropoff_one)
    ImageView ivPhoneBookDropOffOne;
    @BindView(R.id.et_dropoff_one_contact)
    EditText etDropOffOneContact;
    @BindView(R.id.tv_dropoff_one_address)
    TextViewJalleDex tvDropOffOneAddress;
    @BindView(R.id.iv_dropOff_one_map)
    ImageView ivDropOffOneMap;
    @BindView(R.id.et_dropoff_one_landmark)
    EditText etDropOffOneLandmark;
    @BindView(R.id.tv_dropoff_one_address_label)
    ShapTextViewBold tvDropOffOneAddressLabel;
    @BindView(R.id.et_dropoff_one_shaphub_station_name_label)
    ShapTextViewBold etDropOffOneShapHubStationNameLabel;
    @BindView(R.id.et_dropoff_one_shaphub_station_contact_label)
    ShapTextViewBold etDropOffOneShapHubStationContactLabel;
    @BindView(R.id.et_dropoff_one_shaphub_station_name)
    EditText etDropOffOneShapHubStationName;
    @BindView(R.id.et_dropoff_one_shaphub_station_contact)
    EditText etDropOffOneShapHubStationContact;
    @BindView(R.id.tv_dropoff_one_save_address)
    TextViewJalleDex tvDropOffOneSaveAddress;

    @BindView(R.id.view_dropOff_Two_layout)
    View dropOffTwoLayout;
    @BindView(R.id.ll_drop_off_two)
    LinearLayout llDropOffTwo;
    @BindView(R.id.drop_off_two)
    ShapTextViewBold tvDropOffTwo;
    @BindView(R.id.iv_drop_arrow_two)
    ImageView ivDropArrowTwo;
    @BindView(R.id.iv_add_parcel_detail_2)
    ImageView ivAddParcelTwo;
    @BindView(R.id.et_dropoff_two_fullname)
    EditText etDropOffTwoFullName;
    @BindView(R.id.iv_phonebook_dropoff_two)
    ImageView ivPhoneBookDropOffTwo;
    @BindView(R.id.et_dropoff_two_contact)
    EditText etDropOffTwoContact;
    @BindView(R.id.tv_dropoff_two_address)
    TextViewJalleDex tvDropOffTwoAddress;
    @BindView(R.id.iv_dropOff_two_map)
    ImageView ivDropOffTwoMap;
    @BindView(R.id.et_dropoff_two_landmark)
    EditText etDropOffTwoLandmark;
    @BindView(R.id.tv_dropoff_two_address_label)
    ShapTextViewBold tvDropOffTwoAddressLabel;
    @BindView(R.id.et_dropoff_two_shaphub_station_name_label)
    ShapTextViewBold etDropOffTwoShapHubStationNameLabel;
    @BindView(R.id.et_dropoff_two_shaphub_station_contact_label)
    ShapTextViewBold etDropOffTwoShapHubStationContactLabel;
    @BindView(R.id.et_dropoff_two_shaphub_station_name)
    EditText etDropOffTwoShapHubStationName;
    @BindView(R.id.et_dropoff_two_shaphub_station_contact)
    EditText etDropOffTwoShapHubStationContact;
    @BindView(R.id.tv_dropoff_two_save_address)
    TextViewJalleDex tvDropOffTwoSaveAddress;

    @BindView(R.id.view_dropOff_Three_layout)
    View dropOffThreeLayout;
    @BindView(R.id.ll_drop_off_three)
    LinearLayout llDropOffThree;
    @BindView(R.id.drop_off_three)
    ShapTextViewBold tvDropOffThree;
    @BindView(R.id.iv_drop_arrow_three)
    ImageView ivDropArrowThree;
    @BindView(R.id.iv_add_parcel_detail_3)
    ImageView ivAddParcelThree;
    @BindView(R.id.et_dropoff_three_fullname)
    EditText etDropOffThreeFullName;
    @BindView(R.id.iv_phonebook_dropoff_three)
    ImageView ivPhoneBookDropOffThree;
    @BindView(R.id.et_dropoff_three_contact)
    EditText etDropOffThreeContact;
    @BindView(R.id.tv_dropoff_three_address)
    TextViewJalleDex tvDropOffThreeAddress;
    @BindView(R.id.iv_dropOff_three_map)
    ImageView ivDropOffThreeMap;
    @BindView(R.id.et_dropoff_three_landmark)
    EditText etDropOffThreeLandmark;
    @BindView(R.id.tv_dropoff_three_address_label)
    ShapTextViewBold tvDropOffThreeAddressLabel;
    @BindView(R.id.et_dropoff_three_shaphub_station_name_label)
    ShapTextViewBold etDropOffThreeShapHubStationNameLabel;
    @BindView(R.id.et_dropoff_three_shaphub_station_contact_label)
    ShapTextViewBold etDropOffThreeShapHubStationContactLabel;
    @BindView(R.id.et_dropoff_three_shaphub_station_name)
    EditText etDropOffThreeShapHubStationName;
    @BindView(R.id.et_dropoff_three_shaphub_station_contact)
    EditText etDropOffThreeShapHubStationContact;
    @BindView(R.id.tv_dropoff_three_save_address)
    TextViewJalleDex tvDropOffThreeSaveAddress;

    @BindView(R.id.view_dropOff_Four_layout)
    View dropOffFourLayout;
    @BindView(R.id.ll_drop_off_four)
    LinearLayout llDropOffOFour;
    @BindView(R.id.drop_off_four)
    ShapTextViewBold tvDropOffFour;
    @BindView(R.id.iv_drop_arrow_four)
    ImageView ivDropArrowFour;
    @BindView(R.id.iv_add_parcel_detail_4)
    ImageView ivAddParcelFour;
    @BindView(R.id.et_dropoff_four_fullname)
    EditText etDropOffFourFullName;
    @BindView(R.id.iv_phonebook_dropoff_four)
    ImageView ivPhoneBookDropOffFour;
    @BindView(R.id.et_dropoff_four_contact)
    EditText etDropOffFourContact;
    @BindView(R.id.tv_dropoff_four_address)
    TextViewJalleDex tvDropOffFourAddress;
    @BindView(R.id.iv_dropOff_four_map)
    ImageView ivDropOffFourMap;
    @BindView(R.id.et_dropoff_four_landmark)
    EditText etDropOffFourLandmark;
    @BindView(R.id.tv_dropoff_four_address_label)
    ShapTextViewBold tvDropOffFourAddressLabel;
    @BindView(R.id.et_dropoff_four_shaphub_station_name_label)
    ShapTextViewBold etDropOffFourShapHubStationNameLabel;
    @BindView(R.id.et_dropoff_four_shaphub_station_contact_label)
    ShapTextViewBold etDropOffFourShapHubStationContactLabel;
    @BindView(R.id.et_dropoff_four_shaphub_station_name)
    EditText etDropOffFourShapHubStationName;
    @BindView(R.id.et_dropoff_four_shaphub_station_contact)
    EditText etDropOffFourShapHubStationContact;
    @BindView(R.id.tv_dropoff_four_save_address)
    TextViewJalleDex tvDropOffFourSaveAddress;

    /**
     * Payer choice: the user, or someone else who pays at the pickup or at the drop-off through
     * rgPickupDropoff.
     */
    @BindView(R.id.view_payment_from)
    View viewPaymentMeSoneOneElseBtn;
    @BindView(R.id.rb_payment_from_me)
    RadioButton rbPaymentFromMe;
    @BindView(R.id.rb_payment_from_someone)
    RadioButton rbPaymentFromSomeone;
    @BindView(R.id.rg_pickupDropoff)
    RadioGroup rgPickupDropoff;
    @BindView(R.id.rb_pickup)
    RadioButton rbPickup;
    @BindView(R.id.rb_dropOff)
    RadioButton rbDropOff;
    /**
     * Cash or card; hidden when someone else pays or when a ticked wallet covers the whole amount.
     */
    @BindView(R.id.view_payment_method)
    View viewCardCash;
    @BindView(R.id.rg_paymentMethod)
    RadioGroup rgPaymentMethod;
    @BindView(R.id.rb_cash)
    RadioButton rbCash;
    @BindView(R.id.rb_card)
    RadioButton rbCard;
    /**
     * Wallet row with its checkbox, shown only when the wallet is positive and the user is the
     * payer.
     */
    @BindView(R.id.rl_another_pay_method)
    RelativeLayout rlAnotherPaymentMethod;
    @BindView(R.id.iv_checkbox_another_payment)
    ImageView ivCheckAnotherPayment;
    @BindView(R.id.rv_save_cards)
    RecyclerView rvSavedCard;
    @BindView(R.id.tv_title_save_card)
    ShapTextViewBold tvTitleSavedCard;
    @BindView(R.id.tv_add_details)
    ShapTextViewBold tvAddDetails;

    /**
     * Fare summary, hidden until the first quotation arrives.
     */
    @BindView(R.id.view_payment_info_layout)
    View showPaymentLayout;
    @BindView(R.id.tv_total_amount_payble)
    ShapTextViewBold tvPaymentAmount;
    @BindView(R.id.tv_estimate_balance)
    ShapTextView tvEstimateFare;
    @BindView(R.id.rl_surge_view)
    RelativeLayout rlSurgeView;
    @BindView(R.id.tv_surge_name)
    TextView tvSurgeName;
    @BindView(R.id.tv_surge_charge)
    ShapTextView tvSurgeCharge;
    @BindView(R.id.rl_wallet_balance)
    RelativeLayout rlWalletBalance;
    @BindView(R.id.tv_wallet_bal_name)
    TextView tvWalletBalName;
    @BindView(R.id.tv_wallet_balance)
    ShapTextView tvWalletBalance;
    @BindView(R.id.rl_diff_payble)
    RelativeLayout rlDifferenceView;
    @BindView(R.id.tv_difference_to_pay_bal)
    ShapTextView tvDifferenceToPay;

    /**
     * Coupon rows: the add row and the applied row are never shown together.
     */
    @BindView(R.id.rl_add_promocode)
    RelativeLayout rlAddPromocode;
    @BindView(R.id.tv_apply_coupon)
    ShapTextView tvApplyCoupon;
    @BindView(R.id.rl_show_promocode)
    RelativeLayout rlShowPromocode;
    @BindView(R.id.tv_promocode)
    ShapTextView tvPromocode;
    @BindView(R.id.tv_coupon_applied)
    ShapTextView tvCouponApplied;
    @BindView(R.id.tv_remove_coupon)
    ShapTextView tvRemoveCoupon;
    @BindView(R.id.ll_promo_discount)
    RelativeLayout llPromoDiscount;
    @BindView(R.id.tv_discount_amount)
    ShapTextView tvDiscountAmount;

    /**
     * Driver choice: automatic, or a driver picked from the list fetched for the current pickup
     * point.
     */
    @BindView(R.id.rg_driver_selection)
    RadioGroup rgDriverSelection;
    @BindView(R.id.rb_auto_selection)
    RadioButton rbAutoDriver;
    @BindView(R.id.rb_mannual_selection)
    RadioButton rbMannalDriver;
    @BindView(R.id.spinner_driver_id)
    Spinner spinDriverId;
    @BindView(R.id.tv_no_driver_found)
    ShapTextViewBold tvNoDriverFound;

    @BindView(R.id.tv_confirm_order)
    TextViewJalleDex tvConfirmOrder;
    /**
     * Sheet offering Rave or Paystack for a new card; init gives it peek height 0 so it stays out
     * of sight until pay() expands it.
     */
    @BindView(R.id.bottom_alert)
    ConstraintLayout bottomSheet;
    @BindView(R.id.iv_cancel_paymentbar)
    ImageView ivCancelPaymentBar;
    @BindView(R.id.iv_rave)
    ImageView ivRave;
    @BindView(R.id.iv_paystack)
    ImageView ivPaystack;
    @BindView(R.id.tv_cancel_paymentbar)
    TextViewJalleDex tvCancelPayment;

    Context mContext;
    SharedPref sharedPref;
    LocationDao locationDao;
    WhiteProgressDialog progressDialog;
    BottomSheetBehavior bottomSheetBehavior;
    SaveCardAdapter saveCardAdapter;
    NearestDriverAdapter nearestDriverAdapter;
    /**
     * Drivers from the last selection call. Each call replaces the list, and buildJourneyReq reads
     * it by the spinner's position.
     */
    ArrayList<DriverSelectRes> driverList = new ArrayList<>();

    /**
     * Chosen delivery type from the intent; it supplies the type id, the title, the vehicle type
     * and the long-distance charge.
     */
    DeliveryTypeRes rateList;
    /**
     * Last successful quotation. It is null until one arrives, and the fare display, coupon,
     * estimate and booking steps all wait for it.
     */
    QuatationRes quatationRes;
    /**
     * init replaces this with the nearest driver's vehicle type when rate_list carries a non-empty
     * one.
     */
    String vehicleTypeId = "2";

    /**
     * Views of drop-off 1 to 4, by index 0 to 3.
     */
    View[] dropOffBlocks, dropOffLayouts;
    ImageView[] dropArrows;
    EditText[] etDropOffNames, etDropOffContacts, etDropOffLandmarks, etDropOffStationNames, etDropOffStationContacts;
    TextView[] tvDropOffAddresses, tvDropOffAddressLabels, tvDropOffStationNameLabels, tvDropOffStationContactLabels;

    /**
     * Hold the PAYMENT_FROM_* codes. mPaymentFromMe is empty from the moment someone else is
     * chosen as payer until pickup or drop-off is picked.
     */
    String mPickupFromMe = PAYMENT_FROM_ME, mPaymentFromMe = PAYMENT_FROM_ME;
    /**
     * 1 for cash and 2 for card, set by the radio buttons and read by pay().
     */
    int paymentType = 1;
    /**
     * Whether the user ticked the wallet row. The tick only counts while the wallet is positive
     * and the user pays.
     */
    boolean isWalletSelected;
    /**
     * walletAmount can be negative, meaning an amount owed. payableAmount is recomputed by each
     * setPaymentData call.
     */
    double walletAmount = 0, longDistanceCharge = 0, discountAmount = 0, payableAmount = 0;
    String discountName = "";
    /**
     * Values returned by AdditionalDetailsActivity and passed back to it when it reopens.
     * mIsInsured and mEstimatedValue also go into the quotation and the journey.
     */
    String mIsInsured = "100", mEstimatedValue = "", mInsuranceCost = "", mDescription = "";
    ArrayList<UserImageModel> mImageList = new ArrayList<>();

    /**
     * Card payment: the transaction opened with the server, the chosen gateway (1 Rave, 2
     * Paystack) and the gateway's reference once paid.
     */
    String paymentGateway = "1", publicKey, secretKey, encryptionKey, txRef, transactionId, paystackReference = "";
    /**
     * True when the transaction reply says it is not production; passed to Rave.
     */
    boolean isStagingEnv;
    /**
     * At most one of newCard and savedCard is set when getTransactionDetails picks its branch. The
     * Rave button clears both, the Paystack button clears savedCard, and pay() clears newCard when
     * it uses a saved card.
     */
    Card newCard;
    SaveCardRes savedCard;
    /**
     * Built once per confirm, then completed with payment fields before createNewJourney sends it.
     */
    JourneyReq journeyReq;
    /**
     * Set after a booking so that further confirm taps do nothing.
     */
    boolean isJourneyCreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_order_detail);
        // Views must be bound before init reads them.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Order matters here. rate_list and dataset are read before the stop views are filled, and the
     * quotation is requested last, after the adapters and the sheet exist, because its reply
     * updates them.
     */
    private void init() {
        mContext = this;
        sharedPref = new SharedPref();
        locationDao = LocationDao.getInstance();
        progressDialog = new WhiteProgressDialog(mContext, 0);
        progressDialog.setCanceledOnTouchOutside(false);
        // rate_list must be present, since init and every later request read it.
        rateList = (DeliveryTypeRes) getIntent().getSerializableExtra("rate_list");
        if (rateList.getNearestDriver() != null) {
            if (!TextUtils.isEmpty(rateList.getNearestDriver().getVehicleTypeId())) {
                vehicleTypeId = rateList.getNearestDriver().getVehicleTypeId();
            }
            longDistanceCharge = rateList.getNearestDriver().getLongDistanceCharge();
        }
        tvToolbarTitle.setText(rateList.getName());
        // A fresh list of four empty entries, one per drop-off. AddParcelActivity edits index 0 to
        // 3, and validateOrder and buildJourneyReq read them.
        dataset = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            dataset.add(new ParcelDataList());
        }

        // Index arrays let the drop-off code work by index 0 to 3 instead of repeating itself four
        // times.
        dropOffBlocks = new View[]{llDropOffOne, llDropOffTwo, llDropOffThree, llDropOffOFour};
        dropOffLayouts = new View[]{dropOffOneLayout, dropOffTwoLayout, dropOffThreeLayout, dropOffFourLayout};
        dropArrows = new ImageView[]{ivDropArrowOne, ivDropArrowTwo, ivDropArrowThree, ivDropArrowFour};
        etDropOffNames = new EditText[]{etDropOffOneFullName, etDropOffTwoFullName, etDropOffThreeFullName, etDropOffFourFullName};
        etDropOffContacts = new EditText[]{etDropOffOneContact, etDropOffTwoContact, etDropOffThreeContact, etDropOffFourContact};
        etDropOffLandmarks = new EditText[]{etDropOffOneLandmark, etDropOffTwoLandmark, etDropOffThreeLandmark, etDropOffFourLandmark};
        etDropOffStationNames = new EditText[]{etDropOffOneShapHubStationName, etDropOffTwoShapHubStationName,
                etDropOffThreeShapHubStationName, etDropOffFourShapHubStationName};
        etDropOffStationContacts = new EditText[]{etDropOffOneShapHubStationContact, etDropOffTwoShapHubStationContact,
                etDropOffThreeShapHubStationContact, etDropOffFourShapHubStationContact};
        tvDropOffAddresses = new TextView[]{tvDropOffOneAddress, tvDropOffTwoAddress, tvDropOffThreeAddress, tvDropOffFourAddress};
        tvDropOffAddressLabels = new TextView[]{tvDropOffOneAddressLabel, tvDropOffTwoAddressLabel, tvDropOffThreeAddressLabel, tvDropOffFourAddressLabel};
        tvDropOffStationNameLabels = new TextView[]{etDropOffOneShapHubStationNameLabel, etDropOffTwoShapHubStationNameLabel,
                etDropOffThreeShapHubStationNameLabel, etDropOffFourShapHubStationNameLabel};
        tvDropOffStationContactLabels = new TextView[]{etDropOffOneShapHubStationContactLabel, etDropOffTwoShapHubStationContactLabel,
                etDropOffThreeShapHubStationContactLabel, etDropOffFourShapHubStationContactLabel};

        setPickupData();
        for (int i = 0; i < 4; i++) {
            setDropOffData(i);
        }

        // Start state: the user pays cash, the wallet is unticked, the driver is automatic, no
        // coupon is applied and no fare is shown yet.
        rbPaymentFromMe.setChecked(true);
        rgPickupDropoff.setVisibility(View.GONE);
        rbCash.setChecked(true);
        rvSavedCard.setVisibility(View.GONE);
        tvTitleSavedCard.setVisibility(View.GONE);
        rlAnotherPaymentMethod.setVisibility(View.GONE);
        ivCheckAnotherPayment.setImageResource(R.drawable.ic_checkbox_uncheck);
        rbAutoDriver.setChecked(true);
        spinDriverId.setVisibility(View.GONE);
        tvNoDriverFound.setVisibility(View.GONE);
        rlAddPromocode.setVisibility(View.VISIBLE);
        rlShowPromocode.setVisibility(View.GONE);
        llPromoDiscount.setVisibility(View.GONE);
        showPaymentLayout.setVisibility(View.GONE);

        rvSavedCard.setLayoutManager(new LinearLayoutManager(mContext));
        saveCardAdapter = new SaveCardAdapter(mContext, this, this, this);
        rvSavedCard.setAdapter(saveCardAdapter);
        nearestDriverAdapter = new NearestDriverAdapter(mContext, driverList);
        spinDriverId.setAdapter(nearestDriverAdapter);

        // Peek height 0 with a collapsed state keeps the gateway sheet hidden until pay() expands
        // it.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Guests have no wallet, so their wallet stays 0; the quotation is requested either way.
        if (!Util.isFromGuest(this)) {
            callGetWallet();
        }
        callQuotationApi();
    }

    // ---- stops ----

    private void setPickupData() {
        // Fills the pickup from LocationDao, then settles whether the sender is the user and
        // whether the pickup is a hub station.
        etPickupFullName.setText(locationDao.getPickupName());
        etPickupContact.setText(locationDao.getPickupMobile());
        etPickupLandmark.setText(locationDao.getPickupLandmark());
        tvPickupAddress.setText(fullAddress(locationDao.getPickupAddress(), locationDao.getPickupAddressW3W()));
        // The pickup is "from me" while its contact is the user's own number.
        boolean isMe = TextUtils.isEmpty(locationDao.getPickupMobile())
                || locationDao.getPickupMobile().equals(sharedPref.getContactNumber());
        rbPickupFromMe.setChecked(isMe);
        rbPickupFromSomeone.setChecked(!isMe);
        // buildJourneyReq sends the value chosen here as pickup_from unless the radio buttons
        // change it.
        mPickupFromMe = isMe ? PAYMENT_FROM_ME : PAYMENT_FROM_PICKUP_PERSON;
        tvPickupDetails.setText(isMe ? "Your details" : "Sender's details");
        // For a hub pickup, the hub station name and contact fields are shown. When the sender is
        // the user, the profile name and number replace the LocationDao values.
        boolean isHub = sharedPref.isFromShapHubAddressForPickup();
        tvPickupAddressLabel.setText(isHub ? "ShapHub station address" : "Pickup address");
        int hubVisibility = isHub ? View.VISIBLE : View.GONE;
        etPickupShapHubStationName.setVisibility(hubVisibility);
        etPickupShapHubStationContact.setVisibility(hubVisibility);
        etPickupShapHubStationNameLabel.setVisibility(hubVisibility);
        etPickupShapHubStationContactLabel.setVisibility(hubVisibility);
        if (isHub) {
            etPickupShapHubStationName.setText(locationDao.getShapHubPickupName());
            etPickupShapHubStationContact.setText(locationDao.getShapHubPickupMobile());
            if (isMe) {
                etPickupFullName.setText(sharedPref.getCustomerName());
                etPickupContact.setText(sharedPref.getContactNumber());
            }
        }
    }

    /**
     * Shows drop-off i (0 to 3) when it was chosen on the delivery type screen.
     */
    private void setDropOffData(int i) {
        // A drop-off without a point was not chosen on the earlier screen. Its header and body are
        // hidden and its fields are left as they are.
        if (getDropLatLng(i) == null) {
            dropOffBlocks[i].setVisibility(View.GONE);
            dropOffLayouts[i].setVisibility(View.GONE);
            return;
        }
        dropOffBlocks[i].setVisibility(View.VISIBLE);
        dropOffLayouts[i].setVisibility(View.VISIBLE);
        // All four values are read and index i picks one.
        String[] names = {locationDao.getDropOffName1(), locationDao.getDropOffName2(), locationDao.getDropOffName3(), locationDao.getDropOffName4()};
        String[] mobiles = {locationDao.getDropMobile1(), locationDao.getDropMobile2(), locationDao.getDropMobile3(), locationDao.getDropMobile4()};
        String[] landmarks = {locationDao.getDropOff1Landmark(), locationDao.getDropOff2Landmark(), locationDao.getDropOff3Landmark(), locationDao.getDropOff4Landmark()};
        String[] hubNames = {locationDao.getShapHubDropOffName1(), locationDao.getShapHubDropOffName2(), locationDao.getShapHubDropOffName3(), locationDao.getShapHubDropOffName4()};
        String[] hubMobiles = {locationDao.getShapHubDropMobile1(), locationDao.getShapHubDropMobile2(), locationDao.getShapHubDropMobile3(), locationDao.getShapHubDropMobile4()};
        boolean isHub = isHubDropOff(i);
        tvDropOffAddresses[i].setText(fullAddress(getDropAddress(i), getDropAddressW3W(i)));
        tvDropOffAddressLabels[i].setText(isHub ? "ShapHub station address" : "Drop-off address");
        int hubVisibility = isHub ? View.VISIBLE : View.GONE;
        etDropOffStationNames[i].setVisibility(hubVisibility);
        etDropOffStationContacts[i].setVisibility(hubVisibility);
        tvDropOffStationNameLabels[i].setVisibility(hubVisibility);
        tvDropOffStationContactLabels[i].setVisibility(hubVisibility);
        if (isHub) {
            // At a hub the station receives; the name and number are of whoever collects it.
            etDropOffStationNames[i].setText(hubNames[i]);
            etDropOffStationContacts[i].setText(hubMobiles[i]);
            // The receiver fields start empty, so validateOrder makes the user enter who collects
            // at the hub.
            etDropOffNames[i].setText("");
            etDropOffContacts[i].setText("");
        } else {
            etDropOffNames[i].setText(names[i]);
            etDropOffContacts[i].setText(mobiles[i]);
        }
        etDropOffLandmarks[i].setText(landmarks[i]);
    }

    /**
     * Joins an address and its w3w text once. Address "A" with w3w "W" gives "A W", while "A W"
     * with "W" stays "A W". A null address gives just "W", and an empty w3w leaves the address as
     * it is.
     */
    private String fullAddress(String address, String w3w) {
        String text = address == null ? "" : address;
        if (!TextUtils.isEmpty(w3w) && !text.contains(w3w)) {
            text = text + " " + w3w;
        }
        return text.trim();
    }

    /**
     * Index 0 to 3 maps to drop-off 1 to 4, and any other value falls to drop-off 4. A null result
     * means the drop-off is not used, which is the test every loop here relies on.
     */
    private LatLng getDropLatLng(int i) {
        switch (i) {
            case 0:
                return locationDao.getDropLatLng();
            case 1:
                return locationDao.getDropLatLng2();
            case 2:
                return locationDao.getDropLatLng3();
            default:
                return locationDao.getDropLatLng4();
        }
    }

    /**
     * Reads all four addresses and returns index i; an i outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    private String getDropAddress(int i) {
        String[] addresses = {locationDao.getDropAddress1(), locationDao.getDropAddress2(), locationDao.getDropAddress3(), locationDao.getDropAddress4()};
        return addresses[i];
    }

    private String getDropAddressW3W(int i) {
        String[] w3w = {locationDao.getDropAddress1W3W(), locationDao.getDropAddress2W3W(), locationDao.getDropAddress3W3W(), locationDao.getDropAddress4W3W()};
        return w3w[i];
    }

    /**
     * Hub address id of drop-off i; buildJourneyReq sends it only when that drop-off is a hub.
     */
    private String getDropHubAddressId(int i) {
        String[] ids = {locationDao.getShapHubDropAddress1Id(), locationDao.getShapHubDropAddress2Id(), locationDao.getShapHubDropAddress3Id(), locationDao.getShapHubDropAddress4Id()};
        return ids[i];
    }

    /**
     * Reads the hub flag that the earlier screen stored in SharedPref; the default branch covers
     * index 3.
     */
    private boolean isHubDropOff(int i) {
        switch (i) {
            case 0:
                return sharedPref.isFromShapHubAddressForDropOff1();
            case 1:
                return sharedPref.isFromShapHubAddressForDropOff2();
            case 2:
                return sharedPref.isFromShapHubAddressForDropOff3();
            default:
                return sharedPref.isFromShapHubAddressForDropOff4();
        }
    }

    /**
     * A stop changed here is no longer a ShapHub station.
     */
    private void setDropLocation(int i, LatLng latLng, String address, String w3w) {
        // Writes drop-off i's point, address and w3w into LocationDao, which the quotation, the
        // views and the booking all read back later.
        switch (i) {
            case 0:
                locationDao.setDropLatLng(latLng);
                locationDao.setDropAddress1(address);
                locationDao.setDropAddress1W3W(w3w);
                sharedPref.setValueForShapHubAddressForDropOff1(false);
                break;
            case 1:
                locationDao.setDropLatLng2(latLng);
                locationDao.setDropAddress2(address);
                locationDao.setDropAddress2W3W(w3w);
                sharedPref.setValueForShapHubAddressForDropOff2(false);
                break;
            case 2:
                locationDao.setDropLatLng3(latLng);
                locationDao.setDropAddress3(address);
                locationDao.setDropAddress3W3W(w3w);
                sharedPref.setValueForShapHubAddressForDropOff3(false);
                break;
            default:
                locationDao.setDropLatLng4(latLng);
                locationDao.setDropAddress4(address);
                locationDao.setDropAddress4W3W(w3w);
                sharedPref.setValueForShapHubAddressForDropOff4(false);
                break;
        }
    }

    // ---- clicks ----

    @OnClick({R.id.iv_back, R.id.rb_pickup_from_me, R.id.rb_pickup_from_someone, R.id.tv_pick_up, R.id.iv_drop_arrow_pickup,
            R.id.iv_phonebook_pickup, R.id.tv_pickup_address, R.id.iv_pickup_map, R.id.drop_off_one, R.id.iv_drop_arrow_one,
            R.id.iv_add_parcel_detail_1, R.id.iv_phonebook_dropoff_one, R.id.tv_dropoff_one_address, R.id.iv_dropOff_one_map,
            R.id.drop_off_two, R.id.iv_drop_arrow_two, R.id.iv_add_parcel_detail_2, R.id.iv_phonebook_dropoff_two,
            R.id.tv_dropoff_two_address, R.id.iv_dropOff_two_map, R.id.drop_off_three, R.id.iv_drop_arrow_three,
            R.id.iv_add_parcel_detail_3, R.id.iv_phonebook_dropoff_three, R.id.tv_dropoff_three_address, R.id.iv_dropOff_three_map,
            R.id.drop_off_four, R.id.iv_drop_arrow_four, R.id.iv_add_parcel_detail_4, R.id.iv_phonebook_dropoff_four,
            R.id.tv_dropoff_four_address, R.id.iv_dropOff_four_map, R.id.rb_payment_from_me, R.id.rb_payment_from_someone,
            R.id.rb_cash, R.id.rb_card, R.id.rl_another_pay_method, R.id.tv_add_details, R.id.tv_total_amount_payble,
            R.id.tv_estimate_balance, R.id.tv_apply_coupon, R.id.tv_remove_coupon, R.id.tv_confirm_order, R.id.iv_cancel_paymentbar,
            R.id.iv_rave, R.id.iv_paystack, R.id.tv_cancel_paymentbar, R.id.rb_pickup, R.id.rb_dropOff, R.id.rb_auto_selection,
            R.id.rb_mannual_selection, R.id.tv_pickup_save_address, R.id.tv_dropoff_one_save_address, R.id.tv_dropoff_two_save_address,
            R.id.tv_dropoff_three_save_address, R.id.tv_dropoff_four_save_address})
    public void onViewClicked(View view) {
        // One handler for every bound click. Stops are passed on as 0 for the pickup and 1 to 4
        // for the drop-offs, while openAddParcel takes 1 to 4 only.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rb_pickup_from_me:
                // Back to the user as sender, so the profile name and number refill the pickup
                // fields.
                mPickupFromMe = PAYMENT_FROM_ME;
                rbPickupFromSomeone.setChecked(false);
                tvPickupDetails.setText("Your details");
                etPickupFullName.setText(sharedPref.getCustomerName());
                etPickupContact.setText(sharedPref.getContactNumber());
                break;
            case R.id.rb_pickup_from_someone:
                mPickupFromMe = PAYMENT_FROM_PICKUP_PERSON;
                rbPickupFromMe.setChecked(false);
                tvPickupDetails.setText("Sender's details");
                // If the stored pickup number is the user's own, the fields are cleared for the
                // sender's details; otherwise the stored sender's name and number come back.
                boolean isOwn = sharedPref.getContactNumber() != null && sharedPref.getContactNumber().equals(locationDao.getPickupMobile());
                etPickupFullName.setText(isOwn ? "" : locationDao.getPickupName());
                etPickupContact.setText(isOwn ? "" : locationDao.getPickupMobile());
                etPickupFullName.requestFocus();
                break;
            case R.id.tv_pick_up:
            case R.id.iv_drop_arrow_pickup:
                toggle(pickupLayout, ivDropArrowPickup);
                break;
            case R.id.drop_off_one:
            case R.id.iv_drop_arrow_one:
                toggle(dropOffLayouts[0], dropArrows[0]);
                break;
            case R.id.drop_off_two:
            case R.id.iv_drop_arrow_two:
                toggle(dropOffLayouts[1], dropArrows[1]);
                break;
            case R.id.drop_off_three:
            case R.id.iv_drop_arrow_three:
                toggle(dropOffLayouts[2], dropArrows[2]);
                break;
            case R.id.drop_off_four:
            case R.id.iv_drop_arrow_four:
                toggle(dropOffLayouts[3], dropArrows[3]);
                break;
            case R.id.iv_add_parcel_detail_1:
                // Drop-off 1 to 4 opens the parcel form on dataset index 0 to 3.
                openAddParcel(1);
                break;
            case R.id.iv_add_parcel_detail_2:
                openAddParcel(2);
                break;
            case R.id.iv_add_parcel_detail_3:
                openAddParcel(3);
                break;
            case R.id.iv_add_parcel_detail_4:
                openAddParcel(4);
                break;
            case R.id.iv_phonebook_pickup:
                pickContact(0);
                break;
            case R.id.iv_phonebook_dropoff_one:
                pickContact(1);
                break;
            case R.id.iv_phonebook_dropoff_two:
                pickContact(2);
                break;
            case R.id.iv_phonebook_dropoff_three:
                pickContact(3);
                break;
            case R.id.iv_phonebook_dropoff_four:
                pickContact(4);
                break;
            case R.id.tv_pickup_address:
                searchAddress(0);
                break;
            case R.id.tv_dropoff_one_address:
                searchAddress(1);
                break;
            case R.id.tv_dropoff_two_address:
                searchAddress(2);
                break;
            case R.id.tv_dropoff_three_address:
                searchAddress(3);
                break;
            case R.id.tv_dropoff_four_address:
                searchAddress(4);
                break;
            case R.id.iv_pickup_map:
                addressFromMap(0);
                break;
            case R.id.iv_dropOff_one_map:
                addressFromMap(1);
                break;
            case R.id.iv_dropOff_two_map:
                addressFromMap(2);
                break;
            case R.id.iv_dropOff_three_map:
                addressFromMap(3);
                break;
            case R.id.iv_dropOff_four_map:
                addressFromMap(4);
                break;
            case R.id.tv_pickup_save_address:
                // Saves the pickup's current fields to the address book under the label "Pickup".
                saveAddress(etPickupFullName, etPickupContact, tvPickupAddress, etPickupLandmark, locationDao.getPickLatLng(), "Pickup");
                break;
            case R.id.tv_dropoff_one_save_address:
                saveAddress(etDropOffNames[0], etDropOffContacts[0], tvDropOffAddresses[0], etDropOffLandmarks[0], getDropLatLng(0), getString(R.string.drop_off_one));
                break;
            case R.id.tv_dropoff_two_save_address:
                saveAddress(etDropOffNames[1], etDropOffContacts[1], tvDropOffAddresses[1], etDropOffLandmarks[1], getDropLatLng(1), getString(R.string.drop_off_two));
                break;
            case R.id.tv_dropoff_three_save_address:
                saveAddress(etDropOffNames[2], etDropOffContacts[2], tvDropOffAddresses[2], etDropOffLandmarks[2], getDropLatLng(2), getString(R.string.drop_off_three));
                break;
            case R.id.tv_dropoff_four_save_address:
                saveAddress(etDropOffNames[3], etDropOffContacts[3], tvDropOffAddresses[3], etDropOffLandmarks[3], getDropLatLng(3), getString(R.string.drop_off_four));
                break;
            case R.id.rb_payment_from_me:
                // The user pays: cash, card or wallet.
                mPaymentFromMe = PAYMENT_FROM_ME;
                rbPaymentFromSomeone.setChecked(false);
                rgPickupDropoff.setVisibility(View.GONE);
                viewCardCash.setVisibility(View.VISIBLE);
                // Recomputed so that the wallet row and the cash/card view follow the new payer.
                setPaymentData();
                break;
            case R.id.rb_payment_from_someone:
                // Someone else pays cash at the pickup or at the drop-off.
                mPaymentFromMe = "";
                rbPaymentFromMe.setChecked(false);
                rbPickup.setChecked(false);
                rbDropOff.setChecked(false);
                rgPickupDropoff.setVisibility(View.VISIBLE);
                viewCardCash.setVisibility(View.GONE);
                // Someone else pays cash, so the card and wallet choices are reset; pay() will
                // then send payment type 1.
                rbCash.setChecked(true);
                paymentType = 1;
                isWalletSelected = false;
                ivCheckAnotherPayment.setImageResource(R.drawable.ic_checkbox_uncheck);
                rvSavedCard.setVisibility(View.GONE);
                tvTitleSavedCard.setVisibility(View.GONE);
                setPaymentData();
                break;
            case R.id.rb_pickup:
                // Each sets one of the two payer codes, and validateOrder needs one of them when
                // the user is not the payer.
                mPaymentFromMe = PAYMENT_FROM_PICKUP_PERSON;
                break;
            case R.id.rb_dropOff:
                mPaymentFromMe = PAYMENT_FROM_RECEIVER;
                break;
            case R.id.rb_cash:
                paymentType = 1;
                rvSavedCard.setVisibility(View.GONE);
                tvTitleSavedCard.setVisibility(View.GONE);
                break;
            case R.id.rb_card:
                paymentType = 2;
                // Card chosen: saved cards are loaded. If none come back, pay() opens the gateway
                // sheet instead.
                callSaveCard();
                break;
            case R.id.rl_another_pay_method:
                // Flips the wallet tick; setPaymentData decides whether cash or card is still
                // needed for the rest.
                isWalletSelected = !isWalletSelected;
                ivCheckAnotherPayment.setImageResource(isWalletSelected ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_uncheck);
                setPaymentData();
                break;
            case R.id.tv_add_details:
                Intent detailsIntent = new Intent(mContext, AdditionalDetailsActivity.class);
                // The current extras are passed so the screen opens with them; its result comes
                // back under REQUEST_ADDITIONAL_DETAILS and triggers a new quotation.
                detailsIntent.putExtra("imagelist", mImageList);
                detailsIntent.putExtra("flag", mIsInsured);
                detailsIntent.putExtra("estimated_value", mEstimatedValue);
                detailsIntent.putExtra("insurance_cost", mInsuranceCost);
                detailsIntent.putExtra("description", mDescription);
                startActivityForResult(detailsIntent, REQUEST_ADDITIONAL_DETAILS);
                break;
            case R.id.tv_total_amount_payble:
            case R.id.tv_estimate_balance:
                showEstimate();
                break;
            case R.id.tv_apply_coupon:
                showCouponDialog();
                break;
            case R.id.tv_remove_coupon:
                // Dropping the coupon restores the add row and removes the discount from the
                // payable amount.
                discountName = "";
                discountAmount = 0;
                rlAddPromocode.setVisibility(View.VISIBLE);
                rlShowPromocode.setVisibility(View.GONE);
                llPromoDiscount.setVisibility(View.GONE);
                setPaymentData();
                break;
            case R.id.rb_auto_selection:
                spinDriverId.setVisibility(View.GONE);
                tvNoDriverFound.setVisibility(View.GONE);
                break;
            case R.id.rb_mannual_selection:
                // Manual selection loads drivers near the current pickup; the spinner is shown
                // once any come back.
                callDriverSelection();
                break;
            case R.id.tv_confirm_order:
                confirmOrder();
                break;
            case R.id.iv_cancel_paymentbar:
            case R.id.tv_cancel_paymentbar:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.iv_rave:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // Rave with a new card: with both card fields null and gateway "1",
                // getTransactionDetails goes on to ravePayment.
                paymentGateway = "1";
                newCard = null;
                savedCard = null;
                getTransactionDetails();
                break;
            case R.id.iv_paystack:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                paymentGateway = "2";
                savedCard = null;
                // Paystack needs card details first; the form's result continues in
                // onActivityResult under REQUEST_CARD.
                startActivityForResult(new Intent(mContext, AddCardFormActivity.class), REQUEST_CARD);
                break;
        }
    }

    /**
     * Shows or hides a section and sets its arrow to match, down for hidden and up for shown.
     */
    private void toggle(View layout, ImageView arrow) {
        if (layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.ic_blue_down_arrow);
        } else {
            layout.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.ic_blue_up_arrow);
        }
    }

    private void openAddParcel(int whichDropOff) {
        // The static index tells AddParcelActivity which dataset entry to edit: drop-off 3 edits
        // index 2.
        AddParcelActivity.index = whichDropOff - 1;
        Intent intent = new Intent(mContext, AddParcelActivity.class);
        intent.putExtra("is_from_which_drop_off", whichDropOff);
        startActivity(intent);
    }

    /**
     * stop 0 is the pickup, 1 to 4 the drop-offs.
     */
    private void pickContact(int stop) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        // Example: drop-off 2 is started with code 1002, and onActivityResult turns that back into
        // stop 2.
        startActivityForResult(intent, REQUEST_CONTACT + stop);
    }

    private void searchAddress(int stop) {
        Intent intent = new Intent(mContext, SearchPlaceActivity.class);
        intent.putExtra("isForPickup", stop == 0 ? 1 : 0);
        // Example: drop-off 3 is stop 3, so it sends 400 and its result arrives under code 2103.
        intent.putExtra("is_from_order_detail_address", PICKUP_ADDRESS * (stop + 1));
        startActivityForResult(intent, REQUEST_ADDRESS_FROM_SEARCH + stop);
    }

    private void addressFromMap(int stop) {
        Intent intent = new Intent(mContext, MapAddressSelectActivity.class);
        // Same stop numbering as the search, with results arriving under codes 2200 to 2204.
        intent.putExtra("is_from_order_detail_address", PICKUP_ADDRESS * (stop + 1));
        startActivityForResult(intent, REQUEST_ADDRESS_FROM_MAP + stop);
    }

    @Override
    public void onBackPressed() {
        // An open gateway sheet is closed first; only a second back press leaves the screen.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            finish();
        }
    }

    // ---- results ----

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rave reports through onRaveResult with RavePayActivity's own result codes, so it is
        // handled before the RESULT_OK check.
        if (requestCode == REQUEST_RAVE) {
            onRaveResult(resultCode, data);
            return;
        }
        // Any other result that was cancelled or carries no data is ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ADDITIONAL_DETAILS) {
            mDescription = data.getStringExtra("description");
            mImageList = (ArrayList<UserImageModel>) data.getSerializableExtra("imagelist");
            mEstimatedValue = data.getStringExtra("estimated_value");
            mInsuranceCost = data.getStringExtra("insurance_cost");
            // Stored as returned, so a missing extra becomes null here.
            mIsInsured = data.getStringExtra("flag");
            // Insurance changes the fare.
            callQuotationApi();
        } else if (requestCode == REQUEST_CARD) {
            // The new card from the form; getTransactionDetails then opens the payment, with
            // savedCard already cleared by the Paystack button.
            newCard = (Card) data.getSerializableExtra("card");
            getTransactionDetails();
        } else if (requestCode >= REQUEST_CONTACT && requestCode <= REQUEST_CONTACT + 4) {
            // Subtracting the base recovers the stop: code 1003 is stop 3, which is drop-off 3.
            setContact(requestCode - REQUEST_CONTACT, data.getData());
        } else if (requestCode >= REQUEST_ADDRESS_FROM_SEARCH && requestCode <= REQUEST_ADDRESS_FROM_SEARCH + 4) {
            // Search and map results carry their place under different extra names.
            setAddress(requestCode - REQUEST_ADDRESS_FROM_SEARCH, (PlaceModel) data.getParcelableExtra("placeModel"));
        } else if (requestCode >= REQUEST_ADDRESS_FROM_MAP && requestCode <= REQUEST_ADDRESS_FROM_MAP + 4) {
            setAddress(requestCode - REQUEST_ADDRESS_FROM_MAP, (PlaceModel) data.getParcelableExtra("placeModelFromMap"));
        }
    }

    /**
     * Fills a stop's name and number from a picked phone contact. A null URI, a null cursor or an
     * empty cursor leaves the fields unchanged.
     */
    private void setContact(int stop, Uri contactUri) {
        if (contactUri == null) {
            return;
        }
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
        if (cursor == null) {
            return;
        }
        if (cursor.moveToFirst()) {
            // Stored numbers may carry spaces or a country prefix; the form wants the digits.
            String number = cursor.getString(0).replaceAll("[^0-9]", "");
            // Example: "+234 801 234 5678" becomes "2348012345678", which has 13 digits, and then
            // "08012345678". A number of 11 digits or fewer keeps its leading 234.
            if (number.startsWith("234") && number.length() > 11) {
                number = "0" + number.substring(3);
            }
            String name = cursor.getString(1);
            if (stop == 0) {
                etPickupFullName.setText(name);
                etPickupContact.setText(number);
            } else {
                // Stop 1 to 4 maps to drop-off index 0 to 3.
                etDropOffNames[stop - 1].setText(name);
                etDropOffContacts[stop - 1].setText(number);
            }
        }
        cursor.close();
    }

    /**
     * A stop moved here gets its new point, the fare is quoted again and a chosen driver list
     * is fetched again for a new pickup.
     */
    private void setAddress(int stop, PlaceModel model) {
        if (model == null) {
            return;
        }
        LatLng latLng = new LatLng(model.getLat(), model.getLon());
        String w3w = model.getW3wAddress();
        String address = model.getAddress();
        // The w3w text is cut out of the address before it is stored, so fullAddress adds it back
        // once. An address "A W" with w3w "W" is stored as "A" and shown as "A W".
        if (!TextUtils.isEmpty(w3w) && address != null && address.contains(w3w)) {
            address = address.replace(w3w, "").trim();
        }
        if (stop == 0) {
            locationDao.setPickLatLng(latLng);
            locationDao.setPickupAddress(address);
            locationDao.setPickupAddressW3W(w3w);
            // A searched or map-picked point is no longer a hub station, so the flag is cleared
            // and the hub fields are hidden.
            sharedPref.setValueForShapHubAddressForPickup(false);
            tvPickupAddress.setText(fullAddress(address, w3w));
            tvPickupAddressLabel.setText("Pickup address");
            etPickupShapHubStationName.setVisibility(View.GONE);
            etPickupShapHubStationContact.setVisibility(View.GONE);
            etPickupShapHubStationNameLabel.setVisibility(View.GONE);
            etPickupShapHubStationContactLabel.setVisibility(View.GONE);
            // Drivers are listed near the pickup, so a manual list is reloaded for the new point.
            if (rbMannalDriver.isChecked()) {
                callDriverSelection();
            }
        } else {
            setDropLocation(stop - 1, latLng, address, w3w);
            tvDropOffAddresses[stop - 1].setText(fullAddress(address, w3w));
            tvDropOffAddressLabels[stop - 1].setText("Drop-off address");
            etDropOffStationNames[stop - 1].setVisibility(View.GONE);
            etDropOffStationContacts[stop - 1].setVisibility(View.GONE);
            tvDropOffStationNameLabels[stop - 1].setVisibility(View.GONE);
            tvDropOffStationContactLabels[stop - 1].setVisibility(View.GONE);
        }
        // Any moved stop changes the fare.
        callQuotationApi();
    }

    // ---- fare ----

    private void callQuotationApi() {
        // Sends the pickup and each used drop-off in order 1 to 4, with the type, vehicle and
        // insurance values. Drop-offs without a point are left out, so using drop-offs 1 and 3
        // sends a list of two.
        progressDialog.show();
        QuatationReq req = new QuatationReq();
        req.setUserId(sharedPref.getUserId());
        req.setVehicleTypeId(vehicleTypeId);
        req.setTypeDeliveryId(rateList.getTypeDeliveryId());
        req.setIsInsured(mIsInsured);
        req.setParcelEstimatedValue(mEstimatedValue);
        // The pickup point must already be set in LocationDao.
        req.setPickupLat(String.valueOf(locationDao.getPickLatLng().latitude));
        req.setPickupLon(String.valueOf(locationDao.getPickLatLng().longitude));
        ArrayList<DropOffAddress> dropOffAddresses = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            if (getDropLatLng(i) != null) {
                DropOffAddress dropOffAddress = new DropOffAddress();
                dropOffAddress.setDropOffLat(String.valueOf(getDropLatLng(i).latitude));
                dropOffAddress.setDropOffLon(String.valueOf(getDropLatLng(i).longitude));
                dropOffAddresses.add(dropOffAddress);
            }
        }
        req.setDropOffAddressList(dropOffAddresses);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getQuationRes(req).enqueue(new Callback<QuatationAllRes>() {
            @Override
            public void onResponse(Call<QuatationAllRes> call, Response<QuatationAllRes> response) {
                progressDialog.dismiss();
                QuatationAllRes res = response.body();
                // Only a true status with a quotation replaces quatationRes and redraws the
                // totals. A false status shows the server message and keeps the old fare, and a
                // missing body shows nothing.
                if (res != null && res.getStatus() && res.getQuatationRes() != null) {
                    quatationRes = res.getQuatationRes();
                    setPaymentData();
                } else if (res != null) {
                    DialogUtils.showOkDialogWithDismiss(mContext, res.getMessage());
                }
            }

            @Override
            public void onFailure(Call<QuatationAllRes> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A negative wallet is an outstanding amount, owed on top of this fare.
     */
    private double getOutstandingAmount() {
        // Example: a wallet of -200 returns -200, and a wallet of 500 returns 0.
        return walletAmount < 0 ? walletAmount : 0;
    }

    /**
     * Payable = total fare + long-distance charge - outstanding (negative) - discount, as the
     * estimate screen shows it; the wallet, when used, pays first and the rest is the difference.
     */
    private void setPaymentData() {
        // Nothing to show until a quotation exists; the wallet and coupon replies also end up
        // here.
        if (quatationRes == null) {
            return;
        }
        showPaymentLayout.setVisibility(View.VISIBLE);
        // Example: fare 5000, long distance 500, wallet -200 and discount 300 give 5000 + 500 +
        // 200 - 300 = 5400.
        payableAmount = quatationRes.getTotalFare() + longDistanceCharge - getOutstandingAmount() - discountAmount;
        // A discount larger than the rest floors the amount at zero rather than letting it go
        // negative.
        if (payableAmount < 0) {
            payableAmount = 0;
        }
        tvPaymentAmount.setText("₦" + Util.addCommaInValue(payableAmount));
        // A positive night charge shows as a surge line, a negative one as a discount line, and
        // zero hides the line.
        double nightCharge = quatationRes.getNightCharge();
        if (nightCharge > 0) {
            rlSurgeView.setVisibility(View.VISIBLE);
            tvSurgeName.setText(getString(R.string.surge_charge));
            tvSurgeCharge.setText("₦" + Util.addCommaInValue(nightCharge));
        } else if (nightCharge < 0) {
            rlSurgeView.setVisibility(View.VISIBLE);
            tvSurgeName.setText(getString(R.string.discount));
            tvSurgeCharge.setText("₦" + Util.addCommaInValue(nightCharge));
        } else {
            rlSurgeView.setVisibility(View.GONE);
        }
        // The wallet can only be used by a user who pays and has a positive balance; otherwise its
        // row is hidden whatever the tick says.
        boolean canUseWallet = walletAmount > 0 && PAYMENT_FROM_ME.equals(mPaymentFromMe);
        rlAnotherPaymentMethod.setVisibility(canUseWallet ? View.VISIBLE : View.GONE);
        if (canUseWallet && isWalletSelected) {
            rlWalletBalance.setVisibility(View.VISIBLE);
            tvWalletBalName.setText("Wallet balance");
            tvWalletBalance.setText("₦" + Util.addCommaInValue(walletAmount));
            // Example: against 5400, a wallet of 6000 covers everything and hides cash/card. A
            // wallet of 1000 leaves 4400 shown as the difference, with cash/card still offered.
            if (walletAmount >= payableAmount) {
                rlDifferenceView.setVisibility(View.GONE);
                viewCardCash.setVisibility(View.GONE);
            } else {
                rlDifferenceView.setVisibility(View.VISIBLE);
                tvDifferenceToPay.setText("₦" + Util.addCommaInValue(payableAmount - walletAmount));
                viewCardCash.setVisibility(View.VISIBLE);
            }
        } else {
            rlWalletBalance.setVisibility(View.GONE);
            rlDifferenceView.setVisibility(View.GONE);
            // With no wallet in play, cash/card is shown only when the user is the payer.
            viewCardCash.setVisibility(PAYMENT_FROM_ME.equals(mPaymentFromMe) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * True when a ticked, positive wallet covers the whole payable amount for a user who pays;
     * pay() then books with payment type "4".
     */
    private boolean isPaidByWalletOnly() {
        return isWalletSelected && walletAmount > 0 && walletAmount >= payableAmount && PAYMENT_FROM_ME.equals(mPaymentFromMe);
    }

    /**
     * What the cash or the card still has to pay.
     */
    private double getAmountToPay() {
        // Example: payable 5400 with a ticked wallet of 1000 gives 4400; with a wallet of 6000 it
        // gives 0.
        if (isWalletSelected && walletAmount > 0 && PAYMENT_FROM_ME.equals(mPaymentFromMe)) {
            return Math.max(0, payableAmount - walletAmount);
        }
        return payableAmount;
    }

    /**
     * Passes the same parts setPaymentData uses so the estimate screen can show the breakdown;
     * nothing opens before a quotation exists.
     */
    private void showEstimate() {
        if (quatationRes == null) {
            return;
        }
        Intent intent = new Intent(mContext, PaymentEstimateActivity.class);
        intent.putExtra("quatationRes", quatationRes);
        intent.putExtra("outStandingAmount", String.valueOf(getOutstandingAmount()));
        intent.putExtra("wallet_balance", String.valueOf(walletAmount));
        intent.putExtra("longDistanceCharge", longDistanceCharge);
        intent.putExtra("discountAmount", String.valueOf(discountAmount));
        intent.putExtra("discountName", discountName);
        startActivity(intent);
    }

    /**
     * A wallet value that is not a number counts as 0. The value is stored in SharedPref and the
     * totals are redrawn, while a failure is only logged and walletAmount keeps its value.
     */
    private void callGetWallet() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", sharedPref.getUserId());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callGetWallet(params).enqueue(new Callback<WalletInitRes>() {
            @Override
            public void onResponse(Call<WalletInitRes> call, Response<WalletInitRes> response) {
                WalletInitRes res = response.body();
                if (res != null && res.getStatus() && res.getResponse() != null) {
                    try {
                        walletAmount = Double.parseDouble(res.getResponse().getWalletAmount());
                    } catch (Exception e) {
                        walletAmount = 0;
                    }
                    sharedPref.setWalletAmount(String.valueOf(walletAmount));
                    setPaymentData();
                }
            }

            @Override
            public void onFailure(Call<WalletInitRes> call, Throwable t) {
                Log.e("wallet", "" + t.getMessage());
            }
        });
    }

    // ---- coupon ----

    private void showCouponDialog() {
        // No coupon before a quotation, because the fares sent with the code come from it.
        if (quatationRes == null) {
            return;
        }
        final EditText etCoupon = new EditText(mContext);
        etCoupon.setHint("Promo code");
        new AlertDialog.Builder(mContext)
                .setTitle("Apply coupon")
                .setView(etCoupon)
                .setPositiveButton("Apply", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String code = etCoupon.getText().toString().trim();
                        // An empty code closes the dialog without a request.
                        if (!code.isEmpty()) {
                            callCouponsApi(code);
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void callCouponsApi(final String code) {
        progressDialog.show();
        CouponsReq couponsReq = new CouponsReq();
        couponsReq.setUserId(sharedPref.getUserId());
        // No journey exists yet, so the journey id is empty; the server checks the code against
        // the delivery and total fares sent.
        couponsReq.setJourneyId("");
        couponsReq.setDiscountName(code);
        couponsReq.setDeliveryFare(String.valueOf(quatationRes.getDeliveryFare()));
        couponsReq.setTotalFare(String.valueOf(quatationRes.getTotalFare()));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callCouponsApi(couponsReq).enqueue(new Callback<CouponsInitRes>() {
            @Override
            public void onResponse(Call<CouponsInitRes> call, Response<CouponsInitRes> response) {
                progressDialog.dismiss();
                CouponsInitRes res = response.body();
                if (res != null && res.getStatus() && res.getResponse() != null) {
                    // A missing name falls back to the typed code and a missing amount to 0;
                    // setPaymentData then subtracts the amount.
                    discountName = res.getResponse().getDiscountName() == null ? code : res.getResponse().getDiscountName();
                    discountAmount = res.getResponse().getDiscountAmount() == null ? 0 : res.getResponse().getDiscountAmount();
                    rlAddPromocode.setVisibility(View.GONE);
                    rlShowPromocode.setVisibility(View.VISIBLE);
                    tvPromocode.setText(discountName);
                    tvCouponApplied.setText(res.getMessage());
                    llPromoDiscount.setVisibility(View.VISIBLE);
                    tvDiscountAmount.setText("₦" + Util.addCommaInValue(discountAmount));
                    setPaymentData();
                } else {
                    DialogUtils.showOkDialogWithDismiss(mContext, res != null ? res.getMessage() : getString(R.string.went_wrong));
                }
            }

            @Override
            public void onFailure(Call<CouponsInitRes> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ---- saved cards ----

    private void callSaveCard() {
        // Loads the saved cards. An empty list or a false status hides the list and clears the
        // adapter, so pay() opens the gateway sheet. A network failure leaves the list as it was.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", sharedPref.getUserId());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callSaveCard(params).enqueue(new Callback<SaveCardInitRes>() {
            @Override
            public void onResponse(Call<SaveCardInitRes> call, Response<SaveCardInitRes> response) {
                progressDialog.dismiss();
                SaveCardInitRes res = response.body();
                if (res != null && res.getStatus() && res.getResponse() != null && res.getResponse().size() > 0) {
                    rvSavedCard.setVisibility(View.VISIBLE);
                    tvTitleSavedCard.setVisibility(View.VISIBLE);
                    saveCardAdapter.setSelectedSaveCardList(new ArrayList<>(res.getResponse()));
                } else {
                    rvSavedCard.setVisibility(View.GONE);
                    tvTitleSavedCard.setVisibility(View.GONE);
                    saveCardAdapter.setSelectedSaveCardList(new ArrayList<SaveCardRes>());
                }
            }

            @Override
            public void onFailure(Call<SaveCardInitRes> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void deleteCard(String id, int position) {
        // Deletes by saved-card id; cardChangeCallback reloads the list afterwards.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("save_card_id", id);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callDeleteSaveCard(params).enqueue(cardChangeCallback);
    }

    @Override
    public void makeDefaultCard(String id, int position) {
        // Marks a card as the default for this user; cardChangeCallback reloads the list
        // afterwards.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("save_card_id", id);
        params.put("user_id", sharedPref.getUserId());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callDefaultCard(params).enqueue(cardChangeCallback);
    }

    /**
     * After a delete or a new primary card the list is fetched again.
     */
    private final Callback<CommonRes> cardChangeCallback = new Callback<CommonRes>() {
        @Override
        public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
            progressDialog.dismiss();
            if (response.body() != null) {
                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
            }
            // Reloaded even when the body is empty, so the list shows the server's current state.
            callSaveCard();
        }

        @Override
        public void onFailure(Call<CommonRes> call, Throwable t) {
            // A network failure leaves the shown list as it was.
            progressDialog.dismiss();
        }
    };

    /**
     * Nothing is done here; pay() reads the selection from the adapter directly.
     */
    @Override
    public void unSelectCard(boolean isCardSelected) {
    }

    // ---- driver ----

    private void callDriverSelection() {
        // Asks for drivers near the current pickup for this vehicle type and delivery type.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("lat", String.valueOf(locationDao.getPickLatLng().latitude));
        params.put("lon", String.valueOf(locationDao.getPickLatLng().longitude));
        params.put("vehicle_type_id", vehicleTypeId);
        params.put("type_delivery_id", rateList.getTypeDeliveryId());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callDriverSelection(params).enqueue(new Callback<DriverSelectInitRes>() {
            @Override
            public void onResponse(Call<DriverSelectInitRes> call, Response<DriverSelectInitRes> response) {
                progressDialog.dismiss();
                DriverSelectInitRes res = response.body();
                // A new list each time, handed to the adapter through setData; the list given to
                // the adapter in init is no longer the one shown.
                driverList = new ArrayList<>();
                if (res != null && res.getStatus() && res.getResponse() != null) {
                    driverList.addAll(res.getResponse());
                }
                nearestDriverAdapter.setData(driverList);
                // With no driver the spinner hides. Any server message replaces the no-driver
                // text, which validateOrder shows again if the user confirms with manual
                // selection.
                if (driverList.isEmpty()) {
                    spinDriverId.setVisibility(View.GONE);
                    tvNoDriverFound.setVisibility(View.VISIBLE);
                    if (res != null && !TextUtils.isEmpty(res.getMessage())) {
                        tvNoDriverFound.setText(res.getMessage());
                    }
                } else {
                    spinDriverId.setVisibility(View.VISIBLE);
                    tvNoDriverFound.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<DriverSelectInitRes> call, Throwable t) {
                progressDialog.dismiss();
                // On failure the no-driver text stays as it was, and driverList keeps its last
                // contents.
                spinDriverId.setVisibility(View.GONE);
                tvNoDriverFound.setVisibility(View.VISIBLE);
            }
        });
    }

    // ---- address book ----

    private void saveAddress(EditText etName, EditText etContact, TextView tvAddress, EditText etLandmark, LatLng latLng, String label) {
        // Guests are sent to log in before anything is saved.
        if (Util.isFromGuest(this)) {
            showLogin();
            return;
        }
        // Needs a valid name and number and a point; an unset stop sends nothing.
        if (!isValidContact(etName, etContact) || latLng == null) {
            return;
        }
        progressDialog.show();
        AddUpdateAddressReq req = new AddUpdateAddressReq();
        // The user id is sent as an Integer parsed from the stored string.
        req.setUserId(Integer.valueOf(sharedPref.getUserId()));
        req.setName(etName.getText().toString().trim());
        req.setContactNumber(etContact.getText().toString().trim());
        req.setAddress(tvAddress.getText().toString().trim());
        req.setLandmark(etLandmark.getText().toString().trim());
        // The label names the stop, such as "Pickup" or the drop-off's title string.
        req.setLabel(label);
        req.setLat(latLng.latitude);
        req.setLon(latLng.longitude);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callAddUpdateAddress(req).enqueue(new Callback<AddUpdateAddInitRes>() {
            @Override
            public void onResponse(Call<AddUpdateAddInitRes> call, Response<AddUpdateAddInitRes> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddUpdateAddInitRes> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    // ---- booking ----

    private boolean isValidContact(EditText etName, EditText etContact) {
        // Checks the name and then the number, and stops at the first problem with an error
        // message and focus on that field.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            etName.setError(getString(R.string.enter_name));
            etName.requestFocus();
            return false;
        }
        String contact = etContact.getText().toString().trim();
        if (TextUtils.isEmpty(contact)) {
            etContact.setError(getString(R.string.enter_contact));
            etContact.requestFocus();
            return false;
        }
        // Only the length is checked: 11 or more characters pass. An 11-digit number such as
        // 08012345678 passes, and a 10-digit one fails.
        if (contact.length() < 11) {
            etContact.setError(getString(R.string.mobile_must_be_11_digit));
            etContact.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Contacts of every stop, parcels of every drop-off and who pays; stops at the first gap.
     */
    private boolean validateOrder() {
        // A booking needs a quotation, since its fares back the amounts paid.
        if (quatationRes == null) {
            Toast.makeText(mContext, getString(R.string.went_wrong), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!isValidContact(etPickupFullName, etPickupContact)) {
            // The section holding the error is opened so the user can see it.
            pickupLayout.setVisibility(View.VISIBLE);
            return false;
        }
        if (getDropLatLng(0) == null && getDropLatLng(1) == null && getDropLatLng(2) == null && getDropLatLng(3) == null) {
            Toast.makeText(mContext, getString(R.string.set_drop_off_location), Toast.LENGTH_SHORT).show();
            return false;
        }
        for (int i = 0; i < 4; i++) {
            if (getDropLatLng(i) == null) {
                continue;
            }
            if (!isValidContact(etDropOffNames[i], etDropOffContacts[i])) {
                dropOffLayouts[i].setVisibility(View.VISIBLE);
                return false;
            }
            // A used drop-off needs at least its first parcel row from AddParcelActivity; the
            // toast names which drop-off lacks it.
            if (dataset.get(i).getParcelDataOne() == null) {
                Toast.makeText(mContext, getString(R.string.add_package_details) + ": " + getDropOffTitle(i), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // When someone else pays, the user must choose pickup or drop-off.
        if (!PAYMENT_FROM_ME.equals(mPaymentFromMe) && !rbPickup.isChecked() && !rbDropOff.isChecked()) {
            DialogUtils.showOkDialogWithDismiss(mContext, "Please Select Delivery Payment From");
            return false;
        }
        // Manual selection needs a driver; the no-driver text is shown again as the reason.
        if (rbMannalDriver.isChecked() && driverList.isEmpty()) {
            DialogUtils.showOkDialogWithDismiss(mContext, tvNoDriverFound.getText().toString());
            return false;
        }
        return true;
    }

    private String getDropOffTitle(int i) {
        int[] titles = {R.string.drop_off_one, R.string.drop_off_two, R.string.drop_off_three, R.string.drop_off_four};
        return getString(titles[i]);
    }

    private void showLogin() {
        // The login button opens LoginActivity marked as coming from a guest, then dismisses the
        // dialog, which is read from the clicked view's tag.
        DialogUtils.showLoginDialog(this, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("isFromGuest", true);
                startActivity(intent);
                ((Dialog) v.getTag()).dismiss();
            }
        });
    }

    private void confirmOrder() {
        // Guests must log in first. An already booked journey or an invalid form stops here.
        if (Util.isFromGuest(this)) {
            showLogin();
            return;
        }
        if (isJourneyCreated || !validateOrder()) {
            return;
        }
        // The request is built once and then sent unchanged to the load check, before any payment
        // fields are added.
        journeyReq = buildJourneyReq();
        callCheckMaxLoadApi();
    }

    private JourneyReq buildJourneyReq() {
        // Reads every field at confirm time. pay() and createJourneyByCard add the payment fields
        // later.
        JourneyReq req = new JourneyReq();
        req.setUserId(sharedPref.getUserId());
        req.setVehicleTypeId(vehicleTypeId);
        req.setTypeDeliveryId(rateList.getTypeDeliveryId());
        req.setIsInsured(mIsInsured);
        req.setParcelEstimatedValue(mEstimatedValue);
        req.setDescription(mDescription);
        req.setPickupFrom(mPickupFromMe);
        req.setPaymentFrom(mPaymentFromMe);
        req.setPlatformType("1");
        req.setDiscountName(discountName);
        // Sent as a positive amount: a wallet of -200 gives "200.0".
        req.setOutstandingAmount(String.valueOf(-getOutstandingAmount()));
        req.setLongDistanceCharge(String.valueOf(longDistanceCharge));
        req.setIsInvoice("100");
        req.setInvoiceAmount("");
        // With manual selection, the spinner position picks the driver id; with automatic
        // selection no driver id is set.
        if (rbMannalDriver.isChecked() && !driverList.isEmpty()) {
            req.setDriverId(driverList.get(spinDriverId.getSelectedItemPosition()).getDriverId());
        }
        // Each image with a bitmap is sent as a base64 JPEG data URI; images without a bitmap are
        // skipped.
        ArrayList<String> images = new ArrayList<>();
        if (mImageList != null) {
            for (UserImageModel image : mImageList) {
                if (image.getBitmap() != null) {
                    images.add("data:image/jpeg;base64," + ImageUtil.encodeTobase64(image.getBitmap()));
                }
            }
        }
        req.setImages(images);

        // The pickup address is taken from the view, and the hub id, name and contact are added
        // only for a hub pickup.
        boolean isHubPickup = sharedPref.isFromShapHubAddressForPickup();
        String pickupAddress = tvPickupAddress.getText().toString().trim();
        PickupJourney pickup = new PickupJourney();
        pickup.setPickupTime(Util.getCurrentTime());
        pickup.setPickupLat(String.valueOf(locationDao.getPickLatLng().latitude));
        pickup.setPickupLon(String.valueOf(locationDao.getPickLatLng().longitude));
        pickup.setPickupAddress(pickupAddress);
        if (isHubPickup) {
            pickup.setHubAddresId(locationDao.getShapHubPickupAddressId());
            pickup.setHubPickupName(etPickupShapHubStationName.getText().toString().trim());
            pickup.setHubPickupContact(etPickupShapHubStationContact.getText().toString().trim());
        }
        req.setPickupJourney(pickup);

        SenderJourney sender = new SenderJourney();
        sender.setSenderJalledexId("");
        sender.setSenderName(etPickupFullName.getText().toString().trim());
        sender.setSenderContact(etPickupContact.getText().toString().trim());
        sender.setSenderAddress(pickupAddress);
        req.setSenderJourney(sender);

        // isHub starts from the pickup and becomes true if any used drop-off is a hub. It is then
        // sent as "101", otherwise as "100".
        boolean isHub = isHubPickup;
        ArrayList<DropOff> dropOffs = new ArrayList<>();
        // Drop-offs go in order 1 to 4 and unused ones are skipped, so list positions can differ
        // from drop-off numbers.
        for (int i = 0; i < 4; i++) {
            if (getDropLatLng(i) == null) {
                continue;
            }
            DropOff dropOff = new DropOff();
            dropOff.setDropOffAddress(tvDropOffAddresses[i].getText().toString().trim());
            dropOff.setDropOffLat(String.valueOf(getDropLatLng(i).latitude));
            dropOff.setDropOffLon(String.valueOf(getDropLatLng(i).longitude));
            dropOff.setReceiverJalledexId("");
            dropOff.setReceiverName(etDropOffNames[i].getText().toString().trim());
            dropOff.setReceiverContact(etDropOffContacts[i].getText().toString().trim());
            dropOff.setReceiverAddress(tvDropOffAddresses[i].getText().toString().trim());
            dropOff.setLandmark(etDropOffLandmarks[i].getText().toString().trim());
            dropOff.setDynamicLink("");
            ParcelDataList parcels = dataset.get(i);
            // Missing invoice values from the parcel form default to "100" and an empty amount.
            dropOff.setIsInvoice(parcels.getIsInvoice() == null ? "100" : parcels.getIsInvoice());
            dropOff.setInvoiceAmount(parcels.getInvoiceAmount() == null ? "" : parcels.getInvoiceAmount());
            dropOff.setParcelAddMoresList(toParcels(parcels));
            if (isHubDropOff(i)) {
                isHub = true;
                dropOff.setHubAddressId(getDropHubAddressId(i));
                dropOff.setHubReceiverName(etDropOffStationNames[i].getText().toString().trim());
                dropOff.setHubReceiverContact(etDropOffStationContacts[i].getText().toString().trim());
            }
            // Any drop-off with invoice "101" sets the journey's invoice to "101"; otherwise the
            // "100" set above stays.
            if ("101".equals(dropOff.getIsInvoice())) {
                req.setIsInvoice("101");
            }
            dropOffs.add(dropOff);
        }
        req.setDropOffsList(dropOffs);
        req.setIsHub(isHub ? "101" : "100");

        ReceiverJourney receiver = new ReceiverJourney();
        receiver.setReceiverJalledexId("");
        // The first used drop-off stands as the journey's receiver; validateOrder ensures at least
        // one exists.
        receiver.setReceiverName(dropOffs.get(0).getReceiverName());
        receiver.setReceiverContact(dropOffs.get(0).getReceiverContact());
        receiver.setReceiveraddress(dropOffs.get(0).getReceiverAddress());
        req.setReceiverJourney(receiver);
        return req;
    }

    /**
     * The filled rows of a drop-off's parcel form; the parcel id is the type's place in the list.
     */
    private ArrayList<ParcelAddMore> toParcels(ParcelDataList parcelDataList) {
        // Takes up to five parcel rows in order and skips empty ones.
        ArrayList<ParcelAddMore> parcels = new ArrayList<>();
        ParcelDataItems[] items = {parcelDataList.getParcelDataOne(), parcelDataList.getParcelDataTwo(), parcelDataList.getParcelDataThree(),
                parcelDataList.getParcelDataFour(), parcelDataList.getParcelDataFive()};
        for (ParcelDataItems item : items) {
            if (item == null) {
                continue;
            }
            ParcelAddMore parcel = new ParcelAddMore();
            // Example: the third spinner item gives "3". A type not in the list gives indexOf -1,
            // which becomes "0".
            parcel.setParcelId(String.valueOf(Arrays.asList(AddParcelActivity.spinner_items).indexOf(item.getType()) + 1));
            parcel.setParcel(item.getType());
            parcel.setQuantity(item.getQuantity());
            parcel.setItems(item.getItemName());
            parcel.setCategoryId(String.valueOf(item.getCategoryId()));
            parcels.add(parcel);
        }
        return parcels;
    }

    private void callCheckMaxLoadApi() {
        // Only a true status goes on to payment. Otherwise the server message is shown, or the
        // overload text when there is no body, and nothing is booked or charged.
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.checkMaxLoadApi(journeyReq).enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                progressDialog.dismiss();
                CommonRes res = response.body();
                if (res != null && res.getStatus()) {
                    pay();
                } else {
                    DialogUtils.showOkDialogWithDismiss(mContext, res != null ? res.getMessage() : getString(R.string.overloadMsg));
                }
            }

            @Override
            public void onFailure(Call<CommonRes> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Wallet alone, cash (with or without the wallet) or someone else's cash book at once; a card
     * pays first, with the selected saved card or a new one through Rave or Paystack.
     */
    private void pay() {
        // The wallet flag is sent whenever a usable wallet is ticked, including when it covers
        // only part of the amount.
        boolean useWallet = isWalletSelected && walletAmount > 0 && PAYMENT_FROM_ME.equals(mPaymentFromMe);
        journeyReq.setIsPaymentFromWallet(useWallet ? "101" : "100");
        // The default gateway; createJourneyByCard replaces it with the gateway actually used.
        journeyReq.setPaymentGateway("1");
        // The wallet covers everything, so the booking goes out with no cash or card step.
        if (isPaidByWalletOnly()) {
            journeyReq.setPaymentType("4");
            createNewJourney();
        } else if (paymentType == 1 || !PAYMENT_FROM_ME.equals(mPaymentFromMe)) {
            // Cash, or someone else paying cash, books at once.
            journeyReq.setPaymentType("1");
            createNewJourney();
        } else {
            // Card payment: the journey is booked only after the gateway charge succeeds.
            journeyReq.setPaymentType("2");
            ArrayList<SaveCardRes> selected = saveCardAdapter.getSelectedSaveCardList();
            // A saved card is used only when the list is visible and its first entry is selected;
            // that card's own gateway then decides Rave or Paystack.
            if (rvSavedCard.getVisibility() == View.VISIBLE && selected != null && !selected.isEmpty() && selected.get(0).isSelected()) {
                savedCard = selected.get(0);
                newCard = null;
                paymentGateway = savedCard.getPaymentGateway();
                getTransactionDetails();
            } else {
                // Otherwise the gateway sheet opens so a new card can be used.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    /**
     * Opens the payment with the server, which gives the gateway keys and the reference.
     */
    private void getTransactionDetails() {
        progressDialog.show();
        OnlineTransactionReq req = new OnlineTransactionReq();
        req.setUserId(sharedPref.getUserId());
        // Sends the amount still due, rounded to whole naira: 4400.4 becomes 4400.
        req.setAmount(String.valueOf(Math.round(getAmountToPay())));
        req.setUserType("1");
        req.setRequestFor("6");
        // The chosen gateway is sent as the platform type.
        req.setPlatformType(paymentGateway);
        req.setPaymentType("2");
        req.setEmail(sharedPref.getCustomerEmail());
        req.setOsType("1");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getOnlineTransaction(req).enqueue(new Callback<OnlineTransactionRes>() {
            @Override
            public void onResponse(Call<OnlineTransactionRes> call, Response<OnlineTransactionRes> response) {
                progressDialog.dismiss();
                OnlineTransactionRes res = response.body();
                // A missing body, a false status or no transaction shows a message and stops the
                // payment.
                if (res == null || !res.getStatus() || res.getResponse() == null) {
                    DialogUtils.showOkDialogWithDismiss(mContext, res != null ? res.getMessage() : getString(R.string.went_wrong));
                    return;
                }
                TransactionDto transaction = res.getResponse();
                publicKey = transaction.getPublicKey();
                secretKey = transaction.getSecretKey();
                encryptionKey = transaction.getEncryptionKey();
                txRef = transaction.getTxRef();
                transactionId = String.valueOf(transaction.getTransactionId());
                // isProduction "true" means live; anything else, including null, means staging.
                isStagingEnv = !Boolean.parseBoolean(transaction.getIsProduction());
                // A saved card is charged directly. A new card goes through Paystack with gateway
                // "2" and through Rave otherwise.
                if (savedCard != null) {
                    chargeSavedCard();
                } else if ("2".equals(paymentGateway)) {
                    paystackPayment();
                } else {
                    ravePayment();
                }
            }

            @Override
            public void onFailure(Call<OnlineTransactionRes> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void ravePayment() {
        // Rave takes the rounded amount in naira together with the server's keys and reference;
        // its result comes back through onActivityResult.
        new RaveUiManager(this).setAmount(Math.round(getAmountToPay())).setCountry("NG").setCurrency("NGN")
                .setEmail(sharedPref.getCustomerEmail()).setfName(sharedPref.getCustomerName()).setlName(sharedPref.getLastName())
                .setNarration("Delivery").setPublicKey(publicKey).setEncryptionKey(encryptionKey).setTxRef(txRef)
                .acceptAccountPayments(true).acceptCardPayments(true).onStagingEnv(isStagingEnv).initialize();
    }

    private void onRaveResult(int resultCode, Intent data) {
        // No data means no outcome to act on.
        if (data == null) {
            return;
        }
        String message = data.getStringExtra("response");
        if (resultCode == RavePayActivity.RESULT_SUCCESS) {
            try {
                JSONObject resData = new JSONObject(message).optJSONObject("data");
                // Success needs a data object whose chargeResponseCode is 0; a missing code reads
                // as -1 and counts as failure.
                if (resData != null && resData.optInt("chargeResponseCode", -1) == 0) {
                    createJourneyByCard();
                } else {
                    Toast.makeText(mContext, resData == null ? message : resData.optString("acctvalrespmsg"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON books nothing.
                e.printStackTrace();
            }
        } else if (resultCode == RavePayActivity.RESULT_ERROR) {
            Toast.makeText(mContext, "Wrong pin entered.", Toast.LENGTH_SHORT).show();
        } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {
            Toast.makeText(mContext, "Payment cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Paystack amounts are in kobo.
     */
    private void paystackPayment() {
        // Needs the card from the form; without one nothing happens.
        if (newCard == null) {
            return;
        }
        co.paystack.android.model.Card card = new co.paystack.android.model.Card(newCard.getNumber(), newCard.getExpMonth(),
                newCard.getExpYear(), newCard.getCVC());
        // The card is checked locally before any charge is attempted.
        if (!card.isValid()) {
            Toast.makeText(mContext, "Card is not valid", Toast.LENGTH_SHORT).show();
            return;
        }
        Charge charge = new Charge();
        charge.setCard(card);
        charge.setCurrency("NGN");
        // Example: 4400.4 naira rounds to 440040 kobo.
        charge.setAmount((int) Math.round(getAmountToPay() * 100));
        charge.setEmail(sharedPref.getCustomerEmail());
        // The server's reference is used, so the charge matches the transaction opened in
        // getTransactionDetails.
        charge.setReference(txRef);
        PaystackSdk.setPublicKey(publicKey);
        PaystackSdk.chargeCard(this, charge, new Paystack.TransactionCallback() {
            @Override
            public void onSuccess(Transaction transaction) {
                // The reference Paystack returns is kept for the journey request.
                paystackReference = transaction.getReference();
                createJourneyByCard();
            }

            @Override
            public void beforeValidate(Transaction transaction) {
            }

            @Override
            public void onError(Throwable error, Transaction transaction) {
                Toast.makeText(mContext, error.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Charges a saved card at its gateway (the card service of WalletToAccountActivity, same
     * setting): Rave by the card's token, Paystack by its authorization. Only a successful charge
     * books the journey.
     */
    private void chargeSavedCard() {
        progressDialog.show();
        // A separate Retrofit with no session header. Its base URL comes from the system property
        // when set and from ApiGetInterface.BASE_URL otherwise.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("jalledex.rave.url", ApiGetInterface.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create()).build();
        ApiGetInterface apiGetInterface = retrofit.create(ApiGetInterface.class);
        Map<String, Object> body = new HashMap<>();
        body.put("currency", "NGN");
        body.put("email", sharedPref.getCustomerEmail());
        if ("2".equals(paymentGateway)) {
            // Paystack charges the stored authorization code for the amount in kobo, under the
            // server's reference, with the secret key as a bearer token.
            body.put("authorization_code", savedCard.getPaystackCardInfo().getAuthorization().getAuthorizationCode());
            body.put("amount", Math.round(getAmountToPay() * 100));
            body.put("reference", txRef);
            apiGetInterface.callPaystackPayment(body, "Bearer " + secretKey).enqueue(new Callback<PaystackInitRes>() {
                @Override
                public void onResponse(Call<PaystackInitRes> call, Response<PaystackInitRes> response) {
                    progressDialog.dismiss();
                    PaystackInitRes res = response.body();
                    if (res != null && Boolean.TRUE.equals(res.getStatus())) {
                        // For a saved Paystack card, the reference kept is txRef itself.
                        paystackReference = txRef;
                        createJourneyByCard();
                    } else {
                        DialogUtils.showOkDialogWithDismiss(mContext, res != null ? res.getMessage() : "Payment failed");
                    }
                }

                @Override
                public void onFailure(Call<PaystackInitRes> call, Throwable t) {
                    progressDialog.dismiss();
                    DialogUtils.showOkDialogWithDismiss(mContext, "Payment failed");
                }
            });
        } else {
            body.put("SECKEY", secretKey);
            // Rave uses the card's first stored token and the amount in whole naira.
            body.put("token", savedCard.getCardInfo().getCard().getCardTokens().get(0).getEmbedtoken());
            body.put("country", "NG");
            body.put("amount", Math.round(getAmountToPay()));
            body.put("firstname", sharedPref.getCustomerName());
            body.put("lastname", sharedPref.getLastName());
            body.put("txRef", txRef);
            apiGetInterface.callRavePayment(body).enqueue(new Callback<RaveInitRes>() {
                @Override
                public void onResponse(Call<RaveInitRes> call, Response<RaveInitRes> response) {
                    progressDialog.dismiss();
                    RaveInitRes res = response.body();
                    // Rave success is the status "success", compared ignoring case.
                    if (res != null && "success".equalsIgnoreCase(res.getStatus())) {
                        createJourneyByCard();
                    } else {
                        DialogUtils.showOkDialogWithDismiss(mContext, res != null ? res.getMessage() : "Payment failed");
                    }
                }

                @Override
                public void onFailure(Call<RaveInitRes> call, Throwable t) {
                    progressDialog.dismiss();
                    DialogUtils.showOkDialogWithDismiss(mContext, "Payment failed");
                }
            });
        }
    }

    /**
     * The server books a card journey only when the gateway has confirmed this transaction.
     */
    private void createJourneyByCard() {
        // Adds the gateway, keys and references to the request. saveCard is "101" for a new card
        // and "100" for a saved one.
        journeyReq.setPaymentType("2");
        journeyReq.setPaymentGateway(paymentGateway);
        journeyReq.setSecretKey(secretKey);
        journeyReq.setTxRef(txRef);
        journeyReq.setPaystackReference(paystackReference);
        journeyReq.setSaveCard(savedCard == null ? "101" : "100");
        PaymentResponse paymentResponse = new PaymentResponse();
        // The transaction id comes from getTransactionDetails.
        paymentResponse.setTransactionId(transactionId);
        journeyReq.setPaymentResponse(paymentResponse);
        createNewJourney();
    }

    private void createNewJourney() {
        // The confirm button is disabled while the request runs and enabled again on any outcome,
        // so a tap meanwhile cannot send a second booking.
        progressDialog.show();
        tvConfirmOrder.setEnabled(false);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.createNewJourney(journeyReq).enqueue(new Callback<JourneyAllRes>() {
            @Override
            public void onResponse(Call<JourneyAllRes> call, Response<JourneyAllRes> response) {
                progressDialog.dismiss();
                tvConfirmOrder.setEnabled(true);
                JourneyAllRes res = response.body();
                if (res != null && res.getStatus() && res.getResponse() != null) {
                    showJourneyCreated(res.getResponse());
                } else {
                    DialogUtils.showOkDialogWithDismiss(mContext, res != null ? res.getMessage() : getString(R.string.went_wrong));
                }
            }

            @Override
            public void onFailure(Call<JourneyAllRes> call, Throwable t) {
                progressDialog.dismiss();
                tvConfirmOrder.setEnabled(true);
                Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the pins; after it the booking flow is left for the order history, as a fresh task.
     */
    private void showJourneyCreated(JourneyRes journeyRes) {
        // Marks the booking done so confirm is ignored from now on, and keeps the journey id in
        // SharedPref.
        isJourneyCreated = true;
        sharedPref.setJourneyId(String.valueOf(journeyRes.getJourneyId()));
        // Nulls the LocationDao singleton and resets dataset, so no stop or parcel of this booking
        // carries over to the next one.
        LocationDao.instance = null;
        dataset = new ArrayList<>();
        View.OnClickListener toOrderHistory = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrderHistory();
            }
        };
        // one PIN per booked drop-off, in their order
        String dropOffPins = String.valueOf(journeyRes.getD1DropoffPin());
        // Example: drop-off pins 11 and 22 with an empty third give "11, 22"; the first pin is
        // always included.
        for (String pin : new String[]{journeyRes.getD2DropoffPin(), journeyRes.getD3DropoffPin(), journeyRes.getD4DropoffPin()}) {
            if (!TextUtils.isEmpty(pin)) {
                dropOffPins += ", " + pin;
            }
        }
        // Both dialog buttons and cancelling the dialog lead to the order history.
        Dialog journeyDialog = DialogUtils.confirmationDialog(mContext, String.valueOf(journeyRes.getPickupPin()),
                dropOffPins, String.valueOf(journeyRes.getReferenceNumber()),
                toOrderHistory, toOrderHistory);
        journeyDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                openOrderHistory();
            }
        });
    }

    private void openOrderHistory() {
        // A new, cleared task, so back does not return to the booking screens.
        Intent intent = new Intent(getApplicationContext(), OrderHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so it does not outlive the activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
