/*
 * Carries one place of the address screens between activities by writing every field to a Parcel
 * and reading it back in the same order in the Parcel constructor. Strings and doubles go straight
 * in. Each LatLng corner goes through writeLatLng and readLatLng as a presence flag and two
 * doubles. The opening-hours list travels as one JSON string built and parsed with Gson. Any field
 * added to writeToParcel must be read at the same position in the constructor, or every later
 * value is read from the wrong place.
 */
package com.jalledex.customer.utils.autoplace;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalledex.customer.model.hubAddress.HubWorkingRes;

import java.util.ArrayList;

/**
 * One place of the address screens (a search hit, a what3words square, a saved, custom or ShapHub
 * address). Parcelable, as it is handed between screens. placeId "1" marks an address whose
 * coordinates are already known, an empty one a what3words square. The square's corners and the
 * ShapHub opening hours are parcelled as plain numbers and as JSON, since LatLng and HubWorkingRes
 * are not Parcelable.
 */
public class PlaceModel implements Parcelable {

    /**
     * Defaults to "", but a parcelled copy holds whatever was written, so a null set before
     * writeToParcel comes back as null.
     */
    private String placeId = "";
    private String address;
    private String name;
    private String contactNo;
    private String w3wAddress;
    private String label;
    private String landmark;
    private double lat;
    private double lon;
    private LatLng northEast;
    private LatLng southWest;
    private String addressId;
    private String hubAddressId;
    private String journeySenderId;
    private ArrayList<HubWorkingRes> workingResArrayList;

    public PlaceModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a Parcel has no field names,
     * only a position that moves forward with each read.
     */
    protected PlaceModel(Parcel in) {
        placeId = in.readString();
        address = in.readString();
        name = in.readString();
        contactNo = in.readString();
        w3wAddress = in.readString();
        label = in.readString();
        landmark = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        northEast = readLatLng(in);
        southWest = readLatLng(in);
        addressId = in.readString();
        hubAddressId = in.readString();
        journeySenderId = in.readString();
        // A null here means the list was null when written, so the field stays null rather than
        // becoming an empty list.
        String workingJson = in.readString();
        if (workingJson != null) {
            // The anonymous TypeToken subclass keeps the generic type ArrayList<HubWorkingRes>, so
            // Gson builds HubWorkingRes objects rather than generic maps.
            workingResArrayList = new Gson().fromJson(workingJson, new TypeToken<ArrayList<HubWorkingRes>>() {
            }.getType());
        }
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getW3wAddress() {
        return w3wAddress;
    }

    public void setW3wAddress(String w3wAddress) {
        this.w3wAddress = w3wAddress;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public LatLng getNorthEast() {
        return northEast;
    }

    public void setNorthEast(LatLng northEast) {
        this.northEast = northEast;
    }

    public LatLng getSouthWest() {
        return southWest;
    }

    public void setSouthWest(LatLng southWest) {
        this.southWest = southWest;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getHubAddressId() {
        return hubAddressId;
    }

    public void setHubAddressId(String hubAddressId) {
        this.hubAddressId = hubAddressId;
    }

    public String getJourneySenderId() {
        return journeySenderId;
    }

    public void setJourneySenderId(String journeySenderId) {
        this.journeySenderId = journeySenderId;
    }

    public ArrayList<HubWorkingRes> getWorkingResArrayList() {
        return workingResArrayList;
    }

    public void setWorkingResArrayList(ArrayList<HubWorkingRes> workingResArrayList) {
        this.workingResArrayList = workingResArrayList;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placeId);
        dest.writeString(address);
        dest.writeString(name);
        dest.writeString(contactNo);
        dest.writeString(w3wAddress);
        dest.writeString(label);
        dest.writeString(landmark);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        writeLatLng(dest, northEast);
        writeLatLng(dest, southWest);
        dest.writeString(addressId);
        dest.writeString(hubAddressId);
        dest.writeString(journeySenderId);
        // A null list is written as a null string, which the constructor treats as no list.
        dest.writeString(workingResArrayList == null ? null : new Gson().toJson(workingResArrayList));
    }

    /**
     * Writes 1 followed by latitude and longitude, or only 0 for a null corner. A set corner takes
     * three values and a null one takes one, and readLatLng relies on the flag to know which.
     */
    private static void writeLatLng(Parcel dest, LatLng latLng) {
        dest.writeInt(latLng == null ? 0 : 1);
        if (latLng != null) {
            dest.writeDouble(latLng.latitude);
            dest.writeDouble(latLng.longitude);
        }
    }

    private static LatLng readLatLng(Parcel in) {
        // Java evaluates arguments left to right, so the first double read becomes latitude and
        // the second longitude, the same order writeLatLng used; a flag of 0 reads nothing more.
        return in.readInt() == 0 ? null : new LatLng(in.readDouble(), in.readDouble());
    }

    /**
     * Android looks up this static field by name to rebuild PlaceModel objects from a Parcel, for
     * example when one comes back out of an Intent extra.
     */
    public static final Parcelable.Creator<PlaceModel> CREATOR = new Parcelable.Creator<PlaceModel>() {
        @Override
        public PlaceModel createFromParcel(Parcel source) {
            return new PlaceModel(source);
        }

        @Override
        public PlaceModel[] newArray(int size) {
            return new PlaceModel[size];
        }
    };
}
