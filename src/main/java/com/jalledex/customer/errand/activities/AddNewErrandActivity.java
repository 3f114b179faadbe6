/*
 * Collects an errand: its task rows, a description, the recipient, picture or PDF attachments and
 * a drop-off place. Tasks and attachments live in the DataManager singleton, with each
 * attachment's data URL at the same index in a parallel list. Search results, saved-address rows
 * and custom-address rows all go through setSelectedPlace, which records the place and starts a
 * what3words lookup. Next checks the form through validateErrand, stores the text fields in
 * LocationDao and passes the chosen place to ErrandDeliveryTypeActivity. Guests skip the address
 * calls.
 */
package com.jalledex.customer.errand.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.JalledexApplication;
import com.jalledex.customer.R;
import com.jalledex.customer.errand.adapter.PdfListAdapter;
import com.jalledex.customer.errand.adapter.TaskListAdapter;
import com.jalledex.customer.errand.models.PdfListModel;
import com.jalledex.customer.errand.models.TaskListModel;
import com.jalledex.customer.interfaces.DeleteImageClickListner;
import com.jalledex.customer.interfaces.DeleteTaskClickListner;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.model.addressResDto.AddressDetails;
import com.jalledex.customer.model.addressResDto.AllAddressRes;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.newDeliveryFLow.adapter.CustomAddressAdapter;
import com.jalledex.customer.newDeliveryFLow.adapter.SaveAddressAdapter;
import com.jalledex.customer.newDeliveryFLow.interfaces.CustomAddressSelectedListener;
import com.jalledex.customer.newDeliveryFLow.interfaces.EditCustomAddressListener;
import com.jalledex.customer.newDeliveryFLow.interfaces.SavedPlacesSelectListener;
import com.jalledex.customer.newDeliveryFLow.model.customAddressList.CustomAddressInitRes;
import com.jalledex.customer.newDeliveryFLow.model.customAddressList.CustomAddressRes;
import com.jalledex.customer.utils.DataManager;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.ImageUtil;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.jalledex.customer.utils.autoplace.PlaceModel;
import com.jalledex.customer.utils.autoplace.SearchPlaceActivity;
import com.jalledex.customer.utils.cropping.ImagePicker;
import com.jalledex.customer.view.ShapTextViewBold;
import com.what3words.javawrapper.request.Coordinates;
import com.what3words.javawrapper.response.ConvertTo3WA;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First step of an errand: the tasks, a description, the recipient, attachments (pictures or
 * PDFs) and the drop-off point, from search or from the saved and custom address lists. Tasks and
 * attachments are kept in DataManager, the rest in LocationDao; Next goes on to
 * ErrandDeliveryTypeActivity with the chosen place.
 */
