package com.jalledex.customer.map.moreDetail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.base.ParentActivity;
import com.jalledex.customer.interfaces.AddMoreDetailClickListener;
import com.jalledex.customer.interfaces.ReceiverParcelSubmitListner;
import com.jalledex.customer.interfaces.VehicleAdapterListener;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.jsonResponse.CommonRes;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.map.model.Parcel;
import com.jalledex.customer.model.ReceiverDropOffModel;
import com.jalledex.customer.model.journeyDto.journeyReq.DropOff;
import com.jalledex.customer.model.journeyDto.journeyReq.JourneyReq;
import com.jalledex.customer.model.journeyDto.journeyReq.PickupJourney;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationRes;
import com.jalledex.customer.model.rateListDto.RateList;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This screen collects up to four receivers and a payment choice and validates them. It then asks
 * the server to check the maximum load before moving to payment or journey creation.
 */
public class MoreDetailActivity extends ParentActivity implements VehicleSelectListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, HttpConnector.HttpResponseListener, VehicleAdapterListener, AddMoreDetailClickListener, ReceiverParcelSubmitListner {

    private String mSenderName, mSenderAddress, mSenderContact, mReceiverName, mReceiverContact, mRecieverAddress, invoiceAmount, totalAmount;

    private String mDestination, mTime;
    ArrayList<DropOff> dropOffsList;
    @BindView(R.id.et_address_reciever)
    TextView etAddressReciever;
    @BindView(R.id.et_address_reciever_2)
    TextView etAddressReciever2;
    @BindView(R.id.et_address_reciever_3)
    TextView etAddressReciever3;
    @BindView(R.id.et_address_reciever_4)
    TextView etAddressReciever4;

    @BindView(R.id.et_address_sender)
    TextView etAddressSender;
    @BindView(R.id.et_fullName_reciever)
    EditText etFullNameReciever;
    @BindView(R.id.et_fullName_reciever_2)
    EditText etFullNameReciever2;
    @BindView(R.id.et_fullName_reciever_3)
    EditText etFullNameReciever3;
    @BindView(R.id.et_fullName_reciever_4)
    EditText etFullNameReciever4;

    @BindView(R.id.et_fullName_sender)
    EditText etFullNameSender;
    @BindView(R.id.et_invoice_amount)
    EditText etInvoiceAmount;
    @BindView(R.id.et_phoneNumber_reciever)
    EditText etPhoneNumberReciever;
    @BindView(R.id.et_phoneNumber_reciever_2)
    EditText etPhoneNumberReciever2;
    @BindView(R.id.et_phoneNumber_reciever_3)
    EditText etPhoneNumberReciever3;
    @BindView(R.id.et_phoneNumber_reciever_4)
    EditText etPhoneNumberReciever4;
    @BindView(R.id.ll_receiver_detail_2)
    LinearLayout llReceiverDetail2;
    @BindView(R.id.ll_receiver_detail_3)
    LinearLayout llReceiverDetail3;
    @BindView(R.id.ll_receiver_detail_4)
    LinearLayout llReceiverDetail4;
    @BindView(R.id.et_phoneNumber_sender)
    EditText etPhoneNumberSender;
    @BindView(R.id.rb_cash)
    RadioButton rbCash;
    @BindView(R.id.rb_card)
    RadioButton rbCard;
    @BindView(R.id.tv_next_bottom)
    TextViewJalleDex tvNextBottom;

    @BindView(R.id.sender_detail_ll)
    LinearLayout senderDetailLl;
    /**
     * This list is static, so it is shared by every instance and outlives this activity.
     */
    public static ArrayList<Parcel> copyParcelArraylist = new ArrayList<>();
    private Context mContext;
    LocationDao locationDao;
    RateList rateListModel;
    @BindView(R.id.tv_total_amount_payble)
    TextView tvTotalAmountPayble;
    QuatationRes quatationRes;
    double walletAmount = 0d;
    /**
     * This is compared against 2 to choose between the single drop-off flow and the multi-drop
     * flow.
     */
    int howMayDropOffPoint = 0;
    ArrayList<ReceiverDropOffModel> receiverDropPointList = new ArrayList<>();
    private int paymentType;
    /**
     * The default is "100". It changes to "101" only when the wallet balance is applied to the
     * fare.
     */
    private String isPaymentFromWallet = "100";
    private String mIsInsured;
    private String mPaymentFromMe;
    private String mIsInvoice;
    boolean isPickupDropOffCheck;
    private View focusView;
    private JSONArray mParcels;
    public static JSONArray mParcelArray;
    private String response;
    private boolean isSendMsg, isFromReplyDialog = false;
    private boolean isPaymentSomeOneElse;
    public ArrayList<Parcel> addParcelArrayList = new ArrayList<>();


