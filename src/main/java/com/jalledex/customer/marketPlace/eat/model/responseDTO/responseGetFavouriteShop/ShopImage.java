/*
 * An image record for a shop, filled by Gson from JSON and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same five string fields in one
 * fixed order, and CREATOR rebuilds instances through that constructor. All fields are strings,
 * including the main-image flag.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseGetFavouriteShop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopImage implements Parcelable {

    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("shop_image_id")
    @Expose
    private String shopImageId;
    @SerializedName("shop_image")
    @Expose
    private String shopImage;
    @SerializedName("public_id")
    @Expose
    private String publicId;
    /**
     * The main-image flag is a string, so checks must compare its text.
     */
    @SerializedName("isMain")
    @Expose
    private String isMain;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopImageId() {
        return shopImageId;
    }

    public void setShopImageId(String shopImageId) {
        this.shopImageId = shopImageId;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public String getPublicId() {
        return publicId;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in ShopImage(Parcel). Adding, removing or
        // reordering a field on one side only shifts every later value into the wrong field.
        dest.writeString(this.shopId);
        dest.writeString(this.shopImageId);
        dest.writeString(this.shopImage);
        dest.writeString(this.publicId);
        dest.writeString(this.isMain);
    }

    /**
     * A no-argument constructor lets Gson and callers create an empty instance to fill through the
     * setters.
     */
    public ShopImage() {
    }

    protected ShopImage(Parcel in) {
        this.shopId = in.readString();
        this.shopImageId = in.readString();
        this.shopImage = in.readString();
        this.publicId = in.readString();
        this.isMain = in.readString();
    }

    /**
     * Android finds this static field by the exact name CREATOR when unparceling. Without it,
     * reading a ShopImage from a Bundle or Intent fails at runtime.
     */
    public static final Parcelable.Creator<ShopImage> CREATOR = new Parcelable.Creator<ShopImage>() {
        @Override
        public ShopImage createFromParcel(Parcel source) {
            return new ShopImage(source);
        }

        @Override
        public ShopImage[] newArray(int size) {
            return new ShopImage[size];
        }
    };
}
