/*
 * Body of the request for one page of a category's shops near a point. The ints categoryId, limit
 * and offset are always sent, 0 when unset. With Gson's default settings, a null userId is left
 * out.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for one page of the shops of a category near a point.
 */
public class RestaurantListRequest {

    @SerializedName("category_id")
    @Expose
    private int categoryId;
    /**
     * The coordinates travel as strings, so they are sent exactly as the caller formatted them.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("limit")
    @Expose
    private int limit;
    @SerializedName("offset")
    @Expose
    private int offset;
    /**
     * Integer rather than int, so leaving it null omits the key instead of sending 0.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * The offset is copied as given; the caller advances it between page requests.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
