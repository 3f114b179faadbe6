/*
 * Holds one order line: title, quantity, note, restaurant, combo and add-on flags, and the Product
 * or list of Products it is built from. It travels between Android components as a Parcelable. The
 * price field is a shared scratch value rather than a stored input: getPrice and getTotalPrice
 * both reset it to 0 and rebuild it from menuDetails, and setPrice adds onto whatever value is
 * already there. Because of this, the value that setPrice produces, and the value that gets
 * parcelled, depend on which of these methods ran last.
 */
package com.jalledex.customer.marketPlace.eat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;

import java.util.ArrayList;

public class OrderItem implements Parcelable {
    private String restaurantId;
    private String restaurantName;

    /**
     * The flags default to false; of the three, only isComboItem changes how getPrice computes its
     * result.
     */
    private boolean isComboItem = false;
    private boolean haveAddon = false;
    private boolean haveModifier = false;
    private String title;
    private int quantity;
    private long comboId;
    /**
     * Written by getPrice, getTotalPrice and setPrice, and also parcelled in whatever state the
     * last of them left it.
     */
    private int price;
    /**
     * Only getTotalPrice assigns this field, so it stays 0 until that getter runs; it is a long
     * although getTotalPrice returns an int.
     */
    private long totalPrice;
    private String note;
    private Product menuDetail;
    private ArrayList<Product> menuDetails;

    public OrderItem() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; each boolean comes back from a
     * byte, and any non-zero value means true.
     */
    protected OrderItem(Parcel in) {
        isComboItem = in.readByte() != 0;
        haveAddon = in.readByte() != 0;
        haveModifier = in.readByte() != 0;
        title = in.readString();
        note = in.readString();
        price = in.readInt();
        comboId = in.readLong();
        quantity = in.readInt();
        menuDetail = in.readParcelable(Product.class.getClassLoader());
        // Yields null if a null list was written; getMenuDetails then replaces that null with an
        // empty list on first access.
        menuDetails = in.createTypedArrayList(Product.CREATOR);
        restaurantId = in.readString();
        restaurantName = in.readString();
        totalPrice = in.readLong();
    }

    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel in) {
            return new OrderItem(in);
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public boolean isComboItem() {
        return isComboItem;
    }

    public void setComboItem(boolean comboItem) {
        isComboItem = comboItem;
    }

    public boolean isHaveAddon() {
        return haveAddon;
    }

    public void setHaveAddon(boolean haveAddon) {
        this.haveAddon = haveAddon;
    }

    public boolean isHaveModifier() {
        return haveModifier;
    }

    public void setHaveModifier(boolean haveModifier) {
        this.haveModifier = haveModifier;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * For a combo item, the price field is rebuilt from each Product in menuDetails in turn; for a
     * non-combo item it stays 0, so 0 is returned as a float.
     */
    public float getPrice() {
        price = 0;
        if (isComboItem()) {
            for (Product product : getMenuDetails())
                price = Integer.parseInt(price + product.getPrice() + "");
        }
        return price;
    }

    /**
     * Resets price to 0 and adds each Product's getTotalPriceWithAddons, for combo and non-combo
     * items alike. It then copies the result into totalPrice, so products at 120 and 80 leave both
     * fields at 200.
     */
    public int getTotalPrice() {

        price = 0;
        for (Product product : getMenuDetails())
            price += product.getTotalPriceWithAddons();

        totalPrice = price;
        return price;
    }

    // Adds to the current price instead of replacing it
    public void setPrice(int price) {
        // Example: after getTotalPrice returned 200, setPrice(50) leaves the field at 250, while
        // after getPrice on a non-combo item it leaves 50.
        this.price = this.price + price;
    }

    public long getComboId() {
        return comboId;
    }

    public void setComboId(long comboId) {
        this.comboId = comboId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Product getMenuDetail() {
        return menuDetail;
    }

    public void setMenuDetail(Product menuDetail) {
        this.menuDetail = menuDetail;
    }

    /**
     * Creates and keeps an empty list on first access, so the price getters can iterate without a
     * null check, even after setMenuDetails(null).
     */
    public ArrayList<Product> getMenuDetails() {
        if (menuDetails == null)
            menuDetails = new ArrayList<>();
        return menuDetails;
    }

    public void setMenuDetails(ArrayList<Product> menuDetails) {
        this.menuDetails = menuDetails;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (isComboItem ? 1 : 0));
        parcel.writeByte((byte) (haveAddon ? 1 : 0));
        parcel.writeByte((byte) (haveModifier ? 1 : 0));
        parcel.writeString(title);
        parcel.writeString(note);
        parcel.writeInt(price);
        parcel.writeLong(comboId);
        parcel.writeInt(quantity);
        parcel.writeParcelable(menuDetail, i);
        parcel.writeTypedList(menuDetails);
        parcel.writeString(restaurantId);
        parcel.writeString(restaurantName);
        parcel.writeLong(totalPrice);
    }
}
