/*
 * Renders a shopping cart as an ExpandableListView in which each group is one shop's order with
 * its total, and each child is one product line. A product line shows its price, picture,
 * quantity, variant chips and an optional prescription section. Groups are forced open on every
 * bind, and group clicks are consumed, so the list never collapses. Plus, minus, quantity and row
 * taps are not handled here but forwarded to ShopOrderListener with the order item and its
 * positions. That listener is expected to change the data and refresh through setList or
 * notifyDataSetChanged.
 */
package com.jalledex.customer.marketPlace.shop.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.shop.listener.ShopOrderListener;
import com.jalledex.customer.marketPlace.shop.realm_shop.ProductVariantTable;
import com.jalledex.customer.marketPlace.shop.shopModel.ShopOrderItem;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ShopCartAdapter extends BaseExpandableListAdapter {

    Context context;
    /**
     * Stored by reference, so deleteList clears the caller's list in place.
     */
    private ArrayList<ShopOrderItem> orderItemArrayList;
    private ShopOrderListener listener;

    public ShopCartAdapter(Context context, ArrayList<ShopOrderItem> orderItemArrayList, ShopOrderListener listener) {
        this.context = context;
        this.orderItemArrayList = orderItemArrayList;
        this.listener = listener;
    }


    /**
     * Replaces the whole cart list and redraws, for example after the listener changes quantities.
     */
    public void setList(ArrayList<ShopOrderItem> orderItemArrayList) {
        this.orderItemArrayList = orderItemArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return orderItemArrayList == null ? 0 : orderItemArrayList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An order whose product list is null shows no child rows.
        return orderItemArrayList.get(groupPosition).getMenuDetails() == null ? 0 : orderItemArrayList.get(groupPosition).getMenuDetails().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return orderItemArrayList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return orderItemArrayList.get(groupPosition).getMenuDetails().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean b, View getView, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent on each call, and the recycled view is not used.
        View view = inflater.inflate(R.layout.list_cart_group, null);
        final ShopOrderItem shopOrderItem = orderItemArrayList.get(groupPosition);

        // This assumes the parent is the ExpandableListView. Expanding the group every time it is
        // drawn is what keeps each shop's products visible.
        final ExpandableListView mExpandableListView = (ExpandableListView) viewGroup    ;
        mExpandableListView.expandGroup(groupPosition);
        GroupViewHolder holder = new GroupViewHolder(view);
        holder.tvResturentName.setText(shopOrderItem.getRestaurantName());
        // The total is shown after a currency prefix, with thousands separators added by
        // Util.addCommaInValue.
        holder.tvTotalAmount.setText("TOTAL: " + "\u20A6 " + Util.addCommaInValue(shopOrderItem.getTotalPrice()));

        // Consume group clicks so groups always stay expanded
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                mExpandableListView.expandGroup(groupPosition);
                return true;
            }
        });
        return view;
    }

    public void deleteList() {
        if (orderItemArrayList != null) {
            orderItemArrayList.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View getView, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.list_cart_child, null);
        final ShopOrderItem orderItem = orderItemArrayList.get(groupPosition);

        ExpandableListView mExpandableListView = (ExpandableListView) viewGroup  ;
        String productPic = null;
        final ChildViewHolder holder = new ChildViewHolder(view);
        // If the product list or its entry is null, the exception is logged and productPic stays
        // null, so no picture is loaded.
        try {
            productPic = orderItem.getMenuDetails().get(childPosition).getPicture();
        } catch (NullPointerException e) {
            Log.e("product Image", e.toString());
        }

        view.setTag(holder);
        // The same entry is read again below without a guard, so this block needs the product list
        // present at childPosition.
        if (orderItem != null) {
            holder.tvProductName.setText("" + orderItem.getMenuDetails().get(childPosition).getProductName());
            holder.tvProductprice.setText("\u20A6 " + orderItem.getMenuDetails().get(childPosition).getPrice());


            // The default bottom padding of 30 is replaced by 2 on every side as soon as the
            // product has at least one variant chip.
            holder.rlCart.setPadding(0, 0, 0, 30);
            if (productPic != null) Picasso.get().load(productPic).into(holder.ivProductImage);


            // "101", matched ignoring case, shows the prescription section. A null value hides it,
            // and any other value leaves whatever visibility the layout gives it.
            if (orderItem.getMenuDetails().get(childPosition).getIsDocumentRequired() != null) {
                if (orderItem.getMenuDetails().get(childPosition).getIsDocumentRequired().equalsIgnoreCase("101")) {
                    holder.llPrescription.setVisibility(View.VISIBLE);
                }
            } else {
                holder.llPrescription.setVisibility(View.GONE);
            }
            holder.tvQuantityAdd.setText("" + orderItem.getMenuDetails().get(childPosition).getOrderQuantity());

            // The flexbox is emptied before chips are added, so each variant of this product
            // appears once, in list order.
            if (orderItem.getMenuDetails().get(childPosition).getVariantTables() != null && !orderItem.getMenuDetails().get(childPosition).getVariantTables().isEmpty()) {
                holder.flbAddons.setVisibility(View.VISIBLE);
                holder.flbAddons.removeAllViews();
                for (ProductVariantTable productVariantTable : orderItem.getMenuDetails().get(childPosition).getVariantTables()) {
                    holder.flbAddons.addView(getAddonView(productVariantTable));
                    holder.rlCart.setPadding(2, 2, 2, 2);
                }
            } else {
                holder.flbAddons.setVisibility(View.GONE);
            }

            holder.ivPlusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The available quantity is stored as text and must parse as an integer,
                    // otherwise Integer.parseInt throws NumberFormatException. For example, with 5
                    // available and 5 ordered, 5 < 5 is false, so the add request is not sent.
                    int availableQuantity = Integer.parseInt(orderItem.getMenuDetails().get(childPosition).getAvailableQuantity());
                    int orderQuantity = orderItem.getMenuDetails().get(childPosition).getOrderQuantity();


                        Log.e("available quantity", orderItem.getMenuDetails().get(childPosition).getAvailableQuantity() + "===");

                    if (orderQuantity < availableQuantity) {
                        listener.onAddMenuClick(orderItem, groupPosition, childPosition);
                    }
                }
            });


            holder.ivMinusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every minus tap is forwarded. Any lower bound or removal at zero is left to
                    // the listener.
                    listener.onRemoveMenuClick(orderItem, groupPosition, childPosition);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only products that carry variants open the editor when their row is tapped.
                    // A plain product ignores the tap.
                    if (orderItem.getMenuDetails().get(childPosition).getVariantTables() != null && !orderItem.getMenuDetails().get(childPosition).getVariantTables().isEmpty()) {
                        listener.editMenuItem(childPosition,orderItem.getMenuDetails().get(childPosition));
                    }
                }
            });
            holder.tvQuantityAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the count text asks the listener to handle a quantity update for
                    // this product line.
                    listener.upadteQuantity(orderItem, groupPosition, childPosition);
                }
            });
        }


        return view;
    }

    /**
     * Builds one chip showing a variant option's name after a "# " prefix, for placement in the
     * product's flexbox.
     */
    private View getAddonView(ProductVariantTable productVariantTable) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_add_on, null);
        TextView textView = view.findViewById(R.id.tv_add_on);
        textView.setText("# " + productVariantTable.getVariantOptionName());
        return view;
    }


    public ArrayList<ShopOrderItem> getList() {
        return orderItemArrayList;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children stay selectable so that the row click handler set in getChildView can receive
        // taps.
        return true;
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView tvResturentName, tvTotalAmount;

        public GroupViewHolder(View view) {
            super(view);

            tvResturentName = (TextView) view.findViewById(R.id.tv_name);
            tvTotalAmount = (TextView) view.findViewById(R.id.tv_total);
        }
    }


    class ChildViewHolder extends RecyclerView.ViewHolder {
        private TextView tvProductName, tvProductprice, tvQuantityAdd;
        private FlexboxLayout flbAddons;
        private CircleImageView ivEdit;
        private ImageView ivProductImage, ivShopingCart, ivPlusButton, ivMinusButton;
        private RelativeLayout rlCart;
        private LinearLayout llPrescription;


        public ChildViewHolder(View view) {
            super(view);
            tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
            tvProductprice = (TextView) view.findViewById(R.id.tv_product_price);
            flbAddons = (FlexboxLayout) view.findViewById(R.id.flex_box_add_ons);
            ivProductImage = (ImageView) view.findViewById(R.id.iv_cart_item);
            rlCart = (RelativeLayout) view.findViewById(R.id.rl_cart);
            ivShopingCart = (ImageView) view.findViewById(R.id.iv_shoping_cart);
            ivPlusButton = (ImageView) view.findViewById(R.id.iv_add);
            ivMinusButton = (ImageView) view.findViewById(R.id.iv_subtract);
            tvQuantityAdd = (TextView) view.findViewById(R.id.tv_count);
            llPrescription = (LinearLayout) view.findViewById(R.id.ll_prescription);

        }
    }
}
