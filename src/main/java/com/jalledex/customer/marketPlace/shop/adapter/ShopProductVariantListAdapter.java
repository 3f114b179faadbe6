/*
 * Lists a product's variants, one row per variant with its name on an alternating background and a
 * horizontal RecyclerView of that variant's options. Each row gets a new
 * ShopProductVariantOptionAdapter wired to the one shared variantOptionListener. That listener
 * keeps a single set of selected option IDs across all variants and reports the set to the
 * VariantSelectionCheck callback whenever an option is checked.
 */
package com.jalledex.customer.marketPlace.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.interfaces_.MenuItemClickListener;
import com.jalledex.customer.marketPlace.eat.interfaces_.ShopVariantOptionListener;
import com.jalledex.customer.marketPlace.eat.interfaces_.VariantSelectionCheck;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariant;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariantOption;

import java.util.HashSet;
import java.util.List;

public class ShopProductVariantListAdapter extends RecyclerView.Adapter<ShopProductVariantListAdapter.ViewHolder> {


    private int orderQuantity;
    private MenuItemClickListener menuItemClickListener;
    Context mContext;
    List<ProductVariant> productList;
    String headerMenuID;
    private VariantSelectionCheck listener;
    /**
     * Holds option IDs from every variant together; as a set it ignores a repeated check of the
     * same ID, and it survives rebinds because it lives in the adapter.
     */
    private HashSet<Integer> selectedVariantHashset = new HashSet<>();
    /**
     * Replaced on every bind, so it refers only to the option adapter of the last row bound.
     */
    ShopProductVariantOptionAdapter shopProductVariantOptionAdapter;

    public interface sendDataListener {

    }

    public ShopProductVariantListAdapter(Context mContext, List<ProductVariant> productList
            , VariantSelectionCheck listener) {
        this.mContext = mContext;
        this.productList = productList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_product_var, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ProductVariant productVariant;

        productVariant = productList.get(position);

        holder.tvAddonName.setText("" + productVariant.getName());
        // Odd rows are white and even rows use an eight-digit ARGB color with full alpha, so
        // neighbouring variants stand apart.
        if (position % 2 == 1) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFAF8FD"));
        }


        // A new option adapter is built on each bind, but all share variantOptionListener, so
        // selections from every row land in the same set.
        shopProductVariantOptionAdapter = new ShopProductVariantOptionAdapter(mContext, productVariant.getProductVariantOptions(),
                variantOptionListener);
        holder.flbAddons.setAdapter(shopProductVariantOptionAdapter);

    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddonName;
        private RecyclerView flbAddons;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAddonName = itemView.findViewById(R.id.tv_addon);
            flbAddons = itemView.findViewById(R.id.flex_box_add_ons);
            // The horizontal layout manager is set once per holder here rather than on every bind.
            LinearLayoutManager manager=new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            flbAddons.setLayoutManager(manager);
        }
    }

    private View getAddonView(ProductVariantOption productVariantOption) {

        View parentView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_product_var_option, null);

        TextView tvName = parentView.findViewById(R.id.tv_addon_type);

        tvName.setText(productVariantOption.getName());

        return parentView;
    }


    /**
     * Clears the shared variant list in place and redraws.
     */
    public void deleteList() {
        if (productList != null) {
            productList.clear();
            notifyDataSetChanged();
        }
    }


    public int getSize() {
        // Requires a non-null list, unlike getItemCount.
        return productList.size();
    }

    /**
     * Checking adds the ID and calls the callback with "0" and the live set; unchecking only
     * removes the ID and does not call it. e.g. check 5, check 7 gives {5, 7} and two callbacks;
     * unchecking 5 leaves {7} without one.
     */
    ShopVariantOptionListener variantOptionListener = new ShopVariantOptionListener() {
        @Override
        public void onAddOnCheckedChanged(boolean isChecked, int addOnID) {
            Log.e("optionListener", addOnID + "===");
            if (isChecked) {
                selectedVariantHashset.add(addOnID);
                listener.onAddOnCheckedChanged(true, "0", getSelectedVariantList());
            } else {
                selectedVariantHashset.remove(addOnID);
            }

        }
    };

    public List<ProductVariant> getVariantList() {
        // Returns the same list the adapter displays.
        return productList;
    }

    public HashSet<Integer> getSelectedVariantList() {
        // Returns the adapter's own set, so callers see later changes and can change the
        // selection.
        return selectedVariantHashset;
    }
}
