/*
 * Shows estimated vehicle fares for one shop, fetched as soon as the screen opens. onCreate finds
 * the views and reads the shop id from the launching intent. getVehiclesList then posts that id
 * and the stored shop coordinates through Retrofit; on success it fills the list and three summary
 * lines with averages taken over every returned entry. The progress dialog is shown before the
 * call and dismissed in both callbacks. A second path through HttpConnector parses a vehicle rate
 * list into Fare objects in the HttpResponseListener callback onResponse.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.adapter.AdapterFareListMarketPlace;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestEstimatedVehicleFare.RequestEstimatedFare;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseEstimatedVehicleFare.ResponseVehicleEstimatedFare;
import com.jalledex.customer.model.Fare;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for both HttpConnector results and its own back button clicks.
 */
public class FareActivityMarketPlace extends AppCompatActivity implements HttpConnector.HttpResponseListener, View.OnClickListener{

    ListView listView;
    TextView toolbar;
    WhiteProgressDialog progressDialog;
    /**
     * listFare is rebuilt by onResponse, and fare holds the entry being built in its loop.
     */
    ArrayList<Fare> listFare;
    Fare fare;
    AdapterFareListMarketPlace adapterFareList;
    ImageView btnBack;
    /**
     * Read from the intent extra "shop_id" in init; getStringExtra yields null when the extra is
     * absent, and that value is sent as is.
     */
    String shopId;
    TextView tvEstimatedDistance;
    TextView tvAvgDistance;
    TextView tvTotalfare;
    TextView tvAvgBaseFare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fare_market_place);

        // init must run first, because it creates progressDialog and sets shopId, which
        // getVehiclesList uses at once.
        init();

        getVehiclesList();


    }

    private void init() {
        listView= (ListView) findViewById(R.id.lv_fare);
        toolbar= (TextView) findViewById(R.id.toolbar_title_tv);
        progressDialog=new WhiteProgressDialog(this, 0);

        shopId=getIntent().getStringExtra("shop_id");



        btnBack= (ImageView) findViewById(R.id.back_btn_iv);
        tvEstimatedDistance = (TextView)findViewById(R.id.tv_estimated_dis);
        tvAvgDistance = (TextView)findViewById(R.id.tv_avg_distance);
        tvTotalfare = (TextView) findViewById(R.id.tv_total_avg_fare);
        tvAvgBaseFare = (TextView) findViewById(R.id.tv_avg_base_fare);

        toolbar.setText("Fare List");
        btnBack.setOnClickListener(this);
    }

    /**
     * Queues a post to User/Journey/vehiclesRateList with request code 20; the reply arrives in
     * onResponse below because this activity is registered as the listener.
     */
    private void getVehicleRateList() {

        HttpConnector httpConnector=new HttpConnector(this,null, DialogUtils.createProgressDialog(this, 0));

        httpConnector.setHttpResponseListener(this);

        httpConnector.executeAsyncTask("User/Journey/vehiclesRateList", 20, "post", false,
                HTTPRequest.getAllParcelTypes(), null, 1, true);
    }

    @Override
    public void onResponse(int requestCode, int errorCode, String response) throws JSONException {
        Log.e("response",response.toString());
        try {
            JsonParser jsonParser=new JsonParser(this);
            // Nothing changes on screen unless JsonParser accepts the status, and a JSONException
            // is only printed.
            if(jsonParser.checkStatus(response)){
                listView.setVisibility(View.VISIBLE);
                listFare=new ArrayList<Fare>();
                JSONArray jsonArray=jsonParser.getJsonArray();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject=jsonArray.optJSONObject(i);
                    fare=new Fare();
                    fare.setVehicleTypeId(jsonObject.optInt("vehicle_type_id"));

                    // base_fare and rate_per_km sit in the nested cityCharge object; optInt gives
                    // 0 for a missing key.
                    JSONObject jsonCity=jsonObject.optJSONObject("cityCharge");

                    fare.setBaseFare(jsonCity.optInt("base_fare"));
                    fare.setRatePerKm(jsonCity.optInt("rate_per_km"));

                    listFare.add(fare);
                }
                listView.setAdapter(adapterFareList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(boolean isCancel) {

    }

    /**
     * Only the back arrow is handled, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.back_btn_iv){
            finish();
        }
    }

    private void getVehiclesList() {
        progressDialog.show();
        // The shop's stored latitude and longitude are sent as the drop-off point, next to the
        // shop id.
        RequestEstimatedFare requestEstimatedFare = new RequestEstimatedFare();
        requestEstimatedFare.setDropOffLat(new SharedPref().getLatShop());
        requestEstimatedFare.setDropOffLon(new SharedPref().getLongShop());
        requestEstimatedFare.setShopId(shopId);

       Call<ResponseVehicleEstimatedFare> call= ApiClient.getClient().create(ApiInterface.class).getVehiclesEstimatedList(requestEstimatedFare);
       call.enqueue(new Callback<ResponseVehicleEstimatedFare>() {
           @Override
           public void onResponse(Call<ResponseVehicleEstimatedFare> call, Response<ResponseVehicleEstimatedFare> response) {
               ResponseVehicleEstimatedFare responseEstimatedFare  = response.body();
               // Dismissed before any branch, so the dialog closes whether or not the body is
               // usable.
               progressDialog.dismiss();
               // Retrofit leaves body null for a non-2xx reply, so the HTTP status message is
               // shown instead.
               if (responseEstimatedFare == null) {
                   Toast.makeText(FareActivityMarketPlace.this, response.message(), Toast.LENGTH_SHORT).show();
                   return;
               }
               int totalFare =0;
               int totalDistannce = 0;
               int totalBaseFare = 0;
               // getStatus is a boxed Boolean; the null check keeps unboxing from throwing when
               // the status is absent. A true status with no vehicles shows the message too.
               if(responseEstimatedFare.getStatus() !=null && responseEstimatedFare.getStatus() && !responseEstimatedFare.getResponse().isEmpty()){
                   for (int i=0; i< responseEstimatedFare.getResponse().size();i++){
                       // totalDistannce sums each entry's estimated fare and totalBaseFare sums
                       // its base fare; both variables are reused afterwards to hold the averages.
                       totalDistannce = totalDistannce + responseEstimatedFare.getResponse().get(i).getEstimatedFare().getEstimatedFare();
                       totalBaseFare = totalBaseFare+responseEstimatedFare.getResponse().get(i).getEstimatedFare().getBaseFare();
                   }
                   // Integer division by the entry count truncates the averages.
                   totalBaseFare = totalBaseFare / responseEstimatedFare.getResponse().size();
                   totalDistannce = totalDistannce  / responseEstimatedFare.getResponse().size();
                   // Example: two entries with estimated fares 500 and 701 and base fares 200 and
                   // 301 sum to 1201 and 501, average to 600 and 250, and give a total of 850.
                   totalFare = totalBaseFare + totalDistannce;
                   tvTotalfare.setText("Total Average Fare :- " + "\u20A6 "+ Util.addCommaInValue(totalFare));
                   tvAvgBaseFare.setText("Average Base Fare :- " + "\u20A6 "+ Util.addCommaInValue(totalBaseFare));
                   tvAvgDistance.setText("Average Distance Fare :- " + "\u20A6 "+Util.addCommaInValue(totalDistannce));
                   // Distance is read from the first entry only; an empty list goes to the message
                   // below instead.
                   tvEstimatedDistance.setText("Estimated Distance :- " + responseEstimatedFare.getResponse().get(0).getEstimatedFare().getDistance());
                   // The adapter is built from the same response list that fed the averages, so
                   // the rows and the summary lines describe the same entries.
                   adapterFareList = new AdapterFareListMarketPlace(FareActivityMarketPlace.this, FareActivityMarketPlace.this, R.layout.item_estimated_fare, response.body().getResponse());
                   listView.setAdapter(adapterFareList);
               }else {
                   Toast.makeText(FareActivityMarketPlace.this, responseEstimatedFare.getMessage(), Toast.LENGTH_SHORT).show();
               }

           }

           @Override
           public void onFailure(Call<ResponseVehicleEstimatedFare> call, Throwable t) {
               // Network or conversion failures also dismiss the dialog and show the throwable's
               // message.
               progressDialog.dismiss();
               Toast.makeText(FareActivityMarketPlace.this, t.getMessage(), Toast.LENGTH_SHORT).show();
           }
       });

    }


}
