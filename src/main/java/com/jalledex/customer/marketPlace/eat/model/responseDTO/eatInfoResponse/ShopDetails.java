/*
 * Gson builds this from the "shopDetails" object of a reply, and every field is read-only through
 * getters. Coordinates and contact arrive as strings, the review count as an Integer and the
 * favourite mark as an int. Images, reviews and working hours come as lists, and their element
 * types decide how each nested object is parsed.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.eatInfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalledex.customer.marketPlace.eat.model.ShopImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The details of one shop: contact, place, images, opening hours and reviews. Its images are the
 * model package's ShopImage (imported, so that this package's own ShopImage does not shadow it).
 */
public class ShopDetails {

    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("shop_name")
    @Expose
    private String shopName;
    @SerializedName("shop_contact")
    @Expose
    private String shopContact;
    @SerializedName("shop_location")
    @Expose
    private String shopLocation;
    @SerializedName("shop_description")
    @Expose
    private String shopDescription;
    /**
     * Latitude and longitude are text. A caller needs Double.parseDouble or similar before placing
     * the shop on a map, and that call throws NumberFormatException on empty or non-numeric text.
     */
    @SerializedName("shop_lat")
    @Expose
    private String shopLat;
    @SerializedName("shop_long")
    @Expose
    private String shopLong;
    @SerializedName("no_of_reviews")
    @Expose
    private Integer noOfReviews;
    /**
     * A primitive int, so a reply without "isFavshop" reads as 0, the same value as an explicit 0.
     */
    @SerializedName("isFavshop")
    @Expose
    private int isFavshop;
    /**
     * Declared as ArrayList, so Gson creates an ArrayList for it. A missing key leaves it null.
     */
    @SerializedName("shopImages")
    @Expose
    private ArrayList<ShopImage> shopImages = null;
    @SerializedName("shopReviews")
    @Expose
    private ArrayList<ShopReview> shopReviews = null;
    @SerializedName("shop_workings")
    @Expose
    private List<ShopWorking> shopWorkings = null;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopContact() {
        return shopContact;
    }

    public String getShopLocation() {
        return shopLocation;
    }

    public String getShopDescription() {
        return shopDescription;
    }

    public String getShopLat() {
        return shopLat;
    }

    public String getShopLong() {
        return shopLong;
    }

    public Integer getNoOfReviews() {
        return noOfReviews;
    }

    public int getIsFavshop() {
        return isFavshop;
    }

    public ArrayList<ShopImage> getShopImages() {
        return shopImages;
    }

    public ArrayList<ShopReview> getShopReviews() {
        return shopReviews;
    }

    public List<ShopWorking> getShopWorkings() {
        return shopWorkings;
    }
}
