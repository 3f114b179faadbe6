/*
 * Keeps two local carts in the default Realm database, one for food orders and one for shop
 * orders, and handles adding lines, matching lines, counting, changing quantities and deleting.
 * Each food cart line is an OrderTable row keyed by orderUniqueId. Its chosen add-ons are
 * AddOnTypeTable rows that carry the same orderUniqueId. Shop lines are ShopOrderTable rows,
 * linked in the same way to ProductVariantTable option rows. Keys made here are the current
 * maximum plus one, starting at 1, and the matching methods return 0 to mean no match. A line is
 * usually matched first, for example with isMenuExistRealm, and then either its quantity is
 * changed or addProduct creates a new line.
 */
package com.jalledex.customer.marketPlace.eat.realm_database;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.jalledex.customer.JalledexApplication;
import com.jalledex.customer.marketPlace.eat.model.CartItem;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Addon;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.AddonType;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.shop.realm_shop.ProductVariantTable;
import com.jalledex.customer.marketPlace.shop.realm_shop.ShopOrderTable;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariant;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariantOption;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lazily created singleton wrapping one Realm instance that every method below shares.
 */
public class RealmController {

    /**
     * Shared by all three factory methods: whichever runs first creates it, and later calls return
     * it unchanged whatever argument they are given.
     */
    private static RealmController instance;
    /**
     * Opened once with Realm.getDefaultInstance() in the constructor and not closed in this class.
     * Realm instances are bound to the thread that opened them, so every method must run on that
     * thread.
     */
    private final Realm realm;

    /**
     * Public, so code can also build extra controllers, each opening its own default Realm
     * instance apart from the singleton.
     */
    public RealmController(Context context) {
        realm = Realm.getDefaultInstance();
    }

    /**
     * On the first call, creates the singleton from the activity's Application; after that the
     * activity is ignored.
     */
    public static RealmController with(Activity activity) {

        if (instance == null) {
            instance = new RealmController(activity.getApplication());
        }
        return instance;
    }

    /**
     * Same lazy singleton, built from the given Application on the first call only.
     */
    public static RealmController with(Application application) {

        if (instance == null) {
            instance = new RealmController(application);
        }
        return instance;
    }

    /**
     * Same lazy singleton, built from the object JalledexApplication.getInstance() returns, for
     * code that has no context at hand.
     */
    public static RealmController getInstance() {

        if (instance == null) {
            instance = new RealmController(JalledexApplication.getInstance());
        }
        return instance;
    }

    public Realm getRealm() {

        return realm;
    }

    /**
     * Reads the restaurant id of the first food order row, or returns 0 when the food table is
     * empty; the query runs inside a write transaction that changes nothing.
     */
    public int getRestaurentId() {

        realm.beginTransaction();
        OrderTable order = realm.where(OrderTable.class).findFirst();
        realm.commitTransaction();

        if (order != null) {
            return order.getRestaurantId();
        } else {
            return 0;
        }
    }

    //first time entering data in table
    public int addProduct(Product menuItem) {
        int uniqueno;
        realm.beginTransaction();
        // max() gives null on an empty table, so the first key is 1; otherwise the key is the
        // largest stored key plus one, e.g. stored keys 1, 2 and 5 give 6, and gaps below the
        // maximum are never filled.
        Number currentIdNum = realm.where(OrderTable.class).max("orderUniqueId");

        if (currentIdNum == null) {
            uniqueno = 1;
        } else {
            uniqueno = currentIdNum.intValue() + 1;

        }

        // createObject takes the primary key value directly; setObject then fills the rest of the
        // row from the product inside the same transaction.
        OrderTable realmMenuItem = realm.createObject(OrderTable.class, uniqueno);
        realmMenuItem.setObject(menuItem);
        realm.commitTransaction();

        // The new key is written back onto the product before addOnIntoTable runs, because that
        // method links each add-on row to the order through product.getMenuOrderUniqueID().
        menuItem.setMenuOrderUniqueID(uniqueno);
        Log.e("RealmController", menuItem.getMenuOrderUniqueID() + "===");

        // Runs only after the commit above, since addOnIntoTable opens its own transaction per
        // add-on and Realm does not allow nested write transactions.
        addOnIntoTable(menuItem);

        return uniqueno;
    }

    /**
     * Writes one AddOnTypeTable row for each selected add-on, linked to the product's order key;
     * unselected add-ons are skipped. Before writing, each selected add-on is given its type id,
     * type name and the type's selection count, so the caller's Product objects are changed too.
     * getAddonTypes() and every getAddons() must be non-null here.
     */
    public void addOnIntoTable(Product product) {
        for (int k = 0; k < product.getAddonTypes().size(); k++) {

            AddonType addonType = product.getAddonTypes().get(k);
            for (int l = 0; l < addonType.getAddons().size(); l++) {
                Addon addOn = addonType.getAddons().get(l);
                if (addOn.isSelected()) {

                    addOn.setAddonTypeId(addonType.getAddonTypeId());
                    addOn.setSelectionCount(String.valueOf(addonType.getSelectionCount()));
                    addOn.setAddOnTypeName(addonType.getAddonTypeName());

                    long addOnTypeUniqueId;
                    realm.beginTransaction();
                    // Same max-plus-one key scheme as addProduct, recomputed inside each add-on's
                    // own transaction so that every new row sees the one committed before it.
                    Number currentIdNum = realm.where(AddOnTypeTable.class).max("addOnTypeUniqueId");

                    if (currentIdNum == null) {
                        addOnTypeUniqueId = 1;
                    } else {
                        addOnTypeUniqueId = currentIdNum.intValue() + 1;
                    }
                    AddOnTypeTable realmMenuItem = realm.createObject(AddOnTypeTable.class, addOnTypeUniqueId);
                    realmMenuItem.setObject(product.getMenuOrderUniqueID(), addOnTypeUniqueId, addOn);
                    realm.commitTransaction();

                }
            }
        }
    }

