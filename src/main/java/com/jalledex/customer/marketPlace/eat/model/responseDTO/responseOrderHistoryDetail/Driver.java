/*
 * Holds the driver assigned to an order in an order-history detail response. Gson fills it from
 * JSON, and it can be passed between Android components as a Parcelable. Ten string fields and a
 * boxed rating are written in a fixed order by writeToParcel and read back in that same order by
 * the Parcel constructor. CREATOR calls that constructor to rebuild an instance.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Driver implements Parcelable {

    @SerializedName("driver_id")
    @Expose
    private String driverId;
    @SerializedName("dr_uuid")
    @Expose
    private String drUuid;
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("driver_image")
    @Expose
    private String driverImage;
    @SerializedName("licence_number")
    @Expose
    private String licenceNumber;
    /**
     * Coordinates are raw strings, so callers must parse them before placing the driver on a map.
     */
    @SerializedName("driver_lat")
    @Expose
    private String driverLat;
    @SerializedName("driver_lon")
    @Expose
    private String driverLon;
    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;
    @SerializedName("driver_name")
    @Expose
    private String driverName;
    /**
     * Boxed Integer, so a rating missing from the JSON is null rather than 0.
     */
    @SerializedName("rating")
    @Expose
    private Integer rating;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDrUuid() {
        return drUuid;
    }

    public void setDrUuid(String drUuid) {
        this.drUuid = drUuid;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public void setDriverImage(String driverImage) {
        this.driverImage = driverImage;
    }

    public String getLicenceNumber() {
        return licenceNumber;
    }

    public void setLicenceNumber(String licenceNumber) {
        this.licenceNumber = licenceNumber;
    }

    public String getDriverLat() {
        return driverLat;
    }

    public void setDriverLat(String driverLat) {
        this.driverLat = driverLat;
    }

    public String getDriverLon() {
        return driverLon;
    }

    public void setDriverLon(String driverLon) {
        this.driverLon = driverLon;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the reads in Driver(Parcel) one for one. A mismatch
        // shifts later values into the wrong fields, and the rating read can fail.
        dest.writeString(this.driverId);
        dest.writeString(this.drUuid);
        dest.writeString(this.contact);
        dest.writeString(this.driverImage);
        dest.writeString(this.licenceNumber);
        dest.writeString(this.driverLat);
        dest.writeString(this.driverLon);
        dest.writeString(this.vehicleTypeId);
        dest.writeString(this.vehicleType);
        dest.writeString(this.driverName);
        // writeValue is used instead of writeInt because the rating may be null. writeValue
        // records a type tag and accepts null, while writeInt would need unboxing and would throw
        // on null.
        dest.writeValue(this.rating);
    }

    public Driver() {
    }

    protected Driver(Parcel in) {
        this.driverId = in.readString();
        this.drUuid = in.readString();
        this.contact = in.readString();
        this.driverImage = in.readString();
        this.licenceNumber = in.readString();
        this.driverLat = in.readString();
        this.driverLon = in.readString();
        this.vehicleTypeId = in.readString();
        this.vehicleType = in.readString();
        this.driverName = in.readString();
        // readValue returns the tagged value, or null if null was written, and the cast restores
        // the Integer. The class loader argument is the one readValue needs to rebuild the value.
        this.rating = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this field by the exact name CREATOR when reading a Driver from a Parcel.
     * newArray gives typed arrays for parcelled collections.
     */
    public static final Parcelable.Creator<Driver> CREATOR = new Parcelable.Creator<Driver>() {
        @Override
        public Driver createFromParcel(Parcel source) {
            return new Driver(source);
        }

        @Override
        public Driver[] newArray(int size) {
            return new Driver[size];
        }
    };
}
