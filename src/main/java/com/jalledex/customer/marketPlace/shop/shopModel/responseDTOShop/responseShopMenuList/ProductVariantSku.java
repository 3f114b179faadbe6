/*
 * Holds one option id that belongs to a SKU. The id lets a SkuDetail be matched against the
 * options the user has chosen. It is Parcelable so SkuDetail can carry a list of these.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One variant option that makes up a SKU.
 */
public class ProductVariantSku implements Parcelable {

    @SerializedName("product_variant_option_id")
    @Expose
    private int productVariantOptionId;

    public ProductVariantSku() {
    }

    /**
     * The Parcel holds a single int, the same one that writeToParcel writes.
     */
    protected ProductVariantSku(Parcel in) {
        this.productVariantOptionId = in.readInt();
    }

    public int getProductVariantOptionId() {
        return productVariantOptionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.productVariantOptionId);
    }

    public static final Creator<ProductVariantSku> CREATOR = new Creator<ProductVariantSku>() {
        @Override
        public ProductVariantSku createFromParcel(Parcel source) {
            return new ProductVariantSku(source);
        }

        @Override
        public ProductVariantSku[] newArray(int size) {
            return new ProductVariantSku[size];
        }
    };
}
