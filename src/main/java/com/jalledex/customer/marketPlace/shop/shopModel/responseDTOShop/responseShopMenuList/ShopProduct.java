/*
 * Describes one product of a shop menu. Gson fills its server fields, and the app adds cart fields
 * (shop, ordered quantity, cart row id, picture, layout flags) through setters. It is Parcelable
 * so the whole product can be passed between screens. The Parcel constructor and writeToParcel
 * move the fields in one fixed order, and the transient variant rows are not among them.
 * getPriceWithQuantity multiplies the int price by orderQuantity to give the line total.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalledex.customer.marketPlace.shop.realm_shop.ProductVariantTable;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop product: menu data from the server, and the cart state the app adds (shop, ordered
 * quantity, cart row id, chosen variants). The chosen variant rows stay out of JSON and the Parcel.
 */
public class ShopProduct implements Parcelable {

    @SerializedName("product_id")
    @Expose
    private int productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_descriptions")
    @Expose
    private String productDescriptions;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The price is an int here, while SkuDetail carries its price as a String. Callers that switch
     * to a SKU price must convert it.
     */
    @SerializedName("price")
    @Expose
    private int price;
    /**
     * These three values arrive as Strings, so callers must parse them before comparing or doing
     * arithmetic.
     */
    @SerializedName("available_quantity")
    @Expose
    private String availableQuantity;
    @SerializedName("isAvailable")
    @Expose
    private String isAvailable;
    @SerializedName("is_document_required")
    @Expose
    private String isDocumentRequired;
    @SerializedName("images")
    @Expose
    private ArrayList<Image> images;
    @SerializedName("product_variants")
    @Expose
    private List<ProductVariant> productVariants;
    @SerializedName("sku_details")
    @Expose
    private List<SkuDetail> skuDetails;
    @SerializedName("menu_id")
    @Expose
    private String menuId;
    @SerializedName("sku")
    @Expose
    private String sku;
    /**
     * The fields from here down have no JSON key and are filled by the app, not by the server
     * response.
     */
    private String shopId;
    private String shopName;
    /**
     * Only this int quantity feeds the price totals. The String quantity below has a setter and
     * goes through the Parcel, but it takes no part in any arithmetic here.
     */
    private int orderQuantity;
    private String quantity;
    /**
     * A long id used to find this product's cart row again.
     */
    private long menuOrderUniqueID;
    private String picture;
    /**
     * These two flags are not tied to any JSON key, so they default to false after parsing until
     * the app sets them.
     */
    private boolean subMenu;
    private boolean lastItem;
    /**
     * Gson skips transient fields, and writeToParcel leaves this one out. A product rebuilt from a
     * Parcel therefore has a null variantTables list.
     */
    private transient List<ProductVariantTable> variantTables;

    public ShopProduct() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: server fields first, then
     * the app fields, with the two booleans last as bytes. Any new field must be added at the same
     * place in both methods.
     */
    protected ShopProduct(Parcel in) {
        this.productId = in.readInt();
        this.productName = in.readString();
        this.productDescriptions = in.readString();
        this.description = in.readString();
        this.price = in.readInt();
        this.availableQuantity = in.readString();
        this.isAvailable = in.readString();
        this.isDocumentRequired = in.readString();
        // A null list written with writeTypedList comes back as null, not as an empty list.
        this.images = in.createTypedArrayList(Image.CREATOR);
        this.productVariants = in.createTypedArrayList(ProductVariant.CREATOR);
        this.skuDetails = in.createTypedArrayList(SkuDetail.CREATOR);
        this.menuId = in.readString();
        this.sku = in.readString();
        this.shopId = in.readString();
        this.shopName = in.readString();
        this.orderQuantity = in.readInt();
        this.quantity = in.readString();
        this.menuOrderUniqueID = in.readLong();
        this.picture = in.readString();
        this.subMenu = in.readByte() != 0;
        this.lastItem = in.readByte() != 0;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDescriptions() {
        return productDescriptions;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(String availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public String getIsDocumentRequired() {
        return isDocumentRequired;
    }

    public void setIsDocumentRequired(String isDocumentRequired) {
        this.isDocumentRequired = isDocumentRequired;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public List<ProductVariant> getProductVariants() {
        return productVariants;
    }

    public void setProductVariants(List<ProductVariant> productVariants) {
        this.productVariants = productVariants;
    }

    public List<SkuDetail> getSkuDetails() {
        return skuDetails;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public long getMenuOrderUniqueID() {
        return menuOrderUniqueID;
    }

    public void setMenuOrderUniqueID(long menuOrderUniqueID) {
        this.menuOrderUniqueID = menuOrderUniqueID;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public boolean isSubMenu() {
        return subMenu;
    }

    public void setSubMenu(boolean subMenu) {
        this.subMenu = subMenu;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public List<ProductVariantTable> getVariantTables() {
        return variantTables;
    }

    public void setVariantTables(List<ProductVariantTable> variantTables) {
        this.variantTables = variantTables;
    }

    /**
     * Unit price times the ordered quantity.
     */
    public int getPriceWithQuantity() {
        // For example, a price of 150 and an orderQuantity of 3 give 450. With orderQuantity left
        // at 0 the result is 0. The product is int arithmetic, so a result above Integer.MAX_VALUE
        // wraps around to a negative number.
        return price * orderQuantity;
    }

    /**
     * Same as getPriceWithQuantity.
     */
    public int getTotalPriceWithQuantity() {
        return getPriceWithQuantity();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must stay aligned with the Parcel constructor. variantTables is left
        // out, so it is lost whenever the product passes through a Parcel.
        dest.writeInt(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.productDescriptions);
        dest.writeString(this.description);
        dest.writeInt(this.price);
        dest.writeString(this.availableQuantity);
        dest.writeString(this.isAvailable);
        dest.writeString(this.isDocumentRequired);
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.productVariants);
        dest.writeTypedList(this.skuDetails);
        dest.writeString(this.menuId);
        dest.writeString(this.sku);
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
        dest.writeInt(this.orderQuantity);
        dest.writeString(this.quantity);
        dest.writeLong(this.menuOrderUniqueID);
        dest.writeString(this.picture);
        dest.writeByte(this.subMenu ? (byte) 1 : (byte) 0);
        dest.writeByte(this.lastItem ? (byte) 1 : (byte) 0);
    }

    /**
     * Android uses this creator to rebuild products and arrays of products from a Parcel.
     */
    public static final Creator<ShopProduct> CREATOR = new Creator<ShopProduct>() {
        @Override
        public ShopProduct createFromParcel(Parcel source) {
            return new ShopProduct(source);
        }

        @Override
        public ShopProduct[] newArray(int size) {
            return new ShopProduct[size];
        }
    };
}
