/*
 * Maps one shop image record from JSON through Gson, where each @SerializedName gives the JSON key
 * for its field, and carries it as a Parcelable. All five fields are strings, including ismain,
 * which is kept exactly as received rather than turned into a boolean. writeToParcel and the
 * Parcel constructor move the fields in one fixed order.
 */
package com.jalledex.customer.marketPlace.eat.model;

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
    @SerializedName("ismain")
    @Expose
    private String ismain;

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

    public String getIsmain() {
        return ismain;
    }

    public void setIsmain(String ismain) {
        this.ismain = ismain;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is shopId, shopImageId, shopImage, publicId, ismain. Because every field
        // is a string, a mismatch with the reading constructor would put values into the wrong
        // fields without any error.
        dest.writeString(this.shopId);
        dest.writeString(this.shopImageId);
        dest.writeString(this.shopImage);
        dest.writeString(this.publicId);
        dest.writeString(this.ismain);
    }

    /**
     * The no-arg constructor lets Gson and callers create an empty instance and fill it field by
     * field.
     */
    public ShopImage() {
    }

    protected ShopImage(Parcel in) {
        this.shopId = in.readString();
        this.shopImageId = in.readString();
        this.shopImage = in.readString();
        this.publicId = in.readString();
        this.ismain = in.readString();
    }

    public static final Creator<ShopImage> CREATOR = new Creator<ShopImage>() {
        @Override
        public ShopImage createFromParcel(Parcel source) {
            return new ShopImage( source );
        }

        @Override
        public ShopImage[] newArray(int size) {
            return new ShopImage[size];
        }
    };
}
