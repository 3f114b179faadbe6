/*
 * Shows an order's tracking timeline and opens a live map from a selected step. onCreate reads the
 * industry type and order id from the launching intent. It loads through the shop endpoint when
 * the type is "1" and through the general endpoint otherwise; both loaders share one progress
 * dialog and the same reply handling, which fills the order number, date and list and stores the
 * order and driver details. The adapter reports a chosen row back through selectTracking, which
 * reads those stored details, so it needs a load with a reply body first. While resumed, the
 * activity is registered on the default EventBus, and any posted Intent triggers the same reload.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.TrackingDetailListener;
import com.jalledex.customer.map.MapOrderTracking;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.marketPlace.eat.adapter.OrderTrackingMarketPlaceAdapter;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestOrderTracking.RequestOrderTrackingMarketPlace;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking.DriverDetail;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking.OrderDetail;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking.ResponseOrderTrackingMarketPlace;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderTracking.ResponseTracking;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderTrackingMarketPlaceActivity extends AppCompatActivity implements View.OnClickListener, TrackingDetailListener {

    RecyclerView rvOrderTracking;
    OrderTrackingMarketPlaceAdapter orderTrackingMarketPlaceAdapter;
    ImageView ivBack;
    Context context;
    TextView tvTitle, tvOrderNo, tvOrderDate;
    String text = "Order Tracking";
    /**
     * Holds this activity itself; the adapter receives it, so selecting a row calls back into
     * selectTracking.
     */
    TrackingDetailListener trackingDetailListener;
    /**
     * Set by whichever loader last got a reply with a body, whatever its status; selectTracking
     * reads it for the driver fields of the map intent.
     */
    DriverDetail driverDetail;
    /**
     * Set together with driverDetail; selectTracking reads its journey coordinates and reference
     * number.
     */
    OrderDetail orderDetail;

    /**
     * A single dialog instance is reused by both loaders; it is shown before each request and
     * dismissed in both callbacks.
     */
    WhiteProgressDialog dialog;

    /**
     * Picks the endpoint in onCreate and again in onEvent, so both reload paths always hit the
     * same one.
     */
    String industryType = "";

    String orderId, orderStatus;
    String drUUID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracking_market_place);

        context = this;
        tvTitle = findViewById(R.id.tv_title);

        trackingDetailListener = this;

        industryType = getIntent().getStringExtra("industry_type");

        orderId = getIntent().getStringExtra("order_id");
        orderStatus = getIntent().getStringExtra("order_status");

        dialog = new WhiteProgressDialog(this, 0);

        ivBack = findViewById(R.id.iv_back);
        rvOrderTracking = findViewById(R.id.rv_order_tracking);
        tvOrderNo = findViewById(R.id.tv_order_no);
        tvOrderDate = findViewById(R.id.tv_order_date);


        rvOrderTracking.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        String mystring = text.replace("Tracking", "<font color='#000000'>Tracking</font>");
        tvTitle.setText(Html.fromHtml(mystring));

        ivBack.setOnClickListener(this);

        // industry type "1" is a shop order
        if(industryType.equalsIgnoreCase("1")) {
           callOrderTrackingShop();
        }else{
            callOrderTracking();
        }

    }

    /**
     * The back arrow is the only view registered with this listener, so any click closes the
     * screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    public void callOrderTracking() {
        // Shown before the request so it covers the whole round trip; both callbacks dismiss it.
        dialog.show();
        RequestOrderTrackingMarketPlace requestOrderTrackingMarketPlace = new RequestOrderTrackingMarketPlace();
        // The order id extra must be a decimal integer string, since it is parsed here before the
        // request is sent.
        requestOrderTrackingMarketPlace.setOrderId(Integer.valueOf(orderId));

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseOrderTrackingMarketPlace> responseOrderTrackingMarketPlace = apiInterface.getOrderTracking(requestOrderTrackingMarketPlace);
        responseOrderTrackingMarketPlace.enqueue(new Callback<ResponseOrderTrackingMarketPlace>() {
            @Override
            public void onResponse(Call<ResponseOrderTrackingMarketPlace> call, Response<ResponseOrderTrackingMarketPlace> response) {
                Log.e("response", response.message() + "==" + response.body() + "===" + response.code());

                // Dismissed before the null check, so the dialog also closes on a reply without a
                // body.
                dialog.dismiss();

                if (response.body() == null) {
                    return;
                }

                // Stored even when the status is false, so a later row selection uses whatever
                // details this reply carried.
                orderDetail = response.body().getOrderDetail();

                driverDetail = response.body().getOrderDetail().getDriverDetail();

                List<ResponseTracking> response1 = response.body().getOrderDetail().getResponse();
                if (response.body().getStatus()) {

                    // The header date and order number both come from the first tracking entry;
                    // its creation timestamp goes to DateUtil.getSplitDate with mode 1.
                    String date = DateUtil.getSplitDate(response1.get(0).getCreatedAt(), 1);

                    tvOrderDate.setText("" + date);
                    tvOrderNo.setText("Order No. " + response1.get(0).getOrderId());

                    orderTrackingMarketPlaceAdapter = new OrderTrackingMarketPlaceAdapter(context, response1, trackingDetailListener);
                    // The server's current active value is set before the adapter is attached, so
                    // the adapter already holds it when the list first binds its rows.
                    orderTrackingMarketPlaceAdapter.setCurrentActive(response.body().getOrderDetail().getCurrentActive());
                    rvOrderTracking.setAdapter(orderTrackingMarketPlaceAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseOrderTrackingMarketPlace> call, Throwable t) {
                dialog.dismiss();
                // Transport failures, such as no network or a timeout, only close the dialog and
                // show a toast; the screen keeps its earlier content.
                Toast.makeText(context, "Unable to load order tracking", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void selectTracking(ResponseTracking responseTracking) {

        // Stays 0 when the driver's vehicle type id is missing or not numeric; the exception is
        // only logged, so the map still opens.
        int vehicle_type_id=0;
        try {
            vehicle_type_id = Integer.parseInt(driverDetail.getVehicleTypeId());
        }catch (Exception x){
            Log.e("exception",x.toString());
        }
        // Journey coordinates arrive as strings and are parsed here; the map screen receives them
        // as doubles under the pickup and drop-off keys.
        double pickup_lat = Double.parseDouble(orderDetail.getJourneyDetail().getPickupLat());
        double pickup_lon= Double.parseDouble(orderDetail.getJourneyDetail().getPickupLon());

        double drop_off_lat = Double.parseDouble(orderDetail.getJourneyDetail().getDropOffLat());
        double drop_off_lon= Double.parseDouble(orderDetail.getJourneyDetail().getDropOffLon());
        // The intent carries the journey end points, the reference number and the driver's name,
        // licence, rating, vehicle, image, uuid and contact to the map screen.
        Intent i = new Intent(context, MapOrderTracking.class);
        i.putExtra("pickup_lat", pickup_lat);

        i.putExtra("pickup_lon", pickup_lon);

        i.putExtra("drop_off_lat", drop_off_lat);
        i.putExtra("drop_off_lon", drop_off_lon);
        i.putExtra("driveruuid", driverDetail.getDrUuid());
        i.putExtra("refNumber", orderDetail.getJourneyDetail().getReferenceNumber());
        i.putExtra("driver_name", driverDetail.getDriverName());
        i.putExtra("driver_licence_no", driverDetail.getLicenceNumber());
        i.putExtra("driver_rating", driverDetail.getRating());
        i.putExtra("vehicleTypeId", vehicle_type_id);
        i.putExtra("vehicle_type", driverDetail.getVehicleType());
        i.putExtra("driverImage", driverDetail.getDriverImage());
        i.putExtra("driveruuid", driverDetail.getDrUuid());
        i.putExtra("driver_contact", driverDetail.getContact());
        // Started from the stored context, which is this activity, so the map opens in the same
        // task above this screen.
        context.startActivity(i);

    }


    /**
     * Follows the same steps as callOrderTracking but calls getOrderTrackingShop; the reply has
     * the same type, so the parsing and list building are identical.
     */
    public void callOrderTrackingShop() {
        dialog.show();
        RequestOrderTrackingMarketPlace requestOrderTrackingMarketPlace = new RequestOrderTrackingMarketPlace();
        requestOrderTrackingMarketPlace.setOrderId(Integer.valueOf(orderId));

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseOrderTrackingMarketPlace> responseOrderTrackingMarketPlace = apiInterface.getOrderTrackingShop(requestOrderTrackingMarketPlace);
        responseOrderTrackingMarketPlace.enqueue(new Callback<ResponseOrderTrackingMarketPlace>() {
            @Override
            public void onResponse(Call<ResponseOrderTrackingMarketPlace> call, Response<ResponseOrderTrackingMarketPlace> response) {
                Log.e("response", response.message() + "==" + response.body() + "===" + response.code());

                // Dismissed before the null check, so the dialog also closes on a reply without a
                // body.
                dialog.dismiss();

                if (response.body() == null) {
                    return;
                }

                orderDetail = response.body().getOrderDetail();

                driverDetail = response.body().getOrderDetail().getDriverDetail();

                List<ResponseTracking> response1 = response.body().getOrderDetail().getResponse();
                if (response.body().getStatus()) {

                    // Header fields come from the first tracking entry, exactly as in
                    // callOrderTracking.
                    String date = DateUtil.getSplitDate(response1.get(0).getCreatedAt(), 1);

                    tvOrderDate.setText("" + date);
                    tvOrderNo.setText("Order No. " + response1.get(0).getOrderId());

                    orderTrackingMarketPlaceAdapter = new OrderTrackingMarketPlaceAdapter(context, response1, trackingDetailListener);
                    orderTrackingMarketPlaceAdapter.setCurrentActive(response.body().getOrderDetail().getCurrentActive());
                    rvOrderTracking.setAdapter(orderTrackingMarketPlaceAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseOrderTrackingMarketPlace> call, Throwable t) {
                dialog.dismiss();
                // A failure keeps the screen's earlier content and shows only the toast.
                Toast.makeText(context, "Unable to load order tracking", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Runs on the main thread for any Intent posted to the default bus and reloads through the
     * endpoint that matches the order's industry type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Intent intent) {
        if(industryType.equalsIgnoreCase("1")) {
            callOrderTrackingShop();
        }else{
            callOrderTracking();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means onEvent is delivered only while this
        // screen is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
