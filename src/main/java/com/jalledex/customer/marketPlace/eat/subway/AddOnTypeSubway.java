/*
 * Groups a named set of AddOnSubway choices, such as an extra or sauce category, and parcels the
 * group together with its nested add-ons. The setter stores the list it is given by reference, so
 * a list passed to setAddOnArrayList is shared with the caller rather than copied.
 */
package com.jalledex.customer.marketPlace.eat.subway;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AddOnTypeSubway implements Parcelable {
    ArrayList<AddOnSubway> addOnArrayList = null;
    String addOnTypeName;
    Boolean haveAddOnType;

    /**
     * The no-argument form leaves the name, the list and the flag null.
     */
    public AddOnTypeSubway() {}

    public Boolean getHaveAddOnType() {
        return haveAddOnType;
    }

    public void setHaveAddOnType(Boolean haveAddOnType) {
        this.haveAddOnType = haveAddOnType;
    }

    public ArrayList<AddOnSubway> getAddOnArrayList() {
        return addOnArrayList;
    }

    public void setAddOnArrayList(ArrayList<AddOnSubway> addOnArrayList) {
        this.addOnArrayList = addOnArrayList;
    }

    public String getAddOnTypeName() {
        return addOnTypeName;
    }

    public void setAddOnTypeName(String addOnTypeName) {
        this.addOnTypeName = addOnTypeName;
    }


    /**
     * The parameter is the group name and is stored as addOnTypeName; the list and the flag stay
     * null.
     */
    public AddOnTypeSubway(String addOnName) {
        this.addOnTypeName = addOnName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       dest.writeString(this.addOnTypeName);
       // Each element is written through AddOnSubway.writeToParcel, and createTypedArrayList in
       // the Parcel constructor reads them back with AddOnSubway.CREATOR, so the name, list and
       // flag must be read in this same order.
       dest.writeTypedList(this.addOnArrayList);
       dest.writeValue(this.haveAddOnType);
    }

    protected AddOnTypeSubway(Parcel in) {
        this.addOnTypeName = in.readString();
        this.addOnArrayList = in.createTypedArrayList(AddOnSubway.CREATOR);
        this.haveAddOnType = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddOnTypeSubway> CREATOR = new Parcelable.Creator<AddOnTypeSubway>() {
        @Override
        public AddOnTypeSubway createFromParcel(Parcel source) {return new AddOnTypeSubway(source);}

        @Override
        public AddOnTypeSubway[] newArray(int size) {return new AddOnTypeSubway[size];}
    };
}
