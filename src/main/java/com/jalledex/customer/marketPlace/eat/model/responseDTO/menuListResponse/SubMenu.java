/*
 * Gson parses a sub menu into an id, a name and its products, and Parcelable lets it be written
 * inside a MenuList's parcel. Its own fields are written and read back in the same order: id,
 * name, products.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A sub menu of a menu, with its products.
 */
public class SubMenu implements Parcelable {

    @SerializedName("menu_id")
    @Expose
    private String menuId;
    @SerializedName("menu_name")
    @Expose
    private String menuName;
    @SerializedName("products")
    @Expose
    private List<Product> products = null;

    public String getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public List<Product> getProducts() {
        return products;
    }

    protected SubMenu(Parcel in) {
        this.menuId = in.readString();
        this.menuName = in.readString();
        // Relies on Product.CREATOR to rebuild each product. A null product list passed to
        // writeTypedList reads back as null.
        this.products = in.createTypedArrayList(Product.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the constructor. Swapping these two string writes would swap id
        // and name on read, without any error.
        dest.writeString(this.menuId);
        dest.writeString(this.menuName);
        dest.writeTypedList(this.products);
    }

    public static final Creator<SubMenu> CREATOR = new Creator<SubMenu>() {
        @Override
        public SubMenu createFromParcel(Parcel source) {
            return new SubMenu(source);
        }

        @Override
        public SubMenu[] newArray(int size) {
            return new SubMenu[size];
        }
    };
}
