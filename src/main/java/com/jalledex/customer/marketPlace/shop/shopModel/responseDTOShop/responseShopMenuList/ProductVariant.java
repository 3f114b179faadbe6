/*
 * Holds one variant of a menu product, such as a size or colour, with its list of options. Gson
 * fills the name, the selection count and the options from the menu response, and the screen sets
 * the required flag. It is Parcelable so it can travel inside a ShopProduct between screens. The
 * Parcel constructor and writeToParcel must use the same field order.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A variant of a product (as size or colour) with its options; selectionCount options must be
 * chosen. required marks an unmet choice on screen.
 */
public class ProductVariant implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("selection_count")
    @Expose
    private int selectionCount;
    @SerializedName("product_variant_options")
    @Expose
    private List<ProductVariantOption> productVariantOptions;
    /**
     * This field has no JSON key, so it only exists on the client. It survives screen changes
     * because the Parcel carries it.
     */
    private boolean required;

    public ProductVariant() {
    }

    /**
     * Fields are read in the order writeToParcel writes them: name, selection count, options, then
     * the required byte. Changing one side without the other shifts every later read.
     */
    protected ProductVariant(Parcel in) {
        this.name = in.readString();
        this.selectionCount = in.readInt();
        // If a null list was written, createTypedArrayList returns null, so callers must still
        // handle a null option list.
        this.productVariantOptions = in.createTypedArrayList(ProductVariantOption.CREATOR);
        this.required = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public int getSelectionCount() {
        return selectionCount;
    }

    public List<ProductVariantOption> getProductVariantOptions() {
        return productVariantOptions;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order matched to the Parcel constructor.
        dest.writeString(this.name);
        dest.writeInt(this.selectionCount);
        dest.writeTypedList(this.productVariantOptions);
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ProductVariant> CREATOR = new Creator<ProductVariant>() {
        @Override
        public ProductVariant createFromParcel(Parcel source) {
            return new ProductVariant(source);
        }

        @Override
        public ProductVariant[] newArray(int size) {
            return new ProductVariant[size];
        }
    };
}
