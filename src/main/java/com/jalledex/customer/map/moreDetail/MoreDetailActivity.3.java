package com.jalledex.customer.map.moreDetail;

import android.content.Context;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import com.kyleduo.switchbutton.SwitchButton;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.AddParcelAdapter;
import com.jalledex.customer.adapter.ParcelListAdapter;
import com.jalledex.customer.base.ParentActivity;
import com.jalledex.customer.interfaces.AddMoreDetailClickListener;
import com.jalledex.customer.interfaces.AddparcelListner;
import com.jalledex.customer.interfaces.ParcelListner;
import com.jalledex.customer.interfaces.ReceiverParcelSubmitListner;
import com.jalledex.customer.interfaces.VehicleAdapterListener;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.map.model.Parcel;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.view.ShapTextViewBold;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import java.util.ArrayList;

/**
 * Screen that gathers sender, receiver, parcel, invoice, payment and insurance details. A single
 * activity instance is the listener for the switches, radio group, date and time pickers, HTTP
 * responses and adapter callbacks.
 */
public class MoreDetailActivity extends ParentActivity implements VehicleSelectListener,
        RadioGroup.OnCheckedChangeListener, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, HttpConnector.HttpResponseListener, VehicleAdapterListener, AddMoreDetailClickListener, ReceiverParcelSubmitListner {

    public ListView popupListview;

    private RelativeLayout rlInsurance;
    private Switch insurance_switch;
    private TextView tvInsuranceCost;
    TextView tvInsuranceCostFinal;
    private int mMaxWeight;
    private String mTime;
    private TextView tvQuote;
    private EditText etEstimateValue;
    private ParcelListAdapter popUpListAdapter;
    private Context mContext;
    private ListView mAddListView;
    private AddParcelAdapter addParcelAdapter;
    private int SCREEN_WIDTH;

    private boolean isPaymentSomeOneElse;
    private boolean isPickSomeOneElse;
    private boolean isViaJalleDexID;

    @BindView(R.id.rb_card)
    RadioButton rbCard;
    @BindView(R.id.rb_cash)
    RadioButton rbCash;
    private int height;
    @BindView(R.id.back_btn_iv)
    ImageView backBtnIv;
    @BindView(R.id.rg_paymentMethod)
    RadioGroup rgPaymentMethod;
    @BindView(R.id.rb_via_jalledex_id)
    RadioButton rbViaJalledexId;

    @BindView(R.id.iv_pickup_point)
    ImageView ivPickupPoint;
    @BindView(R.id.ll_verify_contact)
    LinearLayout llVerifyContact;

    @BindView(R.id.et_fullName_reciever)
    EditText etFullNameReciever;
    @BindView(R.id.et_phoneNumber_reciever)
    EditText etPhoneNumberReciever;
    @BindView(R.id.et_fullName_reciever_2)
    EditText etFullNameReciever2;
    @BindView(R.id.et_phoneNumber_reciever_2)
    EditText etPhoneNumberReciever2;
    @BindView(R.id.et_fullName_reciever_3)
    EditText etFullNameReciever3;
    @BindView(R.id.et_phoneNumber_reciever_3)
    EditText etPhoneNumberReciever3;
    @BindView(R.id.et_fullName_reciever_4)
    EditText etFullNameReciever4;
    @BindView(R.id.et_phoneNumber_reciever_4)
    EditText etPhoneNumberReciever4;
    @BindView(R.id.et_fullName_sender)
    EditText etFullNameSender;
    @BindView(R.id.et_address_sender)
    TextView etAddressSender;
    @BindView(R.id.et_address_reciever)
    TextView etAddressReciever;
    @BindView(R.id.et_phoneNumber_sender)
    EditText etPhoneNumberSender;
    @BindView(R.id.tv_pickup_point)
    TextViewJalleDex tvPickupPoint;
    @BindView(R.id.et_shapId_pickFrom)
    EditText etShapIdPickFrom;
    @BindView(R.id.dropDown_paymentFrom_et)
    EditText dropDownPaymentFromEt;

    @BindView(R.id.paymentFrom_sb)
    SwitchButton paymentFromSb;

    @BindView(R.id.framLayout)
    FrameLayout framLayout;


    @BindView(R.id.add_parcel_iv)
    ImageView addParcelIv;

    /**
     * Number of drop-off points. Values below 2, including the default 0, take the single drop-off
     * paths in the switch handler.
     */
    int howMayDropOffPoint = 0;
    private ArrayList<Parcel> parcelArrayList = new ArrayList<>();
    /**
     * Backing list of AddParcelAdapter, shared with it rather than copied.
     */
    public ArrayList<Parcel> addParcelArrayList = new ArrayList<>();
    @BindView(R.id.ll_add_invoice_layout)
    LinearLayout llAddInvoiceLayout;


    private String mIsInsured;
    private String mParcelEstimatedValue;

    /**
     * Set only in the switch handler to 0, 1 or 2. Card checked always leads to 2.
     */
    private int paymentType;

    @BindView(R.id.et_invoice_amount)
    EditText etInvoiceAmount;
    @BindView(R.id.switch_add_invoice_amount)
    Switch switchAddInvoiceAmount;

    AddparcelListner addparcelListner;
    ParcelListner parcelListner;
    TextWatcher inputTextWatcher;
    SharedPref sharedPref;

    private String mPaymentFromMe;
    private String mPickupFromMe;
    private String mIsInvoice;
    @BindView(R.id.rl_more_details)
    RelativeLayout rlMoreDetails;
    @BindView(R.id.title_toolbar_tv)
    ShapTextViewBold titleToolbarTv;
    @BindView(R.id.iv_contact_sender)
    ImageView ivContactSender;
    @BindView(R.id.iv_contact_receiver)
    ImageView ivContactReceiver;

    @BindView(R.id.tv_add_invoice_amount)
    ShapTextViewBold tvAddInvoiceAmount;
    @BindView(R.id.iv_cash)
    ImageView ivCash;
    @BindView(R.id.next_btn)
    ShapTextViewBold nextBtn;
    @BindView(R.id.tv_next_bottom)
    TextViewJalleDex tvNextBottom;
    @BindView(R.id.iv_add_invoice_info)
    ImageView ivAddInvoiceInfo;
    @BindView(R.id.pickUpFrom_sb)
    SwitchButton pickUpFromSb;
    @BindView(R.id.iv_payment_from_info)
    ImageView ivPaymentFromInfo;
    @BindView(R.id.sender_detail_ll)
    LinearLayout senderDetailLl;

    @BindView(R.id.iv_drop_off_point)
    ImageView ivDropOffPoint;

    /**
     * Insurance views are found by id instead of by BindView. The toolbar title view is reused as
     * tvQuote, and its text becomes "Pickup Details".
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
        // inputTextWatcher is attached as it is at the moment of this call. Assigning the field
        // later does not reach the estimate field.
        etEstimateValue.addTextChangedListener(inputTextWatcher);
        tvQuote.setBackgroundResource(android.R.color.transparent);
        tvQuote.setText("Pickup Details");
        tvQuote.setTextSize(16);
    }

    /**
     * Requests a quote for the chosen vehicle, route and insurance. The vehicle id is the selected
     * position plus one, so position 0 is sent as 1. Both the pickup and the drop coordinates are
     * read from the LocationDao singleton, so both must be set before this runs. mIsInsured and
     * mParcelEstimatedValue are sent as they currently stand.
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
     * Each switch thumb covers half of the screen width less 52. For example, 1080 gives (1080 -
     * 52) / 2 = 514. The division is on ints before the result becomes a float, so 1081 also gives
     * 514. The back drawable is transparent, so only the thumb shows.
     */
    private void setSwitchButtonWidth() {
        float tempW = (SCREEN_WIDTH - 52) / 2;
        pickUpFromSb.setBackDrawableRes(R.color.transparent);
        pickUpFromSb.setThumbSize(tempW, 100f);
        paymentFromSb.setBackDrawableRes(R.color.transparent);
        paymentFromSb.setThumbSize(tempW, 100f);

    }

    // Clears the error tint of a field as soon as the user touches it.
    private void removeErrorLine() {
        etFullNameReciever.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etFullNameReciever.getBackground().clearColorFilter();
                // Returning false lets the touch go on, so the field still takes focus and opens
                // the keyboard.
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
     * The top Next button is hidden but still clickable in code. The bottom text acts as "Confirm
     * Order".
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
        // mMaxWeight must be read before setParcelAdapter below, because the adapter receives it
        // as a plain int when it is built.
        mMaxWeight = new SharedPref().getVehicleWeight();
        pickUpFromSb.setOnCheckedChangeListener(this);
        paymentFromSb.setOnCheckedChangeListener(this);
        switchAddInvoiceAmount.setOnCheckedChangeListener(this);
        rgPaymentMethod.setOnCheckedChangeListener(this);

        ivContactSender.setOnClickListener(this);
        ivContactReceiver.setOnClickListener(this);
        titleToolbarTv.setOnClickListener(this);


        // Global copy of the vehicle weight limit for code that reads Const.
        Const.MAX_WEIGHT = mMaxWeight;
        Util.showLogE("maxWeight", mMaxWeight + "=");
        mTime = Util.getCurrentTime();
        rlMoreDetails.setOnClickListener(this);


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
     * The adapter wraps addParcelArrayList itself, so rows reflect that list after the adapter is
     * notified of changes.
     */
    private void setParcelAdapter() {
        mAddListView = (ListView) findViewById(R.id.seller_parcel_list_view);
        addParcelAdapter = new AddParcelAdapter(MoreDetailActivity.this, R.layout.parcel_itemlayout, addParcelArrayList, addparcelListner, mMaxWeight);
        mAddListView.setAdapter(addParcelAdapter);
        getScreenHeight(mContext);
    }

    /**
     * popupListview must already be assigned, since it is dereferenced here.
     */
    public void setPopUPWindowAdapter() {
        popUpListAdapter = new ParcelListAdapter(MoreDetailActivity.this, R.layout.custom_popup, parcelArrayList, parcelListner, mMaxWeight);
        popupListview.setAdapter(popUpListAdapter);
    }


    /**
     * Shared handler for the payment, pickup and invoice switches, split by view id. Every payment
     * and pickup branch calls setWalletData only after the flags and paymentType are updated.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {


            case R.id.back_btn_iv:
                finish();
                break;

            case R.id.paymentFrom_sb:
                if (isChecked) {
                    showHidePaymentFromView(true);
                    isPaymentSomeOneElse = true;
                    paymentType = 0;
                    // The checked payment switch stores "100" and the unchecked one stores "101".
                    // These codes are kept as they stand.
                    mPaymentFromMe = "100";
                    // Below two drop-off points is the single drop-off layout. With two or more,
                    // the card and cash radio buttons are handled in the else branch.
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
                        // Whenever card is checked here paymentType becomes 2; otherwise it is 0.
                        if (rbCard.isChecked()) {
                            paymentType = 2;
                        } else {
                            paymentType = 0;
                        }
                    }
                    setWalletData();

                } else {
                    showHidePaymentFromView(false);
                    // The flag is cleared before the checks below, so they see the new state.
                    isPaymentSomeOneElse = false;
                    mPaymentFromMe = "101";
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
                        // isPaymentSomeOneElse is already false here, so in the end cash is
                        // visible only when the sender picks up in person.
                        if (!isPaymentSomeOneElse) {
                            rbCash.setVisibility(View.GONE);
                            if (!isPickSomeOneElse) {
                                rbCash.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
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


                if (isChecked) {
                    showHidePickupFromView(true);
                    viewPickupFromSomeOneElseChange(true);
                    changeSenderLabel(true);
                    // The flag is set after the helper calls above, which take the new state as an
                    // argument instead of reading the field.
                    isPickSomeOneElse = true;
                    // A pickup by someone else stores "102", and a pickup by the sender stores
                    // "101".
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
                        if (!isPaymentSomeOneElse) {
                            rbCard.setVisibility(View.VISIBLE);
                            rbCard.setChecked(true);
                            rbCash.setVisibility(View.GONE);
                        }
                        // With several drop-off points only card is offered, and it is checked,
                        // whoever pays.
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
                    ivCash.setVisibility(View.VISIBLE);
                    showHidePickupFromView(false);
                    // Cleared before the checks below, so the pickup point row is always hidden
                    // for a single drop-off.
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

            case R.id.switch_add_invoice_amount:
                if (isChecked) {
                    llAddInvoiceLayout.setVisibility(View.VISIBLE);
                    // Here the checked state stores "101", the reverse of the payment switch.
                    mIsInvoice = "101";
                    tvAddInvoiceAmount.setText("Invoice Amount");
                } else {
                    llAddInvoiceLayout.setVisibility(View.GONE);
                    mIsInvoice = "100";
                    tvAddInvoiceAmount.setText("Add Invoice Amount");
                    // Clearing the amount keeps a value typed earlier from staying behind once the
                    // invoice is switched off.
                    etInvoiceAmount.setText("");
                }
                break;
        }
    }

    /**
     * Choosing someone else empties the sender fields. Switching back refills them from the saved
     * pickup profile.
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
     * sharedPref must be set before this is called. The address comes from a fresh SharedPref
     * instance. The sender detail layout is hidden afterwards.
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
     * Relies on Parcel.equals and returns -1 when the parcel is not in the added list.
     */
    private int getCategoryPos(Parcel parcel) {
        return addParcelArrayList.indexOf(parcel);
    }

    /**
     * Same lookup in the popup parcel list, with -1 when absent.
     */
    private int getParcelListPos(Parcel parcel) {
        return parcelArrayList.indexOf(parcel);
    }

    /**
     * Builds each row anew, without a recycled view, and measures it with no size limit. The total
     * is the sum of the natural row heights, with no divider height, and the cost grows with the
     * number of rows.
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
     * Sets the list to its full content height, so every row is laid out at once instead of
     * scrolling inside the list. The new LinearLayout params replace any params set in the layout,
     * margins included, and the list keeps wrap-content width.
     */
    private void setDynamicHeightToListView() {
        height = getTotalHeightofListView();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.height = height;
        mAddListView.setLayoutParams(params);
    }

}
