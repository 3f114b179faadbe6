/*
 * Describes one menu product by name and price string, with optional lists of add-on groups and
 * modifiers, and parcels the whole tree. Add-on groups go through their own Parcelable code, while
 * modifiers are written as Serializable values. The read constructor must mirror the write order:
 * name, price, groups, modifiers.
 */
package com.jalledex.customer.marketPlace.eat.subway;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProductSubway implements Parcelable {

    String productName;
    /**
     * The price is kept as text exactly as given, so "69.00" and "110" are both accepted forms and
     * no arithmetic happens here.
     */
    String Price;
    ArrayList<AddOnTypeSubway> addOnTypeArrayList = null;
    ArrayList<ModifiersSubway> modifiersArrayList = null;


    public ArrayList<AddOnTypeSubway> getAddOnTypeArrayList() {
        return addOnTypeArrayList;
    }

    public void setAddOnTypeArrayList(ArrayList<AddOnTypeSubway> addOnTypeArrayList) {
        this.addOnTypeArrayList = addOnTypeArrayList;
    }

    public ArrayList<ModifiersSubway> getModifiersArrayList() {
        return modifiersArrayList;
    }

    public void setModifiersArrayList(ArrayList<ModifiersSubway> modifiersArrayList) {
        this.modifiersArrayList = modifiersArrayList;
    }

    public ProductSubway(String productName, String price) {
        this.productName = productName;
        Price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productName);
        dest.writeString(this.Price);
        dest.writeTypedList(this.addOnTypeArrayList);
        // writeList handles ModifiersSubway as a Serializable value, since that type is not
        // Parcelable.
        dest.writeList(this.modifiersArrayList);
    }

    protected ProductSubway(Parcel in) {
        this.productName = in.readString();
        this.Price = in.readString();
        this.addOnTypeArrayList = in.createTypedArrayList(AddOnTypeSubway.CREATOR);
        // A fresh list is created before readList fills it, so after unparcelling this field is
        // never null, whatever was written for it.
        this.modifiersArrayList = new ArrayList<ModifiersSubway>();
        in.readList(this.modifiersArrayList, ModifiersSubway.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductSubway> CREATOR = new Parcelable.Creator<ProductSubway>() {
        @Override
        public ProductSubway createFromParcel(Parcel source) {return new ProductSubway(source);}

        @Override
        public ProductSubway[] newArray(int size) {return new ProductSubway[size];}
    };
}
