/*
 * Carries a cart summary (order id, cart count, cart price and total item count) as a plain bean
 * that can move between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor share one fixed field order, and CREATOR is the factory Android calls to rebuild
 * instances from a Parcel.
 */
package com.jalledex.customer.marketPlace.eat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CartItem  implements Parcelable {
    /**
     * This field is package-private while the others are private, so same-package code can reach
     * it without the setter; it is written last to the parcel.
     */
    int totalItem;

    public int getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    private String orderID;
    private int totalCart;
    private float cartPrice;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getTotalCart() {
        return totalCart;
    }

    public void setTotalCart(int totalCart) {
        this.totalCart = totalCart;
    }

    public float getCartPrice() {
        return cartPrice;
    }

    public void setCartPrice(float cartPrice) {
        this.cartPrice = cartPrice;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is orderID, totalCart, cartPrice, totalItem; a new field has to be
        // appended at the same point here and in the Parcel constructor.
        dest.writeString(this.orderID);
        dest.writeInt(this.totalCart);
        dest.writeFloat(this.cartPrice);
        dest.writeInt(this.totalItem);
    }

    public CartItem() {
    }

    /**
     * Must read orderID, totalCart, cartPrice and totalItem in exactly the order writeToParcel wrote them.
     */
    protected CartItem(Parcel in) {
        this.orderID = in.readString();
        this.totalCart = in.readInt();
        this.cartPrice = in.readFloat();
        this.totalItem = in.readInt();
    }

    public static final Parcelable.Creator<CartItem> CREATOR = new Parcelable.Creator<CartItem>() {
        @Override
        public CartItem createFromParcel(Parcel source) {
            return new CartItem( source );
        }

        @Override
        public CartItem[] newArray(int size) {
            return new CartItem[size];
        }
    };
}
