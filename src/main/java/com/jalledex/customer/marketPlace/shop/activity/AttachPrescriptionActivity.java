package com.jalledex.customer.marketPlace.shop.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.interfaces_.ShowZoomImage;
import com.jalledex.customer.marketPlace.eat.model.PrescriptionProductDetails;
import com.jalledex.customer.marketPlace.shop.adapter.PrescriptionImagesAdapter;
import com.jalledex.customer.marketPlace.shop.adapter.PrescriptionProductDetailsAdapter;
import com.jalledex.customer.marketPlace.shop.listener.DeleteImageListener;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.ImageUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Lists the cart's products that need a prescription and takes at least one picture of it, from
 * the camera or the gallery, before going on to checkout with the pictures as bare base64 JPEGs.
 */
public class AttachPrescriptionActivity extends BaseMarketPlaceFcmActivity implements View.OnClickListener,
        ShowZoomImage, DeleteImageListener {

    ImageView ivBack;
    TextView tvTitle, tvUploadImage, tvContinue;
    LinearLayout llUploadImages;
    RecyclerView rvProductDetails, rvPrescriptionImages;
    PrescriptionImagesAdapter prescriptionImagesAdapter;
    String orderTotalPrice;
    String text = "Attach Prescription";
    /**
     * Preview URIs and the base64 pictures, kept at the same index.
     */
    ArrayList<String> imageArrayListString;
    ArrayList<String> convertedList;
    private int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int MAX_IMAGE_SIDE = 800;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attach_prescription);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvUploadImage = findViewById(R.id.tv_upload_image);
        tvContinue = findViewById(R.id.tv_continue);
        llUploadImages = findViewById(R.id.ll_upload_images);
        rvProductDetails = findViewById(R.id.rv_product_details);
        rvPrescriptionImages = findViewById(R.id.rv_upload_images);
        ivBack.setOnClickListener(this);
        tvUploadImage.setOnClickListener(this);
        llUploadImages.setOnClickListener(this);
        tvContinue.setOnClickListener(this);

        String modifiedString = text.replace("Prescription", "<font color='#000000'>Prescription</font>");
        tvTitle.setText(Html.fromHtml(modifiedString));
        orderTotalPrice = getIntent().getStringExtra("order_total_price");
        ArrayList<PrescriptionProductDetails> productDetails = getIntent().getParcelableArrayListExtra("productDetails");

        rvProductDetails.setLayoutManager(new LinearLayoutManager(this));
        rvProductDetails.setAdapter(new PrescriptionProductDetailsAdapter(this, productDetails));

        imageArrayListString = new ArrayList<>();
        convertedList = new ArrayList<>();
        rvPrescriptionImages.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        prescriptionImagesAdapter = new PrescriptionImagesAdapter(this, imageArrayListString, this, this);
        rvPrescriptionImages.setAdapter(prescriptionImagesAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_upload_image:
            case R.id.ll_upload_images:
                selectImage();
                break;
            case R.id.tv_continue:
                if (convertedList.isEmpty()) {
                    DialogUtils.showOkDialogWithDismiss(this, "Please attach your prescription");
                } else {
                    Intent intent = new Intent(this, OrderDetailShopActivity.class);
                    intent.putExtra("order_total_price", orderTotalPrice);
                    intent.putStringArrayListExtra(Const.PRESCRIPTION_IMAGE, convertedList);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Request code 1 means camera and 2 means gallery, as in PostQueriesActivity.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, 1);
                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == 1) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == 2) {
            try {
                Uri imageUri = data.getData();
                InputStream inputStream = getContentResolver().openInputStream(imageUri);
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (bitmap != null) {
            Bitmap resized = getResizedBitmap(bitmap, MAX_IMAGE_SIDE);
            String preview = getPreviewUri(resized);
            if (preview != null) {
                imageArrayListString.add(preview);
                convertedList.add(ImageUtil.encodeTobase64(resized));
                prescriptionImagesAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Writes the picture into the app's cache and returns its file URI for the preview, or null
     * when it cannot be written.
     */
    private String getPreviewUri(Bitmap bitmap) {
        File file = new File(getCacheDir(), "prescription_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file).toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fits the image into a maxSize box, keeping its aspect ratio; smaller images stay as they are.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        if (Math.max(width, height) <= maxSize) {
            return image;
        }
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    @Override
    public void onClickImageView(int pos, String image) {
        DialogUtils.showImageDialogZoom(this, image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Removes the picture from both lists, so previews and uploads stay paired.
     */
    @Override
    public void onClickRemove(int pos) {
        imageArrayListString.remove(pos);
        convertedList.remove(pos);
        prescriptionImagesAdapter.notifyDataSetChanged();
    }
}
