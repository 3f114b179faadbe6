/*
 * Models one add-on option of a menu item. Gson fills the annotated fields, and addOnTypeName and
 * isSelected carry no SerializedName or Expose annotation. The class implements Parcelable, so an
 * Addon, including those two extra fields, can be put into an Android Parcel. writeToParcel and
 * the Parcel constructor must handle the same nine values in the same order, and CREATOR is how
 * Android rebuilds the object.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Addon implements Parcelable {

    @SerializedName("addon_type_id")
    @Expose
    private String addonTypeId;
    /**
     * addonId is a primitive int, so it reads as 0 when addon_id is absent, while the String
     * fields stay null.
     */
    @SerializedName("addon_id")
    @Expose
    private int addonId;
    @SerializedName("addon_name")
    @Expose
    private String addonName;
    @SerializedName("selection_count")
    @Expose
    private String selectionCount;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("isDeleted")
    @Expose
    private String isDeleted;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * A Gson set to require Expose skips these two fields, so they change only through their
     * setters. They are still written into the parcel.
     */
    private String addOnTypeName;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getAddOnTypeName() {
        return addOnTypeName;
    }

    public void setAddOnTypeName(String addOnTypeName) {
        this.addOnTypeName = addOnTypeName;
    }

    public String getAddonTypeId() {
        return addonTypeId;
    }

    public void setAddonTypeId(String addonTypeId) {
        this.addonTypeId = addonTypeId;
    }

    public int getAddonId() {
        return addonId;
    }

    public void setAddonId(int addonId) {
        this.addonId = addonId;
    }

    public String getAddonName() {
        return addonName;
    }

    public void setAddonName(String addonName) {
        this.addonName = addonName;
    }

    public String getSelectionCount() {
        return selectionCount;
    }

    public void setSelectionCount(String selectionCount) {
        this.selectionCount = selectionCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public Addon() {
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addonTypeId);
        dest.writeInt(this.addonId);
        dest.writeString(this.addonName);
        dest.writeString(this.selectionCount);
        dest.writeString(this.description);
        dest.writeString(this.isDeleted);
        dest.writeString(this.price);
        dest.writeString(this.addOnTypeName);
        // The boolean is stored as one byte, 1 or 0. The constructor turns any non-zero byte back
        // into true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }


    /**
     * Reads the fields in exactly the order writeToParcel wrote them: seven strings and an int in
     * between, then the type name and the flag byte. Adding or moving a field on only one side
     * shifts every later read and rebuilds a corrupted object.
     */
    protected Addon(Parcel in) {
        this.addonTypeId = in.readString();
        this.addonId = in.readInt();
        this.addonName = in.readString();
        this.selectionCount = in.readString();
        this.description = in.readString();
        this.isDeleted = in.readString();
        this.price = in.readString();
        this.addOnTypeName = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Android calls createFromParcel to rebuild an Addon and newArray to make typed arrays.
     * AddonType reads its nested addons list through this same CREATOR.
     */
    public static final Creator<Addon> CREATOR = new Creator<Addon>() {
        @Override
        public Addon createFromParcel(Parcel source) {
            return new Addon(source);
        }

        @Override
        public Addon[] newArray(int size) {
            return new Addon[size];
        }
    };
}
