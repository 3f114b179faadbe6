/*
 * Shows the stored food cart grouped by restaurant and keeps the stored lines, the in-memory
 * groups and the total in step. onCreate builds the groups from RealmController, hands them to
 * ExpandableCartAdapter and works out the total. The adapter calls back through
 * OrderItemListClickListener for plus, minus, a typed quantity and edit. Each of the plus, minus
 * and typed-quantity callbacks changes the stored line, makes the same change on the in-memory
 * Product, refreshes the adapter and recomputes the total. Edits go to EditCartActivity, after
 * which the whole cart is rebuilt, and continue opens OrderDetailActivity with the total and the
 * first group's restaurant.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.DialogUtils;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.adapter.ExpandableCartAdapter;
import com.jalledex.customer.marketPlace.eat.interfaces_.OrderItemListClickListener;
import com.jalledex.customer.marketPlace.eat.model.OrderItem;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;

import java.util.ArrayList;

/**
 * The food cart: the stored cart lines grouped per restaurant, with plus, minus, a typed quantity
 * and editing of a line's add-ons. Continue opens the checkout with the items total.
 */
public class OrderCartActivity extends BaseMarketPlaceFcmActivity implements OrderItemListClickListener, View.OnClickListener {

    /**
     * Request code for EditCartActivity, checked in onActivityResult.
     */
    private static final int EDIT_MENU_ITEM = 2001;
    ExpandableListView lvExpCart;
    TextView tvTitle, tvTotalPrice, tvNoItem, tvContinue;
    RelativeLayout rl1, rlContinue;
    ExpandableCartAdapter expandableCartAdapter;
    /**
     * The quantity field of the open dialog, kept so the dialog's listener can read what was
     * typed.
     */
    EditText etAddedQuantity;
    Context mContext;
    String text = "My Cart";
    /**
     * The current groups: replaced as a whole after an edit, and changed in place by plus and
     * minus.
     */
    private ArrayList<OrderItem> orderItems;
    /**
     * The last total as a plain digit String, such as "4250", set by setTotalPrice and sent on
     * continue.
     */
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cart);
        mContext = this;
        lvExpCart = findViewById(R.id.lvExp_cart);
        tvTitle = findViewById(R.id.tv_title);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        tvNoItem = findViewById(R.id.tv_no_item);
        tvContinue = findViewById(R.id.tv_continue);
        rl1 = findViewById(R.id.rl1);
        rlContinue = findViewById(R.id.rl_continue);
        findViewById(R.id.iv_search).setVisibility(View.GONE);
        findViewById(R.id.fl_cart).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvContinue.setOnClickListener(this);
        rlContinue.setOnClickListener(this);
        // Html.fromHtml renders the word Cart in black inside the title "My Cart".
        tvTitle.setText(Html.fromHtml(text.replace("Cart", "<font color='#000000'>Cart</font>")));

        orderItems = getOrderList();
        expandableCartAdapter = new ExpandableCartAdapter(mContext, orderItems, this);
        lvExpCart.setAdapter(expandableCartAdapter);
        // An empty cart hides the list, the totals bar and the continue views, so continue cannot
        // be pressed; setTotalPrice still runs and sets the total to zero.
        if (orderItems.isEmpty()) {
            showEmptyCart();
        }
        setTotalPrice();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_continue:
            case R.id.rl_continue:
                // The cart holds one restaurant at a time, so the first group names the shop.
                if (!orderItems.isEmpty()) {
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    intent.putExtra("order_total_price", price);
                    // The restaurant id is stored as a String but sent as an int, so it must hold
                    // only digits.
                    intent.putExtra("shop_id", Integer.parseInt(orderItems.get(0).getRestaurantId()));
                    intent.putExtra("shop_name", orderItems.get(0).getRestaurantName());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Groups the stored lines (sorted by restaurant) into one OrderItem per restaurant.
     */
    private ArrayList<OrderItem> getOrderList() {
        ArrayList<OrderItem> items = new ArrayList<>();
        OrderItem orderItem = null;
        // A new group starts whenever a line's restaurant id differs, ignoring case, from the
        // previous line's, so only adjacent lines merge. For example, ids A, A, B give two groups,
        // while A, B, A give three.
        for (Product product : RealmController.getInstance().getOrderListRealm()) {
            if (orderItem == null || !orderItem.getRestaurantId().equalsIgnoreCase(product.getRestaurantId())) {
                orderItem = new OrderItem();
                orderItem.setRestaurantId(product.getRestaurantId());
                orderItem.setRestaurantName(product.getRestaurantName());
                items.add(orderItem);
            }
            orderItem.getMenuDetails().add(product);
        }
        return items;
    }

    private void setTotalPrice() {
        int total = 0;
        for (OrderItem orderItem : orderItems) {
            // Adds up each group's total. For example, groups of 1500 and 2750 give 4250, shown as
            // the currency sign followed by "4,250".
            total += orderItem.getTotalPrice();
        }
        price = String.valueOf(total);
        tvTotalPrice.setText("\u20A6" + " " + Util.addCommaInValue(total));
    }

    private void showEmptyCart() {
        lvExpCart.setVisibility(View.GONE);
        rl1.setVisibility(View.GONE);
        rlContinue.setVisibility(View.GONE);
        tvContinue.setVisibility(View.GONE);
        tvNoItem.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAddMenuClick(OrderItem item, int parentPos, int childPos) {
        Product product = item.getMenuDetails().get(childPos);
        // The stored line and the in-memory Product are both raised by one, so the list shows the
        // new count without reloading the cart.
        RealmController.getInstance().incrementOrderQuantity(product.getMenuOrderUniqueID(), product);
        product.setOrderQuantity(product.getOrderQuantity() + 1);
        expandableCartAdapter.notifyDataSetChanged();
        setTotalPrice();
    }

    /**
     * Above one the quantity drops by one; at one the line and its add-ons are deleted.
     */
    @Override
    public void onRemoveMenuClick(OrderItem item, int parentPos, int childPos) {
        Product product = item.getMenuDetails().get(childPos);
        if (product.getOrderQuantity() > 1) {
            RealmController.getInstance().realmDecrementQuantity(product);
            product.setOrderQuantity(product.getOrderQuantity() - 1);
        } else {
            // The line is removed from its group first, then the group is removed from orderItems
            // by parentPos if it is now empty, then the empty-cart views are shown if no group is
            // left. For example, removing the single line of the only group empties the whole
            // cart.
            RealmController.getInstance().deleteOrderProduct(product);
            item.getMenuDetails().remove(childPos);
            if (item.getMenuDetails().isEmpty()) {
                orderItems.remove(parentPos);
            }
            if (orderItems.isEmpty()) {
                showEmptyCart();
            }
        }
        // Runs on both branches so the list and the total reflect the change.
        expandableCartAdapter.notifyDataSetChanged();
        setTotalPrice();
    }

    /**
     * The list has no delete control of its own; a line goes with minus at quantity one.
     */
    @Override
    public void onDeleteClick(OrderItem item, int pos) {
    }

    @Override
    public void upadteQuantity(OrderItem item, int parentPos, int childPos) {
        Product product = item.getMenuDetails().get(childPos);
        // DialogUtils returns the dialog's quantity field. The listener casts the clicked view's
        // tag to Dialog to close it, so the dialog must set itself as that tag.
        etAddedQuantity = DialogUtils.showQuantityupdateDialog(mContext, product.getOrderQuantity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String typed = etAddedQuantity.getText().toString();
                // Blank input closes the dialog without any change, a value below one keeps it
                // open with a toast, and any other value is stored, copied to the Product, and
                // then closes the dialog.
                if (typed.equalsIgnoreCase("")) {
                    ((Dialog) view.getTag()).dismiss();
                } else if (Integer.parseInt(typed) < 1) {
                    Toast.makeText(mContext, "please enter atleast one quantity", Toast.LENGTH_SHORT).show();
                } else {
                    int quantity = Integer.parseInt(typed);
                    // Sets the count outright instead of stepping it; for example, typing 5 on a
                    // line of 2 gives 5.
                    RealmController.getInstance().setOrderQuantity(product.getMenuOrderUniqueID(), quantity);
                    product.setOrderQuantity(quantity);
                    expandableCartAdapter.notifyDataSetChanged();
                    setTotalPrice();
                    ((Dialog) view.getTag()).dismiss();
                }
            }
        });
    }

    @Override
    public void editMenuItem(int position, Product product) {
        // Sends the line's unique id with its product, prices and quantity; the result comes back
        // through onActivityResult with EDIT_MENU_ITEM.
        Intent intent = new Intent(this, EditCartActivity.class);
        intent.putExtra("orderUniqueId", product.getMenuOrderUniqueID());
        intent.putExtra("productName", product.getProductName());
        intent.putExtra("productId", product.getProductId());
        intent.putExtra("shopId", product.getRestaurantId());
        intent.putExtra("productPrice", product.getPrice());
        intent.putExtra("totalPrice", product.getPriceWithAddons());
        intent.putExtra("orderQuantity", product.getOrderQuantity());
        startActivityForResult(intent, EDIT_MENU_ITEM);
    }

    /**
     * The editor may merge or rewrite lines, so the whole cart is read again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_MENU_ITEM && resultCode == RESULT_OK) {
            orderItems = getOrderList();
            // The adapter is given the new list, since orderItems now refers to a new object the
            // adapter has not seen.
            expandableCartAdapter.setList(orderItems);
            if (orderItems.isEmpty()) {
                showEmptyCart();
            }
            setTotalPrice();
        }
    }
}
