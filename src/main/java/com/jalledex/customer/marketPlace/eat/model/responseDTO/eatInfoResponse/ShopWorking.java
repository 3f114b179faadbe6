/*
 * Holds one working-hours record for a shop, parsed by Gson: the shop and record ids, the day, the
 * opening and closing times and an open marker. Every field is a String, so day names, time
 * formats and the open flag reach callers as raw text. Any time parsing or comparison is left to
 * the caller.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.eatInfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopWorking {
    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("working_id")
    @Expose
    private String workingId;
    @SerializedName("work_day")
    @Expose
    private String workDay;
    @SerializedName("opening_time")
    @Expose
    private String openingTime;
    @SerializedName("closing_time")
    @Expose
    private String closingTime;
    /**
     * is_open arrives as text rather than a boolean, and a missing key leaves it null. Put the
     * literal on the left when comparing, so a null value gives false instead of throwing.
     */
    @SerializedName("is_open")
    @Expose
    private String isOpen;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getWorkingId() {
        return workingId;
    }

    public void setWorkingId(String workingId) {
        this.workingId = workingId;
    }

    public String getWorkDay() {
        return workDay;
    }

    public void setWorkDay(String workDay) {
        this.workDay = workDay;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
