/*
 * Shows the signed-in user's profile and lets them edit the name, address and photo. init binds
 * the views, keeps the main layout hidden and requests the user record with code 18. The response
 * fills the fields and the shared name, address, country and profile values, then reveals the
 * layout. The EDIT/SAVE toggle removes or restores a blocking overlay. On save it stores the name
 * and image locally and posts them with code 19. The edit icon goes through a permission check,
 * the image picker and a crop step. The result is kept in profile as a base64 data URI and is only
 * sent on the next save.
 */
package com.jalledex.customer.navigationDrawer;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.androidquery.AQuery;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.SpinnerAdapterAccount;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.ImageUtil;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.cropping.CropImage;
import com.jalledex.customer.utils.cropping.CropImageView;
import com.jalledex.customer.utils.cropping.ImagePicker;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSettingActivity extends AppCompatActivity implements View.OnClickListener,
        HttpConnector.HttpResponseListener {

    CircleImageView ivProfileImage;
    /**
     * Laid over the form while not editing; made clickable in init so it absorbs touches aimed at
     * the fields beneath it.
     */
    View overlay;
    TextView tvSaveEdit;
    private Spinner addressSpinner, paymentSpinner;
    private ImageView ivBack;
    private TextView tvTitle, tvName, tvCountry, tvMobileNumber, tvEmail;
    /**
     * profile holds either the image URL from the server or, after a crop, a
     * "data:image/jpeg;base64," string. Either form is sent unchanged by updateProfileData.
     */
    private String userChoosenTask, profile, name, mobileNumber, userEmail, address, country;
    /**
     * SELECT_FILE and MY_PERMISSIONS_REQUEST_CAMERA share the value 1. getCroppedImage treats a
     * result with code 1 as a signal to open the image picker.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1, MY_PERMISSIONS_REQUEST_CAMERA = 1;
    AQuery aQuery;
    ImageView ivEdit;
    RelativeLayout rlAccountScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        aQuery = new AQuery(this);
        init();
    }

    private void init() {
        overlay = findViewById(R.id.overlay);
        // On Android, setting any click listener, even null, marks the view clickable. Because of
        // that the visible overlay consumes taps instead of passing them through.
        overlay.setOnClickListener(null);
        tvSaveEdit = (TextView) findViewById(R.id.tv_edit);
        tvSaveEdit.setOnClickListener(this);
        ivEdit = (ImageView) findViewById(R.id.iv_edit);
        ivEdit.setOnClickListener(this);
        rlAccountScreen = (RelativeLayout) findViewById(R.id.rl_account);
        // Stays invisible until the profile fetch succeeds and the response handler shows it.
        rlAccountScreen.setVisibility(View.INVISIBLE);
        ivProfileImage = (CircleImageView) findViewById(R.id.profile_image);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvCountry = (TextView) findViewById(R.id.tv_country);
        tvEmail = (TextView) findViewById(R.id.tv_email);
        tvMobileNumber = (TextView) findViewById(R.id.tv_phone_number);
        // Mobile and email are display-only; on save, only the name and the address text are read
        // back from the views.
        tvMobileNumber.setFocusable(false);
        tvEmail.setFocusable(false);
        ivBack = (ImageView) findViewById(R.id.back_btn_iv);
        tvTitle = (ShapTextView) findViewById(R.id.toolbar_title_tv);
        tvTitle.setText("PROFILE");
        ivBack.setOnClickListener(this);

        // Called last so every view the response handler writes to is already bound.
        getProfileData();
    }

    private void setAddressSpinnerData() {
        List<String> categories = new ArrayList<>();
        categories.add("Address");
        categories.add("Address 2");
        categories.add("Address 3");
        categories.add("Address 4");

        SpinnerAdapterAccount dataAdapter = new SpinnerAdapterAccount(this, (ArrayList<String>) categories);
        addressSpinner.setPrompt("Edit Addresss");
        addressSpinner.setAdapter(dataAdapter);
        addressSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setPaymentSpinnerData() {
        List<String> payments = new ArrayList<>();
        payments.add("Business Services");
        payments.add("Computers");
        payments.add("Education");
        payments.add("Personal");
        payments.add("Travel");

        SpinnerAdapterAccount dataAdapter = new SpinnerAdapterAccount(this, (ArrayList<String>) payments);
        paymentSpinner.setPrompt("Payment");
        paymentSpinner.setAdapter(dataAdapter);
        paymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setSpinnerData() {
        List<String> categories = new ArrayList<String>();
        categories.add("Payment");
        categories.add("Business Services");
        categories.add("Computers");
        categories.add("Education");
        categories.add("Personal");
        categories.add("Travel");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, R.id.spinner_tv, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentSpinner.setAdapter(dataAdapter);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn_iv:
                finish();
                break;
            case R.id.iv_edit:
                onTakingImages();
                break;
            case R.id.tv_edit:
                // The button's own text is the edit-mode state. "EDIT" means the form is currently
                // locked, so this branch unlocks it and relabels the button as "SAVE".
                if (tvSaveEdit.getText().toString().equalsIgnoreCase("EDIT")) {
                    overlay.setVisibility(View.GONE);
                    tvSaveEdit.setText("SAVE");
                } else {
                    tvSaveEdit.setText("EDIT");
                    overlay.setVisibility(View.VISIBLE);
                    // The address is read from tvCountry because the response handler puts the
                    // address into that view. country keeps the value fetched from the server.
                    address = tvCountry.getText().toString();
                    name = tvName.getText().toString();
                    // Name and image are written to local preferences before the server replies,
                    // so they stay changed even if the update later fails.
                    new SharedPref().setCustomerName(name);
                    new SharedPref().setProfileImage(profile);
                    updateProfileData();
                }
                break;
        }
    }

    private void updateProfileData() {
        HttpConnector objHttpConnector = new HttpConnector(this, null,
                DialogUtils.createProgressDialog(this, 0));
        objHttpConnector.setHttpResponseListener(this);
        // Code 19 routes the reply to the update branch of onResponse. The request sends the
        // current name, address, country and profile fields.
        objHttpConnector.executeAsyncTask("User/Signin/updateUserProfile", 19,
                "post", false,
                HTTPRequest.updateProfile(new SharedPref().getUserId(), name, address, "dff",
                        country, profile), null, 1, true);
    }

    private void getProfileData() {
        HttpConnector objHttpConnector = new HttpConnector(this, null,
                DialogUtils.createProgressDialog(this, 0));
        objHttpConnector.setHttpResponseListener(this);
        // Code 18 marks this as the profile fetch. The request body carries only the stored user
        // id.
        objHttpConnector.executeAsyncTask("User/Signin/getUser", 18,
                "post", false,
                HTTPRequest.resendOtp(new SharedPref().getUserId()), null, 1, true);
    }

    @Override
    public void onCancel(boolean cancel) {
    }

    @Override
    public void onResponse(int requestCode, int responseCode, String response) throws JSONException {
        Log.e("response", response);
        // The request code tells the two calls apart: 18 is the initial fetch and 19 is the save.
        if (requestCode == 18) {
            final JsonParser obj = new JsonParser(this);
            if (obj.checkStatus(response)) {
                rlAccountScreen.setVisibility(View.VISIBLE);
                JSONObject jsonObject = obj.getResponseJson();
                name = jsonObject.optString("name");
                mobileNumber = jsonObject.optString("contact");
                country = jsonObject.optString("country");
                address = jsonObject.optString("address");
                // optString returns an empty string for a missing key, so every field here ends up
                // non-null. profile keeps the server URL until a new crop replaces it, so saving
                // without a new photo sends that URL back.
                profile = jsonObject.optString("image");
                tvMobileNumber.setText(mobileNumber);
                userEmail = jsonObject.optString("email_id");
                tvEmail.setText("" + userEmail);
                tvName.setText(name);
                tvCountry.setText(address);
                // Loads only for a non-empty value; otherwise the view keeps its layout image. A
                // failed load shows icon_user_default, and the bitmap is scaled to 256x256 before
                // display.
                if (!profile.equalsIgnoreCase(""))
                    Picasso.get().load(profile).error(R.drawable.icon_user_default).
                            resize(256, 256).into(ivProfileImage);
            } else {
                Toast.makeText(this, obj.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 19) {
            Log.e("updateResponse", response.toString());
            final JsonParser obj = new JsonParser(this);
            if (obj.checkStatus(response)) {
                // A successful save shows the server's message in an OK dialog; a failure shows it
                // as a toast, as the fetch does.
                DialogUtils.showOkDialogWithDismiss(this, obj.getMessage());
            } else {
                Toast.makeText(this, obj.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Gallery",
                "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean result = Util.checkPermission(AccountSettingActivity.this);

                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    if (result)
                        cameraIntent();

                } else if (items[item].equals("Choose from Gallery")) {
                    userChoosenTask = "Choose from Gallery";
                    if (result)
                        galleryIntent();

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void cameraIntent() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                .getExternalStorageDirectory()
                + File.separator + "image.jpg")));
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped, so backing out of the picker or cropper leaves
        // profile unchanged.
        if (resultCode == Activity.RESULT_OK) {
            getCroppedImage(requestCode, resultCode, data);
        }
    }

    private void getCroppedImage(int requestCode, int resultCode, Intent data) {
        // Handles the three stages of photo selection in turn. Code 1 reopens the picker, the
        // picker result starts the cropper, and the crop result becomes the new profile image.
        if (MY_PERMISSIONS_REQUEST_CAMERA == requestCode) {
            ImagePicker.pickImage(this);
        } else if (requestCode == ImagePicker.PICK_IMAGE_REQUEST_CODE) {
            // The URI may be null if the picker returned nothing usable; the cropper only starts
            // when it is non-null.
            Uri imageUri = ImagePicker.getImageURIFromResult(this, requestCode, resultCode, data);
            if (imageUri != null) {
                Log.e("234", "before cropping");
                // A fixed-ratio rectangular crop. Its result comes back through onActivityResult
                // with CROP_IMAGE_ACTIVITY_REQUEST_CODE and is handled by the last branch.
                CropImage.activity(imageUri)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setFixAspectRatio(true)
                        .start(this);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Result of the crop activity
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Log.e("235", "");
            Bitmap bitmap = null;
            try {
                if (result != null) {
                    // Reads the full bitmap from the cropped file's URI. If result is null, bitmap
                    // stays null and nothing below runs.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                }
                if (bitmap != null) {
                    // The photo is shown at once but only stored in profile, so it reaches the
                    // server at the next SAVE. An IOException is only logged, and the previous
                    // profile value stays.
                    profile = "data:image/jpeg;base64," + ImageUtil.encodeTobase64(bitmap);
                    aQuery.id(ivProfileImage).image(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void onSelectFromGalleryResult(Intent data) {
        try {
            Uri uri = data.getData();
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = this.getContentResolver().query(uri, projection, null,
                    null, null);
            cursor.moveToFirst();

            String imageFilePath = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();

            String imagePath = ImageUtil.compressImage(imageFilePath);
            Bitmap bitmap = ImageUtil.getBitmap(imagePath);
            profile = "data:image/jpeg;base64," + ImageUtil.encodeTobase64(bitmap);
            aQuery.id(ivProfileImage).image(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Decodes an image file scaled down toward reqWidth x reqHeight. The first pass sets
     * inJustDecodeBounds, so BitmapFactory only reads the dimensions without allocating pixels.
     * The second pass decodes for real with the chosen inSampleSize. RGB_565 uses 2 bytes per
     * pixel instead of ARGB_8888's 4.
     */
    public static Bitmap decodeSampledBitmapFromFile(String fileName, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // Example: a 3000x2000 file with request 800x450 gives round(2000/450) = 4, and the
        // expected width is 750. That is not above 800, so the image decodes at a sample size of
        // 4, about 750x500.
        if (height > reqHeight) {
            sampleSize = Math.round((float) height / (float) reqHeight);
        }
        int expectedWidth = width / sampleSize;

        // The width-based ratio replaces the height-based one rather than taking the larger.
        // Example: 4000x1000 gives 2 from height, but the expected width 2000 exceeds 800, so
        // round(4000/800) = 5 is used.
        if (expectedWidth > reqWidth) {
            sampleSize = Math.round((float) width / (float) reqWidth);
        }

        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(fileName, options);
    }

    private void onCaptureImageResult(Intent data) {

        Bitmap bitmap = decodeSampledBitmapFromFile(new File(Environment
                .getExternalStorageDirectory()
                + File.separator + "image.jpg").getAbsolutePath(), 800, 450);


        profile = "data:image/jpeg;base64," + ImageUtil.encodeTobase64(bitmap);
        aQuery.id(ivProfileImage).image(bitmap);
    }

    public void onTakingImages() {
        // Runtime permission requests exist only from API 23 (M); on older versions the permission
        // is granted at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the camera permission is checked, but both camera and external-storage write
            // permissions are requested together.
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_CAMERA);
            } else
                ImagePicker.pickImage(this);
        } else
            ImagePicker.pickImage(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The picker opens only when the first result, the camera permission, is granted. A
            // denial, or an empty result from an interrupted request, does nothing.
            ImagePicker.pickImage(this);
        }
    }

}
