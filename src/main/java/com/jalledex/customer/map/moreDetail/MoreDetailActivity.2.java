package com.jalledex.customer.map.moreDetail;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.google.android.libraries.places.api.model.Place;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.AddParcelAdapter;
import com.jalledex.customer.adapter.ParcelListAdapter;
import com.jalledex.customer.base.ParentActivity;
import com.jalledex.customer.interfaces.AddMoreDetailClickListener;
import com.jalledex.customer.interfaces.AddparcelListner;
import com.jalledex.customer.interfaces.ItemClickListner;
import com.jalledex.customer.interfaces.ParcelListner;
import com.jalledex.customer.interfaces.ReceiverContactListener;
import com.jalledex.customer.interfaces.ReceiverParcelSubmitListner;
import com.jalledex.customer.interfaces.SenderContactListener;
import com.jalledex.customer.interfaces.VehicleAdapterListener;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.map.MapActivity;
import com.jalledex.customer.map.model.DriverVehiclesTypes;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.map.model.Parcel;
import com.jalledex.customer.map.model.UserImageModel;
import com.jalledex.customer.model.Driver;
import com.jalledex.customer.model.ReceiverDropOffModel;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MoreDetailActivity extends ParentActivity implements
        VehicleSelectListener,
        RadioGroup.OnCheckedChangeListener,
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener,
        HttpConnector.HttpResponseListener,
        VehicleAdapterListener,
        AddMoreDetailClickListener,
        ReceiverParcelSubmitListner
{
    private Context mContext;
    SharedPref sharedPref;


    LocationDao locationDao;
    private AddParcelAdapter addParcelAdapter;
    private ParcelListAdapter popUpListAdapter;
    private Dialog contactDialog;
    private View focusView = null;
    /*
    DRIVERS
     */
    private HashMap<String, DriverVehiclesTypes> driverVehiclesHashMap =
            new HashMap<>();
    private HashMap<String, Driver> drivers = new HashMap<>();

    /*
     * RECEIVER WINDOW
     * */
    @BindView(R.id.et_phoneNumber_reciever)
    EditText etPhoneNumberReciever;

    @BindView(R.id.et_phoneNumber_sender)
    EditText etPhoneNumberSender;

    @BindView(R.id.et_phoneNumber_reciever_2)
    EditText etPhoneNumberReciever2;

    @BindView(R.id.et_phoneNumber_reciever_3)
    EditText etPhoneNumberReciever3;

    @BindView(R.id.et_phoneNumber_reciever_4)
    EditText etPhoneNumberReciever4;

    /**
     * Counts the drop points added in onCreate; it always equals the size of
     * receiverDropPointList.
     */
    int howMayDropOffPoint = 0;
    ArrayList<ReceiverDropOffModel> receiverDropPointList = new ArrayList<>();


    String encryptionKey="";
    @BindView(R.id.rb_card)
    RadioButton rbCard;
    @BindView(R.id.rb_cash)
    RadioButton rbCash;

    private TextView tvInsuranceCost;
    @BindView(R.id.tv_estimateDeleiveryTime)
    in.raveesh.customtype.TextView tvEstimateDeleiveryTime;
    private int pacelEstimateValue;
    private EditText etEstimateValue;

    private int discountAmount = 0;


    private String mIsInsured = "100", mParcelEstimatedValue = "";



    /*
     * PARCEL List
     * */
    private int mMaxWeight;
    private ArrayList<Parcel> parcelArrayList = new ArrayList<>();
    public ArrayList<Parcel> addParcelArrayList = new ArrayList<>();


    private String mPaymentFromMe = "101";
    private int paymentType = 1;
    int MAX_LIMIT = 120000;

    private int MY_PERMISSIONS_REQUEST_CAMERA = 25;
    private int mImageListPoss;

    private String mPickupFromMe = "101";

    private String mIsInvoice = "100", invoiceAmount = "";

    private String mDestination;

    private String mReceiverJalledex = "";

    private boolean isFromQuoteBtn = false;
    boolean isPickupDropOffCheck = false;

    double pickupLat = 0.0;
    double pickUpLon = 0.0;
    double dropUpLat = 0.0;
    double dropUpLon = 0.0;

    String  discountName = "";
    private int paymentModeType=0;

    private String accessCode = "";
    private int isReceiverSender=0;
    TextView tvInsuranceCostFinal;



    private String response = "";


    TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!etEstimateValue.getText().toString().equalsIgnoreCase("")) {
                // An empty field is skipped and keeps the last cost and estimate. Other text that
                // is not a whole number within int range makes Integer.valueOf throw.
                int value = Integer.valueOf(etEstimateValue.getText().toString());
                // insurance cost is 10% of the estimated parcel value
                int costValue = (int) (value * 0.1);
                // The cast drops the fraction, so an estimate of 5005 gives a cost of 500, and 9
                // gives 0.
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

    /**
     * The two request codes must stay distinct so the results of the two autocomplete requests can
     * be told apart.
     */
    private final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 50;
    private final int PLACE_AUTOCOMPLETE_REQUEST_CODE_RECEIVER = 51;


    private Dialog mParcelDialog;

    /**
     * Place results requested with this list carry only these four fields; any other field comes
     * back null.
     */
    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,
            Place.Field.LAT_LNG);


    @Override
    protected void onStart() {
        super.onStart();
        // Cleared every time the screen becomes visible again, so the flag covers only the current
        // visit.
        isFromQuoteBtn = false;

    }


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

    @Override
    protected void onResume() {
        super.onResume();
        new SharedPref().setIsFromMoreDetail2(true);

        showHide();

    }

    public void setPaymentMode() {
        // Each listener styles only its own button. When checked it shows white text and a white
        // icon; when unchecked it shows black text and a blue icon.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_parcel_add);
        // Binding must come before any use of the @BindView fields in the steps below.
        ButterKnife.bind(MoreDetailActivity.this);
        getScreenHeight(this);
        mContext = MoreDetailActivity.this;
        /*
         * PICK UP AND DROP OFF LATITUDE AND LONGITUDE
         * */
        locationDao = LocationDao.getInstance();
        // Without a pickup or drop point, the coordinates stay at 0.0.
        if (LocationDao.getInstance().PickLatLng != null) {
            pickupLat = LocationDao.getInstance().PickLatLng.latitude;
            pickUpLon = LocationDao.getInstance().PickLatLng.longitude;
        }
        if (LocationDao.getInstance().getDropLatLng() != null) {
            dropUpLat = LocationDao.getInstance().getDropLatLng().latitude;
            dropUpLon = LocationDao.getInstance().getDropLatLng().longitude;
        }

        setSwitchButtonWidth();

        mDestination = new SharedPref().getDropOffAddress();


        // These run before the drop point list is built, which reads the sharedPref field.
        getInitData();
        init();


        // Drop points are collected in order one to four, skipping any without coordinates. This
        // keeps howMayDropOffPoint equal to the size of receiverDropPointList. The sharedPref
        // field must already be assigned by getInitData or init.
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


        manageReceivers();

        setPaymentMode();

        setParcelData();

        // A null table or a vehiclePoss outside mMaxLoad is caught and logged, and the max load
        // label is left unchanged.
        try {
            tvMaxLoad.setText(MapActivity.mMaxLoad[Const.vehiclePoss] + "Kg");
        } catch (Exception e) {
            // Appending "" turns a null message into the text "null".
            Log.e("Exception", e.getMessage() + "");
        }

        tvEstimateDeleiveryTime.setText(Util.convertMinutesIntoHours(Const.estimateTime));
        mPreVehicle = Const.vehiclePoss;

        callQuotationApi();
        setSenderDetail();

        removeErrorLine();


        etTextChange();


        // Each phone field gets its own watcher, which holds typed input to 11 characters.
        edtTextChangeListener(etPhoneNumberReciever);
        edtTextChangeListener(etPhoneNumberReciever2);
        edtTextChangeListener(etPhoneNumberReciever3);
        edtTextChangeListener(etPhoneNumberReciever4);
        edtTextChangeListener(etPhoneNumberSender);

        callNearestDriverApi();


    }


    AddparcelListner addparcelListner = new AddparcelListner() {
        @Override
        public void addParcel(Parcel list, int qty, int position) {
            list.Qty = qty;
            Const.parcelQty[position] = qty;
            mMaxWeight = (list.getWeight() * 1);
            if (mMaxWeight != 0) {
                mMaxWeight = -mMaxWeight;
            }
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
                                // On Yes, the parcel's weight goes back to the limit and its
                                // catalogue entry returns at quantity 1. It is then removed from
                                // the added list and the list height is recomputed.
                                Parcel parcel = list;
                                mMaxWeight = mMaxWeight + (list.weight * 1);
                                Const.MAX_WEIGHT = mMaxWeight;
                                list.Qty = 1;
                                parcel.Qty = 1;

                                // getParcelListPos runs before addParcelArrayList.remove, so the
                                // parcel is located while it is still in the added list.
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
                                // On No the parcel stays in the list and its quantity is put back
                                // to 1.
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

    ParcelListner parcelListner = new ParcelListner() {
        // Stores the tapped position, then either adds the parcel or raises its quantity. The
        // popup always closes afterwards, so mParcelDialog must be set before any click arrives.
        @Override
        public void parclClick(Parcel list, int position) {
            Log.e("clickPoss", position + "==");
            SharedPref sharedPref = new SharedPref();
            sharedPref.setParcelImagePoss(position);
            if (addParcelArrayList != null) {
                if (addParcelArrayList.contains(list)) {
                    // parcel already added: raise its quantity and lower the remaining weight limit
                    list.Qty = list.Qty + 1;
                    // Each extra unit takes its weight off the remaining limit, which never drops
                    // below zero. With a limit of 50 and a weight of 20, it goes to 30, then 10,
                    // then 0 rather than -10.
                    mMaxWeight = mMaxWeight - (list.weight * 1);
                    if (mMaxWeight == 0 || mMaxWeight < 0) {
                        mMaxWeight = 0;
                    }
                    Const.MAX_WEIGHT = mMaxWeight;
                    // getCategoryPos must find the parcel in addParcelArrayList, because
                    // contains() above has just matched it there.
                    addParcelArrayList.set(getCategoryPos(list), list);
                    addParcelAdapter.notifyDataSetChanged();
                    popUpListAdapter.notifyDataSetChanged();

                    Const.totalValue += list.weight * 1;
                } else {
                    // A new entry takes weight times its current quantity off the limit, so a
                    // parcel arriving with Qty 2 and weight 20 takes 40.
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

            setDynamicHeightToListView();
            mParcelDialog.dismiss();


        }
    };


    ItemClickListner itemClickListner = new ItemClickListner() {
        @Override
        public void deleteIv(int pos, UserImageModel model) {
            mImageListPoss = pos;

            deleteImage();


        }

        @Override
        public void addIv(int pos, UserImageModel model) {
            mImageListPoss = pos;
            // A slot that already holds an image opens a preview; an empty slot starts taking a
            // new image.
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


    ReceiverContactListener contactListener = new ReceiverContactListener() {
        @Override
        public void contact(String number, int id) {
            if (contactDialog != null) {
                contactDialog.dismiss();
            }

            Log.e("contactReciever", number);
            // Ids 1001 to 1004 pick receiver fields one to four; any other id closes the dialog
            // and changes no field.
            switch (id) {

                case 1001:
                    // setText fires the watcher from edtTextChangeListener, which calls
                    // setEditTextMaxLength with 11 again, so the limit of 15 is in force only
                    // while the picked number is being set. Each of the four cases does the same.
                    setEditTextMaxLength(etPhoneNumberReciever, 15);

                    etPhoneNumberReciever.setText(number);


                    break;

                case 1002:
                    setEditTextMaxLength(etPhoneNumberReciever2, 15);


                    etPhoneNumberReciever2.setText(number);


                    break;
                case 1003:
                    setEditTextMaxLength(etPhoneNumberReciever3, 15);


                    etPhoneNumberReciever3.setText(number);

                    break;
                case 1004:
                    setEditTextMaxLength(etPhoneNumberReciever4, 15);


                    etPhoneNumberReciever4.setText(number);


                    break;


            }
        }
    };

    SenderContactListener senderContactListener = new SenderContactListener() {
        @Override
        public void contact(String number, int id) {
            if (contactDialog != null) {
                contactDialog.dismiss();
            }
            // Raised to 15 before setText for the same reason as the receiver fields; the sender
            // watcher sets 11 again as soon as the text changes.
            setEditTextMaxLength(etPhoneNumberSender, 15);
            etPhoneNumberSender.setText(number);

            Log.e("contactSender", number);
        }
    };


}
