/*
 * Shows the cart stored in Realm as an expandable list grouped by shop, keeps the on-screen total
 * in step with every edit, and sends checkout to a prescription screen or an order-details screen.
 * onCreate binds the views, hides the search and cart icons, loads the groups through getOrderList
 * into orderItems and the adapter, and then computes the total. The adapter calls back through
 * ShopOrderListener for add, remove, quantity and edit actions. Each handler changes the Realm row
 * and the in-memory ShopProduct, refreshes the adapter and recomputes price. The price string that
 * setTotalPrice writes is what the checkout intents carry.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.DialogUtils;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.model.PrescriptionProductDetails;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.marketPlace.shop.adapter.ShopCartAdapter;
import com.jalledex.customer.marketPlace.shop.listener.ShopOrderListener;
import com.jalledex.customer.marketPlace.shop.shopModel.ShopOrderItem;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ShopOrderListener so the adapter can report row actions back to this activity, which
 * passes itself to the adapter in init.
 */
public class ShopCartActivity extends BaseMarketPlaceFcmActivity implements ShopOrderListener {

    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.lvExp_cart)
    ExpandableListView lvExpCart;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_no_item)
    TextView tvNoItem;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.fl_cart)
    FrameLayout flCart;
    @BindView(R.id.rl_continue)
    RelativeLayout rlContinue;
    /**
     * Created only in init when the cart has at least one group, so it stays null for an empty
     * cart.
     */
    ShopCartAdapter expandableCartAdapter;
    Context mContext;
    /**
     * Edit field of the quantity dialog. upadteQuantity stores the dialog's return value here
     * before any click can happen, and the dialog's click listener reads it.
     */
    EditText etAddedQuantity;
    String text = "My Cart";
    /**
     * Rebuilt empty on every click in onViewClicked, then filled with the name and picture of each
     * product whose document flag equals "101".
     */
    List<PrescriptionProductDetails> prescriptionProductDetailsList;
    /**
     * Scratch fields, overwritten for each product inside the checkout loops.
     */
    String productName, productImage;
    boolean havePrescription;
    /**
     * Request code for the edit screen. onActivityResult reloads the cart only for this code
     * together with RESULT_OK.
     */
    private static final int ADD_MENU_ITEM = 2001;
    /**
     * Current grouped cart, one ShopOrderItem per run of adjacent products from the same shop.
     * getOrderList replaces it on create and after an edit, and the adapter's list replaces it
     * after a deletion.
     */
    private ArrayList<ShopOrderItem> orderItems;
    /**
     * Total as a decimal string, written only by setTotalPrice. It is passed as order_total_price
     * at checkout, so it reflects the most recent recomputation.
     */
    private String price;
    /**
     * Last quantity accepted from the quantity dialog.
     */
    int quantity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cart);
        ButterKnife.bind(this);
        mContext = this;
        // Wraps the word Cart in a black font tag, so after Html.fromHtml the title reads "My"
        // followed by a black "Cart".
        String text1 = text.replace("Cart", "<font color='#000000'>Cart</font>");
        tvTitle.setText(Html.fromHtml(text1));
        show();
        init();
        // Must run after init, because it sums the orderItems that init loads.
        setTotalPrice();
    }

    public void init() {
        orderItems = getOrderList();
        // When the stored cart is empty, no adapter is attached and the list stays blank.
        if (orderItems != null && !orderItems.isEmpty()) {
            expandableCartAdapter = new ShopCartAdapter(mContext, orderItems, this);
            lvExpCart.setAdapter(expandableCartAdapter);
        }
        etAddedQuantity = null;
    }

    public void show() {
        ivSearch.setVisibility(View.GONE);
        flCart.setVisibility(View.GONE);
    }


    @OnClick({R.id.iv_back, R.id.tv_continue, R.id.rl_continue})
    public void onViewClicked(View view) {
        // Takes a fresh grouping from Realm instead of the field orderItems, so checkout scans the
        // stored cart.
        ArrayList<ShopOrderItem> orderList = getOrderList();
        prescriptionProductDetailsList = new ArrayList<>();
        havePrescription = false;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Both continue targets run the same scan. Every product of every group is checked,
            // and products whose document flag equals "101" (ignoring case) are collected. A null
            // flag is skipped before the comparison.
            case R.id.tv_continue:

                for (int i = 0; i < orderList.size(); i++) {
                    ArrayList<ShopProduct> productDetails = orderList.get(i).getMenuDetails();
                    for (int j = 0; j < productDetails.size(); j++) {
                        String flags = productDetails.get(j).getIsDocumentRequired();
                        if (productDetails.get(j).getIsDocumentRequired() != null) {
                            PrescriptionProductDetails prescriptionProductDetails = new PrescriptionProductDetails();
                            productName = productDetails.get(j).getProductName();
                            productImage = productDetails.get(j).getPicture();
                            prescriptionProductDetails.setProductName(productName);
                            prescriptionProductDetails.setProductImage(productImage);
                            if (flags.equalsIgnoreCase("101")) {
                                havePrescription = true;
                                prescriptionProductDetailsList.add(prescriptionProductDetails);
                            }
                        }
                    }
                }
                // havePrescription is a field. It is cleared at the start of every click, and this
                // loop only sets it to true.
                if(havePrescription){
                    // At least one product is flagged, so the collected names and pictures go
                    // along with the total.
                    Intent intent = new Intent(this, AttachPrescriptionActivity.class);
                    intent.putExtra("order_total_price", price);
                    intent.putParcelableArrayListExtra("productDetails", (ArrayList<? extends Parcelable>) prescriptionProductDetailsList);
                    startActivity(intent);
                }else {
                    // No product is flagged, so checkout goes straight to order details with only
                    // the total.
                    Intent intent1 = new Intent(this, OrderDetailShopActivity.class);
                    intent1.putExtra("order_total_price", price);
                    startActivity(intent1);
                }

                break;
            case R.id.rl_continue:
                for (int i = 0; i < orderList.size(); i++) {
                    ArrayList<ShopProduct> productDetails = orderList.get(i).getMenuDetails();
                    for (int j = 0; j < productDetails.size(); j++) {
                        String flags = productDetails.get(j).getIsDocumentRequired();
                        // This branch builds the detail object for every product before the flag
                        // check. Only flagged products are added, so the outcome matches the
                        // tv_continue branch.
                        PrescriptionProductDetails prescriptionProductDetails = new PrescriptionProductDetails();
                        productName = productDetails.get(j).getProductName();
                        productImage = productDetails.get(j).getPicture();
                        prescriptionProductDetails.setProductName(productName);
                        prescriptionProductDetails.setProductImage(productImage);
                        if (productDetails.get(j).getIsDocumentRequired() != null) {
                            if (flags.equalsIgnoreCase("101")) {
                                havePrescription = true;
                                prescriptionProductDetailsList.add(prescriptionProductDetails);
                            }
                        }

                    }
                }
                if(havePrescription){
                    Intent intent = new Intent(this, AttachPrescriptionActivity.class);
                    intent.putParcelableArrayListExtra("productDetails", (ArrayList<? extends Parcelable>) prescriptionProductDetailsList);
                    intent.putExtra("order_total_price", price);
                    startActivity(intent);
                }else {
                    Intent intent1 = new Intent(this, OrderDetailShopActivity.class);
                    intent1.putExtra("order_total_price", price);
                    startActivity(intent1);
                }

                break;

        }
    }

    /**
     * Rebuilds the cart from Realm's stored shop products in their stored order, collecting them
     * into ShopOrderItem groups keyed by shop id and shop name.
     */
    private ArrayList<ShopOrderItem> getOrderList() {
        ArrayList<ShopOrderItem> orderItems = new ArrayList<>();
        ShopOrderItem orderItem = null;
        String restaurantId = "";
        ArrayList<ShopProduct> addToCartArrayList = RealmController.getInstance().getShopOrderListRealm();
        for (int i = 0; i < addToCartArrayList.size(); i++) {
            ShopProduct shopProduct = addToCartArrayList.get(i);

            // A new group starts whenever a product's shop id differs, ignoring case, from the
            // previous product's. Only adjacent products merge: stored shop ids A, A, B give two
            // groups (A with two products), while A, B, A give three.
            if (!restaurantId.equalsIgnoreCase(shopProduct.getShopId())) {

                if (orderItem != null) {
                    orderItems.add(orderItem);
                }

                orderItem = new ShopOrderItem();
                orderItem.setRestaurantId(shopProduct.getShopId());
                orderItem.setRestaurantName(shopProduct.getShopName());
                // The group's price is overwritten by each product added to it, so it ends up
                // holding the last product's price in the run.
                orderItem.setPrice(shopProduct.getPrice());
                orderItem.getMenuDetails().add(shopProduct);
                restaurantId = shopProduct.getShopId();

            } else {
                orderItem.getMenuDetails().add(shopProduct);
                orderItem.setPrice(shopProduct.getPrice());
                restaurantId = shopProduct.getShopId();
            }
        }
        // The last open group is added after the loop, because inside the loop a group is only
        // added when the next shop starts. An empty Realm list yields an empty result.
        if (orderItem != null) {
            orderItems.add(orderItem);
        }
        return orderItems;
    }

    /**
     * Sums getTotalPrice of each group in orderItems, and returns 0 when the list is null or
     * empty.
     */
    private int updateOrderTotalPrice() {
        int totalPrice = 0;
        if (orderItems != null && !orderItems.isEmpty()) {
            for (ShopOrderItem orderItem : orderItems) {
                totalPrice += orderItem.getTotalPrice();
            }
        }
        return totalPrice;
    }

    private void setTotalPrice() {
        // Example: groups totalling 1500 and 2500 give price "4000". That string is parsed back to
        // 4000 for Util.addCommaInValue and shown after a currency symbol and a space.
        price = String.valueOf(updateOrderTotalPrice());
        tvTotalPrice.setText("\u20A6" + " " + Util.addCommaInValue(Integer.parseInt(price)));
    }

    @Override
    public void onDeleteClick(ShopOrderItem item, int pos) {
    }

    @Override
    public void onAddMenuClick(ShopOrderItem item, int parentPos, int childPos) {
        // The Realm row is incremented first, while the product still holds its old quantity. The
        // in-memory product is then raised by one, so the list and the total agree with storage.
        incrementOrderQuantity(item, childPos);
        item.getMenuDetails().get(childPos).setOrderQuantity(item.getMenuDetails().get(childPos).getOrderQuantity() + 1);
        orderItems.set(parentPos, item);
        expandableCartAdapter.notifyDataSetChanged();
        setTotalPrice();
    }

    @Override
    public void onRemoveMenuClick(ShopOrderItem item, int parentPos, int childPos) {
        // A quantity above 1 is lowered by one in Realm and in memory. At 1 or below, the product
        // is removed entirely rather than kept at 0.
        if (item.getMenuDetails().get(childPos).getOrderQuantity() > 1) {
            decrementOrderQuantity(item, childPos);
            item.getMenuDetails().get(childPos).setOrderQuantity(item.getMenuDetails().get(childPos).getOrderQuantity() - 1);
            orderItems.set(parentPos, item);
            expandableCartAdapter.notifyDataSetChanged();
        } else {
            havePrescription = false;
            deleteOrderItem(item, parentPos, childPos);
            // After a deletion the activity takes the adapter's list as its own, and hides the
            // continue bar once no group is left.
            orderItems = expandableCartAdapter.getList();
            if (orderItems.isEmpty()) {
                rlContinue.setVisibility(View.GONE);
            }
        }
        setTotalPrice();
    }

    @Override
    public void upadteQuantity(ShopOrderItem item, int parentPoss, int pos) {
        // Opens the quantity dialog prefilled with the product's current quantity. Its edit field
        // is kept in etAddedQuantity so the click listener below can read it.
        int qty = item.getMenuDetails().get(pos).getOrderQuantity();
        etAddedQuantity = DialogUtils.showQuantityupdateDialog(mContext, qty, new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // Accepts any text other than empty, "0", "00" or "000". For example, "3" sets the
                // product to 3 in memory and in the Realm row with its order unique id, recomputes
                // the total, and closes the dialog held in the clicked view's tag.
                if (!etAddedQuantity.getText().toString().equalsIgnoreCase("") && !etAddedQuantity.getText().toString().equalsIgnoreCase("0")
                        && !etAddedQuantity.getText().toString().equalsIgnoreCase("00") && !etAddedQuantity.getText().toString().equalsIgnoreCase("000")
                        ) {
                    int selectedQuantity =  Integer.parseInt(etAddedQuantity.getText().toString());
                    quantity = Integer.parseInt(String.valueOf(selectedQuantity));
                    Log.e("quantity",quantity+"");

                    item.getMenuDetails().get(pos).setOrderQuantity(quantity);
                    orderItems.set(parentPoss,item);
                    expandableCartAdapter.notifyDataSetChanged();
                    long moduleAllMenuTableID = item.getMenuDetails().get(pos).getMenuOrderUniqueID();
                    RealmController.getInstance().setShopOrderQuantity(moduleAllMenuTableID, quantity);
                    setTotalPrice();
                    ((Dialog) view1.getTag()).dismiss();

                }
                else {
                    // Rejected input: the three zero spellings keep the dialog open and show a
                    // toast, while an empty field just closes the dialog with nothing changed.
                    String quantity=etAddedQuantity.getText().toString();
                    if (quantity.equalsIgnoreCase("0")||quantity.equalsIgnoreCase("00")||quantity.equalsIgnoreCase("000")){
                        Toast.makeText(mContext,"please enter atleast one quantity",Toast.LENGTH_SHORT).show();
                    }else {
                        ((Dialog) view1.getTag()).dismiss();
                    }
                }
            }
        });
    }
    @Override
    public void editMenuItem(int position, ShopProduct item) {
        // Opens the edit screen for one product with its ids, name, description, price and
        // quantity; totalPrice carries the same unit price as productPrice. The result returns to
        // onActivityResult under ADD_MENU_ITEM.
        Intent intent = new Intent(this, EditShopProductVariantActivity.class);
        intent.putExtra("orderUniqueId", item.getMenuOrderUniqueID());
        intent.putExtra("shopId", item.getShopId());
        intent.putExtra("productName", item.getProductName());
        intent.putExtra("productDescription", item.getProductDescriptions());
        intent.putExtra("productId", String.valueOf(item.getProductId()));
        intent.putExtra("productPrice", item.getPrice());
        intent.putExtra("orderQuantity", item.getOrderQuantity());
        intent.putExtra("totalPrice", item.getPrice());
        startActivityForResult(intent, ADD_MENU_ITEM);
    }

    /**
     * Asks Realm to raise the stored quantity, passing the product's order unique id along with
     * the product.
     */
    private void incrementOrderQuantity(ShopOrderItem item, int pos){
            ShopProduct product = item.getMenuDetails().get(pos);
            long parentId = product.getMenuOrderUniqueID();
            RealmController.getInstance().incrementShopOrderQuantity(parentId, product);
    }
    /**
     * Asks Realm to lower the stored quantity, passing only the product.
     */
    private void decrementOrderQuantity(ShopOrderItem item, int pos){
        ShopProduct product = item.getMenuDetails().get(pos);
        RealmController.getInstance().realmDecrementQuantityShop( product);
    }
    /**
     * Removes the product from Realm, then from its group in orderItems, and drops the group once
     * it is empty. When no group remains, the list is replaced by the empty-cart message; the
     * adapter is refreshed only while something is left.
     */
    private void deleteOrderItem(ShopOrderItem item, int parentPos, int childPos){
            ShopProduct product = item.getMenuDetails().get(childPos);
            RealmController.getInstance().deleteShopOrderProduct(product);
            orderItems.get(parentPos).getMenuDetails().remove(childPos);
            if (orderItems.get(parentPos).getMenuDetails().size() == 0) {
                orderItems.remove(parentPos);
            }
            if (orderItems.size() == 0) {
                lvExpCart.setVisibility(View.GONE);
                rl1.setVisibility(View.GONE);
                tvNoItem.setVisibility(View.VISIBLE);
            }
            else {
                expandableCartAdapter.notifyDataSetChanged();
            }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An edit may change the product's stored row, so the cart is regrouped from Realm and
        // both the adapter and the total are rebuilt. Any other result leaves the screen as it is.
        if (requestCode == ADD_MENU_ITEM && resultCode == RESULT_OK) {
            Log.e("add menu item", "called");
            orderItems = getOrderList();
            expandableCartAdapter.setList(orderItems);
            setTotalPrice();
        }
    }

    // Adding new data in Database
    private void addProductIntoOrderTable(Product product) {
        // A positive count from Realm is handed back as the id whose quantity is incremented. Zero
        // or less inserts the product as a new row.
        long menuCount = RealmController.getInstance().isMenuExistRealm(product);
        Log.e("count", menuCount + "===");

        if (menuCount > 0) {
            RealmController.getInstance().incrementOrderQuantity(menuCount, product);
        } else {
            long menuId = RealmController.getInstance().addProduct(product);
            Log.e("Order menuOrder Id", "ID " + menuId);
        }
    }
}
