/*
 * Lets a user file a support ticket: it loads the user's trips and orders and the list of issue
 * types from the server, takes a category, an id, an issue type, a subject, a description and
 * optional photos, and posts them as one ticket request. The category spinner decides which id
 * list (journey ids, shop order ids or eat order ids) fills the id spinner and which industry code
 * goes into the request. The trip response is kept in responseTrips, so a later category change
 * rebuilds the id list without another call. Text fields are mirrored into fields by watchers, and
 * each photo is held twice in parallel lists, a gallery content URI for the thumbnail strip and a
 * base64 data URI for the upload, which must stay index-aligned. On a successful post the screen
 * opens the ticket list and finishes.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.interfaces_.ShowZoomImage;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.RequestIssueType;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestTripId.RequestTripId;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseIssueType.ResponseIssueType;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseIssueType.ResponseIssueTypeList;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseTripId.EatOrdersId;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseTripId.JourneyId;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseTripId.ResponseTripId;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseTripId.ResponseTrips;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseTripId.ShopOrdersId;
import com.jalledex.customer.marketPlace.shop.adapter.PrescriptionImagesAdapter;
import com.jalledex.customer.marketPlace.shop.listener.DeleteImageListener;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCreateTicket.Image;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestCreateTicket.RequestTicketGenerate;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.resposneCreateTicket.ResponseTicketCreate;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.ImageUtil;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity acts as its own ShowZoomImage and DeleteImageListener, so the image adapter can
 * call back for zoom and removal. Its own OnItemSelectedListener methods are empty because every
 * spinner gets a dedicated anonymous listener.
 */
