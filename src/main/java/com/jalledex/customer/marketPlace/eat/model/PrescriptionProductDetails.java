/*
 * Holds a product's name and image string and passes them between Android components as a
 * Parcelable. The two strings are written and read in one fixed order.
 */
package com.jalledex.customer.marketPlace.eat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PrescriptionProductDetails implements Parcelable {
    String productName;
    String productImage;
    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public PrescriptionProductDetails() {
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Name goes before image, and the Parcel constructor reads them in that order; since both
        // are strings, swapping one side would silently swap the two values.
        dest.writeString(this.productName);
        dest.writeString(this.productImage);
    }

    protected PrescriptionProductDetails(Parcel in) {
        this.productName = in.readString();
        this.productImage = in.readString();
    }

    /**
     * CREATOR is the static factory Android looks up to rebuild instances and arrays of this type
     * from a Parcel.
     */
    public static final Parcelable.Creator<PrescriptionProductDetails> CREATOR = new Parcelable.Creator<PrescriptionProductDetails>() {
        @Override
        public PrescriptionProductDetails createFromParcel(Parcel source) {
            return new PrescriptionProductDetails(source);
        }

        @Override
        public PrescriptionProductDetails[] newArray(int size) {
            return new PrescriptionProductDetails[size];
        }
    };
}
