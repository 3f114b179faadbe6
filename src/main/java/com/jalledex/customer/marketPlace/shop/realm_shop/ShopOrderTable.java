/*
 * Stores one cart line in Realm. setObject copies a ShopProduct's shop, product, price, quantity,
 * stock and prescription flag into the row, along with the SKU passed in. The setters let price,
 * quantity, SKU and stock change afterwards. No method here writes orderUniqueId.
 */
package com.jalledex.customer.marketPlace.shop.realm_shop;

import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm row for one shop cart line; its chosen variant options are ProductVariantTable rows with
 * the same orderUniqueId. The restaurant fields hold the shop.
 */
public class ShopOrderTable extends RealmObject {

    /**
     * Realm keeps this value unique across rows. setObject leaves it unchanged, and there is no
     * setter for it.
     */
    @PrimaryKey
    private int orderUniqueId;
    private int productId;
    private int restaurantId;
    private String restaurantName;
    private String menuId;
    private String productName;
    private String productDescription;
    private String productImageUrl;
    /**
     * Price and quantity are stored separately. The row keeps no line total, so callers multiply
     * them themselves.
     */
    private int productPrice;
    private int orderQuantity;
    private String productSku;
    /**
     * Stock is kept as text, as the product supplies it, so it has to be parsed before it can be
     * compared with orderQuantity.
     */
    private String availableQuantity;
    private String isPrescriptionRequired;

    /**
     * Realm needs a public no-argument constructor to create rows.
     */
    public ShopOrderTable() {
    }

    /**
     * Copies the shop product into this row; skuId is the chosen SKU. Call it inside a write
     * transaction. Throws NumberFormatException when the shop id is not numeric.
     */
    public void setObject(ShopProduct product, String skuId) {
        productId = product.getProductId();
        // The shop id arrives as a String and is parsed here. A null id also throws
        // NumberFormatException, before any later field is copied.
        restaurantId = Integer.parseInt(product.getShopId());
        restaurantName = product.getShopName();
        menuId = product.getMenuId();
        productName = product.getProductName();
        productDescription = product.getProductDescriptions();
        // Only the first image is kept. With no images, or a null list, productImageUrl keeps its
        // previous value, which is null on a new row.
        if (product.getImages() != null && !product.getImages().isEmpty()) {
            productImageUrl = product.getImages().get(0).getProductImage();
        }
        productPrice = product.getPrice();
        orderQuantity = product.getOrderQuantity();
        // The SKU comes from skuId, not from product, so the caller decides which SKU this line
        // records.
        productSku = skuId;
        availableQuantity = product.getAvailableQuantity();
        isPrescriptionRequired = product.getIsDocumentRequired();
    }

    public int getOrderUniqueId() {
        return orderUniqueId;
    }

    public int getProductId() {
        return productId;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getProductSku() {
        return productSku;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(String availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public String getIsPrescriptionRequired() {
        return isPrescriptionRequired;
    }
}
