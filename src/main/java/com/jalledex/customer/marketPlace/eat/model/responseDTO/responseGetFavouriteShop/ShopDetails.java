/*
 * Gson target for one shop in a favourite-shops response. Most values arrive as strings, including
 * coordinates and the online flag. Category entries deserialize into ShopCategory objects. Four
 * fields are left as Object, so Gson fills them with its generic maps, lists and primitives. Every
 * accessor reads or replaces a field directly, with no parsing, copying or checks.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseGetFavouriteShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShopDetails {

    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("shop_name")
    @Expose
    private String shopName;
    @SerializedName("industry_type")
    @Expose
    private String industryType;
    @SerializedName("shop_email")
    @Expose
    private String shopEmail;
    @SerializedName("shop_uuid")
    @Expose
    private String shopUuid;
    @SerializedName("shop_contact")
    @Expose
    private String shopContact;
    /**
     * Latitude and longitude are kept as the raw JSON strings, so callers must parse them before
     * using them in maps or distance maths, and must handle null or non-numeric values.
     */
    @SerializedName("shop_lat")
    @Expose
    private String shopLat;
    @SerializedName("shop_long")
    @Expose
    private String shopLong;
    @SerializedName("shop_location")
    @Expose
    private String shopLocation;
    @SerializedName("shop_country")
    @Expose
    private String shopCountry;
    @SerializedName("shop_city")
    @Expose
    private String shopCity;
    /**
     * Unlike the snake_case keys around it, this key is camelCase and must match the server's
     * spelling exactly. The flag is a string, not a boolean, so compare its text rather than its
     * truth value.
     */
    @SerializedName("isOnline")
    @Expose
    private String isOnline;
    /**
     * The list holds com.jalledex.customer.marketPlace.eat.model.ShopImage, not the ShopImage
     * class in this package. The two are separate types.
     */
    @SerializedName("shopImages")
    @Expose
    private ArrayList<com.jalledex.customer.marketPlace.eat.model.ShopImage> shopImages = null;
    /**
     * Declared as Object, this field receives Gson's untyped result: a map for a JSON object, a
     * list for an array, or a string, number, boolean or null. Callers must check the runtime type
     * before casting. The same holds for shopWorkings and shopReviews.
     */
    @SerializedName("shopDocs")
    @Expose
    private Object shopDocs;
    @SerializedName("shop_workings")
    @Expose
    private Object shopWorkings;
    /**
     * Stays null when the key is absent from the JSON, so callers should null-check before
     * iterating rather than expect an empty list.
     */
    @SerializedName("shopCategory")
    @Expose
    private List<ShopCategory> shopCategory = null;
    @SerializedName("shopReviews")
    @Expose
    private Object shopReviews;
    /**
     * Boxed types let a missing rating or review count come through as null instead of 0, so
     * unboxing without a check can throw NullPointerException.
     */
    @SerializedName("avg_rating")
    @Expose
    private Float avgRating;
    @SerializedName("no_of_reviews")
    @Expose
    private Integer noOfReviews;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getShopContact() {
        return shopContact;
    }

    public void setShopContact(String shopContact) {
        this.shopContact = shopContact;
    }

    public String getShopEmail() {
        return shopEmail;
    }

    public void setShopEmail(String shopEmail) {
        this.shopEmail = shopEmail;
    }

    public String getShopUuid() {
        return shopUuid;
    }

    public void setShopUuid(String shopUuid) {
        this.shopUuid = shopUuid;
    }

    public String getShopLocation() {
        return shopLocation;
    }

    public void setShopLocation(String shopLocation) {
        this.shopLocation = shopLocation;
    }

    public String getShopLat() {
        return shopLat;
    }

    public void setShopLat(String shopLat) {
        this.shopLat = shopLat;
    }

    public String getShopLong() {
        return shopLong;
    }

    public void setShopLong(String shopLong) {
        this.shopLong = shopLong;
    }

    public String getShopCity() {
        return shopCity;
    }

    public void setShopCity(String shopCity) {
        this.shopCity = shopCity;
    }

    public String getShopCountry() {
        return shopCountry;
    }

    public void setShopCountry(String shopCountry) {
        this.shopCountry = shopCountry;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * Returns the stored list itself, so changes made through it by a caller show up in this
     * object.
     */
    public ArrayList<com.jalledex.customer.marketPlace.eat.model.ShopImage> getShopImages() {
        return shopImages;
    }

    public void setShopImages(ArrayList<com.jalledex.customer.marketPlace.eat.model.ShopImage> shopImages) {
        this.shopImages = shopImages;
    }

    public Object getShopDocs() {
        return shopDocs;
    }

    public void setShopDocs(Object shopDocs) {
        this.shopDocs = shopDocs;
    }

    public Object getShopWorkings() {
        return shopWorkings;
    }

    public void setShopWorkings(Object shopWorkings) {
        this.shopWorkings = shopWorkings;
    }

    public List<ShopCategory> getShopCategory() {
        return shopCategory;
    }

    public void setShopCategory(List<ShopCategory> shopCategory) {
        this.shopCategory = shopCategory;
    }

    public Object getShopReviews() {
        return shopReviews;
    }

    public void setShopReviews(Object shopReviews) {
        this.shopReviews = shopReviews;
    }

    public Float getAvgRating() {
        return avgRating;
    }

    public void setAvgRating(Float avgRating) {
        this.avgRating = avgRating;
    }

    public Integer getNoOfReviews() {
        return noOfReviews;
    }

    public void setNoOfReviews(Integer noOfReviews) {
        this.noOfReviews = noOfReviews;
    }

}
