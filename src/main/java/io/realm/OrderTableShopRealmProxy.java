/*
 * Binds OrderTableShop objects to rows of the class_OrderTableShop table in a Realm database. Each
 * proxy reads and writes its 22 columns through a shared ProxyState that holds the owning Realm,
 * the row and the construction flags. OrderTableShopColumnInfo maps every field name to its column
 * index. validateTable builds that info once, after checking the stored table against the expected
 * schema, and each proxy receives it through the thread-local object context. The static methods
 * bring data in from a JSONObject, a JsonReader stream, unmanaged objects or bulk native inserts
 * keyed on the integer primary key orderUniqueId, and createDetachedCopy copies data back out into
 * plain objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jalledex.customer.marketPlace.shop.realm_shop.OrderTableShop;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is a view onto one stored row rather than a holder of values. Every realmGet$
 * reads the row and every realmSet$ writes it, and both first call checkIfValid on the owning
 * Realm. The instance depends on columnInfo and proxyState, and realm$injectObjectContext fills
 * both, so nothing here works until that method has run.
 */
public class OrderTableShopRealmProxy extends OrderTableShop
    implements RealmObjectProxy, OrderTableShopRealmProxyInterface {

    /**
     * Holds the column index of each of the 22 fields for one opened Realm file, so accessors can
     * address a column by number instead of by name. validateTable creates instances, and every
     * proxy of that file receives one through the object context.
     */
    static final class OrderTableShopColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each index is the position of the column inside the stored table, looked up by name. It
         * need not match the order of the field list, so code must always go through these fields
         * and never assume a position.
         */
        public long orderUniqueIdIndex;
        public long tablePositionIdIndex;
        public long orderIdIndex;
        public long productIdIndex;
        public long restaurantIdIndex;
        public long restaurantNameIndex;
        public long restaurantImageIndex;
        public long productCategoryIdIndex;
        public long productParentIdIndex;
        public long tableIdIndex;
        public long productTableQuantityIndex;
        public long orderQuantityIndex;
        public long comboOrderUniqueIdIndex;
        public long productPriceIndex;
        public long productUnitPriceIndex;
        public long productNameIndex;
        public long productImageUrlIndex;
        public long productDescriptionIndex;
        public long productMenuTypeIndex;
        public long productNoteIndex;
        public long menuIdIndex;
        public long productComboNameIndex;

        /**
         * Resolves every field's column once, in the same order as FIELD_NAMES. Each index is
         * recorded both in its typed field and in a name-keyed map. validateTable calls this only
         * after confirming that the table exists and has at least 22 columns.
         */
        OrderTableShopColumnInfo(String path, Table table) {
            // Sized for the 22 entries put below. A field added to the class needs both a typed
            // index field and an entry in this map, since setIndicesMap publishes only what the
            // map holds.
            Map<String, Long> indicesMap = new HashMap<String, Long>(22);
            // getValidColumnIndex receives the Realm path, the class name and the field name.
            // Every field below repeats this lookup-then-put pair with its own name.
            this.orderUniqueIdIndex = getValidColumnIndex(path, table, "OrderTableShop", "orderUniqueId");
            indicesMap.put("orderUniqueId", this.orderUniqueIdIndex);
            this.tablePositionIdIndex = getValidColumnIndex(path, table, "OrderTableShop", "tablePositionId");
            indicesMap.put("tablePositionId", this.tablePositionIdIndex);
            this.orderIdIndex = getValidColumnIndex(path, table, "OrderTableShop", "orderId");
            indicesMap.put("orderId", this.orderIdIndex);
            this.productIdIndex = getValidColumnIndex(path, table, "OrderTableShop", "productId");
            indicesMap.put("productId", this.productIdIndex);
            this.restaurantIdIndex = getValidColumnIndex(path, table, "OrderTableShop", "restaurantId");
            indicesMap.put("restaurantId", this.restaurantIdIndex);
            this.restaurantNameIndex = getValidColumnIndex(path, table, "OrderTableShop", "restaurantName");
            indicesMap.put("restaurantName", this.restaurantNameIndex);
            this.restaurantImageIndex = getValidColumnIndex(path, table, "OrderTableShop", "restaurantImage");
            indicesMap.put("restaurantImage", this.restaurantImageIndex);
            this.productCategoryIdIndex = getValidColumnIndex(path, table, "OrderTableShop", "productCategoryId");
            indicesMap.put("productCategoryId", this.productCategoryIdIndex);
            this.productParentIdIndex = getValidColumnIndex(path, table, "OrderTableShop", "productParentId");
            indicesMap.put("productParentId", this.productParentIdIndex);
            this.tableIdIndex = getValidColumnIndex(path, table, "OrderTableShop", "tableId");
            indicesMap.put("tableId", this.tableIdIndex);
            this.productTableQuantityIndex = getValidColumnIndex(path, table, "OrderTableShop", "productTableQuantity");
            indicesMap.put("productTableQuantity", this.productTableQuantityIndex);
            this.orderQuantityIndex = getValidColumnIndex(path, table, "OrderTableShop", "orderQuantity");
            indicesMap.put("orderQuantity", this.orderQuantityIndex);
            // comboOrderUniqueId is the one integer column the proxy treats as a Java long. The
            // other integer columns are narrowed to int by their getters, but this index is
            // resolved the same way.
            this.comboOrderUniqueIdIndex = getValidColumnIndex(path, table, "OrderTableShop", "comboOrderUniqueId");
            indicesMap.put("comboOrderUniqueId", this.comboOrderUniqueIdIndex);
            this.productPriceIndex = getValidColumnIndex(path, table, "OrderTableShop", "productPrice");
            indicesMap.put("productPrice", this.productPriceIndex);
            this.productUnitPriceIndex = getValidColumnIndex(path, table, "OrderTableShop", "productUnitPrice");
            indicesMap.put("productUnitPrice", this.productUnitPriceIndex);
            this.productNameIndex = getValidColumnIndex(path, table, "OrderTableShop", "productName");
            indicesMap.put("productName", this.productNameIndex);
            this.productImageUrlIndex = getValidColumnIndex(path, table, "OrderTableShop", "productImageUrl");
            indicesMap.put("productImageUrl", this.productImageUrlIndex);
            this.productDescriptionIndex = getValidColumnIndex(path, table, "OrderTableShop", "productDescription");
            indicesMap.put("productDescription", this.productDescriptionIndex);
            this.productMenuTypeIndex = getValidColumnIndex(path, table, "OrderTableShop", "productMenuType");
            indicesMap.put("productMenuType", this.productMenuTypeIndex);
            this.productNoteIndex = getValidColumnIndex(path, table, "OrderTableShop", "productNote");
            indicesMap.put("productNote", this.productNoteIndex);
            this.menuIdIndex = getValidColumnIndex(path, table, "OrderTableShop", "menuId");
            indicesMap.put("menuId", this.menuIdIndex);
            // Last of the 22 lookups, so at this point every typed index field has been assigned
            // and the map holds all names.
            this.productComboNameIndex = getValidColumnIndex(path, table, "OrderTableShop", "productComboName");
            indicesMap.put("productComboName", this.productComboNameIndex);

            // Called last, once the map is complete, so the name view and the typed fields agree
            // when construction ends.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with those of another info of the same class while keeping this
         * object's identity. Proxies that already hold this instance as their columnInfo then read
         * the new indexes without being rebuilt.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // Throws ClassCastException if given a ColumnInfo of another model class, so callers
            // must pass an info built for OrderTableShop.
            final OrderTableShopColumnInfo otherInfo = (OrderTableShopColumnInfo) other;
            // Copied field by field in the same order as the constructor. A field added to the
            // class must be added here too, or its index would stay stale after a copy.
            this.orderUniqueIdIndex = otherInfo.orderUniqueIdIndex;
            this.tablePositionIdIndex = otherInfo.tablePositionIdIndex;
            this.orderIdIndex = otherInfo.orderIdIndex;
            this.productIdIndex = otherInfo.productIdIndex;
            this.restaurantIdIndex = otherInfo.restaurantIdIndex;
            this.restaurantNameIndex = otherInfo.restaurantNameIndex;
            this.restaurantImageIndex = otherInfo.restaurantImageIndex;
            this.productCategoryIdIndex = otherInfo.productCategoryIdIndex;
            this.productParentIdIndex = otherInfo.productParentIdIndex;
            this.tableIdIndex = otherInfo.tableIdIndex;
            this.productTableQuantityIndex = otherInfo.productTableQuantityIndex;
            this.orderQuantityIndex = otherInfo.orderQuantityIndex;
            this.comboOrderUniqueIdIndex = otherInfo.comboOrderUniqueIdIndex;
            this.productPriceIndex = otherInfo.productPriceIndex;
            this.productUnitPriceIndex = otherInfo.productUnitPriceIndex;
            this.productNameIndex = otherInfo.productNameIndex;
            this.productImageUrlIndex = otherInfo.productImageUrlIndex;
            this.productDescriptionIndex = otherInfo.productDescriptionIndex;
            this.productMenuTypeIndex = otherInfo.productMenuTypeIndex;
            this.productNoteIndex = otherInfo.productNoteIndex;
            this.menuIdIndex = otherInfo.menuIdIndex;
            this.productComboNameIndex = otherInfo.productComboNameIndex;

            // The name map is taken from the other info as well, so the typed indexes and the
            // name-to-index view stay consistent after the copy.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final OrderTableShopColumnInfo clone() {
            // The cast assumes the superclass clone returns an object of this runtime class, as
            // Object.clone does, so the copy carries all 22 typed indexes.
            return (OrderTableShopColumnInfo) super.clone();
        }
    }

    /**
     * Column indexes for the file this proxy's row lives in. It is set only in
     * realm$injectObjectContext, from the context's info, and every accessor uses it to pick a
     * column.
     */
    private OrderTableShopColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the row, the construction flag and the default-value and exclusion
     * settings. It is null until realm$injectObjectContext runs, yet every accessor, hashCode and
     * equals dereference it.
     */
    private ProxyState<OrderTableShop> proxyState;
    /**
     * The persisted field names in schema order. getFieldNames returns this list, and its order
     * matches the column lookups and createRealmObjectSchema.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in a local list and assigned to FIELD_NAMES only after all 22 names are added.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("orderUniqueId");
        fieldNames.add("tablePositionId");
        fieldNames.add("orderId");
        fieldNames.add("productId");
        fieldNames.add("restaurantId");
        fieldNames.add("restaurantName");
        fieldNames.add("restaurantImage");
        fieldNames.add("productCategoryId");
        fieldNames.add("productParentId");
        fieldNames.add("tableId");
        fieldNames.add("productTableQuantity");
        fieldNames.add("orderQuantity");
        fieldNames.add("comboOrderUniqueId");
        fieldNames.add("productPrice");
        fieldNames.add("productUnitPrice");
        fieldNames.add("productName");
        fieldNames.add("productImageUrl");
        fieldNames.add("productDescription");
        fieldNames.add("productMenuType");
        fieldNames.add("productNote");
        fieldNames.add("menuId");
        fieldNames.add("productComboName");
        // The unmodifiable wrapper makes add or remove through getFieldNames throw
        // UnsupportedOperationException, so callers cannot change the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so proxies are created only from this package. copyOrUpdate and the JSON
     * import create them after setting BaseRealm.objectContext and before clearing it.
     */
    OrderTableShopRealmProxy() {
        // proxyState is assigned only in realm$injectObjectContext, so that method must have run
        // before this body, or this line throws NullPointerException. Once the flag is set,
        // setters stop taking their isUnderConstruction branch and write through the managed path.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info and construction settings from the thread-local object
     * context into this proxy. Callers fill that context with objectContext.set just before
     * creating the proxy and clear it in a finally block right after.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Makes the call idempotent. A second call keeps the first context even if the
        // thread-local context has since changed.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the values read here are the ones the creating code set on
        // this same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Unchecked downcast. The context must hold an OrderTableShopColumnInfo, which is the case
        // when it was filled with realm.schema.getColumnInfo(OrderTableShop.class), as the callers
        // in this class do.
        this.columnInfo = (OrderTableShopColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OrderTableShop>(this);
        // Realm and row are set first because every accessor reaches the row, and the Realm's
        // checkIfValid, through proxyState.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides what setters do while the object is under construction: if false they drop the
        // value, if true they write it to the row flagged as a default.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // None of the accessors in this class reads this list; it is only kept in proxyState.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key as a 64-bit value and narrows it to int. A stored value outside the
     * int range would wrap: for example, 2147483648 reads back as -2147483648.
     */
    @SuppressWarnings("cast")
    public int realmGet$orderUniqueId() {
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs before the row read on every call, so a getter on an object whose
        // Realm fails that check throws instead of returning a value.
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderUniqueIdIndex);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is ignored, and
     * afterwards it always throws RealmException, so a different key means a new object created
     * with that key through createObjectInternal.
     */
    public void realmSet$orderUniqueId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        } else {
            // checkIfValid runs before the throw, so on a Realm that fails that check its error
            // surfaces instead of the primary key message.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'orderUniqueId' cannot be changed after object was created.");
        }
    }

    /**
     * Same read pattern as the other int columns: validate the Realm, read the long from this
     * row's column, then narrow it to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$tablePositionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tablePositionIdIndex);
    }

    /**
     * Setter pattern shared by the int columns. While the object is under construction, the value
     * is written through the table flagged as a default, or dropped when defaults are not
     * accepted. After construction, the setter validates the Realm and writes the row directly.
     */
    public void realmSet$tablePositionId(int value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, a value set during construction is discarded and the
            // row keeps its current value. copyOrUpdate fills the context with false for this
            // setting when it wraps an existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Written through the table with the row index and a trailing true, which marks the
            // value as a default rather than an explicit write.
            row.getTable().setLong(columnInfo.tablePositionIdIndex, row.getIndex(), value, true);
            return;
        }

        // The managed path validates the Realm first and then writes straight to the row. No range
        // check is needed, because an int always fits the 64-bit column.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tablePositionIdIndex, value);
    }

    /**
     * orderId is a required integer column, so this getter always returns a number and never null.
     */
    @SuppressWarnings("cast")
    public int realmGet$orderId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIdIndex);
    }

    /**
     * Same flow as realmSet$tablePositionId, aimed at the orderId column. The int widens to long
     * for storage without loss.
     */
    public void realmSet$orderId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, the value replaces whatever orderId the row held, with no comparison
        // against the old value.
        proxyState.getRow$realm().setLong(columnInfo.orderIdIndex, value);
    }

    /**
     * productId is a nullable string column, so this can return null and callers must handle that.
     */
    @SuppressWarnings("cast")
    public String realmGet$productId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productIdIndex);
    }

    /**
     * String setter pattern: null is written with setNull and any other value with setString, in
     * both the construction branch (flagged as default) and the managed branch. An empty string is
     * stored as given and is a different value from null.
     */
    public void realmSet$productId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // setString is never given null here, because the null case branches to setNull first.
            // The column accepts null because createRealmObjectSchema declares it not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.productIdIndex, row.getIndex(), true);
                return;
            }
            // Reached only for a non-null value, which is stored as a default for this row.
            row.getTable().setString(columnInfo.productIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Same null split on the managed path, so clearing the product id is done by passing null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productIdIndex);
            return;
        }
        // Stores the string as given; no trimming or format check is applied.
        proxyState.getRow$realm().setString(columnInfo.productIdIndex, value);
    }

    /**
     * restaurantId is read like the other required int columns, so a large stored value would wrap
     * on the int cast.
     */
    @SuppressWarnings("cast")
    public int realmGet$restaurantId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.restaurantIdIndex);
    }

    /**
     * Writes restaurantId. The JSON import rejects a null for this field before calling here, and
     * the int parameter cannot carry null anyway.
     */
    public void realmSet$restaurantId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.restaurantIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.restaurantIdIndex, value);
    }

    /**
     * May return null because restaurantName is a nullable column; toString prints such a value as
     * the text null.
     */
    @SuppressWarnings("cast")
    public String realmGet$restaurantName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.restaurantNameIndex);
    }

    /**
     * Nullable string setter for restaurantName, with the same construction and managed branches
     * as realmSet$productId.
     */
    public void realmSet$restaurantName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction, a null name is stored as a default null rather than being
                // dropped, as long as defaults are accepted.
                row.getTable().setNull(columnInfo.restaurantNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.restaurantNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.restaurantNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.restaurantNameIndex, value);
    }

    /**
     * Returns the stored restaurantImage text unchanged, or null when the column holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$restaurantImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.restaurantImageIndex);
    }

    /**
     * restaurantImage setter; the value is stored as given, with no check on its content.
     */
    public void realmSet$restaurantImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.restaurantImageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.restaurantImageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.restaurantImageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.restaurantImageIndex, value);
    }

    /**
     * productCategoryId getter. The column is required, so it always yields an int, never null.
     */
    @SuppressWarnings("cast")
    public int realmGet$productCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.productCategoryIdIndex);
    }

    /**
     * Writes productCategoryId. If the proxy is still under construction and defaults are
     * accepted, the value is stored as a default for the row.
     */
    public void realmSet$productCategoryId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.productCategoryIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.productCategoryIdIndex, value);
    }

    /**
     * productParentId getter, narrowed from the stored long to int like the other id columns.
     */
    @SuppressWarnings("cast")
    public int realmGet$productParentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.productParentIdIndex);
    }

    /**
     * productParentId setter using the shared int setter flow; zero is stored like any other
     * value.
     */
    public void realmSet$productParentId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.productParentIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.productParentIdIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$tableId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tableIdIndex);
    }

    /**
     * tableId setter; any int, including zero or a negative number, is stored because no range
     * check is made.
     */
    public void realmSet$tableId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tableIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tableIdIndex, value);
    }

    /**
     * productTableQuantity getter. A missing JSON key never nulls it, because the column is
     * required and the import only writes keys it finds.
     */
    @SuppressWarnings("cast")
    public int realmGet$productTableQuantity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.productTableQuantityIndex);
    }

    /**
     * Stores productTableQuantity as given. A negative quantity is accepted, so any limits must be
     * enforced by callers.
     */
    public void realmSet$productTableQuantity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.productTableQuantityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.productTableQuantityIndex, value);
    }

    /**
     * orderQuantity getter with the usual narrowing from the stored long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$orderQuantity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderQuantityIndex);
    }

    /**
     * Stores orderQuantity. Like the other quantity column, it takes any int without validation.
     */
    public void realmSet$orderQuantity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderQuantityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderQuantityIndex, value);
    }

    /**
     * The only getter returning long: the stored 64-bit value comes back whole, so this column can
     * hold ids beyond the int range, such as 4294967296.
     */
    @SuppressWarnings("cast")
    public long realmGet$comboOrderUniqueId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.comboOrderUniqueIdIndex);
    }

    /**
     * Long setter, so no narrowing happens in either direction; otherwise it takes the same
     * construction and managed branches as the int setters.
     */
    public void realmSet$comboOrderUniqueId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.comboOrderUniqueIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.comboOrderUniqueIdIndex, value);
    }

    /**
     * Prices are stored as strings, not numbers, so this returns the text exactly as it was saved,
     * for example 12.50, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$productPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productPriceIndex);
    }

    /**
     * productPrice setter. No parsing or number check is done, so text that is not a number is
     * stored just the same.
     */
    public void realmSet$productPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productPriceIndex, value);
    }

    /**
     * productUnitPrice getter; a nullable text column like productPrice.
     */
    @SuppressWarnings("cast")
    public String realmGet$productUnitPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productUnitPriceIndex);
    }

    /**
     * productUnitPrice setter. It is independent of productPrice and orderQuantity, so no code
     * here keeps the three consistent.
     */
    public void realmSet$productUnitPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productUnitPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productUnitPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productUnitPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productUnitPriceIndex, value);
    }

    /**
     * productName getter; returns null for a row whose name was never set or was cleared.
     */
    @SuppressWarnings("cast")
    public String realmGet$productName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productNameIndex);
    }

    /**
     * productName setter with the nullable string pattern.
     */
    public void realmSet$productName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productNameIndex, value);
    }

    /**
     * productImageUrl getter; returns the stored string with no check that it is a well-formed
     * URL.
     */
    @SuppressWarnings("cast")
    public String realmGet$productImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productImageUrlIndex);
    }

    /**
     * Stores productImageUrl as given, null included.
     */
    public void realmSet$productImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productImageUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productImageUrlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productImageUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productImageUrlIndex, value);
    }

    /**
     * productDescription getter; any length of text is returned as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$productDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productDescriptionIndex);
    }

    /**
     * productDescription setter following the nullable string pattern.
     */
    public void realmSet$productDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productDescriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productDescriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productDescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productDescriptionIndex, value);
    }

    /**
     * productMenuType getter; the menu type is free text, not checked against any set of values.
     */
    @SuppressWarnings("cast")
    public String realmGet$productMenuType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productMenuTypeIndex);
    }

    /**
     * productMenuType setter; null clears the column.
     */
    public void realmSet$productMenuType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productMenuTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productMenuTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productMenuTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productMenuTypeIndex, value);
    }

    /**
     * productNote getter; may return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$productNote() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productNoteIndex);
    }

    /**
     * productNote setter with the nullable string pattern.
     */
    public void realmSet$productNote(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productNoteIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productNoteIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productNoteIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productNoteIndex, value);
    }

    /**
     * menuId is a string column, unlike the integer id columns, so it is stored and returned as
     * text.
     */
    @SuppressWarnings("cast")
    public String realmGet$menuId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.menuIdIndex);
    }

    /**
     * menuId setter; a numeric-looking id such as 12 is still stored as the text 12.
     */
    public void realmSet$menuId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.menuIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.menuIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.menuIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.menuIdIndex, value);
    }

    /**
     * productComboName getter, the last of the 22 columns in schema order.
     */
    @SuppressWarnings("cast")
    public String realmGet$productComboName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productComboNameIndex);
    }

    /**
     * productComboName setter with the nullable string pattern.
     */
    public void realmSet$productComboName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productComboNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.productComboNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productComboNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productComboNameIndex, value);
    }

    /**
     * Adds the OrderTableShop class and its 22 fields to the given schema when the schema lacks
     * it, and otherwise returns the existing entry unchanged. Calling it twice therefore does not
     * add the fields twice, nor does it check an existing class against this layout.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("OrderTableShop")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("OrderTableShop");
            // flags: primary key, indexed, required
            realmObjectSchema.add("orderUniqueId", RealmFieldType.INTEGER, true, true, true);
            // Every int or long field is added as required and every string field as not required,
            // which is why the int setters never write null and the string setters may. Only the
            // primary key is indexed.
            realmObjectSchema.add("tablePositionId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("orderId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("productId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("restaurantId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("restaurantName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("restaurantImage", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("productCategoryId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("productParentId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("tableId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("productTableQuantity", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("orderQuantity", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("comboOrderUniqueId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("productPrice", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("productUnitPrice", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("productName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("productImageUrl", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("productDescription", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("productMenuType", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("productNote", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("menuId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("productComboName", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // An existing class is returned as it is; comparing its fields with the list above is left
        // to validateTable.
        return realmSchema.get("OrderTableShop");
    }

    /**
     * Checks the stored class_OrderTableShop table against what the proxy expects and returns the
     * column info used by every proxy of this file. Any mismatch throws
     * RealmMigrationNeededException with the Realm path. The one exception is a nullable primary
     * key column that holds nulls, which throws IllegalStateException.
     */
    public static OrderTableShopColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name carries the class_ prefix that getTableName returns. A missing table
        // means the class was never created in this file.
        if (!sharedRealm.hasTable("class_OrderTableShop")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'OrderTableShop' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_OrderTableShop");
        final long columnCount = table.getColumnCount();
        // Exactly 22 columns passes silently, fewer always fails, and more fails unless
        // allowExtraColumns is true. For example, 24 columns with allowExtraColumns true only logs
        // a debug line and validation continues, while 24 with it false throws.
        if (columnCount != 22) {
            if (columnCount < 22) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 22 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 22 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 22 but was " + columnCount);
            }
        }
        // Collects the name and type of every stored column, extra ones included, so each field
        // check below is a map lookup.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indexes are resolved before the field checks because the primary key and nullability
        // checks need column indexes rather than names.
        final OrderTableShopColumnInfo columnInfo = new OrderTableShopColumnInfo(sharedRealm.getPath(), table);

        // The table must declare a primary key, and it must be the orderUniqueId column. A key on
        // any other column throws, and the message names that column.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'orderUniqueId' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.orderUniqueIdIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field orderUniqueId");
            }
        }

        if (!columnTypes.containsKey("orderUniqueId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'orderUniqueId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The stored type must be INTEGER. Int and long fields both map to INTEGER, so this test
        // cannot tell a stored long from an int.
        if (columnTypes.get("orderUniqueId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'orderUniqueId' in existing Realm file.");
        }
        // Even when the primary key column allows nulls, the check fails only if a null is
        // actually present; if findFirstNull returns NO_MATCH, validation continues.
        if (table.isColumnNullable(columnInfo.orderUniqueIdIndex) && table.findFirstNull(columnInfo.orderUniqueIdIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'orderUniqueId'. Either maintain the same type for primary key field 'orderUniqueId', or remove the object with null value before migration.");
        }
        // The primary key column must carry a search index, matching the indexed flag in
        // createRealmObjectSchema.
        if (!table.hasSearchIndex(table.getColumnIndex("orderUniqueId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'orderUniqueId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("tablePositionId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tablePositionId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tablePositionId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'tablePositionId' in existing Realm file.");
        }
        // For a primitive int field, the stored column must not be nullable, since the getter
        // cannot return null. The same three checks, for presence, type and nullability, follow
        // for each field in schema order.
        if (table.isColumnNullable(columnInfo.tablePositionIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tablePositionId' does support null values in the existing Realm file. Use corresponding boxed type for field 'tablePositionId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("orderId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'orderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'orderId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.orderIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'orderId' does support null values in the existing Realm file. Use corresponding boxed type for field 'orderId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("productId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'productId' in existing Realm file.");
        }
        // String fields are checked the other way round: the column must be nullable, because
        // these fields are declared not required and their setters write null.
        if (!table.isColumnNullable(columnInfo.productIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productId' is required. Either set @Required to field 'productId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("restaurantId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'restaurantId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("restaurantId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'restaurantId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.restaurantIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'restaurantId' does support null values in the existing Realm file. Use corresponding boxed type for field 'restaurantId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("restaurantName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'restaurantName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("restaurantName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'restaurantName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.restaurantNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'restaurantName' is required. Either set @Required to field 'restaurantName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("restaurantImage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'restaurantImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("restaurantImage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'restaurantImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.restaurantImageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'restaurantImage' is required. Either set @Required to field 'restaurantImage' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("productCategoryId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productCategoryId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productCategoryId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'productCategoryId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.productCategoryIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productCategoryId' does support null values in the existing Realm file. Use corresponding boxed type for field 'productCategoryId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("productParentId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productParentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productParentId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'productParentId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.productParentIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productParentId' does support null values in the existing Realm file. Use corresponding boxed type for field 'productParentId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("tableId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tableId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tableId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'tableId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.tableIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tableId' does support null values in the existing Realm file. Use corresponding boxed type for field 'tableId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("productTableQuantity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productTableQuantity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productTableQuantity") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'productTableQuantity' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.productTableQuantityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productTableQuantity' does support null values in the existing Realm file. Use corresponding boxed type for field 'productTableQuantity' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("orderQuantity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'orderQuantity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderQuantity") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'orderQuantity' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.orderQuantityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'orderQuantity' does support null values in the existing Realm file. Use corresponding boxed type for field 'orderQuantity' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("comboOrderUniqueId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'comboOrderUniqueId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The message says long, but the test is the same INTEGER comparison used for the int
        // columns.
        if (columnTypes.get("comboOrderUniqueId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'comboOrderUniqueId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.comboOrderUniqueIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'comboOrderUniqueId' does support null values in the existing Realm file. Use corresponding boxed type for field 'comboOrderUniqueId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("productPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productPrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'productPrice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productPriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productPrice' is required. Either set @Required to field 'productPrice' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("productUnitPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productUnitPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productUnitPrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'productUnitPrice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productUnitPriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productUnitPrice' is required. Either set @Required to field 'productUnitPrice' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("productName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'productName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productName' is required. Either set @Required to field 'productName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("productImageUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productImageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productImageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'productImageUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productImageUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productImageUrl' is required. Either set @Required to field 'productImageUrl' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("productDescription")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productDescription") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'productDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productDescriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productDescription' is required. Either set @Required to field 'productDescription' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("productMenuType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productMenuType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productMenuType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'productMenuType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productMenuTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productMenuType' is required. Either set @Required to field 'productMenuType' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("productNote")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productNote' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productNote") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'productNote' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productNoteIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productNote' is required. Either set @Required to field 'productNote' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("menuId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'menuId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("menuId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'menuId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.menuIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'menuId' is required. Either set @Required to field 'menuId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("productComboName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productComboName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productComboName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'productComboName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productComboNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productComboName' is required. Either set @Required to field 'productComboName' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when every field has passed, so the returned indexes point at columns of
        // the right type and nullability.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes one managed OrderTableShop from a JSONObject. With update true, it first
     * looks for a row with the same orderUniqueId and reuses it. Otherwise, or when no row
     * matches, it creates a new object with that key. It then copies each field found in the JSON
     * through the proxy setters, so a partial JSON object changes only those fields of an existing
     * row.
     */
    public static OrderTableShop createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list, so no field is skipped when a new object is created.
        final List<String> excludeFields = Collections.emptyList();
        OrderTableShop obj = null;
        if (update) {
            Table table = realm.getTable(OrderTableShop.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // A null or absent orderUniqueId leaves rowIndex at NO_MATCH. The update lookup is
            // then skipped, and the creation step below decides what happens.
            if (!json.isNull("orderUniqueId")) {
                // getLong reads the key for the search on the integer key column; a JSON value of
                // 42 finds the row whose key is 42.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("orderUniqueId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy reads its row and column info from this thread-local context while
                    // being constructed. The context is therefore set right before new, with
                    // defaults not accepted and no excluded fields, and cleared in finally even if
                    // construction throws, so no stale row is left for the next proxy on this
                    // thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(OrderTableShop.class), false, Collections.<String> emptyList());
                    obj = new io.realm.OrderTableShopRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null either because update was false or because no row had this key; both
        // cases create a new object.
        if (obj == null) {
            // The key must be present, even as null; if it is absent, this throws before any row
            // is created.
            if (!json.has("orderUniqueId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'orderUniqueId'.");
            }
            if (json.isNull("orderUniqueId")) {
                // An explicit JSON null is passed on as a null primary key to
                // createObjectInternal, which decides whether that is allowed.
                obj = realm.createObjectInternal(OrderTableShop.class, null, true, excludeFields);
            } else {
                // getInt coerces the JSON value to int, so a key of 7.9 would create the object
                // with key 7.
                obj = realm.createObjectInternal(OrderTableShop.class, json.getInt("orderUniqueId"), true, excludeFields);
            }
        }

        // The cast holds on both branches because reused and newly created objects are proxies
        // implementing this interface.
        final OrderTableShopRealmProxyInterface objProxy = (OrderTableShopRealmProxyInterface) obj;
        // Required int fields: an absent key keeps the current value, a JSON null throws
        // IllegalArgumentException, and any other value is coerced with getInt. Fields written
        // before a later throw stay written.
        if (json.has("tablePositionId")) {
            if (json.isNull("tablePositionId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tablePositionId' to null.");
            } else {
                objProxy.realmSet$tablePositionId((int) json.getInt("tablePositionId"));
            }
        }
        if (json.has("orderId")) {
            if (json.isNull("orderId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderId' to null.");
            } else {
                objProxy.realmSet$orderId((int) json.getInt("orderId"));
            }
        }
        // Nullable string fields: a JSON null clears the column through realmSet$productId(null),
        // and other values go through getString, which turns a number such as 5 into the text 5.
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                objProxy.realmSet$productId(null);
            } else {
                objProxy.realmSet$productId((String) json.getString("productId"));
            }
        }
        if (json.has("restaurantId")) {
            if (json.isNull("restaurantId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'restaurantId' to null.");
            } else {
                objProxy.realmSet$restaurantId((int) json.getInt("restaurantId"));
            }
        }
        if (json.has("restaurantName")) {
            if (json.isNull("restaurantName")) {
                objProxy.realmSet$restaurantName(null);
            } else {
                objProxy.realmSet$restaurantName((String) json.getString("restaurantName"));
            }
        }
        if (json.has("restaurantImage")) {
            if (json.isNull("restaurantImage")) {
                objProxy.realmSet$restaurantImage(null);
            } else {
                objProxy.realmSet$restaurantImage((String) json.getString("restaurantImage"));
            }
        }
        if (json.has("productCategoryId")) {
            if (json.isNull("productCategoryId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'productCategoryId' to null.");
            } else {
                objProxy.realmSet$productCategoryId((int) json.getInt("productCategoryId"));
            }
        }
        if (json.has("productParentId")) {
            if (json.isNull("productParentId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'productParentId' to null.");
            } else {
                objProxy.realmSet$productParentId((int) json.getInt("productParentId"));
            }
        }
        if (json.has("tableId")) {
            if (json.isNull("tableId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tableId' to null.");
            } else {
                objProxy.realmSet$tableId((int) json.getInt("tableId"));
            }
        }
        if (json.has("productTableQuantity")) {
            if (json.isNull("productTableQuantity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'productTableQuantity' to null.");
            } else {
                objProxy.realmSet$productTableQuantity((int) json.getInt("productTableQuantity"));
            }
        }
        if (json.has("orderQuantity")) {
            if (json.isNull("orderQuantity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderQuantity' to null.");
            } else {
                objProxy.realmSet$orderQuantity((int) json.getInt("orderQuantity"));
            }
        }
        // comboOrderUniqueId uses getLong, so values beyond the int range survive, unlike the int
        // fields above.
        if (json.has("comboOrderUniqueId")) {
            if (json.isNull("comboOrderUniqueId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'comboOrderUniqueId' to null.");
            } else {
                objProxy.realmSet$comboOrderUniqueId((long) json.getLong("comboOrderUniqueId"));
            }
        }
        // The price arrives as whatever the JSON holds, coerced to text; a JSON number 12.5
        // becomes the string 12.5.
        if (json.has("productPrice")) {
            if (json.isNull("productPrice")) {
                objProxy.realmSet$productPrice(null);
            } else {
                objProxy.realmSet$productPrice((String) json.getString("productPrice"));
            }
        }
        if (json.has("productUnitPrice")) {
            if (json.isNull("productUnitPrice")) {
                objProxy.realmSet$productUnitPrice(null);
            } else {
                objProxy.realmSet$productUnitPrice((String) json.getString("productUnitPrice"));
            }
        }
        if (json.has("productName")) {
            if (json.isNull("productName")) {
                objProxy.realmSet$productName(null);
            } else {
                objProxy.realmSet$productName((String) json.getString("productName"));
            }
        }
        if (json.has("productImageUrl")) {
            if (json.isNull("productImageUrl")) {
                objProxy.realmSet$productImageUrl(null);
            } else {
                objProxy.realmSet$productImageUrl((String) json.getString("productImageUrl"));
            }
        }
        if (json.has("productDescription")) {
            if (json.isNull("productDescription")) {
                objProxy.realmSet$productDescription(null);
            } else {
                objProxy.realmSet$productDescription((String) json.getString("productDescription"));
            }
        }
        if (json.has("productMenuType")) {
            if (json.isNull("productMenuType")) {
                objProxy.realmSet$productMenuType(null);
            } else {
                objProxy.realmSet$productMenuType((String) json.getString("productMenuType"));
            }
        }
        if (json.has("productNote")) {
            if (json.isNull("productNote")) {
                objProxy.realmSet$productNote(null);
            } else {
                objProxy.realmSet$productNote((String) json.getString("productNote"));
            }
        }
        if (json.has("menuId")) {
            if (json.isNull("menuId")) {
                objProxy.realmSet$menuId(null);
            } else {
                objProxy.realmSet$menuId((String) json.getString("menuId"));
            }
        }
        if (json.has("productComboName")) {
            if (json.isNull("productComboName")) {
                objProxy.realmSet$productComboName(null);
            } else {
                objProxy.realmSet$productComboName((String) json.getString("productComboName"));
            }
        }
        // Returns the managed object, whether it was reused or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged OrderTableShop and then copies it
     * into the Realm with copyToRealm. Nothing reaches the Realm unless the whole object parses
     * and the key was seen.
     */
    @SuppressWarnings("cast")
    public static OrderTableShop createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain unmanaged instance with no row behind it; the interface cast below requires the
        // model class to implement OrderTableShopRealmProxyInterface.
        OrderTableShop obj = new OrderTableShop();
        final OrderTableShopRealmProxyInterface objProxy = (OrderTableShopRealmProxyInterface) obj;
        // Tracks whether the primary key appeared anywhere in the object, since the names may
        // arrive in any order.
        boolean hasOrderUniqueId = false;
        reader.beginObject();
        // Loops over the name and value pairs of this one object; the reader must be positioned at
        // its opening brace when the method is called.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("orderUniqueId")) {
                // The null token is consumed with skipValue before throwing. The exception still
                // aborts the whole import, and the object is never copied into the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orderUniqueId' to null.");
                } else {
                    // nextInt throws NumberFormatException if the token cannot be read exactly as
                    // an int, for example the text abc or the number 3.5, whereas getInt on the
                    // JSONObject path truncates.
                    objProxy.realmSet$orderUniqueId((int) reader.nextInt());
                }
                hasOrderUniqueId = true;
            } else if (name.equals("tablePositionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tablePositionId' to null.");
                } else {
                    objProxy.realmSet$tablePositionId((int) reader.nextInt());
                }
            } else if (name.equals("orderId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orderId' to null.");
                } else {
                    objProxy.realmSet$orderId((int) reader.nextInt());
                }
            } else if (name.equals("productId")) {
                // For nullable strings, a JSON null is consumed and recorded as null. nextString
                // also accepts a number token and returns its text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productId(null);
                } else {
                    objProxy.realmSet$productId((String) reader.nextString());
                }
            } else if (name.equals("restaurantId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'restaurantId' to null.");
                } else {
                    objProxy.realmSet$restaurantId((int) reader.nextInt());
                }
            } else if (name.equals("restaurantName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$restaurantName(null);
                } else {
                    objProxy.realmSet$restaurantName((String) reader.nextString());
                }
            } else if (name.equals("restaurantImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$restaurantImage(null);
                } else {
                    objProxy.realmSet$restaurantImage((String) reader.nextString());
                }
            } else if (name.equals("productCategoryId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'productCategoryId' to null.");
                } else {
                    objProxy.realmSet$productCategoryId((int) reader.nextInt());
                }
            } else if (name.equals("productParentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'productParentId' to null.");
                } else {
                    objProxy.realmSet$productParentId((int) reader.nextInt());
                }
            } else if (name.equals("tableId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tableId' to null.");
                } else {
                    objProxy.realmSet$tableId((int) reader.nextInt());
                }
            } else if (name.equals("productTableQuantity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'productTableQuantity' to null.");
                } else {
                    objProxy.realmSet$productTableQuantity((int) reader.nextInt());
                }
            } else if (name.equals("orderQuantity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orderQuantity' to null.");
                } else {
                    objProxy.realmSet$orderQuantity((int) reader.nextInt());
                }
            } else if (name.equals("comboOrderUniqueId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'comboOrderUniqueId' to null.");
                } else {
                    // nextLong keeps the full 64-bit comboOrderUniqueId.
                    objProxy.realmSet$comboOrderUniqueId((long) reader.nextLong());
                }
            } else if (name.equals("productPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productPrice(null);
                } else {
                    objProxy.realmSet$productPrice((String) reader.nextString());
                }
            } else if (name.equals("productUnitPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productUnitPrice(null);
                } else {
                    objProxy.realmSet$productUnitPrice((String) reader.nextString());
                }
            } else if (name.equals("productName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productName(null);
                } else {
                    objProxy.realmSet$productName((String) reader.nextString());
                }
            } else if (name.equals("productImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productImageUrl(null);
                } else {
                    objProxy.realmSet$productImageUrl((String) reader.nextString());
                }
            } else if (name.equals("productDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productDescription(null);
                } else {
                    objProxy.realmSet$productDescription((String) reader.nextString());
                }
            } else if (name.equals("productMenuType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productMenuType(null);
                } else {
                    objProxy.realmSet$productMenuType((String) reader.nextString());
                }
            } else if (name.equals("productNote")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productNote(null);
                } else {
                    objProxy.realmSet$productNote((String) reader.nextString());
                }
            } else if (name.equals("menuId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$menuId(null);
                } else {
                    objProxy.realmSet$menuId((String) reader.nextString());
                }
            } else if (name.equals("productComboName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productComboName(null);
                } else {
                    objProxy.realmSet$productComboName((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects or
                // arrays included, so extra JSON keys do not fail the import.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader after this object for any
        // caller reading further.
        reader.endObject();
        // Checked after the loop because the key may be the last name in the object.
        if (!hasOrderUniqueId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'orderUniqueId'.");
        }
        // copyToRealm creates the managed row and returns the managed object; the unmanaged obj is
        // not what the caller receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Turns a possibly unmanaged OrderTableShop into a managed one in realm. Objects already in
     * the same Realm file come back unchanged, and objects seen earlier in this call come from the
     * cache. Otherwise, an existing row with the same orderUniqueId is updated when update is
     * true, or copy creates a new row.
     */
    public static OrderTableShop copyOrUpdate(Realm realm, OrderTableShop object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A proxy whose Realm runs on another thread is refused outright; this check compares
        // thread ids, not file paths.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy already managed by a Realm with the same path lives in this file, so it is
        // returned as it is, without copying or caching.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // Fetched up front but used only on the update path, where a proxy is built over the found
        // row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed result within one copy operation, so an
        // object reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OrderTableShop) cachedRealmObject;
        } else {
            OrderTableShop realmObject = null;
            // canUpdate starts as the caller's wish and drops to false when no row has this key,
            // which routes the object to copy instead.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(OrderTableShop.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = Table.NO_MATCH;
                // Searches the primary key column with findFirstLong for the source's
                // orderUniqueId.
                rowIndex = table.findFirstLong(pkColumnIndex, ((OrderTableShopRealmProxyInterface) object).realmGet$orderUniqueId());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Builds a proxy over the found row through the thread-local context and
                        // clears the context in finally, so a failure cannot leave it set.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(OrderTableShop.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.OrderTableShopRealmProxy();
                        // Cached before update runs, so a second reference to the same source
                        // during this operation resolves to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update overwrites every non-key field of the found row, while copy makes a new row.
            // For example, with update true, key 5 present goes to update and key 5 absent goes to
            // copy.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's orderUniqueId and copies the other 21 fields onto it
     * through the proxy setters.
     */
    public static OrderTableShop copy(Realm realm, OrderTableShop newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A source already copied in this operation returns its earlier result instead of creating
        // a second row with the same key.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderTableShop) cachedRealmObject;
        } else {
            // The key is given at creation because realmSet$orderUniqueId refuses changes once the
            // object exists.
            OrderTableShop realmObject = realm.createObjectInternal(OrderTableShop.class, ((OrderTableShopRealmProxyInterface) newObject).realmGet$orderUniqueId(), false, Collections.<String>emptyList());
            // Cached before the fields are copied, as in copyOrUpdate, so the result can be found
            // even while it is being filled.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            OrderTableShopRealmProxyInterface realmObjectSource = (OrderTableShopRealmProxyInterface) newObject;
            OrderTableShopRealmProxyInterface realmObjectCopy = (OrderTableShopRealmProxyInterface) realmObject;

            // Construction is finished by now, so each setter takes the managed path and writes
            // its column immediately. Fields are copied in schema order, skipping the key, which
            // was set at creation.
            realmObjectCopy.realmSet$tablePositionId(realmObjectSource.realmGet$tablePositionId());
            realmObjectCopy.realmSet$orderId(realmObjectSource.realmGet$orderId());
            realmObjectCopy.realmSet$productId(realmObjectSource.realmGet$productId());
            realmObjectCopy.realmSet$restaurantId(realmObjectSource.realmGet$restaurantId());
            realmObjectCopy.realmSet$restaurantName(realmObjectSource.realmGet$restaurantName());
            realmObjectCopy.realmSet$restaurantImage(realmObjectSource.realmGet$restaurantImage());
            realmObjectCopy.realmSet$productCategoryId(realmObjectSource.realmGet$productCategoryId());
            realmObjectCopy.realmSet$productParentId(realmObjectSource.realmGet$productParentId());
            realmObjectCopy.realmSet$tableId(realmObjectSource.realmGet$tableId());
            realmObjectCopy.realmSet$productTableQuantity(realmObjectSource.realmGet$productTableQuantity());
            realmObjectCopy.realmSet$orderQuantity(realmObjectSource.realmGet$orderQuantity());
            realmObjectCopy.realmSet$comboOrderUniqueId(realmObjectSource.realmGet$comboOrderUniqueId());
            realmObjectCopy.realmSet$productPrice(realmObjectSource.realmGet$productPrice());
            realmObjectCopy.realmSet$productUnitPrice(realmObjectSource.realmGet$productUnitPrice());
            realmObjectCopy.realmSet$productName(realmObjectSource.realmGet$productName());
            realmObjectCopy.realmSet$productImageUrl(realmObjectSource.realmGet$productImageUrl());
            realmObjectCopy.realmSet$productDescription(realmObjectSource.realmGet$productDescription());
            realmObjectCopy.realmSet$productMenuType(realmObjectSource.realmGet$productMenuType());
            realmObjectCopy.realmSet$productNote(realmObjectSource.realmGet$productNote());
            realmObjectCopy.realmSet$menuId(realmObjectSource.realmGet$menuId());
            realmObjectCopy.realmSet$productComboName(realmObjectSource.realmGet$productComboName());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls, without building a proxy,
     * and returns its row index. Unlike insertOrUpdate, it rejects a key that already exists. It
     * also records the row in cache for the caller.
     */
    public static long insert(Realm realm, OrderTableShop object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at this same path needs no write; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OrderTableShop.class);
        // The native table pointer and column info are read once and reused for every column write
        // below.
        long tableNativePtr = table.getNativeTablePointer();
        OrderTableShopColumnInfo columnInfo = (OrderTableShopColumnInfo) realm.schema.getColumnInfo(OrderTableShop.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((OrderTableShopRealmProxyInterface) object).realmGet$orderUniqueId();
        if (primaryKeyValue != null) {
            // Looks the key up directly in the primary key column; NO_MATCH means the key is free.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((OrderTableShopRealmProxyInterface) object).realmGet$orderUniqueId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A free key gets a new empty row that already carries the key, so the key column is
            // never written separately below.
            rowIndex = table.addEmptyRowWithPrimaryKey(((OrderTableShopRealmProxyInterface) object).realmGet$orderUniqueId(), false);
        } else {
            // A key already in use throws through throwDuplicatePrimaryKeyException, so inserting
            // the same key twice fails instead of overwriting.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache entry, keyed by the source object, is recorded before the column writes.
        cache.put(object, rowIndex);
        // Each native setter takes the table pointer, column index, row index and value. The
        // trailing false marks the write as explicit rather than a default, unlike the true that
        // the proxy setters pass during construction.
        Table.nativeSetLong(tableNativePtr, columnInfo.tablePositionIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$tablePositionId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$orderId(), false);
        // A null string is skipped rather than written. This is enough because the row was just
        // created, so the column keeps the value a new row starts with.
        String realmGet$productId = ((OrderTableShopRealmProxyInterface)object).realmGet$productId();
        if (realmGet$productId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.restaurantIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$restaurantId(), false);
        String realmGet$restaurantName = ((OrderTableShopRealmProxyInterface)object).realmGet$restaurantName();
        if (realmGet$restaurantName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.restaurantNameIndex, rowIndex, realmGet$restaurantName, false);
        }
        String realmGet$restaurantImage = ((OrderTableShopRealmProxyInterface)object).realmGet$restaurantImage();
        if (realmGet$restaurantImage != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.restaurantImageIndex, rowIndex, realmGet$restaurantImage, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$productCategoryId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productParentIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$productParentId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tableIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$tableId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productTableQuantityIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$productTableQuantity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderQuantityIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$orderQuantity(), false);
        // comboOrderUniqueId goes through the same long setter as the int columns; the int values
        // simply widen.
        Table.nativeSetLong(tableNativePtr, columnInfo.comboOrderUniqueIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$comboOrderUniqueId(), false);
        String realmGet$productPrice = ((OrderTableShopRealmProxyInterface)object).realmGet$productPrice();
        if (realmGet$productPrice != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productPriceIndex, rowIndex, realmGet$productPrice, false);
        }
        String realmGet$productUnitPrice = ((OrderTableShopRealmProxyInterface)object).realmGet$productUnitPrice();
        if (realmGet$productUnitPrice != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productUnitPriceIndex, rowIndex, realmGet$productUnitPrice, false);
        }
        String realmGet$productName = ((OrderTableShopRealmProxyInterface)object).realmGet$productName();
        if (realmGet$productName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$productName, false);
        }
        String realmGet$productImageUrl = ((OrderTableShopRealmProxyInterface)object).realmGet$productImageUrl();
        if (realmGet$productImageUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productImageUrlIndex, rowIndex, realmGet$productImageUrl, false);
        }
        String realmGet$productDescription = ((OrderTableShopRealmProxyInterface)object).realmGet$productDescription();
        if (realmGet$productDescription != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productDescriptionIndex, rowIndex, realmGet$productDescription, false);
        }
        String realmGet$productMenuType = ((OrderTableShopRealmProxyInterface)object).realmGet$productMenuType();
        if (realmGet$productMenuType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productMenuTypeIndex, rowIndex, realmGet$productMenuType, false);
        }
        String realmGet$productNote = ((OrderTableShopRealmProxyInterface)object).realmGet$productNote();
        if (realmGet$productNote != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productNoteIndex, rowIndex, realmGet$productNote, false);
        }
        String realmGet$menuId = ((OrderTableShopRealmProxyInterface)object).realmGet$menuId();
        if (realmGet$menuId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.menuIdIndex, rowIndex, realmGet$menuId, false);
        }
        String realmGet$productComboName = ((OrderTableShopRealmProxyInterface)object).realmGet$productComboName();
        if (realmGet$productComboName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productComboNameIndex, rowIndex, realmGet$productComboName, false);
        }
        // The returned index belongs to the row just created; it is the same value stored in
        // cache.
        return rowIndex;
    }

    /**
     * Bulk form of insert: it walks the iterator once, reusing the table pointer, column info and
     * key column for every object. The same duplicate-key rule applies, so an object whose key
     * already exists throws and stops the loop after earlier objects were written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrderTableShop.class);
        long tableNativePtr = table.getNativeTablePointer();
        OrderTableShopColumnInfo columnInfo = (OrderTableShopColumnInfo) realm.schema.getColumnInfo(OrderTableShop.class);
        long pkColumnIndex = table.getPrimaryKey();
        OrderTableShop object = null;
        while (objects.hasNext()) {
            // Each element is cast to OrderTableShop, so an iterator mixing model classes throws
            // ClassCastException at the first foreign element.
            object = (OrderTableShop) objects.next();
            // Objects already in cache, for example the same instance appearing twice in the
            // iterator, are skipped rather than inserted twice.
            if(!cache.containsKey(object)) {
                // Managed objects of this same file are not rewritten; their row index is recorded
                // and the loop moves on.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((OrderTableShopRealmProxyInterface) object).realmGet$orderUniqueId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((OrderTableShopRealmProxyInterface) object).realmGet$orderUniqueId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((OrderTableShopRealmProxyInterface) object).realmGet$orderUniqueId(), false);
                } else {
                    // Also fires when two different objects in the same batch share a key, since
                    // the lookup finds the row created for the first one.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the column writes, as in the single-object insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.tablePositionIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$tablePositionId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$orderId(), false);
                String realmGet$productId = ((OrderTableShopRealmProxyInterface)object).realmGet$productId();
                if (realmGet$productId != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.restaurantIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$restaurantId(), false);
                String realmGet$restaurantName = ((OrderTableShopRealmProxyInterface)object).realmGet$restaurantName();
                if (realmGet$restaurantName != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.restaurantNameIndex, rowIndex, realmGet$restaurantName, false);
                }
                String realmGet$restaurantImage = ((OrderTableShopRealmProxyInterface)object).realmGet$restaurantImage();
                if (realmGet$restaurantImage != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.restaurantImageIndex, rowIndex, realmGet$restaurantImage, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$productCategoryId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.productParentIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$productParentId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.tableIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$tableId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.productTableQuantityIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$productTableQuantity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderQuantityIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$orderQuantity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.comboOrderUniqueIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$comboOrderUniqueId(), false);
                String realmGet$productPrice = ((OrderTableShopRealmProxyInterface)object).realmGet$productPrice();
                if (realmGet$productPrice != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productPriceIndex, rowIndex, realmGet$productPrice, false);
                }
                String realmGet$productUnitPrice = ((OrderTableShopRealmProxyInterface)object).realmGet$productUnitPrice();
                if (realmGet$productUnitPrice != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productUnitPriceIndex, rowIndex, realmGet$productUnitPrice, false);
                }
                String realmGet$productName = ((OrderTableShopRealmProxyInterface)object).realmGet$productName();
                if (realmGet$productName != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$productName, false);
                }
                String realmGet$productImageUrl = ((OrderTableShopRealmProxyInterface)object).realmGet$productImageUrl();
                if (realmGet$productImageUrl != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productImageUrlIndex, rowIndex, realmGet$productImageUrl, false);
                }
                String realmGet$productDescription = ((OrderTableShopRealmProxyInterface)object).realmGet$productDescription();
                if (realmGet$productDescription != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productDescriptionIndex, rowIndex, realmGet$productDescription, false);
                }
                String realmGet$productMenuType = ((OrderTableShopRealmProxyInterface)object).realmGet$productMenuType();
                if (realmGet$productMenuType != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productMenuTypeIndex, rowIndex, realmGet$productMenuType, false);
                }
                String realmGet$productNote = ((OrderTableShopRealmProxyInterface)object).realmGet$productNote();
                if (realmGet$productNote != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productNoteIndex, rowIndex, realmGet$productNote, false);
                }
                String realmGet$menuId = ((OrderTableShopRealmProxyInterface)object).realmGet$menuId();
                if (realmGet$menuId != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.menuIdIndex, rowIndex, realmGet$menuId, false);
                }
                String realmGet$productComboName = ((OrderTableShopRealmProxyInterface)object).realmGet$productComboName();
                if (realmGet$productComboName != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productComboNameIndex, rowIndex, realmGet$productComboName, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same orderUniqueId is overwritten instead of
     * rejected, and every column is written, so the row ends up matching the object. Returns the
     * row index.
     */
    public static long insertOrUpdate(Realm realm, OrderTableShop object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OrderTableShop.class);
        long tableNativePtr = table.getNativeTablePointer();
        OrderTableShopColumnInfo columnInfo = (OrderTableShopColumnInfo) realm.schema.getColumnInfo(OrderTableShop.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((OrderTableShopRealmProxyInterface) object).realmGet$orderUniqueId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((OrderTableShopRealmProxyInterface) object).realmGet$orderUniqueId());
        }
        // There is no duplicate check: a found row is simply reused, and the writes below replace
        // its values.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((OrderTableShopRealmProxyInterface) object).realmGet$orderUniqueId(), false);
        }
        // Cached whether the row was new or reused.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.tablePositionIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$tablePositionId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$orderId(), false);
        String realmGet$productId = ((OrderTableShopRealmProxyInterface)object).realmGet$productId();
        if (realmGet$productId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.restaurantIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$restaurantId(), false);
        String realmGet$restaurantName = ((OrderTableShopRealmProxyInterface)object).realmGet$restaurantName();
        if (realmGet$restaurantName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.restaurantNameIndex, rowIndex, realmGet$restaurantName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.restaurantNameIndex, rowIndex, false);
        }
        String realmGet$restaurantImage = ((OrderTableShopRealmProxyInterface)object).realmGet$restaurantImage();
        if (realmGet$restaurantImage != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.restaurantImageIndex, rowIndex, realmGet$restaurantImage, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.restaurantImageIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$productCategoryId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productParentIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$productParentId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tableIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$tableId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productTableQuantityIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$productTableQuantity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderQuantityIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$orderQuantity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.comboOrderUniqueIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$comboOrderUniqueId(), false);
        String realmGet$productPrice = ((OrderTableShopRealmProxyInterface)object).realmGet$productPrice();
        if (realmGet$productPrice != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productPriceIndex, rowIndex, realmGet$productPrice, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.productPriceIndex, rowIndex, false);
        }
        String realmGet$productUnitPrice = ((OrderTableShopRealmProxyInterface)object).realmGet$productUnitPrice();
        if (realmGet$productUnitPrice != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productUnitPriceIndex, rowIndex, realmGet$productUnitPrice, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.productUnitPriceIndex, rowIndex, false);
        }
        String realmGet$productName = ((OrderTableShopRealmProxyInterface)object).realmGet$productName();
        if (realmGet$productName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$productName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.productNameIndex, rowIndex, false);
        }
        String realmGet$productImageUrl = ((OrderTableShopRealmProxyInterface)object).realmGet$productImageUrl();
        if (realmGet$productImageUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productImageUrlIndex, rowIndex, realmGet$productImageUrl, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.productImageUrlIndex, rowIndex, false);
        }
        String realmGet$productDescription = ((OrderTableShopRealmProxyInterface)object).realmGet$productDescription();
        if (realmGet$productDescription != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productDescriptionIndex, rowIndex, realmGet$productDescription, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.productDescriptionIndex, rowIndex, false);
        }
        String realmGet$productMenuType = ((OrderTableShopRealmProxyInterface)object).realmGet$productMenuType();
        if (realmGet$productMenuType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productMenuTypeIndex, rowIndex, realmGet$productMenuType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.productMenuTypeIndex, rowIndex, false);
        }
        String realmGet$productNote = ((OrderTableShopRealmProxyInterface)object).realmGet$productNote();
        if (realmGet$productNote != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productNoteIndex, rowIndex, realmGet$productNote, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.productNoteIndex, rowIndex, false);
        }
        String realmGet$menuId = ((OrderTableShopRealmProxyInterface)object).realmGet$menuId();
        if (realmGet$menuId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.menuIdIndex, rowIndex, realmGet$menuId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.menuIdIndex, rowIndex, false);
        }
        String realmGet$productComboName = ((OrderTableShopRealmProxyInterface)object).realmGet$productComboName();
        if (realmGet$productComboName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productComboNameIndex, rowIndex, realmGet$productComboName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.productComboNameIndex, rowIndex, false);
        }
        // Returns the index of the new or reused row; the caller cannot tell from it which case
        // occurred.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, applying its overwrite rule to each object in turn with one set
     * of table handles.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrderTableShop.class);
        long tableNativePtr = table.getNativeTablePointer();
        OrderTableShopColumnInfo columnInfo = (OrderTableShopColumnInfo) realm.schema.getColumnInfo(OrderTableShop.class);
        long pkColumnIndex = table.getPrimaryKey();
        OrderTableShop object = null;
        while (objects.hasNext()) {
            object = (OrderTableShop) objects.next();
            // A repeated instance in the iterator is written once. Two distinct objects with the
            // same key are both written to the one row, and the later object's values win.
            if(!cache.containsKey(object)) {
                // Objects already managed in this file are recorded by their own row index and not
                // written again.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((OrderTableShopRealmProxyInterface) object).realmGet$orderUniqueId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((OrderTableShopRealmProxyInterface) object).realmGet$orderUniqueId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((OrderTableShopRealmProxyInterface) object).realmGet$orderUniqueId(), false);
                }
                // Cached for each object written, so the same instance later in the iterator is
                // skipped by the containsKey check.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.tablePositionIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$tablePositionId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$orderId(), false);
                String realmGet$productId = ((OrderTableShopRealmProxyInterface)object).realmGet$productId();
                if (realmGet$productId != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.restaurantIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$restaurantId(), false);
                String realmGet$restaurantName = ((OrderTableShopRealmProxyInterface)object).realmGet$restaurantName();
                if (realmGet$restaurantName != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.restaurantNameIndex, rowIndex, realmGet$restaurantName, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.restaurantNameIndex, rowIndex, false);
                }
                String realmGet$restaurantImage = ((OrderTableShopRealmProxyInterface)object).realmGet$restaurantImage();
                if (realmGet$restaurantImage != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.restaurantImageIndex, rowIndex, realmGet$restaurantImage, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.restaurantImageIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.productCategoryIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$productCategoryId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.productParentIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$productParentId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.tableIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$tableId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.productTableQuantityIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$productTableQuantity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderQuantityIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$orderQuantity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.comboOrderUniqueIdIndex, rowIndex, ((OrderTableShopRealmProxyInterface)object).realmGet$comboOrderUniqueId(), false);
                String realmGet$productPrice = ((OrderTableShopRealmProxyInterface)object).realmGet$productPrice();
                if (realmGet$productPrice != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productPriceIndex, rowIndex, realmGet$productPrice, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.productPriceIndex, rowIndex, false);
                }
                String realmGet$productUnitPrice = ((OrderTableShopRealmProxyInterface)object).realmGet$productUnitPrice();
                if (realmGet$productUnitPrice != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productUnitPriceIndex, rowIndex, realmGet$productUnitPrice, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.productUnitPriceIndex, rowIndex, false);
                }
                String realmGet$productName = ((OrderTableShopRealmProxyInterface)object).realmGet$productName();
                if (realmGet$productName != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$productName, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.productNameIndex, rowIndex, false);
                }
                String realmGet$productImageUrl = ((OrderTableShopRealmProxyInterface)object).realmGet$productImageUrl();
                if (realmGet$productImageUrl != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productImageUrlIndex, rowIndex, realmGet$productImageUrl, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.productImageUrlIndex, rowIndex, false);
                }
                String realmGet$productDescription = ((OrderTableShopRealmProxyInterface)object).realmGet$productDescription();
                if (realmGet$productDescription != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productDescriptionIndex, rowIndex, realmGet$productDescription, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.productDescriptionIndex, rowIndex, false);
                }
                String realmGet$productMenuType = ((OrderTableShopRealmProxyInterface)object).realmGet$productMenuType();
                if (realmGet$productMenuType != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productMenuTypeIndex, rowIndex, realmGet$productMenuType, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.productMenuTypeIndex, rowIndex, false);
                }
                String realmGet$productNote = ((OrderTableShopRealmProxyInterface)object).realmGet$productNote();
                if (realmGet$productNote != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productNoteIndex, rowIndex, realmGet$productNote, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.productNoteIndex, rowIndex, false);
                }
                String realmGet$menuId = ((OrderTableShopRealmProxyInterface)object).realmGet$menuId();
                if (realmGet$menuId != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.menuIdIndex, rowIndex, realmGet$menuId, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.menuIdIndex, rowIndex, false);
                }
                String realmGet$productComboName = ((OrderTableShopRealmProxyInterface)object).realmGet$productComboName();
                if (realmGet$productComboName != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.productComboNameIndex, rowIndex, realmGet$productComboName, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.productComboNameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged OrderTableShop holding the current values of a managed one, with cache
     * tracking the shallowest depth at which each source was copied. Returns null when the depth
     * limit is passed or the source is null.
     */
    public static OrderTableShop createDetachedCopy(OrderTableShop realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With currentDepth 3 and maxDepth 2 the result is null; at equal depths the copy is still
        // made.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The raw cast is unchecked; cache entries for this source are expected to be CacheData
        // created by this method.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        OrderTableShop unmanagedObject;
        // First visit: a new unmanaged object is cached with the current depth as its minimum.
        if (cachedObject == null) {
            unmanagedObject = new OrderTableShop();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (OrderTableShop) cachedObject.object;
        } else {
            // Seen before only at a deeper level: the earlier copy is reused, its minimum depth
            // lowered to this one, and its fields filled again. For example, cached at depth 3 and
            // now requested at depth 1, minDepth becomes 1.
            unmanagedObject = (OrderTableShop) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        OrderTableShopRealmProxyInterface unmanagedCopy = (OrderTableShopRealmProxyInterface) unmanagedObject;
        OrderTableShopRealmProxyInterface realmSource = (OrderTableShopRealmProxyInterface) realmObject;
        // Unlike copy and update, the key is copied through its setter here, because the target is
        // a plain model object, not a proxy whose key setter refuses changes. All fields are plain
        // values, so no nested copy is made and depth never rises in this method.
        unmanagedCopy.realmSet$orderUniqueId(realmSource.realmGet$orderUniqueId());
        unmanagedCopy.realmSet$tablePositionId(realmSource.realmGet$tablePositionId());
        unmanagedCopy.realmSet$orderId(realmSource.realmGet$orderId());
        unmanagedCopy.realmSet$productId(realmSource.realmGet$productId());
        unmanagedCopy.realmSet$restaurantId(realmSource.realmGet$restaurantId());
        unmanagedCopy.realmSet$restaurantName(realmSource.realmGet$restaurantName());
        unmanagedCopy.realmSet$restaurantImage(realmSource.realmGet$restaurantImage());
        unmanagedCopy.realmSet$productCategoryId(realmSource.realmGet$productCategoryId());
        unmanagedCopy.realmSet$productParentId(realmSource.realmGet$productParentId());
        unmanagedCopy.realmSet$tableId(realmSource.realmGet$tableId());
        unmanagedCopy.realmSet$productTableQuantity(realmSource.realmGet$productTableQuantity());
        unmanagedCopy.realmSet$orderQuantity(realmSource.realmGet$orderQuantity());
        unmanagedCopy.realmSet$comboOrderUniqueId(realmSource.realmGet$comboOrderUniqueId());
        unmanagedCopy.realmSet$productPrice(realmSource.realmGet$productPrice());
        unmanagedCopy.realmSet$productUnitPrice(realmSource.realmGet$productUnitPrice());
        unmanagedCopy.realmSet$productName(realmSource.realmGet$productName());
        unmanagedCopy.realmSet$productImageUrl(realmSource.realmGet$productImageUrl());
        unmanagedCopy.realmSet$productDescription(realmSource.realmGet$productDescription());
        unmanagedCopy.realmSet$productMenuType(realmSource.realmGet$productMenuType());
        unmanagedCopy.realmSet$productNote(realmSource.realmGet$productNote());
        unmanagedCopy.realmSet$menuId(realmSource.realmGet$menuId());
        unmanagedCopy.realmSet$productComboName(realmSource.realmGet$productComboName());
        // The returned object is detached: later changes to it do not reach the stored row.
        return unmanagedObject;
    }

    /**
     * Overwrites every field except the key on an existing managed object with the values from
     * newObject, and returns the managed object. The key is left alone because the row was found
     * by that very key and the proxy's key setter would throw.
     */
    static OrderTableShop update(Realm realm, OrderTableShop realmObject, OrderTableShop newObject, Map<RealmModel, RealmObjectProxy> cache) {
        OrderTableShopRealmProxyInterface realmObjectTarget = (OrderTableShopRealmProxyInterface) realmObject;
        OrderTableShopRealmProxyInterface realmObjectSource = (OrderTableShopRealmProxyInterface) newObject;
        // Fields are set in schema order, starting after the key; a null string in newObject
        // clears the column through setNull.
        realmObjectTarget.realmSet$tablePositionId(realmObjectSource.realmGet$tablePositionId());
        realmObjectTarget.realmSet$orderId(realmObjectSource.realmGet$orderId());
        realmObjectTarget.realmSet$productId(realmObjectSource.realmGet$productId());
        realmObjectTarget.realmSet$restaurantId(realmObjectSource.realmGet$restaurantId());
        realmObjectTarget.realmSet$restaurantName(realmObjectSource.realmGet$restaurantName());
        realmObjectTarget.realmSet$restaurantImage(realmObjectSource.realmGet$restaurantImage());
        realmObjectTarget.realmSet$productCategoryId(realmObjectSource.realmGet$productCategoryId());
        realmObjectTarget.realmSet$productParentId(realmObjectSource.realmGet$productParentId());
        realmObjectTarget.realmSet$tableId(realmObjectSource.realmGet$tableId());
        realmObjectTarget.realmSet$productTableQuantity(realmObjectSource.realmGet$productTableQuantity());
        realmObjectTarget.realmSet$orderQuantity(realmObjectSource.realmGet$orderQuantity());
        realmObjectTarget.realmSet$comboOrderUniqueId(realmObjectSource.realmGet$comboOrderUniqueId());
        realmObjectTarget.realmSet$productPrice(realmObjectSource.realmGet$productPrice());
        realmObjectTarget.realmSet$productUnitPrice(realmObjectSource.realmGet$productUnitPrice());
        realmObjectTarget.realmSet$productName(realmObjectSource.realmGet$productName());
        realmObjectTarget.realmSet$productImageUrl(realmObjectSource.realmGet$productImageUrl());
        realmObjectTarget.realmSet$productDescription(realmObjectSource.realmGet$productDescription());
        realmObjectTarget.realmSet$productMenuType(realmObjectSource.realmGet$productMenuType());
        realmObjectTarget.realmSet$productNote(realmObjectSource.realmGet$productNote());
        realmObjectTarget.realmSet$menuId(realmObjectSource.realmGet$menuId());
        realmObjectTarget.realmSet$productComboName(realmObjectSource.realmGet$productComboName());
        return realmObject;
    }

    /**
     * Renders every field in schema order as {name:value} pairs inside OrderTableShop = [ ], for
     * example OrderTableShop = [{orderUniqueId:7},{tablePositionId:0},...]. An object that is no
     * longer valid yields Invalid object instead.
     */
    @Override
    public String toString() {
        // Checked first because each getter below calls checkIfValid and would throw on an invalid
        // object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OrderTableShop = [");
        stringBuilder.append("{orderUniqueId:");
        stringBuilder.append(realmGet$orderUniqueId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tablePositionId:");
        stringBuilder.append(realmGet$tablePositionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderId:");
        stringBuilder.append(realmGet$orderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        // A null string is printed as the word null; the ternary calls the getter a second time
        // when the value is not null.
        stringBuilder.append(realmGet$productId() != null ? realmGet$productId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restaurantId:");
        stringBuilder.append(realmGet$restaurantId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restaurantName:");
        stringBuilder.append(realmGet$restaurantName() != null ? realmGet$restaurantName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restaurantImage:");
        stringBuilder.append(realmGet$restaurantImage() != null ? realmGet$restaurantImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productCategoryId:");
        stringBuilder.append(realmGet$productCategoryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productParentId:");
        stringBuilder.append(realmGet$productParentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tableId:");
        stringBuilder.append(realmGet$tableId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productTableQuantity:");
        stringBuilder.append(realmGet$productTableQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderQuantity:");
        stringBuilder.append(realmGet$orderQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comboOrderUniqueId:");
        stringBuilder.append(realmGet$comboOrderUniqueId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productPrice:");
        stringBuilder.append(realmGet$productPrice() != null ? realmGet$productPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productUnitPrice:");
        stringBuilder.append(realmGet$productUnitPrice() != null ? realmGet$productUnitPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productName:");
        stringBuilder.append(realmGet$productName() != null ? realmGet$productName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productImageUrl:");
        stringBuilder.append(realmGet$productImageUrl() != null ? realmGet$productImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productDescription:");
        stringBuilder.append(realmGet$productDescription() != null ? realmGet$productDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productMenuType:");
        stringBuilder.append(realmGet$productMenuType() != null ? realmGet$productMenuType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productNote:");
        stringBuilder.append(realmGet$productNote() != null ? realmGet$productNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menuId:");
        stringBuilder.append(realmGet$menuId() != null ? realmGet$menuId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productComboName:");
        stringBuilder.append(realmGet$productComboName() != null ? realmGet$productComboName() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last pair with no trailing comma, because the commas are
        // added only between fields.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other Realm code access to this proxy's Realm and row, as copyOrUpdate and the insert
     * methods use when a source object is already managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row (Realm path, table name and row index), so two proxies
     * over the same row hash equally whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17 and 31 fold the three parts in order; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves. Row index 5 contributes 5,
        // while 4294967297 gives 4294967297 XOR 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in a Realm with the
     * same path, consistent with hashCode; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a proxy never equals a plain unmanaged
        // OrderTableShop, even one with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        OrderTableShopRealmProxy aOrderTableShop = (OrderTableShopRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOrderTableShop.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and one null with one non-null
        // counts as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOrderTableShop.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, and it only identifies the row within the table just
        // compared.
        if (proxyState.getRow$realm().getIndex() != aOrderTableShop.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The internal table name, with the class_ prefix that validateTable looks up.
     */
    public static String getTableName() {
        return "class_OrderTableShop";
    }
}
