package com.jalledex.customer.map.moreDetail;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.craftman.cardform.Card;
import com.flutterwave.raveandroid.RavePayActivity;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.ContactAdapter;
import com.jalledex.customer.adapter.ImageRecyclerAapter;
import com.jalledex.customer.adapter.SenderContactAdapter;
import com.jalledex.customer.base.ParentActivity;
import com.jalledex.customer.interfaces.AddMoreDetailClickListener;
import com.jalledex.customer.interfaces.ItemClickListner;
import com.jalledex.customer.interfaces.ReceiverContactListener;
import com.jalledex.customer.interfaces.ReceiverParcelSubmitListner;
import com.jalledex.customer.interfaces.SenderContactListener;
import com.jalledex.customer.interfaces.VehicleAdapterListener;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.map.model.UserImageModel;
import com.jalledex.customer.model.Contact;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import java.util.ArrayList;
import java.util.Calendar;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Booking details screen. It handles sender and up to four receivers picked from contacts or typed
 * in, pickup and drop-off places, who pays, a scheduled date and time, and the card or Rave
 * payment result.
 */
public class MoreDetailActivity extends ParentActivity implements VehicleSelectListener, RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, HttpConnector.HttpResponseListener,
        VehicleAdapterListener, AddMoreDetailClickListener, ReceiverParcelSubmitListner {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.me_tv)
    ShapTextView meTv;
    @BindView(R.id.someOneElse_tv)
    ShapTextView someOneElseTv;
    @BindView(R.id.dropDown_pickupFrom_ll)
    LinearLayout dropDownPickupFromLl;
    @BindView(R.id.tv_response)
    TextViewJalleDex tvResponse;
    @BindView(R.id.me_payment_tv)
    ShapTextView mePaymentTv;
    @BindView(R.id.someOneElse_payment_tv)
    ShapTextView someOneElsePaymentTv;
    @BindView(R.id.dropDown_paymentFrom_et)
    EditText dropDownPaymentFromEt;
    @BindView(R.id.ll_verify_contact)
    LinearLayout llVerifyContact;
    @BindView(R.id.tv_total_amount_payble)
    TextView tvTotalAmountPayble;
    @BindView(R.id.et_address_sender)
    TextView etAddressSender;
    @BindView(R.id.et_fullName_sender)
    EditText etFullNameSender;
    @BindView(R.id.et_phoneNumber_sender)
    EditText etPhoneNumberSender;
    @BindView(R.id.sender_detail_ll)
    LinearLayout senderDetailLl;
    @BindView(R.id.et_address_reciever)
    TextView etAddressReciever;
    @BindView(R.id.et_fullName_reciever)
    EditText etFullNameReciever;
    @BindView(R.id.et_phoneNumber_reciever)
    EditText etPhoneNumberReciever;
    @BindView(R.id.et_address_reciever_2)
    TextView etAddressReciever2;
    @BindView(R.id.et_fullName_reciever_2)
    EditText etFullNameReciever2;
    @BindView(R.id.et_phoneNumber_reciever_2)
    EditText etPhoneNumberReciever2;
    @BindView(R.id.et_address_reciever_3)
    TextView etAddressReciever3;
    @BindView(R.id.et_fullName_reciever_3)
    EditText etFullNameReciever3;
    @BindView(R.id.et_phoneNumber_reciever_3)
    EditText etPhoneNumberReciever3;
    @BindView(R.id.et_address_reciever_4)
    TextView etAddressReciever4;
    @BindView(R.id.et_fullName_reciever_4)
    EditText etFullNameReciever4;
    @BindView(R.id.et_phoneNumber_reciever_4)
    EditText etPhoneNumberReciever4;
    @BindView(R.id.ll_paymentSomeoneElse_n)
    LinearLayout llPaymentSomeoneElseN;

    @BindView(R.id.ll_paymentMethod)
    LinearLayout llPaymentMethod;

    private Context mContext;
    double walletAmount = 0;
    /**
     * Compared with 2 to decide whether the payment panels can be swapped.
     */
    int howMayDropOffPoint = 0;
    private int mYear, mMonth, mDay;
    private String isPaymentFromWallet = "100";
    private RecyclerView mAddImage_rv;
    private ImageRecyclerAapter mImageRecyclerAapter;
    private ArrayList<UserImageModel> mRecyclerImageList = new ArrayList<>();
    private String mDescription;
    private String mIsInsured;
    private String mParcelEstimatedValue;
    private ArrayList<Contact> contactArrayList;
    private ListView lvContact;
    private Dialog contactDialog;
    private ContactAdapter contactAdapter;
    private SenderContactAdapter senderContactAdapter;
    private int paymentType;
    private String totalAmount;
    private String mPaymentFromMe;
    private String mPickupFromMe;
    private boolean isFromQuoteBtn;
    private Place place;
    private String response;
    private int SCREEN_HEIGHT;
    private int SCREEN_WIDTH;
    /**
     * Set to 2 when a card comes back from the card form.
     */
    private int paymentModeType;
    ItemClickListner itemClickListner;
    ReceiverContactListener contactListener;
    SenderContactListener senderContactListener;

    /**
     * The log reads element 0, so the image list must hold at least one entry before this is
     * called.
     */
    public void setRecyclerViewAdapter() {
        Log.v("recyclerviewSizeL:", "" + (mRecyclerImageList.get(0)) + "m,");
        mImageRecyclerAapter = new ImageRecyclerAapter(mContext, mRecyclerImageList, itemClickListner);
        mAddImage_rv.setAdapter(mImageRecyclerAapter);
        mImageRecyclerAapter.notifyDataSetChanged();

    }

    /**
     * Request codes: 1005 is the sender contact, 1001 to 1004 are receivers one to four, 50 and 51
     * are the pickup and drop-off places, 55 is the card form, 5 is the optional parcel details,
     * and 4199 is the Rave payment. The contact codes are passed on so the chooser dialog can
     * report which field the chosen number belongs to.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1005:
                if (resultCode == RESULT_OK) {
                    Uri contactData = data.getData();
                    String contactNumber = retrieveContactNumber(contactData, "sender", 1005);
                    String contactName = retrieveName(contactData);

                    etPhoneNumberSender.setText(contactNumber);
                    etFullNameSender.setText(contactName);
                }
                break;
            case 1001:
                if (resultCode == RESULT_OK) {
                    Uri contactData = data.getData();
                    String contactNumber = retrieveContactNumber(contactData, "receiver", 1001);
                    String contactName = retrieveName(contactData);

                    etPhoneNumberReciever.setText(contactNumber);
                    etFullNameReciever.setText(contactName);
                }

                break;
            case 1002:
                if (resultCode == RESULT_OK) {
                    Uri contactData = data.getData();
                    String contactNumber = retrieveContactNumber(contactData, "receiver", 1002);
                    String contactName = retrieveName(contactData);

                    etPhoneNumberReciever2.setText(contactNumber);
                    etFullNameReciever2.setText(contactName);
                }

                break;
            case 1003:
                if (resultCode == RESULT_OK) {
                    Uri contactData = data.getData();
                    String contactNumber = retrieveContactNumber(contactData, "receiver", 1003);
                    String contactName = retrieveName(contactData);

                    etPhoneNumberReciever3.setText(contactNumber);
                    etFullNameReciever3.setText(contactName);
                }

                break;
            case 1004:
                if (resultCode == RESULT_OK) {
                    Uri contactData = data.getData();
                    String contactNumber = retrieveContactNumber(contactData, "receiver", 1004);
                    String contactName = retrieveName(contactData);

                    etPhoneNumberReciever4.setText(contactNumber);
                    etFullNameReciever4.setText(contactName);
                }

                break;


            case 50:
                if (resultCode == RESULT_OK) {
                    place = Autocomplete.getPlaceFromIntent(data);
                    // An empty address falls back to the place name. Either way the shown text is
                    // persisted as the pickup address, and the coordinates are stored in
                    // LocationDao.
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

            case 51:
                if (resultCode == RESULT_OK) {
                    place = Autocomplete.getPlaceFromIntent(data);
                    LocationDao.getInstance().setDropLatLng(place.getLatLng());
                    // Same fallback as the pickup case, but here the text is persisted as the
                    // drop-off address.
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

            case 55:
                if (resultCode == RESULT_OK) {
                    // Get the Card object storing the card details
                    Card card = (Card) data.getSerializableExtra("card");
                    // The mode is set before the card is handed on, so that later steps see card
                    // payment.
                    paymentModeType = 2;
                    Log.e("paymentModeType ", "" + paymentModeType);
                    addCardInfoByPaystack(card);
                }
                break;

            case 5:
                if (resultCode == RESULT_OK) {
                    mDescription = data.getStringExtra("mDescription");
                    mIsInsured = data.getStringExtra("insurance");
                    mParcelEstimatedValue = data.getStringExtra("mParcelEstimatedValue");
                    Log.e("optional data", mDescription + "parcel estimated value " + mParcelEstimatedValue);
                }
                break;

            case 4199:
                String message;
                // A null data intent is passed to the superclass instead of being parsed.
                if (requestCode == 4199 && data != null) {
                    response = data.getStringExtra("response");

                    if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                        try {
                            JSONObject resObj = new JSONObject(response);
                            JSONObject resData = resObj.optJSONObject("data");
                            // Only a chargeResponseCode of 0 goes on to create the journey. Code 2
                            // and any other code only show the account-validation message, and the
                            // booking is not created.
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
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                break;

        }

    }
    /**
     * Looks up the contact's ID, then reads every phone row for it. The returned number is the
     * last MOBILE number seen or, if there is none, the first number of an unlisted type. HOME,
     * WORK and OTHER numbers only go into the list for the chooser dialog. Returns null when
     * neither kind exists, and any exception ends the scan with whatever was found so far.
     */
    private String retrieveContactNumber(Uri contactData, String from, int RequestCode) {
        String contactNumber = null;
        String contactId = null;
        // getting contacts ID
        Cursor cursorID = getContentResolver().query(contactData,
                new String[]{ContactsContract.Contacts._ID},
                null, null, null);

        if (cursorID.moveToFirst()) {
            contactId = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
        }
        cursorID.close();
        Util.showLogE("contact", "Contact ID: " + contactId);
        // Using the contact ID now we will get contact phone number
        try {
            Cursor cursorPhone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            contactArrayList = new ArrayList<>();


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
                        // Each MOBILE row overwrites the previous one, so with two mobile numbers
                        // the later row wins.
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
                        // Only the first unlisted-type number is taken, and only while no mobile
                        // number has been seen. A MOBILE row read later still replaces it.
                        if (contactNumber == null && !isDefaultContactExist) {
                            Util.showLogE("default called",type);
                            contactNumber = contactNumberN;
                            contact.setType("NUMBER");
                            contact.setNumber(contactNumberN);
                            isDefaultContactExist = true;
                        }
                        break;
                }
                if (!contact.getNumber().equalsIgnoreCase(""))
                    contactArrayList.add(contact);

            }
            cursorPhone.close();
            Log.e("listSize", contactArrayList.size() + "==");
            // With exactly one number there is no dialog and the returned number stands. With zero
            // or several, the dialog opens so the user can pick one, or see that there are none.
            if (contactArrayList.size() == 1) {
            } else {
                retriveContactDialog(from, RequestCode);
            }
        } catch (Exception e) {
        }
        return contactNumber;

    }
    /**
     * Returns null when the contact row cannot be read.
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
     * The dialog lists the numbers gathered by retrieveContactNumber, and touching outside it does
     * not close it. The sender flow uses SenderContactAdapter, and the receiver flows use
     * ContactAdapter with the request code.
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
                // Closing through OK on the receiver side clears the first receiver's name and the
                // addresses of receivers two to four. The sender fields are left as they are.
                if (!from.equalsIgnoreCase("sender")) {
                    etFullNameReciever.setText("");
                    etAddressReciever2.setText("");
                    etAddressReciever3.setText("");
                    etAddressReciever4.setText("");
                }
            }
        });
        if (from.equalsIgnoreCase("sender")) {
            // The no-contact text and the OK button are only made visible here, when the list is
            // empty.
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
     * Switches between paying yourself and someone else paying. The someone-else panel and the
     * payment-method panel are only swapped when there are fewer than two drop-off points. With
     * two or more, those panels keep their current visibility.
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
     * Posting the scroll lets it run after layout, once the view has a measured height. The scroll
     * target is the view's own height, not its top position.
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
     * Stores the display size in physical pixels.
     */
    public void getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        SCREEN_WIDTH = displayMetrics.widthPixels;
        SCREEN_HEIGHT = displayMetrics.heightPixels;
    }
    /**
     * The view is made visible at alpha 0 first, so the 500 ms fade is seen from fully
     * transparent.
     */
    private void fadeInAnimation(View v) {
        v.setVisibility(View.VISIBLE);
        v.setAlpha(0f);
        v.animate()
                .setDuration(500)
                .alpha(1.0f);
    }

    private void fadeOutAnimation(View v) {
        v.setAlpha(1.f);
        v.animate()
                .setDuration(500)
                .alpha(0.0f);
        v.setVisibility(View.GONE);

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // Opens the time picker at the current hour and minute in 12-hour mode; the false argument
        // turns off 24-hour mode. The chosen date is kept for onTimeSet. The month is zero-based,
        // which matches Calendar.MONTH.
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
        // Converts the 24-hour value to the 12-hour form used with Calendar.HOUR and AM_PM. For
        // example, 15:30 becomes hour 3 with PM, and 9:05 stays hour 9 with AM.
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
        // The date comes from the earlier onDateSet, so a time set without a prior date uses the
        // zero field values.
        end_date.set(Calendar.YEAR, mYear);
        end_date.set(Calendar.MONTH, mMonth);
        end_date.set(Calendar.DAY_OF_MONTH, mDay);
        end_date.set(Calendar.AM_PM, AM ? 0 : 1);
        end_date.set(Calendar.MINUTE, minute);
        end_date.set(Calendar.HOUR, hourOfDay);
        // Only a time strictly after now is accepted. The current instant is taken before end_date
        // is built.
        if (end_date.after(cur_date)) {
            // The third argument is 0 for AM and 1 for PM, and the hour is already in 12-hour
            // form.
            setcurrentdatetime(hourOfDay, minute, AM ? 0 : 1);
        } else {
            Util.showToast(mContext, "Please select proper time");
        }
        // Runs whether the time was accepted or rejected.
        showHidePickUpView();

    }
}
