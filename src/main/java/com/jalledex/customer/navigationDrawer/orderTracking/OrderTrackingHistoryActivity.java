/*
 * Lists the signed-in user's journeys and lets the user re-request one. Each time the screen comes
 * to the foreground, onResume posts a journey request tagged 12. onResponse turns the returned
 * array into OrderData rows for OrderHistoryAdapter, or shows the no-record text if the status
 * check fails. A row's retry action reaches retryRequest through retryClickListener, which posts a
 * request tagged 33; a successful reply shows an OK dialog whose button reloads the list. Back,
 * from the device or the toolbar icon, opens MapActivity only when the SharedPref more-detail flag
 * is set.
 */
package com.jalledex.customer.navigationDrawer.orderTracking;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.OrderHistoryAdapter;
import com.jalledex.customer.interfaces.RetryClickListener;
import com.jalledex.customer.map.MapActivity;
import com.jalledex.customer.model.Driver;
import com.jalledex.customer.model.OrderData;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the listener for both HTTP requests and for the toolbar back icon, so
 * onResponse and onClick both dispatch by id.
 */
public class OrderTrackingHistoryActivity extends AppCompatActivity implements HttpConnector.HttpResponseListener, View.OnClickListener {

    ListView listView;
    OrderHistoryAdapter orderAdapter;
    ArrayList<OrderData> orderList;
    /**
     * Reused as a scratch reference while parsing; each loop pass points it at a new OrderData, so
     * the list never holds the same object twice.
     */
    OrderData orderData;
    TextView toolbar;
    ImageView btnBack;
    Button btnCancel;
    Driver driver;
    private Context mContext;
    TextView tvNoRecordFound;
    /**
     * Holds the success dialog from a retry reply so the next journey reply can dismiss it; it is
     * never reset to null.
     */
    Dialog dialog;
    @Override
    public void onBackPressed() {
        // The flag is read from SharedPref on every back press; when it is set, MapActivity is
        // started before this screen finishes, so the user lands on the map instead of whatever
        // lay beneath.
        if(new SharedPref().isFromMoreDetail()){
            Log.e("OrderTracking","isFromMoreDetail");
            Intent intent = new Intent(this, MapActivity.class);
            startActivity(intent);
            finish();
        }else{
            Log.e("OrderTracking","isFromMoreDetail--not");
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the first load happens on the onResume that
        // follows onCreate, and the list refreshes whenever the user returns to this screen.
        getUserJourney();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracking_history);
        mContext = OrderTrackingHistoryActivity.this;
        init();
    }

    private void init() {
        tvNoRecordFound = findViewById(R.id.tv_no_record);
        listView = findViewById(R.id.lv_orderTrackingHistory);
        toolbar=findViewById(R.id.toolbar_title_tv);
        btnBack=findViewById(R.id.back_btn_iv);
        toolbar.setText("ORDERS");
        btnBack.setOnClickListener(this);



    }
    protected void getUserJourney() {
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(OrderTrackingHistoryActivity.this, 0));
        httpConnector.setHttpResponseListener(this);
        // Tag 12 lets onResponse tell this reply apart from a retry reply; the user id is sent
        // with two empty strings as the other arguments to HTTPRequest.getUserJourney.
        httpConnector.executeAsyncTask("User/Journey/userJourney", 12, "post", false, HTTPRequest.getUserJourney(new SharedPref().getUserId(), "", ""), null, 1, true);
    }
    @Override
    public void onCancel(boolean flag) {

    }
    @Override
    public void onResponse(int id, int resp, String responseString) throws JSONException {
        Log.e("response",responseString.toString());
        if (id == 12) {
            try {
                JsonParser jsonParser = new JsonParser(this);
                // Closes the dialog kept from a tag-33 reply, if one was shown, because this list
                // reply follows its OK button.
                if(dialog!=null)dialog.dismiss();
                if (jsonParser.checkStatus(responseString)) {
                    listView.setVisibility(View.VISIBLE);
                    tvNoRecordFound.setVisibility(View.GONE);
                    // A fresh list on every reply, so reloading replaces the rows rather than
                    // appending to them.
                    orderList = new ArrayList<>();
                    JSONArray jsonLogin = jsonParser.getJsonArray();
                    for (int i = 0; i < jsonLogin.length(); i++) {
                        JSONObject jsonObject1 = jsonLogin.optJSONObject(i);
                        orderData = new OrderData();
                        // optString and optInt return an empty string and 0 for missing keys, so a
                        // journey lacking a field still becomes a row with that field blank or
                        // zero.
                        orderData.setReceiverName(jsonObject1.optString("receiver_name"));
                        orderData.setSource(jsonObject1.optString("pickup_address"));
                        orderData.setDestination(jsonObject1.optString("drop_off_address"));
                        orderData.setRefNumber(jsonObject1.optString("reference_number"));
                        orderData.setJourneyStatus(jsonObject1.optString("journey_status"));
                        orderData.setEstimatedFare(jsonObject1.optString("estimated_fare"));
                        orderData.setJourneyId(jsonObject1.optString("journey_id"));
                        orderData.setStatusTime(jsonObject1.optString("status_time"));
                        orderData.setIsIntercity(jsonObject1.optString("isIntercity"));
                        Log.e("isIntercity","  == "+jsonObject1.optString("isIntercity"));
                        orderData.setVehicleTypeId(jsonObject1.optInt("vehicle_type_id"));
                        orderData.setReceiverContact(jsonObject1.optString("receiver_contact"));

                        orderList.add(orderData);
                    }
                    // A new adapter is built per reply and handed retryClickListener, which is how
                    // a row's retry action gets back to retryRequest.
                    orderAdapter = new OrderHistoryAdapter(OrderTrackingHistoryActivity.this, this, R.layout.order_tracking_history_row_2, orderList,retryClickListener);
                    listView.setAdapter(orderAdapter);

                } else {
                    // A failed status check hides the list and shows the no-record text instead.
                    tvNoRecordFound.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }





        }else    if (id == 33) {
            Log.e("response",responseString.toString());
            JsonParser jsonParser = new JsonParser(this);
            if (jsonParser.checkStatus(responseString)) {
                // On success the OK button reloads journeys so the row shows its new status; the
                // dialog is kept in the field for the tag-12 handler to dismiss.
                dialog=DialogUtils.showOkDialog(mContext, jsonParser.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getUserJourney();
                    }
                });
            }else{
                // On failure the server's message appears in a dialog that only closes, and the
                // list is not reloaded.
                DialogUtils.showOkDialogWithDismiss(mContext, jsonParser.getMessage());
            }


        }
    }

    /**
     * Created with the instance, before onCreate runs, so it is already set when the adapter
     * receives it.
     */
    RetryClickListener retryClickListener = new RetryClickListener() {
        @Override
        public void retryClick(String status) {
            retryRequest(status);
        }
    };

    @Override
    public void onClick(View v) {
        // Routes the toolbar icon through onBackPressed so it follows the same more-detail flag
        // rule as the device back key.
        if(v.getId()==R.id.back_btn_iv){
            onBackPressed();
        }
    }

    protected void retryRequest(String status) {
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(OrderTrackingHistoryActivity.this, 0));
        httpConnector.setHttpResponseListener(this);
        // Sends the user id with the status string the row passed up; the reply comes back to
        // onResponse under tag 33.
        httpConnector.executeAsyncTask("User/Journey/retryRequestJourney", 33, "post", false, HTTPRequest.retryRequest(new SharedPref().getUserId(), status), null, 1, true);
    }
}
