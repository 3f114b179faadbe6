/*
 * A Realm-persisted cart line for one menu product, keyed by orderUniqueId. setObject copies the
 * product's menu data from a menuListResponse Product. Everything tied to the order, such as ids,
 * table position, combo links, notes and category, must be set by the caller through the setters.
 * Prices are kept as strings exactly as the menu supplies them.
 */
package com.jalledex.customer.marketPlace.eat.realm_database;

import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OrderTable extends RealmObject {

    /**
     * This is a long, unlike the int primary key, and setObject leaves it at 0; only
     * setComboOrderUniqueId changes it.
     */
    private  long comboOrderUniqueId;
    private  int  productParentId;
    private  String productComboName;
    private  String productId;
    /**
     * Realm rejects a second insert with an existing key unless the row is copied with update.
     * setObject never assigns this key, so it stays 0 unless set, and two unkeyed rows would
     * clash.
     */
    @PrimaryKey
    private  int orderUniqueId;
    private  int orderId;
    private  int tableId;
    private  int tablePositionId;
    private  int restaurantId;
    private  String restaurantName;
    private  String restaurantImage;
    private  String menuId;
    private  String productName;
    private  String productImageUrl;
    private  String productDescription;
    private  String productMenuType;
    /**
     * productPrice and productUnitPrice both start from the same menu price in setObject and after
     * that change only through their own setters.
     */
    private  String productPrice;
    private  String productUnitPrice;
    private  int productTableQuantity;
    /**
     * orderQuantity comes from the menu product in setObject, while productTableQuantity is set
     * only through its own setter.
     */
    private  int orderQuantity;
    private  String productNote;

    private  int productCategoryId;


    /**
     * Realm needs a public no-argument constructor to build managed instances when it reads rows
     * back.
     */
    public OrderTable() {
    }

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
     * Fills the product-level fields from a menu product. On a managed object this must run inside
     * a Realm write transaction. Fields about the order or the table are left unchanged, so a
     * caller that reuses an instance keeps the earlier values there.
     */
    public void setObject(Product menuProduct) {
        this.productId = menuProduct.getProductId();
        // Integer.parseInt throws NumberFormatException on a null or non-numeric restaurant id.
        // productId is assigned before this line, while the fields after it stay unset.
        this.restaurantId = Integer.parseInt(menuProduct.getRestaurantId());
        this.restaurantName=menuProduct.getRestaurantName();
        this.menuId = menuProduct.getMenuId();
        this.productName = menuProduct.getProductName();
        this.productDescription = menuProduct.getDescription();
        // Only the first image is kept. When the list is null or empty, the field keeps whatever
        // value it had, which is null for a new object.
        if (menuProduct.getImages() != null && !menuProduct.getImages().isEmpty()) {
            this.productImageUrl = menuProduct.getImages().get(0).getProductImage();
        }
        // Both price fields take the same string. For example, a menu price of "120" makes
        // productPrice and productUnitPrice both "120".
        this.productPrice = menuProduct.getPrice();
        this.productUnitPrice=menuProduct.getPrice();
        // This copies the product's current order quantity as an int; productTableQuantity is not
        // derived from it.
        this.orderQuantity = menuProduct.getOrderQuantity();
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getRestaurantImage() {
        return restaurantImage;
    }

    public void setRestaurantImage(String restaurantImage) {
        this.restaurantImage = restaurantImage;
    }

    public String getProductUnitPrice() {
        return productUnitPrice;
    }

    public void setProductUnitPrice(String productUnitPrice) {
        this.productUnitPrice = productUnitPrice;
    }
}