    // Returns true when a required field is missing or invalid (the field is highlighted and focused);
    // otherwise checks the max load with the server and continues the payment flow.
    private boolean checkReceiverDetail() {
        mSenderName = etFullNameSender.getText().toString();
        mSenderContact = etPhoneNumberSender.getText().toString();
        mSenderAddress = etAddressSender.getText().toString();
        mReceiverName = etFullNameReciever.getText().toString();
        mReceiverContact = etPhoneNumberReciever.getText().toString();
        mRecieverAddress = etAddressReciever.getText().toString();
        invoiceAmount = etInvoiceAmount.getText().toString();
        // The sender name and number typed on screen are replaced here by the stored profile
        // values, and only these stored values are used later in the method.
        mSenderContact = new SharedPref().getContactNumber();
        mSenderName = new SharedPref().getCustomerName();
        mDestination = mRecieverAddress;

        // This assigns the reference, not a copy, so the static field and addParcelArrayList are
        // the same list from here on.
        copyParcelArraylist = addParcelArrayList;
        mParcels = jsonArray(copyParcelArraylist);
        // Drop-offs are rebuilt before any validation and only when drop points exist; with an
        // empty list, dropOffsList keeps whatever it held before and is sent as is.
        if (receiverDropPointList.size() > 0) {
            setDropOff();
        }
        // equalsIgnoreCase("") is only an emptiness test, so text made only of spaces passes.
        if (mReceiverName.equalsIgnoreCase("")) {
            Log.e("check", "8");
            // The scroll offset is the sender section height plus the field height plus a 50 px
            // margin. For example, 400 + 120 + 50 gives 570.
            int height = senderDetailLl.getHeight() + etFullNameReciever.getHeight() + 50;
            focusOnViewForReciever(etFullNameReciever, height);
            etFullNameReciever.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            focusView = etFullNameReciever;
            return true;

        }
        // For receiver 1, the scroll always targets the name field, whatever field failed.
        // focusView still records the field that actually failed.
        if (mReceiverContact.equalsIgnoreCase("")) {
            Log.e("check", "9");
            etPhoneNumberReciever.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            int height = senderDetailLl.getHeight() + etFullNameReciever.getHeight() + 50;
            focusOnViewForReciever(etFullNameReciever, height);
            focusView = etPhoneNumberReciever;
            return true;

        }
        // This only counts characters: anything shorter than 10 is rejected, with no upper limit
        // and no check that the text is digits.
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
        // Receivers 2 to 4 are checked only while their section is VISIBLE, so a GONE or INVISIBLE
        // section is never validated. Checks run in field order and the first failure returns.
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
        // mIsInvoice must be set before this runs, because equalsIgnoreCase on a null receiver
        // throws. An invoice amount is required only when the flag is "101".
        if (mIsInvoice.equalsIgnoreCase("101") && invoiceAmount.equalsIgnoreCase("")) {
            Log.e("check", "11");
            etInvoiceAmount.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            // The invoice field sits below the receiver block, so its offset adds the receiver
            // name height and uses a larger 200 px margin.
            int height = senderDetailLl.getHeight() + etFullNameReciever.getHeight() + etInvoiceAmount.getHeight() + 200;
            focusOnViewForReciever(etInvoiceAmount, height);
            focusView = etInvoiceAmount;
            return true;

        } else if (!(rbCard.isChecked()) && !(rbCash.isChecked())) {
            DialogUtils.showOkDialogWithDismiss(mContext, "Please Select Delivery Payment From");
        } else {
            hideSoftKey();
            Log.e("check", "12");
            tvNextBottom.setEnabled(false);
            // The button stays disabled for 10000 ms whatever the server does, so repeated taps
            // cannot start a second max-load call in that window. The runnable still runs if the
            // activity is closed first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvNextBottom.setEnabled(true);
                }
            }, 10000);
            JourneyReq journeyReq = new JourneyReq();
            PickupJourney pickupJourney = new PickupJourney();
            // rateListModel, locationDao and quatationRes must already be set when this runs,
            // because their getters are called without null checks.
            String vehicleTypeId = rateListModel.getVehicleTypeId();
            journeyReq.setUserId((new SharedPref().getUserId()));
            journeyReq.setVehicleTypeId(vehicleTypeId);
            journeyReq.setIsInsured(mIsInsured);
            journeyReq.setTypeDeliveryId(rateListModel.getTypeDeliveryId());
            journeyReq.setDropOffsList(dropOffsList);

            pickupJourney.setPickupAddress(mSenderAddress);
            // Coordinates are sent as strings using the default double-to-string form, for example
            // 12.9716.
            pickupJourney.setPickupLat((locationDao.getPickLatLng()).latitude + "");
            pickupJourney.setPickupLon((locationDao.getPickLatLng()).longitude + "");

            pickupJourney.setPickupTime((mTime));
            journeyReq.setPickupJourney(pickupJourney);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            // The call is asynchronous, so this method returns false before the server answers;
            // everything after a valid form happens later in onResponse, on the main thread.
            Call<CommonRes> call = apiService.checkMaxLoadApi(journeyReq);
            call.enqueue(new Callback<CommonRes>() {
                @Override
                public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                    // body() is null when the HTTP status is not successful, so this line needs a
                    // 2xx reply with a body before getStatus() can be read.
                    CommonRes res = response.body();
                    if (res.getStatus()) {
                        // With fewer than two drop-off points, the "someone else pays" route is
                        // possible. With two or more, that route is skipped and the code goes
                        // straight to the payment decision below.
                        if (howMayDropOffPoint < 2) {
                            // Paying by someone else goes forward only when both
                            // isPickupDropOffCheck and isSendMsg are true. Each missing flag shows
                            // its own dialog and stops there.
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
                                    mParcels = jsonArray(addParcelArrayList);
                                    // Rebuilding from the string gives the static array its own
                                    // contents instead of sharing mParcels. If parsing throws,
                                    // mParcelArray keeps its previous value.
                                    mParcelArray = new JSONArray(mParcels.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                etPhoneNumberReciever.getBackground().clearColorFilter();
                                etPhoneNumberSender.getBackground().clearColorFilter();
                                // addZero runs only after the length checks, so the 10-character
                                // rule applies to the raw text. The sender number here is the
                                // stored profile value, not the field.
                                mSenderContact = addZero(mSenderContact);
                                mReceiverContact = addZero(mReceiverContact);
                                // When the wallet covers the whole fare (for example, wallet 500
                                // and fare 450), paymentType becomes 4 and the wallet flag becomes
                                // "101". This overrides the earlier choice, so the paymentType 2
                                // branch below is skipped.
                                if (walletAmount >= quatationRes.getTotalFare()) {
                                    paymentType = 4;
                                    isPaymentFromWallet = "101";

                                }

                                // For paymentType 2, the wallet flag is "101" whenever any wallet
                                // balance exists, even a partial one. Otherwise it goes back to
                                // "100".
                                if (paymentType == 2) {
                                    if (walletAmount > 0) {
                                        isPaymentFromWallet = "101";

                                    } else {
                                        isPaymentFromWallet = "100";
                                    }
                                    Log.e("Payble_amount", paymentType + "==" + totalAmount + "====" + walletAmount + "====" + isPaymentFromWallet + "===" + tvTotalAmountPayble.getText().toString() + "===" + mPaymentFromMe);
                                    // totalAmount must hold a numeric string. An empty value
                                    // throws NumberFormatException and a null value throws
                                    // NullPointerException. A zero result such as "0.00" skips the
                                    // payment screen and creates the journey as type 4.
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
                            // With several drop-off points, this repeats the payment decision of
                            // the single-drop path, but without the "someone else pays" checks.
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
                        // The server refused the load check, so its message is shown. The cast
                        // expects the clicked view's tag to hold the Dialog to dismiss.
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
                    // A network failure is only logged, and the user sees nothing. Submitting
                    // again is possible once the 10-second timer re-enables the button.
                    Log.e("max_load_error", t.getMessage());
                }
            });

        }
        return false;
    }

}
