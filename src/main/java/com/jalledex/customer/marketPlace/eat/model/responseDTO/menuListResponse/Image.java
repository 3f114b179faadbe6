/*
 * Holds one product image string that Gson parses from "product_image", and makes it Parcelable so
 * it can travel inside a Parcel. The Parcel carries just this one string, written and read back by
 * a single matching pair of calls.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One image of a product.
 */
public class Image implements Parcelable {

    @SerializedName("product_image")
    @Expose
    private String productImage;

    public String getProductImage() {
        return productImage;
    }

    protected Image(Parcel in) {
        this.productImage = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productImage);
    }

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