    /**
     * Totals the quantities of every food row with this product id, whatever add-ons each row
     * carries; e.g. one row of 2 plain and one row of 3 with an extra add-on give 5. Returns 0
     * when the product is not in the cart.
     */
    public int getMenuItemTotalCountInDB(Product product) {
        Log.d("realm", "inside getMenuItemTotalCountInDB");
        int totalCount = 0;

        String menuId = product.getProductId();
        // productId is matched as a String here, while the shop version matches an int.
        RealmResults<OrderTable> results = realm.where(OrderTable.class).equalTo("productId", menuId).findAll();

        for (OrderTable orederItem : results) {

            totalCount += orederItem.getOrderQuantity();

        }
        return totalCount;
    }

    ///if same product quantity update

    public void incrementOrderQuantityWithAddons(long uniqueOrderID, Product menuItem) {

        // Adds the product's own order quantity to the stored one, e.g. stored 2 plus a product
        // quantity of 3 gives 5.
        String menuIdValue = menuItem.getProductId();
        int orderQuantity = menuItem.getOrderQuantity();
        Log.e("incrementOderQuantity", "inside incrementOrderQuantity, order unq ID =" + uniqueOrderID + ", menu id =" + menuIdValue);

        // Read outside the transaction, since only the write needs one; if no row has this key, p
        // is null and the arithmetic below throws.
        OrderTable p = realm.where(OrderTable.class).equalTo("orderUniqueId", uniqueOrderID).findFirst();


        int count = p.getOrderQuantity() + orderQuantity;

        realm.beginTransaction();
        p.setOrderQuantity(count);
        realm.copyToRealmOrUpdate(p);
        realm.commitTransaction();

    }

    /**
     * Adds exactly 1 to the stored quantity whatever the product's own quantity is; the product
     * only feeds the log line.
     */
    public void incrementOrderQuantity(long uniqueOrderID, Product menuItem) {

        String menuIdValue = menuItem.getProductId();
        int orderQuantity = 1;
        Log.e("incrementOderQuantity", "inside incrementOrderQuantity, order unq ID =" + uniqueOrderID + ", menu id =" + menuIdValue);

        OrderTable p = realm.where(OrderTable.class).equalTo("orderUniqueId", uniqueOrderID).findFirst();


        int count = p.getOrderQuantity() + orderQuantity;

        realm.beginTransaction();
        p.setOrderQuantity(count);
        realm.copyToRealmOrUpdate(p);
        realm.commitTransaction();

    }

    /**
     * Replaces the stored quantity with the product's quantity instead of adding to it, e.g.
     * stored 4 and a product quantity of 2 leave 2.
     */
    public void editOrderQuantityOfOldProduct(long uniqueOrderID, Product menuItem) {

        String menuIdValue = menuItem.getProductId();
        Log.e("incrementOderQuantity", "inside incrementOrderQuantity, order unq ID =" + uniqueOrderID + ", menu id =" + menuIdValue);

        OrderTable p = realm.where(OrderTable.class).equalTo("orderUniqueId", uniqueOrderID).findFirst();

        int count = menuItem.getOrderQuantity();

        realm.beginTransaction();
        p.setOrderQuantity(count);
        realm.copyToRealmOrUpdate(p);
        realm.commitTransaction();

    }

    /**
     * Adds the product's quantity to the stored one, the same arithmetic as
     * incrementOrderQuantityWithAddons.
     */
    public void editOrderQuantity(long uniqueOrderID, Product menuItem) {

        String menuIdValue = menuItem.getProductId();
        int orderQuantity = menuItem.getOrderQuantity();
        Log.e("incrementOderQuantity", "inside incrementOrderQuantity, order unq ID =" + uniqueOrderID + ", menu id =" + menuIdValue);

        OrderTable p = realm.where(OrderTable.class).equalTo("orderUniqueId", uniqueOrderID).findFirst();

        int count = p.getOrderQuantity() + orderQuantity;

        realm.beginTransaction();
        p.setOrderQuantity(count);
        realm.copyToRealmOrUpdate(p);
        realm.commitTransaction();

    }

    /**
     * Stores qty as given with no range check, so 0 or a negative value is written unchanged;
     * throws when the key is not stored.
     */
    public void setOrderQuantity(long uniqueOrderID, int qty) {

        OrderTable p = realm.where(OrderTable.class).equalTo("orderUniqueId", uniqueOrderID).findFirst();

        realm.beginTransaction();
        p.setOrderQuantity(qty);
        realm.copyToRealmOrUpdate(p);
        realm.commitTransaction();

    }