public class PostQueriesActivity extends BaseMarketPlaceFcmActivity implements AdapterView.OnItemSelectedListener,
        ShowZoomImage,DeleteImageListener {
    /**
     * Set to this activity in onCreate and passed to each new PrescriptionImagesAdapter as the
     * zoom callback.
     */
    ShowZoomImage listener;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.tv_upload_image)
    TextView tvUploadImage;
    @BindView(R.id.ll_upload_images)
    LinearLayout llUploadImages;
    @BindView(R.id.rv_upload_images)
    RecyclerView rvUploadImages;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.tv_trip_id)
    TextView tvTripId;
    @BindView(R.id.et_subject)
    TextView etSubject;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Upload payload, rebuilt from convertedList on every submit tap; it is cleared first so
     * repeated taps after a failed request do not send the same images twice.
     */
    ArrayList<Image> imageArrayList;

    /**
     * Request code for the permission request; permission results and activity results arrive
     * through different callbacks, so sharing the value 1 with the camera request does not mix
     * them up.
     */
    private int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    String text = "Post Your Queries";
    PrescriptionImagesAdapter prescriptionImagesAdapter;
    /**
     * Content URI strings of the attached photos, shown by the adapter; index i here always refers
     * to the same photo as index i in convertedList.
     */
    ArrayList<String> imageArrayListString;
    String image;
    String convertedImages;
    @BindView(R.id.issue_type_spinner)
    Spinner issueTypeSpinner;
    @BindView(R.id.trip_id_spinner)
    Spinner tripIdSpinner;
    @BindView(R.id.industry_type_spinner)
    Spinner industryTypeSpinner;
    Context mContext;
    SharedPref sharedPref;
    private WhiteProgressDialog progressDialog;
    /**
     * One-based position of the chosen issue type, sent as the issue type id; it stays 0 until the
     * issue spinner reports its first selection.
     */
    int issueType;
    /**
     * Mirrored from etDescription by its watcher; null until the field is first edited.
     */
    String descriptionDetils;
    /**
     * Mirrored from etSubject; null until typed into, and submit does not check it, so a ticket
     * can be sent with a null subject.
     */
    String subject;
    String issueTypeId;
    String journeyId = "";
    /**
     * Intent flags that choose the starting category; fromEat is tested first everywhere, so if
     * both are set the eat category wins.
     */
    boolean fromEat,fromShop;
    /**
     * Order id from the intent, preselected in the id spinner by setShopTypeSpinner or
     * setEatTypeSpinner when it exactly matches a listed id.
     */
    String orderId;
    /**
     * Industry code sent with the ticket, written by the category listener and by the three
     * set*TypeSpinner methods; empty until one of them runs.
     */
    String industryType="";
    /**
     * One "data:image/jpeg;base64,..." string per attached photo, in the same order as
     * imageArrayListString.
     */
    ArrayList<String> convertedList;
    /**
     * Last trip response; null until getTripList answers, and while null every category case
     * builds an empty id list.
     */
    ResponseTrips responseTrips;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_queries);
        // Must run after setContentView and before any bound view is used, since it looks the
        // views up in the inflated layout.
        ButterKnife.bind(this);
         mContext=this;
         sharedPref=new SharedPref();
        // Created before the network calls below because each of them shows it at once.
        progressDialog=new WhiteProgressDialog(mContext,0);
        fromEat=getIntent().getBooleanExtra("fromEat",false);
        fromShop=getIntent().getBooleanExtra("fromShop",false);
         orderId=getIntent().getStringExtra("order_id");
        listener = this;
        imageArrayListString = new ArrayList<>();
        imageArrayList=new ArrayList<>();
        convertedList=new ArrayList<>();
        // Wrapping only the word "Queries" in a font tag makes Html.fromHtml render "Post Your" in
        // the default colour and "Queries" in black.
        String modifiedString = text.replace("Queries", "<font color='#000000'>Queries</font>");
        tvTitle.setText(Html.fromHtml(modifiedString));
        // A horizontal grid with a span count of 1 lays the thumbnails out as a single row that
        // scrolls sideways.
        rvUploadImages.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        // Both requests share one progress dialog, so it is hidden as soon as the first of them
        // answers.
        getTripList();
        getIssueTypeName();
        // The spinner's first selection callback fires after layout; if it runs before the trip
        // response, the id list starts empty until getTripList's response refills it.
        initIndustryTypeSpinner();
        etSubject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Holds the whole current text after each edit, not just the changed span.
                subject = String.valueOf(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                descriptionDetils = String.valueOf(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Fills the category spinner from a string array resource, preselects an entry from the intent
     * flags and installs the listener that rebuilds the id spinner; for example fromShop true
     * selects position 1, which sets industryType to "1", labels the field "Order Id" and lists
     * the shop order ids.
     */
    private void initIndustryTypeSpinner() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.item_industry_type_array, R.layout.item_spinner_view);
        adapter.setDropDownViewResource(R.layout.item_spinner_view);
        industryTypeSpinner.setAdapter(adapter);

        // These positions must follow the order of item_industry_type_array and the cases in the
        // listener below: 2 is eat, 1 is shop, 0 is the default.
        if(fromEat){
            industryTypeSpinner.setSelection(2);
        }else if(fromShop){
            industryTypeSpinner.setSelection(1);
        }
        else{
            industryTypeSpinner.setSelection(0);
        }

        // Fires for the initial selection and for each user change; each case sets the industry
        // code and label and replaces the id spinner adapter, which drops any earlier id
        // selection, and unlike the set*TypeSpinner methods it does not reselect orderId.
        industryTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int positon, long id) {
                switch (positon) {
                    // Position 0 sends code "4" and lists journey ids under the "Trip Id" label.
                    case 0:
                        industryType = "4";
                        tvTripId.setText("Trip Id");
                        ArrayList<String> journeyId = new ArrayList<>();
                        // Only the response object is null-checked; the id lists inside it are
                        // iterated directly.
                        if(responseTrips!=null){
                            for (int i = 0; i < responseTrips.getJourneyIds().size(); i++) {
                                JourneyId journeyId1 = new JourneyId();
                                journeyId1.setJourneyId(responseTrips.getJourneyIds().get(i).getJourneyId());
                                // String concatenation turns each id into its text form, which is
                                // what the spinner shows and what addTicketApi later sends.
                                journeyId.add("" + responseTrips.getJourneyIds().get(i).getJourneyId());
                            }
                        }
                        // With an empty list the spinner has no selected item, so getSelectedItem
                        // returns null and the ticket goes out with an empty journey id.
                        ArrayAdapter adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.item_spinner_view, journeyId);
                        adapter.setDropDownViewResource(R.layout.item_spinner_view);
                        tripIdSpinner.setAdapter(adapter);

                        break;
                    // Position 1 sends code "1" with shop order ids.
                    case 1:
                        industryType = "1";
                        tvTripId.setText("Order Id");
                        ArrayList<String> shopOrdersIds = new ArrayList<>();
                        if(responseTrips!=null){
                            for (int i = 0; i < responseTrips.getShopOrdersIds().size(); i++) {
                                ShopOrdersId shopOrdersIds1 = new ShopOrdersId();
                                shopOrdersIds1.setOrderId(responseTrips.getShopOrdersIds().get(i).getOrderId());
                                shopOrdersIds.add("" + responseTrips.getShopOrdersIds().get(i).getOrderId());
                            }
                        }
                        ArrayAdapter adapter1 = new ArrayAdapter<>(getApplicationContext(), R.layout.item_spinner_view, shopOrdersIds);
                        adapter1.setDropDownViewResource(R.layout.item_spinner_view);
                        tripIdSpinner.setAdapter(adapter1);
                        break;
                    // Position 2 sends code "2" with eat order ids.
                    case 2:
                        industryType = "2";
                        tvTripId.setText("Order Id");
                        ArrayList<String> eatOrdersIds = new ArrayList<>();
                        if(responseTrips!=null){
                            for (int i = 0; i < responseTrips.getEatOrdersIds().size(); i++) {
                                EatOrdersId eatOrdersIds1 = new EatOrdersId();
                                eatOrdersIds1.setOrderId(responseTrips.getEatOrdersIds().get(i).getOrderId());
                                eatOrdersIds.add("" + responseTrips.getEatOrdersIds().get(i).getOrderId());
                            }
                        }
                        ArrayAdapter adapter2 = new ArrayAdapter<>(getApplicationContext(), R.layout.item_spinner_view, eatOrdersIds);
                        adapter2.setDropDownViewResource(R.layout.item_spinner_view);
                        tripIdSpinner.setAdapter(adapter2);

                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * One handler for every clickable view: three views open the photo picker, and tv_submit and
     * rl_submit run the same submit steps so tapping the text or its container both submit.
     */
    @OnClick({R.id.iv_camera, R.id.ll_upload_images, R.id.iv_back, R.id.rl_submit, R.id.tv_title,R.id.tv_upload_image,R.id.tv_submit, R.id.iv_star})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_camera:
                selectImage();
                break;
            case R.id.ll_upload_images:
                selectImage();
                break;
            case R.id.tv_upload_image:
                selectImage();
                break;
            case R.id.tv_title:
                // Opens the ticket list on top of this screen without finishing it.
                startActivity(new Intent(getApplicationContext(), TicketListActivity.class));
                break;
            case R.id.tv_submit:
                imageArrayList.clear();
                for (int i=0;i<convertedList.size();i++) {
                    Image imagesString = new Image();
                    imagesString.setImageUrl(convertedList.get(i));
                    imagesString.setIsMain("100");
                    imageArrayList.add(imagesString);
                }
                // Only the description is validated, and only against an exactly empty string, so
                // text of just spaces passes; subject, id and issue type may all be blank.
                if (etDescription.getText().toString().equalsIgnoreCase("")) {
                    DialogUtils.showOkDialogWithDismiss(mContext, "Add description below");
                } else {
                    addTicketApi(imageArrayList);
                }
                break;
            case R.id.rl_submit:
                imageArrayList.clear();
                for (int i=0;i<convertedList.size();i++) {
                    Image imagesString = new Image();
                    imagesString.setImageUrl(convertedList.get(i));
                    imagesString.setIsMain("100");
                    imageArrayList.add(imagesString);
                }
                if (etDescription.getText().toString().equalsIgnoreCase("")) {
                    DialogUtils.showOkDialogWithDismiss(mContext, "Add description below");
                } else {
                    addTicketApi(imageArrayList);
                }

                break;
        }
    }

    /**
     * Builds the ticket request from the fields the watchers and spinners maintain and sends it
     * asynchronously through Retrofit, whose Android callbacks run on the main thread, so the
     * dialogs can be shown directly from them.
     */
    private void addTicketApi(List<Image> imagesListt) {
        progressDialog.show();
        RequestTicketGenerate requestcreateTicket = new RequestTicketGenerate();
        // For example the third issue type gives position 2, stored as issueType 3 and sent as
        // "3"; with no selection yet "0" is sent.
        requestcreateTicket.setIssueTypeId(String.valueOf(issueType));
        requestcreateTicket.setMessageDescription(descriptionDetils);
        requestcreateTicket.setUserId(sharedPref.getUserId());
        requestcreateTicket.setSubject(subject);
        requestcreateTicket.setIndustryType(industryType);
        // With no trip or order listed the query is a general one, sent without an id.
        requestcreateTicket.setJourneyId(tripIdSpinner.getSelectedItem() == null ? "" : tripIdSpinner.getSelectedItem().toString());
        // Empty when no photos were attached.
        requestcreateTicket.setImages(imagesListt);
        // A service proxy is built from ApiClient's client on every call.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        retrofit2.Call<ResponseTicketCreate> call = apiInterface.addTickets(requestcreateTicket);
        call.enqueue(new retrofit2.Callback<ResponseTicketCreate>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseTicketCreate> call, final retrofit2.Response<ResponseTicketCreate> response) {
                progressDialog.dismiss();
                // A null body covers non-2xx replies, whose payload Retrofit places in errorBody
                // instead, and replies with no content.
                if (response.body() == null) {
                    DialogUtils.showOkDialogWithDismiss(mContext, "Something went wrong, please try again");
                    return;
                }
                // The ticket list opens only when the user confirms the server message; finishing
                // afterwards keeps back navigation from returning to the filled form.
                if (response.body().getStatus()) {
                    Log.e("response", response.body().getStatus() + "==" + response.body().getMessage() + "===" + response.code());
                    DialogUtils.showOkDialog(mContext, response.body().getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(PostQueriesActivity.this, TicketListActivity.class);
                            intent.putExtra("post_queries",true);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    progressDialog.dismiss();
                    DialogUtils.showOkDialogWithDismiss(mContext, response.body().getMessage());
                }

            }

            @Override
            public void onFailure(retrofit2.Call<ResponseTicketCreate> call, Throwable t) {
                progressDialog.dismiss();
                DialogUtils.showOkDialogWithDismiss(mContext, "Something went wrong, please try again");
                Log.e("error", "" + t.getMessage());
            }
        });
    }

    /**
     * Fetches the issue types and fills the issue spinner; the selection listener is attached only
     * after the adapter is set, so issueType changes only once the list has loaded.
     */
    private void getIssueTypeName() {
        progressDialog.show();
        RequestIssueType requestIssueType = new RequestIssueType();
        requestIssueType.setIssueType("");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        retrofit2.Call<ResponseIssueType> call = apiInterface.getIssueType(requestIssueType);
        call.enqueue(new retrofit2.Callback<ResponseIssueType>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseIssueType> call, retrofit2.Response<ResponseIssueType> response) {
                progressDialog.dismiss();
                if (response.body() == null) {
                    DialogUtils.showOkDialogWithDismiss(mContext, "Something went wrong, please try again");
                    return;
                }
                Log.e("response", response.body().getStatus() + "==" + response.body().getMessage() + "===" + response.code());
                if (response.body().getStatus()) {
                    ArrayList<String> issueTypeName = new ArrayList<>();
                    // String concatenation turns a null name into the text "null" instead of
                    // failing.
                    for (int i = 0; i < response.body().getResponse().size(); i++) {
                        JourneyId journeyId = new JourneyId();
                        journeyId.setJourneyId(response.body().getResponse().get(i).getIssueName());
                        issueTypeName.add("" + response.body().getResponse().get(i).getIssueName());
                    }
                    ArrayAdapter adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.item_spinner_view, issueTypeName);
                    adapter.setDropDownViewResource(R.layout.item_spinner_view);
                    issueTypeSpinner.setAdapter(adapter);
                    issueTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The position, not any id from the response, is what addTicketApi
                            // sends: picking the first entry gives 1.
                            issueType = position + 1;

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {
                    // A false status shows the server message and leaves the issue spinner empty,
                    // so issueType stays 0.
                    DialogUtils.showOkDialogWithDismiss(mContext, response.body().getMessage());
                }

            }

            @Override
            public void onFailure(retrofit2.Call<ResponseIssueType> call, Throwable t) {
                progressDialog.dismiss();
                DialogUtils.showOkDialogWithDismiss(mContext, "Something went wrong, please try again");
            }
        });
    }

    /**
     * Shows a three-option dialog; the camera is started with request code 1 and the gallery with
     * request code 2, and onActivityResult tells the two results apart by these codes.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(PostQueriesActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Options are told apart by their label text, so the array and these comparisons
                // must be changed together.
                if (options[item].equals("Take Photo")) {

                    // requestPermissions returns at once; the capture intent below is started in
                    // the same tap without waiting for onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CAMERA);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // When no app can handle image capture the tap does nothing.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, 1);
                    }

                } else if (options[item].equals("Choose from Gallery")) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CAMERA);
                    // ACTION_PICK on the external images collection returns the chosen picture's
                    // URI in data.getData().
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);

                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Cancelled results are skipped; each successful branch appends the photo's content URI to
     * imageArrayListString and its data URI to convertedList together, then refreshes the
     * thumbnail strip.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == Activity.RESULT_OK)) {
            // With no EXTRA_OUTPUT given, the camera app returns only a small thumbnail bitmap in
            // the "data" extra, and that thumbnail is what gets encoded and uploaded.
            if (requestCode == 1) {
                //from Camera
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                Bitmap bitmaps = Bitmap.createScaledBitmap(bitmap, 50, 40, true);
                String imageString = bitMapToString(bitmap);
                // Inserting into the gallery is how a content URI for the thumbnail adapter is
                // obtained; on a failed insert the adapter receives the text of Uri.EMPTY.
                image = getImageUri(mContext, bitmap).toString();
                convertedImages = ImageUtil.encodeTobase64(bitmap);
                convertedList.add("data:image/jpeg;base64," + convertedImages);
                imageArrayListString.add(image);
                if (imageArrayListString != null) {
                    // A new adapter is built on every add, and onClickRemove notifies whichever
                    // adapter this field last held.
                    prescriptionImagesAdapter = new PrescriptionImagesAdapter(this, imageArrayListString, listener,this);
                    rvUploadImages.setAdapter(prescriptionImagesAdapter);
                }
            } else if (requestCode == 2) {
                if (resultCode == Activity.RESULT_OK && requestCode == 2) {
                    //from Gallery

                    InputStream inputStream;
                    try {
                        Uri imageUri = data.getData();
                        // A missing file throws FileNotFoundException, an IOException subclass, so
                        // the catch below handles it.
                        inputStream = getContentResolver().openInputStream(imageUri);
                        // decodeStream returns null for content that is not a decodable image,
                        // which the check below reports instead of crashing on the resize.
                        Bitmap selectedImage = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        if (selectedImage == null) {
                            DialogUtils.showOkDialogWithDismiss(mContext, "Unable to read the selected image");
                            return;
                        }
                        // Caps the longer side at 200 pixels before encoding, for example
                        // 4000x3000 becomes 200x150, which keeps the base64 upload small.
                        Bitmap bitmaps = getResizedBitmap(selectedImage, 200);
                        image = getImageUri(mContext, bitmaps).toString();
                        convertedImages = ImageUtil.encodeTobase64(bitmaps);
                        convertedList.add("data:image/jpeg;base64," + convertedImages);
                        imageArrayListString.add(image);
                        if (imageArrayListString != null) {
                            prescriptionImagesAdapter = new PrescriptionImagesAdapter(this, imageArrayListString, listener,this);
                            rvUploadImages.setAdapter(prescriptionImagesAdapter);
                        }
                    } catch (IOException e) {
                        // On an IO error nothing is added to either list and the user sees no
                        // message.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Encodes a bitmap as lossless PNG and then Base64; PNG ignores the quality argument, and
     * Base64.DEFAULT inserts a line break every 76 output characters.
     */
    public String bitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String temp = Base64.encodeToString(b, Base64.DEFAULT);
        return temp;
    }


    /**
     * Returns the content URI of a new MediaStore entry titled "Title", or Uri.EMPTY if the entry
     * cannot be created. Each call adds another
     * picture to the device gallery.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage writes the bitmap itself into MediaStore and returns the new entry's URI as
        // a string, or null when the insert fails.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        if (path == null) {
            return Uri.EMPTY;
        }
        return Uri.parse(path);
    }

    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio, enlarging small images
     * too: 3000x4000 has ratio 0.75 and becomes 150x200, 100x50 becomes 200x100, and a square goes
     * through the else branch to 200x200. Casting to int truncates, so 1000x300 gives 200x60.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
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

    /**
     * Reverses bitMapToString; returns null when the text is not valid Base64, which makes
     * Base64.decode throw, or when the decoded bytes are not an image, which makes decodeByteArray
     * return null.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Left empty because each spinner registers its own anonymous listener.
     */
    @Override
    public void onItemSelected  (AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Called by the adapter with a thumbnail's position and URI string; the zoom dialog's click
     * listener adds nothing beyond what DialogUtils does.
     */
    @Override
    public void onClickImageView(int pos, String image) {
        DialogUtils.showImageDialogZoom(mContext, image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * The same index is removed from both lists so they stay aligned: with three photos, removing
     * position 1 moves the third photo to index 1 in each list.
     */
    @Override
    public void onClickRemove(int pos) {
        imageArrayListString.remove(pos);
        convertedList.remove(pos);
        prescriptionImagesAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the user's trips and orders, stores the response in responseTrips even when its status
     * is false, and on a true status rebuilds the id spinner for the category picked from the same
     * intent flags as initIndustryTypeSpinner, so the category and id list agree.
     */
    public void getTripList() {
        progressDialog.show();
        RequestTripId requestTripId = new RequestTripId();
        // Integer.valueOf throws NumberFormatException if the stored user id is not a decimal
        // number.
        requestTripId.setUserId(Integer.valueOf(new SharedPref().getUserId()));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        retrofit2.Call<ResponseTripId> call = apiInterface.getTrips(requestTripId);
        call.enqueue(new retrofit2.Callback<ResponseTripId>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseTripId> call, retrofit2.Response<ResponseTripId> response) {
                progressDialog.dismiss();
                if (response.body() == null) {
                    // An empty or non-2xx reply returns quietly, so the id spinner keeps whatever
                    // list it had.
                    return;
                }
                 responseTrips = response.body().getResponse();
                 if(response.body().getStatus()){
                     if(fromEat){
                         setEatTypeSpinner();
                     }else  if(fromShop) {
                         setShopTypeSpinner();
                     }
                     else{
                         setDeliveryTypeSpinner();
                     }
                 }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseTripId> call, Throwable t) {
                // Failure is only logged; the id spinner keeps its current list and no message is
                // shown.
                Log.e("error", "" + t.getMessage());
            }
        });
    }
    /**
     * Matches the shop case of the category listener and then preselects orderId by exact string
     * match among the listed ids.
     */
    public void setShopTypeSpinner(){
        ArrayList<String> industryType1 = new ArrayList<>();
        industryType = "1";
        tvTripId.setText("Order Id");
        ArrayList<String> shopOrdersIds = new ArrayList<>();
        if(responseTrips!=null){
            for (int i = 0; i < responseTrips.getShopOrdersIds().size(); i++) {
                ShopOrdersId shopOrdersIds1 = new ShopOrdersId();
                shopOrdersIds1.setOrderId(responseTrips.getShopOrdersIds().get(i).getOrderId());
                shopOrdersIds.add("" + responseTrips.getShopOrdersIds().get(i).getOrderId());
            }
        }
        ArrayAdapter adapter1 = new ArrayAdapter<>(getApplicationContext(), R.layout.item_spinner_view, shopOrdersIds);
        adapter1.setDropDownViewResource(R.layout.item_spinner_view);
        tripIdSpinner.setAdapter(adapter1);
        if(orderId!=null){
            int  spinnerPosition = adapter1.getPosition(orderId);
            tripIdSpinner.setSelection(spinnerPosition);
        }

    }
    /**
     * Matches the eat case of the category listener and then preselects orderId by exact string
     * match among the listed ids.
     */
    public void setEatTypeSpinner(){
        ArrayList<String> industryType1 = new ArrayList<>();
        industryType = "2";
        tvTripId.setText("Order Id");
        ArrayList<String> eatOrdersIds = new ArrayList<>();
        if(responseTrips!=null){
            for (int i = 0; i < responseTrips.getEatOrdersIds().size(); i++) {
                EatOrdersId eatOrdersIds1 = new EatOrdersId();
                eatOrdersIds1.setOrderId(responseTrips.getEatOrdersIds().get(i).getOrderId());
                eatOrdersIds.add("" + responseTrips.getEatOrdersIds().get(i).getOrderId());
            }
        }
        ArrayAdapter adapter2 = new ArrayAdapter<>(getApplicationContext(), R.layout.item_spinner_view, eatOrdersIds);
        adapter2.setDropDownViewResource(R.layout.item_spinner_view);
        tripIdSpinner.setAdapter(adapter2);
        if(orderId!=null){
            int  spinnerPosition = adapter2.getPosition(orderId);
            tripIdSpinner.setSelection(spinnerPosition);
        }

    }
    /**
     * Matches case 0 of the category listener; unlike the two order variants it never preselects
     * orderId.
     */
    public void setDeliveryTypeSpinner(){
        ArrayList<String> industryType1 = new ArrayList<>();
        industryType = "4";
        tvTripId.setText("Trip Id");
        ArrayList<String> journeyId = new ArrayList<>();
        if(responseTrips!=null){
            for (int i = 0; i < responseTrips.getJourneyIds().size(); i++) {
                JourneyId journeyId1 = new JourneyId();
                journeyId1.setJourneyId(responseTrips.getJourneyIds().get(i).getJourneyId());
                journeyId.add("" + responseTrips.getJourneyIds().get(i).getJourneyId());
            }
        }
        ArrayAdapter adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.item_spinner_view, journeyId);
        adapter.setDropDownViewResource(R.layout.item_spinner_view);
        tripIdSpinner.setAdapter(adapter);

    }
}
