/*
 * Realm record of one variant option chosen for an ordered product, keyed by
 * productVairantUniqueId. It holds ids linking the option to its order, variant and product, along
 * with names, price, SKU and selection state. setObject copies the option-specific fields from a
 * ProductVariantOption, while the remaining columns are set through their own setters.
 */
package com.jalledex.customer.marketPlace.shop.realm_shop;

import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariantOption;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProductVariantTable extends RealmObject {

    private int selectionCount;
    /**
     * Primary key: Realm's copyToRealm throws if an object with the same key exists, while
     * copyToRealmOrUpdate replaces it. setObject does not assign it, so the caller must assign it
     * before storing.
     */
    @PrimaryKey
    private int productVairantUniqueId;
    private int tablePositionId;
    private long orderUniqueId;
    private long productVariantId;
    private long variantUniqueId;
    private int productId;
    private long productVariantOptionId;
    private String variantOptionName;
    private int skuId;
    private String productVariantName;
    private String VariantPrice;

    /**
     * Mirrors ProductVariantOption.isSelected() when filled through setObject.
     */
    private boolean isSelect;
    private int variantOptionId;

    public int getSelectionCount() {
        return selectionCount;
    }

    public void setSelectionCount(int selectionCount) {
        this.selectionCount = selectionCount;
    }

    public int getProductVairantUniqueId() {
        return productVairantUniqueId;
    }

    public void setProductVairantUniqueId(int productVairantUniqueId) {
        this.productVairantUniqueId = productVairantUniqueId;
    }

    public int getTablePositionId() {
        return tablePositionId;
    }

    public void setTablePositionId(int tablePositionId) {
        this.tablePositionId = tablePositionId;
    }

    public long getOrderUniqueId() {
        return orderUniqueId;
    }

    public void setOrderUniqueId(long orderUniqueId) {
        this.orderUniqueId = orderUniqueId;
    }

    public long getProductVariantId() {
        return productVariantId;
    }

    public void setProductVariantId(long productVariantId) {
        this.productVariantId = productVariantId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public long getProductVariantOptionId() {
        return productVariantOptionId;
    }

    public void setProductVariantOptionId(long productVariantOptionId) {
        this.productVariantOptionId = productVariantOptionId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getProductVariantName() {
        return productVariantName;
    }

    public void setProductVariantName(String productVariantName) {
        this.productVariantName = productVariantName;
    }

    public String getVariantPrice() {
        return VariantPrice;
    }

    public void setVariantPrice(String variantPrice) {
        VariantPrice = variantPrice;
    }

    public int getVariantOptionId() {
        return variantOptionId;
    }

    public void setVariantOptionId(int variantOptionId) {
        this.variantOptionId = variantOptionId;
    }

    public String getVariantOptionName() {
        return variantOptionName;
    }

    public void setVariantOptionName(String variantOptionName) {
        this.variantOptionName = variantOptionName;
    }

    public long getVariantUniqueId() {
        return variantUniqueId;
    }

    public void setVariantUniqueId(long variantUniqueId) {
        this.variantUniqueId = variantUniqueId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Leaves the primary key, tablePositionId, productId, productVariantOptionId, skuId and
     * VariantPrice untouched, so those need their own setters.
     */
    public void setObject(long orderUniqueId,long variantUniqueId,ProductVariantOption productVariantOption,String productvariantname)
    {

        this.orderUniqueId=orderUniqueId;
        this.variantUniqueId=variantUniqueId;
        // The variant id is parsed as an int and widened to long, so it must fit int range:
        // "2147483648" throws NumberFormatException even though the field is a long, as does null.
        this.productVariantId=Integer.parseInt(productVariantOption.getProductVariantId());
        this.isSelect=productVariantOption.isSelected();
        this.selectionCount=productVariantOption.getSelectionCount();
        // Only the int variantOptionId receives the option id here; the long
        // productVariantOptionId keeps its prior value.
        this.variantOptionId=productVariantOption.getProductVariantOptionId();
        this.variantOptionName=productVariantOption.getName();

        // Taken from the argument, not from the option, so the caller supplies the variant's name.
        this.productVariantName=productvariantname;
    }
}
