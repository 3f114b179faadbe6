/*
 * Holds one short product line that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. The Parcel constructor and writeToParcel move the six string fields
 * in the same fixed order, and CREATOR rebuilds instances from a Parcel or makes arrays of them.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product the vendor is short of, from a shortage notification.
 */
public class ProductUpdate implements Parcelable {

    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("available_quantity")
    @Expose
    private String availableQuantity;
    @SerializedName("ordered_quantity")
    @Expose
    private String orderedQuantity;
    @SerializedName("order_product_id")
    @Expose
    private String orderProductId;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("shop_id")
    @Expose
    private String shopId;

    /**
     * Gson and plain callers use this no-arg form; the Parcel form is reached through CREATOR.
     */
    public ProductUpdate() {
    }

    /**
     * Reads must follow writeToParcel's order exactly. Swapping two of these lines would put, say,
     * the available quantity into the ordered quantity field.
     */
    protected ProductUpdate(Parcel in) {
        this.productName = in.readString();
        this.availableQuantity = in.readString();
        this.orderedQuantity = in.readString();
        this.orderProductId = in.readString();
        this.productId = in.readString();
        this.shopId = in.readString();
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(String availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public String getOrderedQuantity() {
        return orderedQuantity;
    }

    public void setOrderedQuantity(String orderedQuantity) {
        this.orderedQuantity = orderedQuantity;
    }

    /**
     * These three ids have setters but no getters; they still travel through the parcel.
     */
    public void setOrderProductId(String orderProductId) {
        this.orderProductId = orderProductId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productName);
        dest.writeString(this.availableQuantity);
        dest.writeString(this.orderedQuantity);
        dest.writeString(this.orderProductId);
        dest.writeString(this.productId);
        dest.writeString(this.shopId);
    }

    /**
     * Android looks up this static field by name to unparcel ProductUpdate objects;
     * createFromParcel hands off to the protected constructor.
     */
    public static final Creator<ProductUpdate> CREATOR = new Creator<ProductUpdate>() {
        @Override
        public ProductUpdate createFromParcel(Parcel source) {
            return new ProductUpdate(source);
        }

        @Override
        public ProductUpdate[] newArray(int size) {
            return new ProductUpdate[size];
        }
    };
}
