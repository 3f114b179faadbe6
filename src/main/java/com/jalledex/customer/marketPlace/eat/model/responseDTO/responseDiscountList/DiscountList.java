/*
 * Holds one discount entry read from JSON and lets it pass between Android components as a
 * Parcelable. Seven string fields map to snake_case JSON keys, while isSelected has no JSON
 * annotation and is changed through setSelected. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and CREATOR rebuilds instances from a parcel.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseDiscountList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscountList implements Parcelable {

    @SerializedName("discount_id")
    @Expose
    private String discountId;
    @SerializedName("discount_name")
    @Expose
    private String discountName;
    @SerializedName("stock")
    @Expose
    private String stock;
    @SerializedName("valid_from")
    @Expose
    private String validFrom;
    @SerializedName("valid_till")
    @Expose
    private String validTill;
    @SerializedName("discount_image")
    @Expose
    private String discountImage;
    @SerializedName("discount_type_name")
    @Expose
    private String discountTypeName;


    boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidTill() {
        return validTill;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }

    public String getDiscountImage() {
        return discountImage;
    }

    public void setDiscountImage(String discountImage) {
        this.discountImage = discountImage;
    }

    public String getDiscountTypeName() {
        return discountTypeName;
    }

    public void setDiscountTypeName(String discountTypeName) {
        this.discountTypeName = discountTypeName;
    }


    /**
     * Returns 0 because no field holds a file descriptor, only strings and a byte.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven strings and then one byte in a fixed order, and the Parcel constructor reads
     * them back by position; adding, removing or reordering a field here needs the same change
     * there, or later values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.discountId);
        dest.writeString(this.discountName);
        dest.writeString(this.stock);
        dest.writeString(this.validFrom);
        dest.writeString(this.validTill);
        dest.writeString(this.discountImage);
        dest.writeString(this.discountTypeName);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every string null and isSelected false until setters or deserialization fill them.
     */
    public DiscountList() {
    }

    protected DiscountList(Parcel in) {
        this.discountId = in.readString();
        this.discountName = in.readString();
        this.stock = in.readString();
        this.validFrom = in.readString();
        this.validTill = in.readString();
        this.discountImage = in.readString();
        this.discountTypeName = in.readString();
        // Any nonzero byte reads as true, and writeToParcel only writes 1 or 0.
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to rebuild DiscountList objects;
     * createFromParcel passes the parcel to the protected constructor, and newArray returns an
     * array of the given size with every slot null.
     */
    public static final Parcelable.Creator<DiscountList> CREATOR = new Parcelable.Creator<DiscountList>() {
        @Override
        public DiscountList createFromParcel(Parcel source) {
            return new DiscountList(source);
        }

        @Override
        public DiscountList[] newArray(int size) {
            return new DiscountList[size];
        }
    };
}