    /**
     * Returns the key of the first food row with the same product id whose stored add-on ids match
     * the product's selected add-on ids, or 0 if none does. The match needs equal counts and every
     * selected id present in the stored list, so order does not matter: a selection of 5 and 7
     * matches stored 7 and 5. A product with no selected add-ons matches a row that has no add-on
     * rows.
     */
    public long isMenuExistRealm(Product menuItem) {  //check for same product with diff add on

        List<Integer> addOnIdTemp = new ArrayList<>();
        ArrayList<Integer> addOnIdNewOrderTable = new ArrayList<>();
        String menuId = menuItem.getProductId();

        for (int i = 0; i < menuItem.getAddonTypes().size(); i++) {
            AddonType addOnType = menuItem.getAddonTypes().get(i);
            for (int j = 0; j < addOnType.getAddons().size(); j++) {
                Addon addOn = addOnType.getAddons().get(j);
                if (addOn.isSelected()) {
                    addOnIdTemp.add(addOn.getAddonId());
                }
            }
        }
        // Only rows with this product id are compared, so identical add-on sets on another product
        // never match.
        RealmResults<OrderTable> results = realm.where(OrderTable.class).equalTo("productId", menuId).findAll();
        for (OrderTable orderTable : results) {
            // The reused list is cleared so that each order row is compared only with its own
            // add-on ids.
            addOnIdNewOrderTable.clear();


            RealmResults<AddOnTypeTable> results1 = realm.where(AddOnTypeTable.class).equalTo("orderUniqueId", orderTable.getOrderUniqueId()).findAll();
            for (AddOnTypeTable addOnTypeTable : results1) {
                addOnIdNewOrderTable.add(addOnTypeTable.getAddonId());
            }

            // With size plus containsAll, a repeated id counts toward size but not toward
            // presence: stored 5 and 7 against a selection of 5 and 5 still match.
            if (addOnIdNewOrderTable.size() == addOnIdTemp.size() && addOnIdNewOrderTable.containsAll(addOnIdTemp)) {
                return orderTable.getOrderUniqueId();
            }
        }
        // 0 stands for no match, since keys made by addProduct start at 1.
        return 0;
    }


    /**
     * Takes one unit off the first food row with this product id, whatever its add-ons. The row
     * stays even at 0; removing it is done by the delete methods. Throws if no row has this
     * product id.
     */
    public void decrementOrderQuantity(Product menuItem) {

        Long uniqOrderIdNew = getOrderUniqueIdOfProduct(menuItem);

        ContentValues values = new ContentValues();
        OrderTable p = realm.where(OrderTable.class).equalTo("orderUniqueId", uniqOrderIdNew).findFirst();

        int newQuantity = p.getOrderQuantity() - 1;
        realm.beginTransaction();
        p.setOrderQuantity(newQuantity);
        realm.copyToRealmOrUpdate(p);
        realm.commitTransaction();
    }

    /**
     * Key of the first row with this product id; when several rows share it, which one comes first
     * depends on Realm's result order. p is null and this throws when the product is not in the
     * cart.
     */
    public long getOrderUniqueIdOfProduct(Product menuItem) {

        String menuId = menuItem.getProductId();
        OrderTable p = realm.where(OrderTable.class).equalTo("productId", menuId).findFirst();


        return p.getOrderUniqueId();
    }


    //////////////Cart pages Methode
    public CartItem getCartDetailRealm() {
        // Counts units, not lines: each row's quantity is added to the cart item's total, so rows
        // of 2 and 3 add 5.
        CartItem cartItem = new CartItem();

        realm.beginTransaction();
        RealmResults<OrderTable> results = realm.where(OrderTable.class).findAll();
        if (results != null) {

            for (OrderTable orderT : results) {
                int qty = orderT.getOrderQuantity();
                cartItem.setTotalCart(cartItem.getTotalCart() + qty);

            }
        }

        realm.commitTransaction();

        return cartItem;
    }

    /**
     * Rebuilds a Product for every food row, sorted by restaurant id so lines from one restaurant
     * sit together. Each Product carries its order key, its quantity, the stored product fields
     * and detached copies of its add-on rows.
     */
    public ArrayList<Product> getOrderListRealm() {

        ArrayList<Product> allOrderItem = new ArrayList<>();

        // sort() returns new results ordered by restaurantId without changing the stored rows.
        RealmResults<OrderTable> results = realm.where(OrderTable.class).findAll().sort("restaurantId");

        for (OrderTable o : results) {
            if (o == null)
                continue;
            Product menuItem = new Product();
            // This key is what later quantity and delete calls use to find this exact row.
            menuItem.setMenuOrderUniqueID(o.getOrderUniqueId());
            menuItem.setOrderQuantity(o.getOrderQuantity());
            menuItem.setMenuId(o.getMenuId());

            menuItem.setProductId(o.getProductId());
            menuItem.setRestaurantId(String.valueOf(o.getRestaurantId()));
            menuItem.setRestaurantName(o.getRestaurantName());
            menuItem.setProductName(o.getProductName());
            menuItem.setProductId(o.getProductId());
            menuItem.setPrice(o.getProductPrice());
            menuItem.setDescription(o.getProductDescription());
            menuItem.setPicture(o.getProductImageUrl());

            menuItem.setAddOnTypeTables(getAddONTypesFromDB(menuItem.getMenuOrderUniqueID()));
            allOrderItem.add(menuItem);
        }
        return allOrderItem;
    }

    /**
     * copyFromRealm returns unmanaged copies, so the list can be read outside a transaction or
     * after the rows change, and edits to it do not reach the database.
     */
    private List<AddOnTypeTable> getAddONTypesFromDB(long menuOrderUniqueID) {

        List<AddOnTypeTable> addOnTypeList = new ArrayList<>();

        RealmResults<AddOnTypeTable> results = realm.where(AddOnTypeTable.class).equalTo("orderUniqueId", menuOrderUniqueID).findAll();
        List<AddOnTypeTable> list = realm.copyFromRealm(results);

        return list;

    }

    /**
     * Takes one unit off the row that isProductExistInOrderTable returns for the product's own
     * order key. If the stored add-ons no longer match, the key is 0, no row is found and p is
     * null. p is managed, so setting it inside the transaction is enough to save the change.
     */
    public void realmDecrementQuantity(Product menuItef) {
        long uniqOrderIdNew = isProductExistInOrderTable(menuItef);
        OrderTable p = realm.where(OrderTable.class).equalTo("orderUniqueId", uniqOrderIdNew).findFirst();
        realm.beginTransaction();
        int count = p.getOrderQuantity() - 1;
        p.setOrderQuantity(count);
        realm.commitTransaction();

    }

