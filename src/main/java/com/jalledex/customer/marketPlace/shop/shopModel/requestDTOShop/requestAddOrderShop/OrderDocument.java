/*
 * Carries one product document's URL and its verification flag, both as Gson JSON fields and as an
 * Android Parcelable so it can be passed between components in a Bundle or Intent.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDocument implements Parcelable {
    @SerializedName("doc_url")
    @Expose
    private String orderDocument;
    /**
     * This is a primitive int, so it defaults to 0 when never set and is always written to the
     * JSON, unlike the nullable fields of the sibling classes.
     */
    @SerializedName("isVerified")
    @Expose
    private int isVerified;

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public String getOrderDocument() {
        return orderDocument;
    }

    public void setOrderDocument(String orderDocument) {
        this.orderDocument = orderDocument;
    }

    public OrderDocument() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written URL first, then the flag. The Parcel constructor must read them in
        // this same order or the values shift.
        dest.writeString(this.orderDocument);
        dest.writeInt(this.isVerified);
    }

    protected OrderDocument(Parcel in) {
        this.orderDocument = in.readString();
        this.isVerified = in.readInt();
    }

    public static final Parcelable.Creator<OrderDocument> CREATOR = new Parcelable.Creator<OrderDocument>() {
        @Override
        public OrderDocument createFromParcel(Parcel source) {
            return new OrderDocument(source);
        }

        @Override
        public OrderDocument[] newArray(int size) {
            return new OrderDocument[size];
        }
    };
}
