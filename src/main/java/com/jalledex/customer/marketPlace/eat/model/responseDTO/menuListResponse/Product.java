/*
 * Holds one menu item as Gson decodes it from a menu-list response, plus cart state the server
 * fields do not carry, such as quantity, selection and chosen add-ons. Instances pass between
 * Android components as a Parcelable. writeToParcel writes every field in a fixed order and the
 * Parcel constructor reads them back in that same order, so the two must always change together.
 * getPriceWithAddons and getTotalPriceWithAddons derive integer prices by parsing the string price
 * and the add-on rows held in addOnTypeTables. Most other members are plain accessors with no
 * checks.
 */
package com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalledex.customer.marketPlace.eat.realm_database.AddOnTypeTable;

import java.util.ArrayList;
import java.util.List;

public class Product implements Parcelable {

    /**
     * Android looks up this public static field by name to rebuild Products from a Parcel;
     * newArray only allocates an empty array of the requested length.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
    @SerializedName("menu_id")
    @Expose
    private String menuId;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("product_type")
    @Expose
    private String productType;

    @SerializedName("sku")
    @Expose
    private String sku;

    @SerializedName("product_details")
    @Expose
    private String productDetails;

    @SerializedName("product_descriptions")
    @Expose
    private String productDescriptions;

    @SerializedName("sort_order")
    @Expose
    private String sortOrder;

    /**
     * This flag, like isVeg and isAvailable, is kept as the string that was sent; nothing in this
     * class turns it into a boolean.
     */
    @SerializedName("isProductSet")
    @Expose
    private String isProductSet;

    @SerializedName("meta_tags")
    @Expose
    private String metaTags;

    @SerializedName("product_id")
    @Expose
    private String productId;

    @SerializedName("images")
    @Expose
    private ArrayList<Image> images = null;

    @SerializedName("product_name")
    @Expose
    private String productName;

    /**
     * Both price helpers pass this to Integer.parseInt, so it must hold a whole number such as
     * "120"; null, blank or "12.50" makes them throw NumberFormatException.
     */
    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("ingredients")
    @Expose
    private String ingredients;

    @SerializedName("description")
    @Expose
    private String description;

    String picture;
    private String restaurantId;
    private String restaurantName;
    private String restaurantImage;
    private float totalPrice;
    @SerializedName("allergy")
    @Expose
    private String allergy;

    @SerializedName("isVeg")
    @Expose
    private String isVeg;

    @SerializedName("modifier_types")
    @Expose
    private List<ModifierType> modifierTypes = null;

    @SerializedName("addonTypes")
    @Expose
    private List<AddonType> addonTypes = null;

    @SerializedName("isAvailable")
    @Expose
    private String isAvailable;

    /**
     * orderQuantity defaults to 0, so getTotalPriceWithAddons returns 0 until a quantity is set.
     */
    int orderQuantity;
    private long menuOrderUniqueID = 0;
    private long priceWithQuantity = 0;
    /**
     * Holds the chosen add-on rows that both price helpers sum through getAddOnPrice; when it is
     * null they add nothing for add-ons.
     */
    List<AddOnTypeTable> addOnTypeTables;

    /**
     * These flags and the sumQty count have no logic in this class; they are written to the
     * Parcel, so they survive being passed across components.
     */
    private boolean isSelected;
    private boolean lastItem = false;
    private int sumQty = 0;
    private boolean isSubMenu;