    /**
     * Deletes the product's order row, found by its order key, together with its add-on rows in
     * one transaction. The add-on query reads p's key before p is deleted, because a deleted Realm
     * object can no longer be read.
     */
    public void deleteOrderProduct(Product menuItem) {
        Log.d("delete item", "inside deleteMenuItem");

        OrderTable p = realm.where(OrderTable.class).equalTo("orderUniqueId", menuItem.getMenuOrderUniqueID()).findFirst();

        realm.beginTransaction();

        RealmResults<AddOnTypeTable> results = realm.where(AddOnTypeTable.class).equalTo("orderUniqueId", p.getOrderUniqueId()).findAll();
        results.deleteAllFromRealm();
        p.deleteFromRealm();
        realm.commitTransaction();

    }

    /**
     * Checks only the row with the product's own order key, which is a primary key, so at most one
     * row is compared. It returns that key if the add-on type ids in the product's
     * getAddOnTypeTables() equal the row's stored add-on type ids by count and containment, else
     * 0. The product needs a non-null add-on list, as built by getOrderListRealm.
     */
    public long isProductExistInOrderTable(Product menuItem) {
        ArrayList<Integer> addOnidTemp = new ArrayList<>();
        ArrayList<Integer> addOnIdNewOrderTable = new ArrayList<>();

        List<AddOnTypeTable> addOnTypeList = menuItem.getAddOnTypeTables();

        for (AddOnTypeTable ao : addOnTypeList) {
            addOnidTemp.add(ao.getAddOnTypeId());
        }
        RealmResults<OrderTable> results = realm.where(OrderTable.class).equalTo("orderUniqueId", menuItem.getMenuOrderUniqueID()).findAll();
        for (OrderTable orderTable : results) {
            addOnIdNewOrderTable.clear();


            RealmResults<AddOnTypeTable> results1 = realm.where(AddOnTypeTable.class).equalTo("orderUniqueId", orderTable.getOrderUniqueId()).findAll();
            for (AddOnTypeTable addOnTypeTable : results1) {
                addOnIdNewOrderTable.add(addOnTypeTable.getAddOnTypeId());
            }

            if (addOnIdNewOrderTable.size() == addOnidTemp.size() && addOnIdNewOrderTable.containsAll(addOnidTemp)) {
                return orderTable.getOrderUniqueId();
            }
        }
        return 0;
    }

    /**
     * True when two or more food rows share this product id, meaning the product sits in the cart
     * as more than one line.
     */
    public boolean haveMultipleCombination(Product menuItem) {

        RealmResults<OrderTable> results = realm.where(OrderTable.class).equalTo("productId", menuItem.getProductId()).findAll();

        if (results.size() > 1) {
            return true;
        }
        return false;
    }

    /**
     * Removes only the first row with this product id, plus its add-on rows, even when
     * haveMultipleCombination would return true. The add-on results are queried before p is
     * deleted because p's key cannot be read afterwards; the query keeps the key it was built
     * with, so deleting the results second still works.
     */
    public void deletProductItem(Product menuItem) {
        Log.d("delete item", "inside deleteMenuItem");
        realm.beginTransaction();
        OrderTable p = realm.where(OrderTable.class).equalTo("productId", menuItem.getProductId()).findFirst();
        RealmResults<AddOnTypeTable> results = realm.where(AddOnTypeTable.class).equalTo("orderUniqueId", p.getOrderUniqueId()).findAll();
        p.deleteFromRealm();
        results.deleteAllFromRealm();

        realm.commitTransaction();

    }

    /**
     * Same as deletProductItem, but the row is found by its order key, so exactly that line goes;
     * a key that is not stored makes p null and the call throws.
     */
    public void deleteAddonsAndProduct(long orderUniqueId) {
        Log.d("delete item", "inside deleteMenuItem");
        realm.beginTransaction();
        OrderTable p = realm.where(OrderTable.class).equalTo("orderUniqueId", orderUniqueId).findFirst();
        RealmResults<AddOnTypeTable> results = realm.where(AddOnTypeTable.class).equalTo("orderUniqueId", p.getOrderUniqueId()).findAll();
        p.deleteFromRealm();
        results.deleteAllFromRealm();

        realm.commitTransaction();


    }

