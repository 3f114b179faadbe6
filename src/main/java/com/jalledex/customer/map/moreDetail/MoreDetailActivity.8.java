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
import com.jalledex.customer.utils.Const;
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
 * Collects sender details, up to four receivers, an optional invoice amount and the payment
 * choice, then checks the maximum load with the server before starting payment or journey
 * creation.
 */
public class MoreDetailActivity extends ParentActivity implements VehicleSelectListener,
        RadioGroup.OnCheckedChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, HttpConnector.HttpResponseListener, VehicleAdapterListener, AddMoreDetailClickListener, ReceiverParcelSubmitListner {
    RateList rateListModel;
    @BindView(R.id.et_fullName_sender)
    EditText etFullNameSender;
    @BindView(R.id.et_phoneNumber_sender)
    EditText etPhoneNumberSender;
    @BindView(R.id.et_address_sender)
    TextView etAddressSender;
    @BindView(R.id.et_fullName_reciever)
    EditText etFullNameReciever;
    @BindView(R.id.et_phoneNumber_reciever)
    EditText etPhoneNumberReciever;
    @BindView(R.id.et_address_reciever)
    TextView etAddressReciever;
    @BindView(R.id.sender_detail_ll)
    LinearLayout senderDetailLl;

    @BindView(R.id.et_fullName_reciever_2)
    EditText etFullNameReciever2;
    @BindView(R.id.et_phoneNumber_reciever_2)
    EditText etPhoneNumberReciever2;
    @BindView(R.id.et_address_reciever_2)
    TextView etAddressReciever2;


    @BindView(R.id.et_fullName_reciever_3)
    EditText etFullNameReciever3;
    @BindView(R.id.et_phoneNumber_reciever_3)
    EditText etPhoneNumberReciever3;
    @BindView(R.id.et_address_reciever_3)
    TextView etAddressReciever3;


    @BindView(R.id.et_fullName_reciever_4)
    EditText etFullNameReciever4;
    @BindView(R.id.et_phoneNumber_reciever_4)
    EditText etPhoneNumberReciever4;
    @BindView(R.id.et_address_reciever_4)
    TextView etAddressReciever4;

    @BindView(R.id.ll_receiver_detail_2)
    LinearLayout llReceiverDetail2;
    @BindView(R.id.ll_receiver_detail_3)
    LinearLayout llReceiverDetail3;
    @BindView(R.id.ll_receiver_detail_4)
    LinearLayout llReceiverDetail4;


    @BindView(R.id.tv_total_amount_payble)
    TextView tvTotalAmountPayble;
    @BindView(R.id.rb_card)
    RadioButton rbCard;
    @BindView(R.id.rb_cash)
    RadioButton rbCash;


    @BindView(R.id.tv_next_bottom)
    TextViewJalleDex tvNextBottom;


    QuatationRes quatationRes;

    private String mSenderName;
    private String mSenderContact;
    private String mSenderAddress;
    private String mReceiverName;
    private String mReceiverContact;
    private String mRecieverAddress;
    private String mDestination;
    LocationDao locationDao;
    /**
     * This is static, so it outlives this activity and is shared by every instance.
     */
    public static JSONArray mParcelArray;
    private String mIsInvoice;
    private String invoiceAmount;
    private Context mContext;


    private String totalAmount;
    /**
     * With the default of 0, the wallet check below passes only when the quoted total fare is 0 or
     * less.
     */
    double walletAmount = 0;
    boolean isPickupDropOffCheck;
    private int paymentType;
    ArrayList<DropOff> dropOffsList;
    @BindView(R.id.et_invoice_amount)
    EditText etInvoiceAmount;
    public static ArrayList<Parcel> copyParcelArraylist = new ArrayList<>();
    /**
     * This is compared against 2 to choose between the single and multiple drop-off payment paths.
     */
    int howMayDropOffPoint = 0;
    ArrayList<ReceiverDropOffModel> receiverDropPointList = new ArrayList<>();
    private String mTime;
    private boolean isSendMsg;
    private JSONArray mParcels;
    private String mIsInsured;
    private String mPaymentFromMe;
    private boolean isPaymentSomeOneElse;
    /**
     * This starts at "100" and becomes "101" when the wallet is used for payment.
     */
    private String isPaymentFromWallet = "100";
    public ArrayList<Parcel> addParcelArrayList = new ArrayList<>();

    private View focusView;
    private String response;

    /**
     * Validates the sender and receiver fields. Returns true when a field is missing or invalid;
     * otherwise checks the maximum load with the server and continues to the payment step.
     */
    private boolean checkSenderReceiverField() {
        mSenderName = etFullNameSender.getText().toString();
        mSenderContact = etPhoneNumberSender.getText().toString();
        mSenderAddress = etAddressSender.getText().toString();
        mReceiverName = etFullNameReciever.getText().toString();
        mReceiverContact = etPhoneNumberReciever.getText().toString();
        mRecieverAddress = etAddressReciever.getText().toString();
        invoiceAmount = etInvoiceAmount.getText().toString();
        mDestination = mRecieverAddress;
        // This assigns the same list, not a copy. The static copyParcelArraylist then refers to
        // this activity's addParcelArrayList, and later changes to either one show in both.
        copyParcelArraylist = addParcelArrayList;
        mParcels = jsonArray((copyParcelArraylist));
        // The drop-off list is rebuilt before any field is validated. It is therefore refreshed
        // even when validation fails below.
        if (receiverDropPointList.size() > 0) {
            setDropOff();
        }
        // Checks run in a fixed order, and the first failing field wins: sender name, contact and
        // address, then receiver 1, then receivers 2 to 4 where shown, then the invoice amount,
        // then the payment choice. Each field error tints the field red, scrolls to it and returns
        // true.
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

            // The scroll target is the sender section's height plus the field's height plus a 50
            // px margin. For example, 600 + 120 + 50 scrolls to 770.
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
            // The invoice field sits below the receiver block, so the offset adds the invoice
            // field's height and a larger 200 px margin.
            int height = senderDetailLl.getHeight() + etFullNameReciever.getHeight() + etInvoiceAmount.getHeight() + 200;
            focusOnViewForReciever(etInvoiceAmount, height);
            focusView = etInvoiceAmount;
            return true;
        } else if (!rbCard.isChecked() && !rbCash.isChecked()) {
            DialogUtils.showOkDialogWithDismiss(mContext, "Please Select Delivery Payment From");
            return false;
        } else {


            // The button is disabled so repeated taps do not queue several checkMaxLoadApi calls.
            // It is re-enabled after 10000 ms whether or not the request has finished.
            hideSoftKey();
            tvNextBottom.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvNextBottom.setEnabled(true);

                }
            }, 10000);

            JourneyReq journeyReq = new JourneyReq();
            // The vehicle type id sent to the server is the string form of Const.vehiclePoss.
            String type = String.valueOf(Const.vehiclePoss);
            journeyReq.setUserId(new SharedPref().getUserId());
            journeyReq.setVehicleTypeId(type);
            journeyReq.setIsInsured(mIsInsured);
            journeyReq.setTypeDeliveryId(rateListModel.getTypeDeliveryId());
            journeyReq.setDropOffsList(dropOffsList);

            final PickupJourney pickupJourney = new PickupJourney();
            pickupJourney.setPickupAddress(mSenderAddress);
            // locationDao and its pickup LatLng must be set before this point. The coordinates are
            // sent as plain decimal strings.
            pickupJourney.setPickupLat(locationDao.getPickLatLng().latitude + "");
            pickupJourney.setPickupLon(locationDao.getPickLatLng().longitude + "");
            pickupJourney.setPickupTime(mTime);

            journeyReq.setPickupJourney(pickupJourney);


            // The call is asynchronous, so this method returns false before the server answers. A
            // false return therefore does not mean the journey was created, and every payment step
            // runs later inside onResponse.
            Call<CommonRes> commonResCall = ApiClient.getClient().create(ApiInterface.class).checkMaxLoadApi(journeyReq);
            commonResCall.enqueue(new Callback<CommonRes>() {
                @Override
                public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                    CommonRes commonRes = response.body();

                    if (commonRes.getStatus()) {

                        // With two or more drop-off points, the someone-else-pays branch is never
                        // taken. Those journeys always follow the own-payment path in the else
                        // block.
                        if (howMayDropOffPoint < 2) {

                            if (isPaymentSomeOneElse) {

                                if (isPickupDropOffCheck) {

                                    // The someone-else-pays path continues only when isSendMsg is
                                    // set; otherwise it shows an invalid-number dialog.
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
                                // A JSONException here is only printed. mParcelArray then keeps
                                // whatever value it held before.
                                try {
                                    mParcels = jsonArray(addParcelArrayList);
                                    // mParcelArray is re-parsed from the string, so the static
                                    // field holds a separate JSONArray instance from mParcels.
                                    mParcelArray = new JSONArray(mParcels.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                etPhoneNumberReciever.getBackground().clearColorFilter();
                                etPhoneNumberSender.getBackground().clearColorFilter();
                                // The contacts are prefixed only after validation, so the
                                // 10-character check sees the raw input. Both values are re-read
                                // from the fields at the top of each call, so the prefix is not
                                // added twice across retries.
                                mSenderContact = addZero(mSenderContact);
                                mReceiverContact = addZero(mReceiverContact);

                                Log.e("contact", mSenderContact + "=====" + mReceiverContact);
                                // When the wallet covers the whole fare, this overrides the chosen
                                // payment type with 4. The paymentType == 2 branch below is then
                                // skipped.
                                if (walletAmount >= quatationRes.getTotalFare()) {

                                    paymentType = 4;
                                    isPaymentFromWallet = "101";
                                }

                                Log.e("payment_type", paymentType + "==" + mSenderContact + "===" + mReceiverContact);


                                // For payment type 2, the wallet flag becomes "101" whenever any
                                // wallet balance exists, even one that does not cover the fare.
                                if (paymentType == 2) {
                                    if (walletAmount > 0) {
                                        isPaymentFromWallet = "101";
                                    } else {
                                        isPaymentFromWallet = "100";
                                    }

                                    Log.e("Payble_amount", paymentType + "==" + totalAmount + "====" + walletAmount + "====" + isPaymentFromWallet
                                            + "===" + tvTotalAmountPayble.getText().toString() + "===" + mPaymentFromMe);



                                    // totalAmount must hold a numeric string here, or
                                    // Double.parseDouble throws. A value of 0 or less skips the
                                    // payment-mode screen and creates the journey with type 4.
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
                            // This repeats the own-payment steps of the single drop-off path. Any
                            // change to one copy must be made to the other.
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
                                // This relies on the clicked view's tag holding the Dialog;
                                // otherwise the cast fails.
                                Dialog dialog = (Dialog) view.getTag();
                                dialog.dismiss();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<CommonRes> call, Throwable t) {


                    // Failure is only logged. No dialog is shown, and the button stays disabled
                    // until the delayed re-enable above.
                    Log.e("max_load_error", t.getMessage());


                }
            });


            // This log runs right after the request is queued, before any response arrives.
            Log.e("data", mSenderName + "==" + mSenderAddress + "==" + mSenderContact + "==" + mReceiverContact + "==" + mRecieverAddress);

            return false;
        }

    }

}
