/*
 * Holds one option of a product variant as the menu response sends it, plus a selected flag that
 * the screen toggles. It is Parcelable so it can be nested in ProductVariant's option list.
 * writeToParcel and the Parcel constructor move the same five fields in the same order: id,
 * variant id, name, selection count, selected.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice of a product variant; selected is the user's choice.
 */
public class ProductVariantOption implements Parcelable {

    /**
     * This is the same kind of id that ProductVariantSku holds, so a selected option can be
     * matched to a SkuDetail.
     */
    @SerializedName("product_variant_option_id")
    @Expose
    private int productVariantOptionId;
    @SerializedName("product_variant_id")
    @Expose
    private String productVariantId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("selection_count")
    @Expose
    private int selectionCount;
    /**
     * This field is not bound to a JSON key, so a fresh Gson parse leaves it false. It keeps its
     * value across screens only through the Parcel.
     */
    private boolean selected;

    public ProductVariantOption() {
    }

    /**
     * The read order must mirror writeToParcel exactly. A mismatch reads an int where a String was
     * written and corrupts every field after it.
     */
    protected ProductVariantOption(Parcel in) {
        this.productVariantOptionId = in.readInt();
        this.productVariantId = in.readString();
        this.name = in.readString();
        this.selectionCount = in.readInt();
        // The boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        this.selected = in.readByte() != 0;
    }

    public int getProductVariantOptionId() {
        return productVariantOptionId;
    }

    public String getProductVariantId() {
        return productVariantId;
    }

    public String getName() {
        return name;
    }

    public int getSelectionCount() {
        return selectionCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.productVariantOptionId);
        dest.writeString(this.productVariantId);
        dest.writeString(this.name);
        dest.writeInt(this.selectionCount);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ProductVariantOption> CREATOR = new Creator<ProductVariantOption>() {
        @Override
        public ProductVariantOption createFromParcel(Parcel source) {
            return new ProductVariantOption(source);
        }

        @Override
        public ProductVariantOption[] newArray(int size) {
            return new ProductVariantOption[size];
        }
    };
}