    public Product() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; if one side gains, loses or
     * reorders a field, every later field is misread. Each boolean comes back from a single byte,
     * where nonzero means true.
     */
    protected Product(Parcel in) {
        this.menuId = in.readString();
        this.userId = in.readString();
        this.productType = in.readString();
        this.sku = in.readString();
        this.productDetails = in.readString();
        this.productDescriptions = in.readString();
        this.sortOrder = in.readString();
        this.isProductSet = in.readString();
        this.metaTags = in.readString();
        this.productId = in.readString();
        this.images = in.createTypedArrayList(Image.CREATOR);
        this.productName = in.readString();
        this.price = in.readString();
        this.ingredients = in.readString();
        this.description = in.readString();
        this.picture = in.readString();
        this.restaurantId = in.readString();
        this.restaurantName = in.readString();
        this.restaurantImage = in.readString();
        this.totalPrice = in.readFloat();
        this.allergy = in.readString();
        this.isVeg = in.readString();
        // readList appends to the list it is given, so a fresh list is made first. After a round
        // trip, a null modifierTypes comes back as an empty list, while images and addonTypes use
        // typed lists and come back null.
        this.modifierTypes = new ArrayList<ModifierType>();
        in.readList(this.modifierTypes, ModifierType.class.getClassLoader());
        this.addonTypes = in.createTypedArrayList(AddonType.CREATOR);
        this.isAvailable = in.readString();
        this.orderQuantity = in.readInt();
        this.menuOrderUniqueID = in.readLong();
        this.priceWithQuantity = in.readLong();
        this.addOnTypeTables = new ArrayList<AddOnTypeTable>();
        in.readList(this.addOnTypeTables, AddOnTypeTable.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
        this.lastItem = in.readByte() != 0;
        this.sumQty = in.readInt();
        this.isSubMenu =in.readByte() !=0;
    }

    /**
     * totalPrice is a stored float set from outside; the int price helpers below neither read nor
     * update it.
     */
    public float getTotalPrice() {
        return totalPrice;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }

    public long getPriceWithQuantity() {
        return priceWithQuantity;
    }

    public void setPriceWithQuantity(long priceWithQuantity) {
        this.priceWithQuantity = priceWithQuantity;
    }

    public static Creator<Product> getCREATOR() {
        return CREATOR;

    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public List<AddOnTypeTable> getAddOnTypeTables() {
        return addOnTypeTables;
    }

    public void setAddOnTypeTables(List<AddOnTypeTable> addOnTypeTables) {
        this.addOnTypeTables = addOnTypeTables;
    }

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

    public String getRestaurantImage() {
        return restaurantImage;
    }

    public void setRestaurantImage(String restaurantImage) {
        this.restaurantImage = restaurantImage;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public long getMenuOrderUniqueID() {
        return menuOrderUniqueID;
    }

    public void setMenuOrderUniqueID(long menuOrderUniqueID) {
        this.menuOrderUniqueID = menuOrderUniqueID;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getSumQty() {
        return sumQty;
    }

    public void setSumQty(int sumQty) {
        this.sumQty = sumQty;

    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public boolean isSubMenu() {
        return isSubMenu;
    }

    public void setSubMenu(boolean subMenu) {
        isSubMenu = subMenu;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public String getProductDescriptions() {
        return productDescriptions;
    }

    public void setProductDescriptions(String productDescriptions) {
        this.productDescriptions = productDescriptions;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getIsProductSet() {
        return isProductSet;
    }

    public void setIsProductSet(String isProductSet) {
        this.isProductSet = isProductSet;
    }

    public String getMetaTags() {
        return metaTags;
    }

    public void setMetaTags(String metaTags) {
        this.metaTags = metaTags;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public String getDescription() {
        return description;

    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAllergy() {
        return allergy;
    }

    public void setAllergy(String allergy) {
        this.allergy = allergy;
    }

    public String getIsVeg() {
        return isVeg;
    }

    public void setIsVeg(String isVeg) {
        this.isVeg = isVeg;
    }

    public List<ModifierType> getModifierTypes() {
        return modifierTypes;
    }

    public void setModifierTypes(List<ModifierType> modifierTypes) {
        this.modifierTypes = modifierTypes;
    }

    public List<AddonType> getAddonTypes() {
        return addonTypes;
    }

    public void setAddonTypes(List<AddonType> addonTypes) {
        this.addonTypes = addonTypes;
    }


    /**
     * Returns the unit price: parses price, then adds the parsed getAddOnPrice of each row in
     * addOnTypeTables, and skips the loop when that list is null. For example, price "120" with
     * add-ons "15" and "5" gives 140. The sums use int arithmetic, so a total past
     * Integer.MAX_VALUE wraps to a negative value.
     */
    public int getPriceWithAddons() {
        int price1 = Integer.parseInt(price);
        if (addOnTypeTables != null)
            for (int i = 0; i < addOnTypeTables.size(); i++) {
                int price2 = Integer.parseInt(addOnTypeTables.get(i).getAddOnPrice());
                price1 = price1 + price2;
            }
        return price1;
    }

    /**
     * Works out the same sum as getPriceWithAddons, then multiplies it by orderQuantity. Price
     * "120" with add-ons "15" and "5" at quantity 3 gives 140 × 3 = 420, and quantity 0 gives 0.
     * Any unparsable price string throws before the multiplication.
     */
    public int getTotalPriceWithAddons() {
        int price1 = Integer.parseInt(price);
        if (addOnTypeTables != null)
            for (int i = 0; i < addOnTypeTables.size(); i++) {
                int price2 = Integer.parseInt(addOnTypeTables.get(i).getAddOnPrice());
                price1 = price1 + price2;
            }
        return price1*orderQuantity;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, including the cart state, in the order the Parcel constructor reads
     * them; a new field must be added at matching positions in both. The flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.menuId);
        dest.writeString(this.userId);
        dest.writeString(this.productType);
        dest.writeString(this.sku);
        dest.writeString(this.productDetails);
        dest.writeString(this.productDescriptions);
        dest.writeString(this.sortOrder);
        dest.writeString(this.isProductSet);
        dest.writeString(this.metaTags);
        dest.writeString(this.productId);
        // writeTypedList expects elements that are Parcelable, which matches Image.CREATOR on the
        // read side.
        dest.writeTypedList(this.images);
        dest.writeString(this.productName);
        dest.writeString(this.price);
        dest.writeString(this.ingredients);
        dest.writeString(this.description);
        dest.writeString(this.picture);
        dest.writeString(this.restaurantId);
        dest.writeString(this.restaurantName);
        dest.writeString(this.restaurantImage);
        dest.writeFloat(this.totalPrice);
        dest.writeString(this.allergy);
        dest.writeString(this.isVeg);
        dest.writeList(this.modifierTypes);
        dest.writeTypedList(this.addonTypes);
        dest.writeString(this.isAvailable);
        dest.writeInt(this.orderQuantity);
        dest.writeLong(this.menuOrderUniqueID);
        dest.writeLong(this.priceWithQuantity);
        dest.writeList(this.addOnTypeTables);
        // Each boolean is stored as one byte, 1 for true and 0 for false, to match the readByte()
        // != 0 checks in the constructor.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.lastItem ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sumQty);
        dest.writeByte(this.isSubMenu ? (byte) 1 : (byte) 0);
    }
}
