/*
 * Maps a shop record from JSON through Gson and passes it between Android components as a
 * Parcelable. Most values, including isOnline, is_open and status, stay as the strings received,
 * while isFavshop is an int. Rating and review count are boxed, so an absent JSON value stays
 * null. Nested images and categories arrive as lists of ShopImage and ShopCategory. writeToParcel
 * and the Parcel constructor share one fixed field order, which places shopCategory after distance
 * even though it is declared second.
 */
package com.jalledex.customer.marketPlace.eat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShopList implements Parcelable {

    /**
     * Both lists start null and stay null when the JSON lacks their key.
     */
    @SerializedName("shopImages")
    @Expose
    private ArrayList<ShopImage> shopImages = null;
    @SerializedName("shopCategory")
    @Expose
    private List<ShopCategory> shopCategory = null;
    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("shop_name")
    @Expose
    private String shopName;
    @SerializedName("industry_type")
    @Expose
    private String industryType;
    @SerializedName("shop_contact")
    @Expose
    private String shopContact;
    @SerializedName("shop_email")
    @Expose
    private String shopEmail;
    @SerializedName("shop_location")
    @Expose
    private String shopLocation;
    @SerializedName("isOnline")
    @Expose
    private String isOnline;
    @SerializedName("shop_image")
    @Expose
    private String shopImage;
    /**
     * The JSON key isFavshop differs in case from the field name, and the int is handed out
     * unchanged by getIsFavShop rather than turned into a boolean.
     */
    @SerializedName("isFavshop")
    @Expose
    private int isFavShop;
    /**
     * These two fields are boxed so a missing JSON value is null rather than 0; they are parcelled
     * with writeValue and readValue, which keep that null.
     */
    @SerializedName("avg_rating")
    @Expose
    private Float avgRating;
    @SerializedName("no_of_reviews")
    @Expose
    private Integer noOfReviews;
    @SerializedName("distance_unit")
    @Expose
    private String distanceUnit;
    @SerializedName("distance")
    @Expose
    private String distance;


    @SerializedName("delivery_charge")
    @Expose
    private String deliveryCharge;

    @SerializedName("is_open")
    @Expose
    private String isShopOpen;
    @SerializedName("status")
    @Expose
    private String status;

    public ShopList() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: images, eight strings, rating, review
     * count, distance unit, distance, categories, favourite flag, delivery charge, open flag,
     * status.
     */
    protected ShopList(Parcel in) {
        // Returns null when a null list was written, so getShopImages can still return null after
        // parcelling.
        this.shopImages = in.createTypedArrayList(ShopImage.CREATOR);
        this.shopId = in.readString();
        this.shopName = in.readString();
        this.industryType = in.readString();
        this.shopContact = in.readString();
        this.shopEmail = in.readString();
        this.shopLocation = in.readString();
        this.isOnline = in.readString();
        this.shopImage = in.readString();
        // readValue returns an Object decoded from its type tag, so a null written by writeValue
        // comes back as null and the cast keeps it.
        this.avgRating = (Float) in.readValue(Float.class.getClassLoader());
        this.noOfReviews = (Integer) in.readValue(Integer.class.getClassLoader());
        this.distanceUnit = in.readString();
        this.distance = in.readString();
        // A fresh list is filled here, so after parcelling getShopCategory returns a list,
        // possibly empty, even if the original field was null.
        this.shopCategory = new ArrayList<ShopCategory>();
        in.readList(this.shopCategory, ShopCategory.class.getClassLoader());
        this.isFavShop = in.readInt();
        this.deliveryCharge = in.readString();
        this.isShopOpen = in.readString();
        this.status = in.readString();
    }

    public static final Creator<ShopList> CREATOR = new Creator<ShopList>() {
        @Override
        public ShopList createFromParcel(Parcel source) {
            return new ShopList(source);
        }

        @Override
        public ShopList[] newArray(int size) {
            return new ShopList[size];
        }
    };

    public int getIsFavShop() {
        return isFavShop;
    }

    public void setIsFavShop(int isFavShop) {
        this.isFavShop = isFavShop;
    }

    /**
     * Unlike getNoOfReviews, this returns null when the rating was absent, so unboxing it needs a
     * null check.
     */
    public Float getAvgRating() {
        return avgRating;
    }

    public void setAvgRating(Float avgRating) {
        this.avgRating = avgRating;
    }

    /**
     * Substitutes 0 for a missing count so callers can unbox safely, while the field itself stays
     * null and is parcelled as null.
     */
    public Integer getNoOfReviews() {
        return noOfReviews == null ? Integer.valueOf(0) : noOfReviews;
    }

    public void setNoOfReviews(Integer noOfReviews) {
        this.noOfReviews = noOfReviews;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getShopImages.
     */
    public void setShopImages(ArrayList<ShopImage> shopImage) {
        this.shopImages = shopImage;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public String getDistance() {
        return distance;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setIsShopOpen(String isShopOpen) {
        this.isShopOpen = isShopOpen;
    }

    public String getIsShopOpen() {
        return isShopOpen;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<ShopCategory> getShopCategory() {
        return shopCategory;
    }

    public void setShopCategory(List<ShopCategory> shopCategory) {
        this.shopCategory = shopCategory;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    public String getShopLocation() {
        return shopLocation;
    }

    public void setShopLocation(String shopLocation) {
        this.shopLocation = shopLocation;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    /**
     * Can return null, both when JSON lacked shopImages and after parcelling a null list.
     */
    public ArrayList<ShopImage> getShopImages() {
        return shopImages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes -1 for a null list, which createTypedArrayList on the reading side
        // turns back into null.
        dest.writeTypedList(this.shopImages);
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.industryType);
        dest.writeString(this.shopContact);
        dest.writeString(this.shopEmail);
        dest.writeString(this.shopLocation);
        dest.writeString(this.isOnline);
        dest.writeString(this.shopImage);
        // writeValue prefixes a type tag, which lets a null rating or review count be written and
        // read back.
        dest.writeValue(this.avgRating);
        dest.writeValue(this.noOfReviews);
        dest.writeString(this.distanceUnit);
        dest.writeString(this.distance);
        // Each category goes through Parcel.writeValue, so its elements must be a type Parcel can
        // write; the constructor reads them back with ShopCategory's class loader.
        dest.writeList(this.shopCategory);
        // The favourite flag is written after the categories rather than beside the other JSON
        // fields, and the constructor reads it at the same point.
        dest.writeInt(this.isFavShop);
        dest.writeString(this.deliveryCharge);
        dest.writeString(this.isShopOpen);
        dest.writeString(this.status);
    }
}
