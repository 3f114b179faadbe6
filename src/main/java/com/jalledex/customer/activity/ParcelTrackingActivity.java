/*
 * Shows the tracking timeline of one parcel journey. onCreate reads the journey id from the
 * intent, recolours part of the title and fetches tracking data through Retrofit behind a progress
 * dialog. On a true status the first entry supplies the order date and number. The full entry list
 * and the current-active value then feed a ParcelTrackingAdapter, which receives this activity as
 * its tracking listener.
 */
package com.jalledex.customer.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.adapter.ParcelTrackingAdapter;
import com.jalledex.customer.interfaces.TrackingDetailListener;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking.DriverDetail;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking.ResponseTracking;
import com.jalledex.customer.model.parcelTrackingResponse.ParcelStatusList;
import com.jalledex.customer.model.parcelTrackingResponse.RequestParcelTracking;
import com.jalledex.customer.model.parcelTrackingResponse.ResponseParcel;
import com.jalledex.customer.model.parcelTrackingResponse.ResponseParcelTracking;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.WhiteProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParcelTrackingActivity extends AppCompatActivity implements View.OnClickListener, TrackingDetailListener {

    RecyclerView rvOrderTracking;
    TextView tvOrderNo, tvOrderDate,tvTitle;
    ImageView ivBack;
    Context context;
    ParcelTrackingAdapter orderTrackingMarketPlaceAdapter;
    String orderId,orderStatus;
    WhiteProgressDialog dialog;
    DriverDetail driverDetail;
    String drUUID,text="Order Tracking";

    ResponseParcel orderDetail;

    /**
     * Holds this activity so the anonymous Retrofit callback can pass it to the adapter.
     */
    TrackingDetailListener trackingDetailListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracking_market_place);
        tvTitle=findViewById(R.id.tv_title);
        trackingDetailListener = this;
        // The id arrives under the key "journeyId" and is sent as the tracking request's journey
        // id.
        orderId = getIntent().getStringExtra("journeyId");
        orderStatus = getIntent().getStringExtra("order_status");
        dialog = new WhiteProgressDialog(this, 0);
        context = this;
        ivBack = findViewById(R.id.iv_back);
        rvOrderTracking = findViewById(R.id.rv_order_tracking);
        tvOrderNo = findViewById(R.id.tv_order_no);
        tvOrderDate = findViewById(R.id.tv_order_date);


        rvOrderTracking.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Wraps the word Tracking in a black font tag, so Html.fromHtml renders "Order Tracking"
        // with only the second word recoloured.
        String replacedText = text.replace("Tracking", "<font color='#000000'>" + "Tracking" + "</font>");
        tvTitle.setText(Html.fromHtml(replacedText));

        ivBack.setOnClickListener(this);
        callOrderTracking();
    }

    /**
     * Only the back button registers this listener, so any click it receives closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }


    public void callOrderTracking() {
        dialog.show();

        RequestParcelTracking requestParcelTracking = new RequestParcelTracking();
        requestParcelTracking.setJourneyId(orderId);

        ApiClient.getClient().create(ApiInterface.class).callParcelTracking(requestParcelTracking).enqueue(new Callback<ResponseParcelTracking>() {
            @Override
            public void onResponse(Call<ResponseParcelTracking> call, Response<ResponseParcelTracking> response) {
                Log.e("response", response.message() + "==" + response.body() + "===" + response.code());
                dialog.dismiss();
                // A missing body, as Retrofit gives for non-2xx replies, leaves the screen empty
                // once the dialog is dismissed.
                if (response.body() == null) {
                    return;
                }

                // Stored before the status check, so it holds the last reply even when that
                // reply's status is false.
                orderDetail = response.body().getResponse();

                if (response.body().getStatus()) {


                    // Header text comes from the first entry only; with an empty list the header
                    // keeps its layout text but the adapter is still set.
                    if (!response.body().getResponse().getResponse().isEmpty()) {
                        String date = DateUtil.getSplitDate(response.body().getResponse().getResponse().get(0).getCreatedAt(),1);
                        tvOrderDate.setText(date + "");
                        tvOrderNo.setText("Order No. " + response.body().getResponse().getResponse().get(0).getJourneyId());
                    }

                    orderTrackingMarketPlaceAdapter = new ParcelTrackingAdapter(context, response.body().getResponse().getResponse(), trackingDetailListener);
                    // Set before setAdapter so the first binding of rows already sees the
                    // current-active value.
                    orderTrackingMarketPlaceAdapter.setCurrentActive(response.body().getResponse().getCurrentActive());
                    rvOrderTracking.setAdapter(orderTrackingMarketPlaceAdapter);

                }
            }

            @Override
            public void onFailure(Call<ResponseParcelTracking> call, Throwable t) {
                Log.e("error", "== " + t.getMessage());
                // Dismissing here as well as in onResponse keeps the progress dialog from staying
                // open after a failed call.
                dialog.dismiss();
            }
        });
    }

    /**
     * Required by TrackingDetailListener and passed to the adapter, but it takes no action in this
     * screen.
     */
    @Override
    public void selectTracking(ResponseTracking model) {

    }
}
