/*
 * Turns a vehicle-type JSON object into public fields plus a list of driver entries that reuse
 * this same class with only the driver fields filled. When the object has a drivers key, the JSON
 * constructor parses it into driver and also keeps the raw array in driversArray. getLatlng and
 * getDriversUuid read that raw array, not the parsed list, and return null when it is missing,
 * empty or the position is not below its length.
 */
package com.jalledex.customer.map.model;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriverVehiclesTypes {

    public String vehicleName, vehicleTypeImage;
    public String vehicleTypeId;
    public String maxLoad;
    public String vtUUid = "";
    public int driverCount;
    public String uuid;
    public String lat;
    public String lng;
    public String driver_id;
    public String driver_name;
    public ArrayList<DriverVehiclesTypes> driver = new ArrayList<>();
    public JSONArray driversArray;

    /**
     * Driver entry: the coordinates stay strings as received, and the vehicle-type fields stay
     * unset.
     */
    public DriverVehiclesTypes(String uuid, String lat, String lng, String driver_id, String driver_name) {
        this.uuid = uuid;
        this.driver_id = driver_id;
        this.driver_name = driver_name;
        this.lat = lat;
        this.lng = lng;
    }

    public DriverVehiclesTypes(JSONObject jsonObject) {
        vehicleTypeId = jsonObject.optString("vehicle_type_id");
        vehicleName = jsonObject.optString("vehicle_type");
        vehicleTypeImage = jsonObject.optString("vehicle_type_image");
        vtUUid = jsonObject.optString("vt_uuid");
        // Without a drivers key, driver stays the empty list and driversArray stays null.
        if (jsonObject.has("drivers")) {
            driver = getDriverArrayList(jsonObject.optJSONArray("drivers"));
            driversArray = jsonObject.optJSONArray("drivers");
        }
    }

    /**
     * optString turns missing keys into empty strings, and a null or empty array gives an empty
     * list, never null.
     */
    public ArrayList<DriverVehiclesTypes> getDriverArrayList(JSONArray driverArray) {
        Log.e("responseDriver", String.valueOf(driverArray));

        ArrayList<DriverVehiclesTypes> driverVehiclesTypes = new ArrayList<>();
        if (driverArray != null && driverArray.length() != 0) {
            for (int i = 0; i < driverArray.length(); i++) {
                JSONObject driverObj = driverArray.optJSONObject(i);
                driverVehiclesTypes.add(new DriverVehiclesTypes(driverObj.optString("dr_uuid"), driverObj.optString("lat"), driverObj.optString("lon"), driverObj.optString("driver_id"), driverObj.optString("driver_name")));
            }
        }
        return driverVehiclesTypes;
    }

    /**
     * With three drivers, for example, position 2 gives the third driver's lat and lon, and
     * position 3 gives null.
     */
    public LatLng getLatlng(int position) {
        if (driversArray != null && driversArray.length() != 0) {
            if (position < driversArray.length()) {
                JSONObject jsonObject = driversArray.optJSONObject(position);
                return new LatLng(jsonObject.optDouble("lat"), jsonObject.optDouble("lon"));
            }
        }

        return null;
    }

    public String getDriversUuid(int position) {
        if (driversArray != null && driversArray.length() != 0) {
            if (position < driversArray.length()) {
                JSONObject jsonObject = driversArray.optJSONObject(position);
                return jsonObject.optString("dr_uuid");
            }
        }
        return null;
    }
}
