/*
 * Shows the products passed in as a parcelable list, lets the user add prescription pictures, and
 * sends them on to OrderDetailShopActivity. Each pick goes through the camera-permission check and
 * ImagePicker to onActivityResult, which resizes the picture and appends its uri string and its
 * base64 text to two lists at the same index. The preview adapter reads the uri list, and its zoom
 * and remove callbacks come back to this activity; a removal deletes the same index from both
 * lists. Continue passes the base64 list and the order total on in the intent unchanged.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.jalledex.customer.utils.cropping.ImagePicker;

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
    /**
     * Read from the "order_total_price" extra and passed on to checkout as it is; it is null if
     * the caller did not set it.
     */
    String orderTotalPrice;
    String text = "Attach Prescription";
    /**
     * Preview URIs and the base64 pictures, kept at the same index.
     */
    ArrayList<String> imageArrayListString;
    ArrayList<String> convertedList;
    /**
     * The request code shared by requestPermissions and onRequestPermissionsResult; the two must
     * match for the picker to open after the prompt.
     */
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

        // Wraps the word in a font tag so that Html.fromHtml draws it black, giving "Attach <font
        // color='#000000'>Prescription</font>", while "Attach" keeps the view's own colour.
        String modifiedString = text.replace("Prescription", "<font color='#000000'>Prescription</font>");
        tvTitle.setText(Html.fromHtml(modifiedString));
        orderTotalPrice = getIntent().getStringExtra("order_total_price");
        ArrayList<PrescriptionProductDetails> productDetails = getIntent().getParcelableArrayListExtra("productDetails");

        rvProductDetails.setLayoutManager(new LinearLayoutManager(this));
        rvProductDetails.setAdapter(new PrescriptionProductDetailsAdapter(this, productDetails));

        imageArrayListString = new ArrayList<>();
        convertedList = new ArrayList<>();
        // One span laid out horizontally, so the previews form a single scrolling row.
        rvPrescriptionImages.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        // The activity is passed as both the zoom listener and the remove listener, so taps on a
        // preview end in onClickImageView and onClickRemove below.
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
                // The permission is checked at runtime; without it the user is asked first, and
                // the picker opens from onRequestPermissionsResult instead of here.
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                } else {
                    ImagePicker.pickImage(this);
                }
                break;
            case R.id.tv_continue:
                // The check is made on the base64 list, which is the one actually sent, so at
                // least one successfully encoded picture is needed.
                if (convertedList.isEmpty()) {
                    DialogUtils.showOkDialogWithDismiss(this, "Please attach your prescription");
                } else {
                    Intent intent = new Intent(this, OrderDetailShopActivity.class);
                    intent.putExtra("order_total_price", orderTotalPrice);
                    // The base64 strings go under Const.PRESCRIPTION_IMAGE in their pick order,
                    // with no data-URI prefix.
                    intent.putStringArrayListExtra(Const.PRESCRIPTION_IMAGE, convertedList);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The picked picture is previewed from its uri and uploaded fitted into MAX_IMAGE_SIDE.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The uri is kept apart from the bitmap so that the preview can be loaded from it later,
        // while only the resized bitmap is encoded.
        Uri imageUri = ImagePicker.getImageURIFromResult(this, requestCode, resultCode, data);
        Bitmap bitmap = ImageUtil.getResizedBitmap(this, imageUri, MAX_IMAGE_SIDE);
        // When no bitmap comes back, both lists are left as they were, so nothing is previewed or
        // sent.
        if (bitmap != null) {
            // Both lists are appended in the same step, which keeps a preview and its upload at
            // the same index; for example, the third pick lands at index 2 in each list.
            imageArrayListString.add(imageUri.toString());
            convertedList.add(ImageUtil.encodeTobase64(bitmap));
            prescriptionImagesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For the camera request code the picker opens whatever the user answered, because
        // grantResults is not read here.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            ImagePicker.pickImage(this);
        }
    }

    @Override
    public void onClickImageView(int pos, String image) {
        // Shows the tapped preview enlarged; the click listener passed in does nothing.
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
        // remove(int) works by index, so pos must lie between 0 and size minus 1, or an
        // IndexOutOfBoundsException is thrown.
        imageArrayListString.remove(pos);
        convertedList.remove(pos);
        prescriptionImagesAdapter.notifyDataSetChanged();
    }
}
