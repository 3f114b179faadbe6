/*
 * Models a group of add-ons for a menu item: its ids, name, price and markers from the server,
 * plus the list of Addon objects in the group. isSelected and isRequired have no serialized names
 * and sit next to the parsed data as extra state. Being Parcelable, the whole group, nested Addons
 * included, can be put into a Parcel. writeToParcel writes the nested list through writeTypedList,
 * and the Parcel constructor rebuilds it with Addon.CREATOR, so the two must stay in step with
 * each other and with Addon's own format.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddonType implements Parcelable {

    @SerializedName("addon_type_id")
    @Expose
    private String addonTypeId;
    @SerializedName("addon_type_name")
    @Expose
    private String addonTypeName;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("isDefault")
    @Expose
    private String isDefault;
    @SerializedName("isDeleted")
    @Expose
    private String isDeleted;
    /**
     * The list starts as null. writeTypedList writes a null list as a marker that
     * createTypedArrayList reads back as null, so null survives a parcel round trip.
     */
    @SerializedName("addons")
    @Expose
    private List<Addon> addons = null;
    /**
     * selection_count parses as an int here but as a String in Addon, so the same key is typed
     * differently in the two classes. Here a missing key reads as 0.
     */
    @SerializedName("selection_count")
    @Expose
    private int selectionCount;
    /**
     * Neither flag has a serialized name. Each is written into the parcel as one byte, after
     * selectionCount.
     */
    private boolean isSelected, isRequired;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public AddonType() {
    }

    /**
     * Reads in the same order writeToParcel writes: five strings, the Addon list, the int, then
     * the two flag bytes. A change on one side must be matched on the other.
     */
    protected AddonType(Parcel in) {
        this.addonTypeId = in.readString();
        this.addonTypeName = in.readString();
        this.price = in.readString();
        this.isDefault = in.readString();
        this.isDeleted = in.readString();
        this.addons = in.createTypedArrayList(Addon.CREATOR);
        this.selectionCount = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.isRequired = in.readByte() != 0;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public String getAddonTypeId() {
        return addonTypeId;
    }

    public void setAddonTypeId(String addonTypeId) {
        this.addonTypeId = addonTypeId;
    }

    public String getAddonTypeName() {
        return addonTypeName;
    }

    public void setAddonTypeName(String addonTypeName) {
        this.addonTypeName = addonTypeName;
    }

    public String getPrice() {
        return price;
    }

    public int getSelectionCount() {
        return selectionCount;
    }

    public void setSelectionCount(int selectionCount) {
        this.selectionCount = selectionCount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public List<Addon> getAddons() {
        return addons;
    }

    public void setAddons(List<Addon> addons) {
        this.addons = addons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addonTypeId);
        dest.writeString(this.addonTypeName);
        dest.writeString(this.price);
        dest.writeString(this.isDefault);
        dest.writeString(this.isDeleted);
        // writeTypedList calls each Addon's own writeToParcel, so Addon's field order is part of
        // this parcel format too.
        dest.writeTypedList(this.addons);
        dest.writeInt(this.selectionCount);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRequired ? (byte) 1 : (byte) 0);
    }


    /**
     * Android uses this CREATOR to rebuild an AddonType from a parcel and to create typed arrays
     * of them.
     */
    public static final Creator<AddonType> CREATOR = new Creator<AddonType>() {
        @Override
        public AddonType createFromParcel(Parcel in) {
            return new AddonType(in);
        }

        @Override
        public AddonType[] newArray(int size) {
            return new AddonType[size];
        }
    };
}
