/*
 * Realm record of one ordered product, holding product, restaurant, price and quantity fields plus
 * ids that tie it to an order, a table position, a parent product and a combo. Plain getters and
 * setters expose each column, and setObject copies a menu Product into the record in one step. No
 * field carries @PrimaryKey, so keeping ids unique is up to the code that writes them.
 */
package com.jalledex.customer.marketPlace.shop.realm_shop;

import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;

import io.realm.RealmObject;

/**
 * As a RealmObject its private fields are stored as columns; on an instance managed by a Realm,
 * the setters must run inside a write transaction.
 */
public class OrderTableShop extends RealmObject {
    private String menuId;
    private int orderUniqueId;
    private int tablePositionId;
    private int orderId;
    private String productId;
    private int restaurantId;
    private String restaurantName;
    private String restaurantImage;
    private String productName;
    private String productImageUrl;
    private String productDescription;
    private String productMenuType;
    /**
     * Kept beside productPrice; setObject writes the same string into both, and the quantity is
     * held separately.
     */
    private String productUnitPrice;
    private String productPrice;
    private int orderQuantity;
    private String productNote;
    private int productCategoryId;
    private String productComboName;
    private int productParentId;
    private int tableId;
    private int productTableQuantity;
    /**
     * A long, while orderUniqueId is an int, so the two ids cannot hold the same range of values.
     */
    private long comboOrderUniqueId;


    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public int getOrderUniqueId() {
        return orderUniqueId;
    }

    public void setOrderUniqueId(int orderUniqueId) {
        this.orderUniqueId = orderUniqueId;
    }

    public int getTablePositionId() {
        return tablePositionId;
    }

    public void setTablePositionId(int tablePositionId) {
        this.tablePositionId = tablePositionId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getProductMenuType() {
        return productMenuType;
    }

    public void setProductMenuType(String productMenuType) {
        this.productMenuType = productMenuType;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getProductNote() {
        return productNote;
    }

    public void setProductNote(String productNote) {
        this.productNote = productNote;
    }

    public int getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(int productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getProductComboName() {
        return productComboName;
    }

    public void setProductComboName(String productComboName) {
        this.productComboName = productComboName;
    }

    public int getProductParentId() {
        return productParentId;
    }

    public void setProductParentId(int productParentId) {
        this.productParentId = productParentId;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getProductTableQuantity() {
        return productTableQuantity;
    }

    public void setProductTableQuantity(int productTableQuantity) {
        this.productTableQuantity = productTableQuantity;
    }

    public long getComboOrderUniqueId() {
        return comboOrderUniqueId;
    }

    public void setComboOrderUniqueId(long comboOrderUniqueId) {
        this.comboOrderUniqueId = comboOrderUniqueId;
    }

    /**
     * Fills only the product, restaurant, menu, price and quantity fields. Order, table position,
     * table, note, category, combo, parent and restaurant image fields keep their prior values, so
     * the caller sets them separately.
     */
    public void setObject(Product product) {
        productId = product.getProductId();
        // The restaurant id arrives as a String; a null or non-numeric value makes
        // Integer.parseInt throw NumberFormatException before any later field is copied.
        restaurantId = Integer.parseInt(product.getRestaurantId());
        restaurantName=product.getRestaurantName();
        menuId = product.getMenuId();
        productName = product.getProductName();
        productDescription = product.getDescription();
        // Takes only the first image, so the product must have at least one image or get(0) fails.
        productImageUrl = product.getImages().get(0).getProductImage();
        // Both price columns receive the same string here; a price of "120" becomes both
        // productPrice and productUnitPrice.
        productPrice = product.getPrice();
        productUnitPrice = product.getPrice();
        orderQuantity = product.getOrderQuantity();
    }



    public String getRestaurantName()
    {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName)
    {
        this.restaurantName=restaurantName;
    }

    public String getRestaurantImage()
    {
        return restaurantImage;
    }

    public void setRestaurantImage(String restaurantImage)
    {
        this.restaurantImage=restaurantImage;
    }

    public String getProductUnitPrice() {
        return productUnitPrice;
    }

    public void setProductUnitPrice(String productUnitPrice) {
        this.productUnitPrice = productUnitPrice;
    }
}
