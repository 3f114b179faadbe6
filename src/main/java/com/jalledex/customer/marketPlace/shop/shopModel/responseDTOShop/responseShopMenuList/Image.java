/*
 * Holds one product picture string that Gson fills and that Android can pass between components as
 * a Parcelable. writeToParcel and the Parcel constructor move that one string, and CREATOR
 * rebuilds instances.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product picture.
 */
public class Image implements Parcelable {

    @SerializedName("product_image")
    @Expose
    private String productImage;

    public Image() {
    }

    protected Image(Parcel in) {
        this.productImage = in.readString();
    }

    public String getProductImage() {
        return productImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productImage);
    }

    /**
     * Android finds this static field by name to unparcel Image objects. A null productImage
     * survives the round trip, since Parcel strings may be null.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
