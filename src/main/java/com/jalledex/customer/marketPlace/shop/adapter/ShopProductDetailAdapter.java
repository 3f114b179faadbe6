/*
 * Lists a product's variants, one row per variant with its name, and shows that variant's options
 * as text chips inside a FlexboxLayout. The list passed to the constructor is kept by reference,
 * and deleteList clears it in place.
 */
package com.jalledex.customer.marketPlace.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.interfaces_.MenuItemClickListener;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariant;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariantOption;

import java.util.List;

public class ShopProductDetailAdapter extends RecyclerView.Adapter<ShopProductDetailAdapter.ViewHolder> {


    private int orderQuantity;
    private MenuItemClickListener menuItemClickListener;
    Context mContext;
    List<ProductVariant> productList;
    String headerMenuID;


    public ShopProductDetailAdapter(Context mContext,List<ProductVariant> productList) {
        this.mContext = mContext;
        this.productList=productList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_addon_product_details, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ProductVariant addOn = productList.get(position);
        // Concatenation with "" shows a null name as the text "null" instead of failing.
        holder.tvAddonName.setText("" + addOn.getName());

        if (addOn.getProductVariantOptions() != null && !addOn.getProductVariantOptions().isEmpty()) {
            holder.flbAddons.setVisibility(View.VISIBLE);
            // Clears the chips before re-adding because holders are recycled; otherwise options
            // from an earlier variant would remain.
            holder.flbAddons.removeAllViews();
            for (ProductVariantOption productVariantOption : addOn.getProductVariantOptions()) {
                holder.flbAddons.addView(getAddonView(productVariantOption));
            }
        } else {
            // Variants without options hide the chip area entirely.
            holder.flbAddons.setVisibility(View.GONE);
        }

        }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddonName;
        private FlexboxLayout flbAddons;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAddonName = itemView.findViewById(R.id.tv_addon);
            flbAddons = itemView.findViewById(R.id.flex_box_add_ons);
        }
    }

    private View getAddonView(ProductVariantOption productVariantOption) {

        // Inflated without a parent, so the FlexboxLayout supplies default layout params when the
        // chip is added.
        View parentView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_addon_type_product_detail, null);

        TextView tvName = parentView.findViewById(R.id.tv_addon_type);

        tvName.setText(productVariantOption.getName());

        return parentView;
    }



    /**
     * Empties the shared list in place and redraws.
     */
    public void deleteList() {
        if (productList != null) {
            productList.clear();
            notifyDataSetChanged();
        }
    }


    public int getSize()
    {
        // Requires a non-null list, unlike getItemCount.
        return productList.size();
    }


}
