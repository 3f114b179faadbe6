package com.jalledex.customer.map.moreDetail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.AddOptionalsActivity;
import com.jalledex.customer.adapter.ImageRecyclerAapter;
import com.jalledex.customer.base.ParentActivity;
import com.jalledex.customer.interfaces.AddMoreDetailClickListener;
import com.jalledex.customer.interfaces.ReceiverParcelSubmitListner;
import com.jalledex.customer.interfaces.VehicleAdapterListener;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.map.MapActivity;
import com.jalledex.customer.map.model.DriverVehiclesTypes;
import com.jalledex.customer.map.model.Parcel;
import com.jalledex.customer.map.model.UserImageModel;
import com.jalledex.customer.model.Driver;
import com.jalledex.customer.model.Rate;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.ImageUtil;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.cropping.CropImage;
import com.jalledex.customer.utils.cropping.CropImageView;
import com.jalledex.customer.utils.cropping.ImagePicker;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreDetailActivity extends ParentActivity implements VehicleSelectListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, HttpConnector.HttpResponseListener, VehicleAdapterListener, AddMoreDetailClickListener, ReceiverParcelSubmitListner {
    @BindView(R.id.dropDown_paymentFrom_et)
    EditText dropDownPaymentFromEt;
    @BindView(R.id.et_phoneNumber_reciever)
    EditText etPhoneNumberReciever;
    @BindView(R.id.et_phoneNumber_sender)
    EditText etPhoneNumberSender;
    @BindView(R.id.et_shapId_pickFrom)
    EditText etShapIdPickFrom;
    @BindView(R.id.iv_drop_off_point)
    ImageView ivDropOffPoint;
    @BindView(R.id.iv_pickup_point)
    ImageView ivPickupPoint;
    @BindView(R.id.ll_verify_contact)
    LinearLayout llVerifyContact;
    @BindView(R.id.tv_estimateDeleiveryTime)
    in.raveesh.customtype.TextView tvEstimateDeleiveryTime;
    @BindView(R.id.tv_response)
    TextViewJalleDex tvResponse;
    @BindView(R.id.tv_verify_contact)
    TextViewJalleDex tvVerifyContact;
    private Context mContext;
    private Intent intent;
    /**
     * This list is static, so the rates outlive this activity and are shared by every instance.
     */
    public static ArrayList<Rate> ratesCard = new ArrayList<>();
    private String mPaymentcontact, mPaymentFromMe;
    private String mPickupFromMe;
    private String mReceiverJalledex;
    private String mSenderJalleDex, totalAmount;
    private boolean isPaymentSomeOneElse;
    private CountDownTimer verifyCountdownTimer;
    private boolean isSendMsg;
    private boolean isFromQuoteBtn;
    ArrayList<String> parcelImageArrayList;
    private String mDescription, mIsInsured;
    private String mParcelEstimatedValue;
    private int MY_PERMISSIONS_REQUEST_CAMERA;
    /**
     * Index of the image slot that the next picked or cropped picture replaces.
     */
    private int mImageListPoss;
    private ArrayList<UserImageModel> mRecyclerImageList = new ArrayList<>();
    private ImageRecyclerAapter mImageRecyclerAapter;
    private boolean isPickSomeOneElse;
    private int paymentType;
    private boolean isViaJalleDexID;
    boolean isPickupDropOffCheck;
    private HashMap<String, DriverVehiclesTypes> driverVehiclesHashMap;
    private HashMap<String, Driver> drivers;
    /**
     * Duration of the verify countdown, in milliseconds.
     */
    int MAX_LIMIT;
    Dialog dialog;
    private View focusView;


    /**
     * Fills the image slot at mImageListPoss with the picked picture. While the list holds fewer
     * than five slots and its last slot is filled, it appends an empty slot for the next pick. For
     * example, [A, empty] with a pick into index 1 becomes [A, B, empty]. Once five slots exist,
     * no empty slot is added. Any failure, such as a null cursor, ends in the toast.
     */
    private void onSelectFromGalleryResult(Intent data) {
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
            // mImageListPoss must index an existing slot; set replaces the slot and does not
            // insert.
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
     * Decodes a scaled-down copy in two passes: the first reads only the dimensions, the second
     * decodes pixels with the chosen sample size. The sample size is taken from the height ratio
     * and replaced by the width ratio if the width would still exceed reqWidth. For a 4000x3000
     * source and a 1000x1000 request, height gives round(3.0) = 3, then 4000/3 = 1333 is still too
     * wide, so width gives round(4.0) = 4.
     */
    public static Bitmap decodeSampledBitmapFromFile(String imagePath, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag set, decodeFile allocates no pixels and returns null; only outWidth and
        // outHeight are filled.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        // Calculate inSampleSize
        int srcHeight = options.outHeight;
        int srcWidth = options.outWidth;
        // RGB_565 stores two bytes per pixel and has no alpha, so transparency in the source is
        // lost.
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


        Log.e("vehicle", "called1" + vehicleTypePos);

        // Keys in Const.vehicleTypeMap are one-based strings, so position 0 looks up "1". The
        // position must also index MapActivity.mMaxLoad.
        mVehicleTypeId = Integer.parseInt(Const.vehicleTypeMap.get("" + (vehicleTypePos + 1)));
        tvMaxLoad.setText(MapActivity.mMaxLoad[vehicleTypePos] + "Kg");
        Const.vehicleMaxWeight = MapActivity.mMaxLoad[vehicleTypePos];

    }


    /**
     * Turns each parcel into {parcel_id, quantity}. Returns null for a null list or on a JSON
     * error, and an empty array for an empty list. The wrapping "parcels" object is only logged.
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
     * Inserts at index i and shifts later entries, so i must lie between 0 and the current size.
     * Missing rate fields become 0, and data must contain a "rate" object.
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

    private void loadVehicleOnMap(int vehicleType, int position) {
        if (driverVehiclesHashMap.get("" + vehicleType).driver != null)
            calculateMinTime(driverVehiclesHashMap.get("" + vehicleType).driver.size(), vehicleType);
    }

    /**
     * Takes the nearest driver's distance and turns it into whole minutes at 50 distance units per
     * hour, so a distance of 10 gives 12 minutes. The result is never below 1 minute.
     */
    private void calculateMinTime(int size, int vehicleType) {
        double distance = 0;
        // With no drivers, distance stays 0 and the dialog is shown, and the estimate below still
        // becomes 1 minute.
        if (size != 0) {
            distance = drivers.get("" + vehicleType).driver.get(0).getDistance();
        } else {
            dialog = DialogUtils.showOkDialog(mContext, "No Drivers Available", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reverts the selection to the previous vehicle. Vehicle type keys are the
                    // position plus one, as in selectVehicle.
                    dialog.dismiss();
                    Const.vehiclePoss = mPreVehicle;
                    initVehicles();
                    loadVehicleOnMap(mPreVehicle + 1, mPreVehicle);
                    tvMaxLoad.setText(MapActivity.mMaxLoad[mPreVehicle] + "Kg");
                    Const.vehicleMaxWeight = MapActivity.mMaxLoad[mPreVehicle];
                }
            });

        }

        // Starts from driver 0 and keeps the smallest distance. The size comes from the caller and
        // bounds the index into this list.
        for (int i = 0; i < size; i++) {
            if (drivers.get("" + vehicleType).driver != null) {
                if (distance > drivers.get("" + vehicleType).driver.get(i).getDistance()) {
                    distance = drivers.get("" + vehicleType).driver.get(i).getDistance();
                }
            }
        }

        double time = (distance / 50) * 60;
        // The cast truncates, so a distance of 0.5 gives 0.6 minutes, which becomes 0 and is then
        // raised to 1.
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
     * Routes image results. The permission code opens the picker, 234 carries the picked image and
     * starts a fixed-ratio rectangular crop, and 203 is read as the crop result.
     */
    private void getCroppedImage(int requestCode, int resultCode, Intent data) {

        // This code is checked first, so it takes precedence if it equals either code below.
        if (MY_PERMISSIONS_REQUEST_CAMERA == requestCode) {
            ImagePicker.pickImage(MoreDetailActivity.this);
        } else if (requestCode == 234) {
            Uri imageUri = ImagePicker.getImageURIFromResult(this, requestCode, resultCode, data);
            if (imageUri != null) {
                Log.e("234", "before cropping");
                CropImage.activity(imageUri)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setFixAspectRatio(true)
                        .start(this);
            }

        } else if (requestCode == 203) {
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
                    // Follows the same slot rule as the gallery path: at most five slots, with one
                    // trailing empty slot while there is room.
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


        RadioButton rb = (RadioButton) group.findViewById(checkedId);
        // paymentType is 1 for cash and 2 for card. Any other button leaves it unchanged and skips
        // setWalletData.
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


        switch (v.getId()) {


            case R.id.next_btn:
                Log.e("tv_next_bottom", "next_btn clicked");
                Log.e("mPickupFromMe ", mPickupFromMe + " " + mPaymentFromMe);
                checkField();
                break;

            case R.id.iv_drop_off_point:

                if (ivDropOffPoint.getDrawable() == getResources().getDrawable(R.drawable.ic_checkbox_checked)) {
                    ivDropOffPoint.setImageResource(R.drawable.ic_checkbox_uncheck);
                    isPickupDropOffCheck = false;

                } else {
                    // The payment code is kept even when the validation below unchecks the box
                    // again.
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
                        // An 11-character number loses its first character, leaving 10. Shorter
                        // numbers are rejected above, and longer ones are kept as typed.
                        if (mPaymentcontact.length() == 11) {
                            mPaymentcontact = mPaymentcontact.substring(1);
                            Log.e("contact number", mPaymentcontact);

                        }
                        // reciever
                        msgSent();
                    }
                }
                // This runs on every path, including when the box is unchecked.
                setWalletData();
                break;

            case R.id.iv_pickup_point:

                if (ivPickupPoint.getDrawable() == getResources().getDrawable(R.drawable.ic_checkbox_checked)) {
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
                mPaymentcontact = dropDownPaymentFromEt.getText().toString();
                if (mPaymentcontact.equalsIgnoreCase("")) {
                    tvResponse.setVisibility(View.GONE);
                    tvResponse.setText("Please Enter Contact Number");
                } else if (mPaymentcontact.length() < 10) {
                    tvResponse.setVisibility(View.GONE);
                    tvResponse.setText("Please Enter 10 Digits Number");
                } else {
                    // The label animation and the SMS request start together. The animation runs
                    // for MAX_LIMIT milliseconds whatever the response.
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
                isFromQuoteBtn = true;
                Log.e("Am", "" + totalAmount);
                setDataToEstimatePopup();
                break;

            case R.id.back_btn_iv:
                Const.isFromMoreDetail = true;
                finish();
                break;


            case R.id.rl_more_details:
                intent = new Intent(mContext, AddOptionalsActivity.class);

                intent.putExtra("object", parcelImageArrayList);
                intent.putExtra("mDescription", mDescription);
                intent.putExtra("insurance", mIsInsured);
                intent.putExtra("mParcelEstimatedValue", mParcelEstimatedValue);

                // Results from the optionals screen return under request code 5.
                startActivityForResult(intent, 5);
                break;

            case R.id.iv_contact_receiver:
                // Receiver picks return under request code 1001 and sender picks under 1005.
                setEditTextMaxLength(etPhoneNumberReciever, 15);
                pickAContactNumber(1001);
                break;

            case R.id.iv_contact_sender:
                setEditTextMaxLength(etPhoneNumberSender, 15);
                // The permission request is asynchronous, so the picker opens right after without
                // waiting for the answer.
                checkReadContactPermission();
                pickAContactNumber(1005);
                break;

        }
    }

    private void checkReadContactPermission() {
        if (checkPermission(Manifest.permission.READ_CONTACTS, getApplicationContext(), this)) {
            Util.showLog("Location", "checkPermissiontrue");

        } else {
            Util.showLog("Location:", "checkPermission false");
            requestPermission(Manifest.permission.READ_CONTACTS, 21, getApplicationContext(), this);
        }
    }

    public static boolean checkPermission(final String permission, Context mContext, Activity mActivity) {
        if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED) {
            Util.showLog("Location:", "checkPermission true");
            return true;
        } else {
            Util.showLog("Location:", "checkPermission false");
            return false;
        }
    }

    public void pickAContactNumber(int requestCode) {
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(pickContactIntent, requestCode);

    }


    /**
     * When a rationale should be shown, only a toast appears and no request is made.
     */
    public static void requestPermission(final String permission, final int requestCode, Context mContext, Activity mActivity) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {

            Util.showLog("requestPermission:", "requestPermission true");
            Util.showToast(mContext, "GPS permission allows us to access location data. Please allow in App Settings for additional functionality.");
        } else {
            Util.showLog("requestPermission:", "requestPermission false");
            ActivityCompat.requestPermissions(mActivity, new String[]{permission}, requestCode);
        }
    }

    /**
     * Both flags are set together once a valid contact has been chosen.
     */
    private void msgSent() {
        isSendMsg = true;
        isPickupDropOffCheck = true;
    }

    /**
     * Cycles the label through Verifying, Verifying., Verifying.. and Verifying... once per second
     * for MAX_LIMIT milliseconds, then restores "Verify". Matching ignores case, so the restored
     * "Verify" starts the cycle again on the next call.
     */
    private void verifyTextTimer() {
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
        HttpConnector httpAsync = new HttpConnector(MoreDetailActivity.this, null, DialogUtils.createProgressDialog(MoreDetailActivity.this, 0));
        httpAsync.setHttpResponseListener(this);
        // Uses request id 16; the reply comes back through this activity's HttpResponseListener.
        httpAsync.executeAsyncTask("User/Journey/smsToReceiver", 16, "post", false,
                HTTPRequest.sendToReceiver(mPaymentcontact, totalAmount), null, 1, true);
    }

    /**
     * Chooses which check to run from two flags: who pays and who hands over the parcel. A guest
     * who chose payment by someone else only gets a login prompt, and no field is checked.
     */
    private void checkField() {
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
}
