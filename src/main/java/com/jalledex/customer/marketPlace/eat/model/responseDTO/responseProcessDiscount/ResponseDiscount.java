/*
 * A discount result read from JSON through Gson and passed between Android components as a
 * Parcelable. Gson fills the fields by the keys named in @SerializedName, and the getters and
 * setters only read and assign them. The class is rebuilt on the other side through CREATOR, which
 * calls the protected Parcel constructor. That constructor has to read the fields in the same
 * order that writeToParcel writes them.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.responseProcessDiscount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseDiscount implements Parcelable {

    @SerializedName("discount_id")
    @Expose
    private String discountId;
    @SerializedName("discount_name")
    @Expose
    private String discountName;
    @SerializedName("total_fare")
    @Expose
    private Integer totalFare;
    @SerializedName("discount_amount")
    @Expose
    private Integer discountAmount;
    @SerializedName("discount_value")
    @Expose
    private String discountValue;
    /**
     * The key is spelled in camel case, unlike the other keys, and the value is held as text
     * rather than a boolean, so callers compare strings to decide how discountValue applies.
     */
    @SerializedName("isPercentage")
    @Expose
    private String isPercentage;
    @SerializedName("final_fare")
    @Expose
    private Integer finalFare;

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

    public Integer getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Integer totalFare) {
        this.totalFare = totalFare;
    }

    public Integer getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public String getIsPercentage() {
        return isPercentage;
    }

    public void setIsPercentage(String isPercentage) {
        this.isPercentage = isPercentage;
    }

    public Integer getFinalFare() {
        return finalFare;
    }

    public void setFinalFare(Integer finalFare) {
        this.finalFare = finalFare;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order runs from discountName to discountId, which is written last. The Parcel
        // constructor reads in exactly this order, so reordering or adding a field here without
        // doing the same there puts values into the wrong fields.
        dest.writeString(this.discountName);
        // writeValue tags the value with its type and can write null, so a missing Integer arrives
        // back as null rather than 0.
        dest.writeValue(this.totalFare);
        dest.writeValue(this.discountAmount);
        dest.writeString(this.discountValue);
        dest.writeString(this.isPercentage);
        dest.writeValue(this.finalFare);
        dest.writeString(this.discountId);
    }

    public ResponseDiscount() {
    }

    protected ResponseDiscount(Parcel in) {
        this.discountName = in.readString();
        // readValue returns Object. The cast holds because the matching slot was written by
        // writeValue from an Integer or null.
        this.totalFare = (Integer) in.readValue(Integer.class.getClassLoader());
        this.discountAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.discountValue = in.readString();
        this.isPercentage = in.readString();
        this.finalFare = (Integer) in.readValue(Integer.class.getClassLoader());
        this.discountId = in.readString();
    }

    /**
     * Android looks up this static field to turn parcelled bytes back into objects; newArray only
     * makes an empty typed array.
     */
    public static final Parcelable.Creator<ResponseDiscount> CREATOR = new Parcelable.Creator<ResponseDiscount>() {
        @Override
        public ResponseDiscount createFromParcel(Parcel source) {
            return new ResponseDiscount(source);
        }

        @Override
        public ResponseDiscount[] newArray(int size) {
            return new ResponseDiscount[size];
        }
    };
}
