/*
 * Holds one add-on choice as a name and a price string plus a nullable flag, and flattens it into
 * an Android Parcel so lists of add-ons can travel inside AddOnTypeSubway. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.jalledex.customer.marketPlace.eat.subway;

import android.os.Parcel;
import android.os.Parcelable;

public class AddOnSubway implements Parcelable {

    String addOnName;
    String addOnPrice;
    /**
     * Left null by the public constructor; only setHaveAddon or unparcelling gives it a value.
     */
    Boolean haveAddon;

    public Boolean getHaveAddon() {
        return haveAddon;
    }

    public void setHaveAddon(Boolean haveAddon) {
        this.haveAddon = haveAddon;
    }

    public AddOnSubway(String addOnName, String addOnPrice) {
        this.addOnName = addOnName;
        this.addOnPrice = addOnPrice;
    }

    public String getAddOnName() {
        return addOnName;
    }

    public void setAddOnName(String addOnName) {
        this.addOnName = addOnName;
    }

    public String getAddOnPrice() {
        return addOnPrice;
    }

    public void setAddOnPrice(String addOnPrice) {
        this.addOnPrice = addOnPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addOnName);
        dest.writeString(this.addOnPrice);
        // writeValue is used because the Boolean may be null, which a primitive write could not
        // carry; readValue in the Parcel constructor restores it, null included.
        dest.writeValue(this.haveAddon);
    }

    protected AddOnSubway(Parcel in) {
        this.addOnName = in.readString();
        this.addOnPrice = in.readString();
        this.haveAddon = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddOnSubway> CREATOR = new Parcelable.Creator<AddOnSubway>() {
        @Override
        public AddOnSubway createFromParcel(Parcel source) {return new AddOnSubway(source);}

        @Override
        public AddOnSubway[] newArray(int size) {return new AddOnSubway[size];}
    };
}
