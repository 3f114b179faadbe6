/*
 * Shows the cart in an ExpandableListView. Each OrderItem is a group showing the restaurant name
 * and total, and its menu details are the children, each with an image, a price including add-ons,
 * a quantity and add-on tags. Group views keep every group expanded. Taps on a child's plus,
 * minus, quantity or row go to OrderItemListClickListener with the group and child positions; the
 * row tap is passed on only when the item has add-ons. setList swaps in a new list and redraws,
 * and deleteList empties the current list in place.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.interfaces_.OrderItemListClickListener;
import com.jalledex.customer.marketPlace.eat.model.OrderItem;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.eat.realm_database.AddOnTypeTable;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ExpandableCartAdapter extends BaseExpandableListAdapter {
    Context context;
    private ArrayList<OrderItem> orderItemArrayList;
    private OrderItemListClickListener listener;

    /**
     * The list is stored by reference, and getList and deleteList work on this same list.
     */
    public ExpandableCartAdapter(Context context, ArrayList<OrderItem> orderItemArrayList, OrderItemListClickListener listener) {
        this.context = context;
        this.orderItemArrayList = orderItemArrayList;
        this.listener = listener;
    }

    public void setList(ArrayList<OrderItem> orderItemArrayList) {
        this.orderItemArrayList = orderItemArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return (orderItemArrayList == null ? 0 : orderItemArrayList.size());
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose menu details are null has no children.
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

    /**
     * Group and child IDs are their positions, so they change whenever the list changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Inflates a new view on every call and does not reuse the view argument.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = infalInflater.inflate(R.layout.list_cart_group, null);

        OrderItem orderItem = orderItemArrayList.get(groupPosition);
        // viewGroup is cast to ExpandableListView, so this adapter has to be attached to one.
        ExpandableListView mExpandableListView = (ExpandableListView) viewGroup;

        // Expanding while the group draws keeps every visible group open.
        mExpandableListView.expandGroup(groupPosition);
        GroupViewHolder groupViewHolder = new GroupViewHolder(v);

        groupViewHolder.tvResturentName.setText(orderItem.getRestaurantName());
        groupViewHolder.tvTotalAmount.setText("TOTAL: ₦ " + Util.addCommaInValue(orderItem.getTotalPrice()));
        // groups stay expanded; a click only re-expands
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                mExpandableListView.expandGroup(groupPosition);
                // Returning true consumes the click, so the list's default collapse toggle never
                // runs.
                return true;
            }
        });
        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = infalInflater.inflate(R.layout.list_cart_child, null);

        final OrderItem orderItem = orderItemArrayList.get(groupPosition);
        ExpandableListView eLV = (ExpandableListView) viewGroup;

        ChildViewHolder childViewHolder = new ChildViewHolder(v);
        String picture = orderItem.getMenuDetails().get(childPosition).getPicture();
        v.setTag(childViewHolder);

        if (orderItem != null) {
            childViewHolder.tvProductName.setText("" + orderItem.getMenuDetails().get(childPosition).getProductName());
            childViewHolder.tvProductprice.setText("₦ " + Util.addCommaInValue(orderItem.getMenuDetails().get(childPosition).getPriceWithAddons()));
            // The default bottom padding is 30. It is replaced by 2 on every side when add-on tags
            // are shown.
            childViewHolder.rlCart.setPadding(0, 0, 0, 30);
            // With no picture, the image view keeps whatever the freshly inflated layout shows.
            if (picture != null) {
                Picasso.get()
                        .load(picture)
                        .into(childViewHolder.ivProductImage);
            }

            childViewHolder.tvQuantityAdd.setText("" + orderItem.getMenuDetails().get(childPosition).getOrderQuantity());

            if (orderItem.getMenuDetails().get(childPosition).getAddOnTypeTables() != null && !orderItem.getMenuDetails().get(childPosition).getAddOnTypeTables().isEmpty()) {
                //show each add-on as a tag in the flexbox
                childViewHolder.flbAddons.setVisibility(View.VISIBLE);
                childViewHolder.flbAddons.removeAllViews();

                // Adds one tag per AddOnTypeTable, in list order. The padding is set again on each
                // pass with the same values.
                for (int k = 0; k < orderItem.getMenuDetails().get(childPosition).getAddOnTypeTables().size(); k++) {
                    AddOnTypeTable addOnTypeTable = orderItem.getMenuDetails().get(childPosition).getAddOnTypeTables().get(k);
                    childViewHolder.flbAddons.addView(getAddonView(addOnTypeTable));
                    childViewHolder.rlCart.setPadding(2, 2, 2, 2);
                }
            } else {
                childViewHolder.flbAddons.setVisibility(View.GONE);
            }

            // Each listener captures orderItem and the positions from this draw, and passes them
            // to the listener unchanged.
            childViewHolder.ivPlusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAddMenuClick(orderItem, groupPosition, childPosition);
                }
            });

            childViewHolder.ivMinusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRemoveMenuClick(orderItem, groupPosition, childPosition);
                }
            });

            // itemView is the inflated child view v. Rows without add-ons ignore the tap, so only
            // items with add-ons can be edited.
            childViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (orderItem.getMenuDetails().get(childPosition).getAddOnTypeTables() != null && !orderItem.getMenuDetails().get(childPosition).getAddOnTypeTables().isEmpty())
                        listener.editMenuItem(childPosition, orderItem.getMenuDetails().get(childPosition));
                }
            });

            childViewHolder.tvQuantityAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.upadteQuantity(orderItem, groupPosition, childPosition);
                }
            });
        }

        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds view lookups for one freshly inflated child. ExpandableListView does not recycle
     * RecyclerView holders, so a new one is built for each view.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {

        private TextView tvProductName, tvProductprice;
        private FlexboxLayout flbAddons;
        private ImageView ivProductImage;
        private RelativeLayout rlCart;
        private ImageView ivShopingCart, ivPlusButton, ivMinusButton;
        private CircleImageView ivEdit;
        private TextView tvQuantityAdd;

        public ChildViewHolder(View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductprice = itemView.findViewById(R.id.tv_product_price);
            flbAddons = itemView.findViewById(R.id.flex_box_add_ons);
            ivProductImage = itemView.findViewById(R.id.iv_cart_item);
            rlCart = itemView.findViewById(R.id.rl_cart);
            ivShopingCart = itemView.findViewById(R.id.iv_shoping_cart);
            ivPlusButton = itemView.findViewById(R.id.iv_add);
            ivMinusButton = itemView.findViewById(R.id.iv_subtract);
            tvQuantityAdd = itemView.findViewById(R.id.tv_count);
        }
    }

    //Group view holder
    class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView tvResturentName, tvTotalAmount;

        public GroupViewHolder(View itemView) {
            super(itemView);
            tvResturentName = itemView.findViewById(R.id.tv_name);
            tvTotalAmount = itemView.findViewById(R.id.tv_total);
        }
    }

    public void deleteList() {
        if (orderItemArrayList != null) {
            orderItemArrayList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Turns one add-on into a tag that shows "#" followed by its name. The tag is inflated without
     * a parent, so the flexbox gives it layout params when it is added.
     */
    private View getAddonView(AddOnTypeTable addOnTypeTable) {
        View v = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        v = inflater.inflate(R.layout.layout_item_add_on, null);
        TextView tvAddOn = v.findViewById(R.id.tv_add_on);
        tvAddOn.setText("#" + addOnTypeTable.getAddOnName());
        return v;
    }

    /**
     * Returns the same list the adapter draws from, not a copy.
     */
    public ArrayList<OrderItem> getList() {
        return orderItemArrayList;
    }
}
