/*
 * Maps one hub address record from JSON through Gson, with each field bound by @SerializedName to
 * its snake_case key, so renaming a Java field keeps the mapping but changing an annotation value
 * breaks it. The nested workings array becomes HubWorkingRes objects, giving each hub a list of
 * per-day entries. Accessors only read and write the fields, with no checks or conversion, so
 * callers see exactly what the server sent.
 */
package com.jalledex.customer.model.hubAddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HubAddressRes {
    @SerializedName("hub_address_id")
    @Expose
    private String hubAddressId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("hub_name")
    @Expose
    private String hubName;
    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    /**
     * Coordinates are boxed Double, so a missing or null key leaves them null, and unboxing one to
     * double without a check throws NullPointerException.
     */
    @SerializedName("hub_lat")
    @Expose
    private Double hubLat;
    @SerializedName("hub_long")
    @Expose
    private Double hubLong;
    @SerializedName("hub_address")
    @Expose
    private String hubAddress;
    /**
     * Kept as a String rather than a boolean, so any comparison must match the exact text the
     * server sends.
     */
    @SerializedName("isDeleted")
    @Expose
    private String isDeleted;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Typed as Object, so Gson fills it with whatever JSON type arrives: null, a String, a Double
     * for any number, or a map or list for nested data.
     */
    @SerializedName("updated_at")
    @Expose
    private Object updatedAt;
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    /**
     * Starts as null and stays null when the response has no workings key, so callers must
     * null-check before iterating.
     */
    @SerializedName("workings")
    @Expose
    private ArrayList<HubWorkingRes> hubWorkingRes = null;

    public String getHubAddressId() {
        return hubAddressId;
    }

    public void setHubAddressId(String hubAddressId) {
        this.hubAddressId = hubAddressId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHubName() {
        return hubName;
    }

    public void setHubName(String hubName) {
        this.hubName = hubName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public Double getHubLat() {
        return hubLat;
    }

    public void setHubLat(Double hubLat) {
        this.hubLat = hubLat;
    }

    public Double getHubLong() {
        return hubLong;
    }

    public void setHubLong(Double hubLong) {
        this.hubLong = hubLong;
    }

    public String getHubAddress() {
        return hubAddress;
    }

    public void setHubAddress(String hubAddress) {
        this.hubAddress = hubAddress;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public ArrayList<HubWorkingRes> getHubWorkingRes() {
        return hubWorkingRes;
    }

    public void setHubWorkingRes(ArrayList<HubWorkingRes> hubWorkingRes) {
        this.hubWorkingRes = hubWorkingRes;
    }
}
