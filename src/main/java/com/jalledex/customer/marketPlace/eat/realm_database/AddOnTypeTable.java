/*
 * A Realm-persisted row for one add-on choice, filled from an Addon taken from the menu list.
 * setObject copies the menu values and parses two of them from text. The caller must assign the
 * primary key, tablePositionId and productId separately before the row is stored.
 */
package com.jalledex.customer.marketPlace.eat.realm_database;

import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Addon;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AddOnTypeTable extends RealmObject {

    private  long orderUniqueId;
    private  long addOnUniqueId;
    /**
     * Realm keeps primary keys unique, so inserting a second row with the same value fails unless
     * it is copied with update. setObject never sets this field, so it stays 0 unless the caller
     * assigns it.
     */
    @PrimaryKey
    private int addOnTypeUniqueId;
    private int tablePositionId;
    private int addonId;
    private int addOnTypeId;
    private int productId;
    /**
     * This holds the parsed count from the add-on's selection count text; see setObject.
     */
    private int selectionCount;
    private String addOnTypeName;
    private String addOnName;
    private String addOnPrice;


    /**
     * The getter is isSelect() and the setter is setSelect(), which is the naming that Realm and
     * bean tools derive from this field.
     */
    private boolean isSelect;

    public AddOnTypeTable() {
    }

    public int getAddonId() {
        return addonId;
    }

    public void setAddonId(int addonId) {
        this.addonId = addonId;
    }

    public int getSelectionCount() {
        return selectionCount;
    }

    public void setSelectionCount(int selectionCount) {
        this.selectionCount = selectionCount;
    }

    public String getAddOnName() {
        return addOnName;
    }

    public void setAddOnName(String addOnName) {
        this.addOnName = addOnName;
    }

    public int getAddOnTypeUniqueId() {
        return addOnTypeUniqueId;
    }

    public void setAddOnTypeUniqueId(int addOnTypeUniqueId) {
        this.addOnTypeUniqueId = addOnTypeUniqueId;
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

    /**
     * The parameter is an int that is widened into the long field, so values above
     * Integer.MAX_VALUE cannot be passed through this setter, although setObject accepts a long.
     */
    public void setOrderUniqueId(int orderUniqueId) {
        this.orderUniqueId = orderUniqueId;
    }

    public int getAddOnTypeId() {
        return addOnTypeId;
    }

    public void setAddOnTypeId(int addOnTypeId) {
        this.addOnTypeId = addOnTypeId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public long getAddOnUniqueId() {
        return addOnUniqueId;
    }

    public void setAddOnUniqueId(int addOnUniqueId) {
        this.addOnUniqueId = addOnUniqueId;
    }

    public String getAddOnTypeName() {
        return addOnTypeName;
    }

    public void setAddOnTypeName(String addOnTypeName) {
        this.addOnTypeName = addOnTypeName;
    }

    public String getAddOnPrice() {
        return addOnPrice;
    }

    public void setAddOnPrice(String addOnPrice) {
        this.addOnPrice = addOnPrice;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Copies the menu add-on into this row along with the two ids the caller gives it. It does not
     * touch addOnTypeUniqueId, tablePositionId or productId. On a managed object it must run
     * inside a Realm write transaction, as every setter here must.
     */
    public void setObject(long orderUniqueId, long addOnUniqueId, Addon addon) {
        this.orderUniqueId = orderUniqueId;
        this.addOnUniqueId = addOnUniqueId;
        // Integer.parseInt throws NumberFormatException when the add-on type id is null, empty or
        // not a whole number, for example "3a". In that case the fields after this line stay
        // unset, while the two ids were already assigned.
        this.addOnTypeId = Integer.parseInt(addon.getAddonTypeId());
        this.addOnTypeName = addon.getAddOnTypeName();
        this.addOnPrice = addon.getPrice();
        this.isSelect = addon.isSelected();
        // The selection count is parsed the same way, so "2" becomes 2, and a null or blank value
        // throws here.
        this.selectionCount = Integer.parseInt(addon.getSelectionCount());
        this.addonId=addon.getAddonId();
        this.addOnName=addon.getAddonName();
    }
}
