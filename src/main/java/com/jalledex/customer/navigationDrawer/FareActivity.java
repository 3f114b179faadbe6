/*
 * Loads the per-vehicle fare list as soon as the screen is created and shows it in a ListView.
 * getVehicleRateList posts request 20. onResponse turns each array element into a Fare with its
 * vehicle type id, plus the base fare and rate per km when a cityCharge object is present. The
 * list is then bound through AdapterFareList.
 */
package com.jalledex.customer.navigationDrawer;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.AdapterFareList;
import com.jalledex.customer.model.Fare;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FareActivity extends AppCompatActivity implements HttpConnector.HttpResponseListener, View.OnClickListener {

    ImageView btnBack;
    TextView toolbar;
    ListView listView;
    ArrayList<Fare> listFare;
    AdapterFareList adapterFareList;
    /**
     * Scratch reference reassigned in each loop pass; every list entry is a separate Fare
     * instance.
     */
    Fare fare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fare);
        init();
        getVehicleRateList();
    }

    private void init() {
        listView=(ListView) findViewById(R.id.lv_fare);
        toolbar = findViewById(R.id.toolbar_title_tv);
        btnBack = findViewById(R.id.back_btn_iv);
        toolbar.setText("Fare List");
        btnBack.setOnClickListener(this);
    }

    private void getVehicleRateList() {

        HttpConnector mHttpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        mHttpConnector.setHttpResponseListener(this);
        // The body for request 20 is built by HTTPRequest.getAllParcelTypes.
        mHttpConnector.executeAsyncTask("User/Journey/vehiclesRateList",
                20, "post", false,
                HTTPRequest.getAllParcelTypes(),
                null, 1, true);
    }

    @Override
    public void onResponse(int requestCode, int responseCode, String message) throws JSONException {
        // requestCode is not checked, so any response reaching this listener is parsed as the fare
        // list.
        Log.e("response", message.toString());
        try {
            JsonParser mJsonParser = new JsonParser(this);
            if (mJsonParser.checkStatus(message)) {
                // The list is made visible only on a successful status; a failed status leaves the
                // screen unchanged.
                listView.setVisibility(View.VISIBLE);
                listFare=new ArrayList<>();
                JSONArray jsonArray = mJsonParser.getJsonArray();


                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    fare=new Fare();
                    fare.setVehicleTypeId(jsonObject.optInt("vehicle_type_id"));
                    JSONObject cityCharge = jsonObject.optJSONObject("cityCharge");
                    // Without cityCharge the Fare keeps whatever base fare and rate it was
                    // constructed with.
                    if (cityCharge != null) {
                        // optInt gives 0 for a missing or non-numeric value and truncates
                        // decimals, so 12.5 becomes 12.
                        fare.setBaseFare(cityCharge.optInt("base_fare"));
                        fare.setRatePerKm(cityCharge.optInt("rate_per_km"));
                    }
                    listFare.add(fare);
                }
                // Every successful response builds a new adapter from the fresh list and replaces
                // the previous one.
                adapterFareList=new AdapterFareList(this, this, R.layout.fare_item,listFare);
                listView.setAdapter(adapterFareList);
            }
        } catch (JSONException e) {
            // A parsing error is only logged; the partly built list is not shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(boolean b) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_btn_iv:
                finish();
                break;
        }
    }

}
