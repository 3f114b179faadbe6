/*
 * Gson parses one menu into a name, a sub menu flag and two lists. Parcelable lets the whole tree
 * of products and sub menus be passed between Android components. The Parcel carries the fields in
 * a fixed order, and each nested list is written through its element type's own parcel methods.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One menu of a shop: its products, or, when it has sub menus, the sub menus with theirs.
 */
public class MenuList implements Parcelable {

    @SerializedName("menu_name")
    @Expose
    private String menuName;
    @SerializedName("is_sub_menu")
    @Expose
    private boolean subMenu;
    @SerializedName("products")
    @Expose
    private List<Product> products = null;
    @SerializedName("sub_menus")
    @Expose
    private List<SubMenu> subMenus = null;

    public String getMenuName() {
        return menuName;
    }

    public boolean isSubMenu() {
        return subMenu;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<SubMenu> getSubMenus() {
        return subMenus;
    }

    protected MenuList(Parcel in) {
        this.menuName = in.readString();
        // The flag travels as one byte. writeToParcel writes 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        this.subMenu = in.readByte() != 0;
        // createTypedArrayList returns null when writeTypedList was given null, so a menu parsed
        // without sub menus comes back with null, not an empty list.
        this.products = in.createTypedArrayList(Product.CREATOR);
        this.subMenus = in.createTypedArrayList(SubMenu.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.menuName);
        dest.writeByte(this.subMenu ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.products);
        dest.writeTypedList(this.subMenus);
    }

    public static final Creator<MenuList> CREATOR = new Creator<MenuList>() {
        @Override
        public MenuList createFromParcel(Parcel source) {
            return new MenuList(source);
        }

        @Override
        public MenuList[] newArray(int size) {
            return new MenuList[size];
        }
    };
}
