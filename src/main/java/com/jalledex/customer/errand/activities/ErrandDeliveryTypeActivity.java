/*
 * Shows priced delivery options for an errand whose drop-off place arrives in the launching
 * intent, and sends the chosen option on to ErrandPaymentActivity. During init the place's
 * coordinates, contact name, phone and landmark are written to the shared LocationDao. A
 * background task then turns the coordinates into a what3words address, and its result fills both
 * drop-off text views. onResume polls once a second until both views have text, then requests
 * quotations and fills the adapter or shows a message. onPause stops the polling, and onResume
 * starts it again.
 */
package com.jalledex.customer.errand.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.jalledex.customer.R;
import com.jalledex.customer.JalledexApplication;
import com.jalledex.customer.base.BaseActivity;
import com.jalledex.customer.errand.adapter.ErrandDeliveryTypeAdapter;
import com.jalledex.customer.errand.models.quotation.errandQuotRes.ErrandQuotationInitRes;
import com.jalledex.customer.errand.models.quotation.errandQuotRes.ErrandQuotationRes;
import com.jalledex.customer.errand.models.quotation.errandquotationReq.DropOffAddress;
import com.jalledex.customer.errand.models.quotation.errandquotationReq.ErrandQuotReq;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.newDeliveryFLow.adapter.SaveAddressAdapter;
import com.jalledex.customer.newDeliveryFLow.model.customAddressList.CustomAddressRes;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.jalledex.customer.utils.autoplace.PlaceModel;
import com.jalledex.customer.view.ShapTextViewBold;
import com.what3words.javawrapper.request.Coordinates;
import com.what3words.javawrapper.response.ConvertTo3WA;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ErrandDeliveryTypeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_delivery_type)
    RecyclerView rvDeliveryType;
    @BindView(R.id.tv_btn_next)
    TextViewJalleDex tvNext;
    @BindView(R.id.tv_pickcup_address)
    ShapTextView tvDropOffAddress;
    @BindView(R.id.tv_w3w_pickup_address)
    ShapTextView tvDropOffW3w;
    @BindView(R.id.tv_toolbar_title)
    ShapTextViewBold tvToolbarTitle;
    @BindView(R.id.iv_pickup_loc)
    ImageView ivPickup;
    Context mContext;
    SharedPref sharedPref;
    ErrandDeliveryTypeAdapter errandDeliveryTypeAdapter;
    PlaceModel placeModel;
    /**
     * Together with dropOffLat, these are the raw coordinates sent, as strings, in the quotation
     * request.
     */
    double dropOffLon;
    CustomAddressRes customAddressRes;
    ArrayList<PlaceModel> addressList;

    public final int PICKUP_FROM_DROPOFF = 10;
    public final int PICKUP_FROM_DROPOFF_FOR_CUSTOM = 101;

    String sAddress;
    public final int IS_FROM = 2;

    public final int IS_FOR_DELETE = 200;
    List<ErrandQuotationRes> vehicleDataList;
    double dropOffLat;

    public String sSelectedAddressForCustom = "";
    /**
     * Read by the background what3words task; they are set before that task is started.
     */
    Double forW3WLat = null;
    Double forW3WLon = null;
    String sW3WAddress = null;
    String sw3sforCustom = null;
    /**
     * Written by the background task and read in onPostExecute; it stays "" when the lookup fails,
     * so the what3words view stays empty and the onResume poll keeps waiting.
     */
    String text = "";
    public String sSelectedAddress;
    LocationDao locationDao;
    @BindView(R.id.tv_no_response)
    TextViewJalleDex tvNoResponse;
    @BindView(R.id.ll_pickup)
    LinearLayout llPickup;
    WhiteProgressDialog progressDialog;
    /**
     * Created during construction on the main thread, so posted runnables run there and may touch
     * views.
     */
    Handler handler = new Handler();


    SaveAddressAdapter saveAddressesAdapter;
    LatLng dropOffLatLng;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errand_delivery_type);
        // Binding must come after setContentView so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        init();

    }

    /**
     * The order matters: sharedPref, locationDao and the progress dialog must exist before the
     * intent data is read and before onResume uses the dialog.
     */
    private void init() {
        mContext = this;
        tvToolbarTitle.setText("");
        sharedPref = new SharedPref();
        tvDropOffAddress.setText("DropOff Location");
        progressDialog = new WhiteProgressDialog(mContext, 0);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        locationDao = LocationDao.getInstance();
        Util.hideSoftKeyboard(this);
        vehicleDataList = new ArrayList<>();

        llPickup.setClickable(true);

        // Only the "placeModelFromSelectedAdd" extra is read here; if it is absent, the address
        // view keeps "DropOff Location", the what3words view stays empty, and polling never ends.
        getIntentDataFromSearchForDropOff();

        setRecyclerView();

    }

    private void setRecyclerView() {
        rvDeliveryType.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        errandDeliveryTypeAdapter = new ErrandDeliveryTypeAdapter(mContext);
        rvDeliveryType.setAdapter(errandDeliveryTypeAdapter);

    }


    /**
     * Same as the search case, but the contact name and number come from the saved place rather
     * than from the logged-in customer.
     */
    private void getIntentDataFromSavedAddForDropOff() {
        placeModel = getIntent().getParcelableExtra("placeModelFromSavedAdd");
        if (placeModel != null) {
            setAddressFromSavedAddress(placeModel);
        }

    }

    private void getIntentDataFromSearchForDropOff() {
        placeModel = getIntent().getParcelableExtra("placeModelFromSelectedAdd");
        if (placeModel != null) {
            setAddressFromSearchPlace(placeModel);
        }

    }

    private void getIntentDataFromCustomAddForDropOff() {
        placeModel = getIntent().getParcelableExtra("placeModelFromCustomAdd");
        if (placeModel != null) {
            setAddressFromCustomAddress(placeModel);
        }

    }

    /**
     * A searched place has no contact of its own, so the drop-off name and phone come from
     * SharedPref and the landmark is cleared.
     */
    private void setAddressFromSearchPlace(PlaceModel model) {
        addressNotSelectFromShapHub();
        forW3WLat = model.getLat();
        forW3WLon = model.getLon();
        sSelectedAddress = model.getAddress();
        ivPickup.setImageResource(R.mipmap.ic_new_loc_circle);
        dropOffLat = model.getLat();
        dropOffLon = model.getLon();
        locationDao.setDropOff1Landmark(null);
        locationDao.setDropOffName1(sharedPref.getCustomerName());
        dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
        locationDao.setDropLatLng(dropOffLatLng);
        locationDao.setDropMobile1(sharedPref.getContactNumber());
        // Started after the forW3W coordinates are set, because doInBackground reads them on
        // another thread.
        new ConvertW3WCoordinateIntoAddress().execute();

    }


    private void setAddressFromSavedAddress(PlaceModel model) {
        addressNotSelectFromShapHub();
        forW3WLat = model.getLat();
        forW3WLon = model.getLon();
        sSelectedAddress = model.getAddress();
        ivPickup.setImageResource(R.mipmap.ic_new_loc_circle);
        dropOffLat = model.getLat();
        dropOffLon = model.getLon();
        locationDao.setDropOff1Landmark(null);
        dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
        locationDao.setDropLatLng(dropOffLatLng);
        locationDao.setDropOffName1(model.getName());
        locationDao.setDropMobile1(model.getContactNo());
        new ConvertW3WCoordinateIntoAddress().execute();
    }


    /**
     * Unlike the other two sources, a custom address also carries its own landmark into
     * LocationDao.
     */
    private void setAddressFromCustomAddress(PlaceModel model) {
        addressNotSelectFromShapHub();
        forW3WLat = model.getLat();
        forW3WLon = model.getLon();
        sSelectedAddress = model.getAddress();
        ivPickup.setImageResource(R.mipmap.ic_new_loc_circle);
        dropOffLat = model.getLat();
        dropOffLon = model.getLon();
        dropOffLatLng = new LatLng(dropOffLat, dropOffLon);
        locationDao.setDropLatLng(dropOffLatLng);
        locationDao.setDropOffName1(model.getName());
        locationDao.setDropMobile1(model.getContactNo());
        locationDao.setDropOff1Landmark(model.getLandmark());
        new ConvertW3WCoordinateIntoAddress().execute();
    }


    /**
     * Clears every ShapHub drop-off value and its flag so later steps treat the drop-off as a
     * plain address; the cleared what3words value is set again by setDataOnViews.
     */
    public void addressNotSelectFromShapHub() {
        locationDao.setShapHubDropAddress1Id(null);
        locationDao.setShapHubDropOffName1(null);
        locationDao.setShapHubDropMobile1(null);
        locationDao.setShapHubPickupAddress(null);
        locationDao.setDropAddress1W3W(null);
        sharedPref.setValueForShapHubAddressForDropOff1(false);
    }

    @OnClick({R.id.iv_back, R.id.tv_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_btn_next:
                // If the adapter returns null, the tap does nothing; otherwise only the first
                // selected rate is passed on, under "rate_list".
                if (errandDeliveryTypeAdapter.getSelectedRateList() != null) {
                    if (errandDeliveryTypeAdapter.getSelectedRateList().size() > 0) {
                        Intent i = new Intent(ErrandDeliveryTypeActivity.this, ErrandPaymentActivity.class);
                        i.putExtra("rate_list", errandDeliveryTypeAdapter.getSelectedRateList().get(0));
                        startActivityWithAnim(i);
                    } else {
                        Toast.makeText(mContext, getString(R.string.please_select_delivery_type), Toast.LENGTH_SHORT).show();
                    }
                }


                break;
        }
    }


    /**
     * Moves the what3words text to the end, e.g. "/// x.y.z Main St" with w3w "/// x.y.z" gives
     * "Main St /// x.y.z"; without a match it is simply appended.
     */
    private void setDataOnViewsForCustomAddress(String w3w) {
        if (sSelectedAddressForCustom.contains(w3w)) {
            sAddress = sSelectedAddressForCustom.replace(w3w, "").trim() + " " + w3w;
        } else {
            sAddress = sSelectedAddressForCustom + " " + w3w;
        }
    }

    /**
     * Takes the what3words text out of the address if it is there, e.g. "Main St /// x.y.z" shows
     * as "Main St", and stores the same text in LocationDao.
     */
    private void setDataOnViews(String w3w) {

        tvDropOffW3w.setText(w3w);
        locationDao.setDropAddress1W3W(w3w);
        if (sSelectedAddress.contains(w3w)) {
            String address = sSelectedAddress.replace(w3w, "").trim();

            tvDropOffAddress.setText(address);
            locationDao.setDropAddress1(address);

        } else {
            locationDao.setDropAddress1(sSelectedAddress);
            tvDropOffAddress.setText(sSelectedAddress);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Guests get no quotation request; only the dialog is dismissed.
        if(Util.isFromGuest(this)){
            progressDialog.dismiss();
        }
        else {
            // Clears earlier posts so coming back to this screen does not start a second poll
            // loop.
            handler.removeCallbacksAndMessages(null);
            // Poll until the drop-off address and its what3words text are filled in, then request quotes
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Both views must be non-empty; the what3words view is filled only after the
                    // background task finishes.
                    if (!TextUtils.isEmpty(tvDropOffAddress.getText().toString().trim()) && !TextUtils.isEmpty(tvDropOffW3w.getText().toString().trim())) {
                        Log.e("Runnable", "false");
                        callErrandQuotationApi();
                    } else {
                        progressDialog.show();
                        // Re-posts the same runnable, so the check repeats every second, with the
                        // dialog showing, until both texts are present.
                        handler.postDelayed(this, 1000);
                        Log.e("Runnable", "false");
                    }
                }
            });
        }
    }

    @Override
    protected void onPause() {
        // Stops the poll so no request starts while paused; onResume posts it again.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    private void callErrandQuotationApi() {
        progressDialog.show();
        // Builds the request from the user id, the vehicle type id and API key values set here,
        // and a list holding one drop-off point.
        ErrandQuotReq errandQuotReq = new ErrandQuotReq();
        errandQuotReq.setUserId(sharedPref.getUserId());
        errandQuotReq.setVehicleTypeId("2");
        errandQuotReq.setXApiKey(1234);
        ArrayList<DropOffAddress> dropOffAddresslist = new ArrayList<>();
        DropOffAddress dropOffAddress = new DropOffAddress();
        dropOffAddress.setDropOffLat(String.valueOf(dropOffLat));
        dropOffAddress.setDropOffLon(String.valueOf(dropOffLon));
        dropOffAddresslist.add(dropOffAddress);
        errandQuotReq.setDropOffAddress(dropOffAddresslist);
        ApiClient.getClient().create(ApiInterface.class).callErrandQuotation(errandQuotReq).enqueue(new retrofit2.Callback<ErrandQuotationInitRes>() {
            @Override
            public void onResponse(Call<ErrandQuotationInitRes> call, Response<ErrandQuotationInitRes> response) {
                progressDialog.dismiss();
                // isSuccessful covers HTTP 2xx; a 2xx reply can still carry status false, which is
                // handled in the branch below.
                if (response.isSuccessful()) {
                    ErrandQuotationInitRes errandQuotationInitRes= response.body();
                    if (errandQuotationInitRes.getStatus()) {
                        rvDeliveryType.setVisibility(View.VISIBLE);
                        tvNoResponse.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        // Replaces the list rather than adding to it, so each call shows only the
                        // latest quotations.
                        vehicleDataList=errandQuotationInitRes.getResponse();
                        errandDeliveryTypeAdapter.settData(vehicleDataList);
                    }
                    else {
                        // A false status hides the list and the Next button, then shows the server
                        // message both inline and in a dialog.
                        rvDeliveryType.setVisibility(View.GONE);
                        tvNext.setVisibility(View.GONE);
                        tvNoResponse.setVisibility(View.VISIBLE);
                        tvNoResponse.setText(errandQuotationInitRes.getMessage());
                        DialogUtils.showOkDialogWithDismiss(mContext,errandQuotationInitRes.getMessage());
                    }



                } else {
                    tvNext.setVisibility(View.GONE);
                    tvNoResponse.setVisibility(View.VISIBLE);
                    // For a non-2xx reply, the HTTP reason phrase is what the user sees.
                    tvNoResponse.setText(response.message());
                    rvDeliveryType.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailure(Call<ErrandQuotationInitRes> call, Throwable t) {
                // Network or parse failures hide the list and show the exception message.
                progressDialog.dismiss();
                tvNoResponse.setText(t.getMessage());
                tvNoResponse.setVisibility(View.VISIBLE);
                rvDeliveryType.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);

            }
        });

    }

    /**
     * doInBackground does the network call off the main thread, and onPostExecute runs on the main
     * thread, where the views are updated.
     */
    public class ConvertW3WCoordinateIntoAddress extends AsyncTask<String, Void, String> {
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // fromHtml drops the font tags, e.g. "<font color=#ff0000>/// </font><font
            // color=#000>x.y.z</font>" becomes "/// x.y.z"; String.valueOf keeps only the plain
            // text, not the colours.
            sw3sforCustom = String.valueOf(Html.fromHtml(text));
            setDataOnViews(sw3sforCustom);
        }


        @Override
        protected String doInBackground(String... strings) {
            try {
                // execute() blocks this background thread until the reply arrives; any exception
                // is caught below and leaves text unchanged.
                ConvertTo3WA words = JalledexApplication.w3wApi.convertTo3wa(new Coordinates(forW3WLat, forW3WLon)).execute();
                Log.e("words", "" + words);
                if (words != null) {
                    text = "<font color=#ff0000>" + "/// " + "</font>" + "<font color=#000>" + words.getWords() + "</font>";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is handed over through the text field, not through this return value.
            return null;
        }
    }


}
