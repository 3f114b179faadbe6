/*
 * Lets the user edit extra details for a delivery and returns them to the calling screen as an
 * activity result. The details are an instruction text, a short list of photos and optional
 * insurance. The screen starts from the values the caller put in the launching intent and shows
 * the photos in a horizontal list, where the adapter's delete callback can remove them. Photos are
 * added by asking for camera permission, opening an image picker and then a fixed-ratio
 * rectangular cropper. Done waits one second behind a progress dialog, then sends the values back
 * under the same extra keys it read.
 */
package com.jalledex.customer.newDeliveryFLow;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.map.model.UserImageModel;
import com.jalledex.customer.newDeliveryFLow.adapter.AdditionalImageAdapter;
import com.jalledex.customer.newDeliveryFLow.interfaces.DeleteImageClickListner;
import com.jalledex.customer.utils.ImageUtil;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.jalledex.customer.utils.cropping.CropImage;
import com.jalledex.customer.utils.cropping.CropImageView;
import com.jalledex.customer.utils.cropping.ImagePicker;
import com.jalledex.customer.view.ShapTextViewBold;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AdditionalDetailsActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    ShapTextViewBold tvToolbarTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.image_recycler_view)
    RecyclerView imageRecyclerView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ll_add_photo)
    LinearLayout llAddPhoto;
    @BindView(R.id.et_pick_deli_instruction)
    EditText etPickDeliInstruction;
    @BindView(R.id.ll_delivery_instruction)
    LinearLayout llDeliveryInstructions;
    @BindView(R.id.et_estimated_value)
    EditText etEstimatedValue;
    @BindView(R.id.rl_insurance)
    RelativeLayout rlInsurance;
    @BindView(R.id.tv_insurance_cost)
    ShapTextViewBold tvInsuranceCost;
    @BindView(R.id.cv_insurance_details)
    CardView cvInsurance;
    @BindView(R.id.tv_done)
    ShapTextView tvDone;
    @BindView(R.id.switch_insurance)
    SwitchCompat switchInsurance;
    @BindView(R.id.scroll)
    HorizontalScrollView nestedScrollView;

    Context mContext;
    Uri fileUri;

    File file;
    WhiteProgressDialog progressDialog;
    private AdditionalImageAdapter mPickupImageAapter;
    /**
     * Photos shown in the list and returned on Done. The list from the intent replaces this one on
     * load, crops add to it and deletes shrink it.
     */
    private ArrayList<UserImageModel> mRecyclerImageList;
    private ArrayList<File> fileArrayList;
    private int mImageListPoss;

    /**
     * Request code for the permission request. getCroppedImage also tests the same number as an
     * activity-result code.
     */
    private int MY_PERMISSIONS_REQUEST_CAMERA = 25;
    private ArrayList<String> fileList = new ArrayList<>();
    String finalurl = "";
    Bitmap profileImageBitmap = null;

    String sEstimatedValue = "";
    /**
     * The flag is "101" while the insurance switch is on and "100" while it is off. The cost and
     * the estimated value are kept as strings and returned unchanged.
     */
    String sInsuranceCost = "", sIsInsured = "100";
    boolean insuranceVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pickup_details);
        // Binding must run before init, because init uses the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = AdditionalDetailsActivity.this;
        tvToolbarTitle.setText("Additional Details");

        progressDialog = new WhiteProgressDialog(AdditionalDetailsActivity.this, 0);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        // The list and adapter are created empty because getDataFromIntent later pushes the
        // intent's list into this adapter through setData.
        mRecyclerImageList = new ArrayList<>();
        fileArrayList = new ArrayList<>();
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPickupImageAapter = new AdditionalImageAdapter(mContext, mRecyclerImageList, itemClickListner);
        imageRecyclerView.setAdapter(mPickupImageAapter);

        // The intent is read before the watcher and switch listener are attached, so the prefilled
        // text and switch state set there trigger neither of them. That is why getDataFromIntent
        // shows the insurance card itself.
        getDataFromIntent();

        etEstimatedValue.addTextChangedListener(inputTextWatcher);

        switchInsurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                insuranceVisible = isChecked;
                if(isChecked) {
                    sIsInsured = "101";
                    cvInsurance.setVisibility(View.VISIBLE);
                    // Turning the switch on recomputes the cost from the estimated value already
                    // typed. The watcher reads the field itself, so the zero arguments are
                    // ignored.
                    inputTextWatcher.onTextChanged(etEstimatedValue.getText(), 0, 0, 0);
                } else {
                    sIsInsured = "100";
                    cvInsurance.setVisibility(View.GONE);
                    // Turning the switch off clears both strings, so Done returns empty insurance
                    // values with the flag "100".
                    sInsuranceCost = "";
                    sEstimatedValue = "";
                }
            }
        });

    }

    private void getDataFromIntent() {
        // The caller must supply the image list and flag extras, because both are used below
        // without a null check.
        mRecyclerImageList = (ArrayList<UserImageModel>) getIntent().getSerializableExtra("imagelist");
        sIsInsured = getIntent().getStringExtra("flag");
        sEstimatedValue = getIntent().getStringExtra("estimated_value");
        sInsuranceCost = getIntent().getStringExtra("insurance_cost");
        etEstimatedValue.setText(sEstimatedValue);
        etPickDeliInstruction.setText(getIntent().getStringExtra("description"));

        // Only the flag "101" restores the on state. Any other value leaves the switch and the
        // card untouched.
        if(sIsInsured.equalsIgnoreCase("101")){
            switchInsurance.setChecked(true);
            cvInsurance.setVisibility(View.VISIBLE);
            etEstimatedValue.setText(sEstimatedValue);
            tvInsuranceCost.setText(sInsuranceCost);
        }

         if (mRecyclerImageList.size() > 0) {
            imageRecyclerView.setVisibility(View.VISIBLE);
        }
        mPickupImageAapter.setData(mRecyclerImageList);
        // The add button shows only while fewer than two photos are listed: with one photo it
        // stays visible, with two it hides.
        if (mRecyclerImageList.size() < 2) {
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            ivAdd.setVisibility(View.GONE);
        }
    }

    public void onTakingImages() {

        // Before Android 6.0 permissions are granted at install time, so the picker opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The check looks only at camera, but the request asks for camera and storage write
            // together. onRequestPermissionsResult opens the picker when the first result, the
            // camera one, is granted.
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                String[] permissionRequest = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissionRequest, MY_PERMISSIONS_REQUEST_CAMERA);
            } else {
                ImagePicker.pickImage(this);
            }
        } else {
            ImagePicker.pickImage(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ImagePicker.pickImage(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of the picker or the cropper leaves the
        // list unchanged.
        if (resultCode == RESULT_OK) {
            getCroppedImage(requestCode, resultCode, data);
        }
    }

    /**
     * Routes by request code: a picker result starts the cropper, and a cropper result adds the
     * photo.
     */
    private void getCroppedImage(int requestCode, int resultCode, Intent data) {
        Uri imageUri;
        if (MY_PERMISSIONS_REQUEST_CAMERA == requestCode) {
            ImagePicker.pickImage(this);
        } else if (requestCode == ImagePicker.PICK_IMAGE_REQUEST_CODE) {
            //Pick Image
            imageUri = ImagePicker.getImageURIFromResult(this, requestCode, resultCode, data);
            if (imageUri != null) {
                fileUri = imageUri;
                file = new File(fileUri.getPath());
                CropImage.activity(imageUri)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setFixAspectRatio(true)
                        .start(this);
            } else {
                Toast.makeText(mContext, getString(R.string.went_wrong), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            try {
                if (null != result) {
                    // If the cropper gave no result, the URI of the image picked in the previous
                    // step is used.
                    fileUri = result.getUri();
                }

                // getBitmap throws IOException for a URI it cannot read. The catch then skips
                // adding the photo, because setDataAndNotifyAdapter comes after this call in the
                // try block.
                profileImageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
                ImageUtil.encodeTobase64(profileImageBitmap);
                setDataAndNotifyAdapter(fileUri);
                if (profileImageBitmap != null) {
                    file = new File(fileUri.getPath());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Wraps the URI in a model, appends it and pushes the whole list to the adapter. The
     * add-button rule is the same two-photo limit used on load and on delete.
     */
    public void setDataAndNotifyAdapter(Uri fileUri) {
        UserImageModel userImageModel = new UserImageModel();
        userImageModel.setUri(fileUri);
        mRecyclerImageList.add(userImageModel);
        mPickupImageAapter.setData(mRecyclerImageList);
        if (mRecyclerImageList.size() != 0) {
            imageRecyclerView.setVisibility(View.VISIBLE);
        }
        if (mRecyclerImageList.size() < 2) {
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            ivAdd.setVisibility(View.GONE);
        }
        mPickupImageAapter.setData(mRecyclerImageList);
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                onTakingImages();
                break;
            case R.id.tv_done:
                // Validation runs only when insurance is on. With insurance off, Done returns at
                // once with the cleared insurance values.
                if(switchInsurance.isChecked()) {
                    if (validation())
                        backToPreviousScreen();
                } else {
                    backToPreviousScreen();
                }
                break;
        }
    }

    void isLoaderShow(boolean isLoaderShowing) {
        if (isLoaderShowing)
            progressbar.setVisibility(View.VISIBLE);
        else
            progressbar.setVisibility(View.GONE);
    }

    private void backToPreviousScreen() {
        // The dialog cannot be cancelled, so the screen is blocked for the one-second delay. After
        // that the result is built from the current values and the activity finishes.
        progressDialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Intent returnIntent = new Intent();
                // The keys are the same ones getDataFromIntent reads.
                returnIntent.putExtra("description", etPickDeliInstruction.getText().toString().trim());
                returnIntent.putExtra("imagelist", mRecyclerImageList);
                returnIntent.putExtra("estimated_value", sEstimatedValue);
                returnIntent.putExtra("insurance_cost", sInsuranceCost);
                returnIntent.putExtra("flag", sIsInsured);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }, 1000);
    }

    DeleteImageClickListner itemClickListner = new DeleteImageClickListner() {
        @Override
        public void deleteIv(int position) {
            // position comes from the adapter and indexes mRecyclerImageList. Removing a photo can
            // bring the add button back, for example when the list goes from two photos to one.
            mRecyclerImageList.remove(position);
            mPickupImageAapter.setData(mRecyclerImageList);
            if (mRecyclerImageList.size() < 2) {
                ivAdd.setVisibility(View.VISIBLE);
            } else {
                ivAdd.setVisibility(View.GONE);
            }
        }
    };
    TextWatcher inputTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        // Reads the field directly instead of s, which lets the switch listener call this with
        // placeholder arguments. Example: 250 gives 25.0, shown as " 25.0" and stored as "25.0".
        // An empty field leaves the previous cost in place.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!etEstimatedValue.getText().toString().equalsIgnoreCase("")) {
                // insurance cost is 10% of the estimated value
                double result = Double.parseDouble(etEstimatedValue.getText().toString()) * 0.1;
                tvInsuranceCost.setText( " " + result);
                sInsuranceCost = "" + result;
            }
            }
    };
    /**
     * Only checks that an estimated value was entered. It also stores that value in
     * sEstimatedValue, which is how the returned estimated value is refreshed from the field.
     */
    private boolean validation() {
        boolean flag = true;
        sEstimatedValue = etEstimatedValue.getText().toString();
        if (sEstimatedValue.equalsIgnoreCase("")) {
            etEstimatedValue.setError(getString(R.string.enter_estimaed_value));
            flag = false;
        } else {
            // The keyboard is hidden only on success. On failure the field shows its error and the
            // keyboard stays as it was.
            hideSoftKeyboard(AdditionalDetailsActivity.this, getCurrentFocus());
        }

        return flag;
    }

    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    public void hideSoftKeyboard(Context context, View view) {
        // getCurrentFocus returns null when nothing has focus, so the view is checked before its
        // window token is used.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
