package com.jalledex.customer.map.moreDetail;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.AddCardFormActivity;
import com.jalledex.customer.adapter.ImageRecyclerAapter;
import com.jalledex.customer.base.ParentActivity;
import com.jalledex.customer.interfaces.AddMoreDetailClickListener;
import com.jalledex.customer.interfaces.ReceiverParcelSubmitListner;
import com.jalledex.customer.interfaces.VehicleAdapterListener;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.map.MapActivity;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.map.model.Parcel;
import com.jalledex.customer.map.model.UserImageModel;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.model.rateListDto.RateList;
import com.jalledex.customer.navigationDrawer.AccountToWalletActivity;
import com.jalledex.customer.utils.BaseAnimation;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.cropping.ImagePicker;
import com.jalledex.customer.view.ShapTextViewBold;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreDetailActivity extends ParentActivity implements VehicleSelectListener, RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, HttpConnector.HttpResponseListener, VehicleAdapterListener, AddMoreDetailClickListener, ReceiverParcelSubmitListner {

    public static ArrayList<Parcel> copyParcelArraylist = new ArrayList<>();

    private int mDay;

    private int mImageListPoss;
    private ImageRecyclerAapter mImageRecyclerAapter;

    private Context mContext;
    private double mExtraPay;
    private ImageView mDownArrowIv;
    private int mMonth;
    private int mYear;
    private String mTime;

    private double mTotalFare;
    private int mMaxWeight;

    private Dialog mParcelDialog;
    public ListView popupListview;

    private LinearLayout dropDown_pickUpTime;

    private String transKey, publishKey,secretKey;

    @BindView(R.id.title_toolbar_tv)
    ShapTextViewBold titleToolbarTv;
    @BindView(R.id.iv_drop_off_point)
    ImageView ivDropOffPoint;

    @BindView(R.id.iv_pickup_point)
    ImageView ivPickupPoint;

    private String userChoosenTask;

    private ArrayList<UserImageModel> mRecyclerImageList = new ArrayList<>();

    double walletAmount = 0.00;

    private Intent intent;

    private ArrayList<Parcel> parcelArrayList = new ArrayList<>();
    public ArrayList<Parcel> addParcelArrayList = new ArrayList<>();


    private Calendar calendar;

    CountDownTimer countDownTimer;
    private CountDownTimer verifyCountdownTimer;

    Dialog dialog;
    private boolean isCalled;
    String nightCharge;
    RateList rateListModel;
    private String totalAmount;


    private TextView nowPickupTv;
    private String transactionId;
    private boolean isProduction;
    private Dialog journeyDialog;
    private boolean isJourneyCreate;

    private boolean isSendMsg;

    final CharSequence[] items = {"Take Photo", "Choose From Gallery", "Cancel"};
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    private int MY_PERMISSIONS_REQUEST_CAMERA;
    private boolean isFromQuoteBtn;
    boolean isPickupDropOffCheck;
    private int discountAmount;
    String discountName;
    String encryptionKey;
    private int paymentModeType;
    private String accessCode;
    @Override
    public void startActivityWithAnim(Intent intent) {
        startActivityWithAnim(intent, BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
    }

    @Override
    public void startActivityWithAnim(Intent intent, BaseAnimation.EFFECT_TYPE effectType) {
        // Every launch through this class uses startActivityForResult with request code 2, so
        // those screens report back under that code.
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

    private void getAllParcelList() {
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask("Parcel/list", 9, "post", false, HTTPRequest.getAllParcelTypes(), null, 1, true);
    }


    @Override
    public void onResponse(int requestId, int statusCode, String response) throws JSONException {

        // Each case handles the response of the request sent with the same id; for example, 9
        // comes from getAllParcelList.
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

                   // This assigns a reference, not a copy. The static list and addParcelArrayList
                   // become the same object, so later changes to either show in both, in every
                   // instance of this activity.
                   copyParcelArraylist = addParcelArrayList;


                    Const.distanceFare = jsonObject.optInt("distance_fare");
                    // Strips the "km" suffix before parsing, so "12.5km" becomes 12.5. The rest of
                    // the value must be numeric, or parseDouble throws a NumberFormatException,
                    // which is not a JSONException.
                    Const.distance = Double.parseDouble(jsonObject.optString("distance").replace("km", ""));
                    Const.baseFare = jsonObject.optInt("base_fare");
                    Const.insurance = jsonObject.optInt("insurance_cost");
                    mTotalFare = jsonObject.optDouble("total_fare");
                    // extra_pay is read as an int and widened to double, so any fractional part is
                    // dropped.
                    mExtraPay = jsonObject.optInt("extra_pay");


                    nightCharge = jsonObject.optString("night_charge");
                    isCalled = true;
                    // The toolbar shows only base plus distance fare; insurance, extra pay and
                    // night charge are left out. For example, base 500 and distance 1200 show
                    // "Estimate:₦1700", while mTotalFare holds the server's total.
                    titleToolbarTv.setText("Estimate:₦" + (jsonObject.optInt("base_fare") + jsonObject.optInt("distance_fare")));


                    // The total is kept as a String here and parsed back to a double for the
                    // dialog.
                    totalAmount = mTotalFare+"";
                    // The breakdown dialog opens only when the quote was requested from the quote
                    // button. Otherwise the fare fields are updated without showing anything.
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
                    // The generic failure dialog is always shown first. A second dialog leading to
                    // the wallet screen follows only for Const.ERROR_CODE. getString throws a
                    // JSONException if error_code is absent.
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
                // The timer is cancelled before the status check, so it stops on both success and
                // failure.
                cancelTimer();
                if (jsonParser2.checkStatus(response)) {
                    JSONObject jsonObject = jsonParser2.getResponseJson();
                    Log.e("jsonObject",jsonObject+"");
                    String journeyId = jsonObject.optString("journey_id");


                    SharedPref sharedPref = new SharedPref();
                    sharedPref.setJourneyId(journeyId);

                    String pickUpLocationPin = jsonObject.optString("pickup_pin");
                    String refId = jsonObject.optString("reference_number");
                    String deliveryPinLocation1 = jsonObject.optString("d1_dropoff_pin");
                    String deliveryPinLocation2 = jsonObject.optString("d2_dropoff_pin");
                    String deliveryPinLocation3 = jsonObject.optString("d3_dropoff_pin");
                    String deliveryPinLocation4 = jsonObject.optString("d4_dropoff_pin");
                    isJourneyCreate = true;
                    // On success, this only sets a cancel listener on the journey dialog. The
                    // cleanup below runs only when that dialog is cancelled.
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

                            // Clearing the task leaves LandingPageActivity as the only screen, so
                            // back cannot return to this booking flow. The map markers and
                            // LocationDao.instance are cleared first so the next booking starts
                            // empty.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                            finish();

                        }
                    });

                } else {
                    dialog = DialogUtils.showOkDialog(this, "" +
                            jsonParser2.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                            // Marks the journey as not created after the error dialog is
                            // dismissed.
                            isJourneyCreate = false;
                        }
                    });
                }
                break;

            case 13:
                Util.showLogE("responseParent", response.toString());
                // Request 13 is handled by ParentActivity.
                super.onResponse(requestId, statusCode, response);
                break;

            case 16:
                Log.e("response", response.toString());
                JsonParser jsonParser3 = new JsonParser(this);
                // CountDownTimer.cancel does not call onFinish, so onFinish is called by hand here
                // to run the end-of-countdown handling at once.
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
                    // On failure, both checkboxes are unticked and both flags are cleared, so the
                    // user has to check them again.
                    ivPickupPoint.setImageResource(R.drawable.ic_checkbox_uncheck);
                    ivDropOffPoint.setImageResource(R.drawable.ic_checkbox_uncheck);
                    isSendMsg = false;
                    isPickupDropOffCheck = false;
                }
                break;

            case 22:
                JsonParser jsonParser6 = new JsonParser(this);
                if (jsonParser6.checkStatus(response)) {
                    JSONObject jsonObject = jsonParser6.getResponseJson();
                    Toast.makeText(this, jsonParser6.getMessage(), Toast.LENGTH_LONG).show();
                    int discount = jsonObject.optInt("discount_amount");
                    // getString throws a JSONException if discount_name is missing, while the
                    // amount falls back to 0.
                    isShowDiscountView(true, jsonObject.getString("discount_name"), discount);
                } else {
                    Toast.makeText(this, jsonParser6.getMessage(), Toast.LENGTH_LONG).show();
                    // On failure the discount view is hidden, with an empty name and a zero
                    // amount.
                    isShowDiscountView(false, "", 0);
                }
                break;

            case 26:

                Log.e("walletAPI",response);
                JsonParser jsonParser4 = new JsonParser(this);
                try {
                    if(jsonParser4.checkStatus(response)){
                        JSONObject jsonObject = jsonParser4.getResponseJson();
                        String walletBalance = jsonObject.optString("wallet_amount");
                        Log.e("walletAmount",walletBalance);
                        SharedPref sharedPref = new SharedPref();
                        // The balance is saved to SharedPref first, and walletAmount is then read
                        // back from it.
                        sharedPref.setWalletAmount(walletBalance);
                        walletAmount = Double.parseDouble(new SharedPref().getWalletAmount());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 39:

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
                        // The paystack object is optional. When it is absent, accessCode keeps
                        // whatever value it held before.
                        accessCode = jsonObject.optJSONObject("paystack").optString("access_code");
                    }

                    Log.e("publishKey ",publishKey+"----"+accessCode);

                    // The flag is inverted after reading: a server value of true leaves
                    // isProduction false, and false or a missing key leaves it true. Code that
                    // reads isProduction later sees the inverted value.
                    if(isProduction) {
                        isProduction = false;
                    }
                    else{
                        isProduction = true;
                    }



                    // Mode 1 starts the Rave payment and mode 2 opens the card form for request
                    // code 55. Any other mode does nothing after the keys are stored.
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
     * The field is nulled after cancelling, so repeated calls do nothing.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * This rebuilds the five fixed parcel types, each carrying mMaxWeight, so mMaxWeight must be
     * set before the call.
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


    private void initiatePopupWindow(View anchor) {
        mParcelDialog = new Dialog(mContext);
        mParcelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mParcelDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Touching outside does not close the dialog; the close icon dismisses it.
        mParcelDialog.setCanceledOnTouchOutside(false);
        mParcelDialog.setContentView(R.layout.popup_window);


        ImageView closeIv = mParcelDialog.findViewById(R.id.iv_close);
        popupListview = mParcelDialog.findViewById(R.id.list_item);
        // popupListview must be assigned before the adapter is set on it.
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
     * Hour and minute are zero-padded, and timeType 0 means AM while anything else means PM.
     * Calendar months start at 0, hence the +1. For example, mDay 5, mMonth 2, hour 9, min 5,
     * timeType 1 shows "5/3/<year>  09:05 PM".
     */
    private void setcurrentdatetime(int hour, int min, int timeType) {
        String date = String.format("%02d", hour) + ":" + String.format("%02d", min);
        nowPickupTv.setText(mDay + "/" + (mMonth + 1) + "/" + mYear + "  " + date + (timeType == 0 ? " AM" : " PM"));
        mTime = mYear + "-" + (mMonth + 1) + "-" + mDay + " " + Util.convertTo24Hour(date + (timeType == 0 ? " AM" : " PM"));
        Util.showLogE("format date", mYear + "-" + (mMonth + 1) + "-" + mDay + "  " + Util.convertTo24Hour(date + (timeType != 0 ? " PM" : " AM")));

    }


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

    private void datePickerDialog() {
        calendar = Calendar.getInstance();
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        // Setting today as the minimum date blocks picking a past date.
        datePickerDialog.setMinDate(calendar);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.mdtp_accent_color));
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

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
     * The same index is removed from both lists, so mImageListPoss must be valid in each. At least
     * one entry must remain, or the lookup of the last element throws.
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
        switch (requestCode) {
            case 123:
                // When the permission request is interrupted, grantResults arrives empty, so the
                // length is checked before indexing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The comparison is exact and case-sensitive, so it must spell the text stored
                    // in userChoosenTask exactly.
                    if (userChoosenTask.equals("Take Photo")) {
                        cameraIntent();
                    } else if (userChoosenTask.equals("Choose from Gallery")) {
                        galleryIntent();

                    }
                }
                break;
        }
    }


    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_FILE);
    }

    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to this fixed file, and onCaptureImageResult reads the same path, so
        // the two must stay identical.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory()+File.separator+"image.jpg")));
        startActivityForResult(intent, REQUEST_CAMERA);
    }


    public void onTakingImages() {
        if (Build.VERSION.SDK_INT >= 23) {
            int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                // Both camera and storage are requested, but only the camera grant decides between
                // requesting and picking.
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CAMERA);
            } else {
                ImagePicker.pickImage(this);
            }
        } else {
            ImagePicker.pickImage(this);
        }
    }


    private void onCaptureImageResult(Intent data) {
        // The photo is read back from the file the camera wrote, not from the returned Intent,
        // with 800 and 450 passed as the target size.
        Bitmap thumbnail = decodeSampledBitmapFromFile(new File(Environment.getExternalStorageDirectory()+File.separator+"image.jpg").getAbsolutePath(),800,450);
        UserImageModel userImageModel = new UserImageModel();
        userImageModel.setBitmap(thumbnail);
        userImageModel.setCheck(true);



        // This replaces the slot that was tapped. An empty slot is appended only while the list
        // has fewer than 5 entries and the last one is filled. For example, 4 filled entries grow
        // to 5 with one empty, and 5 entries stay at 5, which caps the list.
        mRecyclerImageList.set(mImageListPoss, userImageModel);
        if (mRecyclerImageList.size() < 5) {
            if (mRecyclerImageList.get(mRecyclerImageList.size() - 1).isCheck()) {
                UserImageModel userImageModel1 = new UserImageModel();
                mRecyclerImageList.add(userImageModel1);
            }
        }
        mImageRecyclerAapter.notifyDataSetChanged();

    }

}
