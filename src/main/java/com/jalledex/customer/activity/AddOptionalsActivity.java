/*
 * Lets the user edit optional pickup details and returns them to the calling activity: a
 * description, an estimated parcel value with an insurance toggle, and a horizontal list of photos
 * taken through a picker and a cropper. init binds the listeners, then setImages restores the
 * previous state from intent extras and the static Const.parcelImages list of base64 strings.
 * Tapping an empty photo slot asks for camera permission if needed, opens the picker, then the
 * cropper, and getCroppedImage puts the cropped bitmap into the slot remembered in mImageListPoss.
 * Save writes the description, the insurance flag and the estimate back as extras, and re-encodes
 * every photo into Const.parcelImages and the result intent.
 */
package com.jalledex.customer.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.adapter.ImageRecyclerAapter;
import com.jalledex.customer.interfaces.ItemClickListner;
import com.jalledex.customer.map.model.UserImageModel;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.ImageUtil;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.cropping.CropImage;
import com.jalledex.customer.utils.cropping.CropImageView;
import com.jalledex.customer.utils.cropping.ImagePicker;
import com.jalledex.customer.view.ShapTextViewBold;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as its own OnCheckedChangeListener, and onCheckedChanged reacts only to the insurance
 * switch.
 */
public class AddOptionalsActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_back)
    ImageView backBtnIv;
    @BindView(R.id.tv_toolbar_title)
    ShapTextViewBold titleToolbarTv;
    @BindView(R.id.tv_save)
    TextViewJalleDex nextBtn;
    @BindView(R.id.pick_up_time)
    ShapTextViewBold pickUpTime;
    @BindView(R.id.pick_up_time_tv)
    ShapTextView pickUpTimeTv;
    @BindView(R.id.nowPickupTime_tv)
    ShapTextViewBold nowPickupTimeTv;
    @BindView(R.id.down_arrow_iv)
    ImageView downArrowIv;
    @BindView(R.id.pick_up_time_rl)
    RelativeLayout pickUpTimeRl;
    @BindView(R.id.now_close_tv)
    ShapTextViewBold nowCloseTv;
    @BindView(R.id.now_close_ll)
    LinearLayout nowCloseLl;
    @BindView(R.id.select_date_time_tv)
    ShapTextViewBold selectDateTimeTv;
    @BindView(R.id.date_time_arrow_iv)
    ImageView dateTimeArrowIv;
    @BindView(R.id.select_date_time_rl)
    RelativeLayout selectDateTimeRl;
    @BindView(R.id.drop_down_pickup_time_ll)
    LinearLayout dropDownPickupTimeLl;
    @BindView(R.id.description_et)
    EditText descriptionEt;
    @BindView(R.id.addphoto_tv)
    ShapTextViewBold addphotoTv;
    @BindView(R.id.image_recycler_view)
    RecyclerView imageRecyclerView;
    @BindView(R.id.insurance)
    ShapTextView insurance;
    @BindView(R.id.tv_insuranceCost_final)
    ShapTextView tvInsuranceCostFinal;
    @BindView(R.id.insurance_switch)
    Switch insuranceSwitch;
    @BindView(R.id.rl_insurance)
    RelativeLayout rlInsurance;
    @BindView(R.id.et_estimateValue)
    EditText etEstimateValue;
    @BindView(R.id.tv_insuranceCost)
    ShapTextView tvInsuranceCost;
    @BindView(R.id.dropDown_insurance_ll)
    LinearLayout dropDownInsuranceLl;
    @BindView(R.id.parent_more_detail_ll)
    RelativeLayout parentMoreDetailLl;
    Context mContext;

    /**
     * Backs the image list. Entries with check set hold a picked bitmap; entries without it are
     * empty add slots that open the picker when tapped.
     */
    private ArrayList<UserImageModel> mRecyclerImageList = new ArrayList<>();
    private ImageRecyclerAapter mImageRecyclerAapter;
    /**
     * One request code serves both the permission request and the branch in getCroppedImage that
     * reopens the picker.
     */
    private int MY_PERMISSIONS_REQUEST_CAMERA = 25;
    private String mDescription;
    /**
     * Index of the slot tapped last, written on every add or delete tap and read when the crop
     * result arrives, so it must not change between starting the picker and receiving the cropped
     * image.
     */
    private int mImageListPoss;
    private int pacelEstimateValue;
    /**
     * Holds "101" while the insurance switch is on and "100" while it is off, and is returned
     * under the "insurance" extra.
     */
    private String mIsInsured = "100";
    /**
     * Text form of the last parsed estimate. It is updated only when the estimate field is
     * non-empty.
     */
    private String mParcelEstimatedValue = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_optionals);
        // Binding has to come before init, because init and the listeners it sets use the bound
        // views.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        mContext = this;
        titleToolbarTv.setBackgroundResource(android.R.color.transparent);
        titleToolbarTv.setText("Pickup Details");
        titleToolbarTv.setTextSize(16);
        nextBtn.setText("Save");
        tvInsuranceCostFinal.setVisibility(View.GONE);
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        setRecyclerViewAdapter();
        etEstimateValue.addTextChangedListener(inputTextWatcher);
        // Let the description field scroll inside the scrolling parent
        descriptionEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.description_et) {
                    // The parent is kept from stealing the gesture while the field is touched and
                    // is released on ACTION_UP. Returning false lets the EditText still handle the
                    // event itself.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });
        // The listener is registered before setImages, so restoring "101" through setChecked fires
        // onCheckedChanged, which shows the insurance dropdown and computes the cost from the
        // restored estimate.
        insuranceSwitch.setOnCheckedChangeListener(this);
        setImages();
    }

    private void setImages() {
        // Reads the shared static list that onViewClicked rewrites on save, so reopening the
        // screen shows the photos saved last.
        ArrayList<String> imagesList = Const.parcelImages;
        mDescription = getIntent().getStringExtra("mDescription");
        // These three extras use the same keys that onViewClicked writes, so the caller can pass
        // the result straight back in.
        mIsInsured = getIntent().getStringExtra("insurance");
        mParcelEstimatedValue = getIntent().getStringExtra("mParcelEstimatedValue");
        etEstimateValue.setText(mParcelEstimatedValue);
        descriptionEt.setText(mDescription);
        if (mIsInsured.equalsIgnoreCase("101")) {
            insuranceSwitch.setChecked(true);
        } else {
            insuranceSwitch.setChecked(false);
        }

        // Each restored photo is marked as checked, so tapping it opens the preview dialog and not
        // the picker.
        if (imagesList != null) {
            mRecyclerImageList.clear();
            for (int i = 0; i < imagesList.size(); i++) {
                UserImageModel userImageModel = new UserImageModel();
                userImageModel.setBitmap(Util.convertBase64ToBitmap(imagesList.get(i)));
                userImageModel.setCheck(true);
                mRecyclerImageList.add(userImageModel);
            }
            setRecyclerViewAdapter();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // A fresh list replaces the shared one before encoding, so it only ever holds the
                // photos from this save.
                Const.parcelImages = new ArrayList<>();
                mDescription = descriptionEt.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("mDescription", mDescription);
                intent.putExtra("insurance", mIsInsured);
                intent.putExtra("mParcelEstimatedValue", mParcelEstimatedValue);
                // Slots without a bitmap are skipped. Each bitmap becomes a
                // "data:image/jpeg;base64," string, and the same list object is put under "object"
                // after each photo.
                for (int i = 0; i < mRecyclerImageList.size(); i++) {
                    if (mRecyclerImageList.get(i).getBitmap() != null) {
                        Util.showLogE("times", "" + mRecyclerImageList.get(i).getBitmap().toString() + "==");
                        Const.parcelImages.add(i, "data:image/jpeg;base64," + ImageUtil.encodeTobase64(mRecyclerImageList.get(i).getBitmap()));
                        intent.putExtra("object", Const.parcelImages);
                    }
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Also called directly by onCheckedChanged to recompute the cost when insurance is switched
     * on.
     */
    TextWatcher inputTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field leaves the cost views and the stored estimate as they were.
            if (!etEstimateValue.getText().toString().equalsIgnoreCase("")) {
                int amount = 0;
                try {
                    // Text that is not a valid int leaves amount at 0, so both cost views show 0
                    // and the estimate is stored as "0".
                    amount = Integer.parseInt(etEstimateValue.getText().toString());
                } catch (NumberFormatException e) {
                    Log.d("Exception", e.getMessage() + "");
                }

                // Insurance costs 10% of the estimated parcel value
                int insuranceCost = (int) (amount * .10);
                // For example, 2500 gives 250, and 15 gives 1 because the cast drops the fraction
                // of 1.5.
                tvInsuranceCost.setText("" + Util.seprateFromComma(insuranceCost));
                tvInsuranceCostFinal.setText("\u20a6 " + Util.seprateFromComma(insuranceCost));
                pacelEstimateValue = amount;
                mParcelEstimatedValue = pacelEstimateValue + "";
            }

        }

        public void afterTextChanged(Editable s) {
            ;
        }
    };

    /**
     * Builds a new adapter over the same list object each time and attaches it to the
     * RecyclerView.
     */
    public void setRecyclerViewAdapter() {
        Log.v("recyclerviewSizeL:", String.valueOf(mRecyclerImageList.size()) + "m,");
        mImageRecyclerAapter = new ImageRecyclerAapter(mContext, mRecyclerImageList, itemClickListner);
        imageRecyclerView.setAdapter(mImageRecyclerAapter);
        mImageRecyclerAapter.notifyDataSetChanged();

    }

    /**
     * Handed to the adapter, which reports taps on a slot's delete or add control together with
     * its position.
     */
    ItemClickListner itemClickListner = new ItemClickListner() {
        @Override
        public void deleteIv(int poss, UserImageModel mImageModel) {
            mImageListPoss = poss;
            deleteImage();
        }

        @Override
        public void addIv(int poss, UserImageModel userImageModel) {
            mImageListPoss = poss;
            // A filled slot opens a preview of its bitmap whose click handler does nothing; an
            // empty slot starts the permission and picker flow.
            if (userImageModel.isCheck()) {
                DialogUtils.showImageDialog(mContext, userImageModel.getBitmap(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                onTakingImages();
            }
        }

        // Example: [photo, photo, empty] with index 0 deleted becomes [photo, empty], and no slot
        // is added because the last entry is empty. Five photos with one deleted leave four photos
        // ending in a filled entry, so an empty slot is appended.
        private void deleteImage() {
            mRecyclerImageList.remove(mImageListPoss);
            if (mRecyclerImageList.isEmpty() || mRecyclerImageList.get(mRecyclerImageList.size() - 1).isCheck()) {
                UserImageModel androidVersionTemp = new UserImageModel();
                mRecyclerImageList.add(androidVersionTemp);
            }

            mImageRecyclerAapter.setData(mRecyclerImageList);
        }
    };


    public void onTakingImages() {

        // From API 23 the camera permission is checked at run time. Camera and storage access are
        // requested together, and the picker opens on grant in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CAMERA);
            } else {
                ImagePicker.pickImage(this);
            }
        } else {
            ImagePicker.pickImage(this);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, the camera permission, decides whether the picker opens.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ImagePicker.pickImage(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the tapped slot stays empty.
        if (resultCode == RESULT_OK) {
            getCroppedImage(requestCode, resultCode, data);
        }
    }

    private void getCroppedImage(int requestCode, int resultCode, Intent data) {
        if (MY_PERMISSIONS_REQUEST_CAMERA == requestCode) {
            ImagePicker.pickImage(this);
        } else if (requestCode == ImagePicker.PICK_IMAGE_REQUEST_CODE) {
            Uri imageUri = ImagePicker.getImageURIFromResult(this, requestCode, resultCode, data);
            if (imageUri != null) {
                Log.e("234", "before cropping");
                // Crops to a rectangle with a fixed aspect ratio. The result returns with
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE and is handled in the last branch.
                CropImage.activity(imageUri)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setFixAspectRatio(true)
                        .start(this);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Log.e("235", "");
            try {
                Bitmap bitmap = null;
                if (result != null)
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), result.getUri());
                if (bitmap != null) {
                    UserImageModel userImageModel = new UserImageModel();
                    userImageModel.setBitmap(bitmap);
                    userImageModel.setCheck(true);
                    // Replaces the tapped slot in place, keeping the other photos in order.
                    mRecyclerImageList.set(mImageListPoss, userImageModel);

                    // Example: filling index 3 of a four-entry list leaves size 4, which is below
                    // 5, and the last entry is filled, so an empty slot is appended at index 4.
                    // Filling that one gives five entries and no new slot.
                    if (mRecyclerImageList.size() < 5) {
                        if (mRecyclerImageList.get(mRecyclerImageList.size() - 1).isCheck()) {
                            UserImageModel androidVersionTemp = new UserImageModel();
                            mRecyclerImageList.add(androidVersionTemp);
                        }
                    }
                    mImageRecyclerAapter.notifyDataSetChanged();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (buttonView.getId() == R.id.insurance_switch) {
            if (insuranceSwitch.isChecked()) {
                mIsInsured = "101";
                if (dropDownInsuranceLl.getVisibility() == View.GONE) {
                    dropDownInsuranceLl.setVisibility(View.VISIBLE);
                }
                // Toggling does not edit the field, so the watcher is called directly to refresh
                // the cost shown for the current estimate.
                inputTextWatcher.onTextChanged(etEstimateValue.getText(), 0, 0, 0);
            } else {
                dropDownInsuranceLl.setVisibility(View.GONE);
                // The final cost text is cleared when insurance is switched off; the estimate
                // field and mParcelEstimatedValue keep their values.
                tvInsuranceCostFinal.setText("");
                mIsInsured = "100";
                Util.hideSoftKeyboard(this);

            }
        }

    }
}
