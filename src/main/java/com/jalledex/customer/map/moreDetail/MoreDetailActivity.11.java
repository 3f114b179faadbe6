package com.jalledex.customer.map.moreDetail;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.base.ParentActivity;
import com.jalledex.customer.interfaces.AddMoreDetailClickListener;
import com.jalledex.customer.interfaces.ReceiverParcelSubmitListner;
import com.jalledex.customer.interfaces.VehicleAdapterListener;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.model.ReceiverDropOffModel;
import com.jalledex.customer.model.journeyDto.journeyReq.DropOff;
import com.jalledex.customer.model.journeyDto.journeyReq.ParcelAddMore;
import com.jalledex.customer.model.journeyDto.journeyReq.ParcelDataList;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationRes;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Screen for the receiver details of up to four drop-off panels, a promo code and payment, ending
 * in the journey request. It is its own listener for vehicle selection, date and time pickers,
 * radio and check changes, and HTTP responses.
 */
public class MoreDetailActivity extends ParentActivity implements VehicleSelectListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener,
        HttpConnector.HttpResponseListener, VehicleAdapterListener, AddMoreDetailClickListener, ReceiverParcelSubmitListner {

    @BindView(R.id.iv_add_parcel_detail_1)
    ImageView ivAddParcelDetail1;
    @BindView(R.id.et_fullName_reciever)
    EditText etFullNameReciever;
    @BindView(R.id.et_phoneNumber_reciever)
    EditText etPhoneNumberReciever;
    @BindView(R.id.et_address_reciever)
    TextView etAddressReciever;
    @BindView(R.id.ll_receiver_detail_1)
    LinearLayout llReceiverDetail1;
    @BindView(R.id.et_fullName_reciever_2)
    EditText etFullNameReciever2;
    @BindView(R.id.et_phoneNumber_reciever_2)
    EditText etPhoneNumberReciever2;
    @BindView(R.id.et_address_reciever_2)
    TextView etAddressReciever2;
    @BindView(R.id.ll_receiver_detail_2)
    LinearLayout llReceiverDetail2;

    @BindView(R.id.et_fullName_reciever_3)
    EditText etFullNameReciever3;
    @BindView(R.id.et_phoneNumber_reciever_3)
    EditText etPhoneNumberReciever3;
    @BindView(R.id.et_address_reciever_3)
    TextView etAddressReciever3;
    @BindView(R.id.ll_receiver_detail_3)
    LinearLayout llReceiverDetail3;

    @BindView(R.id.et_fullName_reciever_4)
    EditText etFullNameReciever4;
    @BindView(R.id.et_phoneNumber_reciever_4)
    EditText etPhoneNumberReciever4;
    @BindView(R.id.et_address_reciever_4)
    TextView etAddressReciever4;
    @BindView(R.id.ll_receiver_detail_4)
    LinearLayout llReceiverDetail4;

    @BindView(R.id.tv_promocode_applied)
    TextView tvPromocodeApplied;
    @BindView(R.id.tv_promocode)
    TextViewJalleDex tvPromocode;
    @BindView(R.id.tv_discount_amount)
    ShapTextView tvDiscountAmount;
    @BindView(R.id.rl_add_promocode)
    RelativeLayout rlAddPromocode;
    @BindView(R.id.rl_show_promocode)
    RelativeLayout rlShowPromocode;
    @BindView(R.id.tv_next_bottom)
    TextViewJalleDex tvNextBottom;
    @BindView(R.id.ll_promo_discount)
    RelativeLayout llPromoDiscount;

    String deepLink1;
    String deepLink2;
    String deepLink3;
    String deepLink4;
    private String mRecieverAddress;
    private String mSenderAddress;
    private String mDestination;
    private String mIsInsured;
    private String mReceiverJalledex;
    private String mSenderName;
    private String mSenderContact;
    private String mTime;
    private String mReceiverName;
    private String mReceiverContact;
    private String mPaymentFromMe;
    private String mPickupFromMe;
    private String mParcelEstimatedValue;
    private String mDescription;
    private Intent intent;
    private String mSenderJalleDex;
    ArrayList<DropOff> dropOffsList;
    private double mTotalFare;
    private String mIsInvoice;
    private String invoiceAmount;
    private String response;
    private String transactionId;

    QuatationRes quatationRes;
    private int discountAmount;
    String discountName;
    private String totalAmount;

    /**
     * Static, so one array is shared by every instance of this activity and outlives any single
     * instance. Whatever was last stored here is what the next journey request sends.
     */
    public static JSONArray mParcelArray;
    ArrayList<ParcelDataList> parcelPopupDataList;
    boolean isHaveParcel_1 = false;
    /**
     * Drop points by receiver panel: index 0 belongs to panel 1, up to index 3 for panel 4.
     */
    ArrayList<ReceiverDropOffModel> receiverDropPointList = new ArrayList<>();
    SharedPref sharedPref;
    private String isPaymentFromWallet = "100";
    private int paymentType;
    private int paymentModeType;

    private void createJourneyByCard() {
        // Block repeated taps while the request is running
        tvNextBottom.setEnabled(false);
        // The button comes back after a fixed 10000 ms (10 s), whether or not the response has
        // arrived by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvNextBottom.setEnabled(true);
            }
        }, 10000);

        // The result is written back into the fields, so each call to this method applies
        // appendZero again to the values already stored.
        mReceiverContact = Util.appendZero(mReceiverContact);
        mSenderContact = Util.appendZero(mSenderContact);
        HttpConnector connector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        connector.setHttpResponseListener(this);
        // Request code 10 tells the response listener which call answered. Only the first
        // estimated bill's delivery type is sent, so that list must not be empty. The vehicle
        // position goes out one-based: position 0 is sent as "1". Numbers are turned into strings
        // by concatenation, and a null field such as invoiceAmount is sent as the text "null".
        connector.executeAsyncTask("User/Journey/requestJourneyNew", 10, "post", false, HTTPRequest.createJourneyWithCardNew(quatationRes.getEstimatedBillList().get(0).getTypeDeliveryId(), dropOffsList, discountName, new SharedPref().getUserId(), "" + Const.estimateTime, mTime, "" + Const.distance, "" + (Const.vehiclePoss + 1), mDescription, mSenderAddress,
                mDestination, "" + pickupLat, "" + pickUpLon, "" + dropUpLat, "" + dropUpLon, mIsInsured, mReceiverJalledex, mSenderName, mSenderContact,
                mReceiverName, mReceiverContact, mPaymentFromMe, mPickupFromMe, mParcelEstimatedValue, mParcelArray, mSenderJalleDex, mRecieverAddress, mSenderAddress, mIsInvoice, "" + invoiceAmount, "" + paymentType, response, transactionId, isPaymentFromWallet), null, 1, true);
    }

    /**
     * Sent as strings in the journey request. Any coordinate never assigned stays 0.0.
     */
    double pickupLat, pickUpLon, dropUpLat, dropUpLon;

    /**
     * Rebuilds the drop-off list from scratch, in panel order 1 to 4, for visible panels only.
     * Each panel reads a fixed index in receiverDropPointList and parcelPopupDataList. If panel 1
     * is hidden, panel 2 still reads index 1. Both lists need an entry for every visible panel, or
     * get() throws.
     */
    void setDropOff() {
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
            // Null if link creation for this receiver has not completed or has failed.
            dropOff.setDynamicLink(deepLink1);
            ArrayList<ParcelAddMore> parcelAddMoreArrayList = parcelPopupDataList.get(0).getParcelPopupList();
            ArrayList<ParcelAddMore> parcelDataLists = new ArrayList<>();
            for (int i = 0; i < parcelAddMoreArrayList.size(); i++) {
                // The empty check comes first so parseInt never sees "". Any other non-numeric
                // quantity throws NumberFormatException. Only items with a quantity above zero are
                // copied, so for example quantities "", "0" and "2" keep just the third item.
                if (!parcelAddMoreArrayList.get(i).getQuantity().equalsIgnoreCase("") && Integer.parseInt(parcelAddMoreArrayList.get(i).getQuantity()) > 0) {
                    // Only receiver 1 tracks this flag. While panel 1 is visible it ends true when
                    // at least one item was kept and false when none was. While panel 1 is hidden
                    // it keeps its previous value.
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
            if (parcelDataLists.size() == 0) {
                isHaveParcel_1 = false;
            }
            // Attached even when empty, so a visible receiver with no counted items still produces
            // a drop-off.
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
        this.parcelPopupDataList = parcelPopupDataList;
        // The icon change is always made on receiver 1's add button.
        ivAddParcelDetail1.setImageResource(R.drawable.ic_menu_with_circle);
    }


    /**
     * Runs asynchronously. The result lands in deepLink1 to deepLink4 according to
     * fromWhichReceiver. Any value outside 1 to 4 is dropped.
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
                        // A failure leaves the previous link for that receiver unchanged. When
                        // several requests are in flight, the last one to complete is the one
                        // kept.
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
     * Registers one watcher per receiver phone field. Call it once, because each call adds another
     * watcher and so another link request per change.
     */
    public void etTextChange() {
        etPhoneNumberReciever.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // More than 9 means 10 or more characters. Every further change at that length
                // starts a new request. Typing an 11th digit, or deleting back to 10, each
                // requests another link.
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
                    // All four watchers log under the same tag.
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


    /**
     * A user id of "0" is handled as a guest, who is asked to log in. Anyone else gets their
     * wallet amount loaded.
     */
    private void showHide() {
        if (sharedPref.getUserId().equalsIgnoreCase("0")) {
            DialogUtils.showLoginDialog(this, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MoreDetailActivity.this, LoginActivity.class);
                    // Tells the login screen it was opened from the guest flow.
                    intent.putExtra("isFromGuest", true);
                    startActivity(intent);
                    ((Dialog) v.getTag()).dismiss();
                }
            });
        } else {
            getWalletAmount();
        }
    }

    /**
     * Both branches store the given amount and then recompute through setWalletData, so the wallet
     * figures always follow the latest discount. On removal the stored name becomes "", and that
     * is what the journey request then sends as the discount name.
     */
    void isShowDiscountView(boolean isApplied, String discountName, int discountAmount) {
        if (isApplied) {
            llPromoDiscount.setVisibility(View.VISIBLE);
            rlShowPromocode.setVisibility(View.VISIBLE);
            rlAddPromocode.setVisibility(View.GONE);
            tvPromocode.setText("Promo " + discountName);
            // Concatenated with "" because setText(int) would be read as a string resource id.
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

    /**
     * Request code 22 identifies the discount response. The fare goes out via
     * String.valueOf(double), so 150 is sent as "150.0".
     */
    private void applyPromoCode(String code) {
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask("User/Journey/getDiscount", 22, "post", false, HTTPRequest.applyPromoCode(new SharedPref().getUserId(), new SharedPref().getJourneyId(), code, String.valueOf(mTotalFare), ""), null, 1, true);
    }


    /**
     * Request code 39 identifies the transaction response. A null totalAmount is sent as the text
     * "null".
     */
    private void getTransactionDetails() {
        HttpConnector connector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        connector.setHttpResponseListener(this);
        connector.executeAsyncTask("Utility/Payment/createOnlineTransaction", 39, "post", false, HTTPRequest.onlineTransactionCreateJourney(totalAmount + "", paymentModeType + ""), null, 1, true);
    }

}
