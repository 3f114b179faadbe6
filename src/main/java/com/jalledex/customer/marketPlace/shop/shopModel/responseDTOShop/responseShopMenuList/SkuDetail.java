/*
 * Describes one stock keeping unit of a product as the menu response sends it. Gson fills the
 * fields, and the class is Parcelable so it can travel inside ShopProduct. Its variantSkuList
 * holds option ids, so the options chosen in a product's variants can be compared against each
 * SkuDetail to find the matching one. The Parcel constructor and writeToParcel keep the same field
 * order.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A stock keeping unit of a product: the option set it stands for, its price and stock (numeric
 * strings).
 */
public class SkuDetail implements Parcelable {

    @SerializedName("sku_id")
    @Expose
    private String skuId;
    /**
     * Because the price is a String here, callers must parse it before using it alongside
     * ShopProduct's int price.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("available_quantity")
    @Expose
    private String availableQuantity;
    /**
     * Stock arrives as Strings, so a missing key leaves null rather than a zero or false value.
     */
    @SerializedName("in_stock")
    @Expose
    private String inStock;
    /**
     * Each entry holds one option id. The entries together name the option combination that this
     * SKU stands for.
     */
    @SerializedName("variant_sku_list")
    @Expose
    private List<ProductVariantSku> variantSkuList;

    public SkuDetail() {
    }

    /**
     * The four Strings are read first and then the typed list, in the same order as writeToParcel.
     */
    protected SkuDetail(Parcel in) {
        this.skuId = in.readString();
        this.price = in.readString();
        this.availableQuantity = in.readString();
        this.inStock = in.readString();
        this.variantSkuList = in.createTypedArrayList(ProductVariantSku.CREATOR);
    }

    public String getSkuId() {
        return skuId;
    }

    public String getPrice() {
        return price;
    }

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    public String getInStock() {
        return inStock;
    }

    public List<ProductVariantSku> getVariantSkuList() {
        return variantSkuList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor.
        dest.writeString(this.skuId);
        dest.writeString(this.price);
        dest.writeString(this.availableQuantity);
        dest.writeString(this.inStock);
        dest.writeTypedList(this.variantSkuList);
    }

    public static final Creator<SkuDetail> CREATOR = new Creator<SkuDetail>() {
        @Override
        public SkuDetail createFromParcel(Parcel source) {
            return new SkuDetail(source);
        }

        @Override
        public SkuDetail[] newArray(int size) {
            return new SkuDetail[size];
        }
    };
}