    /**
     * Cart Clear methode
     */
    public void clearCart() {
        // Empties both food tables in one transaction; the shop tables are left alone.
        Log.d("delete item", "inside deleteMenuItem");
        realm.beginTransaction();
        RealmResults<OrderTable> p = realm.where(OrderTable.class).findAll();
        RealmResults<AddOnTypeTable> r = realm.where(AddOnTypeTable.class).findAll();

        p.deleteAllFromRealm();
        r.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Replaces all add-on rows of one food row with the currently selected add-ons in a single
     * transaction. The old rows are deleted first, then each selected add-on is tagged as in
     * addOnIntoTable and written.
     */
    public void updateAddOnInTable(long uniqueOrderID, List<AddonType> addonTypes) {

        realm.beginTransaction();
        RealmResults<AddOnTypeTable> results = realm.where(AddOnTypeTable.class).equalTo("orderUniqueId", uniqueOrderID).findAll();
        results.deleteAllFromRealm();

        for (int i = 0; i < addonTypes.size(); i++) {

            AddonType addonType = addonTypes.get(i);
            for (int j = 0; j < addonType.getAddons().size(); j++) {
                Addon addOn = addonType.getAddons().get(j);
                if (addOn.isSelected()) {

                    addOn.setAddonTypeId(addonType.getAddonTypeId());
                    addOn.setSelectionCount(String.valueOf(addonType.getSelectionCount()));
                    addOn.setAddOnTypeName(addonType.getAddonTypeName());

                    long id;
                    // The max is taken inside the open transaction, so it sees the rows deleted
                    // and created earlier in it. Freed keys at the top can be reused: if this
                    // order held the highest keys 4 and 5, the first new row gets 4 again.
                    Number currentIdNum = realm.where(AddOnTypeTable.class).max("addOnTypeUniqueId");

                    if (currentIdNum == null) {
                        id = 1;
                    } else {
                        id = currentIdNum.intValue() + 1;
                    }
                    AddOnTypeTable realmMenuItem = realm.createObject(AddOnTypeTable.class, id);
                    realmMenuItem.setObject(uniqueOrderID, id, addOn);

                }
            }
        }
        realm.commitTransaction();
    }


    ////Shop
    public int getShopId() {

        // Shop counterpart of getRestaurentId: restaurant id of the first shop row, or 0 when the
        // shop table is empty.
        realm.beginTransaction();
        ShopOrderTable order = realm.where(ShopOrderTable.class).findFirst();
        realm.commitTransaction();
        if (order != null) {
            return order.getRestaurantId();
        } else {
            return 0;
        }
    }

    /**
     * Same id scheme as addProduct. skuId is stored on the order row.
     */
    public int addShopProduct(ShopProduct menuItem, String skuId) {
        int uniqueno;
        realm.beginTransaction();
        // Same max-plus-one scheme as addProduct, over ShopOrderTable keys only, so food and shop
        // keys count up independently.
        Number currentIdNum = realm.where(ShopOrderTable.class).max("orderUniqueId");

        if (currentIdNum == null) {
            uniqueno = 1;
        } else {
            uniqueno = currentIdNum.intValue() + 1;

        }

        ShopOrderTable realmMenuItem = realm.createObject(ShopOrderTable.class, uniqueno);
        realmMenuItem.setObject(menuItem, skuId);
        realm.commitTransaction();

        // Written back before addProductVariantIntoTable runs, because that method links each
        // option row through this key.
        menuItem.setMenuOrderUniqueID(uniqueno);
        Log.e("RealmController", menuItem.getMenuOrderUniqueID() + "===");

        // Called after the commit because each option row opens its own transaction.
        addProductVariantIntoTable(menuItem);

        return uniqueno;
    }

    /**
     * Writes one ProductVariantTable row for each selected option, storing the option, its
     * variant's name and the order key; a product with null variants writes nothing. Each row gets
     * its own max-plus-one key in its own transaction.
     */
    public void addProductVariantIntoTable(ShopProduct product) {
        if (product.getProductVariants() == null)
            return;
        for (int k = 0; k < product.getProductVariants().size(); k++) {

            ProductVariant variant = product.getProductVariants().get(k);
            for (int l = 0; l < variant.getProductVariantOptions().size(); l++) {
                ProductVariantOption option = variant.getProductVariantOptions().get(l);

                String parentVariantName = variant.getName();

                if (option.isSelected()) {


                    long productVairantUniqueId;
                    realm.beginTransaction();
                    Number currentIdNum = realm.where(ProductVariantTable.class).max("productVairantUniqueId");

                    if (currentIdNum == null) {
                        productVairantUniqueId = 1;
                    } else {
                        productVairantUniqueId = currentIdNum.intValue() + 1;
                    }
                    ProductVariantTable variantTable = realm.createObject(ProductVariantTable.class, productVairantUniqueId);
                    variantTable.setObject(product.getMenuOrderUniqueID(), productVairantUniqueId, option, parentVariantName);
                    realm.commitTransaction();

                }
            }
        }
    }

    /**
     * Sums the quantities of all shop rows for this product id across every option selection; 0
     * when the product is absent.
     */
    public int getShopMenuItemTotalCountInDB(ShopProduct product) {
        Log.d("realm", "inside getMenuItemTotalCountInDB");
        int totalCount = 0;

        int menuId = product.getProductId();
        RealmResults<ShopOrderTable> results = realm.where(ShopOrderTable.class).equalTo("productId", menuId).findAll();

        for (ShopOrderTable orederItem : results) {

            totalCount += orederItem.getOrderQuantity();

        }
        return totalCount;
    }

    /**
     * Overwrites the stored quantity and price with the product's values; the body is the same as
     * editShopOrderQuantity.
     */
    public void editShopOrderQuantityOldProduct(long uniqueOrderID, ShopProduct menuItem) {

        long menuIdValue = menuItem.getProductId();
        Log.e("incrementOderQuantity", "inside incrementOrderQuantity, order unq ID =" + uniqueOrderID + ", menu id =" + menuIdValue);

        ShopOrderTable p = realm.where(ShopOrderTable.class).equalTo("orderUniqueId", uniqueOrderID).findFirst();

        int count = menuItem.getOrderQuantity();

        realm.beginTransaction();
        p.setOrderQuantity(count);
        p.setProductPrice(menuItem.getPrice());
        realm.copyToRealmOrUpdate(p);
        realm.commitTransaction();

    }

    /**
     * Overwrites quantity and price from the product, e.g. stored 4 at one price and a product of
     * 2 at another leave 2 at the new price; throws when the key is not stored.
     */
    public void editShopOrderQuantity(long uniqueOrderID, ShopProduct menuItem) {

        long menuIdValue = menuItem.getProductId();
        Log.e("incrementOderQuantity", "inside incrementOrderQuantity, order unq ID =" + uniqueOrderID + ", menu id =" + menuIdValue);

        ShopOrderTable p = realm.where(ShopOrderTable.class).equalTo("orderUniqueId", uniqueOrderID).findFirst();

        int count = menuItem.getOrderQuantity();

        realm.beginTransaction();
        p.setOrderQuantity(count);
        p.setProductPrice(menuItem.getPrice());
        realm.copyToRealmOrUpdate(p);
        realm.commitTransaction();

    }
    ///if same product quantity update

    public void incrementShopOrderQuantity(long uniqueOrderID, ShopProduct menuItem) {

        // Adds exactly 1 to the stored quantity; the product only feeds the log line.
        long menuIdValue = menuItem.getProductId();
        int orderQuantity = 1;
        Log.e("incrementOderQuantity", "inside incrementOrderQuantity, order unq ID =" + uniqueOrderID + ", menu id =" + menuIdValue);

        ShopOrderTable p = realm.where(ShopOrderTable.class).equalTo("orderUniqueId", uniqueOrderID).findFirst();


        int count = p.getOrderQuantity() + orderQuantity;

        realm.beginTransaction();
        p.setOrderQuantity(count);
        realm.copyToRealmOrUpdate(p);
        realm.commitTransaction();

    }

    /**
     * Sets the stored quantity to the product's quantity rather than adding to it, e.g. stored 2
     * and a product quantity of 5 leave 5; the price is not touched.
     */
    public void incrementShopOrderQuantityWithVariant(long uniqueOrderID, ShopProduct menuItem) {

        long menuIdValue = menuItem.getProductId();
        int orderQuantity = menuItem.getOrderQuantity();
        Log.e("incrementOderQuantity", "inside incrementOrderQuantity, order unq ID =" + uniqueOrderID + ", menu id =" + menuIdValue);

        ShopOrderTable p = realm.where(ShopOrderTable.class).equalTo("orderUniqueId", uniqueOrderID).findFirst();


        int count = orderQuantity;

        realm.beginTransaction();
        p.setOrderQuantity(count);
        realm.copyToRealmOrUpdate(p);
        realm.commitTransaction();

    }

    /**
     * Stores qty on the shop row unchanged, with no bounds applied; throws when the key is not
     * stored.
     */
    public void setShopOrderQuantity(long uniqueOrderID, int qty) {

        ShopOrderTable p = realm.where(ShopOrderTable.class).equalTo("orderUniqueId", uniqueOrderID).findFirst();

        realm.beginTransaction();
        p.setOrderQuantity(qty);
        realm.copyToRealmOrUpdate(p);
        realm.commitTransaction();

    }

    /**
     * Shop counterpart of isMenuExistRealm: compares the selected option ids with each stored
     * row's option ids for this product. Null variants count as an empty selection, which matches
     * a row with no option rows. Returns 0 when nothing matches.
     */
    public long isShopMenuExistRealm(ShopProduct menuItem) {  //check for same product with diff variant options

        List<Integer> addOnIdTemp = new ArrayList<>();
        ArrayList<Integer> addOnIdNewOrderTable = new ArrayList<>();
        int menuId = menuItem.getProductId();

        if (menuItem.getProductVariants() != null) {
            for (int i = 0; i < menuItem.getProductVariants().size(); i++) {
                ProductVariant variant = menuItem.getProductVariants().get(i);
                for (int j = 0; j < variant.getProductVariantOptions().size(); j++) {
                    ProductVariantOption option = variant.getProductVariantOptions().get(j);
                    if (option.isSelected()) {
                        addOnIdTemp.add(option.getProductVariantOptionId());
                    }
                }
            }
        }

        RealmResults<ShopOrderTable> results = realm.where(ShopOrderTable.class).equalTo("productId", menuId).findAll();
        for (ShopOrderTable orderTable : results) {
            // Cleared per row so that each shop row is compared only with its own option ids.
            addOnIdNewOrderTable.clear();


            RealmResults<ProductVariantTable> results1 = realm.where(ProductVariantTable.class).equalTo("orderUniqueId", orderTable.getOrderUniqueId()).findAll();
            for (ProductVariantTable productVariantTable : results1) {
                addOnIdNewOrderTable.add(productVariantTable.getVariantOptionId());
            }

            // Same size-plus-containsAll rule as the food version, so the order of options does
            // not matter.
            if (addOnIdNewOrderTable.size() == addOnIdTemp.size() && addOnIdNewOrderTable.containsAll(addOnIdTemp)) {
                return orderTable.getOrderUniqueId();
            }
        }
        return 0;
    }

    /**
     * Removes one unit from the first shop row with this product id. The row is kept at 0, and a
     * product that is not stored throws.
     */
    public void decrementShopOrderQuantity(ShopProduct menuItem) {

        Long uniqOrderIdNew = getShopOrderUniqueIdOfProduct(menuItem);

        ContentValues values = new ContentValues();
        ShopOrderTable p = realm.where(ShopOrderTable.class).equalTo("orderUniqueId", uniqOrderIdNew).findFirst();

        int newQuantity = p.getOrderQuantity() - 1;
        realm.beginTransaction();
        p.setOrderQuantity(newQuantity);
        realm.copyToRealmOrUpdate(p);
        realm.commitTransaction();

    }

    /**
     * Key of the first shop row with this product id; throws when none exists.
     */
    public long getShopOrderUniqueIdOfProduct(ShopProduct menuItem) {

        int menuId = menuItem.getProductId();
        ShopOrderTable p = realm.where(ShopOrderTable.class).equalTo("productId", menuId).findFirst();


        return p.getOrderUniqueId();
    }


    //////////////Cart pages Methode
    public CartItem getShopCartDetailRealm() {
        // Adds every shop row's quantity to the cart item's total, so it counts units rather than
        // lines.
        CartItem cartItem = new CartItem();

        realm.beginTransaction();
        RealmResults<ShopOrderTable> results = realm.where(ShopOrderTable.class).findAll();
        if (results != null) {

            for (ShopOrderTable orderT : results) {
                int qty = orderT.getOrderQuantity();
                cartItem.setTotalCart(cartItem.getTotalCart() + qty);

            }
        }

        realm.commitTransaction();

        return cartItem;
    }

    /**
     * Rebuilds a ShopProduct for each shop row, sorted by restaurant id. Each carries its order
     * key, the stored fields, the stock as text and detached copies of its option rows.
     */
    public ArrayList<ShopProduct> getShopOrderListRealm() {

        ArrayList<ShopProduct> allOrderItem = new ArrayList<>();

        RealmResults<ShopOrderTable> results = realm.where(ShopOrderTable.class).findAll().sort("restaurantId");

        for (ShopOrderTable o : results) {
            if (o == null)
                continue;
            ShopProduct menuItem = new ShopProduct();
            menuItem.setMenuOrderUniqueID(o.getOrderUniqueId());
            menuItem.setOrderQuantity(o.getOrderQuantity());
            menuItem.setMenuId(o.getMenuId());

            menuItem.setProductId(o.getProductId());
            menuItem.setShopId(String.valueOf(o.getRestaurantId()));
            menuItem.setShopName(o.getRestaurantName());
            menuItem.setProductName(o.getProductName());
            menuItem.setProductId(o.getProductId());
            menuItem.setPrice(o.getProductPrice());
            menuItem.setDescription(o.getProductDescription());
            menuItem.setSku(o.getProductSku());
            // Stock is turned into text by string concatenation before it is handed to the
            // product.
            menuItem.setAvailableQuantity("" + o.getAvailableQuantity());
            menuItem.setIsDocumentRequired(o.getIsPrescriptionRequired());
            menuItem.setPicture(o.getProductImageUrl());

            menuItem.setVariantTables(getProductVariantFromDB(menuItem.getMenuOrderUniqueID()));
            allOrderItem.add(menuItem);
        }
        return allOrderItem;
    }

    /**
     * Detached copies made by copyFromRealm, so callers may keep and read them outside a
     * transaction.
     */
    private List<ProductVariantTable> getProductVariantFromDB(long menuOrderUniqueID) {

        List<ProductVariantTable> addOnTypeList = new ArrayList<>();

        RealmResults<ProductVariantTable> results = realm.where(ProductVariantTable.class).equalTo("orderUniqueId", menuOrderUniqueID).findAll();
        List<ProductVariantTable> list = realm.copyFromRealm(results);

        return list;
    }

    /**
     * Takes one unit off the row that isShopProductExistInOrderTable reports; a result of 0 means
     * no row, so p is null and this throws. p is managed, so the setter inside the transaction
     * saves the change.
     */
    public void realmDecrementQuantityShop(ShopProduct menuItef) {
        long uniqOrderIdNew = isShopProductExistInOrderTable(menuItef);
        ShopOrderTable p = realm.where(ShopOrderTable.class).equalTo("orderUniqueId", uniqOrderIdNew).findFirst();
        realm.beginTransaction();
        int count = p.getOrderQuantity() - 1;
        p.setOrderQuantity(count);
        realm.commitTransaction();
    }

    /**
     * Deletes the row with the product's order key and its option rows together; the option query
     * reads p's key before p is deleted.
     */
    public void deleteShopOrderProduct(ShopProduct menuItem) {
        Log.d("delete item", "inside deleteMenuItem");
        ShopOrderTable p = realm.where(ShopOrderTable.class).equalTo("orderUniqueId", menuItem.getMenuOrderUniqueID()).findFirst();
        realm.beginTransaction();
        RealmResults<ProductVariantTable> results = realm.where(ProductVariantTable.class).equalTo("orderUniqueId", p.getOrderUniqueId()).findAll();
        results.deleteAllFromRealm();
        p.deleteFromRealm();
        realm.commitTransaction();
    }

    /**
     * Checks only the row keyed by the product's order key, comparing the product's variant tables
     * with the row's option rows by getProductVariantId. Both sides are cast from long to int
     * before comparing, and getVariantTables() must not be null.
     */
    public long isShopProductExistInOrderTable(ShopProduct menuItem) {
        ArrayList<Integer> addOnIdTemp = new ArrayList<>();
        ArrayList<Integer> addOnIdNewOrderTable = new ArrayList<>();

        List<ProductVariantTable> addOnTypeList = menuItem.getVariantTables();

        for (ProductVariantTable ao : addOnTypeList) {
            addOnIdTemp.add((int) ao.getProductVariantId());
        }
        RealmResults<ShopOrderTable> results = realm.where(ShopOrderTable.class).equalTo("orderUniqueId", menuItem.getMenuOrderUniqueID()).findAll();
        for (ShopOrderTable orderTable : results) {
            addOnIdNewOrderTable.clear();


            RealmResults<ProductVariantTable> results1 = realm.where(ProductVariantTable.class).equalTo("orderUniqueId", orderTable.getOrderUniqueId()).findAll();
            for (ProductVariantTable productVariantTable : results1) {
                addOnIdNewOrderTable.add((int) productVariantTable.getProductVariantId());
            }

            if (addOnIdNewOrderTable.size() == addOnIdTemp.size() && addOnIdNewOrderTable.containsAll(addOnIdTemp)) {
                return orderTable.getOrderUniqueId();
            }
        }
        return 0;
    }

    /**
     * True when more than one shop row has this product id.
     */
    public boolean haveMultipleCombinationShop(ShopProduct menuItem) {
        RealmResults<ShopOrderTable> results = realm.where(ShopOrderTable.class).equalTo("productId", menuItem.getProductId()).findAll();

        if (results.size() > 1) {
            return true;
        }
        return false;
    }

    /**
     * Deletes the first shop row for this product id and its option rows; other rows for the same
     * product stay.
     */
    public void deletShopProductItem(ShopProduct menuItem) {
        Log.d("delete item", "inside deleteMenuItem");
        realm.beginTransaction();
        ShopOrderTable p = realm.where(ShopOrderTable.class).equalTo("productId", menuItem.getProductId()).findFirst();
        RealmResults<ProductVariantTable> results = realm.where(ProductVariantTable.class).equalTo("orderUniqueId", p.getOrderUniqueId()).findAll();
        p.deleteFromRealm();
        results.deleteAllFromRealm();

        realm.commitTransaction();

    }

    /**
     * Deletes the shop row with this key and its option rows in one transaction; throws when the
     * key is not stored.
     */
    public void deleteProductVariantsAndProduct(long uniqueId) {
        Log.d("delete item", "inside deleteMenuItem");
        realm.beginTransaction();
        ShopOrderTable p = realm.where(ShopOrderTable.class).equalTo("orderUniqueId", uniqueId).findFirst();
        RealmResults<ProductVariantTable> results = realm.where(ProductVariantTable.class).equalTo("orderUniqueId", p.getOrderUniqueId()).findAll();
        p.deleteFromRealm();
        results.deleteAllFromRealm();

        realm.commitTransaction();


    }

    /**
     * Empties both shop tables in one transaction; the food tables are untouched.
     */
    public void clearShopCart() {
        Log.d("delete item", "inside deleteMenuItem");
        realm.beginTransaction();
        RealmResults<ShopOrderTable> p = realm.where(ShopOrderTable.class).findAll();
        RealmResults<ProductVariantTable> r = realm.where(ProductVariantTable.class).findAll();

        p.deleteAllFromRealm();
        r.deleteAllFromRealm();
        realm.commitTransaction();

    }

    /**
     * Overwrites quantity, price, SKU and stock, then replaces the order's variant rows with the
     * currently selected options.
     */
    public void updateProductVariantInTable(long uniqueOrderID, List<ProductVariant> variants, ShopProduct menuItem) {


        // Read without a null check, so a key that is not stored throws here.
        ShopOrderTable p = realm.where(ShopOrderTable.class).equalTo("orderUniqueId", uniqueOrderID).findFirst();

        int count = menuItem.getOrderQuantity();

        realm.beginTransaction();
        p.setOrderQuantity(count);
        p.setProductPrice(menuItem.getPrice());
        p.setProductSku(menuItem.getSku());
        p.setAvailableQuantity(menuItem.getAvailableQuantity());
        realm.copyToRealmOrUpdate(p);
        realm.commitTransaction();

        // A second transaction: the order-row update above is already committed, so it remains
        // even if rewriting the options fails.
        realm.beginTransaction();
        RealmResults<ProductVariantTable> results = realm.where(ProductVariantTable.class).equalTo("orderUniqueId", uniqueOrderID).findAll();
        results.deleteAllFromRealm();

        for (int i = 0; i < variants.size(); i++) {

            ProductVariant variant = variants.get(i);
            for (int j = 0; j < variant.getProductVariantOptions().size(); j++) {
                ProductVariantOption option = variant.getProductVariantOptions().get(j);
                String parentVariantName = variant.getName();
                if (option.isSelected()) {

                    long productVairantUniqueId;
                    // Computed inside the open transaction, so keys freed by the delete above may
                    // be reused, e.g. if the highest key 9 was deleted here, the next new row gets
                    // 9 again.
                    Number currentIdNum = realm.where(ProductVariantTable.class).max("productVairantUniqueId");

                    if (currentIdNum == null) {
                        productVairantUniqueId = 1;
                    } else {
                        productVairantUniqueId = currentIdNum.intValue() + 1;
                    }
                    ProductVariantTable realmMenuItem = realm.createObject(ProductVariantTable.class, productVairantUniqueId);
                    realmMenuItem.setObject(uniqueOrderID, productVairantUniqueId, option,parentVariantName);


                }
            }
        }
        realm.commitTransaction();

    }

    /**
     * productId is matched as an int against the shop rows; variants and every option list inside
     * it must be non-null.
     */
    public int getAlreadyAddedQuantity(int productId, List<ProductVariant> variants) {

        // Only this product's shop rows are scanned. The first row whose stored option set equals
        // the current selection supplies the quantity, and 1 is returned when none matches.
        RealmResults<ShopOrderTable> results = realm.where(ShopOrderTable.class).equalTo("productId", productId).findAll().sort("restaurantId");

        for (ShopOrderTable o : results) {
            if (o == null)
                continue;

            // Sets ignore order and repeats: stored options 8 and 3 equal a selection of 3 and 8,
            // and an empty selection equals a row with no option rows.
            Set<Integer> previousAddon = new HashSet<>();
            Set<Integer> presentAddon = new HashSet<>();

            // The temporary ShopProduct only carries the row's key into getProductVariantFromDB;
            // it is not returned.
            ShopProduct menuItem = new ShopProduct();
            menuItem.setMenuOrderUniqueID(o.getOrderUniqueId());
            menuItem.setOrderQuantity(o.getOrderQuantity());
            List<ProductVariantTable> addOnTypeTableList = getProductVariantFromDB(menuItem.getMenuOrderUniqueID());

            for (int i = 0; i < addOnTypeTableList.size(); i++) {
                ProductVariantTable table = addOnTypeTableList.get(i);
                previousAddon.add(table.getVariantOptionId());
            }

            // The current selection is rebuilt for every row, although it gives the same set each
            // time.
            for (int i = 0; i < variants.size(); i++) {
                ProductVariant orderItem = variants.get(i);
                List<ProductVariantOption> orderItemOfAddon = orderItem.getProductVariantOptions();
                for (int j = 0; j < orderItemOfAddon.size(); j++) {
                    if (orderItemOfAddon.get(j).isSelected()) {
                        presentAddon.add(orderItemOfAddon.get(j).getProductVariantOptionId());
                    }
                }
            }

            if (presentAddon.equals(previousAddon)) {
                Log.e("quantity", o.getOrderQuantity() + "====");
                return o.getOrderQuantity();
            } else {
                Log.e("quantity", o.getOrderQuantity() + "====else");
            }
        }
        return 1;

    }


}