public class AddNewErrandActivity extends BaseMarketPlaceFcmActivity implements DeleteTaskClickListner,
        DeleteImageClickListner, SavedPlacesSelectListener, CustomAddressSelectedListener, EditCustomAddressListener {

    /**
     * ButterKnife binds these views in onCreate; they are null until ButterKnife.bind runs.
     */
    @BindView(R.id.tv_toolbar_title)
    ShapTextViewBold tvToolbarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_errand_description)
    EditText etDescription;
    @BindView(R.id.et_recipient_name)
    EditText etRecipientName;
    @BindView(R.id.et_recipient_contact)
    EditText etRecipientContact;
    @BindView(R.id.iv_add_attachement)
    ImageView ivAddAttachment;
    @BindView(R.id.rv_tasks)
    RecyclerView rvTasks;
    @BindView(R.id.rv_attachements)
    RecyclerView rvAttachments;
    @BindView(R.id.rv_custom_save_address)
    RecyclerView rvCustomAddress;
    @BindView(R.id.rv_save_address)
    RecyclerView rvSaveAddress;
    @BindView(R.id.tv_no_response)
    ShapTextViewBold tvNoResponse;
    @BindView(R.id.rl_location)
    RelativeLayout rlSeachLocation;
    @BindView(R.id.tv_select_location_from_map)
    TextViewJalleDex tvFinalLocation;
    @BindView(R.id.tv_map_address_W3W)
    ShapTextViewBold tvw3w;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.tv_custom_view_more)
    TextViewJalleDex tvCustomViewMore;
    @BindView(R.id.tv_saved_view_more)
    TextViewJalleDex tvSavedViewMore;
    @BindView(R.id.tv_next)
    TextViewJalleDex tvNext;

    /**
     * Request code of the place search, and the "is_from_pickup_or_drop_off" value that makes it
     * hand the place back as a result.
     */
    private static final int SELECT_LOCATION = 20;
    /**
     * Request code for the PDF picker. The switch in onActivityResult needs it to differ from
     * SELECT_LOCATION and ImagePicker.PICK_IMAGE_REQUEST_CODE.
     */
    private static final int PICK_PDF = 3;
    /**
     * Passed to ImageUtil.getResizedBitmap for every picked picture before it is encoded.
     */
    private static final int MAX_IMAGE_SIDE = 800;
    /**
     * Saved addresses are listed as drop-off rows; custom addresses with the errand row layout.
     */
    public final int IS_FROM = 2;
    public final int IS_FROM_ERRAND = 201;
    /**
     * The code sent with the camera permission request and checked in onRequestPermissionsResult.
     */
    private int MY_PERMISSIONS_REQUEST_CAMERA = 1;

    Context mContext;
    SharedPref sharedPref;
    WhiteProgressDialog progressDialog;
    LocationDao locationDao;
    DataManager dataManager;
    TaskListAdapter taskListAdapter;
    PdfListAdapter pdfListAdapter;
    SaveAddressAdapter saveAddressAdapter;
    CustomAddressAdapter customAddressAdapter;
    /**
     * Null until a place is chosen; validateErrand blocks Next while it is null. The what3words
     * task also compares against it to drop stale results.
     */
    PlaceModel selectedPlace;
    /**
     * While true, a list shows only its first two rows plus "view more". A "view more" click
     * clears the flag for good, so later loads of that list show every row.
     */
    boolean isForSavedAddress = true, isForCustomAddress = true;
    /**
     * The coordinates the next ConvertW3WCoordinateIntoAddress captures when it is created.
     */
    Double forW3WLat = null, forW3WLon = null;
    /**
     * The last what3words HTML shown; it is reset whenever a new place is chosen.
     */
    String text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_errand);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        sharedPref = new SharedPref();
        progressDialog = new WhiteProgressDialog(mContext, 0);
        progressDialog.setCanceledOnTouchOutside(false);
        locationDao = LocationDao.getInstance();
        dataManager = DataManager.getInstance();
        tvToolbarTitle.setText("New Errand");

        // An errand starts with one empty task row to type into.
        if (dataManager.getTaskList().isEmpty()) {
            // DataManager is a singleton, so tasks left from an earlier visit are kept and the
            // blank row is added only when the list is empty.
            dataManager.getTaskList().add(new TaskListModel());
        }
        rvTasks.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over DataManager's task list, and validateErrand checks the rows
        // through taskListAdapter.getTaskList().
        taskListAdapter = new TaskListAdapter(mContext, dataManager.getTaskList(), this);
        rvTasks.setAdapter(taskListAdapter);

        rvAttachments.setLayoutManager(new LinearLayoutManager(mContext));
        // The attachment rows show names and kinds; the matching data URLs stay in
        // DataManager.getUrlList().
        pdfListAdapter = new PdfListAdapter(mContext, dataManager.getAttachmentList(), this);
        rvAttachments.setAdapter(pdfListAdapter);

        // Saved-address rows have no edit or delete action; custom-address rows hide delete.
        rvSaveAddress.setLayoutManager(new LinearLayoutManager(mContext));
        saveAddressAdapter = new SaveAddressAdapter(mContext, new ArrayList<PlaceModel>(), this, IS_FROM, null);
        rvSaveAddress.setAdapter(saveAddressAdapter);
        rvCustomAddress.setLayoutManager(new LinearLayoutManager(mContext));
        customAddressAdapter = new CustomAddressAdapter(mContext, new ArrayList<PlaceModel>(), this, IS_FROM_ERRAND, this, null);
        rvCustomAddress.setAdapter(customAddressAdapter);
        tvSavedViewMore.setVisibility(View.GONE);
        tvCustomViewMore.setVisibility(View.GONE);

        // Guests have no address lists; they only see the empty-state text.
        if (Util.isFromGuest(this)) {
            // The address lists are never requested for guests, so their adapters stay empty.
            tvNoResponse.setVisibility(View.VISIBLE);
        } else {
            tvNoResponse.setVisibility(View.GONE);
            callCustomAddressListApi();
            callSaveAddressApi();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_add_attachement, R.id.rl_location, R.id.iv_info, R.id.tv_custom_view_more,
            R.id.tv_saved_view_more, R.id.tv_next, R.id.iv_add_new_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_new_task:
                // The adapter adds the new blank row to its own task list.
                taskListAdapter.addNewTask(new TaskListModel());
                break;
            case R.id.iv_add_attachement:
                selectAttachment();
                break;
            case R.id.rl_location:
                Intent intent = new Intent(mContext, SearchPlaceActivity.class);
                intent.putExtra("is_from_pickup_or_drop_off", SELECT_LOCATION);
                startActivityForResult(intent, SELECT_LOCATION);
                break;
            case R.id.iv_info:
                DialogUtils.showW3WDialogWithDismiss(mContext, getResources().getString(R.string.w3w_link), getResources().getString(R.string.w3w_message), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.w3w_link))));
                    }
                });
                break;
            case R.id.tv_custom_view_more:
                // After this the reload shows every custom address.
                isForCustomAddress = false;
                callCustomAddressListApi();
                break;
            case R.id.tv_saved_view_more:
                // After this the reload shows every saved address.
                isForSavedAddress = false;
                callSaveAddressApi();
                break;
            case R.id.tv_next:
                if (validateErrand()) {
                    // The text fields reach LocationDao only once the whole form is valid. The
                    // place itself travels as an extra.
                    locationDao.setErrandDescription(etDescription.getText().toString().trim());
                    locationDao.setErrandRecipientName(etRecipientName.getText().toString().trim());
                    locationDao.setErrandRecipientContact(etRecipientContact.getText().toString().trim());
                    Intent next = new Intent(mContext, ErrandDeliveryTypeActivity.class);
                    next.putExtra("placeModelFromSelectedAdd", selectedPlace);
                    startActivityWithAnim(next);
                }
                break;
        }
    }

    /**
     * Every task row must have text (the first empty one is flagged in red), then the recipient's
     * name and an 11-digit contact, then a drop-off point.
     */
    private boolean validateErrand() {
        ArrayList<TaskListModel> tasks = taskListAdapter.getTaskList();
        // With no rows at all, a blank row is added and flagged at index 0, so the user has a
        // field to fill in.
        if (tasks.isEmpty()) {
            taskListAdapter.addNewTask(new TaskListModel());
            taskListAdapter.setErrorPosition(0);
            return false;
        }
        for (int i = 0; i < tasks.size(); i++) {
            // Whitespace-only text counts as empty. Only the first empty row is flagged, and the
            // loop stops there.
            if (tasks.get(i).getTasks() == null || TextUtils.isEmpty(tasks.get(i).getTasks().trim())) {
                taskListAdapter.setErrorPosition(i);
                return false;
            }
        }
        String contact = etRecipientContact.getText().toString().trim();
        if (TextUtils.isEmpty(etRecipientName.getText().toString().trim())) {
            etRecipientName.setError(getString(R.string.enter_name));
            return false;
        } else if (TextUtils.isEmpty(contact)) {
            etRecipientContact.setError(getString(R.string.enter_contact));
            return false;
        } else if (contact.length() < 11) {
            etRecipientContact.setError(getString(R.string.mobile_must_be_11_digit));
            return false;
        } else if (selectedPlace == null) {
            Toast.makeText(mContext, "Please select the drop-off location", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Shows the chosen drop-off and looks up its what3words address.
     */
    private void setSelectedPlace(PlaceModel place) {
        selectedPlace = place;
        forW3WLat = place.getLat();
        forW3WLon = place.getLon();
        String address = place.getAddress();
        // When the address contains "///", only the trimmed part Util.beforeString gives for that
        // marker is shown. Other addresses, null included, are shown as they are.
        tvFinalLocation.setText(address != null && address.contains("///") ? Util.beforeString(address, "///").trim() : address);
        tvw3w.setText("");
        text = "";
        // The task copies selectedPlace and the coordinates when it is constructed, so the fields
        // above must be set first.
        new ConvertW3WCoordinateIntoAddress().execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or empty results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case SELECT_LOCATION:
                PlaceModel place = data.getParcelableExtra("placeModel");
                if (place != null) {
                    setSelectedPlace(place);
                }
                break;
            case ImagePicker.PICK_IMAGE_REQUEST_CODE:
                Uri imageUri = ImagePicker.getImageURIFromResult(this, requestCode, resultCode, data);
                // If no bitmap comes back, nothing is added.
                Bitmap bitmap = ImageUtil.getResizedBitmap(this, imageUri, MAX_IMAGE_SIDE);
                if (bitmap != null) {
                    String name = getFileName(imageUri, "image.jpg");
                    String lower = name.toLowerCase();
                    // A name without a .jpg, .jpeg or .png ending gets ".jpg" added, for example
                    // "IMG_1" becomes "IMG_1.jpg".
                    if (!lower.endsWith(".jpg") && !lower.endsWith(".jpeg") && !lower.endsWith(".png")) {
                        name = name + ".jpg";
                    }
                    addAttachment(name, 1, "data:image/jpeg;base64," + ImageUtil.encodeTobase64(bitmap));
                }
                break;
            case PICK_PDF:
                // The whole PDF is read into memory in 8 KB chunks, and try-with-resources closes
                // the stream.
                try (InputStream inputStream = getContentResolver().openInputStream(data.getData())) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        bytes.write(buffer, 0, read);
                    }
                    String name = getFileName(data.getData(), "document.pdf");
                    // A name without a .pdf ending gets one, for example "report" becomes
                    // "report.pdf".
                    if (!name.toLowerCase().endsWith(".pdf")) {
                        name = name + ".pdf";
                    }
                    // NO_WRAP keeps the base64 on one line, so the data URL contains no line
                    // breaks.
                    addAttachment(name, 2, "data:application/pdf;base64,"
                            + Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "Could not read the selected PDF", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Offers a picture (ImagePicker: gallery or camera) or a PDF (request code 3).
     */
    private void selectAttachment() {
        // Each option is matched by its label, so renaming a label here means changing the
        // comparisons below too.
        final CharSequence[] options = {"Choose Photo", "Choose PDF", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Add Attachment");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Choose Photo")) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        ImagePicker.pickImage(AddNewErrandActivity.this);
                    }
                } else if (options[item].equals("Choose PDF")) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, PICK_PDF);
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The image picker opens once the camera permission dialog closes.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            ImagePicker.pickImage(this);
        }
    }

    /**
     * Keeps the file's name and kind (1 image, 2 PDF) and, at the same index, its data URL.
     */
    private void addAttachment(String name, int isFromPdf, String dataUrl) {
        // The attachment row and its data URL are appended together, so index i in both lists
        // always refers to the same file.
        PdfListModel pdfListModel = new PdfListModel();
        pdfListModel.setPdfName(name);
        pdfListModel.setIsFromPdf(isFromPdf);
        dataManager.getAttachmentList().add(pdfListModel);
        dataManager.getUrlList().add(dataUrl);
        pdfListAdapter.setData(dataManager.getAttachmentList());
    }

    private String getFileName(Uri uri, String fallback) {
        // Query returns the provider's display name when it has one. Otherwise the URI's last path
        // segment is used, and failing that the fallback. A null cursor is allowed in
        // try-with-resources.
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        }
        return uri.getLastPathSegment() != null ? uri.getLastPathSegment() : fallback;
    }

    @Override
    public void deleteIv(int position) {
        // The same index is removed from both lists so they stay aligned.
        dataManager.getAttachmentList().remove(position);
        dataManager.getUrlList().remove(position);
        // Rebinding gives the remaining rows their new positions.
        pdfListAdapter.setData(dataManager.getAttachmentList());
    }

    @Override
    public void deleteTask(int position, TaskListModel taskListModel) {
        // The row is removed by identity, not by position, and then the whole list is redrawn.
        taskListAdapter.getTaskList().remove(taskListModel);
        taskListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlaceClick(PlaceModel model) {
        // A saved-address row chooses the drop-off just as a search result does.
        setSelectedPlace(model);
    }

    @Override
    public void onCustomAddressClick(PlaceModel model) {
        // A custom-address row chooses the drop-off the same way.
        setSelectedPlace(model);
    }

    /**
     * Custom addresses are edited in the delivery flow; here a row is only chosen.
     */
    @Override
    public void onEditCustomAddress(PlaceModel model) {
    }

    /**
     * Receiver addresses from earlier journeys. The first two show until "view more" asks for all.
     */
    private void callSaveAddressApi() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        // Together with receiver = 1, this asks for the addresses this user has sent to.
        params.put("user_id", sharedPref.getUserId());
        params.put("receiver", 1);
        ApiClient.getClient().create(ApiInterface.class).callSaveAddressApi(params).enqueue(new Callback<AllAddressRes>() {
            @Override
            public void onResponse(Call<AllAddressRes> call, Response<AllAddressRes> response) {
                progressDialog.dismiss();
                // A successful response is assumed to have a body. A false status or an HTTP error
                // is only logged, and the list stays as it was.
                if (response.isSuccessful() && response.body().getStatus()) {
                    ArrayList<PlaceModel> addressList = new ArrayList<>();
                    for (AddressDetails details : response.body().getAddressDetails()) {
                        // Rows without both coordinates are dropped, because choosing a place
                        // needs a latitude and longitude. Here they arrive as strings and are
                        // parsed below.
                        if (details.getLat() != null && details.getLon() != null) {
                            PlaceModel placeModel = new PlaceModel();
                            placeModel.setPlaceId("1");   // placeId should not be 0
                            placeModel.setAddress(details.getAddress());
                            placeModel.setContactNo(details.getContact());
                            placeModel.setName(details.getUsername());
                            placeModel.setLat(Double.parseDouble(details.getLat()));
                            placeModel.setLon(Double.parseDouble(details.getLon()));
                            placeModel.setLabel(details.getLabel());
                            addressList.add(placeModel);
                        }
                    }
                    // Example: with the flag still set, 5 addresses show the first 2 plus "view
                    // more". Exactly 2 show both with no button, and after "view more" all 5 show.
                    boolean showMore = isForSavedAddress && addressList.size() > 2;
                    tvSavedViewMore.setVisibility(showMore ? View.VISIBLE : View.GONE);
                    // The sublist is copied into a new ArrayList, so the adapter does not hold a
                    // view over the local list.
                    saveAddressAdapter.setData(showMore ? new ArrayList<>(addressList.subList(0, 2)) : addressList);
                } else {
                    Log.d("SavedAddressApi", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<AllAddressRes> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The user's own labelled addresses. The first two show until "view more" asks for all.
     */
    private void callCustomAddressListApi() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", sharedPref.getUserId());
        ApiClient.getClient().create(ApiInterface.class).callCustomAddressListApi(params).enqueue(new Callback<CustomAddressInitRes>() {
            @Override
            public void onResponse(Call<CustomAddressInitRes> call, Response<CustomAddressInitRes> response) {
                progressDialog.dismiss();
                // A successful response is assumed to have a body. Other outcomes are only logged.
                if (response.isSuccessful() && response.body().getStatus()) {
                    ArrayList<PlaceModel> addressList = new ArrayList<>();
                    for (CustomAddressRes address : response.body().getResponse()) {
                        // Rows without coordinates are left out here too. These coordinates
                        // already arrive as numbers.
                        if (address.getLat() != null && address.getLon() != null) {
                            PlaceModel place = new PlaceModel();
                            place.setPlaceId("1");   // placeId should not be 0
                            place.setAddress(address.getAddress());
                            place.setContactNo(address.getContactNumber());
                            place.setName(address.getName());
                            place.setAddressId(address.getAddressId());
                            place.setLat(address.getLat());
                            place.setLon(address.getLon());
                            place.setLabel(address.getLabel());
                            place.setLandmark(address.getLandmark());
                            addressList.add(place);
                        }
                    }
                    // The same rule as the saved list applies: two rows plus "view more" until the
                    // button clears isForCustomAddress.
                    boolean showMore = isForCustomAddress && addressList.size() > 2;
                    tvCustomViewMore.setVisibility(showMore ? View.VISIBLE : View.GONE);
                    customAddressAdapter.setData(showMore ? new ArrayList<>(addressList.subList(0, 2)) : addressList);
                } else {
                    Log.d("CustomAddressListApi", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<CustomAddressInitRes> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Turns the chosen point into its what3words address off the main thread, then shows it.
     */
    public class ConvertW3WCoordinateIntoAddress extends AsyncTask<String, Void, String> {
        /**
         * Captured on the main thread when the task is created. onPostExecute compares the place
         * by identity, so if the user picks place B before the lookup for A finishes, A's words
         * are dropped.
         */
        private final PlaceModel place = selectedPlace;
        private final Double lat = forW3WLat, lon = forW3WLon;

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (place != selectedPlace) {
                return;
            }
            // A failed lookup clears the what3words line instead of leaving the previous place's
            // words.
            text = s != null ? s : "";
            tvw3w.setText(Html.fromHtml(text));
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The call runs synchronously on the background thread. Any exception, like a
                // missing result, returns null.
                ConvertTo3WA words = JalledexApplication.w3wApi.convertTo3wa(new Coordinates(lat, lon)).execute();
                if (words != null && words.getWords() != null) {
                    // This builds HTML: a red "/// " followed by the three words in black,
                    // rendered by Html.fromHtml in onPostExecute.
                    return "<font color=#ff0000>" + "/// " + "</font>" + "<font color=#000>" + words.getWords() + "</font>";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
