/*
 * Feeds an ExpandableListView with sub-menu groups, each expanding to its products. Each group
 * header shows the menu name, and each child row shows the product name and a price formatted by
 * Util.addCommaInValue after "₦ ". Group and child ids are just their positions, and child rows
 * report themselves as not selectable. getGroupView and getChildView inflate a fresh layout on
 * every call instead of reusing the view they are given.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.SubMenu;

import java.util.List;

public class ShopSubMenuListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<SubMenu> addOnDetails;
    /**
     * Written only by getChild. It holds the product list of the group most recently asked for.
     */
    List<Product> products;

    public ShopSubMenuListAdapter(Context context, List<SubMenu> addOnDetails) {
        this.context = context;
        this.addOnDetails = addOnDetails;
    }

    @Override
    public int getGroupCount() {
        // A null group list counts as zero groups.
        return addOnDetails == null ? 0 : addOnDetails.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A group whose product list is null counts as having no children.
        return addOnDetails.get(i).getProducts() == null ? 0 : addOnDetails.get(i).getProducts().size();
    }

    @Override
    public Object getGroup(int i) {
        return addOnDetails.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Returns the product at this position within the group.
        // getChildView reads products directly and does not call this.
        products = addOnDetails.get(i).getProducts();
        Log.e("Child",products+"");

        return products.get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // The passed-in view is overwritten by a fresh inflation, so a recycled header is never
        // reused.
        view = LayoutInflater.from(context).inflate(R.layout.item_rv_menu_header, viewGroup, false);
        SubMenu groupList = (SubMenu) getGroup(i);
        GroupViewHolder groupViewHolder = new GroupViewHolder(view);
        view.setTag(groupViewHolder);
        groupViewHolder.tvAddOnName.setText("" + groupList.getMenuName());

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.item_shop_menu, viewGroup, false);
           // getChildrenCount returns zero for a null product list, so this row is only requested
           // when that list exists.
           Product childList = addOnDetails.get(groupPosition).getProducts().get(childPosition);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        view.setTag(childViewHolder);
        if (childList != null) {
            childViewHolder.tvProductName.setText("" + childList.getProductName());
            // The price string is parsed to int before formatting. For example, "1500" becomes
            // 1500, while "12.50" or an empty string makes parseInt throw NumberFormatException.
            childViewHolder.tvProductPrice.setText("₦ " + Util.addCommaInValue(Integer.parseInt(childList.getPrice())));
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    public List<SubMenu> getAddOnList() {
        return addOnDetails;
    }

    /**
     * Clears the constructor's list in place, which is also the caller's list, then redraws with
     * no groups.
     */
    public void deleteList() {
        if (addOnDetails != null) {
            this.addOnDetails.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the header's name view so getGroupView can fill in the sub-menu name.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAddOnName;
        private TextView tvSelection;


        public GroupViewHolder(View view) {
            super(view);
            tvAddOnName = view.findViewById(R.id.tv_product_name);
        }
    }

    /**
     * Looks up every control in the menu row. getChildView fills in only the name and price, so
     * the image, cart and quantity views keep their layout defaults.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMenuItem,ivShopingCart,ivPlusButton,ivMinusButton;
           TextView tvProductName,tvProductPrice,tvQuantityAdd;
        public ChildViewHolder(View view) {
            super(view);

            ivMenuItem = view.findViewById(R.id.iv_menu_item);
            tvProductName = view.findViewById(R.id.tv_product_name);
            tvProductPrice = view.findViewById(R.id.tv_product_price);
            ivShopingCart = view.findViewById(R.id.iv_shoping_cart);
            ivPlusButton = view.findViewById(R.id.iv_plus);
            ivMinusButton= view.findViewById(R.id.iv_minus);
            tvQuantityAdd = view.findViewById(R.id.tv_add);



        }
    }

}
