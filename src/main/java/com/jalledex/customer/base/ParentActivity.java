/*
 * Base screen that checks Google Play services on creation and starts RegistrationIntentService
 * only if they are usable. It also offers start and finish helpers that apply a BaseAnimation
 * transition. getNearestDriversByVehicles posts the static mVehicleTypeId with Const.LAT and
 * Const.LON and registers this activity as the listener, so the reply lands in onResponse.
 * onResponse either turns the returned distance into a minute estimate or shows a no-drivers
 * dialog. selectVehicle writes mVehicleTypeId, so it has to run before the request for the request
 * to carry a chosen type; tvEstimateDeliveryTime, tvMaxLoad and horizontal_recycler_view are never
 * assigned here and must be set before the methods that use them.
 */
package com.jalledex.customer.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.adapter.CategoryHorizontalAdpter;
import com.jalledex.customer.fcm.RegistrationIntentService;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.map.MapActivity;
import com.jalledex.customer.map.model.DriverVehiclesTypes;
import com.jalledex.customer.model.Driver;
import com.jalledex.customer.model.Rate;
import com.jalledex.customer.utils.BaseAnimation;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ParentActivity extends AppCompatActivity implements HttpConnector.HttpResponseListener, VehicleSelectListener {

    private final static String TAG = "ParentActivity";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 121;
    protected TextView tvEstimateDeliveryTime;
    /**
     * Static, so one value is shared by every instance of this class and its subclasses;
     * selectVehicle writes it and the nearest-driver request reads it.
     */
    protected static int mVehicleTypeId;
    public static int[] mMaxLoad;
    protected CategoryHorizontalAdpter vehiclesAdapter;
    protected RecyclerView horizontal_recycler_view;
    protected TextView tvMaxLoad;
    private HashMap<String, DriverVehiclesTypes> driverVehiclesHashMap = new HashMap<>();
    private HashMap<String, Driver> drivers = new HashMap<>();
    /**
     * Index of the vehicle to fall back to when no drivers are found; noDriversAvailable reads it,
     * but nothing in this class writes it.
     */
    public static int mPreVehicle;
    /**
     * Static list shared by every instance; addRateCard inserts into it by position.
     */
    public static ArrayList<Rate> ratesCard = new ArrayList<>();
    /**
     * Kept in a field so the dialog's own click listener can dismiss it.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (checkPlayServices()) {
            startService(new Intent(this, RegistrationIntentService.class));
        }

    }

    /**
     * Returns true only when Play services report SUCCESS. A resolvable error shows the library's
     * error dialog and returns false. Any other error logs and finishes this activity, also
     * returning false, so in both cases onCreate does not start the service.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                // The request code identifies this resolution dialog when its result comes back to
                // the activity.
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }


    public void startActivityWithAnim(Intent intent) {
        startActivityWithAnim(intent, BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
    }

    public void startActivityWithAnim(Intent intent, BaseAnimation.EFFECT_TYPE animation) {
        // The activity is started before the transition is set, and finishActivityWithAnim follows
        // the same order with finish.
        startActivity(intent);
        setAnimationTransition(animation);
    }

    public void startActivityWithResultAnim(Intent intent, int request) {
        startActivityWithResultAnim(intent, request, BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
    }

    public void startActivityWithResultAnim(Intent intent, int request, BaseAnimation.EFFECT_TYPE animation) {
        startActivityForResult(intent, request);
        setAnimationTransition(animation);
    }

    public void finishActivityWithAnim() {
        finishActivityWithAnim(BaseAnimation.EFFECT_TYPE.TAB_DEAFULT);
    }

    public void finishActivityWithAnim(BaseAnimation.EFFECT_TYPE animation) {
        finish();
        setAnimationTransition(animation);
    }

    private void setAnimationTransition(BaseAnimation.EFFECT_TYPE animation) {
        BaseAnimation.setAnimationTransition(this, animation);
    }


    protected void getNearestDriversByVehicles() {
        // The connector gets a new progress dialog, and because this activity is the listener the
        // reply arrives in onResponse.
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask("User/Journey/nearestDriverByVehicle", 13, "post", false,
                HTTPRequest.getNearestDriverByVehicle(mVehicleTypeId + "", Const.LAT, Const.LON), null, 1, true);
    }




    @Override
    public void onCancel(boolean arg0) {
        //NoAction performed
    }

    /**
     * Every request code takes the same path. A successful status reads drivers.distance and
     * computes the estimate, any other status shows the no-drivers dialog, and a JSONException is
     * printed rather than thrown.
     */
    @Override
    public void onResponse(int requestCode, int resCode, String response) throws JSONException {
        Log.e("parentCalled",response.toString());
        JsonParser jsonParser = new JsonParser(this);
        try {
            if (jsonParser.checkStatus(response)) {
                JSONObject jobject=jsonParser.getResponseJson();
            JSONObject jobject2=  jobject.optJSONObject("drivers");
                // A missing drivers object or distance gives NaN; NaN/50*60 stays NaN and casts to
                // 0, so the estimate falls to 1 minute.
                double distance=jobject2 != null ? jobject2.optDouble("distance") : Double.NaN;
                calculateMinTime(distance);
            }else{
                noDriversAvailable();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Each call replaces the layout manager and builds a new adapter from Const.mVehicleImages and
     * Const.VEHICLENAME, so horizontal_recycler_view must already be set.
     */
    protected void initVehicles() {

        LinearLayoutManager horizontalLayoutManagaer16
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer16);
        vehiclesAdapter = new CategoryHorizontalAdpter(this,
                Const.mVehicleImages, Const.VEHICLENAME);
        horizontal_recycler_view.setAdapter(vehiclesAdapter);
    }




    private void loadVehicleOnMap(int position, int pre) {
    }

    /**
     * Copies five integer fields of the rate object into a Rate, where optInt gives 0 for any
     * missing key, and inserts it at pos, which must lie between 0 and the list size.
     */
    private void addRateCard(int pos, JSONObject responseJsonObject) {
        JSONObject jobj=responseJsonObject.optJSONObject("rate");
        Rate r=new Rate();
        r.setBaseKm(jobj.optInt("base_km"));
        r.setFreeWaiting(jobj.optInt("free_waiting"));
        r.setWaitingCharge(jobj.optInt("waiting_charge"));
        r.setBaseFare(jobj.optInt("base_fare"));
        r.setRatePerKm(jobj.optInt("rate_per_km"));
        ratesCard.add(pos,r);
    }


    private void calculateMinTime(double distanceMeters) {
        // minutes needed at a speed of 50 distance units per hour
        double currentTime = distanceMeters/50*60;

        // The cast truncates: a distance of 25 gives 30.0 and then 30, while 0.5 gives 0.6 and
        // then 0, which the next branch raises to 1.
        int time = (int)currentTime;

        if(time != 0)
            Const.estimateTime = time;

        else {
            time = 1;      //if time equal to zero then set time equral to 1
            Const.estimateTime = 1;
        }
        // If the label cannot be set, for example because tvEstimateDeliveryTime is null, the
        // failure is only logged, and Const.estimateTime already holds the value.
        try{

            tvEstimateDeliveryTime.setText(time + "Min");
        }catch (Exception e){

            Log.e("message", "==="+e.getMessage() );

        }

        Log.e(" Prent activty time","=="+currentTime+"== convert min into hr  "+Util.convertMinutesIntoHours(time));
    }

    /**
     * Map keys are one-based strings, so position 0 looks up "1", and a missing key makes parseInt
     * throw NumberFormatException. The max load comes from MapActivity.mMaxLoad rather than this
     * class's mMaxLoad, and it is both shown and stored in Const.vehicleMaxWeight.
     */
    @Override
    public void selectVehicle(int position) {
        Log.e("vehicle","called2"+position);
        String vehicleTypeId = Const.vehicleTypeMap.get((position + 1) + "");
        Log.e("vehicleId",vehicleTypeId+"==="+position);
        mVehicleTypeId = Integer.parseInt(vehicleTypeId);
        tvMaxLoad.setText(MapActivity.mMaxLoad[position]+"Kg");
        Const.vehicleMaxWeight = MapActivity.mMaxLoad[position];
        Log.e("moredetail", position + "====" + Const.MAX_WEIGHT);
    }

    /**
     * Confirming the dialog restores Const.vehiclePoss to mPreVehicle, rebuilds the vehicle list,
     * and resets the max-load label and Const.vehicleMaxWeight to that vehicle; mVehicleTypeId
     * keeps its current value.
     */
    private void noDriversAvailable() {
        Log.e("vehiclePoss",Const.vehiclePoss+"=="+mPreVehicle);
         dialog = DialogUtils.showOkDialog(this, "No drivers available", new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 dialog.dismiss();
                 Const.vehiclePoss=mPreVehicle;
                 initVehicles();
                 loadVehicleOnMap(mPreVehicle+1,mPreVehicle);
                 tvMaxLoad.setText(MapActivity.mMaxLoad[mPreVehicle]+"Kg");
                 Const.vehicleMaxWeight = MapActivity.mMaxLoad[mPreVehicle];
             }

         });
    }



    }
