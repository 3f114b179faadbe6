/*
 * Shows the tracking steps of one order. onCreate reads the order id from the launching intent,
 * makes the back arrow close the screen, and calls callOrderTracking, which posts the id to the
 * tracking endpoint asynchronously. When a reply arrives with a body and a true status, its list
 * of tracking entries goes to a new adapter on the vertical list. A transport failure is logged
 * and shown as a short toast.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.adapter.OrderTrackingDetailMarketplaceAdapter;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestOrderTracking.RequestOrderTrackingMarketPlace;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking.ResponseOrderTrackingMarketPlace;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking.ResponseTracking;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderTrackingDetailMarketPlaceActivtiy extends AppCompatActivity implements View.OnClickListener {

    RecyclerView rvOrderTracking;
    OrderTrackingDetailMarketplaceAdapter orderTrackingMarketPlaceAdapter;
    ImageView ivBack;
    Context context;
    TextView tvTitle;
    /**
     * Title text for this screen; only its word "Tracking" is later wrapped in a black font tag.
     */
    String text="Tracking Details";

    Button btnTrack;
    String orderId, orderStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracking_detail_market_place_activtiy);

        tvTitle=findViewById(R.id.tv_title);

        // Must hold a decimal integer string, because callOrderTracking parses it with
        // Integer.valueOf before any request is built.
        orderId = getIntent().getStringExtra("order_id");
        orderStatus = getIntent().getStringExtra("order_status");

        // Kept as a field so the asynchronous callbacks, which run after onCreate returns, can
        // build the adapter and the toast against this activity.
        context = this;
        ivBack = findViewById(R.id.iv_back);
        rvOrderTracking = findViewById(R.id.rv_order_tracking);
        btnTrack=findViewById(R.id.btn_track);

        rvOrderTracking.setLayoutManager(new LinearLayoutManager(getApplicationContext()));


        // For "Tracking Details" this gives "<font color='#000000'>Tracking</font> Details", so
        // Html.fromHtml colours only that word black and the rest keeps the view's own colour.
        String mystring = text.replace("Tracking", "<font color='#000000'>Tracking</font>");
        tvTitle.setText(Html.fromHtml(mystring));

        ivBack.setOnClickListener(this);

        // Loading starts at once; the list shows nothing until the callback attaches an adapter.
        callOrderTracking();

        btnTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * The back arrow is the only view registered with this listener, so any click here closes the
     * screen.
     */
    @Override
    public void onClick(View v) {
      finish();
    }

    public void callOrderTracking(){
        RequestOrderTrackingMarketPlace requestOrderTrackingMarketPlace = new RequestOrderTrackingMarketPlace();
        // The order id travels as a number in the request body; a non-numeric extra fails here
        // before any network work is done.
        requestOrderTrackingMarketPlace.setOrderId(Integer.valueOf(orderId));

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseOrderTrackingMarketPlace> call1 = apiService.getOrderTracking(requestOrderTrackingMarketPlace);
        call1.enqueue(new Callback<ResponseOrderTrackingMarketPlace>() {
            @Override
            public void onResponse(Call<ResponseOrderTrackingMarketPlace> call, Response<ResponseOrderTrackingMarketPlace> response) {
                Log.e("response", response.message() + "==" + response.body() + "===" + response.code());
                // A reply without a body, such as an error status or an unparsable reply, leaves
                // the list as it is and shows no message.
                if (response.body() == null) {
                    return;
                }
                List<ResponseTracking> response1 = response.body().getOrderDetail().getResponse();
                // The entry list is read before the status check, but the adapter is swapped in
                // only when the server reports success.
                if (response.body().getStatus()) {

                    orderTrackingMarketPlaceAdapter = new OrderTrackingDetailMarketplaceAdapter(context, response1);
                    rvOrderTracking.setAdapter(orderTrackingMarketPlaceAdapter);

                }
            }
            @Override
            public void onFailure(Call<ResponseOrderTrackingMarketPlace> call, Throwable t) {
                // Transport failures, such as no network, a timeout or a conversion error, are
                // logged with their stack trace and then reported with a short toast.
                Log.e("response", "tracking request failed", t);
                Toast.makeText(context, "Unable to load tracking details", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
