/*
 * Body of the shop search request. Strings and the boxed userId are omitted from the JSON when
 * null, under Gson's default settings. The primitive fields industryType, latitude, longitude,
 * distance and filterBy are always sent, as 0 or 0.0 when never set.
 */
package com.jalledex.customer.marketPlace.eat.model.requestDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shop search: a keyword, the place searched from, the category ids to keep, a distance and the
 * sort order.
 */
public class SearchingListRequest {

    @SerializedName("search_keyword")
    @Expose
    private String searchKeyword;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("industry_type")
    @Expose
    private int industryType;
    /**
     * Unlike the shop list request, the coordinates here are doubles and go out as JSON numbers.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * With Gson's default settings, a null list leaves out the key, while an empty list is sent as
     * [].
     */
    @SerializedName("categories")
    @Expose
    private List<String> categories = null;
    /**
     * An int, so an unset distance is sent as 0 rather than left out.
     */
    @SerializedName("distance")
    @Expose
    private int distance;
    /**
     * Sent as a plain int with no mapping in this class; its values are set by the caller.
     */
    @SerializedName("filter_by")
    @Expose
    private int filterBy;

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setIndustryType(int industryType) {
        this.industryType = industryType;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * The caller's list is stored by reference, so changes to that list made before serialization
     * appear in the JSON.
     */
    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setFilterBy(int filterBy) {
        this.filterBy = filterBy;
    }
}
